/*
 * Shows a store's coupon templates and lets the user claim one. The store id comes from
 * newInstance's arguments; getData posts it to "voucher/voucher_tpl_list", and showContentView
 * passes the reply to setData. Tapping a claim button stores the row position and calls
 * getVoucher; a reply code of 10000 from "member_voucher/voucher_freeex" then marks that row
 * claimed. Tapping the use button posts StoreTabEvent(1) on the default EventBus. The list is
 * requested on lazy init and again whenever the fragment becomes visible.
 */
package com.ixmelin.bh.module.store.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.event.StoreTabEvent;
import com.ixmelin.bh.module.store.adapter.StoreCouponAdapter;
import com.ixmelin.bh.module.store.vo.StoreCouponVo;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpFragment;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.RequestParams;

import org.greenrobot.eventbus.EventBus;

/**
 * 店铺优惠券
 */
public class StoreCouponFragment extends WrapperMvpFragment<MvpBasePresenter> {

    private StoreCouponAdapter mAdapter;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private String storeId;
    private StoreCouponVo couponVo;
    /**
     * Written on each claim tap and read when the claim reply arrives; a second tap before the
     * first reply overwrites it.
     */
    private int mCouponPosition; //用户点击领取的优惠券位置

    public static StoreCouponFragment newInstance(String storeId){
        StoreCouponFragment fragment = new StoreCouponFragment();
        Bundle args = new Bundle();
        // The id is stored with putSerializable and read with getString, which both work for a
        // String value.
        args.putSerializable("store_id",storeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        storeId = getArguments().getString("store_id");
        mAdapter = new StoreCouponAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is looked up at the tapped position in the adapter's current data.
                StoreCouponVo.VoucherListBean item = (StoreCouponVo.VoucherListBean) adapter.getData().get(position);
                switch (view.getId()){
                    case R.id.btn_collect: //领取代金券
                        mCouponPosition = position;
                        getVoucher(item.voucher_t_id);
                        break;
                    case R.id.btn_use: //前往使用
                        // Tapping use only posts the event; this fragment makes no request for it.
                        EventBus.getDefault().post(new StoreTabEvent(1));
                        break;
                }
            }
        });
    }

    @Override
    public void showContentView(String url, int code, BaseVo response) {
        if(url.contains("voucher/voucher_tpl_list")){
            couponVo = (StoreCouponVo) response;
            setData(couponVo);
        }else if(url.contains("member_voucher/voucher_freeex")){
            // Only code 10000 counts as success; any other code leaves the row unchanged.
            if(code == 10000){
                if(mCouponPosition<0){
                    return;
                }
                showToast("领取成功");
                // Flags the remembered coupon in the adapter's shown rows as claimed, then redraws
                // every row.
                mAdapter.getData().get(mCouponPosition).voucher_state = true;
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
    }

    @Override
    public void onError(ResponseInfo error) {
        super.onError(error);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {

        getData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the fragment becomes visible the coupon list is requested again, on top of the
        // request made in onLazyInitView.
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            getData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected boolean cancelable() {
        return false;
    }


    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_fragment_store_coupon;
    }

    private void getData(){
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("store_id", storeId);

        presenter.postData("voucher/voucher_tpl_list", new RequestParams(_mActivity).put("data", JSON.toJSONString(params)).get(), StoreCouponVo.class);
    }

    private void setData(StoreCouponVo response){
        // A null or empty list clears the rows that are already shown and shows the empty view.
        if(response.voucher_list == null || response.voucher_list.size() == 0){
            mAdapter.setNewData(response.voucher_list);
            mAdapter.setEmptyView(getEmptyView(mRecyclerView,"该店铺暂时没有优惠券哦~",R.drawable.dysj_no_coupons));
        } else {
            mAdapter.setNewData(response.voucher_list);
        }
    }

    /**
     * 领取优惠券
     */
    private void getVoucher(String id){
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("tid",id);

        presenter.postData("member_voucher/voucher_freeex", new RequestParams(_mActivity).put("data", JSON.toJSONString(params)).get(), BaseVo.class);
    }
}
