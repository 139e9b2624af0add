package com.zenrevio.airport.activity.me.presenter;

import android.content.Context;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.me.view.IModifyView;

/**
 * Email variant that supplies the old-email, new-email and tips labels.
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

    }
}
