/*
 * Feeds a product's banner with a mix of still images and videos. Each entry's resType picks view
 * type 1 for "video" and 0 for anything else, onCreateHolder inflates the matching layout into a
 * holder, and onBindView loads the image or prepares the player with a cover. All three methods
 * must use the same type numbers, because the switches depend on them.
 */
package com.dratavik.mcb.buyer.goods.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dratavik.mcb.R;
import com.dratavik.mcb.buyer.goods.bean.ProductDetailBean;
import com.dratavik.mcb.buyer.goods.holder.ImageHolder;
import com.dratavik.mcb.buyer.goods.holder.VideoHolder;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class MultipleTypesAdapter extends BannerAdapter<ProductDetailBean.GoodsBannerListBean, RecyclerView.ViewHolder> {
    /**
     * Used only to build the video cover ImageView during binding.
     */
    private Context context;
    public MultipleTypesAdapter(Context context, List<ProductDetailBean.GoodsBannerListBean> dataList) {
        super(dataList);
        this.context = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new VideoHolder(BannerUtils.getView(parent, R.layout.banner_video));
            case 0:
            // Any unknown view type falls through to the image layout, the same as 0.
            default:
                return new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Banner positions can differ from data indexes, so the position is first mapped back to
        // the list entry; resType must not be null, because equals is called on it.
        return getData(getRealPosition(position)).getResType().equals("video")? 1 : 0;
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, ProductDetailBean.GoodsBannerListBean data, int position, int size) {
        switch (holder.getItemViewType()){
            case 0:
                ImageHolder imageHolder = (ImageHolder)holder;
                Glide.with(imageHolder.imageView.getContext())
                        .load(data.getImageUrl())
                        .into(imageHolder.imageView);
                break;
            case 1:
                VideoHolder videoHolder = (VideoHolder)holder;
                videoHolder.player.setUp(data.getVideoUrl(), true, null);
                // The back button is hidden because the player sits inside the banner rather than
                // on a screen of its own.
                videoHolder.player.getBackButton().setVisibility(View.GONE);
                //增加封面
                ImageView imageView = new ImageView(context);
                // A new cover view is built on every bind, filled with the entry's cover URL and
                // handed to the player as its thumbnail.
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(imageView.getContext()).load(data.getVideoCoverUrl()).into(imageView);
                videoHolder.player.setThumbImageView(imageView);
                break;
        }
    }
}
