/*
 * Shows a pageable, pull-to-refresh list of community posts loaded from the server, filtered by
 * the member, top flag, type and search key set on the fragment. initData wires the refresh layout
 * and adapter, then loads page one. A swipe, a load-more scroll, a call to refreshData and a
 * CommunityRefreshEvent from EventBus all reach getData, which records the shared flag so that
 * setData knows whether to replace or append rows and can advance pageIndex. Each row shows one
 * post, and the viewer can like it, follow its author, open a popup, enlarge an image or open the
 * detail screen; like and follow first ask for login when ACache.memberId is -1.
 */
package com.zenrevio.airport.activity.community;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.business.SocialDynamicsDetailActivity;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.common.MosFragment;
import com.zenrevio.airport.bean.PageNavigation;
import com.zenrevio.airport.bean.SocialDynamicsBean;
import com.zenrevio.airport.network.ExpandedListener;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.AndroidUtils;
import com.zenrevio.airport.utils.GlideUtil;
import com.zenrevio.airport.utils.PhotoViewUtils;
import com.zenrevio.airport.utils.StoreUtils;
import com.zenrevio.airport.utils.StringUtils;
import com.zenrevio.airport.utils.UIUtils;
import com.zenrevio.airport.widget.FlowLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.citylist.Toast.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class CommunitySubTabFragment extends MosFragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "CommunitySubTabFragment";
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.community_sub_tab_listview)
    RecyclerView communitySubTabListview;
    /**
     * Holds SocialDynamicsBean rows and drives the load-more footer. It is created in
     * initRecycleView, so it stays null until initData has run.
     */
    private BaseQuickAdapter mBusinessAdapter;
    /**
     * When this is -1, the list is not tied to one member and each row shows the follow checkbox.
     * Any other value hides that checkbox, and row clicks compare it with the logged-in member.
     */
    int memberId2 = -1;
    int topFlag;
    String searchKey;
    /**
     * The page sent with the next request. Refresh resets it to 1 and each successful reply adds
     * one, so a failed load-more retries the same page.
     */
    private int pageIndex = 1;
    private int PAGE_SIZE = 10;
    /**
     * Taken from the last reply and read in setData to choose between ending and completing the
     * load-more footer.
     */
    private boolean isLastPage;
    /**
     * True while a refresh is pending and false after a load-more starts; getData copies it at
     * send time to route the reply.
     */
    private boolean flag;
    private int mType = -1;

    /**
     * Screen width in pixels, read in initData and used to size the image thumbnails.
     */
    private int mScreenWidth;
    private ExpandedListener mExpandedListener;

    /**
     * The arguments bundle stays empty; filters are passed through the setters before the view
     * loads.
     */
    public static CommunitySubTabFragment newInstance() {
        final Bundle args = new Bundle();
        final CommunitySubTabFragment fragment = new CommunitySubTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Any CommunityRefreshEvent posted while the fragment is registered restarts the list from
     * page one.
     */
    @Subscribe
    public void eventRefresh(CommunityRefreshEvent community) {
        refreshData();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so CommunityRefreshEvent reloads the list
        // only while the fragment exists. A recreated view must not register twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView; without it the bus would keep delivering refresh
        // events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected boolean isNeedTransStatusBar() {
        return true;
    }

    @Override
    protected void initData() {
        mScreenWidth = AndroidUtils.getScreenWidth(getActivity());
        refreshLayout.setColorSchemeResources(R.color.color_accent);
        refreshLayout.setOnRefreshListener(this);
        initRecycleView();
        // The first page; the hosts only add the fragment.
        refreshData();
    }

    public void initRecycleView() {
        // The anonymous adapter binds one post per row and keeps the row's network helpers beside
        // it so they can use mContext and the fragment's fields.
        mBusinessAdapter = new BaseQuickAdapter<SocialDynamicsBean, BaseViewHolder>(R.layout.item_social_dynamics) {
            @Override
            protected void convert(final BaseViewHolder viewHolder, SocialDynamicsBean item) {
                // The empty string appended turns a null or number field into text, so a null name
                // shows as "null" rather than throwing.
                viewHolder.setText(R.id.tv_name, item.getMemberName() + "");
                viewHolder.setText(R.id.tv_time, item.getAddTime() + "");
                viewHolder.setText(R.id.tv_desc, item.getContent() + "");
                viewHolder.setText(R.id.tv_location, item.getStreet() + "");
                viewHolder.setText(R.id.tv_pinglun, item.getCommentsCount() + "");
                viewHolder.setText(R.id.tv_dianzan, item.getLikesCount() + "");
                ImageView iv_head = viewHolder.getView(R.id.iv_headImage);
                CheckBox cb_guanzu = viewHolder.getView(R.id.cb_guanzu);
                FlowLayout gridView = (FlowLayout) viewHolder.getView(R.id.flow_images);
                GlideUtil.loadImage(iv_head, item.getMemberImg());
                // The like count view is a CheckBox, and its checked state mirrors the post's like
                // flag each time the row is bound.
                final CheckBox dianzan = viewHolder.getView(R.id.tv_dianzan);
                if (!item.isLike()) {
                    dianzan.setChecked(false);
                } else {
                    dianzan.setChecked(true);
                }
                // By the time onClick runs, the CheckBox has already toggled itself, so isChecked
                // gives the new state.
                dianzan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A member id of -1 is treated as not logged in; the toggle is undone and
                        // the host activity shows its login prompt.
                        if (ACache.memberId == -1) {
                            dianzan.setChecked(false);
                            ((MosActivity) mContext).loginHiht();
                            return;
                        }
                        // The count is changed on the bean before the server answers. For example,
                        // 4 likes becomes 5 when checked and goes back to 4 when unchecked.
                        if (dianzan.isChecked()) {
                            item.setLike(true);
                            item.setLikesCount(item.getLikesCount() + 1);
                        } else {
                            item.setLike(false);
                            item.setLikesCount(item.getLikesCount() - 1);
                        }
                        viewHolder.setText(R.id.tv_dianzan, item.getLikesCount() + "");
                        int id = item.getId();
                        // Sends the post id with the current member; the reply's message text is
                        // shown to the user.
                        mergeCommunityLike(id);
                    }
                });
                // Rows are recycled, so visibility is set on every bind rather than relying on an
                // earlier state.
                final View close = viewHolder.getView(R.id.iv_close);
                close.setVisibility(View.INVISIBLE);
                // A post by the logged-in member keeps the icon hidden; any other post shows it
                // and opens a StoreUtils popup anchored on the icon for that post id.
                if (item.getMemberId() == ACache.memberId) {
                    close.setVisibility(View.INVISIBLE);

                } else {
                    close.setVisibility(View.VISIBLE);
                    viewHolder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            StoreUtils.showPopup(mContext, close, item.getId(), 1);
                        }
                    });
                }
                if (memberId2 != -1) {
                    cb_guanzu.setVisibility(View.INVISIBLE);

                } else {
                    // The label and checked state come from the bean on each bind, so a recycled
                    // row never shows the previous post's follow state.
                    if (item.isFans()) {
                        cb_guanzu.setText(getString(R.string.followed));
                    } else {
                        cb_guanzu.setText(getString(R.string.follow));
                    }
                    cb_guanzu.setChecked(item.isFans());
                    cb_guanzu.setVisibility(View.VISIBLE);
                    cb_guanzu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (ACache.memberId == -1) {
                                cb_guanzu.setChecked(false);
                                ((MosActivity) mContext).loginHiht();
                                return;
                            }
                            // The author of this post is the member to follow or unfollow; the
                            // same call handles both directions.
                            int memberId = item.getMemberId();
                            JsonCallBackWrapper listener = new JsonCallBackWrapper((MosActivity) mContext, false) {
                                @Override
                                public void onSuccess(String result) {
                                    super.onSuccess(result);
                                    // The label and the item follow the checkbox state only after
                                    // the server confirms. On error only a toast is shown.
                                    item.setFans(cb_guanzu.isChecked());
                                    cb_guanzu.setText(cb_guanzu.isChecked() ?
                                            getString(R.string.followed) : getString(R.string.follow));
                                }

                                @Override
                                public void onError(String message) {
                                    super.onError(message);
                                    ToastUtils.showLongToast(mContext, message);
                                }
                            };
                            unCollection(memberId, listener);
                        }

                    });
                }
                // Images arrive as one comma-separated string of URLs, and each one becomes a
                // thumbnail in the flow layout.
                if (!TextUtils.isEmpty(item.getImgs())) {
                    String[] split = item.getImgs().split(",");
                    if (split != null) {
                        gridView.setVisibility(View.VISIBLE);
                        // Clearing first stops a recycled row from piling up thumbnails from the
                        // posts it showed before.
                        gridView.removeAllViews();
                        for (final String url : split) {
                            gridView.addView(createImageView(url));
                        }
                    }
                } else {
                    gridView.setVisibility(View.GONE);
                }
                // The detail screen gets true only when this list belongs to the logged-in member;
                // a -1 id never matches, because that means no one is logged in.
                viewHolder.getView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (memberId2 == ACache.memberId && ACache.memberId != -1) {
                            SocialDynamicsDetailActivity.start(mContext, item.getId(), true);
                        } else {
                            SocialDynamicsDetailActivity.start(mContext, item.getId(), false);
                        }
                    }
                });
            }

            protected void mergeCommunityLike(int dynamicID) {
                // The shared like endpoint is called with the post and member ids; the checkbox
                // state is not sent.
                RequestPackage.CommunityPackage.mergeCommunityLike(mContext, dynamicID, ACache.memberId, new JsonCallBackWrapper((MosActivity) mContext) {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // Only the reply's "message" field is read. A reply without it throws
                            // JSONException, which is caught and only printed.
                            String message = jsonObject.getString("message");
                            UIUtils.showMessage(mContext, message + "");

                        } catch (JSONException e) {

                            e.printStackTrace();
                        }
                    }
                });
            }

            // Passes the logged-in member and the target member to the follow service, and the
            // caller's listener handles the reply.
            protected void unCollection(int memberId, JsonCallBackWrapper listener) {
                RequestPackage.Self.addCancelFollow(mContext, ACache.memberId, memberId, listener);
            }

            private View createImageView(final String url) {
                final ImageView imageView = new ImageView(getActivity());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                // three square thumbnails per row, minus the horizontal margins
                int rightWidth = (int) (AndroidUtils.dipTopx(getActivity(), 15) * 2);
                // For example, on a 1080 px wide screen where 15 dp is 45 px, the margins take 90
                // px, so each thumbnail is (1080 - 90) / 3 = 330 px square.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams((mScreenWidth - rightWidth) / 3, (mScreenWidth - rightWidth) / 3);

                imageView.setPadding(10, 10, 10, 10);
                imageView.setLayoutParams(params);


                // A placeholder drawable is shown until Glide finishes loading the URL into the
                // same view.
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.business_image_add));
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PhotoViewUtils.showPhotoView(url, mContext, imageView);
                    }
                });

                GlideUtil.loadImage(imageView, url);
                return imageView;

            }
        };

        communitySubTabListview.setLayoutManager(new LinearLayoutManager(mContext));
        communitySubTabListview.setAdapter(mBusinessAdapter);
        // Scrolling to the end of the list starts an append request for the current pageIndex.
        mBusinessAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Clearing the flag marks this request as a load-more, so its reply appends rows
                // rather than replacing them.
                flag = false;
                getData();
            }
        }, communitySubTabListview);
    }

    private void getData() {
        // A load-more may start while the swipe spinner is still shown, so the spinner is stopped
        // before each request.
        refreshLayout.setRefreshing(false);
        final boolean isRefresh = flag;
        // Every filter field is read now, so setters called before a refresh change only later
        // requests.
        RequestPackage.CommunityPackage.getCommunitys(getActivity(), ACache.memberId, memberId2, topFlag, mType, searchKey, pageIndex, new JsonCallBackWrapper(this, false) {

            @Override
            public void onSuccess(String result) {
                // A load-more reply that arrives after a later refresh has started is dropped.
                if (flag && !isRefresh) return;
                refreshLayout.setRefreshing(false);
                // An empty body leaves pageIndex and the footer as they were.
                if (StringUtils.isEmpty(result)) return;
                Gson gson = new Gson();
                PageNavigation<SocialDynamicsBean> pageNavigation = gson.fromJson(result, new TypeToken<PageNavigation<SocialDynamicsBean>>() {
                }.getType());
                List<SocialDynamicsBean> list = pageNavigation.getList();
                // This must be stored before setData, which reads it to settle the footer.
                isLastPage = pageNavigation.isIsLastPage();
                // The flag as it was when the request was sent decides replace versus append.
                setData(isRefresh, list);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // The same stale check as in onSuccess applies, so a dropped load-more does not
                // touch the footer of a newer refresh.
                if (flag && !isRefresh) return;
                refreshLayout.setRefreshing(false);
                // A failed refresh leaves the rows it had; only a failed append tells the footer
                // to offer a retry.
                if (!isRefresh) mBusinessAdapter.loadMoreFail();
            }
        });
    }

    /**
     * The parameter shadows the field with the value captured when the request was sent. With
     * true, the rows are replaced even by an empty or null list; with false, an empty page adds
     * nothing.
     */
    private void setData(boolean flag, List<SocialDynamicsBean> list) {
        // Counting happens before the rows are applied, so after page 1 succeeds the next
        // load-more asks for page 2.
        pageIndex++;
        final int size = list == null ? 0 : list.size();
        if (flag) {
            mBusinessAdapter.setNewData(list);
        } else {
            if (size > 0) {
                mBusinessAdapter.addData(list);
            }
        }
        // On the last page the footer is ended and the refresh flag is passed to loadMoreEnd;
        // otherwise it is reset so that scrolling can load again.
        if (isLastPage) {
            mBusinessAdapter.loadMoreEnd(flag);
        } else {
            mBusinessAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        // The pull-to-refresh gesture follows the same reset as refreshData.
        flag = true;
        pageIndex = 1;
        getData();
    }

    /**
     * Returns the fragment so a host can chain it with newInstance; the type is sent as a filter
     * in each request.
     */
    public CommunitySubTabFragment setType(int businessType) {
        mType = businessType;
        return this;
    }

    /**
     * Set before the first load to limit the list to one member, which also hides the follow
     * checkbox on every row.
     */
    public void setmemberId2(int memberId) {
        this.memberId2 = memberId;
    }

    public void setTopType(int toptype) {
        this.topFlag = toptype;
    }

    public void setsearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sub_tab_community;
    }


    /**
     * Restarts from page one and replaces the rows when the reply arrives; it can be called by
     * hosts and by the event handler.
     */
    public void refreshData() {
        flag = true;
        pageIndex = 1;
        getData();
    }


    /**
     * The listener is only stored here; nothing in this class calls it.
     */
    public void setExpandedListener(ExpandedListener expandedListener) {
        mExpandedListener = expandedListener;
    }
}
