/*
 * Displays a read-only list of image URLs. Each row hides its delete icon, loads the URL into the
 * rounded image with Glide and writes the URL to the debug log.
 */
package com.dratavik.mcb.seller.goods.adapter;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class QrcodeImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public QrcodeImageAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Hidden on each row, so this adapter offers no removal, unlike the other image adapters
        // here.
        helper.setGone(R.id.iv_delete, true);
        RoundedImageView roundedImageView = helper.getView(R.id.riv_image);
        Glide.with(roundedImageView.getContext()).load(item).into(roundedImageView);
        LogUtils.d("QrcodeImageAdapter:" + item);
    }

}
