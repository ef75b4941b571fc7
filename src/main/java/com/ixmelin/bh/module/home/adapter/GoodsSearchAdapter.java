/*
 * Lists search results in two row layouts, picked per item by its type field. An empty type gives
 * the platform layout and any other value gives the third-party layout. The multi-type delegate
 * maps each item to a view-type code and each code to its layout. convert then switches on the
 * holder's view type to fill the matching views, so the two ids have to stay in step between the
 * constructor and convert.
 */
package com.ixmelin.bh.module.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.home.vo.GoodsSearchVo;
import com.ixmelin.wrapper.core.manager.ImageManager;

import java.util.List;

public class GoodsSearchAdapter extends BaseQuickAdapter<GoodsSearchVo.GoodsListBean, BaseRecyclerHolder> {
    /**
     * View-type codes returned by the delegate, each registered to one layout in the constructor
     * and matched again in convert.
     */
    public static final int SINGLE_PLAT_FORM = 100;
    public static final int SINGLE_THIRD_PARTH = 200;

    public GoodsSearchAdapter(List<GoodsSearchVo.GoodsListBean> data) {
        super(data);
        // The type is chosen from entity.type alone. Both null and "" count as empty, so either
        // gives SINGLE_PLAT_FORM.
        setMultiTypeDelegate(new MultiTypeDelegate<GoodsSearchVo.GoodsListBean>() {

            @Override
            protected int getItemType(GoodsSearchVo.GoodsListBean entity) {
                if (TextUtils.isEmpty(entity.type))
                    return SINGLE_PLAT_FORM;//平台商品
                return SINGLE_THIRD_PARTH;//第三方商品
            }
        });

        // Each code must be registered before any row is created, or the delegate has no layout
        // for it.
        getMultiTypeDelegate()
                .registerItemType(SINGLE_PLAT_FORM, R.layout.dysj_item_goods_search)
                .registerItemType(SINGLE_THIRD_PARTH, R.layout.dysj_item_goods_search_third);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, GoodsSearchVo.GoodsListBean item) {

        switch (helper.getItemViewType()) {
            case SINGLE_THIRD_PARTH:
                ImageManager.load(mContext, (ImageView) helper.getView(R.id.iv_good), item.goods_image, R.drawable.ic_placeholder_1, R.drawable.ic_placeholder_1);
                // Only the third-party row registers a child click on img_share, so the click
                // listener receives those taps.
                helper.setText(R.id.tv_name, item.goods_name)
                        .setText(R.id.txt_p_goods_price, "¥ " + item.goods_price)
                        .addOnClickListener(R.id.img_share);
                helper.setDeleteText(R.id.goods_marketprice, "市场价" + item.goods_marketprice);
                // The share button shows unless type is exactly "1" (setGone shows the view on
                // true): a row of type "1" gets no sharing.
                helper.setGone(R.id.img_share, !TextUtils.equals("1", item.type));
                break;
            case SINGLE_PLAT_FORM:
                ImageManager.load(mContext, (ImageView) helper.getView(R.id.iv_good), item.goods_image, R.drawable.ic_placeholder_1, R.drawable.ic_placeholder_1);
                // tv_stock is shown only when the item has at least one voucher. A null or empty
                // list sets it to GONE.
                helper.setGone(R.id.tv_stock, item.voucher != null && item.voucher.size() > 0);
                helper.setText(R.id.tv_name, item.goods_name)
                        .setText(R.id.txt_coupon_price, "¥" + item.coupon_price)
                        .setText(R.id.txt_p_goods_price, "平台价 ¥ " + item.goods_price)
                        .setText(R.id.txt_goods_type, item.goods_type == 1 ? "去看看" : "去易货")
                .setText(R.id.tv_stock,item.voucher != null && item.voucher.size() > 0?"满"+item.voucher.get(0).voucher_t_limit+"减"+item.voucher.get(0).voucher_t_price:"");
                // pay_way picks the two tags: "0" hides both, "1" shows txt_tag, "2" shows
                // txt_tag1, and "3" shows both. A hidden tag is INVISIBLE and keeps its space.
                if(TextUtils.equals(item.pay_way,"0")){
                    helper.setVisible(R.id.txt_tag,false);
                    helper.setVisible(R.id.txt_tag1,false);
                }else if(TextUtils.equals(item.pay_way,"1")){
                    helper.setVisible(R.id.txt_tag,true);
                    helper.setVisible(R.id.txt_tag1,false);
                }else if(TextUtils.equals(item.pay_way,"2")){
                    helper.setVisible(R.id.txt_tag,false);
                    helper.setVisible(R.id.txt_tag1,true);
                }else if(TextUtils.equals(item.pay_way,"3")){
                    helper.setVisible(R.id.txt_tag,true);
                    helper.setVisible(R.id.txt_tag1,true);
                }
                helper.setDeleteText(R.id.goods_marketprice, "¥ " + item.goods_marketprice);
                break;
        }

    }
}
