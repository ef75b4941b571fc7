/*
 * Carries a picture URL and a list of documents, each a title string plus a content string.
 */
package com.ixmelin.bh.module.me.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.List;

public class AgreementVo extends BaseVo {

    public static class ListBean {

        public String doc_title;
        public String doc_content;

    }

    public String pic_url;
    public List<ListBean> list;
}
