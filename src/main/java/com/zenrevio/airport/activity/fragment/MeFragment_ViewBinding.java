/*
 * Connects a MeFragment to the views of its inflated layout and later disconnects it. The
 * constructor looks up each id in the source view, casts it to the field's type and stores it in
 * the target field. For clickable ids it also attaches a DebouncingOnClickListener that forwards
 * to target.onViewClicked. Every clickable view is kept in a private field so unbind can remove
 * its listener. unbind clears the target's fields, detaches those listeners and drops the target,
 * after which a second unbind throws.
 */
package com.zenrevio.airport.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;
import com.zenrevio.airport.widget.CircleImageView;

public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null and uses that to detect a repeated
   * call.
   */
  protected T target;

  /**
   * Each of these private fields holds one view that got a click listener, so unbind can call
   * setOnClickListener(null) on it without looking it up again; they are assigned in the
   * constructor and cleared in unbind.
   */
  private View view2131296629;

  private View view2131296630;

  private View view2131297152;

  private View view2131297151;

  private View view2131297150;

  private View view2131296749;

  private View view2131296751;

  private View view2131296750;

  private View view2131296746;

  private View view2131296745;

  private View view2131296744;

  private View view2131296748;

  private View view2131296753;

  private View view2131296747;

  private View view2131296631;

  private View view2131297295;

  private View view2131296752;

  /**
   * Must run on the UI thread after the layout is inflated; a missing id or a wrong view type
   * makes the ButterKnife Utils calls throw IllegalStateException, naming the field or method from
   * the description string, so layout ids and fields must stay in step.
   */
  @UiThread
  public MeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once with findRequiredView and
    // then cast with castView, so the field and the listener share the same View object.
    view = Utils.findRequiredView(source, R.id.imageview_me_fragment_portrait, "field 'mImageviewPortrait' and method 'onViewClicked'");
    target.mImageviewPortrait = Utils.castView(view, R.id.imageview_me_fragment_portrait, "field 'mImageviewPortrait'", CircleImageView.class);
    view2131296629 = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread has
    // run, which keeps a quick double tap from starting two activities; doClick just forwards the
    // clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The portrait container is bound as a field only; it gets no listener and so has no private
    // field here.
    target.mRelativelayoutPortraitContainer = Utils.findRequiredViewAsType(source, R.id.relativelayout_me_fragment_portrait_container, "field 'mRelativelayoutPortraitContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imageview_me_fragment_set_info, "field 'mImageviewSetInfo' and method 'onViewClicked'");
    target.mImageviewSetInfo = Utils.castView(view, R.id.imageview_me_fragment_set_info, "field 'mImageviewSetInfo'", ImageView.class);
    view2131296630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_me_fragment_username, "field 'mTextviewUsername' and method 'onViewClicked'");
    target.mTextviewUsername = Utils.castView(view, R.id.textview_me_fragment_username, "field 'mTextviewUsername'", TextView.class);
    view2131297152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_me_fragment_userdesc, "field 'mTextviewUserdesc' and method 'onViewClicked'");
    target.mTextviewUserdesc = Utils.castView(view, R.id.textview_me_fragment_userdesc, "field 'mTextviewUserdesc'", TextView.class);
    view2131297151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_me_fragment_userauth, "field 'mTextviewUserauth' and method 'onViewClicked'");
    target.mTextviewUserauth = Utils.castView(view, R.id.textview_me_fragment_userauth, "field 'mTextviewUserauth'", TextView.class);
    view2131297150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three counter views are display-only, bound in one step with findRequiredViewAsType and
    // given no listener.
    target.mTextviewCollectNum = Utils.findRequiredViewAsType(source, R.id.textview_me_fragment_collect_num, "field 'mTextviewCollectNum'", TextView.class);
    target.mTextviewWatchNum = Utils.findRequiredViewAsType(source, R.id.textview_me_fragment_watch_num, "field 'mTextviewWatchNum'", TextView.class);
    target.mTextviewFansNum = Utils.findRequiredViewAsType(source, R.id.textview_me_fragment_fans_num, "field 'mTextviewFansNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearlayout_me_fragment_fly_bean, "field 'mLinearlayoutFlyBean' and method 'onViewClicked'");
    target.mLinearlayoutFlyBean = Utils.castView(view, R.id.linearlayout_me_fragment_fly_bean, "field 'mLinearlayoutFlyBean'", LinearLayout.class);
    view2131296749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout_me_fragment_order, "field 'mLinearlayoutOrder' and method 'onViewClicked'");
    target.mLinearlayoutOrder = Utils.castView(view, R.id.linearlayout_me_fragment_order, "field 'mLinearlayoutOrder'", LinearLayout.class);
    view2131296751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout_me_fragment_incidentally, "field 'mLinearlayoutIncidentally' and method 'onViewClicked'");
    target.mLinearlayoutIncidentally = Utils.castView(view, R.id.linearlayout_me_fragment_incidentally, "field 'mLinearlayoutIncidentally'", LinearLayout.class);
    view2131296750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout_me_fragment_community, "field 'mLinearlayoutCommunity' and method 'onViewClicked'");
    target.mLinearlayoutCommunity = Utils.castView(view, R.id.linearlayout_me_fragment_community, "field 'mLinearlayoutCommunity'", LinearLayout.class);
    view2131296746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout_me_fragment_card, "field 'mLinearlayoutCard' and method 'onViewClicked'");
    target.mLinearlayoutCard = Utils.castView(view, R.id.linearlayout_me_fragment_card, "field 'mLinearlayoutCard'", LinearLayout.class);
    view2131296745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout_me_fragment_address, "field 'mLinearlayoutAddress' and method 'onViewClicked'");
    target.mLinearlayoutAddress = Utils.castView(view, R.id.linearlayout_me_fragment_address, "field 'mLinearlayoutAddress'", LinearLayout.class);
    view2131296744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout_me_fragment_fav, "field 'mLinearlayoutFav' and method 'onViewClicked'");
    target.mLinearlayoutFav = Utils.castView(view, R.id.linearlayout_me_fragment_fav, "field 'mLinearlayoutFav'", LinearLayout.class);
    view2131296748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout_me_fragment_watch, "field 'mLinearlayoutWatch' and method 'onViewClicked'");
    target.mLinearlayoutWatch = Utils.castView(view, R.id.linearlayout_me_fragment_watch, "field 'mLinearlayoutWatch'", LinearLayout.class);
    view2131296753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout_me_fragment_fans, "field 'mLinearlayoutFans' and method 'onViewClicked'");
    target.mLinearlayoutFans = Utils.castView(view, R.id.linearlayout_me_fragment_fans, "field 'mLinearlayoutFans'", LinearLayout.class);
    view2131296747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_me_fragment_setting, "field 'mImageviewSetting' and method 'onViewClicked'");
    target.mImageviewSetting = Utils.castView(view, R.id.imageview_me_fragment_setting, "field 'mImageviewSetting'", ImageView.class);
    view2131296631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_identity is bound and clickable like the others; its click reaches the branch in
    // onViewClicked that opens the web activity.
    view = Utils.findRequiredView(source, R.id.tv_identity, "field 'tvIdentity' and method 'onViewClicked'");
    target.tvIdentity = Utils.castView(view, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    view2131297295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The wallet row has no matching field in MeFragment, so it is looked up only to attach the
    // listener, and its description names just the method.
    view = Utils.findRequiredView(source, R.id.linearlayout_me_fragment_wallet, "method 'onViewClicked'");
    view2131296752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; repeating it throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the fragment's references to the views; after this, MeFragment
    // code that reads these fields gets null.
    target.mImageviewPortrait = null;
    target.mRelativelayoutPortraitContainer = null;
    target.mImageviewSetInfo = null;
    target.mTextviewUsername = null;
    target.mTextviewUserdesc = null;
    target.mTextviewUserauth = null;
    target.mTextviewCollectNum = null;
    target.mTextviewWatchNum = null;
    target.mTextviewFansNum = null;
    target.mLinearlayoutFlyBean = null;
    target.mLinearlayoutOrder = null;
    target.mLinearlayoutIncidentally = null;
    target.mLinearlayoutCommunity = null;
    target.mLinearlayoutCard = null;
    target.mLinearlayoutAddress = null;
    target.mLinearlayoutFav = null;
    target.mLinearlayoutWatch = null;
    target.mLinearlayoutFans = null;
    target.mImageviewSetting = null;
    target.tvIdentity = null;

    // Each listener is removed before its reference is dropped, so the detached views no longer
    // hold listeners that point back at the fragment.
    view2131296629.setOnClickListener(null);
    view2131296629 = null;
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
    view2131297152.setOnClickListener(null);
    view2131297152 = null;
    view2131297151.setOnClickListener(null);
    view2131297151 = null;
    view2131297150.setOnClickListener(null);
    view2131297150 = null;
    view2131296749.setOnClickListener(null);
    view2131296749 = null;
    view2131296751.setOnClickListener(null);
    view2131296751 = null;
    view2131296750.setOnClickListener(null);
    view2131296750 = null;
    view2131296746.setOnClickListener(null);
    view2131296746 = null;
    view2131296745.setOnClickListener(null);
    view2131296745 = null;
    view2131296744.setOnClickListener(null);
    view2131296744 = null;
    view2131296748.setOnClickListener(null);
    view2131296748 = null;
    view2131296753.setOnClickListener(null);
    view2131296753 = null;
    view2131296747.setOnClickListener(null);
    view2131296747 = null;
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
    view2131297295.setOnClickListener(null);
    view2131297295 = null;
    view2131296752.setOnClickListener(null);
    view2131296752 = null;

    // Clearing target last is what makes a second unbind fail the null check above.
    this.target = null;
  }
}
