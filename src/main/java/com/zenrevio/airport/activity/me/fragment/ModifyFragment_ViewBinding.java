/*
 * Butter Knife binding for ModifyFragment. The constructor finds the two EditTexts and the
 * send-code TextView by id, writes them into the fragment's package-visible fields, and routes
 * clicks on the TextView to target.onClick through a debouncing listener. unbind reverses this.
 */
package com.zenrevio.airport.activity.me.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;

public class ModifyFragment_ViewBinding<T extends ModifyFragment> implements Unbinder {
  protected T target;

  private View mTextviewSendAuthCodeView;

  @UiThread
  public ModifyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has the wrong type, so the layout must
    // contain all three ids.
    target.mEdittextFirst = Utils.findRequiredViewAsType(source, R.id.edittext_modify_first, "field 'mEdittextFirst'", EditText.class);
    target.mEdittextSecond = Utils.findRequiredViewAsType(source, R.id.edittext_modify_second, "field 'mEdittextSecond'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.textview_modify_send_auth_code, "field 'mTextviewSendAuthCode' and method 'onClick'");
    target.mTextviewSendAuthCode = Utils.castView(view, R.id.textview_modify_send_auth_code, "field 'mTextviewSendAuthCode'", TextView.class);
    // The view is kept here so that unbind can remove its click listener.
    mTextviewSendAuthCodeView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a fast double
    // tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdittextFirst = null;
    target.mEdittextSecond = null;
    target.mTextviewSendAuthCode = null;

    // Removes the listener so the view no longer holds a reference back to the fragment.
    mTextviewSendAuthCodeView.setOnClickListener(null);
    mTextviewSendAuthCodeView = null;

    this.target = null;
  }
}
