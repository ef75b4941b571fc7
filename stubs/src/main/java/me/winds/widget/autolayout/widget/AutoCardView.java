package me.winds.widget.autolayout.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * Stand-in for the me.winds AutoLayout library's AutoCardView: only what this app calls.
 * This app's layouts give sizes in dp, so it lays out as a plain CardView.
 */
public class AutoCardView extends CardView {

    public AutoCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
