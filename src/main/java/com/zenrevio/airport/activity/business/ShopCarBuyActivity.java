/*
 * Shows checkout for cart goods picked on another screen, prices them and submits a cart order for
 * payment. onCreate parses the SHOPINGLIST JSON, keeps the goods whose ids are in MIDS and stores
 * goods plus postage in initialize; initAdapter then lists one row per store with its subtotal,
 * discount and coupon. Coupon, address and invoice picks return through onActivityResult, and
 * every path shows the payable amount as initialize minus mTotalCouponPrice, less reduceMoney when
 * the score switch is on. The bug view posts the order; its reply starts a PayUtils or WeChat
 * payment, and PayUtils outcomes and String events sent to payFinish are reported through
 * StoreUtils.payJump.
 */
package com.zenrevio.airport.activity.business;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.zenrevio.airport.activity.chat.ChatActivity;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.me.AddressManageActivity;
import com.zenrevio.airport.activity.me.UsageCardActivity;
import com.zenrevio.airport.bean.WXPayResultBean;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.AddressBean;
import com.zenrevio.airport.netBean.HomeNetBean.store.ShopingCarBean;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopCarBuyActivity extends MosActivity {


    @BindView(R.id.business_back)
    ImageView businessBack;
    @BindView(R.id.ll_businessselfget)
    LinearLayout llBusinessselfget;
    @BindView(R.id.bug)
    TextView bug;
    @BindView(R.id.sw_fb)
    Switch swFb;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.buy_sfk)
    TextView buySfk;
    @BindView(R.id.rb_businessselfget)
    CheckBox rbBusinessselfget;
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
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.airport_info_listview)
    RecyclerView mRecyclerView;
    @BindView(R.id.business_bsh_detail)
    TextView businessBshDetail;
    private BaseQuickAdapter<ShopingCarBean, BaseViewHolder> mAdapter;
    /**
     * Channel chosen by rb_pay0 to rb_pay3 as 0 to 3; it stays 0 until one is clicked, and is sent
     * with the order and passed to StoreUtils.payJump.
     */
    private int payChannel;
    /**
     * Sum of every row's coupon price, rebuilt in onActivityResult after each coupon pick; it is
     * subtracted from initialize wherever the payable amount is shown or reported.
     */
    private double mTotalCouponPrice;

    private PayUtils mPayUtils;
    /**
     * Stores parsed from the SHOPINGLIST extra; initAdapter trims each store's goods list in place
     * to the selected ids.
     */
    private ArrayList<ShopingCarBean> mStoreGoodsBean;

    /**
     * Selected cart item ids from the MIDS extra; they filter the goods in both price totals and
     * in the adapter, and getIds joins them for the score and order requests.
     */
    private ArrayList<Integer> mids;

    /**
     * Score the server allows for the current price, set by getScore and sent as the score
     * parameter only when the switch is on.
     */
    private int useableScore;
    /**
     * Money the usable score takes off, set by getScore; it starts at zero so the switch listener
     * can subtract it before any reply arrives.
     */
    private BigDecimal reduceMoney = BigDecimal.ZERO;
    /**
     * Goods total plus postage for the selected items, fixed in onCreate; every payable amount on
     * this screen is derived from it.
     */
    private BigDecimal initialize;
    private String price;
    @BindView(R.id.ll_name_phone)
    LinearLayout llNamePhone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.ll_invoice)
    LinearLayout llInvoice;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    private AddressBean addressbean;

    /**
     * One entry per adapter row, created on the first coupon result and serialized with Gson as
     * the coupons order parameter.
     */
    List<Coupons> mCouponsList = new ArrayList<>();
    /**
     * Invoice picked in the invoice list; 0 means none, and then no invoiceId is sent with the
     * order.
     */
    private int invoiceId;
    private int invoiceIdType;
    /**
     * Chosen coupon per row, keyed by the row position as a string and valued as
     * couponPrice=label; convert splits it on the equals sign.
     */
    HashMap<String, String> mMap = new HashMap<>();
    HashMap<String, Double> mPriceMap = new HashMap<>();
    /**
     * Row whose coupon area was clicked last; onActivityResult applies the returned coupon to this
     * row.
     */
    private int mPosition;

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_car_buy);
        // Binding must follow setContentView so the annotated views exist, and must come before
        // the listeners and adapter below, which use those fields.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so payFinish receives posted String
        // events only while this screen exists.
        EventBus.getDefault().register(this);
        String shopingList = getIntent().getStringExtra("SHOPINGLIST");
        mids = getIntent().getIntegerArrayListExtra("MIDS");
        price = getIntent().getStringExtra("PRICE");
        Type type = new TypeToken<ArrayList<ShopingCarBean>>() {
        }.getType();
        // PRICE must hold a decimal string; a null or non-numeric value makes this constructor
        // throw. The value is replaced by the computed total below.
        initialize = new BigDecimal(price);
        mStoreGoodsBean = (ArrayList<ShopingCarBean>) GsonUtils.
                fromJson(shopingList, type);
        BigDecimal sumPrice = BigDecimal.ZERO;
        BigDecimal yfPrice = BigDecimal.ZERO;
        // Sums only goods whose id is in mids. Each line adds price times num; postage is the full
        // postage for the first unit plus avgPostage for each further unit. Example: price 20, num
        // 3, postage 10, avgPostage 5 gives 60 for goods and 10 + 5 × 2 = 20.00 for postage.
        for (int i = 0; i < mStoreGoodsBean.size(); i++) {

            ShopingCarBean shopingCarBean = mStoreGoodsBean.get(i);
            for (int j = 0; j < shopingCarBean.getStoreGoods().size(); j++) {
                if (mids.contains(shopingCarBean.getStoreGoods().get(j).getId())) {
                    ShopingCarBean.StoreGoodsBean goodsBean = shopingCarBean.getStoreGoods().get(j);
                    sumPrice = sumPrice.add(new BigDecimal(goodsBean.getPrice() + "").multiply(new BigDecimal(goodsBean.getNum() + "")));
                    if (goodsBean.getNum() > 1) {
                        yfPrice = yfPrice.add(new BigDecimal(goodsBean.getPostage() + "").add(new BigDecimal(goodsBean.getAvgPostage()).multiply(new BigDecimal((goodsBean.getNum() - 1) + ""))).setScale(2));
                    } else {
                        yfPrice = yfPrice.add(new BigDecimal(goodsBean.getPostage() + ""));
                    }
                }
            }
        }
        // With the example above initialize becomes 80.00, and the payable text starts at that
        // value before any coupon or score.
        initialize = sumPrice.add(yfPrice);
        buySfk.setText(getString(R.string.actual_payment) + ":" + initialize);
        llBusinessselfget.setVisibility(View.GONE);
        // initData has to run after initialize is set, because it calls getScore with that total.
        initData();
        // Request code 5 matches the PermissionGrant and PermissionDenied handlers below; the
        // answer returns through onRequestPermissionsResult.
        MPermissions.requestPermissions((Activity) mContext, 5, "android.permission.READ_PHONE_STATE");
        initAdapter();
        // Toggling the switch only changes the shown amount: when on, reduceMoney is subtracted as
        // well. Example: initialize 80.00, coupons 10 and reduceMoney 5 show 65.00 when on and
        // 70.00 when off.
        swFb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    buySfk.setText(getString(R.string.actual_payment) + ":" + initialize.subtract(new BigDecimal(mTotalCouponPrice + "")).subtract(reduceMoney));
                } else {
                    buySfk.setText(getString(R.string.actual_payment) + ":" + initialize.subtract(new BigDecimal(mTotalCouponPrice + "")));
                }
            }
        });
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new BaseQuickAdapter<ShopingCarBean, BaseViewHolder>(R.layout.item_shopping_car_settlement) {
            @Override
            protected void convert(BaseViewHolder helper, ShopingCarBean item) {
                helper.setText(R.id.iv_stores_name, item.getStoreName());
                // The chat icon shows only for a non-zero server id, which ChatActivity receives
                // as userId.
                if (item.getServerId() == 0) {
                    helper.setVisible(R.id.iv_shop_chat, false);
                } else {
                    helper.setVisible(R.id.iv_shop_chat, true);
                }
                helper.getView(R.id.iv_shop_chat).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(mContext, ChatActivity.class).
                                putExtra("userId", item.getServerId() + "").
                                putExtra("EXTRA_USER_NAME", item.getStoreName()).
                                putExtra("EXTRA_USER_IMAGE", ""));
                    }
                });
                LinearLayout ll_commodity = ((LinearLayout) helper.getView(R.id.ll_commodity));

                CheckBox cb_store = ((CheckBox) helper.getView(R.id.cb_store));

                cb_store.setVisibility(View.GONE);
                // Rows are recycled, so the goods views from an earlier binding are removed before
                // new ones are inflated.
                ll_commodity.removeAllViews();
                List<ShopingCarBean.StoreGoodsBean> storeGoods = item.getStoreGoods();
                BigDecimal sumPrice = BigDecimal.ZERO;
                BigDecimal yfPrice = BigDecimal.ZERO;
                String id = "";
                // Repeats the onCreate price and postage rules for this store's goods only, and
                // joins their spec ids with commas into id, e.g. spec ids 4 and 9 give 4,9, which
                // becomes the coupon area's tag.
                for (int i = 0; i < storeGoods.size(); i++) {
                    ShopingCarBean.StoreGoodsBean goodsBean = storeGoods.get(i);
                    View view = View.inflate(mContext, R.layout.item_commodity_example, null);
                    CheckBox cb_commodity = (CheckBox) view.findViewById(R.id.cb_commodity);
                    TextView tv_amount_view = (TextView) view.findViewById(R.id.tv_amount_view);
                    tv_amount_view.setText("x " + goodsBean.getNum());
                    tv_amount_view.setVisibility(View.VISIBLE);
                    cb_commodity.setVisibility(View.GONE);
                    ImageView iv_image = (ImageView) view.findViewById(R.id.iv_image);
                    TextView buy_detail = (TextView) view.findViewById(R.id.buy_detail);
                    TextView buy_type = (TextView) view.findViewById(R.id.buy_type);
                    TextView buy_jg = (TextView) view.findViewById(R.id.buy_jg);
                    AmountView amount_view = (AmountView) view.findViewById(R.id.amount_view);
                    amount_view.setEnabled(false);
                    amount_view.setVisibility(View.GONE);
                    buy_detail.setText(goodsBean.getGoodsName());
                    buy_type.setText(mContext.getResources().getString(R.string.specification) + ":" + goodsBean.getSpecName() + "," + goodsBean.getSpecColor());
                    buy_jg.setText(String.format("¥%.2f", (goodsBean.getPrice())));
                    amount_view.setAmount(goodsBean.getNum());
                    GlideUtil.loadImage(iv_image, goodsBean.getGoodsImg());
                    ll_commodity.addView(view);
                    if (goodsBean.getNum() > 1) {
                        yfPrice = yfPrice.add(new BigDecimal(goodsBean.getPostage() + "").add(new BigDecimal(goodsBean.getAvgPostage()).multiply(new BigDecimal((goodsBean.getNum() - 1) + ""))).setScale(2));
                    } else {
                        yfPrice = yfPrice.add(new BigDecimal(goodsBean.getPostage() + ""));
                    }
                    sumPrice = sumPrice.add(new BigDecimal(goodsBean.getPrice() + "").multiply(new BigDecimal(goodsBean.getNum() + "")));
                    if (TextUtils.isEmpty(id)) {
                        id = goodsBean.getGoodsSpecId() + "";
                    } else {
                        id = id + "," + goodsBean.getGoodsSpecId();
                    }
                }
                helper.setText(R.id.tv_sumPrice, "¥" + sumPrice.setScale(2));
                helper.setText(R.id.tv_yf, "¥" + yfPrice);
                // A non-zero discountId applies a store discount of (100 − ratio) percent of the
                // subtotal. Example: ratio 80 and subtotal 50.00 give 0.2 × 50 = 10.00, shown as
                // -¥10.00 and stored on the item. Dividing by 100 always terminates, so the exact
                // divide cannot throw.
                if (item.getDiscountId() != 0) {
                    BigDecimal discount = new BigDecimal((100 - item.getRatio()) + "").divide(new BigDecimal("100")).multiply(sumPrice);
                    ((TextView) helper.getView(R.id.tv_zk)).setText("-¥" + discount.setScale(2, BigDecimal.ROUND_HALF_UP));
                    item.setDiscountPrice(discount.doubleValue());
                }
                String amount = "";
                // The row's position in the adapter data finds its mMap entry; the part before the
                // equals sign is stored as the item's coupon price and the label after it is
                // shown. Without an entry the coupon text is empty and the item's coupon price is
                // left as it was.
                if (mMap.get(mAdapter.getData().indexOf(item) + "") != null) {
                    String coupon = mMap.get(mAdapter.getData().indexOf(item) + "").split("=")[0];
                    amount = mMap.get(mAdapter.getData().indexOf(item) + "").split("=")[1];
                    item.setCouponPrice(Double.parseDouble(coupon));
                }
                helper.setText(R.id.tv_coupon, amount);
                LinearLayout ll_coupon = (LinearLayout) helper.getView(R.id.ll_coupon);
                ll_coupon.setTag(id);
                ll_coupon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Coupons are refused while the score switch is on, and choosing a coupon
                        // disables the switch, so a coupon and the score are not applied together.
                        if (swFb.isChecked()) {
                            ToastUtils.showShortToast(mContext, getString(R.string.bean_or_coupon));
                            return;
                        }
                        StringBuffer sb = new StringBuffer();
                        mPosition = mAdapter.getData().indexOf(item);
                        // Joins the store's item ids, each followed by a comma, then drops the
                        // last comma, e.g. 3,7, becomes 3,7. The list is not empty here because
                        // only stores with selected goods reach the adapter.
                        for (ShopingCarBean.StoreGoodsBean storeGoodsBean : item.getStoreGoods()) {
                            sb.append(storeGoodsBean.getId()).append(",");
                        }
                        String ids = sb.toString();
                        UsageCardActivity.startForResult(ShopCarBuyActivity.this, ids.substring(0, ids.length() - 1));
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        // Filters each store's goods list in place to the selected ids, then keeps only stores
        // left with at least one item. Since the lists are cleared and refilled, the beans inside
        // mStoreGoodsBean are changed too.
        ArrayList<ShopingCarBean> shopingCarBeen = new ArrayList<>();
        if (mStoreGoodsBean != null) {
            for (int i = 0; i < mStoreGoodsBean.size(); i++) {
                List<ShopingCarBean.StoreGoodsBean> storeGoods = new ArrayList<>();
                List<ShopingCarBean.StoreGoodsBean> bodsBeen = mStoreGoodsBean.get(i).getStoreGoods();
                for (int j = 0; j < bodsBeen.size(); j++) {
                    ShopingCarBean.StoreGoodsBean goodsBean = bodsBeen.get(j);
                    if (mids.contains(goodsBean.getId())) {
                        storeGoods.add(goodsBean);
                    }
                }
                bodsBeen.clear();
                bodsBeen.addAll(storeGoods);
                if (bodsBeen.size() != 0) {
                    shopingCarBeen.add(mStoreGoodsBean.get(i));
                }
            }
        }
        mAdapter.setNewData(shopingCarBeen);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions hands the result to ShopCarBuyActivity$$PermissionProxy, which calls
        // requestContactSuccess or requestContactFailed for code 5.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Reports a result code with the same payable amount the screen shows: initialize minus
     * coupons, minus reduceMoney when the score switch is on. The PayUtils listener also calls it
     * directly for failed and cancelled payments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payFinish(String string) {
        BigDecimal aDouble = swFb.isChecked() ? initialize.subtract(new BigDecimal(mTotalCouponPrice + "")).subtract(reduceMoney) : initialize.subtract(new BigDecimal(mTotalCouponPrice + ""));
        StoreUtils.payJump(mContext, string, payChannel, aDouble.doubleValue());
    }


    @Override
    protected void onDestroy() {
        // Balances the register in onCreate; without it EventBus keeps a reference to the finished
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }

    /*获取ids*/
    private String getIds() {
        // Joins mids with commas, e.g. [3, 7, 9] gives 3,7,9; an empty list gives an empty string.
        String ids = "";
        for (int i = 0; i < mids.size(); i++) {
            if (i == 0) {
                ids = ids + String.valueOf(mids.get(i));
            } else {
                ids = ids + "," + String.valueOf(mids.get(i));
            }
        }
        return ids;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 666 carries the chosen address and is checked before the coupon result code
        // 6.
        if (resultCode == 666 && data != null) {
            addressbean = (AddressBean) data.getSerializableExtra("ADDRESSBEAN");
            if (addressbean != null) {
                llNamePhone.setVisibility(View.VISIBLE);
                tvName.setText(addressbean.getTrueName());
                tvPhone.setText(addressbean.getMobile());
                tvLocation.setText(addressbean.getStreet());
                tvLocation.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            }
        } else if (resultCode == 6 && data != null) {
            double limitAmount = data.getDoubleExtra("LIMITAMOUNT", -1);
            double amount = data.getDoubleExtra("AMOUNT", -1);
            int couponId = data.getIntExtra("COUPONID", -1);
            // Stores amount=label for the row and rebinds it, so convert copies the amount onto
            // the item.
            mMap.put(mPosition + "", amount + "" + "=" + "满" + limitAmount + "减" + amount);
            mAdapter.notifyItemChanged(mPosition);
            double couponPrice = 0;
            // The first coupon result finds mCouponsList empty and builds one Coupons entry per
            // row with its store and discount ids; later results find equal sizes and only
            // recompute. In both branches the total is summed from every row's couponPrice.
            if (mAdapter.getData().size() != mCouponsList.size()) {
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    ShopingCarBean shopingCarBean = mAdapter.getData().get(i);
                    if (mPosition == i) {
                        shopingCarBean.setCouponPrice(amount);
                    }
                    Coupons coupons = new Coupons();
                    coupons.setStoreId(shopingCarBean.getStoreId());
                    coupons.setDiscountId(shopingCarBean.getDiscountId());
                    mCouponsList.add(coupons);
                    couponPrice += shopingCarBean.getCouponPrice();
                }
            } else {
                // coupon entries already exist, only recompute the total
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    ShopingCarBean shopingCarBean = mAdapter.getData().get(i);
                    if (mPosition == i) {
                        shopingCarBean.setCouponPrice(amount);
                    }
                    couponPrice += shopingCarBean.getCouponPrice();
                }
            }
            // Stamps the returned coupon id onto each entry whose store id matches the chosen
            // row's store.
            ShopingCarBean shopingCarBean = mAdapter.getData().get(mPosition);
            for (int i = 0; i < mCouponsList.size(); i++) {
                Coupons coupons = mCouponsList.get(i);
                if (coupons.getStoreId() == (shopingCarBean.getStoreId())) {

                    coupons.setCouponId(couponId);
                }
            }
            mTotalCouponPrice = couponPrice;
            // Disabling the switch after a coupon keeps the score from being used on top of it.
            swFb.setEnabled(false);
            if (swFb.isChecked()) {
                buySfk.setText(getString(R.string.actual_payment) + ":" + initialize.subtract(new BigDecimal(couponPrice + "").subtract(reduceMoney)));
            } else {
                buySfk.setText(getString(R.string.actual_payment) + ":" + initialize.subtract(new BigDecimal(couponPrice + "")));
            }
            // Asks again for the usable score against the price after coupons, so reduceMoney and
            // the score text follow the new amount.
            getScore(initialize.subtract(new BigDecimal(couponPrice + "")).toString());
        } else if (resultCode == 9 && data != null) {
            if (data != null) {
                invoiceId = data.getIntExtra("id", 0);
                // Types 0 and 1 pick the two VAT invoice labels; any other value, including the -1
                // default, shows no invoice.
                invoiceIdType = data.getIntExtra("type", -1);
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

    @PermissionDenied(5)
    public void requestContactFailed() {
        showToast(getString(R.string.closes_permission));
    }

    @PermissionGrant(5)
    public void requestContactSuccess() {
    }

    /**
     * price goes in as PRICE and must parse as a decimal, shopingList as the JSON list of
     * ShopingCarBean, and mids as the selected cart item ids.
     */
    public static void start(Context context, int id, String price, String shopingList, ArrayList<Integer> mids) {
        Intent intent = new Intent(context, ShopCarBuyActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("PRICE", price);
        intent.putExtra("SHOPINGLIST", shopingList);
        intent.putIntegerArrayListExtra("MIDS", mids);
        context.startActivity(intent);
    }

    private void initData() {
        // Fills the name, phone and street row from the default address; until this reply or an
        // address pick arrives, addressbean stays null and the bug view refuses to order.
        RequestPackage.Self.getdefaultaddress(mContext, ACache.memberId, new JsonCallBackWrapper(this, true) {
            @Override
            public void onSuccess(String data) {
                addressbean = GsonUtils.fromJson(data, AddressBean.class);
                if (addressbean != null) {
                    llNamePhone.setVisibility(View.VISIBLE);
                    tvName.setText(addressbean.getTrueName());
                    tvPhone.setText(addressbean.getMobile());
                    tvLocation.setText(addressbean.getStreet());
                    tvLocation.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

                }

            }

        });
        // First score lookup, made with the full total before any coupon.
        getScore(initialize.toString());
    }

    /*获取可用积分*/
    private void getScore(String price) {
        // Sends the price and the joined cart ids; the reply carries totalScore, useableScore and
        // reduceMoney. An empty reply is ignored and a JSON error is only printed.
        String ids = getIds();
        RequestPackage.Purchasings.appgetmembercanusescore(mContext, ACache.memberId, price + "", ids, new JsonCallBackWrapper(this, true) {
            @Override
            public void onSuccess(String data) {
                if (StringUtils.isEmpty(data)) {
                    return;
                }
                Log.d(TAG, "onSuccess: " + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int totalScore = jsonObject.getInt("totalScore");
                    useableScore = jsonObject.getInt("useableScore");
                    // Parsed from a string so the BigDecimal keeps the server's decimal digits.
                    reduceMoney = new BigDecimal(jsonObject.getString("reduceMoney"));
                    if (swFb.isChecked()) {
                        buySfk.setText(getString(R.string.actual_payment) + ":" + initialize.subtract(new BigDecimal(mTotalCouponPrice + "")).subtract(reduceMoney));
                    } else {
                        buySfk.setText(getString(R.string.actual_payment) + ":" + initialize.subtract(new BigDecimal(mTotalCouponPrice + "")));
                    }
                    // The flyBean format takes total score and usable score, in that order.
                    String str = String.format(getResources().getString(R.string.flyBean), totalScore, useableScore);
                    tvScore.setText(str);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    @OnClick({R.id.business_back, R.id.bug, R.id.ll_location, R.id.rb_pay0, R.id.rb_pay1, R.id.rb_pay2, R.id.rb_pay3, R.id.ll_invoice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.business_back:
                finish();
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
                if (addressbean == null) {
                    UIUtils.showMessage(mContext, getString(R.string.please_select_a_harvest_address));
                    return;
                }
                // Sends cartIds from getIds, the address id, score only when the switch is on,
                // invoiceId only when one was picked, the Coupons list as JSON and the channel.
                HttpParams httpParams = new HttpParams();
                httpParams.put("rq", "/app/addCartOrder");
                httpParams.put("memberId", ACache.memberId);
                httpParams.put("cartIds", getIds());
                httpParams.put("addressId", addressbean.getId());
                if (swFb.isChecked()) {
                    httpParams.put("score", useableScore);
                }
                if (invoiceId != 0) {
                    httpParams.put("invoiceId", invoiceId);
                }
                httpParams.put("coupons", GsonUtils.toJson(mCouponsList));
                if (swFb.isChecked()) {
                    httpParams.put("score", useableScore);
                }
                httpParams.put("payChannel", payChannel);
                // Copied into a final local so the reply is handled with the channel chosen at
                // submit time, even if another pay button is clicked before it arrives.
                final int orderChannel = payChannel;
                Log.d(TAG, "onViewClicked: " + GsonUtils.toJson(mCouponsList) + "==" + httpParams.toString());
                RequestPackage.Purchasings.addcartorder(mContext, httpParams, new JsonCallBackWrapper(this, true) {
                    @Override
                    public void onSuccess(String data) {
                        if (StringUtils.isEmpty(data)) {
                            return;
                        }
                        Log.d(TAG, "onSuccess: " + data);

                        switch (orderChannel) {

                            // Channel 0 signs the returned signInfo string through PayUtils,
                            // created once and wired to mPayCompleteLinstener so the outcome
                            // reaches payJump.
                            case 0:
                                if (mPayUtils == null) {
                                    mPayUtils = new PayUtils(mContext);
                                    mPayUtils.setPayCompleteListener(mPayCompleteLinstener);
                                }
                                try {
                                    JSONObject jsonObject = new JSONObject(data);
                                    String signInfo = jsonObject.getString("signInfo");
                                    mPayUtils.signPay(signInfo);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                                break;
                            case 1:
                                // Channel 1 copies the WeChat signing fields from the reply into a
                                // WXPayResultBean for getWXPay; for other channel values the reply
                                // is only logged.
                                OrderPayBean orderPayBean = GsonUtils.fromJson(data, OrderPayBean.class);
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

                        }
                    }
                });
                break;
        }
    }

    /**
     * Success reports "0" with the amount paid and closes the screen. Failure "-1" and cancel "-2"
     * report the same amount.
     */
    PayUtils.PayCompleteLinstener mPayCompleteLinstener = new PayUtils.PayCompleteLinstener() {
        @Override
        public void complete() {
            BigDecimal aDouble = swFb.isChecked() ? initialize.subtract(new BigDecimal(mTotalCouponPrice + "")).subtract(reduceMoney) : initialize.subtract(new BigDecimal(mTotalCouponPrice + ""));
            StoreUtils.payJump(mContext, "0", payChannel, aDouble.doubleValue());
            finish();
        }

        @Override
        public void fail() {
            payFinish("-1");
        }

        @Override
        public void cancel() {
            payFinish("-2");
        }
    };

    /**
     * Sends the pay request only when WeChat is installed and its API level supports payment;
     * otherwise it asks the user to install it. sendReq runs on a new thread.
     */
    private void getWXPay(final WXPayResultBean wxPayResultBean) {
        final IWXAPI mIWXApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        mIWXApi.registerApp("WX_APP_ID_PLACEHOLDER");
        if (mIWXApi.isWXAppInstalled() && (mIWXApi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT)) {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayReq request = new PayReq();
                    request.appId = "WX_APP_ID_PLACEHOLDER";
                    request.partnerId = wxPayResultBean.getPartnerid();
                    request.prepayId = wxPayResultBean.getPrepayid();
                    request.packageValue = wxPayResultBean.getPackageX();
                    request.nonceStr = wxPayResultBean.getNoncestr();
                    // PayReq.timeStamp is a String field, so the timestamp is turned into text.
                    request.timeStamp = wxPayResultBean.getTimestamp() + "";
                    request.sign = wxPayResultBean.getSign();
                    mIWXApi.sendReq(request);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            UIUtils.showMessage(mContext, getString(R.string.please_install_wx));
        }
    }

    /**
     * Per-store coupon entry sent with the order; couponId stays 0 until a coupon is chosen for
     * that store, and discountId is copied from the store's row.
     */
    public class Coupons {
        int storeId;
        int discountId;
        int couponId;

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public int getDiscountId() {
            return discountId;
        }

        public void setDiscountId(int discountId) {
            this.discountId = discountId;
        }

        public int getCouponId() {
            return couponId;
        }

        public void setCouponId(int couponId) {
            this.couponId = couponId;
        }
    }
}
