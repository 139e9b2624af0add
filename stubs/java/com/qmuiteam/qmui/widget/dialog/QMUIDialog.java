// Stand-in for QMUI 1.x QMUIDialog and its message, menu and edit-text builders: a platform Dialog built from code.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QMUIDialog extends Dialog {

    public QMUIDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @SuppressWarnings("unchecked")
    public abstract static class QMUIDialogBuilder<T extends QMUIDialogBuilder> {
        protected final Context mContext;
        protected String mTitle;
        private final List<QMUIDialogAction> mActions = new ArrayList<>();

        public QMUIDialogBuilder(Context context) {
            mContext = context;
        }

        public T setTitle(String title) {
            mTitle = title;
            return (T) this;
        }

        public T addAction(CharSequence text, QMUIDialogAction.ActionListener listener) {
            return addAction(0, text, QMUIDialogAction.ACTION_PROP_NEUTRAL, listener);
        }

        public T addAction(int iconRes, CharSequence text, int prop, QMUIDialogAction.ActionListener listener) {
            mActions.add(new QMUIDialogAction(iconRes, text, prop, listener));
            return (T) this;
        }

        protected abstract View onCreateContent(QMUIDialog dialog);

        protected int dp(int value) {
            return (int) (value * mContext.getResources().getDisplayMetrics().density);
        }

        /**
         * QMUI takes the dialog's width, paddings, title size and colours from its theme
         * attributes; here they are fixed numbers, such as a 280dp minimum width and an 18sp black
         * title.
         */
        public QMUIDialog create() {
            QMUIDialog dialog = new QMUIDialog(mContext);
            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setMinimumWidth(dp(280));
            root.setPadding(0, dp(16), 0, dp(8));
            if (mTitle != null && mTitle.length() > 0) {
                TextView title = new TextView(mContext);
                title.setText(mTitle);
                title.setTextSize(18);
                title.setTextColor(0xFF000000);
                title.setPadding(dp(24), 0, dp(24), dp(8));
                root.addView(title);
            }
            root.addView(onCreateContent(dialog));
            if (!mActions.isEmpty()) {
                LinearLayout bar = new LinearLayout(mContext);
                bar.setGravity(Gravity.END);
                bar.setPadding(dp(8), dp(8), dp(8), 0);
                for (int i = 0; i < mActions.size(); i++) {
                    bar.addView(mActions.get(i).buildView(mContext, dialog, i));
                }
                root.addView(bar);
            }
            dialog.setContentView(root);
            return dialog;
        }

        public QMUIDialog show() {
            QMUIDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }

    public static class MessageDialogBuilder extends QMUIDialogBuilder<MessageDialogBuilder> {
        private CharSequence mMessage;

        public MessageDialogBuilder(Context context) {
            super(context);
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        @Override
        protected View onCreateContent(QMUIDialog dialog) {
            TextView message = new TextView(mContext);
            message.setText(mMessage);
            message.setTextSize(16);
            message.setPadding(dp(24), dp(8), dp(24), dp(8));
            return message;
        }
    }

    public static class MenuDialogBuilder extends QMUIDialogBuilder<MenuDialogBuilder> {
        private final List<View> mItems = new ArrayList<>();
        private final List<DialogInterface.OnClickListener> mListeners = new ArrayList<>();

        public MenuDialogBuilder(Context context) {
            super(context);
        }

        public MenuDialogBuilder addItem(QMUIDialogMenuItemView itemView, DialogInterface.OnClickListener listener) {
            mItems.add(itemView);
            mListeners.add(listener);
            return this;
        }

        public MenuDialogBuilder addItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            for (CharSequence item : items) {
                QMUIDialogMenuItemView itemView = new QMUIDialogMenuItemView(mContext);
                TextView text = new TextView(mContext);
                text.setText(item);
                text.setTextSize(16);
                text.setTextColor(0xFF333333);
                text.setGravity(Gravity.CENTER_VERTICAL);
                itemView.addView(text, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
                addItem(itemView, listener);
            }
            return this;
        }

        @Override
        protected View onCreateContent(final QMUIDialog dialog) {
            ScrollView scroll = new ScrollView(mContext);
            LinearLayout list = new LinearLayout(mContext);
            list.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < mItems.size(); i++) {
                final int index = i;
                mItems.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListeners.get(index) != null) mListeners.get(index).onClick(dialog, index);
                    }
                });
                list.addView(mItems.get(i), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
            }
            scroll.addView(list);
            return scroll;
        }
    }

    public static class EditTextDialogBuilder extends QMUIDialogBuilder<EditTextDialogBuilder> {
        private final EditText mEditText;

        public EditTextDialogBuilder(Context context) {
            super(context);
            mEditText = new EditText(context);
        }

        public EditText getEditText() {
            return mEditText;
        }

        public EditTextDialogBuilder setPlaceholder(String placeholder) {
            mEditText.setHint(placeholder);
            return this;
        }

        public EditTextDialogBuilder setInputType(int inputType) {
            mEditText.setInputType(inputType);
            return this;
        }

        @Override
        protected View onCreateContent(QMUIDialog dialog) {
            LinearLayout box = new LinearLayout(mContext);
            box.setPadding(dp(24), dp(8), dp(24), dp(8));
            box.addView(mEditText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return box;
        }
    }
}
