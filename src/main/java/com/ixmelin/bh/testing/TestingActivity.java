/*
 * Lets the user pick one of two server sites, stores the pick in preferences and then opens the
 * splash screen. initView fills the list and restores the last pick under the key
 * testing_selected, and every tap writes that key again. onViewClicked reads adapter.selected to
 * decide whether to switch the AppConfig hosts before starting SplashActivity. When launched by a
 * VIEW intent, the activity also logs the parts of the incoming URI.
 */
package com.ixmelin.bh.testing;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixmelin.bh.AppConfig;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.login.SplashActivity;
import com.ixmelin.bh.utils.PreferenceUtils;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.view.WrapperActivity;

import java.util.Arrays;

import me.winds.widget.usage.ToastView;

public class TestingActivity extends WrapperActivity {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_mark)
    TextView tv_mark;
    /**
     * Order matters: index 0 is the entry onViewClicked treats as the test site, and the same
     * index is the value stored in preferences.
     */
    String[] array = {"测试环境", "正式环境"};
    TestingAdapter adapter;
    /**
     * Holds the six most recent tap times for showApkInfoDialog, oldest first.
     */
    long[] times = new long[6];

    @Override
    protected int getViewLayout() {
        return R.layout.dysj_activity_testing;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        titleView.setCenterText("请选择要进入的站点");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new TestingAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.setNewData(Arrays.asList(array));
        // -1 is the value used when nothing has been stored yet, and onViewClicked treats it as no
        // selection.
        adapter.setSelected(PreferenceUtils.getPreference(mActivity, "testing_selected", -1));
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                PreferenceUtils.putPreference(mActivity, "testing_selected", i);
                TestingActivity.this.adapter.setSelected(i);
            }
        });
        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = intent.getData();
            if (uri != null) {
                uri.toString();
                Log.e("devtest", "url: " + uri);
                Log.e("devtest", "scheme: " + uri.getScheme());
                Log.e("devtest", "host: " + uri.getHost());
                Log.e("devtest", "host: " + uri.getPort());
                Log.e("devtest", "path: " + uri.getPath());
                uri.getPathSegments();
                String query = uri.getQuery();
                Log.e("devtest", "query: " + query);
                // Reads the query parameter named goodId; for a query of goodId=42 this logs 42.
                String goodsId = uri.getQueryParameter("goodId");
                Log.e("devtest", "goodsId: " + goodsId);
            }
        }
    }

    @OnClick(R.id.btn_enter)
    public void onViewClicked() {
        if (adapter.selected == -1) {
            ToastView.showToastInCenter(mActivity, "请选择要进入的站点", Toast.LENGTH_SHORT);
            return;
        }
        // Only index 0 rewrites the two hosts; index 1 leaves AppConfig.HOST and HOST_1 at
        // whatever values they already hold.
        if (adapter.selected == 0) {
            AppConfig.HOST = "https://test.mall.example/phone/";
            AppConfig.HOST_1 = "https://kbtest.mall.example/";
        }
        startActivity(SplashActivity.getIntent(mActivity));
        // finish() removes this screen, so going back from the splash does not return here.
        finish();
    }

    private void showApkInfoDialog() {
        // Shifts the buffer left by one and appends the current uptime; for taps at 10000, 10150,
        // 10300, 10450, 10600 and 10750 ms, the sixth tap leaves times[0] at 10000, which is above
        // 10750 - 1000 = 9750, so the buffer is reset.
        System.arraycopy(times, 1, times, 0, times.length - 1);
        times[times.length - 1] = SystemClock.uptimeMillis();
        // 记录最近6次点击时间，1秒内连续点击6次则重置
        if (times[0] > SystemClock.uptimeMillis() - 1000) {
            times = new long[6];
        }
    }
}
