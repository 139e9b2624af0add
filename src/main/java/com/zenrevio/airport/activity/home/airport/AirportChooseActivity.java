/*
 * Lets the user search airports by text and pick one, then either saves the choice or hands it
 * back to the caller. Launch extras decide the mode: ISCHOOSE selects between saving to shared
 * preferences and returning a result, and TYPE is passed both to the select view and to every
 * search request. Each text change sends a search for the whole current text. A response is shown
 * only if its key still equals the text in the box, so only the newest search fills the
 * HomeLeftRightSelectView. Choosing an item in that view finishes the activity.
 */
package com.zenrevio.airport.activity.home.airport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.netBean.HomeNetBean.airport.AirportBean;
import com.zenrevio.airport.netBean.HomeNetBean.airport.PageBean;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.SharedHelper;
import com.zenrevio.airport.utils.StringUtils;
import com.zenrevio.airport.widget.HomeLeftRightSelectView;

import java.util.ArrayList;
import java.util.List;

public class AirportChooseActivity extends MosActivity implements TextWatcher {

  @BindView(R.id.business_back)
  ImageView airportBack;
  @BindView(R.id.et_search)
  EditText etSearch;

  @BindView(R.id.business_bsh_detail)
  TextView businessBshDetail;

  @BindView(R.id.left_right_selectview)
  HomeLeftRightSelectView leftRightSelectview;

  private boolean mIschoose = false  ;//true: return the chosen airport as result, false: save it as the selected airport

  private int mType = 0 ;

  public static void start(Context context){
    context.startActivity(new Intent(context,AirportChooseActivity.class));
  }

  /**
   * Launches in the mode named by isChoosed with no TYPE extra, so the type falls back to 0.
   */
  public static void startForResult (Activity activity,int code,boolean isChoosed){
    Intent intent = new Intent(activity,AirportChooseActivity.class);
    intent.putExtra("ISCHOOSE",isChoosed);
    activity.startActivityForResult(intent,code);
  }

  /**
   * Same as above, but also passes a type that filters the airport search.
   */
  public static void startForResult (Activity activity,int code,boolean isChoosed ,int type){
    Intent intent = new Intent(activity,AirportChooseActivity.class);
    intent.putExtra("ISCHOOSE",isChoosed);
    intent.putExtra("TYPE",type);
    activity.startActivityForResult(intent,code);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_airport_choose);
    // The defaults apply when an extra is absent: start() sends none, so it opens in save mode
    // (false) with type 0.
    mIschoose = getIntent().getBooleanExtra("ISCHOOSE",false);
    mType = getIntent().getIntExtra("TYPE",0);
    leftRightSelectview.setType(mType);
    initData();
  }

  private void getData(final String key) {
    // The request asks for the search key, the type and the value 1 in a single call; the results
    // replace what the select view shows.
    RequestPackage.HomePackage.getAirportinfosbysearchkey(mContext, key,mType, 1, new JsonCallBackWrapper(this, false) {
      @Override
      public void onSuccess(String responseString) {
        // Drops stale answers: if the user typed "PE" and then "PEK", a late response for "PE" no
        // longer matches the box and is ignored.
        if (!key.equals(etSearch.getText().toString())) return;
        if (StringUtils.isEmpty(responseString)) return;
        PageBean bannerBean = GsonUtils.fromJson(responseString, PageBean.class);
        // An empty response leaves the earlier results in the view; an empty list clears them.
        List<AirportBean> data = bannerBean.getList();
        if (data == null) data = new ArrayList<AirportBean>();
        leftRightSelectview.addSearchData(data);
      }
    });

    // Each call reinstalls this listener and replaces the previous one, so the search key is only
    // handled once a first text change has run getData.
    etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The search key hides the keyboard and repeats the query for the current text; any other
        // editor action is left to the default handling by returning false.
        if ( actionId == EditorInfo.IME_ACTION_SEARCH ) {
          InputMethodManager inputManager = (InputMethodManager) businessBshDetail.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
          inputManager.hideSoftInputFromWindow(AirportChooseActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
          getData(etSearch.getText().toString());
          return true;
        }
        return false ;
      }
    });
  }

  @Override
  protected boolean isOpenSubHandler() {
    return false;
  }

  private void initData(){
    etSearch.addTextChangedListener(this);
    // The choice is handled once, by one of the two branches below, and both of them close the
    // screen.
    leftRightSelectview.setOnChooseListener(new HomeLeftRightSelectView.ChooseListener(){
      @Override
      public void onChoose(AirportBean bean) {
        if (!mIschoose){
          // Save mode stores the bean as JSON under SELECTEDAIRPORTBEAN, where other screens can
          // read the current airport.
          SharedHelper.setString("SELECTEDAIRPORTBEAN",GsonUtils.toJson(bean));
          finish();
        }else {
          // Result mode returns the bean under the extra AIRPORTBEAN with result code 666, and the
          // caller must check for that code.
          setResult(666 ,new Intent().putExtra("AIRPORTBEAN",bean));
          finish();
        }
      }
    });
  }

  /**
   * The back button reaches onAirportBack through its binding, not this method.
   */
  @Override
  public void onClick(View v) {

  }

  @OnClick(R.id.business_back)
  public void onAirportBack() {
    // The activity closes only when the select view's getReturn() reports true; otherwise the tap
    // leaves the screen open.
    if (leftRightSelectview.getReturn()){
      finish();
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {
    // Fires after every edit, including deletions down to an empty box, and always sends the full
    // text rather than the changed part.
    getData(s.toString());
  }
}
