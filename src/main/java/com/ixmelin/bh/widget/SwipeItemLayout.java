/*
 * Opens and closes a row by scrolling the whole view group horizontally: the menu children sit
 * past the right edge, and a scrollX between 0 and the menu width slides the content left to
 * uncover them. The nested listener owns the gesture, tracking the row under the finger in touched
 * and the row left open in opened, and changes rows only through moveTo, close and getMenuWidth.
 */
package com.ixmelin.bh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List row whose first child is the content (full width) and whose other children are the menu
 * laid out to its right (e.g. a delete button). Swiping the row left reveals the menu; the list
 * drives it through OnSwipeItemTouchListener.
 */
public class SwipeItemLayout extends ViewGroup {

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        // The row takes the offered width unless the parent sets no limit, then the content's own
        // width; its height is the content's measured height.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? content.getMeasuredWidth() : MeasureSpec.getSize(widthMeasureSpec);
        int height = content.getMeasuredHeight();
        // A MATCH_PARENT content is remeasured to exactly the row size, so it fills the visible
        // width and the menu starts just past it.
        if (content.getLayoutParams().width == LayoutParams.MATCH_PARENT) {
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            // An UNSPECIFIED parent spec lets a WRAP_CONTENT or fixed menu width take its natural
            // size, while each menu child is forced to the row height.
            menu.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, menu.getLayoutParams().width),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The content spans the row's own width and each visible menu child follows at the
            // running left edge, e.g. on a 1080 px row a 200 px button spans 1080 to 1280, off
            // screen until scrolled.
            int width = i == 0 ? getWidth() : child.getMeasuredWidth();
            child.layout(left, 0, left + width, child.getMeasuredHeight());
            left += width;
        }
    }

    /** Total width of the menu children. */
    int getMenuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            // GONE children are skipped here as in onLayout, so the fully open position lines up
            // with the laid-out menu.
            if (getChildAt(i).getVisibility() != GONE) {
                width += getChildAt(i).getMeasuredWidth();
            }
        }
        return width;
    }

    boolean isOpen() {
        return getScrollX() > 0;
    }

    void moveTo(int x) {
        // Clamped so the row never scrolls right of its resting place nor past the menu's end.
        scrollTo(Math.max(0, Math.min(getMenuWidth(), x)), 0);
    }

    void close() {
        scrollTo(0, 0);
    }

    @Override
    protected void onDetachedFromWindow() {
        // A recycled row comes back closed.
        close();
        super.onDetachedFromWindow();
    }

    /**
     * Added to the RecyclerView that holds SwipeItemLayout rows: a sideways drag moves the row
     * under the finger, the release snaps it open or closed, and a touch on another row first
     * closes the open one.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {
        private final int touchSlop;
        private SwipeItemLayout touched;
        private SwipeItemLayout opened;
        private float downX;
        private float downY;
        private int startScroll;
        private boolean dragging;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = e.getX();
                    downY = e.getY();
                    dragging = false;
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    touched = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    // Returning true intercepts the whole gesture; with touched cleared,
                    // onTouchEvent then ignores its moves.
                    if (opened != null && opened != touched) {
                        // The tap only closes the open row.
                        opened.close();
                        opened = null;
                        touched = null;
                        return true;
                    }
                    // Starting from the current scroll lets a drag on an open row continue from
                    // where it is instead of jumping back.
                    startScroll = touched == null ? 0 : touched.getScrollX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = e.getX() - downX;
                    float dy = e.getY() - downY;
                    // Only a mostly sideways move beyond the touch slop on a row becomes a drag;
                    // vertical moves stay with the list's scrolling.
                    if (touched != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                        dragging = true;
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // A tap on the content of the open row closes it; one on its menu goes through.
                    if (touched != null && touched == opened
                            && e.getX() < touched.getLeft() + touched.getWidth() - touched.getScrollX()) {
                        // The bound is the x where the scrolled content now ends: a row at 0, 1080
                        // px wide with scrollX 200 gives 880, so a tap at 500 closes the row.
                        touched.close();
                        opened = null;
                        return true;
                    }
                    break;
            }
            return false;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            if (touched == null || !dragging) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // A leftward drag makes dx negative and the scroll larger: from startScroll 0,
                    // moving 60 px left gives moveTo(60).
                    touched.moveTo(startScroll - (int) (e.getX() - downX));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Past half the menu the row snaps open, else closed: with a 200 px menu, a
                    // scroll of 120 opens and 90 closes.
                    if (touched.getScrollX() > touched.getMenuWidth() / 2) {
                        touched.moveTo(touched.getMenuWidth());
                        opened = touched;
                    } else {
                        touched.close();
                        opened = null;
                    }
                    dragging = false;
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
