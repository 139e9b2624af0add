/*
 * Lists users to follow, either recommended friends or the results of a name search, with
 * pull-to-refresh and paged loading. refresh() resets to page 1 and sets flag, and a load-more
 * request clears flag. getData then picks the search or recommendation request based on isSearch,
 * and setData either replaces or appends the rows. Each row's follow checkbox calls the
 * follow/unfollow request and, on success, stores the new state in the row's bean. Tapping a row
 * opens that user's profile.
 */
package com.zenrevio.airport.activity.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.UserInfoActivity;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.bean.PageNavigation;
import com.zenrevio.airport.netBean.HomeNetBean.airport.RecommendUserBean;
import com.zenrevio.airport.netBean.HomeNetBean.airport.SystemMeaasgeBean;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.GlideUtil;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.StringUtils;
import com.zenrevio.airport.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddFriendActivity extends MosActivity {

    List<SystemMeaasgeBean> data = new ArrayList<>();

    @BindView(R.id.airport_info_listview)
    RecyclerView airportInfoListview;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.et_search_detail)
    EditText etSearchDetail;



    private BaseQuickAdapter mAdapter;
    private ArrayList<SystemMeaasgeBean> airportInfo;
    /**
     * This is the page the next request asks for. refresh() sets it back to 1, and each call to
     * setData moves it forward by one.
     */
    private int pageIndex = 1;
    private int PAGE_SIZE = 10;
    /**
     * This is taken from the latest response and decides whether the adapter is told the list has
     * ended.
     */
    private boolean isLastPage;
    /**
     * This is true for a refresh and false for a load-more. getData copies it into a final local,
     * so the callback still knows which kind of request it answers even if another request changes
     * the field first.
     */
    private boolean flag;
    /**
     * When true, getData searches by the text in the search box. It is set by the keyboard's
     * search action and cleared when that text is empty.
     */
    private boolean isSearch;

    @Override
    public void onClick(View v) {

    }


    public static void start(Context context) {
        Intent intent = new Intent(context, AddFriendActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friend);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        iniSearch();
        initAdapter();
    }

    /**
     * When the keyboard's search action fires, this hides the keyboard, switches to search mode
     * and reloads from page 1. It returns true to consume that action and false for any other
     * action.
     */
    private void iniSearch() {
        etSearchDetail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) etSearchDetail.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    isSearch = true;
                    refresh();
                    return true;
                }
                return false;
            }
        });
    }

    private void initAdapter() {
        airportInfoListview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new BaseQuickAdapter<RecommendUserBean, BaseViewHolder>(R.layout.item_recommend_frient) {

            @Override
            protected void convert(BaseViewHolder helper, RecommendUserBean item) {
                CheckBox follow = helper.getView(R.id.textview_item_follow_activity_watch);
                GlideUtil.loadImage((ImageView) helper.getView(R.id.imageview_item_follow_activity_img), item.getImg());
                helper.setText(R.id.textview_item_follow_activity_name, item.getMemberName());
                helper.setText(R.id.tv_dessc, item.getSignature());
                helper.setText(R.id.textview_item_follow_activity_name, item.getMemberName());
                helper.setVisible(R.id.textview_item_follow_activity_city, false);
                // An isFriend value of 1 means already followed. Any other value shows the
                // unfollowed state.
                follow.setChecked(item.getIsFriend() == 1);
                follow.setText(item.getIsFriend() == 1 ? getString(R.string.followed) : getString(R.string.follow));
                // A CheckBox toggles its own checked state before this listener runs, so the
                // success callback reads isChecked() as the new state and copies it into the bean
                // and the label.
                follow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        unCollection(item.getId(), new JsonCallBackWrapper((MosActivity) mContext) {
                            @Override
                            public void onSuccess(String responseMsg) {
                                item.setIsFriend(follow.isChecked() ? 1 : 0);
                                follow.setText(follow.isChecked() ? getString(R.string.followed) : getString(R.string.follow));
                            }
                        });
                    }
                });


            }
        };


        airportInfoListview.setAdapter(mAdapter);

        //加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                flag = false;
                getData();
            }
        }, airportInfoListview);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter is created untyped, so rows are cast back to RecommendUserBean, the
                // type convert() binds.
                RecommendUserBean recommendUserBean = (RecommendUserBean) mAdapter.getData().get(position);
                UserInfoActivity.start(mContext,recommendUserBean.getId());
            }
        });

        refreshLayout.setColorSchemeResources(R.color.color_accent);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // This does the first load as soon as the adapter exists, in recommendation mode unless a
        // search has already been started.
        refresh();
    }

    /**
     * The same request is used for both follow and unfollow, with the current member as the actor
     * and the row's user as the subject.
     */
    protected void unCollection(int id, JsonCallBackWrapper jsonCallBackWrapper) {
        RequestPackage.Self.addCancelFollow(mContext, ACache.memberId, id, jsonCallBackWrapper);
    }



    private void refresh() {
        flag = true;
        pageIndex = 1;
        getData();
    }

    /**
     * In both modes the request carries pageIndex. On success the spinner stops, the JSON is
     * parsed as a PageNavigation of RecommendUserBean, and setData applies it.
     */
    private void getData() {
        final boolean isRefresh = flag;
        if(isSearch){
            String like = etSearchDetail.getText().toString();
            // An empty search box shows a message, drops back to recommendation mode, ends both
            // loading indicators and sends no request. The next refresh then loads
            // recommendations.
            if(TextUtils.isEmpty(like)){
                UIUtils.showMessage(mContext,"搜索内容为空");
                isSearch = false;
                refreshLayout.setRefreshing(false);
                mAdapter.loadMoreComplete();
                return;
            }
            RequestPackage.ChatPackage.getmembersbymembername(mContext, like, ACache.memberId, pageIndex, new JsonCallBackWrapper(this,false) {
                @Override
                public void onSuccess(String result) {
                    refreshLayout.setRefreshing(false);
                    if (StringUtils.isEmpty(result)) {
                        return;
                    }
                    PageNavigation<RecommendUserBean> res = GsonUtils.fromJson(result, new TypeToken<PageNavigation<RecommendUserBean>>() {
                    }.getType());
                    isLastPage = res.isIsLastPage();
                    setData(isRefresh,res.getList());
                }

                @Override
                public void onError(String message) {
                    super.onError(message);
                    refreshLayout.setRefreshing(false);
                    // A failed refresh only stops the spinner. A failed load-more also marks the
                    // footer as failed so the user can retry.
                    if (!isRefresh) mAdapter.loadMoreFail();
                }

            });
        }else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("pageIndex", "" + pageIndex);
            params.put("pageSize", PAGE_SIZE);
            Log.d(TAG, "getData: " + params);
            // The recommendation request sends only the member id and the page index.
            RequestPackage.ChatPackage.getrecommendfriends(mContext, ACache.memberId, pageIndex, new JsonCallBackWrapper(this,false) {
                @Override
                public void onSuccess(String result) {
                    refreshLayout.setRefreshing(false);
                    if (StringUtils.isEmpty(result)) {
                        return;
                    }
                    PageNavigation<RecommendUserBean> res = GsonUtils.fromJson(result, new TypeToken<PageNavigation<RecommendUserBean>>() {
                    }.getType());
                    isLastPage = res.isIsLastPage();
                    setData(isRefresh,res.getList());
                }

                @Override
                public void onError(String message) {
                    super.onError(message);
                    refreshLayout.setRefreshing(false);
                    if (!isRefresh) mAdapter.loadMoreFail();
                }

            });
        }

    }

    /**
     * A refresh replaces the rows, and a load-more appends them only if the page has any. For
     * example, refresh() requests page 1 and setData moves pageIndex to 2, so the next load-more
     * asks for page 2. After the last page, loadMoreEnd(true) hides the footer when that page came
     * from a refresh, while loadMoreEnd(false) shows the end-of-list footer.
     */
    private void setData(boolean isRefresh, List<RecommendUserBean> data) {
        pageIndex++;
        final int size = data == null ? 0 : data.size();

        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        if (isLastPage) {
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
     * A tap on the search box makes it focusable so it can take input.
     */
    @OnClick({R.id.et_search_detail})
    public void onViewClicked() {
        etSearchDetail.setFocusable(true);
    }
}
