// Stand-in for WheelView's OnItemSelectedListener (com.contrarywind.listener), written from the
// app's callers: told the index a WheelView settles on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
