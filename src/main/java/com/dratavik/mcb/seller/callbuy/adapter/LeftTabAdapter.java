/*
 * Holds tab items but binds no fields, so each row shows its layout exactly as inflated.
 */
package com.dratavik.mcb.seller.callbuy.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.seller.callbuy.bean.LeftTabBean;

import java.util.List;

public class LeftTabAdapter extends BaseQuickAdapter<LeftTabBean, BaseViewHolder> {
  public LeftTabAdapter(int layoutResId) {
    super(layoutResId);
  }

  public LeftTabAdapter(int layoutResId, @Nullable List<LeftTabBean> data) {
    super(layoutResId, data);
  }

  /**
   * Left empty, the rows never reflect any LeftTabBean value.
   */
  @Override
  protected void convert(BaseViewHolder helper, LeftTabBean item) {

  }
}
