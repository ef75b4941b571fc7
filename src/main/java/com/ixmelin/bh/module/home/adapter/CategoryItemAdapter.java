/*
 * Binds the child category cells of CategoryVo, showing an image loaded from gc_img and the
 * gc_name text. CategoryListAdapter attaches the click handling.
 */
package com.ixmelin.bh.module.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.home.vo.CategoryVo;
import com.ixmelin.wrapper.core.manager.ImageManager;

public class CategoryItemAdapter extends BaseQuickAdapter<CategoryVo.ListBean.ChildBean, BaseRecyclerHolder> {

    public CategoryItemAdapter() {
        super(R.layout.dysj_item_category_2);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, CategoryVo.ListBean.ChildBean item) {
        // The same placeholder drawable is passed for both drawable arguments of
        // ImageManager.load.
        ImageManager.load(mContext, (ImageView) helper.getView(R.id.iv_img), item.gc_img
                , R.drawable.ic_placeholder_1, R.drawable.ic_placeholder_1);
        helper.setText(R.id.tv_name, item.gc_name);
    }

}
