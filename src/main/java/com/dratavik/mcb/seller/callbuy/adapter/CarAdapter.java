/*
 * Shows vehicles (plate, driver name, phone) and highlights at most one of them. The highlighted
 * row is the one whose layout position equals the stored selection index.
 */
package com.dratavik.mcb.seller.callbuy.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.R;
import com.dratavik.mcb.common.me.bean.PickerBean;

import java.util.List;

public class CarAdapter extends BaseQuickAdapter<PickerBean, BaseViewHolder> {

  /**
   * -1 matches no row, because layout positions start at 0, so at first nothing is highlighted.
   */
  private int selectPosition = -1;

  public CarAdapter(int layoutResId) {
    super(layoutResId);
  }

  public CarAdapter(int layoutResId, @Nullable List<PickerBean> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, PickerBean item) {
    helper.setText(R.id.tv_carNumber, item.getCarNo());
    helper.setText(R.id.tv_userName, item.getName());
    helper.setText(R.id.tv_userPhone, item.getMobile());

    // The selected row gets a bordered background. Every other row is reset to the plain one.
    helper.setBackgroundResource(R.id.cl_item, selectPosition == helper.getLayoutPosition() ? R.drawable.shape_white_stroke_primary_radius6 : R.drawable.shape_white_radius6);

  }

  public int getSelectPosition() {
    return selectPosition;
  }

  /**
   * This does not notify the adapter, so the caller must refresh the affected rows before the new
   * highlight shows.
   */
  public void setSelectPosition(int selectPosition) {
    this.selectPosition = selectPosition;
  }
}
