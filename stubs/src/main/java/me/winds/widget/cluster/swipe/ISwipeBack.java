package me.winds.widget.cluster.swipe;

/**
 * Stand-in for the me.winds widget library's ISwipeBack: only what this app calls.
 * Implemented by activities that can be closed by swiping from the left edge.
 */
public interface ISwipeBack {

    SwipeBackLayout getSwipeBackLayout();

    void setSwipeBackEnable(boolean enable);

    void scrollToFinishActivity();
}
