/*
 * Base class for activities that act as an MvpView. onCreate builds two service clients for the
 * same base address, initialises the preferences singleton and builds the AES key that encryptBody
 * uses. Subclasses must call super.onCreate before they touch apiServices, apiServicesFile,
 * secretKey or context, because these stay null until then. The class also wraps the base context
 * for Calligraphy and offers navigation helpers that hide the keyboard and pass an optional
 * Bundle. It also checks and requests camera and storage permissions. The String versions of the
 * error and message callbacks show a toast. The resource-id versions and onEmployeeClick do
 * nothing unless a subclass overrides them.
 */
package com.braleno.app;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.braleno.R;
import com.braleno.constant.PreferencesManager;
import com.braleno.retrofit.ApiServices;
import com.braleno.retrofit.MvpView;
import com.braleno.retrofit.ServiceGenerator;
import com.braleno.util.DialogUtil;
import com.braleno.util.LoggerUtil;
import com.braleno.util.Utils;
import com.google.gson.JsonObject;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity extends AppCompatActivity implements MvpView {

    public Activity context;
    public ApiServices apiServices,apiServicesFile;
    public ServiceGenerator serviceGenerator;
    private ProgressDialog mProgressDialog;

    /**
     * Turns the JSON into text, encrypts it with Cons.encryptMsg and secretKey, and wraps the
     * result as {"body": <Base64>}. If any exception occurs it only prints the exception, so
     * callers get an empty object instead of an error.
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

    //Encryption
    public SecretKey secretKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored so dialogs, toasts and the permission checks use this activity.
        this.context = this;
        serviceGenerator = ServiceGenerator.getInstance();
        apiServices = ServiceGenerator.createService(ApiServices.class, "https://visitor-portal.example/api/v1/WebApi/");
        apiServicesFile = ServiceGenerator.createServiceFile(ApiServices.class, "https://visitor-portal.example/api/v1/WebApi/");
        PreferencesManager.initializeInstance(context);
        //encryption
        String key = "AES_KEY_16_BYTES";
        // getBytes uses the platform default charset. The number of bytes produced sets the AES
        // key size, and AES accepts only 16, 24 or 32 bytes.
        byte[] spec = key.getBytes();
        secretKey = new SecretKeySpec(spec, "AES");
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the context here makes every view this activity inflates go through
        // Calligraphy's font handling.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    //interface methods
    public void showLoading() {
        // Each call creates a new dialog and replaces the reference, so hideLoading dismisses only
        // the most recent one.
        mProgressDialog = DialogUtil.showLoadingDialog(context, "Base Activity");
    }

    public void hideLoading() {
        // The null check lets hideLoading run safely before any showLoading.
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }

    public void onError(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void onError(@StringRes int resId) {
    }

    public void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(@StringRes int resId) {
    }

    /**
     * No-op default. An activity that passes itself as the MvpView of EmployeeListAdapter
     * overrides this to handle row taps.
     */
    public void onEmployeeClick(String empId, String name,String designation,String imageURL) {
    }


    /**
     * The bundle is nested under the single extra key "braleno", so the receiving activity must
     * read it with getBundleExtra using that key.
     */
    public static void goToActivity(Activity context, Class<?> cls, Bundle bundle) {
        Utils.hideSoftKeyboard(context);
        Intent intent = new Intent(context, cls);
        if (bundle != null)
            intent.putExtra("braleno", bundle);
        context.startActivity(intent);
    }

    /**
     * The intent is built from the context field, but it is started and finished on the passed
     * activity. Finishing after starting removes the current screen from the back stack.
     */
    public void goToActivityWithFinish(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null)
            intent.putExtra("braleno", bundle);
        Utils.hideSoftKeyboard(activity);
        activity.startActivity(intent);
        activity.finish();
    }


    public static void finishActivity(Activity activity) {
        Utils.hideSoftKeyboard(activity);
        activity.finish();
    }



    /**
     * Request code that onRequestPermissionsResult must compare against to recognise this request.
     */
    protected static final int PERMISSION_REQUEST_CAMERA_STORAGE = 1;
    /**
     * If either permission is missing, both are requested together.
     */
    public void hasCameraStoragePermission() {
        // Check if the Camera & Storage permission has been granted
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // Both permissions already granted, nothing to request

        } else {
            requestCameraStoragePermission();
        }
    }
    public void requestCameraStoragePermission() {
        // The rationale check is true when the user has denied before without choosing never to
        // ask again. In that case a dialog explains first and requests on confirmation. Otherwise
        // the request goes straight to the system prompt.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) ||
                ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)){


            Utils.createSimpleDialog(context, getString(R.string.alert_text), getString(R.string.permission_camera_rationale11), getString(R.string.reqst_permission), new Utils.Method() {
                @Override
                public void execute() {
                    ActivityCompat.requestPermissions(BaseActivity.this,
                            new String[]{Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            PERMISSION_REQUEST_CAMERA_STORAGE);
                }
            });
        }
        else{
            // Camera & storage permission has not been granted yet. Request it directly.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSION_REQUEST_CAMERA_STORAGE);
        }
    }

}
