/*
 * Holds a list item whose root view is itself the ImageView; any other root type makes the
 * constructor's cast throw ClassCastException.
 */
package com.dratavik.mcb.buyer.goods.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageHolder(View view){
        super(view);
        this.imageView = (ImageView) view;
    }
}
