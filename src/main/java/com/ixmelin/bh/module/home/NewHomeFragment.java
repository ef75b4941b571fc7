/*
 * Builds the home screen, which has a platform section (hint row, banner carousel and a horizontal
 * goods strip), a store section (a four-tab pager of child fragments), an app update prompt and a
 * row of shortcut tiles. Each loader posts a request path through the presenter. Replies come back
 * in showContentView, which branches on that path, and failures come back in onError. EventBus
 * subscribers handle login changes, tab switches and download progress: they update the shared
 * storeId, goodsId and storeVo fields and request the store info again. The title field carries
 * the tile's display name from a tile click to the coupon/dealUrl reply, and checked stops the
 * update check from running again once it has been answered.
 */
package com.ixmelin.bh.module.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixmelin.bh.R;
import com.ixmelin.bh.WrapperApplication;
import com.ixmelin.bh.basic.AlertDownLoadDialog;
import com.ixmelin.bh.basic.AlertTipsDialog;
import com.ixmelin.bh.basic.adapter.CommonTabAdapter;
import com.ixmelin.bh.basic.event.ApkDownLoadEvent;
import com.ixmelin.bh.basic.event.HomeEvent;
import com.ixmelin.bh.basic.event.HomeTabChange;
import com.ixmelin.bh.basic.event.LoginChanged;
import com.ixmelin.bh.basic.event.NewHomeTabChange;
import com.ixmelin.bh.basic.event.StoreTabEvent;
import com.ixmelin.bh.module.MainActivity;
import com.ixmelin.bh.module.coupon.vo.CouponJDVo;
import com.ixmelin.bh.module.enter.view.AgentCommonActivity;
import com.ixmelin.bh.module.enter.view.WebViewActivity;
import com.ixmelin.bh.module.home.adapter.HomeYiHuoAdapter;
import com.ixmelin.bh.module.home.view.CategoryActivity;
import com.ixmelin.bh.module.home.view.ConvertActivity;
import com.ixmelin.bh.module.home.view.GoodsDetailsActivity;
import com.ixmelin.bh.module.home.view.HomeStoreGoodsFragment;
import com.ixmelin.bh.module.home.view.OptimalActivity;
import com.ixmelin.bh.module.home.view.YHTwoActivity;
import com.ixmelin.bh.module.home.vo.GoodsYHVo;
import com.ixmelin.bh.module.home.vo.HomeVo;
import com.ixmelin.bh.module.home.vo.UpdateVo;
import com.ixmelin.bh.module.me.view.VoucherSellActivity;
import com.ixmelin.bh.module.store.StoreActivity;
import com.ixmelin.bh.module.store.view.StoreFeaturedFragment;
import com.ixmelin.bh.module.store.view.StoreHomeCouponFragment;
import com.ixmelin.bh.module.store.view.StoreHomeOptimalFragment;
import com.ixmelin.bh.module.store.vo.StoreVo;
import com.ixmelin.bh.versionUpdate.AppUpdate;
import com.ixmelin.bh.widget.HorizontalRecyclerView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpFragment;
import com.ixmelin.wrapper.base.vo.MemberVo;
import com.ixmelin.wrapper.core.manager.ImageManager;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.part.zxing.activity.CaptureActivity;
import com.ixmelin.wrapper.utils.PackageUtils;
import com.ixmelin.wrapper.utils.RequestParams;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import me.winds.widget.autolayout.utils.AutoUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements OnRefreshListener so that pulling the refresh layout requests the home data again.
 * Every reply and every error calls finishRefresh.
 */
public class NewHomeFragment extends WrapperMvpFragment<MvpBasePresenter> implements OnRefreshListener {


    @BindView(R.id.mConvenientBanner)
    ConvenientBanner mConvenientBanner;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_hint1)
    TextView tv_hint_1;
    @BindView(R.id.tv_hint2)
    TextView tv_hint_2;
    @BindView(R.id.tv_hint3)
    TextView tv_hint_3;
    @BindView(R.id.rl_hint)
    RelativeLayout rl_hint;

    @BindView(R.id.img_fanhui)
    TextView imgFanhui;

    /**
     * Tab index sent in both tab change events when the back button is tapped.
     */
    public static final int HOME = 0;

    /**
     * Request code for the scanner started from requestPermission. The code below it is for the
     * conversion screen opened from a scan result.
     */
    private static final int REQUEST_CODE_SCAN = 101;
    private static final int REQUEST_CODE_SCAN_WEB = 102;


    /**
     * Keeps the last index/index reply. It is assigned before setHomeData renders it.
     */
    private HomeVo homeVo;

    private HomeYiHuoAdapter homeYiHuoAdapter;

    @BindView(R.id.recycler_yihuo)
    HorizontalRecyclerView recyclerYiHuo;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created lazily the first time and reused after that. apkDownLoad ignores events unless this
     * dialog is showing.
     */
    private AlertDownLoadDialog downLoadDialog;


    /**
     * Sets an empty Bundle as arguments, so the fragment always has a non-null arguments object.
     */
    public static NewHomeFragment newInstance() {
        Bundle args = new Bundle();
        NewHomeFragment fragment = new NewHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Picks one of four dialogs from (isSuccess, isUpdate). isUpdate marks a forced update: those
     * dialogs are not cancelable and have no cancel button. On success, confirming starts the
     * install intent. On failure, confirming downloads again from the same url. Example:
     * isSuccess=false and isUpdate=true give a non-cancelable "download again" dialog that has
     * only a confirm button.
     */
    private void showDownLoad(String url1, boolean isUpdate, boolean isSuccess) {
        if (isSuccess) {
            if (isUpdate) {
                AlertTipsDialog dialog = new AlertTipsDialog(_mActivity, true).setContent("应用下载完成，点击确定进行安装！")
                        .showImage().setConfirm("确定", new AlertTipsDialog.OnAlertClickListener() {
                            @Override
                            public void onClick() {
                                // The file name is fixed, so every install targets the same path
                                // under AppUpdate.savePath.
                                startActivity(AppUpdate.installIntent(_mActivity, AppUpdate.savePath + "dysj.apk"));
                            }
                        });
                dialog.setCancelable(false);
                dialog.show();
            } else {
                AlertTipsDialog dialog = new AlertTipsDialog(_mActivity).setContent("应用下载完成，是否进行安装？")
                        .showImage().setCancel("取消", null)
                        .setConfirm("确定", new AlertTipsDialog.OnAlertClickListener() {
                            @Override
                            public void onClick() {
                                startActivity(AppUpdate.installIntent(_mActivity, AppUpdate.savePath + "dysj.apk"));
                            }
                        });
                dialog.setCancelable(true);
                dialog.show();
            }
        } else {
            if (isUpdate) {
                AlertTipsDialog dialog = new AlertTipsDialog(_mActivity).setContent("应用下载失败，请重新下载！")
                        .showImage().setConfirm("重新下载", new AlertTipsDialog.OnAlertClickListener() {
                            @Override
                            public void onClick() {
                                // Retries with the captured url and isUpdate, then reopens the
                                // progress dialog. Without that, the new download's events would
                                // be dropped by the guard in apkDownLoad.
                                new AppUpdate(_mActivity).updateApp(url1, isUpdate);
                                showDownLoadDialog();
                            }
                        });
                dialog.setCancelable(false);
                dialog.show();

            } else {
                AlertTipsDialog dialog = new AlertTipsDialog(_mActivity).setContent("应用下载失败,是否重新下载？")
                        .showImage().setCancel("取消", null)
                        .setConfirm("重新下载", new AlertTipsDialog.OnAlertClickListener() {
                            @Override
                            public void onClick() {
                                new AppUpdate(_mActivity).updateApp(url1, isUpdate);
                                showDownLoadDialog();
                            }
                        });
                dialog.setCancelable(true);
                dialog.show();
            }
        }


    }


    /**
     * Progress is reset to 0 on every show, so a retry does not start from the last failed value.
     * The dialog cannot be cancelled, which keeps it showing until the final event dismisses it.
     */
    private void showDownLoadDialog() {

        if (downLoadDialog == null) {
            downLoadDialog = new AlertDownLoadDialog(_mActivity).setCanCancel(false).setTitle("正在下载应用更新");
        }
        downLoadDialog.setProgress(0);
        downLoadDialog.show();


    }

    /**
     * Progress events move the bar. The final event closes the dialog and passes Url, isUpdate and
     * isSuccess in a Bundle to the handler as what=1. EventBus's default POSTING mode runs this
     * method on the poster's thread, so the handler moves showDownLoad onto the handler's looper.
     */
    @Subscribe
    public void apkDownLoad(ApkDownLoadEvent event) {
        // An event that arrives while no download dialog is open is thrown away, so a result only
        // appears for downloads started through showDownLoadDialog.
        if (downLoadDialog == null || !downLoadDialog.isShowing()) return;
        //下载进度
        if (event.isProgress) {
            downLoadDialog.setProgress(event.progress);
        } else {
            if (downLoadDialog != null && downLoadDialog.isShowing()) {
                downLoadDialog.dismiss();
            }
            Message message = new Message();
            message.what = 1;
            Bundle bundle = new Bundle();
            bundle.putString("Url", event.Url);
            bundle.putBoolean("isUpdate", event.isUpdate);
            bundle.putBoolean("isSuccess", event.isSuccess);
            message.setData(bundle);
            handler.sendMessage(message);
        }
    }

    /**
     * Built with the no-argument constructor during field initialisation, so it is bound to the
     * looper of the thread that constructs the fragment. Only message what=1 is handled.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 1:

                    String url = msg.getData().getString("Url");
                    boolean isUpdate = msg.getData().getBoolean("isUpdate");
                    boolean isSuccess = msg.getData().getBoolean("isSuccess");
                    showDownLoad(url, isUpdate, isSuccess);

                    break;
            }
        }
    };

    /**
     * Runs the first loads: home data, goods strip and update check. When the user is logged in,
     * storeId is read from the cached member right after the member_store request is posted, so it
     * holds the value cached before that reply arrives. When logged out, storeId is still null
     * when getStoreDetail runs.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        getHomeData();
        //获取移货
        getYiHuo();

        checkUpdate();

        //商家
        if (WrapperApplication.isLogin()) {
            getStoreData();
            storeId = WrapperApplication.getMember().storeid;
        }
        getStoreDetail();


        // Shows or hides the back button on every offset change of the app bar, following
        // otherPlatform as last set by tabChanged.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if (!otherPlatform) {
                    imgFanhui.setVisibility(View.GONE);
                } else {
                    imgFanhui.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Becomes true when the first app_version reply arrives. From then on onRefresh skips the
     * update check.
     */
    private boolean checked = false;

    private void checkUpdate() {
        presenter.postData("index/app_version",
                new RequestParams(_mActivity).get(), UpdateVo.class);
    }

    private void getHomeData() {
        presenter.postData("index/index",
                new RequestParams(_mActivity).get(), HomeVo.class);
    }

    /**
     * 获取移货数据
     */
    private void getYiHuo() {
        // Fixed request parameters, serialized with fastjson into the single "data" parameter that
        // goods/goods_list expects.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("curpage", 1);
        map.put("page", 5);
        map.put("index", 1);
        map.put("ex", 1);
        presenter.postData("goods/goods_list", new RequestParams(_mActivity)
                .put("data", JSON.toJSONString(map)).get(), GoodsYHVo.class);
    }


    /**
     * The adapter and horizontal layout manager are set up before any request replies, so
     * setYiHuoData only has to swap in the data. Every item opens the same list screen, whatever
     * its position.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        homeYiHuoAdapter = new HomeYiHuoAdapter();
        recyclerYiHuo.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false));
        recyclerYiHuo.setAdapter(homeYiHuoAdapter);
        refreshLayout.setOnRefreshListener(this);

        homeYiHuoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                startActivity(YHTwoActivity.getIntent(_mActivity));
            }
        });
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {

    }

    /**
     * Each reply first stops the refresh spinner, then is routed by substring match on the request
     * path. Replies whose path matches none of the branches do nothing beyond that.
     */
    @Override
    public void showContentView(String path, int tag, BaseVo vo) {
        refreshLayout.finishRefresh();
        if (path.contains("index/index")) {
            homeVo = (HomeVo) vo;
            setHomeData(homeVo);
        } else if (path.contains("goods/goods_list")) {
            setYiHuoData((GoodsYHVo) vo);
        } else if (path.contains("member_index/member_store")) {
            // Copies only storeid and cashcard into the cached member and saves it back. The
            // cookies written by the tile clicks read cashcard from this member.
            MemberVo data = (MemberVo) vo;
            MemberVo member = WrapperApplication.getMember();
            member.storeid = data.storeid;
            member.cashcard = data.cashcard;
            WrapperApplication.setMember(member);
        } else if (path.contains("index/app_version")) {
            checked = true;
            UpdateVo updateVo = (UpdateVo) vo;
            // appVersion must be an integer string, because Integer.valueOf throws otherwise.
            // Example: installed version code 12, appVersion "13" and isNew true give a prompt. If
            // appVersion is "12", nothing is shown.
            if (updateVo.isNew && PackageUtils.getVersionCode() < Integer.valueOf(updateVo.appVersion)) {
                String downLoadUrl = updateVo.url;
                // With no download URL there is nothing to offer, so no dialog is shown at all.
                if (TextUtils.isEmpty(downLoadUrl)) return;
                // A forced update gets a non-cancelable dialog with no cancel button. A normal
                // update can be dismissed.
                if (updateVo.isUpdate) {


                    AlertTipsDialog alertTipsDialog = new AlertTipsDialog(_mActivity).setContent("应用有更新,请下载更新。")
                            .showImage().setConfirm("下载更新", new AlertTipsDialog.OnAlertClickListener() {
                                @Override
                                public void onClick() {
                                    new AppUpdate(_mActivity).updateApp(downLoadUrl, true);
                                    showDownLoadDialog();
                                }
                            });
                    alertTipsDialog.setCancelable(false);
                    alertTipsDialog.show();

                } else {


                    AlertTipsDialog alertTipsDialog = new AlertTipsDialog(_mActivity).setContent("应用有更新，是否下载更新？")
                            .showImage().setCancel("取消", null).setConfirm("确定", new AlertTipsDialog.OnAlertClickListener() {
                                @Override
                                public void onClick() {
                                    new AppUpdate(_mActivity).updateApp(downLoadUrl, false);
                                    showDownLoadDialog();
                                }
                            });
                    alertTipsDialog.show();




                }

            }
        } else if (path.contains("coupon/dealUrl")) {
            // The dealUrl reply is opened according to title, which was set by the last tile or
            // banner that posted the request. Only the title set by the ll_jingdong tile leads to
            // WebViewActivity; every other title, including the empty one from banners, leads to
            // AgentCommonActivity.
            CouponJDVo couponVo = (CouponJDVo) vo;
            if (TextUtils.equals("京东", title)) {
                startActivity(WebViewActivity.getIntent(_mActivity, couponVo.url, title));
            } else {
                startActivity(AgentCommonActivity.getIntent(_mActivity, couponVo.url, title));
            }
        } else if (path.contains("store/store_info")) {
            // goodsId is cleared once the reply arrives, so it is sent with only one store_info
            // request and later requests leave it out.
            goodsId = null;
            storeVo = (StoreVo) vo;
            storeId = storeVo.store_info.store_id;
            tvTitle.setText(storeVo.store_info.store_name);
            // The app-wide store id is set only the first time. Later replies for other stores
            // leave it alone, which is what lets tabChanged tell the user's own store from another
            // one.
            if (TextUtils.isEmpty(WrapperApplication.getStoreId())) {
                WrapperApplication.setStoreId(storeId);
            }
            // The first reply builds the four child pages and keeps all of them alive, since the
            // offscreen limit equals the page count. Later replies do not rebuild them and instead
            // post HomeEvent with the new StoreVo to the existing pages.
            if (adapter == null) {
                adapter = new CommonTabAdapter(getChildFragmentManager(), getFragments());
                viewPager.setAdapter(adapter);
                viewPager.setOffscreenPageLimit(adapter.getCount());
            } else {
                EventBus.getDefault().post(new HomeEvent(storeVo));
            }
            // The indicator is rebuilt and bound to the pager after every store_info reply.
            initMagicIndicator(magicIndicator);
        }

    }

    private void setYiHuoData(GoodsYHVo vo) {
        // setNewData replaces the whole list with the reply's goods_list.
        homeYiHuoAdapter.setNewData(vo.goods_list);
    }

    /**
     * Only the first title bean fills the hint row. An empty or missing title list hides the row.
     */
    private void setHomeData(HomeVo vo) {
        if (vo.title != null && vo.title.size() > 0) {
            rl_hint.setVisibility(View.VISIBLE);
            HomeVo.TitleBean titleBean = vo.title.get(0);
            tv_hint_1.setText(titleBean.title1);
            tv_hint_2.setText(titleBean.title2);
            tv_hint_3.setText(titleBean.title3);
        } else {
            rl_hint.setVisibility(View.GONE);
        }

        // The banner is shown and filled only when banners exist. An empty list leaves its
        // visibility unchanged.
        if (vo.banner != null && vo.banner.size() > 0) {
            mConvenientBanner.setVisibility(View.VISIBLE);
            setConvenientBanner(mConvenientBanner, vo.banner);
        }
    }

    /**
     * 商家
     **/
    @BindView(R.id.appbarlayout)
    AppBarLayout appBarLayout;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    CommonTabAdapter adapter;
    /**
     * The four tab titles. Their order must match the order of the pages in getFragments.
     */
    private String[] mTitles = {"精选好货", "全部商品", "优惠券", "优选"};
    /**
     * Fixed-size list backed by mTitles. The indicator adapter reads both its count and its labels
     * from this list.
     */
    private List<String> mDataList = Arrays.asList(mTitles);
    private StoreVo storeVo;
    private String storeId;
    private String goodsId;
    /**
     * True when the last NewHomeTabChange named a store other than the app-wide store id. It
     * controls the back button.
     */
    private boolean otherPlatform;

    /**
     * Builds the pages in the same order as mTitles. The first page receives the whole StoreVo and
     * the other three receive only storeId, so storeVo and storeId must be set before this is
     * called, as showContentView does.
     */
    private List<WrapperMvpFragment> getFragments() {
        List<WrapperMvpFragment> data = new ArrayList<>();
        data.add(StoreFeaturedFragment.newInstance(storeVo));
        data.add(HomeStoreGoodsFragment.newInstance(storeId));
        data.add(StoreHomeCouponFragment.newInstance(storeId));
        data.add(StoreHomeOptimalFragment.newInstance(storeId));
        return data;
    }


    /**
     * Adjust mode spreads the titles across the width. Normal and selected colours are the same,
     * so only the red line indicator shows the current tab. Tapping a title selects its page, and
     * ViewPagerHelper.bind keeps the indicator in step with swipes.
     */
    private void initMagicIndicator(MagicIndicator view) {
        CommonNavigator commonNavigator = new CommonNavigator(_mActivity);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                // The font size of 28 is scaled by AutoUtils against screen height and applied in
                // raw pixels.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentHeightSize(28));
                int padding = UIUtil.dip2px(context, 5);
                simplePagerTitleView.setPadding(padding, 0, padding, 0);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.textMain));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.textMain));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.textLivingRed));
                return indicator;
            }
        });
        view.setNavigator(commonNavigator);
        ViewPagerHelper.bind(view, viewPager);
    }

    /**
     * Each page gets a holder that loads banner_image and routes clicks by data.type. Type 1 opens
     * goods details from link, type 2 opens the store, type 3 opens the store with extra argument
     * 2, and type 5 needs login before its link is used. Any other type does nothing. An empty
     * link or storeid also makes the click do nothing.
     */
    private void setConvenientBanner(ConvenientBanner convenientBanner, List<HomeVo.BannerBean> data) {

        convenientBanner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public com.bigkoo.convenientbanner.holder.Holder createHolder() {
                        return new com.bigkoo.convenientbanner.holder.Holder<HomeVo.BannerBean>() {
                            ImageView imageView;

                            @Override
                            public View createView(Context context) {
                                // Inflated with no parent, so the layout's root must itself be the
                                // ImageView for the cast to work.
                                imageView = (ImageView) LayoutInflater.from(_mActivity).inflate(R.layout.dysj_item_image, null);
                                return imageView;
                            }

                            @Override
                            public void UpdateUI(Context context, final int position, final HomeVo.BannerBean data) {
                                ImageManager.load(_mActivity, imageView, data.banner_image, R.drawable.ic_placeholder_2);
                                imageView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        switch (data.type) {
                                            case 1:
                                                if (!TextUtils.isEmpty(data.link)) {
                                                    startActivity(GoodsDetailsActivity.getIntent(_mActivity, data.link));
                                                }
                                                break;
                                            case 2:
                                                if (!TextUtils.isEmpty(data.storeid)) {
                                                    startActivity(StoreActivity.getIntent(_mActivity, data.storeid));
                                                }
                                                break;
                                            case 3:
                                                if (!TextUtils.isEmpty(data.storeid)) {
                                                    startActivity(StoreActivity.getIntent(_mActivity, data.storeid, 2));
                                                }
                                                break;
                                            case 5:
                                                if (!TextUtils.isEmpty(data.link)) {
                                                    if (!WrapperApplication.isLogin()) {
                                                        presenter.startLogin();
                                                    } else {
                                                        // link_type 0 and 1 open the link directly with an
                                                        // empty title. Type 2 resolves it through
                                                        // coupon/dealUrl first. Other values do nothing.
                                                        switch (data.link_type) {
                                                            case 0:
                                                            case 1:
                                                                startActivity(AgentCommonActivity.getIntent(_mActivity, data.link, ""));
                                                                break;
                                                            case 2:
                                                                ArrayMap<String, Object> map = new ArrayMap<>();
                                                                // Clears any title left by an earlier tile click, so
                                                                // the dealUrl reply for this banner opens in
                                                                // AgentCommonActivity.
                                                                title = "";
                                                                map.put("url", data.link);
                                                                presenter.postData("coupon/dealUrl", new RequestParams(_mActivity)
                                                                        .put("data", JSON.toJSONString(map)).get(), CouponJDVo.class);
                                                                break;
                                                        }
                                                    }
                                                }
                                                break;
                                        }

                                    }
                                });
                            }
                        };
                    }
                }, data).setCanLoop(false);
        if (data.size() > 1) {
            convenientBanner.setPageIndicator(new int[]{R.drawable.shape_dot_normal, R.drawable.shape_dot_checked})
                    .startTurning(3000).setCanLoop(true);
        }
    }

    /**
     * Reacts only to a login. It clears the old storeVo, refreshes the member's store fields,
     * reads storeId from the cached member and requests the store again. A logout leaves the store
     * section as it was.
     */
    @Subscribe
    public void loginChanged(LoginChanged loginChanged) {
        if (loginChanged.login) {
            storeVo = null;
            getStoreData();
            storeId = WrapperApplication.getMember().storeid;
            getStoreDetail();
        }
    }

    /**
     * Stops the refresh spinner on failure as well, so it does not keep spinning after a failed
     * request.
     */
    @Override
    public void onError(ResponseInfo response) {
        super.onError(response);
        refreshLayout.finishRefresh();
    }

    /**
     * Most tiles need a login and otherwise start the login flow. When logged in, the member key
     * and cashcard (as storeid) are written as cookies for the shop domain before a web page is
     * opened.
     */
    @OnClick({R.id.txt_more_yh, R.id.ll_tianmao, R.id.ll_jingdong, R.id.ll_pinduoduo, R.id.ll_wangyiyanxuan,
            R.id.ll_weipinhui, R.id.ll_dangdang, R.id.ll_xiecheng, R.id.ll_suningyigou, R.id.rl_shujiyanxuan,
            R.id.iv_search, R.id.iv_scan, R.id.img_fanhui})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            // Returns to the main screen and posts both tab events. NewHomeTabChange carries the
            // app-wide store id, so tabChanged reloads the user's own store and otherPlatform
            // becomes false.
            case R.id.img_fanhui:
                startActivity(MainActivity.getIntent(_mActivity));
                EventBus.getDefault().post(new HomeTabChange(HOME));
                EventBus.getDefault().post(new NewHomeTabChange(HOME, WrapperApplication.getStoreId(), "", "0"));
                break;
            case R.id.txt_more_yh:
                startActivity(YHTwoActivity.getIntent(_mActivity));
                break;
            case R.id.rl_shujiyanxuan:
                startActivity(OptimalActivity.getIntent(_mActivity));
                break;
            case R.id.ll_tianmao:
                if (!WrapperApplication.isLogin()) {
                    presenter.startLogin();
                } else {
                    if (!TextUtils.isEmpty(WrapperApplication.getMember().key) && !TextUtils.isEmpty(WrapperApplication.getMember().username)) {
                        CookieManager cookieManager = CookieManager.getInstance();
                        String cookieString = "key=" + WrapperApplication.getMember().key;
                        cookieManager.setCookie("https://www.shop.example", cookieString);
                        cookieString = "storeid=" + WrapperApplication.getMember().cashcard;
                        cookieManager.setCookie("https://www.shop.example", cookieString);
                    }

                    // Opened through the Alibaba Baichuan trade SDK in openByUrl instead of a
                    // WebView activity.
                    openByUrl("https://yp.tmall.com/bq?ali_trackid=2:YOUR_ALIMAMA_PID:1552035355_227_1794964886");
                }
                break;
            case R.id.ll_jingdong: {
                if (!WrapperApplication.isLogin()) {
                    presenter.startLogin();
                } else {
                    // title is set before the request because the dealUrl reply reads it to choose
                    // the activity to open.
                    title = "京东";
                    if (!TextUtils.isEmpty(WrapperApplication.getMember().key) && !TextUtils.isEmpty(WrapperApplication.getMember().username)) {
                        CookieManager cookieManager = CookieManager.getInstance();
                        String cookieString = "key=" + WrapperApplication.getMember().key;
                        cookieManager.setCookie("https://www.shop.example", cookieString);
                        cookieString = "storeid=" + WrapperApplication.getMember().cashcard;
                        cookieManager.setCookie("https://www.shop.example", cookieString);
                    }
                    ArrayMap<String, Object> map = new ArrayMap<>();
                    // The member's mobile number is formatted into the link before it is sent to
                    // the server for resolving.
                    map.put("url", String.format("https://p.yiqifa.org/c?w=YOUR_YIQIFA_SITE_ID&c=17994&i=42569&pf=m&e=%s&t=https://m.jd.com", WrapperApplication.getMember().member_mobile));
                    presenter.postData("coupon/dealUrl", new RequestParams(_mActivity)
                            .put("data", JSON.toJSONString(map)).get(), CouponJDVo.class);
                }
                break;
            }
            case R.id.ll_pinduoduo: {
                if (!WrapperApplication.isLogin()) {
                    presenter.startLogin();
                } else {
                    // Same flow as the tile above. Only the title and link differ, and the title
                    // decides the screen used for the reply.
                    title = "拼多多";
                    if (!TextUtils.isEmpty(WrapperApplication.getMember().key) && !TextUtils.isEmpty(WrapperApplication.getMember().username)) {
                        CookieManager cookieManager = CookieManager.getInstance();
                        String cookieString = "key=" + WrapperApplication.getMember().key;
                        cookieManager.setCookie("https://www.shop.example", cookieString);
                        cookieString = "storeid=" + WrapperApplication.getMember().cashcard;
                        cookieManager.setCookie("https://www.shop.example", cookieString);
                    }
                    ArrayMap<String, Object> map = new ArrayMap<>();
                    map.put("url", String.format("https://p.gouwubang.com/n?k=2mLErnD7WNDqrI6H2mLErI6HWNw76EyHWNjqWEWm1QLs6EDmWEXHCcbsg9s4rJsH2mLO3NzsWljm1ZLE&t=http://mobile.yangkeduo.com/goods.html", WrapperApplication.getMember().member_mobile));
                    presenter.postData("coupon/dealUrl", new RequestParams(_mActivity)
                            .put("data", JSON.toJSONString(map)).get(), CouponJDVo.class);
                }
                break;
            }
            case R.id.ll_wangyiyanxuan: {
                if (!WrapperApplication.isLogin()) {
                    presenter.startLogin();
                } else {
                    title = "网易严选";
                    if (!"".equals(WrapperApplication.getMember().key) && !"".equals(WrapperApplication.getMember().username)) {
                        CookieManager cookieManager = CookieManager.getInstance();
                        String cookieString = "key=" + WrapperApplication.getMember().key;
                        cookieManager.setCookie("https://www.shop.example", cookieString);
                        cookieString = "storeid=" + WrapperApplication.getMember().cashcard;
                        cookieManager.setCookie("https://www.shop.example", cookieString);
                    }
                    ArrayMap<String, Object> map = new ArrayMap<>();
                    map.put("url", String.format("https://p.gouwubang.com/n?k=WKLFCwAOrI6H6nWs6lyH2mLErI6H2mLq1n3l6ZLqWntSWlRernK76NjeWQLErJsH2mq8MJ2m3EWO3QLE&t=http://m.you.163.com/", WrapperApplication.getMember().member_mobile));
                    presenter.postData("coupon/dealUrl", new RequestParams(_mActivity)
                            .put("data", JSON.toJSONString(map)).get(), CouponJDVo.class);
                }
            }
            break;
            case R.id.ll_weipinhui: {
                if (!WrapperApplication.isLogin()) {
                    presenter.startLogin();
                } else {
                    title = "唯品会";
                    if (!"".equals(WrapperApplication.getMember().key) && !"".equals(WrapperApplication.getMember().username)) {
                        CookieManager cookieManager = CookieManager.getInstance();
                        String cookieString = "key=" + WrapperApplication.getMember().key;
                        cookieManager.setCookie("https://www.shop.example", cookieString);
                        cookieString = "storeid=" + WrapperApplication.getMember().cashcard;
                        cookieManager.setCookie("https://www.shop.example", cookieString);
                    }
                    ArrayMap<String, Object> map = new ArrayMap<>();
                    map.put("url", String.format("https://p.gouwubang.com/n?k=2mLErn2F1n4H2mLErI6H3m4XWyXdrnDLWNbHWNjqWEWm1QLSWNRs1ZLErJsH2mqE154835tOWZLE&t=https://www.vip.com", WrapperApplication.getMember().member_mobile));
                    presenter.postData("coupon/dealUrl", new RequestParams(_mActivity)
                            .put("data", JSON.toJSONString(map)).get(), CouponJDVo.class);
                }
            }
            break;
            case R.id.ll_dangdang: {
                if (!WrapperApplication.isLogin()) {
                    presenter.startLogin();
                } else {
                    title = "当当";
                    if (!"".equals(WrapperApplication.getMember().key) && !"".equals(WrapperApplication.getMember().username)) {
                        CookieManager cookieManager = CookieManager.getInstance();
                        String cookieString = "key=" + WrapperApplication.getMember().key;
                        cookieManager.setCookie("https://www.shop.example", cookieString);
                        cookieString = "storeid=" + WrapperApplication.getMember().cashcard;
                        cookieManager.setCookie("https://www.shop.example", cookieString);
                    }
                    ArrayMap<String, Object> map = new ArrayMap<>();
                    map.put("url", String.format("https://p.gouwubang.com/n?k=2mLErnDl6NRFrI6H2mLErI6HWNwLWNyHWNjqWEWm1QLOWEUH2mqVrI6H3EtLWJWFME6H59zO3K6crj--&t=http://m.dangdang.com", WrapperApplication.getMember().member_mobile));
                    presenter.postData("coupon/dealUrl", new RequestParams(_mActivity)
                            .put("data", JSON.toJSONString(map)).get(), CouponJDVo.class);
                }
            }
            break;
            // Opens the link directly with its title, with the member's mobile number appended,
            // and without resolving it through dealUrl.
            case R.id.ll_xiecheng:
                if (!WrapperApplication.isLogin()) {
                    presenter.startLogin();
                } else {
                    if (!TextUtils.isEmpty(WrapperApplication.getMember().key) && !TextUtils.isEmpty(WrapperApplication.getMember().username)) {
                        CookieManager cookieManager = CookieManager.getInstance();
                        String cookieString = "key=" + WrapperApplication.getMember().key;
                        cookieManager.setCookie("https://www.shop.example", cookieString);
                        cookieString = "storeid=" + WrapperApplication.getMember().cashcard;
                        cookieManager.setCookie("https://www.shop.example", cookieString);
                    }
                    startActivity(AgentCommonActivity.getIntent(_mActivity, "http://m.ctrip.com/html5/?allianceid=YOUR_ALLIANCE_ID&sid=YOUR_SID&sourceid=xx&popup=close&autoawaken=close&ouid=" + WrapperApplication.getMember().member_mobile, "携程"));
                }
                break;
            case R.id.ll_suningyigou: {
                if (!WrapperApplication.isLogin()) {
                    presenter.startLogin();
                } else {
                    title = "苏宁易购";
                    if (!"".equals(WrapperApplication.getMember().key) && !"".equals(WrapperApplication.getMember().username)) {
                        CookieManager cookieManager = CookieManager.getInstance();
                        String cookieString = "key=" + WrapperApplication.getMember().key;
                        cookieManager.setCookie("https://www.shop.example", cookieString);
                        cookieString = "storeid=" + WrapperApplication.getMember().cashcard;
                        cookieManager.setCookie("https://www.shop.example", cookieString);
                    }
                    ArrayMap<String, Object> map = new ArrayMap<>();
                    map.put("url", String.format("https://p.gouwubang.com/n?k=2mLErnDqWnKSrI6H2mLErtgI5BU9WQLq6lKlWcLqWntSWlRern2F6EDerI6HYQLErnXwWlRmWNP8rIW-&t=https://m.suning.com/", WrapperApplication.getMember().member_mobile));
                    presenter.postData("coupon/dealUrl", new RequestParams(_mActivity)
                            .put("data", JSON.toJSONString(map)).get(), CouponJDVo.class);
                }
            }
            break;
            case R.id.iv_search:
                startActivity(CategoryActivity.getIntent(_mActivity));
                break;
            // After setting the cookies, asks for the camera permission. The scanner opens only if
            // it is granted.
            case R.id.iv_scan:
                if (!WrapperApplication.isLogin()) {
                    presenter.startLogin();
                } else {
                    if (!"".equals(WrapperApplication.getMember().key) && !"".equals(WrapperApplication.getMember().username)) {
                        CookieManager cookieManager = CookieManager.getInstance();
                        String cookieString = "key=" + WrapperApplication.getMember().key;
                        cookieManager.setCookie("https://www.shop.example", cookieString);
                        cookieString = "storeid=" + WrapperApplication.getMember().cashcard;
                        cookieManager.setCookie("https://www.shop.example", cookieString);
                    }
                    requestPermission();
                }
                break;
        }
    }

    /**
     * Shared between the click handlers and showContentView. It holds the display name for the
     * next coupon/dealUrl reply.
     */
    private String title;

    /**
     * Sets the Baichuan options: automatic open type, a client type, a back URL for returning to
     * the app, and a fallback to the H5 page when the native client cannot be launched. The taoke
     * params start empty and then get a pid. The callbacks only log the result.
     */
    private void openByUrl(String url) {
        AlibcShowParams showParams = new AlibcShowParams();

        // 设置页面打开方式
        showParams.setOpenType(OpenType.Auto);

        showParams.setClientType("taobao");

        showParams.setBackUrl("shopapp://goods:8888");

        // 唤起失败后跳转手机浏览器打开
        showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);


        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
        alibcTaokeParams.setPid("YOUR_ALIMAMA_PID");

        HashMap<String, String> exParams = new HashMap<String, String>();

        AlibcTrade.openByUrl(this._mActivity, "", url,
                null, new WebViewClient(), new WebChromeClient(), showParams, alibcTaokeParams, exParams, new AlibcTradeCallback() {

                    @Override
                    public void onTradeSuccess(AlibcTradeResult tradeResult) {
                        AlibcLogger.i("WebViewActivity", "request success");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        AlibcLogger.e("WebViewActivity", "code=" + code + ", msg=" + msg);
                    }
                });
    }

    /**
     * requestEach emits one Permission per requested permission, so here accept runs once, for the
     * camera. A grant opens the scanner with REQUEST_CODE_SCAN. A denial shows a different toast
     * depending on whether the system would still show the prompt again.
     */
    private void requestPermission() {
        RxPermissions rxPermissions = new RxPermissions(_mActivity);
        rxPermissions
                .requestEach(Manifest.permission.CAMERA)// 一个或多个权限
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // 用户已经同意该权限
                            Intent intent = CaptureActivity.getIntent(_mActivity, MainActivity.class.getName());
                            startActivityForResult(intent, REQUEST_CODE_SCAN);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                            Toast.makeText(_mActivity, "摄像头权限被拒绝", Toast.LENGTH_LONG).show();
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            Toast.makeText(_mActivity, "摄像头权限被拒绝，请手动打开", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * The reply updates storeid and cashcard on the cached member in showContentView.
     */
    private void getStoreData() {
        presenter.postData("member_index/member_store", new RequestParams(_mActivity).get(), MemberVo.class);
    }

    /**
     * store_id is always put in the map, even when it is null. goods_id is added only when it is
     * non-empty. Example: tabChanged with goodsId "88" sends goods_id "88"; the reply then clears
     * goodsId, so later calls leave it out.
     */
    private void getStoreDetail() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("store_id", storeId);
        if (!TextUtils.isEmpty(goodsId)) {
            params.put("goods_id", goodsId);
        }
        presenter.postData("store/store_info", new RequestParams(_mActivity)
                .put("data", JSON.toJSONString(params)).get(), StoreVo.class);
    }

    /**
     * Any result other than RESULT_OK is ignored for both request codes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫描二维码/条码回传
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_SCAN) {
            if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String content = data.getStringExtra("content");
                    // The scanned text must contain "/exchangeCard/", and the part after the last
                    // slash is passed to the conversion screen. Example: "x/exchangeCard/123"
                    // passes "123". Any other text shows the "voucher does not exist" toast.
                    if (content.contains("/exchangeCard/")) {
                        startActivityForResult(ConvertActivity.getIntent(_mActivity,
                                content.substring(content.lastIndexOf("/") + 1)), REQUEST_CODE_SCAN_WEB);
                    } else {
                        showToast("代金券不存在");
                    }
                }
            }
        } else if (requestCode == REQUEST_CODE_SCAN_WEB && resultCode == Activity.RESULT_OK) {
            // When the conversion reports success, the voucher sale screen opens with argument 2.
            // When it does not report success, the scanner is requested again.
            if (data != null && data.getBooleanExtra("success", false)) {
                startActivity(VoucherSellActivity.getIntent(_mActivity, 2));
            } else {
                requestPermission();
            }
        }
    }

    /**
     * Switches the pager only if the tab differs and expands the app bar. otherPlatform is set by
     * comparing the event's store with the app-wide store id. The store and goods ids are then
     * stored and the store is reloaded. toTop then collapses the bar again through scrollToTop.
     */
    @Subscribe
    public void tabChanged(NewHomeTabChange tab) {
        if (tab.tab != viewPager.getCurrentItem()) {
            viewPager.setCurrentItem(tab.tab);
        }
        appBarLayout.setExpanded(true, true);
        otherPlatform = !TextUtils.equals(WrapperApplication.getStoreId(), tab.storeId);
        storeId = tab.storeId;
        goodsId = tab.goodsId;
        getStoreDetail();
        if (tab.toTop) {
            scrollToTop();
        }
    }

    /**
     * Moves to the requested tab only if it differs from the current one and is below the page
     * count. Out-of-range tabs are ignored.
     */
    @Subscribe
    public void tabChange(StoreTabEvent event) {
        if (event.tab != viewPager.getCurrentItem() && event.tab < adapter.getCount()) {
            viewPager.setCurrentItem(event.tab);
        }
    }

    @Override
    public int getViewLayout() {
        return R.layout.fragment_home_two;
    }

    /**
     * Reloads the home data and goods strip, checks for an update only if no reply has arrived
     * yet, and refreshes member store fields when logged in. Store info is not requested here, so
     * the pager keeps its current store.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getHomeData();
        getYiHuo();
        if (!checked) {
            checkUpdate();
        }
        if (WrapperApplication.isLogin()) {
            getStoreData();
        }
    }

    /**
     * Collapses the app bar rather than scrolling a list, which brings the pager up to the top of
     * the screen.
     */
    public void scrollToTop() {
        appBarLayout.setExpanded(false);
    }
}
