/*
 * Binds one shopping-cart row per store: the store header, the store and delete-mode checkboxes, a
 * voucher threshold hint, and a nested list of that store's goods shown by a fresh
 * CartGoodsAdapter. The isDelete flag set through setDelete is passed down to the nested adapter,
 * so both levels show the same checkbox set; it takes effect on the next bind. Taps on goods
 * checkboxes flip the GoodsBean flags in place and are announced as CartSelectEvent posts.
 * Store-level taps are only registered as child clicks for the adapter's listener to handle.
 */
package com.ixmelin.bh.module.cart.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.basic.event.CartSelectEvent;
import com.ixmelin.bh.module.cart.vo.CartVo;
import com.ixmelin.bh.module.home.view.GoodsDetailsActivity;
import com.ixmelin.bh.utils.DoubleUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CartAdapter extends BaseQuickAdapter<CartVo.CartListBean, BaseRecyclerHolder> {

    /**
     * When true, rows show the delete-mode checkboxes instead of the purchase-selection ones.
     */
    private boolean isDelete = false;

    public CartAdapter() {
        super(R.layout.dysj_item_cart);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, CartVo.CartListBean item) {
        helper.setText(R.id.tv_shop, item.store_name);
        helper.addOnClickListener(R.id.iv_select);
        helper.addOnClickListener(R.id.ll_shop);
        helper.addOnClickListener(R.id.ll_voucher);
        helper.addOnClickListener(R.id.iv_select_del);
        helper.setVisible(R.id.iv_select, !isDelete);
        helper.setVisible(R.id.iv_select_del, isDelete);

        ImageView iv_select = (ImageView) helper.getView(R.id.iv_select);
        ImageView iv_select_del = (ImageView) helper.getView(R.id.iv_select_del);
        // A store whose shop_state is false gets a disabled checkbox that is never shown selected,
        // whatever is_check holds.
        iv_select.setEnabled(item.shop_state);
        iv_select.setSelected(item.shop_state && item.is_check);
        iv_select_del.setImageResource(item.is_check_del ? R.drawable.dysj_checkbox_checked : R.drawable.dysj_checkbox);

        if (item.voucher != null) {
            // The shortfall is the voucher threshold minus the summed goods totals. A limit of
            // "100" with totals 30 and 40 gives 30, so the hint shows; totals reaching 100 give
            // zero or less, and the hint is hidden.
            double m = DoubleUtil.sub(Double.parseDouble(item.voucher.voucher_t_limit), getPrice(item.goods));
            if (m > 0) {
                helper.setVisible(R.id.ll_voucher, true);
                helper.setText(R.id.tv_voucher, String.format("满%s减%s，还差%s元", item.voucher.voucher_t_limit, item.voucher.voucher_t_price, DoubleUtil.decimalToString(m)));
            } else {
                helper.setVisible(R.id.ll_voucher, false);
                helper.setText(R.id.tv_voucher, "");
            }
        } else {
            helper.setVisible(R.id.ll_voucher, false);
            helper.setText(R.id.tv_voucher, "");
        }

        RecyclerView rv_goods = (RecyclerView) helper.getView(R.id.rv_cart_goods);
        // A new nested adapter is created on every bind, so it keeps no state between binds; its
        // data is the store's own goods list.
        CartGoodsAdapter mCartGoodsAdapter = new CartGoodsAdapter();
        rv_goods.setLayoutManager(new LinearLayoutManager(mContext));
        rv_goods.setAdapter(mCartGoodsAdapter);
        rv_goods.setNestedScrollingEnabled(false);

        mCartGoodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CartVo.CartListBean.GoodsBean item = (CartVo.CartListBean.GoodsBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_goods:
                        mContext.startActivity(GoodsDetailsActivity.getIntent(mContext, item.goods_id));
                        break;
                    case R.id.iv_select_goods: {
                        item.is_check = !item.is_check;
                        // The last argument false marks a purchase selection; the delete branch
                        // below posts true.
                        EventBus.getDefault().post(new CartSelectEvent(item.cart_id, item.is_check, false));
                        break;
                    }
                    case R.id.iv_select_goods_del:
                        item.is_check_del = !item.is_check_del;
                        EventBus.getDefault().post(new CartSelectEvent(item.cart_id, item.is_check_del, true));
                        break;
                }
            }
        });
        mCartGoodsAdapter.setDelete(isDelete);
        mCartGoodsAdapter.setNewData(item.goods);
    }


    /**
     * Sums goods_total parsed as doubles; an empty list gives 0.0.
     */
    private double getPrice(List<CartVo.CartListBean.GoodsBean> goods) {
        double i = 0.0;
        for (CartVo.CartListBean.GoodsBean item : goods) {
            i += Double.parseDouble(item.goods_total);
        }
        return i;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }
}
