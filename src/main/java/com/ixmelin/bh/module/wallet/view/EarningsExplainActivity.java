/*
 * Shows the article for one explanation entry chosen in EarningsExplainSelectorActivity. The
 * launching intent carries the screen title and an ac_id. initView applies the title and stores
 * the id, loadData posts it as {"ac_id": id} to document/qa_article, and showContentView puts the
 * returned article list into the adapter. loadData reads the id stored by initView, so initView
 * has to run first.
 */
package com.ixmelin.bh.module.wallet.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.wallet.adapter.EarningsExplainAdapter;
import com.ixmelin.bh.module.wallet.vo.EarningsExplainVo;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.Map;

public class EarningsExplainActivity extends WrapperMvpActivity<MvpBasePresenter> {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private EarningsExplainAdapter mAdapter;
    private String id;

    /**
     * Both extras are read back in initView under the same keys, so a key changed here must change
     * there too.
     */
    public static Intent getIntent(Activity activity, String title, String id) {
        return new Intent(activity, EarningsExplainActivity.class).putExtra("title",title).putExtra("ac_id", id);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.dysj_activity_earnings_explain;
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("ac_id", id);
        // The map is serialised into one JSON string and sent as the "data" parameter.
        presenter.postData("document/qa_article",
                new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(), EarningsExplainVo.class);    }

    @Override
    public void showContentView(String requestTag, int size, BaseVo base) {
        EarningsExplainVo explainVo = (EarningsExplainVo) base;
        // Replaces any rows already in the adapter with the article list from the response.
        mAdapter.setNewData(explainVo.getArticle());
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        titleView.setCenterText(intent.getStringExtra("title"));
        id = intent.getStringExtra("ac_id");
        mAdapter = new EarningsExplainAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
    }
}
