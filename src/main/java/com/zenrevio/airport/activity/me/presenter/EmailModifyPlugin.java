/*
 * Email case of the modify screen: confirm posts the new address for the user id stored in
 * SystemPrefs and reports success through the callback the base class holds.
 */
package com.zenrevio.airport.activity.me.presenter;

import android.content.Context;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.me.view.IModifyView;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.system.SystemPrefs;

/**
 * Email variant that supplies the old-email, new-email and tips labels and sends the new email.
 */
public class EmailModifyPlugin extends BaseModifyPlugin {

    public EmailModifyPlugin(Context context, IModifyView view) {
        super(context, view);
        mTextTopLeft = context.getString(R.string.auth_old_email);
        mTextTopRight = context.getString(R.string.bind_new_email);
        mTextTips = context.getString(R.string.modify_tips_email);
    }

    @Override
    public void confirm(String mobile) {
        // The context is cast to MosActivity for the callback wrapper, so this plugin needs an
        // activity of that type as its context.
        RequestPackage.Self.uptMemberEmail(mContext, SystemPrefs.readUserId(mContext), mobile, new JsonCallBackWrapper((MosActivity) mContext) {
            @Override
            public void onSuccess(String response) {
                // Runs only on a successful reply; setOnSuccess must have been called first,
                // because nothing checks the callback for null.
                EmailModifyPlugin.this.onSuccess.onSuccess();
            }
        });
    }
}
