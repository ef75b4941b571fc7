/*
 * Response model extending BaseVo that carries a list of cities, each an id and a name held as
 * strings.
 */
package com.ixmelin.bh.module.live.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.List;

public class CitySearchVo extends BaseVo {

    public List<CityListBean> city_list;

    public static class CityListBean {
        public String city_id;
        public String city_name;
    }
}
