/*
 * Starts the test server, builds LaunchUI and advances the main looper three simulated seconds so
 * the splash can start its next screen, then builds that screen from the started intent, or keeps
 * LaunchUI when nothing started. After one more simulated second it draws the decor view into a
 * bitmap with native graphics, saves it as PNG, and writes the screen's class name followed by its
 * visible texts in depth-first order. Both output paths are relative to the working directory, so
 * target/ has to exist there or the file streams fail.
 */
package com.dalvoto.morebeauty.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvoto.morebeauty.launch.controller.LaunchUI;
import com.dalvoto.morebeauty.testing.TestServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (scripts/start.sh): launches the manifest's launcher activity on Robolectric,
 * lets the splash pass, opens the screen it leads to and leaves a picture of it and the texts it
 * shows in target/start-screen.png and target/start-screen.txt. Not a test (no "Test" in its name).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        TestServer.ensureStarted();
        Activity launch = Robolectric.buildActivity(LaunchUI.class).setup().get();
        // idleFor moves the looper's clock, so three seconds of delayed posts run without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(launch).getNextStartedActivity();
        // The started class is loaded by name; asSubclass throws ClassCastException if it is not
        // an Activity.
        Activity screen = next == null ? launch
                : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = screen.getWindow().getDecorView();
        // createBitmap rejects a width or height of zero, so the decor view must have been laid
        // out by now.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target/start-screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter out = new PrintWriter(new File("target/start-screen.txt"), "UTF-8")) {
            out.println(screen.getClass().getName());
            printTexts(root, out);
        }
    }

    private static void printTexts(View view, PrintWriter out) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextViews with empty text add no blank lines to the output.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
