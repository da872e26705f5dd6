/*
 * Loads a URL with its own placeholder into one ImageView, then makes a plain load into another,
 * and checks that the second view shows the default bg_no_photo colour.
 */
package com.dalvoto.morebeauty.glide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.application.MineApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlideUtilTest {

    /** An avatar's own placeholder must not become the placeholder of every later picture. */
    @Test
    public void aCustomPlaceholderStaysWithItsOwnLoad() {
        MineApplication app = MineApplication.getInstance();
        ImageView avatar = new ImageView(app);
        ImageView picture = new ImageView(app);

        // The assertions run right after the calls return, so what they see is the placeholder set
        // when each load starts.
        GlideUtil.getInstance().loadImageView(avatar, R.mipmap.ic_launcher, "http://127.0.0.1:1/avatar.png");
        GlideUtil.getInstance().loadImageView(picture, "http://127.0.0.1:1/picture.png");

        assertTrue(picture.getDrawable() instanceof ColorDrawable);
        assertEquals(app.getResources().getColor(R.color.bg_no_photo), ((ColorDrawable) picture.getDrawable()).getColor());
    }
}
