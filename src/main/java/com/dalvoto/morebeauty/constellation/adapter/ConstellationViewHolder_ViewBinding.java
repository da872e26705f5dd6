/*
 * Connects one ConstellationViewHolder to its row layout. The constructor looks up each required
 * view by id and casts it into the holder's fields, and unbind clears those fields again. Each
 * binding serves one holder, and unbind may run only once.
 */
package com.dalvoto.morebeauty.constellation.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvoto.morebeauty.R;

public class ConstellationViewHolder_ViewBinding implements Unbinder {
    private ConstellationViewHolder target;

    @UiThread
    public ConstellationViewHolder_ViewBinding(ConstellationViewHolder target, View source) {
        this.target = target;

        // The text argument names the field in the error raised when the id is missing from the
        // row layout or the view has another type.
        target.constellation_image_iv = Utils.findRequiredViewAsType(source, R.id.constellation_image_iv, "field 'constellation_image_iv'", ImageView.class);
        target.constellation_title_tv = Utils.findRequiredViewAsType(source, R.id.constellation_title_tv, "field 'constellation_title_tv'", TextView.class);
        target.constellation_guide_tv = Utils.findRequiredViewAsType(source, R.id.constellation_guide_tv, "field 'constellation_guide_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConstellationViewHolder target = this.target;
        // A second call throws here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.constellation_image_iv = null;
        target.constellation_title_tv = null;
        target.constellation_guide_tv = null;
    }
}
