/*
 * Shows a list of image URLs where the first position is a fixed add tile rather than an image.
 */
package com.dratavik.mcb.common.me.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 图片列表
 */
public class ImageListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageListAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    public ImageListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Position 0 ignores its item string and shows a fixed drawable with the delete icon
        // hidden, while every other position loads its string with Glide and shows delete. The
        // data list therefore needs a placeholder entry at index 0, or the first real image is
        // never shown.
        if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.iv_delete, true);
            RoundedImageView riv_image = helper.getView(R.id.riv_image);
            Glide.with(riv_image)
                    .load(R.drawable.ic_1072)
                    .into(riv_image);

        } else {
            helper.setVisible(R.id.iv_delete, true);
            RoundedImageView riv_image = helper.getView(R.id.riv_image);
            Glide.with(riv_image.getContext())
                    .load(item)
                    .into(riv_image);
        }


    }
}
