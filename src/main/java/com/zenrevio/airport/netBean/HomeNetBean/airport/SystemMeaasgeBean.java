/*
 * System message with a type code, a title, content, an image and an int bizId; the meaning of
 * type values is not defined here.
 */
package com.zenrevio.airport.netBean.HomeNetBean.airport;

public class SystemMeaasgeBean {
    private int type;
    private String title;
    private String content;
    private String img;
    private int bizId;

    public int getType() { return type; }
    public String getTitle() { return title; }
    public String getContent() { return content; }
    public String getImg() { return img; }
    public int getBizId() { return bizId; }
}
