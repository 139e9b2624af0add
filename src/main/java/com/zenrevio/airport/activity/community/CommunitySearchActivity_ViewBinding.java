package com.zenrevio.airport.activity.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;

/**
 * Binds five views. The list gets an item-click listener, while the other two listened views get
 * click listeners.
 */
public class CommunitySearchActivity_ViewBinding<T extends CommunitySearchActivity> implements Unbinder {
  protected T target;

  private View businessBackView;

  private View businessSsTextView;

  /**
   * Kept so unbind can clear the item-click listener.
   */
  private View businessBshListviewView;

  @UiThread
  public CommunitySearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.business_back, "field 'businessBack' and method 'onViewClicked'");
    target.businessBack = Utils.castView(view, R.id.business_back, "field 'businessBack'", ImageView.class);
    businessBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.businessAdd = Utils.findRequiredViewAsType(source, R.id.business_add, "field 'businessAdd'", ImageView.class);
    target.businessBshDetail = Utils.findRequiredViewAsType(source, R.id.business_bsh_detail, "field 'businessBshDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.business_ss_text, "field 'businessSsText' and method 'onViewClicked'");
    target.businessSsText = Utils.castView(view, R.id.business_ss_text, "field 'businessSsText'", TextView.class);
    businessSsTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast to AdapterView is needed because setOnItemClickListener is not on View. Item clicks
    // go through a plain listener, so they are not debounced.
    view = Utils.findRequiredView(source, R.id.business_bsh_listview, "field 'businessBshListview' and method 'onBusinessBshItemClick'");
    target.businessBshListview = Utils.castView(view, R.id.business_bsh_listview, "field 'businessBshListview'", ListView.class);
    businessBshListviewView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Forwards all four arguments unchanged.
        target.onBusinessBshItemClick(p0, p1, p2, p3);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.businessBack = null;
    target.businessAdd = null;
    target.businessBshDetail = null;
    target.businessSsText = null;
    target.businessBshListview = null;

    // The click and item listeners are cleared before the references are dropped, so no view keeps
    // pointing at the target.
    businessBackView.setOnClickListener(null);
    businessBackView = null;
    businessSsTextView.setOnClickListener(null);
    businessSsTextView = null;
    ((AdapterView<?>) businessBshListviewView).setOnItemClickListener(null);
    businessBshListviewView = null;

    this.target = null;
  }
}
