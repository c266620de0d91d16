/*
 * Stand-in for PickerView (com.bigkoo.pickerview, not served here): a wheel adapter over a list.
 */
package com.bigkoo.pickerview.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    /** The item at index, or "" outside the list. */
    @SuppressWarnings("unchecked")
    @Override
    public T getItem(int index) {
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return (T) "";
    }

    @Override
    public int indexOf(T item) {
        return items.indexOf(item);
    }
}
