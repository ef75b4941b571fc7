/*
 * Response model extending BaseVo listing areas by id and name, each with an is_select flag that
 * stays false unless the response sets it.
 */
package com.ixmelin.bh.module.live.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.List;

public class LiveAreaVo extends BaseVo {

    public List<AreaListBean> area_list;

    public static class AreaListBean {
        public String area_id;
        public String area_name;
        public boolean is_select;
    }
}
