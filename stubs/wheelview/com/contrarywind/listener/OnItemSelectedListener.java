package com.contrarywind.listener;

/**
 * Stand-in for the WheelView library's OnItemSelectedListener (com.contrarywind, not served by any
 * registry here): told the index a wheel has come to rest on after the user turned it.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
