/*
 * Shows one shop's details: it reads a Store passed in the starting Intent, fetches fuller store
 * data and the shop's goods from the server, then fills a banner, labels, rating and a two-column
 * goods grid. onCreate must bind views and build the goods adapter before the requests start,
 * because both network callbacks write into those objects. Tapping the call button stores the
 * shop's phone number and requests CALL_PHONE with request code 5. The result comes back through
 * onRequestPermissionsResult and the permission proxy to requestContactSuccess, which opens the
 * dialer.
 */
package com.zenrevio.airport.activity.home.shopdetails;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.netBean.HomeNetBean.airport.BannersBean;
import com.zenrevio.airport.netBean.HomeNetBean.store.Store;
import com.zenrevio.airport.netBean.HomeNetBean.store.StoreGoodsBean;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.OnPagerClickListener;
import com.zenrevio.airport.utils.StoreUtils;
import com.zenrevio.airport.utils.StringUtils;
import com.zenrevio.airport.widget.viewpager.view.viewpager.Banner;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.ArrayList;
import java.util.List;

public class ShopingActivity extends MosActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.shop_page_banner)
    Banner shopPageBanner;
    @BindView(R.id.iv_shop_logo)
    ImageView ivShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.rb_shop_ratingBar)
    RatingBar rbShopRatingBar;
    @BindView(R.id.tv_shop_time)
    TextView tvShopTime;
    @BindView(R.id.iv_shop_chat)
    ImageView ivShopChat;
    @BindView(R.id.tv_shop_desc)
    TextView tvShopDesc;
    @BindView(R.id.tv_shop_other)
    TextView tvShopOther;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_fullcut)
    TextView tvFullcut;
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.ll_drawback)
    LinearLayout llDrawback;
    @BindView(R.id.tv_drawback)
    TextView tvDrawback;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Created in initRecycleView and refilled by the goods request.
     */
    private BaseQuickAdapter mImageAdapter;
    /**
     * setData adds a placeholder and then clears and refills this list, so repeated calls do not
     * accumulate entries.
     */
    private List<BannersBean.BannersSimple> bannerList = new ArrayList<>();
    /**
     * Starts as the Intent's copy and is replaced by the server's version when the detail request
     * succeeds; click handlers read whichever is current.
     */
    private Store mStore;
    /**
     * Written just before the permission request, so requestContactSuccess, which takes no
     * arguments, knows which number to dial.
     */
    private String mPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_free);
        ButterKnife.bind(this);
        mStore = (Store) getIntent().getSerializableExtra("STORE");
        // Without a STORE extra the screen stops here: views stay bound but empty and no request
        // is sent.
        if (mStore == null) return;
        // initRecycleView must come first, since the goods callback calls
        // mImageAdapter.setNewData.
        initRecycleView();
        getData();
    }

    private void getData() {
        // The two requests run independently and may complete in either order; an empty response
        // leaves the screen unchanged.
        RequestPackage.HomePackage.getStoreDetail(mContext, mStore.getId(), ACache.memberId, new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String jsonStr) {
                if (StringUtils.isEmpty(jsonStr)) return;
                mStore = GsonUtils.fromJson(jsonStr, Store.class);
                // A closed shop (open status 0) gets a toast but is still displayed in full.
                if (mStore.getOpenStatus() == 0)
                    showToast(getString(R.string.shop_closed));
                setData();
            }
        });
        // setNewData replaces the grid's contents rather than appending to them.
        RequestPackage.HomePackage.getstoregoodslist(mContext, mStore.getId(), 1, 0, -1, 1, "", new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String jsonStr) {
                if (StringUtils.isEmpty(jsonStr)) return;
                StoreGoodsBean bean = GsonUtils.fromJson(jsonStr, StoreGoodsBean.class);
                List<StoreGoodsBean.ListBean> list = bean.getList();
                mImageAdapter.setNewData(list);
            }
        });
    }

    private void setData() {
        // This placeholder entry is added first and then discarded below.
        BannersBean.BannersSimple BannersSimple = new BannersBean.BannersSimple();
        BannersSimple.setImg("");
        bannerList.add(BannersSimple);
        String bannerImg = mStore.getBannerImg();
        // String.split never returns null and returns at least one element, so this branch always
        // runs and the placeholder is replaced; for example "a.jpg,b.jpg" yields two banner
        // entries.
        String[] bannerArrs = bannerImg.split(",");
        if (bannerArrs != null && bannerArrs.length > 0) {
            bannerList.clear();
            for (int i = 0; i < bannerArrs.length; i++)
                bannerList.add(new BannersBean.BannersSimple(bannerArrs[i]));
        }
        shopPageBanner.setPauseDuration(4000);// 设置自动轮播时间
        shopPageBanner.setChangeDuration(100);// 设置切换持续时间
        shopPageBanner.setAuto(true);// 设置是否自动轮播
        shopPageBanner.setList(bannerList);
        shopPageBanner.setPagerClickListener(new OnPagerClickListener() {
            @Override
            public void onClick(BannersBean.BannersSimple data, int position) {
                StoreUtils.bannerJump(data, mContext);
            }
        });

        tvTitle.setText(mStore.getName());

        String discountId = mStore.getDiscountId();
        String couponId = mStore.getCouponId();
        // A discount or coupon id counts as present only when it is non-empty and not the literal
        // text "null"; otherwise its row is hidden with GONE so it takes no space.
        if (!TextUtils.isEmpty(discountId) && !"null".equals(discountId)) {
            llDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText(mStore.getDiscountName() + "");
        } else {
            llDiscount.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(couponId) && !"null".equals(couponId)) {
            llCoupon.setVisibility(View.VISIBLE);
            String counponName = mStore.getCounponName();
            // Only the first comma-separated coupon name is shown: "Save 10,Save 20" displays
            // "Save 10".
            String[] couponArrs = counponName.split(",");
            if (couponArrs.length > 0) {
                tvFullcut.setText(couponArrs[0]);
            }
        } else {
            llCoupon.setVisibility(View.GONE);
        }
        // A drawback value of 0 hides the row; any other value only sets its text, so the row's
        // visibility stays as the layout or an earlier call left it.
        if (mStore.getDrawback() == 0) {
            llDrawback.setVisibility(View.GONE);
        } else {
            tvDrawback.setText(getString(R.string.drawback_technological_process) + mStore.getDrawbackProcess());
        }
        if (TextUtils.isEmpty(mStore.getBrotherSellerName())) {
            // INVISIBLE, unlike GONE, keeps the link's space in the layout when the shop has no
            // related seller.
            tvShopOther.setVisibility(View.INVISIBLE);
        } else {
            tvShopOther.setVisibility(View.VISIBLE);
        }

        // If the logo fails to load, the portrait drawable is shown instead; goods images use the
        // same fallback.
        Glide.with(mContext).load(mStore.getLogo()).error(R.drawable.personal_info_portrait).into(ivShopLogo);
        tvShopName.setText(mStore.getName());
        // Type name and opening time are joined with no separator, while street and terminal below
        // are joined with one space.
        tvShopTime.setText(mStore.getTypeDicName() + mStore.getOpenTime());
        rbShopRatingBar.setRating(mStore.getScore());
        tvShopDesc.setText(mStore.getIntro());
        String format = String.format("%s %s", mStore.getStreet(), mStore.getAirportTerminal());
        tvLocation.setText(format);


    }

    public void initRecycleView() {
        // Two goods per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mImageAdapter = new BaseQuickAdapter<StoreGoodsBean.ListBean, BaseViewHolder>(R.layout.item_shop_goods) {
            @Override
            protected void convert(BaseViewHolder helper, StoreGoodsBean.ListBean item) {
                ImageView view = helper.getView(R.id.iv_iamge);
                Glide.with(mContext).load(item.getHotImg())
                        .error(R.drawable.personal_info_portrait).into(view);
                helper.setText(R.id.tv_title, item.getName());
                helper.setText(R.id.tv_desc, item.getSellingPoint());
                // The price is shown with two decimals after a yuan sign, so 12.5 becomes ¥12.50.
                helper.setText(R.id.tv_price, String.format("¥%.2f", item.getPrice()));
            }
        };
        rvContent.setLayoutManager(gridLayoutManager);
        rvContent.setAdapter(mImageAdapter);
    }

    /**
     * Left empty; clicks on this screen go through onViewClicked instead.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    /**
     * Only ids with a case below do anything; iv_shop_chat is listed but matches no case, so
     * tapping it has no effect here.
     */
    @OnClick({R.id.iv_back, R.id.iv_shop_chat, R.id.iv_call, R.id.tv_showAll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_call:
                // The number is saved before asking, so the grant callback can use it; code 5 must
                // match the @PermissionGrant and @PermissionDenied values and the proxy's switch.
                mPhone = mStore.getPhone();
                MPermissions.requestPermissions(ShopingActivity.this, 5,
                        Manifest.permission.CALL_PHONE);
                break;
            case R.id.tv_showAll:
                // MoreCommodityActivity receives the shop id under the key "id".
                startActivity(new Intent(this, MoreCommodityActivity.class).putExtra("id", mStore.getId()));
                break;
        }
    }

    @PermissionGrant(5)
    public void requestContactSuccess() {
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call; a
        // SecurityException from startActivity is caught and only printed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhone));
        try {
            startActivity(intent);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * Denial is ignored: no message is shown and nothing is dialed.
     */
    @PermissionDenied(5)
    public void requestContactFailed() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions must receive the results to dispatch them, through the proxy, to
        // requestContactSuccess or requestContactFailed; the superclass is then called as usual.
        MPermissions.onRequestPermissionsResult(ShopingActivity.this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
