/*
 * Shows a paged list of trip postings near the device's cached location, with optional airport,
 * date and flight filters. refresh sets the page to 1 and marks a refresh pending in flag. getData
 * sends the request with the current page and filters, and its reply goes through setData, which
 * raises pageIndex for the next load-more. onResume calls refresh, so the list reloads each time
 * the screen returns, including after the filter screen stores its choices in onActivityResult.
 * Each row lets the user follow or unfollow the poster, open a chat or profile, or, for others'
 * posts, open a popup on the close icon.
 */
package com.zenrevio.airport.activity.home.friend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.UserInfoActivity;
import com.zenrevio.airport.activity.chat.ChatActivity;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.bean.PageNavigation;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.TravelersBean;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.network.okgo.model.HttpParams;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.GlideUtil;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.StoreUtils;
import com.zenrevio.airport.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.util.DensityUtil;

import java.util.List;

/**
 * 机场内找朋友
 */
public class AirportFriendActivity extends MosActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rv_findtraffic)
    RecyclerView rvFindlist;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.business_back)
    ImageView businessBack;


    public static void start(Context context) {
        Intent intent = new Intent(context, AirportFriendActivity.class);
        context.startActivity(intent);
    }

    private BaseQuickAdapter<TravelersBean, BaseViewHolder> mAdapter;
    //请求数量
    private int PAGE_SIZE = 10;
    /**
     * Page the next request asks for; refresh sets it to 1 and each handled reply adds one.
     */
    private int pageIndex;
    /**
     * Set from the last reply's page info; it decides whether setData ends or completes the
     * load-more footer.
     */
    private boolean isLastPage;
    /**
     * True from refresh until a refresh reply is handled; getData captures it per request to tell
     * refresh replies from load-more replies.
     */
    private boolean flag;
    /**
     * Filter values: 0 or null mean no filter, so getData leaves the matching parameter out. They
     * are set by onActivityResult and cleared by a swipe refresh.
     */
    private int fromid;
    private int toid;
    private String time;
    private String flight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airport_friend);
        initData();
    }

    private void initData() {
        title.setText(R.string.friends_find_way);
        initAdapter();
    }

    private void initAdapter() {
        rvFindlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new BaseQuickAdapter<TravelersBean, BaseViewHolder>(R.layout.airport_friend_item) {
            @Override
            protected void convert(final BaseViewHolder holder, final TravelersBean item) {
                holder.setText(R.id.tv_title, item.getTitle());
                holder.setText(R.id.tv_objective, item.getFromAirportName() + "-->" + item.getToAirportName());
                holder.setText(R.id.tv_time, getString(R.string.go_time) + "：" + item.getTakeOffTime());
                holder.setText(R.id.tv_flightNumber, getString(R.string.flight_number) + "：" + item.getFlight());
                GlideUtil.loadImage((ImageView) holder.getView(R.id.iv_headImage), item.getMemberImg());
                holder.setText(R.id.tv_name_sex, item.getMemberName() + "   " + item.getMemberAge() + "   " + item.getProvince());
                // When province and city are equal only one is shown, so the address doesn't
                // repeat the same name.
                if (item.getProvince().equals(item.getCity())) {
                    holder.setText(R.id.tv_address, item.getProvince());
                } else {
                    holder.setText(R.id.tv_address, item.getProvince() + item.getCity());
                }
                /*标签，同航班，同出发地等*/
                final CheckBox cbFollow = holder.getView(R.id.cb_follow);
                LinearLayout tag = holder.getView(R.id.jt);
                // Clearing first is needed because a recycled row still holds tags from its
                // previous item; then one tag is added for each of the same-flight, same-departure
                // and same-arrival flags that equals 1.
                tag.removeAllViews();
                if (item.getIsSameFlight() == 1) {
                    TextView textView = new TextView(mContext);
                    LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layout.rightMargin = DensityUtil.dip2px(mContext, 2);
                    textView.setGravity(Gravity.CENTER);
                    textView.setBackgroundResource(R.drawable.travel_tag);
                    textView.setText(R.string.same_flight);
                    textView.setLayoutParams(layout);
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.login_disanfan_color));
                    tag.addView(textView);
                }
                if (item.getIsSameFrom() == 1) {
                    TextView textView = new TextView(mContext);
                    LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layout.rightMargin = DensityUtil.dip2px(mContext, 2);
                    textView.setGravity(Gravity.CENTER);
                    textView.setBackgroundResource(R.drawable.travel_tag);
                    textView.setText(R.string.same_airport);
                    textView.setLayoutParams(layout);
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.login_disanfan_color));
                    tag.addView(textView);
                }
                if (item.getIsSameTo() == 1) {
                    TextView textView = new TextView(mContext);
                    LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layout.rightMargin = DensityUtil.dip2px(mContext, 2);
                    textView.setGravity(Gravity.CENTER);
                    textView.setBackgroundResource(R.drawable.travel_tag);
                    textView.setText(R.string.same_to);
                    textView.setLayoutParams(layout);
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.login_disanfan_color));
                    tag.addView(textView);
                }

                // Any value other than 0 counts as followed.
                if (item.getIsFriend() == 0) {
                    cbFollow.setChecked(false);
                } else {
                    cbFollow.setChecked(true);
                }
                // By the time this runs the click has already flipped the box; unCollection then
                // either reverts it for a guest or sends the follow change and reloads the list.
                cbFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        unCollection(item.getMemberId(), cbFollow);
                    }
                });
                final View close = holder.getView(R.id.iv_close);
                // Reset to hidden for recycled rows, then shown only when the post belongs to
                // someone other than the current member.
                close.setVisibility(View.INVISIBLE);
                if (item.getMemberId() == ACache.memberId) {
                    close.setVisibility(View.INVISIBLE);
                } else {
                    close.setVisibility(View.VISIBLE);
                    holder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StoreUtils.showPopup(mContext, close, item.getId(), 0);
                        }
                    });
                }
                holder.getView(R.id.ll_user).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserInfoActivity.start(mContext, item.getMemberId());
                    }
                });
                holder.getView(R.id.iv_chat).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A memberId of -1 is treated as signed out, so the login hint is shown
                        // instead of opening chat; otherwise the chat screen gets the poster's id
                        // as a string plus name and image.
                        if (ACache.memberId == -1) {
                            loginHiht();
                        } else {
                            startActivity(new Intent(mContext, ChatActivity.class).putExtra("userId", item
                                    .getMemberId() + "").putExtra("EXTRA_USER_NAME", item.getMemberName())
                                    .putExtra("EXTRA_USER_IMAGE", item.getMemberImg()));
                        }
                    }
                });
            }

            // Toggles following of otherMemberId through addCancelFollow. A guest gets the login
            // hint and the box is unchecked again. On success the whole list is reloaded via
            // refresh instead of updating the one row, so the row's state comes from the server's
            // reply.
            protected void unCollection(int otherMemberId, final CheckBox cbFollow) {
                if (ACache.memberId == -1) {
                    loginHiht();
                    cbFollow.setChecked(false);
                } else {
                    /*取消关注*/
                    RequestPackage.Self.addCancelFollow(mContext, ACache.memberId, otherMemberId, new JsonCallBackWrapper((MosActivity) mContext) {
                        @Override
                        public void onSuccess(String result) {
                            refresh();
                        }
                    });
                }
            }
        };
        rvFindlist.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's posting id opens its detail screen.
                TravelersBean bean = (TravelersBean) adapter.getData().get(position);
                AirportFriendDetailActivity.start(mContext, bean.getId());
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more appends the page held in pageIndex. After a refresh that is page 2,
                // because the page-1 response raised it from 1 to 2. While a refresh is still
                // pending nothing is requested, and its response completes the footer.
                if (flag) {
                    return;
                }
                getData();
            }
        }, rvFindlist);
        refreshLayout.setColorSchemeResources(R.color.color_accent);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh drops all filters before reloading page 1, unlike onResume,
                // which keeps them.
                fromid = 0;
                toid = 0;
                time = null;
                flight = null;
                refresh();
            }
        });
    }

    /**
     * Handles one reply. A refresh replaces the list with setNewData, even with an empty page,
     * while a load-more appends only when the page has rows. pageIndex rises in both cases, even
     * when a load-more page comes back empty: refresh sets 1, its reply makes it 2, and a
     * following load-more reply makes it 3.
     */
    private void setData(boolean isRefresh, List<TravelersBean> data) {
        pageIndex++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }

        // On the last page the footer is ended, with isRefresh passed to loadMoreEnd; otherwise it
        // is marked complete so the next scroll can request more.
        if (isLastPage) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    private void getData() {
        // Without a cached location nothing is sent: the spinner stops, and for a load-more the
        // footer shows failure. During a refresh flag stays true, so load-more requests keep
        // returning early until a later refresh succeeds.
        if (ACache.amapLocation == null) {
            showToast(getString(R.string.no_postion));
            refreshLayout.setRefreshing(false);
            if (!flag) {
                mAdapter.loadMoreFail();
            }
            return;
        }
        HttpParams params = new HttpParams();
        params.put("rq", "/app/getTravelers");
        params.put("memberId", ACache.memberId);
        params.put("longitude", ACache.amapLocation.getLongitude());
        params.put("latitude", ACache.amapLocation.getLatitude());
        params.put("province", ACache.amapLocation.getProvince());
        params.put("pageNum", pageIndex);
        // Only filters that are set are sent: ids of 0 and empty strings are left out.
        if (fromid != 0) {
            params.put("fromAirportInfoId", fromid);
        }
        if (toid != 0) {
            params.put("toAirportInfoId", toid);
        }
        if (!TextUtils.isEmpty(time)) {
            params.put("takeOffTime", time);
        }
        if (!TextUtils.isEmpty(flight)) {
            params.put("flight", flight);
        }
        // Captured now because flag can change before the reply arrives; the reply is handled
        // according to what this request was.
        final boolean isRefresh = flag;
        RequestPackage.HomePackage.getTravelers(mContext, params, new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String result) {
                // A load-more reply that arrives while a later refresh is pending is dropped.
                if (flag && !isRefresh) return;
                refreshLayout.setRefreshing(false);
                // An empty body stops here after the spinner is cleared, leaving the list,
                // pageIndex and flag unchanged.
                if (StringUtils.isEmpty(result)) return;
                final PageNavigation nav = (PageNavigation) GsonUtils.fromJson(result,
                        new TypeToken<PageNavigation<TravelersBean>>() {
                        }.getType());
                List<TravelersBean> data = nav.getList();
                isLastPage = nav.isIsLastPage();
                setData(isRefresh, data);
                // flag is cleared only after a parsed reply, which lets load-more requests through
                // again after a refresh.
                flag = false;
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // Same stale-reply rule as onSuccess. Only a failed load-more marks the footer as
                // failed; a failed refresh just stops the spinner.
                if (flag && !isRefresh) return;
                refreshLayout.setRefreshing(false);
                if (!isRefresh) mAdapter.loadMoreFail();
            }
        });
    }

    /**
     * Starting point for every full reload: flag is set before getData so the request is sent and
     * handled as a refresh.
     */
    private void refresh() {
        flag = true;
        pageIndex = 1;
        getData();
    }


    @OnClick(R.id.business_back)
    public void onAirportBack() {
        finish();
    }


    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }


    /**
     * Left empty; clicks here are bound through the OnClick methods and the row listeners.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Guests get the login hint; others open the filter screen, whose reply arrives in
     * onActivityResult.
     */
    @OnClick(R.id.iv_select)
    public void onRefreshClicked() {
        if (ACache.memberId == -1) {
            loginHiht();
        } else {
            startActivityForResult(new Intent(mContext, SelectTravelersActivity.class), 6);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any reply with result code 666 is read as a filter choice, whatever its request code.
        // Missing int extras become 0, which getData treats as no filter. The list itself reloads
        // afterwards in onResume.
        if (resultCode == 666 && data != null) {
            fromid = data.getIntExtra("FROMID", 0);
            toid = data.getIntExtra("TO", 0);
            time = data.getStringExtra("TIME");
            flight = data.getStringExtra("FLIGHT");
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The list loads from page 1 here only, on first display and every time the screen comes
        // back (after adding a trip or picking filters). The current filters are kept.
        refresh();
    }

    /**
     * Opens the add-trip form; returning from it triggers onResume and so a reload of page 1.
     */
    @OnClick(R.id.add)
    public void onViewClicked() {
        startActivity(new Intent(mContext, AddTravelersActivity.class));
    }
}
