// Stand-in for ImageSelector's ImageSelectorUtils: opens ImageSelectorActivity, whose result holds the picked files' paths under SELECT_RESULT.
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

public class ImageSelectorUtils {
    public static final String SELECT_RESULT = "select_result";

    public static void openPhoto(Activity activity, int requestCode, boolean isSingle, int maxSelectCount) {
        activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class)
                .putExtra(ImageSelectorActivity.EXTRA_SINGLE, isSingle)
                .putExtra(ImageSelectorActivity.EXTRA_MAX, maxSelectCount), requestCode);
    }

    // One image, cut to a centred square.
    public static void openPhotoAndClip(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class)
                .putExtra(ImageSelectorActivity.EXTRA_SINGLE, true)
                .putExtra(ImageSelectorActivity.EXTRA_CLIP, true), requestCode);
    }
}
