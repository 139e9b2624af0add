/*
 * Declares the callback a photo-capture flow uses to store and read the camera path and to receive
 * the chosen image paths.
 */
package com.zenrevio.airport.activity.common.image;

import java.util.List;

/**
 * 拍照取图的回调约定；拍照、裁剪与上传见 utils.UpdatePortaraitUtil
 */
public class CapturePicture {

    public interface OnCaptureListener {
        void onCaptrue(String camera);

        void setCaptrue(String camera);

        String getCaptrue();

        void onSelectedImages(List<String> imagesPath);
    }
}
