/*
 * Declares what a constellation data source offers: fetch the constellation list, fetch one
 * constellation, and set the name that the single fetch sends.
 */
package com.dalvoto.morebeauty.constellation.model;

import android.content.Context;

import com.dalvoto.morebeauty.constellation.controller.ConstellationController;

public interface ConstellationModel {
    void getConstellationList(ConstellationController controller, Context context);

    void getConstellation(ConstellationController controller, Context context);

    void setParam(String constellation);
}
