/*
 * Collects the visitor's mobile number and asks the portal to send it a code. A click on the send
 * button checks the field, then connectivity, then calls hitSendOTP, which shows the loader, posts
 * {"Mobile": number} through encryptBody to SendOTP and, in the callback, decrypts the reply's
 * "body" string with secretKey and reads it as ResponseSendOtp. Only a "Success" reply moves on,
 * carrying the trimmed number; every other outcome ends in a message and the screen stays put.
 */
package com.braleno.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braleno.R;
import com.braleno.app.BaseActivity;
import com.braleno.app.Cons;
import com.braleno.model.ResponseSendOtp;
import com.braleno.util.LoggerUtil;
import com.braleno.util.NetworkUtils;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * First visitor step: the visitor types a mobile number, the portal sends it an OTP and
 * OtpValidateActivity asks for it.
 */
public class MobileNumberActivity extends BaseActivity {

    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.btn_send_otp)
    Button btnSendOtp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_number);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_send_otp)
    public void onViewClicked() {
        // Trimmed, so a field of only spaces counts as empty and the number sent has no
        // surrounding blanks.
        String number = edtMobile.getText().toString().trim();
        if (number.isEmpty()) {
            edtMobile.setError("Please Enter Mobile Number");
        } else if (NetworkUtils.getConnectivityStatus(context) != NetworkUtils.TYPE_NOT_CONNECTED) {
            hitSendOTP(number);
        } else {
            showMessage(getResources().getString(R.string.internet_alert));
        }
    }

    private void hitSendOTP(final String number) {
        showLoading();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Mobile", number);
        LoggerUtil.logItem(jsonObject);
        apiServices.executeSendOTP(encryptBody(jsonObject)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Hidden before any branch so the loader goes away on every outcome below.
                hideLoading();
                LoggerUtil.logItem(response.body());
                if (response.isSuccessful()) {
                    try {
                        String decryptmsg = Cons.decryptMsg(response.body().get("body").getAsString(), secretKey);
                        ResponseSendOtp sendOtp = new GsonBuilder().create().fromJson(decryptmsg, ResponseSendOtp.class);
                        // Compared ignoring case, so "success" or "SUCCESS" also pass; any other
                        // value shows the portal's Remark instead.
                        if (sendOtp.getResponse().equalsIgnoreCase("Success")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("number", number);
                            goToActivity(MobileNumberActivity.this, OtpValidateActivity.class, bundle);
                        } else {
                            showMessage(sendOtp.getRemark());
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
