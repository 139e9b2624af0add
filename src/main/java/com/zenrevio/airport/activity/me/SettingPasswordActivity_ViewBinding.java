/*
 * Connects SettingPasswordActivity to its layout. The constructor fills the activity's ten view
 * fields by id and sends clicks from the three eye icons and the confirm button to the activity's
 * single onClick, which tells them apart by view id. unbind reverses this, clearing the fields and
 * the four listeners.
 */
package com.zenrevio.airport.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;

public class SettingPasswordActivity_ViewBinding<T extends SettingPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Each of the four clickable views is kept in its own field here, so unbind can remove their
   * listeners even after the activity's fields are set to null.
   */
  private View view2131296635;

  private View view2131296633;

  private View view2131296634;

  private View view2131297157;

  @UiThread
  public SettingPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every lookup uses a required-view helper, which throws when the id is missing from source or
    // the view has another type, so the layout must contain all ten ids.
    target.mTextviewOldPassword = Utils.findRequiredViewAsType(source, R.id.textview_setting_old_password, "field 'mTextviewOldPassword'", TextView.class);
    target.mEdittextOldPassword = Utils.findRequiredViewAsType(source, R.id.edittext_setting_old_password, "field 'mEdittextOldPassword'", EditText.class);
    // For clickable views, findRequiredView followed by castView means the same View instance is
    // both stored in the activity and given the listener.
    view = Utils.findRequiredView(source, R.id.imageview_setting_old_password, "field 'mImageviewOldPassword' and method 'onClick'");
    target.mImageviewOldPassword = Utils.castView(view, R.id.imageview_setting_old_password, "field 'mImageviewOldPassword'", ImageView.class);
    view2131296635 = view;
    // Each listener forwards the clicked view itself, so onClick receives the icon and can cast it
    // to ImageView for passwordShowOrHide.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextviewNewPassword = Utils.findRequiredViewAsType(source, R.id.textview_setting_new_password, "field 'mTextviewNewPassword'", TextView.class);
    target.mEdittextNewPassword = Utils.findRequiredViewAsType(source, R.id.edittext_setting_new_password, "field 'mEdittextNewPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imageview_setting_new_password, "field 'mImageviewNewPassword' and method 'onClick'");
    target.mImageviewNewPassword = Utils.castView(view, R.id.imageview_setting_new_password, "field 'mImageviewNewPassword'", ImageView.class);
    view2131296633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextviewNewPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.textview_setting_new_password_confirm, "field 'mTextviewNewPasswordConfirm'", TextView.class);
    target.mEdittextNewPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.edittext_setting_new_password_confirm, "field 'mEdittextNewPasswordConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imageview_setting_new_password_confirm, "field 'mImageviewNewPasswordConfirm' and method 'onClick'");
    target.mImageviewNewPasswordConfirm = Utils.castView(view, R.id.imageview_setting_new_password_confirm, "field 'mImageviewNewPasswordConfirm'", ImageView.class);
    view2131296634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Clicks on the confirm button also reach onClick, which sends them on to
    // requestChangePassword.
    view = Utils.findRequiredView(source, R.id.textview_password_confirm_btn, "field 'mTextviewPasswordConfirmBtn' and method 'onClick'");
    target.mTextviewPasswordConfirmBtn = Utils.castView(view, R.id.textview_password_confirm_btn, "field 'mTextviewPasswordConfirmBtn'", TextView.class);
    view2131297157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run once; target is nulled at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextviewOldPassword = null;
    target.mEdittextOldPassword = null;
    target.mImageviewOldPassword = null;
    target.mTextviewNewPassword = null;
    target.mEdittextNewPassword = null;
    target.mImageviewNewPassword = null;
    target.mTextviewNewPasswordConfirm = null;
    target.mEdittextNewPasswordConfirm = null;
    target.mImageviewNewPasswordConfirm = null;
    target.mTextviewPasswordConfirmBtn = null;

    // Listeners are removed after the activity's fields are cleared; this works because the views
    // are still held in this class's own fields.
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
    view2131296633.setOnClickListener(null);
    view2131296633 = null;
    view2131296634.setOnClickListener(null);
    view2131296634 = null;
    view2131297157.setOnClickListener(null);
    view2131297157 = null;

    this.target = null;
  }
}
