/*
 * Shows one store's goods together with a voucher, and lets the user claim the voucher or use it.
 * loadData posts the goods and store ids to goods/get_goods_basic_info, and showContentView passes
 * the result to setData, which fills the views and keeps the response in detailVo. Taps use
 * detailVo to decide between opening the store and posting a claim to
 * member_voucher/voucher_freeex. A successful claim reloads the details, so the button switches to
 * its "use" state.
 */
package com.ixmelin.bh.module.coupon.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.joooonho.SelectableRoundedImageView;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.coupon.adapter.PlatformDetailVoucherAdapter;
import com.ixmelin.bh.module.coupon.vo.PlatformDetailVo;
import com.ixmelin.bh.module.home.view.GoodsDetailsActivity;
import com.ixmelin.bh.module.store.StoreActivity;
import com.ixmelin.bh.widget.HorizontalRecyclerView;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.manager.ImageManager;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.RequestParams;

/**
 * The presenter sends every request, and each response returns through showContentView keyed by
 * URL.
 */
public class PlatformDetailActivity extends WrapperSwipeActivity<MvpBasePresenter> {

    @BindView(R.id.iv_store)
    SelectableRoundedImageView iv_store;
    @BindView(R.id.tv_store)
    TextView tv_store;
    @BindView(R.id.tv_coupon_price)
    TextView tv_coupon_price;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_use)
    TextView tv_use;
    @BindView(R.id.iv_get)
    ImageView iv_get;
    @BindView(R.id.iv_good)
    SelectableRoundedImageView iv_good;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_price_name)
    TextView tv_price_name;
    @BindView(R.id.rv_voucher)
    HorizontalRecyclerView rv_voucher;
    @BindView(R.id.tv_old_price)
    TextView tv_old_price;
    @BindView(R.id.ll_incometicket)
    LinearLayout ll_incometicket;
    @BindView(R.id.tv_incometicket)
    TextView tv_incometicket;

    /**
     * Both ids come from the intent and are sent with every detail request.
     */
    private String mGoodsId;
    private String mStoreId;
    /**
     * Null until the first detail response arrives. click ignores every tap while it is null.
     */
    private PlatformDetailVo detailVo;
    private PlatformDetailVoucherAdapter mAdapter;

    /**
     * The goods id and store id are read back in initView under the same keys.
     */
    public static Intent getIntent(Context context, String goodsId, String storeId) {
        return new Intent(context, PlatformDetailActivity.class)
                .putExtra("goods_id", goodsId)
                .putExtra("store_id", storeId);
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_platfrom_detail_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        mGoodsId = intent.getStringExtra("goods_id");
        mStoreId = intent.getStringExtra("store_id");
        titleView.setCenterText("领券");

        mAdapter = new PlatformDetailVoucherAdapter();
        // Vouchers scroll horizontally in a single row.
        rv_voucher.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        rv_voucher.setAdapter(mAdapter);
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        getData();
    }

    @Override
    public void showContentView(String url, int retCode, BaseVo d) {
        if (url.contains("goods/get_goods_basic_info")) {
            setData((PlatformDetailVo) d);
        } else if (url.contains("member_voucher/voucher_freeex")) {
            // Only retCode 10000 counts as a claimed voucher. The details are then fetched again
            // so the new voucher_state is shown. Other codes do nothing here.
            if (retCode == 10000) {
                showToast("领取成功");
                getData();
            }
        }
    }

    @OnClick({R.id.ll_goods, R.id.rl_use})
    void click(View v) {
        // Blocks taps before the details arrive, because both branches below read from detailVo.
        if (detailVo == null) return;
        switch (v.getId()) {
            case R.id.ll_goods:
                startActivity(GoodsDetailsActivity.getIntent(mActivity, mGoodsId));
                break;
            case R.id.rl_use:
                // A claimed voucher (voucher_state true) opens the store to spend it. Otherwise
                // the tap claims the voucher with its template id.
                if (detailVo.voucher_list.voucher_state) {
                    startActivity(StoreActivity.getIntent(mActivity, mStoreId));
                } else {
                    getVoucher(detailVo.voucher_list.voucher_t_id);
                }
                break;
        }
    }

    /**
     * {"tid": "代金券模板id"}
     */
    private void getVoucher(String voucherTid) {
        // Sends only the template id. The response is read as a plain BaseVo, and only its retCode
        // is used.
        ArrayMap map = new ArrayMap();
        map.put("tid", voucherTid);

        presenter.postData("member_voucher/voucher_freeex",
                new RequestParams(mActivity)
                        .put("data", JSON.toJSONString(map))
                        .get(), BaseVo.class);
    }

    /**
     * {"gettype": "free", "goods_id": "商品id", "store_id": "店铺id"}
     */
    private void getData() {
        // The "free" gettype is sent as a fixed value alongside the two ids from the intent.
        ArrayMap map = new ArrayMap();
        map.put("gettype", "free");
        map.put("goods_id", mGoodsId);
        map.put("store_id", mStoreId);

        presenter.postData("goods/get_goods_basic_info",
                new RequestParams(mActivity)
                        .put("data", JSON.toJSONString(map))
                        .get(), PlatformDetailVo.class);
    }


    /**
     * 设置数据
     */
    private void setData(PlatformDetailVo d) {
        // The response is stored even when it is null. In that case the views keep their previous
        // content, and click stays disabled.
        detailVo = d;
        if (detailVo == null) return;

        ImageManager.load(mActivity, iv_store, detailVo.store_info.store_avatar, R.drawable.ic_placeholder_1, R.drawable.ic_placeholder_1);
        tv_store.setText(detailVo.store_info.store_name);
        tv_coupon_price.setText(detailVo.voucher_list.voucher_t_price);
        // The start and end dates are shown as one "start-end" string.
        tv_time.setText(detailVo.voucher_list.voucher_t_start_date + "-" + detailVo.voucher_list.voucher_t_end_date);
        // voucher_state chooses the button label and whether iv_get is visible, so both always
        // reflect the same state.
        tv_use.setText(detailVo.voucher_list.voucher_state ? "立即使用" : "立即领取");
        iv_get.setVisibility(detailVo.voucher_list.voucher_state ? View.VISIBLE : View.GONE);

        ImageManager.load(mActivity, iv_good, detailVo.goods_info.goods_image, R.drawable.ic_placeholder_1, R.drawable.ic_placeholder_1);
        tv_name.setText(detailVo.goods_info.goods_name);
        tv_price.setText("¥"+detailVo.goods_info.coupon_price);
        tv_old_price.setText(detailVo.goods_info.goods_marketprice);
        // setFlags replaces the paint's flags with strike-through plus anti-aliasing, which
        // crosses out the market price.
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // The voucher row is filled only when goods_type is not 2 and the list is non-empty.
        // Otherwise the adapter keeps whatever it already shows.
        if (detailVo.goods_info.goods_type != 2 && detailVo.goods_info.voucher != null && detailVo.goods_info.voucher.size() > 0) {
            mAdapter.setNewData(detailVo.goods_info.voucher);
        }
    }
}
