package com.dalvoto.morebeauty.about.controller;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.dalvoto.morebeauty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutUITest {

    @Test
    public void showsTheVersion() {
        AboutUI about = Robolectric.buildActivity(AboutUI.class).setup().get();

        assertEquals("版本号：V1.0.6", ((TextView) about.findViewById(R.id.app_vision_tv)).getText().toString());
    }
}
