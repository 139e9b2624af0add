// Stand-in for the Alipay SDK's PayTask: no payment can be made here, so a payment answers resultStatus "6001" (cancelled by the user).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String sNextResult;

    public PayTask(Activity activity) {
    }

    /** Only for tests: the next payV2 answers with this resultStatus (e.g. "9000", paid) instead of "6001". */
    public static synchronized void setNextResult(String status) {
        sNextResult = status;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status;
        synchronized (PayTask.class) {
            status = sNextResult != null ? sNextResult : "6001";
            sNextResult = null;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
