/*
 * Shows a purchase confirmation screen for one goods item, works out its price and shipping, and
 * submits the order for payment. The static start method packs the launch data into intent extras,
 * and parseIntent reads them back, fills the views and computes the first payable total. initData
 * then loads the member's points and default address. onActivityResult folds in what the address,
 * invoice and coupon screens return, recomputing mTotalPrice whenever a coupon comes back. The
 * submit click posts the order with the chosen options and hands the reply to PayUtils or the
 * WeChat SDK, and the payment outcomes reach StoreUtils.payJump with the order id saved from that
 * reply.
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
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.m.permission.MPermissions;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * mTotalPrice is rebuilt from scratch by each recompute rather than adjusted, so every recompute
 * must subtract all active deductions again.
 */
public class BusinessBuyOrderActivity extends MosActivity {


    @BindView(R.id.bug)
    TextView bug;
    @BindView(R.id.business_back)
    ImageView businessBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.business_bsh_detail)
    TextView businessBshDetail;
    @BindView(R.id.iv_stores_name)
    TextView ivStoresName;
    @BindView(R.id.iv_shop_chat)
    ImageView ivShopChat;
    @BindView(R.id.buy_tp)
    ImageView buyTp;
    @BindView(R.id.buy_detail)
    TextView buyDetail;
    @BindView(R.id.buy_type)
    TextView buyType;
    @BindView(R.id.buy_jg)
    TextView buyJg;
    @BindView(R.id.rb_businessselfget)
    CheckBox rbBusinessselfget;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_sumPrice)
    TextView tvSumPrice;
    @BindView(R.id.tv_yf)
    TextView tvYf;
    @BindView(R.id.buy_sfk)
    TextView buySfk;
    @BindView(R.id.iv_stores_logo)
    ImageView ivStoresLogo;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.sw_fb)
    Switch swFb;
    @BindView(R.id.tv_score)
    TextView tvScore;
    /**
     * Filled from intent extras in parseIntent; a missing int extra reads as -1 and a missing
     * postage as -1.0.
     */
    private String mStores_image;
    private String mStores_name;
    private int mStores_chatid;
    private String mPurchasing_image;
    private String mPurchasing_name;
    private int mPurchasing_count;
    private String mPurchasing_price;
    private String mPurchasing_spec;
    private double mPurchasing_postage;
    private int mPurchasing_spec_id;
    private int mPurchasing_id;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_name_phone)
    LinearLayout llNamePhone;
    @BindView(R.id.buy_yh)
    TextView buyYh;
    private int mStoreId;
    private AddressBean addressbean;
    private StoreDiscountsBean mStoreDiscountsBean;
    private double mDiscounts;
    /**
     * invoiceId 0 means no invoice and keeps invoiceId off the order; invoiceIdType stays -1 until
     * the invoice screen returns.
     */
    private int invoiceId;
    private int invoiceIdType = -1;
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
    /**
     * Extra shipping for each item after the first, kept as a string so BigDecimal parses it
     * exactly; it must be numeric whenever the count is above one.
     */
    private String mPurchasing_avg_postage;
    private double mPrice;
    /**
     * The amount shown as actual payment; it is also sent with the points query and passed to
     * every payJump call.
     */
    private double mTotalPrice;
    @BindView(R.id.tv_discounts)
    TextView tvDiscounts;
    /**
     * 0 means no coupon, so couponId is left off the order.
     */
    private int mCouponid;
    @BindView(R.id.tv_coupon_count)
    TextView tvCouponCount;
    /**
     * useableScore and reduceMoney come from the last points query; useableScore is sent as score
     * and reduceMoney is subtracted while the points switch is on.
     */
    private int useableScore;
    private double mCouponAmount;
    private int id;
    private double reduceMoney;
    /**
     * Set to 0 through 3 by the radio-button clicks; the order reply handler acts only on 0 and 1.
     */
    private int payChannel = 0;
    /**
     * Created lazily on the first channel 0 reply and reused afterwards, so its listener is
     * attached once.
     */
    private PayUtils mPayUtils;
    /**
     * Id of the first order in the last order reply; it stays 0 until such a reply arrives.
     */
    private int mOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_buy_order);
        // Binding must come before parseIntent, which writes into the bound views.
        ButterKnife.bind(this);

        // Paired with unregister in onDestroy; payFinish only receives events while this
        // registration is active.
        EventBus.getDefault().register(this);

        // parseIntent must run before initData, because the points query sends mTotalPrice, which
        // is 0.0 until parseIntent sets it.
        parseIntent();
        // Reads the same PURCHASING_ID extra as mPurchasing_id; this copy is the one the points
        // query sends.
        id = getIntent().getIntExtra("PURCHASING_ID", -1);

        initData();
    }


    /**
     * Any String posted to the default EventBus reaches here on the main thread and is passed to
     * payJump unchanged as the status, together with the current channel, total and order id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payFinish(String status) {
        StoreUtils.payJump(mContext, status, payChannel, mTotalPrice, 2, mOrderId);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops events from arriving during teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the result to MPermissions so its handlers on this activity run.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Requires PURCHASING_PRICE to be a numeric string; a null or non-numeric value makes
     * parseDouble throw before any total is set.
     */
    private void parseIntent() {

        Intent intent = getIntent();

        mPurchasing_id = intent.getIntExtra("PURCHASING_ID", -1);
        mStoreId = intent.getIntExtra("STORE_ID", -1);
        mPurchasing_name = intent.getStringExtra("PURCHASING_NAME");
        mPurchasing_count = intent.getIntExtra("PURCHASING_COUNT", -1);
        mPurchasing_image = intent.getStringExtra("PURCHASING_IMAGE");
        mPurchasing_price = intent.getStringExtra("PURCHASING_PRICE");
        mPurchasing_spec = intent.getStringExtra("PURCHASING_SPEC");
        mPurchasing_spec_id = intent.getIntExtra("PURCHASING_SPEC_ID", -1);
        mPurchasing_postage = intent.getDoubleExtra("PURCHASING_POSTAGE", -1);
        mStores_name = intent.getStringExtra("STORES_NAME");
        mStores_image = intent.getStringExtra("STORES_IMAGE");
        mStores_chatid = intent.getIntExtra("STORES_CHATID", -1);
        mPurchasing_avg_postage = intent.getStringExtra("PURCHASING_AVG_POSTAGE");

        buyDetail.setText(mPurchasing_name);
        buyType.setText(mContext.getResources().getString(R.string.specification) + ":" + mPurchasing_spec);
        buyJg.setText(String.format("¥%.2f", Double.parseDouble(mPurchasing_price)));
        //店图片
        GlideUtil.loadImage(ivStoresLogo, mStores_image);

        ivStoresName.setText(mStores_name);

        if (mPurchasing_image != null) {
            // The image extra is a comma-separated list and only the first entry is shown; a null
            // extra leaves buyTp empty.
            String[] images = mPurchasing_image.split(",");
            GlideUtil.loadImage(buyTp, images[0]);
        }

        // -1 is also the getIntExtra default, so a missing chat id hides the icon; INVISIBLE keeps
        // its layout space.
        if (mStores_chatid == -1) {
            ivShopChat.setVisibility(View.INVISIBLE);
        } else {
            ivShopChat.setVisibility(View.VISIBLE);
        }


        tvCount.setText("x" + mPurchasing_count);

        // Uses the first-item postage, because the whole-order shipping replaces
        // mPurchasing_postage only further down.
        mPrice = Double.parseDouble(mPurchasing_price) * mPurchasing_count + mPurchasing_postage;


        // Goods subtotal only, without shipping.
        tvSumPrice.setText(String.format("¥%.2f", Double.parseDouble(mPurchasing_price) * mPurchasing_count));

        String price;
        // Example: count 3, postage 10.0 and average postage "4.00" give 10.0 + 4.00 × 2 = 18.00,
        // shown as ¥18.00. setScale(2) has no rounding mode, so it throws ArithmeticException if
        // the sum needs more than two decimals. With a count of one, the average postage is never
        // read and may be null.
        if (mPurchasing_count > 1) {
            BigDecimal bigTotalYfPrice = new BigDecimal("" + mPurchasing_postage);// 邮费
            BigDecimal avgPostege = new BigDecimal(mPurchasing_avg_postage);
            price = bigTotalYfPrice.add(avgPostege.multiply(new BigDecimal(mPurchasing_count - 1)))
                    .setScale(2)
                    .toString();
            tvYf.setText("¥" + price);
        } else {
            // The double is turned into a string here so the same price string feeds both the
            // label and the BigDecimal total below.
            price = mPurchasing_postage + "";
            tvYf.setText(String.format("¥%.2f", Double.parseDouble(price)));
        }
        // The later totals (points switch, coupon) add mPurchasing_postage, so it holds the whole
        // shipping computed above.
        mPurchasing_postage = Double.parseDouble(price);



        // Example: price "25.50", count 3 and shipping "18.00" give 76.50 + 18.00 = 94.50; the
        // price is multiplied as BigDecimal so the string value stays exact until doubleValue.
        mTotalPrice = new BigDecimal(mPurchasing_price).multiply(new BigDecimal("" + mPurchasing_count))
                .add(new BigDecimal(price))
                .doubleValue();
        buySfk.setText(getString(R.string.actual_payment) + "： " + String.format("¥%.2f", mTotalPrice));

    }



    /**
     * Stores each argument under the key parseIntent reads; purchasingPrice must be numeric, and
     * purchasingAvgPostage must be numeric when purchasingCount is above one.
     */
    public static void start(Context context, int storeId, int purchasingId, String purchasingName, int purchasingCount, String purchasingPrice, String purchasingImage, String purchasingSpec, int purchasingSpecId, double purchasingPostage, String storesName, String storesImage, int storesChatId, String purchasingAvgPostage) {
        Intent starter = new Intent(context, BusinessBuyOrderActivity.class);

        starter.putExtra("STORE_ID", storeId);
        starter.putExtra("PURCHASING_ID", purchasingId);
        starter.putExtra("PURCHASING_NAME", purchasingName);
        starter.putExtra("PURCHASING_COUNT", purchasingCount);
        starter.putExtra("PURCHASING_PRICE", purchasingPrice);
        starter.putExtra("PURCHASING_IMAGE", purchasingImage);
        starter.putExtra("PURCHASING_SPEC", purchasingSpec);
        starter.putExtra("PURCHASING_SPEC_ID", purchasingSpecId);
        starter.putExtra("PURCHASING_POSTAGE", purchasingPostage);
        starter.putExtra("STORES_NAME", storesName);
        starter.putExtra("STORES_IMAGE", storesImage);
        starter.putExtra("STORES_CHATID", storesChatId);
        starter.putExtra("PURCHASING_AVG_POSTAGE", purchasingAvgPostage);

        context.startActivity(starter);
    }


    /**
     * Starts the points query and the default-address request; both replies arrive asynchronously
     * and in no fixed order.
     */
    private void initData() {
        appgetmembercanusescore();
        RequestPackage.Self.getdefaultaddress(mContext, ACache.memberId, new JsonCallBackWrapper(this, true) {
            @Override
            public void onSuccess(String response) {

                // On a null parse the address views stay as laid out and addressbean stays null,
                // so submitting asks for an address first.
                addressbean = GsonUtils.fromJson(response, AddressBean.class);

                if (addressbean != null) {
                    llNamePhone.setVisibility(View.VISIBLE);
                    tvName.setText(addressbean.getTrueName());
                    tvPhone.setText(addressbean.getMobile());
                    tvLocation.setText(addressbean.getStreet());
                    tvLocation.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                }

            }
        });
        // Recomputes goods plus shipping minus discounts and coupon, and subtracts reduceMoney
        // only when the switch is on. Example: 94.50 with a 5.0 coupon and reduceMoney 2.3 gives
        // 87.2 when on and 89.5 when off.
        swFb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mTotalPrice = new BigDecimal(mPurchasing_price).multiply(new BigDecimal("" + mPurchasing_count))
                            .add(new BigDecimal(mPurchasing_postage))
                            .subtract(new BigDecimal(mDiscounts + ""))
                            .subtract(new BigDecimal(mCouponAmount + ""))
                            .subtract(new BigDecimal(reduceMoney + ""))
                            .doubleValue();
                } else {
                    mTotalPrice = new BigDecimal(mPurchasing_price).multiply(new BigDecimal("" + mPurchasing_count))
                            .add(new BigDecimal(mPurchasing_postage))
                            .subtract(new BigDecimal(mDiscounts + ""))
                            .subtract(new BigDecimal(mCouponAmount + ""))
                            .doubleValue();
                }
                // Plain concatenation rather than %.2f, so 87.2 shows as ¥87.2 and the
                // actual-payment label text set in parseIntent is replaced.
                buySfk.setText("¥" + mTotalPrice);
            }
        });
    }

    /**
     * Sends the current mTotalPrice and id. A new reduceMoney only reaches mTotalPrice at the next
     * switch toggle or coupon result, because this reply does not recompute the total.
     */
    private void appgetmembercanusescore() {
        RequestPackage.Purchasings.appgetmembercanusescore(mContext, ACache.memberId, mTotalPrice + "", id + "", new JsonCallBackWrapper(this, true) {
            @Override
            public void onSuccess(String response) {
                // An empty reply leaves the earlier points values in place.
                if (StringUtils.isEmpty(response)) {
                    return;
                }
                Log.d(TAG, "onSuccess: " + response);
                try {
                    // A missing key throws at that key, so fields after it keep their earlier
                    // values.
                    JSONObject json = new JSONObject(response);
                    int totalScore = json.getInt("totalScore");
                    useableScore = json.getInt("useableScore");
                    reduceMoney = json.getDouble("reduceMoney");
                    // The flyBean format string takes totalScore first and useableScore second.
                    String score = String.format(getResources().getString(R.string.flyBean), totalScore, useableScore);

                    tvScore.setText(score);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Branches are tried in order: result 666 (address), result 9 (invoice) and result 6 (coupon),
     * all matched on resultCode.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Fills the same views as the default-address reply; a null extra keeps the earlier
        // address.
        if (resultCode == 666 && data != null) { // 地址
            addressbean = (AddressBean) data.getSerializableExtra("ADDRESSBEAN");

            if (addressbean != null) {
                llNamePhone.setVisibility(View.VISIBLE);
                tvName.setText(addressbean.getTrueName());
                tvPhone.setText(addressbean.getMobile());
                tvLocation.setText(addressbean.getStreet());
                tvLocation.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            }
        } else if (resultCode == 9 && data != null) { // 发票
            if (data != null) {
                // A missing id reads as 0 and is not sent; a missing or unknown type shows the
                // no-invoice text.
                invoiceId = data.getIntExtra("id", 0);
                invoiceIdType = data.getIntExtra("type", -1);
                if (invoiceIdType == 0) {
                    tvInvoice.setText(R.string.vat_invoice);
                } else if (invoiceIdType == 1) {
                    tvInvoice.setText(R.string.professional_vat_invoices);
                } else {
                    tvInvoice.setText(R.string.no_invoice);
                }
            }
        } else if (resultCode == 6 && data != null) {
            double limitAmount = data.getDoubleExtra("LIMITAMOUNT", -1);
            // A coupon whose minimum spend is above the total without the old coupon is cleared.
            // For example, limit 100 against a total of 67 is rejected. A missing LIMITAMOUNT
            // reads as -1, so it always passes.
            if (limitAmount > mTotalPrice + mCouponAmount) {
                showToast("优惠券不可用");
                mCouponAmount = 0;
                mCouponid = 0;
            } else {
                // Missing AMOUNT and COUPONID read as 0, which leaves the order without a coupon.
                mCouponAmount = data.getDoubleExtra("AMOUNT", 0);
                mCouponid = data.getIntExtra("COUPONID", 0);
            }
            // Concatenating the double prints 5.0 as -¥5.0.
            buyYh.setText("-¥" + mCouponAmount);
            // reduceMoney is taken off too while points are switched on.
            mTotalPrice = new BigDecimal(mPurchasing_price).multiply(new BigDecimal("" + mPurchasing_count))
                    .add(new BigDecimal(mPurchasing_postage))
                    .subtract(new BigDecimal(mDiscounts + ""))
                    .subtract(new BigDecimal(mCouponAmount + ""))
                    .subtract(new BigDecimal((swFb.isChecked() ? reduceMoney : 0) + ""))
                    .doubleValue();
            buySfk.setText("¥" + mTotalPrice);

            // Re-queries points with the discounted total so that useableScore and reduceMoney
            // match it once the reply arrives.
            appgetmembercanusescore();
        }
    }

    /**
     * Left empty; clicks on this screen are handled by onViewClicked through ButterKnife.
     */
    @Override
    public void onClick(View view) {

    }

    @OnClick({R.id.business_back, R.id.ll_location, R.id.rb_pay0, R.id.rb_pay1, R.id.rb_pay2, R.id.rb_pay3, R.id.ll_coupon, R.id.bug, R.id.ll_invoice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.business_back:
                finish();
                break;
            case R.id.bug:

                // An address is required before the order request is built.
                if (addressbean == null) {
                    UIUtils.showMessage(mContext, getString(R.string.please_select_a_harvest_address));
                } else {

                    HttpParams params = new HttpParams();
                    params.put("rq", "/app/addGoodsOrder", new boolean[0]);// 模块+ 动作
                    params.put("memberId", ACache.memberId, new boolean[0]); // 用户Id
                    params.put("goodsId", mPurchasing_id, new boolean[0]); // 商品Id
                    params.put("goodsNum", mPurchasing_count, new boolean[0]); // 商品数量
                    params.put("goodsSpecId", mPurchasing_spec_id, new boolean[0]); // 商品规格Id
                    params.put("addressId", addressbean.getId(), new boolean[0]); // 收货地址ID
                    // The optional fields below are sent only when a choice exists: a nonzero id,
                    // a discount bean, or the switch turned on.
                    if (invoiceId != 0) {
                        params.put("invoiceId", invoiceId, new boolean[0]); // 发票Id ，不开发票可以不传
                    }
                    if (mStoreDiscountsBean != null) {
                        params.put("discountId", mStoreDiscountsBean.getId(), new boolean[0]); // 店铺打折Id ，没有店铺打折可以不传
                    }
                    if (mCouponid != 0) {
                        params.put("couponId", mCouponid, new boolean[0]); // 优惠券Id ，不使用优惠券可以不传
                    }
                    if (swFb.isChecked()) {
                        params.put("score", useableScore, new boolean[0]); // 使用积分 ，不使用积分可以不传
                    }
                    params.put("payChannel", payChannel, new boolean[0]); //支付渠道：0支付宝支付，1微信支付
                    // Snapshot of the channel, so changing the radio while the request is in
                    // flight does not change how its reply is handled. For channels 2 and 3 the
                    // order is still posted, but no branch below acts on the reply.
                    final int orderChannel = payChannel;


                    RequestPackage.Purchasings.addgoodsorder(mContext, params, new JsonCallBackWrapper(this, true) {
                        @Override
                        public void onSuccess(String response) {
                            if (StringUtils.isEmpty(response)) {
                                return;
                            }
                            Log.d(TAG, "onSuccess: " + response);
                            switch (orderChannel) {
                                case 0: //支付宝
                                    if (mPayUtils == null) {
                                        mPayUtils = new PayUtils(mContext);
                                        mPayUtils.setPayCompleteListener(mPayCompleteLinstener);
                                    }
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        // The reply carries signInfo as a string and orders as a
                                        // JSON array. The first order's id is stored before
                                        // signPay so the completion callbacks report it. An empty
                                        // orders list makes get(0) throw, and a JSONException only
                                        // prints, with no payment started.
                                        String signInfo = jsonObject.getString("signInfo");

                                        String orders = jsonObject.getString("orders");

                                        Type orderInfoBeanType = new TypeToken<ArrayList<OrderPayBean.OrdersBean>>() {
                                        }.getType();
                                        ArrayList<OrderPayBean.OrdersBean> ordersBeen = GsonUtils.fromJson(orders, orderInfoBeanType);

                                        OrderPayBean.OrdersBean ordersBean = ordersBeen.get(0);
                                        mOrderId = ordersBean.getId();
                                        mPayUtils.signPay(signInfo);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                case 1: //微信支付

                                    // Here the whole reply is parsed into OrderPayBean, and
                                    // signInfo is an object rather than a string.
                                    OrderPayBean orderPayBean = GsonUtils.fromJson(response, OrderPayBean.class);
                                    if (orderPayBean == null) {
                                        showToast("参数错误");
                                        return;
                                    }

                                    // The first order's id is stored before the pay request goes
                                    // out, so the later payJump call carries it.
                                    OrderPayBean.OrdersBean ordersBean = orderPayBean.getOrders().get(0);
                                    mOrderId = ordersBean.getId();

                                    OrderPayBean.SignInfoBean signInfo = orderPayBean.getSignInfo();

                                    // Copies the signed fields into the bean that getWXPay reads.
                                    WXPayResultBean wxPayBean = new WXPayResultBean();
                                    wxPayBean.setAppid(signInfo.getAppid());
                                    wxPayBean.setNoncestr(signInfo.getNoncestr());
                                    wxPayBean.setPackageX(signInfo.getPackageX());
                                    wxPayBean.setPartnerid(signInfo.getPartnerid());
                                    wxPayBean.setPrepayid(signInfo.getPrepayid());
                                    wxPayBean.setTimestamp(signInfo.getTimestamp());
                                    wxPayBean.setSign(signInfo.getSign());

                                    getWXPay(wxPayBean);
                                    break;

                            }
                        }
                    });
                }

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
            case R.id.ll_coupon:
                UsageCardActivity.startForResult(this, mPurchasing_spec_id, mPurchasing_count);
                break;
            case R.id.ll_invoice:
                InvoiceListActivity.startForResult(this);
                break;
        }
    }

    /**
     * Sends a pay request only when the WeChat client is installed and its supported API level
     * reaches PAY_SUPPORTED_SDK_INT; otherwise it shows an install message and sends nothing. The
     * payment outcome does not return through this method.
     */
    private void getWXPay(final WXPayResultBean wxPayResultBean) {

        final IWXAPI mIWXApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

        mIWXApi.registerApp("YOUR_WECHAT_APP_ID");

        if(mIWXApi.isWXAppInstalled() && (mIWXApi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT)) {

            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    PayReq request = new PayReq();//调起微信APP的对象
                    //设置必要的参数
                    request.appId = "YOUR_WECHAT_APP_ID";
                    request.partnerId = wxPayResultBean.getPartnerid();
                    request.prepayId = wxPayResultBean.getPrepayid();
                    request.packageValue = wxPayResultBean.getPackageX();
                    request.nonceStr = wxPayResultBean.getNoncestr();
                    // PayReq holds the timestamp as a string, so the value is concatenated into
                    // one.
                    request.timeStamp = "" + wxPayResultBean.getTimestamp();
                    request.sign = wxPayResultBean.getSign();
                    mIWXApi.sendReq(request);//发送调起微信的请求
                }
            };

            // A new thread is started on each call, so sendReq runs off the main thread.
            Thread mWechatPayThread = new Thread(runnable);
            mWechatPayThread.start();
        } else {
            UIUtils.showMessage(mContext, getString(R.string.please_install_wx));
            return;
        }

    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    /**
     * Maps the PayUtils outcomes to status strings and makes the same payJump call as payFinish.
     * It reads the current payChannel, not the snapshot taken at submit time.
     */
    PayUtils.PayCompleteLinstener mPayCompleteLinstener = new PayUtils.PayCompleteLinstener() {

        @Override
        public void complete() {//status 交易状态：0成功，-1失败，-2取消支付
            StoreUtils.payJump(mContext, "0", payChannel, mTotalPrice, 2,mOrderId);
        }

        @Override
        public void fail() {
            StoreUtils.payJump(mContext, "-1", payChannel, mTotalPrice, 2,mOrderId);
        }

        @Override
        public void cancel() {
            StoreUtils.payJump(mContext, "-2", payChannel, mTotalPrice, 2,mOrderId);
        }
    };

    private static final int SDK_PAY_FLAG = 1;



}
