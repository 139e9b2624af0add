/*
 * Binds the form views of AirportFoundCoorperationActivity from the layout and routes taps on the
 * commit button to its onClick. unbind then clears all of it. The constructor sets every field and
 * keeps the commit view so unbind can detach its listener. Calling unbind a second time throws,
 * because target is already null.
 */
package com.zenrevio.airport.activity.home.airport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;
import com.zenrevio.airport.widget.FlowLayout;
import com.zenrevio.airport.widget.TitleBar;

public class AirportFoundCoorperationActivity_ViewBinding<T extends AirportFoundCoorperationActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the commit button so unbind can remove the click listener set on it.
   */
  private View view2131297109;

  @UiThread
  public AirportFoundCoorperationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar_found_coorperation, "field 'mTitlebar'", TitleBar.class);
    target.mEdittextPlace = Utils.findRequiredViewAsType(source, R.id.edittext_found_coorperation_place, "field 'mEdittextPlace'", EditText.class);
    target.mEdittextOwnerName = Utils.findRequiredViewAsType(source, R.id.edittext_found_coorperation_owner_name, "field 'mEdittextOwnerName'", EditText.class);
    target.mEdittextName = Utils.findRequiredViewAsType(source, R.id.edittext_found_coorperation_name, "field 'mEdittextName'", EditText.class);
    target.mEdittextDesc = Utils.findRequiredViewAsType(source, R.id.edittext_coorperation_desc, "field 'mEdittextDesc'", EditText.class);
    target.mTextviewDescCount = Utils.findRequiredViewAsType(source, R.id.textview_coorperation_desc_count, "field 'mTextviewDescCount'", TextView.class);
    target.mFlowlayoutImageContainer = Utils.findRequiredViewAsType(source, R.id.flowlayout_coorperation_image_container, "field 'mFlowlayoutImageContainer'", FlowLayout.class);
    // The commit view is both stored in a field and given a listener, so it is looked up once and
    // cast afterwards.
    view = Utils.findRequiredView(source, R.id.textview_coorperation_commit, "field 'mTextviewCommit' and method 'onClick'");
    target.mTextviewCommit = Utils.castView(view, R.id.textview_coorperation_commit, "field 'mTextviewCommit'", TextView.class);
    view2131297109 = view;
    // The debouncing listener ignores a tap that arrives while an earlier one is still being
    // handled, before forwarding to the activity.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mEdittextPlace = null;
    target.mEdittextOwnerName = null;
    target.mEdittextName = null;
    target.mEdittextDesc = null;
    target.mTextviewDescCount = null;
    target.mFlowlayoutImageContainer = null;
    target.mTextviewCommit = null;

    view2131297109.setOnClickListener(null);
    view2131297109 = null;

    // Clearing target last marks the binding as spent for the check at the top.
    this.target = null;
  }
}
