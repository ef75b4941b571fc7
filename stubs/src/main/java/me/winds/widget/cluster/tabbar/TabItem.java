package me.winds.widget.cluster.tabbar;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for the me.winds widget library's TabItem: only what this app calls.
 * One item of a TabBar; the bar marks the chosen item with View.setSelected, which reaches the
 * item's children, so selector drawables and colours show the state.
 */
public abstract class TabItem extends LinearLayout {

    public TabItem(Context context) {
        super(context);
    }
}
