/*
 * Stand-in for the contrarywind WheelView library that PickerView ships with (not served here): what a
 * wheel shows, item by item. The app's own WheelView (ui.view.contrarywind.view) takes such an adapter.
 */
package com.contrarywind.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T item);
}
