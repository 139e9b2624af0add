/*
 * Runs the portrait flow: take a photo into a timestamped file (request code 1), crop it to a
 * 300-pixel square (request code 3), decode and save the result, then upload it. Static fields
 * carry state between the launching call and the caller's onActivityResult. strImagePath and
 * strImageName locate the photo, and cropUri locates the crop output, so startImageZoom must run
 * before decodeUriAsBitmap. These values are lost if the process restarts. upLoadImage posts a
 * multipart form through the shared OkHttp client and reports to the JsonCallback on the main
 * thread.
 */
package com.zenrevio.airport.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.zenrevio.airport.R;
import com.zenrevio.airport.network.JsonCallback;
import com.zenrevio.airport.network.okgo.OkGo;
import com.zenrevio.airport.system.ServerIPConfig;
import com.zenrevio.airport.utils.languagelib.MultiLanguageUtil;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 拍照(requestCode 1)、裁剪(requestCode 3)、图片保存与上传
 */
public class UpdatePortaraitUtil {
    /** 拍照图片所在目录与文件名，拍照前设置，onActivityResult 中读取 */
    public static String strImagePath;
    public static String strImageName;
    private static Uri cropUri;

    /**
     * Falls back to internal storage when external files are unavailable, and as a side effect
     * every call records the chosen folder in strImagePath.
     */
    private static File imageDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = context.getFilesDir();
        dir.mkdirs();
        strImagePath = dir.getAbsolutePath();
        return dir;
    }

    private static Uri uriFor(Context context, File file) {
        try {
            // The authority must match a FileProvider declared as the package name plus
            // .fileprovider; getUriForFile throws IllegalArgumentException for a file outside its
            // configured paths, in which case a plain file URI is used.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (IllegalArgumentException e) {
            return Uri.fromFile(file);
        }
    }

    public static void takePhotoEvent(Activity activity) {
        // Named by the current millisecond time, so each capture gets a new file.
        strImageName = System.currentTimeMillis() + ".jpg";
        File file = new File(imageDir(activity), strImageName);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriFor(activity, file));
        // These flags let the camera app write to the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * 裁剪为正方形，结果写入 cropUri，由 decodeUriAsBitmap 读取
     */
    public static void startImageZoom(Activity activity, File file) {
        // A new crop file for each call keeps earlier crops from being overwritten.
        File out = new File(imageDir(activity), "crop_" + System.currentTimeMillis() + ".jpg");
        cropUri = uriFor(activity, out);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uriFor(activity, file), "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        // With return-data false the cropper writes to cropUri instead of returning a bitmap in
        // the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        // URI grant flags apply to the data URI and the clip data URIs, so adding the output URI
        // as clip data lets the cropper write to it.
        intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, cropUri));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.startActivityForResult(intent, 3);
    }

    public static Bitmap decodeUriAsBitmap(Context context) {
        // Returns null when no crop was started, when the stream cannot be opened, or when
        // decodeStream cannot decode the bytes.
        if (cropUri == null) return null;
        try (InputStream in = context.getContentResolver().openInputStream(cropUri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] bitmap2Bytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so quality 100 has no effect; a null bitmap gives an empty array.
        if (bitmap != null) bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    public static File savePortrait(String path, byte[] data) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
            // After a failed write the partial file is deleted, but the File is still returned, so
            // callers must check exists().
            file.delete();
        }
        return file;
    }

    /**
     * 上传图片(rq=/app/uploadImage，文件字段 file)，成功回调的 data 为图片地址
     */
    public static void upLoadImage(final Context context, String path, final JsonCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        File file = new File(path);
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("rq", "/app/uploadImage")
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();
        // The context tag lets the request be cancelled by tag; language type 1 sends en-GB, and
        // any other type sends zh-CN.
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder()
                .url(ServerIPConfig.getServerBaseAddress()).tag(context).post(body)
                .header("Accept-Language", MultiLanguageUtil.getLanguageType() == 1 ? "en-GB" : "zh-CN");
        // The token is sent as req_token only when ACache still holds an unexpired, non-empty
        // value.
        String token = ACache.get(context).getAsString("token");
        if (!StringUtils.isEmpty(token)) builder.header("req_token", token);
        // onstart runs on the calling thread before the request is queued.
        callback.onstart(null);
        OkGo.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure delivers null, which makes the JSON parse throw and reports
                // server_error.
                deliver(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                deliver(response.body() == null ? null : response.body().string());
            }

            private void deliver(final String body) {
                // OkHttp calls back on a worker thread, so results are posted to the main looper
                // before they reach the callback.
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject result = new JSONObject(body);
                            // Code 200 passes data, the image address, to onSuccess; any other
                            // code passes message to onError; missing fields or bad JSON report
                            // server_error.
                            if (result.getInt("code") == 200) {
                                callback.onSuccess(result.getString("data"));
                            } else {
                                callback.onError(result.getString("message"));
                            }
                        } catch (Exception e) {
                            callback.onError(context.getString(R.string.server_error));
                        }
                        // onComplete runs once, after either onSuccess or onError.
                        callback.onComplete();
                    }
                });
            }
        });
    }
}
