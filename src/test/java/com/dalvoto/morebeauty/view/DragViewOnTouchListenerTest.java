/*
 * Puts a 100 by 100 frame in a plain activity, gives it a click listener and the drag touch
 * listener, and feeds it hand-made touch events. A one-pixel move between down and up must still
 * count as a click. A long move must shift the view by the finger's distance, hold it at the
 * parent's bottom edge and fire no click. The main looper is drained after each event, so anything
 * posted to it runs before the asserts.
 */
package com.dalvoto.morebeauty.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The floating fortune button of the period screens: a tap opens it (its click listener), a drag
 * moves it, stays inside the screen and opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DragViewOnTouchListenerTest {

    @Test
    public void tapClicksAndDragMovesWithoutClicking() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        FrameLayout floating = new FrameLayout(activity);
        parent.addView(floating, new FrameLayout.LayoutParams(100, 100));
        activity.setContentView(parent);
        final List<String> clicks = new ArrayList<>();
        floating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicks.add("click");
            }
        });
        floating.setOnTouchListener(new DragViewOnTouchListener());

        // Down at 50,50 and up at 51,50 is a one-pixel move, which the listener still treats as a
        // tap.
        touch(floating, MotionEvent.ACTION_DOWN, 50, 50);
        touch(floating, MotionEvent.ACTION_UP, 51, 50);
        assertEquals(1, clicks.size());

        touch(floating, MotionEvent.ACTION_DOWN, 50, 50);
        // The finger moves 200 right and 1950 down; the horizontal part is applied in full, while
        // the vertical part is cut off at the bottom edge.
        touch(floating, MotionEvent.ACTION_MOVE, 250, 2000);
        touch(floating, MotionEvent.ACTION_UP, 250, 2000);
        assertEquals(1, clicks.size());
        assertEquals(200f, floating.getTranslationX(), 0.1f);
        // Dragged far below the screen, it stops at the bottom edge.
        assertEquals(parent.getHeight() - floating.getBottom(), floating.getTranslationY(), 0.1f);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant; the event is recycled after dispatch
        // because obtained events come from a shared pool.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
