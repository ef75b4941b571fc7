/*
 * Lists integral records for one month in a RecyclerView, with a last-month total and
 * income/expenditure summary above it. Arguments from newInstance are read in initView, which
 * builds the adapter. The first request waits until onLazyInitView, and updateData repeats it for
 * a new type. getData posts the month query and picks both the endpoint and the header labels from
 * type. The WalletDealVo reply comes back through showContentView, which fills the header and
 * hands the list to handleOrderList for day-grouping and paging.
 */
package com.ixmelin.bh.module.wallet.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.ixmelin.bh.AppConfig;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.wallet.adapter.WalletDealAdapter;
import com.ixmelin.bh.module.wallet.vo.WalletDealVo;
import com.ixmelin.bh.utils.StringUtil;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpFragment;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.DateUtils;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.List;

public class PersonIntegralHistoryFragment extends WrapperMvpFragment<MvpBasePresenter> {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_wallet_last_text)
    TextView tvWalletLastText;
    @BindView(R.id.tv_wallet_last_amount)
    TextView tvWalletLastAmount;
    @BindView(R.id.ll_wallet_last)
    LinearLayout llWalletLast;
    @BindView(R.id.tv_wallet_logs)
    TextView tvWalletLogs;
    private WalletDealAdapter mAdapter;

    /**
     * Selects the request: 6 and 7 go to the integral list endpoint, and any other value leaves
     * url empty and the header untouched.
     */
    private int type = 0;
    /**
     * Sent to the server as detailtype and also passed to the adapter.
     */
    private int state = 0;
    private int page = 1;
    /**
     * One large page, so a month normally arrives in a single response.
     */
    private int pagesize = 1000;

    private int years;    //年
    private int month;    //月

    /**
     * All four values travel in the arguments bundle, so they survive the fragment being
     * recreated; initView reads them back by the same keys.
     */
    public static PersonIntegralHistoryFragment newInstance(int type,int state,int years,int month) {
        Bundle args = new Bundle();
        args.putInt("type",type);
        args.putInt("state",state);
        args.putInt("years",years);
        args.putInt("month",month);
        PersonIntegralHistoryFragment fragment = new PersonIntegralHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        type = bundle.getInt("type");
        state = bundle.getInt("state");
        years = bundle.getInt("years");
        month = bundle.getInt("month");

        // The adapter keeps the state and type given here; updateData later changes only this
        // fragment's type.
        mAdapter = new WalletDealAdapter(state,type);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity, OrientationHelper.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Defers the first request until lazy init, not initView, so the network call is made when
        // the base class signals it.
        getData();
    }

    private void getData() {
        ArrayMap<Object, Object> map = new ArrayMap<>();
        map.put("detailtype", state);
        map.put("currentPage", page);
        map.put("pagesize", pagesize);
        // %s prints the ints as they are, so month 3 yields "...-3-01", not "...-03-01".
        map.put("month", String.format("%s-%s-01",years,month));
        String url = "";
        switch (type) {
            case 6:
                url = "Account/GetUserIntegralList";
                // Type 6 maps to server type 2 and type 7 to server type 1; both show the
                // last-month row and the logs line.
                map.put("type", 2);
                llWalletLast.setVisibility(View.VISIBLE);
                tvWalletLastText.setText("上月个人积分");
                tvWalletLogs.setVisibility(View.VISIBLE);
                break;
            case 7:
                url = "Account/GetUserIntegralList";
                map.put("type", 1);
                llWalletLast.setVisibility(View.VISIBLE);
                tvWalletLastText.setText("上月现金积分");
                tvWalletLogs.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
        // The whole map is serialized to JSON and sent as the single "data" parameter, and the
        // reply is parsed as WalletDealVo.
        presenter.postData2(url, AppConfig.HOST_1, new RequestParams(_mActivity).put("data", JSON.toJSONString(map)).get(), WalletDealVo.class);
    }

    @Override
    protected boolean cancelable() {
        return false;
    }

    @Override
    public void showContentView(String url, int action, BaseVo baseVo) {
        // The cast assumes every reply is a WalletDealVo, which holds because getData is the only
        // request this fragment makes.
        WalletDealVo vo = (WalletDealVo) baseVo;
        tvWalletLastAmount.setText(StringUtil.amountFormatting(vo.getLMonthTotal()));
        tvWalletLogs.setText(String.format("收入：%s积分  支出：%s积分", StringUtil.amountFormatting(vo.getIncomeIntegral()), StringUtil.amountFormatting(vo.getExpenditureIntegral())));

        handleOrderList(vo);
    }

    private void handleOrderList(WalletDealVo vo) {
        // Page 1 replaces the adapter contents; the empty view is set only for types 6 and 7.
        if (page == 1) {
            if (vo.getList() == null || vo.getList().size() == 0) {
                switch (type) {
                    case 6:
                    case 7:
                        mAdapter.setEmptyView(getEmptyView(mRecyclerView, "暂无记录～", R.mipmap.integration));

                        break;
                    default:
                        break;
                }

            }
            List<WalletDealVo.ListBean> list = vo.getList();
            // Sets showTime on the first record and on each record whose day differs from the one
            // before, giving one date header per day. For example, days A, A, B flag the first and
            // third rows. The "yyyy-MM-dd'T'" format compares only the date part. Flags are only
            // ever set to true here, never reset.
            for (int i = 0; list != null && i < list.size(); i++) {
                if (i == 0) {
                    list.get(i).setShowTime(true);
                } else {
                    String s1 = DateUtils.getFormatTimeNet(list.get(i - 1).getRecordTime(),"yyyy-MM-dd'T'");
                    String s2 = DateUtils.getFormatTimeNet(list.get(i).getRecordTime(),"yyyy-MM-dd'T'");
                    if (!s1.equals(s2)) {
                        list.get(i).setShowTime(true);
                    }
                }
            }
            mAdapter.setNewData(vo.getList());

        } else {
            // Recomputes the day flags across the existing rows plus the new page, so a page
            // starting on the same day as the previous page's last row gets no second header.
            List<WalletDealVo.ListBean> data = mAdapter.getData();
            data.addAll(vo.getList());
            for (int i = 0; i < data.size(); i++) {
                if (i == 0) {
                    data.get(i).setShowTime(true);
                } else {
                    String s1 = DateUtils.getFormatTimeNet(data.get(i - 1).getRecordTime(),"yyyy-MM-dd'T'");
                    String s2 = DateUtils.getFormatTimeNet(data.get(i).getRecordTime(),"yyyy-MM-dd'T'");
                    if (!s1.equals(s2)) {
                        data.get(i).setShowTime(true);
                    }
                }
            }
            mAdapter.addData(vo.getList());
            mAdapter.loadMoreComplete();
        }


        // When the server reports no further pages, the adapter's load-more footer is switched to
        // its end state.
        if (!vo.isHasmore()) {
            mAdapter.loadMoreEnd();
        }
    }


    @Override
    public int getViewLayout() {
        return R.layout.dysj_fragment_person_integral_history;
    }


    /**
     * Switches type and restarts at page 1, so the next reply takes the replace branch of
     * handleOrderList.
     */
    public void updateData(int pos) {
        this.type = pos;
        this.page = 1;
        getData();
    }
}
