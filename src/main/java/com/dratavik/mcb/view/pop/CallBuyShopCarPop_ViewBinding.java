/*
 * Assigns CallBuyShopCarPop's three @BindView fields from the view passed to ButterKnife.bind, and
 * clears them on unbind. Each lookup throws an exception naming the field if its id is missing or
 * has another type. A second unbind throws because target is already null.
 */
package com.dratavik.mcb.view.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratavik.mcb.R;

public class CallBuyShopCarPop_ViewBinding implements Unbinder {
  private CallBuyShopCarPop target;

  public CallBuyShopCarPop_ViewBinding(CallBuyShopCarPop target, View source) {
    this.target = target;

    target.textView23 = Utils.findRequiredViewAsType(source, R.id.textView23, "field 'textView23'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.rvShopCarDialog = Utils.findRequiredViewAsType(source, R.id.rv_shopCar_dialog, "field 'rvShopCarDialog'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CallBuyShopCarPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView23 = null;
    target.ivClose = null;
    target.rvShopCarDialog = null;
  }
}
