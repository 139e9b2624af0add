package com.zenrevio.airport.utils;

import android.support.annotation.DrawableRes;
import android.webkit.WebView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class GlideUtil {
    /**
     * 在图像控件上 展示  网络图片
     * @param imageView
     * @param url
     */
    public static void loadImage(ImageView imageView, String url){
        // fitCenter scales the whole image inside the view. ALL keeps both the original and the
        // resized image in the disk cache.
        Glide.with(imageView.getContext()).load(url).fitCenter().
                diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }
    /**
     * 在图像控件上 展示  drawable 资源图片
     * @param imageView
     * @param drawableId
     */
    public static void loadDrawableImage(ImageView imageView, @DrawableRes int drawableId){
        Glide.with(imageView.getContext()).load(drawableId).
                diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }
    /**
     * 在 Webview  展示  HTML字符串
     * @param webView
     * @param xmlData
     */
    public static void loadUrlFromXml(WebView webView, String xmlData){
        // With a null base URL, relative links in the HTML have nothing to resolve against.
        webView.loadDataWithBaseURL(null,xmlData,
                "text/html","utf-8",null);
    }
    /**
     * 在 ImageView  展示  GIF
     * @param imageView
     * @param url
     */
    public static void loadGifFromUrl(ImageView imageView, int url){
        // Glide treats the int argument as a resource id. SOURCE caches only the original data.
        Glide.with(imageView.getContext()).load(url).asGif().
                diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
    }
}
