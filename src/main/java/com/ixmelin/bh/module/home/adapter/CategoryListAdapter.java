/*
 * Binds top-level category sections. Each section shows gc_name, an "all" control and a
 * three-column grid of its child categories built with CategoryItemAdapter. A tap on the "all"
 * control or on a child cell opens GoodsSearchActivity for that category's gc_id, with an empty
 * string and 0 as the other two arguments.
 */
package com.ixmelin.bh.module.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.home.view.GoodsSearchActivity;
import com.ixmelin.bh.module.home.vo.CategoryVo;

public class CategoryListAdapter extends BaseQuickAdapter<CategoryVo.ListBean, BaseRecyclerHolder> {

    public CategoryListAdapter() {
        super(R.layout.dysj_item_category_1);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, CategoryVo.ListBean item) {
        helper.setText(R.id.tv_name, item.gc_name);
        // Copied to a final local so the anonymous listener below captures this row's id rather
        // than reading item later.
        final int gc_id = item.gc_id;
        helper.setClickListener(R.id.ll_all, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(GoodsSearchActivity.getIntent(mContext, "", 0, gc_id)); //搜索
            }
        });
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.rv_item);
        // A new child adapter and layout manager are made on every bind, so a recycled row drops
        // the previous section's children instead of showing them.
        CategoryItemAdapter adapter = new CategoryItemAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter here is the child adapter passed to the callback, so position
                // indexes item.child, and the search uses the child's gc_id, not the section's.
                CategoryVo.ListBean.ChildBean bean = (CategoryVo.ListBean.ChildBean) adapter.getData().get(position);
                mContext.startActivity(GoodsSearchActivity.getIntent(mContext, "", 0, bean.gc_id)); //搜索
            }
        });
        // The data is set after the listener is attached, so the grid is clickable as soon as it
        // fills.
        adapter.setNewData(item.child);
    }

}
