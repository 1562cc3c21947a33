// Stand-in for PhotoView (com.github.chrisbanes.photoview), not served by any registry here: only the
// members this app calls. The zooming is done by the served io.getstream:photoview (see PhotoViewAttacher).
package com.github.chrisbanes.photoview;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        super(context);
    }
}
