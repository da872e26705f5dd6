/*
 * Robolectric test that shows three kinds of DialogUtis popups on a bare activity, closes each in
 * a different way and records every callback they make in one shared list. Closing by button, by
 * the back key and by tapping the image is covered. The update popup gets a back press that
 * records nothing, and its cancel button is then tapped on that same dialog.
 */
package com.dalvoto.morebeauty.home.fragment.main.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.altato.net.bean.UpdateModule;
import com.altato.net.module.AdvertisingDetailBean;
import com.dalvoto.morebeauty.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * MainFragment shows its queued popups one by one and goes on to the next in dialogDiamiss: each
 * popup reports its action first and its dismiss once, whether a button, the back key or nothing
 * of the user's closes it; the required update is not closed by the back key.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogUtisTest {
    /**
     * One list for all listeners, so the final assertion checks order across popups too.
     */
    private final List<String> events = new ArrayList<>();

    @Test
    public void everyPopupReportsItsDismissOnEveryWayOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogUtis.IDialogDismissForCopy copy = new DialogUtis.IDialogDismissForCopy() {
            @Override
            public void dialogDiamiss() {
                events.add("dismiss");
            }

            @Override
            public void clickSearch(String key) {
                events.add("search " + key);
            }
        };
        DialogUtis.showMainDialog(activity, "碎花连衣裙", copy);
        // Confirm reports a search with the popup's text before the dismiss.
        click(R.id.views_dialog_confirm);
        DialogUtis.showMainDialog(activity, "碎花连衣裙", copy);
        // Back closes this popup; only a dismiss is recorded, once the idle call runs the posted
        // callbacks.
        latest().onBackPressed();
        idle();

        DialogUtis.showAdvertisingDialog(activity, new AdvertisingDetailBean(), new DialogUtis.IClickAdvertising() {
            @Override
            public void dialogDiamiss() {
                events.add("dismiss");
            }

            @Override
            public void clickAdvertising(AdvertisingDetailBean bean) {
                events.add("advert");
            }
        });
        // Tapping the image reports the advert, then dismiss.
        click(R.id.views_dialog_image);

        DialogUtis.showUpdateDialog(activity, new UpdateModule(), new DialogUtis.IDialogDismissUpdate() {
            @Override
            public void dialogDiamiss() {
                events.add("dismiss");
            }

            @Override
            public void clickUpdate() {
                events.add("update");
            }

            @Override
            public void clickNoUpdate() {
                events.add("no update");
            }
        });
        // Back records nothing here, so the update popup is still the latest dialog when cancel is
        // tapped.
        latest().onBackPressed();
        idle();
        click(R.id.views_dialog_cancel);

        // Seven events: search and dismiss for the first popup, dismiss for the second, advert and
        // dismiss, then no update and dismiss.
        assertEquals("[search 碎花连衣裙, dismiss, dismiss, advert, dismiss, no update, dismiss]", events.toString());
    }

    private static Dialog latest() {
        // Robolectric keeps the most recently shown dialog, so each call acts on the last popup
        // shown.
        return ShadowDialog.getLatestDialog();
    }

    private static void click(int id) {
        latest().findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        // Runs tasks already posted to the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
