// Stand-in for PictureSelector v2 (com.luck.picture.lib), not served by any registry here: only the members this app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * Options of one pick; forResult opens the system picker (or camera) for a result on the
 * Activity / Fragment that PictureSelector.create was given.
 */
public class PictureSelectionModel {

    private final PictureSelector selector;
    private final boolean camera;
    private final int mimeType;
    private int maxSelectNum = 9;
    private ImageEngine imageEngine;
    private boolean compress;

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        this.selector = selector;
        this.mimeType = mimeType;
        this.camera = camera;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        this.imageEngine = engine;
        return this;
    }

    public PictureSelectionModel imageEngine(ImageEngine engine) {
        this.imageEngine = engine;
        return this;
    }

    /**
     * Unlike PictureSelector, which writes compressed copies, this stub only records the flag and
     * runs no compression.
     */
    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel isCompress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /**
     * Unlike PictureSelector's own picker screen, this stub fires the system picker or camera
     * Intent, and the image engine and mimeType go unused.
     */
    public void forResult(int requestCode) {
        Intent intent;
        if (camera) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        }
        PictureSelector.lastCompress = compress;
        PictureSelector.lastMaxSelectNum = maxSelectNum;
        Activity activity = selector.getActivity();
        if (activity != null) {
            PictureSelector.appContext = activity.getApplicationContext();
        }
        Fragment fragment = selector.getFragment();
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
