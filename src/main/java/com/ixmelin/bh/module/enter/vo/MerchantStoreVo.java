/*
 * Holds a two-level store class tree: list1 holds top classes, and each has an id, a name, an
 * is_select flag and a list2 of child classes.
 */
package com.ixmelin.bh.module.enter.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.List;

/**
 * 店铺获取
 */

public class MerchantStoreVo extends BaseVo {

    public List<TitleBean> list1;

    public static class TitleBean {
        /**
         * gc_id : 1
         * gc_name : 食品、生鲜、酒类
         * is_select : false
         * list2 : [{"gc_id":"0001","gc_name":"餐饮热食门店","is_select":false}]
         */

        public String gc_id;
        public String gc_name;
        /**
         * The flag sits on every node, so a parent and each of its children carry their own
         * selection state.
         */
        public boolean is_select;
        public List<ItemBean> list2;

        public static class ItemBean {
            /**
             * gc_id : 0001
             * gc_name : 餐饮热食门店
             * is_select : false
             */

            public String gc_id;
            public String gc_name;
            public boolean is_select;
        }
    }
}
