/*
 * Wraps an AlertDialog.Builder with cancellation turned off, so the update prompt closes only
 * through its buttons. Titles and the positive text are string resource ids, and the negative
 * button always uses R.string.cancel.
 */
package com.zenrevio.airport.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.zenrevio.airport.R;

/**
 * 新版本提示框：更新或取消，不能点外部或返回键关闭
 */
public class UpdateDialog {

    public static class Builder {
        private final AlertDialog.Builder mBuilder;

        public Builder(Context context) {
            // setCancelable(false) stops the back key and outside touches from dismissing the
            // dialog.
            mBuilder = new AlertDialog.Builder(context).setCancelable(false);
        }

        public Builder setTitle(int title) {
            mBuilder.setTitle(title);
            return this;
        }

        public Builder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
            mBuilder.setPositiveButton(text, listener);
            return this;
        }

        public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
            // The caller picks only the listener; the label is fixed.
            mBuilder.setNegativeButton(R.string.cancel, listener);
            return this;
        }

        /**
         * Builds without showing; the caller must call show on the result.
         */
        public Dialog create() {
            return mBuilder.create();
        }
    }
}
