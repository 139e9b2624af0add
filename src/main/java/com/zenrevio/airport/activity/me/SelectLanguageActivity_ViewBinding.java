/*
 * Connects a SelectLanguageActivity to its layout: finds two check boxes and two row layouts by
 * ID, assigns them to the activity's fields, and routes clicks on both rows to the activity's
 * onClick. The row views are also kept in selectChinese and selectEnglish, so unbind can detach
 * their listeners before the references are dropped.
 */
package com.zenrevio.airport.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;

public class SelectLanguageActivity_ViewBinding<T extends SelectLanguageActivity>
		implements Unbinder {
	protected T target;

	/**
	 * Held only so unbind can remove the click listener from this row.
	 */
	private View selectChinese;
	private View selectEnglish;

	@UiThread
	public SelectLanguageActivity_ViewBinding(final T target, View source) {
		this.target = target;

		target.mCheckboxSelectZhCn = Utils.findRequiredViewAsType(source, R.id.checkbox_select_zh_cn, "field 'mCheckboxSelectZhCn'", CheckBox.class);
		// The description names both the field and the method, so the error raised for a missing
		// view points to both uses of this ID.
		View selectZhCn = Utils.findRequiredView(source, R.id.linearlayout_select_zh_cn, "field 'mLinearlayoutSelectZhCn' and method 'onClick'");
		target.mLinearlayoutSelectZhCn = Utils.castView(selectZhCn, R.id.linearlayout_select_zh_cn, "field 'mLinearlayoutSelectZhCn'", LinearLayout.class);
		selectChinese = selectZhCn;
		// DebouncingOnClickListener ignores further clicks until a re-enable message posted to the
		// main thread by the first click has run, so a rapid double tap reaches onClick once.
		selectZhCn.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.mCheckboxSelectEng = Utils.findRequiredViewAsType(source, R.id.checkbox_select_language, "field 'mCheckboxSelectEng'", CheckBox.class);
		View selectEn = Utils.findRequiredView(source, R.id.linearlayout_select_english, "field 'mLinearlayoutSelectEnglish' and method 'onClick'");
		target.mLinearlayoutSelectEnglish = Utils.castView(selectEn, R.id.linearlayout_select_english, "field 'mLinearlayoutSelectEnglish'", LinearLayout.class);
		selectEnglish = selectEn;
		// Both rows call the same onClick, which tells them apart by view ID.
		selectEn.setOnClickListener(new DebouncingOnClickListener() {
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

		target.mCheckboxSelectZhCn = null;
		target.mLinearlayoutSelectZhCn = null;
		target.mCheckboxSelectEng = null;
		target.mLinearlayoutSelectEnglish = null;

		// Listeners are removed before the fields are nulled, because the views could not be
		// reached afterwards to detach them.
		selectChinese.setOnClickListener(null);
		selectChinese = null;
		selectEnglish.setOnClickListener(null);
		selectEnglish = null;

		this.target = null;
	}
}
