/*
 * Connects AirportTravelActivity's six view fields to views looked up in the source view by id,
 * and sends clicks on the back and refresh views to onAirportBack and onRefreshClicked. unbind
 * undoes all of this. It can run only once and throws an IllegalStateException if called again.
 */
package com.zenrevio.airport.activity.home.travel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;
import com.zenrevio.airport.widget.viewpager.view.indicator.FixedIndicatorView;
import com.zenrevio.airport.widget.viewpager.view.viewpager.Banner;

public class AirportTravelActivity_ViewBinding<T extends AirportTravelActivity> implements Unbinder {
    protected T target;

    /**
     * The two clickable views are kept here so unbind can remove their listeners after the
     * target's fields have been cleared.
     */
    private View businessBackClickView;

    private View refreshClickView;

    @UiThread
    public AirportTravelActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout. The message names both
        // the field and the method, so a bad layout is easy to trace.
        view = Utils.findRequiredView(source, R.id.business_back, "field 'businessBack' and method 'onAirportBack'");
        target.businessBack = Utils.castView(view, R.id.business_back, "field 'businessBack'", ImageView.class);
        businessBackClickView = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive immediately after one
        // it has just handled, so a double tap calls onAirportBack only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAirportBack();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.refresh, "field 'refresh' and method 'onRefreshClicked'");
        target.refresh = Utils.castView(view, R.id.refresh, "field 'refresh'", ImageView.class);
        refreshClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRefreshClicked();
            }
        });
        target.homePageBanner = Utils.findRequiredViewAsType(source, R.id.home_page_banner, "field 'homePageBanner'", Banner.class);
        target.tabmainIndicator = Utils.findRequiredViewAsType(source, R.id.tabmain_indicator, "field 'tabmainIndicator'", FixedIndicatorView.class);
        target.tabmainViewPager = Utils.findRequiredViewAsType(source, R.id.tabmain_viewPager, "field 'tabmainViewPager'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.businessBack = null;
        target.title = null;
        target.refresh = null;
        target.homePageBanner = null;
        target.tabmainIndicator = null;
        target.tabmainViewPager = null;

        // Removing the listeners drops the anonymous classes' references to the target, so the
        // views no longer point back at the activity.
        businessBackClickView.setOnClickListener(null);
        businessBackClickView = null;
        refreshClickView.setOnClickListener(null);
        refreshClickView = null;

        this.target = null;
    }
}
