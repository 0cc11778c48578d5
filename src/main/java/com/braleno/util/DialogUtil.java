/*
 * Builds, shows and returns a ProgressDialog with the given message that the user cannot cancel,
 * so the caller must keep it and dismiss it.
 */
package com.braleno.util;

import android.app.ProgressDialog;
import android.content.Context;

public class DialogUtil {

    @SuppressWarnings("deprecation")
    public static ProgressDialog showLoadingDialog(Context context, String message) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
        return progressDialog;
    }
}
