/*
 * Pairs this device with a company by scanning a QR pair code and registering the device with the
 * server. A click on the pair button starts a ZXing scan through a custom capture activity.
 * onActivityResult hands the scanned text to getPairDetails, which sends device identifiers plus
 * the code as an encrypted JSON body. On a Success reply with a positive company id, the company
 * id, logo and pair code are saved through PreferencesManager and the app goes to
 * MobileNumberActivity. A non-Success reply clears the stored pair code and shows the server's
 * remark.
 */
package com.braleno.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braleno.R;
import com.braleno.app.BaseActivity;
import com.braleno.app.Cons;
import com.braleno.constant.PreferencesManager;
import com.braleno.model.ResponsePairCode;
import com.braleno.util.LoggerUtil;
import com.braleno.util.NetworkUtils;
import com.braleno.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PairActivity extends BaseActivity {


    /**
     * Private preferences file "ah_firebase", opened in onCreate before any scan can start;
     * getPairDetails reads its "regId" entry.
     */
    SharedPreferences pref;


    @BindView(R.id.btn_pair_device)
    Button btnPairDevice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pairdevice_lay);
        ButterKnife.bind(this);
        pref = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Sends the scanned code with device details to the pairing endpoint and handles the reply
     * later on Retrofit's callback. The loader shown here is hidden on every reply path: success,
     * HTTP error status or network failure.
     */
    private void getPairDetails(String qrCode) {
        showLoading();

        JsonObject body = new JsonObject();
        body.addProperty("ModelName", Utils.getDeviceName());
        body.addProperty("OSVersion", Utils.getDeviceOSVersion());
        body.addProperty("Platform", "Android");
        body.addProperty("SerialNo", Utils.getSerialNo());
        body.addProperty("AndroidId", Utils.getAndroidId(PairActivity.this));
        // Sent as an empty string when no "regId" has been stored yet.
        body.addProperty("DeviceId", pref.getString("regId", ""));
        body.addProperty("PairCode", qrCode);
        LoggerUtil.logItem(body);

        // The JSON goes through encryptBody before sending; enqueue returns at once, and the
        // result arrives in one of the two callbacks below.
        apiServices.executePairDevice(encryptBody(body)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());
                LoggerUtil.logItem(call.request().url().toString());
                if (response.isSuccessful()) {
                    try {
                        // The reply holds its payload as an encrypted string under "body", which
                        // is decrypted before Gson parses it. Any exception here, such as a
                        // missing field or a failed decrypt or parse, is caught below and shown
                        // as a message.
                        String respMsg = Cons.decryptMsg(response.body().get("body").getAsString(), secretKey);
                        Gson mGson = new GsonBuilder().create();
                        ResponsePairCode pairResponse = mGson.fromJson(respMsg, ResponsePairCode.class);

                        if (response.body() != null && pairResponse.getResponse().equalsIgnoreCase("Success")) {
                            // Only a positive company id counts as paired; a Success reply with an
                            // id of 0 or less leaves the screen as it is, with no message and
                            // nothing stored.
                            if (pairResponse.getFKCompanyId() > 0) {
                                goToActivityWithFinish(PairActivity.this, MobileNumberActivity.class, null);
                                // These saved values are read back by later screens;
                                // PurposeActivity, for one, sends the company id with each visit.
                                PreferencesManager.getInstance(context).setCompId( String.valueOf(pairResponse.getFKCompanyId()));
                                PreferencesManager.getInstance(context).setCompLogo( String.valueOf(pairResponse.getCompanyLogo()));
                                PreferencesManager.getInstance(context).setPairCode( String.valueOf(pairResponse.getPairCode()));
                            }
                        } else {
                            // A failed pairing clears any pair code saved earlier before the
                            // server's remark is shown.
                            PreferencesManager.getInstance(context).setPairCode("");
                            showMessage(pairResponse.getRemark());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showMessage("Something went wrong.");
                    }
                } else {
                    // A non-2xx HTTP status gets the generic message, and nothing is stored.
                    showMessage("Something went wrong.");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                hideLoading();
                LoggerUtil.logItem(call.request().url().toString());
                LoggerUtil.logItem(t.getMessage());
                showMessage("Something went wrong.");
            }
        });

    }

    /**
     * The scan is started only when some connection is available, because its result is sent to
     * the server straight away; offline, the click does nothing.
     */
    @OnClick(R.id.btn_pair_device)
    public void onViewClicked() {
        if (NetworkUtils.getConnectivityStatus(context) != NetworkUtils.TYPE_NOT_CONNECTED)
            new IntentIntegrator(context)
                    .setOrientationLocked(false)
                    .setBeepEnabled(true)
                    .setCameraId(0)
                    .setCaptureActivity(Custom_Scanner.class)
                    .initiateScan();
    }

    /**
     * parseActivityResult returns null for results that did not come from its own scan request,
     * and the contents are null when the scan was cancelled, so only a scanned string reaches
     * getPairDetails.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);

        if (scanResult != null && scanResult.getContents() != null) {
            try {
                String pairCode = scanResult.getContents();
                getPairDetails(pairCode);
                LoggerUtil.logItem(pairCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
