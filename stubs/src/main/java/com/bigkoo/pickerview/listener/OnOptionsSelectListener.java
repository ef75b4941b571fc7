// Stand-in for PickerView's OnOptionsSelectListener, written from the app's callers: told the
// picked index of each wheel when an OptionsPickerView is submitted.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
