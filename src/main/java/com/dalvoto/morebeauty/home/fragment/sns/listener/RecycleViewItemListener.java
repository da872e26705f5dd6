/*
 * Click and long-click callbacks keyed by view id; the long-click callback returns a boolean.
 */
package com.dalvoto.morebeauty.home.fragment.sns.listener;

public interface RecycleViewItemListener {
    void onItemClick(int viewID);
    boolean onItemLongClick(int viewID);
}
