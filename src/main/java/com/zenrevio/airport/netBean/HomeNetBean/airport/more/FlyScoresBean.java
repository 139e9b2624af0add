/*
 * A total score with one page of score records, each holding a short description, a time and an
 * int score. totalScore is stored, not summed from the records, and one page is only part of the
 * history, so summing a page need not match it.
 */
package com.zenrevio.airport.netBean.HomeNetBean.airport.more;

import java.util.List;

public class FlyScoresBean {
    private int totalScore;
    private ScoreRecordsBean scoreRecords;

    public int getTotalScore() { return totalScore; }
    public ScoreRecordsBean getScoreRecords() { return scoreRecords; }

    public static class ScoreRecordsBean {
        private List<ListBean> list;
        private boolean isLastPage;

        public List<ListBean> getList() { return list; }
        public boolean isIsLastPage() { return isLastPage; }

        public static class ListBean {
            private String shortDesc;
            private String addTime;
            private int score;

            public String getShortDesc() { return shortDesc; }
            public String getAddTime() { return addTime; }
            public int getScore() { return score; }
        }
    }
}
