/*
 * Shows either the member's followed users or their fans in a swipe list, chosen by the int extra
 * "watch" that start puts in the Intent. onCreate reads that type, then initListView sets up the
 * swipe menu, row clicks and the adapter over the shared mList, and only then refreshList sets the
 * title and sends the request. The request's success callback refills mList and notifies the
 * adapter, so the adapter must exist before any response arrives. In followed mode, a swipe delete
 * item asks for confirmation, removes the row locally and sends a cancel-follow request; in fans
 * mode each row shows a follow check box instead.
 */
package com.zenrevio.airport.activity.me;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.UserInfoActivity;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.bean.PageNavigation;
import com.zenrevio.airport.netBean.SelfNetBean.GetFansBean;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.AndroidUtils;
import com.zenrevio.airport.utils.GlideUtil;
import com.zenrevio.airport.widget.TitleBar;
import com.zenrevio.airport.widget.swipelistview.BaseSwipListAdapter;
import com.zenrevio.airport.widget.swipelistview.SwipeMenu;
import com.zenrevio.airport.widget.swipelistview.SwipeMenuCreator;
import com.zenrevio.airport.widget.swipelistview.SwipeMenuItem;
import com.zenrevio.airport.widget.swipelistview.SwipeMenuListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:我的关注和我的粉丝页面
 */
public class FollowActivity extends MosActivity {
    /**
     * The two values accepted for the "watch" extra; any other value leaves the title unset, sends
     * no request and makes row clicks do nothing.
     */
    public static final int TYPE_MY_WATCH = 0;
    public static final int TYPE_MY_FANS = 1;
    @BindView(R.id.listview_follow_activity)
    SwipeMenuListView mListview;
    @BindView(R.id.titlebar_follow)
    TitleBar mTitlebar;
    /**
     * The adapter is given this same list object, so every refill or removal must change this list
     * in place and then notify mAdapter.
     */
    private List<GetFansBean> mList = new ArrayList<>();
    private FollowAdapter mAdapter;
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow);
        ButterKnife.bind(this);
        // A missing extra defaults to 0, so the page then opens in followed mode.
        mType = getIntent().getIntExtra("watch", 0);
        initListView();
        refreshList();
    }

    private void initListView() {
        if (mType ==TYPE_MY_WATCH) {
            // Builds a single red delete item 60 dp wide (converted to pixels by
            // AndroidUtils.dipTopx) for each row, so 0 is the only menu index a tap can report.
            SwipeMenuCreator creator = new SwipeMenuCreator() {
                @Override
                public void create(SwipeMenu menu) {
                    SwipeMenuItem openItem = new SwipeMenuItem(mContext.getApplicationContext());
                    openItem.setBackground(new ColorDrawable(getResources().getColor(R.color.color_item_delete_btn_bg)));
                    openItem.setWidth((int) AndroidUtils.dipTopx(mContext, 60));
                    openItem.setTitle(getString(R.string.text_delete));
                    openItem.setTitleSize(14);
                    openItem.setTitleColor(Color.WHITE);
                    menu.addMenuItem(openItem);
                }
            };
            mListview.setMenuCreator(creator);
            mListview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                    // Index 0 is the delete item; any other index falls through the switch and
                    // does nothing.
                    switch (index) {
                        case 0:
                            showHintDialog(position);
                            break;

                    }
                    return false;
                }
            });
        } else if (mType == TYPE_MY_FANS) {
            // Fans rows get no swipe menu, so the confirmation dialog is reachable only in
            // followed mode.
            mListview.setMenuCreator(null);
        }

        // Both modes open the same profile screen; the position indexes mList directly, which
        // works because the adapter shows mList in the same order.
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mType == TYPE_MY_WATCH) {
                    UserInfoActivity.start(mContext, mList.get(position).getMemberId());
                } else if (mType == TYPE_MY_FANS) {
                    UserInfoActivity.start(mContext, mList.get(position).getMemberId());
                }
            }
        });
        mAdapter = new FollowAdapter(mList);
        mListview.setAdapter(mAdapter);
    }


    /**
     * The position is captured when the menu is tapped, so confirming removes that same row; the
     * cancel button has no listener and only closes the dialog.
     */
    private void showHintDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(getString(R.string.warm_prompt));
        builder.setMessage(getString(R.string.sure_you_want_to_cancel_the_attention));
        builder.setNegativeButton(getString(R.string.cancel), null);
        builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The row is removed and redrawn before the request is sent, and the list is not
                // fetched again, so the row stays gone whatever the server answers.
                GetFansBean getFansBean = mList.remove(position);
                mAdapter.notifyDataSetChanged();
                unCollection(getFansBean.getMemberId());
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Sends the current member (ACache.memberId) and the target member id; on success only fans
     * mode redraws, since followed mode already removed the row.
     */
    protected void unCollection(int memberId) {
        RequestPackage.Self.addCancelFollow(mContext, ACache.memberId, memberId,
                new JsonCallBackWrapper((MosActivity) mContext) {
                    @Override
                    public void onSuccess(String s) {
                        if (mType == TYPE_MY_FANS) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    /**
     * Chooses the title and the matching request from mType; both requests fill the same mList
     * with GetFansBean items.
     */
    private void refreshList() {
        if (mType == TYPE_MY_WATCH) {
            mTitlebar.setTitle(getString(R.string.me_fragment_watch));
            getFollows();
        } else if (mType == TYPE_MY_FANS) {
            mTitlebar.setTitle(getString(R.string.me_fragment_fans));
            getFanList();
        }
    }

    private void getFanList() {
        RequestPackage.Self.getFanses(mContext, ACache.memberId, 1,
                new JsonCallBackWrapper((MosActivity) mContext) {
                    @Override
                    public void onSuccess(String s) {
                        // The TypeToken keeps the generic type PageNavigation<GetFansBean> so Gson
                        // can build the list items; clear plus addAll keeps the list object the
                        // adapter holds.
                        PageNavigation<GetFansBean> pageNavigation = new Gson().fromJson(s, new TypeToken<PageNavigation<GetFansBean>>() {
                        }.getType());
                        mList.clear();
                        mList.addAll(pageNavigation.getList());
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void getFollows() {
        RequestPackage.Self.getFollows(mContext, ACache.memberId, 1,
                new JsonCallBackWrapper((MosActivity) mContext) {
                    @Override
                    public void onSuccess(String s) {
                        // Same parsing and in-place refill as getFanList, so the two modes differ
                        // only in which request is sent.
                        PageNavigation<GetFansBean> pageNavigation = new Gson().fromJson(s, new TypeToken<PageNavigation<GetFansBean>>() {
                        }.getType());
                        mList.clear();
                        mList.addAll(pageNavigation.getList());
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Rows are read straight from the activity's mList by position; getCount gives 0 when the list
     * is null.
     */
    class FollowAdapter extends BaseSwipListAdapter {
        private List<GetFansBean> mList;

        public FollowAdapter(List<GetFansBean> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Child views are looked up once when a row is first inflated and stored in the tag,
            // so recycled rows skip findViewById.
            final ViewHolder finalHolder;
            if (convertView == null) {
                finalHolder = new ViewHolder();
                convertView = View.inflate(mContext, R.layout.item_follow_list, null);
                finalHolder.imageview = (ImageView) convertView.findViewById(R.id.imageview_item_follow_activity_img);
                finalHolder.textName = (TextView) convertView.findViewById(R.id.textview_item_follow_activity_name);
                finalHolder.textCity = (TextView) convertView.findViewById(R.id.textview_item_follow_activity_city);
                finalHolder.textFans = (TextView) convertView.findViewById(R.id.textview_item_follow_activity_fan);
                finalHolder.dividerLine = convertView.findViewById(R.id.divider_item_follow_activity_list_item);
                finalHolder.textWatch = (CheckBox) convertView.findViewById(R.id.textview_item_follow_activity_watch);
                convertView.setTag(finalHolder);
            } else {
                finalHolder = (ViewHolder) convertView.getTag();
            }
            // The follow check box is hidden in followed mode and shown in fans mode.
            if (mType == TYPE_MY_WATCH) {
                finalHolder.textWatch.setVisibility(View.GONE);

            } else if (mType == TYPE_MY_FANS) {
                finalHolder.textWatch.setVisibility(View.VISIBLE);

            }
            //是否屏蔽分割线
            if (position == getCount() - 1) {
                finalHolder.dividerLine.setVisibility(View.GONE);
            } else {
                finalHolder.dividerLine.setVisibility(View.VISIBLE);
            }

            final GetFansBean getFansBean = mList.get(position);
            GlideUtil.loadImage(finalHolder.imageview, getFansBean.getImg());
            finalHolder.textName.setText(getFansBean.getMemberName());
            finalHolder.textCity.setText(getFansBean.getProvince());
            // A bean with 12 fans shows "12" followed by a space and the fans string.
            finalHolder.textFans.setText(getFansBean.getFansNumber() + " " + getString(R.string.fans));
            // setStatue reads the box's checked state, so isFriend 1 gives a checked box labelled
            // followed, and any other value gives an unchecked box labelled follow and stores 0 in
            // the bean.
            if (getFansBean.getIsFriend() == 1) {
                finalHolder.textWatch.setChecked(true);
                setStatue(finalHolder, getFansBean);
            } else {
                finalHolder.textWatch.setChecked(false);
                setStatue(finalHolder, getFansBean);
            }
            // A new listener is set on each bind because rows are recycled; CheckBox toggles its
            // checked state before this runs, so setStatue records the new state in the bean, then
            // unCollection sends its request for that member.
            finalHolder.textWatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setStatue(finalHolder, getFansBean);
                    unCollection(getFansBean.getMemberId());
                }
            });

            return convertView;
        }

        /**
         * Keeps the bean's isFriend flag and the box label in step with the box's current checked
         * state.
         */
        private void setStatue(final ViewHolder finalHolder, GetFansBean getFansBean) {
             if (finalHolder.textWatch.isChecked()) {
                getFansBean.setIsFriend(1);
                finalHolder.textWatch.setText(getString(R.string.followed));
            } else {
                getFansBean.setIsFriend(0);
                 finalHolder.textWatch.setText(getString(R.string.follow));
             }
        }
    }

    /**
     * Holds a row's child views so that getView finds them only once per inflated row.
     */
    class ViewHolder {
        public ImageView imageview;
        public TextView textName, textCity, textFans;
        public CheckBox textWatch;
        public View dividerLine;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    /**
     * type should be TYPE_MY_WATCH or TYPE_MY_FANS; it travels as the "watch" extra that onCreate
     * reads.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, FollowActivity.class);
        intent.putExtra("watch", type);
        context.startActivity(intent);
    }
}
