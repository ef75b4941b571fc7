// Stand-in for WheelView's IPickerViewData (com.contrarywind.interfaces), written from the app's
// callers: an item that gives the text a wheel shows for it.
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
