/*
 * Binds each order row in the list shown by OrderAllFragment. It sets a status label and up to
 * three action buttons, whose text, visibility and click handlers depend on the order status and
 * then the refund status. It also fills in the order number, time, amount and postage, and a list
 * of product rows. Button clicks either start other screens or send requests through
 * RequestPackage to delete, cancel, confirm receipt, remind shipping, buy again or pay; after
 * delete, cancel and confirm, the fragment is asked to refresh. mCurrOrderBean holds the order
 * last acted on, and the payment request reads it later, so it must be set before PayDialog
 * reports a channel.
 */
package com.zenrevio.airport.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.WebViewActivity;
import com.zenrevio.airport.activity.business.AppraiseActivity;
import com.zenrevio.airport.activity.business.OrderRefundActivity;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.me.BuyCarActivity;
import com.zenrevio.airport.activity.me.OrderCenterActivity;
import com.zenrevio.airport.activity.me.fragment.OrderAllFragment;
import com.zenrevio.airport.bean.WXPayResultBean;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.BuyAgainBean;
import com.zenrevio.airport.netBean.OrderBean;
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
import com.zenrevio.airport.widget.BuyAgainDialog;
import com.zenrevio.airport.widget.ExpandableLinearLayout;
import com.zenrevio.airport.widget.dialog.PayDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Row adapter whose handlers share adapter-wide state: the last clicked order, a lazily made
 * PayUtils and the buy-again dialog.
 */
public class OrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {


    /**
     * Taken once from the fragment; every request callback casts it to MosActivity, so the
     * fragment must be hosted by a MosActivity or those clicks throw ClassCastException.
     */
    Context mContext;
    OrderAllFragment mFragment;
    private PayUtils mPayUtils;
    /**
     * Shared by all rows, so the most recent click wins; storeOrderPay reads its id, and the
     * refund buttons pass it to packageOrder.
     */
    private OrderBean mCurrOrderBean;
    /**
     * Kept across replies so that a second buy-again reply arriving while the dialog is open shows
     * the same dialog instead of stacking a new one.
     */
    private BuyAgainDialog mDialog;

    /**
     * Create this only after the fragment is attached: getContext() returns null before then, and
     * mContext is never read again from the fragment.
     */
    public OrderAdapter(int layoutResId, OrderAllFragment fragment) {
        super(layoutResId);
        this.mFragment = fragment;
        mContext = fragment.getContext();
    }

    /**
     * Called for every bound row, and row views are recycled, so each visibility, text and
     * listener touched here must be reset or it keeps the last order's value. The status switch
     * runs first, and the refund switch below may then override it.
     */
    @Override
    protected void convert(BaseViewHolder helper, final OrderBean item) {
        TextView tvFunction1 = helper.getView(R.id.tv_function1);
        TextView tvFunction2 = helper.getView(R.id.tv_function2);
        TextView tvFunction3 = helper.getView(R.id.tv_function3);

        // Reset to visible so each status case starts from a known state; a status with no case
        // keeps all three buttons visible with the text and listeners the recycled view already
        // had.
        tvFunction1.setVisibility(View.VISIBLE);
        tvFunction2.setVisibility(View.VISIBLE);
        tvFunction3.setVisibility(View.VISIBLE);
        // OrderType
        // 0取消10待付款20待发货30待收货40已完成
        switch (item.getStatus()) {
            // Cancelled order: the buttons are delete (confirmed in a dialog of type
            // DELETE_SELECT_BACK) and repurchase; the third button is hidden.
            case 0:
                helper.setText(R.id.tv_statueHint, mContext.getString(R.string.cancel));
                tvFunction1.setText(mContext.getString(R.string.delete_order));
                tvFunction2.setText(mContext.getString(R.string.repurchase));

                tvFunction1.setVisibility(View.VISIBLE);
                tvFunction2.setVisibility(View.VISIBLE);
                tvFunction3.setVisibility(View.GONE);
                tvFunction1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCurrOrderBean = item;
                        showHintDialog(DELETE_SELECT_BACK, item.getId());
                    }
                });
                tvFunction2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Repurchase sends the order id to the buy-again request, which either
                        // opens the cart or lists goods that could not be added.
                        storeorderbuyagaininfo(item.getId());
                    }
                });
                break;
            // Awaiting payment: the first button asks to cancel, which on confirm sets status 0;
            // the second opens the payment dialog.
            case 10://待支付
                helper.setText(R.id.tv_statueHint, mContext.getString(R.string.wait_pay));
                tvFunction1.setText(mContext.getString(R.string.cance_order));
                tvFunction2.setText(mContext.getString(R.string.immediate_payment));

                tvFunction1.setVisibility(View.VISIBLE);
                tvFunction2.setVisibility(View.VISIBLE);
                tvFunction3.setVisibility(View.GONE);

                tvFunction1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCurrOrderBean = item;
                        showHintDialog(CANCE_NO_PAYERS, item.getId());
                    }
                });

                tvFunction2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCurrOrderBean = item;
                        // PayDialog reports the chosen channel to mPayListener, which calls
                        // storeOrderPay; that method reads mCurrOrderBean, which is why it is set
                        // on the line above.
                        new PayDialog(mContext).setPayListener(mPayListener);
                    }
                });
                break;
            // Awaiting shipment: refund is only offered while no refund has been started (refund
            // status 0); remind-shipping stays visible.
            case 20: //待发货
                helper.setText(R.id.tv_statueHint, mContext.getString(R.string.wait_shipments));
                tvFunction1.setText(mContext.getString(R.string.reimburse));
                tvFunction2.setText(mContext.getString(R.string.remind_the_delivery));

                if (item.getRefundStatus()==0){
                    tvFunction1.setVisibility(View.VISIBLE);
                }else {
                    tvFunction1.setVisibility(View.GONE);
                }
                tvFunction2.setVisibility(View.VISIBLE);
                tvFunction3.setVisibility(View.GONE);

                tvFunction1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCurrOrderBean = item;

                        packageOrder(mCurrOrderBean);
                        // The refund screen is started only after packageOrder has rebuilt
                        // ACache.mRefundList for this order.
                        OrderRefundActivity.start(mContext);
                    }
                });

                tvFunction2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCurrOrderBean = item;
                        remindshipments(item.getId());
                    }
                });
                break;
            // Awaiting receipt: refund, view logistics and confirm receipt are all shown.
            case 30: //待收货
                helper.setText(R.id.tv_statueHint, mContext.getString(R.string.wait_receiving));
                tvFunction1.setText(mContext.getString(R.string.reimburse));
                tvFunction2.setText(mContext.getString(R.string.check_the_logistics));
                tvFunction3.setText(mContext.getString(R.string.has_confirmed_receiving));
                tvFunction1.setVisibility(View.VISIBLE);
                tvFunction2.setVisibility(View.VISIBLE);
                tvFunction3.setVisibility(View.VISIBLE);

                tvFunction1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCurrOrderBean = item;

                        packageOrder(mCurrOrderBean);
                        OrderRefundActivity.start(mContext);
                    }
                });

                tvFunction2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCurrOrderBean = item;
                        // Opens a web page for tracking, passing it in the "url" extra with the
                        // shipping code as the type parameter and the shipping number as postid.
                        mContext.startActivity(new Intent(mContext, WebViewActivity.class)
                                .putExtra("url", "https://m.kuaidi100.com/index_all.html?type=" + mCurrOrderBean.getShippingCode() + "&postid=" + mCurrOrderBean.getShippingSn()));

                    }
                });
                tvFunction3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCurrOrderBean = item;
                        // 40 is the completed status, so confirming receipt moves the order to
                        // completed; on success the fragment reloads the list.
                        uptstoreorderstatus(mCurrOrderBean.getId(), 40);
                    }
                });
                break;
            // Completed: evaluate is shown only if the order has not been commented on, buy-again
            // only when the order has goods, and delete takes the third button.
            case 40: // 交易完成
                helper.setText(R.id.tv_statueHint, mContext.getString(R.string.reimburcomplete_transactionse));
                tvFunction1.setText(mContext.getString(R.string.evaluate));
                tvFunction2.setText(mContext.getString(R.string.buy_again));

                if (item.getIsComment() == 0) {
                    tvFunction1.setVisibility(View.VISIBLE);
                    tvFunction1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With no goods the appraisal is opened for the order alone (productId
                            // -1, flag 1); otherwise it uses the first goods' id with flag 2. For
                            // example, goods with ids 7 and 9 give productId 7.
                            int productId;
                            int source_flag;
                            if (item.getOrderGoodses()==null||item.getOrderGoodses().size()==0){
                                productId=-1;
                                source_flag=1;
                            }else {//带商品信息
                                productId=item.getOrderGoodses().get(0).getGoodsId();
                                source_flag=2;
                            }
                            AppraiseActivity.start(mContext, item.getId(), productId, source_flag);
                        }
                    });
                } else {
                    // No listener is set in this branch, but the hidden button cannot be clicked,
                    // so any listener left from a recycled view is never reached.
                    tvFunction1.setVisibility(View.GONE);
                }
                if (item.getOrderGoodses()==null|| item.getOrderGoodses().size()==0){
                    tvFunction2.setVisibility(View.GONE);
                }else {
                    tvFunction2.setVisibility(View.VISIBLE);
                }
                // The listener is attached even when the button is hidden; it only matters when
                // goods exist.
                tvFunction2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        storeorderbuyagaininfo(item.getId());
                    }
                });
                tvFunction3.setVisibility(View.VISIBLE);
                tvFunction3.setText(mContext.getString(R.string.delete_order));
                tvFunction3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCurrOrderBean = item;
                        showHintDialog(DELETE_SELECT_BACK, item.getId());
                    }
                });
                break;
        }

        //售后状态 0  没有发起售后退款 ,1 已发起售后的申请退款中, 2 已完成退款 ,9 拒绝退款
        switch (item.getRefundStatus()){
            case 1:
                helper.setText(R.id.tv_statueHint,R.string.is_refund);
                tvFunction1.setVisibility(View.GONE);
                tvFunction2.setVisibility(View.GONE);
                tvFunction3.setVisibility(View.GONE);
                break;
            case 2:
                helper.setText(R.id.tv_statueHint,R.string.refund_complete);
                tvFunction1.setVisibility(View.GONE);
                tvFunction2.setVisibility(View.GONE);
                tvFunction3.setVisibility(View.GONE);
                break;
            case 9:
                helper.setText(R.id.tv_statueHint,R.string.refund_refuse);
                tvFunction1.setVisibility(View.GONE);
                tvFunction2.setVisibility(View.GONE);
                tvFunction3.setVisibility(View.GONE);
                break;
        }


        helper.setText(R.id.tv_orderNumber, mContext.getString(R.string.order_number) + ": " + item.getOrderSn());
        helper.setText(R.id.tv_time, item.getAddTime());



        // Sets a fixed string resource here, not a count computed from the goods.
        helper.setText(R.id.tv_count, mContext.getString(R.string.total_goods_no_quantity));
        helper.setText(R.id.tv_price,   "¥" + item.getOrderAmount());

        // Postage is shown only when nonzero. In BaseViewHolder, setGone(id, true) makes the view
        // visible and false makes it gone, despite the name.
        if (item.getPostage() != 0) {
            helper.setText(R.id.tv_ysprice, String.format(mContext.getString(R.string.contain_freight), item.getPostage()));
            helper.setGone(R.id.tv_ysprice, true);
        } else {
            helper.setGone(R.id.tv_ysprice, false);
        }

        final ExpandableLinearLayout ellProduct = (ExpandableLinearLayout) helper.getView(R.id.ell_product);
        // Clears the product rows a recycled view still holds from a previous order before adding
        // this order's rows.
        ellProduct.removeAllViews();
        final View tvShow = helper.getView(R.id.tv_show);
        if (item.getOrderGoodses() != null) {
            List<OrderBean.OrderGoodsesBean> orderGoodses = item.getOrderGoodses();
            for (int i = 0; i < orderGoodses.size(); i++) {
                // One item_product view per ordered goods item, inflated without a parent and then
                // handed to the expandable layout.
                View viewProduct = View.inflate(mContext, R.layout.item_product, null);
                ProducViewHolder viewHolder = new ProducViewHolder(viewProduct, orderGoodses.get(i));
                viewHolder.refreshUI();
                ellProduct.addItem(viewProduct);
            }
            // The expand toggle appears only for more than two items; for example 3 items show it
            // and 2 hide it.
            if (orderGoodses.size() > 2) {
                tvShow.setVisibility(View.VISIBLE);
            } else {
                tvShow.setVisibility(View.GONE);
            }
            tvShow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ellProduct.toggle();
                }
            });
            // Orders with source flag 3 get one extra row after the goods showing the store's name
            // and logo; this only happens when the goods list is not null.
            if (item.getSourceFlag() == 3) {
                View viewProduct = View.inflate(mContext, R.layout.item_product, null);
                ProducViewHolder viewHolder = new ProducViewHolder(viewProduct, item.getStoreName(), item.getStoreLogo());
                viewHolder.refreshShopUi();
                ellProduct.addItem(viewProduct);
            }
        } else {
            // With no goods list nothing is added, so the row shows no products and no toggle.
            tvShow.setVisibility(View.GONE);
        }


    }


    /**
     * These match showHintDialog's case labels 2 and 1, which pick the dialog message and the
     * action run on confirm.
     */
    private final int CANCE_NO_PAYERS = 2;
    private final int DELETE_SELECT_BACK = 1;

    /**
     * Replaces ACache.mRefundList with one RefundBean per ordered item, so the list is in place
     * before OrderRefundActivity starts. A null getOrderGoodses() leaves no list, so that screen
     * closes. The order number comes from the order, and the other fields come from each item.
     */
    private void packageOrder(OrderBean item) {
        ACache.mRefundList = new ArrayList<>();
        List<OrderBean.OrderGoodsesBean> orderGoodses = item.getOrderGoodses();
        if (orderGoodses == null) {
            ACache.mRefundList = null;
            return;
        }
        for (int i = 0; i < orderGoodses.size(); i++) {
            OrderBean.OrderGoodsesBean product = orderGoodses.get(i);
            RefundBean refundBean = new RefundBean();
            refundBean.setGoodsImg(product.getGoodsImg());
            refundBean.setGoodsName(product.getGoodsName());
            refundBean.setOrderId(product.getOrderId());

            refundBean.setOrderSn(item.getOrderSn());
            refundBean.setGoodsPayPrice(product.getGoodsPayPrice());
            refundBean.setId(product.getId());
            refundBean.setGoodsNum(product.getGoodsNum());
            refundBean.setGoodsSpec(product.getGoodsSpec());
            ACache.mRefundList.add(refundBean);
        }
    }

    /**
     * Shows a confirm dialog whose message depends on type (1 to 5, with 1, 4 and 5 sharing the
     * remove text). Only types 1 and 2 do anything on confirm, deleting or cancelling the order by
     * id; an unknown type shows an empty message.
     */
    private void showHintDialog(int type, int id) {
        String content = "";
        switch (type) {

            case 1:
                content = (mContext.getString(R.string.want_remove_order));
                break;
            case 2:
                content = (mContext.getString(R.string.want_cancel_order));
                break;
            case 3:
                content = (mContext.getString(R.string.want_warn_order));
                break;
            case 4:
                content = (mContext.getString(R.string.want_remove_order));
                break;
            case 5:
                content = (mContext.getString(R.string.want_remove_order));
                break;
        }
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setTitle(mContext.getString(R.string.warm_prompt))
                .setMessage(content)
                .addAction(mContext.getString(R.string.cancel), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();

                    }
                })
                .addAction(0, mContext.getString(R.string.confirm), QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // type and id are captured from the parameters, so the confirm action acts
                        // on the row that opened the dialog even if mCurrOrderBean changes later.
                        switch (type) {
                            case DELETE_SELECT_BACK:
                                // The delete request takes the order id as a string.
                                delete(id + "");
                                break;
                            case CANCE_NO_PAYERS:
                                uptstoreorderstatus(id, 0);
                                break;
                        }
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * 获取再次购买商品信息
     *
     * @param orderId 订单id
     */
    private void storeorderbuyagaininfo(int orderId) {
        // The reply decides the path: a normal result sends the user straight to the cart with the
        // new cart ids; otherwise a dialog lists the goods that could not be bought again.
        RequestPackage.Self.storeorderbuyagaininfo(mContext, orderId, new JsonCallBackWrapper((MosActivity) mContext, false) {
            @Override
            public void onSuccess(String s) {
                // A reply that does not parse gives null, which skips the cart and, through the
                // null check below, shows no dialog.
                BuyAgainBean buyAgainBean = GsonUtils.fromJson(s, BuyAgainBean.class);
                if (buyAgainBean != null && buyAgainBean.getIsNormal() == 1) {   //全部加入购物车
                    mContext.startActivity(new Intent(mContext, BuyCarActivity.class).putExtra("ids", buyAgainBean.getCartIds()));
                } else { //显示异常商品
                    if (buyAgainBean != null) {
                        final List<BuyAgainBean.UnnormalGoodsesBean> unnormalGoodses = buyAgainBean.getUnnormalGoodses();
                        // A new dialog for each reply (unless one is showing), so it lists this
                        // order's goods and cart ids.
                        if (mDialog == null || !mDialog.isShowing()) {
                            mDialog = new BuyAgainDialog.Builder(mContext)
                                    .setGoodsList(unnormalGoodses)
                                    .setPositiveButton(null, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The positive button removes the cart entries created
                                            // for this order, using the ids from the same reply.
                                            mDialog.dismiss();
                                            removeGoods(buyAgainBean.getCartIds());
                                        }
                                    })
                                    .setNegativeButton(null, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The negative button keeps the entries and opens the
                                            // cart with those ids, as the normal path does.
                                            mDialog.dismiss();
                                            mContext.startActivity(new Intent(mContext, BuyCarActivity.class).putExtra("ids", buyAgainBean.getCartIds()));

                                        }
                                    }).createTwoButtonDialog();
                            mDialog.show();
                        } else {
                            // A dialog already showing keeps the goods and cart ids of the reply
                            // that created it.
                            mDialog.show();
                        }
                    }
                }
            }
        });
    }


    /**
     * Deletes cart entries by their id string; the reply is only checked for emptiness and not
     * otherwise used.
     */
    private void removeGoods(String ids) {
        RequestPackage.HomePackage.deletestorecart(mContext, ids, new JsonCallBackWrapper((MosActivity) mContext, false) {
            @Override
            public void onSuccess(String s) {
                if (StringUtils.isEmpty(s)) {
                    return;
                }
            }
        });
    }

    /**
     * 根据订单id取消待付款订单
     *
     * @param orderId      订单id
     * @param orderStation 订单状态 取消得时传0 确认收货的时候传40
     */
    private void uptstoreorderstatus(final int orderId, final int orderStation) {
        // On success both cancel (0) and confirm receipt (40) reload the fragment's list; only
        // cancel also shows a message, and any other status does nothing locally.
        RequestPackage.Self.uptstoreorderstatus(mContext, orderId, orderStation, new JsonCallBackWrapper((MosActivity) mContext) {
            @Override
            public void onSuccess(String s) {
                if (orderStation == 40) mFragment.refresh();
                if (orderStation == 0) {
                    mFragment.refresh();
                    UIUtils.showMessage(mContext, mContext.getString(R.string.orders_was_canceled));
                }
            }
        });
    }

    /**
     * 提醒卖家发货
     *
     * @param orderId 订单id
     */
    private void remindshipments(int orderId) {
        // On success only a message is shown; the list is not reloaded.
        RequestPackage.Self.remindshipments(mContext, orderId, 0, ACache.memberId, new JsonCallBackWrapper((MosActivity) mContext) {
            @Override
            public void onSuccess(String s) {
                UIUtils.showMessage(mContext, mContext.getString(R.string.already_remind_sell_the_home_to_deliver_goods));
            }
        });
    }

    /**
     * 支付
     *
     * @param payChannel 0 阿里支付 1微信支付
     */
    private void storeOrderPay(final int payChannel) {
        // Uses mCurrOrderBean, so the row's pay button must have set it; the reply carries the
        // signed payment data for the chosen channel.
        RequestPackage.Self.storeorderpay(mContext, mCurrOrderBean.getId(), payChannel, new JsonCallBackWrapper((MosActivity) mContext) {
            @Override
            public void onSuccess(String s) {
                // An empty reply stops here without starting any payment.
                if (StringUtils.isEmpty(s)) {
                    return;
                }
                Log.d(TAG, "onSuccess: " + s);
                switch (payChannel) {
                    case 0:
                        // PayUtils is created on first use and reused for later payments, with the
                        // completion listener attached once.
                        if (mPayUtils == null) {
                            mPayUtils = new PayUtils(mContext);
                            mPayUtils.setPayCompleteListener(mPayCompleteLinstener);
                        }
                        // Channel 0 passes the raw reply string straight to PayUtils.
                        mPayUtils.signPay(s);
                        break;
                    case 1:
                        // Channel 1 parses the reply as sign info and copies each field into a
                        // WXPayResultBean for getWXPay.
                        OrderPayBean.SignInfoBean weixinBean = GsonUtils.fromJson(s, OrderPayBean.SignInfoBean.class);

                        WXPayResultBean wxPayResultBean = new WXPayResultBean();
                        wxPayResultBean.setAppid(weixinBean.getAppid());
                        wxPayResultBean.setNoncestr(weixinBean.getNoncestr());
                        wxPayResultBean.setPackageX(weixinBean.getPackageX());
                        wxPayResultBean.setPartnerid(weixinBean.getPartnerid());
                        wxPayResultBean.setPrepayid(weixinBean.getPrepayid());
                        wxPayResultBean.setTimestamp(weixinBean.getTimestamp());
                        wxPayResultBean.setSign(weixinBean.getSign());

                        getWXPay(wxPayResultBean);
                        break;
                }
            }
        });
    }

    /**
     * Starts a WeChat payment only if the WeChat app is installed and its supported API level is
     * at least the SDK's pay level; otherwise it shows a message asking the user to install it.
     */
    private void getWXPay(final WXPayResultBean wxPayResultBean) {

        final IWXAPI mIWXApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", false);
        mIWXApi.registerApp("YOUR_WECHAT_APP_ID");
        if (mIWXApi.isWXAppInstalled() && (mIWXApi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT)) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    //调起微信APP的关键代码
                    PayReq req = new PayReq();
                    req.appId = "YOUR_WECHAT_APP_ID";
                    req.partnerId = wxPayResultBean.getPartnerid();
                    req.prepayId = wxPayResultBean.getPrepayid();
                    req.packageValue = wxPayResultBean.getPackageX();
                    req.nonceStr = wxPayResultBean.getNoncestr();
                    // PayReq.timeStamp is a String, so the numeric timestamp is converted by
                    // concatenation.
                    req.timeStamp = wxPayResultBean.getTimestamp() + "";
                    req.sign =  wxPayResultBean.getSign();

                    mIWXApi.sendReq(req);
                }
            };
            // The request is sent from a new background thread rather than the caller's thread.
            new Thread(runnable).start();
        } else {
            UIUtils.showMessage(mContext, mContext.getString(R.string.please_install_wx));

        }
    }


    /**
     * On success shows a message and reloads the fragment's list, so the deleted order disappears.
     */
    private void delete(String orderId) {
        RequestPackage.Self.deletestoreorder(mContext, orderId, new JsonCallBackWrapper((MosActivity) mContext) {
            @Override
            public void onSuccess(String s) {
                UIUtils.showMessage(mContext, mContext.getString(R.string.successfully_delete));
                mFragment.refresh();
            }
        });
    }

    /**
     * Every outcome (success, failure, cancel) shows its own message and then opens
     * OrderCenterActivity.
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

    /**
     * onPay forwards the channel chosen in PayDialog to storeOrderPay; cancelling the dialog does
     * nothing.
     */
    PayDialog.PayListener mPayListener = new PayDialog.PayListener() {
        @Override
        public void onPay(int payway) {
            storeOrderPay(payway);

        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * Fills one item_product view either for a goods item (first constructor, then refreshUI) or
     * for the store row (second constructor, then refreshShopUi); calling the other refresh method
     * reads fields that constructor left null.
     */
    class ProducViewHolder {
        private ImageView ivImg;
        private TextView tvName, tvIntro, tvPrice, tvCount;
        private OrderBean.OrderGoodsesBean productBean;
        private String shopName, shopLogo;

        public ProducViewHolder(View view, OrderBean.OrderGoodsesBean productBean) {
            ivImg = (ImageView) view.findViewById(R.id.iv_img);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvIntro = (TextView) view.findViewById(R.id.tv_intros);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            tvCount = (TextView) view.findViewById(R.id.tv_count);
            this.productBean = productBean;
        }

        public ProducViewHolder(View view, String shopName, String shopLogo) {
            ivImg = (ImageView) view.findViewById(R.id.iv_img);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvIntro = (TextView) view.findViewById(R.id.tv_intros);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            tvCount = (TextView) view.findViewById(R.id.tv_count);
            this.shopName = shopName;
            this.shopLogo = shopLogo;
        }

        private void refreshUI() {
            GlideUtil.loadImage(ivImg, productBean.getGoodsImg());
            tvName.setText(productBean.getGoodsName());

            // Builds text such as "<specification>:L-Red" from the spec and colour, joined by a
            // dash.
            tvIntro.setText(mContext.getResources().getString(R.string.specification) +
                    ":" +productBean.getGoodsSpec()+'-'+ productBean.getGoodsColor());

            tvPrice.setText("¥" + productBean.getGoodsPayPrice());
            tvCount.setText("x" + productBean.getGoodsNum());
        }

        private void refreshShopUi() {
            // A null store name leaves the inflated row unchanged; the logo is loaded only when
            // present.
            if (shopName != null) {
                if (shopLogo != null) {
                    GlideUtil.loadImage(ivImg, shopLogo);
                }
                tvName.setText(shopName);
                // INVISIBLE rather than GONE keeps the row's layout the same size as a goods row.
                tvIntro.setVisibility(View.INVISIBLE);
                tvPrice.setVisibility(View.INVISIBLE);
                tvCount.setVisibility(View.INVISIBLE);
            }
        }
    }


}
