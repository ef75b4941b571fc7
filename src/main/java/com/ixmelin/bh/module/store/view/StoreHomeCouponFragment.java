/*
 * Shows the vouchers of one store in a list and lets the user collect them. The store id comes
 * from the arguments or from a HomeEvent, and getData posts it as JSON under the "data" key to
 * voucher/voucher_tpl_list. showContentView tells the replies apart by URL, keeps the list reply
 * in couponVo and hands its voucher_list to the adapter. A tap on a collect button records the row
 * in mCouponPosition before getVoucher posts the template id, so the reply can mark that row as
 * collected. A tap on a use button posts StoreTabEvent(0) on the default EventBus.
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
import com.ixmelin.bh.basic.event.HomeEvent;
import com.ixmelin.bh.basic.event.StoreTabEvent;
import com.ixmelin.bh.module.store.adapter.StoreCouponAdapter;
import com.ixmelin.bh.module.store.vo.StoreCouponVo;
import com.ixmelin.bh.module.store.vo.StoreVo;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpFragment;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.RequestParams;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StoreHomeCouponFragment extends WrapperMvpFragment<MvpBasePresenter> {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private StoreCouponAdapter mAdapter;

    private String storeId;
    /**
     * Holds the last list reply; a successful collect updates the bean inside its voucher_list,
     * which is the list handed to the adapter.
     */
    private StoreCouponVo couponVo;
    /**
     * Row of the most recent collect tap, read when the collect reply arrives.
     */
    private int mCouponPosition;

    @Override
    protected void loadData(Bundle arguments) {

    }

    /**
     * Stores the id with putSerializable; initView reads it back with getString, which works
     * because the stored object is a String.
     */
    public static StoreHomeCouponFragment newInstance(String storeId) {
        StoreHomeCouponFragment fragment = new StoreHomeCouponFragment();
        Bundle args = new Bundle();
        args.putSerializable("store_id", storeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle state) {
        storeId = getArguments().getString("store_id");
        mAdapter = new StoreCouponAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's bean is read from the adapter data at the tapped position before the
                // child view id picks the action.
                StoreCouponVo.VoucherListBean bean = (StoreCouponVo.VoucherListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.btn_collect:
                        // Must be set before the request is sent, because showContentView uses it
                        // to find the voucher to mark.
                        mCouponPosition = position;
                        getVoucher(bean.voucher_t_id);
                        break;
                    case R.id.btn_use:
                        EventBus.getDefault().post(new StoreTabEvent(0));
                        break;
                }
            }
        });
    }

    @Override
    protected boolean cancelable() {
        return false;
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_fragment_store_coupon;
    }

    @Override
    public void showContentView(String url, int requestCode, BaseVo data) {
        // Replies are routed by a substring of the request URL, one branch for each endpoint
        // posted by getData and getVoucher.
        if (url.contains("voucher/voucher_tpl_list")) {
            couponVo = (StoreCouponVo) data;
            setData(couponVo);
        } else if (url.contains("member_voucher/voucher_freeex")) {
            // Only request code 10000 counts as a successful collect; any other code changes
            // nothing.
            if (requestCode == 10000) {
                if (mCouponPosition < 0) {
                    return;
                }
                showToast("领取成功");
                // The flag is set on the stored bean, then the whole list is redrawn to show it.
                couponVo.voucher_list.get(mCouponPosition).voucher_state = true;
                mAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onError(ResponseInfo responseInfo) {
        super.onError(responseInfo);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        getData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The list is fetched again each time the tab becomes visible, in addition to the first
        // load in onLazyInitView.
        if (isVisibleToUser) {
            getData();
        }
    }

    @Subscribe
    public void refreshHome(HomeEvent event) {
        // The event object must be a StoreVo or the cast throws; its store id replaces the current
        // one before the list is reloaded.
        StoreVo storeVo = (StoreVo) event.object;
        storeId = storeVo.store_info.store_id;
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }

    private void getData() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("store_id", storeId);
        presenter.postData("voucher/voucher_tpl_list", new RequestParams(_mActivity).put("data", JSON.toJSONString(params)).get(), StoreCouponVo.class);
    }

    private void setData(StoreCouponVo couponVo) {
        // A null or empty voucher_list clears the adapter and shows an empty view with a
        // no-coupons message and image.
        if (couponVo.voucher_list == null || couponVo.voucher_list.size() == 0) {
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(getEmptyView(mRecyclerView, "该店铺暂时没有优惠券哦~", R.drawable.dysj_no_coupons));
            return;
        }
        mAdapter.setNewData(couponVo.voucher_list);
    }

    /**
     * Posts the voucher template id as JSON under "data" and parses the reply only as a BaseVo.
     */
    private void getVoucher(String tid) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("tid", tid);
        presenter.postData("member_voucher/voucher_freeex", new RequestParams(_mActivity).put("data", JSON.toJSONString(params)).get(), BaseVo.class);
    }

}
