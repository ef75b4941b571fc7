/*
 * An activity base that adds swipe-to-go-back through a SwipeBackHelper, which is created in
 * onCreate and completed in onPostCreate; it implements ISwipeBack by delegating to the helper's
 * SwipeBackLayout.
 */
package com.ixmelin.wrapper.base.view;

import android.os.Bundle;
import android.view.View;

import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;

import me.winds.widget.cluster.swipe.ISwipeBack;
import me.winds.widget.cluster.swipe.SwipeBackHelper;
import me.winds.widget.cluster.swipe.SwipeBackLayout;
import me.winds.widget.cluster.swipe.SwipeUtils;

/**
 * @Description: 滑动返回
 */
public abstract class WrapperSwipeActivity<P extends MvpBasePresenter> extends WrapperMvpActivity<P> implements ISwipeBack {

    private SwipeBackHelper mHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is created after super.onCreate, so code run inside super.onCreate sees
        // mHelper as null; onPostCreate and getSwipeBackLayout rely on it being set.
        this.mHelper = new SwipeBackHelper(this);
        this.mHelper.onActivityCreate();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        this.mHelper.onPostCreate();
    }

    @Override
    public View findViewById(int id) {
        View v = super.findViewById(id);
        // Views not found in the activity are looked up through the helper; the null check covers
        // calls made before onCreate assigns it.
        if (null == v) {
            if (null != mHelper) {
                return mHelper.findViewById(id);
            }
        }
        return v;
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return mHelper.getSwipeBackLayout();
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }

    @Override
    public void scrollToFinishActivity() {
        // The window is made translucent before the layout scrolls the activity away.
        SwipeUtils.convertActivityToTranslucent(this);
        getSwipeBackLayout().scrollToFinishActivity();
    }
}
