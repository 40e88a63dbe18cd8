// Stand-in for Android-PickerView's OnItemSelectedListener (com.contrarywind.listener, not served):
// told the index a WheelView settles on after the user turns it.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
