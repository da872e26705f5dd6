/*
 * Opens the about screen against the local test server and follows its version check. An installed
 * version below the offered one gets a dialog, and its confirm button leads to an install intent
 * for the downloaded file. An installed version equal to the offered one gets no dialog.
 */
package com.dalvoto.morebeauty.about.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.okhttp.MyOkHttp;
import com.dalvoto.morebeauty.testing.TestServer;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import okhttp3.OkHttpClient;

/**
 * 关于: the installed version, and the version check against the local server (which offers 1.0.7).
 */
@RunWith(RobolectricTestRunner.class)
public class AboutUITest {

    @Before
    public void server() {
        TestServer.ensureStarted();
    }

    @Test
    public void anOlderVersionIsOfferedTheUpdateAndItsDownloadGoesToTheInstaller() {
        AboutUI about = Robolectric.buildActivity(AboutUI.class).setup().get();
        // The installed version is shown as 版本号：V followed by the version name, which is 1.0.6
        // here.
        assertEquals("版本号：V1.0.6", ((TextView) about.findViewById(R.id.app_vision_tv)).getText().toString());
        // The offer appears only after the check's answer arrives, so the test waits for a dialog.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) offer.findViewById(R.id.delete_card_title_tv)).getText().toString().contains("经期记录更准确"));
        offer.findViewById(R.id.delete_card_confirm_tv).performClick();
        // The download runs after the click, so the test waits for the install intent.
        TestServer.waitFor(() -> shadowOf(about).peekNextStartedActivity() != null);
        Intent install = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The intent's data path is the saved APK, and a non-empty file shows that the bytes were
        // written.
        File apk = new File(install.getData().getPath());
        assertEquals("app-1.0.7.apk", apk.getName());
        assertTrue(apk.length() > 0);
    }

    @Test
    public void theCurrentVersionIsOfferedNothing() {
        // Raises the installed version name to the offered 1.0.7 before the screen starts its
        // check.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "1.0.7";
        Robolectric.buildActivity(AboutUI.class).setup();
        // Reads MyOkHttp's private client field to see when its dispatcher has no call running, so
        // the check has finished before the test asserts that no dialog appeared.
        OkHttpClient client = ReflectionHelpers.getField(MyOkHttp.get(), "client");
        TestServer.waitFor(() -> client.dispatcher().runningCallsCount() == 0);
        TestServer.waitFor(() -> true);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
