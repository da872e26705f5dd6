package com.dalvoto.morebeauty.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a failure message to the user.
 */
public class ToastUtil {

    public static void showError(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
