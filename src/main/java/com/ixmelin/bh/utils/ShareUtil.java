/*
 * Builds a Umeng ShareAction for the chosen platform, either with a bitmap or with a web link
 * carrying a title and a thumbnail URL. Every outcome goes to one shared listener, which shows a
 * toast for success, failure or cancellation. The Activity given at construction serves both the
 * share and the toasts.
 */
package com.ixmelin.bh.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares a picture or a link to WeChat, WeChat Moments or QQ through the Umeng share SDK and
 * tells the user the outcome.
 */
public class ShareUtil {
    private final Activity activity;

    /**
     * onStart is left empty, so only the three end states reach the user.
     */
    private final UMShareListener listener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            toast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            toast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            toast("分享取消");
        }
    };

    public ShareUtil(Activity activity) {
        this.activity = activity;
    }

    public void shareBitmap(Bitmap bitmap, SHARE_MEDIA platform) {
        new ShareAction(activity).setPlatform(platform)
                .withMedia(new UMImage(activity, bitmap))
                .setCallback(listener)
                .share();
    }

    public void share(SHARE_MEDIA platform, String url, String title, String imageUrl) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        // The thumbnail is built from the image URL string, while the link itself goes in the
        // UMWeb.
        web.setThumb(new UMImage(activity, imageUrl));
        new ShareAction(activity).setPlatform(platform)
                .withMedia(web)
                .setCallback(listener)
                .share();
    }

    private void toast(String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }
}
