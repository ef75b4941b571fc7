/*
 * Holds the list of banner slides, each with an image path, title, link, two int type codes and a
 * store id string.
 */
package com.ixmelin.bh.module.home.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.List;

// 您的首页banner
public class BannerYHVo extends BaseVo {

    /**
     * banner_image : yhdata/1569234024762.png
     * type : 1
     * link_type : 4
     * storeid :
     */
    public List<MbSlideBean> mb_slide;

    public static class MbSlideBean {
        public String banner_image;
        public String title;
        public String link;
        public int type;
        public int link_type;
        public String storeid;
    }
}
