/*
 * Shows a grid of picked image URLs with a delete icon on each row except the last. The final data
 * entry is not loaded as an image; its row shows the ic_1072 drawable instead.
 */
package com.dratavik.mcb.seller.goods.adapter;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class GoodsSelectImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GoodsSelectImageAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The check compares against the data size. With three entries, rows 0 and 1 load their
        // URLs with a delete icon, and row 2 shows the drawable whatever its string holds.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            //最后一个
            helper.setGone(R.id.iv_delete, true);
            RoundedImageView roundedImageView = helper.getView(R.id.riv_image);
            Glide.with(roundedImageView).load(R.drawable.ic_1072).into(roundedImageView);
        } else {
            // Visibility is set again here because a recycled holder may come from the last slot,
            // where the icon was hidden.
            helper.setVisible(R.id.iv_delete, true);
            RoundedImageView roundedImageView = helper.getView(R.id.riv_image);
            Glide.with(roundedImageView.getContext()).load(item).into(roundedImageView);
        }
    }
}
