/*
 * Builds a small tip dialog. The Builder collects an icon type and a text, and create makes an
 * untitled dialog with a transparent window whose content is a rounded, translucent black column.
 * That column holds an optional icon and an optional white caption. Type 1 shows a ProgressBar.
 * Types above 1 use IconView, which draws a check (2), a cross (3) or an exclamation mark (any
 * other), and types 0 or below show no icon. All sizes are scaled by screen density.
 */
package com.zenrevio.airport.activity.me.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 提示框：图标(1 加载中、2 成功、3 失败、4 信息) + 文字
 */
public class MyQMUITipDialog extends Dialog {

    public MyQMUITipDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context mContext;
        /**
         * Defaults to 0, which shows no icon.
         */
        private int mIconType;
        private String mTipWord;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setIconType(int iconType) {
            mIconType = iconType;
            return this;
        }

        public Builder setTipWord(String tipWord) {
            mTipWord = tipWord;
            return this;
        }

        public MyQMUITipDialog create() {
            MyQMUITipDialog dialog = new MyQMUITipDialog(mContext);
            dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Scales dp to pixels; at density 2 the padding is 40 px, the icon 72 px and the
            // corner radius 24 px.
            float d = mContext.getResources().getDisplayMetrics().density;
            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER);
            int p = (int) (20 * d);
            root.setPadding(p, p, p, p);
            GradientDrawable bg = new GradientDrawable();
            // An ARGB color: black with alpha 0xCC, about 80% opaque.
            bg.setColor(0xCC000000);
            bg.setCornerRadius(12 * d);
            root.setBackground(bg);
            int size = (int) (36 * d);
            if (mIconType == 1) {
                root.addView(new ProgressBar(mContext), size, size);
            } else if (mIconType > 1) {
                root.addView(new IconView(mContext, mIconType), size, size);
            }
            // A null text adds no caption, leaving only the icon.
            if (mTipWord != null) {
                TextView tv = new TextView(mContext);
                tv.setTextColor(Color.WHITE);
                tv.setTextSize(14);
                tv.setGravity(Gravity.CENTER);
                // The gap above the text is added only when iconType is above 0, that is, when an
                // icon may sit above it.
                tv.setPadding(0, mIconType > 0 ? (int) (12 * d) : 0, 0, 0);
                tv.setText(mTipWord);
                root.addView(tv);
            }
            dialog.setContentView(root);
            return dialog;
        }
    }

    private static class IconView extends View {
        private final int mType;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        IconView(Context context, int type) {
            super(context);
            mType = type;
            mPaint.setColor(Color.WHITE);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth(), h = getHeight();
            // The stroke is a tenth of the width, for example 7.2 px in a 72 px view.
            mPaint.setStrokeWidth(w / 10);
            // Coordinates are fractions of the view size, so the shapes scale with it.
            if (mType == 2) {
                canvas.drawLine(w * 0.15f, h * 0.5f, w * 0.4f, h * 0.75f, mPaint);
                canvas.drawLine(w * 0.4f, h * 0.75f, w * 0.85f, h * 0.25f, mPaint);
            } else if (mType == 3) {
                canvas.drawLine(w * 0.2f, h * 0.2f, w * 0.8f, h * 0.8f, mPaint);
                canvas.drawLine(w * 0.8f, h * 0.2f, w * 0.2f, h * 0.8f, mPaint);
            } else {
                canvas.drawLine(w / 2, h * 0.15f, w / 2, h * 0.6f, mPaint);
                // The dot's radius is w/14, about 5 px in a 72 px view.
                canvas.drawCircle(w / 2, h * 0.82f, w / 14, mPaint);
            }
        }
    }
}
