/*
 * Shows each top banner entry as a full-size image page: onCreateHolder builds a bare ImageView in
 * code, and onBindView loads the entry's image into it with Glide.
 */
package com.dratavik.mcb.buyer.home.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dratavik.mcb.buyer.home.bean.ContentBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class TopBannerAdapter extends BannerAdapter<ContentBean.TopBannerListBean, TopBannerAdapter.BannerViewHolder> {
    public TopBannerAdapter(List<ContentBean.TopBannerListBean> datas) {
        super(datas);
    }

    @Override
    public TopBannerAdapter.BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the image to fill the page in both directions, so an image with a
        // different aspect ratio is distorted rather than cropped.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, ContentBean.TopBannerListBean data, int position, int size) {
        // Glide.with(view) ties the request to the screen holding the view, and loading into a
        // recycled view cancels its earlier load.
        Glide.with(holder.imageView)
                .load(data.getImage())
                .into(holder.imageView);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView itemView) {
            super(itemView);
            this.imageView = itemView;
        }
    }
}
