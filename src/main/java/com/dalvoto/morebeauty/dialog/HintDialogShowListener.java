/*
 * Callback pair that HintDialogShowUtil calls after dismissing its two-button dialog.
 */
package com.dalvoto.morebeauty.dialog;

public interface HintDialogShowListener {
    void cancel();

    void confirm();
}
