/*
 * Hosts the app's five bottom tabs (home, local life, wallet, find and me) by pairing a TabBar
 * with a ViewPager whose pages are built in the same order, so a tab position is also a page
 * index. Taps on the bar, HomeTabChange events and LoginChanged events all end by moving both
 * widgets to one position, and the wallet and me tabs are held back behind login. A goods_id
 * extra, given at launch or through onNewIntent, opens that goods' detail screen on top. Phone and
 * password extras send a login request, and showContentView handles the reply by storing the
 * member and then either announcing the login or sending the user to set a password.
 */
package com.ixmelin.bh.module;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.ixmelin.bh.R;
import com.ixmelin.bh.WrapperApplication;
import com.ixmelin.bh.basic.adapter.CommonTabAdapter;
import com.ixmelin.bh.basic.event.HomeTabChange;
import com.ixmelin.bh.basic.event.LoginChanged;
import com.ixmelin.bh.basic.event.MainRefresh;
import com.ixmelin.bh.module.find.FindFragment;
import com.ixmelin.bh.module.home.NewHomeFragment;
import com.ixmelin.bh.module.home.view.GoodsDetailsActivity;
import com.ixmelin.bh.module.live.LiveFragment;
import com.ixmelin.bh.module.login.LoginActivity;
import com.ixmelin.bh.module.login.VerifyActivity;
import com.ixmelin.bh.module.me.MeFragment;
import com.ixmelin.bh.module.wallet.WalletFragment;
import com.ixmelin.bh.utils.PreferenceUtils;
import com.ixmelin.bh.widget.SpecialTabItem;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpActivity;
import com.ixmelin.wrapper.base.view.WrapperMvpFragment;
import com.ixmelin.wrapper.base.vo.MemberVo;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.RequestParams;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.winds.widget.cluster.tabbar.RealizeTabItem;
import me.winds.widget.cluster.tabbar.TabBar;
import me.winds.widget.cluster.tabbar.TabItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends WrapperMvpActivity<MvpBasePresenter> {

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mTabBar)
    TabBar mTabBar;
    @BindView(R.id.sti_center)
    SpecialTabItem sti_center;

    /**
     * Holds the uptime of the last two back presses, oldest first, for the double-press exit
     * check.
     */
    private long[] times = new long[2];
    /**
     * Position of the selected tab, starting at HOME; onTabSelected updates it, and it is sent
     * with MainRefresh on each resume.
     */
    private int mTab = HOME;
    /**
     * Credentials taken from an incoming intent; a login request is sent only when both phone and
     * pwd are non-empty.
     */
    private String phone;
    private String pwd;


    /**
     * Together the two flags bring an existing MainActivity to the front, clear the activities
     * above it and deliver the intent to onNewIntent, instead of creating a new instance.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /**
     * Same flags as above, with the wanted tab position put in as an int extra under "tab".
     */
    public static Intent getIntent(Context context, int tab) {
        return new Intent(context, MainActivity.class).putExtra("tab", tab).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /**
     * Same flags, carrying goods_id; initView on a new instance, or onNewIntent on an existing
     * one, then opens that goods' detail screen.
     */
    public static Intent getIntent(Context context, String goods_id) {
        return new Intent(context, MainActivity.class).putExtra("goods_id", goods_id).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    private CommonTabAdapter adapter;

    /**
     * Tab positions used by both TabBar and ViewPager; they match the order of the fragment list
     * and tab items in initTab, where position 1 is the local-life tab, which has no constant
     * here.
     */
    public static final int HOME = 0;
    public static final int WALLET = 2;
    public static final int FIND = 3;
    public static final int MINE = 4;

    @Override
    public int getViewLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected int getTitleState() {
        return -1;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView mtvTitle, Intent intent) {
        initTab();

        // Checked each time the activity is created; later intents to a running instance are
        // handled in onNewIntent.
        if (!TextUtils.isEmpty(intent.getStringExtra("goods_id"))) {
            startActivity(GoodsDetailsActivity.getIntent(mActivity, intent.getStringExtra("goods_id")));
        }
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {

    }

    @Override
    public void showContentView(String url, int requestCode, BaseVo data) {
        // Only replies to the login request are handled, and other urls are ignored; data is cast
        // to MemberVo because login posts with MemberVo.class.
        if (url.contains("loginm/loginAndRegister")) {
            // With requestCode 10000 the login is announced through LoginChanged(true). Any other
            // code stores the same member and flag, but shows a toast asking the user to set a
            // password first and opens VerifyActivity with vo.key.
            if (requestCode == 10000) {
                MemberVo vo = (MemberVo) data;
                WrapperApplication.setMember(vo);
                PreferenceUtils.putPreference(mActivity, "login_enable", true);//true表示登录成功



                showToast("登录成功");
                EventBus.getDefault().post(new LoginChanged(true));

            } else {
                MemberVo vo = (MemberVo) data;
                WrapperApplication.setMember(vo);
                PreferenceUtils.putPreference(mActivity, "login_enable", true);//true表示登录成功
                showToast("请先设置密码");
                startActivity(VerifyActivity.getIntent(mActivity, vo.key));
            }
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Shifts the older press out and records this one. For example, presses at 1000 and 2000
        // ms leave times as {1000, 2000}, and since 1000 > 2000 - 1500 = 500, the app exits.
        System.arraycopy(times, 1, times, 0, times.length - 1);
        times[times.length - 1] = SystemClock.uptimeMillis();
        // Exits only when the earlier of the last two presses is within 1500 ms of now; otherwise
        // a toast asks for one more press.
        if (times[0] > SystemClock.uptimeMillis() - 1500) {
            MobclickAgent.onKillProcess(mActivity);
            super.onBackPressedSupport();
        } else {
            showToast("再按次返回键，退出应用");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!TextUtils.isEmpty(intent.getStringExtra("goods_id"))) {
            startActivity(GoodsDetailsActivity.getIntent(mActivity, intent.getStringExtra("goods_id")));
        }
    }


    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tells listeners which tab is showing each time the screen comes back to the foreground.
        EventBus.getDefault().post(new MainRefresh(mTab));
    }

    @Subscribe
    public void loginChanged(LoginChanged event) {
        // On logout the view goes back to HOME, away from the wallet and me tabs, which need
        // login.
        if (!event.login) {
            toggleTab(HOME);
        }
    }

    @Subscribe
    public void tabChanged(HomeTabChange event) {
        // Negative tabs are dropped here; toggleTab also checks the upper bound.
        if (event.tab >= 0) {
            toggleTab(event.tab);
        }
    }

    /**
     * Moves the TabBar and the ViewPager only when tab is within [0, getCount()) and is not
     * already selected. With five items, for example, 5 or the current position does nothing, and
     * the pager jumps without animation.
     */
    private void toggleTab(int tab) {
        if (tab >= 0 && tab < mTabBar.getCount() && mTabBar.getCurrentItemPosition() != tab) {
            mTabBar.setCurrentItem(tab);
            mViewPager.setCurrentItem(tab, false);
        }
    }

    private void initTab() {
        // The fragment order here must match the tab item order below and the tab constants,
        // because a tab position is used directly as a page index.
        List<WrapperMvpFragment> fragmentList = new ArrayList<>();
        fragmentList.add(NewHomeFragment.newInstance());
        fragmentList.add(LiveFragment.newInstance());
        fragmentList.add(WalletFragment.newInstance());
        fragmentList.add(FindFragment.newInstance());
        fragmentList.add(MeFragment.newInstance());

        adapter = new CommonTabAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(adapter);
        // The limit equals the page count, so all five fragments are kept alive.
        mViewPager.setOffscreenPageLimit(fragmentList.size());


        // On each page change, the current fragment's view, if it has been created, is asked to
        // lay out again.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                WrapperMvpFragment fragment = adapter.getCurrentFragment();
                if (fragment != null && fragment.getView() != null) {
                    fragment.getView().requestLayout();
                }
            }
        });
        // Five items, in the same order as fragmentList.
        mTabBar.addItem(new RealizeTabItem(mActivity).init(R.drawable.dysj_selector_tab_home, "首页"))
                .addItem(new RealizeTabItem(mActivity).init(R.drawable.dysj_selector_tab_live, "本地生活"))
                .addItem(new RealizeTabItem(mActivity).init(R.drawable.dysj_selector_tab_wallet, "及众宝"))
                .addItem(new RealizeTabItem(mActivity).init(R.drawable.dysj_selector_tab_find, "发现"))
                .addItem(new RealizeTabItem(mActivity).init(R.drawable.dysj_selector_tab_me, "我的"));
        mTabBar.setOnTabSelectedListener(new TabBar.OnTabSelectedListener() {
            @Override
            public boolean beforeTabSelected(int currentItemPosition, int prevItemPosition) {
                // With no login, the login screen opens and true is returned; otherwise false.
                if ((currentItemPosition == WALLET || currentItemPosition == MINE) && !WrapperApplication.isLogin()) {
                    startActivity(LoginActivity.getIntent(mActivity, true));
                    return true;
                }
                return false;
            }

            @Override
            public void onTabSelected(int currentItemPosition, int prevItemPosition) {
                // Jumps the pager without animation and records the position that onResume sends
                // with MainRefresh.
                mViewPager.setCurrentItem(currentItemPosition, false);
                mTab = currentItemPosition;
            }

            @Override
            public void onTabReSelected(int currentItemPosition) {
            }

            @Override
            public void onTabUnSelected(int currentItemPosition) {
            }


        });

    }

    /**
     * Same auto-login as onCreate, but for the given intent; its values replace phone and pwd.
     */
    public void onRsCallIntent(Intent intent) {
        phone = intent.getStringExtra("phone");
        pwd = intent.getStringExtra("pwd");
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(pwd)) {
            login(phone, pwd, true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the credentials from the launch intent and sends a login request only when both
        // are non-empty.
        phone = getIntent().getStringExtra("phone");
        pwd = getIntent().getStringExtra("pwd");
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(pwd)) {
            login(phone, pwd, true);
        }

    }

    /**
     * Builds {username, password} when isPwd is true, or {username, auth_code} otherwise, and
     * sends it as a JSON string in the "data" parameter. It asks for a MemberVo reply, which comes
     * back through showContentView.
     */
    private void login(String phone, String code, boolean isPwd) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("username", phone);
        if (isPwd) {
            map.put("password", code);
        } else {
            map.put("auth_code", code);
        }
        presenter.postData(
                "loginm/loginAndRegister",
                new RequestParams(mActivity)
                        .put("data", JSON.toJSONString(map))
                        .get(),
                MemberVo.class);
    }

    private void requestPermission() {
        RxPermissions rxPermissions = new RxPermissions(mActivity);
        rxPermissions.requestEach(Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    // `permission.name` is granted !
                    mTabBar.setCurrentItem(1);

                } else if (permission.shouldShowRequestPermissionRationale) {
                    // Denied permission without ask never again
                    showToast("定位权限被拒绝");
                } else {
                    // Denied permission with ask never again
                    // Need to go to the settings
                    showToast("定位权限被拒绝，请手动打开");
                }

            }
        });
    }

    private TabItem getTabItem(int position) {
        return mTabBar.getItem(position);

    }

}
