/*
 * A base fragment on SupportFragment that reports page start and end to MobclickAgent as it
 * resumes and pauses, keyed by the runtime class name. getHelperView inflates a layout, wraps it
 * in a ViewHelper and lets an OnViewHelper callback fill it in. The three empty-view builders all
 * feed the shared common_empty layout through it. The keyboard helper uses getActivity(), so it
 * needs the fragment to be attached.
 */
package com.ixmelin.wrapper.base.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmelin.bh.R;
import com.ixmelin.wrapper.base.adapter.ViewHelper;
import com.ixmelin.wrapper.base.listener.OnViewHelper;
import com.umeng.analytics.MobclickAgent;

import me.winds.widget.usage.ToastView;
import me.yokeyword.fragmentation.SupportFragment;

public abstract class WrapperFragment extends SupportFragment {


    @Override
    public void onResume() {
        super.onResume();
        // The runtime subclass name is used, so each subclass is tracked as its own page; onPause
        // ends that same name.
        MobclickAgent.onPageStart(this.getClass().getName()); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getName());
    }


    // 获取资源View
    protected View getHelperView(ViewGroup parentView, @LayoutRes int layoutRes, final OnViewHelper helper) {
        LayoutInflater inflater = getActivity().getLayoutInflater();

        if (parentView != null) {
            // A RecyclerView is swapped for its own parent, so the inflated view takes its layout
            // params from that container; a null parent stays null.
            if (parentView instanceof RecyclerView) {
                parentView = (ViewGroup) parentView.getParent();
            }
        }
        // attachToRoot is false, so the parent only supplies layout params and the caller decides
        // where the view goes.
        View mMainView = inflater.inflate(layoutRes, parentView, false);
        ViewHelper helperView = new ViewHelper(mMainView);
        if (helper != null) {
            helper.help(helperView);
        }
        return helperView.getItemView();
    }

    // 构造空View
    protected View getEmptyView(RecyclerView recyclerView, final String emptyMsg) {
        return getHelperView(recyclerView, R.layout.common_empty, new OnViewHelper() {
            @Override
            public void help(ViewHelper helper) {
                helper.setText(R.id.tv_tip, emptyMsg);
                // This overload takes no image, so the flag image is hidden rather than left at
                // the layout default.
                helper.setVisible(R.id.iv_flag, false);
            }
        });
    }

    protected View getEmptyView(RecyclerView recyclerView, final String emptyMsg, final int emptyImg) {
        return getHelperView(recyclerView, R.layout.common_empty, new OnViewHelper() {
            @Override
            public void help(ViewHelper helper) {
                helper.setText(R.id.tv_tip, emptyMsg);
                // Both 0 and -1 mean no custom image: with emptyImg = -1, setImageResource is
                // skipped and the layout's own image stays.
                if (emptyImg != 0 && emptyImg != -1) {
                    helper.setImageResource(R.id.iv_flag, emptyImg);
                }
            }
        });
    }

    protected View getCartEmptyView(RecyclerView recyclerView, final String emptyMsg, final int emptyImg, final String funMsg, final View.OnClickListener listener) {
        return getHelperView(recyclerView, R.layout.common_empty, new OnViewHelper() {
            @Override
            public void help(ViewHelper helper) {
                helper.setText(R.id.tv_tip, emptyMsg);
                helper.setText(R.id.tv_fun, funMsg);
                // Only this builder shows the action text and attaches the listener to it.
                helper.setVisible(R.id.tv_fun, true);
                helper.setOnClickListener(R.id.tv_fun, listener);
                if (emptyImg != 0 && emptyImg != -1) {
                    helper.setImageResource(R.id.iv_flag, emptyImg);
                }
            }
        });
    }

    // 显示或隐藏输入法
    protected void setKeyboardVisible(final View view, final boolean show) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no InputMethodManager nothing happens; hiding needs the view's window token, so the
        // view should be attached to a window.
        if (imm != null) {
            if (show) {
                imm.showSoftInput(view, 0);
            } else {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    // toast
    protected void showToast(String msg) {
        ToastView.showToastInCenter(_mActivity, msg);
    }

    protected void showToast(String msg, int time) {
        ToastView.showToastInCenter(_mActivity, msg, time);
    }
}
