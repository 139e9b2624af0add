/*
 * Search screen for the business section. It shows past search terms, read from a comma-joined
 * string stored under SEARCHKEY in SharedHelper. It also shows hot keywords fetched from the
 * server for the TYPE given in the launching intent. Tapping a history or hot tag, the keyboard
 * search action or the search button returns the chosen term to the caller, with result code 667
 * and the term in the SEARCHKEY extra, and then finishes. Typed searches are appended to the
 * stored history first. Callers launch the screen through a start method and read the result in
 * onActivityResult.
 */
package com.zenrevio.airport.activity.business;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.SearchKeyBean;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.AndroidUtils;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.SharedHelper;
import com.zenrevio.airport.utils.StringUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class BusinessSearchActivity extends MosActivity {

    @BindView(R.id.business_back)
    ImageView businessBack;
    @BindView(R.id.business_add)
    ImageView businessAdd;
    @BindView(R.id.business_bsh_detail)
    EditText businessBshDetail;
    @BindView(R.id.business_ss_text)
    TextView businessSsText;
    @BindView(R.id.ll_hots)
    LinearLayout llHots;
    @BindView(R.id.tcl_tagView)
    TagContainerLayout tclTagView;
    @BindView(R.id.tcl_tagHot)
    TagContainerLayout tclTagHot;
    /**
     * Keyword category from the TYPE extra, defaulting to 0; -1 hides the hot-keyword section.
     */
    int type;
    /**
     * Hot keyword names in the same order as the tags in tclTagHot, so a tag click position
     * indexes straight into this list.
     */
    ArrayList<String> mTagHot = new ArrayList<>();
    /**
     * History terms split from the stored string; stays null when no history is stored, and then
     * no history tags are shown.
     */
    String[] mTagHis;

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_search);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("TYPE", 0);
        initTagHis();
        // Type -1 makes the hot section INVISIBLE, which keeps its space in the layout. initData
        // still runs for every type, so the keyword request is sent and its tags go into the
        // hidden container.
        if (type != -1) {
            initTagHot();
        } else {
            llHots.setVisibility(View.INVISIBLE);
            tclTagHot.setVisibility(View.INVISIBLE);
        }
        initData();
    }

    private void initTagHot() {
        // setTheme(-1) is followed by explicit colours, border and radius, so the hot tags take
        // their look from these calls.
        tclTagHot.setTheme(-1);
        tclTagHot.setBackgroundColor(0);
        tclTagHot.setTagBackgroundColor(getResources().getColor(R.color.coupon_gray2));
        tclTagHot.setTagBorderColor(getResources().getColor(R.color.coupon_gray2));
        tclTagHot.setBorderRadius(AndroidUtils.getDP2PX(this, 2));
        tclTagHot.setBorderColor(0);
        tclTagHot.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // The term is read from mTagHot, not from text, so mTagHot must match the tags
                // shown; an empty name is ignored and the screen stays open.
                String key = mTagHot.get(position);
                if (!TextUtils.isEmpty(key)) {
                    // The same code 667 and SEARCHKEY extra are used by the history tags and by
                    // search(), so the caller gets one kind of result from every path.
                    setResult(667, new Intent().putExtra("SEARCHKEY", key));
                    finish();
                }
            }

            @Override
            public void onTagCrossClick(int position) {

            }

            @Override
            public void onTagLongClick(int position, String text) {

            }
        });
    }

    private void initTagHis() {
        tclTagView.setTheme(-1);
        tclTagView.setBackgroundColor(0);
        tclTagView.setTagBackgroundColor(getResources().getColor(R.color.coupon_gray2));
        tclTagView.setTagBorderColor(getResources().getColor(R.color.coupon_gray2));
        tclTagView.setBorderColor(0);
        tclTagView.setBorderRadius(AndroidUtils.getDP2PX(this, 2));
        tclTagView.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                String key = mTagHis[position];
                if (!TextUtils.isEmpty(key)) {
                    setResult(667, new Intent().putExtra("SEARCHKEY", key));
                    finish();
                }
            }

            @Override
            public void onTagCrossClick(int position) {

            }

            @Override
            public void onTagLongClick(int position, String text) {

            }
        });
        // History is one comma-joined string, e.g. "tea,duty free" splits into the tags "tea" and
        // "duty free". A term that itself holds a comma comes back as several tags, and repeated
        // searches give duplicate tags.
        String key = SharedHelper.getString("SEARCHKEY");
        if (!TextUtils.isEmpty(key)) {
            mTagHis = key.split(",");
            if (mTagHis != null) {
                tclTagView.setTags(mTagHis);
            }
        }
    }


    private void initData() {
        // The request is asynchronous: hot tags appear only once onSuccess runs, and an empty
        // response leaves the earlier list and tags unchanged.
        RequestPackage.HomePackage.getsearchkeywords(mContext, type, new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String data) {
                if(StringUtils.isEmpty(data)){
                   return;
                }
                ArrayList<SearchKeyBean> searchKeyBeans = GsonUtils.fromJson(data, new TypeToken<ArrayList<SearchKeyBean>>() {
                }.getType());
                if (searchKeyBeans != null) {
                    // Clearing before refilling keeps the list positions aligned with the new tag
                    // set.
                    mTagHot.clear();
                    for (SearchKeyBean searchKeyBean : searchKeyBeans) {
                        mTagHot.add(searchKeyBean.getName());
                    }
                    tclTagHot.setTags(mTagHot);

                }
            }
        });
        //回车键
        businessBshDetail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled: the keyboard is hidden, then search() runs,
                // and returning true consumes the event. Any other action returns false, so the
                // EditText's default handling applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) businessBshDetail.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    search();
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Uses request code 1; use the three-argument form when the caller needs a different code to
     * tell results apart.
     */
    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, BusinessSearchActivity.class);
        intent.putExtra("TYPE", type);
        activity.startActivityForResult(intent, 1);
    }

    public static void start(Activity activity, int type, int requestCode) {
        Intent intent = new Intent(activity, BusinessSearchActivity.class);
        intent.putExtra("TYPE", type);
        activity.startActivityForResult(intent, requestCode);
    }


    @OnClick({R.id.business_back, R.id.business_ss_text, R.id.tv_clrar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back finishes without setResult, so the caller receives no search term.
            case R.id.business_back:
                finish();
                break;
            case R.id.business_ss_text:
                search();
                break;
            case R.id.tv_clrar:
                // Clearing stores an empty string, which initTagHis and search() both treat as no
                // history.
                SharedHelper.setString("SEARCHKEY", "");
                tclTagView.removeAllTags();
                break;
        }
    }

    /**
     * Does nothing on empty input, leaving the screen open. Otherwise it appends the term to the
     * stored history, e.g. history "tea" plus input "duty free" becomes "tea,duty free". Only then
     * does it return the term with code 667 and finish.
     */
    private void search() {
        String s = businessBshDetail.getText().toString();
        if (!TextUtils.isEmpty(s)) {

            String his = SharedHelper.getString("SEARCHKEY");
            if (TextUtils.isEmpty(his)) {
                SharedHelper.setString("SEARCHKEY", s);
            } else {
                SharedHelper.setString("SEARCHKEY", his + "," + s);
            }
            setResult(667, new Intent().putExtra("SEARCHKEY", s));
            finish();
        }
    }

    @Override
    public void onClick(View view) {

    }
}
