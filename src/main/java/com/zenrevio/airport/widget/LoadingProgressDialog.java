/*
 * Shows a modal loading dialog with an optional tip line. Each static show overload fills in one
 * default and calls the next: no title, not cancelable, no cancel listener. The last overload
 * returns null when the context is null; otherwise it builds the dialog with the LoadingDialog
 * style, applies the title and cancel settings and shows it at once. The tip text is stored at
 * construction, put into the layout in onCreate, and changed afterwards through setMessage.
 */
package com.zenrevio.airport.widget;

import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenrevio.airport.R;

/**
 * 加载进度条对话框
 */
public class LoadingProgressDialog extends Dialog {
    private static final String TAG = "LoadingProgressDialog";

    private Context mContext = null;

    private String mLoadingTip = null;

    public LoadingProgressDialog(Context context) {
        super(context);
        mContext = context;
    }

    public LoadingProgressDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    /**
     * A null message leaves the tip unset, which hides the tip line in onCreate.
     */
    public LoadingProgressDialog(Context context, int theme, CharSequence message){
        super(context, theme);
        mContext = context;
        if(message!=null){
            mLoadingTip = String.valueOf(message);
        }
    }

    /**
     * 显示进度条对话框
     */
    public static LoadingProgressDialog show(Context context) {
        return show(context, null);
    }

    /**
     * 显示进度条对话框
     */
    public static LoadingProgressDialog show(Context context, CharSequence message) {
        return show(context, null, message);
    }

    /**
     * 显示进度条对话框
     */
    public static LoadingProgressDialog show(Context context, CharSequence title,
                                             CharSequence message) {
        return show(context, title, message, false);
    }

    /**
     * 显示进度条对话框
     */
    public static LoadingProgressDialog show(Context context, CharSequence title,
                                             CharSequence message, boolean cancelable) {
        return show(context, title, message, cancelable, null);
    }

    /**
     * 显示进度条对话框
     */
    public static LoadingProgressDialog show(Context context, CharSequence title,
                                             CharSequence message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        if(context==null){
            return null;
        }
        LoadingProgressDialog dialog = new LoadingProgressDialog(context, R.style.LoadingDialog, message);
        if(title!=null){
            dialog.setTitle(title);
        }
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);

        // A Service has no activity window to attach to, so the dialog's window is given a system
        // alert type before it is shown.
        if(context instanceof Service){
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        dialog.show();

        return dialog;
    }

    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.loadingprogressdialog, null);

        TextView labTip = view.findViewById(R.id.tvLoadingTip);
        // The tip line is shown only when a message exists; INVISIBLE keeps its space in the
        // layout.
        if(labTip != null && mLoadingTip != null) {
            labTip.setVisibility(View.VISIBLE);
            labTip.setText(mLoadingTip);
        }
        else {
            labTip.setVisibility(View.INVISIBLE);
        }
        this.setContentView(view);

        super.onCreate(savedInstanceState);
    }


    public void setMessage(String message) {
        this.mLoadingTip = message;
        // Before the dialog has been created the view lookup finds nothing, so the text is only
        // stored here and applied later by onCreate.
        TextView labTip = findViewById(R.id.tvLoadingTip);
        if(labTip != null && mLoadingTip != null) {
            labTip.setText(mLoadingTip);
        }
    }
}
