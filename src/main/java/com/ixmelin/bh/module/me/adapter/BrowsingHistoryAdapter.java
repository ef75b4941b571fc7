/*
 * Renders browsed goods as rows whose checkboxes appear only in edit mode, and keeps each row's
 * selection on its bean's pitch_on flag. The screen toggles edit mode with setEdit, selects or
 * clears every row with setPitchOnAll, and asks isCheckAll whether all rows are selected. All
 * three work on getData(), and the first two rebind every row through notifyDataSetChanged.
 */
package com.ixmelin.bh.module.me.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.me.vo.BrowsingHistoryVo;

public class BrowsingHistoryAdapter extends BaseQuickAdapter<BrowsingHistoryVo.GoodsListBean, BaseRecyclerHolder> {

    /**
     * Shared by every row: convert reads it to show or hide each row's checkbox.
     */
    private boolean edit;

    public BrowsingHistoryAdapter() {
        super(R.layout.dysj_item_browsing_history);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, BrowsingHistoryVo.GoodsListBean item) {
        helper.addOnClickListener(R.id.cb_item_goods_sel);
        helper.addOnClickListener(R.id.sriv_item_goods_icon);
        helper.addOnClickListener(R.id.iv_item_goods_collect);
        helper.setVisible(R.id.cb_item_goods_sel, edit);
        helper.setImageManager(mContext, R.id.sriv_item_goods_icon, item.getGoods_image(), R.drawable.ic_placeholder_1);
        helper.setText(R.id.tv_item_goods_price, "¥" + item.getCoupon_price())
                .setText(R.id.txt_goods_type, item.getGoods_type().equals("1") ? "去看看" : "去易货")
                .setText(R.id.tv_item_title, item.getGoods_name());
        helper.setGone(R.id.txt_goods_type, !item.getGoods_type().equals("1"));
        helper.setImageResource(R.id.iv_item_goods_collect, item.isIs_favorate() ? R.drawable.lljl_collect : R.drawable.lljl_to_collect);
        // The checked state comes from the bean, not the view, so a recycled checkbox shows the
        // bound row's own selection.
        helper.setChecked(R.id.cb_item_goods_sel, item.isPitch_on());
    }

    /**
     * 设置是否处于编辑状态
     */
    public void setEdit(boolean edit) {
        this.edit = edit;
        notifyDataSetChanged();
    }

    public void setPitchOnAll(boolean pitch) {
        for (BrowsingHistoryVo.GoodsListBean bean : getData()) {
            bean.setPitch_on(pitch);
        }
        notifyDataSetChanged();
    }

    /**
     * Counts the selected beans and compares that count with the list size; an empty list gives 0
     * == 0 and so counts as all checked.
     */
    public boolean isCheckAll() {
        int size = 0;
        for (BrowsingHistoryVo.GoodsListBean bean : getData()) {
            if (bean.isPitch_on()) {
                size++;
            }
        }
        return getData().size() == size;
    }
}
