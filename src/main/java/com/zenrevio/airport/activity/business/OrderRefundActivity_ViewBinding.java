/*
 * Attaches OrderRefundActivity's bound fields to the views of its layout and wires three of them,
 * the back arrow, the image flow layout and the confirm bar, to onViewClicked. The constructor
 * fetches each required id from source, casts it to the field's type and stores it on target.
 * unbind undoes all of it once: it nulls the fields, removes the three listeners and drops target.
 */
package com.zenrevio.airport.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;
import com.zenrevio.airport.widget.ExpandableLinearLayout;
import com.zenrevio.airport.widget.FlowLayout;

public class OrderRefundActivity_ViewBinding<T extends OrderRefundActivity> implements Unbinder {
    /**
     * Null after unbind; the guard in unbind relies on this.
     */
    protected T target;

    /**
     * The three clickable views are kept here so that unbind can remove their listeners after the
     * target fields are gone.
     */
    private View ivBackView;
    private View flowImagesView;
    private View llConfirmView;

    @UiThread
    public OrderRefundActivity_ViewBinding(T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.ellProduct = Utils.findRequiredViewAsType(source, R.id.ell_product, "field 'ellProduct'", ExpandableLinearLayout.class);
        target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_totalCount, "field 'tvTotalCount'", TextView.class);
        target.tvTotalGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_totalGoodsMoney, "field 'tvTotalGoodsMoney'", TextView.class);
        target.tvPostal = Utils.findRequiredViewAsType(source, R.id.tv_postal, "field 'tvPostal'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_totalMoney, "field 'tvTotalMoney'", TextView.class);
        // The flow layout is bound for clicks too, but onViewClicked does nothing for its id;
        // image taps are handled by the layout's own EVClickListener.
        view = Utils.findRequiredView(source, R.id.flowlayout_images, "field 'flowImages' and method 'onViewClicked'");
        target.flowImages = Utils.castView(view, R.id.flowlayout_images, "field 'flowImages'", FlowLayout.class);
        flowImagesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_confirm, "field 'llConfirm' and method 'onViewClicked'");
        target.llConfirm = Utils.castView(view, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
        llConfirmView = view;
        // Confirm taps are debounced, so two taps that land together send one refund request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_orderNum, "field 'tvOrderNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws here rather than failing on the nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBack = null;
        target.tvTitle = null;
        target.rlTitle = null;
        target.ellProduct = null;
        target.tvTotalCount = null;
        target.tvTotalGoodsMoney = null;
        target.tvPostal = null;
        target.etContent = null;
        target.tvTotalMoney = null;
        target.flowImages = null;
        target.llConfirm = null;
        target.tvOrderNum = null;

        // The listeners capture target, so removing them means the views no longer hold on to the
        // activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        flowImagesView.setOnClickListener(null);
        flowImagesView = null;
        llConfirmView.setOnClickListener(null);
        llConfirmView = null;

        // Cleared last, so the guard above rejects any later call.
        this.target = null;
    }
}
