/*
 * Lets a member pay an amount they type in at a store that arrives in the intent under "STORE".
 * The payable total is the amount minus the store's first discount, minus a coupon whose threshold
 * is met, and minus a score reduction when the switch is on. resetData, the switch listener and
 * the score-request callback each recompute the shared fields price, mZkAmount, mCouponAmount,
 * reduceMoney and mSumPrice. pay() creates the order on the server, then hands off to PayUtils for
 * channel 0 or to the WeChat SDK for channel 1. Results from the PayUtils listener and from String
 * events posted to EventBus both go to StoreUtils.payJump.
 */
package com.zenrevio.airport.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.me.UsageCardActivity;
import com.zenrevio.airport.bean.PageNavigation;
import com.zenrevio.airport.bean.StoreDiscountsBean;
import com.zenrevio.airport.bean.WXPayResultBean;
import com.zenrevio.airport.netBean.HomeNetBean.store.Store;
import com.zenrevio.airport.netBean.OrderPayBean;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.network.okgo.model.HttpParams;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.StoreUtils;
import com.zenrevio.airport.utils.StringUtils;
import com.zenrevio.airport.utils.UIUtils;
import com.zenrevio.airport.utils.zhifub.PayUtils;
import com.zenrevio.airport.widget.TitleBar;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class InsidePaymentActivity extends MosActivity {

    @BindView(R.id.titlebar_airport_free)
    TitleBar titlebarAirportFree;
    @BindView(R.id.et_amount)
    EditText etAmount;//消费金额
    @BindView(R.id.tv_yh_amount)
    TextView tvYhAmount;//优惠金额
    @BindView(R.id.tv_zk_amount)
    TextView tvZkAmount;//折扣
    @BindView(R.id.tv_score)
    TextView tvScore;//飞豆
    @BindView(R.id.tv_location)
    TextView tvLocation;//商铺地址
    @BindView(R.id.tv_sum_price)
    TextView tvSumPrice;//应付金额
    @BindView(R.id.rb_pay0)
    RadioButton rbPay0;//0支付宝
    @BindView(R.id.rb_pay1)
    RadioButton rbPay1;//1微信
    @BindView(R.id.rb_pay2)
    RadioButton rbPay2;
    @BindView(R.id.rb_pay3)
    RadioButton rbPay3;
    @BindView(R.id.rg_pay)
    RadioGroup rgPay;//支付方式
    @BindView(R.id.sw_fb)
    Switch swFb;//是否使用飞豆
    /**
     * Created lazily on the first channel-0 order and then reused, so its completion listener is
     * registered only once.
     */
    private PayUtils mPayUtils;

    private Store mStore;
    private StoreDiscountsBean mDiscountsBean;
    /**
     * Set only by the radio-button clicks. It is sent with the order and passed to payJump, and
     * only 0 and 1 have a payment step in pay().
     */
    int payChannel = 0;

    /**
     * Besides being displayed, this is the total that a chosen coupon's threshold is checked
     * against, and the amount reported to payJump.
     */
    BigDecimal mSumPrice = BigDecimal.ZERO;//应付金额
    /**
     * Stays ZERO until valid text is typed, and keeps its last parsed value when the field is
     * cleared.
     */
    BigDecimal price = BigDecimal.ZERO;
    BigDecimal mZkAmount = BigDecimal.ZERO;//折扣金额
    BigDecimal mCouponAmount = BigDecimal.ZERO;//优惠券减多少
    boolean mZkAvailable;//是否符合折扣要求
    boolean mCouponAvailable;//是否符合优惠券要求
    int mCouponId = -1;//优惠券id，-1没有
    /**
     * The server's reduction for the amount most recently sent to appgetmembercanusescore.
     */
    BigDecimal reduceMoney = BigDecimal.ZERO;//飞豆抵扣
    /**
     * Stays ZERO until a coupon is chosen. With it and mCouponAmount both zero, resetData marks
     * the coupon as met and subtracts nothing.
     */
    BigDecimal mLimitAmount = BigDecimal.ZERO;//优惠券限额
    /**
     * Turned false while the score switch is on, and the coupon picker refuses to open while it is
     * false.
     */
    private boolean canCoupon = true;//不可同时使用飞豆和优惠券
    /**
     * Sent as "score" with the order when the switch is on.
     */
    private int useableScore;

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insidepayment);
        ButterKnife.bind(this);
        // The Store extra is required, because it is dereferenced right away for the title,
        // location and every request.
        mStore = (Store) getIntent().getSerializableExtra("STORE");
        // Paired with the unregister in onDestroy, so payFinish only receives events while this
        // screen exists.
        EventBus.getDefault().register(this);
        titlebarAirportFree.setTitle(mStore.getName());
        // Shows the street, falls back to the province when the street is empty, and shows "" when
        // both are empty.
        String s = TextUtils.isEmpty(mStore.getStreet()) ? mStore.getProvince() : mStore.getStreet();
        s = TextUtils.isEmpty(s) ? "" : s;
        tvLocation.setText(s + " " + mStore.getAirportTerminal());
        //折扣信息
        RequestPackage.HomePackage.getstorediscounts(mContext, mStore.getId(), 1, new JsonCallBackWrapper(InsidePaymentActivity.this, false) {

            @Override
            public void onSuccess(String returnJson) {
                // Only the first entry is used. An amount already typed is not recalculated until
                // the next edit calls resetData.
                PageNavigation page = GsonUtils.fromJson(returnJson, new TypeToken<PageNavigation<StoreDiscountsBean>>() {
                }.getType());
                if (page != null && page.getList() != null && page.getList().size() > 0) {
                    mDiscountsBean = (StoreDiscountsBean) page.getList().get(0);
                    mZkAvailable = true;
                }
            }
        });
        swFb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A score reduction needs an amount first. Unchecking here fires this listener
                // again, and that call stops at the same check.
                if (price.equals(BigDecimal.ZERO)) {
                    UIUtils.showMessage(mContext, getString(R.string.please_enter_payment_amount));
                    swFb.setChecked(false);
                    return;
                }
                if (isChecked) {
                    canCoupon = false;
                    if (mCouponAvailable) {
                        // Example: price 50, discount 10, coupon 5 and reduceMoney 3 give a
                        // payable total of 32.
                        mSumPrice = price.subtract(mZkAmount).subtract(mCouponAmount).subtract(reduceMoney);
                    } else {
                        mSumPrice = price.subtract(mZkAmount).subtract(reduceMoney);
                    }
                } else {
                    canCoupon = true;
                    if (mCouponAvailable) {
                        mSumPrice = price.subtract(mZkAmount).subtract(mCouponAmount);
                    } else {
                        mSumPrice = price.subtract(mZkAmount);
                    }
                }
                // The display truncates to two decimals with ROUND_DOWN, and mSumPrice itself is
                // left unrounded.
                tvSumPrice.setText("¥" + mSumPrice.setScale(2, BigDecimal.ROUND_DOWN));
            }
        });
        // Fills the score label with an amount of "0" before anything is typed.
        appgetmembercanusescore("0");
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field or a lone "." cannot be parsed by BigDecimal, so only the labels
                // reset to ¥0 and price keeps its old value.
                if (!TextUtils.isEmpty(s.toString()) && !".".equals(s.toString())) {
                    price = new BigDecimal(s.toString());
                    resetData();
                } else {
                    tvZkAmount.setText("¥0");
                    tvSumPrice.setText("¥0");
                }
            }
        });
    }

    /**
     * Any String posted to EventBus arrives here on the main thread and is forwarded as the result
     * code together with the truncated total.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payFinish(String msg) {
        StoreUtils.payJump(mContext, msg, payChannel, mSumPrice.setScale(2, BigDecimal.ROUND_DOWN).doubleValue());
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Asks the server how much score is usable for the given amount. The reply updates the label
     * and reduceMoney, and recomputes the total when the switch is on.
     */
    private void appgetmembercanusescore(String amount) {
        RequestPackage.Purchasings.appgetmembercanusescore(mContext, ACache.memberId, amount, "", new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String returnJson) {
                if (StringUtils.isEmpty(returnJson)) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(returnJson);
                    int total = jsonObject.getInt("totalScore");
                    useableScore = jsonObject.getInt("useableScore");
                    reduceMoney = new BigDecimal(jsonObject.getString("reduceMoney"));
                    String fb = String.format(getResources().getString(R.string.flyBean), total, useableScore);
                    tvScore.setText(fb);
                    // The reply arrives after resetData has already set mSumPrice, so this
                    // overwrite is the one that leaves reduceMoney in the total.
                    if (swFb.isChecked()) {
                        if (mCouponAvailable) {
                            mSumPrice = price.subtract(mZkAmount).subtract(mCouponAmount).subtract(reduceMoney);
                        } else {
                            mSumPrice = price.subtract(mZkAmount).subtract(reduceMoney);
                        }
                        tvSumPrice.setText("¥" + mSumPrice.setScale(2, BigDecimal.ROUND_DOWN));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Example: ratio 80 and price 50 give (100 - 80) / 100 × 50 = 10.00 discount. With a limit of
     * 30 against 40 remaining, a coupon of 5 is met and the total is 35.
     */
    private void resetData() {
        if (mZkAvailable) {
            // Dividing by 100 always terminates, so the divide without a scale cannot throw here.
            mZkAmount = new BigDecimal(100 - mDiscountsBean.getRatio() + "").divide(new BigDecimal("100")).multiply(price).setScale(2, BigDecimal.ROUND_DOWN);
        }
        // The coupon counts only when the amount left after the discount reaches its limit.
        // Otherwise it is shown as ¥0.0 and skipped.
        if (mLimitAmount.compareTo(price.subtract(mZkAmount)) > 0) {
            tvYhAmount.setText("¥0.0");
            mCouponAvailable = false;
        } else {
            tvYhAmount.setText("满" + mLimitAmount + "减" + mCouponAmount);
            mCouponAvailable = true;
        }
        BigDecimal price1;
        if (mCouponAvailable) {
            price1 = price.subtract(mZkAmount).subtract(mCouponAmount);
        } else {
            price1 = price.subtract(mZkAmount);
        }
        tvZkAmount.setText("¥" + mZkAmount.setScale(2, BigDecimal.ROUND_DOWN));
        // The after-discount, after-coupon amount is what the server rates for score. Its reply
        // later subtracts reduceMoney when the switch is on.
        appgetmembercanusescore(price1 + "");
        mSumPrice = price1;
        tvSumPrice.setText("¥" + mSumPrice.setScale(2, BigDecimal.ROUND_DOWN));
    }

    /**
     * Sends the raw typed amount plus the ids of the applied discount, coupon and score. The
     * client-side total is not sent.
     */
    private void pay() {
        if (TextUtils.isEmpty(etAmount.getText().toString())) {
            UIUtils.showMessage(mContext, getString(R.string.please_enter_payment_amount));
            return;
        }
        HttpParams params = new HttpParams();
        params.put("rq", "/app/addStoreOrder");
        params.put("storeId", mStore.getId());
        params.put("memberId", ACache.memberId);
        params.put("amount", etAmount.getText().toString());
        params.put("payChannel", payChannel);
        // Captured so the callback uses the channel chosen when the order was sent, even if the
        // radio selection changes meanwhile.
        final int orderChannel = payChannel;
        if (swFb.isChecked()) {
            params.put("score", useableScore);
        }
        // A coupon whose threshold is no longer met after an amount edit is left out of the order.
        if (mCouponId != -1 && mCouponAvailable) {
            params.put("couponId", mCouponId);
        }
        if (mDiscountsBean != null) {
            params.put("discountId", mDiscountsBean.getId());
        }
        RequestPackage.HomePackage.addstoreorder(mContext, params, new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String returnJson) {
                if (StringUtils.isEmpty(returnJson)) {
                    return;
                }
                // Channel 0 reads a "signInfo" string and channel 1 parses a WeChat sign bean.
                // Other channels reach no case, so no payment step follows.
                switch (orderChannel) {
                    case 0:
                        if (mPayUtils == null) {
                            mPayUtils = new PayUtils(mContext);
                            mPayUtils.setPayCompleteListener(new PayUtils.PayCompleteLinstener() {

                                @Override
                                public void complete() {
                                    //支付成功
                                    StoreUtils.payJump(mContext, "0", payChannel, mSumPrice.setScale(2, BigDecimal.ROUND_DOWN).doubleValue());
                                }

                                @Override
                                public void fail() {
                                    //支付失败
                                    StoreUtils.payJump(mContext, "-1", payChannel, mSumPrice.setScale(2, BigDecimal.ROUND_DOWN).doubleValue());
                                }

                                @Override
                                public void cancel() {
                                    //支付取消
                                    StoreUtils.payJump(mContext, "-2", payChannel, mSumPrice.setScale(2, BigDecimal.ROUND_DOWN).doubleValue());
                                }
                            });
                        }
                        // If "signInfo" is missing, the JSONException is printed and signPay
                        // receives null.
                        String signInfo = null;
                        try {
                            JSONObject jsonObject = new JSONObject(returnJson);
                            signInfo = jsonObject.getString("signInfo");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mPayUtils.signPay(signInfo);
                        break;
                    case 1:
                        OrderPayBean bean = GsonUtils.fromJson(returnJson, OrderPayBean.class);
                        if (bean == null) {
                            showToast("参数错误");
                            return;
                        }
                        // Copies the server's WeChat signing fields into the bean that getWXPay
                        // turns into a PayReq.
                        OrderPayBean.SignInfoBean wxSignInfo = bean.getSignInfo();
                        WXPayResultBean wxPayResultBean = new WXPayResultBean();
                        wxPayResultBean.setAppid("YOUR_WECHAT_APP_ID");
                        wxPayResultBean.setNoncestr(wxSignInfo.getNoncestr());
                        wxPayResultBean.setPackageX(wxSignInfo.getPackageX());
                        wxPayResultBean.setPartnerid(wxSignInfo.getPartnerid());
                        wxPayResultBean.setPrepayid(wxSignInfo.getPrepayid());
                        wxPayResultBean.setTimestamp(wxSignInfo.getTimestamp());
                        wxPayResultBean.setSign(wxSignInfo.getSign());
                        getWXPay(wxPayResultBean);
                        break;
                }
            }
        });
    }

    /**
     * Registers the app id, then requires WeChat to be installed and to support the pay API.
     * Otherwise it shows the install message.
     */
    private void getWXPay(WXPayResultBean wxPayResultBean) {
        IWXAPI mIWXApi = WXAPIFactory.createWXAPI(this, null);
        mIWXApi.registerApp(wxPayResultBean.getAppid());
        if (mIWXApi.isWXAppInstalled() && (mIWXApi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT)) {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayReq payReq = new PayReq();
                    payReq.appId = wxPayResultBean.getAppid();
                    payReq.partnerId = wxPayResultBean.getPartnerid();
                    payReq.prepayId = wxPayResultBean.getPrepayid();
                    payReq.packageValue = wxPayResultBean.getPackageX();
                    payReq.nonceStr = wxPayResultBean.getNoncestr();
                    // PayReq.timeStamp is a String, so the numeric timestamp is concatenated with
                    // "".
                    payReq.timeStamp = wxPayResultBean.getTimestamp() + "";
                    payReq.sign = wxPayResultBean.getSign();
                    mIWXApi.sendReq(payReq);

                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            UIUtils.showMessage(mContext, getString(R.string.please_install_wx));
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Radio buttons only record the channel and tv_pay starts the order. The coupon row opens
     * UsageCardActivity with the current total, but only when an amount is typed and the score
     * switch is off.
     */
    @OnClick({R.id.rb_pay0, R.id.rb_pay1, R.id.rb_pay2, R.id.rb_pay3, R.id.ll_coupon, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                pay();
                break;
            case R.id.rb_pay0:
                payChannel = 0;
                break;
            case R.id.rb_pay1:
                payChannel = 1;
                break;
            case R.id.rb_pay2:
                payChannel = 2;
                break;
            case R.id.rb_pay3:
                payChannel = 3;
                break;
            case R.id.ll_coupon:
                if (TextUtils.isEmpty(etAmount.getText().toString())) {
                    UIUtils.showMessage(mContext, getString(R.string.please_enter_payment_amount));
                    return;
                }
                if (!canCoupon) {
                    UIUtils.showMessage(mContext, getString(R.string.bean_or_coupon));
                    return;
                }
                UsageCardActivity.startForResult(this, mStore.getId(), mSumPrice.doubleValue());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 6: a coupon was selected
        if (resultCode == 6 && data != null) {
            // Going through the double's string form keeps 30.0 as 30.0 instead of its binary
            // expansion. A missing extra becomes -1.
            mLimitAmount = new BigDecimal(data.getDoubleExtra("LIMITAMOUNT", -1) + "");
            // The check uses the current total, which may already include the discount and score
            // reduction.
            if (mLimitAmount.compareTo(mSumPrice) > 0) {
                showToast("该优惠券不可用");
            } else {
                mCouponAmount = new BigDecimal(data.getDoubleExtra("AMOUNT", -1) + "");
                mCouponId = data.getIntExtra("COUPONID", -1);
                resetData();
                // Disabling the switch after a coupon is taken, together with canCoupon, keeps the
                // score and the coupon from being combined.
                swFb.setEnabled(false);
            }
        }
    }
}
