/*
 * Checks that the screen manager, asked from a background thread to close one activity class,
 * finishes every open screen of that class and leaves other classes open. Three activities are
 * built and set up with Robolectric. The close call runs on its own thread and is joined. The test
 * then polls until both target screens report finishing, and only after that checks the manager's
 * open state for both classes.
 */
package com.dalvoto.morebeauty.manager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalvoto.morebeauty.about.controller.AboutUI;
import com.dalvoto.morebeauty.launch.controller.LaunchUI;
import com.dalvoto.morebeauty.testing.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UIManagerTest {

    /** The web page's JS bridge closes screens from its own thread; only that class's screens close. */
    @Test
    public void popActivityClosesEveryScreenOfThatClassFromAnyThread() throws Exception {
        Activity launch = Robolectric.buildActivity(LaunchUI.class).setup().get();
        Activity about1 = Robolectric.buildActivity(AboutUI.class).setup().get();
        Activity about2 = Robolectric.buildActivity(AboutUI.class).setup().get();

        // Joining only proves the call returned. The screens may finish later, so the poll below
        // is what lets the asserts run without racing that work.
        Thread bridge = new Thread(() -> UIManager.getInstance().popActivity(AboutUI.class));
        bridge.start();
        bridge.join();
        TestServer.waitFor(() -> about1.isFinishing() && about2.isFinishing());

        assertTrue(about1.isFinishing());
        assertFalse(launch.isFinishing());
        // This is checked after both screens finish, so the manager must count the class as closed
        // once every instance of it is finishing, not just the first one.
        assertFalse(UIManager.getInstance().isOpen(AboutUI.class));
        assertTrue(UIManager.getInstance().isOpen(LaunchUI.class));
    }
}
