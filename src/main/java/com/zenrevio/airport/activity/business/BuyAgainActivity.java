/*
 * Lets a user place a new order for the goods of an earlier store order. It loads that order's
 * details by id, shows the first goods line with its price and postage, and then asks the server
 * how much score the member can use and what it is worth in cash. The default address loads at the
 * same time. The address, invoice and coupon pickers report back through onActivityResult, and
 * each change to the coupon or the score switch recomputes the payable total as mPrice minus
 * coupon minus score deduction. Pressing buy posts a new goods order and passes the returned sign
 * info to PayUtils or the WeChat SDK. Payment outcomes arrive through the PayUtils listener or as
 * a String on EventBus, and both end in StoreUtils.payJump.
 */
package com.zenrevio.airport.activity.business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.zenrevio.airport.bean.OrderDetailsBean;
import com.zenrevio.airport.bean.StoreDiscountsBean;
import com.zenrevio.airport.bean.WXPayResultBean;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.AddressBean;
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
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功    能： 购买订单
 */

public class BuyAgainActivity extends MosActivity {
    /**
     * Not read anywhere in this class.
     */
    private static final int SDK_PAY_FLAG = 1;

    @BindView(R.id.business_back)
    ImageView businessBack;
    @BindView(R.id.buy_tp)
    ImageView buyTp;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.buy_type)
    TextView buyType;
    @BindView(R.id.buy_detail)
    TextView buyDetail;
    @BindView(R.id.buy_yh)
    TextView buyYh;
    @BindView(R.id.tv_discounts)
    TextView tvDiscounts;
    @BindView(R.id.buy_jg)
    TextView buyJg;
    @BindView(R.id.tv_sumPrice)
    TextView tvSumPrice;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.tv_coupon_count)
    TextView tvCouponCount;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.sw_fb)
    Switch swFb;
    @BindView(R.id.tv_yf)
    TextView tvYf;
    @BindView(R.id.bug)
    TextView bug;
    @BindView(R.id.rb_pay1)
    RadioButton rbPay1;
    @BindView(R.id.rb_pay2)
    RadioButton rbPay2;
    @BindView(R.id.rb_pay3)
    RadioButton rbPay3;
    @BindView(R.id.rb_pay0)
    RadioButton rbPay0;
    @BindView(R.id.business_bsh_detail)
    TextView businessBshDetail;
    @BindView(R.id.buy_sfk)
    TextView buySfk;
    private PayUtils mPayUtils;





    /**
     * Invoice type returned by the invoice picker: 0 and 1 choose one of the two VAT labels, and
     * any other value (including this initial -1) shows the no-invoice label.
     */
    private int invoiceIdType=-1;
    /**
     * Chosen payment channel, set by the radio button clicks. When the order reply arrives, 0 goes
     * through PayUtils.signPay, 1 goes through the WeChat SDK, and 2 and 3 start no payment here.
     */
    private int payChannel = 0;
    @BindView(R.id.rg_pay)
    RadioGroup rgPay;

    @BindView(R.id.iv_stores_logo)
    ImageView ivStoresLogo;
    @BindView(R.id.iv_stores_name)
    TextView ivStoresName;
    @BindView(R.id.iv_shop_chat)
    ImageView ivShopChat;
    @BindView(R.id.rb_businessselfget)
    CheckBox rbBusinessselfget;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.ll_name_phone)
    LinearLayout llNamePhone;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Id of the order being bought again; it is -1 when the starting intent carried no "id" extra.
     */
    private int id;
    /**
     * Goods subtotal plus postage, before the coupon and score deductions; the coupon limit check
     * compares against this value.
     */
    private double mPrice;
    private int useableScore;
    /**
     * Cash value of the usable score from the last score reply; it is subtracted only while the
     * swFb switch is on.
     */
    private double reduceMoney;
    private AddressBean addressbean;
    /**
     * Invoice id from the picker; 0 means none and is then left out of the order request.
     */
    private int invoiceId;
    private StoreDiscountsBean mStoreDiscountsBean;
    /**
     * Id of the accepted coupon; 0 means none. A coupon whose limit exceeds mPrice resets this to
     * 0.
     */
    private int mCouponid;
    private double mCouponAmount;
    private double mDiscounts;
    /**
     * Payable amount shown in buySfk. It is sent to the score request and passed to payJump with
     * each payment outcome.
     */
    private double mTotalPrice;
    /**
     * The first goods of order "id"; buying again orders it with the same spec and count.
     */
    private OrderDetailsBean.OrderGoodsesBean mGoods;
    /**
     * Spec id of the first goods line, read from the raw order JSON. It stays 0 if that field was
     * never parsed.
     */
    private int mGoodsSpecId;

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_buy_order);
        ButterKnife.bind(this);
        // Registration here is paired with unregistration in onDestroy, so payFinish receives
        // events only while this activity exists.
        EventBus.getDefault().register(this);
        id = getIntent().getIntExtra("id", -1);
        initData();
    }

    /**
     * Runs on the main thread for any String posted to the default EventBus while this activity is
     * registered. It forwards that String as the payment outcome, together with the current
     * channel and total.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//主线程
    public void payFinish(String output) {
        StoreUtils.payJump(mContext, output, payChannel, mTotalPrice);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Starts the activity for the order with the given id. The extra key "id" must match the one
     * read in onCreate.
     */
    public static void start(Context context, int id) {
        Intent starter = new Intent(context, BuyAgainActivity.class);
        starter.putExtra("id", id);
        context.startActivity(starter);
    }

    private void initData() {
        // The order comes first; its reply sets the total and then asks for the score. The default
        // address request runs independently.
        getOrder();
        RequestPackage.Self.getdefaultaddress(mContext, ACache.memberId, new JsonCallBackWrapper(this, true) {
            @Override
            public void onSuccess(String s) {
                addressbean = GsonUtils.fromJson(s, AddressBean.class);
                if (addressbean != null) {
                    llNamePhone.setVisibility(View.VISIBLE);
                    tvName.setText(addressbean.getTrueName());
                    tvPhone.setText(addressbean.getMobile());
                    tvLocation.setText(addressbean.getStreet());
                    tvLocation.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

                }
            }
        });

        // Toggling the score switch recomputes the total from mPrice, keeping the current coupon.
        // BigDecimal is built from each double's string form so the subtraction works on decimal
        // digits. Example: mPrice 68, coupon 10, reduceMoney 2.5 gives 55.5 when checked and 58.0
        // when unchecked.
        swFb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mTotalPrice = new BigDecimal(mPrice + "").subtract(new BigDecimal(mCouponAmount + "")).subtract(new BigDecimal((isChecked ? reduceMoney : 0) + "")).doubleValue();
                buySfk.setText("¥" + mTotalPrice);
            }
        });
    }

    private void getOrder() {
        RequestPackage.Self.getstoreorderdetail(mContext, id, new JsonCallBackWrapper(this, true) {
            @Override
            public void onSuccess(String s) {
                OrderDetailsBean order = GsonUtils.fromJson(s, OrderDetailsBean.class);
                // If the reply has no goods, nothing is shown and mGoods stays null. The coupon
                // and buy clicks then do nothing.
                if (order == null || order.getOrderGoodses() == null || order.getOrderGoodses().isEmpty()) return;
                mGoods = order.getOrderGoodses().get(0);
                try {
                    // The spec id is read straight from the first entry of the raw "orderGoodses"
                    // array. If the field is missing, the exception is printed and mGoodsSpecId
                    // keeps its earlier value.
                    mGoodsSpecId = new JSONObject(s).getJSONArray("orderGoodses").getJSONObject(0).getInt("goodsSpecId");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ivStoresName.setText(order.getStore_name());
                GlideUtil.loadImage(buyTp, mGoods.getGoodsImg());
                buyDetail.setText(mGoods.getGoodsName());
                buyType.setText(getString(R.string.specification) + ":" + mGoods.getGoodsSpec());
                buyJg.setText("¥" + mGoods.getGoodsPayPrice());
                tvCount.setText("x" + mGoods.getGoodsNum());
                // Subtotal is the unit pay price times the count; postage is then added to give
                // mPrice. Example: price 20 and count 3 give 60, and postage 8 makes mPrice 68. No
                // coupon or score is applied yet, so the total starts equal to mPrice.
                BigDecimal goods = new BigDecimal(mGoods.getGoodsPayPrice()).multiply(new BigDecimal(mGoods.getGoodsNum()));
                tvSumPrice.setText("¥" + goods);
                tvYf.setText("¥" + order.getPostage());
                mPrice = goods.add(new BigDecimal(order.getPostage() + "")).doubleValue();
                mTotalPrice = mPrice;
                buySfk.setText("¥" + mTotalPrice);
                // The score request is chained here so it is sent with the total that this reply
                // has just set.
                appgetmembercanusescore();
            }
        });
    }

    private void appgetmembercanusescore() {
        // Sends the current total and the order id. The reply fills useableScore and reduceMoney,
        // which are used later by the switch and by the order request.
        RequestPackage.Purchasings.appgetmembercanusescore(mContext, ACache.memberId, mTotalPrice + "", id + "", new JsonCallBackWrapper(this, true) {
            @Override
            public void onSuccess(String s) {
                // An empty reply leaves the earlier score values and label unchanged.
                if (StringUtils.isEmpty(s)) {
                    return;
                }
                Log.d(TAG, "onSuccess: " + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int totalScore = jsonObject.getInt("totalScore");
                    useableScore = jsonObject.getInt("useableScore");
                    reduceMoney = jsonObject.getDouble("reduceMoney");
                    // The flyBean string takes two integers: the total score first, then the
                    // usable score.
                    String format = String.format(getResources().getString(R.string.flyBean), totalScore,useableScore);
                    tvScore.setText(format);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 接收其他Activity结果回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result codes pick the picker: 666 carries an address bean, 9 an invoice id and type, and
        // 6 a coupon amount, id and limit. Other codes, or a null intent, are ignored.
        if (resultCode == 666 && data != null) {
            addressbean = (AddressBean) data.getSerializableExtra("ADDRESSBEAN");
            if (addressbean != null) {
                llNamePhone.setVisibility(View.VISIBLE);
                tvName.setText(addressbean.getTrueName());
                tvPhone.setText(addressbean.getMobile());
                tvLocation.setText(addressbean.getStreet());
                tvLocation.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            }
        } else if (resultCode == 9 && data != null) {
            if(data!=null){
                invoiceId=data.getIntExtra("id",0);
                invoiceIdType=data.getIntExtra("type",-1);
                if(invoiceIdType==0){
                    tvInvoice.setText(R.string.vat_invoice);
                }else if(invoiceIdType==1){
                    tvInvoice.setText(R.string.professional_vat_invoices);
                }else{
                    tvInvoice.setText(R.string.no_invoice);
                }
            }
        }else if(resultCode == 6 && data != null){
            // A coupon whose LIMITAMOUNT exceeds mPrice is rejected and cleared. If no limit is
            // sent, the default -1 never exceeds a non-negative price, so the coupon is accepted.
            // Example: limit 100 against mPrice 68 is rejected.
            if(data.getDoubleExtra("LIMITAMOUNT",-1)>mPrice){
                showToast("优惠券不可用");
                mCouponAmount = 0;
                mCouponid = 0;
            }else {
                mCouponAmount = data.getDoubleExtra("AMOUNT",0);
                mCouponid = data.getIntExtra("COUPONID",0);
            }
            buyYh.setText("-¥" +mCouponAmount);
            // This uses the reduceMoney already held. The score request sent next updates
            // reduceMoney for later toggles of the switch but does not recompute this total.
            mTotalPrice = new BigDecimal(mPrice + "").subtract(new BigDecimal(mCouponAmount + "")).subtract(new BigDecimal((swFb.isChecked() ? reduceMoney : 0) + "")).doubleValue();
            buySfk.setText("¥" + mTotalPrice);
            appgetmembercanusescore();
        }
    }

    /**
     * Maps the three PayUtils outcomes to the strings "0", "-1" and "-2". payJump receives the
     * same kind of outcome string that payFinish gets from EventBus.
     */
    PayUtils.PayCompleteLinstener mPayCompleteLinstener = new PayUtils.PayCompleteLinstener() {
        @Override
        public void complete() {
            StoreUtils.payJump(mContext, "0", payChannel, mTotalPrice);
        }

        @Override
        public void fail() {
            StoreUtils.payJump(mContext, "-1", payChannel, mTotalPrice);
        }

        @Override
        public void cancel() {
            StoreUtils.payJump(mContext, "-2", payChannel, mTotalPrice);
        }
    };


    @OnClick({R.id.business_back, R.id.ll_invoice, R.id.rb_pay1,
            R.id.rb_pay2, R.id.rb_pay3, R.id.rb_pay0, R.id.bug,R.id.ll_coupon,R.id.ll_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.business_back:
                finish();
                break;
            case R.id.ll_coupon:
                // The coupon picker needs the spec id and the count, so it opens only after the
                // order has loaded.
                if (mGoods != null) UsageCardActivity.startForResult(this, mGoodsSpecId, mGoods.getGoodsNum());
                break;
            case R.id.ll_invoice:
                InvoiceListActivity.startForResult(this);
                break;
            case R.id.ll_location:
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
            case R.id.bug:
                // Buying does nothing until the order detail has loaded. It also needs an address,
                // either the default one or one chosen in the picker.
                if (mGoods == null) return;
                if (addressbean == null) {
                    UIUtils.showMessage(mContext, getString(R.string.please_select_a_harvest_address));
                    return;
                }

                HttpParams httpParams = new HttpParams();
                httpParams.put("rq", "/app/addGoodsOrder");
                httpParams.put("memberId", ACache.memberId);
                httpParams.put("addressId", addressbean.getId());
                httpParams.put("goodsId", mGoods.getGoodsId());
                httpParams.put("goodsNum", mGoods.getGoodsNum());
                httpParams.put("goodsSpecId", mGoodsSpecId);
                // Optional parameters are added only when set: invoice and coupon when non-zero,
                // discount when a bean exists, and score only while the switch is on. The score
                // sent is the useableScore from the last score reply.
                if(invoiceId!=0) httpParams.put("invoiceId", invoiceId);
                if (mStoreDiscountsBean != null)
                    httpParams.put("discountId", mStoreDiscountsBean.getId());
                if(mCouponid!=0)
                   httpParams.put("couponId", mCouponid);
                if (swFb.isChecked()) httpParams.put("score", useableScore);
                httpParams.put("payChannel", payChannel);
                final int orderChannel = payChannel;

                RequestPackage.Purchasings.addgoodsorder(mContext, httpParams, new JsonCallBackWrapper(this, true) {
                    @Override
                    public void onSuccess(String s) {
                        if (StringUtils.isEmpty(s)) {
                            return;
                        }
                        Log.d(TAG, "onSuccess: " + s);

                        // The channel sent with the order picks the branch, so switching the radio
                        // button between submitting and the response does not change which branch runs.
                        switch (orderChannel) {
                            case 0:
                                // PayUtils is created once, on the first order paid through
                                // channel 0, and reused afterwards with the same completion
                                // listener.
                                if (mPayUtils == null) {
                                    mPayUtils = new PayUtils(mContext);
                                    mPayUtils.setPayCompleteListener(mPayCompleteLinstener);
                                }
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    String signInfo = jsonObject.getString("signInfo");
                                    mPayUtils.signPay(signInfo);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                break;
                            case 1:
                                // If the reply cannot be parsed into an OrderPayBean, a toast is
                                // shown and no payment starts. The fields of its sign info are
                                // then copied into a WXPayResultBean for getWXPay.
                                OrderPayBean orderPayBean = GsonUtils.fromJson(s, OrderPayBean.class);
                                if (orderPayBean == null) {
                                    showToast("参数错误");
                                    return;
                                }
                                OrderPayBean.SignInfoBean signInfo = orderPayBean.getSignInfo();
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
                            case 2:
                                break;
                            case 3:
                                break;
                        }

                    }
                });

                break;

        }
    }

    private void getWXPay(WXPayResultBean wxPayResultBean) {
        IWXAPI mIWXApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        mIWXApi.registerApp("YOUR_WECHAT_APP_ID");
        // Payment stops with a message unless the WeChat app is installed and supports at least
        // the SDK's pay API level.
        if (!(mIWXApi.isWXAppInstalled() && (mIWXApi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT))) {
            UIUtils.showMessage(mContext, getString(R.string.please_install_wx));
            return;
        }

        // Builds a PayReq from the server-signed fields and sends it from a new background thread.
        // The timestamp is turned into a string because PayReq holds it as text.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq();//调起微信APP的对象
                request.appId = "YOUR_WECHAT_APP_ID";//appId
                request.partnerId = wxPayResultBean.getPartnerid();
                request.prepayId = wxPayResultBean.getPrepayid();
                request.packageValue = wxPayResultBean.getPackageX();
                request.nonceStr = wxPayResultBean.getNoncestr();
                request.timeStamp = wxPayResultBean.getTimestamp() + "";
                request.sign = wxPayResultBean.getSign();
                mIWXApi.sendReq(request);//发送调起微信的请求
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void onClick(View v) {

    }
}
