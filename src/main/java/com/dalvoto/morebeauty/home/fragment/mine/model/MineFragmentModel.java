/*
 * Declares the single request for personal-centre data, whose result goes back through the given
 * controller.
 */
package com.dalvoto.morebeauty.home.fragment.mine.model;

import android.content.Context;

import com.dalvoto.morebeauty.home.fragment.mine.controller.MineFragmentController;

public interface MineFragmentModel {
    void getPersonalData(MineFragmentController mineFragmentController, Context context);
}
