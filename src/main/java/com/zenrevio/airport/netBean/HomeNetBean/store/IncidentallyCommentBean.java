/*
 * Holds one comment on a post: the author's name and head image, the time, the text and a list of
 * child comments. ChildCommentsBean has no list of its own, so replies nest only one level deep.
 */
package com.zenrevio.airport.netBean.HomeNetBean.store;

import java.util.List;

public class IncidentallyCommentBean {
    private int id;
    private String headImg;
    private String memberName;
    private String addTime;
    private String content;
    /**
     * Null when no child comments were set, so check it before iterating.
     */
    private List<ChildCommentsBean> childComments;

    public int getId() { return id; }
    public String getHeadImg() { return headImg; }
    public String getMemberName() { return memberName; }
    public String getAddTime() { return addTime; }
    public String getContent() { return content; }
    public List<ChildCommentsBean> getChildComments() { return childComments; }

    public static class ChildCommentsBean {
        private int id;
        private String headImg;
        private String memberName;
        private String content;
        private String addTime;

        public int getId() { return id; }
        public String getHeadImg() { return headImg; }
        public String getMemberName() { return memberName; }
        public String getContent() { return content; }
        public String getAddTime() { return addTime; }
    }
}
