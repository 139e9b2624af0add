/*
 * Holds an app version string and its download link, readable through two getters only.
 */
package com.zenrevio.airport.netBean.HomeNetBean.airport.more;

public class UpAppBean {
    private String appVersion;
    private String appDownload;

    public String getAppVersion() { return appVersion; }
    public String getAppDownload() { return appDownload; }
}
