/*
 * Extends the QMUI dialog menu item so that an item can carry a plain text label.
 * createItemTextView builds a single-line, left-aligned TextView, cut off with an ellipsis at the
 * end and coloured and sized from QMUI theme attributes. TextItemView adds one such label that
 * fills the whole item and exposes its text and colour.
 */
package com.zenrevio.airport.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrevio.airport.R;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogMenuItemView;

public class MyQMUIDialogMenuItemView extends QMUIDialogMenuItemView{
    public MyQMUIDialogMenuItemView(Context context){
        super(context);
    }
    public static TextView createItemTextView(Context context) {
        TextView tv = new TextView(context);
        tv.setTextColor(QMUIResHelper.getAttrColor(context, R.attr.qmui_dialog_menu_item_text_color));
        tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        // The size read from the theme attribute is applied as raw pixels, with no further
        // scaling.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, QMUIResHelper.getAttrDimen(context, R.attr.qmui_dialog_content_list_item_text_size));
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        // The label does not take on the item's pressed or selected drawable state.
        tv.setDuplicateParentStateEnabled(false);

        return tv;
    }
    public static class TextItemView extends MyQMUIDialogMenuItemView {
        protected TextView mTextView;

        public TextItemView(Context context) {
            super(context);
            init();
        }

        public TextItemView(Context context, CharSequence text) {
            super(context);
            init();
            // init runs first so the label exists before its text is set.
            setText(text);
        }

        private void init() {
            mTextView = MyQMUIDialogMenuItemView.createItemTextView(getContext());
            addView(mTextView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        public void setText(CharSequence text) {
            mTextView.setText(text);
        }

        public void setTextColor(int color) {
            mTextView.setTextColor(color);
        }
    }
}
