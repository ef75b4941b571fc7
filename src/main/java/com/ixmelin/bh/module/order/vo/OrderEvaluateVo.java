package com.ixmelin.bh.module.order.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * Evaluation of an order, built on the client and sent to member_evaluate/save. The credits and
 * scores are star counts, -1 until rated.
 */
public class OrderEvaluateVo extends BaseVo {

    public String order_id;
    public int store_desccredit = -1;
    public int store_servicecredit = -1;
    public int store_deliverycredit = -1;
    public List<GoodsBean> goods;

    public static class GoodsBean implements Serializable {
        public String rec_id;
        public String goods_name;
        public String goods_image_url;
        public int score = -1;
        public String comment;
        /**
         * 1 = anonymous.
         */
        public int anony;
        public List<String> evaluate_image;
    }
}
