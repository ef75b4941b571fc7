/*
 * Shows goods categories as two linked lists that share one data list: a category list and a
 * content list of the same entries. Tapping a category selects it and scrolls the content list to
 * the same position; scrolling the content list by hand moves the selection to the category of its
 * first visible row. The categoryClick flag keeps these from fighting: it is raised when a
 * programmatic scroll starts and cleared when the content list goes idle, and while it is up
 * onScrolled leaves the selection alone.
 */
package com.ixmelin.bh.module.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.home.adapter.CategoryAdapter;
import com.ixmelin.bh.module.home.adapter.CategoryListAdapter;
import com.ixmelin.bh.module.home.vo.CategoryVo;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.List;

/**
 * 分类
 */
public class CategoryActivity extends WrapperSwipeActivity<MvpBasePresenter> {

    @BindView(R.id.rv_category)
    RecyclerView rv_category;
    @BindView(R.id.rv_item)
    RecyclerView rv_item;

    private CategoryAdapter categoryAdapter;
    private CategoryListAdapter listAdapter;
    /**
     * Backing list for both adapters, so index i is the same entry in each; null until the
     * category reply arrives.
     */
    private List<CategoryVo.ListBean> mCategoryList;
    /**
     * Target kept for a second scroll pass when the first pass only brought it into view at the
     * bottom edge.
     */
    private int mToPosition;
    private boolean mShouldScroll;
    /**
     * True while a programmatic scroll runs; suppresses selection syncing in onScrolled.
     */
    private boolean categoryClick;

    public static Intent getIntent(Context context) {
        return new Intent(context, CategoryActivity.class);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.dysj_category_activity;
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        getCategoryInfo();
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        titleView.setCenterText("分类");
        categoryAdapter = new CategoryAdapter();
        listAdapter = new CategoryListAdapter();
        rv_category.setLayoutManager(new LinearLayoutManager(mActivity));
        rv_category.setAdapter(categoryAdapter);
        rv_category.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection is exclusive: every entry is cleared before the tapped one is set, and
                // the full notify redraws both states.
                resetSelect();
                ((CategoryVo.ListBean) categoryAdapter.getData().get(position)).isSelect = true;
                // The category position is used directly as the content-list position, which holds
                // because both adapters share mCategoryList.
                smoothMoveToPosition(rv_item, position);
                categoryAdapter.notifyDataSetChanged();
            }
        });
        rv_item.setLayoutManager(new LinearLayoutManager(mActivity));
        rv_item.setAdapter(listAdapter);
        rv_item.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        setScrollListener(rv_item);
    }

    @Override
    public void showContentView(String url, int type, BaseVo data) {
        // Only the category reply is handled; both adapters get the same list instance.
        if (url.contains("goods_class/index")) {
            CategoryVo baseVo = (CategoryVo) data;
            mCategoryList = baseVo.list;
            categoryAdapter.setNewData(mCategoryList);
            listAdapter.setNewData(mCategoryList);
        }
    }

    @OnClick(R.id.ll_search)
    void click(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                startActivity(SearchActivity.getIntent(mActivity, false));
                break;
            default:
                break;
        }
    }

    /**
     * Sends only the base request parameters, with no business fields.
     */
    private void getCategoryInfo() {
        RequestParams params = new RequestParams(mActivity);
        presenter.postData("goods_class/index", params.get(), CategoryVo.class);
    }

    private void resetSelect() {
        for (CategoryVo.ListBean listBean : mCategoryList) {
            listBean.isSelect = false;
        }
    }

    private void setScrollListener(final RecyclerView rv) {
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Idle ends any programmatic scroll, so syncing resumes; a pending second pass is
                // cleared before it starts, so it runs once.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    categoryClick = false;
                    if (mShouldScroll) {
                        mShouldScroll = false;
                        smoothMoveToPosition(rv, mToPosition);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (categoryClick) {
                    return;
                }
                // Takes the layout position of the first attached child as the top row; an entry
                // with gc_id -1 leaves the selection unchanged.
                int position = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
                int id = mCategoryList.get(position).gc_id;
                if (id == -1) {
                    return;
                }
                // Scans for the first entry with the same gc_id, which is the top row itself
                // unless an earlier entry shares its ID, then selects it and scrolls the category
                // list to keep it in view.
                for (int i = 0; i < mCategoryList.size(); i++) {
                    int gcId = mCategoryList.get(i).gc_id;
                    if (id == gcId) {
                        resetSelect();
                        mCategoryList.get(i).isSelect = true;
                        categoryAdapter.notifyDataSetChanged();
                        rv_category.scrollToPosition(i);
                        return;
                    }
                }
            }
        });
    }

    /**
     * 滑动到指定位置
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        categoryClick = true;
        // Visible range from the first and last attached children, e.g. rows 3 to 7 on screen.
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            // With rows 3 to 7 visible, a target of 5 maps to child index 2, and scrolling by that
            // child's top offset brings it to the top edge.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                View childView = mRecyclerView.getChildAt(movePosition);
                int top = childView.getTop();
                // A zero offset starts no scroll and so no idle event, so nothing is suppressed.
                categoryClick = top != 0;
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            // smoothScrollToPosition stops once the target becomes visible, at the bottom when
            // scrolling down; the idle handler then calls this method again, which now takes the
            // in-range branch and aligns it to the top, e.g. target 10 with rows 3 to 7 visible.
            mToPosition = position;
            mShouldScroll = true;
        }
    }

}
