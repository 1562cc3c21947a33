/*
 * Holds a list item that contains a video player, found by the id player; if the layout lacks that
 * id, player stays null.
 */
package com.dratavik.mcb.buyer.goods.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavik.mcb.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

class VideoHolder extends RecyclerView.ViewHolder {
    public StandardGSYVideoPlayer player;

    public VideoHolder(View view){
        super(view);


        this.player = view.findViewById(R.id.player);


    }
}
