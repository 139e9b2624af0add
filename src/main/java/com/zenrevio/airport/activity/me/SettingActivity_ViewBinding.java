/*
 * Assigns the ten views of a SettingActivity from its layout to the activity's fields by ID and
 * type, and sets them back to null on unbind. No click listeners are attached here;
 * SettingActivity sets its own in onCreate after binding. Each lookup throws if its ID is missing
 * or the view has another type, so the layout must contain all ten views.
 */
package com.zenrevio.airport.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;

public class SettingActivity_ViewBinding<T extends SettingActivity>
		implements Unbinder {
	protected T target;

	@UiThread
	public SettingActivity_ViewBinding(T target, View source) {
		this.target = target;

		// Binding happens in this constructor, so the fields are filled once ButterKnife.bind
		// returns, and SettingActivity's onCreate depends on that when it attaches listeners right
		// after the call.
		target.linearlayoutSettingAccount = Utils.findRequiredViewAsType(source, R.id.linearlayout_setting_account, "field 'linearlayoutSettingAccount'", LinearLayout.class);
		target.linearlayoutSettingLanguage = Utils.findRequiredViewAsType(source, R.id.linearlayout_setting_language, "field 'linearlayoutSettingLanguage'", LinearLayout.class);
		target.linearlayoutSettingQuestion = Utils.findRequiredViewAsType(source, R.id.linearlayout_setting_question, "field 'linearlayoutSettingQuestion'", LinearLayout.class);
		target.linearlayoutSettingSuggestion = Utils.findRequiredViewAsType(source, R.id.linearlayout_setting_suggestion, "field 'linearlayoutSettingSuggestion'", LinearLayout.class);
		target.linearlayoutSettingAboutMe = Utils.findRequiredViewAsType(source, R.id.linearlayout_setting_about_me, "field 'linearlayoutSettingAboutMe'", LinearLayout.class);
		target.linearlayoutSettingClearCache = Utils.findRequiredViewAsType(source, R.id.linearlayout_setting_clear_cache, "field 'linearlayoutSettingClearCache'", LinearLayout.class);
		target.linearlayoutSettingShare = Utils.findRequiredViewAsType(source, R.id.linearlayout_setting_share, "field 'linearlayoutSettingShare'", LinearLayout.class);
		target.linearlayoutBlacklist = Utils.findRequiredViewAsType(source, R.id.linearlayout_blacklist, "field 'linearlayoutBlacklist'", LinearLayout.class);
		target.textviewSettingLogout = Utils.findRequiredViewAsType(source, R.id.textview_setting_logout, "field 'textviewSettingLogout'", TextView.class);
		// tvCount is bound last, but onCreate writes the cache size into it only after bind
		// returns, so this order has no effect.
		target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// Throws on a second call, because the first call nulls target at its end.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.linearlayoutSettingAccount = null;
		target.linearlayoutSettingLanguage = null;
		target.linearlayoutSettingQuestion = null;
		target.linearlayoutSettingSuggestion = null;
		target.linearlayoutSettingAboutMe = null;
		target.linearlayoutSettingClearCache = null;
		target.linearlayoutSettingShare = null;
		target.linearlayoutBlacklist = null;
		target.textviewSettingLogout = null;
		target.tvCount = null;

		// Dropping the target means this binder no longer keeps the activity reachable, even if
		// the binder itself is still held.
		this.target = null;
	}
}
