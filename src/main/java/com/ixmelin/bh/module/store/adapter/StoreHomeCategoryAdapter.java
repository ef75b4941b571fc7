/*
 * Renders a category's goods on the store home page using the featured-goods row layout. Its bind
 * logic matches StoreFeaturedAdapter, but it reads StoreCategoryVo.GoodsListBean items. Each row
 * shows the image, name, coupon price, platform price, an action label by goods_type, an optional
 * first-voucher summary, and pay_way tags.
 */
package com.ixmelin.bh.module.store.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.store.vo.StoreCategoryVo;
import com.ixmelin.wrapper.core.manager.ImageManager;

public class StoreHomeCategoryAdapter extends BaseQuickAdapter<StoreCategoryVo.GoodsListBean, BaseRecyclerHolder> {


    public StoreHomeCategoryAdapter() {
        super(R.layout.dysj_item_featured_goods);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, StoreCategoryVo.GoodsListBean item) {
        ImageManager.load(mContext, (ImageView) helper.getView(R.id.iv_good), item.goods_image, R.drawable.ic_placeholder_1, R.drawable.ic_placeholder_1);
        // tv_stock becomes VISIBLE only when at least one voucher exists and GONE otherwise; the
        // same check guards get(0) below.
        helper.setGone(R.id.tv_stock,item.voucher_list!=null&&item.voucher_list.size()>0);
        // Only voucher_list.get(0) is summarised, e.g. 满300减30. Any goods_type other than 1 shows
        // 去易货.
        helper.setText(R.id.tv_name,item.goods_name)
                .setText(R.id.txt_coupon_price,"¥"+item.coupon_price)
                .setText(R.id.txt_p_goods_price,"平台价 ¥ "+item.goods_price)
                .setText(R.id.txt_goods_type,item.goods_type==1?"去看看":"去易货")
                .setText(R.id.tv_stock,item.voucher_list!=null&&item.voucher_list.size()>0?"满"+item.voucher_list.get(0).voucher_t_limit+"减"+item.voucher_list.get(0).voucher_t_price:"");

        // "0" hides both tags, "1" shows txt_tag, "2" shows txt_tag1 and "3" shows both. Other
        // values leave the visibility from the row's previous bind.
        if (TextUtils.equals(item.pay_way,"0")){
            helper.setVisible(R.id.txt_tag,false);
            helper.setVisible(R.id.txt_tag1,false);
        }else if (TextUtils.equals(item.pay_way,"1")){
            helper.setVisible(R.id.txt_tag,true);
            helper.setVisible(R.id.txt_tag1,false);
        }else if (TextUtils.equals(item.pay_way,"2")){
            helper.setVisible(R.id.txt_tag,false);
            helper.setVisible(R.id.txt_tag1,true);
        }else if (TextUtils.equals(item.pay_way,"3")){
            helper.setVisible(R.id.txt_tag,true);
            helper.setVisible(R.id.txt_tag1,true);
        }

        // Uses the featured layout's goods_marketprice id rather than tv_goods_marketprice.
        helper.setDeleteText(R.id.goods_marketprice,"¥ "+item.goods_marketprice);
    }
}
