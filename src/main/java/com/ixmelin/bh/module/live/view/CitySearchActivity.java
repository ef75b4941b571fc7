/*
 * A city search screen. When the user presses the keyboard's search action, the typed keyword is
 * posted to area/search_city through the presenter. The response comes back through
 * showContentView, which replaces the result list. Tapping a result posts a CitySelectEvent
 * carrying the city name on EventBus and closes the screen, and CitySelectActivity has a
 * subscriber for that event. The cancel view only closes the screen.
 */
package com.ixmelin.bh.module.live.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.event.CitySelectEvent;
import com.ixmelin.bh.module.live.adapter.CitySearchAdapter;
import com.ixmelin.bh.module.live.vo.CitySearchVo;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CitySearchActivity extends WrapperSwipeActivity<MvpBasePresenter> {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_search)
    EditText et_search;

     private CitySearchAdapter mAdapter;

    private CitySearchVo searchVo;
    /**
     * Holds the last keyword submitted with the search action, not the live text of the box.
     */
    private String keyword;  // 搜索关键词

    public static Intent getIntent(Context context) {
        return new Intent(context, CitySearchActivity.class);
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_activity_city_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        titleView.setCenterText("选择城市");
        mAdapter = new CitySearchAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read by position from the adapter's current data, so it always comes
                // from the latest result list set by setData.
                CitySearchVo.CityListBean item = (CitySearchVo.CityListBean) adapter.getData().get(position);
                // The choice is sent as an event rather than an activity result, so the screen
                // that opened this one gets it through its EventBus subscriber.
                EventBus.getDefault().post(new CitySelectEvent(item.city_name));
                finish();
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action is handled and consumed by returning true. Any other
                // action returns false, so the EditText's default handling still runs.
                if (i == EditorInfo.IME_ACTION_SEARCH) {//判断是否是“搜索”键
                    //执行搜索方法
                    hideSoftInput();
                    // The keyword is stored before the request is sent.
                    keyword = et_search.getText().toString();
                    getData(keyword);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
    }

    @Override
    public void showContentView(String url, int status, BaseVo vo) {
        // Responses are matched by a substring of the request path, and responses for any other
        // path are ignored here.
        if (url.contains("area/search_city")) {
            // The cast holds because getData requests this path with CitySearchVo.class.
            searchVo = (CitySearchVo) vo;
            setData();
        } else if (url.contains("index/yhindex")) {
        }
    }

    @OnClick(R.id.ll_cancel)
    void click(View view) {
        int i = view.getId();
        if (i == R.id.ll_cancel) {
            finish();
        }
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) et_search.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The hide call is made only while the input method is active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(et_search.getApplicationWindowToken(), 0);
        }
    }

    private void setData() {
        // setNewData replaces the whole list, so each search shows only its own results and
        // earlier ones are dropped.
        mAdapter.setNewData(searchVo.city_list);
    }

    private void getData(String keyword) {
        // Null or empty input shows a toast and sends nothing. Whitespace-only text is not empty
        // and is still sent.
        if (TextUtils.isEmpty(keyword)){
            showToast("搜索内容不能为空");
            return;
        }
        Map<String, String> params = new ArrayMap<>();
        params.put("keyword", keyword);
        // The map is serialized by fastjson and sent as the single "data" parameter. For example,
        // keyword "Hangzhou" is sent as data={"keyword":"Hangzhou"}.
        presenter.postData("area/search_city", new RequestParams(mActivity).put("data", JSON.toJSONString(params)).get(), CitySearchVo.class);
    }
}
