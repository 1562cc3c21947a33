// Stand-in for PictureSelector v2 (com.luck.picture.lib), not served by any registry here: only the members this app calls.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
