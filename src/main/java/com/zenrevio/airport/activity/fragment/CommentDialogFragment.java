/*
 * Shows a full-width comment input anchored to the bottom of the screen and reports its text to
 * the host activity, down one of two paths. Send passes the text on and dismisses. Cancelling
 * passes whatever was typed to a separate callback.
 */
package com.zenrevio.airport.activity.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zenrevio.airport.R;
import com.zenrevio.airport.utils.DialogFragmentDataCallback;

/**
 * 评论输入框。宿主 Activity 实现 DialogFragmentDataCallback：getCommentText 为回复提示，
 * 发送交给 setCommentText，取消交给 setCommentCancelText。
 */
public class CommentDialogFragment extends DialogFragment {
    private EditText mEtContent;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The host activity must implement DialogFragmentDataCallback, or this cast throws when
        // the dialog is created.
        final DialogFragmentDataCallback callback = (DialogFragmentDataCallback) getActivity();
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_comment);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        mEtContent = (EditText) dialog.findViewById(R.id.et_content);
        if (!TextUtils.isEmpty(callback.getCommentText())) mEtContent.setHint(callback.getCommentText());
        dialog.findViewById(R.id.tv_send).setOnClickListener(v -> {
            callback.setCommentText(mEtContent.getText().toString());
            // dismiss() does not trigger onCancel, so a sent comment never also reaches
            // setCommentCancelText; the text is passed exactly as typed, even when it is empty.
            dismiss();
        });
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        ((DialogFragmentDataCallback) getActivity()).setCommentCancelText(mEtContent.getText().toString());
    }
}
