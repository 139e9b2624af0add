package com.zenrevio.airport.utils;

/**
 * Lets a dialog fragment read and write the comment text and set the cancel prompt through its
 * implementer.
 */
public interface DialogFragmentDataCallback {
    /**
     * 获取对话框评论内容
     * @return
     */
    public String getCommentText();

    /**
     * 设置对话框评论内容
     * @param content
     */
    public void setCommentText(String content);

    /**
     * 设置取消的提示语
     * @param content
     */
    public void setCommentCancelText(String content);
}
