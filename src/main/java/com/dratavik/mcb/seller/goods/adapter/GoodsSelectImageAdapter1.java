/*
 * Shows at most three images from a list of URLs. In normal mode a list of up to three entries
 * ends with the ic_1072 drawable in place of its last entry. In child mode each shown entry loads
 * as an image with no delete icon.
 */
package com.dratavik.mcb.seller.goods.adapter;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class GoodsSelectImageAdapter1 extends BaseQuickAdapter<String, BaseViewHolder> {

    public void setChild(boolean child) {
        isChild = child;
    }

    /**
     * When true, convert hides each delete icon and never shows the drawable. setChild does not
     * refresh rows, so set it before the list binds.
     */
    public boolean isChild;

    public GoodsSelectImageAdapter1(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public int getItemCount() {
        // Caps the row count at three however long the data is; five entries show rows 0 to 2.
        return super.getItemCount() > 3 ? 3 : super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The drawable slot appears only when the data holds at most three entries. With three,
        // row 2 shows it; with four, size minus one is 3, so rows 0 to 2 all load URLs with delete
        // icons.
        if (isChild) {
            helper.setGone(R.id.iv_delete, true);
            RoundedImageView roundedImageView = helper.getView(R.id.riv_image);
            Glide.with(roundedImageView.getContext()).load(item).into(roundedImageView);
        } else if (getData().size() - 1 < 3
                && helper.getLayoutPosition() == getData().size() - 1) {
            //最后一个
            helper.setGone(R.id.iv_delete, true);
            RoundedImageView roundedImageView = helper.getView(R.id.riv_image);
            Glide.with(roundedImageView).load(R.drawable.ic_1072).into(roundedImageView);
        } else {
            helper.setVisible(R.id.iv_delete, true);
            RoundedImageView roundedImageView = helper.getView(R.id.riv_image);
            Glide.with(roundedImageView.getContext()).load(item).into(roundedImageView);
        }
    }
}
