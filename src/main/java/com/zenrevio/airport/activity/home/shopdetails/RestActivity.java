/*
 * Shows a store page for the Store passed as the serializable "STORE" extra, and returns early
 * from onCreate when that extra is missing. initRecycleView builds the image grid from the store's
 * imgs. getData then fires two requests: the comments response fills the comments adapter, and the
 * detail response replaces mStore before setData fills the banner, header and offer rows. Two
 * radio buttons swap rvContent between the image grid and the comment list. The call icon saves
 * the phone number and requests CALL_PHONE with code 5; the permission proxy then opens the dialer
 * on grant.
 */
package com.zenrevio.airport.activity.home.shopdetails;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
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

/**
 * Describe: 店铺
 *
 */
public class RestActivity extends MosActivity {

  @BindView(R.id.iv_shop_logo)
  ImageView ivShopLogo;
  @BindView(R.id.tv_shop_name)
  TextView tvShopName;
  @BindView(R.id.iv_shop_chat)
  ImageView ivShopChat;
  @BindView(R.id.tv_shop_time)
  TextView tvShopTime;
  @BindView(R.id.tv_shop_other)
  TextView tvShopOther;
  @BindView(R.id.rb_shop_ratingBar)
  RatingBar rbShopRatingBar;
  @BindView(R.id.tv_shop_desc)
  TextView tvShopDesc;
  @BindView(R.id.tv_location)
  TextView tvLocation;
  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.rb_imageShow)
  RadioButton rbImageShow;
  @BindView(R.id.rb_evaluate)
  RadioButton rbEvaluate;
  @BindView(R.id.rg_shop_group)
  RadioGroup rgShopGroup;
  @BindView(R.id.rv_content)
  RecyclerView rvContent;
  @BindView(R.id.tv_discount)
  TextView tvDiscount;
  @BindView(R.id.ll_discount)
  LinearLayout llDiscount;
  @BindView(R.id.tv_fullcut)
  TextView tvFullcut;
  @BindView(R.id.ll_coupon)
  LinearLayout llCoupon;
  @BindView(R.id.shop_page_banner)
  Banner shopPageBanner;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  /**
   * Raw-typed adapter over image URL strings; it is built in initRecycleView and reused whenever
   * the image tab is chosen.
   */
  private BaseQuickAdapter mImageAdapter;
  private BaseQuickAdapter<CommentsBean.ListBean, BaseViewHolder> mCommentsAdapter;

  /**
   * Starts as the intent's Store and is replaced by the detail response, so name, phone and banner
   * data come from that response once it arrives.
   */
  private Store mStore;
  /**
   * Kept as a field, so setData rebuilds it in place by clearing it rather than creating a new
   * list.
   */
  private List<BannersBean.BannersSimple> bannerList = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_shop);
    ButterKnife.bind(this);
    // The caller must put a Serializable Store under the key "STORE"; otherwise nothing below runs
    // and the page stays empty.
    mStore = (Store) getIntent().getSerializableExtra("STORE");
    if (mStore == null) {
      return;
    }
    initRecycleView();
    getData();
  }

  private void getData() {
    // Fetches only page 1 of the comments, keyed by the store's id and memberId. A null or empty
    // list leaves the adapter's current data in place.
    RequestPackage.HomePackage.getStoreOrderComments(mContext, mStore.getId(), mStore.getMemberId(), 1, new JsonCallBackWrapper(this, false) {
      @Override
      public void onSuccess(String json) {
        if (StringUtils.isEmpty(json)) {
          return;
        }
        CommentsBean commentsBean = GsonUtils.fromJson(json, CommentsBean.class);
        List<CommentsBean.ListBean> list = commentsBean.getList();
        if (list != null && list.size() > 0) {
          mCommentsAdapter.setNewData(list);
        }
      }
    });

    // Asks for the full store detail with ACache.memberId. On success the page is filled even when
    // the store is closed; a closed store only adds a toast.
    RequestPackage.HomePackage.getStoreDetail(mContext, mStore.getId(), ACache.memberId, new JsonCallBackWrapper(this, false) {
      @Override
      public void onSuccess(String json) {
        if (StringUtils.isEmpty(json)) {
          return;
        }
        mStore = GsonUtils.fromJson(json, Store.class);

        if (mStore.getOpenStatus() == 0) {
          showToast(getString(R.string.shop_closed));
        }
        setData();
      }
    });
  }

  private void setData() {

    BannersBean.BannersSimple b = new BannersBean.BannersSimple();
    b.setImg("");
    bannerList.add(b);
    // String.split always returns at least one element, so the placeholder is always cleared and
    // replaced. For example, "a.jpg,b.jpg" gives two banners, and an empty string gives one banner
    // with an empty URL.
    String[] bannerImgs = mStore.getBannerImg().split(",");
    if (bannerImgs != null && bannerImgs.length > 0) {
      bannerList.clear();
      for (int i = 0; i < bannerImgs.length; i++) {
        BannersBean.BannersSimple banner = new BannersBean.BannersSimple(bannerImgs[i]);
        bannerList.add(banner);
      }
    }
    shopPageBanner.setPauseDuration(4000);
    shopPageBanner.setChangeDuration(100);
    shopPageBanner.setAuto(true);
    shopPageBanner.setList(bannerList);
    shopPageBanner.setPagerClickListener(new OnPagerClickListener() {
      @Override
      public void onClick(BannersBean.BannersSimple o, int index) {
        StoreUtils.bannerJump(o,mContext);
      }
    });

    tvTitle.setText(mStore.getName());
    String discountId = mStore.getDiscountId();
    String couponId = mStore.getCouponId();
    // The literal text "null" counts as absent, the same as an empty value. When present, the id
    // is shown followed by a fixed discount suffix.
    if (!TextUtils.isEmpty(discountId) && !"null".equals(discountId)) {
      llDiscount.setVisibility(View.VISIBLE);
      tvDiscount.setText(discountId + "折优惠立享");
    } else {
      llDiscount.setVisibility(View.GONE);
    }
    // The coupon id only decides whether the row is visible; the row shows the coupon's name.
    if (!TextUtils.isEmpty(couponId) && !"null".equals(couponId)) {
      llCoupon.setVisibility(View.VISIBLE);
      tvFullcut.setText(mStore.getCounponName());
    } else {
      llCoupon.setVisibility(View.GONE);
    }

    // If the logo fails to load, Glide shows the portrait drawable instead.
    Glide.with(mContext).load(mStore.getLogo()).error(R.drawable.personal_info_portrait).into(ivShopLogo);
    tvShopName.setText(mStore.getName());
    tvShopTime.setText(mStore.getOpenTime());
    rbShopRatingBar.setRating(mStore.getScore());
    tvShopDesc.setText(mStore.getIntro());
    tvLocation.setText(mStore.getStreet() + " " + mStore.getAirportTerminal());
  }

  /**
   * Holds the number between the permission request and the grant callback, which reads it when
   * dialing.
   */
  private String mPhone;

  @OnClick({R.id.iv_back, R.id.iv_call, R.id.rb_imageShow, R.id.rb_evaluate, R.id.iv_share})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.iv_call:
        // The code 5 must match the @PermissionGrant and @PermissionDenied values and the proxy's
        // checks, or the callbacks never fire.
        mPhone = mStore.getPhone();
        MPermissions.requestPermissions(this,5,Manifest.permission.CALL_PHONE);
        break;
      case R.id.rb_imageShow:
        // Each switch sets a fresh two-column grid, because the comment tab replaces it with a
        // linear layout.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rvContent.setLayoutManager(manager);
        rvContent.setAdapter(mImageAdapter);
        mImageAdapter.notifyDataSetChanged();
        break;
      case R.id.rb_evaluate:
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setAdapter(mCommentsAdapter);
        mCommentsAdapter.notifyDataSetChanged();
        break;
    }
  }

  public void initRecycleView() {
    GridLayoutManager manager = new GridLayoutManager(this, 2);
    rvContent.setLayoutManager(manager);
    // Stays null when the store has no imgs string. Arrays.asList gives a fixed-size list backed
    // by the split array.
    List<String> list = null;
    if (!TextUtils.isEmpty(mStore.getImgs())) {
      String[] imgs = mStore.getImgs().split(",");
      list = Arrays.asList(imgs);
    }
    mImageAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image, list) {
      @Override
      protected void convert(BaseViewHolder helper, String item) {
        ImageView iv = helper.getView(R.id.iv_iamge);
        Glide.with(mContext)
            .load(item)
            .error(R.drawable.personal_info_portrait)
            .into(iv);
      }
    };

    // Starts without data; the comments request fills it later through setNewData.
    mCommentsAdapter = new CommentsAdapter(R.layout.item_comments);
    ((CommentsAdapter) mCommentsAdapter).setContext(this);
    // The image grid is shown first, before any radio button is tapped.
    rvContent.setAdapter(mImageAdapter);
  }


  @PermissionGrant(5)
  public void requestContactSuccess()
  {
    // ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
    // call.
    Intent intent = new Intent(Intent.ACTION_DIAL,
            Uri.parse("tel:" + mPhone));
    try {
      startActivity(intent);
    } catch (SecurityException e) {
      e.printStackTrace();
    }
  }

  @PermissionDenied(5)
  public void requestContactFailed()
  {

  }


  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    // MPermissions must see the result so it can dispatch through the proxy to the annotated grant
    // or denial method.
    MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }
  @Override
  protected boolean isOpenSubHandler() {
    return false;
  }

  @Override
  public void onClick(View v) {

  }

}
