/*
 * Binds the widgets of a business-add screen to fields of a BusinessAddActivity and routes clicks
 * to it. The constructor looks up each view by id under a source view, stores it in the activity's
 * field, and attaches a debounced click listener to six of them that forwards to the activity's
 * onViewClicked. unbind reverses this by nulling the same sixteen activity fields, detaching those
 * six listeners and clearing target. It must be called at most once after construction, because a
 * second call throws.
 */
package com.zenrevio.airport.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;
import com.zenrevio.airport.widget.FlowLayout;

public class BusinessAddActivity_ViewBinding<T extends BusinessAddActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared at the end of unbind, so null here means the bindings are
     * already released.
     */
    protected T target;
    /**
     * The six view fields keep the clickable views so unbind can remove their listeners after the
     * activity's own fields are nulled.
     */
    private View view2131296360;
    private View view2131296359;
    private View view2131297307;
    private View view2131296728;
    private View view2131296727;
    private View view2131296726;

    @UiThread
    public BusinessAddActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Clickable views are fetched first and cast second, because the same View is needed for
        // the field, the listener and the stored reference. The string describes the field and
        // method in the error ButterKnife raises when the id is absent.
        view = Utils.findRequiredView(source, R.id.business_back, "field 'businessBack' and method 'onViewClicked'");
        target.businessBack = Utils.castView(view, R.id.business_back, "field 'businessBack'", ImageView.class);
        view2131296360 = view;
        // The debouncing listener drops a repeated click that arrives before the previous one has
        // been handled, so a quick double tap gives one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six listeners call the same method with the clicked view, so the activity
                // tells them apart by the view's id.
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are found and cast in one step, and only stored on the
        // activity.
        target.businessBshDetail = Utils.findRequiredViewAsType(source, R.id.business_bsh_detail, "field 'businessBshDetail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.business_add, "field 'businessAdd' and method 'onViewClicked'");
        target.businessAdd = Utils.castView(view, R.id.business_add, "field 'businessAdd'", TextView.class);
        view2131296359 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
        target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
        view2131297307 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
        target.etYsprice = Utils.findRequiredViewAsType(source, R.id.et_ysprice, "field 'etYsprice'", EditText.class);
        target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linearlayout_business_shgj, "field 'linearlayoutBusinessShgj' and method 'onViewClicked'");
        target.linearlayoutBusinessShgj = Utils.castView(view, R.id.linearlayout_business_shgj, "field 'linearlayoutBusinessShgj'", LinearLayout.class);
        view2131296728 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tvType1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linearlayout_business_cplx, "field 'linearlayoutBusinessCplx' and method 'onViewClicked'");
        target.linearlayoutBusinessCplx = Utils.castView(view, R.id.linearlayout_business_cplx, "field 'linearlayoutBusinessCplx'", LinearLayout.class);
        view2131296727 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tvType2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linearlayout_business_cpfl, "field 'linearlayoutBusinessCpfl' and method 'onViewClicked'");
        target.linearlayoutBusinessCpfl = Utils.castView(view, R.id.linearlayout_business_cpfl, "field 'linearlayoutBusinessCpfl'", LinearLayout.class);
        view2131296726 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
        // A view with this id that is not a FlowLayout fails the cast here, so the layout and the
        // field type must agree.
        target.flowImages = Utils.findRequiredViewAsType(source, R.id.flowlayout_add_found_frontimage_container, "field 'flowImages'", FlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy keeps the rest of the method on one reference while this.target is cleared
        // only at the end.
        T target = this.target;
        // Calling unbind twice reaches this check and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this point every bound field on the activity reads null, so activity code running
        // later must not expect these views.
        target.businessBack = null;
        target.businessBshDetail = null;
        target.businessAdd = null;
        target.etTitle = null;
        target.etDesc = null;
        target.tvLocation = null;
        target.etPrice = null;
        target.etYsprice = null;
        target.tvCountry = null;
        target.linearlayoutBusinessShgj = null;
        target.tvType1 = null;
        target.linearlayoutBusinessCplx = null;
        target.tvType2 = null;
        target.linearlayoutBusinessCpfl = null;
        target.etCount = null;
        target.flowImages = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer keep the activity reachable.
        view2131296360.setOnClickListener(null);
        view2131296360 = null;
        view2131296359.setOnClickListener(null);
        view2131296359 = null;
        view2131297307.setOnClickListener(null);
        view2131297307 = null;
        view2131296728.setOnClickListener(null);
        view2131296728 = null;
        view2131296727.setOnClickListener(null);
        view2131296727 = null;
        view2131296726.setOnClickListener(null);
        view2131296726 = null;

        // Cleared last, so the guard above trips on any later call.
        this.target = null;
    }
}
