/*
 * Shows the member's shopping cart one store per row, lets the user select goods, change
 * quantities or delete them, and hands the selection to the checkout screen. Each selection,
 * quantity or delete change posts a signed price difference as a String on the default EventBus.
 * dataChange receives it on the main thread, adds it to mPrice and shows the total, while addId
 * and removeId keep mIds in step. refresh resets the page, total and ids and calls getData, whose
 * accepted replies go to setData to replace or append rows and advance pageIndex. Each store row
 * carries a selectAll code that convert applies to its goods on every rebind.
 */
package com.zenrevio.airport.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.business.ShopCarBuyActivity;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.bean.PageNavigation;
import com.zenrevio.airport.netBean.HomeNetBean.store.ShopingCarBean;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.GlideUtil;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.StringUtils;
import com.zenrevio.airport.widget.AmountView;
import com.zenrevio.airport.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车页面
 */
public class BuyCarActivity extends MosActivity {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.airport_info_listview)
    RecyclerView mRecyclerView;

    /**
     * When true, the next page result replaces the list instead of being appended; refresh sets
     * it, load more clears it, and getData captures it per request.
     */
    private boolean       flag;
    /**
     * Copied from each accepted page reply; setData uses it to end or complete the load-more
     * footer.
     */
    private boolean       isLastPage;
    /**
     * Number of the next page to request. refresh resets it to 1 and setData increments it after
     * each accepted page, so it also tells getData which reply is current.
     */
    private int           pageIndex = 1;
    private int           PAGE_SIZE = 10;
    @BindView(R.id.titlebar_follow)
    TitleBar mTitlebar;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_bug)
    TextView tvBug;

    /**
     * Running total of the selected goods. Changed through dataChange(), which adds each posted
     * difference, and reset by refresh().
     */
    BigDecimal mPrice = BigDecimal.ZERO;

    /**
     * Ids of the goods currently selected, without duplicates; passed to the checkout screen as
     * "MIDS".
     */
    ArrayList<Integer> mIds = new ArrayList<>();

    private BaseQuickAdapter mAdapter;

    private boolean         isSearch;

    /**
     * Comma-separated goods ids from the "ids" extra.
     */
    private String ids;
    /**
     * Ids still waiting to be preselected. Each is removed on its first match in convert, so a
     * later rebind never selects and counts it twice.
     */
    private List<String> mIdList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_car);
        ButterKnife.bind(this);
        ids = getIntent().getStringExtra("ids");

        if(!TextUtils.isEmpty(ids)){
            String[] split = ids.split(",");
            mIdList.addAll(Arrays.asList(split));
        }
        // Registered here and released in onDestroy, so price differences are received only while
        // the activity exists.
        EventBus.getDefault().register(this);
        initAdapter();
        mPrice.setScale(2);
    }

    //价格改变时累加合计
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dataChange(String price) {
        // Every String posted on the default EventBus lands here and is treated as a signed price
        // difference. Example: a total of 37.50 plus "-12.50" gives 25.00.
        // Rounded to cents, since differences built from doubles can carry binary artefacts.
        BigDecimal bigDecimal = new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP);
        mPrice = mPrice.add(bigDecimal);
        // This text is also read back as "PRICE" when the buy button is pressed.
        tvPrice.setText("¥" + mPrice);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the views go away, so later posts no longer reach dataChange.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 初始化购物车列表，并添加到{@link #mRecyclerView} 中
     */
    private void initAdapter() {

        //设置LayoutManager
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //设置适配器
        mAdapter = new BaseQuickAdapter<ShopingCarBean, BaseViewHolder>(R.layout.item_shopping_car) {
            // Binds one store row: the store name, a store checkbox and one inflated view per
            // good, all rebuilt on every bind.
            @Override
            protected void convert(BaseViewHolder helper, ShopingCarBean item) {
                helper.setText(R.id.iv_stores_name, item.getStoreName());
                List<ShopingCarBean.StoreGoodsBean> storeGoods = item.getStoreGoods();
                LinearLayout linearLayout = helper.getView(R.id.ll_commodity);

                CheckBox checkBox = helper.getView(R.id.cb_store);
                // selectAll code: 2 means every good is selected, 1 means none, and 0 is a mix
                // left by selectGoods. Only 2 checks the store box.
                checkBox.setChecked(item.getSelectAll() == 2 ? true : false);

                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setSelectAll(checkBox.isChecked() ? 2 : 1);
                        List<Integer> goodsIds = new ArrayList<>();
                        // Only goods whose selection actually flips are counted. Example: goods at
                        // 5.00 × 2 already selected and 3.00 × 1 not; checking the store adds 3.00
                        // only, and unchecking it later subtracts 10.00 + 3.00 = 13.00.
                        double total = 0;
                        if (checkBox.isChecked()) {
                            for (ShopingCarBean.StoreGoodsBean goodsBean : item.getStoreGoods()) {
                                goodsIds.add(goodsBean.getId());
                                if (!goodsBean.isSelect()) {
                                    total += goodsBean.getPrice() * goodsBean.getNum();
                                }
                                addId(goodsBean.getId());
                            }
                        } else {
                            for (ShopingCarBean.StoreGoodsBean goodsBean : item.getStoreGoods()) {
                                goodsIds.add(goodsBean.getId());
                                if (goodsBean.isSelect())
                                    total -= goodsBean.getNum() * goodsBean.getPrice();
                                removeId(goodsBean.getId());
                            }
                        }
                        // The difference is posted before the rebind, because convert then
                        // overwrites every good's isSelect from selectAll, and the sums above read
                        // those flags.
                        EventBus.getDefault().post("" + total);
                        int position = getData().indexOf(item);
                        notifyItemChanged(position);
                    }
                });
                // A recycled holder still holds the rows of its last store, so they are cleared
                // before rebuilding.
                linearLayout.removeAllViews();
                for (int i = 0; i < storeGoods.size(); i++) {
                    ShopingCarBean.StoreGoodsBean storeGoodsBean = storeGoods.get(i);
                    View view = View.inflate(mContext, R.layout.item_commodity_example, null);

                    view.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            // Asks for confirmation before deleting this good. Returning false
                            // reports the long click as not consumed.
                            removeHint(item, view, storeGoodsBean);
                            return false;
                        }
                    });
                    CheckBox checkBox1 = view.findViewById(R.id.cb_commodity);
                    // The store code decides the good's state. Codes 2 and 1 force it and write it
                    // back to the bean; code 0 keeps the bean's own flag.
                    checkBox1.setChecked(false);
                    if (item.getSelectAll() == 2) {
                        storeGoodsBean.setSelect(true);
                        checkBox1.setChecked(true);
                    } else if (item.getSelectAll() == 1) {
                        storeGoodsBean.setSelect(false);
                        checkBox1.setChecked(false);
                    } else {
                        checkBox1.setChecked(storeGoodsBean.isSelect());
                    }
                    //预选传入的商品
                    if(mIdList.size()>0){
                        // The ids arrived as strings, so the good's id is turned into a string to
                        // match. List.remove reports whether it was found.
                        boolean remove = mIdList.remove(storeGoodsBean.getId() + "");
                        if(remove){
                            checkBox1.setChecked(true);
                            // selectGoods posts the good's full amount, records its id and sets
                            // the store code to 0.
                            selectGoods(item, storeGoodsBean, checkBox1);
                        }
                    }

                    checkBox1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectGoods(item, storeGoodsBean, checkBox1);
                        }
                    });

                    ImageView imageView = view.findViewById(R.id.iv_image);
                    TextView tvDetail = view.findViewById(R.id.buy_detail);
                    TextView tvType = view.findViewById(R.id.buy_type);
                    TextView tvJg = view.findViewById(R.id.buy_jg);
                    AmountView tvAmountView = view.findViewById(R.id.amount_view);

                    tvDetail.setText(storeGoodsBean.getGoodsName());
                    tvType.setText(getString(R.string.specification)+":"+storeGoodsBean.getSpecName() + " " + storeGoodsBean.getSpecColor());
                    // The price is shown with two decimals, e.g. 4.5 as ¥4.50.
                    tvJg.setText(String.format("¥%.2f", storeGoodsBean.getPrice()));
                    tvAmountView.setAmount(storeGoodsBean.getNum());
                    GlideUtil.loadImage(imageView, storeGoodsBean.getGoodsImg());

                    tvAmountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
                        @Override
                        public void onAmountChange(View view, int amount) {
                            // Only a real change is handled. The stored count is still the old one
                            // here, so it decides the direction.
                            if (amount != storeGoodsBean.getNum()) {
                                List<Integer> goodsIds = new ArrayList<>();
                                goodsIds.add(storeGoodsBean.getId());
                                // Only selected goods move the total, by one unit price per
                                // change. Example: at price 4.5, a count of 2 changed to 3 posts
                                // "4.5", and changed to 1 posts "-4.5".
                                if (storeGoodsBean.isSelect()) {
                                    double total = 0;
                                    if (amount > storeGoodsBean.getNum())
                                        total = storeGoodsBean.getPrice();
                                    else
                                        total = -storeGoodsBean.getPrice();
                                    DecimalFormat df = new DecimalFormat("######0.00");
                                    df.format(total);
                                    EventBus.getDefault().post(amount > storeGoodsBean.getNum() ? "" + storeGoodsBean.getPrice() : "" + -storeGoodsBean.getPrice());
                                }
                                // The server is told a step of +1 or -1, not the new count.
                                RequestPackage.HomePackage.mergestorecartnum(mContext, storeGoodsBean.getId(), amount > storeGoodsBean.getNum() ? 1 : -1, new JsonCallBackWrapper((MosActivity) mContext, false) {
                                    @Override
                                    public void onSuccess(String json) {
                                    }
                                });
                                // Updated last, after the comparisons above have used the old
                                // count.
                                storeGoodsBean.setNum(amount);
                            }
                        }
                    });
                    linearLayout.addView(view);
                }

            }

            // ite is the store bean and item the good. The confirm action removes the good locally
            // first, then on the server.
            private void removeHint(ShopingCarBean ite, View view, ShopingCarBean.StoreGoodsBean item) {

                new QMUIDialog.MessageDialogBuilder(mContext)
                        .setTitle(getString(R.string.warm_prompt))
                        .setMessage(getString(R.string.car_remove_hint))
                        .addAction(getString(R.string.cancel), new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction(0, getString(R.string.confirm), QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                int goodsIndex = ite.getStoreGoods().indexOf(item);
                                // If the good is no longer in its store's list, nothing is removed
                                // and the dialog just closes.
                                if (goodsIndex < 0) {
                                    dialog.dismiss();
                                    return;
                                }
                                ShopingCarBean.StoreGoodsBean remove = ite.getStoreGoods().remove(goodsIndex);
                                // A selected good leaves the total and the selection. Example: 2 ×
                                // 4.50 posts "-9.00".
                                if (remove.isSelect()) {
                                    List<Integer> goodsIds = new ArrayList<>();
                                    goodsIds.add(item.getId());
                                    double total = -item.getNum() * item.getPrice();
                                    DecimalFormat df = new DecimalFormat("######0.00");
                                    String format = df.format(total);
                                    EventBus.getDefault().post(format);
                                    removeId(item.getId());
                                }
                                // A store left with no goods loses its row too.
                                if (ite.getStoreGoods().size() == 0) {
                                    mAdapter.getData().remove(ite);
                                }
                                // The list is redrawn at once, before the server call.
                                mAdapter.notifyDataSetChanged();
                                // Deletes the removed good on the server by its id.
                                removeGoods(remove.getId() + "");
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        };
        mRecyclerView.setAdapter(mAdapter);

        //上拉加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load more appends, so flag is cleared before getData captures it.
                flag = false;
                getData();
            }
        }, mRecyclerView);

        //List表单项点击监听
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        refreshLayout.setColorSchemeResources(R.color.color_accent);
        // Pull to refresh starts the same reset as the first load.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // The first page is loaded as a refresh as soon as the adapter is set up.
        refresh();
    }

    //选中单个物品
    private void selectGoods(ShopingCarBean item, ShopingCarBean.StoreGoodsBean storeGoodsBean, CheckBox checkBox1) {
        List<Integer> goodsIds = new ArrayList<>();
        // The store code drops to 0, so the next bind keeps each good's own flag instead of
        // forcing all of them.
        item.setSelectAll(0);
        storeGoodsBean.setSelect(checkBox1.isChecked());

        checkBox1.setChecked(checkBox1.isChecked());
        goodsIds.add(storeGoodsBean.getId());
        // The amount is signed by the new checkbox state and formatted to two decimals. Example: 3
        // × 2.5 gives "7.50" when checked and "-7.50" when cleared.
        double total = checkBox1.isChecked() ? storeGoodsBean.getNum() * storeGoodsBean.getPrice() : -storeGoodsBean.getNum() * storeGoodsBean.getPrice();
        DecimalFormat df = new DecimalFormat("######0.00");
        String format = df.format(total);
        EventBus.getDefault().post(format);
        if (checkBox1.isChecked()) {
            addId(storeGoodsBean.getId());
        } else {
            removeId(storeGoodsBean.getId());
        }
    }

    //删除购物车商品
    private void removeGoods(String id) {
        // Sent after the row is already gone locally; a non-empty reply only triggers another
        // redraw.
        RequestPackage.HomePackage.deletestorecart(mContext, id, new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String json) {
                if (StringUtils.isEmpty(json)) return;
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Keeps mIds free of duplicates, since a good can be selected both through its own box and
     * through its store box.
     */
    private void addId(Integer id) {
        if (!mIds.contains(id)) {
            mIds.add(id);
        }
    }

    private void removeId(Integer id) {
        if (mIds.contains(id)) {
            // id is an Integer, so this calls List.remove(Object) and removes the value, not the
            // element at that index.
            mIds.remove(id);
        }
    }

    /**
     * 获取刷新数据
     */
    private void refresh() {
        // Marks the coming result as replacing the list and asks for page 1.
        flag = true;
        pageIndex = 1;
        // The reloaded rows come back unselected, so the selection starts over.
        mPrice = BigDecimal.ZERO;
        mIds.clear();
        tvPrice.setText("¥" + mPrice);
        getData();
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Which page is requested depends on pageIndex. Whether the result replaces or appends
        // depends on flag at the moment the request is sent.
        final boolean isRefresh = flag;
        final int requestPage = pageIndex;
        // ACache.memberId selects whose cart is fetched.
        RequestPackage.HomePackage.getstorecarts(mContext, ACache.memberId, pageIndex, new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String json) {
                // A reply for a page no longer expected is dropped, and so is a load more sent
                // while a refresh was pending.
                if (requestPage != pageIndex || !isRefresh && requestPage == 1) return;
                // The spinner stops for every reply that is not dropped, even an empty one.
                refreshLayout.setRefreshing(false);
                if (StringUtils.isEmpty(json)) return;
                PageNavigation<ShopingCarBean> datas  = GsonUtils.fromJson(json,(new TypeToken<PageNavigation<ShopingCarBean>>() {
                }).getType());
                isLastPage = datas.isIsLastPage();
                setData(isRefresh,datas.getList());
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                if (requestPage != pageIndex || !isRefresh && requestPage == 1) return;
                refreshLayout.setRefreshing(false);
                // A failed refresh keeps the old list; a failed load more shows the failure in the
                // footer.
                if (!isRefresh) mAdapter.loadMoreFail();
            }
        });
    }

    /**
     * 设置数据
     *
     * @param isRefresh 是否是刷新数据
     * @param data      data
     */
    private void setData(boolean isRefresh, List data) {
        // Advanced on every accepted page, even an empty one, so the next load more asks for the
        // following page.
        pageIndex++;
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // Replaces the whole list, including with a null or empty one.
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                // Empty pages are not appended.
                mAdapter.addData(data);
            }
        }
        if (isLastPage) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    /**
     * Plain holder pairing a list of goods ids with a price and an add flag.
     */
    class EventCarBean {

        List<Integer> ids;
        double        price;
        boolean isAdd;

        public EventCarBean(List<Integer> ids, double price, boolean isAdd) {
            this.ids = ids;
            this.price = price;
            this.isAdd = isAdd;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public List<Integer> getIds() {
            return ids;
        }

        public void setIds(List<Integer> ids) {
            this.ids = ids;
        }

        public boolean isAdd() {
            return isAdd;
        }

        public void setAdd(boolean add) {
            isAdd = add;
        }
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.tv_bug)
    public void onViewClicked() {
        // Checkout needs at least one selected good.
        if (mIds.isEmpty() || mIds.size() == 0) {
            showToast(getString(R.string.select_at_least_one_commodity));
            return;
        }
        // The whole cart, selected or not, is serialised. The checkout screen gets it together
        // with the shown total without its ¥ sign and the selected ids.
        String toString = GsonUtils.toString(mAdapter.getData());
        startActivity(new Intent(this, ShopCarBuyActivity.class)
                .putExtra("SHOPINGLIST", toString)
                .putExtra("PRICE", tvPrice.getText().toString().replace("¥", "")).putIntegerArrayListExtra("MIDS", mIds));
    }
}
