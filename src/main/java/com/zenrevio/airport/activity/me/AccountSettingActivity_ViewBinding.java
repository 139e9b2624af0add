/*
 * Binds AccountSettingActivity's four row fields to views in the inflated layout and forwards
 * their clicks to the activity's onClick. The constructor looks up each view, casts it into the
 * target field, attaches a debouncing listener and keeps the view in a private field. Afterwards
 * unbind must run once to null the target's fields and detach those listeners; a second call
 * throws.
 */
package com.zenrevio.airport.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;

public class AccountSettingActivity_ViewBinding<T extends AccountSettingActivity> implements Unbinder {
    protected T target;
    /**
     * Kept only so unbind can detach the listener from the phone-number row. The next three fields
     * do the same for the email, password and third-party rows.
     */
    private View view2131296705;
    private View view2131296706;
    private View view2131296707;
    private View view2131296708;

    @UiThread
    public AccountSettingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and its error names the
        // field and method given in this description. Every id here must therefore exist in the
        // inflated view.
        view = Utils.findRequiredView(source, R.id.linearlayout_account_setting_change_phonenum, "field 'mLinearlayoutAccountSettingChangePhonenum' and method 'onClick'");
        target.mLinearlayoutAccountSettingChangePhonenum = Utils.castView(view, R.id.linearlayout_account_setting_change_phonenum, "field 'mLinearlayoutAccountSettingChangePhonenum'", LinearLayout.class);
        view2131296705 = view;
        // DebouncingOnClickListener drops further clicks until it re-enables itself on the next
        // main-loop pass, so a quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linearlayout_account_setting_email, "field 'mLinearlayoutAccountSettingEmail' and method 'onClick'");
        target.mLinearlayoutAccountSettingEmail = Utils.castView(view, R.id.linearlayout_account_setting_email, "field 'mLinearlayoutAccountSettingEmail'", LinearLayout.class);
        view2131296706 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linearlayout_account_setting_password, "field 'mLinearlayoutAccountSettingPassword' and method 'onClick'");
        target.mLinearlayoutAccountSettingPassword = Utils.castView(view, R.id.linearlayout_account_setting_password, "field 'mLinearlayoutAccountSettingPassword'", LinearLayout.class);
        view2131296707 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linearlayout_account_setting_thirdpart, "field 'mLinearlayoutAccountSettingThirdpart' and method 'onClick'");
        target.mLinearlayoutAccountSettingThirdpart = Utils.castView(view, R.id.linearlayout_account_setting_thirdpart, "field 'mLinearlayoutAccountSettingThirdpart'", LinearLayout.class);
        view2131296708 = view;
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
        // target is cleared at the end of this method, so a repeated unbind hits this check
        // instead of touching views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLinearlayoutAccountSettingChangePhonenum = null;
        target.mLinearlayoutAccountSettingEmail = null;
        target.mLinearlayoutAccountSettingPassword = null;
        target.mLinearlayoutAccountSettingThirdpart = null;

        // Each anonymous listener holds the final target. Removing the listeners keeps the
        // activity from staying reachable through its views.
        view2131296705.setOnClickListener(null);
        view2131296705 = null;
        view2131296706.setOnClickListener(null);
        view2131296706 = null;
        view2131296707.setOnClickListener(null);
        view2131296707 = null;
        view2131296708.setOnClickListener(null);
        view2131296708 = null;

        this.target = null;
    }


}
