package com.braleno.customcamera;

import com.braleno.app.BaseFragment;

/**
 * The camera screen's fragment; CustomImageUtility logs under its TAG.
 */
public class CustomCameraFragment extends BaseFragment {

    public static final String TAG = "CustomCameraFragment";
}
