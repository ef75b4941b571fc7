/*
 * Stacks its children vertically, each measured to the layout's full size, and shows one of them
 * by scrolling the layout itself: a scroll of 0 shows the first page, and a scroll equal to the
 * height shows the second. The `status` field is read by onLayout, startsDrag and the end of a
 * touch. A vertical drag is taken from the children only when the page under the finger can scroll
 * no further that way. The scroll then follows the finger, and on release setStatus snaps to a
 * page and notifies the listeners.
 */
package com.ixmelin.wrapper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Two pages on top of each other, each as large as this layout: the first child (e.g. the goods
 * summary) and below it the second (the details). Dragging up at the end of the first page pulls
 * the second one in (OPEN); dragging down at the top of the second goes back (CLOSE). A drag
 * shorter than a fifth of the height springs back.
 */
public class SlideDetailsLayout extends ViewGroup {

    /**
     * CLOSE matches a scroll of 0, and OPEN matches a scroll equal to getHeight().
     */
    public enum Status {
        CLOSE, OPEN
    }

    public interface OnSlideDetailsListener {
        void onStatucChanged(Status status);
    }

    /** Told after the details page has slid up into view, or back down out of it. */
    public interface ScrollViewContainerInterface {
        void SlideDownward();

        void SlideUpper();
    }

    /**
     * This is the platform's scaled touch slop: the vertical travel, in pixels, that a move must
     * exceed before it counts as a drag.
     */
    private final int touchSlop;
    private Status status = Status.CLOSE;
    private OnSlideDetailsListener onSlideDetailsListener;
    private ScrollViewContainerInterface scrollViewContainerInterface;
    private float downX;
    private float downY;
    /**
     * This is the scroll at ACTION_DOWN; each drag offset and the release threshold are measured
     * from it.
     */
    private int startScroll;
    /**
     * Both touch methods share this flag, so a drag detected while intercepting carries on in
     * onTouchEvent.
     */
    private boolean dragging;

    public SlideDetailsLayout(Context context) {
        this(context, null);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlideDetailsListener(OnSlideDetailsListener listener) {
        this.onSlideDetailsListener = listener;
    }

    public void setScrollViewContainerInterface(ScrollViewContainerInterface containerInterface) {
        this.scrollViewContainerInterface = containerInterface;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure mode is ignored, and only the spec sizes are used.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            // Child i spans i*height to (i+1)*height; with a height of 1000, child 0 spans 0 to
            // 1000 and child 1 spans 1000 to 2000.
            getChildAt(i).layout(0, i * height, r - l, (i + 1) * height);
        }
        // The scroll is reapplied after every layout, so an OPEN layout keeps showing the second
        // page at its new height.
        scrollTo(0, status == Status.OPEN ? height : 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With fewer than two pages there is nowhere to slide, so children get every event.
        if (getChildCount() < 2) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The DOWN still goes to the child; it is only recorded here so later moves can be
                // measured.
                downX = ev.getX();
                downY = ev.getY();
                startScroll = getScrollY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                dragging = startsDrag(ev);
                break;
        }
        // Returning true takes the rest of the gesture into onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            // A DOWN arrives here only when no child took it; returning true keeps the gesture.
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startScroll = getScrollY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = startsDrag(ev);
                }
                if (dragging) {
                    // The scroll moves opposite to the finger. From a startScroll of 0, a finger
                    // moved up 300 px gives y = 300, which is clamped to the range 0 to height.
                    int y = startScroll - (int) (ev.getY() - downY);
                    scrollTo(0, Math.max(0, Math.min(getHeight(), y)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // A positive value means the scroll moved towards the details page. With a
                    // height of 1000 the threshold is 200: from CLOSE, a move of 250 opens the
                    // page, and a move of 150 springs back.
                    int moved = getScrollY() - startScroll;
                    int threshold = getHeight() / 5;
                    if (status == Status.CLOSE) {
                        setStatus(moved > threshold ? Status.OPEN : Status.CLOSE);
                    } else {
                        setStatus(-moved > threshold ? Status.CLOSE : Status.OPEN);
                    }
                }
                // The flag is cleared on every UP or CANCEL, so the next gesture starts undecided.
                dragging = false;
                return true;
        }
        return true;
    }

    /** A mostly vertical move towards the other page, which the page under the finger can't take. */
    private boolean startsDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        // With a slop of 16, dx 30 and dy -40 pass, while dx 50 and dy -40 fail as too horizontal.
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return false;
        }
        View page = getChildAt(status == Status.OPEN ? 1 : 0);
        // The scroll is added because the page sits at its laid-out offset while the layout is
        // scrolled.
        float x = ev.getX() + getScrollX() - page.getLeft();
        float y = ev.getY() + getScrollY() - page.getTop();
        if (status == Status.CLOSE) {
            // When closed, the finger must move up while the first page's content cannot scroll
            // further down.
            return dy < 0 && !canScroll(page, 1, x, y);
        }
        // When open, the finger must move down while the second page is already at its top.
        return dy > 0 && !canScroll(page, -1, x, y);
    }

    /** Whether v, or a view inside it under (x, y) in v's coordinates, can scroll in direction. */
    private static boolean canScroll(View v, int direction, float x, float y) {
        if (v.canScrollVertically(direction)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            // Children are walked from last to first, topmost drawn first; only visible children
            // containing the point recurse, with the point moved into each child's frame.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getLeft();
                float cy = y + group.getScrollY() - child.getTop();
                if (child.getVisibility() == VISIBLE && cx >= 0 && cy >= 0 && cx < child.getWidth()
                        && cy < child.getHeight() && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void setStatus(Status newStatus) {
        // The scroll is set even when the status is unchanged; that jump is the spring-back.
        scrollTo(0, newStatus == Status.OPEN ? getHeight() : 0);
        if (newStatus == status) {
            return;
        }
        status = newStatus;
        if (onSlideDetailsListener != null) {
            onSlideDetailsListener.onStatucChanged(newStatus);
        }
        if (scrollViewContainerInterface != null) {
            if (newStatus == Status.OPEN) {
                // OPEN calls SlideUpper, and CLOSE calls SlideDownward.
                scrollViewContainerInterface.SlideUpper();
            } else {
                scrollViewContainerInterface.SlideDownward();
            }
        }
    }
}
