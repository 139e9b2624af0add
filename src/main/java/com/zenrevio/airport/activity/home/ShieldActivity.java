/*
 * Lets the user block something, identified by the "id" extra and given context by the "type"
 * extra, by choosing one or more reasons. onCreate reads both extras and requests the
 * "BLOCK_REASON" list; each returned reason becomes a checkbox whose clicks toggle its id in the
 * shared ids list. Saving joins the selected ids, sends them with ACache.memberId, and on success
 * posts CommunityRefreshEvent when type is 1, then closes the screen.
 */
package com.zenrevio.airport.activity.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.community.CommunityRefreshEvent;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.BasedicBean;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.StringUtils;
import com.zenrevio.airport.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShieldActivity extends MosActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.rg_shield)
    RadioGroup rgShield;
    /**
     * type and mId default to -1 when the intent lacks the "type" or "id" extra; type 1 is the
     * only value that triggers the refresh event after saving.
     */
    int type = -1;
    int mId = -1;
    /**
     * Selected reason ids as strings, in click order; toggling keeps each id at most once.
     */
    List<String> ids = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shield);
        mId = getIntent().getIntExtra("id", -1);
        type = getIntent().getIntExtra("type", -1);
        getBasedics();
    }

    @OnClick({R.id.bt_save})
    public void onViewClicked(View view) {
        if (view.getId()==R.id.bt_save){
            // With nothing selected, a toast is shown and no request is sent.
            if (ids.isEmpty()) {
                showToast(getString(R.string.please_choose_type));
                return;
            }
            // Join the selected reason ids with commas
            String id="";
            // For ids ["3","7"] this builds "3,7"; a single id gives "3" with no comma.
            for (int i=0;i<ids.size();i++){
                if (i==0){
                    id=ids.get(i);
                }else {
                    id=id+","+ids.get(i);
                }
            }
            RequestPackage.HomePackage.insertmemberblock(mContext, ACache.memberId,mId,id ,type, new JsonCallBackWrapper(this, false) {
                @Override
                public void onSuccess(String responseString) {
                    // The screen finishes only inside onSuccess, so the activity closes after the
                    // server accepts the block.
                    if (ShieldActivity.this.type==1){
                        EventBus.getDefault().post(new CommunityRefreshEvent());
                    }
                    ShieldActivity.this.finish();
                }
            });

        }
    }

    private void getBasedics() {
        RequestPackage.HomePackage.getBasedics(mContext, "BLOCK_REASON", 1, new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String responseString) {
                // An empty response or a null list adds no checkboxes, so save can only show the
                // empty-selection toast.
                if (StringUtils.isEmpty(responseString)) {
                    return;
                }
                BasedicBean basedicBean = GsonUtils.fromJson(responseString, BasedicBean.class);
                if (basedicBean.getList() != null) {
                    List<BasedicBean.ListBean> list = basedicBean.getList();
                    for (int i = 0; i < list.size(); i++) {
                        BasedicBean.ListBean bean = list.get(i);
                        // Inflated without a parent because it is added to rgShield below;
                        // RadioGroup enforces single choice only for RadioButton children, so
                        // several checkboxes can stay checked.
                        @SuppressLint("InflateParams") CheckBox checkBox = (CheckBox) View.inflate(ShieldActivity.this.mContext, R.layout.item_shield, null);
                        // The bean is stored as the tag so the click listener can read its id
                        // without an index lookup.
                        checkBox.setTag(list.get(i));
                        checkBox.setText(bean.getDicName());
                        checkBox.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (view.getTag() != null) {
                                    BasedicBean.ListBean tag = (BasedicBean.ListBean) view.getTag();
                                    ShieldActivity.this.addBizId(tag);
                                }
                            }
                        });
                        ShieldActivity.this.rgShield.addView(checkBox);
                    }
                }
            }
        });
    }

    // Toggles the reason id in the selection
    private void addBizId(BasedicBean.ListBean bean) {
        // Ids are compared as strings built from getId(), so id 5 becomes "5"; a second click on
        // the same box removes it again.
        if (ids.contains(bean.getId()+"")){
            ids.remove(bean.getId()+"");
        }else {
            ids.add(bean.getId()+"");
        }
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    /**
     * Left empty; the save button reaches onViewClicked through ShieldActivity_ViewBinding
     * instead.
     */
    @Override
    public void onClick(View view) {
    }
}
