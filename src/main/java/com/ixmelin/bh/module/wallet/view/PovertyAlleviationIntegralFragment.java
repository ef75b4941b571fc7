/*
 * Shows a vertical RecyclerView of integral records, with an adapter built for the type passed to
 * newInstance. initView reads that type back from the arguments, builds the adapter with it and
 * seeds the list with three default-constructed items. getData shows how a page of score records
 * is requested, and handleOrderList shows how the empty view with its message, image and button is
 * set up.
 */
package com.ixmelin.bh.module.wallet.view;

import android.os.Bundle;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.ixmelin.bh.AppConfig;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.wallet.adapter.PovertyAlleviationIntegralAdapter;
import com.ixmelin.bh.module.wallet.vo.PovertyAlleviationIntegralVo;
import com.ixmelin.bh.module.wallet.vo.WalletDealVo;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpFragment;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 扶贫积分列表
 */
public class PovertyAlleviationIntegralFragment extends WrapperMvpFragment<MvpBasePresenter> {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private int type = 0;

    private PovertyAlleviationIntegralAdapter mAdapter;

    /**
     * Stores type under the key "type" in the fragment's arguments. initView reads it back from
     * there, so the fragment should be created through this method so that the key is present.
     */
    public static PovertyAlleviationIntegralFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        PovertyAlleviationIntegralFragment fragment = new PovertyAlleviationIntegralFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_fragment_wallet_deal;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The type is read before the adapter is created, because the adapter takes it in its
        // constructor.
        type = getArguments().getInt("type");
        mAdapter = new PovertyAlleviationIntegralAdapter(type);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);

        List<PovertyAlleviationIntegralVo> list = new ArrayList<>();
        list.add(new PovertyAlleviationIntegralVo());
        list.add(new PovertyAlleviationIntegralVo());
        list.add(new PovertyAlleviationIntegralVo());
        mAdapter.addData(list);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {

    }

    @Override
    public void showContentView(String url, int flag, BaseVo o) {

    }

    /**
     * Requests the first page of score records with detailtype 1 and a page size of 1. The map is
     * sent as a JSON string under the "data" parameter to HOST_1, and the reply is asked for as a
     * WalletDealVo.
     */
    private void getData() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("detailtype", 1);
        map.put("currentPage", 1);
        map.put("pagesize", 1);
        presenter.postData2("Account/GetUserScoreRecordList", AppConfig.HOST_1,
                new RequestParams(_mActivity)
                        .put("data", JSON.toJSONString(map))
                        .get(), WalletDealVo.class);
    }

    private void handleOrderList() {
        // Gives the adapter an empty view with the no-earnings message, the income image and a
        // button whose click handler does nothing.
        mAdapter.setEmptyView(getCartEmptyView(mRecyclerView, "暂无收益记录～", R.mipmap.income, "去贸易", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }));
    }

}
