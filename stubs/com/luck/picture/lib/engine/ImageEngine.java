// Stand-in for PictureSelector v2 (com.luck.picture.lib), not served by any registry here: only the members this app calls.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

/** How images are loaded into ImageViews (the app's GlideEngine implements it). */
public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
