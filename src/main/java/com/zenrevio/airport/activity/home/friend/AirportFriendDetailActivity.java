/*
 * Shows one traveler's posting, chosen by the id passed to start, with a paged comment list that
 * can be extended, replied to or added to. onCreate binds the views and then requests the detail
 * and the first comment page. The detail response fills the header and the follow box, and comment
 * pages flow through getData into setData. pageIndex, flag and mRequestSeq are shared by refresh,
 * the load-more listener and the responses: refresh resets them, each request captures flag and
 * mRequestSeq, and setData advances the page.
 */
package com.zenrevio.airport.activity.home.friend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.UserInfoActivity;
import com.zenrevio.airport.activity.chat.ChatActivity;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.home.ReportActivity;
import com.zenrevio.airport.adapter.TextCommentAdapter;
import com.zenrevio.airport.bean.PageNavigation;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.TravelersBean;
import com.zenrevio.airport.netBean.HomeNetBean.store.IncidentallyCommentBean;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.GlideUtil;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.StringUtils;
import com.zenrevio.airport.widget.ButtomDialogView;
import com.zenrevio.airport.widget.FlowLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class AirportFriendDetailActivity extends MosActivity {

  @BindView(R.id.business_back)
  ImageView businessBack;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.title_rl)
  RelativeLayout titleRl;
  @BindView(R.id.ll_user)
  LinearLayout llUser;
  @BindView(R.id.iv_headImage)
  ImageView ivHeadImage;
  @BindView(R.id.tv_name_sex)
  TextView tvNameSex;
  @BindView(R.id.tv_address)
  TextView tvAddress;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_objective)
  TextView tvObjective;
  @BindView(R.id.tv_time)
  TextView tvTime;
  @BindView(R.id.tv_flightNumber)
  TextView tvFlightNumber;
  @BindView(R.id.tv_type1)
  TextView tvType1;
  @BindView(R.id.tv_type2)
  TextView tvType2;
  @BindView(R.id.tv_type3)
  TextView tvType3;
  @BindView(R.id.tv_desc)
  TextView tvDesc;
  @BindView(R.id.fl_images)
  FlowLayout flImages;
  @BindView(R.id.tv_comment)
  TextView tvComment;
  @BindView(R.id.rv_comment)
  RecyclerView rvComment;
  @BindView(R.id.et_content)
  EditText etContent;
  @BindView(R.id.tv_send)
  TextView tvSend;
  @BindView(R.id.cb_follow)
  CheckBox cbFollow;
  /**
   * Posting id from the launching intent, or -1 if it is absent. Every detail and comment request
   * uses it.
   */
  private int id;
  /**
   * Member id of the posting's author. It stays 0 until the detail response arrives, and while it
   * is 0 the follow checkbox sends nothing.
   */
  private int follId;
  private int PAGE_SIZE = 10;
  /**
   * flag is true when the next getData call is a refresh and false for a load-more. isLastPage
   * copies the last response's page navigation.
   */
  private boolean flag, isLastPage;
  /**
   * Page number of the next request: refresh sets it to 1 and each non-empty response raises it by
   * one.
   */
  private int pageIndex;
  /**
   * Advanced by each refresh. A comment response from an earlier refresh generation is dropped.
   */
  private int mRequestSeq;
  private static final int EMPTY_MESSAGE = 1234;
  private TextCommentAdapter mAdapter;
  /**
   * -1 means the next send posts a top-level comment. Any other value is the id of the comment
   * being answered.
   */
  private int mCommentId = -1;
  private InputMethodManager imm;
  private TravelersBean mTravelersBean;

  /**
   * onCreate reads the id back under the same "id" key.
   */
  public static void start(Context mContext, int id) {
    Intent intent = new Intent(mContext, AirportFriendDetailActivity.class);
    intent.putExtra("id", id);
    mContext.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_airport_friend_detail);
    // Binding must come first because getNewData and initData use the bound views.
    ButterKnife.bind(this);
    imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    id = getIntent().getIntExtra("id", -1);
    // The detail and the first comment page are requested separately, so either may arrive first.
    getNewData();
    initData();
  }

  private void getNewData() {
    RequestPackage.HomePackage.gettravelerdetail(mContext, id, new JsonCallBackWrapper(AirportFriendDetailActivity.this, false) {
      @Override
      public void onSuccess(String s) {
        // An empty response leaves mTravelersBean null, so the user row and chat actions do
        // nothing.
        if (StringUtils.isEmpty(s))
          return;
        mTravelersBean = GsonUtils.fromJson(s, TravelersBean.class);
        setViewData(mTravelersBean);
      }
    });
  }


  private void setViewData(TravelersBean travelersBean) {
    tvTitle.setText(travelersBean.getTitle());
    // Example: airports A and B give "A-->B".
    tvObjective.setText(travelersBean.getFromAirportName() + "-->" + travelersBean.getToAirportName());
    tvTime.setText(getString(R.string.go_time) + "：" + travelersBean.getTakeOffTime());
    tvFlightNumber.setText(getString(R.string.flight_number) + "：" + travelersBean.getFlight());
    tvNameSex.setText(travelersBean.getMember_name() + "   " + travelersBean.getMemberAge() + "   " + travelersBean.getConstellation());
    tvAddress.setText(travelersBean.getProvince() + travelersBean.getCity());
    tvDesc.setText(travelersBean.getIntro());
    // Any nonzero isFriend value shows the box checked.
    if(travelersBean.getIsFriend() == 0){
      cbFollow.setChecked(false);
    }else{
      cbFollow.setChecked(true);
    }
    // Setting follId here turns on the follow toggle handled in onViewClicked.
    follId = travelersBean.getMemberId();
    GlideUtil.loadImage(ivHeadImage,travelersBean.getMemberImg());

  }

  private void initData() {
    llUser.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        //查看对方个人详情
        if (mTravelersBean != null)
          UserInfoActivity.start(mContext,mTravelersBean.getMemberId());
      }
    });
    initAdapter();
  }

  private void initAdapter() {
    rvComment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

    mAdapter = new TextCommentAdapter(R.layout.item_incidentally_comment);
    // The adapter passes the comment's id and author name. Each dialog button dismisses the dialog
    // before it acts.
    mAdapter.setOnReplyClickListener(new TextCommentAdapter.ReplyClickListener() {
      @Override
      public void onReplyClickListener(final int id, final String name) {

        ButtomDialogView.show(mContext, new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            switch (view.getId()) {
              case R.id.bt_blacklist:
                if (ButtomDialogView.getDialog() != null) {
                  ButtomDialogView.getDialog().dismiss();
                }
                // A memberId of -1 counts as signed out, so loginHiht runs instead of the action.
                if (ACache.memberId == -1) {
                  loginHiht();
                } else {
                  // Opens ReportActivity for this comment id with type 3.
                  mContext.startActivity(new Intent(mContext, ReportActivity.class).putExtra("id", id).putExtra("type", 3));
                }
                break;
              case R.id.bt_report:
                if (ButtomDialogView.getDialog() != null) {
                  ButtomDialogView.getDialog().dismiss();
                }
                if (ACache.memberId == -1) {
                  loginHiht();
                } else {
                  // This id is kept until addComments succeeds, which sends it as the parent and
                  // then resets it to -1.
                  mCommentId = id;
                  //显示键盘
                  etContent.setHint(getString(R.string.reply) + ": " + name);
                  // Focuses the input and shows the keyboard, whether or not it is already shown.
                  etContent.requestFocus();
                  imm.showSoftInput(etContent, InputMethodManager.SHOW_IMPLICIT);
                }
                break;
            }
          }
        }, getString(R.string.reply), getString(R.string.report));
      }
    });
    rvComment.setAdapter(mAdapter);
    mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        // Marks the next request as an append. The previous setData already advanced pageIndex, so
        // the following page is fetched.
        flag = false;
        getData();
      }
    }, rvComment);
    // Loads page one only now, because setData writes into the adapter.
    refresh();
  }

  /***
   * 填充数据
   *
   * @param refresh
   * @param list
   */
  private void setData(boolean refresh, List<IncidentallyCommentBean> list) {
    // Trace: refresh sends page 1, its response sets pageIndex to 2, and the next load-more asks
    // for page 2.
    pageIndex++;
    int size = list == null ? 0 : list.size();
    if (refresh) {
      // A refresh replaces the whole list, even with an empty or null one. An append skips empty
      // pages.
      mAdapter.setNewData(list);
    } else {
      if (size > 0) {
        mAdapter.addData(list);
      }
    }
    // The refresh value is passed to loadMoreEnd, so reaching the end on the first page is
    // signalled differently from reaching it after scrolling.
    if (isLastPage) {
      mAdapter.loadMoreEnd(refresh);
    } else {
      mAdapter.loadMoreComplete();

    }
  }

  private void getData() {
    // flag is captured when the request is sent. A response sent before a later refresh is dropped.
    final boolean refresh = flag;
    final int seq = mRequestSeq;
    RequestPackage.HomePackage.gettravelercomments(mContext, id, pageIndex, new JsonCallBackWrapper(AirportFriendDetailActivity.this, false) {
      @Override
      public void onSuccess(String s) {
        // Example: a page-3 load-more is sent with seq 1, then a comment is posted and refresh
        // raises mRequestSeq to 2. The late page-3 response is dropped here instead of being
        // appended to the new list.
        if (seq != mRequestSeq)
          return;
        // An empty body returns before setData, so pageIndex is not advanced and the same page is
        // requested again.
        if (StringUtils.isEmpty(s))
          return;
        PageNavigation pageNavigation = GsonUtils.fromJson(s, new TypeToken<PageNavigation<IncidentallyCommentBean>>() {
        }.getType());
        List<IncidentallyCommentBean> priceBeen = pageNavigation.getList();
        // setData reads this to choose between ending and completing the load-more footer, so it
        // must be set first.
        isLastPage = pageNavigation.isIsLastPage();
        setData(refresh, priceBeen);
      }

      @Override
      public void onError(String message) {
        // The base handling runs before the sequence check, so it also runs for stale responses.
        super.onError(message);
        if (seq != mRequestSeq)
          return;
        // Only a load-more failure is reported to the adapter. A failed refresh leaves the current
        // list in place.
        if (!refresh) mAdapter.loadMoreFail();
      }
    });

  }

  private void refresh() {
    // Both are set before the request, which reads pageIndex and captures flag.
    flag = true;
    pageIndex = 1;
    // Raising the sequence makes every response still in flight be ignored, whether it belongs to
    // a refresh or a load-more.
    mRequestSeq++;
    getData();
  }

  private void addComments(String content) {
    // mCommentId chooses between a new comment (-1) and a reply. ACache.memberId is sent as the
    // author.
    RequestPackage.HomePackage.mergetravelercomment(mContext, id, mCommentId, ACache.memberId, content, new JsonCallBackWrapper((MosActivity) mContext) {
      @Override
      public void onSuccess(String s) {

        etContent.setText("");
        if (mCommentId == -1) {
          showToast(getString(R.string.comment_success));
        } else {
          showToast(getString(R.string.reply_success));
        }
        // It is reset after the toast is chosen, so the next send is a top-level comment unless a
        // reply is picked again.
        mCommentId = -1;
        imm.hideSoftInputFromWindow(etContent.getWindowToken(), 0);
        // Reloads from page one so the new comment shows in the list.
        refresh();
      }
    });
  }

  @Override
  public void onClick(View v) {

  }

  @Override
  protected boolean isOpenSubHandler() {
    return false;
  }

  @OnClick({R.id.iv_chat, R.id.et_content, R.id.tv_send,R.id.cb_follow})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_chat:
       if (ACache.memberId == -1) {
          loginHiht();
        } else if (mTravelersBean != null) {
          // The chat screen gets the member id as a string, plus the name and image.
          startActivity(new Intent(mContext, ChatActivity.class).putExtra("userId",mTravelersBean.getMemberId()+"")
                  .putExtra("EXTRA_USER_NAME",mTravelersBean.getMember_name())
                  .putExtra("EXTRA_USER_IMAGE",mTravelersBean.getMemberImg()));
        }
        break;
      case R.id.et_content:
        //评论文章
        mCommentId = -1;
        etContent.setHint(getString(R.string.say_something));
        break;
      case R.id.tv_send:
        if (ACache.memberId == -1) {
          loginHiht();
        } else {
          String content = etContent.getText().toString();
          // Only a fully empty string is rejected. Text made only of whitespace is sent.
          if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.comment_cannot_be_empty));
          } else {
            addComments(content);
          }
        }
        break;
      case R.id.cb_follow:
        // Before the detail arrives follId is 0, so a tap only toggles the box itself.
        if(follId != 0){
          unCollection(follId,(CheckBox)view);
        }
        break;

    }
  }
  /**
   * When the user is signed out, the box is forced unchecked to undo the click's toggle and a
   * login is prompted. Otherwise the follow change for productId is sent for the signed-in member.
   */
  protected void unCollection(int productId, final CheckBox view) {
    if (ACache.memberId == -1) {
      loginHiht();
      view.setChecked(false);

    } else {
      RequestPackage.Self.addCancelFollow(mContext, ACache.memberId, productId, new JsonCallBackWrapper((MosActivity) mContext) {
        @Override
        public void onSuccess(String response) {
          view.setChecked(view.isChecked());
        }
      });
    }
  }

  @OnClick(R.id.business_back)
  public void onAirportBack() {
    finish();
  }

  /**
   * An empty id list makes the binding attach this method to the root view, where it does nothing.
   */
  @OnClick()
  public void onViewClicked() {
  }
}
