/*
 * One notice with a title, an issue time string and content, read only through getters.
 */
package com.zenrevio.airport.netBean.HomeNetBean.airport.more;

public class AirportBigScreen {
    private String title;
    private String issueTime;
    private String content;

    public String getTitle() { return title; }
    public String getIssueTime() { return issueTime; }
    public String getContent() { return content; }
}
