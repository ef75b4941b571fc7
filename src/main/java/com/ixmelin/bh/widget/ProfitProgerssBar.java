/*
 * Lays out one horizontal row of date text, a track and rate text, where the track splits its
 * width between a coloured bar and an empty rest by layout weights that sum to 100; init fills in
 * all of it and can be called again to refresh the row.
 */
package com.ixmelin.bh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of a bar chart: the date, a bar filled to percent (0-100) of the track in the given
 * colour, and the rate text in that colour.
 */
public class ProfitProgerssBar extends LinearLayout {
    private final TextView dateView;
    private final TextView rateView;
    private final View bar;
    private final View rest;

    public ProfitProgerssBar(Context context) {
        this(context, null);
    }

    public ProfitProgerssBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int gap = (int) (8 * context.getResources().getDisplayMetrics().density);
        dateView = new TextView(context);
        dateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(dateView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        LinearLayout track = new LinearLayout(context);
        track.setOrientation(HORIZONTAL);
        // Width 0 with weight 1 gives the track all the width left after the two texts; its height
        // is 16dp, twice the 8dp gap.
        LayoutParams trackParams = new LayoutParams(0, gap * 2, 1);
        trackParams.setMargins(gap, 0, gap, 0);
        addView(track, trackParams);
        bar = new View(context);
        // Weights 0 and 100 leave the bar empty until init runs.
        track.addView(bar, new LayoutParams(0, LayoutParams.MATCH_PARENT, 0));
        rest = new View(context);
        track.addView(rest, new LayoutParams(0, LayoutParams.MATCH_PARENT, 100));

        rateView = new TextView(context);
        rateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(rateView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void init(String date, String rateText, int percent, int color) {
        // Clamped so both weights stay within 0..100: 135 fills the bar, -5 empties it, 40 gives
        // bar 40 and rest 60.
        int p = Math.max(0, Math.min(100, percent));
        dateView.setText(date);
        rateView.setText(rateText);
        rateView.setTextColor(color);
        bar.setBackgroundColor(color);
        ((LayoutParams) bar.getLayoutParams()).weight = p;
        ((LayoutParams) rest.getLayoutParams()).weight = 100 - p;
        // Changing the weight fields directly does not trigger a layout pass, so one is requested;
        // the same pass applies the rest's new weight.
        bar.requestLayout();
    }
}
