/*
 * Payment-method chooser that shows itself as soon as it is constructed. The alipay option reports
 * channel 0 and the wxpay option 1 through PayListener.onPay, after the dialog is dismissed. The
 * cancel button, the back key and an outside touch all cancel, which reports onCancel.
 */
package com.zenrevio.airport.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.zenrevio.airport.R;

/**
 * 选择支付方式（0 支付宝，1 微信），创建即显示。
 */
public class PayDialog extends Dialog implements View.OnClickListener {
    private PayListener mPayListener;

    public PayDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_pay);
        findViewById(R.id.tv_alipay).setOnClickListener(this);
        findViewById(R.id.tv_wxpay).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        setOnCancelListener(dialog -> {
            if (mPayListener != null) mPayListener.onCancel();
        });
        // The listener is read only at click time, so setting it right after construction is still
        // in time for any user action.
        show();
    }

    public void setPayListener(PayListener payListener) {
        mPayListener = payListener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            // cancel, not dismiss, so the cancel listener fires and onCancel is reported the same
            // way as for the back key.
            cancel();
            return;
        }
        dismiss();
        // Any id other than tv_alipay maps to 1, and only tv_wxpay reaches this line besides
        // tv_alipay.
        if (mPayListener != null) mPayListener.onPay(v.getId() == R.id.tv_alipay ? 0 : 1);
    }

    public interface PayListener {
        void onPay(int payChannel);

        void onCancel();
    }
}
