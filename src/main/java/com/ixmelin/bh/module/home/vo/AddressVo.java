/*
 * Holds a list of entries that carry only a name; each entry is Serializable, so it can be put
 * into an Intent or Bundle by itself.
 */
package com.ixmelin.bh.module.home.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * Addresses offered for living payments (LivePayment/GetPaymentAddress).
 */
public class AddressVo extends BaseVo {

    /**
     * Null until set; the getter hands back this same list, not a copy.
     */
    private List<AddressListBean> address_list;

    public List<AddressListBean> getAddress_list() {
        return address_list;
    }

    public void setAddress_list(List<AddressListBean> address_list) {
        this.address_list = address_list;
    }

    public static class AddressListBean implements Serializable {

        private String Name;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }
}
