/*
 * Assigns TruckPop's rvTruck from the view given to ButterKnife.bind, throwing an exception if
 * rv_truck is absent or not a RecyclerView; unbind clears it and throws if called twice.
 */
package com.dratavik.mcb.view.pop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratavik.mcb.R;

public class TruckPop_ViewBinding implements Unbinder {
  private TruckPop target;

  public TruckPop_ViewBinding(TruckPop target, View source) {
    this.target = target;

    target.rvTruck = Utils.findRequiredViewAsType(source, R.id.rv_truck, "field 'rvTruck'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TruckPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTruck = null;
  }
}
