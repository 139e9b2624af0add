/*
 * Binds FeedBackActivity's views: the constructor looks up the two EditTexts, the add-image
 * ImageView and the TitleBar in the source view and assigns them to the target's fields, failing
 * if any is missing or has the wrong type. It also sends the image view's clicks to target.onClick
 * through a debouncing listener. unbind clears all of this and may run only once.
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

public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the clickable image view so unbind can remove its listener.
   */
  private View view2131296620;

  @UiThread
  public FeedBackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEdittextOpinion = Utils.findRequiredViewAsType(source, R.id.edittext_feedback_opinion, "field 'mEdittextOpinion'", EditText.class);
    target.mEdittextTeleOrEmail = Utils.findRequiredViewAsType(source, R.id.edittext_feedback_tele_or_email, "field 'mEdittextTeleOrEmail'", EditText.class);
    // Looked up once and used both for the field and as the click source.
    view = Utils.findRequiredView(source, R.id.imageview_feedback_add_image, "field 'mImageviewAddImage' and method 'onClick'");
    target.mImageviewAddImage = Utils.castView(view, R.id.imageview_feedback_add_image, "field 'mImageviewAddImage'", ImageView.class);
    view2131296620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mEdittextOpinion = null;
    target.mEdittextTeleOrEmail = null;
    target.mImageviewAddImage = null;
    target.toolbar = null;

    // Removing the listener drops the listener's reference back to the activity.
    view2131296620.setOnClickListener(null);
    view2131296620 = null;

    this.target = null;
  }
}
