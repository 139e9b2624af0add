/*
 * Builds and shows a bottom-anchored dialog from buttom_dialog_view with two optional action
 * buttons and a cancel button. Both action buttons share the caller's listener, which must tell
 * them apart by view id; cancel only dismisses. The most recently shown dialog is kept in a static
 * field, so the listener can close it through getDialog.
 */
package com.zenrevio.airport.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenrevio.airport.R;

/**
 * 底部操作框：两个按钮(R.id.bt_report、R.id.bt_blacklist，文字为 null 的不显示)与取消
 */
public class ButtomDialogView {
    private static Dialog sDialog;

    public static void show(Context context, View.OnClickListener listener, String reportText, String blacklistText) {
        View view = LayoutInflater.from(context).inflate(R.layout.buttom_dialog_view, null);
        setButton((TextView) view.findViewById(R.id.bt_report), reportText, listener);
        setButton((TextView) view.findViewById(R.id.bt_blacklist), blacklistText, listener);
        final Dialog dialog = new Dialog(context);
        // The no-title feature must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        view.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // A transparent background, bottom gravity and full width make the layout sit flush at the
        // bottom of the screen.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        sDialog = dialog;
        dialog.show();
    }

    private static void setButton(TextView button, String text, View.OnClickListener listener) {
        // A null label hides the button; an empty string still shows it.
        if (text == null) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(text);
        button.setOnClickListener(listener);
    }

    public static Dialog getDialog() {
        return sDialog;
    }
}
