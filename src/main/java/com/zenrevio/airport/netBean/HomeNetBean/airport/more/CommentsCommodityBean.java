/*
 * Review summary for one product: a good-ratio string, total, good, middle and bad counts, and one
 * page of reviews with a last-page flag. The nested ListBean resembles CommentsBean.ListBean, but
 * its score is an int and its like flag is hasLiked; the two types are separate and cannot be
 * swapped.
 */
package com.zenrevio.airport.netBean.HomeNetBean.airport.more;

import java.util.List;

public class CommentsCommodityBean {
    /**
     * Stored as given and not derived from the counts below; e.g. 45 good out of 50 would be 90%,
     * but no such calculation is done here.
     */
    private String goodCommentRatio;
    private int totalCommentsCount;
    private int goodCommentsCount;
    private int middleCommentsCount;
    private int badCommentsCount;
    private CommentsBean comments;

    public String getGoodCommentRatio() { return goodCommentRatio; }
    public int getTotalCommentsCount() { return totalCommentsCount; }
    public int getGoodCommentsCount() { return goodCommentsCount; }
    public int getMiddleCommentsCount() { return middleCommentsCount; }
    public int getBadCommentsCount() { return badCommentsCount; }
    public CommentsBean getComments() { return comments; }

    public static class CommentsBean {
        private List<ListBean> list;
        /**
         * True means this is the final page, even though its list may still hold items.
         */
        private boolean isLastPage;

        public List<ListBean> getList() { return list; }
        public boolean isIsLastPage() { return isLastPage; }

        public static class ListBean {
            private int id;
            private String memberName;
            private String memberImg;
            private String content;
            private String addTime;
            private int score;
            private String imgs;
            private int likeCount;
            private int hasLiked;

            public int getId() { return id; }
            public String getMemberName() { return memberName; }
            public String getMemberImg() { return memberImg; }
            public String getContent() { return content; }
            public String getAddTime() { return addTime; }
            public int getScore() { return score; }
            public String getImgs() { return imgs; }
            public int getLikeCount() { return likeCount; }
            public void setLikeCount(int likeCount) { this.likeCount = likeCount; }
            public int getHasLiked() { return hasLiked; }
            /**
             * Together with setLikeCount, this lets a like toggle be shown without refetching;
             * each value needs its own call.
             */
            public void setHasLiked(int hasLiked) { this.hasLiked = hasLiked; }
        }
    }
}
