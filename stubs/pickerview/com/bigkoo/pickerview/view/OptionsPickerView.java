package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview, not served by any
 * registry here): up to three wheels of items (setPicker: one list; setNPicker: up to three
 * independent lists, a null list hides its wheel). returnData() tells OnOptionsSelectListener the
 * index on each wheel (0 for a hidden one).
 *
 * Layout ids: the app's layout (setLayoutRes) holds a container with id "optionspicker" (a
 * horizontal LinearLayout); the picker puts its three wheels into it, or uses three WheelViews
 * already in it (ids options1, options2, options3 by convention).
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final List<WheelView> wheels;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheels = initWheels("optionspicker", 3);
    }

    public void setPicker(List<T> optionsItems) {
        setNPicker(optionsItems, null, null);
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        setWheel(wheels.get(0), options1Items);
        setWheel(wheels.get(1), options2Items);
        setWheel(wheels.get(2), options3Items);
    }

    private void setWheel(WheelView wheel, List<T> items) {
        if (items == null) {
            wheel.setVisibility(View.GONE);
            return;
        }
        wheel.setVisibility(View.VISIBLE);
        wheel.setAdapter(new ArrayWheelAdapter<>(items));
        wheel.setCurrentItem(0);
    }

    public void setSelectOptions(int option1) {
        wheels.get(0).setCurrentItem(option1);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1);
        wheels.get(1).setCurrentItem(option2);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        setSelectOptions(option1, option2);
        wheels.get(2).setCurrentItem(option3);
    }

    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(current(0), current(1), current(2), clickView);
        }
    }

    private int current(int wheel) {
        WheelView view = wheels.get(wheel);
        return view.getVisibility() == View.VISIBLE ? view.getCurrentItem() : 0;
    }
}
