/*
 * A list of reviews with author, text, time, float score, image string, like count and like flag.
 * likeCount and like each have their own setter and neither updates the other, so showing a like
 * locally takes two calls, e.g. like 0 to 1 and likeCount 7 to 8.
 */
package com.zenrevio.airport.netBean.HomeNetBean.airport.more;

import java.util.List;

public class CommentsBean {
    private List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public static class ListBean {
        private int id;
        private String memberName;
        private String memberImg;
        private String content;
        private String addTime;
        private float score;
        private String imgs;
        private int likeCount;
        private int like;

        public int getId() { return id; }
        public String getMemberName() { return memberName; }
        public String getMemberImg() { return memberImg; }
        public String getContent() { return content; }
        public String getAddTime() { return addTime; }
        public float getScore() { return score; }
        public String getImgs() { return imgs; }
        public int getLikeCount() { return likeCount; }
        public void setLikeCount(int likeCount) { this.likeCount = likeCount; }
        public int getLike() { return like; }
        public void setLike(int like) { this.like = like; }
    }
}
