/*
 * One type serves both help requests: a topic reply fills qaclass and an article reply fills
 * article, and the list not in the reply stays null. Each topic pairs ac_id with its ac_name, and
 * each article pairs a question with its answer. All members are private fields behind plain
 * getters and setters.
 */
package com.ixmelin.bh.module.wallet.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * Help texts: qaclass (document/qa_class) lists the topics, article (document/qa_article) the
 * questions and answers of one topic.
 */
public class EarningsExplainVo extends BaseVo {

    /**
     * Neither list has an initializer, so a getter returns null until a reply or a setter fills
     * the list; check before iterating.
     */
    private List<ArticleBean> article;
    private List<QaclassBean> qaclass;

    public List<ArticleBean> getArticle() {
        return article;
    }

    public void setArticle(List<ArticleBean> article) {
        this.article = article;
    }

    public List<QaclassBean> getQaclass() {
        return qaclass;
    }

    public void setQaclass(List<QaclassBean> qaclass) {
        this.qaclass = qaclass;
    }

    /**
     * One help entry: explain_q is the question and explain_a the answer, both Strings as sent.
     */
    public static class ArticleBean implements Serializable {

        private String explain_q;
        private String explain_a;

        public String getExplain_q() {
            return explain_q;
        }

        public void setExplain_q(String explain_q) {
            this.explain_q = explain_q;
        }

        public String getExplain_a() {
            return explain_a;
        }

        public void setExplain_a(String explain_a) {
            this.explain_a = explain_a;
        }
    }

    /**
     * One help topic; ac_id is kept as a String, not parsed to a number.
     */
    public static class QaclassBean implements Serializable {

        private String ac_id;
        private String ac_name;

        public String getAc_id() {
            return ac_id;
        }

        public void setAc_id(String ac_id) {
            this.ac_id = ac_id;
        }

        public String getAc_name() {
            return ac_name;
        }

        public void setAc_name(String ac_name) {
            this.ac_name = ac_name;
        }
    }
}
