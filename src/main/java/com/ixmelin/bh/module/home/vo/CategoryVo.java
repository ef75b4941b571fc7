/*
 * Describes a two-level category tree. Each entry in list is a top category, and its child list
 * holds its subcategories. Every node has an int id, a name, its parent's id as a string and an
 * image path, and the sample shows the image path can be empty.
 */
package com.ixmelin.bh.module.home.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.List;

public class CategoryVo extends BaseVo {
    public List<ListBean> list;

    public static class ListBean {
        /**
         * gc_id : 187
         * gc_name : 服装服饰
         * gc_parent_id : 1
         * gc_img : data/upload/shop/common/category-pic-151925420053db2cf8bcfcffe2a70b9b90395ca10d.jpg
         * child : [{"gc_id":"2","gc_name":"新品首发","gc_parent_id":"187","gc_img":""},{"gc_id":"2","gc_name":"当季新品","gc_parent_id":"187","gc_img":""},{"gc_id":"3","gc_name":"男装","gc_parent_id":"187","gc_img":""},{"gc_id":"4","gc_name":"女装","gc_parent_id":"187","gc_img":""},{"gc_id":"5","gc_name":"家居用品","gc_parent_id":"187","gc_img":""},{"gc_id":"6","gc_name":"服饰配件","gc_parent_id":"187","gc_img":""},{"gc_id":"7","gc_name":"户外服饰","gc_parent_id":"187","gc_img":""},{"gc_id":"8","gc_name":"经典男女装","gc_parent_id":"187","gc_img":""},{"gc_id":"9","gc_name":"内衣商品","gc_parent_id":"187","gc_img":""},{"gc_id":"10","gc_name":"运动服","gc_parent_id":"187","gc_img":""},{"gc_id":"11","gc_name":"运动户外","gc_parent_id":"187","gc_img":""},{"gc_id":"12","gc_name":"韩版服饰","gc_parent_id":"187","gc_img":""},{"gc_id":"13","gc_name":"牛仔服饰","gc_parent_id":"187","gc_img":""},{"gc_id":"14","gc_name":"卫浴生活","gc_parent_id":"187","gc_img":""},{"gc_id":"15","gc_name":"品牌服饰","gc_parent_id":"187","gc_img":""},{"gc_id":"16","gc_name":"岛内服饰库存","gc_parent_id":"187","gc_img":""},{"gc_id":"17","gc_name":"村部服装","gc_parent_id":"187","gc_img":""}]
         */
        public int gc_id;
        public String gc_name;
        /**
         * The parent id is a String while gc_id is an int, so the two must be converted to the
         * same type before they are compared.
         */
        public String gc_parent_id;
        public String gc_img;
        /**
         * Absent from the sample payload, so it starts false on each new instance and only changes
         * when a caller sets it.
         */
        public boolean isSelect;//是否选中
        /**
         * Each child names its parent through gc_parent_id, which in the sample equals the
         * enclosing entry's gc_id.
         */
        public List<ChildBean> child;

        public static class ChildBean {
            /**
             * gc_id : 2
             * gc_name : 新品首发
             * gc_parent_id : 187
             * gc_img :
             */
            public int gc_id;
            public String gc_name;
            public String gc_parent_id;
            public String gc_img;
        }
    }
}
