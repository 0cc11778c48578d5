/*
 * Fragment version of the activity base. onCreate takes the host activity as context, builds one
 * service client and builds the same AES key used by encryptBody. PreferencesManager is
 * initialised in onViewCreated, so it runs after onCreate on each view creation. All MvpView
 * callbacks are empty, so subclasses show loading, errors and messages themselves. The navigation
 * helpers must run while the fragment is attached, because they dereference getActivity().
 */
package com.braleno.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.braleno.constant.PreferencesManager;
import com.braleno.retrofit.ApiServices;
import com.braleno.retrofit.MvpView;
import com.braleno.retrofit.ServiceGenerator;
import com.braleno.util.LoggerUtil;
import com.braleno.util.Utils;
import com.google.gson.JsonObject;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public abstract class BaseFragment extends Fragment implements MvpView {

    private static final String TAG = "BaseFragment";
    public ApiServices apiServices;
    public ServiceGenerator serviceGenerator;
    public Activity context;

    // Encryption
    public SecretKey secretKey;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment is attached before onCreate, so getActivity() returns the host here. The
        // reference is captured once and is not updated later.
        this.context = getActivity();
        serviceGenerator = ServiceGenerator.getInstance();
        apiServices = ServiceGenerator.createService(ApiServices.class, "https://visitor-portal.example/api/v1/WebApi/");
        String key = "AES_KEY_16_BYTES";
        byte[] spec = key.getBytes();
        secretKey = new SecretKeySpec(spec, "AES");
    }

    /**
     * Works the same way as the activity's encryptBody: {"body": <Base64>} on success and an empty
     * object on any exception.
     */
    public JsonObject encryptBody(JsonObject jsonObject) {
        JsonObject encryptedJsonObject = new JsonObject();
        try {
            String encryptedMsg = Cons.encryptMsg(jsonObject.toString(), secretKey);
            encryptedJsonObject.addProperty("body", encryptedMsg);
            LoggerUtil.logItem(encryptedJsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptedJsonObject;
    }


    /**
     * Returns the default view from Fragment, so subclasses override this to inflate their own
     * layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subclass code that reads preferences in its own onCreate runs before this line.
        PreferencesManager.initializeInstance(getContext());
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void onError(@StringRes int resId) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showMessage(@StringRes int resId) {

    }

    /**
     * The bundle goes under the "braleno" extra key, the same key the activity helpers use.
     */
    public void goToActivity(Class<?> cls, Bundle bundle) {
        Utils.hideSoftKeyboard(getActivity());
        Intent mIntent = new Intent(getContext(), cls);
        if (bundle != null)
            mIntent.putExtra("braleno", bundle);
        getActivity().startActivity(mIntent);
    }

    /**
     * This finishes the whole host activity, not just this fragment.
     */
    public void goToActivityWithFinish(Class<?> cls, Bundle bundle) {
        Intent mIntent = new Intent(getContext(), cls);
        if (bundle != null)
            mIntent.putExtra("braleno", bundle);
        Utils.hideSoftKeyboard(getActivity());
        getActivity().startActivity(mIntent);
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onEmployeeClick(String empId, String name, String designation, String imageURL) {

    }

}
