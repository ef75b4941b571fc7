/*
 * Response model extending BaseVo with a TotalItems count and a Data list of store entries for map
 * display. DataBean implements Serializable, so a single entry can travel in an Intent or Bundle.
 */
package com.ixmelin.bh.module.live.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.io.Serializable;
import java.util.List;

public class LiveStoreMapVo extends BaseVo {

    public int TotalItems;
    public List<DataBean> Data;

    public static class DataBean  implements Serializable {

        public String store_id;
        public String store_name;
        public String store_phone;
        public String store_address;
        public String lng_lat;
        public String store_label;
        public String member_id;
    }
}
