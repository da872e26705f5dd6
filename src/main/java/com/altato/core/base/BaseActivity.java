/*
 * Hosts Fragmentation fragments and holds one progress dialog, built on first use and then reused.
 * onCreate adds the activity to Application's open list, and onDestroy dismisses the dialog and
 * takes the activity off that list, so the list holds it only between those two calls.
 */
package com.altato.core.base;

import android.app.ProgressDialog;
import android.os.Bundle;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Host activity for Fragmentation fragments. It registers with Application, so
 * Application.removeALLActivity can close it, and shows a progress dialog on request.
 */
public class BaseActivity extends SupportActivity {
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInstance is null until Application.onCreate has run; registration is then skipped
        // instead of throwing.
        if (Application.getInstance() != null) {
            Application.getInstance().addActivity(this);
        }
    }

    public void showProgressDialog(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(message);
        // On a finishing activity the dialog is still created and its message set, but it is not
        // shown.
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    public void closeProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy, so it is not left attached to the
        // destroyed activity.
        closeProgressDialog();
        if (Application.getInstance() != null) {
            Application.getInstance().removeActivity(this);
        }
        super.onDestroy();
    }
}
