/*
 * Shows an image full-screen in a popup window that holds a zoomable PhotoView, loads it with
 * Glide from a path or URL, and closes the popup on a single tap. GridPhotoView wires a grid's
 * item clicks to InitPop, while showPhotoView opens the same popup over any anchor view and falls
 * back to the app logo if loading fails.
 */
package com.zenrevio.airport.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.zenrevio.airport.R;
import com.zenrevio.airport.widget.BasePopupWindow;
import com.bumptech.glide.Glide;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoViewUtils {
    /**
     * 点击网格项时弹出对应图片的大图
     *
     * @param gridView
     * @param strList
     * @param context
     */
    public static void GridPhotoView(final GridView gridView, final List<String> strList, final Context context) {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes strList directly, so the list must match the grid's
                // items one to one; a shorter list throws on an out-of-range position.
                InitPop(strList.get(position), context, gridView);
            }
        });
    }


    public static void InitPop(String imgPath, Context context, GridView gridView) {
        // A null or empty path opens no popup; showPhotoView has no such check.
        if (TextUtils.isEmpty(imgPath)) {
            return;
        }
        final BasePopupWindow window = new BasePopupWindow(context);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(context).inflate(R.layout.photo_view, null);
        window.setContentView(view);
        // The popup is shown before the image loads, so it appears at once and Glide fills the
        // view when the image is ready.
        window.showAtLocation(gridView, Gravity.CENTER, 0, 0);
        PhotoView photoView = (PhotoView) view.findViewById(R.id.photoView);
        LinearLayout show = (LinearLayout) view.findViewById(R.id.show);

        photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float v, float v1) {
                // window is final so that this tap listener can close this particular popup.
                window.dismiss();
            }
        });
        Glide.with(context)
                .load(imgPath)
                .into(photoView);

    }

    /**
     * 图片放大窗口 单张 加载错误图片 logo
     * @param imgPath
     * @param context
     * @param gridView
     */
    public static void showPhotoView(String imgPath, Context context, View gridView) {
        final BasePopupWindow window = new BasePopupWindow(context);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(context).inflate(R.layout.photo_view, null);
        window.setContentView(view);
        window.showAtLocation(gridView, Gravity.CENTER, 0, 0);
        PhotoView photoView = (PhotoView) view.findViewById(R.id.photoView);
        LinearLayout show = (LinearLayout) view.findViewById(R.id.show);
        photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float v, float v1) {
                window.dismiss();
            }
        });
        Glide.with(context)
                .load(imgPath)
                .error(R.drawable.airport_logo)
                .into(photoView);

    }

}
