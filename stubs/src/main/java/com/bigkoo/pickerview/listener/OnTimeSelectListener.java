// Stand-in for PickerView's OnTimeSelectListener, written from the app's callers: told the picked
// date when a TimePickerView is submitted.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
