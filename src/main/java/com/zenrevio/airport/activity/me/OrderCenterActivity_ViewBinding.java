/*
 * Binds the three views of an OrderCenterActivity by ID onto its fields, and sets them back to
 * null on unbind; findRequiredViewAsType fails if a view is missing or has the wrong type.
 */
package com.zenrevio.airport.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;
import com.zenrevio.airport.widget.NoScrollViewPager;
import com.zenrevio.airport.widget.TitleBar;

public class OrderCenterActivity_ViewBinding<T extends OrderCenterActivity>
		implements Unbinder {
	protected T target;

	@UiThread
	public OrderCenterActivity_ViewBinding(T target, View source) {
		this.target = target;

		target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar_collection_activity, "field 'mTitlebar'", TitleBar.class);
		target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout_collection_activity, "field 'mTablayout'", TabLayout.class);
		target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_collection_activity, "field 'mViewpager'", NoScrollViewPager.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind finds target already null and throws, so each binding is released only
		// once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mTitlebar = null;
		target.mTablayout = null;
		target.mViewpager = null;

		// Clearing the target last is what lets the null check above catch repeat calls.
		this.target = null;
	}
}
