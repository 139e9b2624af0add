/*
 * Builds a title bar entirely in code: a back arrow on the left that calls onBackPressed on the
 * hosting Activity, a centred single-line title, and a right-hand group with a text button and an
 * image button that stay hidden until content is set. The layout attributes android:src and
 * android:text are read at construction to set the right image and the title. setCenterLayout
 * swaps the title for any view and replaces an earlier custom view. Sizes are dp values scaled by
 * display density.
 */
package com.zenrevio.airport.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 标题栏：左侧返回，中间标题（或自定义 View），右侧文字 / 图片。
 * 布局中可用 android:text 设标题、android:src 设右侧图片。
 */
public class TitleBar extends RelativeLayout {
    private TextView mTitle;
    private TextView mRightText;
    private ImageView mRightImage;
    private View mCenterView;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Density factor, e.g. at 3.0 the 12 dp padding is 36 px and the 48 dp minimum height is
        // 144 px.
        float d = getResources().getDisplayMetrics().density;
        int pad = (int) (12 * d);
        setMinimumHeight((int) (48 * d));
        // White is applied only when the layout gave no background, so an XML background wins.
        if (getBackground() == null) setBackgroundColor(Color.WHITE);

        TextView back = new TextView(context);
        back.setText("<");
        back.setTextSize(22);
        back.setTextColor(Color.DKGRAY);
        back.setGravity(Gravity.CENTER);
        back.setPadding(pad, pad / 2, pad, pad / 2);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context can be a ContextWrapper around the Activity, so it is unwrapped on
                // each click; with no Activity found the click does nothing.
                Activity activity = findActivity(getContext());
                if (activity != null) activity.onBackPressed();
            }
        });
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_LEFT);
        lp.addRule(CENTER_VERTICAL);
        addView(back, lp);

        mTitle = new TextView(context);
        mTitle.setTextSize(17);
        mTitle.setTextColor(0xFF333333);
        mTitle.setSingleLine();
        mTitle.setEllipsize(TextUtils.TruncateAt.END);
        // Limiting the title to 220 dp with end ellipsis keeps long titles from running under the
        // side buttons.
        mTitle.setMaxWidth((int) (220 * d));
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(mTitle, lp);

        LinearLayout right = new LinearLayout(context);
        right.setGravity(Gravity.CENTER_VERTICAL);
        mRightText = new TextView(context);
        mRightText.setTextSize(15);
        mRightText.setTextColor(0xFF1F4E9C);
        mRightText.setPadding(pad, pad, pad, pad);
        // Stays hidden until setrightText receives non-empty text.
        mRightText.setVisibility(GONE);
        right.addView(mRightText);
        mRightImage = new ImageView(context);
        mRightImage.setPadding(pad, pad / 2, pad, pad / 2);
        mRightImage.setVisibility(GONE);
        // The image has a fixed 48 x 40 dp slot inside the right-hand group.
        right.addView(mRightImage, (int) (48 * d), (int) (40 * d));
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        lp.addRule(CENTER_VERTICAL);
        addView(right, lp);

        // 属性须按 id 升序：src 在 text 之前
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src, android.R.attr.text});
        // Index 0 is src and index 1 is text, matching the array order; 0 means no src was given.
        int src = a.getResourceId(0, 0);
        CharSequence title = a.getText(1);
        a.recycle();
        // A src from XML goes through the same setter as code, so the image becomes visible.
        if (src != 0) setRightImageResource(src);
        if (title != null) mTitle.setText(title);
    }

    private static Activity findActivity(Context context) {
        // Walks the base-context chain until an Activity appears; a context that is not a
        // ContextWrapper ends the walk with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setrightText(String text) {
        mRightText.setText(text);
        // Null or empty text hides the view so the right side takes no space.
        mRightText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setRightTextClick(OnClickListener listener) {
        mRightText.setOnClickListener(listener);
    }

    public void setRightImageResource(int resId) {
        mRightImage.setImageResource(resId);
        // Setting any image makes it visible; nothing in this class hides it again.
        mRightImage.setVisibility(VISIBLE);
    }

    public void setRightImageClickListener(OnClickListener listener) {
        mRightImage.setOnClickListener(listener);
    }

    /**
     * 用自定义 View 取代中间标题
     */
    public void setCenterLayout(View view) {
        // Only one custom centre view is kept; the title stays GONE from the first call on.
        if (mCenterView != null) removeView(mCenterView);
        mCenterView = view;
        mTitle.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        // The view must not already have a parent, since addView throws IllegalStateException for
        // a child that has one.
        addView(view, lp);
    }
}
