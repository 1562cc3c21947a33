// Stand-in for PhotoView's attacher (com.github.chrisbanes.photoview), not served by any registry here:
// hands pinch-zoom, double-tap and fling on to the served io.getstream:photoview attacher.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public class PhotoViewAttacher {

    private final io.getstream.photoview.PhotoViewAttacher attacher;

    public PhotoViewAttacher(ImageView imageView) {
        attacher = new io.getstream.photoview.PhotoViewAttacher(imageView);
    }

    /** Recomputes the base matrix after the image changed (e.g. once it has loaded). */
    public void update() {
        attacher.update();
    }
}
