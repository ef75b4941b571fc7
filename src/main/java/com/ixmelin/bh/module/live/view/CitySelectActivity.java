/*
 * A city picker. loadData requests area/area_lists, and setData prepends a located-city header,
 * plus a history section when there is any history, to the server's city_nav before handing the
 * list to CityAdapter. The letter bar scrolls to the first section whose idx contains the chosen
 * letter. A choice comes either from tapping the located city or from a CitySelectEvent sent by
 * the search screen. Each choice goes through addToHistory, is returned as RESULT_OK with a "city"
 * extra, and ends with finish, which saves the history to preferences under "city_history".
 */
package com.ixmelin.bh.module.live.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.WrapperApplication;
import com.ixmelin.bh.basic.event.CitySelectEvent;
import com.ixmelin.bh.basic.event.LocationEvent;
import com.ixmelin.bh.module.live.adapter.CityAdapter;
import com.ixmelin.bh.module.live.vo.CityVo;
import com.ixmelin.bh.utils.AmapLocationUtils;
import com.ixmelin.bh.utils.PreferenceUtils;
import com.ixmelin.bh.utils.SystemUtil;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.ArrayList;
import java.util.List;

import me.winds.widget.letterbarview.LetterBarView;

import org.greenrobot.eventbus.Subscribe;

public class CitySelectActivity extends WrapperSwipeActivity<MvpBasePresenter> {
    @BindView(R.id.letter_bar)
    LetterBarView letter_bar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private CityAdapter mAdapter;
    /**
     * Most recent city first, at most 15 entries. It is loaded in initView and saved in finish.
     */
    private List<String> cityHistory;
    private LinearLayoutManager mLinearLayoutManager;

    private CityVo cityVo;

    public static Intent getIntent(Context context) {
        return new Intent(context, CitySelectActivity.class);
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_activity_city_select;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        titleView.setCenterText("选择城市");
        letter_bar.setOnLetterSelectListener(new LetterBarView.OnLetterSelectListener() {
            @Override
            public void onLetterSelect(String s) {
                // getPosition returns -1 when no data has loaded or no section matches, and in
                // those cases no scroll happens.
                int position = getPosition(s);
                if ((position >= 0) && (position <= cityVo.city_nav.size())) {
                    mLinearLayoutManager.scrollToPosition(position);
                }
            }
        });
        mAdapter = new CityAdapter();
        mLinearLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_city:  // 选中定位到的城市
                        String city = mAdapter.getCity();
                        // The header may still show the locating placeholder or nothing at all.
                        // Both are rejected so that no placeholder text is returned as a city.
                        if (TextUtils.isEmpty(city) || "定位中...".equals(city)) {
                            showToast("请重新定位");
                            return;
                        }
                        addToHistory(city);
                        setResult(Activity.RESULT_OK, new Intent().putExtra("city", city));
                        finish();

                        break;
                    case R.id.tv_location:
                        // If the location service is off, the GPS settings are opened and location
                        // is not started.
                        if (!SystemUtil.isOPen(mActivity)) {
                            SystemUtil.openGPS(mActivity);
                            return;
                        }
                        AmapLocationUtils.getInstance(mActivity).startLocation();
                        // The placeholder is shown until a LocationEvent replaces it.
                        // notifyDataSetChanged redraws the header.
                        mAdapter.setCity("定位中...");
                        mAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });
        // The result is null when nothing has been saved yet. It is replaced by an empty list so
        // that addToHistory and setData can use it directly.
        cityHistory = (List<String>) PreferenceUtils.getBean(mActivity, "city_history");
        if (cityHistory == null) {
            cityHistory = new ArrayList<>();
        }
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        getData();
    }

    @Override
    public void showContentView(String url, int status, BaseVo vo) {
        if (url.contains("area/area_lists")) {
            cityVo = (CityVo) vo;
            setData();
        } else if (url.contains("index/yhindex")) {
        }
    }

    @Override
    public void finish() {
        // History is saved on every finish() call, whether or not a city was chosen.
        if (cityHistory != null) {
            PreferenceUtils.putBean(mActivity, "city_history", cityHistory);
        }
        super.finish();
    }

    @OnClick({R.id.ll_jump_search})
    void click(View view) {
        int i = view.getId();
        if (i == R.id.ll_jump_search) {
            // The search screen is started without a result request. Its choice comes back as a
            // CitySelectEvent.
            startActivity(CitySearchActivity.getIntent(mActivity));
        }
    }

    @Subscribe
    public void CitySelect(CitySelectEvent event) {
        // A choice made on the search screen is handled the same way as tapping the located city.
        addToHistory(event.city);
        setResult(Activity.RESULT_OK, new Intent().putExtra("city", event.city));
        finish();
    }

    @Subscribe
    public void locationSuccess(LocationEvent event) {
        if (event.success) {
            // On success, the city is read from the location value stored on the application.
            mAdapter.setCity(WrapperApplication.getLocationVo().city);
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.setCity("定位失败");
            mAdapter.notifyDataSetChanged();
        }
    }

    private void getData() {
        presenter.postData("area/area_lists", new RequestParams(mActivity).get(), CityVo.class);
    }

    private void setData() {
        // When the server list is empty, no sections are prepended and the adapter is not filled.
        if (cityVo.city_nav.size() <= 0) {
            return;
        }

        CityVo.CityNavBean cityNavBean = new CityVo.CityNavBean();
        cityNavBean.idx = "历史访问";
        // The section holds the cityHistory list itself, not a copy.
        cityNavBean.history = cityHistory;

        CityVo.CityNavBean cityNavBean1 = new CityVo.CityNavBean();
        cityNavBean1.idx = "定位城市";

        if (cityNavBean.history.size() > 0) {
            // Both sections are inserted at index 0, history first and then the location header.
            // The final order is the header, the history, then the server sections; for example,
            // server [A, B] with saved history becomes [location, history, A, B].
            cityVo.city_nav.add(0, cityNavBean);
        }
        cityVo.city_nav.add(0, cityNavBean1);
        // A cached location is shown only if one exists. Otherwise the adapter keeps whatever city
        // it already has.
        if (WrapperApplication.isLocation()) mAdapter.setCity(WrapperApplication.getLocationVo().city);
        mAdapter.setNewData(cityVo.city_nav);
    }

    private int getPosition(String keyword) {
        int position = -1;
        if (cityVo == null) {
            return position;
        }
        for (int i = 0; i < cityVo.city_nav.size(); i++) {
            // A substring match where the first matching section wins. For example, letter "B"
            // matches a section whose idx is "B".
            if (cityVo.city_nav.get(i).idx.contains(keyword)) {
                position = i;
                break;
            }
        }
        return position;
    }

    private void addToHistory(String s) {
        String city = s.trim();
        // Input that is empty after trimming is ignored.
        if (TextUtils.isEmpty(city)) {
            return;
        }
        if (!cityHistory.contains(city)) {
            // A new city goes to the front. When 15 entries already exist, the oldest (last) entry
            // is removed first, so the size stays at 15.
            if (cityHistory.size() < 15) {
                cityHistory.add(0, city);
            } else {
                // 历史已满时去掉最早的一条
                cityHistory.remove(cityHistory.size() - 1);
                cityHistory.add(0, city);
            }
        } else {
            // A city already in the list is moved to the front instead of being duplicated.
            cityHistory.remove(city);
            cityHistory.add(0, city);
        }
    }
}
