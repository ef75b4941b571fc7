/*
 * Wraps one view and finds children by id under it on each call, with no caching; the setters cast
 * the found view to the type they need.
 */
package com.ixmelin.wrapper.base.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Looks up and fills the child views of one inflated view.
 */
public class ViewHelper {
    private final View itemView;

    public ViewHelper(View itemView) {
        this.itemView = itemView;
    }

    public View getItemView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        // T comes from the caller's target type, so a mismatch throws ClassCastException where the
        // result is used, not here.
        return (T) itemView.findViewById(id);
    }

    public void setText(int id, String text) {
        ((TextView) getView(id)).setText(text);
    }

    public void setImageResource(int id, int resId) {
        ((ImageView) getView(id)).setImageResource(resId);
    }

    public void setVisible(int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
    }
}
