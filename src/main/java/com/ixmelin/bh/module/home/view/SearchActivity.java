/*
 * Collects a search keyword and hands it to the matching result screen. Boolean extras from the
 * launching intent pick a mode once in initView. The YH mode shows only saved history in a
 * horizontal row. The default mode shows server-supplied hot keywords above a vertical history
 * list and lets the user choose goods or shops. Typed, hot and history keywords all go through
 * gotoSearch, which starts one result activity by a fixed flag priority; history is reread from
 * preferences on every onResume, and a RESULT_OK from a result screen closes this screen as well.
 */
package com.ixmelin.bh.module.home.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.find.view.FindSearchActivity;
import com.ixmelin.bh.module.home.adapter.HotSearchAdapter;
import com.ixmelin.bh.module.home.adapter.SearchHistoryAdapter;
import com.ixmelin.bh.module.home.vo.HotSearchVo;
import com.ixmelin.bh.module.live.view.LiveStoreSearchActivity;
import com.ixmelin.bh.module.order.view.AfterSaleSearchActivity;
import com.ixmelin.bh.module.order.view.OrderSearchActivity;
import com.ixmelin.bh.utils.PreferenceUtils;
import com.ixmelin.bh.widget.HorizontalRecyclerView;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.adapter.ViewHelper;
import com.ixmelin.wrapper.base.listener.OnViewHelper;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends WrapperSwipeActivity<MvpBasePresenter> {

    @BindView(R.id.tv_search_type)
    TextView tv_search_type;
    @BindView(R.id.iv_search_type)
    ImageView iv_search_type;
    @BindView(R.id.ll_search_type)
    LinearLayout ll_search_type;
    @BindView(R.id.ll_hot)
    LinearLayout ll_hot;
    @BindView(R.id.ll_white)
    LinearLayout ll_white;
    @BindView(R.id.rv_hot)
    HorizontalRecyclerView rv_hot;
    @BindView(R.id.rv_history)
    RecyclerView rv_history;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_et_delete)
    ImageView iv_et_delete;
    /**
     * Request code for every result screen that gotoSearch starts for a result; onActivityResult
     * matches it to close this screen when that screen returns RESULT_OK.
     */
    public static final int SIGN_SEARCH_FOR_RESULT = 10000;
    private boolean isYH;
    private boolean isOrder;
    private boolean isAfterSale;
    private boolean isFind;
    private boolean isOptimal;
    private boolean isLive;
    private String mCity;
    private HotSearchAdapter hotAdapter;
    private SearchHistoryAdapter historyAdapter;
    /**
     * Saved keywords from preferences, replaced on every getSearchHistory call; the preference key
     * depends on whether order or after-sale mode is active.
     */
    private List<String> searchHistory;
    /**
     * Tab read from yh_type in YH mode; gotoSearch maps 0 to search type 1 and any other value to
     * 2.
     */
    private int mTab;
    /**
     * Target chosen in the type popup: 1 searches goods, 2 searches shops; it starts at 1, so
     * default mode searches goods until the user switches.
     */
    private int mType = 1;
    private PopupWindow mSearchTypePop;

    /**
     * Sets only is_yh, so every other mode extra read in initView defaults to false.
     */
    public static Intent getIntent(Context mActivity, boolean is_yh) {
        return new Intent(mActivity, SearchActivity.class).putExtra("is_yh", is_yh);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        // The mode flags are read before any view setup because the branches below, the request in
        // loadData and the target in gotoSearch all depend on them.
        isYH = intent.getBooleanExtra("is_yh", false);
        isOrder = intent.getBooleanExtra("is_order", false);
        isAfterSale = intent.getBooleanExtra("is_after_sale", false);
        isFind = intent.getBooleanExtra("is_find", false);
        isOptimal = intent.getBooleanExtra("is_optimal", false);
        isLive = intent.getBooleanExtra("is_live", false);
        if (isLive) {
            mCity = intent.getStringExtra("city");

        }
        // In YH mode the type chooser and hot section are hidden, and rv_history becomes a
        // horizontal row driven by hotAdapter, so hotAdapter shows saved history rather than hot
        // keywords here and historyAdapter stays null.
        if (isYH) {
            mTab = intent.getIntExtra("yh_type", 0);
            setDeleteVisible(iv_et_delete, et_search);
            ll_search_type.setVisibility(View.GONE);
            ll_hot.setVisibility(View.GONE);
            ll_white.setVisibility(View.GONE);
            hotAdapter = new HotSearchAdapter();
            rv_history.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
            rv_history.setAdapter(hotAdapter);
            rv_history.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    gotoSearch(hotAdapter.getData().get(position));
                }
            });
            // Order and after-sale history is loaded under its own preference key; these hints
            // change only inside YH mode.
            if (isOrder || isAfterSale) {
                getSearchHistory();
                et_search.setHint("搜索订单号/关键词/时间等");
            }
            if (isFind)
                et_search.setHint("搜索发现商品");
            if (isOptimal)
                et_search.setHint("搜索书记优选商品");
            hotAdapter.setNewData(searchHistory);
        } else {
            // Live mode hides the goods/shop chooser because gotoSearch sends live searches to the
            // store search before it looks at mType.
            if (isLive) {
                ll_search_type.setVisibility(View.GONE);
            } else {
                ll_search_type.setVisibility(View.VISIBLE);
            }
            ll_hot.setVisibility(View.VISIBLE);
            hotAdapter = new HotSearchAdapter();
            rv_hot.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
            rv_hot.setAdapter(hotAdapter);
            rv_hot.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    gotoSearch(hotAdapter.getData().get(position));
                }
            });

            historyAdapter = new SearchHistoryAdapter();
            rv_history.setLayoutManager(new LinearLayoutManager(mActivity));
            rv_history.setAdapter(historyAdapter);
            rv_history.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    gotoSearch(historyAdapter.getData().get(position));
                }
            });
        }
        // Only the keyboard search action is handled. Empty input shows a prompt and consumes the
        // event; otherwise the keyboard is hidden before leaving. Any other action returns false
        // so the default editor behaviour still runs.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(et_search.getText().toString())) {
                        showToast("请输入搜索关键字");
                        return true;
                    }
                    hideSoftInput();
                    gotoSearch(v.getText().toString());
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void showContentView(String requestType, int requestCode, BaseVo vo) {
        // The request type is matched by substring against the hot-keyword path posted in
        // getHotSearchInfo, and the response list replaces hotAdapter's data.
        if (requestType.contains("index/search_key_list")) {
            HotSearchVo hotSearchVo = (HotSearchVo) vo;
            hotAdapter.setNewData(hotSearchVo.list);
        }
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        // Hot keywords are skipped in YH mode because hotAdapter displays history there, and a
        // response would overwrite it.
        if (!isYH)
            getHotSearchInfo();
    }

    @OnClick({R.id.tv_cancel, R.id.ll_search_type, R.id.iv_delete, R.id.iv_et_delete})
    void click(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.ll_search_type:
                showSearchType();
                break;
            case R.id.iv_et_delete:
                et_search.setText("");
                break;
            // Clears the history list and writes the empty list back under the same mode-dependent
            // key that getSearchHistory reads, then refreshes whichever adapter shows history in
            // the current mode.
            case R.id.iv_delete:
                searchHistory.clear();
                PreferenceUtils.putBean(mActivity, isOrder || isAfterSale ? "search_order_history" : "search_history", searchHistory);
                if (isYH)
                    hotAdapter.notifyDataSetChanged();
                else
                    historyAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // History is reread on each resume, so keywords saved by a result screen appear when the
        // user comes back; ShopSearchActivity, for example, writes search_history in its finish.
        getSearchHistory();
        super.onResume();
    }

    @Override
    protected int getTitleState() {
        return -1;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.dysj_search_activity;
    }

    /**
     * Opens the goods/shop chooser under ll_search_type. The popup is not focusable and dismisses
     * on outside touches. Each choice sets the label and mType and dismisses the popup, and the
     * dismiss listener turns the arrow back down, so the arrow points up only while the popup is
     * showing.
     */
    private void showSearchType() {
        if (mSearchTypePop == null) {
            mSearchTypePop = new PopupWindow();
            mSearchTypePop.setFocusable(false);
            mSearchTypePop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            mSearchTypePop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            mSearchTypePop.setContentView(getHelperView(null, R.layout.dysj_dialog_search_type,
                    new OnViewHelper() {
                        @Override
                        public void help(ViewHelper helper) {
                            helper.setOnClickListener(R.id.rl_search_type_1, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tv_search_type.setText("商品");
                                    mType = 1;
                                    mSearchTypePop.dismiss();
                                }
                            });
                            helper.setOnClickListener(R.id.rl_search_type_2, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tv_search_type.setText("店铺");
                                    mType = 2;
                                    mSearchTypePop.dismiss();
                                }
                            });
                        }
                    }));
            mSearchTypePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    iv_search_type.setImageResource(R.drawable.dysj_search_down);
                }
            });
            mSearchTypePop.setOutsideTouchable(true);
        }
        // A tap while the popup is open does nothing instead of showing it a second time.
        if (mSearchTypePop.isShowing()) {
            return;
        }
        mSearchTypePop.showAsDropDown(ll_search_type, 0, 0);
        iv_search_type.setImageResource(R.drawable.dysj_search_up);
    }

    private void getHotSearchInfo() {
        presenter.postData("index/search_key_list",
                new RequestParams(mActivity).get(), HotSearchVo.class);
    }

    private void getSearchHistory() {
        // Order and after-sale modes share search_order_history, and every other mode uses
        // search_history. A missing entry becomes an empty list, so the clear action has a list to
        // work on.
        searchHistory = (List<String>) PreferenceUtils.getBean(mActivity, isOrder || isAfterSale ? "search_order_history" : "search_history");
        if (searchHistory == null)
            searchHistory = new ArrayList<>();
        // Must run after initView has created the adapter for the current mode, because it uses
        // hotAdapter in YH mode and historyAdapter otherwise.
        if (isYH)
            hotAdapter.setNewData(searchHistory);
        else
            historyAdapter.setNewData(searchHistory);
    }

    private void addToHistory(String keyword) {
        keyword = keyword.trim();
        if (TextUtils.isEmpty(keyword))
            return;
        if (!searchHistory.contains(keyword)) {
            if (searchHistory.size() < 15)
                searchHistory.add(0, keyword);
            else {
                searchHistory.remove(14);
                searchHistory.add(0, keyword);
            }
        } else {
            searchHistory.remove(keyword);
            searchHistory.add(0, keyword);
        }
        historyAdapter.notifyDataSetChanged();
        if (searchHistory != null)
            PreferenceUtils.putBean(mActivity, "search_history", searchHistory);
    }

    /**
     * Routes a keyword to one result screen, ignoring empty keywords. The flags are checked in a
     * fixed order, and the first one set wins: order, after-sale, find, optimal, live, YH, then
     * the goods or shop choice. The keyword is put into the edit box first, so it is still shown
     * if the user returns.
     */
    private void gotoSearch(String keyword) {
        if (TextUtils.isEmpty(keyword))
            return;
        et_search.setText(keyword);
        // Order and after-sale searches replace this screen outright; the other targets are
        // started for a result and keep this screen beneath them.
        if (isOrder) {
            startActivity(OrderSearchActivity.getIntent(mActivity, keyword));
            finish();
            return;
        }
        if (isAfterSale) {
            startActivity(AfterSaleSearchActivity.getIntent(mActivity, keyword));
            finish();
            return;
        }
        if (isFind) {
            startActivityForResult(FindSearchActivity.getIntent(mActivity, keyword), SIGN_SEARCH_FOR_RESULT);
            return;
        }
        if (isOptimal) {
            startActivityForResult(OptimalSearchActivity.getIntent(mActivity, keyword), SIGN_SEARCH_FOR_RESULT);
            return;
        }
        if (isLive) {
            startActivityForResult(LiveStoreSearchActivity.getIntent(mActivity, keyword).putExtra("city", mCity), SIGN_SEARCH_FOR_RESULT);
            return;
        }
        if (isYH) {
            // For example, mTab 0 passes type 1 and mTab 1 passes type 2.
            startActivityForResult(YHSearchActivity.getIntent(mActivity, keyword, mTab == 0 ? 1 : 2), SIGN_SEARCH_FOR_RESULT);
            return;
        }
        // Default mode: mType 1 opens goods search with a third argument of 0, and any other value
        // opens shop search.
        if (mType == 1)
            startActivityForResult(GoodsSearchActivity.getIntent(mActivity, keyword, 0), SIGN_SEARCH_FOR_RESULT);
        else
            startActivityForResult(ShopSearchActivity.getIntent(mActivity, keyword), SIGN_SEARCH_FOR_RESULT);
    }

    /**
     * Hides the keyboard and drops focus from the edit box, but only when the input method service
     * reports that it is active.
     */
    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(et_search.getApplicationWindowToken(), 0);
            et_search.clearFocus();
        }
    }

    /**
     * Ties the view's visibility to the text: hidden whenever the text becomes empty, shown
     * otherwise. Only YH mode registers this, for the clear button.
     */
    private void setDeleteVisible(View view, EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result closes this screen too. ShopSearchActivity's cancel button returns
        // RESULT_OK, so both screens close, while its jump-back action finishes without a result
        // and leaves the user here to edit the query.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case SIGN_SEARCH_FOR_RESULT:
                finish();
                break;
        }
    }
}
