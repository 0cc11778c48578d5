/*
 * Shows a visitor's name, mobile, email and photo from the incoming Bundle, lets the address and
 * business name be filled in, and sends all of them as an update before opening
 * WhomToMeetActivity. onCreate fills the views and locks any field that arrives with text; the
 * pencil icons unlock a field through disableEnableView. The submit button runs validate, then a
 * connectivity check, then hitUpdateUserRegistration. The reply decides whether to move on or show
 * the server's remark. The visitor id and picture path in the request come from the fields
 * onCreate read, not from any view.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.braleno.R;
import com.braleno.app.BaseActivity;
import com.braleno.app.Cons;
import com.braleno.constant.PreferencesManager;
import com.braleno.model.ResponseSendOtp;
import com.braleno.util.LoggerUtil;
import com.braleno.util.NetworkUtils;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen where a visitor checks name, mobile and email and fills in address and business name
 * before going on to WhomToMeetActivity. It expects its data in a Bundle under the intent extra
 * key "braleno".
 */
public class UserRegistrationEditActivity extends BaseActivity {

    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.imageViewUser)
    ImageView imageViewUser;
    @BindView(R.id.textViewName)
    TextView textViewName;
    @BindView(R.id.textViewMob)
    TextView textViewMob;
    @BindView(R.id.textViewMail)
    TextView textViewMail;
    @BindView(R.id.editTextAddress)
    EditText editTextAddress;
    @BindView(R.id.edt_company)
    EditText edtCompany;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.imageViewEdAdd)
    ImageView imageViewEdAdd;
    @BindView(R.id.imageViewEdComp)
    ImageView imageViewEdComp;
    /**
     * The extra Bundle from the launching intent; onCreate reads it without a null check, so every
     * caller must supply one.
     */
    private Bundle bundle;
    /**
     * These start as empty strings but take whatever onCreate reads, which is null when a key is
     * absent from the Bundle.
     */
    private String picPath = "";
    private String visitorId = "";
    private String name = "";
    private String email = "";
    private String address = "";
    private String fromCompany = "";
    /**
     * Taken from the Bundle's "update" flag, which is false when absent; only when true does
     * onCreate fill the views and the submit button send a request.
     */
    private boolean update = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_registration_edit);
        ButterKnife.bind(this);
        title.setText("User Registration");
        bundle = getIntent().getBundleExtra("braleno");
        picPath = bundle.getString("path");
        update = bundle.getBoolean("update");
        // The picture path is saved to preferences on every launch, before the update flag is
        // checked.
        PreferencesManager.getInstance(context).setProfileImage(picPath);
        if (update) {
            visitorId = bundle.getString("visitorId");
            name = bundle.getString("name");
            email = bundle.getString("email");
            address = bundle.getString("address");
            fromCompany = bundle.getString("fromCompany");
            textViewName.setText(name);
            // A field that arrives with text is locked; an empty or null one stays editable. For
            // example, address "12 Main Road" keeps the address box locked until its pencil icon
            // is tapped, while a null company leaves the company box open.
            if (address != null && address.length() > 0) {
                disableEnableView(editTextAddress, false);
            } else {
                disableEnableView(editTextAddress, true);
            }
            if (fromCompany != null && fromCompany.length() > 0) {
                disableEnableView(edtCompany, false);
            } else {
                disableEnableView(edtCompany, true);
            }

            textViewMail.setText(email);
            editTextAddress.setText(address);
            edtCompany.setText(fromCompany);
            // The mobile arrives under the key "number" but is forwarded under "mobile" after a
            // successful update.
            textViewMob.setText(bundle.getString("number"));
            // The photo loads from the server address joined with picPath, and a failed load shows
            // the avatar drawable instead.
            Glide.with(context).load("https://app-server.example/"+picPath)
                    .apply(new RequestOptions().error(R.drawable.ic_avatar)).into(imageViewUser);
        }
    }
    /**
     * Turns text entry on or off without changing the text or the enabled state. All four flags
     * change together so that neither a touch nor keyboard focus reaches a locked field. It serves
     * both the address field and the company field.
     */
    private void disableEnableView(EditText editText, boolean enable) {
        editText.setClickable(enable);
        editText.setFocusable(enable);
        editText.setCursorVisible(enable);
        editText.setFocusableInTouchMode(enable);
    }

    /**
     * One handler serves four views, told apart by id; the binding class passes the clicked view
     * in.
     */
    @OnClick({R.id.back_img, R.id.button,R.id.imageViewEdAdd,R.id.imageViewEdComp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
                break;
            case R.id.button:
                // Validation runs first, so an empty field shows its error even when offline. The
                // network check follows, and a request goes out only when update is true.
                if (validate()) {
                    if (NetworkUtils.getConnectivityStatus(context) != NetworkUtils.TYPE_NOT_CONNECTED) {
                        if (update)
                            hitUpdateUserRegistration();
                    } else {
                        showMessage(getResources().getString(R.string.internet_alert));
                    }
                }
                break;
            case R.id.imageViewEdAdd:
                // Unlocking, focusing and moving the cursor to the end lets editing continue after
                // the existing text; a 12-character address puts the cursor at position 12.
                disableEnableView(editTextAddress,true);
                editTextAddress.requestFocus();
                editTextAddress.setSelection(editTextAddress.getText().length());
                break;
            case R.id.imageViewEdComp:
                disableEnableView(edtCompany,true);
                edtCompany.requestFocus();
                edtCompany.setSelection(edtCompany.getText().length());
                break;
        }
    }

    /**
     * Checks the address before the business name and stops at the first failure, so with both
     * empty only the address shows an error. Because of the trim, "   " counts as empty, though
     * the request later sends the untrimmed text.
     */
    public boolean validate() {
        if (editTextAddress.getText().toString().trim().isEmpty()) {
            editTextAddress.setError("Please Enter Address");
            return false;
        } else if (edtCompany.getText().toString().trim().isEmpty()) {
            edtCompany.setError("Please Enter Business Name");
            return false;
        }

        return true;
    }

    private void hitUpdateUserRegistration() {
        showLoading();
        JsonObject jsonObject = new JsonObject();
        // Mobile, name and email are read from the text views, and address and company from the
        // edit boxes, so what is on screen is what gets sent; IsOTPVerified is always true.
        jsonObject.addProperty("Mobile", textViewMob.getText().toString());
        jsonObject.addProperty("FullName", textViewName.getText().toString());
        jsonObject.addProperty("EmailId", textViewMail.getText().toString());
        jsonObject.addProperty("PK_VisitorId", visitorId);
        jsonObject.addProperty("Address", editTextAddress.getText().toString());
        jsonObject.addProperty("IsOTPVerified", true);
        jsonObject.addProperty("VisitorPicPath", picPath);
        jsonObject.addProperty("FromCompany", edtCompany.getText().toString());
        jsonObject.addProperty("FK_CompanyId", PreferencesManager.getInstance(context).getCompId());
        LoggerUtil.logItem(jsonObject);
        // The body goes out through encryptBody, and the reply's "body" string comes back through
        // Cons.decryptMsg with secretKey.
        apiServices.executeUpdateVisitors(encryptBody(jsonObject)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());
                if (response.isSuccessful()) {
                    try {
                        // Any exception while decrypting or parsing lands in the catch and shows
                        // the generic message. That includes a reply without a "body" member,
                        // where get returns null.
                        String decryptmsg = Cons.decryptMsg(response.body().get("body").getAsString(), secretKey);
                        ResponseSendOtp updateResponse = new GsonBuilder().create().fromJson(decryptmsg, ResponseSendOtp.class);
                        if (response.body() != null && updateResponse.getResponse().equalsIgnoreCase("Success")) {
                            // These five keys are the ones WhomToMeetActivity reads in its
                            // onCreate.
                            Bundle bundle = new Bundle();
                            bundle.putString("visitorId", visitorId);
                            bundle.putString("name", textViewName.getText().toString());
                            bundle.putString("email", textViewMail.getText().toString());
                            bundle.putString("mobile", textViewMob.getText().toString());
                            bundle.putString("company", edtCompany.getText().toString());
                            goToActivity(UserRegistrationEditActivity.this, WhomToMeetActivity.class, bundle);
                        } else {
                            showMessage(updateResponse.getRemark());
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
                // The loader is hidden on the failure path as well as the response path, so a
                // failed call does not leave it showing.
                hideLoading();
                showMessage("Something went wrong.");
            }
        });
    }
}
