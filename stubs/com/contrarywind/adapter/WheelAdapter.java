// Stand-in for Android-PickerView's WheelAdapter (com.contrarywind.adapter, not served): the items a
// WheelView shows.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
