/*
 * Shows one store's home screen. Loading posts store/store_info with the store_id from the Intent,
 * and showContentView routes each response by URL. A store_info reply fills the header and builds
 * four tab fragments in a ViewPager with a MagicIndicator, while a favorite add or delete reply
 * flips is_favorate and swaps the icon. storeVo is the shared state: it stays null until the first
 * store_info reply, and the collect and category handlers return early while it is null. Each
 * instance registers itself in WrapperApplication's store list in initView and leaves it in
 * onDestroy, and the static getIntent methods use that list to finish an older store screen.
 */
package com.ixmelin.bh.module.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixmelin.bh.R;
import com.ixmelin.bh.WrapperApplication;
import com.ixmelin.bh.basic.adapter.CommonTabAdapter;
import com.ixmelin.bh.basic.event.StoreTabEvent;
import com.ixmelin.bh.module.cart.view.CartActivity;
import com.ixmelin.bh.module.enter.view.AgentCommonActivity;
import com.ixmelin.bh.module.live.view.LiveStoreActivity;
import com.ixmelin.bh.module.store.adapter.ClassAdapter;
import com.ixmelin.bh.module.store.view.BaseStoreActivity;
import com.ixmelin.bh.module.store.view.StoreCategoryActivity;
import com.ixmelin.bh.module.store.view.StoreCouponFragment;
import com.ixmelin.bh.module.store.view.StoreFragment;
import com.ixmelin.bh.module.store.view.StoreGoodsFragment;
import com.ixmelin.bh.module.store.view.StoreOptimalFragment;
import com.ixmelin.bh.module.store.view.StoreSearchActivity;
import com.ixmelin.bh.module.store.vo.StoreVo;
import com.ixmelin.bh.widget.MaxHeightRecyclerView;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpFragment;
import com.ixmelin.wrapper.core.manager.ImageManager;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.RequestParams;
import com.zyyoona7.lib.EasyPopup;

import java.util.ArrayList;
import java.util.List;

import me.winds.widget.autolayout.utils.AutoUtils;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.Subscribe;

/**
 * 店铺主页
 */
public class StoreActivity extends BaseStoreActivity<MvpBasePresenter> {

    /**
     * StoreActivity_ViewBinding assigns these fields; the clickable ones also send their taps to
     * onViewClicked.
     */
    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    @BindView(R.id.iv_shop)
    ImageView iv_shop;
    @BindView(R.id.iv_store_bg)
    ImageView iv_store_bg;

    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_shop_score)
    TextView tv_shop_score;
    @BindView(R.id.ll_class)
    LinearLayout ll_class;
    @BindView(R.id.ll_local)
    LinearLayout ll_local;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.mIndicator)
    MagicIndicator mIndicator;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    private CommonNavigator mNavigator;
    /**
     * The tab count comes from titles.length, and its order must match the fragment order built in
     * initOrders.
     */
    String[] titles = new String[]{"首页", "商品", "优惠券", "优选"};

    /**
     * Null until the first store_info reply reaches showContentView.
     */
    private StoreVo storeVo;
    CommonTabAdapter adapter;
    private String mStoreId;
    /**
     * Built once on the first showClassPop call, then reused.
     */
    private EasyPopup mClassPopup;
    private int tab;// 打开时选中的标签页, 默认为0
    /**
     * Before building the Intent, finishes the entry at index 2 of the store list when it holds
     * more than two entries. With three registered screens, the third is finished and later drops
     * itself from the list in its own onDestroy.
     */
    public static Intent getIntent(Context context, String store_id) {
        if(WrapperApplication.getStore().size()>2){
            WrapperApplication.getStore().get(2).finish();
        }

        return new Intent(context, StoreActivity.class).putExtra("store_id", store_id);
    }
    /**
     * Same as the other getIntent, but also passes the tab to open; initView reads it with a
     * default of 0.
     */
    public static Intent getIntent(Context context, String store_id,int tab) {
        if(WrapperApplication.getStore().size()>2){
            WrapperApplication.getStore().get(2).finish();
        }
        return new Intent(context, StoreActivity.class).putExtra("store_id", store_id).putExtra("tab", tab);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        mStoreId = intent.getStringExtra("store_id");
        tab = intent.getIntExtra("tab",0);
        // Paired with the removal in onDestroy, so the list only holds live store screens.
        WrapperApplication.addStore(this);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is consumed. It opens the in-store search with
                // the typed text, which may be empty. Other actions return false so default
                // handling goes on.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftInput();
                    String keyword = et_search.getText().toString();
                    startActivity(StoreSearchActivity.getIntent(mActivity, mStoreId, keyword));
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.iv_cancel, R.id.iv_cart, R.id.ll_kefu, R.id.ll_jump_search, R.id.iv_collect, R.id.ll_local, R.id.ll_class})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_class:
                showClassPop();
                break;
            case R.id.iv_collect:
                // Nothing happens until store info has loaded. The icon and is_favorate change
                // only when the server reply arrives in showContentView, not on the tap itself.
                if (storeVo == null) {
                    return;
                }
                if (storeVo.store_info.is_favorate) {
                    cancelCollect();
                } else {
                    addCollect();
                }
                break;
            case R.id.ll_local:
                startActivity(LiveStoreActivity.getIntent(mActivity, storeVo.store_info.local));
                break;
            case R.id.iv_cart:
                // The cart needs a login; without one the presenter starts login instead.
                if (!WrapperApplication.isLogin()) {
                    presenter.startLogin();
                    return;
                }
                startActivity(CartActivity.getIntent(mActivity));
                break;
            case R.id.iv_cancel:
                finish();
                break;
            case R.id.ll_kefu:
                startActivity(AgentCommonActivity.getIntent(mActivity, "https://chat56.live800.com/live800/chatClient/chatbox.jsp?companyID=YOUR_COMPANY_ID&configID=YOUR_CONFIG_ID&jid=YOUR_JID&hidebtn=1&s=1", "客服"));
                break;
            default:
                break;
        }
    }


    /**
     * Fragment order sets the tab order: first the store front with the whole StoreVo, then goods,
     * coupons and picks, which get only the store id. Needs storeVo to be non-null.
     */
    private List<WrapperMvpFragment> initOrders() {
        List<WrapperMvpFragment> fragments = new ArrayList<>();
        fragments.add(StoreFragment.newInstance(storeVo));
        fragments.add(StoreGoodsFragment.newInstance(storeVo.store_info.store_id));
        fragments.add(StoreCouponFragment.newInstance(storeVo.store_info.store_id));
        fragments.add(StoreOptimalFragment.newInstance(storeVo.store_info.store_id));
        return fragments;
    }

    @Override
    protected void onDestroy() {
        // Drops this screen from the store list before the base teardown runs.
        WrapperApplication.getStore().remove(this);
        super.onDestroy();
    }

    @Override
    public void showContentView(String url, int code, BaseVo data) {
        // Responses are told apart by substring match on the request URL. The favorite branches
        // dereference storeVo, which is safe to rely on because those requests are only sent from
        // the collect tap after its null check.
        if (url.contains("store/store_info")) {
            storeVo = (StoreVo) data;
            setData();
        } else if (url.contains("member_favorites_store/favorites_add")) {
            storeVo.store_info.is_favorate = true;
            iv_collect.setImageResource(R.drawable.dysj_collected_store);
        } else if (url.contains("member_favorites_store/favorites_del")) {
            storeVo.store_info.is_favorate = false;
            iv_collect.setImageResource(R.drawable.dysj_collect_store);
        }
    }

    @Override
    protected int getTitleState() {
        return -1;
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_activity_store;
    }

    @Override
    protected boolean cancelable() {
        return false;
    }


    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        // Every load fetches the store info again; the UI is built when the reply arrives.
        getData();
    }

    /**
     * Switches both the title bar and the pager to the event's tab without animation. The index
     * must fall in 0..3 to match the four tabs.
     */
    @Subscribe
    public void tabChange(StoreTabEvent tabEvent) {
        mNavigator.onPageSelected(tabEvent.tab);
        mViewPager.setCurrentItem(tabEvent.tab, false);
    }
    /**
     * Builds the title bar, links pager swipes back to it, then selects tab i. It must run after
     * the pager adapter is set, as setData does.
     */
    private void initIndicator(int i) {

        mNavigator = new CommonNavigator(this);
        // Adjust mode spreads the four titles evenly across the bar's width.
        mNavigator.setAdjustMode(true);
        mNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);

                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentHeightSize(28));
                final int padding = UIUtil.dip2px(context, 5);
                simplePagerTitleView.setPadding(padding, 0, padding, 0);
                // Normal and selected colors are the same, so only the line indicator shows which
                // tab is selected.
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.colorFore));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.colorFore));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A title tap moves the pager; the page listener below then updates the
                        // indicator.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.colorFore));
                return linePagerIndicator;
            }
        });
        mIndicator.setNavigator(mNavigator);

        // The helper forwards page selections to the indicator so it follows swipes.
        final FragmentContainerHelper helper = new FragmentContainerHelper(mIndicator);
        // 翻页时同步指示器
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                helper.handlePageSelected(position);
            }
        });
        // Starts on the tab from the Intent. Both the navigator and the pager are set, since
        // onPageSelected may not fire for an unanimated jump.
        mNavigator.onPageSelected(i);
        mViewPager.setCurrentItem(i,false);
    }



    /**
     * Posts one "data" parameter holding JSON such as {"store_id":"12"}. The StoreVo reply comes
     * back through showContentView.
     */
    private void getData() {
        ArrayMap map = new ArrayMap();
        map.put("store_id", mStoreId);
        presenter.postData("store/store_info",
                new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(), StoreVo.class);
    }

    /**
     * Same payload shape as getData; the reply is a plain BaseVo, and showContentView sets
     * is_favorate to true.
     */
    private void addCollect() {
        ArrayMap map = new ArrayMap();
        map.put("store_id", mStoreId);
        presenter.postData("member_favorites_store/favorites_add",
                new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(), BaseVo.class);
    }

    /**
     * Mirror of addCollect; the reply sets is_favorate to false.
     */
    private void cancelCollect() {
        ArrayMap map = new ArrayMap();
        map.put("store_id", mStoreId);
        presenter.postData("member_favorites_store/favorites_del",
                new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(), BaseVo.class);
    }

    /**
     * Runs once per store_info reply. Each call makes a new adapter and a new set of fragments.
     */
    private void setData() {
        if (this.storeVo == null) {
            return;
        }
        ImageManager.load(mActivity, iv_shop, storeVo.store_info.store_avatar, R.drawable.dysj_default_icon, R.drawable.dysj_default_icon);
        iv_collect.setImageResource(storeVo.store_info.is_favorate ? R.drawable.dysj_collected_store : R.drawable.dysj_collect_store);

        tv_shop_name.setText(storeVo.store_info.store_name);
        // A credit of exactly "0.00" is shown as "5.0"; any other value is shown as is, so "4.80"
        // shows as "店铺评分: 4.80".
        tv_shop_score.setText(String.format("店铺评分: %s", "0.00".equals(storeVo.store_info.credit) ?"5.0":storeVo.store_info.credit));
        ImageManager.load(mActivity, iv_store_bg, storeVo.store_info.store_banner, R.drawable.dysj_bg, R.drawable.dysj_bg);
        final List<WrapperMvpFragment> orders = initOrders();
        adapter = new CommonTabAdapter(getSupportFragmentManager(), orders);
        mViewPager.setAdapter(adapter);
        // The limit equals the page count (4), so every tab fragment stays alive while switching.
        mViewPager.setOffscreenPageLimit(orders.size());
        initIndicator(tab);
        // The local entry is hidden when local is "0" and shown for any other value, including
        // null.
        ll_local.setVisibility("0".equals(storeVo.store_info.local) ? View.GONE : View.VISIBLE);
    }


    private void showClassPop() {
        if (storeVo == null) {
            return;
        }
        // A null or empty class list shows a toast and opens no popup.
        if (storeVo.store_class == null || storeVo.store_class.size() < 1) {
            showToast("暂无分类");
            return;
        }
        // The class list is handed to the adapter only when the popup is first built, so later
        // store_info replies do not refresh it.
        if (mClassPopup == null) {
            mClassPopup = new EasyPopup(mActivity)
                    .setContentView(R.layout.dysj_dialog_store_class)
                    .setFocusAndOutsideEnable(true)
                    .setBackgroundDimEnable(true)
                    .setDimValue(0.4f)
                    .createPopup();
            final ClassAdapter adapter = new ClassAdapter();
            MaxHeightRecyclerView recyclerView = mClassPopup.getView(R.id.rv_class);
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            recyclerView.setAdapter(adapter);
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads the tapped class from the adapter's own data by position, then closes
                    // the popup before opening that category.
                    StoreVo.StoreClassBean info = (StoreVo.StoreClassBean) adapter.getData().get(position);
                    mClassPopup.dismiss();
                    startActivity(StoreCategoryActivity.getIntent(mActivity, storeVo.store_info.store_id, info.stc_id, info.stc_name));
                }
            });
            adapter.setNewData(storeVo.store_class);
        }
        mClassPopup.showAtAnchorView(ll_class, 1, 0, 0, 0);
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) et_search.getContext().getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method reports it is active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(et_search.getApplicationWindowToken(), 0);
        }
    }


}
