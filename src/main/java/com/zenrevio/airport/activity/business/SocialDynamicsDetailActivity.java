/*
 * Shows one community post, fetched by id, with its author, text, images, counters and comment
 * list, and lets the viewer like, collect, follow, share, report, comment on or reply to it.
 * onCreate starts the detail request. Its response goes to setData, which fills the screen, keeps
 * the bean in mPurchasingsBean for the like and share actions, and only then calls getComments to
 * fill the RecyclerView. Comments and replies go through a single reused CommentDialogFragment,
 * which hands its text back through the DialogFragmentDataCallback methods. mCommentId and
 * mCommentText carry the reply target between a tap on a comment and that callback. Most write
 * actions first check ACache.memberId against -1 and call loginHiht instead of sending a request.
 */
package com.zenrevio.airport.activity.business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.UserInfoActivity;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.community.CommunityAddActivity;
import com.zenrevio.airport.activity.community.CommunityRefreshEvent;
import com.zenrevio.airport.activity.fragment.CommentDialogFragment;
import com.zenrevio.airport.activity.home.ReportActivity;
import com.zenrevio.airport.bean.PageNavigation;
import com.zenrevio.airport.bean.SocialDynamicsDetailBean;
import com.zenrevio.airport.netBean.HomeNetBean.store.IncidentallyCommentBean;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.AndroidUtils;
import com.zenrevio.airport.utils.DialogFragmentDataCallback;
import com.zenrevio.airport.utils.GlideUtil;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.PhotoViewUtils;
import com.zenrevio.airport.utils.ShareUtil;
import com.zenrevio.airport.utils.StringUtils;
import com.zenrevio.airport.utils.UIUtils;
import com.zenrevio.airport.utils.languagelib.MultiLanguageUtil;
import com.zenrevio.airport.widget.ButtomDialogView;
import com.zenrevio.airport.widget.CircleImageView;
import com.zenrevio.airport.widget.FlowLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the DialogFragmentDataCallback for the comment dialog: getCommentText exposes the
 * prepared reply label, and setCommentText or setCommentCancelText receive the outcome and reset
 * the reply state.
 */
public class SocialDynamicsDetailActivity extends MosActivity implements DialogFragmentDataCallback {

    @BindView(R.id.iv_headImage)
    ImageView ivHeadImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.ll_userinfo1)
    LinearLayout llUserinfo1;
    @BindView(R.id.business_bsh_detail)
    TextView businessBshDetail;
    @BindView(R.id.business_add)
    ImageView businessAdd;
    @BindView(R.id.business_back)
    ImageView businessBack;
    @BindView(R.id.business_ss)
    CheckBox businessSs;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.et_content)
    TextView etContent;
    @BindView(R.id.dianzan)
    CheckBox tvDianzan;
    @BindView(R.id.tv_pinglun)
    TextView tvPinglun;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.cb_guanzu)
    CheckBox cbGuanzu;
    @BindView(R.id.ll_sendMessage)
    LinearLayout llSendMessage;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_remove)
    TextView tvRemove;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.flow_images)
    FlowLayout flowImages;
    @BindView(R.id.tv_lookCount)
    TextView tvLookCount;
    @BindView(R.id.ll_bottombar_other)
    LinearLayout llBottombarOther;
    @BindView(R.id.tv_leave_message)
    TextView tvLeaveMessage;

    /**
     * mId is the post id from the "id" extra, or -1 when the extra is missing. follId is the
     * author's member id, copied in setData; it stays 0 until then, and the follow click checks
     * for that.
     */
    private int mId, follId;
    /**
     * Starts from the "isSelf" extra, but setData also sets it to true when the author matches the
     * logged-in member.
     */
    private boolean mIsSelf;
    private InputMethodManager imm;
    /**
     * Holds the last loaded detail and is null until the detail response arrives. The like
     * callback updates its like count in place, and sharing reads its content and images.
     */
    SocialDynamicsDetailBean mPurchasingsBean;
    /**
     * Stays -1 until the detail loads, so a tap on the head image before that does nothing.
     */
    private int memberId = -1;
    private BaseQuickAdapter<IncidentallyCommentBean, BaseViewHolder> mCommentAdapter;
    /**
     * Created on first use and then reused by every entry point, both for top-level comments and
     * for replies, so a single instance is shown under one tag.
     */
    private CommentDialogFragment commentDialogFragment;

    /**
     * Views are bound before the extras are read. A true "isSelf" extra reveals llBottombarOther
     * at once; otherwise setData may reveal it later if the author turns out to be the current
     * member.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_dynamics_detail);
        ButterKnife.bind(this);
        imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        mId = getIntent().getIntExtra("id", -1);
        mIsSelf = getIntent().getBooleanExtra("isSelf", false);
        if (mIsSelf) {
            llBottombarOther.setVisibility(View.VISIBLE);
        }
        initData();
        initRecycleView();

    }

    /**
     * Each row binds one top-level comment and builds its replies inline as child views of
     * ll_child, instead of using a nested adapter.
     */
    public void initRecycleView() {
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        mCommentAdapter = new BaseQuickAdapter<IncidentallyCommentBean, BaseViewHolder>(R.layout.item_incidentally_comment) {
            @Override
            protected void convert(BaseViewHolder helper, final IncidentallyCommentBean item) {
                GlideUtil.loadImage((CircleImageView) helper.getView(R.id.iv_headImage), item.getHeadImg());
                helper.setText(R.id.tv_name, item.getMemberName());
                helper.setText(R.id.tv_time, item.getAddTime());
                helper.setText(R.id.tv_desc, item.getContent());
                final List<IncidentallyCommentBean.ChildCommentsBean> childComments = item.getChildComments();
                LinearLayout llChild = helper.getView(R.id.ll_child);
                // A tap on the comment text opens a bottom sheet with reply and report actions.
                // Replying stores this comment's id in mCommentId, so the next setCommentText
                // sends a reply rather than a new comment.
                helper.getView(R.id.tv_desc).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ButtomDialogView.show(mContext, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.bt_report:
                                        if (ButtomDialogView.getDialog() != null) ButtomDialogView.getDialog().dismiss();
                                        // Runs after the dismiss, so the sheet closes before the
                                        // login prompt appears.
                                        if (ACache.memberId == -1) {
                                            loginHiht();
                                            break;
                                        }
                                        mCommentId = item.getId();
                                        // Builds the label returned by getCommentText: the
                                        // localized reply word, a colon, then the commenter's
                                        // name, for example "Reply: name".
                                        mCommentText = getString(R.string.reply) + ": " + item.getMemberName();
                                        if (commentDialogFragment == null)
                                            commentDialogFragment =
                                                    new CommentDialogFragment();
                                        commentDialogFragment.show(getSupportFragmentManager(),
                                                "CommentDialogFragment");
                                        break;
                                    case R.id.bt_blacklist:
                                        if (ButtomDialogView.getDialog() != null) ButtomDialogView.getDialog().dismiss();
                                        // Reporting needs no login check here; the comment id and
                                        // the constant type go to ReportActivity.
                                        mContext.startActivity(new Intent(mContext, ReportActivity.class).putExtra("id",item.getId()).putExtra("type",4));
                                        break;
                                }
                            }
                        }, getString(R.string.reply), getString(R.string.report));
                    }
                });
                // The early return comes after the text listener is attached, so comments without
                // replies can still be replied to or reported.
                if (childComments == null || childComments.size() == 0) {
                    llChild.setVisibility(View.GONE);
                    return;
                }
                llChild.setVisibility(View.VISIBLE);
                // Row holders are recycled, so the old reply views must be removed; otherwise
                // replies from earlier rows would pile up under this one.
                llChild.removeAllViews();
                for (final IncidentallyCommentBean.ChildCommentsBean commentsBean : childComments) {
                    View childView = View.inflate(mContext, R.layout.item_incidentally_comment_child, null);
                    CircleImageView iv_headImage_inner = (CircleImageView) childView.findViewById(R.id.iv_headImage_inner);
                    TextView tv_name_inner = (TextView) childView.findViewById(R.id.tv_name_inner);
                    TextView tv_desc_inner = (TextView) childView.findViewById(R.id.tv_desc_inner);
                    TextView tv_time_inner = (TextView) childView.findViewById(R.id.tv_time_inner);
                    GlideUtil.loadImage(iv_headImage_inner, commentsBean.getHeadImg());
                    tv_name_inner.setText(commentsBean.getMemberName());
                    tv_desc_inner.setText(commentsBean.getContent());
                    tv_time_inner.setText(commentsBean.getAddTime());
                    // The reply id is kept as the view's tag and read back when the report action
                    // runs.
                    tv_desc_inner.setTag(commentsBean.getId());
                    tv_desc_inner.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The listener reacts only to bt_blacklist, so replies can be reported
                            // but not answered.
                            ButtomDialogView.show(mContext, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (v.getId() == R.id.bt_blacklist) {
                                        if (ButtomDialogView.getDialog() != null) ButtomDialogView.getDialog().dismiss();
                                        if (view.getTag() == null) return;
                                        // The cast unboxes the Integer tag set above; a missing
                                        // tag returns early before this line.
                                        int id = (int) view.getTag();
                                        mContext.startActivity(new Intent(mContext, ReportActivity.class).putExtra("id",id).putExtra("type",4));
                                    }
                                }
                            }, null, getString(R.string.report));
                        }
                    });
                    llChild.addView(childView);
                }
            }
        };
        rvComment.setAdapter(mCommentAdapter);
    }

    /**
     * Opened this way, the screen treats the viewer as a visitor until setData finds that the
     * author is the current member.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, SocialDynamicsDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void start(Context context, int id, boolean isSelf) {
        Intent intent = new Intent(context, SocialDynamicsDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isSelf", isSelf);
        context.startActivity(intent);
    }

    /**
     * Requests the post detail with the post id and the current member id, which is -1 when logged
     * out. An empty response is ignored, leaving the screen unfilled and the comments unrequested.
     */
    private void initData() {
        RequestPackage.CommunityPackage.getCountriesByState(mContext, mId, ACache.memberId, new JsonCallBackWrapper(this, true) {
            @Override
            public void onSuccess(String response) {
                if (StringUtils.isEmpty(response)) return;
                SocialDynamicsDetailBean mDetailsBean = GsonUtils.fromJson(response, SocialDynamicsDetailBean.class);
                setData(mDetailsBean);
            }
        });

    }

    private void setData(final SocialDynamicsDetailBean bean) {
        if (bean == null) return;
        mPurchasingsBean = bean;
        tvName.setText(bean.getMemberName());
        // The location text drops the city when it equals the province. For example, province "A"
        // and city "A" give "time released_in A district", while "A" and "B" give "time
        // released_in A B district". Appending "" lets null fields be compared as strings without
        // throwing.
        time.setText(bean.getAddTime() + " " + getString(R.string.released_in) + " " + "" + ((bean.getProvince() + "").equals(bean.getCity() + "") ? bean.getProvince() : bean.getProvince() + " " + bean.getCity()) + " " + bean.getDistrict());
        // On the viewer's own post the follow box is hidden with INVISIBLE, which keeps its space
        // in the layout. For other posts the label and the checked state both follow isFriend ==
        // 1.
        if (bean.getMemberId() == ACache.memberId) {
            cbGuanzu.setVisibility(View.INVISIBLE);
        } else {
            cbGuanzu.setVisibility(View.VISIBLE);
            if (bean.getIsFriend() == 1) {
                cbGuanzu.setText(getString(R.string.followed));
            } else {
                cbGuanzu.setText(getString(R.string.follow));
            }
            cbGuanzu.setChecked(bean.getIsFriend() == 1);
        }
        // Any nonzero isCollected value counts as collected.
        businessSs.setChecked(bean.getIsCollected() == 0 ? false : true);
        follId = bean.getMemberId();
        // Shows the owner bar even when the activity was opened without the isSelf extra.
        if (follId == ACache.memberId) {
            mIsSelf = true;
            llBottombarOther.setVisibility(View.VISIBLE);
        }
        tvDesc.setText(bean.getContent() + "");
        String views = "";
        // Type 1 puts the count before the label ("12 label"); every other type puts the label
        // first ("label 12").
        if (MultiLanguageUtil.getLanguageType() == 1) {//英语
            views = bean.getViewsCount() + " " + getString(R.string.views_count);
        } else {
            views = getString(R.string.views_count) + " " + bean.getViewsCount();
        }
        tvLookCount.setText(views);
        // This initial count comes from the detail; getComments overwrites it with the size of the
        // fetched page.
        tvPinglun.setText("" + bean.getCommentsCount());
        tvDianzan.setText("" + bean.getLikesCount());
        if (bean.getHasLiked() == 1) {
            tvDianzan.setChecked(true);
        } else {
            tvDianzan.setChecked(false);
        }
        // imgs is a comma-separated list of image addresses. Each piece becomes its own full-width
        // image in flowImages, and an empty value hides the area.
        String imgs = bean.getImgs();
        if (!TextUtils.isEmpty(imgs)) {
            String images[] = bean.getImgs().split(",");//图片们
            if (images != null) for (final String image : images) {
                flowImages.addView(createImageView(image));
            }
            else {
                flowImages.setVisibility(View.GONE);
            }
        } else {
            flowImages.setVisibility(View.GONE);
        }


        GlideUtil.loadImage(ivHeadImage, bean.getMemberImg());
        memberId = bean.getMemberId();

        // The like listener is attached only once the bean is known, because the request needs the
        // post's own id.
        tvDianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mergeCommunityLike(bean.getId());
            }
        });

        // Comments are fetched only after the detail has loaded, so a failed detail request also
        // leaves the comment list empty.
        getComments();

    }


    /**
     * When the viewer is logged out, the checkbox has already been toggled by the click, so it is
     * unchecked again before the login prompt. On success the response body is not read: the
     * checkbox state decides the local count. For example, 5 likes become 6 after checking and 4
     * after unchecking.
     */
    protected void mergeCommunityLike(int id) {
        if (ACache.memberId == -1) {
            tvDianzan.setChecked(false);
            loginHiht();
            return;
        }
        RequestPackage.CommunityPackage.mergeCommunityLike(mContext, id, ACache.memberId, new JsonCallBackWrapper((MosActivity) mContext) {
            @Override
            public void onSuccess(String response) {
                if (tvDianzan.isChecked()) {
                    mPurchasingsBean.setLikesCount(mPurchasingsBean.getLikesCount() + 1);
                    tvDianzan.setText(mPurchasingsBean.getLikesCount() + "");
                } else {
                    mPurchasingsBean.setLikesCount(mPurchasingsBean.getLikesCount() - 1);
                    tvDianzan.setText(mPurchasingsBean.getLikesCount() + "");
                }
            }
        });
    }


    /**
     * Posts a top-level comment on post mId. On success it clears the input, hides the keyboard
     * and reloads the whole list, so the new comment and the count come from the server.
     */
    private void addComments(String comment) {
        RequestPackage.CommunityPackage.addNewComment(mContext, mId,
                ACache.memberId, comment, new JsonCallBackWrapper((MosActivity) mContext) {
                    @Override
                    public void onSuccess(String response) {
                        etContent.setText("");
                        showToast(getString(R.string.comment_success));
                        imm.hideSoftInputFromWindow(etContent.getWindowToken(), 0);
                        getComments();
                    }
                });
    }

    /**
     * Posts a reply to the comment in mCommentId, then clears that target and restores the default
     * hint before reloading the list.
     */
    private void addCommunityComment(String comment) {
        RequestPackage.CommunityPackage.addCommunityComment(mContext, mCommentId,
                ACache.memberId, comment, new JsonCallBackWrapper((MosActivity) mContext) {
                    @Override
                    public void onSuccess(String response) {
                        etContent.setText("");
                        etContent.setHint(getString(R.string.say_something));
                        mCommentId = -1;
                        showToast(getString(R.string.comment_success));
                        imm.hideSoftInputFromWindow(etContent.getWindowToken(), 0);
                        getComments();
                    }
                });
    }

    /**
     * Fetches only page 1 and replaces the adapter data with it. The count shown is that page's
     * size: 10 rows give "10", and none give "0". A response that parses to null leaves the
     * previous list and count in place.
     */
    private void getComments() {
        RequestPackage.CommunityPackage.getcommunitycomments(mContext, mId,
                ACache.memberId, 1, new JsonCallBackWrapper((MosActivity) mContext) {
                    @Override
                    public void onSuccess(String response) {
                        Gson gson = new Gson();
                        PageNavigation<IncidentallyCommentBean> pageNavigation = gson.fromJson(response,
                                new TypeToken<PageNavigation<IncidentallyCommentBean>>() {
                                }.getType());
                        if (pageNavigation == null) {
                            return;
                        }
                        List<IncidentallyCommentBean> list = pageNavigation.getList();
                        mCommentAdapter.setNewData(list);

                        if (list == null || list.size() == 0) {
                            tvPinglun.setText("0");
                        } else {
                            tvPinglun.setText("" + list.size());
                        }
                    }
                });
    }

    /**
     * Width and height are both the screen width, so each image is a square. The 20 px padding
     * above and below separates stacked images. A click opens the photo viewer for this address.
     */
    private View createImageView(final String image) {
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(AndroidUtils.getScreenWidth(this),
                AndroidUtils.getScreenWidth(this));
        imageView.setPadding(0, 20, 0, 20);
        imageView.setLayoutParams(layoutParams);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoViewUtils.showPhotoView(image, mContext, imageView);
            }
        });
        GlideUtil.loadImage(imageView, image);
        return imageView;
    }

    /**
     * Left empty; clicks are handled in onViewClicked through the ButterKnife bindings.
     */
    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.iv_headImage, R.id.tv_edit, R.id.business_back, R.id.business_ss, R.id.cb_guanzu,
            R.id.tv_leave_message, R.id.tv_pinglun, R.id.tv_send, R.id.et_content, R.id.ll_sendMessage,
            R.id.tv_remove, R.id.business_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_headImage:
                // Ignored until setData has stored the author's id.
                if (memberId != -1) {
                    UserInfoActivity.start(mContext, memberId);
                }
                break;
            case R.id.tv_edit:
                CommunityAddActivity.start(mContext, mId);
                break;
            case R.id.cb_guanzu:
                if (ACache.memberId == -1) {
                    loginHiht();
                    return;
                }
                // A follId of 0 means the detail has not loaded yet, so there is no author to
                // follow.
                if (follId != 0)
                    unCollection(follId);
                break;
            case R.id.business_back:
                finish();
                break;
            case R.id.business_ss:
                if (ACache.memberId == -1) {
                    businessSs.setChecked(false);
                    loginHiht();
                    return;
                }
                // By the time this request is sent, the click has already toggled businessSs, so
                // on success its new state picks the "collected" or "cancelled" toast. The request
                // itself does not say which way the change went.
                RequestPackage.Self.addCollect(mContext, ACache.memberId, 2, mId,
                        new JsonCallBackWrapper(this, false) {
                            @Override
                            public void onSuccess(String response) {
                                if (StringUtils.isEmpty(response)) return;
                                if (businessSs.isChecked()) {
                                    showToast(getString(R.string.collection_of_success));
                                } else {
                                    showToast(getString(R.string.cancel_the_collection));
                                }
                            }
                        });
                break;
            case R.id.tv_leave_message:
            case R.id.tv_pinglun:
                if (ACache.memberId == -1) {
                    loginHiht();
                    return;
                }
                if (commentDialogFragment == null) commentDialogFragment = new CommentDialogFragment();
                commentDialogFragment.show(getSupportFragmentManager(), "CommentDialogFragment");
                break;
            case R.id.tv_remove:
                // After deleting, a CommunityRefreshEvent is posted so that subscribers can reload
                // their lists, and then the screen closes.
                RequestPackage.CommunityPackage.deletecommunity(mContext, mId + "",
                        new JsonCallBackWrapper(this, true) {
                            @Override
                            public void onSuccess(String response) {
                                showToast(getString(R.string.successfully_delete));
                                EventBus.getDefault().post(new CommunityRefreshEvent());
                                finish();
                            }
                        });
                break;
            case R.id.et_content:
            case R.id.tv_send:
            case R.id.ll_sendMessage:
                if (ACache.memberId == -1) {
                    loginHiht();
                    return;
                }
                // The send bar stays hidden while the dialog is open; setCommentText and
                // setCommentCancelText make it visible again.
                llSendMessage.setVisibility(View.INVISIBLE);

                if (commentDialogFragment == null) commentDialogFragment = new CommentDialogFragment();
                commentDialogFragment.show(getSupportFragmentManager(), "CommentDialogFragment");
                break;
            case R.id.business_add:
                if (ACache.memberId == -1) {
                    loginHiht();
                    return;
                }
                // Shares the post text and the first image address. "a.jpg,b.jpg" shares "a.jpg",
                // and a post without images shares a null image.
                if (mPurchasingsBean != null) {
                    String imgUrl = null;
                    String content = mPurchasingsBean.getContent();
                    if (!TextUtils.isEmpty(mPurchasingsBean.getImgs())) {
                        String arry[] = mPurchasingsBean.getImgs().split(",");
                        if (arry != null && arry.length >= 1) {
                            imgUrl = arry[0];
                        }
                    }
                    ShareUtil.share(this, null, content, imgUrl);
                }
                break;
        }
    }

    /**
     * The label is updated from the checkbox state, which the click has already toggled, before
     * the request is sent. On success the server's "message" field is shown; a response that
     * cannot be parsed is only printed.
     */
    protected void unCollection(int id) {
        cbGuanzu.setText(getString(cbGuanzu.isChecked() ? R.string.followed : R.string.follow));
        RequestPackage.Self.addCancelFollow(mContext, ACache.memberId, id, new JsonCallBackWrapper((MosActivity) mContext) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String message = jsonObject.getString("message");
                    UIUtils.showMessage(mContext, "" + message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public String getCommentText() {
        return mCommentText;
    }

    @Override
    public void setCommentText(String commentText) {
        mCommentText = "";
        if (TextUtils.isEmpty(commentText)) {
            showToast(getString(R.string.comment_cannot_be_empty));
        } else {
            if (mCommentId != -1) {
                addCommunityComment(commentText);
            } else {
                addComments(commentText);
            }
        }
        mCommentId = -1;
        llSendMessage.setVisibility(View.VISIBLE);
    }

    /**
     * -1 means no reply target, so the next comment goes to the post itself.
     */
    private int mCommentId = -1;

    String mCommentText = "";


    @Override
    public void setCommentCancelText(String CommentCancelText) {
        mCommentId = -1;
        mCommentText = "";
        llSendMessage.setVisibility(View.VISIBLE);
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }
}
