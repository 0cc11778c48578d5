/*
 * Holds app-wide string constants plus static image Uri and File fields that any caller can read
 * or reassign.
 */
package com.braleno.constant;

import android.net.Uri;

import java.io.File;

public class AppConfig {

    public static final String authToken = "";

    public static Uri imageUri;
    public static File imageFile;

    public static final String SHARED_PREF = "ah_firebase";
    public static final String PAYLOAD_BUNDLE = "braleno";
}
