package com.dalvoto.morebeauty.uikit;

import java.util.Collections;
import java.util.Set;

/**
 * Data of a CurveView. The view asks once per point, in position order, getLevel(i), then
 * onCreateMarks(i), then getXAxisText(i), so an adapter may carry state from one call to the next
 * (ChartUI does).
 */
public abstract class CurveViewAdapter {

    public abstract int getCount();

    public abstract int getLevel(int position);

    public Set<Mark> onCreateMarks(int position) {
        return Collections.emptySet();
    }

    public String getXAxisText(int position) {
        return "";
    }

    /**
     * Level drawn at the top of the curve area.
     */
    public abstract int getMaxLevel();

    /**
     * Level drawn at the bottom of the curve area.
     */
    public abstract int getMinLevel();
}
