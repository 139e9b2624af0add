/*
 * One game entry: image, name, intro and url, all strings read through getters.
 */
package com.zenrevio.airport.netBean.HomeNetBean.airport.more;

public class GameMoreBean {
    private String img;
    private String name;
    private String intro;
    private String url;

    public String getImg() { return img; }
    public String getName() { return name; }
    public String getIntro() { return intro; }
    public String getUrl() { return url; }
}
