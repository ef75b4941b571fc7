/*
 * Shows the member's saved addresses and, in select mode, hands the tapped address's id back to
 * the caller. Both loadData and onRefresh call getData, which posts "member_address/address_list"
 * through the presenter. The response comes back in showContentView, is matched by URL and goes to
 * setData, which fills the adapter and stops the pull-to-refresh spinner. Adding or editing opens
 * AddressEditActivity under ADDRESS_SELECT, and a RESULT_OK return reloads the list. initView must
 * run before any response arrives, because setData uses the adapter that initView creates.
 */
package com.ixmelin.bh.module.me.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.me.adapter.AddressAdapter;
import com.ixmelin.bh.module.me.vo.AddressVo;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.List;

import me.winds.widget.cluster.refresh.NestedRefreshLayout;

public class AddressListActivity extends WrapperSwipeActivity<MvpBasePresenter> implements NestedRefreshLayout.OnRefreshListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mNestedRefreshLayout)
    NestedRefreshLayout mNestedRefreshLayout;
    private AddressAdapter mAdapter;

    private List<String> searchHistory;

    @BindView(R.id.ll_add)
    LinearLayout ll_add;

    /**
     * Read from the "select_mode" extra in initView. When true, tapping a row returns a result,
     * and the edit screen is opened with the same flag.
     */
    private boolean selectMode;
    /**
     * Request code for every launch of AddressEditActivity from this screen, both add and edit.
     * onActivityResult reloads the list for any RESULT_OK under this code.
     */
    public static final int ADDRESS_SELECT = 10001;

    /**
     * The extra key must match the one initView reads. initView falls back to false when the extra
     * is absent.
     */
    public static Intent getIntent(Context context, boolean selectMode) {
        return new Intent(context, AddressListActivity.class).putExtra("select_mode", selectMode);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        selectMode = intent.getBooleanExtra("select_mode", false);

        mNestedRefreshLayout.setOnRefreshListener(this);
        mAdapter = new AddressAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row bean is taken from the adapter's data by position. The cast assumes the
                // adapter holds only AddressVo.ListBean items.
                AddressVo.ListBean mAddressVo = (AddressVo.ListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_edit:
                        // Both branches open the edit screen with the row's bean and
                        // ADDRESS_SELECT. Only the select-mode branch adds the "select_mode"
                        // extra.
                        if (selectMode) {

                            startActivityForResult(AddressEditActivity.getIntent(mActivity, true, mAddressVo).putExtra("select_mode", true), ADDRESS_SELECT);
                        } else {
                            startActivityForResult(AddressEditActivity.getIntent(mActivity, true, mAddressVo), ADDRESS_SELECT);

                        }
                        break;
                }
            }
        });
        // The item-click listener is installed only in select mode. Picking a row returns its
        // address_id with RESULT_OK and closes the screen, so outside select mode a plain row tap
        // does nothing here.
        if (selectMode) {
            titleView.setCenterText("地址选择");
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    AddressVo.ListBean mAddressVo = (AddressVo.ListBean) adapter.getData().get(position);
                    Intent intent = new Intent();
                    intent.putExtra("address_id", mAddressVo.address_id);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        } else {
            titleView.setCenterText("地址管理");
        }
    }

    @Override
    public void showContentView(String url, int method, BaseVo data) {

        // Responses are routed by URL substring, and responses for any other URL are ignored.
        if (url.contains("member_address/address_list")) {
            AddressVo mAddressVo = (AddressVo) data;
            setData(mAddressVo);
        }
    }

    @Override
    public void onError(ResponseInfo responseInfo) {
        // Stops the refresh spinner on failure, because setData, which normally stops it, is not
        // reached.
        super.onError(responseInfo);
        mNestedRefreshLayout.refreshFinish();
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.ll_add})
    void click(View view) {
        switch (view.getId()) {
            case R.id.ll_add:
                startActivityForResult(AddressEditActivity.getIntent(mActivity, false), ADDRESS_SELECT);
                break;
        }
    }


    @Override
    public int getViewLayout() {
        return R.layout.dysj_address_list_activity;
    }

    @Override
    public void onRefresh() {

        // Reloads started by pull-down or by a returning edit screen ask the presenter not to show
        // its dialog. The first load in loadData leaves that setting alone.
        if (presenter != null) {
            presenter.setNeedDialog(false);
        }
        getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit or add screen leaves the list unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case ADDRESS_SELECT:
                onRefresh();
                break;
        }
    }

    /**
     * 获取地址数据
     */
    private void getData() {
        // Sends only the base request parameters. AddressVo.class tells the presenter what to
        // parse, which is why showContentView can cast to AddressVo.
        presenter.postData("member_address/address_list", new RequestParams(mActivity).get(), AddressVo.class);
    }

    private void setData(AddressVo mAddressVo) {
        // With no addresses, the bottom add bar is hidden and an empty view offers its own add
        // button, so the add entry point moves into the empty view. The code assumes list is
        // non-null.
        if (mAddressVo.list.size() == 0) {
            ll_add.setVisibility(View.GONE);
            mAdapter.setEmptyView(getCartEmptyView(mRecyclerView, "赶快设置您的收货地址吧", R.drawable.dysj_no_address, "添加地址", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(AddressEditActivity.getIntent(mActivity, false), ADDRESS_SELECT);
                }
            }));

        } else {
            ll_add.setVisibility(View.VISIBLE);
        }
        // Replaces the whole list rather than appending, since this screen loads everything in one
        // request.
        mAdapter.setNewData(mAddressVo.list);
        mNestedRefreshLayout.refreshFinish();
    }
}
