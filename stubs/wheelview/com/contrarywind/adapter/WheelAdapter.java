package com.contrarywind.adapter;

/**
 * Stand-in for the WheelView library's WheelAdapter (com.contrarywind, not served by any registry
 * here): the items a WheelView lists.
 */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
