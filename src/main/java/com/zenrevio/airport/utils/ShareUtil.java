/*
 * Builds a link share card and offers it through a platform-choice dialog, using the social share
 * SDK. share() first checks ACache.memberId, then fills in a default title, text and thumbnail. It
 * builds one UMWeb and one UMShareListener, and wires each dialog button to a new ShareAction for
 * a fixed platform that reuses both. Results come back through the listener. On success it shows a
 * toast and reports the share to the server under the current member id; on error it shows a toast
 * for most platforms and logs.
 */
package com.zenrevio.airport.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.widget.dialog.ShareDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.Log;

/**
 * 分享工具
 */
public class ShareUtil {
    /**
     * Passes null for title, text and image, so the card gets the default strings and the bundled
     * logo thumbnail.
     */
    public static void share(final Activity mContext){
        share(mContext,null, null, null);
    }
    /**
     * A member id of -1 stops here before any dialog appears; only a MosActivity host gets the
     * loginHiht prompt, and any other Activity just returns silently.
     */
    public static void share(final Activity mContext, String title, String text, String sImageUrl){
        if (ACache.memberId==-1){
            if (mContext instanceof MosActivity){
                 ((MosActivity) mContext).loginHiht();
            }
            return;
        }
        // TextUtils.isEmpty treats null and "" alike, so both get the default title, and the same
        // holds for the text below.
        if (TextUtils.isEmpty(title)) {
            title = "机场宝";
        }
        if (TextUtils.isEmpty(text)) {
            text = "来自机场宝的分享";
        }
        // A new dialog is created on every call, so no state carries over from an earlier share.
        ShareDialog mShareDialog = ShareDialog.newInstance();
        //分享多媒体UMWeb,title,description,thumb(bitmap、本地地址、网络地址), http://a.app.qq.com/o/simple.jsp?pkgname=com.zenrevio.airport
        final UMWeb web = new UMWeb("http://a.app.qq.com/o/simple.jsp?pkgname=com.zenrevio.airport");
        web.setTitle(title);
        web.setDescription(text);
        // An empty or null image URL falls back to the local drawable; otherwise the thumbnail is
        // loaded from the given address.
        if (TextUtils.isEmpty(sImageUrl)) {
            UMImage thumb = new UMImage(mContext, R.drawable.airport_logo);
            web.setThumb(thumb);
        } else {
            UMImage thumb = new UMImage(mContext, sImageUrl);
            web.setThumb(thumb);
        }
        // One listener serves all platforms, and each callback receives the platform the user
        // picked, so per-platform handling happens inside it.
        final UMShareListener umShareListener = new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                // The platform is matched by enum name. The favorite case still falls through to
                // the general success toast and server report below, so that platform shows two
                // messages.
                if (platform.name().equals("WEIXIN_FAVORITE")) {
                    UIUtils.showMessage(mContext,"收藏成功啦");
                } else {
                    if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                            && platform != SHARE_MEDIA.EMAIL
                            && platform != SHARE_MEDIA.FLICKR
                            && platform != SHARE_MEDIA.FOURSQUARE
                            && platform != SHARE_MEDIA.TUMBLR
                            && platform != SHARE_MEDIA.POCKET
                            && platform != SHARE_MEDIA.PINTEREST
                            && platform != SHARE_MEDIA.INSTAGRAM
                            && platform != SHARE_MEDIA.GOOGLEPLUS
                            && platform != SHARE_MEDIA.YNOTE
                            && platform != SHARE_MEDIA.EVERNOTE) {
                    }
                }
                // After the toast the share is reported to the server for the current member. The
                // callback gets mContext as its activity only when it is a MosActivity.
                UIUtils.showMessage(mContext,"分享成功");

                //分享接口
                RequestPackage.Self.share(mContext, ACache.memberId, new JsonCallBackWrapper(mContext instanceof MosActivity ? (MosActivity) mContext : null, true) {
                    // The server reply is not used; reporting the share is the only effect.
                    @Override
                    public void onSuccess(String s) {

                    }
                });
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                // The failure toast is shown only for platforms outside this list. Listed ones
                // such as SMS or EMAIL get only the log line below.
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST
                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    Toast.makeText(mContext, " 分享失败", Toast.LENGTH_SHORT).show();
                    // The SDK may pass a null throwable, so the message is read only when one
                    // exists.
                    if (t != null) {
                        Log.d("throw", "throw:" + t.getMessage());
                    }
                }
                // Logs for every platform, writing the text "null" when no throwable was given.
                android.util.Log.d("失败", "失败" + (t != null ? t.getMessage() : null));
            }

            // Cancelling shows nothing and reports nothing to the server.
            @Override
            public void onCancel(SHARE_MEDIA platform) {
            }

            @Override
            public void onStart(SHARE_MEDIA platform) {
            }
        };

        // The listener must be attached before show() so that button taps reach it. Each tap
        // builds a fresh ShareAction, so repeated taps start independent shares.
        mShareDialog.setOnClickListener(new ShareDialog.OnClickListener() {
            @Override
            public void onCircle() {
                new ShareAction(mContext).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener).share();
            }

            @Override
            public void onWx() {
                new ShareAction(mContext).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener).share();
            }

            @Override
            public void onQq() {
                new ShareAction(mContext).withMedia(web).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener).share();
            }

            @Override
            public void onQzone() {
                new ShareAction(mContext).withMedia(web).setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener).share();
            }

            @Override
            public void onFaceBook() {
                new ShareAction(mContext).withMedia(web).setPlatform(SHARE_MEDIA.FACEBOOK).setCallback(umShareListener).share();
            }

            @Override
            public void onTwitter() {
                new ShareAction(mContext).withMedia(web).setPlatform(SHARE_MEDIA.TWITTER).setCallback(umShareListener).share();
            }
        });
        // Shown last, once the card, the listener and the button handlers are all ready.
        mShareDialog.show(mContext);
    }
}
