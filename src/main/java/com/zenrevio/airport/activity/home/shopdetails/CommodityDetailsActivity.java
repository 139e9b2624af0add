/*
 * Shows one store product. onCreate reads the product id from the launching Intent and sends three
 * requests: the product detail, its specifications and its first page of comments; each callback
 * fills its own part of the screen. The detail response is kept in mStoreGoodsBean and drives the
 * banner, price, store block and HTML intro. The specification response builds a
 * SelectParamPopupWindow whose callbacks record the chosen spec and quantity, then open the order
 * screen or add to the cart. Title radio buttons scroll to the price, comment and detail sections,
 * and scrolling checks them back. The responses may arrive in any order, so most handlers that
 * read the product check it for null first.
 */
package com.zenrevio.airport.activity.home.shopdetails;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.business.BusinessBuyOrderActivity;
import com.zenrevio.airport.activity.chat.ChatActivity;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.home.ReportActivity;
import com.zenrevio.airport.activity.me.BuyCarActivity;
import com.zenrevio.airport.netBean.HomeNetBean.airport.BannersBean;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.CommentsCommodityBean;
import com.zenrevio.airport.netBean.HomeNetBean.store.CommodityDetailsBean;
import com.zenrevio.airport.netBean.HomeNetBean.store.CommoditySpecsBean0;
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
import com.zenrevio.airport.widget.ButtomDialogView;
import com.zenrevio.airport.widget.CustomScrollView;
import com.zenrevio.airport.widget.SelectParamPopupWindow;
import com.zenrevio.airport.widget.viewpager.view.viewpager.Banner;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 商品详情页
 */

public class CommodityDetailsActivity extends MosActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.sv_root)
    CustomScrollView svRoot;
    @BindView(R.id.shop_page_banner)
    Banner shopPageBanner;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_salesCount)
    TextView tvSalesCount;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R.id.ll_selectCommodity)
    LinearLayout llSelectCommodity;
    @BindView(R.id.v_selectCommodity)
    View vSelectCommodity;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_hasZK)
    ImageView ivHasZK;
    @BindView(R.id.iv_hasYH)
    ImageView ivHasYH;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_desc)
    TextView tvShopDesc;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.tv_goin)
    TextView tvGoin;
    @BindView(R.id.tv_intro)
    WebView tvIntro;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.tv_praise)
    TextView tvPraise;
    @BindView(R.id.rb_evaluate1)
    RadioButton rbEvaluate1;
    @BindView(R.id.rb_evaluate2)
    RadioButton rbEvaluate2;
    @BindView(R.id.rb_evaluate3)
    RadioButton rbEvaluate3;
    @BindView(R.id.rb_evaluate4)
    RadioButton rbEvaluate4;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.tv_showAll)
    TextView tvShowAll;
    @BindView(R.id.ll_evaluate)
    LinearLayout llEvaluate;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_bug)
    TextView tvBug;
    @BindView(R.id.tv_joincar)
    TextView tvJoincar;
    @BindView(R.id.rb_select1)
    RadioButton rbSelect1;
    @BindView(R.id.rb_select2)
    RadioButton rbSelect2;
    @BindView(R.id.rb_select3)
    RadioButton rbSelect3;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.selected_name)
    TextView tvSelectedName;
    @BindView(R.id.selected_count)
    TextView tvSelectedCount;
    /**
     * Banner items. initBanner starts the list with one placeholder item, and setBanner clears and
     * refills it when the detail arrives.
     */
    private List<BannersBean.BannersSimple> bannerList = new ArrayList<>();

    /**
     * Parsed product detail. It stays null until the detail request returns a non-empty response,
     * which is why the buy, cart, share, store and coupon paths check it.
     */
    private CommodityDetailsBean mStoreGoodsBean;
    /**
     * Built in initRecycleView. Each successful comments() call replaces its data.
     */
    private BaseQuickAdapter mCommentsAdapter;
    /**
     * Product id from the Intent extra "id", or -1 when the extra is missing. It is sent with the
     * detail, specification and comment requests and passed to EvaluateActivity.
     */
    private int mId;

    /**
     * Scroll targets for rbSelect1 to rbSelect3. mHandler fills them from the tops of the price,
     * comment block and detail views; until then they are 0.
     */
    private int top1, top2, top3;

    /**
     * Specification picked in the popup. It stays null until onSelectSpecs runs, and onBuy and
     * onAddBuyCar stop with a message while it is null.
     */
    CommoditySpecsBean0 mSpecsBean;

    /**
     * Created without a Looper argument, so it runs on the thread that builds the activity.
     * handleMessage ignores the message code and only records the three section tops, read after a
     * delay so the views have been laid out.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            top1 = tvPrice.getTop();
            top2 = llEvaluate.getTop();
            top3 = tvDetails.getTop();
            Log.d(TAG, "onCreate: " + top1 + "--" + top2 + "--" + top3);

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_details);
        ButterKnife.bind(this);

        // Must be read before getStoreGoodsDetail, because every request sends mId.
        mId = getIntent().getIntExtra("id", -1);

        getStoreGoodsDetail();

        // On every scroll, the first of banner, comment block and detail text with any part on
        // screen decides which title button is checked. If none is visible, the current check
        // stays. getLocalVisibleRect writes the visible area into rect and returns whether
        // anything shows, so the test order sets the priority.
        svRoot.setOnScrollChangeNewListener(new CustomScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(CustomScrollView v, int l, int t, int oldl, int oldt) {
                Rect rect = new Rect();
                svRoot.getHitRect(rect);
                if (shopPageBanner.getLocalVisibleRect(rect)) {
                    rbSelect1.setChecked(true);
                } else if (llEvaluate.getLocalVisibleRect(rect)) {
                    rbSelect2.setChecked(true);
                } else if (tvDetails.getLocalVisibleRect(rect)) {
                    rbSelect3.setChecked(true);
                }
            }
        });

        // Sets up the comment list and the placeholder banner that the responses later fill.
        initRecycleView();
        initBanner();

        // The message code 2000 is never read. Only the 1000 ms delay matters, after which
        // mHandler captures the section offsets once.
        mHandler.sendEmptyMessageDelayed(2000, 1000);
    }

    /**
     * Gives the banner one placeholder item so it has a list before the detail arrives. It turns
     * on auto paging with 4000 and 100 passed as the pause and change durations, and a tapped page
     * is handed to StoreUtils.bannerJump.
     */
    private void initBanner() {
        BannersBean.BannersSimple item = new BannersBean.BannersSimple();
        item.setImg("");
        bannerList.add(item);
        shopPageBanner.setPauseDuration(4000);
        shopPageBanner.setChangeDuration(100);
        shopPageBanner.setAuto(true);
        shopPageBanner.setList(bannerList);
        shopPageBanner.setPagerClickListener(new OnPagerClickListener() {
            @Override
            public void onClick(BannersBean.BannersSimple bannersSimple, int positon) {
                StoreUtils.bannerJump(bannersSimple, mContext);
            }
        });
    }

    /**
     * Sends the detail, specification and comment requests back to back without waiting, so their
     * callbacks can finish in any order.
     */
    private void getStoreGoodsDetail() {

        RequestPackage.HomePackage.getStoreGoodsDetail(mContext, mId, new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String response) {
                // An empty response leaves mStoreGoodsBean null and skips setData, so the
                // placeholder views stay.
                if (StringUtils.isEmpty(response)) return;
                mStoreGoodsBean = GsonUtils.fromJson(response, CommodityDetailsBean.class);

                setData();
            }
        });

        RequestPackage.HomePackage.getstoregoodsspecs(mContext, mId, new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String response) {
                if (StringUtils.isEmpty(response)) return;
                // The TypeToken keeps the generic type ArrayList<CommoditySpecsBean0> so Gson can
                // build typed elements.
                Type specsListType = new TypeToken<ArrayList<CommoditySpecsBean0>>() {
                }.getType();
                // Clearing before addAll stops a repeated response from duplicating specs. The
                // popup is then rebuilt around this same shared list.
                mCommoditySpecsList.clear();
                mCommoditySpecsList.addAll((Collection<? extends CommoditySpecsBean0>) GsonUtils.fromJson(response, specsListType));
                // Until this line runs, mPopupWindow is null, and the select, buy and add-to-cart
                // buttons do nothing after the login check.
                mPopupWindow = new SelectParamPopupWindow(CommodityDetailsActivity.this, mCommoditySpecsList);
                mPopupWindow.setOnClickListener(new SelectParamPopupWindow.OnClickListener() {
                    @Override
                    public void onBuy() {
                        // The popup can open before the detail response lands, so both the product
                        // and a chosen spec are required before building the order.
                        if (mStoreGoodsBean == null) {
                            UIUtils.showMessage(mContext, getString(R.string.cannot_find_the_goods));
                            return;
                        }
                        if (mSpecsBean == null) {
                            UIUtils.showMessage(mContext, getString(R.string.please_select_a_commodity_specification));
                            return;
                        }
                        // The spec price is turned into text by string concatenation. mAmount is
                        // the last value from onSelectCount, or 1 by default.
                        String mPrice = "" + mSpecsBean.getPrice();
                        BusinessBuyOrderActivity.start(mContext, mStoreGoodsBean.getStoreId()
                                , mStoreGoodsBean.getId()
                                , mStoreGoodsBean.getName()
                                , mAmount
                                , mPrice
                                , mStoreGoodsBean.getImages()
                                , mSpecsBean.getName()
                                , mSpecsBean.getId()
                                , mStoreGoodsBean.getPostage()
                                , mStoreGoodsBean.getStoreName()
                                , mStoreGoodsBean.getStoreLogo()
                                , mStoreGoodsBean.getStoreId()
                                , mStoreGoodsBean.getAvgPostage()
                        );
                    }

                    @Override
                    public void onSelectSpecs(CommoditySpecsBean0 commoditySpecsBean) {
                        // Records the chosen spec and shows its name. A quantity of 0 or 1 is set
                        // to 1 and displayed, while a larger count, for example 3, is kept and its
                        // label left unchanged.
                        mSpecsBean = commoditySpecsBean;
                        tvSelectedName.setText(commoditySpecsBean.getName());
                        if (mAmount == 0 || mAmount == 1) {
                            mAmount = 1;
                            tvSelectedCount.setText("" + mAmount);
                        }
                    }

                    @Override
                    public void onSelectCount(int count) {
                        // This count is what both onBuy and onAddBuyCar send.
                        mAmount = count;
                        tvSelectedCount.setText("" + count);
                    }

                    @Override
                    public void onAddBuyCar() {
                        if (mStoreGoodsBean == null) {
                            UIUtils.showMessage(mContext, getString(R.string.cannot_find_the_goods));
                            return;
                        }
                        if (mSpecsBean == null) {
                            UIUtils.showMessage(mContext, getString(R.string.please_select_a_commodity_specification));
                            return;
                        }

                        // Sends the member id, the spec's goods id, the spec id and mAmount. The
                        // success toast appears only when the response is non-empty.
                        RequestPackage.HomePackage.mergestorecart(mContext, ACache.memberId, mSpecsBean.getGoodsId(), mSpecsBean.getId(), mAmount, new JsonCallBackWrapper((MosActivity)mContext,false) {
                            @Override
                            public void onSuccess(String response) {
                                if (StringUtils.isEmpty(response)) return;
                                UIUtils.showMessage(mContext,getString(R.string.add_successfu));
                            }

                        });
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onChat() {
                        // 跳转到聊天
                        if (ACache.memberId == -1) {
                            // A memberId of -1 is treated as no signed-in member, so loginHiht
                            // runs instead of opening chat.
                            loginHiht();
                        } else {
                            // The store's server value becomes the chat userId, and the store name
                            // and logo go in the name and image extras.
                            startActivity(new Intent(mContext, ChatActivity.class)
                                    .putExtra("userId", "" + mStoreGoodsBean.getServer())
                                    .putExtra("EXTRA_USER_NAME", mStoreGoodsBean.getStoreName())
                                    .putExtra("EXTRA_USER_IMAGE",mStoreGoodsBean.getStoreLogo())
                            );
                        }
                    }
                });

            }
        });

        comments(0);
    }

    /**
     * Loads page 1 of comments filtered by type: the buttons pass 0 for all, 1 for positive, 2 for
     * medium and 3 for negative, and memberId is sent too. Each response rewrites the summary
     * texts and replaces the adapter list. If the response has no comments object, the previous
     * list stays.
     */
    private void comments(int type) {
        RequestPackage.HomePackage.getStoreGoodsComments(mContext, mId,ACache.memberId,type, 1, new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String response) {
                if (StringUtils.isEmpty(response)) return;
                CommentsCommodityBean commentsCommodityBean = GsonUtils.fromJson(response, CommentsCommodityBean.class);
                if (commentsCommodityBean != null) {

                    tvEvaluate.setText(getString(R.string.user_evaluation));
                    // For example, a ratio of 95 shows the positive-ratio label, a space, then
                    // "95%".
                    tvPraise.setText(getString(R.string.positive_ratio)+" " + commentsCommodityBean.getGoodCommentRatio() + "%");
                    // Each filter button shows its label followed by that category's count.
                    rbEvaluate1.setText(getString(R.string.all) + commentsCommodityBean.getTotalCommentsCount());
                    rbEvaluate2.setText(getString(R.string.praise) + commentsCommodityBean.getGoodCommentsCount());
                    rbEvaluate3.setText(getString(R.string.medium_comment) + commentsCommodityBean.getMiddleCommentsCount());
                    rbEvaluate4.setText(getString(R.string.negative_comment) + commentsCommodityBean.getBadCommentsCount());

                    CommentsCommodityBean.CommentsBean commentsBean = commentsCommodityBean.getComments();
                    if (commentsBean != null) {
                        List<CommentsCommodityBean.CommentsBean.ListBean> commentsList = commentsBean.getList();
                        mCommentsAdapter.setNewData(commentsList);
                    }
                }
            }
        });
    }

    /**
     * Created only by the specification callback. onViewClicked checks it for null before showing
     * it.
     */
    SelectParamPopupWindow mPopupWindow;
    /**
     * Quantity for buying and adding to the cart. It starts at 1 and is updated by the popup
     * callbacks.
     */
    int mAmount = 1;

    /**
     * Filled from the specification response and handed to the popup, which works on this same
     * instance.
     */
    private ArrayList<CommoditySpecsBean0> mCommoditySpecsList = new ArrayList<>();

    /**
     * Binds each comment row: name, like count, text, time, rating, avatar, like icon, up to three
     * images, and the report and like actions.
     */
    public void initRecycleView() {
        mCommentsAdapter = new BaseQuickAdapter<CommentsCommodityBean.CommentsBean.ListBean, BaseViewHolder>(R.layout.item_comments_commodity) {
            @Override
            protected void convert(BaseViewHolder helper, CommentsCommodityBean.CommentsBean.ListBean item) {
                helper.setText(R.id.tv_name, item.getMemberName());
                helper.setText(R.id.tv_likeCount, "" + item.getLikeCount());
                helper.setText(R.id.tv_desc, item.getContent());
                helper.setText(R.id.tv_time, item.getAddTime());
                // The score is halved for the rating bar, so a score of 7 shows 3.5 stars.
                helper.setRating(R.id.ratingBar, item.getScore() / 2.0f);
                ImageView iconView = helper.getView(R.id.iv_headImage);
                ImageView like = helper.getView(R.id.iv_like);
                // A failed avatar load falls back to the default portrait drawable.
                Glide.with(CommodityDetailsActivity.this).load(item.getMemberImg()).fitCenter().error(R.drawable.personal_info_portrait).into(iconView);
                // hasLiked 0 means not liked. Any other value shows the liked icon.
                if (item.getHasLiked() == 0) {
                    like.setImageResource(R.drawable.icon_unlike);
                } else {
                    like.setImageResource(R.drawable.icon_like);
                }
                // With no image string the image row is hidden. Otherwise it is shown and filled
                // from the comma-separated list.
                if (TextUtils.isEmpty(item.getImgs())) {
                    helper.getView(R.id.ll_image).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.ll_image).setVisibility(View.VISIBLE);
                    ImageView imgView1 = helper.getView(R.id.iv_image1);
                    ImageView imgView2 = helper.getView(R.id.iv_image2);
                    ImageView imgView3 = helper.getView(R.id.iv_image3);
                    String imgs = item.getImgs();
                    // For "a.jpg,b.jpg" split gives 2 entries: image1 and image2 load, and image3
                    // is cleared so a recycled row does not keep a picture from an earlier
                    // comment. Entries beyond the third are not shown.
                    String[] split = imgs.split(",");
                    if (split != null) {
                        if (split.length > 0) {
                            GlideUtil.loadImage(imgView1, split[0]);
                        } else {
                            Glide.clear(imgView1);
                        }
                        if (split.length > 1) {
                            GlideUtil.loadImage(imgView2, split[1]);
                        } else {
                            Glide.clear(imgView2);
                        }
                        if (split.length > 2) {
                            GlideUtil.loadImage(imgView3, split[2]);
                        } else {
                            Glide.clear(imgView3);
                        }

                    }

                }

                // Tapping the comment text opens a bottom dialog with the report label.
                helper.getView(R.id.tv_desc).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ButtomDialogView.show(mContext, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only the blacklist button acts. It closes the dialog, then opens
                                // ReportActivity with the comment id and type 7.
                                if (v.getId() == R.id.bt_blacklist) {
                                    if (ButtomDialogView.getDialog() != null) {
                                        ButtomDialogView.getDialog().dismiss();
                                    }
                                    mCommentsAdapter.getData();
                                    mContext.startActivity(new Intent(mContext, ReportActivity.class)
                                            .putExtra("id",item.getId())
                                            .putExtra("type",7));
                                }
                            }
                        }, null, getString(R.string.report));
                    }
                });

                helper.getView(R.id.ll_image).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                // Flips the like state in place. For example, hasLiked 0 with 5 likes becomes
                // hasLiked 1 with 6, and the icon and count update without rebinding the row.
                helper.getView(R.id.ll_like).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getHasLiked() == 0) {
                            item.setHasLiked(1);
                            like.setImageResource(R.drawable.icon_like);
                            item.setLikeCount(item.getLikeCount() + 1);
                            helper.setText(R.id.tv_likeCount, "" + item.getLikeCount());
                        } else {
                            item.setHasLiked(0);
                            like.setImageResource(R.drawable.icon_unlike);
                            item.setLikeCount(item.getLikeCount() - 1);
                            helper.setText(R.id.tv_likeCount, "" + item.getLikeCount());
                        }

                        // The local flip above happens before this check. The server request goes
                        // out only when memberId is not -1.
                        if (ACache.memberId == -1) {
                            ((MosActivity) mContext).loginHiht();
                        } else {
                            // The response body is not used.
                            RequestPackage.HomePackage.mergeStoreGoodsCommentLike(CommodityDetailsActivity.this, item.getId(), ACache.memberId, new JsonCallBackWrapper(CommodityDetailsActivity.this, false) {
                                @Override
                                public void onSuccess(String response) {

                                }
                            });
                        }
                    }
                });


            }
        };
        // Vertical list layout for the comment rows.
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setAdapter(mCommentsAdapter);

    }

    private void setData() {
        // Two decimals, so a price of 12.5 shows as "¥12.50".
        tvPrice.setText(String.format("¥%.2f", mStoreGoodsBean.getPrice()));
        // Postage is shown as given, after the freight label and a yen sign.
        tvFreight.setText(getString(R.string.freight) + "¥" + mStoreGoodsBean.getPostage());
        tvSalesCount.setText(getString(R.string.on_sale) + mStoreGoodsBean.getMonthSaleNum());
        title.setText("" + mStoreGoodsBean.getName());
        tvDesc.setText("" + mStoreGoodsBean.getSellingPoint());
        setBanner();

        //优惠
        if (TextUtils.isEmpty(mStoreGoodsBean.getGoodsCouponId())) {
            //  没有可用优惠券
            llDiscount.setVisibility(View.GONE);
        } else {
            tvDiscount.setText(mStoreGoodsBean.getGoodsCouponName());
        }
        //logo
        GlideUtil.loadImage(ivLogo, mStoreGoodsBean.getStoreLogo());
        tvShopName.setText(mStoreGoodsBean.getStoreName());
        tvShopDesc.setText(mStoreGoodsBean.getStoreShortIntro());
        tvLocation.setText(mStoreGoodsBean.getStoreStreet());
        // Each store badge is hidden when its discount or coupon id is empty.
        if (TextUtils.isEmpty(mStoreGoodsBean.getStoreDiscountId())) {
            ivHasZK.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(mStoreGoodsBean.getStoreCouponId())) {
            ivHasYH.setVisibility(View.GONE);
        }

        // The intro is HTML loaded into the WebView with a null base URL, as UTF-8 text/html.
        tvIntro.loadDataWithBaseURL(null, mStoreGoodsBean.getIntro(), "text/html", "UTF-8", null);
    }

    /**
     * Rebuilds the banner from the comma-separated image list. For example, "a.jpg,b.jpg" gives
     * two pages and replaces the placeholder.
     */
    private void setBanner() {
        // With no images, the placeholder from initBanner stays.
        if (!TextUtils.isEmpty(mStoreGoodsBean.getImages())) {
            String images = mStoreGoodsBean.getImages();
            String[] split = images.split(",");
            if (split != null) {
                bannerList.clear();
                for (String s : split) {
                    BannersBean.BannersSimple item = new BannersBean.BannersSimple();
                    item.setImg(s);
                    bannerList.add(item);
                }
                shopPageBanner.setAuto(true);
                shopPageBanner.setList(bannerList);

            }
        }

    }

    @Override
    protected boolean isOpenSubHandler() {
        // Returns false to the MosActivity hook of this name.
        return false;
    }

    /**
     * One handler for every bound button. Each branch looks at the clicked view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_getDiscount, R.id.rb_select1, R.id.rb_select2, R.id.rb_select3
            , R.id.rb_evaluate1
            , R.id.rb_evaluate2
            , R.id.rb_evaluate3
            , R.id.rb_evaluate4
            , R.id.iv_select
            , R.id.tv_bug
            , R.id.tv_joincar
            , R.id.tv_showAll
            , R.id.tv_goin
            , R.id.tv_shopping_cart
            , R.id.tv_chat_store
            , R.id.ll_selectCommodity
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_select:
                //分享图片，标题，描述
                if (mStoreGoodsBean != null) {
                    String title = mStoreGoodsBean.getName();
                    String sellingPoint = mStoreGoodsBean.getSellingPoint();
                    String image = null;
                    if (!TextUtils.isEmpty(mStoreGoodsBean.getImages())) {
                        String images = mStoreGoodsBean.getImages();
                        String[] split = images.split(",");
                        // Shares the first image of the list. For "a.jpg,b.jpg" that is "a.jpg",
                        // and it stays null when there are no images.
                        if (split.length>0) {
                            image = split[0];
                        }
                    }
                    ShareUtil.share(this, title, sellingPoint, image);
                }
                break;
            case R.id.ll_selectCommodity:
            // Select, buy and add-to-cart all open the same popup, anchored on the buy button,
            // after the login check. The current product is passed in first so the popup can show
            // it.
            case R.id.tv_bug:
            case R.id.tv_joincar:
                if (ACache.memberId == -1) {
                    loginHiht();
                    break;
                }
                if (mPopupWindow != null) {
                    mPopupWindow.setStoreGoods(mStoreGoodsBean);
                    mPopupWindow.showPop(tvBug);
                }
                break;
            // Each filter button reloads page 1 with its comment type.
            case R.id.rb_evaluate1:
                //全部
                comments(0);
                break;
            case R.id.rb_evaluate2:
                //好评
                comments(1);
                break;
            case R.id.rb_evaluate3:
                //中评
                comments(2);
                break;
            case R.id.rb_evaluate4:
                //差评
                comments(3);
                break;
            // The section buttons scroll to the offsets mHandler recorded. Before that they are 0,
            // the top.
            case R.id.rb_select1:
                svRoot.smoothScrollTo(0, top1);
                break;
            case R.id.rb_select2:
                svRoot.smoothScrollTo(0, top2);
                break;
            case R.id.rb_select3:
                svRoot.smoothScrollTo(0, top3);
                break;
            case R.id.tv_goin:
                //根据门店业务类型进入对应的店铺页
                if (mStoreGoodsBean == null) {
                    break;
                }
                // Flags 0 to 2 open ShopFreeActivity and 3 to 5 open ShopFoodActivity, so a flag
                // of 4 goes to the food shop. Any other flag starts nothing, but the screen still
                // finishes.
                int storeSourceFlag = mStoreGoodsBean.getStoreSourceFlag();
                int storeId = mStoreGoodsBean.getStoreId();
                if (storeSourceFlag == 0 || storeSourceFlag == 1 || storeSourceFlag == 2) {
                    mContext.startActivity(new Intent(mContext,ShopFreeActivity.class).putExtra("STOREID",storeId));
                } else if (storeSourceFlag == 3 || storeSourceFlag == 4 || storeSourceFlag == 5 ) {
                    mContext.startActivity(new Intent(mContext, ShopFoodActivity.class).putExtra("STOREID",storeId));
                }
                finish();
                break;
            case R.id.tv_showAll:
                // The full comment list opens with the same product id.
                mContext.startActivity(new Intent(mContext,EvaluateActivity.class).putExtra("id", mId));
                break;
            case R.id.tv_getDiscount:
                // Coupons need a signed-in member and a loaded product. CouponCardActivity
                // receives the store id.
                if (ACache.memberId == -1) {
                    loginHiht();
                    break;
                }
                if (mStoreGoodsBean == null) {
                    break;
                }
                CouponCardActivity.start(this, mStoreGoodsBean.getStoreId());
                break;

            case R.id.tv_shopping_cart:
                // Opens the cart screen with no extras.
                startActivity(new Intent(this, BuyCarActivity.class));
                break;

            case R.id.tv_chat_store:
                // The same chat launch as the popup's onChat, but here a missing product skips it.
                if (ACache.memberId == -1) {
                    loginHiht();
                } else if (mStoreGoodsBean != null) {//跳转到聊天
                    startActivity(new Intent(mContext, ChatActivity.class)
                            .putExtra("userId", "" + mStoreGoodsBean.getServer())
                            .putExtra("EXTRA_USER_NAME", mStoreGoodsBean.getStoreName())
                            .putExtra("EXTRA_USER_IMAGE",mStoreGoodsBean.getStoreLogo())
                    );
                }

        }
    }

    @Override
    public void onClick(View view) {
    }
}
