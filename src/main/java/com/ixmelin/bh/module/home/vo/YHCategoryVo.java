/*
 * Response holding a list of categories, each with a sort value, an id, a name and a selection
 * flag.
 */
package com.ixmelin.bh.module.home.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.List;

public class YHCategoryVo extends BaseVo{


    public List<ListBean> list;

    public static class ListBean {

        public String ec_sort;
        public String ec_id;
        public String ec_name;
        public boolean is_select;

    }
}
