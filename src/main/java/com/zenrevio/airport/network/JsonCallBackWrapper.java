/*
 * Base JsonCallback that binds a request to either a MosActivity or a MosFragment. It shows that
 * screen's loading view on start, hides it on error or completion, pops up error messages, and
 * calls backToLogin when the message is exactly TOKEN失效. After onError or onComplete it clears its
 * screen reference, so later events on the same instance do no UI work. Subclasses override
 * onSuccess to handle the data.
 */
package com.zenrevio.airport.network;

import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.common.MosFragment;
import com.zenrevio.airport.network.okgo.request.base.Request;
import com.zenrevio.airport.utils.UIUtils;

public abstract class JsonCallBackWrapper<T> implements JsonCallback {

    private MosActivity mActivity;
    private MosFragment mosFragment;
    /**
     * needDialog controls both the loading view and the error popups; the login redirect happens
     * whatever its value.
     */
    private boolean needDialog = true;

    public JsonCallBackWrapper(MosActivity activity) {
        this.mActivity = activity;
    }

    public JsonCallBackWrapper(MosActivity activity, boolean needDialog) {
        this.mActivity = activity;
        this.needDialog = needDialog;
    }

    public JsonCallBackWrapper(MosFragment mosFragment) {
        this.mosFragment = mosFragment;

    }

    public JsonCallBackWrapper(MosFragment mosFragment, boolean needDialog) {
        this.mosFragment = mosFragment;
        this.needDialog = needDialog;
    }

    public JsonCallBackWrapper setNeedDialog(boolean needDialog) {
        this.needDialog = needDialog;
        return this;
    }

    /**
     * The base version only returns early for a finishing activity, so subclasses supply the real
     * handling.
     */
    @Override
    public void onSuccess(String result) {

        if (mActivity != null) {
            if (mActivity.isFinishing()) {
                return;
            }
        }
    }

    @Override
    public void onstart(Request<String, ? extends Request> request) {
        // Each constructor sets only one of mActivity and mosFragment, so at most one loading view
        // is shown. Any NullPointerException thrown while updating the screen is caught and
        // ignored.
        try {
            if (mActivity != null && needDialog) {
                mActivity.showLoading();
            } else if (mosFragment != null && needDialog) {
                mosFragment.showLoading();
            }
        } catch (NullPointerException e) { }
    }

    /**
     * Once both references are null, every method here skips its UI branches, because each one
     * tests for null first.
     */
    private void releaseSelf() {
        try {
            if (mActivity != null) {
                mActivity = null;
            }

            if (mosFragment != null) {
                mosFragment = null;
            }
        } catch (NullPointerException e) { }

    }

    @Override
    public void onError(String message) {
        try {
            if (mActivity != null) {
                if (needDialog) {
                    mActivity.dismissLoading();

                    // The exact message TOKEN失效 is never shown as a popup; it leads to backToLogin
                    // instead, even when needDialog is false.
                    if (message != null && !message.equals("TOKEN失效"))
                        UIUtils.showMessage(mActivity, message);
                }

                if (message != null && message.equals("TOKEN失效")) {
                    mActivity.backToLogin();
                }

            } else if (mosFragment != null) {
                if (needDialog) {
                    mosFragment.dismissLoading();

                    if (message != null && !message.equals("TOKEN失效"))
                        UIUtils.showMessage(mosFragment.getContext(), message);
                }

                if (message != null && message.equals("TOKEN失效")) {
                    mosFragment.backToLogin();
                }

            }
            // After this release, an onComplete that follows on the same instance finds no screen
            // and does nothing.
            releaseSelf();
        } catch (NullPointerException e) { }
    }

    @Override
    public void onComplete() {
        try {
            if (mActivity != null && needDialog) {
                mActivity.dismissLoading();
            } else if (mosFragment != null && needDialog) {
                mosFragment.dismissLoading();
            }
            // Completion also releases the screen, so a wrapper instance serves a single request.
            releaseSelf();
        } catch (NullPointerException e) { }
    }
}
