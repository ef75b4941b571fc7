/*
 * Shows one store's detail page: initView wires the slide-layout callbacks and the voucher list,
 * loadData posts a store-info request using the store id from the launch intent, and
 * showContentView keeps the response in storeVo and calls setData to fill the banner, the text
 * views, the web detail and the voucher list. storeVo is state shared with the click handler and
 * the voucher item listener, so those actions depend on the response having arrived. When there
 * are more than two vouchers the list starts with the first two, kept in mList, and the more and
 * close buttons swap the adapter between that short list and the full one.
 */
package com.ixmelin.bh.module.live.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.WrapperApplication;
import com.ixmelin.bh.basic.AlertTipsDialog;
import com.ixmelin.bh.module.home.view.ImageTextWebView;
import com.ixmelin.bh.module.live.adapter.StoreVoucherAdapter;
import com.ixmelin.bh.module.live.vo.LiveStoreMapVo;
import com.ixmelin.bh.module.live.vo.LiveStoreVo;
import com.ixmelin.bh.utils.DoubleUtil;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.manager.ImageManager;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.RequestParams;
import com.ixmelin.wrapper.widget.SlideDetailsLayout;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own slide-details listener and scroll-container interface, both registered in
 * initView; the three slide callbacks do nothing.
 */
public class LiveStoreActivity extends WrapperSwipeActivity<MvpBasePresenter> implements SlideDetailsLayout.OnSlideDetailsListener, SlideDetailsLayout.ScrollViewContainerInterface {

    @BindView(R.id.sv_container)
    SlideDetailsLayout svContainer;
    @BindView(R.id.mConvenientBanner)
    ConvenientBanner mConvenientBanner;     //轮播图
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    @BindView(R.id.tv_store)
    TextView tv_store;
    @BindView(R.id.tv_store_info)
    TextView tv_store_info;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.wv_main)
    ImageTextWebView wv_main;
    @BindView(R.id.ll_share_1)
    LinearLayout ll_share_1;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.ll_more)
    LinearLayout ll_more;
    @BindView(R.id.ll_close)
    LinearLayout ll_close;


    /**
     * Shows either the two-voucher short list or the full voucher list, depending on which of
     * ll_more and ll_close was last clicked.
     */
    private StoreVoucherAdapter mAdapter;
    /**
     * Holds only the first two vouchers and is set only when the store has more than two;
     * ll_close, which restores it, is shown only after ll_more.
     */
    private List<LiveStoreVo.StoreInfoBean.VoucherBean> mList;

    /**
     * Null until the store-info response arrives in showContentView; click returns early for every
     * button except cancel while it is null.
     */
    private LiveStoreVo storeVo;
    /**
     * Read from the "store_id" extra in initView and sent as the store_id field of the request.
     */
    private String mStoreId;

    /**
     * The extra key "store_id" must match the key read back in initView.
     */
    public static Intent getIntent(Context context, String storeId) {
        return new Intent(context, LiveStoreActivity.class)
                .putExtra("store_id", storeId);

    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView rootTitle, Intent it) {
        svContainer.setOnSlideDetailsListener(LiveStoreActivity.this);
        svContainer.setScrollViewContainerInterface(LiveStoreActivity.this);

        mStoreId = it.getStringExtra("store_id");

        mAdapter = new StoreVoucherAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Turns off nested scrolling so the list does not scroll by itself inside the slide
        // container.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes adapter.getData(), which is mList or the full list depending on
                // the toggle, so the bean is the voucher actually shown at that row.
                LiveStoreVo.StoreInfoBean.VoucherBean bean = (LiveStoreVo.StoreInfoBean.VoucherBean) adapter.getData().get(position);
                // The price test is a string comparison: SalePrice "0.00" passes "1", while any
                // other text, including "0" or "0.0", passes "2"; storeVo is already set because
                // items exist only after setData.
                startActivity(LiveVoucherActivity.getIntent(mActivity, bean.Id, "0.00".equals(bean.SalePrice) ? "1" : "2")
                        .putExtra("shop_address", storeVo.store_info.store_address)
                        .putExtra("store_name", storeVo.store_info.store_name)
                        .putExtra("store_id", storeVo.store_info.store_id)
                        .putExtra("lng_lat", storeVo.store_info.lng_lat));
            }
        });
    }

    /**
     * All seven buttons route here, and the view id picks the action.
     */
    @OnClick({R.id.iv_cancel, R.id.iv_collect, R.id.iv_share, R.id.iv_phone, R.id.ll_address, R.id.ll_more, R.id.ll_close})
    void click(View view) {
        // Closing must still work when the store data has not loaded
        if (storeVo == null && view.getId() != R.id.iv_cancel) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_cancel:
                finish();
                break;
            case R.id.iv_collect:
                showToast("功能开发中，敬请期待");
                break;
            case R.id.iv_phone:
                // A null or empty number shows a toast and returns before any dialog is built.
                if (TextUtils.isEmpty(storeVo.store_info.store_phone)) {
                    showToast("暂无商家号码");
                    return;
                }
                new AlertTipsDialog(mActivity)
                        .setContent(String.format("是否拨打 %s", storeVo.store_info.store_phone))
                        .showImage()
                        .setCancel("取消", null)
                        .setConfirm("确定", new AlertTipsDialog.OnAlertClickListener() {
                            @Override
                            public void onClick() {
                                // The call permission is requested only after the user confirms
                                // the dialog.
                                requestCallPermission(storeVo.store_info.store_phone);
                            }
                        }).show();
                break;
            case R.id.iv_share:
                showToast("功能开发中，敬请期待");
                break;
            case R.id.ll_address:
                // Copies the store's location fields into a map bean passed as the "data" extra.
                LiveStoreMapVo.DataBean bean = new LiveStoreMapVo.DataBean();
                bean.lng_lat = storeVo.store_info.lng_lat;
                bean.store_id = storeVo.store_info.store_id;
                bean.store_name = storeVo.store_info.store_name;
                bean.store_address = storeVo.store_info.store_address;
                startActivity(LiveMapActivity.getIntent(mActivity).putExtra("data", bean));
                break;
            case R.id.ll_close:
                // Restores the two-item short list and swaps back to the more button.
                mAdapter.setNewData(mList);
                ll_more.setVisibility(View.VISIBLE);
                ll_close.setVisibility(View.GONE);
                break;
            case R.id.ll_more:
                // ll_more is visible only when there are more than two vouchers, so this always
                // expands from the short list.
                mAdapter.setNewData(storeVo.store_info.voucher);
                ll_more.setVisibility(View.GONE);
                ll_close.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_activity_live_shop;
    }

    @Override
    public void SlideUpper() {

    }

    @Override
    public void SlideDownward() {

    }

    @Override
    public void onStatucChanged(SlideDetailsLayout.Status status) {

    }

    @Override
    protected int getTitleState() {
        return -1;
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent it) {
        getData();
    }

    private void getData() {
        // Sends an empty lnglat when no location is available.
        String location = WrapperApplication.isLocation() ? WrapperApplication.getLocationVo().location : "";
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("store_id", mStoreId);
        map.put("lnglat", location);
        // The reply arrives later in showContentView, told apart from other requests by this url.
        presenter.postData("store/oto_store_info",
                new RequestParams(mActivity)
                        .put("data", JSON.toJSONString(map))
                        .get(), LiveStoreVo.class);
    }

    @Override
    public void showContentView(String url, int what, BaseVo vo) {
        // Matches by substring of the url; responses for any other url are ignored.
        if (url.contains("store/oto_store_info")) {
            storeVo = (LiveStoreVo) vo;
            setData();
        }
    }

    private void setData() {
        if (storeVo == null) {
            return;
        }

        // More than two vouchers gives the short list: with 5 vouchers, 2 are shown and the label
        // counts 3 more; two or fewer, or a null list, go to the adapter as they are, with no more
        // button.
        if (storeVo.store_info.voucher != null && storeVo.store_info.voucher.size() > 2) {
            mList = new ArrayList();
            mList.add(storeVo.store_info.voucher.get(0));
            mList.add(storeVo.store_info.voucher.get(1));
            mAdapter.setNewData(mList);
            tv_count.setText(String.format("查看更多代金券（%s）", (storeVo.store_info.voucher.size() - 2)));
            ll_more.setVisibility(View.VISIBLE);
        } else {
            mAdapter.setNewData(storeVo.store_info.voucher);
            ll_more.setVisibility(View.GONE);
        }

        String distance;
        // Distance is parsed as whole metres: "800" shows "800m"; larger values use kilometres.
        if (TextUtils.isEmpty(storeVo.store_info.distance)) {
            distance = "暂无";
        } else if (Integer.parseInt(storeVo.store_info.distance) > 1000){
            // Division by 1000.0 keeps the fraction for the formatter, so 2500 becomes 2.5. Exactly
            // 1000 falls to the else branch and shows "1000m".
            distance = DoubleUtil.decimalToString((Integer.parseInt(storeVo.store_info.distance) / 1000.0)) + "km";
        } else {
            distance = storeVo.store_info.distance + "m";
        }


        // Each call rebuilds the banner pages from the response's slider list.
        setConvenientBanner(mConvenientBanner, storeVo.store_info.mb_sliders);
        tv_store.setText(storeVo.store_info.store_name);
        // Joins city, working hours (or a placeholder when empty) and distance with " | "
        // separators.
        tv_store_info.setText(storeVo.store_info.store_city_name
                + String.format(" | 营业时间: %s", TextUtils.isEmpty(storeVo.store_info.store_workingtime) ? "暂无" : storeVo.store_info.store_workingtime)
                + String.format(" | %s", distance));
        tv_address.setText(storeVo.store_info.store_address);
        wv_main.setSocialDetailsText(storeVo.store_info.store_detail);
    }

    /**
     * Looping is turned off first and turned back on, with the dot indicator and turning every
     * 3000 ms, only when there is more than one page, so a single image stays still.
     */
    private void setConvenientBanner(ConvenientBanner convenientBanner, List<LiveStoreVo.StoreInfoBean.MbSlidersBean> init) {
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder() {
                return new Holder<LiveStoreVo.StoreInfoBean.MbSlidersBean>() {
                    private ImageView imageView;

                    @Override
                    public View createView(Context context) {
                        // Each holder keeps the ImageView it created so that UpdateUI can load
                        // into the same view.
                        imageView = (ImageView) LayoutInflater.from(mActivity).inflate(R.layout.dysj_item_image, null);
                        return imageView;
                    }

                    @Override
                    public void UpdateUI(Context context, final int position, LiveStoreVo.StoreInfoBean.MbSlidersBean data) {
                        ImageManager.load(mActivity, imageView, TextUtils.isEmpty(data.imgUrl) ? "http:" : data.imgUrl, R.drawable.ic_placeholder_1);
                    }
                };
            }
        }, init).setCanLoop(false);
        if (init.size() > 1) {
            convenientBanner.setPageIndicator(new int[]{R.drawable.shape_dot_normal, R.drawable.shape_dot_checked})
                    .startTurning(3000)
                    .setCanLoop(true);
        }
    }

    /**
     * requestEach emits one Permission per requested name, here only CALL_PHONE; a grant opens the
     * dialer with the number filled in rather than calling at once.
     */
    private void requestCallPermission(final String call) {
        RxPermissions rxPermissions = new RxPermissions(LiveStoreActivity.this);
        rxPermissions.requestEach("android.permission.CALL_PHONE")
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // `permission.name` is granted !
                            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + call));
                            startActivity(intent);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied permission without ask never again
                            Toast.makeText(mActivity,
                                    "电话权限被拒绝", Toast.LENGTH_LONG).show();
                        } else {
                            // Denied permission with ask never again
                            // Need to go to the settings
                            Toast.makeText(mActivity,
                                    "电话权限被拒绝，请手动打开", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }
}
