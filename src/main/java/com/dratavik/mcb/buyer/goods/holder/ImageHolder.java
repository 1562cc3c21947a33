/*
 * Holds a RecyclerView item whose root view is itself the ImageView; the constructor casts that
 * root, so any other root type throws.
 */
package com.dratavik.mcb.buyer.goods.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageHolder(@NonNull View itemView) {
        super(itemView);
        imageView = (ImageView) itemView;
    }
}
