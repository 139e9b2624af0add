/*
 * Binds purchase orders to list rows and wires each row's action buttons according to the order's
 * status. A tap first stores the tapped order in mCurrOrderBean. It then opens a confirmation
 * dialog, starts another screen, or calls the server, and status changes end by asking the owning
 * fragment to refresh its list. Payment runs from the pay dialog's callback through storeOrderPay,
 * which reads mCurrOrderBean and hands the signed response either to PayUtils or to the WeChat
 * SDK. The fragment's host must be a MosActivity, since every request casts the context to it.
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
import com.zenrevio.airport.activity.business.LogisticsActivity;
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

//我要购买订单列表
public class HelpSellOrderAdapter extends BaseQuickAdapter<StarOrderBean, BaseViewHolder> {

    /**
     * Taken from the fragment at construction, so the fragment must already be attached to its
     * host when the adapter is created.
     */
    Context mContext;
    /**
     * Created on the first channel 0 payment and reused afterwards, so one completion listener
     * stays attached.
     */
    private PayUtils mPayUtils;
    OrderAllFragment mFragment;
    /**
     * Order whose button was tapped last; storeOrderPay reads it, so it has to be set before the
     * pay dialog reports a choice.
     */
    private StarOrderBean mCurrOrderBean;


    /**
     * All three outcomes show a message and then open the order center, so the user lands on the
     * same screen whether the payment succeeded, failed or was cancelled.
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
     * Forwards the chosen pay channel to storeOrderPay; closing the dialog does nothing.
     */
    PayDialog.PayListener mPayListener = new PayDialog.PayListener() {
        @Override
        public void onPay(int type) {
            storeOrderPay(type);
        }

        @Override
        public void onCancel() {

        }
    };

    public HelpSellOrderAdapter(int layoutResId, OrderAllFragment fragment) {
        super(layoutResId);
        mFragment = fragment;
        mContext = fragment.getContext();
    }

    @Override
    protected void convert(BaseViewHolder helper, StarOrderBean item) {
        TextView tvFunction1 = helper.getView(R.id.tv_function1);
        TextView tvFunction2 = helper.getView(R.id.tv_function2);
        TextView tvFunction3 = helper.getView(R.id.tv_function3);

        // Rows are recycled, so all three buttons are hidden first and each status branch shows
        // only the ones it uses.
        tvFunction1.setVisibility(View.GONE);
        tvFunction2.setVisibility(View.GONE);
        tvFunction3.setVisibility(View.GONE);

        // Each handled status sets the hint text and buttons; a status outside 0, 10, 20, 30 and
        // 40 keeps the hint from the previous binding and leaves all three buttons hidden.
        switch (item.getStatus()) {
            case 0:
                helper.setText(R.id.tv_statueHint, mContext.getString(R.string.cancel));
                tvFunction1.setText(mContext.getString(R.string.delete_order));
                tvFunction1.setVisibility(View.VISIBLE);
                tvFunction2.setVisibility(View.GONE);
                tvFunction3.setVisibility(View.GONE);
                tvFunction1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCurrOrderBean = item;
                        // Type 1 asks for confirmation and then sends status -1.
                        showHintDialog(1, item.getId());
                    }
                });
                break;
            case 10:
                helper.setText(R.id.tv_statueHint, mContext.getString(R.string.wait_pay));
                tvFunction1.setText(mContext.getString(R.string.cance_order));
                tvFunction1.setVisibility(View.VISIBLE);
                tvFunction2.setVisibility(View.GONE);
                tvFunction3.setVisibility(View.GONE);

                tvFunction1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCurrOrderBean = item;
                        // Type 2 asks for confirmation and then sends status 0.
                        showHintDialog(2, item.getId());
                    }
                });
                tvFunction2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCurrOrderBean = item;
                        // The dialog gets mPayListener, whose onPay calls storeOrderPay with the
                        // chosen channel.
                        new PayDialog(mContext).setPayListener(mPayListener);
                    }
                });
                break;
            case 20:
                helper.setText(R.id.tv_statueHint, mContext.getString(R.string.wait_shipments));
                tvFunction1.setText(mContext.getString(R.string.delivery));
                tvFunction1.setVisibility(View.VISIBLE);
                tvFunction2.setVisibility(View.GONE);
                tvFunction3.setVisibility(View.GONE);
                tvFunction1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCurrOrderBean = item;
                        // Opens the logistics screen with the order id passed as the "id" extra.
                        mContext.startActivity(new Intent(mContext, LogisticsActivity.class).putExtra("id", item.getId()));
                    }
                });
                tvFunction2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCurrOrderBean = item;
                        // Sends a shipment reminder for this order and shows a message on success.
                        remindshipments(item.getId());
                    }
                });

                break;
            case 30:
                helper.setText(R.id.tv_statueHint, mContext.getString(R.string.wait_receiving));
                // Only the second button is shown in this status, and it opens the parcel tracking
                // page.
                tvFunction2.setText(mContext.getString(R.string.check_the_logistics));
                tvFunction1.setVisibility(View.GONE);
                tvFunction2.setVisibility(View.VISIBLE);
                tvFunction3.setVisibility(View.GONE);
                tvFunction1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCurrOrderBean = item;
                    }
                });

                tvFunction2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCurrOrderBean = item;
                        // Builds the tracking page address from the order's shipping code and
                        // shipping number and shows it in the web view screen.
                        mContext.startActivity(new Intent(mContext, WebViewActivity.class)
                                .putExtra("url", "https://m.kuaidi100.com/index_all.html?type=" + mCurrOrderBean.getShippingCode() + "&postid=" + mCurrOrderBean.getShippingSn()));
                    }
                });
                tvFunction3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCurrOrderBean = item;
                        // Moves the order to status 40 and refreshes the list once the server
                        // accepts it.
                        uptstoreorderstatus(mCurrOrderBean.getId(), 40);
                    }
                });


                break;
            case 40:
                helper.setText(R.id.tv_statueHint, mContext.getString(R.string.reimburcomplete_transactionse));
                tvFunction3.setVisibility(View.VISIBLE);
                tvFunction3.setText(mContext.getString(R.string.delete_order));
                // Completed orders offer deletion on the third button, using the same type 1
                // confirmation as status 0.
                tvFunction3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCurrOrderBean = item;
                        showHintDialog(1, item.getId());
                    }
                });
                break;


        }

        helper.setText(R.id.tv_orderNumber, mContext.getString(R.string.order_number) + ": " + item.getOrderSn());
        helper.setText(R.id.tv_time, item.getAddTime());
        helper.setText(R.id.tv_count, String.format(mContext.getString(R.string.total_goods), item.getNum()));
        // The parentheses add the goods amount and freight before concatenation; without them 100
        // and 10 would be joined as text into "¥10010" instead of summing to 110.
        helper.setText(R.id.tv_price, "¥" + (item.getGoodsAmount() + item.getShippingFee()));

        // The freight line is shown only when there is a freight charge; setGone with true makes
        // the view visible.
        if (item.getShippingFee() != 0) {
            helper.setText(R.id.tv_ysprice, String.format(mContext.getString(R.string.contain_freight), item.getShippingFee()));
            helper.setGone(R.id.tv_ysprice, true);
        } else {
            helper.setGone(R.id.tv_ysprice, false);
        }

        ExpandableLinearLayout expandableLayout = helper.getView(R.id.ell_product);
        // Product rows left in a recycled view are removed before this order's single product row
        // is added.
        expandableLayout.removeAllViews();


        View productItem = View.inflate(mContext, R.layout.item_product, null);
        // Copies the order's title, amount, count and image into a goods bean so the shared
        // product row layout can show it; the purchasing image is used when non-empty, the buyer
        // image otherwise.
        OrderBean.OrderGoodsesBean preorderOrderProductsBean = new OrderBean.OrderGoodsesBean();
        preorderOrderProductsBean.setGoodsName(item.getTitle());
        preorderOrderProductsBean.setGoodsPayPrice(item.getGoodsAmount());
        preorderOrderProductsBean.setGoodsImg(TextUtils.isEmpty(item.getPurchasingImg()) ? item.getBuyerImg() : item.getPurchasingImg());
        preorderOrderProductsBean.setGoodsNum(item.getNum());
        new ProducViewHolder(productItem, preorderOrderProductsBean).refreshUI();
        expandableLayout.addItem(productItem);
    }

    /**
     * Picks the prompt text by type, then shows a two-action dialog; only types 1 and 2 change
     * anything on confirm, and other types just close it.
     */
    private void showHintDialog(int type, int id) {
        String text = "";
        switch (type) {
            case 1:
                text = mContext.getString(R.string.want_remove_order);
                break;
            case 2:
                text = mContext.getString(R.string.want_cancel_order);
                break;
            case 3:
                text = mContext.getString(R.string.want_warn_order);
                break;
            case 4:
                text = mContext.getString(R.string.want_remove_order);
                break;
            case 5:
                text = mContext.getString(R.string.want_remove_order);
                break;

        }
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setTitle(mContext.getString(R.string.warm_prompt))
                .setMessage(text)
                .addAction(mContext.getString(R.string.cancel), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, mContext.getString(R.string.confirm), QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Type 1 sends status -1 and type 2 sends status 0; either way the dialog
                        // is dismissed afterwards.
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
     * Holds the views of one inflated product row and fills them from the given goods bean when
     * refreshUI is called.
     */
    class ProducViewHolder {

        OrderBean.OrderGoodsesBean productBean;
        ImageView ivImg;
        TextView tvName;
        TextView tvIntro;
        TextView tvPrice;
        TextView tvCount;

        public ProducViewHolder(View view, OrderBean.OrderGoodsesBean preorderOrderProductsBean) {
            ivImg = view.findViewById(R.id.iv_img);
            tvName = view.findViewById(R.id.tv_name);
            tvIntro = view.findViewById(R.id.tv_intros);
            tvPrice = view.findViewById(R.id.tv_price);
            tvCount = view.findViewById(R.id.tv_count);
            this.productBean = preorderOrderProductsBean;
        }

        private void refreshUI() {

            GlideUtil.loadImage(ivImg, productBean.getGoodsImg());
            tvName.setText(productBean.getGoodsName());
            // The specification text is set, but the line is hidden right after, so only the
            // image, name, price and count appear.
            tvIntro.setText(mContext.getString(R.string.specification) + ":" + productBean.getGoodsSpec() + "-" + productBean.getGoodsColor());
            tvIntro.setVisibility(View.GONE);
            tvPrice.setText("¥" + productBean.getGoodsPayPrice());
            tvCount.setText("x" + productBean.getGoodsNum());

        }
    }

    /**
     * 修改订单状态
     *
     * @param id
     */
    private void uptstoreorderstatus(int id, int status) {
        // On success the fragment reloads, which rebinds the rows with the new status and its
        // buttons.
        RequestPackage.Self.uptpurchasingorderstatus(mContext, id, status, new JsonCallBackWrapper((MosActivity) mContext) {
            @Override
            public void onSuccess(String t) {
                mFragment.refresh();
            }
        });
    }

    /**
     * 催单
     *
     * @param id
     */
    private void remindshipments(int id) {
        // Sends the order id, the constant 1 and the logged-in member id.
        RequestPackage.Self.remindshipments(mContext, id, 1, ACache.memberId, new JsonCallBackWrapper((MosActivity) mContext) {
            @Override
            public void onSuccess(String t) {
                UIUtils.showMessage(mContext, mContext.getString(R.string.already_remind_sell_the_home_to_deliver_goods));
            }
        });
    }


    // 采购订单支付
    private void storeOrderPay(int payChannel) {
        RequestPackage.Self.purchasingorderpay(mContext, mCurrOrderBean.getId(), payChannel, new JsonCallBackWrapper((MosActivity) mContext) {

            @Override
            public void onSuccess(String t) {

                // An empty response ends the flow quietly, with no message shown.
                if (StringUtils.isEmpty(t)) {
                    return;
                }

                Log.d(TAG, "onSuccess: " + t);

                // Channel 0 hands the raw response string to PayUtils.signPay; channel 1 parses it
                // as WeChat sign data; any other channel does nothing.
                switch (payChannel) {
                    case 0:
                        if (mPayUtils == null) {
                            mPayUtils = new PayUtils(mContext);
                            mPayUtils.setPayCompleteListener(mPayCompleteLinstener);
                        }
                        mPayUtils.signPay(t);
                        break;
                    case 1:
                        // Copies the parsed sign fields into a WXPayResultBean, which getWXPay
                        // reads to build the request.
                        OrderPayBean.SignInfoBean signInfoBean = GsonUtils.fromJson(t, OrderPayBean.SignInfoBean.class);

                        WXPayResultBean wxPayResultBean = new WXPayResultBean();
                        wxPayResultBean.setAppid(signInfoBean.getAppid());
                        wxPayResultBean.setNoncestr(signInfoBean.getNoncestr());
                        wxPayResultBean.setPackageX(signInfoBean.getPackageX());
                        wxPayResultBean.setPartnerid(signInfoBean.getPartnerid());
                        wxPayResultBean.setPrepayid(signInfoBean.getPrepayid());
                        wxPayResultBean.setTimestamp(signInfoBean.getTimestamp());
                        wxPayResultBean.setSign(signInfoBean.getSign());
                        getWXPay(wxPayResultBean);
                        break;
                }

            }
        });
    }

    private void getWXPay(WXPayResultBean wxPayResultBean) {
        final IWXAPI mIWXApi;
        // Creates and registers the SDK client on each payment; the request is sent only when the
        // WeChat app is installed and its supported API level reaches the pay minimum.
        mIWXApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", false);
        mIWXApi.registerApp("YOUR_WX_APP_ID");
        if (mIWXApi.isWXAppInstalled() && (mIWXApi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT)) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // 获取到appid
                    PayReq req = new PayReq();
                    req.appId = "YOUR_WX_APP_ID";
                    // 商家注册时，开发平台返回唯一标识
                    req.partnerId = wxPayResultBean.getPartnerid();
                    // 微信支付后台返回的订单号
                    req.prepayId = wxPayResultBean.getPrepayid();
                    // 微信支付返回字段，取为Sign
                    req.packageValue = wxPayResultBean.getPackageX();
                    // 随机字符串
                    req.nonceStr = wxPayResultBean.getNoncestr();
                    // 时间戳
                    req.timeStamp = wxPayResultBean.getTimestamp() + "";
                    // 微信支付返回字段
                    req.sign = wxPayResultBean.getSign();
                    // 发送请求到微信
                    mIWXApi.sendReq(req);
                }
            };
            // sendReq runs on a new background thread, so this method returns right away without
            // waiting for the request.
            Thread thread = new Thread(runnable);
            thread.start();
        } else {
            // 未安装微信客户端
            UIUtils.showMessage(mContext, mContext.getString(R.string.please_install_wx));
        }
    }
}
