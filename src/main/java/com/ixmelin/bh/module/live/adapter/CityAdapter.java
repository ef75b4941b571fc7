/*
 * Renders the city picker list, where each CityNavBean row takes one of three layouts depending on
 * its idx value: the located-city row, the "历史访问" history row, or an index-letter row with its
 * cities. History and letter rows each get a nested RecyclerView, built afresh on every bind,
 * whose item taps post a CitySelectEvent carrying the chosen name on the default EventBus. Taps on
 * the located-city row are registered only as child clicks, so the owner of this adapter must
 * handle them. The located name comes from the city field, which convert reads at bind time.
 */
package com.ixmelin.bh.module.live.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.basic.event.CitySelectEvent;
import com.ixmelin.bh.module.live.vo.CityVo;
import com.ixmelin.wrapper.widget.FlowLayoutManager;

import org.greenrobot.eventbus.EventBus;

public class CityAdapter extends BaseQuickAdapter<CityVo.CityNavBean, BaseRecyclerHolder> {

    /**
     * Located city name shown in the location row; null or empty makes that row show "定位失败"
     * instead.
     */
    private String city;

    public CityAdapter() {
        super(R.layout.dysj_item_city);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, CityVo.CityNavBean item) {

        // Constant-first equals keeps a null idx from throwing; such a row falls through to the
        // letter-row branch.
        if ("定位城市".equals(item.idx)) {
            helper.setVisible(R.id.ll_location, true);
            helper.setVisible(R.id.ll_city, false);
            helper.setText(R.id.tv_city, TextUtils.isEmpty(city) ? "定位失败" : city);
            // Both views are child clicks, so they reach the owner's item-child-click listener,
            // not the EventBus path the nested lists use.
            helper.addOnClickListener(R.id.tv_city);
            helper.addOnClickListener(R.id.tv_location);

        } else if ("历史访问".equals(item.idx)) {

            // Recycled holders may have shown a location row before, so every branch sets both
            // containers' visibility explicitly.
            helper.setVisible(R.id.ll_location, false);
            helper.setVisible(R.id.ll_city, true);

            helper.setVisible(R.id.tv_idx, false);
            helper.setVisible(R.id.tv_title, true);
            helper.setText(R.id.tv_title, "历史访问");
            helper.setVisible(R.id.ll_line, false);

            // 流式布局管理器
            FlowLayoutManager manager = new FlowLayoutManager(mContext, true);
            RecyclerView mRecyclerView = helper.getView(R.id.rv_city);
            mRecyclerView.setLayoutManager(manager);

            CityHistoryAdapter adapter = new CityHistoryAdapter();
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setNestedScrollingEnabled(false);

            adapter.setNewData(item.history);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The listener receives a raw adapter, so the element is cast back to the
                    // String type that CityHistoryAdapter holds.
                    String str = (String) adapter.getData().get(position);

                    // 通知选中城市
                    EventBus.getDefault().post(new CitySelectEvent(str));
                }
            });

        } else {
            helper.setVisible(R.id.ll_location, false);
            helper.setVisible(R.id.ll_city, true);

            helper.setVisible(R.id.tv_idx, true);
            helper.setText(R.id.tv_idx, item.idx);
            helper.setVisible(R.id.ll_line, true);

            // Only the row whose idx is exactly "A" shows the heading text; every other letter row
            // hides tv_title.
            if ("A".equals(item.idx)) {
                helper.setVisible(R.id.tv_title, true);
                helper.setText(R.id.tv_title, "根据首字母查找");
            } else {
                helper.setVisible(R.id.tv_title, false);
            }

            RecyclerView mRecyclerView = helper.getView(R.id.rv_city);
            CityNameAdapter adapter = new CityNameAdapter();
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setNestedScrollingEnabled(false);

            adapter.setNewData(item.cities);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The nested adapter holds CitiesBean items, and only city_name is carried in
                    // the posted event.
                    CityVo.CityNavBean.CitiesBean city = (CityVo.CityNavBean.CitiesBean) adapter.getData().get(position);

                    // 通知选中城市
                    EventBus.getDefault().post(new CitySelectEvent(city.city_name));
                }
            });

        }
    }

    /**
     * Sets no refresh itself; rows already bound keep the old text until the list is rebound.
     */
    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

}
