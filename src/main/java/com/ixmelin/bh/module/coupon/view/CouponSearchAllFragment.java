/*
 * Provides a search screen where the user types a keyword, picks one of two source types from a
 * drop-down, and opens JDSearchActivity with that keyword and type. mType holds the chosen type
 * and is read only when a search is launched, so changing the type in the popup affects only the
 * next search. The popup is built on the first tap and reused after that. When the launched search
 * screen returns RESULT_OK under SIGN_SEARCH_FOR_RESULT, the host activity is finished as well.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmelin.bh.R;
import com.ixmelin.wrapper.base.adapter.ViewHelper;
import com.ixmelin.wrapper.base.listener.OnViewHelper;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpFragment;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;

public class CouponSearchAllFragment extends WrapperMvpFragment<MvpBasePresenter> {

    @BindView(R.id.tv_type)
    TextView tv_type;

    @BindView(R.id.iv_search_type)
    ImageView iv_search_type;

    @BindView(R.id.ll_type)
    LinearLayout ll_type;

    @BindView(R.id.et_search)
    EditText et_search;

    /**
     * Request code for the search screen. onActivityResult reacts only to this code, and
     * CouponSearchAppFragment uses the same value.
     */
    public static final int SIGN_SEARCH_FOR_RESULT = 10000;

    /**
     * Created on the first showSearchType call and kept afterwards, so its listeners are attached
     * only once.
     */
    private PopupWindow mSearchTypePop;
    // 1 淘宝 2 京东
    private int mType = 1;

    public static CouponSearchAllFragment newInstance() {
        return new CouponSearchAllFragment();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only the keyboard's search action is handled. Returning true consumes it; any other
        // action returns false and keeps its default handling.
        et_search.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftInput();

                // Empty input consumes the action without searching. Whitespace-only text is not
                // empty to TextUtils, so "  " still reaches gotoSearch.
                if (TextUtils.isEmpty(et_search.getText().toString())) {
                    return true;
                }
                gotoSearch(textView.getText().toString());
                return true;
            }
            return false;
        });
    }

    @OnClick({R.id.ll_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_type:
                showSearchType();
                break;
            default:
                break;
        }
    }

    /**
     * No request is made from this fragment's code, so there is nothing to render here.
     */
    @Override
    public void showContentView(String url, int sign, BaseVo vo) {

    }

    @Override
    public void onError(ResponseInfo responseInfo) {
        super.onError(responseInfo);
    }

    @Override
    protected boolean cancelable() {
        return false;
    }

    private void showSearchType() {
        // Builds the popup once; later calls skip straight to the visibility check and reuse it.
        if (mSearchTypePop == null) {
            mSearchTypePop = new PopupWindow();
            // Non-focusable, so showing the popup does not take focus away from the search field.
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

                    // The layout's third option is hidden here, so only types 1 and 2 can be
                    // chosen on this screen.
                    helper.setVisible(R.id.rl_search_type_3, false);
                }
            }));

            // Every dismissal, whether by an option tap or otherwise, resets the arrow to the down
            // icon after showSearchType switched it to up.
            mSearchTypePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    iv_search_type.setImageResource(R.drawable.dysj_search_down);
                }
            });

            mSearchTypePop.setOutsideTouchable(true);
        }

        // Stops an already visible popup from being shown again, which would also switch the arrow
        // icon again.
        if (mSearchTypePop.isShowing()) {
            return;
        }

        mSearchTypePop.showAsDropDown(ll_type, 0, 0);
        iv_search_type.setImageResource(R.drawable.dysj_search_up);
    }

    /**
     * Passes key and the mType current at this moment to JDSearchActivity.getIntent and adds the
     * "search_all" extra. The outcome comes back through onActivityResult.
     */
    private void gotoSearch(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        startActivityForResult(JDSearchActivity.getIntent(_mActivity, key, mType).putExtra("search_all", true), SIGN_SEARCH_FOR_RESULT);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_fragment_search_all;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK leaves this screen open. For example, RESULT_OK with
        // requestCode 10000 finishes the host activity, while RESULT_OK with any other requestCode
        // does nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == SIGN_SEARCH_FOR_RESULT) {
            _mActivity.finish();
        }
    }
}
