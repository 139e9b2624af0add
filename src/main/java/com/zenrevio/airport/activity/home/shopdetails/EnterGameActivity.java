/*
 * Shows one store's detail page, starting from a Store passed in the launching Intent under
 * "STORE". onCreate binds the views, builds the image-grid and comments adapters, then sends two
 * network requests: one fills the comments adapter, the other replaces mStore with fresh details
 * and renders them through setData. The two radio buttons switch which adapter and layout manager
 * the single RecyclerView uses. The call button saves the store phone and asks for CALL_PHONE
 * under request code 5; the result comes back through onRequestPermissionsResult and the proxy to
 * requestContactSuccess, which opens the dialer.
 */
package com.zenrevio.airport.activity.home.shopdetails;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.adapter.CommentsAdapter;
import com.zenrevio.airport.netBean.HomeNetBean.airport.BannersBean;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.CommentsBean;
import com.zenrevio.airport.netBean.HomeNetBean.store.Store;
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
import java.util.Arrays;
import java.util.List;

@SuppressWarnings("all")
public class EnterGameActivity extends MosActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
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
    @BindView(R.id.rb_imageShow)
    RadioButton rbImageShow;
    @BindView(R.id.rb_evaluate)
    RadioButton rbEvaluate;
    @BindView(R.id.rg_shop_group)
    RadioGroup rgShopGroup;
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
    /**
     * Carousel entries; setData rebuilds this list from the comma-separated banner image string.
     */
    private List<BannersBean.BannersSimple> bannerList = new ArrayList<>();
    /**
     * Starts as the Intent extra and is replaced by the store-detail response; the view updates
     * and the phone number all read it.
     */
    private Store mStore;
    /**
     * Grid adapter over the store's image URLs, kept so the image tab can reattach it.
     */
    private BaseQuickAdapter mImageAdapter;
    /**
     * Created before the comment request is sent, so the comments callback always has an adapter
     * to fill.
     */
    private BaseQuickAdapter<CommentsBean.ListBean, BaseViewHolder> mCommentsAdapter;
    /**
     * Captured when the call button is tapped and read later by requestContactSuccess, once the
     * permission result arrives.
     */
    private String mPhone;

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        ButterKnife.bind(this);
        mStore = (Store) getIntent().getSerializableExtra("STORE");
        // Without a store nothing is requested and the page stays empty; onViewClicked then
        // ignores every button except back.
        if (mStore == null) {
            return;
        }
        // Must run before getData, because the comments callback writes into mCommentsAdapter,
        // which is created here.
        initRecycleView();
        getData();
    }

    private void getData() {
        // Sends the comments request and the store-detail request together; the responses may
        // arrive in either order and update separate views, so neither waits on the other.
        RequestPackage.HomePackage.getStoreOrderComments(this.mContext, mStore.getId(), ACache.memberId, 1, new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String result) {
                if (StringUtils.isEmpty(result)) {
                    return;
                }
                CommentsBean commentsBean = GsonUtils.fromJson(result, CommentsBean.class);
                List<CommentsBean.ListBean> list = commentsBean.getList();
                // An empty or missing list leaves the adapter as it was instead of clearing it.
                if (list != null && list.size() > 0) {
                    mCommentsAdapter.setNewData(list);
                }
            }
        });
        RequestPackage.HomePackage.getStoreDetail(this.mContext, mStore.getId(), ACache.memberId, new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String result) {
                if (StringUtils.isEmpty(result)) {
                    return;
                }
                // The response replaces the Intent's store entirely, so setData and the later
                // phone lookup see the server's values.
                mStore = GsonUtils.fromJson(result, Store.class);
                // A status of 0 only shows a closed notice; the details are still rendered.
                if (mStore.getOpenStatus() == 0) {
                    showToast(getString(R.string.shop_closed));
                }
                setData();
            }
        });
    }

    /**
     * Fills the banner, discount and coupon rows, and the header fields from mStore; it runs only
     * after the detail response has replaced mStore.
     */
    private void setData() {
        BannersBean.BannersSimple bannersSimple = new BannersBean.BannersSimple();
        bannersSimple.setImg("");
        bannerList.add(bannersSimple);
        // split always yields at least one element, so the placeholder added above is cleared and
        // the list holds one entry per comma-separated piece. For example, "a.jpg,b.jpg" gives two
        // entries, and an empty string gives a single entry with an empty image.
        String[] strings = mStore.getBannerImg().split(",");
        if (strings != null && strings.length > 0) {
            bannerList.clear();
            for (int i = 0; i < strings.length; i++) {
                bannerList.add(new BannersBean.BannersSimple(strings[i]));
            }
        }
        shopPageBanner.setPauseDuration(4000);
        shopPageBanner.setChangeDuration(100);
        shopPageBanner.setAuto(true);
        shopPageBanner.setList(bannerList);
        // Tapping a page hands its entry to StoreUtils.bannerJump.
        shopPageBanner.setPagerClickListener(new OnPagerClickListener() {
            @Override
            public void onClick(BannersBean.BannersSimple simple, int page) {
                StoreUtils.bannerJump(simple, mContext);
            }
        });
        tvTitle.setText(mStore.getName());
        String discountId = mStore.getDiscountId();
        String couponId = mStore.getCouponId();
        // The id may come back as the literal text "null" as well as empty, and either case hides
        // the row. Otherwise the id is shown with a fixed suffix, e.g. "8" becomes "8折优惠立享".
        if (!TextUtils.isEmpty(discountId) && !"null".equals(discountId)) {
            llDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText(discountId + "折优惠立享");
        } else {
            llDiscount.setVisibility(View.GONE);
        }

        // Uses the same rule as the discount row, but the visible text is the coupon name rather
        // than the id.
        if (!TextUtils.isEmpty(couponId) && !"null".equals(couponId)) {
            llCoupon.setVisibility(View.VISIBLE);
            tvFullcut.setText(mStore.getCounponName());
        } else {
            llCoupon.setVisibility(View.GONE);
        }

        //店铺详细信息
        Glide.with(mContext).load(mStore.getLogo()).error(R.drawable.personal_info_portrait).into(ivShopLogo);
        tvShopName.setText(mStore.getName());
        tvShopTime.setText(mStore.getOpenTime());
        rbShopRatingBar.setRating(mStore.getScore());
        tvShopDesc.setText(mStore.getIntro());
        // Joins the street and the terminal with a single space.
        tvLocation.setText(mStore.getStreet() + " " + mStore.getAirportTerminal());


    }

    /**
     * Reads imgs from the Intent's store, since it runs before the detail response arrives. The
     * list stays null when that string is empty. Only the image adapter is attached here, so the
     * page opens on the image tab.
     */
    public void initRecycleView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        rvContent.setLayoutManager(layoutManager);
        List<String> list = null;
        if (!TextUtils.isEmpty(mStore.getImgs())) {
            list = Arrays.asList(mStore.getImgs().split(","));
        }
        mImageAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image, list) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView imageView = helper.getView(R.id.iv_iamge);
                Glide.with(mContext).load(item).error(R.drawable.personal_info_portrait).into(imageView);
            }
        };

        // The adapter gets this activity through setContext before it is ever shown.
        mCommentsAdapter = new CommentsAdapter(R.layout.item_comments);
        ((CommentsAdapter) mCommentsAdapter).setContext(this);
        rvContent.setAdapter(mImageAdapter);
    }

    @OnClick({R.id.iv_back, R.id.iv_shop_chat, R.id.rb_imageShow, R.id.rb_evaluate, R.id.iv_call})
    public void onViewClicked(View view) {
        // Before data exists only back works, because the other actions read mStore.
        if (mStore == null && view.getId() != R.id.iv_back) {
            return;
        }
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;
            // Tapping the chat icon has no effect.
            case R.id.iv_shop_chat:
                break;
            case R.id.rb_imageShow:
                // Each tab switch installs a fresh layout manager, because the grid and the list
                // need different ones, then reattaches the matching adapter.
                GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
                rvContent.setLayoutManager(layoutManager);
                rvContent.setAdapter(mImageAdapter);
                mImageAdapter.notifyDataSetChanged();
                break;
            case R.id.rb_evaluate:
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                rvContent.setLayoutManager(linearLayoutManager);
                rvContent.setAdapter(mCommentsAdapter);
                mCommentsAdapter.notifyDataSetChanged();
                break;
            case R.id.iv_call:
                // The phone is read from mStore at tap time, so it reflects the detail response if
                // that has already arrived.
                mPhone = mStore.getPhone();
                // Request code 5 must match @PermissionGrant(5), @PermissionDenied(5) and the
                // proxy's checks; otherwise the result reaches neither handler.
                MPermissions.requestPermissions(this, 5, Manifest.permission.CALL_PHONE);
                break;
        }
    }

    @PermissionGrant(5)
    public void requestContactSuccess() {
        // Builds a "tel:" URI from the saved number, e.g. "tel:12345"; a SecurityException from
        // starting the dialer is caught and only printed.
        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + mPhone));
        try {
            startActivity(intent);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * A denial does nothing, and the user stays on the page.
     */
    @PermissionDenied(5)
    public void requestContactFailed() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the result to MPermissions, which uses the proxy to pick the grant or denied
        // method for code 5, before the superclass sees it.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
