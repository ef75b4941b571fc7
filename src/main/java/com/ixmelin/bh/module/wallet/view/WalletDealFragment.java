/*
 * Shows one paged list of wallet account records. The type argument picks the server endpoint, the
 * empty view and which timestamp to compare, and state is sent as the record filter. The first
 * page is requested in onLazyInitView, and onLoadMoreRequested requests each further page.
 * Responses arrive in showContentView, where handleOrderList replaces or extends the adapter's
 * list and decides which rows show a date. updateData restarts at page 1 with a new type, so its
 * response replaces the list instead of adding to it.
 */
package com.ixmelin.bh.module.wallet.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.AppConfig;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.event.HomeTabChange;
import com.ixmelin.bh.module.MainActivity;
import com.ixmelin.bh.module.home.view.YHActivity;
import com.ixmelin.bh.module.wallet.adapter.WalletDealAdapter;
import com.ixmelin.bh.module.wallet.vo.WalletDealVo;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpFragment;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.DateUtils;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 文件描述：钱包账户明细fragment
 */
public class WalletDealFragment extends WrapperMvpFragment<MvpBasePresenter> implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private WalletDealAdapter mAdapter;

    /**
     * Record category. getData handles 1 to 7 and 9, and addEmptyView also handles 8. setDataTime
     * uses the update time for 2, 5 and 9 and the record time for all others.
     */
    private int type = 0;

    /**
     * Sent to the server as detailtype. It also chooses among the empty-view variants, where 3
     * gets different text or actions than 1, 2 and 4.
     */
    private int state = 0;

    /**
     * Page numbers start at 1. handleOrderList treats page 1 as a fresh list and any higher page
     * as one to append.
     */
    private int page = 1;
    private int pagesize = 10;

    /**
     * Always create the fragment through this method. initView reads type and state from the
     * arguments and would fail on a null Bundle.
     */
    public static WalletDealFragment newInstance(int type,int state) {

        Bundle args = new Bundle();
        args.putInt("type",type);
        args.putInt("state",state);
        WalletDealFragment fragment = new WalletDealFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        type = getArguments().getInt("type");
        state = getArguments().getInt("state");

        // The adapter takes state first and type second, the reverse of newInstance.
        mAdapter = new WalletDealAdapter(state,type);
        // Binds load-more to the RecyclerView so that scrolling to the end calls
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected boolean cancelable() {
        return false;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first page is fetched here because loadData is empty.
        getData();
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_fragment_wallet_deal;
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {

    }

    /**
     * Collects the filter and paging values in a map. Some types also add a type entry, because
     * one endpoint serves two categories.
     */
    private void getData() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("detailtype",state);
        map.put("currentPage",page);
        map.put("pagesize",pagesize);
        String url = "";
        switch (type) {
            case 1://余额
                url = "Account/GetUserConsumptionList";
                break;
            case 2:
                url = "Account/GetUserProfitRecordList";
                break;
            // Types 3 and 4 share GetUserVoucherList and differ only by the server-side type of 1
            // or 2. Types 6 and 7 work the same way for GetUserIntegralList, using 2 and 1.
            case 3://提货券
                url = "Account/GetUserVoucherList";
                map.put("type",1);
                break;
            case 4://抵用券
                url = "Account/GetUserVoucherList";
                map.put("type",2);
                break;
            case 5:
                url = "Account/GetUserScoreRecordList";
                break;
            case 6://积分
                url = "Account/GetUserIntegralList";
                map.put("type",2);
                break;
            case 7://积分
                url = "Account/GetUserIntegralList";
                map.put("type",1);
                break;
            case 9:
                url = "Account/GetUserShareProfitRecordList";
                break;
        }
        // The map is serialized to a single JSON string sent as the data parameter. The response
        // is parsed as WalletDealVo and comes back through showContentView.
        presenter.postData2(url, AppConfig.HOST_1, new RequestParams(_mActivity).put("data", JSON.toJSONString(map)).get(), WalletDealVo.class);
    }

    @Override
    public void showContentView(String action, int page, BaseVo data) {
        // Every request from this fragment asks for WalletDealVo, which is why this cast is
        // expected to hold.
        handleOrderList((WalletDealVo) data);
    }

    @Override
    public void onError(ResponseInfo cause) {
        super.onError(cause);
        // After a failed request, ends load-more so that the footer stops waiting for more rows.
        mAdapter.loadMoreEnd();
    }
     
    /**
     * On page 1 the server list replaces the adapter data. On later pages it is appended to the
     * adapter's current list, and the date flags are recomputed over every row.
     */
    private void handleOrderList(WalletDealVo orderBean) {
        if (this.page == 1) {
            // The empty view is set only for page 1. An empty later page just leaves the existing
            // rows in place.
            if (orderBean.getList() == null || orderBean.getList().size() == 0) {
                addEmptyView();
            }
            List<WalletDealVo.ListBean> list = orderBean.getList();
            // The first row always shows its date, and each later row shows one only when its day
            // differs from the previous row's. For example, rows dated the 5th, the 5th and the
            // 6th get true, unchanged and true.
            for (int i = 0; list != null && i < list.size(); i++) {
                if (i == 0) {
                    list.get(i).setShowTime(true);
                }else {
                    setDataTime(list,i);
                }
            }
            mAdapter.setNewData(list);
        } else {
            // Appends into the list the adapter already holds and passes that same list back to
            // setNewData. setDataTime only ever sets flags to true, so flags on rows already shown
            // stay as they were.
            List<WalletDealVo.ListBean> data = mAdapter.getData();
            if (orderBean.getList() != null) {
                data.addAll(orderBean.getList());
            }
            for (int i = 0; i < data.size(); i++) {
                if (i == 0) {
                    data.get(i).setShowTime(true);
                }else {
                    setDataTime(data,i);
                }
            }
            mAdapter.setNewData(data);
            mAdapter.loadMoreComplete();
        }
        // Loading ends when the server reports no more rows or when the loaded count reaches the
        // reported total. For example, with a total of 25 and a page size of 10, page 3 brings the
        // count to 25 and ends it.
        if (!orderBean.isHasmore() || Integer.valueOf(orderBean.getData_total()) == mAdapter.getData().size()) {
            mAdapter.loadMoreEnd();
        }
    }

    /**
     * Picks the empty view's text, image and optional button from type and state. The buttons
     * start MainActivity and post HomeTabChange(0), or open YHActivity with 0 or 1.
     */
    private void addEmptyView() {
        switch (type) {
            case 1://余额
                if (state == 3) {
                    mAdapter.setEmptyView(getEmptyView(mRecyclerView, "暂无记录～", R.mipmap.deposit));
                }else {
                    mAdapter.setEmptyView(getCartEmptyView(mRecyclerView, "您还没有存入记录～", R.mipmap.deposit, "逛逛首页", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(MainActivity.getIntent(_mActivity));
                            EventBus.getDefault().post(new HomeTabChange(0));
                        }
                    }));
                }
                break;
            case 2://收益
                if (state == 3) {
                    mAdapter.setEmptyView(getEmptyView(mRecyclerView, "暂无收益记录～", R.mipmap.income));
                }else {
                    mAdapter.setEmptyView(getCartEmptyView(mRecyclerView, "暂无收益记录～", R.mipmap.income, "去易货", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(YHActivity.getIntent(_mActivity,0));
                        }
                    }));
                }
                break;
            case 3://提货券
                // States 1, 2 and 4 invite the user to earn a pickup voucher, and state 3 points
                // to its usage history. Any other state gets a plain message.
                if (state == 1 || state == 2 || state == 4) {
                    mAdapter.setEmptyView(getCartEmptyView(mRecyclerView, "您还没有获得提货券哦～", R.mipmap.takedelivery, "逛逛首页", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(MainActivity.getIntent(_mActivity));
                            EventBus.getDefault().post(new HomeTabChange(0));
                        }
                    }));
                }else if (state == 3) {
                    mAdapter.setEmptyView(getCartEmptyView(mRecyclerView, "暂无提货券使用记录～", R.mipmap.takedelivery, "去易货", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(YHActivity.getIntent(_mActivity,0));
                        }
                    }));
                }else {
                    mAdapter.setEmptyView(getEmptyView(mRecyclerView, "暂无记录～", R.mipmap.takedelivery));
                }
                break;
            case 4://抵用券
                if (state == 1 || state == 2 || state == 4) {
                    mAdapter.setEmptyView(getCartEmptyView(mRecyclerView, "您还没有获得抵用券哦～", R.mipmap.subscription, "逛逛首页", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(MainActivity.getIntent(_mActivity));
                            EventBus.getDefault().post(new HomeTabChange(0));
                        }
                    }));
                }else if (state == 3) {
                    mAdapter.setEmptyView(getCartEmptyView(mRecyclerView, "暂无抵用券使用记录～", R.mipmap.subscription, "去使用", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(YHActivity.getIntent(_mActivity,1));
                        }
                    }));
                }else {
                    mAdapter.setEmptyView(getEmptyView(mRecyclerView, "暂无记录～", R.mipmap.subscription));
                }
                break;
            case 5:
                mAdapter.setEmptyView(getEmptyView(mRecyclerView, "暂无记录～", R.mipmap.poorallaviation));
                break;
            case 6://积分
            case 7:
                mAdapter.setEmptyView(getEmptyView(mRecyclerView, "暂无记录～", R.mipmap.integration));
                break;
            case 8:
                mAdapter.setEmptyView(getEmptyView(mRecyclerView, "暂无记录～", R.mipmap.coupon));
                break;
            case 9://分享佣金
                if (state == 3) {
                    mAdapter.setEmptyView(getEmptyView(mRecyclerView, "暂无记录～", R.mipmap.deposit));
                }else {
                    mAdapter.setEmptyView(getCartEmptyView(mRecyclerView, "您还没有分享佣金～", R.mipmap.deposit, "逛逛首页", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(MainActivity.getIntent(_mActivity));
                            EventBus.getDefault().post(new HomeTabChange(0));
                        }
                    }));
                }
                break;
        }
    }

    /**
     * 与上一条日期不同时显示时间
     */
    private void setDataTime(List<WalletDealVo.ListBean> list,int i) {
        // Compares the dates of row i and row i - 1. The pattern yyyy-MM-dd'T' keeps only the day,
        // so two times on the same day give equal strings. The caller must pass i of at least 1.
        String time1 = "";
        String time2 = "";
        switch (type) {
            case 2:
            case 5:
            case 9:
                time1 = DateUtils.getFormatTimeNet(list.get(i-1).getUpdateTime(),"yyyy-MM-dd'T'");
                time2 = DateUtils.getFormatTimeNet(list.get(i).getUpdateTime(),"yyyy-MM-dd'T'");
                break;
            default:
                time1 = DateUtils.getFormatTimeNet(list.get(i-1).getRecordTime(),"yyyy-MM-dd'T'");
                time2 = DateUtils.getFormatTimeNet(list.get(i).getRecordTime(),"yyyy-MM-dd'T'");
                break;
        }
        // Only ever sets the flag to true. A row that is not on a new day keeps whatever flag it
        // already had.
        if (!time1.equals(time2)) {
            list.get(i).setShowTime(true);
        }
    }

    /**
     * 刷新数据
     */
    public void updateData(int type) {
        this.type = type;
        page = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Increments page before the request, so handleOrderList sees a page above 1 and appends
        // the result.
        page++;
        getData();
    }
}
