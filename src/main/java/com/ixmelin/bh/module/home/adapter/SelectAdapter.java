/*
 * Renders one row per product spec, each holding a nested, flow-laid list of that spec's values,
 * built on every bind. A tap on an enabled value clears every value in that spec, marks the tapped
 * value selected, redraws the nested list and posts a SelectEvent on the default EventBus. The
 * selection lives in the is_select fields of the spec_value objects themselves, so holders of that
 * GoodsDetailsVo see the change without it being carried in the event.
 */
package com.ixmelin.bh.module.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.basic.event.SelectEvent;
import com.ixmelin.bh.module.home.vo.GoodsDetailsVo;
import com.ixmelin.wrapper.widget.FlowLayoutManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectAdapter extends BaseQuickAdapter<GoodsDetailsVo.SpecBean.SpecsBean, BaseRecyclerHolder> {

    public SelectAdapter() {
        super(R.layout.dysj_item_select);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, GoodsDetailsVo.SpecBean.SpecsBean item) {
        helper.setText(R.id.tv_name, String.format("选择%s", item.spec_name));
        RecyclerView rv_select_item = helper.getView(R.id.rv_select_item);
        // A fresh nested adapter and FlowLayoutManager are made on each bind, so a recycled row
        // never carries another spec's values or listener.
        SelectItemAdapter selectItemAdapter = new SelectItemAdapter();
        rv_select_item.setLayoutManager(new FlowLayoutManager(mContext, true));
        rv_select_item.setAdapter(selectItemAdapter);
        selectItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<GoodsDetailsVo.SpecBean.SpecsBean.SpecValueBean> specValueBeans = adapter.getData();
                GoodsDetailsVo.SpecBean.SpecsBean.SpecValueBean specValueBean = specValueBeans.get(position);
                // Disabled values ignore taps entirely: no state change and no event.
                if (specValueBean.is_disable) {
                    return;
                }

                // reset runs before the flip, so is_select is always false at the flip and the
                // tapped value always ends up selected. Tapping an already selected value
                // therefore keeps it selected, and each spec holds at most one selection.
                reset(specValueBeans);

                specValueBean.is_select = !specValueBean.is_select;

                adapter.notifyDataSetChanged();

                EventBus.getDefault().post(new SelectEvent());
            }
        });
        selectItemAdapter.setNewData(item.spec_value);
    }

    /**
     * Sets is_select to false on every value in the list, in place.
     */
    private void reset(List<GoodsDetailsVo.SpecBean.SpecsBean.SpecValueBean> specValueBeans) {
        for (GoodsDetailsVo.SpecBean.SpecsBean.SpecValueBean specValueBean : specValueBeans) {
            specValueBean.is_select = false;
        }
    }
}
