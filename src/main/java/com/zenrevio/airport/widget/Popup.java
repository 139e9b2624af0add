/*
 * Static helpers that inflate layouts into dropdown PopupWindows and Dialogs, and null-check and
 * state-check their show and dismiss calls. The list dropdown keeps the tapped row checked in its
 * adapter before it passes the click on to the caller. createDialog, buildMesgDialog and
 * buildListViewDialog fill texts into inflated layouts. The last two get their window from
 * buildDialog, which applies the dialog theme, the preview animation and a width of 80% of the
 * screen. setDialogWH derives a size from a width ratio and an item count, and setDialogStyle
 * applies it to a new dialog.
 */
package com.zenrevio.airport.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Size;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenrevio.airport.R;
import com.zenrevio.airport.utils.AndroidUtils;

import java.util.ArrayList;

public class Popup {


    /***
     * 显示popup内容为一个listview的下拉列表
     * @param context
     * @param itemclick
     * @param list
     * @param index
     * @return
     */
    public static PopupWindow showPopWindow(Context context, AdapterView.OnItemClickListener itemclick,
                                            ArrayList<String> list, int index) {
        // Inflated with a null parent, so the root's own layout params are dropped; the popup's
        // size comes from setWindowLayoutMode below instead.
        View mPopView = LayoutInflater.from(context)
				.inflate(R.layout.dropdown_popup, null);
        /** 加入列表数据 */
        ListView listview = (ListView) mPopView.findViewById(R.id.list);
        listview.setCacheColorHint(Color.TRANSPARENT);
        // Single-choice mode plus setItemChecked(index) marks the preselected row in the ListView,
        // while the same index passed to the adapter marks it in the adapter's own state.
        listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        final ListDropDownAdapter adapter = new ListDropDownAdapter(context,list,index);
        listview.setAdapter(adapter);
        listview.setItemChecked(index, true);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The adapter's checked row is updated and redrawn before the caller's listener
                // runs, so the caller already sees the new selection on screen.
                adapter.setCheckItem(i);
                adapter.notifyDataSetChanged();
                itemclick.onItemClick(adapterView,view,i,l);
            }
        });
        //实例化pop，并设置属性
        //创建PopView
        PopupWindow popWindow = new PopupWindow(context);
        // Full screen width and height of the list content: the dropdown spans the width and grows
        // with its rows.
        popWindow.setWindowLayoutMode(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        popWindow.setOutsideTouchable(true);
        popWindow.setFocusable(true);
        // Giving the popup a background drawable is what lets the outside-touch and focus settings
        // above close it on a tap outside or the back key.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setContentView(mPopView);
        // Zero selects no animation, so the dropdown appears and disappears at once.
        popWindow.setAnimationStyle(0);
        // Returned unshown; the caller picks the anchor and shows it, and can close it with
        // dismissPopup.
        return popWindow;
    }


    /** 选择提醒弹窗 */
    public static Dialog createDialog(Context context, @Size(4) String[] info, final OnDialogListener dialogListener) {
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_normal_tip, null);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView message = (TextView) view.findViewById(R.id.message);
        final Button btnLeft = (Button) view.findViewById(R.id.btn_left);
        final Button btnRight = (Button) view.findViewById(R.id.btn_right);
        title.setText(info[0]);
        message.setText(info[1]);
        btnRight.setText(info[2]);
        btnLeft.setText(info[3]);

        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.AnimationPreview);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is 80% of the screen width, e.g. a 1080 px screen gives 864 px.
        lp.width = (int) (AndroidUtils.getScreenWidth(context) * 0.8);
        // Outside taps don't close it, but the back key still cancels it because cancelable is
        // left at its default, and then neither no() nor yes() is called.
        dialog.setCanceledOnTouchOutside(false);
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button closes the dialog first and then notifies; with a null listener the
                // buttons only close it.
                dialog.dismiss();
                if (dialogListener != null) {
                    dialogListener.no();
                }
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (dialogListener != null) {
                    dialogListener.yes();
                }
            }
        });
        return dialog;
    }

    /**
     * Shared base for buildMesgDialog and buildListViewDialog; cancel behavior is left at the
     * Dialog defaults for callers to set.
     */
    public static Dialog buildDialog(Context context, View view) {
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.AnimationPreview);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (AndroidUtils.getScreenWidth(context) * 0.8);
        return dialog;
    }

    /**
     * 提示Dialog
     * @param context 上下文
     * @param title 标题
     * @param message 提示消息
     * @param buttonText 按钮文本
     * @param listener 监听
     * @return
     */
    public static Dialog buildMesgDialog(Context context, String title, String message,
                                         String buttonText, View.OnClickListener listener) {
        // Defaults to a dialog that back key and outside taps can close.
        return buildMesgDialog(context, title, message, buttonText, listener, true);
    }

    public static Dialog buildMesgDialog(Context context, String title, String message,
                                         String buttonText, View.OnClickListener listener, boolean isCancel) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_only_sure_button, null);
        Dialog dialog = buildDialog(context, view);
        TextView tvTitle = (TextView) view.findViewById(R.id.title);
        TextView messageTv = (TextView) view.findViewById(R.id.message);
        Button button = (Button) view.findViewById(R.id.button);
        
        // A null or empty title hides the title view instead of leaving a blank gap.
        if(!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);    
        }else{
            tvTitle.setVisibility(View.GONE);
        }
        
        messageTv.setText(message);
        button.setText(buttonText);
        // The button only calls the given listener and does not dismiss the dialog, so the
        // listener has to close it.
        button.setOnClickListener(listener);
        // isCancel governs both the back key and outside taps.
        dialog.setCancelable(isCancel);
        dialog.setCanceledOnTouchOutside(isCancel);
        return dialog;
    }
    
    /**
     * 显示内容是ListView的Dialog
     * @param context
     * @param title
     * @param adapter
     * @param listener
     * @return
     */
    public static Dialog buildListViewDialog(Context context, String title,
            BaseAdapter adapter, AdapterView.OnItemClickListener listener){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_com_show_list_view, null);
        Dialog dialog = buildDialog(context, view);
        dialog.setCanceledOnTouchOutside(false);
        TextView title1 = (TextView) view.findViewById(R.id.tv_title);
        TextView noneContent = (TextView) view.findViewById(R.id.none_content);
        ListView listView = (ListView) view.findViewById(R.id.list_view);
        if(!TextUtils.isEmpty(title)) {
            title1.setText(title);    
        }else{
            title1.setVisibility(View.GONE);
        }
        // With no adapter the list is hidden and the placeholder text shown, and the item listener
        // is never attached.
        if(adapter == null) {
            listView.setVisibility(View.GONE);
            noneContent.setVisibility(View.VISIBLE);
            
        }else {
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(listener);
        }
        return dialog;
    }

    /***
     * 比例是屏幕宽度的0.6到0.9时为自定义宽度，否则为0.8宽度
     * @param context
     * @param wl
     * @param count
     * @param ratio
     */
    private static void setDialogWH(Context context, WindowManager.LayoutParams wl, int count, float ratio) {
        // A ratio from 0.6 to 0.9 inclusive is used as is, anything else falls back to 0.8: 0.75
        // gives 0.75, 0.5 gives 0.8.
        float width = 0.8f;
        if (ratio >= 0.6f && ratio <= 0.9f) {
            width = ratio;
        }
        wl.width = (int) (AndroidUtils.getScreenWidth(context) * width);
        float itemHeight = context.getResources().getDimension(R.dimen.dialog_item_height);
        // A height is set only above 8 items: one extra row over the count, capped at 80% of
        // screen height. With 10 items of 48 px that is 528 px, under a 1536 px cap on a 1920 px
        // screen.
        if (count > 8) {
            int height = (int) (itemHeight * (count + 1));
            int maxHeight = (int) (AndroidUtils.getScreenHeight(context) * 0.8);
            wl.height = height <= maxHeight ? height : maxHeight;
        }
    }

    private static Dialog setDialogStyle(Context context, float ratio, View contentView, BaseAdapter adapter){
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.AnimationPreview);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // A null adapter counts as zero items, so only the width is set.
        if(adapter==null){
            setDialogWH(context,lp,0,ratio);
        }else{
            setDialogWH(context, lp, adapter.getCount(), ratio);
        }
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static void dismissPopup(PopupWindow popUpMenu, Context context ) {
        if(popUpMenu!=null){
            if (popUpMenu.isShowing()){
                popUpMenu.dismiss();
            }
        }
    }

    public static void showDialog(Dialog dialog ,Activity context){
        // Nothing is shown for a finishing activity, so no window is added to an activity that is
        // going away; context must not be null.
        if(dialog!=null && !context.isFinishing()){
            if(!dialog.isShowing()){
                dialog.show();
            }
        }
    }

    public static void dismissDialog(Dialog dialog ,Activity context){
        // Likewise skips dismissal once the activity is finishing.
        if(dialog!=null && !context.isFinishing()){
            if(dialog.isShowing()){
                dialog.dismiss();
            }
        }
    }

    /**
     * In createDialog yes() belongs to the right button and no() to the left one.
     */
    public interface OnDialogListener {
        /**
         * 拒绝
         */
        void no();

        /**
         * 允许
         */
        void yes();
    }

}
