/*
 * Carries home-page content as three lists: banners, title sets and active entries, each using the
 * same banner-style link fields.
 */
package com.ixmelin.bh.module.home.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.List;

public class HomeVo extends BaseVo {
    public List<BannerBean> banner;
    /**
     * Each TitleBean holds three title strings, title1 to title3.
     */
    public List<TitleBean> title;
    public List<ActiveBean> active;

    public static class BannerBean {
        /**
         * banner_image : yhdata/1579232891720.jpg
         * title : 新人专区
         * link : /home/newpeople/msg?type=2
         * type : 1
         * link_type : 1
         * storeid :
         */
        public String banner_image;
        public String title;
        public String link;
        public int type;
        public int link_type;
        public String storeid;
    }

    public static class TitleBean {
        /**
         * title1 : 福利1
         * title2 : 福利2
         * title3 : 福利3
         */

        public String title1;
        public String title2;
        public String title3;
    }

    /**
     * ActiveBean has every BannerBean field plus title1 and active_image.
     */
    public static class ActiveBean {
        public String title1;
        public String active_image;
        public String banner_image;
        public String title;
        public String link;
        public int type;
        public int link_type;
        public String storeid;
    }
}
