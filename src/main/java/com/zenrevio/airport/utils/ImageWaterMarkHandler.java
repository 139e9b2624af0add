/*
 * Compresses one or more image files on a background thread and saves each as a JPEG with the same
 * file name in the directory given by FilePathConfig.getLargeImagePath(). It then reports the
 * resulting paths on the thread that started the work. The static mark methods create a fresh
 * instance bound to a Handler on the calling thread, so they must be called from a thread with a
 * Looper, such as the main thread. addWaterMark starts a HandlerThread and sends one message; each
 * handled message takes the next path off the input list, processes it and sends the next message.
 * When the list is empty, push is posted back to the caller's Handler, which hands the output list
 * to the listener and quits the worker looper.
 */
package com.zenrevio.airport.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.zenrevio.airport.system.FilePathConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：在后台线程中压缩图片并另存到大图目录，完成后在调用线程回调结果
 * 使用方式：
 *      调用的地方全部是静态方法。
 */
public class ImageWaterMarkHandler {

    private final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper){
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // The path is taken from inImages inside onHandler, so what and obj only serve to
            // trigger the next step.
            onHandler(msg.what, msg.obj);
        }
    }

    /**
     * Bound to the caller's looper; the final result is posted through it so the listener runs on
     * the thread that called mark.
     */
    private Handler handler;
    private Context context;
    /**
     * The caller's list is used directly and consumed: onHandler removes the head on each step, so
     * it is empty by the time the listener fires.
     */
    private List<String> inImages;
    /**
     * Filled on the worker thread with one entry per input, then read by push after push is posted
     * to the caller's thread.
     */
    private List<String> outImages;

    /**
     * This and serviceLooper are non-null only while a run is in progress; stop clears both, which
     * turns any later addWaterMark(int, String) into a no-op.
     */
    private ServiceHandler serviceHandler;
    private Looper serviceLooper;

    private OnAddWaterMarkListener listener;
    public interface OnAddWaterMarkListener{
        void onMark(List<String> outImages);
    }

    /**
     * 处理单张图片
     * @param context
     * @param inImage
     * @param listener
     */
    public static void mark(Context context, String inImage, OnAddWaterMarkListener listener){
        if (listener == null){
            return;
        }
        if (TextUtils.isEmpty(inImage)){
            listener.onMark(null);
            return;
        }
        List<String> inImages = new ArrayList<String>();
        inImages.add(inImage);
        mark(context, inImages, listener);
    }

    /**
     * 处理多张图片
     * @param context
     * @param inImages
     * @param listener
     */
    public static void mark(Context context, List<String> inImages, OnAddWaterMarkListener listener){
        if (listener == null){
            return;
        }
        if (inImages == null || inImages.isEmpty()){
            listener.onMark(inImages);
            return;
        }

        // Binds to the calling thread's Looper; constructing a Handler on a thread without one
        // throws, which is where the thread requirement comes from.
        Handler handler = new Handler();
        // A new instance per call keeps runs independent, each with its own worker thread and
        // output list.
        ImageWaterMarkHandler wmHandler = new ImageWaterMarkHandler(context, handler);
        wmHandler.addWaterMark(inImages, listener);
    }
    
    private ImageWaterMarkHandler(Context context, Handler handler){
        this.context = context;
        this.handler = handler;
    }

    public void addWaterMark(List<String> inImages, OnAddWaterMarkListener listener){
        if (listener == null){
            return;
        }
        if (inImages == null || inImages.isEmpty()){
            this.push();
            return;
        }
        this.inImages = inImages;
        this.listener = listener;
        // inital must run first so that outImages and serviceHandler exist before the first
        // message is sent.
        this.inital();
        // Only the first step is sent here; onHandler chains the rest, so images are processed one
        // at a time in list order.
        this.addWaterMark(0, this.inImages.get(0));
    }

    private void inital(){
        // Quits any looper left over from an earlier run on this instance before a new worker
        // thread is started.
        this.stop();
        this.outImages = new ArrayList<String>();

        HandlerThread thread = new HandlerThread("Service[" + 1017 + "]");
        thread.start();
        this.serviceLooper = thread.getLooper();
        this.serviceHandler = new ServiceHandler(this.serviceLooper);
    }

    private void addWaterMark(int what, String imagePath){
        // After stop the handler is null, so a step arriving late is dropped instead of restarting
        // the loop.
        if (this.serviceHandler == null){
            return;
        }
        Message message = this.serviceHandler.obtainMessage();
        message.what = what;
        message.obj = imagePath;
        this.serviceHandler.sendMessage(message);
    }

    private void stop(){
        if (this.serviceLooper != null){
            // Quitting ends the HandlerThread's loop and lets the thread finish; messages still
            // queued are not handled.
            this.serviceLooper.quit();
        }
        this.serviceLooper = null;
        this.serviceHandler = null;
    }

    private void push(){
        if (this.listener != null){
            this.listener.onMark(this.outImages);
        }
        // The listener is called first, on the caller's thread, and the worker looper is released
        // afterwards.
        this.stop();
    }

    /**
     * Output keeps one entry per input, in input order. It holds the new path on success, or the
     * original path when there is no save path, the image cannot be decoded or it cannot be saved.
     */
    private void onHandler(int what, Object obj){
        if (this.inImages != null && this.inImages.size() > 0) {
            String inImage = this.inImages.get(0);
            this.inImages.remove(0);

            String newSavePath = this.getNewSavePath(inImage);
            // With no file name or no large-image directory, the original path is kept and the
            // chain moves on to the next image.
            if (TextUtils.isEmpty(newSavePath)){
                this.outImages.add(inImage);
                this.addWaterMark(0, "");
                return;
            }

            // Decoding is capped at roughly 1024x1024; readCompressImage explains how the sample
            // size is chosen.
            Bitmap bmp = this.readCompressImage(inImage, 1024, 1024);
            if (bmp == null){
                this.outImages.add(inImage);
                this.addWaterMark(0, "");
                return;
            }

            boolean saved = this.saveImage(newSavePath, bmp, 100);

            if (bmp != null) {
                // Pixel memory is freed as soon as the image has been written, because it is not
                // needed again.
                bmp.recycle();
            }
            this.outImages.add(saved ? newSavePath : inImage);
            this.addWaterMark(0, "");
        }
        else{
            // Once the input is exhausted, push runs on the caller's thread rather than the
            // worker, so the listener runs where mark was called.
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    push();
                }
            });
        }
    }

    private String getNewSavePath(String path){
        String fileName = this.getImageName(path);
        if (TextUtils.isEmpty(fileName)){
            return null;
        }

        String dir = FilePathConfig.getLargeImagePath();
        if (TextUtils.isEmpty(dir)){
            return null;
        }

        // The output keeps the input's file name, so two inputs with the same name from different
        // folders map to the same target, and the later one overwrites the earlier.
        return dir + "/" + fileName;
    }

    private String getImageName(String path){
        if (TextUtils.isEmpty(path)){
            return null;
        }

        String fileName = null;
        // Example: "/sdcard/DCIM/a.jpg" gives "a.jpg". A forward slash takes priority over a
        // backslash; a separator only at index 0, as in "/a.jpg", or no separator at all yields
        // null.
        int n1 = path.lastIndexOf("/");
        int n2 = path.lastIndexOf("\\");
        if (n1 > 0){
            fileName = path.substring(n1 + 1);
        }
        else if (n2 > 0){
            fileName = path.substring(n2 + 1);
        }

        return fileName;
    }

    /**
     * 保存位图为图片文件
     *
     * @param imageFileName    图片保存的文件名称
     * @param bitmap    要保存的位图
     * @param quality   压缩品质，0-100（格式为JPEG时，100为最高）
     */
    private boolean saveImage(String imageFileName, Bitmap bitmap, int quality) {

        if (bitmap == null || imageFileName == null || context == null) {
            return false;
        }

        // An existing file is deleted and recreated before writing. Exceptions are printed and
        // swallowed; the result tells whether the file was written.
        try {
            File imageFile = new File(imageFileName);
            if (!imageFile.exists()) {
                imageFile.createNewFile();
            } else {
                imageFile.delete();
                imageFile.createNewFile();
            }

            FileOutputStream out = new FileOutputStream(imageFile, false);

            // The output is always JPEG, whatever the source format; compress's result is
            // returned, so a failed encode reports false even though the file was created.
            boolean compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
            out.close();
            return compressed;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    private Bitmap readCompressImage(String path, int targetWidth, int targetHeight){

        if (targetHeight <= 0 || targetWidth <= 0){
            return null;
        }

        if (TextUtils.isEmpty(path)){
            return null;
        }
        File file = new File(path);
        if (!file.exists()){
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This first pass reads only the dimensions into options and allocates no pixels.
        BitmapFactory.decodeFile(path, options);

        // If the bounds pass fails, these values are -1, no scaling is chosen and the full decode
        // below is attempted unscaled.
        int width = options.outWidth;
        int height = options.outHeight;
        int sampleSize = 1;
        // Example: a 4000x3000 image against 1024x1024 gives ratios 3.91 and 2.93; the larger
        // rounds to 4, so the decode is about 1000x750. Rounding can leave the result above the
        // target: 1500x1000 gives 1.46, which rounds to 1, so it decodes at full size.
        if (width > targetWidth || height > targetHeight) {
            float ratioWidth = 1.0f * width / targetWidth;
            float ratioHeight = 1.0f * height / targetHeight;
            float scaleFactor = (ratioWidth > ratioHeight) ? ratioWidth : ratioHeight;
            sampleSize = Math.round(scaleFactor);
        }
        if (sampleSize < 1) {
            sampleSize = 1;
        }

        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);

        return bitmap;
    }

    /**
     * Draws text whose right edge sits x dp in from the bitmap's right side, with its baseline y
     * dp above the bottom and its size also in dp; the result is a new bitmap.
     */
    private Bitmap drawTextToRightBottom(Context context, Bitmap bitmap, String text, int textSize, int color, int x, int y) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(this.dp2px(context, textSize));
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return this.drawTextToBitmap(context, bitmap, text, paint, bounds,
                        bitmap.getWidth() - bounds.width() - this.dp2px(context, x),
                        bitmap.getHeight() - this.dp2px(context, y));
    }

    private Bitmap drawTextToBitmap(Context gContext, Bitmap bitmap, String gText, Paint paint, Rect bounds, int paddingLeft, int paddingTop) {
        Bitmap.Config bitmapConfig = bitmap.getConfig();
        paint.setDither(true);
        paint.setFilterBitmap(true);
        // getConfig can return null for some bitmaps; ARGB_8888 is used in that case so the copy
        // has a valid config.
        if (bitmapConfig == null){
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        // Decoded bitmaps are immutable by default, so the drawing goes onto a mutable copy; the
        // input bitmap is left unchanged and is not recycled.
        bitmap = bitmap.copy(bitmapConfig, true);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawText(gText, paddingLeft, paddingTop, paint);
        return bitmap;
    }

    private int dp2px(Context context, float px){
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 1.75 gives 17.5 + 0.5 = 18,
        // where plain truncation would give 17.
        return (int)(px * scale + 0.5f);
    }
}
