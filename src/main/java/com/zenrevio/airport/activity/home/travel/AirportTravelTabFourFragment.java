/*
 * Shows an airport's address, telephone number and chat entry, plus a list of its messages, all
 * for AirportTravelActivity.airportInfoId. initData sends two independent requests. One fills the
 * text views and decides whether the chat icon is visible. The other refills the shared data list
 * that the list adapter reads. The chat click depends on mAirportSimpleInfoBean from the first
 * answer, and the item click depends on data from the second, which the adapter holds by
 * reference.
 */
package com.zenrevio.airport.activity.home.travel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.chat.ChatActivity;
import com.zenrevio.airport.activity.common.MosFragment;
import com.zenrevio.airport.activity.home.more.AirportBigScreenActivity;
import com.zenrevio.airport.netBean.HomeNetBean.airport.AirportInfo;
import com.zenrevio.airport.netBean.HomeNetBean.airport.AirportSimpleInfoBean;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.AirportBigScreen;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.StringUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AirportTravelTabFourFragment extends MosFragment {


    @BindView(R.id.airport_travel_for_tab_listview)
    ListView airportTravelForTabListview;


    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    private AirportInfoAdapter mAadapter;
    /**
     * The adapter is built on this list object, so answers must change its contents in place with
     * clear and addAll rather than assign a new list.
     */
    public List<AirportBigScreen> data = new ArrayList<>();
    /**
     * Stays null until the info request succeeds; the chat click returns early while it is null.
     */
    private AirportSimpleInfoBean mAirportSimpleInfoBean;
    @BindView(R.id.iv_chat)
    ImageView ivChat;

    public static AirportTravelTabFourFragment newInstance() {

        Bundle args = new Bundle();

        AirportTravelTabFourFragment fragment = new AirportTravelTabFourFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        ivChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the info answer arrives there is no chat id to pass, so the tap does
                // nothing.
                if (mAirportSimpleInfoBean==null){
                    return;
                }
              // The airport's chat id (server) is passed as text under the key userId.
              startActivity(new Intent(getActivity(), ChatActivity.class).putExtra("userId", mAirportSimpleInfoBean.getServer() + ""));
            }
        });

    }

    @Override
    protected void initData() {
        RequestPackage.HomePackage.getairportinfoothermessage(mContext, AirportTravelActivity.airportInfoId, new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String s) {
                // An empty body or the text "null" leaves the address, telephone and chat icon as
                // they were.
                if (StringUtils.isEmpty(s) || "null".equals(s)) {
                    return;
                }
                mAirportSimpleInfoBean = GsonUtils.fromJson(s, AirportSimpleInfoBean.class);
                tvAddress.setText(mAirportSimpleInfoBean.getAddr());
                tvTel.setText(mAirportSimpleInfoBean.getTele());
                // A server id of 0 hides the chat icon. INVISIBLE keeps the icon's space in the
                // layout.
                if (mAirportSimpleInfoBean.getServer() == 0) {

                    ivChat.setVisibility(View.INVISIBLE);

                } else {
                    ivChat.setVisibility(View.VISIBLE);

                }

            }
        });

        // Each initData call, including one from refresh, builds a new adapter on the same data
        // list and sets it on the list view.
        mAadapter = new AirportInfoAdapter(mContext,data);
        airportTravelForTabListview.setAdapter(mAadapter);

        // This answer may arrive before or after the info answer; neither one depends on the
        // other.
        RequestPackage.HomePackage.getAirportMessages(mContext, AirportTravelActivity.airportInfoId, 2, 1, new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String s) {
                if (StringUtils.isEmpty(s)) {
                    return;
                }
                // The local name data hides the field, which is why the field is reached through
                // AirportTravelTabFourFragment.this below.
                AirportInfo data = GsonUtils.fromJson(s, AirportInfo.class);
                List<AirportBigScreen> list = data.getList();

                // Replaces the previous entries instead of appending to them, so a refresh does
                // not duplicate messages.
                AirportTravelTabFourFragment.this.data.clear();
                AirportTravelTabFourFragment.this.data.addAll(list);
                mAadapter.notifyDataSetChanged();

            }
        });
    }



    /**
     * Reloads everything by repeating both requests.
     */
    public void refresh() {
        initData();
    }

    @OnItemClick(R.id.airport_travel_for_tab_listview)
    public void onBusinessBshItemClick(AdapterView<?> parent, View view, int position, long id) {

        // position indexes data directly, so it matches the rows the adapter currently shows.
        AirportBigScreenActivity.start(data.get(position),mContext,false);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_airport_travel_tab_four;
    }

    @Override
    protected boolean isNeedTransStatusBar() {
        return true;
    }

    /**
     * Binds each AirportBigScreen to one airport_info_item row, showing its title and issue time.
     */
    class AirportInfoAdapter extends CommonAdapter<AirportBigScreen> {

        public AirportInfoAdapter(Context context, List<AirportBigScreen> data) {
            super(context, R.layout.airport_info_item, data);
        }

        @Override
        protected void convert(ViewHolder helper, AirportBigScreen item, int position) {
            helper.setText(R.id.name, item.getTitle());
            helper.setText(R.id.date, item.getIssueTime());
        }
    }
}
