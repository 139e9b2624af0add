/*
 * Shows one purchasing order, loaded by id, and lets the viewer act on it based on its status and
 * on whether they are its seller. Each onResume fetches the detail again and parses it into
 * mOrderDetailsBean. It then sets isSeller by comparing the seller id with ACache.memberId, and
 * initData fills the views while changeStatue rewires the up to three action buttons for the
 * current status. Button taps lead to a status update, a shipping reminder, payment, the logistics
 * screen or the refund screen. A successful status update writes the new status into the bean and
 * calls changeStatue again, without a new fetch.
 */
package com.zenrevio.airport.activity.business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.zenrevio.airport.bean.OrderPurchasingDetailsBean;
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

public class OrderPurchasingDetailsActivity extends MosActivity {

    @BindView(R.id.business_back)
    ImageView businessBack;
    @BindView(R.id.business_bsh_detail)
    TextView businessBshDetail;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_statue_hint)
    ImageView ivStatueHint;
    @BindView(R.id.tv_statue_hint)
    TextView tvStatueHint;
    @BindView(R.id.tv_function1)
    TextView tvFunction1;
    @BindView(R.id.tv_function2)
    TextView tvFunction2;
    @BindView(R.id.tv_function3)
    TextView tvFunction3;
    @BindView(R.id.ll_statue)
    LinearLayout llStatue;
    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_statue_bar)
    LinearLayout llStatueBar;
    @BindView(R.id.ell_product)
    ExpandableLinearLayout ellProduct;
    @BindView(R.id.iv_sellerImg)
    ImageView ivSellerImg;
    @BindView(R.id.tv_sellerName)
    TextView tvSellerName;
    @BindView(R.id.tv_orderNumber)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_totalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.tv_postal)
    TextView tvPostal;
    @BindView(R.id.tv_fddq)
    TextView tvFddq;
    @BindView(R.id.buy_sfk)
    TextView buySfk;
    @BindView(R.id.iv_shop_chat)
    ImageView ivShopChat;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;

    /**
     * Order id read from the "id" extra, or -1 when the extra is absent; every onResume fetch
     * reuses it.
     */
    int mOrderId;
    /**
     * Latest parsed order detail. It stays null until the first successful response, and
     * uptstoreorderstatus changes its status locally after a status request succeeds.
     */
    private OrderPurchasingDetailsBean mOrderDetailsBean;
    /**
     * Only getData assigns this, and only to true, so once set it stays true for the life of the
     * activity.
     */
    boolean isSeller = false;
    /**
     * Created on the first channel-0 payment and reused afterwards, so the completion listener is
     * attached only once.
     */
    private PayUtils mPayUtils;

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView so the @BindView fields find their views.
        // Loading waits for onResume, which runs after onCreate.
        setContentView(R.layout.activity_order_purchasing_details);
        ButterKnife.bind(this);
        parseIntent();
    }

    private void parseIntent() {
        getIntent();
        mOrderId = getIntent().getIntExtra("id", -1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume means that coming back from the logistics, refund, payment or
        // order-centre screens shows the server's current status.
        getData(mOrderId);
    }

    /**
     * The "id" key must match the one parseIntent reads, or the screen asks for order -1.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, OrderPurchasingDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    /**
     * 获取订单详情数据
     */
    private void getData(int id) {
        RequestPackage.Purchasings.getpurchasingorderdetail(mContext, id, new JsonCallBackWrapper((MosActivity) mContext) {
            @Override
            public void onSuccess(String result) {
                mOrderDetailsBean = GsonUtils.fromJson(result, OrderPurchasingDetailsBean.class);
                if (mOrderDetailsBean != null) {
                    // Decides which side of the order the logged-in member is on. For example,
                    // seller id 7 and memberId 7 give isSeller true, so the counterpart panel
                    // shows the buyer and the seller-only actions appear.
                    if (mOrderDetailsBean.getSeller().getSellerId() == ACache.memberId) {
                        isSeller = true;
                    }
                    // initData runs only after isSeller is settled, because changeStatue and the
                    // product row branch on it.
                    initData();
                } else {
                    // A body that parses to null closes the screen, since every later method
                    // dereferences the bean.
                    showToast(getString(R.string.no_find_order_info));
                    finish();
                }
            }
        });
    }

    private void remindshipments(int OrderId) {
        // On success this only shows a confirmation message. The order status is not changed and
        // nothing is fetched again.
        RequestPackage.Self.remindshipments(mContext,OrderId,1,ACache.memberId, new JsonCallBackWrapper((MosActivity) mContext) {
            @Override
            public void onSuccess(String result) {
                UIUtils.showMessage(mContext, getString(R.string.already_remind_sell_the_home_to_deliver_goods));
            }
        });
    }

    /**
     * Sends the new status and, on success, applies it locally instead of fetching again.
     * Confirming receipt on a shipped order, for example, sends 40: the bean becomes 40,
     * changeStatue hides all buttons, a message appears and the screen closes.
     */
    private void uptstoreorderstatus(int id, final int statue) {
        RequestPackage.Self.uptpurchasingorderstatus(mContext, id, statue, new
                JsonCallBackWrapper((MosActivity) mContext) {
                    @Override
                    public void onSuccess(String result) {
                        // The status has to be set before changeStatue runs, because changeStatue
                        // reads it from the bean.
                        mOrderDetailsBean.setStatus(statue);
                        changeStatue();
                        // Only -1 and 40 close the screen. A cancel, which sends 0, leaves it open
                        // and showing the closed state.
                        switch (statue) {
                            case -1:
                                //已取消  用户删除 订单不可以再查看
                                UIUtils.showMessage(mContext, getString(R.string.order_has_been_deleted));
                                finish();
                                break;
                            case 40:
                                //完成
                                UIUtils.showMessage(mContext, getString(R.string.has_confirmed_receiving));
                                finish();
                                break;
                        }

                    }

                });
    }

    /**
     * Fills the whole screen from mOrderDetailsBean. It runs once per successful fetch, so after
     * each resume.
     */
    private void initData() {
        //状态
        changeStatue();
        //支付金额
        buySfk.setText(getString(R.string.amount_paid) + ":\u00a5" + mOrderDetailsBean.getOrderAmount());
        //用户信息
        tvNamePhone.setText(mOrderDetailsBean.getRecipient() + "   " + mOrderDetailsBean.getRecipientMobile());
        tvLocation.setText(getString(R.string.address) + ":" + mOrderDetailsBean.getRecipientAddress());
        //产品信息

        OrderPurchasingDetailsBean.PurchasingBean productBean = mOrderDetailsBean.getPurchasing();
        // Clearing first keeps repeated onResume fetches from stacking duplicate product rows.
        ellProduct.removeAllViews();
        View view = View.inflate(mContext, R.layout.item_product_details, null);
        // The detail holds a single purchasing item, so exactly one row is inflated and filled
        // through ProducViewHolder.
        ProducViewHolder producViewHolder = new ProducViewHolder(view, productBean);
        producViewHolder.refreshUI();
        ellProduct.addItem(view);

        //订单信息
        tvOrderNumber.setText(mOrderDetailsBean.getOrderSn());
        tvOrderTime.setText(mOrderDetailsBean.getAddTime());
        String mPayType = "";
        // Channel 0 and channel 1 map to the two payment method names; any other value leaves the
        // label empty.
        switch (mOrderDetailsBean.getPayChannel()) {
            case 0:
                mPayType = getString(R.string.alipay);
                break;
            case 1:
                mPayType = getString(R.string.wxpay);
                break;
        }
        // The counterpart panel shows the other party: a seller sees the buyer's avatar and name,
        // and a buyer sees the seller's.
        if (isSeller) {
            GlideUtil.loadImage(ivSellerImg, mOrderDetailsBean.getBuyer().getBuyerImg());
            tvSellerName.setText(mOrderDetailsBean.getBuyer().getBuyerName());
        } else {
            GlideUtil.loadImage(ivSellerImg, mOrderDetailsBean.getSeller().getSellerImg());
            tvSellerName.setText(mOrderDetailsBean.getSeller().getSellerName());
        }
        tvPayType.setText(mPayType);
        tvTotalMoney.setText("\u00a5" + mOrderDetailsBean.getOrderAmount());
        tvPostal.setText("\u00a5" + mOrderDetailsBean.getShippingFee());
        // The discount line is always shown as zero.
        tvFddq.setText("\u00a50");

    }

    /**
     * Sets the header text, icon and colour and rewires the three function buttons for the current
     * status. Each call replaces the click listeners set by the previous call. A status outside 0,
     * 10, 20, 30 and 40 leaves every view as it was.
     */
    private void changeStatue() {
        switch (mOrderDetailsBean.getStatus()) {
            case 0:
                //已关闭
                tvStatueHint.setText(getString(R.string.cance_order));
                ivStatueHint.setImageResource(R.drawable.icon_order_close);
                tvFunction1.setText(mContext.getString(R.string.delete_order));
                tvFunction1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dialog type 1 sends status -1 when confirmed, which closes the screen.
                        showHintDialog(1, mOrderDetailsBean.getId());
                    }
                });
                tvFunction2.setVisibility(View.GONE);
                tvFunction3.setVisibility(View.GONE);
                break;
            case 10:
                //未支付
                tvStatueHint.setText(getString(R.string.not_paying));
                ivStatueHint.setImageResource(R.drawable.icon_wait_shipments);
                tvFunction1.setText(mContext.getString(R.string.cance_order));
                // Only the buyer pays.
                if (!isSeller) {
                    tvFunction2.setVisibility(View.VISIBLE);
                    tvFunction2.setText(mContext.getString(R.string.immediate_payment));
                } else {
                    tvFunction2.setVisibility(View.GONE);
                }
                tvFunction3.setVisibility(View.GONE);
                tvFunction1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dialog type 2 sends status 0 when confirmed, so the screen redraws as
                        // closed.
                        showHintDialog(2, mOrderDetailsBean.getId());
                    }
                });
                tvFunction2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog reports the chosen channel through mPayListener, which starts
                        // storeOrderPay.
                        new PayDialog(mContext).setPayListener(mPayListener);
                    }
                });

                break;
            case 20:
                //待发货
                ivStatueHint.setImageResource(R.drawable.icon_wait_shipments);
                llStatue.setBackgroundColor(getResources().getColor(R.color.me_fragment_authentication_bg));
                tvStatueHint.setText(getString(R.string.wait_shipments));
                if (isSeller) {
                    tvFunction1.setText(getString(R.string.delivery));
                } else {
                    tvFunction1.setText(getString(R.string.remind_the_delivery));
                }
                tvFunction1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A seller opens LogisticsActivity with the order id. A buyer only sends a
                        // reminder, and the status stays at 20.
                        if (isSeller) {
                            mContext.startActivity(new Intent(mContext, LogisticsActivity.class).putExtra("id",mOrderDetailsBean.getId()));
                        } else {
                            remindshipments(mOrderDetailsBean.getId());
                        }

                    }
                });
                tvFunction2.setVisibility(View.GONE);
                tvFunction3.setVisibility(View.GONE);

                break;
            case 30:
                //买家收货
                ivStatueHint.setImageResource(R.drawable.icon_wait_receiving);
                llStatue.setBackgroundColor(getResources().getColor(R.color.wiat_receiving));
                tvStatueHint.setText(getString(R.string.shipped));
                // Both roles keep the logistics button; only the buyer also gets refund and
                // confirm receipt.
                tvFunction2.setText(mContext.getString(R.string.check_the_logistics));
                if (isSeller) {
                    tvFunction1.setVisibility(View.GONE);
                    tvFunction3.setVisibility(View.GONE);
                } else {
                    tvFunction1.setVisibility(View.VISIBLE);
                    tvFunction3.setVisibility(View.VISIBLE);
                    tvFunction1.setText(mContext.getString(R.string.reimburse));
                    tvFunction3.setText(mContext.getString(R.string.has_confirmed_receiving));
                }
                tvFunction1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Refund: the product row's refund button fills the refund list and opens
                        // the refund screen.
                        ellProduct.findViewById(R.id.tv_refund).performClick();
                    }
                });
                tvFunction2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds a tracking page address from the order's shipping code and
                        // shipping number and opens it in WebViewActivity through the "url" extra.
                        startActivity(new Intent(mContext, WebViewActivity.class).putExtra("url", "https://m.kuaidi100.com/index_all.html?type=" + mOrderDetailsBean.getShippingCode() + "&postid=" + mOrderDetailsBean.getShippingSn()));
                    }
                });
                tvFunction3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 40 is the completed status; uptstoreorderstatus finishes the screen
                        // after it succeeds.
                        uptstoreorderstatus(mOrderDetailsBean.getId(), 40);
                    }
                });
                break;
            case 40:
                //完成
                ivStatueHint.setImageResource(R.drawable.icon_order_finish);
                llStatue.setBackgroundColor(getResources().getColor(R.color.color_setting_logout_btn_bg));
                tvStatueHint.setText(getString(R.string.received));
                if (isSeller) {
                    tvFunction1.setVisibility(View.GONE);
                } else {
                    tvFunction1.setVisibility(View.VISIBLE);
                    tvFunction1.setText(mContext.getString(R.string.evaluate));
                }
                // The GONE calls that follow run unconditionally, so all three buttons end up
                // hidden for buyer and seller alike.
                tvFunction1.setText(mContext.getString(R.string.evaluate));

                tvFunction1.setVisibility(View.GONE);
                tvFunction2.setVisibility(View.GONE);
                tvFunction3.setVisibility(View.GONE);
                break;
        }

    }


    /**
     * onPay receives the channel picked in PayDialog; onCancel does nothing.
     */
    PayDialog.PayListener mPayListener = new PayDialog.PayListener() {
        //0：支付宝     1：微信
        @Override
        public void onPay(int payChannel) {
            storeOrderPay(payChannel);
        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * 用户Oder支付
     */
    private void storeOrderPay(final int payChannel) {
        // Asks the server for signed payment data for this order and channel. An empty body ends
        // the flow silently.
        RequestPackage.Self.purchasingorderpay(mContext, mOrderDetailsBean.getId(), payChannel, new JsonCallBackWrapper((MosActivity) mContext) {
            @Override
            public void onSuccess(String result) {
                if (StringUtils.isEmpty(result)) {
                    return;
                }
                Log.d(TAG, "onSuccess: " + result);
                switch (payChannel) {
                    case 0:
                        //支付宝
                        if (mPayUtils == null) {
                            mPayUtils = new PayUtils(mContext);
                            mPayUtils.setPayCompleteListener(mPayCompleteLinstener);
                        }
                        // For channel 0 the raw response string goes to PayUtils unchanged; the
                        // outcome comes back through mPayCompleteLinstener.
                        mPayUtils.signPay(result);
                        break;
                    case 1:
                        // For channel 1 the response is parsed as SignInfoBean and copied field by
                        // field into WXPayResultBean, which getWXPay reads.
                        OrderPayBean.SignInfoBean signInfoBean = GsonUtils.fromJson(result, OrderPayBean.SignInfoBean.class);
                        WXPayResultBean payResultBean = new WXPayResultBean();
                        payResultBean.setAppid(signInfoBean.getAppid());
                        payResultBean.setNoncestr(signInfoBean.getNoncestr());
                        payResultBean.setPackageX(signInfoBean.getPackageX());
                        payResultBean.setPartnerid(signInfoBean.getPartnerid());
                        payResultBean.setPrepayid(signInfoBean.getPrepayid());
                        payResultBean.setTimestamp(signInfoBean.getTimestamp());
                        payResultBean.setSign(signInfoBean.getSign());
                        getWXPay(payResultBean);
                        break;
                }
            }

        });

    }

    /**
     * Success, failure and cancel each show a message and then open OrderCenterActivity. This
     * screen fetches the order again only if the user returns to it.
     */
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

    private void getWXPay(final WXPayResultBean wxPayResultBean) {
        final IWXAPI mIWXApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", false);
        mIWXApi.registerApp("YOUR_WX_APP_ID");
        // Stops with a message when the SDK reports the app is not installed or its API level is
        // below the one payment needs.
        if (!mIWXApi.isWXAppInstalled() || !(mIWXApi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT)) {
            UIUtils.showMessage(mContext, mContext.getString(R.string.please_install_wx));
            return;
        }
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq();
                request.appId = "YOUR_WX_APP_ID";
                request.partnerId = wxPayResultBean.getPartnerid();
                request.prepayId = wxPayResultBean.getPrepayid();
                request.packageValue = wxPayResultBean.getPackageX();
                request.nonceStr = wxPayResultBean.getNoncestr();
                // The SDK field is a String, so the numeric timestamp is converted by
                // concatenation.
                request.timeStamp = wxPayResultBean.getTimestamp() + "";
                request.sign = wxPayResultBean.getSign();
                mIWXApi.sendReq(request);
            }
        };
        // The request is built and sent on a new thread; this method returns without waiting for
        // it.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onClick(View view) {

    }

    /**
     * ButterKnife routes only these two ids here.
     */
    @OnClick({ R.id.business_back, R.id.iv_shop_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_shop_chat:
                int userId;
                String userName;
                String userPhoto;
                // Same seller check as in getData, so the chat opens with the other party of the
                // order. The tap is ignored until the detail response has arrived.
                if (mOrderDetailsBean == null) {
                    break;
                }
                if (mOrderDetailsBean.getSeller().getSellerId()==ACache.memberId) {
                    userId = mOrderDetailsBean.getBuyer().getBuyerId();
                    userName = mOrderDetailsBean.getBuyer().getBuyerName();
                    userPhoto = mOrderDetailsBean.getBuyer().getBuyerImg();
                } else {
                    userId = mOrderDetailsBean.getSeller().getSellerId();
                    userName = mOrderDetailsBean.getSeller().getSellerName();
                    userPhoto = mOrderDetailsBean.getSeller().getSellerImg();
                }
                // The counterpart's id is passed as a String, built with userId + "".
                startActivity(new Intent(this, ChatActivity.class)
                        .putExtra("userId", userId + "")
                        .putExtra("EXTRA_USER_NAME", userName)
                        .putExtra("EXTRA_USER_IMAGE", userPhoto));
                break;
            case R.id.business_back:
                finish();
                break;
        }
    }

    /**
     * Binds the single product row. It reads the outer activity's isSeller and mOrderDetailsBean,
     * so it must be created after the fetch has filled them.
     */
    class ProducViewHolder {
        TextView tvRrefund;
        ImageView ivImg;
        TextView tvName;
        TextView tvIntro;
        TextView tvPrice;
        TextView tvCount;
        OrderPurchasingDetailsBean.PurchasingBean productBean;

        public ProducViewHolder(View view, OrderPurchasingDetailsBean.PurchasingBean productBean) {
            ivImg = view.findViewById(R.id.iv_img);
            tvName = view.findViewById(R.id.tv_name);
            tvIntro = view.findViewById(R.id.tv_intros);
            tvPrice = view.findViewById(R.id.tv_price);
            tvCount = view.findViewById(R.id.tv_count);
            tvRrefund = view.findViewById(R.id.tv_refund);
            this.productBean = productBean;
        }

        private void refreshUI() {
            // An empty image field falls back to the seller's avatar. Otherwise the field is
            // treated as a comma-separated list and only the first entry is loaded, so
            // "a.jpg,b.jpg" loads "a.jpg".
            if (TextUtils.isEmpty(productBean.getPurchasingImg())) {
                GlideUtil.loadImage(ivImg, mOrderDetailsBean.getSeller().getSellerImg());
            } else {
                String productvImg = productBean.getPurchasingImg();
                String[] split = productvImg.split(",");
                if (split != null && split.length > 0) {
                    GlideUtil.loadImage(ivImg, split[0]);
                } else {
                    GlideUtil.loadImage(ivImg, productvImg);
                }
            }
            tvName.setText(productBean.getPurchasingTitle());
            tvIntro.setVisibility(View.GONE);
            tvPrice.setText("\u00a5" + productBean.getPurchasingPrice());
            tvCount.setText("x" + productBean.getPurchasingNum());
            // The refund button is INVISIBLE for both roles, so the user cannot tap it. Its
            // listener still runs when status 30's refund button calls performClick on it.
            if (isSeller) {
                tvRrefund.setVisibility(View.INVISIBLE);
            } else {
                tvRrefund.setVisibility(View.INVISIBLE);
            }
            tvRrefund.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //缓存退款数据后进入退款页面
                    packageOrder(productBean);
                    // packageOrder has to run before the start call so the refund list is filled
                    // when the refund screen opens.
                    OrderRefundPurchasingActivity.start(mContext);
                }

                private void packageOrder(OrderPurchasingDetailsBean.PurchasingBean productBean) {
                    // A new list replaces the shared static one on every tap, so it holds exactly
                    // this order's one item.
                    ACache.mRefundListPurchasing = new ArrayList<>();
                    RefundBean bean = new RefundBean();
                    bean.setGoodsImg(productBean.getPurchasingImg());
                    bean.setGoodsName(productBean.getPurchasingTitle());
                    bean.setOrderId(mOrderDetailsBean.getId());
                    bean.setOrderSn(mOrderDetailsBean.getOrderSn());
                    // The shipping fee string must parse as a number; "12.5" gives 12.5, while a
                    // non-numeric value throws NumberFormatException.
                    bean.setPostage(Double.parseDouble(mOrderDetailsBean.getShippingFee()));
                    bean.setGoodsPayPrice(productBean.getPurchasingPrice());
                    bean.setId(productBean.getPurchasingId());
                    bean.setGoodsNum(productBean.getPurchasingNum());
                    ACache.mRefundListPurchasing.add(bean);
                }
            });

        }
    }

    /**
     * 提示对话框
     *
     * @param type 1：删除订单  2：取消订单
     * @param id   订单id
     */
    private void showHintDialog(final int type, final int id) {
        // An unlisted type leaves the message empty.
        String title = "";
        switch (type) {
            case 1:
                title = mContext.getString(R.string.want_remove_order);
                break;
            case 2:
                title = mContext.getString(R.string.want_cancel_order);
                break;
            case 3:
                title = mContext.getString(R.string.want_warn_order);
                break;
            case 4:
                title = mContext.getString(R.string.want_remove_order);
                break;
            case 5:
                title = mContext.getString(R.string.want_remove_order);
                break;
        }
        QMUIDialog.MessageDialogBuilder dialogBuilder = new QMUIDialog.MessageDialogBuilder(mContext)
                .setTitle(mContext.getString(R.string.warm_prompt))
                .setMessage(title)
                .addAction(mContext.getString(R.string.cancel), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, mContext.getString(R.string.confirm), QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        switch (type) {
                            case 1:
                                uptstoreorderstatus(id, -1);
                                break;
                            case 2:
                                uptstoreorderstatus(id, 0);
                                break;
                        }
                        // The dialog closes right after the request is sent, without waiting for
                        // the response; the redraw happens in uptstoreorderstatus's callback.
                        dialog.dismiss();
                    }
                });
        dialogBuilder.show();
    }


}
