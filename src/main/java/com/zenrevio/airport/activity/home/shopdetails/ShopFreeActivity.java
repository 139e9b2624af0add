/*
 * Shows the detail page for one store, whose id arrives in the intent. onCreate binds the views
 * and builds two grids, and between them they send three separate requests: store detail, goods
 * list and service facilities. The store detail response fills mStore, and setData then fills the
 * banner, promotion rows, rating and address from it. The goods and facility responses only feed
 * their own adapters. Click handlers read mStore for sharing, calling, chat and navigation. The
 * call button goes through MPermissions with request code 5, and the grant callback dials the
 * number saved in mPhone.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.chat.ChatActivity;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.home.travel.ChainStoreActivity;
import com.zenrevio.airport.netBean.HomeNetBean.airport.BannersBean;
import com.zenrevio.airport.netBean.HomeNetBean.store.ServeFacilityBean;
import com.zenrevio.airport.netBean.HomeNetBean.store.Store;
import com.zenrevio.airport.netBean.HomeNetBean.store.StoreGoodsBean;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.GlideUtil;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.OnPagerClickListener;
import com.zenrevio.airport.utils.ShareUtil;
import com.zenrevio.airport.utils.StoreUtils;
import com.zenrevio.airport.utils.StringUtils;
import com.zenrevio.airport.utils.UIUtils;
import com.zenrevio.airport.widget.viewpager.view.viewpager.Banner;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.Log;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.ArrayList;
import java.util.List;

/**
 * 商户（免费）
 */

public class ShopFreeActivity extends MosActivity {
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.shop_page_banner)
    Banner shopPageBanner;
    @BindView(R.id.tv_fullcut)
    TextView tvFullcut;
    @BindView(R.id.tv_drawback)
    TextView tvDrawback;
    @BindView(R.id.business_ss)
    CheckBox businessSs;
    @BindView(R.id.business_add)
    ImageView businessAdd;
    @BindView(R.id.iv_shop_chat)
    ImageView ivShopChat;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_drawback)
    LinearLayout llDrawback;
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.tv_showAll)
    TextView tvShowAll;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.iv_shop_logo)
    ImageView ivShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_time)
    TextView tvShopTime;
    @BindView(R.id.rb_shop_ratingBar)
    RatingBar rbShopRatingBar;
    @BindView(R.id.tv_shop_desc)
    TextView tvShopDesc;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_shop_other)
    TextView tvShopOther;

    @BindView(R.id.grid)
    RecyclerView gridViewForScrollView;

    @BindView(R.id.serve_facility_ll)
    LinearLayout serveFacilityLl;

    /**
     * Is -1 when the intent has no STOREID extra; that value is still passed to all three
     * requests.
     */
    private int mStoreId;
    private Store mStore;
    /**
     * Filled only by setData. It first gets an empty-image placeholder, which is replaced when the
     * banner string splits into one or more entries.
     */
    private List<BannersBean.BannersSimple> bannerList = new ArrayList<>();
    /**
     * Saved when the call button is pressed, because the grant callback takes no arguments and
     * reads the number from here.
     */
    private String mPhone;
    /**
     * Created in initRecycleView before getData runs, so the goods response always has an adapter
     * to fill.
     */
    private BaseQuickAdapter mImageAdapter;
    private BaseQuickAdapter mServeAdapter;

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_free);
        ButterKnife.bind(this);
        mStoreId = getIntent().getIntExtra("STOREID", -1);
        // Both adapters must exist before getData, because the goods callback writes straight into
        // mImageAdapter. initServeFacility also sends its own request, so that request goes out
        // first.
        initRecycleView();
        initServeFacility();
        getData();
    }

    private void getData() {
        // The page cannot be filled without this response. onError runs the wrapper's own handling
        // and then finishes the activity.
        RequestPackage.HomePackage.getStoreDetail(mContext, mStoreId, ACache.memberId, new JsonCallBackWrapper(ShopFreeActivity.this, true) {
            @Override
            public void onSuccess(String s) {
                if (StringUtils.isEmpty(s)) return;
                // mStore stays null until this first success. The click handlers that read it
                // check for null, or (claiming a coupon) act only once setData has filled the page.
                mStore = GsonUtils.fromJson(s, Store.class);
                // A closed store (openStatus 0) only triggers a toast; the page is still filled
                // below.
                if (mStore.getOpenStatus() == 0) {
                    showToast(getString(R.string.shop_closed));
                }
                setData();
            }

            @Override
            public void onError(String s) {
                super.onError(s);
                finish();
            }
        });

        // Sent right after the detail request without waiting for it. Its callback touches only
        // mImageAdapter, never mStore, so it works whichever response arrives first.
        RequestPackage.HomePackage.getstoregoodslist(mContext, mStoreId, 1, 0, -1, 1, "", new JsonCallBackWrapper(ShopFreeActivity.this, false) {
            @Override
            public void onSuccess(String s) {
                if (StringUtils.isEmpty(s)) return;
                StoreGoodsBean storeGoodsBean = GsonUtils.fromJson(s, StoreGoodsBean.class);
                List<StoreGoodsBean.ListBean> goodsList = storeGoodsBean.getList();
                // Replaces the grid's whole list with the goods from this response.
                mImageAdapter.setNewData(goodsList);
            }
        });
    }

    private void setData() {
        BannersBean.BannersSimple bannersSimple = new BannersBean.BannersSimple();
        bannersSimple.setImg("");
        bannerList.add(bannersSimple);
        String bannerImg = mStore.getBannerImg();
        // "a.jpg,b.jpg" gives two banner pages. An empty bannerImg gives one entry with an empty
        // image. Only when every piece is empty, as with ",", is the array empty, and then the
        // placeholder stays.
        String[] strings = bannerImg.split(",");
        if (strings != null) {
            if (strings.length > 0) {
                bannerList.clear();
                for (int i = 0; i < strings.length; i++) {
                    BannersBean.BannersSimple bannersSimple1 = new BannersBean.BannersSimple(strings[i]);
                    bannerList.add(bannersSimple1);
                }
            }
        }
        shopPageBanner.setPauseDuration(4000);
        shopPageBanner.setChangeDuration(100);


        shopPageBanner.setAuto(true);
        shopPageBanner.setList(bannerList);

        // Any non-zero isCollected value shows the store as already collected.
        businessSs.setChecked(mStore.getIsCollected() == 0 ? false : true);
        // A tap passes the tapped banner entry to StoreUtils.bannerJump, which decides where to
        // go.
        shopPageBanner.setPagerClickListener(new OnPagerClickListener() {
            @Override
            public void onClick(BannersBean.BannersSimple simple, int pos) {
                //跳转界面
                StoreUtils.bannerJump(simple, ShopFreeActivity.this.mContext);
            }
        });
        tvTitle.setText(mStore.getName());
        String discountId = mStore.getDiscountId();
        String couponId = mStore.getCouponId();
        // The literal text "null" counts as absent, just like an empty id, so the discount row is
        // hidden in both cases.
        if (TextUtils.isEmpty(discountId) || "null".equals(discountId)) {
            llDiscount.setVisibility(View.GONE);

        } else {
            llDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText("" + mStore.getDiscountName());
        }
        if (TextUtils.isEmpty(couponId) || "null".equals(couponId)) {
            llCoupon.setVisibility(View.GONE);
        } else {
            llCoupon.setVisibility(View.VISIBLE);
            String counponName = mStore.getCounponName();
            // Only the first comma-separated coupon name is shown, so "A,B" shows "A". An empty
            // name leaves the label empty, and that also disables claiming in onViewClicked.
            String[] split = counponName.split(",");
            if (split.length > 0)
                tvFullcut.setText(split[0]);
        }
        // The else branch sets only the text and leaves the row's visibility as the layout
        // declares it.
        if (mStore.getDrawback() == 0) {
            llDrawback.setVisibility(View.GONE);
        } else {
            tvDrawback.setText(getString(R.string.drawback_technological_process) + mStore.getDrawbackProcess());
        }

        // A server value of 0 hides the chat icon but keeps its space. The same value becomes the
        // chat userId when the icon is tapped.
        if (mStore.getServer() == 0) {
            ivShopChat.setVisibility(View.INVISIBLE);
        } else {
            ivShopChat.setVisibility(View.VISIBLE);
        }

        // The same-brand link shows only when a brother seller name exists; it opens
        // ChainStoreActivity with that name.
        if (TextUtils.isEmpty(mStore.getBrotherSellerName())) {
            tvShopOther.setVisibility(View.INVISIBLE);
        } else {
            tvShopOther.setVisibility(View.VISIBLE);
        }
        Glide.with(mContext).load(mStore.getLogo()).error(R.drawable.personal_info_portrait).into(ivShopLogo);
        tvShopName.setText(mStore.getName());

        // When the type name is empty, the whole line is blank and the open time is dropped too.
        // For example, "Cafe" and "08:00-22:00" give "Cafe  08:00-22:00".
        tvShopTime.setText(TextUtils.isEmpty(mStore.getTypeDicName()) ? "" : mStore.getTypeDicName() + "  " + mStore.getOpenTime());
        // The score is halved for the rating bar, so a score of 9 shows as 4.5.
        rbShopRatingBar.setRating(mStore.getScore() / 2f);
        tvShopDesc.setText(mStore.getIntro());

        tvLocation.setText(mStore.getStreet() + " " + mStore.getAirportTerminal());

    }

    /**
     * Builds a two-column goods grid. Each cell shows the hot image, name, selling point and
     * price, with the price formatted to two decimals, so 12.5 becomes "¥12.50".
     */
    public void initRecycleView() {
        RecyclerView.LayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mImageAdapter = new BaseQuickAdapter<StoreGoodsBean.ListBean, BaseViewHolder>(R.layout.item_shop_goods) {
            @Override
            protected void convert(BaseViewHolder helper, StoreGoodsBean.ListBean item) {

                ImageView imageView = helper.getView(R.id.iv_iamge);

                GlideUtil.loadImage(imageView, item.getHotImg());
                helper.setText(R.id.tv_title, item.getName());
                helper.setText(R.id.tv_desc, item.getSellingPoint());
                helper.setText(R.id.tv_price, String.format("¥%.2f", item.getPrice()));

            }
        };
        // Reads the tapped item from the adapter's current data and opens CommodityDetailsActivity
        // with that item's id.
        mImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List mData = mImageAdapter.getData();
                startActivity(new Intent(ShopFreeActivity.this.mContext, CommodityDetailsActivity.class)
                        .putExtra("id", ((StoreGoodsBean.ListBean) mData.get(position)).getId()));
            }
        });
        rvContent.setLayoutManager(gridLayoutManager);
        rvContent.setAdapter(mImageAdapter);

    }


    /**
     * Builds a four-column grid of facility names and requests them at once. A null parsed bean
     * hides the whole facility section; otherwise the section stays and shows whatever list the
     * bean returns.
     */
    private void initServeFacility() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridViewForScrollView.setLayoutManager(gridLayoutManager);

        mServeAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_serve_facility) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                TextView textView = helper.getView(R.id.text_view);
                textView.setText(item);
            }
        };
        gridViewForScrollView.setAdapter(mServeAdapter);

        RequestPackage.HomePackage.getServeFacility(this, mStoreId, new JsonCallBackWrapper(this, true) {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                ServeFacilityBean serveFacilityBean = GsonUtils.fromJson(s, ServeFacilityBean.class);
                if (serveFacilityBean != null) {
                    mServeAdapter.setNewData(serveFacilityBean.getServiceName());
                }else {
                    serveFacilityLl.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * One handler for every clickable view on the page. The login checks treat ACache.memberId ==
     * -1 as not logged in, and the mStore checks cover taps made before the store detail has
     * loaded.
     */
    @OnClick({R.id.business_ss, R.id.business_add, R.id.iv_back, R.id.iv_shop_chat, R.id.tv_getCoupon, R.id.tv_shop_other, R.id.tv_showAll, R.id.iv_call, R.id.ll_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.business_ss:

                // The CheckBox has already toggled itself when this runs, so a logged-out tap
                // unchecks it again before showing the login prompt.
                if (ACache.memberId == -1) {
                    businessSs.setChecked(false);
                    loginHiht();
                    break;
                }
                // The same request is sent whether the box was just checked or unchecked. The
                // toast is picked from the box's new state.
                RequestPackage.Self.addCollect(mContext, ACache.memberId, 0, mStoreId, new JsonCallBackWrapper(ShopFreeActivity.this, false) {
                    @Override
                    public void onSuccess(String s) {
                        if (StringUtils.isEmpty(s)) return;
                        if (businessSs.isChecked())
                            showToast("收藏成功");
                        else
                            showToast("取消成功");
                    }
                });
                //收藏/取消商户
                break;
            case R.id.business_add:
                //分享
                if (mStore != null) {
                    ShareUtil.share(ShopFreeActivity.this, mStore.getName(), mStore.getIntro(), mStore.getLogo());
                }

                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_call:
                if (mStore == null) break;
                mPhone = mStore.getPhone();
                // Code 5 must match @PermissionGrant(5), @PermissionDenied(5) and the switch cases
                // in the generated proxy, or the result reaches neither callback.
                MPermissions.requestPermissions(this, 5, Manifest.permission.CALL_PHONE);

                break;
            case R.id.iv_shop_chat:
                if (ACache.memberId == -1) {
                    loginHiht();
                    break;
                }
                // The chat peer id is the store's server value turned into a string, with the
                // store name and logo as display extras.
                if (mStore != null)
                    startActivity(new Intent(ShopFreeActivity.this, ChatActivity.class)
                            .putExtra("userId", "" + mStore.getServer())
                            .putExtra("EXTRA_USER_NAME", mStore.getName())
                            .putExtra("EXTRA_USER_IMAGE", mStore.getLogo()));
                break;
            case R.id.tv_getCoupon:  //免费领取
                if (ACache.memberId == -1) {
                    loginHiht();
                    break;
                }
                // Claiming is offered only when the coupon label has text. Only the first coupon
                // id is claimed. For example, "12,15" claims 12.
                if (!TextUtils.isEmpty(tvFullcut.getText().toString())) {
                    // The coupon label gets text only in setData, so mStore is already set when
                    // this line runs.
                    String couponId = mStore.getCouponId();
                    String[] s1 = couponId.split(",");
                    if (s1.length > 0)
                        RequestPackage.Self.mergemembercoupon(mContext, ACache.memberId, Integer.parseInt(s1[0]), new JsonCallBackWrapper(ShopFreeActivity.this, true) {
                            @Override
                            public void onSuccess(String s) {
                                if (StringUtils.isEmpty(s)) return;
                                android.util.Log.d(TAG, "onSuccess: " + s);
                                UIUtils.showMessage(mContext, "领取成功");
                            }
                        });
                }

                break;
            case R.id.tv_showAll:
                //查看全部

                if (mStore == null) break;
                // Opens the full goods list for this store, passing the store's own id rather than
                // mStoreId.
                startActivity(new Intent(ShopFreeActivity.this, MoreCommodityActivity.class)
                        .putExtra("id",mStore.getId())
                );
                break;
            case R.id.tv_shop_other:
                //同品牌其他店铺
                if (mStore == null) break;
                startActivity(new Intent(ShopFreeActivity.this, ChainStoreActivity.class)
                        .putExtra("STORE_NAME", mStore.getBrotherSellerName()));
                break;
            case R.id.ll_coupon:
                if (ACache.memberId == -1) {
                    loginHiht();
                    break;
                }
                if (mStore == null) break;
                // Opens the coupon list for this store; it needs both a login and a loaded store.
                CouponCardActivity.start(this,mStore.getId());
                break;
        }
    }

    /**
     * Opens the dialer with "tel:" plus the number saved in mPhone. A SecurityException from
     * starting it is caught and only printed.
     */
    @PermissionGrant(5)
    public void requestContactSuccess() {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhone));
        try {
            startActivity(intent);
        } catch (SecurityException e) {
            e.printStackTrace();
        }

    }

    /**
     * A denied request does nothing and shows no message.
     */
    @PermissionDenied(5)
    public void requestContactFailed() {

    }

    /**
     * MPermissions is given the result first so the annotated callbacks run, and only then does
     * the superclass see it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Clicks on this page are handled by onViewClicked instead.
     */
    @Override
    public void onClick(View v) {

    }


    /**
     * Used as the callback for the share built in share(). It reports results with toasts.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            //收藏
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                UIUtils.showMessage(mContext, "收藏成功啦");
            } else {
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST
                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                }
            }
            // Shown for every platform after the branch above, so a WeChat favorite shows both
            // messages.
            UIUtils.showMessage(mContext, "分享成功");

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Failures on the listed platforms show nothing. Any other platform shows the failure
            // toast and logs the message of the throwable when one is given.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST
                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                UIUtils.showMessage(ShopFreeActivity.this.mContext, "分享失败");
                if (t != null) {
                    Log.d("throw", "throw:" + t.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * Opens a board with six platforms. The chosen platform gets a fixed web link, with a fixed
     * title and description and the app logo as thumbnail, and results are reported through
     * shareListener.
     */
    private void share() {
        new ShareAction(ShopFreeActivity.this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.FACEBOOK, SHARE_MEDIA.TWITTER).setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                UMWeb web = new UMWeb("http://baidu.com");
                web.setTitle("机场宝");//标题
                web.setDescription("来自机场宝的分享");//描述
                UMImage umImage = null;
                umImage = new UMImage(ShopFreeActivity.this, R.drawable.airport_logo);
                web.setThumb(umImage);
                new ShareAction(ShopFreeActivity.this).withMedia(web).setPlatform(share_media).setCallback(shareListener).share();
            }
        }).open();
    }
}
