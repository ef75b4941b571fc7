/*
 * Response model extending BaseVo with two lists: slide banners, each holding image, title and
 * link strings plus int type and link_type codes, and cash-card labels with an id, sort key and
 * is_select flag. Only the label entries implement Serializable.
 */
package com.ixmelin.bh.module.live.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.io.Serializable;
import java.util.List;

public class LiveVo extends BaseVo {

    public List<MbSlideBean> mb_slide;
    public List<CashcardDataBean> cashcardData;

    public static class MbSlideBean {
        public String mb_slide_pic;
        public String storeid;
        public int type;
        public String banner_image;
        public String title;
        public String link;
        public int link_type;
        public String mb_slide_link;
    }

    public static class CashcardDataBean  implements Serializable {
        public boolean is_select;
        public String Id;
        public String Sort;
        public String LabelName;
    }
}
