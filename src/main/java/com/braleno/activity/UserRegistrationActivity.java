/*
 * Drives the registration screen from two portal calls that share parse(), which decrypts the
 * reply's "body" string with secretKey and reads it as ResponseVisitorDetails. onCreate stores the
 * "number" and optional "path" from the "braleno" bundle, then starts the lookup at once, so the
 * form stays visible while it is pending. The button runs validate() and a connectivity check
 * before hitInsertVisitor, which sends the form text, the stored number and path, and the company
 * id held in PreferencesManager. Both calls clear the loader first and turn any failure into a
 * message.
 */
package com.braleno.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braleno.R;
import com.braleno.app.BaseActivity;
import com.braleno.app.Cons;
import com.braleno.constant.PreferencesManager;
import com.braleno.model.ResponseVisitorDetails;
import com.braleno.util.LoggerUtil;
import com.braleno.util.NetworkUtils;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Looks the verified mobile number up on the portal. A visitor on file goes on to
 * UserRegistrationEditActivity to check the details; a new one fills in this form and is
 * registered before going on to WhomToMeetActivity.
 */
public class UserRegistrationActivity extends BaseActivity {

    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.editTextAddress)
    EditText editTextAddress;
    @BindView(R.id.edt_company)
    EditText edtCompany;
    @BindView(R.id.button)
    Button button;
    /**
     * The mobile number from the bundle; both requests send it and both success paths pass it on.
     */
    private String number = "";
    /**
     * Picture path from the bundle; sent only as VisitorPicPath by the insert request.
     */
    private String path = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_registration);
        ButterKnife.bind(this);
        title.setText("User Registration");
        // Null when the activity is started without the "braleno" extra, which the next line
        // needs.
        Bundle bundle = getIntent().getBundleExtra("braleno");
        number = bundle.getString("number");
        // The two-argument getString returns the given default when no path was passed, so path
        // never becomes null here.
        path = bundle.getString("path", "");
        // The lookup starts without any tap; offline, only a message shows and the empty form
        // stays usable, and registering checks the connection again.
        if (NetworkUtils.getConnectivityStatus(context) != NetworkUtils.TYPE_NOT_CONNECTED) {
            hitGetVisitorDetails();
        } else {
            showMessage(getResources().getString(R.string.internet_alert));
        }
    }

    @OnClick({R.id.back_img, R.id.button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                // Back closes this screen with a left-to-right slide, returning to whatever
                // started it.
                finish();
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
                break;
            case R.id.button:
                // validate() stops at the first blank field; no request is made until all four
                // hold text.
                if (validate()) {
                    if (NetworkUtils.getConnectivityStatus(context) != NetworkUtils.TYPE_NOT_CONNECTED) {
                        hitInsertVisitor();
                    } else {
                        showMessage(getResources().getString(R.string.internet_alert));
                    }
                }
                break;
        }
    }

    /**
     * Only the first blank field (spaces count as blank) shows an error.
     */
    public boolean validate() {
        if (edtName.getText().toString().trim().isEmpty()) {
            edtName.setError("Please Enter Name");
            return false;
        } else if (edtEmail.getText().toString().trim().isEmpty()) {
            edtEmail.setError("Please Enter Email");
            return false;
        } else if (editTextAddress.getText().toString().trim().isEmpty()) {
            editTextAddress.setError("Please Enter Address");
            return false;
        } else if (edtCompany.getText().toString().trim().isEmpty()) {
            edtCompany.setError("Please Enter Business Name");
            return false;
        }
        return true;
    }

    /**
     * Shared by both callbacks; a null body, a missing "body" field, bad ciphertext or bad JSON
     * all surface as an exception that the callers catch.
     */
    private ResponseVisitorDetails parse(Response<JsonObject> response) throws Exception {
        String decryptmsg = Cons.decryptMsg(response.body().get("body").getAsString(), secretKey);
        return new GsonBuilder().create().fromJson(decryptmsg, ResponseVisitorDetails.class);
    }

    private void hitGetVisitorDetails() {
        showLoading();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Mobile", number);
        // FK_CompanyId comes from PreferencesManager and is sent with both requests.
        jsonObject.addProperty("FK_CompanyId", PreferencesManager.getInstance(context).getCompId());
        LoggerUtil.logItem(jsonObject);
        apiServices.executeGetVisitorDetails(encryptBody(jsonObject)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Hidden before any branch so every outcome clears the loader.
                hideLoading();
                LoggerUtil.logItem(response.body());
                if (response.isSuccessful()) {
                    try {
                        ResponseVisitorDetails visitor = parse(response);
                        // A visitor the portal does not know stays on this form.
                        if (visitor.getResponse().equalsIgnoreCase("Success")) {
                            Bundle bundle = new Bundle();
                            // The edit screen receives update=true plus the portal's stored
                            // fields, including the picture path, rather than anything from this
                            // form.
                            bundle.putBoolean("update", true);
                            // String.valueOf stores the id as a string whatever type the model
                            // gives it.
                            bundle.putString("visitorId", String.valueOf(visitor.getPKVisitorId()));
                            bundle.putString("name", visitor.getFullName());
                            bundle.putString("email", visitor.getEmailId());
                            bundle.putString("address", visitor.getAddress());
                            bundle.putString("fromCompany", visitor.getFromCompany());
                            bundle.putString("path", visitor.getVisitorPicPath());
                            bundle.putString("number", number);
                            goToActivityWithFinish(UserRegistrationActivity.this, UserRegistrationEditActivity.class, bundle);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showMessage("Something went wrong.");
                    }
                } else {
                    // An HTTP error status shows the generic message and leaves the form open for
                    // a new visitor.
                    showMessage("Something went wrong.");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                hideLoading();
                showMessage("Something went wrong.");
            }
        });
    }

    private void hitInsertVisitor() {
        showLoading();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Mobile", number);
        jsonObject.addProperty("FullName", edtName.getText().toString());
        jsonObject.addProperty("EmailId", edtEmail.getText().toString());
        jsonObject.addProperty("Address", editTextAddress.getText().toString());
        jsonObject.addProperty("FromCompany", edtCompany.getText().toString());
        jsonObject.addProperty("FK_CompanyId", PreferencesManager.getInstance(context).getCompId());
        jsonObject.addProperty("IsOTPVerified", true);
        jsonObject.addProperty("VisitorPicPath", path);
        LoggerUtil.logItem(jsonObject);
        // Reached only after validate() and the connection check in onViewClicked have both
        // passed.
        apiServices.executeInsertVisitors(encryptBody(jsonObject)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());
                if (response.isSuccessful()) {
                    try {
                        ResponseVisitorDetails visitor = parse(response);
                        // On success the next screen gets the new visitor id from the reply and
                        // the name, email and company as typed, with the number under the key
                        // "mobile" rather than "number".
                        if (visitor.getResponse().equalsIgnoreCase("Success")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("visitorId", String.valueOf(visitor.getPKVisitorId()));
                            bundle.putString("name", edtName.getText().toString());
                            bundle.putString("email", edtEmail.getText().toString());
                            bundle.putString("mobile", number);
                            bundle.putString("company", edtCompany.getText().toString());
                            goToActivity(UserRegistrationActivity.this, WhomToMeetActivity.class, bundle);
                        } else {
                            // A non-success reply shows the portal's Remark and leaves the form
                            // filled for another try.
                            showMessage(visitor.getRemark());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showMessage("Something went wrong.");
                    }
                } else {
                    showMessage("Something went wrong.");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                hideLoading();
                showMessage("Something went wrong.");
            }
        });
    }
}
