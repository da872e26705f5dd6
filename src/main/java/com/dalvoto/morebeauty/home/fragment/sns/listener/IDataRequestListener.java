/*
 * Single callback that hands over a loaded result as an untyped Object.
 */
package com.dalvoto.morebeauty.home.fragment.sns.listener;

public interface IDataRequestListener {
    void loadSuccess(Object object);
}
