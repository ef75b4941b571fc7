/*
 * Holds one page of followed stores. favorites_list carries this page's FavoritesListBean entries
 * and hasmore flags whether more follow. The list is null until set. Every string field may also
 * be null, since nothing gives them defaults.
 */
package com.ixmelin.bh.module.me.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * Followed stores page (member_favorites_store/favorites_list).
 */
public class StoresOfInterestVo extends BaseVo {

    private boolean hasmore;
    private List<FavoritesListBean> favorites_list;

    public boolean isHasmore() {
        return hasmore;
    }

    public void setHasmore(boolean hasmore) {
        this.hasmore = hasmore;
    }

    public List<FavoritesListBean> getFavorites_list() {
        return favorites_list;
    }

    public void setFavorites_list(List<FavoritesListBean> favorites_list) {
        this.favorites_list = favorites_list;
    }

    /**
     * Serializable so an entry can be put in an Intent or Bundle. All four fields are plain
     * strings, store_id included.
     */
    public static class FavoritesListBean implements Serializable {

        private String store_id;
        private String store_name;
        private String store_avatar;
        private String store_type;

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getStore_avatar() {
            return store_avatar;
        }

        public void setStore_avatar(String store_avatar) {
            this.store_avatar = store_avatar;
        }

        public String getStore_type() {
            return store_type;
        }

        public void setStore_type(String store_type) {
            this.store_type = store_type;
        }
    }
}
