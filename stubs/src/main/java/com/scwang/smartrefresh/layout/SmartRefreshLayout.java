/*
 * Adapts the 2.x kernel to 1.x callers: each 1.x listener is wrapped in a 2.x one that hands back
 * this layout as the 1.x RefreshLayout, and at attach any empty header or footer slot gets a
 * StateText, which sets text from RefreshState changes until the footer is told there is no more
 * data.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.x's SmartRefreshLayout: the served 2.x kernel's layout under
 * the 1.x name, with the 1.x listeners handed on to it and a plain text header and footer (the
 * kernel ships none) showing the pull, refresh and load states.
 */
public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        // The 1.x library falls back to its own animated header and footer when none is set; this
        // stub falls back to a plain line of text instead.
        if (getRefreshHeader() == null) setRefreshHeader(new StateText(getContext(), false));
        if (getRefreshFooter() == null) setRefreshFooter(new StateText(getContext(), true));
        super.onAttachedToWindow();
    }

    @Override
    public RefreshLayout setOnRefreshListener(final OnRefreshListener listener) {
        super.setOnRefreshListener(listener == null ? null : new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                listener.onRefresh(SmartRefreshLayout.this);
            }
        });
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(final OnLoadMoreListener listener) {
        super.setOnLoadMoreListener(listener == null ? null : new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                listener.onLoadMore(SmartRefreshLayout.this);
            }
        });
        return this;
    }

    /** Header or footer: one line of text telling the state. */
    private static class StateText extends SimpleComponent implements RefreshHeader, RefreshFooter {

        private final TextView text;
        private final boolean footer;
        private boolean noMoreData;

        StateText(Context context, boolean footer) {
            super(context, null, 0);
            this.footer = footer;
            text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            text.setTextColor(0xFF666666);
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            text.setPadding(0, pad, 0, pad);
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        @Override
        public void onStateChanged(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout,
                                   @NonNull RefreshState oldState, @NonNull RefreshState newState) {
            if (footer && noMoreData) return;
            switch (newState) {
                case PullDownToRefresh: text.setText("下拉刷新"); break;
                case ReleaseToRefresh: text.setText("释放立即刷新"); break;
                case RefreshReleased:
                case Refreshing: text.setText("正在刷新..."); break;
                case RefreshFinish: text.setText("刷新完成"); break;
                case PullUpToLoad: text.setText("上拉加载更多"); break;
                case ReleaseToLoad: text.setText("释放立即加载"); break;
                case LoadReleased:
                case Loading: text.setText("正在加载..."); break;
                case LoadFinish: text.setText("加载完成"); break;
                default: break;
            }
        }

        @Override
        public boolean setNoMoreData(boolean noMoreData) {
            this.noMoreData = noMoreData;
            text.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
            return true;
        }
    }
}
