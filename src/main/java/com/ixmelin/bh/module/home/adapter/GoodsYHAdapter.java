/*
 * Binds an exchange-goods row: the image, the name, the remaining stock as "仅剩N份", the price, the
 * market price, two payment tags, and a buy button reported as a child click.
 */
package com.ixmelin.bh.module.home.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.home.vo.GoodsYHVo;
import com.ixmelin.wrapper.core.manager.ImageManager;

public class GoodsYHAdapter extends BaseQuickAdapter<GoodsYHVo.GoodsListBean, BaseRecyclerHolder> {

    public GoodsYHAdapter() {
        super(R.layout.dysj_item_yh_goods);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, GoodsYHVo.GoodsListBean item) {
        ImageManager.load(mContext, (ImageView) helper.getView(R.id.iv_good), item.goods_image, R.drawable.ic_placeholder_1, R.drawable.ic_placeholder_1);
        helper.setText(R.id.tv_name, item.goods_name);
        helper.setText(R.id.tv_stock, String.format("仅剩%s份", item.goods_storage));
        // Type-2 goods show the price followed by "提货券", and other types get a "¥" prefix. For
        // example, 30 gives "30提货券" or "¥30".
        helper.setText(R.id.tv_price, item.goods_type == 2 ? item.goods_price + "提货券" : "¥" + item.goods_price);
        // Type-3 goods get a "市场价:" prefix and set strike-through on the paint directly. setFlags
        // replaces all paint flags, so anti-aliasing is set again along with it.
        if (item.goods_type == 3) {
            TextView tvOld = helper.getView(R.id.tv_old_price);
            tvOld.setText(String.format("市场价:%s", item.goods_marketprice));
            tvOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            helper.setDeleteText(R.id.tv_old_price, item.goods_marketprice);
        }
        // Unlike the search list, the pay_way here is an int and the tags use GONE. For example, 1
        // shows txt_tag, 2 shows txt_tag1, 3 shows both, and any other value hides both.
        helper.setGone(R.id.txt_tag, item.pay_way == 1 || item.pay_way == 3);
        helper.setGone(R.id.txt_tag1, item.pay_way == 2 || item.pay_way == 3);
        // Registering btn_buy lets the adapter's child-click listener tell a buy tap apart from a
        // tap on the row.
        helper.addOnClickListener(R.id.btn_buy);
    }
}
