/*
 * Location picker built on one PoiAdapter list. loadData parses the session location "lng,lat"
 * into a point, adds it as the first entry and selects it, then starts an asynchronous AMap search
 * whose results onPoiSearched appends. select records the chosen PoiItem, gives its id to the
 * adapter to mark, and copies its title into the editable name field. The confirm click checks the
 * selection and the trimmed name before it returns them as the result and finishes.
 */
package com.ixmelin.bh.module.enter.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.WrapperApplication;
import com.ixmelin.bh.module.enter.adapter.PoiAdapter;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.model.LocationVo;

/**
 * Store location picker for offline onboarding, kept without a map view: the list holds the
 * current location (WrapperApplication.getLocationVo()) and the places around it from the AMap
 * search. The picked place gives "lng_lat" ("lng,lat"); its name, which the user may edit, gives
 * "lng_lat_name".
 */
public class MerchantMapActivity extends WrapperSwipeActivity<MvpBasePresenter> implements PoiSearch.OnPoiSearchListener {
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private PoiAdapter mAdapter;
    /**
     * The item that confirm returns; it stays null when no location was available, and then
     * confirm only shows a toast.
     */
    private PoiItem selected;

    public static Intent getIntent(Context context) {
        return new Intent(context, MerchantMapActivity.class);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        titleView.setCenterText("店铺定位");
        mAdapter = new PoiAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's own data, which holds the current location
                // first and the search results after it.
                select(mAdapter.getData().get(position));
            }
        });
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        LocationVo locationVo = WrapperApplication.getLocationVo();
        // Without a location or a comma to split on, the list stays empty, nothing is selected and
        // no search runs.
        if (locationVo == null || TextUtils.isEmpty(locationVo.location) || !locationVo.location.contains(",")) {
            tv_location.setText("未获取到当前位置，请开启定位后重试");
            return;
        }
        // The stored order is longitude first: "116.4,39.9" gives lngLat[0] 116.4 as longitude and
        // lngLat[1] 39.9 as latitude, and LatLonPoint takes latitude first, hence the swapped
        // indexes.
        String[] lngLat = locationVo.location.split(",");
        LatLonPoint point = new LatLonPoint(Double.parseDouble(lngLat[1]), Double.parseDouble(lngLat[0]));
        tv_location.setText("当前位置：" + locationVo.address);
        // This entry uses the poi id "current", which select passes to the adapter to mark the row
        // as chosen.
        PoiItem current = new PoiItem("current", point, locationVo.address, "当前位置");
        mAdapter.addData(current);
        // Preselected so that confirm works even when the search finds nothing.
        select(current);
        searchNearby(point, locationVo.city);
    }

    /**
     * Places within 1 km; when the search service is not available the list keeps the current
     * location alone.
     */
    private void searchNearby(LatLonPoint point, String city) {
        try {
            // An empty keyword and type ask for any kind of place in the given city, at most 20
            // per page; only the first page is requested.
            PoiSearch.Query query = new PoiSearch.Query("", "", city);
            query.setPageSize(20);
            PoiSearch poiSearch = new PoiSearch(this, query);
            // The bound is a circle of 1000 metres around the current point.
            poiSearch.setBound(new PoiSearch.SearchBound(point, 1000));
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            // e.g. the search service's privacy consent is not given: no places around
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int code) {
        // Ignores results that arrive once the screen is finishing, and any failed or empty
        // search; on success the places are appended after the current-location entry.
        if (isFinishing() || code != AMapException.CODE_AMAP_SUCCESS || result == null || result.getPois() == null) {
            return;
        }
        mAdapter.addData(result.getPois());
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int code) {
    }

    private void select(PoiItem item) {
        selected = item;
        // Redraws the whole list, because the row marked before also has to lose its mark.
        mAdapter.setPoiId(item.getPoiId());
        mAdapter.notifyDataSetChanged();
        // The name field is overwritten on each selection, so an edit made before picking another
        // place is lost.
        et_name.setText(item.getTitle());
    }

    @OnClick({R.id.btn_confirm})
    void click(View v) {
        if (selected == null) {
            showToast("请选择门店位置");
            return;
        }
        // The name is trimmed, so a name made only of spaces counts as empty.
        String name = et_name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入门店位置名称");
            return;
        }
        LatLonPoint point = selected.getLatLonPoint();
        // "lng_lat" is longitude then latitude joined by a comma, the same order as the session
        // location, e.g. 116.4,39.9.
        setResult(Activity.RESULT_OK, new Intent()
                .putExtra("lng_lat", point.getLongitude() + "," + point.getLatitude())
                .putExtra("lng_lat_name", name));
        finish();
    }

    @Override
    public void showContentView(String url, int code, BaseVo vo) {
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_merchant_map;
    }
}
