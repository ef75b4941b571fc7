/*
 * Provides a search screen with a keyword field, a three-option type picker, hot keywords fetched
 * from the server, and a locally stored history of up to 15 keywords. Typing a keyword or tapping
 * a hot or history entry all end in gotoSearch. gotoSearch records the keyword in history and
 * opens PlatformSearchActivity for type 3 or JDSearchActivity otherwise. History lives in
 * searchHistory: it is loaded from preferences in initView, shown by historyAdapter, and written
 * back under "search_history" after each change. A RESULT_OK from the opened screen finishes the
 * host activity.
 */
package com.ixmelin.bh.module.coupon.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.coupon.adapter.CouponHotSearchAdapter;
import com.ixmelin.bh.module.home.vo.HotSearchVo;
import com.ixmelin.bh.utils.PreferenceUtils;
import com.ixmelin.wrapper.base.adapter.ViewHelper;
import com.ixmelin.wrapper.base.listener.OnViewHelper;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpFragment;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.RequestParams;
import com.ixmelin.wrapper.widget.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class CouponSearchAppFragment extends WrapperMvpFragment<MvpBasePresenter> {

    @BindView(R.id.tv_type)
    TextView tv_type;

    @BindView(R.id.iv_search_type)
    ImageView iv_search_type;

    @BindView(R.id.ll_type)
    LinearLayout ll_type;

    @BindView(R.id.rv_hot)
    RecyclerView rv_hot;

    @BindView(R.id.rv_history)
    RecyclerView rv_history;

    @BindView(R.id.et_search)
    EditText et_search;

    /**
     * Both search screens share this request code, so onActivityResult does not need to tell them
     * apart.
     */
    public static final int SIGN_SEARCH_FOR_RESULT = 10000;

    /**
     * Both lists use the same adapter type, and their items are keyword strings passed straight to
     * gotoSearch.
     */
    private CouponHotSearchAdapter hotAdapter;
    private CouponHotSearchAdapter historyAdapter;

    private PopupWindow mSearchTypePop;
    // 1 淘宝 2 京东 3 平台
    private int mType = 1;

    public static CouponSearchAppFragment newInstance() {
        return new CouponSearchAppFragment();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        hotAdapter = new CouponHotSearchAdapter();
        rv_hot.setLayoutManager(new FlowLayoutManager(_mActivity, true));
        rv_hot.setAdapter(hotAdapter);
        rv_hot.setNestedScrollingEnabled(false);
        // Tapping a hot keyword searches it under the currently selected mType and also pushes it
        // into history.
        rv_hot.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                gotoSearch(hotAdapter.getData().get(position));
            }
        });

        historyAdapter = new CouponHotSearchAdapter();
        rv_history.setLayoutManager(new FlowLayoutManager(_mActivity, true));
        rv_history.setAdapter(historyAdapter);
        rv_history.setNestedScrollingEnabled(false);
        rv_history.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                gotoSearch(historyAdapter.getData().get(position));
            }
        });

        // Only the keyboard's search action is consumed. Empty input shows a toast and stops
        // there, and any other action returns false.
        et_search.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftInput();

                if (TextUtils.isEmpty(et_search.getText().toString())) {
                    showToast("搜索内容不能为空");
                    return true;
                }

                gotoSearch(textView.getText().toString());
                return true;
            }
            return false;
        });

        // Must run after historyAdapter is created above, because getSearchHistory hands the
        // loaded list to it. It also initializes searchHistory, which addToHistory and the delete
        // handler dereference.
        getSearchHistory();
    }

    @Override
    public void showContentView(String url, int sign, BaseVo vo) {
        // Responses are told apart by URL. Only the hot keyword request from getHotSearchInfo is
        // handled, and the cast matches the HotSearchVo class passed with that request.
        if (url.contains("coupon/search_key_list")) {
            HotSearchVo hotSearchVo = (HotSearchVo) vo;
            hotAdapter.setNewData(hotSearchVo.list);
        }
    }

    @Override
    public void onError(ResponseInfo responseInfo) {
        super.onError(responseInfo);
    }

    @Override
    protected boolean cancelable() {
        return false;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // The hot keyword list is requested here, while initView only fills the history.
        getHotSearchInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @OnClick({R.id.ll_type, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // Empties the same list instance that was given to historyAdapter.setNewData, then
                // saves the empty list and refreshes the view. The history therefore disappears
                // both on screen and in storage.
                searchHistory.clear();
                PreferenceUtils.putBean(_mActivity, "search_history", searchHistory);
                historyAdapter.notifyDataSetChanged();
                break;
            case R.id.ll_type:
                showSearchType();
                break;
        }
    }

    private void getHotSearchInfo() {
        // Posts only the default parameters from RequestParams; showContentView recognises the
        // reply by this same URL.
        presenter.postData("coupon/search_key_list", new RequestParams(_mActivity).get(), HotSearchVo.class);
    }

    /**
     * Most recent keyword first, with at most 15 entries. It stays null until getSearchHistory
     * runs.
     */
    private List<String> searchHistory;

    private void getSearchHistory() {
        // Unchecked cast: whatever is stored under "search_history" is treated as a list of
        // strings. A null result is replaced by an empty list below.
        searchHistory = (List<String>) PreferenceUtils.getBean(_mActivity, "search_history");

        if (null == searchHistory) {
            searchHistory = new ArrayList<>();
        }
        historyAdapter.setNewData(searchHistory);
    }

    private void showSearchType() {
        // Built once and reused; here all three options are active.
        if (mSearchTypePop == null) {
            mSearchTypePop = new PopupWindow();
            // Non-focusable, so the search field keeps focus while the popup is open.
            mSearchTypePop.setFocusable(false);
            mSearchTypePop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            mSearchTypePop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            mSearchTypePop.setContentView(getHelperView(null, R.layout.dysj_dialog_coupon_search_type, new OnViewHelper() {
                @Override
                public void help(ViewHelper helper) {
                    helper.setOnClickListener(R.id.rl_search_type_1, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            tv_type.setText("淘宝");
                            mType = 1;
                            mSearchTypePop.dismiss();
                        }
                    });

                    helper.setOnClickListener(R.id.rl_search_type_2, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            tv_type.setText("京东");
                            mType = 2;
                            mSearchTypePop.dismiss();
                        }
                    });

                    helper.setOnClickListener(R.id.rl_search_type_3, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            tv_type.setText("平台");
                            mType = 3;
                            mSearchTypePop.dismiss();
                        }
                    });
                }
            }));

            // Resets the arrow to the down icon on any dismissal.
            mSearchTypePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    iv_search_type.setImageResource(R.drawable.dysj_search_down);
                }
            });

            mSearchTypePop.setOutsideTouchable(true);
        }

        // Prevents a second show, and a second switch of the arrow icon, while the popup is
        // already visible.
        if (mSearchTypePop.isShowing()) {
            return;
        }

        mSearchTypePop.showAsDropDown(ll_type, 0, 0);
        iv_search_type.setImageResource(R.drawable.dysj_search_up);
    }

    /**
     * Keeps history as a most-recent-first list capped at 15 entries, with no duplicates.
     */
    private void addToHistory(String history) {
        // Because of the trim, " abc " and "abc" count as the same entry. Whitespace-only input is
        // dropped here, although gotoSearch still launches the search with it.
        String keyword = history.trim();

        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        if (!searchHistory.contains(keyword)) {
            // Example: with 14 entries, a new keyword makes 15. With 15 entries, index 14 (the
            // oldest) is removed first, so the size stays at 15.
            if (searchHistory.size() < 15) {
                searchHistory.add(0, keyword);
            } else {
                searchHistory.remove(14);
                searchHistory.add(0, keyword);
            }
        } else {
            // A keyword that is already present moves to the front instead of being duplicated, so
            // the size does not change.
            searchHistory.remove(keyword);
            searchHistory.add(0, keyword);
        }

        // searchHistory is the list passed to historyAdapter in getSearchHistory and was changed
        // in place, so the adapter is told to redraw.
        historyAdapter.notifyDataSetChanged();

        if (searchHistory != null) {
            PreferenceUtils.putBean(_mActivity, "search_history", searchHistory);
        }
    }

    private void gotoSearch(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Records the keyword before leaving, so searches started from hot or history items are
        // also recorded.
        addToHistory(key);

        // Type 3 opens PlatformSearchActivity, and types 1 and 2 open JDSearchActivity. Both
        // receive key and mType under the same request code.
        if (mType == 3) {
            startActivityForResult(PlatformSearchActivity.getIntent(_mActivity, key, mType), SIGN_SEARCH_FOR_RESULT);
        } else {
            startActivityForResult(JDSearchActivity.getIntent(_mActivity, key, mType), SIGN_SEARCH_FOR_RESULT);
        }
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {

    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_fragment_search_app;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK for the search request closes the host activity. Cancelling the search
        // screen returns here with the history already updated.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == SIGN_SEARCH_FOR_RESULT) {
            _mActivity.finish();
        }
    }
}
