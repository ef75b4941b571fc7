// Stand-in for BaseRecyclerViewAdapterHelper 2.x LoadMoreView (com.chad.library.adapter.base.loadmore),
// written from the app's callers: the load-more footer of BaseQuickAdapter, one layout holding a
// loading view, a load-failed view and a load-end view; the status shows the one that belongs to it.
package com.chad.library.adapter.base.loadmore;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {

    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_END = 3;
    public static final int STATUS_FAIL = 4;

    private int mLoadMoreStatus = STATUS_DEFAULT;

    public void setLoadMoreStatus(int loadMoreStatus) {
        mLoadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    /** Shows the child view that belongs to the current status. */
    public void convert(BaseViewHolder holder) {
        showView(holder, getLoadingViewId(), mLoadMoreStatus == STATUS_LOADING || mLoadMoreStatus == STATUS_DEFAULT);
        showView(holder, getLoadFailViewId(), mLoadMoreStatus == STATUS_FAIL);
        showView(holder, getLoadEndViewId(), mLoadMoreStatus == STATUS_END);
    }

    private static void showView(BaseViewHolder holder, int viewId, boolean show) {
        View view = viewId == 0 ? null : holder.getView(viewId);
        if (view != null) {
            view.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /** The footer layout; the adapter reads it through this accessor. */
    public final int getLayout() {
        return getLayoutId();
    }


    protected abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();
}
