/*
 * Shows a store page for the store id passed in the "STOREID" intent extra. The page has a banner,
 * logo, rating, hours, description, discount and coupon rows, a service-facility grid, and one
 * list that switches between store photos and comments. onCreate binds the views and builds the
 * adapters before it starts any request, because the comments, detail and facility callbacks write
 * into those adapters and views. The detail response fills mStore, and most click actions depend
 * on it and do nothing while it is still null. Dialing and the add action both use permission
 * request code 5, and mPermissionsType records which of them requestContactSuccess should carry
 * out.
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
import android.widget.CheckBox;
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
import com.zenrevio.airport.activity.business.InsidePaymentActivity;
import com.zenrevio.airport.activity.chat.ChatActivity;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.home.ReportActivity;
import com.zenrevio.airport.activity.home.travel.ChainStoreActivity;
import com.zenrevio.airport.adapter.CommentsAdapter;
import com.zenrevio.airport.netBean.HomeNetBean.airport.BannersBean;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.CommentsBean;
import com.zenrevio.airport.netBean.HomeNetBean.store.ServeFacilityBean;
import com.zenrevio.airport.netBean.HomeNetBean.store.Store;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.OnPagerClickListener;
import com.zenrevio.airport.utils.ShareUtil;
import com.zenrevio.airport.utils.StoreUtils;
import com.zenrevio.airport.utils.StringUtils;
import com.zenrevio.airport.widget.ButtomDialogView;
import com.zenrevio.airport.widget.viewpager.view.viewpager.Banner;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.socialize.UMShareAPI;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShopFoodActivity extends MosActivity {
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
    @BindView(R.id.tv_icon_yh)
    TextView tvIconYh;
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.grid)
    RecyclerView gridViewForScrollView;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.tv_buy)
    TextView tvBuy;

    /**
     * Photo grid adapter, created in initRecycleView and filled by setData from the store's
     * comma-separated image list.
     */
    private BaseQuickAdapter mImageAdapter;
    /**
     * Comments adapter, filled by the comments requests and only attached to rvContent once the
     * evaluate tab is chosen.
     */
    private CommentsAdapter mCommentsAdapter;
    private List<BannersBean.BannersSimple> bannerList = new ArrayList<>();
    @BindView(R.id.business_ss)
    CheckBox businessSs;
    @BindView(R.id.business_add)
    ImageView businessAdd;
    @BindView(R.id.serve_facility_ll)
    LinearLayout serveFacilityLl;
    /**
     * Stays null until the detail request succeeds; the click handlers test it before using store
     * data.
     */
    private Store mStore;
    private int mStoreId;
    private BaseQuickAdapter mServeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        ButterKnife.bind(this);
        // A missing extra gives -1, and this value goes into every request unchecked.
        mStoreId = getIntent().getIntExtra("STOREID", -1);
        // Must come after ButterKnife.bind, which fills the views used here, and before getData,
        // whose callbacks call setNewData on these adapters.
        initRecycleView();
        initServeFacility();
        getData();
    }

    private void getData() {
        // Loads the store's comments. An empty body is ignored, and an empty list leaves the
        // adapter as it was, so comments shown earlier stay on screen.
        RequestPackage.HomePackage.getStoreOrderComments(mContext, mStoreId, ACache.memberId, 1, new JsonCallBackWrapper(ShopFoodActivity.this, true) {
            @Override
            public void onSuccess(String result) {
                if (StringUtils.isEmpty(result)) return;

                CommentsBean commentsBean = GsonUtils.fromJson(result, CommentsBean.class);
                List<CommentsBean.ListBean> list = commentsBean.getList();

                if (list == null || list.size() <= 0) {
                    return;
                }
                // The adapter's setNewData replaces its list, so results from different requests
                // never pile up.
                mCommentsAdapter.setNewData(list);
            }

            @Override
            public void onError(String result) {
                super.onError(result);
                // A failure of either request in getData closes the whole screen.
                finish();
            }
        });
        RequestPackage.HomePackage.getStoreDetail(mContext, mStoreId, ACache.memberId, new JsonCallBackWrapper(ShopFoodActivity.this, true) {
            @Override
            public void onSuccess(String result) {
                if (StringUtils.isEmpty(result)) return;
                mStore = GsonUtils.fromJson(result, Store.class);
                // A closed store (open status 0) only gets a toast, and its page is still filled
                // in.
                if (mStore.getOpenStatus() == 0) {
                    showToast(getString(R.string.shop_closed));
                }
                // The comments error callback may already have called finish, so a detail response
                // arriving afterwards does not fill views of a closing activity.
                if (!isFinishing())
                    setData();
            }

            @Override
            public void onError(String result) {
                super.onError(result);
                finish();
            }
        });
    }

    private void setData() {
        // A placeholder entry with an empty image keeps the banner from having an empty list when
        // the store has no banner images. A non-empty value replaces it: for example "a.jpg,b.jpg"
        // clears the list and adds two entries.
        BannersBean.BannersSimple bannersBean = new BannersBean.BannersSimple();
        bannersBean.setImg("");
        bannerList.add(bannersBean);

        if (!TextUtils.isEmpty(mStore.getBannerImg())) {
            String[] split = mStore.getBannerImg().split(",");
            bannerList.clear();
            for (int i = 0; i < split.length; i++) {
                bannerList.add(new BannersBean.BannersSimple(split[i]));
            }
        }

        shopPageBanner.setPauseDuration(4000);
        shopPageBanner.setChangeDuration(100);
        shopPageBanner.setAuto(true);
        shopPageBanner.setList(bannerList);

        // A nonzero collected flag pre-checks the checkbox, and the click handler later uses that
        // checked state to choose its toast.
        businessSs.setChecked(mStore.getIsCollected() != 0);

        shopPageBanner.setPagerClickListener(new OnPagerClickListener() {
            @Override
            public void onClick(BannersBean.BannersSimple bannersSimple, int position) {
                StoreUtils.bannerJump(bannersSimple, mContext);
            }
        });
        tvTitle.setText(mStore.getName());
        String discountId = mStore.getDiscountId();
        String couponId = mStore.getCouponId();
        // With no discount id, the icon and text become INVISIBLE and keep their space. The coupon
        // row below uses GONE instead, so it collapses when there is no coupon id.
        if (!TextUtils.isEmpty(discountId)) {
            tvDiscount.setText("" + mStore.getDiscountName());
        } else {
            tvIconYh.setVisibility(View.INVISIBLE);
            tvDiscount.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(couponId)) {
            llCoupon.setVisibility(View.VISIBLE);
            tvFullcut.setText(mStore.getCounponName());
        } else {
            llCoupon.setVisibility(View.GONE);
        }

        // A server value of 0 hides the chat icon; any other value shows it and is later sent to
        // ChatActivity as the userId.
        if ((mStore.getServer()) == 0) {
            ivShopChat.setVisibility(View.INVISIBLE);
        } else {
            ivShopChat.setVisibility(View.VISIBLE);
        }

        // The other-store link shows only when a brother seller name exists, since clicking it
        // opens ChainStoreActivity with that name.
        if (TextUtils.isEmpty(mStore.getBrotherSellerName())) {
            tvShopOther.setVisibility(View.GONE);
        } else {
            tvShopOther.setVisibility(View.VISIBLE);
        }

        // The list stays null when the store has no images, and in that case null is what
        // setNewData receives.
        List<String> list = null;
        if (!TextUtils.isEmpty(mStore.getImgs())) {
            list = Arrays.asList(mStore.getImgs().split(","));
        }
        mImageAdapter.setNewData(list);

        Glide.with(mContext).load(mStore.getLogo()).error(R.drawable.personal_info_portrait).into(ivShopLogo);
        tvShopName.setText(mStore.getName());
        // The text stays empty when the type name is empty. Otherwise the type and the open time
        // are joined by two spaces, so type "Cafe" with "08:00-22:00" shows "Cafe  08:00-22:00".
        tvShopTime.setText(TextUtils.isEmpty(mStore.getTypeDicName()) ? "" : mStore.getTypeDicName() + "  " + mStore.getOpenTime());
        // The score is halved for the rating bar, so a score of 8 shows as 4.
        rbShopRatingBar.setRating((mStore.getScore()) / 2f);

        tvShopDesc.setText(mStore.getIntro());
        tvLocation.setText(mStore.getStreet() + " " + mStore.getAirportTerminal());

    }

    /**
     * Starts the content list in photo mode with a two-column grid; the comments adapter is only
     * prepared here and attached later.
     */
    public void initRecycleView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rvContent.setLayoutManager(gridLayoutManager);
        mImageAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                ImageView ivIamge = holder.getView(R.id.iv_iamge);
                Glide.with(mContext).load(item).error(R.drawable.personal_info_portrait).into(ivIamge);
            }
        };
        mCommentsAdapter = new CommentsAdapter(R.layout.item_comments);
        mCommentsAdapter.setContext(this);
        rvContent.setAdapter(mImageAdapter);
        // Tapping a comment opens a bottom dialog. Only its bt_blacklist button is handled: it
        // dismisses the dialog and opens ReportActivity with that comment's id and type 6. The
        // comment is read from the adapter's data at the captured position when the button is
        // pressed.
        mCommentsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                ButtomDialogView.show(mContext, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == R.id.bt_blacklist) {
                            if (ButtomDialogView.getDialog() != null) {
                                ButtomDialogView.getDialog().dismiss();
                            }
                            List<CommentsBean.ListBean> data = mCommentsAdapter.getData();

                            mContext.startActivity(new Intent(mContext, ReportActivity.class).putExtra("id", data.get(position).getId()).putExtra("type", 6));
                        }
                    }
                }, null, getString(R.string.report));
            }
        });
    }

    /**
     * Builds a four-column grid of service names and requests them at once. If the response cannot
     * be parsed into an object, the whole facility section is hidden.
     */
    private void initServeFacility() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridViewForScrollView.setLayoutManager(gridLayoutManager);
        mServeAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_serve_facility) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                TextView textView = holder.getView(R.id.text_view);
                textView.setText(item);
            }
        };
        gridViewForScrollView.setAdapter(mServeAdapter);
        RequestPackage.HomePackage.getServeFacility(this, mStoreId, new JsonCallBackWrapper(ShopFoodActivity.this, true) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ServeFacilityBean serveFacilityBean = GsonUtils.fromJson(result, ServeFacilityBean.class);
                if (serveFacilityBean != null) {
                    mServeAdapter.setNewData(serveFacilityBean.getServiceName());
                } else {
                    serveFacilityLl.setVisibility(View.GONE);
                }
            }
        });
    }

    // 0 = share, 1 = phone call; decides what happens once the permission is granted
    int mPermissionsType = 0;
    /**
     * The phone number is copied at click time, so the dial uses the number that was loaded when
     * the user tapped call.
     */
    private String mPhone;

    /**
     * Every bound clickable id lands here, and the switch selects the action by view id. A
     * memberId of -1 means no one is logged in, and actions that need an account show the login
     * hint instead.
     */
    @OnClick({R.id.business_ss, R.id.business_add, R.id.iv_shop_chat, R.id.tv_shop_other, R.id.iv_back, R.id.iv_call, R.id.rb_imageShow, R.id.rb_evaluate, R.id.tv_buy, R.id.ll_coupon, R.id.tv_getCoupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.business_ss:
                // The tap has already toggled the checkbox, so a logged-out user gets it unchecked
                // again before the hint.
                if (ACache.memberId == -1) {
                    businessSs.setChecked(false);
                    loginHiht();
                    break;
                }
                // The same collect request is sent for both checking and unchecking, and the toast
                // text is chosen from the checkbox state after the tap.
                RequestPackage.Self.addCollect(mContext, ACache.memberId, 0, mStoreId, new JsonCallBackWrapper(ShopFoodActivity.this, false) {
                    @Override
                    public void onSuccess(String result) {
                        if (StringUtils.isEmpty(result)) return;
                        if (businessSs.isChecked()) {
                            showToast("收藏成功");
                        } else {
                            showToast("取消成功");
                        }
                    }
                });
                break;
            case R.id.business_add:
                // Type 0 means a granted ACCESS_WIFI_STATE request leads to sharing in
                // requestContactSuccess.
                mPermissionsType = 0;
                MPermissions.requestPermissions(this, 5, Manifest.permission.ACCESS_WIFI_STATE);
                break;
            case R.id.iv_call:
                // The call button does nothing until the store detail has loaded, because the
                // phone number comes from mStore.
                if (mStore == null) break;
                mPermissionsType = 1;
                mPhone = mStore.getPhone();
                MPermissions.requestPermissions(this, 5, Manifest.permission.CALL_PHONE);
                break;
            case R.id.rb_evaluate:
                // Switching to comments swaps in a linear layout and the comments adapter; the
                // photo tab below puts back a new two-column grid with the image adapter.
                rvContent.setLayoutManager(new LinearLayoutManager(this));
                rvContent.setAdapter(mCommentsAdapter);
                mCommentsAdapter.notifyDataSetChanged();
                break;
            case R.id.rb_imageShow:
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
                rvContent.setLayoutManager(gridLayoutManager);
                rvContent.setAdapter(mImageAdapter);
                mImageAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_shop_other:
                if (mStore == null) break;
                startActivity(new Intent(this, ChainStoreActivity.class).putExtra("STORE_NAME", mStore.getBrotherSellerName()));
                break;
            case R.id.tv_buy:
                if (ACache.memberId == -1) {
                    loginHiht();
                    break;
                }
                if (mStore == null) break;
                startActivity(new Intent(this, InsidePaymentActivity.class).putExtra("STORE", mStore));
                break;
            // The get-coupon text and the coupon row open the same coupon screen for the loaded
            // store.
            case R.id.tv_getCoupon:
                if (ACache.memberId == -1) {
                    loginHiht();
                    break;
                }
                if (mStore == null) break;
                CouponCardActivity.start(this, mStore.getId());
                break;
            case R.id.ll_coupon:
                if (ACache.memberId == -1) {
                    loginHiht();
                    break;
                }
                if (mStore == null) break;
                CouponCardActivity.start(this, mStore.getId());
                break;
            case R.id.iv_shop_chat:
                if (ACache.memberId == -1) {
                    loginHiht();
                    break;
                }
                // The chat partner id is the store's server value turned into a string, with the
                // store name and logo passed for display.
                if (mStore != null)
                    startActivity(new Intent(this, ChatActivity.class)
                            .putExtra("userId", "" + mStore.getServer())
                            .putExtra("EXTRA_USER_NAME", mStore.getName())
                            .putExtra("EXTRA_USER_IMAGE", mStore.getLogo()));
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Reached through the permission proxy when code 5 is granted. Type 1 opens the dialer with
     * the saved number, and a SecurityException from starting it is only printed. Any other type
     * shares the store once it has loaded.
     */
    @PermissionGrant(5)
    public void requestContactSuccess() {
        if (mPermissionsType == 1) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhone));
            try {
               startActivity(intent);
            } catch (SecurityException e) {
                e.printStackTrace();
            }

        } else {
            if (mStore != null)
                ShareUtil.share(this, mStore.getName(), mStore.getIntro(), mStore.getLogo());
            share();
        }
    }

    @PermissionDenied(5)
    public void requestContactFailed() {
    }

    /**
     * Hands the result to MPermissions so the proxy can call the grant or denied method for code
     * 5.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void share() {
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the Umeng share API so the share flows it starts can
        // finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reloads comments each time the screen resumes, including the first resume right after
     * onCreate's own request. An error closes the screen here as well.
     */
    @Override
    protected void onResume() {
        super.onResume();
        RequestPackage.HomePackage.getStoreOrderComments(mContext, mStoreId, ACache.memberId, 1, new JsonCallBackWrapper(ShopFoodActivity.this, true) {
            @Override
            public void onSuccess(String result) {
                if (StringUtils.isEmpty(result)) return;

                CommentsBean commentsBean = GsonUtils.fromJson(result, CommentsBean.class);
                List<CommentsBean.ListBean> list = commentsBean.getList();

                if (list == null || list.size() <= 0) {
                    return;
                }
                mCommentsAdapter.setNewData(list);
                mCommentsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String result) {
                super.onError(result);
                finish();
            }
        });
    }
}
