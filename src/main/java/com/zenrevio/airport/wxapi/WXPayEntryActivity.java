/*
 * Receives the payment SDK's callback intent and lets IWXAPI dispatch it to onResp. onResp posts
 * the result code as a String on the default EventBus and closes the activity.
 */
package com.zenrevio.airport.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果回调：errCode 0 成功，-1 失败，-2 取消，以字符串发给各结算页的 payFinish(String)。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID").handleIntent(getIntent(), this)) {
            // The activity closes with no event when handleIntent reports that it did not handle
            // the intent.
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // The code is sent as text, such as "-2", so subscribers must match strings, not ints.
        EventBus.getDefault().post(String.valueOf(resp.errCode));
        finish();
    }
}
