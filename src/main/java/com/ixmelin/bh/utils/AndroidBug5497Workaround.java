/*
 * Resizes an activity's content view so it fits the visible window area when the soft keyboard
 * covers part of the screen. assistActivity hooks a global-layout listener onto the first child of
 * android.R.id.content. On each layout pass the visible display height is compared with the last
 * one seen. When it changes, the child's height is set to the visible height if more than a
 * quarter of the root view is hidden, and otherwise to the full root height.
 */
package com.ixmelin.bh.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class AndroidBug5497Workaround {

    private View mChildOfContent;
    /**
     * Starts at 0, so the first layout pass with a non-zero visible height always resizes.
     */
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;

    /**
     * 对外公开的方法
     */
    public static void assistActivity(Activity activity) {
        // The object is not stored anywhere; the listener registered in the constructor keeps it
        // reachable.
        new AndroidBug5497Workaround(activity);
    }

    /**
     * 强制调节显示区域为正确的
     */
    private AndroidBug5497Workaround(Activity activity) {

        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        // The parent is a FrameLayout, so the params can be cast. Changing their height and
        // calling requestLayout applies the resize.
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    /**
     * 校正差值，可以自己调节此处将其抹掉差值的部分
     */
    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            //通过计算差值来得出偏差的位置
            // 当前窗口
            int rootViewHeight = mChildOfContent.getRootView().getHeight();
            // 根视图高度与可视区域高度的差值
            int heightDifference = rootViewHeight - usableHeightNow;
            // With root 1920 and visible 1000, the difference of 920 exceeds 480, so the height
            // becomes 1000. With visible 1800, the difference of 120 does not, so the height
            // becomes 1920.
            if (heightDifference > (rootViewHeight / 4)) {
                //弹出键盘时正确的高度=rootViewHeight-heightDifference
                frameLayoutParams.height = rootViewHeight - heightDifference;
            } else {
                //键盘消失，highth等于rootView的高度
                frameLayoutParams.height = rootViewHeight;
            }
            //系统会自动调用绘图
            mChildOfContent.requestLayout();
            // Recording the height stops the requestLayout-triggered pass from resizing again.
            usableHeightPrevious = usableHeightNow;
        }
    }

    /**
     * 计算布局高度
     */
    private int computeUsableHeight() {
        //最外层rootView的可视区域大小
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // Height in pixels of the window area not covered by the keyboard.
        return (r.bottom - r.top);
    }
}
