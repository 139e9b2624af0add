/*
 * Checkout screen for buying a purchasing item in a chosen quantity. It loads the member's default
 * address and the item detail, then the member's usable score, and keeps totalPrice in step with
 * the quantity view and the score switch. Child screens return an address, a coupon or an invoice
 * through onActivityResult. The buy button posts an order, and the response goes to a payment path
 * chosen by payChannel. Each payment outcome, whether from the PayUtils listener or from a String
 * event on EventBus, ends in StoreUtils.payJump with totalPrice and mOrderId, so both must be set
 * before payment finishes.
 */
package com.zenrevio.airport.activity.business;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.me.AddressManageActivity;
import com.zenrevio.airport.activity.me.UsageCardActivity;
import com.zenrevio.airport.bean.WXPayResultBean;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.AddressBean;
import com.zenrevio.airport.netBean.HomeNetBean.store.IncidentallyBean;
import com.zenrevio.airport.netBean.OrderPayBean;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.network.okgo.model.HttpParams;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.GlideUtil;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.StoreUtils;
import com.zenrevio.airport.utils.StringUtils;
import com.zenrevio.airport.utils.UIUtils;
import com.zenrevio.airport.utils.zhifub.PayUtils;
import com.zenrevio.airport.widget.AmountView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class BusinessBuyActivity extends MosActivity {


    /**
     * Purchasing id from the "id" extra, or -1 when the extra is absent. It is sent to the detail
     * request and to the coupon screen.
     */
    private int id;
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Starts the screen with a plain startActivity, so the caller gets no result back.
     */
    public static void start(Context context, int id) {
        Intent starter = new Intent(context, BusinessBuyActivity.class);
        starter.putExtra("id", id);
        context.startActivity(starter);
    }

    @BindView(R.id.ll_businessselfget)
    LinearLayout llBusinessselfget;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_store)
    LinearLayout llStore;
    @BindView(R.id.rb_businessselfget)
    CheckBox rbBusinessselfget;
    @BindView(R.id.iv_stores_logo)
    ImageView ivStoresLogo;
    @BindView(R.id.iv_stores_name)
    TextView ivStoresName;
    @BindView(R.id.iv_shop_chat)
    ImageView ivShopChat;
    @BindView(R.id.buy_tp)
    ImageView buyTp;
    @BindView(R.id.buy_detail)
    TextView buyDetail;
    @BindView(R.id.bug)
    TextView bug;
    @BindView(R.id.buy_jg)
    TextView buyJg;
    @BindView(R.id.amount_view)
    AmountView amountView;
    @BindView(R.id.tv_yf)
    TextView tvYf;
    @BindView(R.id.tv_sumPrice)
    TextView tvSumPrice;
    @BindView(R.id.buy_sfk)
    TextView buySfk;
    @BindView(R.id.buy_yh)
    TextView buyYh;
    /**
     * Chosen delivery address. It stays null until the default-address request or the address
     * screen fills it, and the buy button refuses to order while it is null.
     */
    private AddressBean addressbean;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_name_phone)
    LinearLayout llNamePhone;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    /**
     * Item detail from the server. The quantity and switch listeners read its price and shipping
     * fee.
     */
    private IncidentallyBean mPurchasingsBean;
    /**
     * Score the member can spend, filled by getScore. It is sent with the order only while the
     * switch is on.
     */
    private int useableScore;
    /**
     * Money the usable score takes off the total, filled by getScore and subtracted only while the
     * switch is on.
     */
    private double reduceMoney;
    /**
     * Amount to pay: price times quantity plus shipping, minus reduceMoney while the switch is on.
     * It is passed to payJump for each payment outcome.
     */
    double totalPrice;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.ll_invoice)
    LinearLayout llInvoice;
    @BindView(R.id.rb_pay0)
    RadioButton rbPay0;
    @BindView(R.id.rb_pay1)
    RadioButton rbPay1;
    @BindView(R.id.rb_pay2)
    RadioButton rbPay2;
    @BindView(R.id.rb_pay3)
    RadioButton rbPay3;
    @BindView(R.id.rg_pay)
    RadioGroup rgPay;
    @BindView(R.id.business_back)
    ImageView businessBack;
    @BindView(R.id.business_bsh_detail)
    TextView businessBshDetail;
    /**
     * Chosen payment path, set by the radio buttons and starting at 0. Only 0 and 1 are acted on
     * after ordering.
     */
    private int payChannel = 0;
    private int invoiceIdType;
    private int invoiceId;
    private PayUtils mPayUtils;
    /**
     * Server order id read from the order-creation response. It stays at its earlier value, 0 at
     * first, when parsing fails.
     */
    private int mOrderId;
    @BindView(R.id.tv_coupon_count)
    TextView tvCouponCount;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    /**
     * Quantity, starting at 1 to match amountView.setAmount(1).
     */
    private int mAmount = 1;
    /**
     * Coupon value and id from the coupon screen, or -1 for a missing extra. Only the value is
     * shown, in tvCouponCount.
     */
    private double mCouponAmount;
    private int mCouponid;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.sw_fb)
    Switch swFb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_buy);
        ButterKnife.bind(this);
        id = getIntent().getIntExtra("id", -1);
        llBusinessselfget.setVisibility(View.GONE);
        llStore.setVisibility(View.GONE);
        // Registered before any payment can start so that payFinish receives status strings. It is
        // undone in onDestroy.
        EventBus.getDefault().register(this);
        initData();
        // Asks for phone-state permission with code 5. The answer reaches requestContactSuccess or
        // requestContactFailed through onRequestPermissionsResult.
        MPermissions.requestPermissions((Activity) mContext, 5, Manifest.permission.READ_PHONE_STATE);
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }


    /**
     * Maps PayUtils outcomes to the status strings "0" for success, "-1" for failure and "-2" for
     * cancel. The constant 1 matches the one used in payFinish.
     */
    PayUtils.PayCompleteLinstener mPayCompleteLinstener = new PayUtils.PayCompleteLinstener() {
        @Override
        public void complete() {
            StoreUtils.payJump(mContext, "0", payChannel, totalPrice, 1, mOrderId);
        }

        @Override
        public void fail() {
            StoreUtils.payJump(mContext, "-1", payChannel, totalPrice, 1, mOrderId);
        }

        @Override
        public void cancel() {
            StoreUtils.payJump(mContext, "-2", payChannel, totalPrice, 1, mOrderId);
        }
    };

    /**
     * Runs on the main thread for any String posted to the default EventBus. It forwards that
     * string as the status with the same arguments as the PayUtils listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payFinish(String payStatus) {
        StoreUtils.payJump(mContext, payStatus, payChannel, totalPrice, 1, mOrderId);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions handles the result first so it can call the methods annotated for code 5.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @PermissionGrant(5)
    public void requestContactSuccess() {

    }

    @PermissionDenied(5)
    public void requestContactFailed() {
        showToast(getString(R.string.closes_permission));
    }

    private void initData() {
        // When the response parses to null, the address section stays as it was, and the user must
        // pick an address before buying.
        RequestPackage.Self.getdefaultaddress(mContext, ACache.memberId, new JsonCallBackWrapper(this, true) {

            @Override
            public void onSuccess(String response) {
                addressbean
                        = GsonUtils.fromJson(response, AddressBean.class);
                if (addressbean != null) {
                    llNamePhone.setVisibility(View.VISIBLE);
                    tvName.setText(addressbean.getTrueName());
                    tvPhone.setText(addressbean.getMobile());
                    tvLocation.setText(addressbean.getStreet());
                    tvLocation.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                }
            }
        });
        RequestPackage.Purchasings.getPurchasingDetail(mContext, id, ACache.memberId, new JsonCallBackWrapper(this, true) {

            @Override
            public void onSuccess(String response) {
                // An empty response stops here and leaves mPurchasingsBean unset.
                if (StringUtils.isEmpty(response)) return;
                mPurchasingsBean = GsonUtils.fromJson(response, IncidentallyBean.class);
                if (!TextUtils.isEmpty(mPurchasingsBean.getImgs())) {
                    // Imgs holds comma-separated image URLs, and only the first one is loaded.
                    GlideUtil.loadImage(buyTp, mPurchasingsBean.getImgs().split(",")[0]);

                }
                buyDetail.setText(mPurchasingsBean.getTitle());
                amountView.setAmount(1);
                buyJg.setText(String.format("¥%.2f", mPurchasingsBean.getPrice()));
                tvYf.setText(String.format("¥%.2f", mPurchasingsBean.getShippingFee()));
                tvSumPrice.setText(String.format("¥%.2f", mPurchasingsBean.getPrice()));
                // Example: price 12.50 and shipping 3.00 show ¥15.50 as the actual payment for
                // quantity 1.
                buySfk.setText(getString(R.string.actual_payment) + "： " + String.format("¥%.2f", (mPurchasingsBean.getPrice() + mPurchasingsBean.getShippingFee())));
                totalPrice = mPurchasingsBean.getPrice() + mPurchasingsBean.getShippingFee();
                // Caps the quantity view at the stock count.
                amountView.setGoods_storage(mPurchasingsBean.getStorage());
                // getScore runs only here, after totalPrice is set, because it sends totalPrice to
                // the server.
                if (mPurchasingsBean != null) getScore();
            }
        });
        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                mAmount = amount;
                // Turns off the score reduction, because reduceMoney was fetched for the
                // quantity-1 total. If the switch was on, this also fires the switch listener
                // before the lines below overwrite totalPrice.
                swFb.setChecked(false);
                tvSumPrice.setText(String.format("¥%.2f", mPurchasingsBean.getPrice() * mAmount));
                // Example: price 12.50, shipping 3.00 and quantity 3 show ¥37.50 as the item sum
                // and give totalPrice 40.5.
                totalPrice = mPurchasingsBean.getPrice() * mAmount + mPurchasingsBean.getShippingFee();
                buySfk.setText(getString(R.string.actual_payment) + "： " + String.format("¥%.2f", totalPrice));
            }
        });
        swFb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Continuing the example, reduceMoney 2.0 turns 40.5 into 38.5, and turning
                    // the switch off restores 40.5.
                    totalPrice = mPurchasingsBean.getPrice() * mAmount + mPurchasingsBean.getShippingFee() - reduceMoney;
                } else {
                    totalPrice = mPurchasingsBean.getPrice() * mAmount + mPurchasingsBean.getShippingFee();
                }
                buySfk.setText(getString(R.string.actual_payment) + "： " + String.format("¥%.2f", totalPrice));
            }
        });
    }

    private void getScore() {
        // Sends the current total as a string, with an empty string as the next argument.
        RequestPackage.Purchasings.appgetmembercanusescore(mContext, ACache.memberId, totalPrice + "", "", new JsonCallBackWrapper(this, true) {

            @Override
            public void onSuccess(String response) {
                if (StringUtils.isEmpty(response)) return;
                Log.d(TAG, "onSuccess: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getInt throws on a missing key, so the later fields keep their earlier
                    // values (0 at first).
                    int totalScore = jsonObject.getInt("totalScore");
                    useableScore = jsonObject.getInt("useableScore");
                    reduceMoney = jsonObject.getDouble("reduceMoney");
                    // Fills the flyBean text with totalScore first and then useableScore.
                    // totalScore is only shown, never stored.
                    String score = String.format(getResources().getString(R.string.flyBean), totalScore, useableScore);
                    tvScore.setText(score);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches are tested in this order. Result code 666 brings an address, result code 6
        // brings a coupon, and result code 9 brings an invoice.
        if (resultCode == 666 && data != null) {
            addressbean =
                    (AddressBean)
                            data.getSerializableExtra("ADDRESSBEAN");
            if (addressbean != null) {
                llNamePhone.setVisibility(View.VISIBLE);
                tvName.setText(addressbean.getTrueName());
                tvPhone.setText(addressbean.getMobile());
                tvLocation.setText(addressbean.getStreet());
                tvLocation.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            }
        } else if (resultCode == 6 && data != null) {
            // The text appends the raw double, so an amount of 5 shows as -¥5.0.
            mCouponAmount = data.getDoubleExtra("AMOUNT", -1);
            mCouponid = data.getIntExtra("COUPONID", -1);
            tvCouponCount.setText("-¥" + mCouponAmount);
        } else if (resultCode == 9 && data != null) {
            if (data != null) {
                // An id of 0 means no invoice, and at buy time invoiceId is sent only when it is
                // not 0.
                invoiceId = data.getIntExtra("id", 0);
                invoiceIdType = data.getIntExtra("type", -1);
                // Type 0 and type 1 pick the two invoice labels. Anything else, including the -1
                // default, shows no invoice.
                if (invoiceIdType == 0) {
                    tvInvoice.setText(R.string.vat_invoice);
                } else if (invoiceIdType == 1) {
                    tvInvoice.setText(R.string.professional_vat_invoices);
                } else {
                    tvInvoice.setText(R.string.no_invoice);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.bug, R.id.business_back, R.id.ll_coupon, R.id.ll_invoice, R.id.ll_location, R.id.rb_pay0, R.id.rb_pay1, R.id.rb_pay2, R.id.rb_pay3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bug:
                if (addressbean == null) {
                    UIUtils.showMessage(mContext, getString(R.string.please_select_a_harvest_address));
                    return;
                }
                HttpParams params = new HttpParams();
                // rq carries the server route inside the parameters.
                params.put("rq", "/app/addPurchasingOrder");
                params.put("memberId", ACache.memberId);
                params.put("purchasingId", mPurchasingsBean.getId());
                params.put("num", mAmount);
                params.put("addressId", addressbean.getId());
                if (swFb.isChecked()) params.put("score", useableScore);
                if (invoiceId != 0) {
                    params.put("invoiceId", invoiceId);
                }
                params.put("payChannel", payChannel);
                // Captures the channel at click time, so a radio change while the request is in
                // flight does not switch the payment path.
                final int orderChannel = payChannel;

                RequestPackage.Purchasings.addpurchasingorder(mContext, params, new JsonCallBackWrapper(this, true) {
                    @Override
                    public void onSuccess(String response) {
                        if (StringUtils.isEmpty(response)) return;
                        Log.d(TAG, "onSuccess: " + response);
                        // Only channels 0 and 1 start a payment. Any other channel stops once the
                        // order response arrives.
                        switch (orderChannel) {
                            case 0:
                                // PayUtils is created once and reused, so the completion listener
                                // is attached a single time.
                                if (mPayUtils == null) {
                                    mPayUtils = new PayUtils(mContext);
                                    mPayUtils.setPayCompleteListener(
                                            mPayCompleteLinstener);
                                }
                                // 支付宝支付
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    // The response carries signInfo and an "order" field that is
                                    // itself a JSON string holding the order id.
                                    String signInfo = jsonObject.getString("signInfo");
                                    String order = jsonObject.getString("order");
                                    JSONObject orderObject = new JSONObject(order);
                                    mOrderId = orderObject.getInt("id");
                                    // mOrderId is set before signPay so that the listener's
                                    // payJump call gets this order.
                                    mPayUtils.signPay(signInfo);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                break;
                            case 1:
                                // 微信支付
                                OrderPayBean orderPayBean = GsonUtils.fromJson(response, OrderPayBean.class);
                                OrderPayBean.SignInfoBean signInfo = orderPayBean.getSignInfo();
                                try {
                                    JSONObject object1 = new JSONObject(response);
                                    String order = object1.getString("order");
                                    JSONObject orderObject = new JSONObject(order);
                                    mOrderId = orderObject.getInt("id");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Copies each signing field into the bean passed to getWXPay.
                                WXPayResultBean wxPayResultBean = new WXPayResultBean();
                                wxPayResultBean.setAppid(signInfo.getAppid());
                                wxPayResultBean.setNoncestr(signInfo.getNoncestr());
                                wxPayResultBean.setPackageX(signInfo.getPackageX());
                                wxPayResultBean.setPartnerid(signInfo.getPartnerid());
                                wxPayResultBean.setPrepayid(signInfo.getPrepayid());
                                wxPayResultBean.setTimestamp(signInfo.getTimestamp());
                                wxPayResultBean.setSign(signInfo.getSign());
                                getWXPay(wxPayResultBean);
                                break;

                            default:
                                break;
                        }
                    }
                });
                break;
            case R.id.business_back:
                finish();
                break;
            case R.id.ll_coupon:
                // The coupon screen receives the purchasing id and the current quantity, and its
                // result comes back with result code 6.
                UsageCardActivity.startForResult(this,id, mAmount);
                break;
            case R.id.ll_invoice:
                // The invoice screen's result comes back with result code 9.
                InvoiceListActivity.startForResult(this);
                break;
            case R.id.ll_location:
                // The address screen's result comes back with result code 666.
                AddressManageActivity.start(this, true);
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
        }
    }

    private void getWXPay(WXPayResultBean wxPayResultBean) {
        // The API is created and registered with the same app id that the request carries.
        IWXAPI mIWXApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        mIWXApi.registerApp("YOUR_WECHAT_APP_ID");
        // Stops with a message when WeChat is not installed or its supported API level is below
        // the payment minimum.
        if (!mIWXApi.isWXAppInstalled() || !(mIWXApi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT)) {
            UIUtils.showMessage(mContext, getString(R.string.please_install_wx));
            return;
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                PayReq req = new PayReq();
                req.appId = "YOUR_WECHAT_APP_ID"; //微信官方appID
                req.partnerId = wxPayResultBean.getPartnerid(); //微信分配的商家id
                req.prepayId = wxPayResultBean.getPrepayid();//后台返回的
                req.packageValue = wxPayResultBean.getPackageX();
                req.nonceStr = wxPayResultBean.getNoncestr();//后台返回的
                // The timestamp is appended to an empty string because PayReq holds it as a
                // String.
                req.timeStamp = wxPayResultBean.getTimestamp() + "";//时间戳
                req.sign = wxPayResultBean.getSign();// 后台返回的
                mIWXApi.sendReq(req);
            }
        };
        // sendReq runs on a new thread, and its outcome is not read here.
        new Thread(runnable).start();
    }
}
