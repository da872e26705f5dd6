/*
 * Builds a lock panel in a plain activity and presses its keys by their labels. A listener records
 * each finished code and shows the error state at once. The test checks how delete, keys pressed
 * during the error, and the error timing out on the main looper each shape the next four-digit
 * code.
 */
package com.dalvoto.morebeauty.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The lock pad hands over a code after the fourth digit, takes delete into account, and after a
 * wrong code starts a new one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NumLockPanelTest {

    @Test
    public void reportsFourDigitsThenStartsAgain() {
        NumLockPanel panel = new NumLockPanel(Robolectric.buildActivity(Activity.class).setup().get());
        final List<String> codes = new ArrayList<>();
        // The one-element array gives the anonymous listener a handle on the panel it belongs to.
        final NumLockPanel[] self = {panel};
        panel.setInputListener(new NumLockPanel.InputListener() {
            @Override
            public void inputFinish(String pressedNumber) {
                codes.add(pressedNumber);
                self[0].showErrorStatus();
            }
        });

        // Pressing 1 and 2 and then deleting leaves 1; pressing 3, 4 and 5 completes 1345 and
        // brings up the error.
        press(panel, "1", "2");
        panel.delete();
        press(panel, "3", "4", "5");
        // While the error shows, a key starts the next code.
        press(panel, "9", "0", "0", "7");
        // The error times out into an empty pad.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        press(panel, "2", "2", "2", "2");
        // The second idle lets the error shown after 2222 time out as well, before the recorded
        // codes are compared.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals("[1345, 9007, 2222]", codes.toString());
    }

    private static void press(View view, String... keys) {
        for (String key : keys) {
            click(view, key);
        }
    }

    /**
     * Walks the view tree depth first and clicks the first text view whose label equals the key;
     * it returns false when no label matches, so an unknown key presses nothing.
     */
    private static boolean click(View view, String key) {
        if (view instanceof TextView && key.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), key)) {
                    return true;
                }
            }
        }
        return false;
    }
}
