/*
 * Binds each review row with the avatar, nickname, time, text and star rating, plus a three-column
 * grid of the review's images built from a comma-separated image string. Each bind gives the row's
 * RecyclerView a new nested image adapter. Tapping an image opens PhotoViewActivity with the whole
 * list rejoined into one string and the index of the tapped image.
 */
package com.dratavik.mcb.common.evaluation.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.R;
import com.dratavik.mcb.common.evaluation.bean.EvaluationBean;
import com.dratavik.mcb.common.ui.activity.PhotoViewActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Arrays;
import java.util.List;

import per.wsj.library.AndRatingBar;

public class EvaluationAdapter extends BaseQuickAdapter<EvaluationBean, BaseViewHolder> {
    /**
     * Holds the nested adapter of the row bound most recently; each convert call replaces it.
     */
    private BaseQuickAdapter imageAdapter;
    private RecyclerView imageRecyclerView;

    public EvaluationAdapter(int layoutResId) {
        super(layoutResId);
    }

    public EvaluationAdapter(int layoutResId, List<EvaluationBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationBean item) {
        RoundedImageView roundedImageView = helper.findView(R.id.riv_avatar);
        // The same drawable is shown while loading, when the load fails, and as Glide's fallback
        // when the avatar URL is null.
        Glide.with(roundedImageView)
                .load(item.getHeadImage())
                .error(R.drawable.ic_1056)
                .placeholder(R.drawable.ic_1056)
                .fallback(R.drawable.ic_1056)
                .into(roundedImageView);
        helper.setText(R.id.tv_userName, item.getNickName());
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_content,item.getContent());
        AndRatingBar ratingBar = helper.findView(R.id.andRatingBar);
        ratingBar.setRating((float) item.getScore());

        imageRecyclerView = helper.findView(R.id.rv_image);
        String image = item.getImage();

        // The layout manager and adapter are replaced on every bind, so a recycled row never keeps
        // the images of the review it showed before, even when this review has none.
        imageRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        imageRecyclerView.setAdapter(imageAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.evaliation_image_item) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                RoundedImageView riv_image =  helper.getView(R.id.riv_image);
                Glide.with(riv_image.getContext()).load(item).into(riv_image);
            }
        });
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Intent intent = new Intent(getContext(), PhotoViewActivity.class);
            // The listener reads the list from the adapter it is called with, so it sees the
            // tapped row's images: for image "a.jpg,b.jpg", tapping the second tile sends DATA
            // "a.jpg,b.jpg" and POSITION 1.
            intent.putExtra("DATA" ,String.join(",",adapter.getData()));
            intent.putExtra("POSITION", position);
            getContext().startActivity(intent);

            }
        });

        // image holds comma-separated image URLs
        if(!TextUtils.isEmpty(image)){
            // split gives a fixed-size list; an empty or null string skips this block and leaves
            // the new grid empty.
            List<String> imageList = Arrays.asList(image.split(","));
            imageAdapter.setNewData(imageList);
        }

    }

}
