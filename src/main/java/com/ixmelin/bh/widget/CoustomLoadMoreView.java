package com.ixmelin.bh.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.ixmelin.bh.R;

/**
 * The app's load-more footer for every list: "loading", "failed, tap to retry" or "no more".
 */
public class CoustomLoadMoreView extends LoadMoreView {

    @Override
    protected int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
