/*
 * Base for dialog fragments whose content comes from a layout resource. Subclasses give the layout
 * id, read their arguments in loadData and bind views in initView, which onCreateView calls in
 * that order. onStart then gives the window a transparent background, full width and wrapping
 * height, and applies the stored gravity. setGravity works whether it is called before or after
 * the dialog is shown.
 */
package com.zenrevio.airport.widget.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 以布局创建内容的 DialogFragment，宽度铺满，位置由 setGravity 指定
 */
public abstract class BaseDialogFragment extends DialogFragment {
    private int mGravity = Gravity.CENTER;

    protected abstract int getLayoutId();

    protected abstract void loadData(Bundle args);

    protected abstract void initView(View root);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removing the title area lets the layout fill the whole dialog.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        // Runs before initView so view setup can use the argument data; getArguments is null when
        // no arguments were set.
        loadData(getArguments());
        initView(root);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog is created, so these settings are applied here on
        // every start rather than in onCreateView.
        Window window = getDialog().getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own background and shape show
            // instead of the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(mGravity);
        }
    }

    public void setGravity(int gravity) {
        mGravity = gravity;
        // The value is always stored for the next onStart and is also applied at once when the
        // dialog is already showing.
        if (getDialog() != null && getDialog().getWindow() != null) getDialog().getWindow().setGravity(gravity);
    }

    public void show(Activity activity, String tag) {
        // The cast throws ClassCastException unless the activity is a FragmentActivity.
        show(((FragmentActivity) activity).getSupportFragmentManager(), tag);
    }
}
