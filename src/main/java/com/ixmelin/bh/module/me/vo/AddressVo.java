/*
 * Holds a list of delivery addresses; each ListBean carries the recipient name, phone, address
 * text, area and city ids and a default flag, and implements Serializable.
 */
package com.ixmelin.bh.module.me.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.io.Serializable;
import java.util.List;

public class AddressVo extends BaseVo {

    public List<ListBean> list;

    public static class ListBean implements Serializable {

        public String address_id;
        public String true_name;
        public String mob_phone;
        public String address;
        public String area_info;
        public String area_id;
        public String city_id;
        public boolean is_default;
    }
}
