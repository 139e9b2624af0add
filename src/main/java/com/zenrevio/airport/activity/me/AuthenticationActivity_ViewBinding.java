/*
 * Binds AuthenticationActivity's views. The constructor finds the two text fields, the two card
 * images and the title bar in the source view and stores them on the target. It also gives each
 * image a debouncing click listener that calls onViewClicked. unbind clears those fields and
 * detaches both listeners, and a second call throws IllegalStateException.
 */
package com.zenrevio.airport.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;
import com.zenrevio.airport.widget.TitleBar;

public class AuthenticationActivity_ViewBinding<T extends AuthenticationActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the front image view so unbind can remove its click listener.
   */
  private View view2131296618;

  /**
   * Keeps the back image view so unbind can remove its click listener.
   */
  private View view2131296617;

  @UiThread
  public AuthenticationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEdittextName = Utils.findRequiredViewAsType(source, R.id.edittext_authentication_name, "field 'mEdittextName'", EditText.class);
    target.mEdittextIdcard = Utils.findRequiredViewAsType(source, R.id.edittext_authentication_idcard, "field 'mEdittextIdcard'", EditText.class);
    // The view is found once and then cast, because the same view is both stored on the target and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.imageview_authentication_front, "field 'mImageviewFront' and method 'onViewClicked'");
    target.mImageviewFront = Utils.castView(view, R.id.imageview_authentication_front, "field 'mImageviewFront'", ImageView.class);
    view2131296618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_authentication_back, "field 'mImageviewBack' and method 'onViewClicked'");
    target.mImageviewBack = Utils.castView(view, R.id.imageview_authentication_back, "field 'mImageviewBack'", ImageView.class);
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar_authentication, "field 'mTitlebar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so the state cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mEdittextName = null;
    target.mEdittextIdcard = null;
    target.mImageviewFront = null;
    target.mImageviewBack = null;
    target.mTitlebar = null;

    // Detaching the listeners drops the references they hold to the target.
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
    view2131296617.setOnClickListener(null);
    view2131296617 = null;

    this.target = null;
  }
}
