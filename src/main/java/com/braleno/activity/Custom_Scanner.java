package com.braleno.activity;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The QR scanner that PairActivity opens: zxing's capture activity.
 */
public class Custom_Scanner extends CaptureActivity {
}
