/*
 * Lists explanation categories and opens one on tap. loadData posts an empty data object to
 * document/qa_class, and showContentView fills the adapter with the category list from
 * EarningsExplainVo. Tapping a row launches EarningsExplainActivity with that row's ac_name as its
 * title and its ac_id as the article key. The same EarningsExplainVo type serves both screens,
 * read through getQaclass here and getArticle there.
 */
package com.ixmelin.bh.module.wallet.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.wallet.adapter.EarningsExplainSelectorAdapter;
import com.ixmelin.bh.module.wallet.vo.EarningsExplainVo;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.Map;

public class EarningsExplainSelectorActivity extends WrapperMvpActivity<MvpBasePresenter> {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private EarningsExplainSelectorAdapter mAdapter;

    public static Intent getIntent(Activity activity) {
        return new Intent(activity, EarningsExplainSelectorActivity.class);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.dysj_earnings_explain_selector;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        titleView.setCenterText("说明");
        // The adapter must exist before any response arrives, since showContentView writes to it
        // directly.
        mAdapter = new EarningsExplainSelectorAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row at position supplies both extras, and its ac_id becomes the ac_id that
                // EarningsExplainActivity sends to document/qa_article.
                startActivity(EarningsExplainActivity.getIntent(mActivity, mAdapter.getItem(position).getAc_name(), mAdapter.getItem(position).getAc_id()));
            }
        });
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        // The map is left empty, so the request still sends "data" as the JSON text of an empty
        // map, {}.
        Map<String, Object> map = new ArrayMap<>();
        presenter.postData("document/qa_class", new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(), EarningsExplainVo.class);
    }

    @Override
    public void showContentView(String requestTag, int size, BaseVo base) {
        EarningsExplainVo explainVo = (EarningsExplainVo) base;
        // Replaces the list with the categories from the response; each row later supplies ac_name
        // and ac_id on tap.
        mAdapter.setNewData(explainVo.getQaclass());
    }
}
