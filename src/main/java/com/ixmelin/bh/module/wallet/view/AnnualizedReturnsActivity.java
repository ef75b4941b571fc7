/*
 * Shows a monthly annualized-return list. loadData requests the month of yesterday's date, and
 * showContentView puts the largest rate in the header and hands that maximum and the rows to
 * AnnualizedReturnsAdapter. initView must create mAdapter before a response arrives, since
 * showContentView uses it. Tapping the month label opens a year-month picker that is built on
 * first use; the chosen date relabels the header and sends a new request for that date.
 */
package com.ixmelin.bh.module.wallet.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ixmelin.bh.AppConfig;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.wallet.adapter.AnnualizedReturnsAdapter;
import com.ixmelin.bh.module.wallet.vo.AnnualizedReturnsVo;
import com.ixmelin.bh.utils.DatePickerUtils;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.DateUtils;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.Date;

/**
 * description： 年化收益
*/
public class AnnualizedReturnsActivity extends WrapperMvpActivity<MvpBasePresenter> {

    @BindView(R.id.tv_ar_rate)
    TextView tvArRate;
    @BindView(R.id.tv_ar_date)
    TextView tvArDate;
    @BindView(R.id.tv_ar_rate_date)
    TextView tvArRateDate;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private AnnualizedReturnsAdapter mAdapter;


    public static Intent getIntent(Activity activity) {
        Intent intent = new Intent(activity, AnnualizedReturnsActivity.class);
        return intent;
    }


    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        // Subtracts 24 * 60 * 60 * 1000 = 86,400,000 ms, one day, from the current time, so the
        // request names yesterday's date.
        getData(DateUtils.getFormatTime("yyyy-MM-dd", System.currentTimeMillis() - 24 * 60 * 60 * 1000));
    }

    /**
     * Sends the date as month, together with page 1 and page size 32, in one JSON data field. The
     * reply arrives in showContentView as an AnnualizedReturnsVo.
     */
    private void getData(String date) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("month", date);
        map.put("currentPage", 1);
        map.put("pagesize", 32);
        presenter.postData2("Account/GetUserAnnualizedList", AppConfig.HOST_1, new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(), AnnualizedReturnsVo.class);
    }

    @Override
    public void showContentView(String path, int page, BaseVo baseVo) {
        AnnualizedReturnsVo vo = (AnnualizedReturnsVo) baseVo;
        tvArRate.setText(vo.getMaxRate() + "%");
        // setMax is called before setNewData, so the adapter already holds the new maximum when
        // the new rows are bound.
        mAdapter.setMax(Double.valueOf(vo.getMaxRate()));
        mAdapter.setNewData(vo.getList());
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        titleView.setCenterText("年化收益");
        titleView.setRightImage2(R.mipmap.icon_explain);
        // Both labels use the same one-day offset as loadData, so they name yesterday and
        // yesterday's month.
        tvArDate.setText(DateUtils.getFormatTime("yyyy年MM月dd日", System.currentTimeMillis() - 24 * 60 * 60 * 1000));
        tvArRateDate.setText(DateUtils.getFormatTime("yyyy年MM月", System.currentTimeMillis() - 24 * 60 * 60 * 1000) + "年化收益率");
        mAdapter = new AnnualizedReturnsAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick({R.id.title_iv_right_self, R.id.tv_ar_rate_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_iv_right_self://说明
                startActivity(EarningsExplainSelectorActivity.getIntent(mActivity));
                break;
            case R.id.tv_ar_rate_date://时间选择
                // The picker is built on the first tap and reused afterwards. Its flag array has
                // only the first two entries set to true.
                if (null == timePicker) {
                    timePicker = DatePickerUtils.custom(mActivity, new boolean[]{true, true, false, false, false, false},
                            new OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date, View v) {
                                    // The chosen date relabels the header with its year and month
                                    // and is sent in yyyy-MM-dd form as the new month.
                                    tvArRateDate.setText(DateUtils.date2Strtime(date, "yyyy年MM月") + "年化收益率");
                                    getData(DateUtils.date2Strtime(date, "yyyy-MM-dd"));
                                }
                            });
                }
                timePicker.show();
                break;
            default:
                break;
        }
    }


    /**
     * Stays null until the first tap on the month label.
     */
    private TimePickerView timePicker;


    @Override
    protected int getViewLayout() {
        return R.layout.dysj_activity_annualized_returns;
    }
}
