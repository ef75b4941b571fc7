// Stand-in for the Umeng share SDK (com.umeng.socialize, not served on Maven Central): the share
// platforms the app names. Sharing is an outside service and is not rebuilt here.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ
}
