/*
 * Base for changing one contact value of the user: subclass constructors fill the three labels
 * that the getters return, confirm sends the new value, and the success reply calls the OnSuccess
 * that was set earlier.
 */
package com.zenrevio.airport.activity.me.presenter;

import android.content.Context;

import com.zenrevio.airport.activity.me.view.IModifyView;

public abstract class BaseModifyPlugin {
    protected Context mContext;
    protected IModifyView mView;

    protected String mTextTopLeft;
    protected String mTextTopRight;
    protected String mTextTips;

    protected OnSuccess onSuccess;

    public BaseModifyPlugin(Context context, IModifyView view) {
        mContext = context;
        mView = view;
    }

    public String getTextTopLeft() {
        return mTextTopLeft;
    }

    public String getTextTopRight() {
        return mTextTopRight;
    }

    public String getTextTips() {
        return mTextTips;
    }

    /**
     * The argument is the new value; the email subclass sends it as an email despite the parameter
     * name.
     */
    public abstract void confirm(String mobile);

    public void setOnSuccess(OnSuccess onSuccess) {
        this.onSuccess = onSuccess;
    }

    public interface OnSuccess{
        void onSuccess();
    }
}
