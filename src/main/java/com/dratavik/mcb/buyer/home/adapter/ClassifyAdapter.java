/*
 * Binds each hot goods category to a list row: its image is loaded into a rounded image view and
 * its name is shown as the title.
 */
package com.dratavik.mcb.buyer.home.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.R;
import com.dratavik.mcb.buyer.home.bean.ContentBean;
import com.makeramen.roundedimageview.RoundedImageView;

public class ClassifyAdapter extends BaseQuickAdapter<ContentBean.HotGoodsClsListBean, BaseViewHolder> {
    public ClassifyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContentBean.HotGoodsClsListBean bean) {
        RoundedImageView riv_image = helper.getView(R.id.riv_image);
        // Glide is scoped to the view's context, so the load follows that screen's lifecycle, and
        // rebinding the row replaces the earlier request for this view.
        Glide.with(riv_image.getContext())
                .load(bean.getImage())
                .into(riv_image);
        helper.setText(R.id.tv_title, bean.getName());
    }
}
