// Stand-in for PictureSelector v2 (com.luck.picture.lib), not served by any registry here: only the members this app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * create(...).openGallery / openCamera(...)...forResult(code) starts the system picker
 * (ACTION_GET_CONTENT image/*) or camera (ACTION_IMAGE_CAPTURE); obtainMultipleResult turns the
 * returned Intent into LocalMedia.
 */
public final class PictureSelector {

    static volatile boolean lastCompress;
    static volatile int lastMaxSelectNum = 9;
    static volatile Context appContext;

    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    Activity getActivity() {
        return activity;
    }

    Fragment getFragment() {
        return fragment;
    }

    /**
     * The picked images: every Uri of the result's ClipData, else its data Uri; a camera result
     * carrying only a thumbnail Bitmap ("data" extra) is saved as a JPEG in the cache dir. The path
     * is the Uri string; when compression was asked, compressPath is that same path.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<LocalMedia>();
        if (data == null) {
            return result;
        }
        List<String> paths = new ArrayList<String>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) paths.add(uri.toString());
            }
        }
        if (paths.isEmpty() && data.getData() != null) {
            paths.add(data.getData().toString());
        }
        if (paths.isEmpty()) {
            String saved = saveThumbnail(data.getExtras());
            if (saved != null) paths.add(saved);
        }
        int max = lastMaxSelectNum > 0 ? lastMaxSelectNum : paths.size();
        for (int i = 0; i < paths.size() && i < max; i++) {
            LocalMedia media = new LocalMedia(paths.get(i));
            if (lastCompress) {
                media.setCompressed(true);
                media.setCompressPath(paths.get(i));
            }
            result.add(media);
        }
        return result;
    }

    private static String saveThumbnail(Bundle extras) {
        Object bitmap = extras == null ? null : extras.get("data");
        Context context = appContext;
        if (!(bitmap instanceof Bitmap) || context == null) {
            return null;
        }
        File file = new File(context.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                ((Bitmap) bitmap).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
            return Uri.fromFile(file).toString();
        } catch (Exception e) {
            return null;
        }
    }
}
