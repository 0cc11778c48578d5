package com.braleno.util;

import android.util.Log;

import com.google.gson.Gson;

public class LoggerUtil {

    private static final String TAG = "braleno";

    /**
     * Logs a string as it is and any other object as Gson JSON.
     */
    public static void logItem(Object item) {
        Log.d(TAG, item instanceof String ? (String) item : new Gson().toJson(item));
    }
}
