/*
 * Shows an HTML document fetched from the server. The TYPE intent extra chooses both the title
 * text and which document the protocol request asks for. The language code sent with the request
 * follows the app language setting. The response body is loaded into the WebView as HTML, and the
 * back button closes the screen.
 */
package com.zenrevio.airport.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.languagelib.MultiLanguageUtil;

/**
 * 通用WebViewActivity
 *
 */
public class CommonWebActivity extends MosActivity {
    private static final String TAG = "WebViewActivity";

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Defaults to -1 when the extra is missing. No case then matches, so the title keeps its
        // layout text, and -1 is still sent as the protocol type.
        int type = getIntent().getIntExtra("TYPE", -1);
        switch (type) {
            case 0:
                tvTitle.setText(getString(R.string.registration_agreement));
                break;
            case 1:
                tvTitle.setText(getString(R.string.common_problems));
                break;
            case 2:
                tvTitle.setText(getString(R.string.about_us));
                break;
            case 3:
                tvTitle.setText(getString(R.string.withdrawal_instructions));
                break;
            case 4:
                tvTitle.setText(getString(R.string.fly_bean_explain));
                break;
            case 5:
                tvTitle.setText(getString(R.string.level_explain));
                break;
            case 6:
                tvTitle.setText(getString(R.string.coupon_specification));
                break;
        }

        String language = "";
        // Only language type 1 selects en-GB. Every other value falls back to zh-CN.
        if (MultiLanguageUtil.getLanguageType() == 1) {
            language = "en-GB";
        } else {
            language = "zh-CN";
        }

        // The request is asynchronous, so the WebView stays empty until the response arrives.
        RequestPackage.HomePackage.protocol(mContext, type, language, new JsonCallBackWrapper(CommonWebActivity.this,false) {
            @Override
            public void onSuccess(String response) {
                // The response is treated as a complete UTF-8 HTML string. Because there is no
                // base URL, relative links or resource paths in it have nothing to resolve
                // against.
                webView.loadDataWithBaseURL(null, response, "text/html", "UTF-8", null);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    @OnClick({R.id.business_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.business_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }
}
