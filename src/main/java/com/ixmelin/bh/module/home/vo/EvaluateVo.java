/*
 * Holds a page of product reviews: a summary of counts, the review list, and the paging fields
 * hasmore and page_total. Each review carries a score, its text, the reply to it, a follow-up
 * review with its own reply, and two image lists.
 */
package com.ixmelin.bh.module.home.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.List;

/**
 * 商品评价
 */

public class EvaluateVo extends BaseVo {

    /**
     * goods_evaluate_info : {"all":27,"good":25,"notgood":3,"img":2,"review":9,"good_percent":88,"good_star":2}
     * goods_eval_list : [{"geval_addtime":1559553146,"geval_scores":2,"geval_content":"看货，，，，，","geval_explain":"卖家回复","geval_content_again":"好，，，，，，","geval_explain_again":"又回复了","geval_addtime_again":1560920064,"geval_addtime_date":"","member_avatar":"default_user_portrait.gif? ","geval_addtime_again_date":""}]
     * hasmore : false
     * page_total : 1
     * goods_counts : 0
     */

    public GoodsEvaluateInfoBean goods_evaluate_info;
    /**
     * hasmore and page_total are the only paging state held here, and both are plain values with
     * no checks.
     */
    public boolean hasmore;
    public int page_total;
    public int goods_counts;
    public List<GoodsEvalListBean> goods_eval_list;

    public static class GoodsEvaluateInfoBean {
        /**
         * all : 27
         * good : 25
         * notgood : 3
         * img : 2
         * review : 9
         * good_percent : 88
         * good_star : 2
         */

        public int all;
        /**
         * good_percent is a whole-number percentage taken as given. It is not computed from the
         * counts in this class.
         */
        public int good_percent;
        public int good_star;
        public int img;
        public int notgood;
        public int review;
    }

    public static class GoodsEvalListBean {
        /**
         * geval_addtime : 1559553146
         * geval_scores : 2
         * geval_content : 看货，，，，，
         * geval_explain : 卖家回复
         * geval_content_again : 好，，，，，，
         * geval_explain_again : 又回复了
         * geval_addtime_again : 1560920064
         * geval_addtime_date :
         * member_avatar : default_user_portrait.gif?
         * geval_addtime_again_date :
         */

        public String geval_addtime_date;
        /**
         * This field is not in the sample, so it stays null unless something sets it.
         */
        public String geval_frommembername;
        public int geval_scores;
        public String geval_content;
        public String geval_explain;
        public String geval_content_again;
        public String geval_explain_again;
        public String member_avatar;
        public String geval_addtime_again_date;
        /**
         * These are the image lists for the first review and for the follow-up. Either can be
         * null, so check it before iterating.
         */
        public List<String> geval_image_1024;
        public List<String> geval_image_again_1024;
    }
}
