package me.winds.widget.autolayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * Stand-in for the me.winds AutoLayout library's AutoRadioGroup: only what this app calls.
 * This app's layouts give sizes in dp, so it lays out as a plain RadioGroup.
 */
public class AutoRadioGroup extends RadioGroup {

    public AutoRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
