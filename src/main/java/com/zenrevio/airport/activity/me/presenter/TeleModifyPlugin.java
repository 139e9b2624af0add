/*
 * Phone-number case of the modify screen: the constructor loads the telephone labels, and confirm
 * posts the new number for the user id in SystemPrefs, reporting success through the base
 * callback.
 */
package com.zenrevio.airport.activity.me.presenter;

import android.content.Context;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.me.view.IModifyView;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.system.SystemPrefs;

public class TeleModifyPlugin extends BaseModifyPlugin {

    public TeleModifyPlugin(Context context, IModifyView view) {
        super(context, view);
        mTextTopLeft = context.getString(R.string.auth_old_telephone);
        mTextTopRight = context.getString(R.string.bind_new_telephone);
        mTextTips = context.getString(R.string.modify_tips_telephone);
    }

    @Override
    public void confirm(String mobile) {
        // Needs a MosActivity as its context, because the context is cast for the callback
        // wrapper.
        RequestPackage.Self.uptMemberMobile(mContext,SystemPrefs.readUserId(mContext),mobile,new JsonCallBackWrapper((MosActivity) mContext){
            @Override
            public void onSuccess(String response) {
                // Requires setOnSuccess beforehand, because nothing checks the callback for null.
                TeleModifyPlugin.this.onSuccess.onSuccess();
            }
        });
    }
}
