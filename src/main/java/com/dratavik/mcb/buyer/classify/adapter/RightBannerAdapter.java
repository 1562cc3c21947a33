/*
 * Feeds banner images to a ViewPager2-based banner. onCreateHolder makes one full-size,
 * center-cropped ImageView per page and wraps it in a BannerViewHolder, and onBindView loads each
 * entry's image into that view with Glide.
 */
package com.dratavik.mcb.buyer.classify.adapter;

import android.os.Build;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dratavik.mcb.buyer.classify.bean.ClassifyProductBean;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class RightBannerAdapter extends BannerAdapter<ClassifyProductBean.BannerListBean, RightBannerAdapter.BannerViewHolder> {
    public RightBannerAdapter(List<ClassifyProductBean.BannerListBean> list) {
        super(list);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The ImageView is the whole page, so no layout file is inflated.
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        //适配5.0以上一个微小圆角，5.0以下请用自定义图
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Rounds the page corners with a radius of 20.
            BannerUtils.setBannerRound(imageView, 20);
        }

        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, ClassifyProductBean.BannerListBean data, int position, int size) {
        // Glide with the view as its target ties the load to that view.
        Glide.with(holder.imageView).load(data.getImage()).into(holder.imageView);
    }

    /**
     * Keeps the page's ImageView, so binding loads into it without a view lookup.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView itemView) {
            super(itemView);
            this.imageView = itemView;
        }
    }
}
