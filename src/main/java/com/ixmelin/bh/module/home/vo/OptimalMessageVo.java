/*
 * Holds a page of messages, each with a member name, content, add time and avatar, plus paging
 * fields. count is a String while page_total is an int.
 */
package com.ixmelin.bh.module.home.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.List;

public class OptimalMessageVo extends BaseVo {
    public String count;
    public boolean hasmore;
    public int page_total;
    public int type;
    public List<ListBean> list;

    public static class ListBean {
        public String member_name;
        public String content;
        public String addtime;
        public String member_avatar;
    }
}
