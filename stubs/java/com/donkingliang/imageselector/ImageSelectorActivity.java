// Stand-in for ImageSelector's ImageSelectorActivity: lets the platform's picker choose images, copies them to the cache and returns their paths.
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import com.donkingliang.imageselector.utils.ImageSelectorUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ImageSelectorActivity extends Activity {
    public static final String EXTRA_SINGLE = "single", EXTRA_MAX = "max_select_count", EXTRA_CLIP = "is_crop";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !getIntent().getBooleanExtra(EXTRA_SINGLE, false));
        try {
            startActivityForResult(pick, 1);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        int max = getIntent().getIntExtra(EXTRA_MAX, 0);
        if (getIntent().getBooleanExtra(EXTRA_SINGLE, false)) max = 1;
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < uris.size() && (max <= 0 || paths.size() < max); i++) {
            // The library lets the user pick only up to the limit in its own grid. Here, picks
            // past max are dropped in the order the picker returned them, and a max of 0 or less
            // sets no limit.
            String path = copy(uris.get(i), i);
            if (path != null) paths.add(path);
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelectorUtils.SELECT_RESULT, paths));
        }
        finish();
    }

    private String copy(Uri uri, int index) {
        boolean clip = getIntent().getBooleanExtra(EXTRA_CLIP, false);
        try {
            String ext = clip ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
            File file = new File(getCacheDir(), "select_" + System.currentTimeMillis() + "_" + index + "." + (ext == null ? "jpg" : ext));
            try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                // The library opens a crop screen for the user. Here, the centre square is cut
                // without asking and saved as JPEG at quality 90 under a .jpg name, whatever the
                // source type.
                if (clip) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
                    Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side)
                            .compress(Bitmap.CompressFormat.JPEG, 90, out);
                } else {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                }
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
