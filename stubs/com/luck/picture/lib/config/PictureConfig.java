// Stand-in for PictureSelector v2 (com.luck.picture.lib), not served by any registry here: only the members this app calls.
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** Request code for picking from the gallery. */
    public static final int CHOOSE_REQUEST = 188;
    /** Request code for taking a photo. */
    public static final int REQUEST_CAMERA = 909;

    private PictureConfig() {
    }
}
