/*
 * Connects AirportTravelAroundTabFragment's refresh layout and store list to views looked up in
 * the fragment's root view by id. unbind clears both fields and throws if it has already run.
 */
package com.zenrevio.airport.activity.home.travel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;

public class AirportTravelAroundTabFragment_ViewBinding<T extends AirportTravelAroundTabFragment> implements Unbinder {
    protected T target;

    @UiThread
    public AirportTravelAroundTabFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type. The
        // message names the field involved.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.airprotTravelTabListview = Utils.findRequiredViewAsType(source, R.id.airprot_travel_tab_listview, "field 'airprotTravelTabListview'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.refreshLayout = null;
        target.airprotTravelTabListview = null;

        this.target = null;
    }
}
