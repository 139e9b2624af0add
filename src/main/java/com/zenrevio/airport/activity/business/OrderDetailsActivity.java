/*
 * Shows one store order and lets the user act on it according to its state. onCreate reads the
 * order id, getData fetches the details, and initData fills every view and wires the three action
 * buttons from the order status, letting a refund status override them afterwards. Payment runs
 * from the pay dialog through storeOrderPay to either PayUtils or the WeChat SDK. Refund screens
 * get their goods through the static ACache.mRefundList rather than intent extras. Status changes
 * and chat need the details loaded first, since they read mOrderDetailsBean and mServerId set by
 * the fetch.
 */
package com.zenrevio.airport.activity.business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.WebViewActivity;
import com.zenrevio.airport.activity.chat.ChatActivity;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.me.OrderCenterActivity;
import com.zenrevio.airport.bean.OrderDetailsBean;
import com.zenrevio.airport.bean.WXPayResultBean;
import com.zenrevio.airport.netBean.OrderPayBean;
import com.zenrevio.airport.netBean.RefundBean;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.GlideUtil;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.StringUtils;
import com.zenrevio.airport.utils.UIUtils;
import com.zenrevio.airport.utils.zhifub.PayUtils;
import com.zenrevio.airport.widget.ExpandableLinearLayout;
import com.zenrevio.airport.widget.dialog.PayDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailsActivity extends MosActivity {
    @BindView(R.id.business_back)
    ImageView businessBack;
    @BindView(R.id.business_bsh_detail)
    TextView businessBshDetail;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.ll_statue)
    LinearLayout llStatue;
    @BindView(R.id.iv_statue_hint)
    ImageView ivStatueHint;
    @BindView(R.id.tv_statue_hint)
    TextView tvStatueHint;
    @BindView(R.id.iv_stores_logo)
    ImageView ivStoresLogo;
    @BindView(R.id.iv_stores_name)
    TextView ivStoresName;
    @BindView(R.id.iv_shop_chat)
    ImageView ivShopChat;
    @BindView(R.id.ell_product)
    ExpandableLinearLayout ellProduct;
    @BindView(R.id.buy_sfk)
    TextView buySfk;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_orderNumber)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.ll_invoice_info)
    LinearLayout llInvoiceInfo;
    @BindView(R.id.tv_totalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.tv_postal)
    TextView tvPostal;
    @BindView(R.id.tv_yh)
    TextView tvYh;
    @BindView(R.id.tv_fddq)
    TextView tvFddq;
    @BindView(R.id.tv_yhhd)
    TextView tvYhhd;
    @BindView(R.id.tv_function1)
    TextView tvFunction1;
    @BindView(R.id.tv_function2)
    TextView tvFunction2;
    @BindView(R.id.tv_function3)
    TextView tvFunction3;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_fp)
    TextView mTvInvoiceInfo;
    /**
     * Created on the first payment through channel 0 and reused afterwards, keeping the completion
     * listener attached when it was created.
     */
    private PayUtils mPayUtils;
    /**
     * Null until the first detail response arrives; every click handler that reads it is only
     * wired inside initData, after it is set.
     */
    private OrderDetailsBean mOrderDetailsBean;
    /**
     * Chat account id of the store, read from the raw detail JSON; stays 0 when the response has
     * no server_id field.
     */
    private int mServerId;

    @Override
    protected boolean isOpenSubHandler() {
        // Returns false to the base class's sub-handler switch; this screen drives its updates
        // from network callbacks only.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        // Falls back to -1 when the screen was started without an id, and that value is still sent
        // to the detail request.
        int id = getIntent().getIntExtra("id",-1);
        parseIntent();
        getData(id);

    }

    //解析传递过来的参数
    private void parseIntent() {
        Intent intent = getIntent();

    }

    /**
     * Puts the order id under the "id" key that onCreate reads back.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    private void getData(int id) {
        // Each detail response replaces the bean and rebuilds the whole screen through initData.
        RequestPackage.Self.getstoreorderdetail(mContext,
                id,
                new JsonCallBackWrapper((MosActivity) mContext) {
                    @Override
                    public void onSuccess(String response) {
                        //解析数据并刷新UI
                        mOrderDetailsBean = GsonUtils.fromJson(response, OrderDetailsBean.class);
                        // The store's chat account, as on the cart checkout.
                        try {
                            // The same response is parsed a second time as plain JSON because
                            // server_id is read outside the bean; optInt yields 0 when the key is
                            // absent. If the text is not a JSON object the exception is only
                            // logged, mServerId keeps its old value, and initData still runs.
                            mServerId = new JSONObject(response).optInt("server_id");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        initData();
                    }
                });
    }

    //提醒发货
    private void remindshipments(int id) {
        // The second argument is sent as a fixed 0 and the member id comes from the shared ACache
        // field; the only result shown is a toast, and the screen stays open.
        RequestPackage.Self.remindshipments(mContext,
                id,
                0,
                ACache.memberId,
                new JsonCallBackWrapper((MosActivity) mContext) {
                    @Override
                    public void onSuccess(String response) {
                        UIUtils.showMessage(mContext, getString(R.string.already_remind_sell_the_home_to_deliver_goods));
                    }
                });
    }

    //商品订单改变状态
    private void uptstoreorderstatus(int id, int status) {
        // The status is captured by the callback, so the message shown matches the code that was
        // sent. Any code outside the handled three would leave the screen open with no message.
        RequestPackage.Self.uptstoreorderstatus(mContext,
                id,
                status,
                new JsonCallBackWrapper((MosActivity) mContext) {
                    @Override
                    public void onSuccess(String response) {
                        // Codes sent from this screen: -1 deletes and closes, 0 cancels and
                        // closes, 40 confirms receipt and closes.
                        switch (status) {
                            case -1:
                                UIUtils.showMessage(mContext, getString(R.string.order_has_been_deleted));
                                finish();
                                break;
                            case 0:
                                UIUtils.showMessage(mContext, getString(R.string.orders_was_canceled));
                                finish();
                                break;
                            case 40:
                                UIUtils.showMessage(mContext, getString(R.string.has_confirmed_receiving));
                                finish();
                                break;
                        }
                    }
                });
    }

    /**
     * Walks the order in two passes: the status switch sets the hint, icon and button labels and
     * listeners, then the refund switch may hide all buttons again. The rest fills plain fields
     * and rebuilds the product list.
     */
    private void initData() {
        /**
         * 订单状态：0已取消 10待付款 20待发货 30已发货 40已收货
         */
        switch (mOrderDetailsBean.getStatus()) {
            case 0:
                tvStatueHint.setText(getString(R.string.cance_order));
                ivStatueHint.setImageResource(R.drawable.icon_order_close);
                tvFunction1.setText(mContext.getString(R.string.delete_order));
                // Delete goes through the confirm dialog as type 1, which sends status -1 on
                // confirm.
                tvFunction1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //删除订单
                        showHintDialog(1, mOrderDetailsBean.getId());

                    }
                });
                tvFunction2.setVisibility(View.GONE);
                tvFunction3.setVisibility(View.GONE);
                break;
            case 10:
                tvStatueHint.setText(getString(R.string.not_paying));
                ivStatueHint.setImageResource(R.drawable.icon_wait_shipments);
//                待付款
                tvFunction1.setText(mContext.getString(R.string.cance_order));
                tvFunction2.setText(mContext.getString(R.string.immediate_payment));
                tvFunction3.setVisibility(View.GONE);
                tvFunction1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type 2 asks before cancelling, and confirming sends status 0.
                        showHintDialog(2, mOrderDetailsBean.getId());

                    }
                });
                tvFunction2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog reports the chosen channel back through mPayListener, which
                        // starts storeOrderPay.
                        new PayDialog(mContext).setPayListener(mPayListener);
                    }
                });

                break;
            case 20:
//                待发货
                ivStatueHint.setImageResource(R.drawable.icon_wait_shipments);
                // Status 20 offers a single reminder button and hides the other two.
                llStatue.setBackgroundColor(getResources().getColor(R.color.me_fragment_authentication_bg));
                tvStatueHint.setText(getString(R.string.wait_shipments));
                tvFunction1.setText(getString(R.string.remind_the_delivery));
                tvFunction1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        remindshipments(mOrderDetailsBean.getId());
                    }
                });
                tvFunction2.setVisibility(View.GONE);
                tvFunction3.setVisibility(View.GONE);
                break;
            case 30:
//                待收货
                ivStatueHint.setImageResource(R.drawable.icon_wait_receiving);
                llStatue.setBackgroundColor(getResources().getColor(R.color.wiat_receiving));
                tvStatueHint.setText(getString(R.string.shipped));
//                0	未申请
//                1	待售后审批（未审批）
//                2	退货退款(审批成功)
//                9	拒绝(审批不成功)
                if (mOrderDetailsBean.getRefund_status() == 0) {
                    tvFunction1.setText(mContext.getString(R.string.reimburse));
                } else {
                    tvFunction1.setVisibility(View.GONE);
                }
                tvFunction2.setText(mContext.getString(R.string.check_the_logistics));
                tvFunction3.setText(mContext.getString(R.string.has_confirmed_receiving));
                tvFunction1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 整单退款
                        ACache.mRefundList = new ArrayList<>();
                        for (OrderDetailsBean.OrderGoodsesBean goods : mOrderDetailsBean.getOrderGoodses()) {
                            RefundBean refundBean = new RefundBean();
                            refundBean.setGoodsImg(goods.getGoodsImg());
                            refundBean.setGoodsName(goods.getGoodsName());
                            refundBean.setOrderId(goods.getOrderId());
                            refundBean.setOrderSn(mOrderDetailsBean.getOrder_sn());
                            refundBean.setGoodsPayPrice(Double.parseDouble(goods.getGoodsPayPrice()));
                            refundBean.setId(goods.getId());
                            refundBean.setGoodsNum(goods.getGoodsNum());
                            refundBean.setGoodsSpec(goods.getGoodsSpec());
                            ACache.mRefundList.add(refundBean);
                        }
                        // No extras are passed; the goods travel only through ACache.mRefundList
                        // filled just above.
                        OrderRefundActivity.start(mContext);
                    }
                });
                tvFunction2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tracking page is opened in the in-app web view, with the shipping
                        // code as the carrier type and the shipping number as the parcel id in the
                        // query.
                        startActivity(new Intent(mContext, WebViewActivity.class).putExtra("url", "https://m.kuaidi100.com/index_all.html?type=" + mOrderDetailsBean.getShipping_code() + "&postid=" + mOrderDetailsBean.getShipping_sn()));
                    }
                });
                tvFunction3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm receipt is sent straight away with status 40, without a confirm
                        // dialog, and closes the screen on success.
                        uptstoreorderstatus(mOrderDetailsBean.getId(), 40);
                    }
                });

                break;
            case 40:
                ivStatueHint.setImageResource(R.drawable.icon_order_finish);
                llStatue.setBackgroundColor(getResources().getColor(R.color.color_setting_logout_btn_bg));
                tvStatueHint.setText(getString(R.string.received));
                tvFunction1.setText(mContext.getString(R.string.evaluate));
                // The evaluate button is shown only while getIs_comment() is 0; otherwise it is
                // hidden and gets no listener.
                if (mOrderDetailsBean.getIs_comment() == 0) {
                    tvFunction1.setVisibility(View.VISIBLE);
                    tvFunction1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Defaults describe an order with no goods. For example, with goods
                            // whose first item has goodsId 57, the call becomes start(ctx,
                            // orderId, 57, 2); with an empty or null list it is start(ctx,
                            // orderId, -1, 1).
                            int goodsId = -1;
                            int type_id = 1;
                            if (mOrderDetailsBean.getOrderGoodses() != null && mOrderDetailsBean.getOrderGoodses().size() != 0) {
                                goodsId = mOrderDetailsBean.getOrderGoodses().get(0).getGoodsId();
                                type_id = 2;
                            }
                            AppraiseActivity.start(mContext, mOrderDetailsBean.getId(), goodsId, type_id);
                        }
                    });

                } else {
                    tvFunction1.setVisibility(View.GONE);
                }
                tvFunction2.setVisibility(View.VISIBLE);
                tvFunction2.setText(getString(R.string.buy_again));
                // Buy again passes only the order id; the next screen works from that.
                tvFunction2.setOnClickListener(v -> BuyAgainActivity.start(mContext, mOrderDetailsBean.getId()));
                tvFunction3.setVisibility(View.GONE);
                break;

        }

        // Runs after the status switch on purpose: for refund codes 1, 2 and 9 it replaces the
        // hint text and hides all three buttons whatever the status pass set. For example, status
        // 30 with refund_status 1 shows the refunding hint and no buttons.
        switch (mOrderDetailsBean.getRefund_status()) {
            /**
             * 1	待售后审批（未审批）
             * 2	退货退款(审批成功)
             * 9	拒绝(审批不成功
             */
//            0	未申请
            case 1:
                tvStatueHint.setText(R.string.is_refund);
                tvFunction1.setVisibility(View.GONE);
                tvFunction2.setVisibility(View.GONE);
                tvFunction3.setVisibility(View.GONE);
                break;
            case 2:
                tvStatueHint.setText(R.string.refund_complete);
                tvFunction1.setVisibility(View.GONE);
                tvFunction2.setVisibility(View.GONE);
                tvFunction3.setVisibility(View.GONE);
                break;
            case 9:
                tvStatueHint.setText(R.string.refund_refuse);
                tvFunction1.setVisibility(View.GONE);
                tvFunction2.setVisibility(View.GONE);
                tvFunction3.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // 发票
        Integer invoice_id = mOrderDetailsBean.getInvoice_id();
        // A null or -1 invoice id means none was requested; no click listener is set on the
        // invoice row then.
        if (invoice_id == null || invoice_id == -1) {
//           未申请
            mTvInvoiceInfo.setText(getString(R.string.none));
        } else {
            // Type 0 is shown as the normal invoice and passes only the title; any other type
            // passes the full company details. Both read getInvoice() again at click time.
            if (mOrderDetailsBean.getInvoice().getType() == 0) {
                mTvInvoiceInfo.setText(R.string.invoice_normal);
                llInvoiceInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String title = mOrderDetailsBean.getInvoice().getName();
                        Bundle bundle = new Bundle();
                        bundle.putString("unit_name", title);
                        bundle.putInt("type", 0);
                        // The invoice screen reads its values from the Bundle stored under the
                        // "data" extra, with "type" telling it which set of keys is present.
                        startActivity(new Intent(mContext, InvoiceOverlookActivity.class).putExtra("data", bundle));
                    }
                });

            } else {
                mTvInvoiceInfo.setText(R.string.invoice_professor);
                llInvoiceInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String unit_name = mOrderDetailsBean.getInvoice().getName();
//                        税号
                        String tax_payer_number = mOrderDetailsBean.getInvoice().getCode();
//                          注册地址
                        String register_address = mOrderDetailsBean.getInvoice().getAddress();
//                        注册电话
                        String register_telephone = mOrderDetailsBean.getInvoice().getTelephone();
//                        开户银行
                        String deposit_bank = mOrderDetailsBean.getInvoice().getBankName();
//                        银行帐号
                        String bank_account = mOrderDetailsBean.getInvoice().getBankAccount();

                        Bundle bundle = new Bundle();
                        bundle.putString("unit_name", unit_name);
                        bundle.putInt("type", 1);
                        bundle.putString("tax_payer_number", tax_payer_number);
                        bundle.putString("register_address", register_address);
                        bundle.putString("register_telephone", register_telephone);
                        bundle.putString("deposit_bank", deposit_bank);
                        bundle.putString("bank_account", bank_account);
                        startActivity(new Intent(mContext, InvoiceOverlookActivity.class).putExtra("data", bundle));

                    }
                });
            }
        }

        //        已付款金额
        buySfk.setText(getString(R.string.amount_paid) + ":¥" + mOrderDetailsBean.getOrder_amount());
//        收获人数据
        tvNamePhone.setText(mOrderDetailsBean.getRecipient() + "   " + mOrderDetailsBean.getRecipient_mobile());
//        收获人地址
        tvLocation.setText(getString(R.string.address) + ":" + mOrderDetailsBean.getRecipient_address());
//        商品列表
        List<OrderDetailsBean.OrderGoodsesBean> products = mOrderDetailsBean.getOrderGoodses();
        // Clearing first keeps a second detail response from appending a duplicate product list.
        ellProduct.removeAllViews();
        if (products != null) {
            for (int i = 0; i < products.size(); i++) {
                View productInfoBeanView = View.inflate(mContext, R.layout.item_product_details, null);
                // Each item view gets its own holder that binds the widgets and fills them from
                // one goods bean.
                ProducViewHolder producViewHolder = new ProducViewHolder(productInfoBeanView, products.get(i));
                producViewHolder.refreshUI();
                ellProduct.addItem(productInfoBeanView);
            }
        }
        // toggle is called only with three or more products; with two or fewer the list stays in
        // its initial state.
        if (products != null && products.size() > 2) {
            ellProduct.toggle();
        }
        //订单号
        tvOrderNumber.setText(mOrderDetailsBean.getOrder_sn());
//        订单下单时间
        tvOrderTime.setText(mOrderDetailsBean.getAdd_time());
//        付款方式
        String payType = "";
        // Channel codes match storeOrderPay: 0 shows the Alipay label, 1 the WeChat label, any
        // other code leaves the payment type blank.
        switch (mOrderDetailsBean.getPay_channel()) {
            case 0:
                payType = getString(R.string.alipay);
                break;
            case 1:
                payType = getString(R.string.wxpay);
                break;
            default:
                break;
        }
        tvPayType.setText(payType);
        //订单总额
        tvTotalMoney.setText("¥" + mOrderDetailsBean.getOrder_amount());
//        邮费
        tvPostal.setText("¥" + mOrderDetailsBean.getPostage());
//        优惠券
        tvYh.setText("¥" + mOrderDetailsBean.getCoupon_amount());
        tvFddq.setText("¥" + mOrderDetailsBean.getScore_amount());
        tvYhhd.setText("¥" + mOrderDetailsBean.getDiscount_amount());
        // The store name here is also what the chat screen is given as the peer's name.
        ivStoresName.setText(mOrderDetailsBean.getStore_name());
    }

    //支付结果回调
    PayUtils.PayCompleteLinstener mPayCompleteLinstener = new PayUtils.PayCompleteLinstener() {
        @Override
        public void complete() {
            UIUtils.showMessage(mContext, mContext.getString(R.string.pay_success));
            OrderCenterActivity.start(mContext);
        }

        @Override
        public void fail() {
            UIUtils.showMessage(mContext, mContext.getString(R.string.pay_fail));
            OrderCenterActivity.start(mContext);
        }


        @Override
        public void cancel() {
            UIUtils.showMessage(mContext, mContext.getString(R.string.pay_cancel));
            OrderCenterActivity.start(mContext);
        }

    };
    //立即支付
    PayDialog.PayListener mPayListener = new PayDialog.PayListener() {
        @Override
        public void onPay(int payChannel) {
            storeOrderPay(payChannel);
        }

        @Override
        public void onCancel() {

        }
    };

    //商品订单支付
    private void storeOrderPay(final int payChannel) {
        // payChannel is final so the callback can route the same channel the server was asked to
        // prepare. An empty response returns with no message.
        RequestPackage.Self.storeorderpay(mContext,
                mOrderDetailsBean.getId(),
                payChannel,
                new JsonCallBackWrapper((MosActivity) mContext) {
                    @Override
                    public void onSuccess(String response) {
                        if (StringUtils.isEmpty(response)) {
                            return;
                        }
                        Log.d(TAG, "onSuccess: payChannel=" + payChannel);
                        // Channel 0 hands the whole response string to PayUtils.signPay; channel 1
                        // parses it into sign fields for WeChat. Other channels are requested but
                        // nothing follows.
                        switch (payChannel) {
                            case 0:
                                // The listener is attached only when the helper is first created,
                                // so later payments reuse both.
                                if (mPayUtils == null) {
                                    mPayUtils = new PayUtils(mContext);
                                    mPayUtils.setPayCompleteListener(mPayCompleteLinstener);
                                }
                                mPayUtils.signPay(response);
                                break;
                            case 1:
                                // Fields are copied one by one from the parsed sign info into the
                                // WeChat pay bean that getWXPay reads.
                                OrderPayBean.SignInfoBean wxPayResultBean = GsonUtils.fromJson(response, OrderPayBean.SignInfoBean.class);
                                WXPayResultBean wxPayResultBean1 = new WXPayResultBean();

                                wxPayResultBean1.setAppid(wxPayResultBean.getAppid());
                                wxPayResultBean1.setNoncestr(wxPayResultBean.getNoncestr());
                                wxPayResultBean1.setPackageX(wxPayResultBean.getPackageX());
                                wxPayResultBean1.setPartnerid(wxPayResultBean.getPartnerid());
                                wxPayResultBean1.setPrepayid(wxPayResultBean.getPrepayid());
                                wxPayResultBean1.setTimestamp(wxPayResultBean.getTimestamp());
                                wxPayResultBean1.setSign(wxPayResultBean.getSign());
                                getWXPay(wxPayResultBean1);

                                break;
                            default:
                                break;
                        }
                    }
                });

    }

    //微信支付
    private void getWXPay(WXPayResultBean wxPayResultBean) {
        // The app id given to createWXAPI and registerApp must match the one set on the PayReq
        // below for the request to be accepted.
        final IWXAPI mIWXApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", false);
        mIWXApi.registerApp("YOUR_WECHAT_APP_ID");
        // Stops with an install prompt when WeChat is missing or its supported API level is below
        // the SDK's pay minimum.
        if (!mIWXApi.isWXAppInstalled() || !(mIWXApi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT)) {
            UIUtils.showMessage(mContext, mContext.getString(R.string.please_install_wx));
            return;
        }
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                //调起微信App支付的Runnable
                PayReq request = new PayReq();//调起微信的对象
                // Every other field comes from the server's sign result; the timestamp is turned
                // into a string by concatenation because PayReq holds it as text.
                request.appId = "YOUR_WECHAT_APP_ID";//传递APPID
                request.partnerId = wxPayResultBean.getPartnerid();
                request.prepayId = wxPayResultBean.getPrepayid();
                request.packageValue = wxPayResultBean.getPackageX();
                request.nonceStr = wxPayResultBean.getNoncestr();
                request.timeStamp = wxPayResultBean.getTimestamp() + "";
                //签名由服务器端返回
                request.sign = wxPayResultBean.getSign();
                mIWXApi.sendReq(request);
            }
        };

        // The request is sent from a new background thread; the result does not come back into
        // this screen.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Taps on tv_function1 also reach this method but match no case here; that button's behaviour
     * comes from the listeners set in initData.
     */
    @OnClick({R.id.business_back, R.id.iv_shop_chat, R.id.tv_function1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.business_back:
                finish();
                break;
            case R.id.iv_shop_chat:
                // Chat is ignored until the details have loaded, because the store name and server
                // id come from that response.
                if (mOrderDetailsBean == null) {
                    break;
                }
                // The peer id is mServerId as text, so a missing server_id opens chat with "0";
                // the image extra is sent empty.
                startActivity(new Intent(this, ChatActivity.class).
                        putExtra("userId", mServerId + "").
                        putExtra("EXTRA_USER_NAME", mOrderDetailsBean.getStore_name()).
                        putExtra("EXTRA_USER_IMAGE", ""));
                break;

        }
    }

    /**
     * Binds the widgets of one product row at construction and fills them in refreshUI; it reads
     * the enclosing activity's order bean to decide the refund link.
     */
    class ProducViewHolder {
        ImageView ivImg;
        TextView tvName;
        TextView tvIntro;
        TextView tvPrice;
        TextView tvCount;
        TextView tvRrefund;
        OrderDetailsBean.OrderGoodsesBean productBean;

        public ProducViewHolder(View itemView, OrderDetailsBean.OrderGoodsesBean productBean) {
            ivImg = (ImageView) itemView.findViewById(R.id.iv_img);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvIntro = (TextView) itemView.findViewById(R.id.tv_intros);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvCount = (TextView) itemView.findViewById(R.id.tv_count);
            tvRrefund = (TextView) itemView.findViewById(R.id.tv_refund);
            this.productBean = productBean;
        }

        /**
         * Called once right after construction, before the row is added to the expandable list.
         */
        private void refreshUI() {
            //加载数据
            GlideUtil.loadImage(ivImg, productBean.getGoodsImg());
            tvName.setText(productBean.getGoodsName());
            // The intro joins spec and color with a dash after the spec label, e.g. spec "L" and
            // color "Red" give "Specification:L-Red".
            tvIntro.setText(mContext.getString(R.string.specification)
                    + ":"
                    + productBean.getGoodsSpec()
                    + "-"
                    + productBean.getGoodsColor());
            tvPrice.setText("¥" + productBean.getGoodsPayPrice());
            tvCount.setText("x" + productBean.getGoodsNum());

            // Same rule as the whole-order refund button: only shipped orders with no refund
            // applied for show a per-item refund link.
            if (mOrderDetailsBean.getStatus() == 30 && mOrderDetailsBean.getRefund_status() == 0) {
                tvRrefund.setVisibility(View.VISIBLE);
                tvRrefund.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The list is filled before the refund screen starts, since that screen
                        // gets no extras and reads the list from ACache.
                        packageOrder(productBean);
                        OrderRefundActivity.start(mContext);
                    }

                    //打包订单数据
                    private void packageOrder(OrderDetailsBean.OrderGoodsesBean productBean) {
                        //                    重新创建一个类
                        ACache.mRefundList = new ArrayList<>();
                        RefundBean refundBean = new RefundBean();
                        refundBean.setGoodsImg(productBean.getGoodsImg());
                        refundBean.setGoodsName(productBean.getGoodsName());
                        refundBean.setOrderId(productBean.getOrderId());
                        refundBean.setOrderSn(mOrderDetailsBean.getOrder_sn());
                        refundBean.setGoodsPayPrice(Double.parseDouble(productBean.getGoodsPayPrice()));
                        refundBean.setId(productBean.getId());
                        refundBean.setGoodsNum(productBean.getGoodsNum());
                        refundBean.setGoodsSpec(productBean.getGoodsSpec());
//          把对象添加到集合里面
                        ACache.mRefundList.add(refundBean);
                    }
                });
            } else {
                tvRrefund.setVisibility(View.GONE);
            }

        }

    }

    /**
     * type picks the message and the confirm action together: 1 sends status -1 and 2 sends status
     * 0; for 3 to 5 confirming only dismisses. A type outside 1 to 5 shows an empty message.
     */
    private void showHintDialog(final int type, final int id) {
        String message = "";
        switch (type) {
            case 1:
                message = mContext.getString(R.string.want_remove_order);
                break;
            case 2:
                message = mContext.getString(R.string.want_cancel_order);
                break;
            case 3:
                message = mContext.getString(R.string.want_warn_order);
                break;
            case 4:
                message = mContext.getString(R.string.want_remove_order);
                break;
            case 5:
                message = mContext.getString(R.string.want_remove_order);
                break;
        }
        // The confirm action is styled with the negative property and is added after cancel, so
        // both buttons dismiss the dialog after their work.
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setTitle(mContext.getString(R.string.warm_prompt))
                .setMessage(message)
                .addAction(mContext.getString(R.string.cancel), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, mContext.getString(R.string.confirm), QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {

                        // The status request starts before the dialog closes; its callback
                        // finishes the screen on success.
                        switch (type) {
                            case 1:
                                uptstoreorderstatus(id, -1);
                                break;
                            case 2:
                                uptstoreorderstatus(id, 0);
                                break;
                            case 3:
                                break;
                            case 4:
                                break;
                        }
                        dialog.dismiss();

                    }
                })
                .show();
    }
}
