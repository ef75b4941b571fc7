/*
 * Wraps a PopupWindow. setContentView inflates the layout and the setters only record values.
 * createPopup applies the content, wrap-content size, transparent background and the
 * focus-and-outside flag, so that flag counts only if set before it. showAtAnchorView measures the
 * content, turns the gravity codes into drop-down offsets (vertical 2 with horizontal 0 gives yoff
 * 0, xoff (aw - w) / 2), then, with dimming on, lays a black overlay on the anchor's root view,
 * which dismissing removes.
 */
package com.zyyoona7.lib;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.PopupWindow;

/**
 * Stand-in for the EasyPopup library: only what this app calls.
 * A framework PopupWindow around an inflated layout, optionally dimming the window behind it,
 * placed against an anchor view.
 * Vertical placement: 0 centre, 1 above, 2 below, 3 top edges aligned, 4 bottom edges aligned.
 * Horizontal placement: 0 centre, 1 left of, 2 right of, 3 left edges aligned, 4 right edges aligned.
 */
public class EasyPopup {

    private final Context context;
    private final PopupWindow popup;
    private View content;
    private boolean focusAndOutside;
    private boolean dimEnable;
    private float dimValue = 0.7f;
    private ColorDrawable dim;
    private ViewGroup dimmed;

    public EasyPopup(Context context) {
        this.context = context;
        popup = new PopupWindow(context);
    }

    public EasyPopup setContentView(int layoutId) {
        content = LayoutInflater.from(context).inflate(layoutId, null, false);
        return this;
    }

    /** Makes the popup focusable and closes it on a touch outside. */
    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        focusAndOutside = enable;
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean enable) {
        dimEnable = enable;
        return this;
    }

    /** How dark the dimming is, from 0 (none) to 1 (black). */
    public EasyPopup setDimValue(float value) {
        dimValue = value;
        return this;
    }

    public EasyPopup createPopup() {
        popup.setContentView(content);
        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setFocusable(focusAndOutside);
        popup.setOutsideTouchable(focusAndOutside);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                clearDim();
            }
        });
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        return (T) content.findViewById(id);
    }

    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = content.getMeasuredWidth(), h = content.getMeasuredHeight();
        int aw = anchor.getWidth(), ah = anchor.getHeight();
        int yoff;
        switch (vertGravity) {
            case 1: yoff = -(ah + h); break;
            case 2: yoff = 0; break;
            case 3: yoff = -ah; break;
            case 4: yoff = -h; break;
            default: yoff = -(ah + h) / 2;
        }
        int xoff;
        switch (horizGravity) {
            case 1: xoff = -w; break;
            case 2: xoff = aw; break;
            case 3: xoff = 0; break;
            case 4: xoff = aw - w; break;
            default: xoff = (aw - w) / 2;
        }
        applyDim(anchor);
        popup.showAsDropDown(anchor, xoff + x, yoff + y);
    }

    public void dismiss() {
        popup.dismiss();
    }

    private void applyDim(View anchor) {
        if (!dimEnable || dim != null) return;
        View root = anchor.getRootView();
        if (!(root instanceof ViewGroup)) return;
        dimmed = (ViewGroup) root;
        dim = new ColorDrawable(0xFF000000);
        dim.setBounds(0, 0, dimmed.getWidth(), dimmed.getHeight());
        dim.setAlpha((int) (255 * Math.max(0f, Math.min(1f, dimValue))));
        ViewGroupOverlay overlay = dimmed.getOverlay();
        overlay.add(dim);
    }

    private void clearDim() {
        if (dim != null && dimmed != null) dimmed.getOverlay().remove(dim);
        dim = null;
        dimmed = null;
    }
}
