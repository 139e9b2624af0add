/*
 * Shows the detail of one purchasing item, picked by the "id" extra: author, location, price, up
 * to three images, like, follow and collect state, and a list of comments with nested replies.
 * onCreate reads the extras and builds the comment adapter. Each onResume calls initData, which
 * loads the detail and passes the parsed IncidentallyBean to setData; setData fills the views and
 * then loads the comments into mCommentAdapter. Most actions treat ACache.memberId == -1 as logged
 * out and call loginHiht instead of sending a request. Comments are written in
 * CommentDialogFragment, which calls back through the DialogFragmentDataCallback methods.
 * mCommentId and mCommentText are set before the dialog opens for a reply, and they decide whether
 * the text is posted as a reply or as a top-level comment.
 */
package com.zenrevio.airport.activity.business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.zenrevio.airport.activity.UserInfoActivity;
import com.zenrevio.airport.activity.chat.ChatActivity;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.fragment.CommentDialogFragment;
import com.zenrevio.airport.activity.home.ReportActivity;
import com.zenrevio.airport.bean.PageNavigation;
import com.zenrevio.airport.netBean.HomeNetBean.store.IncidentallyBean;
import com.zenrevio.airport.netBean.HomeNetBean.store.IncidentallyCommentBean;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.DialogFragmentDataCallback;
import com.zenrevio.airport.utils.GlideUtil;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.PhotoViewUtils;
import com.zenrevio.airport.utils.ShareUtil;
import com.zenrevio.airport.utils.StringUtils;
import com.zenrevio.airport.utils.languagelib.MultiLanguageUtil;
import com.zenrevio.airport.widget.ButtomDialogView;
import com.zenrevio.airport.widget.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class BusinessDetailActivity extends MosActivity implements DialogFragmentDataCallback {

    /**
     * Item id from the "id" extra, -1 when the extra is absent. It is sent with the detail,
     * comment, collect, delete, edit and buy requests.
     */
    private int mId = -1;
    /**
     * Read from the "type" extra, -1 when absent. The value 1 hides the bug view, and the value is
     * passed on unchanged to BusinessAddActivity when editing.
     */
    private int mType;
    /**
     * Starts from the "isSelf" extra, false when absent. setData then overwrites it by comparing
     * the loaded author id with ACache.memberId, so the extra only matters until the first detail
     * response arrives. changeBottomBar reads it.
     */
    private boolean mIsSelf;

    @BindView(R.id.business_back)
    ImageView businessBack;
    @BindView(R.id.business_add)
    ImageView businessAdd;
    @BindView(R.id.iv_headImage)
    ImageView ivHeadImage;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.lianxita)
    TextView lianxita;
    @BindView(R.id.cb_guanzu)
    CheckBox cbGuanzu;
    @BindView(R.id.list_item_data)
    TextView listItemData;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.list_item_sum)
    TextView listItemSum;
    @BindView(R.id.tv_data)
    TextView data;
    @BindView(R.id.pinglun)
    TextView pinglun;
    @BindView(R.id.dianzan)
    CheckBox dianzan;
    @BindView(R.id.business_ss)
    CheckBox businessSs;
    @BindView(R.id.bug)
    TextView bug;
    @BindView(R.id.business_bsh_detail)
    TextView businessBshDetail;
    /**
     * llBottombarme and llBottombarOther are switched as a pair by changeBottomBar, so exactly one
     * of them is visible.
     */
    @BindView(R.id.ll_bottombarme)
    LinearLayout llBottombarme;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_remove)
    TextView tvRemove;
    @BindView(R.id.ll_bottombar_other)
    LinearLayout llBottombarOther;
    @BindView(R.id.iv_image1)
    ImageView ivImage1;
    @BindView(R.id.iv_image2)
    ImageView ivImage2;
    @BindView(R.id.iv_image3)
    ImageView ivImage3;
    @BindView(R.id.tv_leave_message)
    TextView tvLeaveMessage;

    @BindView(R.id.tv_lookCount)
    TextView tvLookCount;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.iv_headImage2)
    ImageView ivHeadImage2;
    /**
     * Latest loaded detail. It stays null until the first detail request succeeds, so click
     * handlers that read it either check for null or can only be reached after setData has run.
     */
    private IncidentallyBean mPurchasingsBean;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    /**
     * Created in initRecycleView. getpurchasingcomments replaces its data on each load.
     */
    private BaseQuickAdapter mCommentAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business);
        ButterKnife.bind(this);
        mId = getIntent().getIntExtra("id", -1);
        mType = getIntent().getIntExtra("type", -1);
        mIsSelf = getIntent().getBooleanExtra("isSelf", false);

        // With type 1 the bug view is removed from the layout, so that screen has no entry into
        // BusinessBuyActivity.
        if (mType == 1) {
            bug.setVisibility(View.GONE);
        }

        // Must run in onCreate, before any response arrives: getpurchasingcomments calls
        // setNewData on mCommentAdapter, and this is the only place the adapter is created.
        initRecycleView();

    }

    /**
     * Without isSelf the activity reads false. changeBottomBar then shows llBottombarme until
     * setData corrects mIsSelf from the loaded author id.
     */
    public static void start(Context context, int id, int type) {
        Intent intent = new Intent(context, BusinessDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void start(Context context, int id, int type, boolean isSelf) {
        Intent intent = new Intent(context, BusinessDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isSelf", isSelf);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    /**
     * Left empty. This screen's taps are handled by onViewClicked through ButterKnife and by the
     * listeners set in setData, onClickImage and the adapter.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means that returning from edit, buy, chat or report shows
        // fresh detail, like counts and comments.
        initData();
    }

    /**
     * Applies the bottom bar from the current mIsSelf first, then requests the detail for mId as
     * seen by the logged-in member. An empty response leaves the views as they were. Otherwise the
     * JSON is parsed into mPurchasingsBean and drawn by setData.
     */
    private void initData() {
        changeBottomBar();
        RequestPackage.Purchasings.getPurchasingDetail(mContext, mId, ACache.memberId,
                new JsonCallBackWrapper(this, true) {
                    @Override
                    public void onSuccess(String object) {
                        if (StringUtils.isEmpty(object)) {
                            return;
                        }
                        mPurchasingsBean = GsonUtils.fromJson(object, IncidentallyBean.class);
                        setData(mPurchasingsBean);
                    }
                });
    }

    private void changeBottomBar() {
        // When mIsSelf is true, llBottombarOther is shown and llBottombarme is hidden; otherwise
        // the reverse.
        if (mIsSelf) {
            llBottombarOther.setVisibility(View.VISIBLE);
            llBottombarme.setVisibility(View.GONE);
        } else {
            llBottombarOther.setVisibility(View.GONE);
            llBottombarme.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Author's member id from the last detail. It starts at 0 before any load. It is compared with
     * ACache.memberId in setData and in the pinglun handler, and it is the target of the cb_guanzu
     * request, which is skipped while it is 0.
     */
    private int follId;
    /**
     * Created lazily and reused by the reply, pinglun and tv_leave_message paths, which all show
     * it under the same tag.
     */
    private CommentDialogFragment commentDialogFragment;

    /**
     * Fills every detail view from the bean, re-derives mIsSelf, loads the images and avatars,
     * requests the comments, and sets the like listener. It runs after each successful detail
     * request, so every resume repaints the whole screen.
     */
    private void setData(final IncidentallyBean mPurchasingsBean) {
        tvName1.setText(mPurchasingsBean.getMemberName());
        tvName2.setText(mPurchasingsBean.getMemberName());
        // The location shows the province once when province and city are equal as strings, and
        // "province city" otherwise; the district is then appended with no separator. For example,
        // province "A", city "A", district "B" gives "...released_in AB", while province "A", city
        // "C" gives "... A CB".
        listItemData.setText(mPurchasingsBean.getAddTime() + " " + getString(R.string.released_in) + " " +
                (("" + mPurchasingsBean.getProvince()).equals(mPurchasingsBean.getCity() + "") ?
                mPurchasingsBean.getProvince() : mPurchasingsBean.getProvince() + " "
                + mPurchasingsBean.getCity()) + mPurchasingsBean.getDistrict());
        // Two decimals after the currency sign, so a price of 12.5 is shown as ¥12.50.
        money.setText(String.format("¥%.2f", mPurchasingsBean.getPrice()));
        listItemSum.setText(mPurchasingsBean.getIntro() + "");

        // language type 1 puts the count before the label
        String viewsCount = MultiLanguageUtil.getLanguageType() == 1 ?
                mPurchasingsBean.getViewsCount() + " " + getString(R.string.views_count) :
                getString(R.string.views_count) + mPurchasingsBean.getViewsCount();
        tvLookCount.setText(viewsCount);
        // This starts from the detail's comment count. getpurchasingcomments overwrites it with
        // the size of the loaded list once that response returns.
        pinglun.setText(mPurchasingsBean.getCommentsCount() + "");
        // Only isLike == 1 counts as liked. The text holds the like count, which addgoodsorder
        // later changes locally.
        dianzan.setChecked(mPurchasingsBean.getIsLike() == 1);
        dianzan.setText(mPurchasingsBean.getLikesCount() + "");
        data.setText(mPurchasingsBean.getMemberSignature() + "");
        follId = mPurchasingsBean.getMemberId();

        // When the loaded author is the logged-in member, mIsSelf becomes true and the bottom bar
        // is applied again. This overrides whatever the "isSelf" extra said.
        if (follId == ACache.memberId) {
            mIsSelf = true;
        } else {
            mIsSelf = false;
        }
        changeBottomBar();

        // Any nonzero isFriend or isCollected value counts as checked. The follow label is then
        // chosen from the resulting checked state.
        cbGuanzu.setChecked(mPurchasingsBean.getIsFriend() != 0);
        businessSs.setChecked(mPurchasingsBean.getIsCollected() != 0);
        cbGuanzu.setText(getString(cbGuanzu.isChecked() ? R.string.followed : R.string.follow));
        // imgs is a comma-separated list, and only its first three entries are shown. For example,
        // "a,b,c,d" splits into 4 parts, reaches the default branch, and loads a, b and c into the
        // three views, while d is ignored.
        if (!TextUtils.isEmpty(mPurchasingsBean.getImgs())) {
            String[] split = mPurchasingsBean.getImgs().split(",");
            switch (split.length) {
                case 1:
                    ivImage1.setVisibility(View.VISIBLE);
                    // Each visible image also gets a tap listener that opens its own URL in the
                    // photo viewer.
                    GlideUtil.loadImage(ivImage1, split[0]);
                    onClickImage(ivImage1, split[0]);

                    break;
                case 2:
                    ivImage1.setVisibility(View.VISIBLE);
                    ivImage2.setVisibility(View.VISIBLE);
                    GlideUtil.loadImage(ivImage1, split[0]);
                    GlideUtil.loadImage(ivImage2, split[1]);
                    onClickImage(ivImage1, split[0]);
                    onClickImage(ivImage2, split[1]);
                    break;

                default: // 3 or more: the first three
                    ivImage1.setVisibility(View.VISIBLE);
                    ivImage2.setVisibility(View.VISIBLE);
                    ivImage3.setVisibility(View.VISIBLE);
                    GlideUtil.loadImage(ivImage1, split[0]);
                    GlideUtil.loadImage(ivImage2, split[1]);
                    GlideUtil.loadImage(ivImage3, split[2]);
                    onClickImage(ivImage1, split[0]);
                    onClickImage(ivImage2, split[1]);
                    onClickImage(ivImage3, split[2]);
                    break;
            }
        }


        // Both header avatars use the same member image.
        GlideUtil.loadImage(ivHeadImage, mPurchasingsBean.getMemberImg());
        GlideUtil.loadImage(ivHeadImage2, mPurchasingsBean.getMemberImg());
        // Comments are fetched only after the detail has arrived, so one resume triggers the
        // detail request followed by the comment request.
        getpurchasingcomments();
        // A new listener replaces the old one on every setData. A CheckBox has already toggled its
        // checked state when onClick runs, so logged-out users see it forced back to unchecked,
        // and logged-in users trigger addgoodsorder, which reads the new state.
        dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ACache.memberId == -1) {
                    dianzan.setChecked(false);
                    loginHiht();
                } else {
                    addgoodsorder(mPurchasingsBean.getId());
                }

            }
        });

    }

    /**
     * The parameter shadows the ivImage1 field. The listener passes this view and its URL to
     * PhotoViewUtils.showPhotoView, so each image opens its own picture.
     */
    private void onClickImage(ImageView ivImage1, final String s) {
        ivImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoViewUtils.showPhotoView(s, mContext, ivImage1);
            }
        });
    }

    /**
     * Sent when dianzan is tapped. On success the count is adjusted locally from dianzan's checked
     * state at response time rather than read from the response: with 5 likes, checking it gives
     * 6, and unchecking it gives 4.
     */
    protected void addgoodsorder(int id) {
        RequestPackage.Purchasings.addgoodsorder(mContext, id, ACache.memberId,
                new JsonCallBackWrapper((MosActivity) mContext) {

                    @Override
                    public void onSuccess(String object) {
                        if (dianzan.isChecked()) {
                            mPurchasingsBean.setLikesCount(mPurchasingsBean.getLikesCount() + 1);
                            dianzan.setText(mPurchasingsBean.getLikesCount() + "");
                        } else {
                            mPurchasingsBean.setLikesCount(mPurchasingsBean.getLikesCount() - 1);
                            dianzan.setText(mPurchasingsBean.getLikesCount() + "");
                        }
                    }
                });
    }

    /**
     * Requests the comments for mId as seen by the logged-in member, then refreshes both the list
     * and the pinglun count. Called from setData and again after each posted comment or reply.
     */
    private void getpurchasingcomments() {
        RequestPackage.Purchasings.getpurchasingcomments(mContext, mId, ACache.memberId, 1,
                new JsonCallBackWrapper((MosActivity) mContext) {
                    @Override
                    public void onSuccess(String object) {
                        Gson gson = new Gson();
                        // The anonymous TypeToken subclass keeps the generic element type, so Gson
                        // builds IncidentallyCommentBean objects inside PageNavigation instead of
                        // plain maps.
                        Type responseType = new TypeToken<PageNavigation<IncidentallyCommentBean>>() {
                        }.getType();
                        PageNavigation<IncidentallyCommentBean> result =
                                gson.fromJson(object, responseType);
                        // Gson returns null for empty input. In that case the list and the count
                        // keep their previous contents.
                        if (result == null) {
                            return;
                        }
                        List<IncidentallyCommentBean> list = result.getList();
                        // A null list is passed straight to the adapter. The count below shows 0
                        // for both a null list and an empty list, and the list size otherwise.
                        mCommentAdapter.setNewData(list);
                        if (list == null || list.size() == 0) {
                            pinglun.setText(0 + "");
                        } else {
                            pinglun.setText(list.size() + "");

                        }
                    }
                });
    }

    /**
     * Sets up the comment list. Each row shows the author's avatar, name, time and text, plus a
     * nested block of child replies built by hand.
     */
    public void initRecycleView() {
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        mCommentAdapter = new BaseQuickAdapter<IncidentallyCommentBean, BaseViewHolder>(
                R.layout.item_incidentally_comment) {

            @Override
            protected void convert(BaseViewHolder helper, final IncidentallyCommentBean item) {
                GlideUtil.loadImage(((CircleImageView) helper.getView(R.id.iv_headImage)),
                        item.getHeadImg());
                helper.setText(R.id.tv_name, item.getMemberName());
                helper.setText(R.id.tv_time, item.getAddTime());
                helper.setText(R.id.tv_desc, item.getContent());

                List<IncidentallyCommentBean.ChildCommentsBean> childComments =
                        item.getChildComments();

                LinearLayout childLayout = helper.getView(R.id.ll_child);
                // Tapping a top-level comment opens the bottom sheet with reply and report labels.
                // In the shared listener, bt_report starts a reply and bt_blacklist opens
                // ReportActivity.
                helper.getView(R.id.tv_desc).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ButtomDialogView.show(mContext, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.bt_report:
                                        if (ButtomDialogView.getDialog() != null) {
                                            ButtomDialogView.getDialog().dismiss();
                                        }
                                        // The sheet is dismissed before the login check, so
                                        // logged-out users only see the login prompt.
                                        if (ACache.memberId == -1) {
                                            loginHiht();
                                            break;
                                        }
                                        // Both fields are set before the dialog shows. The dialog
                                        // then reads "reply: name" through getCommentText, and
                                        // setCommentText routes the text to addCommunityComment
                                        // with this comment's id.
                                        mCommentId = item.getId();
                                        mCommentText =
                                                getString(R.string.reply) + ": " + item.getMemberName();
                                        if (commentDialogFragment == null) {
                                            commentDialogFragment = new CommentDialogFragment();
                                        }
                                        commentDialogFragment.show(getSupportFragmentManager(),
                                                "CommentDialogFragment");
                                        break;
                                    case R.id.bt_blacklist:
                                        if (ButtomDialogView.getDialog() != null) {
                                            ButtomDialogView.getDialog().dismiss();
                                        }
                                        // Opens ReportActivity for this comment's id with type 5.
                                        // No login check is made on this path.
                                        mContext.startActivity(new Intent(mContext, ReportActivity.class)
                                                .putExtra("id", item.getId())
                                                .putExtra("type", 5));
                                        break;
                                }
                            }
                        }, getString(R.string.reply), getString(R.string.report));
                    }
                });
                // A recycled row keeps the child views it had before, so removeAllViews must run
                // before the loop. Without it, a reused row would show an earlier comment's
                // replies as well as its own.
                if (childComments == null || childComments.size() == 0) {
                    childLayout.setVisibility(View.GONE);
                } else {
                    childLayout.setVisibility(View.VISIBLE);
                    childLayout.removeAllViews();
                    for (IncidentallyCommentBean.ChildCommentsBean childBean : childComments) {
                        View inflate =
                                View.inflate(mContext, R.layout.item_incidentally_comment_child, null);
                        CircleImageView headImage =
                                ((CircleImageView) inflate.findViewById(R.id.iv_headImage_inner));
                        TextView name = ((TextView) inflate.findViewById(R.id.tv_name_inner));
                        final TextView desc = ((TextView) inflate.findViewById(R.id.tv_desc_inner));
                        TextView time = ((TextView) inflate.findViewById(R.id.tv_time_inner));
                        GlideUtil.loadImage(headImage, childBean.getHeadImg());
                        name.setText(childBean.getMemberName());
                        desc.setText(childBean.getContent());
                        time.setText(childBean.getAddTime());
                        // The child id is kept in the view's tag so the report handler can read it
                        // when tapped. A null tag ends the handler without opening anything.
                        desc.setTag(childBean.getId());
                        desc.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Passing null for the first label leaves only the report action,
                                // so the listener handles only bt_blacklist.
                                ButtomDialogView.show(mContext, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        switch (v.getId()) {
                                            case R.id.bt_blacklist:
                                                if (ButtomDialogView.getDialog() != null) {
                                                    ButtomDialogView.getDialog().dismiss();
                                                }
                                                if (desc.getTag() == null) {
                                                    return;
                                                }
                                                // The tag holds an Integer, which this cast unboxes.
                                                int id = (int) desc.getTag();
                                                mContext.startActivity(new Intent(mContext,
                                                        ReportActivity.class).putExtra("id", id)
                                                        .putExtra("type", 5));
                                                break;
                                        }
                                    }
                                }, null, getString(R.string.report));

                            }
                        });
                        childLayout.addView(inflate);
                    }
                }

            }
        };
        rvComment.setAdapter(mCommentAdapter);
    }

    /**
     * ButterKnife calls this for each listed view id. Views that are CheckBoxes have already
     * toggled their checked state by the time it runs.
     */
    @OnClick({R.id.bug, R.id.business_add, R.id.tv_edit, R.id.business_back, R.id.tv_remove,
            R.id.ll_userinfo1, R.id.ll_userinfo2, R.id.pinglun, R.id.tv_leave_message,
            R.id.cb_guanzu, R.id.business_ss,R.id.lianxita})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Buying requires login, then opens BusinessBuyActivity for mId.
            case R.id.bug:
                if (ACache.memberId == -1) {
                    loginHiht();
                } else {
                    BusinessBuyActivity.start(mContext, mId);
                }
                break;
            // Sharing requires login and a loaded detail. It shares the title, the intro, and the
            // first image URL, with the image left null when imgs is empty.
            case R.id.business_add:
                //分享
                if (ACache.memberId == -1) {
                    loginHiht();
                } else {
                    if (mPurchasingsBean != null) {
                        String title = mPurchasingsBean.getTitle();
                        String intro = mPurchasingsBean.getIntro();
                        String img = null;
                        if (!TextUtils.isEmpty(mPurchasingsBean.getImgs())) {
                            String[] split = mPurchasingsBean.getImgs().split(",");
                            if (split.length >= 1) {
                                img = split[0];
                            }
                        }
                        ShareUtil.share(this, title, intro, img);
                    }
                }
                break;
            case R.id.tv_edit:
                // Edit opens BusinessAddActivity with the same type and id. Because onResume
                // reloads the detail, any changes show up on return.
                BusinessAddActivity.start(mContext, mType, mId);
                break;
            case R.id.business_back:
                finish();
                break;
            case R.id.tv_remove: //删除
                // Deletes mId, sent as a String. On success it shows a toast and closes the
                // screen. No login check is made here.
                RequestPackage.Purchasings.deletepurchasing(mContext, mId + "",
                        new JsonCallBackWrapper(this, true) {
                            @Override
                            public void onSuccess(String object) {
                                showToast(getString(R.string.successfully_delete));
                                finish();
                            }
                        });
                break;
            case R.id.ll_userinfo1:
            case R.id.ll_userinfo2:
                // Both header areas open the author's profile, but only after the detail has
                // loaded.
                if(mPurchasingsBean!=null){
                    UserInfoActivity.start(mContext,mPurchasingsBean.getMemberId());
                }
                break;
            case R.id.pinglun:
                if (ACache.memberId == -1) {
                    loginHiht();
                } else {
                    // Logged-in users cannot comment on their own item. When mCommentId is -1, as
                    // after either dialog callback, the submitted text becomes a top-level comment
                    // through addComments.
                    if (follId == ACache.memberId) {
                        showToast(getString(R.string.can_not_leave_a_message_to_yourself));
                        return;
                    }
                    if (commentDialogFragment == null) {
                        commentDialogFragment = new CommentDialogFragment();
                    }
                    commentDialogFragment.show(getSupportFragmentManager(), "CommentDialogFragment");
                }
                break;
            case R.id.tv_leave_message://留言
                // This path opens the comment dialog with neither the login check nor the own-item
                // check used by pinglun.
                if (commentDialogFragment == null) {
                    commentDialogFragment = new CommentDialogFragment();
                }
                commentDialogFragment.show(getSupportFragmentManager(), "CommentDialogFragment");
                break;
            case R.id.cb_guanzu: //关注
                // If logged out, the toggle is undone and loginHiht is called. Otherwise the
                // follow request goes to unCollection for the author, unless follId is still 0
                // because no detail has loaded.
                if (ACache.memberId == -1) {
                    cbGuanzu.setChecked(false);
                    loginHiht();
                } else {
                    if (follId != 0) {
                        unCollection(follId);
                    }
                }
                break;
            case R.id.business_ss://收藏
                // If logged out, the toggle is undone. Otherwise addCollect is sent with the
                // member id, 1 and mId, and the toast follows the checked state the tap produced;
                // an empty response shows no toast.
                if (ACache.memberId == -1) {
                    businessSs.setChecked(false);
                    loginHiht();
                } else {
                    RequestPackage.Self.addCollect(mContext, ACache.memberId, 1, mId,
                            new JsonCallBackWrapper(this, false) {
                                @Override
                                public void onSuccess(String object) {
                                    if (StringUtils.isEmpty(object)) {
                                        return;
                                    }
                                    if (businessSs.isChecked()) {
                                        showToast(getString(R.string.collection_of_success));
                                    } else {
                                        showToast(getString(R.string.cancel_the_collection));
                                    }
                                }
                            });
                }
                break;
            case R.id.lianxita://联系他
                // Chat requires login and a loaded detail. It passes the author's id as a String,
                // along with the author's name and image, to ChatActivity.
                if (ACache.memberId == -1) {
                    loginHiht();
                } else if (mPurchasingsBean != null) {
                    // The tap is ignored until the detail has loaded.
                    startActivity(new Intent(mContext, ChatActivity.class)
                            .putExtra("userId",mPurchasingsBean.getMemberId()+"")
                            .putExtra("EXTRA_USER_NAME",mPurchasingsBean.getMemberName())
                            .putExtra("EXTRA_USER_IMAGE", mPurchasingsBean.getMemberImg()));
                }
                break;
        }
    }

    /**
     * Sends addCancelFollow from the logged-in member to the given id. On success only the label
     * is refreshed from the checkbox's current state; the response itself is not read, and the
     * checkbox is not changed.
     */
    protected void unCollection(int id) {
        RequestPackage.Self.addCancelFollow(mContext, ACache.memberId, id,
                new JsonCallBackWrapper((MosActivity) mContext) {

                    @Override
                    public void onSuccess(String object) {
                        cbGuanzu.setText(
                                getString(cbGuanzu.isChecked() ? R.string.followed : R.string.follow));
                    }

                });
    }

    /**
     * Text the comment dialog reads through getCommentText. It is "" for a plain comment and
     * "reply: name" while a reply is being prepared.
     */
    private String mCommentText = "";
    /**
     * Id of the comment being replied to. The value -1 means the next submission is a top-level
     * comment.
     */
    private int mCommentId = -1;

    @Override
    public String getCommentText() {
        return mCommentText;
    }

    @Override
    public void setCommentText(String commentText) {
        if (TextUtils.isEmpty(commentText)) {
            showToast(getString(R.string.comment_cannot_be_empty));
        } else {
            if (mCommentId != -1) {
                //回复
                addCommunityComment(commentText);
            } else {
                //直接评论
                addComments(commentText);
            }
        }
        mCommentId = -1;
        mCommentText = "";
    }

    /**
     * Posts a top-level comment on mId. On success it reloads the comments, which also updates the
     * pinglun count.
     */
    private void addComments(String commentText) {
        RequestPackage.Purchasings.addpurchasingcomment(mContext, mId, ACache.memberId, commentText,
                new JsonCallBackWrapper((MosActivity) mContext) {

                    @Override
                    public void onSuccess(String object) {
                        showToast(getString(R.string.comment_success));
                        getpurchasingcomments();
                    }
                });
    }

    private void addCommunityComment(String commentText) {
        // Posts a reply under mCommentId. On success it resets the id, which setCommentText has
        // normally already done, and then reloads the comments.
        RequestPackage.Purchasings.addpurchasingrecomment(mContext, mCommentId, ACache.memberId,
                commentText, new JsonCallBackWrapper((MosActivity) mContext) {
                    @Override
                    public void onSuccess(String object) {
                        mCommentId = -1;
                        showToast(getString(R.string.comment_success));
                        getpurchasingcomments();
                    }
                });
    }

    @Override
    public void setCommentCancelText(String cancelText) {
        mCommentId = -1;
        mCommentText = "";
    }

}
