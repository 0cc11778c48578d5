package com.braleno.retrofit;

import androidx.annotation.StringRes;

/**
 * What a screen offers to the code that works for it: the loader, messages, and the employee card
 * that was tapped.
 */
public interface MvpView {

    void showLoading();

    void hideLoading();

    void onError(String message);

    void onError(@StringRes int resId);

    void showMessage(String message);

    void showMessage(@StringRes int resId);

    void onEmployeeClick(String empId, String name, String designation, String imageURL);
}
