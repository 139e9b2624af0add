// Stand-in for UMeng share's SHARE_MEDIA: the platforms the tree names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE, QQ, QZONE, FACEBOOK, TWITTER, MORE, SMS, EMAIL, FLICKR, FOURSQUARE,
    TUMBLR, POCKET, PINTEREST, INSTAGRAM, GOOGLEPLUS, YNOTE, EVERNOTE
}
