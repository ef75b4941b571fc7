/*
 * Binds one store section of the order confirmation screen and nests a ConfirmGoodsAdapter for its
 * goods. Freight and coupon rows are only registered as child clicks. The default freight and the
 * remark text are written back into the StoreListBean, so the caller can read them when
 * submitting. goods_type, fixed at construction, decides which optional rows appear: 2 hides the
 * coupon row and drops the yuan sign, 3 shows the poverty-relief points line, and 1 shows the
 * gifted ticket line.
 */
package com.ixmelin.bh.module.cart.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.cart.vo.ConfirmOrderVo;

public class ConfirmOrderAdapter extends BaseQuickAdapter<ConfirmOrderVo.StoreListBean, BaseRecyclerHolder> {

    private int goods_type;
    /**
     * Read at bind time together with post_ticketA, so both setters must run before the data is
     * set or the list is refreshed.
     */
    private String maxPoverty;
    private String post_ticketA;

    public ConfirmOrderAdapter(int goods_type) {
        super(R.layout.dysj_item_comfirm_order);
        this.goods_type = goods_type;
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, ConfirmOrderVo.StoreListBean item) {
        // Keeping this holder out of the recycle pool stops the remark watchers added below from
        // moving with the views to another store's row.
        helper.setIsRecyclable(false);
        helper.addOnClickListener(R.id.rl_freight);
        helper.addOnClickListener(R.id.rl_coupon);
        helper.setText(R.id.tv_shop, item.store_name);
        helper.setText(R.id.tv_count, String.format("共 %s 件商品", item.goods_num));
        helper.setText(R.id.tv_store_price, goods_type == 2 ? item.goods_total : "¥" + item.goods_total);
        helper.getView(R.id.tv_price_name).setVisibility(goods_type == 2 ? View.VISIBLE : View.GONE);

        if (item.freight != null && item.freight.size() > 0) {
            // With no freight chosen yet, the first option becomes the default. Type "express" at
            // price "10" gives the label 快递 10元 and stores the price "10".
            if (TextUtils.isEmpty(item.freight_name) || TextUtils.isEmpty(item.freight_price)) {
                item.freight.get(0).is_select = true;
                item.freight_price = item.freight.get(0).price;
                item.freight_name = getName(item.freight.get(0).type) + " " + item.freight_price + "元";
            }
        }
        helper.setText(R.id.tv_freight, item.freight_name);
        // The coupon row appears only when the store has vouchers enabled and the order type is
        // not 2.
        helper.getView(R.id.rl_coupon).setVisibility(item.is_voucher && goods_type != 2 ? View.VISIBLE : View.GONE);
        if (item.store_voucher_info.size() > 0) {
            // Only the first store voucher is summarised.
            helper.setText(R.id.tv_coupon, String.format("满%s减%s", item.store_voucher_info.get(0).voucher_limit, item.store_voucher_info.get(0).voucher_price));
        }
        EditText et = (EditText) helper.getView(R.id.et_remark);
        // Adds a second watcher that stores the remark, like the one below, and also shows the
        // clear icon only while the field has text.
        setDeleteVisible(helper.getView(R.id.iv_delete), et, item);
        //删除事件
        helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires both watchers, which empty the remark and hide this
                // icon.
                et.setText("");
            }
        });
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                item.remark = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        helper.getView(R.id.ll_ticket).setVisibility(goods_type == 3 ? View.VISIBLE : View.GONE);
        if (goods_type == 3) {
            helper.setText(R.id.tv_ticket, String.format("消费扶贫: 购买后最高可产生%s扶贫积分", maxPoverty));
        }
        helper.setText(R.id.tv_post_ticketA, String.format("赠送: 购买成功后可获得%s提货券", post_ticketA));
        helper.getView(R.id.tv_post_ticketA).setVisibility(goods_type == 1 ? View.VISIBLE : View.GONE);


        RecyclerView rv_goods = (RecyclerView) helper.getView(R.id.rv_goods);
        // The nested adapter is rebuilt on every bind and gets the same goods_type, so its prices
        // follow the same format.
        ConfirmGoodsAdapter mConfirmGoodsAdapter = new ConfirmGoodsAdapter(goods_type);
        rv_goods.setLayoutManager(new LinearLayoutManager(mContext));
        rv_goods.setAdapter(mConfirmGoodsAdapter);
        rv_goods.setNestedScrollingEnabled(false);
        mConfirmGoodsAdapter.setNewData(item.goods_list);
    }

    private void setDeleteVisible(View view, EditText et, ConfirmOrderVo.StoreListBean item) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                item.remark = s.toString();
                if (TextUtils.isEmpty(s.toString())) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Maps freight type codes to display names; any other code gives an empty string.
     */
    public String getName(String type) {
        String name = "";
        switch (type) {
            case "express":
                name = "快递";
                break;
            case "ems":
                name = "EMS";
                break;
            case "plainmail":
                name = "平邮";
                break;
        }
        return name;
    }

    public void setMaxPoverty(String maxPoverty) {
        this.maxPoverty = maxPoverty;
    }

    public void setPost_ticketA(String post_ticketA) {
        this.post_ticketA = post_ticketA;
    }
}
