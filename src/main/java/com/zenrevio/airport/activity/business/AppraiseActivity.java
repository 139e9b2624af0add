/*
 * Collects a text review, a star rating and an anonymity choice for an order, and posts them to
 * one of two comment requests chosen by type. After the server reports success it shows a toast
 * and finishes. start packs orderId, goodsId and type into the intent. onCreate reads them back
 * with defaults of -1, -1 and 1, so a missing type falls to the store-order branch.
 */
package com.zenrevio.airport.activity.business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.ACache;

/**
 * 订单评价：type 2 评价订单中的商品，1 评价店铺订单。评分为 0-10。
 */
public class AppraiseActivity extends MosActivity {
    private int orderId;
    private int goodsId;
    private int type;

    public static void start(Context context, int orderId, int goodsId, int type) {
        context.startActivity(new Intent(context, AppraiseActivity.class).putExtra("orderId", orderId)
                .putExtra("goodsId", goodsId).putExtra("type", type));
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appraise);
        orderId = getIntent().getIntExtra("orderId", -1);
        goodsId = getIntent().getIntExtra("goodsId", -1);
        type = getIntent().getIntExtra("type", 1);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_send).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only iv_back and tv_send have this listener, so any other id reaching this point is the
        // send button.
        if (v.getId() == R.id.iv_back) {
            finish();
            return;
        }
        String content = ((EditText) findViewById(R.id.et_content)).getText().toString();
        // An empty review stops here with a toast, before the rating or checkbox is read.
        if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.content_cannot_be_empty));
            return;
        }
        // Doubling the star value and truncating gives the 0-10 score. For example, 3.5 stars
        // gives 7, and 4.25 stars gives 8 because the cast drops the remaining .5.
        int score = (int) (((RatingBar) findViewById(R.id.rb_score)).getRating() * 2);
        // The request carries anonymity as 1 or 0 rather than as a boolean.
        int anonymous = ((CheckBox) findViewById(R.id.cb_anonymous)).isChecked() ? 1 : 0;
        // Only onSuccess is overridden, and finish is called only from there.
        JsonCallBackWrapper callback = new JsonCallBackWrapper(this, true) {
            @Override
            public void onSuccess(String result) {
                showToast(getString(R.string.comment_success));
                finish();
            }
        };
        // Type 2 sends goodsId with the goods comment request. Any other value uses the
        // store-order request, which takes no goodsId.
        if (type == 2) {
            RequestPackage.Purchasings.mergestoregoodscomment(mContext, ACache.memberId, orderId, goodsId, score, content, "", anonymous, callback);
        } else {
            RequestPackage.HomePackage.mergeStoreOrderComment(mContext, ACache.memberId, orderId, score, content, "", anonymous, callback);
        }
    }
}
