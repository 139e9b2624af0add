/*
 * Bottom sheet that turns taps on six platform rows into calls on a caller-supplied
 * OnClickListener, while the cancel text closes the sheet. initView looks up each row and routes
 * all seven clicks to this fragment's own onClick, which picks the callback by view id. The
 * listener is held in one field and can be set before or after showing. When it is null, platform
 * taps do nothing, and no platform tap dismisses the sheet, so closing it after a share is left to
 * the caller.
 */
package com.zenrevio.airport.widget.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrevio.airport.R;

public class ShareDialog extends BaseDialogFragment implements View.OnClickListener {
    public static final String TAG = "ShareDialog";

    private TextView cancelView;
    private LinearLayout circleShare;
    private LinearLayout wxShare;
    private LinearLayout qqShare;
    private LinearLayout qzoneShare;
    private LinearLayout faceBookShare;
    private LinearLayout twitterShare;

    private OnClickListener listener;

    /**
     * Takes no arguments, so loadData has nothing to read and the listener has to be attached with
     * setOnClickListener after creation.
     */
    public static ShareDialog newInstance() {
        ShareDialog dialog = new ShareDialog();
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.share_dialog;
    }

    @Override
    protected void loadData(Bundle args) {

    }

    @Override
    protected void initView(View root) {
        setGravity(Gravity.BOTTOM);
        cancelView = (TextView) root.findViewById(R.id.cancel);
        circleShare = (LinearLayout) root.findViewById(R.id.circle);
        wxShare = (LinearLayout) root.findViewById(R.id.wx);
        qqShare = (LinearLayout) root.findViewById(R.id.qq);
        qzoneShare = (LinearLayout) root.findViewById(R.id.qzone);
        faceBookShare = (LinearLayout) root.findViewById(R.id.facebook);
        twitterShare = (LinearLayout) root.findViewById(R.id.twitter);
        // Registering this fragment on every row makes onClick the single place where taps are
        // dispatched; a row id missing from the layout leaves its field null and the call on it
        // throws here.
        cancelView.setOnClickListener(this);
        circleShare.setOnClickListener(this);
        wxShare.setOnClickListener(this);
        qqShare.setOnClickListener(this);
        qzoneShare.setOnClickListener(this);
        faceBookShare.setOnClickListener(this);
        twitterShare.setOnClickListener(this);
    }

    /**
     * Passes the class constant TAG to the inherited two-argument show, so every sheet shown this
     * way uses the same tag.
     */
    public void show(Activity activity) {
        show(activity, TAG);
    }

    @Override
    public void onClick(View v) {
        // Ids not matched by any case fall through the switch with no effect.
        switch (v.getId()) {

            case R.id.cancel:
                dismiss();
                break;
            case R.id.circle:
                if (listener != null) {
                    listener.onCircle();
                }
                break;
            case R.id.facebook:
                if (listener != null) {
                    listener.onFaceBook();
                }
                break;
            case R.id.qq:
                if (listener != null) {
                    listener.onQq();
                }
                break;
            case R.id.qzone:
                if (listener != null) {
                    listener.onQzone();
                }
                break;
            case R.id.twitter:
                if (listener != null) {
                    listener.onTwitter();
                }
                break;
            case R.id.wx:
                if (listener != null) {
                    listener.onWx();
                }
                break;

        }
    }

    /**
     * Replaces any earlier listener; passing null turns the platform taps into no-ops while cancel
     * still dismisses.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onCircle();

        void onWx();

        void onQq();

        void onQzone();

        void onFaceBook();

        void onTwitter();
    }
}
