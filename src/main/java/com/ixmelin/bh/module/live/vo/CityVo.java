/*
 * Response model extending BaseVo whose city_nav list groups cities into entries, each holding an
 * idx string, its own id/name city pairs and a history list of strings.
 */
package com.ixmelin.bh.module.live.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.io.Serializable;
import java.util.List;

public class CityVo extends BaseVo {

    public List<CityNavBean> city_nav;

    public static class CityNavBean implements Serializable {
        public String idx;
        public List<CitiesBean> cities;
        public List<String> history;

        public static class CitiesBean {
            public String city_id;
            public String city_name;
        }
    }
}
