/*
 * Pays an order through the Alipay SDK on a background thread and reports the outcome to a
 * listener on the main thread. The constructor's context must be an Activity, or the cast throws
 * ClassCastException.
 */
package com.zenrevio.airport.utils.zhifub;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付：payV2 在子线程执行，结果回到主线程交给 PayCompleteLinstener。
 */
public class PayUtils {
    private Activity mActivity;
    private PayCompleteLinstener mListener;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public PayUtils(Context context) {
        mActivity = (Activity) context;
    }

    public void setPayCompleteListener(PayCompleteLinstener listener) {
        mListener = listener;
    }

    public void signPay(final String orderInfo) {
        new Thread(() -> {
            // payV2 blocks until the payment finishes, so it runs off the main thread.
            Map<String, String> result = new PayTask(mActivity).payV2(orderInfo, true);
            String status = result == null ? null : result.get("resultStatus");
            mHandler.post(() -> {
                // The listener is read when the result arrives, so a listener set after signPay is
                // still used.
                if (mListener == null) return;
                // resultStatus 9000 calls complete, 6001 calls cancel, and any other value,
                // including a missing result, calls fail.
                if ("9000".equals(status)) {
                    mListener.complete();
                } else if ("6001".equals(status)) {
                    mListener.cancel();
                } else {
                    mListener.fail();
                }
            });
        }).start();
    }

    public interface PayCompleteLinstener {
        void complete();

        void fail();

        void cancel();
    }
}
