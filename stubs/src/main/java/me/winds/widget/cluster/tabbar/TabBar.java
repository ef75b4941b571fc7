package me.winds.widget.cluster.tabbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the me.winds widget library's TabBar: only what this app calls.
 * A row of TabItems of equal width with one selected (the first at the start). A tap first asks
 * the listener's beforeTabSelected(tapped position, current position): true keeps the current
 * tab. setCurrentItem selects from code without asking.
 */
public class TabBar extends LinearLayout {

    private final List<TabItem> items = new ArrayList<>();
    private int current = -1;
    private OnTabSelectedListener listener;

    public interface OnTabSelectedListener {
        /** Called before a tapped tab is selected; returning true cancels the selection. */
        boolean beforeTabSelected(int currentItemPosition, int prevItemPosition);

        void onTabSelected(int currentItemPosition, int prevItemPosition);

        void onTabReSelected(int currentItemPosition);

        void onTabUnSelected(int currentItemPosition);
    }

    public TabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public TabBar addItem(TabItem item) {
        final int position = items.size();
        items.add(item);
        addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && position != current && listener.beforeTabSelected(position, current)) {
                    return;
                }
                select(position);
            }
        });
        if (current < 0) {
            current = position;
            item.setSelected(true);
        }
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public int getCount() {
        return items.size();
    }

    public int getCurrentItemPosition() {
        return current;
    }

    public TabItem getItem(int position) {
        return items.get(position);
    }

    public void setCurrentItem(int position) {
        if (position >= 0 && position < items.size()) select(position);
    }

    private void select(int position) {
        int prev = current;
        if (position == prev) {
            if (listener != null) listener.onTabReSelected(position);
            return;
        }
        if (prev >= 0) items.get(prev).setSelected(false);
        items.get(position).setSelected(true);
        current = position;
        if (listener != null) {
            if (prev >= 0) listener.onTabUnSelected(prev);
            listener.onTabSelected(position, prev);
        }
    }
}
