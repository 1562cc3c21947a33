// Stand-in for PhotoView (com.github.chrisbanes.photoview), not served by any registry here: only the
// members this app calls. The view owns its attacher; the zooming is done by the served io.getstream:photoview
// (see PhotoViewAttacher).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    private final PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        super(context);
        attacher = new PhotoViewAttacher(this);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Null while the super constructor runs.
        if (attacher != null) {
            attacher.update();
        }
    }

    public PhotoViewAttacher getAttacher() {
        return attacher;
    }
}
