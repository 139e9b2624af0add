/*
 * Binds AddressManageActivity's list, title bar and add button to its fields and forwards
 * add-button clicks to the no-argument onViewClicked. unbind nulls those fields, removes the
 * button's listener and clears target, so calling it twice throws.
 */
package com.zenrevio.airport.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;
import com.zenrevio.airport.widget.TitleBar;

public class AddressManageActivity_ViewBinding<T extends AddressManageActivity> implements Unbinder {
    protected T target;
    /**
     * Kept only so unbind can remove the add button's click listener.
     */
    private View view2131296334;

    @UiThread
    public AddressManageActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mListview = Utils.findRequiredViewAsType(source, R.id.listview_address_manage, "field 'mListview'", RecyclerView.class);
        target.titlebarAddressManage = Utils.findRequiredViewAsType(source, R.id.titlebar_address_manage, "field 'titlebarAddressManage'", TitleBar.class);
        view = Utils.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onViewClicked'");
        target.btAdd = Utils.castView(view, R.id.bt_add, "field 'btAdd'", Button.class);
        view2131296334 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on, because the target method takes no arguments.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mListview = null;
        target.titlebarAddressManage = null;
        target.btAdd = null;

        view2131296334.setOnClickListener(null);
        view2131296334 = null;

        this.target = null;
    }


}
