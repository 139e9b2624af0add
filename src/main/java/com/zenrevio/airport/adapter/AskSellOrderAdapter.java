/*
 * Renders purchasing orders inside an OrderAllFragment and runs the actions each order allows.
 * convert chooses a status label and up to three buttons from the order status. Every handler
 * first stores the clicked order in mCurrOrderBean, then opens a confirmation dialog, posts a
 * status change, sends a shipping reminder, opens logistics tracking or starts payment. Payment
 * flows from PayDialog to mPayListener to storeOrderPay, which reads mCurrOrderBean and hands the
 * server response to PayUtils or to a WeChat pay request. The fragment's context is cast to
 * MosActivity for every network callback, so the fragment must be hosted by one.
 */
package com.zenrevio.airport.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.WebViewActivity;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.me.OrderCenterActivity;
import com.zenrevio.airport.activity.me.fragment.OrderAllFragment;
import com.zenrevio.airport.bean.WXPayResultBean;
import com.zenrevio.airport.netBean.OrderBean;
import com.zenrevio.airport.netBean.OrderPayBean;
import com.zenrevio.airport.netBean.StarOrderBean;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AskSellOrderAdapter extends BaseQuickAdapter<StarOrderBean, BaseViewHolder> {

    /**
     * The order whose button was pressed last. storeOrderPay reads it after the pay dialog
     * returns, which is why every click handler sets it before doing anything else.
     */
    private StarOrderBean mCurrOrderBean;
    /**
     * Created on the first channel-0 payment and reused afterwards, so its completion listener is
     * attached only once.
     */
    private PayUtils mPayUtils;

    /**
     * Taken from the fragment at construction and used for strings, dialogs, activity starts and
     * the MosActivity cast in network callbacks.
     */
    Context mContext;
    OrderAllFragment mFragment;

    public AskSellOrderAdapter(int layoutResId, OrderAllFragment fragment) {
        super(layoutResId);
        mFragment = fragment;
        mContext = fragment.getContext();
    }

    @Override
    protected void convert(BaseViewHolder helper, final StarOrderBean item) {
        TextView btnFunction1 = helper.getView(R.id.tv_function1);
        TextView btnFunction2 = helper.getView(R.id.tv_function2);
        TextView btnFunction3 = helper.getView(R.id.tv_function3);
        // Rows are recycled, so all three buttons are hidden before the status decides which to
        // show. An unlisted status leaves all three hidden and does not reset the status label.
        btnFunction1.setVisibility(View.GONE);
        btnFunction2.setVisibility(View.GONE);
        btnFunction3.setVisibility(View.GONE);

        switch (item.getStatus()) {
            // Status 0: only the delete button is shown. The repurchase text is set, but that
            // button stays hidden.
            case 0:
                helper.setText(R.id.tv_statueHint, mContext.getString(R.string.cancel));
                btnFunction1.setText(mContext.getString(R.string.delete_order));
                btnFunction2.setText(mContext.getString(R.string.repurchase));
                btnFunction1.setVisibility(View.VISIBLE);
                btnFunction2.setVisibility(View.GONE);
                btnFunction3.setVisibility(View.GONE);

                btnFunction1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCurrOrderBean = item;
                        // Dialog type 1 asks for confirmation and, on confirm, posts status -1.
                        showHintDialog(1, item.getId());
                    }
                });

                break;
            // Status 10: cancel and pay buttons. Cancel confirms through dialog type 2, which
            // posts status 0.
            case 10:
                helper.setText(R.id.tv_statueHint,  mContext.getString(R.string.wait_pay));
                btnFunction1.setText(mContext.getString(R.string.cance_order));
                btnFunction2.setText(mContext.getString(R.string.immediate_payment));
                btnFunction1.setVisibility(View.VISIBLE);
                btnFunction2.setVisibility(View.VISIBLE);
                btnFunction3.setVisibility(View.GONE);

                btnFunction1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCurrOrderBean = item;
                        showHintDialog(2, item.getId());
                    }
                });
                btnFunction2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCurrOrderBean = item;
                        // The chosen channel comes back through mPayListener into storeOrderPay,
                        // which charges mCurrOrderBean.
                        new PayDialog(mContext).setPayListener(mPayListener);
                    }
                });

                break;
            // Status 20: only the remind button is visible. The hidden refund button's listener
            // just records the order.
            case 20:
                helper.setText(R.id.tv_statueHint,  mContext.getString(R.string.wait_shipments));
                btnFunction1.setText(mContext.getString(R.string.reimburse));
                btnFunction2.setText(mContext.getString(R.string.remind_the_delivery));
                btnFunction1.setVisibility(View.GONE);
                btnFunction2.setVisibility(View.VISIBLE);
                btnFunction3.setVisibility(View.GONE);

                btnFunction1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCurrOrderBean = item;
                    }
                });

                btnFunction2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCurrOrderBean = item;
                        remindshipments(item.getId());
                    }
                });

                break;
            // Status 30: logistics tracking and confirm-receipt buttons are shown. The refund
            // button stays hidden.
            case 30:
                helper.setText(R.id.tv_statueHint,  mContext.getString(R.string.wait_receiving));
                btnFunction1.setText(mContext.getString(R.string.reimburse));
                btnFunction2.setText(mContext.getString(R.string.check_the_logistics));
                btnFunction3.setText(mContext.getString(R.string.has_confirmed_receiving));
                btnFunction1.setVisibility(View.GONE);
                btnFunction2.setVisibility(View.VISIBLE);
                btnFunction3.setVisibility(View.VISIBLE);

                btnFunction1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCurrOrderBean = item;
                    }
                });
                btnFunction2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCurrOrderBean = item;
                        // Opens the tracking page in WebViewActivity, passing the order's shipping
                        // code as the carrier type and its shipping serial as the shipment id.
                        mContext.startActivity(new Intent(mContext, WebViewActivity.class).putExtra("url", "https://m.kuaidi100.com/index_all.html?type=" + mCurrOrderBean.getShippingCode() + "&postid=" + mCurrOrderBean.getShippingSn()));
                    }
                });
                btnFunction3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCurrOrderBean = item;
                        // Confirming receipt moves the order straight to status 40, with no
                        // confirmation dialog.
                        uptstoreorderstatus(mCurrOrderBean.getId(), 40);
                    }
                });

                break;
            // Status 40: the delete button shows only while isComment is 0. The visibility set
            // just above is overridden by this check.
            case 40:
                helper.setText(R.id.tv_statueHint,  mContext.getString(R.string.reimburcomplete_transactionse));
                btnFunction1.setText(mContext.getString(R.string.delete_order));
                btnFunction2.setText(mContext.getString(R.string.buy_again));
                btnFunction1.setVisibility(View.VISIBLE);
                btnFunction2.setVisibility(View.GONE);
                btnFunction3.setVisibility(View.GONE);
                if (item.getIsComment() == 0) {
                    btnFunction1.setVisibility(View.VISIBLE);
                    btnFunction1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCurrOrderBean = item;
                            showHintDialog(1, item.getId());
                        }
                    });
                }else {
                    btnFunction1.setVisibility(View.GONE);
                }
                break;
        }
        helper.setText(R.id.tv_orderNumber, mContext.getString(R.string.order_number) + ": " + item.getOrderSn());
        helper.setText(R.id.tv_time, item.getAddTime());
        helper.setText(R.id.tv_count, String.format(mContext.getString(R.string.total_goods), item.getNum()));
        // The parentheses make the goods amount and the freight add numerically before the
        // currency sign is prepended, so 100 and 10 display as the sum rather than "10010".
        helper.setText(R.id.tv_price, "¥" + (item.getGoodsAmount() + item.getShippingFee()));
        // BaseViewHolder.setGone with true makes the view visible, so the freight line appears
        // only for a non-zero shipping fee.
        if (item.getShippingFee() != 0) {
            helper.setText(R.id.tv_ysprice, String.format(mContext.getString(R.string.contain_freight), item.getShippingFee()));
            helper.setGone(R.id.tv_ysprice, true);
        }else {
            helper.setGone(R.id.tv_ysprice, false);
        }

        ExpandableLinearLayout expandableLayout = helper.getView(R.id.ell_product);
        // The container is cleared first so a recycled row does not collect product views from
        // earlier orders.
        expandableLayout.removeAllViews();
        View inflate = View.inflate(mContext, R.layout.item_product, null);
        // The order's own fields are copied into an OrderGoodsesBean so ProducViewHolder can
        // render it. The image uses the purchasing image, or the seller image when the purchasing
        // image is empty.
        OrderBean.OrderGoodsesBean productbean = new OrderBean.OrderGoodsesBean();
        productbean.setGoodsName(item.getTitle());
        productbean.setGoodsPayPrice(item.getGoodsAmount());
        productbean.setGoodsImg(TextUtils.isEmpty(item.getPurchasingImg()) ? item.getSellerImg() : item.getPurchasingImg());
        productbean.setGoodsNum(item.getNum());
        ProducViewHolder viewHolder = new ProducViewHolder(inflate, productbean);
        viewHolder.refreshUI();
        expandableLayout.addItem(inflate);
    }

    /**
     * type picks the message. Types 4 and 5 reuse the delete text, and an unknown type leaves the
     * message empty. Only types 1 and 2 act on confirm, posting status -1 or 0. Every other type
     * just closes the dialog.
     */
    private void showHintDialog(final int type, final int id) {
        String msg = "";
        switch (type) {
            case 1:
                msg = mContext.getString(R.string.want_remove_order);
                break;
            case 2:
                msg = mContext.getString(R.string.want_cancel_order);
                break;
            case 3:
                msg = mContext.getString(R.string.want_warn_order);
                break;
            case 4:
                msg = mContext.getString(R.string.want_remove_order);
                break;
            case 5:
                msg = mContext.getString(R.string.want_remove_order);
                break;
        }
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setTitle(mContext.getString(R.string.warm_prompt))
                .setMessage(msg)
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
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Posts the new status for the order id and reloads the fragment's list on success, so the row
     * redraws with its new buttons.
     */
    private void uptstoreorderstatus(int id, final int status) {
        RequestPackage.Self.uptpurchasingorderstatus(mContext, id, status, new JsonCallBackWrapper((MosActivity) mContext) {

            @Override
            public void onSuccess(String response) {
                mFragment.refresh();
                if (status == 0) {
                    mFragment.refresh();
                }
            }
        });
    }
    /**
     * Sends a shipping reminder for the order, with the fixed value 1 and the cached member id. A
     * confirmation message is shown on success.
     */
    private void remindshipments(int id) {
        RequestPackage.Self.remindshipments(mContext, id, 1, ACache.memberId, new JsonCallBackWrapper((MosActivity) mContext) {

            @Override
            public void onSuccess(String response) {
                UIUtils.showMessage(mContext, mContext.getString(R.string.already_remind_sell_the_home_to_deliver_goods));
            }
        });
    }

    /*---------------------------------------------sub menu here(商店订单支付)--------------------------------------------*/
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
     * onCancel does nothing, so mCurrOrderBean keeps the last clicked order until another button
     * overwrites it.
     */
    PayDialog.PayListener mPayListener = new PayDialog.PayListener() {
        @Override
        public void onPay(final int payChannel) {
            storeOrderPay(payChannel);
        }

        @Override
        public void onCancel() {
        }
    };


    /*---------------------------------------------network here--------------------------------------------*/
    private void storeOrderPay(final int payChannel) {
        // Requests payment data for mCurrOrderBean on the chosen channel. An empty response is
        // dropped, and channels other than 0 and 1 do nothing.
        RequestPackage.Self.purchasingorderpay(mContext, mCurrOrderBean.getId(), payChannel, new JsonCallBackWrapper((MosActivity) mContext) {

            @Override
            public void onSuccess(final String response) {
                if (StringUtils.isEmpty(response)) return;
                Log.d(TAG, "onSuccess: " + response);
                switch (payChannel) {
                    case 0:
                        // Channel 0 passes the raw response string to PayUtils.signPay.
                        if (mPayUtils == null) {
                            mPayUtils = new PayUtils(mContext);
                            mPayUtils.setPayCompleteListener(mPayCompleteLinstener);
                        }
                        mPayUtils.signPay(response);
                        break;
                    case 1:
                        // Channel 1 parses the response as SignInfoBean and copies each signed
                        // field into a WXPayResultBean for getWXPay.
                        final OrderPayBean.SignInfoBean signInfo = GsonUtils.fromJson(response, OrderPayBean.SignInfoBean.class);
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
                }
            }
        });
    }

    private void getWXPay(final WXPayResultBean wxPayResultBean) {
        // The API is registered with the app id from the signed response before the install and
        // version checks.
        final IWXAPI mIWXApi = WXAPIFactory.createWXAPI(mContext, null);
        mIWXApi.registerApp(wxPayResultBean.getAppid());
        // Stops with a prompt to install WeChat when it is missing, or when its supported API
        // level is below the pay-capable level.
        if (!mIWXApi.isWXAppInstalled() || !(mIWXApi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT)) {
            UIUtils.showMessage(mContext, mContext.getString(R.string.please_install_wx));
            return;
        }

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                //get the request to the server request parameter and start paying
                PayReq req = new PayReq();
                req.appId = wxPayResultBean.getAppid(); // When created IWXMsg appId WXAPIFactory
                req.partnerId = wxPayResultBean.getPartnerid();
                req.prepayId = wxPayResultBean.getPrepayid();
                req.packageValue = wxPayResultBean.getPackageX();
                req.nonceStr = wxPayResultBean.getNoncestr();
                // The timestamp is converted to a string by concatenation, as PayReq expects.
                req.timeStamp = wxPayResultBean.getTimestamp() + "";
                req.sign = wxPayResultBean.getSign();
                mIWXApi.sendReq(req);
            }
        };
        // The request is sent on a new background thread. Nothing waits for it, and the result
        // does not come back through this adapter.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Holds the views of one inflated item_product layout, found once at construction, together
     * with the bean that refreshUI renders into them.
     */
    class ProducViewHolder {

        ImageView ivImg;
        TextView tvName, tvIntro, tvPrice, tvCount;
        OrderBean.OrderGoodsesBean productBean;

        public ProducViewHolder(View view, OrderBean.OrderGoodsesBean productBean) {
            ivImg = (ImageView) view.findViewById(R.id.iv_img);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvIntro = (TextView) view.findViewById(R.id.tv_intros);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            tvCount = (TextView) view.findViewById(R.id.tv_count);
            this.productBean = productBean;
        }

        /*-----------------refresh UI----------------*/
        private void refreshUI() {
            GlideUtil.loadImage(ivImg, productBean.getGoodsImg());
            tvName.setText(productBean.getGoodsName());
            tvIntro.setText(mContext.getString(R.string.specification) + ":"+ productBean.getGoodsSpec() + "-" + productBean.getGoodsColor());
            tvIntro.setVisibility(View.GONE);
            // The price is shown with a "¥" prefix and the quantity with an "x" prefix, for
            // example "x2".
            tvPrice.setText("¥" + productBean.getGoodsPayPrice());
            tvCount.setText("x" + productBean.getGoodsNum());
        }
    }
}
