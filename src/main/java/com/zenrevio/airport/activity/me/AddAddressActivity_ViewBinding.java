/*
 * Binds AddAddressActivity's form views to its fields and sends clicks on the region line, the
 * default checkbox and the save button to onViewClicked. Plain fields are found and cast in one
 * call. Each clickable view is also kept in a private field, so unbind can later null the
 * activity's fields, remove those three listeners and clear target; a second unbind then throws.
 */
package com.zenrevio.airport.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;
import com.zenrevio.airport.widget.TitleBar;

public class AddAddressActivity_ViewBinding<T extends AddAddressActivity> implements Unbinder {
    protected T target;
    /**
     * Holds the region TextView for unbind. The next two fields hold the checkbox and the save
     * button.
     */
    private View view2131297225;
    private View view2131296380;
    private View view2131296337;

    @UiThread
    public AddAddressActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, quoting this description, when the id is absent or the
        // view is not of the given class.
        target.titlebarAddressManage = Utils.findRequiredViewAsType(source, R.id.titlebar_address_manage, "field 'titlebarAddressManage'", TitleBar.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etPostal = Utils.findRequiredViewAsType(source, R.id.et_postal, "field 'etPostal'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view2131297225 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etAddressDetailed = Utils.findRequiredViewAsType(source, R.id.et_address_detailed, "field 'etAddressDetailed'", EditText.class);
        view = Utils.findRequiredView(source, R.id.cb_address_manage_default, "field 'cbAddressManageDefault' and method 'onViewClicked'");
        target.cbAddressManageDefault = Utils.castView(view, R.id.cb_address_manage_default, "field 'cbAddressManageDefault'", CheckBox.class);
        view2131296380 = view;
        // The debouncing wrapper swallows extra clicks until the next main-loop pass, so a double
        // tap on save submits only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
        target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
        view2131296337 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Reached only on a second unbind, because the last step of this method sets target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titlebarAddressManage = null;
        target.etName = null;
        target.etPhone = null;
        target.etPostal = null;
        target.tvAddress = null;
        target.etAddressDetailed = null;
        target.cbAddressManageDefault = null;
        target.btSave = null;

        // The views would otherwise keep their listeners, and each listener captures target.
        // Detaching them lets the activity be released.
        view2131297225.setOnClickListener(null);
        view2131297225 = null;
        view2131296380.setOnClickListener(null);
        view2131296380 = null;
        view2131296337.setOnClickListener(null);
        view2131296337 = null;

        this.target = null;
    }


}
