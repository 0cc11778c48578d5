/*
 * Collects the purpose of a visit and the number of visitors, then registers them with the server.
 * onCreate copies visitor, employee and contact details from the "braleno" bundle extra into
 * fields. One click handler serves seven purpose buttons and six count views, and each group acts
 * as a single choice: the tapped view is highlighted, the others reset, and its text becomes
 * purpose or noOfPerson. The submit button runs validate and then hitVisitorPurpose, whose Success
 * reply opens ConfirmationActivity with the visitor's name.
 */
package com.braleno.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braleno.R;
import com.braleno.app.BaseActivity;
import com.braleno.app.Cons;
import com.braleno.constant.PreferencesManager;
import com.braleno.model.ResponseSendOtp;
import com.braleno.util.LoggerUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PurposeActivity extends BaseActivity {

    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.buttonOfficial)
    Button buttonOfficial;
    @BindView(R.id.buttonInterview)
    Button buttonInterview;
    @BindView(R.id.buttonPersonal)
    Button buttonPersonal;
    @BindView(R.id.buttonBusiness)
    Button buttonBusiness;
    @BindView(R.id.buttonMeeting)
    Button buttonMeeting;
    @BindView(R.id.buttonPromo)
    Button buttonPromo;
    @BindView(R.id.buttonOthers)
    Button buttonOthers;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.txt1)
    TextView txt1;
    @BindView(R.id.txt2)
    TextView txt2;
    @BindView(R.id.txt3)
    TextView txt3;
    @BindView(R.id.txt4)
    TextView txt4;
    @BindView(R.id.txt5)
    TextView txt5;
    @BindView(R.id.txt6)
    TextView txt6;

    private String name = "";
    private String email = "";
    private String mobile = "";
    private String company = "";
    /**
     * Defaults to "1", so a submit without touching any count view still sends one visitor.
     */
    private String noOfPerson ="1";
    /**
     * Sent as Fk_VisitorId; like empId, it comes only from the launching bundle.
     */
    private String visitorId = "";
    private String empId = "";
    private String EmpName = "";
    /**
     * Stays empty until a purpose button is tapped; validate blocks submission while it is empty.
     */
    private String purpose = "";
    private String empDesignation = "";
    private String EmpProfile = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purpose);
        ButterKnife.bind(this);
        title.setText("Purpose");


        // The "braleno" bundle extra must be present, because it is read without a null check.
        Bundle bundle = getIntent().getBundleExtra("braleno");
        // Keys must match the caller's spelling exactly, including "Empid". A missing key yields
        // null, and Gson's addProperty turns a null string into a JSON null in the request.
        visitorId = bundle.getString("visitorId");
        empId = bundle.getString("Empid");
        EmpName = bundle.getString("EmpName");
        empDesignation = bundle.getString("EmpDesignation");
        EmpProfile = bundle.getString("EmpProfile");
        // name is later passed to ConfirmationActivity; company is sent as FromCompany.
        name = bundle.getString("name");
        email = bundle.getString("email");
        mobile = bundle.getString("mobile");
        company = bundle.getString("company");

    }

    /**
     * Every listed id routes here, and the switch on view.getId picks the action. Only the view
     * with id button submits.
     */
    @OnClick({R.id.back_img, R.id.buttonOfficial, R.id.buttonInterview, R.id.buttonPersonal, R.id.buttonBusiness, R.id.buttonMeeting, R.id.buttonPromo, R.id.buttonOthers, R.id.button, R.id.txt1, R.id.txt2, R.id.txt3, R.id.txt4, R.id.txt5, R.id.txt6})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                // Called right after finish, this sets the exit animation to slide this screen out
                // to the right.
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
                break;
            // Each purpose case highlights its own button, resets the other six and stores that
            // button's visible label as purpose. The server therefore receives the label text
            // itself, exactly as the layout shows it.
            case R.id.buttonOfficial:
                selectButton(buttonOfficial);
                resetButton(buttonInterview);
                resetButton(buttonPersonal);
                resetButton(buttonBusiness);
                resetButton(buttonPromo);
                resetButton(buttonOthers);
                resetButton(buttonMeeting);
                purpose = buttonOfficial.getText().toString();
                break;
            case R.id.buttonInterview:
                resetButton(buttonOfficial);
                selectButton(buttonInterview);
                resetButton(buttonPersonal);
                resetButton(buttonBusiness);
                resetButton(buttonPromo);
                resetButton(buttonOthers);
                resetButton(buttonMeeting);
                purpose = buttonInterview.getText().toString();
                break;
            case R.id.buttonPersonal:
                resetButton(buttonOfficial);
                resetButton(buttonInterview);
                selectButton(buttonPersonal);
                resetButton(buttonBusiness);
                resetButton(buttonPromo);
                resetButton(buttonOthers);
                resetButton(buttonMeeting);
                purpose = buttonPersonal.getText().toString();
                break;
            case R.id.buttonBusiness:
                resetButton(buttonOfficial);
                resetButton(buttonInterview);
                resetButton(buttonPersonal);
                selectButton(buttonBusiness);
                resetButton(buttonPromo);
                resetButton(buttonOthers);
                resetButton(buttonMeeting);
                purpose = buttonBusiness.getText().toString();
                break;
            case R.id.buttonMeeting:
                resetButton(buttonOfficial);
                resetButton(buttonInterview);
                resetButton(buttonPersonal);
                resetButton(buttonBusiness);
                resetButton(buttonPromo);
                resetButton(buttonOthers);
                selectButton(buttonMeeting);
                purpose = buttonMeeting.getText().toString();
                break;
            case R.id.buttonPromo:
                resetButton(buttonOfficial);
                resetButton(buttonInterview);
                resetButton(buttonPersonal);
                resetButton(buttonBusiness);
                selectButton(buttonPromo);
                resetButton(buttonOthers);
                resetButton(buttonMeeting);
                purpose = buttonPromo.getText().toString();
                break;
            case R.id.buttonOthers:
                resetButton(buttonOfficial);
                resetButton(buttonInterview);
                resetButton(buttonPersonal);
                resetButton(buttonBusiness);
                resetButton(buttonPromo);
                resetButton(buttonMeeting);
                selectButton(buttonOthers);
                purpose = buttonOthers.getText().toString();
                break;
            case R.id.button:
                // Submission needs a chosen purpose; when validate fails it has already shown its
                // own prompt.
                if (validate()) {
                    hitVisitorPurpose();
                }
                break;
            // The count views form a second group: the tapped one is selected, the other five are
            // reset, and selectText records its text.
            case R.id.txt1:
                selectText(txt1);
                resetText(txt2);
                resetText(txt3);
                resetText(txt4);
                resetText(txt5);
                resetText(txt6);
                break;
            case R.id.txt2:
                resetText(txt1);
                selectText(txt2);
                resetText(txt3);
                resetText(txt4);
                resetText(txt5);
                resetText(txt6);

                break;
            case R.id.txt3:
                resetText(txt1);
                resetText(txt2);
                selectText(txt3);
                resetText(txt4);
                resetText(txt5);
                resetText(txt6);
                break;
            case R.id.txt4:
                resetText(txt1);
                resetText(txt2);
                resetText(txt3);
                selectText(txt4);
                resetText(txt5);
                resetText(txt6);
                break;
            case R.id.txt5:
                resetText(txt1);
                resetText(txt2);
                resetText(txt3);
                resetText(txt4);
                selectText(txt5);
                resetText(txt6);
                break;
            case R.id.txt6:

                resetText(txt1);
                resetText(txt2);
                resetText(txt3);
                resetText(txt4);
                resetText(txt5);
                selectText(txt6);
                break;
        }
    }

    /**
     * Draws a purpose button or count view in its unselected style: the plain background and gray
     * text.
     */
    private void resetButton(Button btn) {
        btn.setBackground(getResources().getDrawable(R.drawable.btn_purpose_drawable));
        btn.setTextColor(getResources().getColor(R.color.text_gray));
    }

    private void selectButton(Button btn) {
        btn.setBackground(getResources().getDrawable(R.drawable.btn_purpose_selected_drawable));
        btn.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    private void resetText(TextView txt) {
        txt.setBackground(getResources().getDrawable(R.drawable.btn_purpose_drawable));
        txt.setTextColor(getResources().getColor(R.color.text_gray));
        // This later color overrides the text_gray set above, so an unselected count view ends up
        // black.
        txt.setTextColor(ContextCompat.getColor(context, R.color.black));
    }

    private void selectText(TextView txt) {
        txt.setBackground(getResources().getDrawable(R.drawable.btn_purpose_selected_drawable));
        txt.setTextColor(getResources().getColor(R.color.colorPrimary));
        // noOfPerson takes the view's text unchanged; a view reading 3 sends "3". The next line's
        // color also overrides colorPrimary, so the selected view shows colorPrimaryDark.
        noOfPerson = txt.getText().toString();
        txt.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
    }

    /**
     * Only purpose is checked, since noOfPerson always holds a value from its default. When no
     * purpose has been chosen, it shows a prompt and returns false.
     */
    public boolean validate() {
        boolean isValid = true;
        if (purpose.equalsIgnoreCase("")) {
            isValid = false;
            showMessage("Please Select Purpose of visit");
        }

        return isValid;
    }

    /**
     * Posts the chosen purpose and visitor count, together with the employee, visitor and company
     * ids, as an encrypted JSON body. The loader is hidden on every reply path.
     */
    private void hitVisitorPurpose() {
        showLoading();
        JsonObject body = new JsonObject();
        body.addProperty("Fk_EmployeeID", empId);
        body.addProperty("Fk_VisitorId", visitorId);
        body.addProperty("Purpose", purpose);
        // The company id stored through PreferencesManager, which PairActivity saves with
        // setCompId after a successful pairing.
        body.addProperty("FK_CompanyId", PreferencesManager.getInstance(context).getCompId());
        body.addProperty("NoOfVisitors", noOfPerson);
        body.addProperty("FromCompany", company);
        LoggerUtil.logItem(body);
        apiServices.executeVisitorPurposeInsert(encryptBody(body)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());
                if (response.isSuccessful()) {
                    try {
                        // The encrypted "body" string is decrypted before parsing. Any failure is
                        // caught, printed and shown as a message.
                        String respMsg = Cons.decryptMsg(response.body().get("body").getAsString(), secretKey);
                        Gson mGson = new GsonBuilder().create();
                        ResponseSendOtp purposeResponse = mGson.fromJson(respMsg, ResponseSendOtp.class);
                        // On Success, only the visitor's name is passed on to
                        // ConfirmationActivity.
                        if (response.body() != null && purposeResponse.getResponse().equalsIgnoreCase("Success")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("name", name);
                            goToActivityWithFinish(PurposeActivity.this, ConfirmationActivity.class, bundle);
                        } else {
                            // A non-Success reply shows the server's remark, and the current
                            // selections stay in place so the user can submit again.
                            showMessage(purposeResponse.getRemark());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showMessage("Something went wrong.");
                    }
                } else {
                    // A non-2xx HTTP status gets the generic message, and the selections are kept.
                    showMessage("Something went wrong.");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network failure hides the loader and says so; the user stays here and can
                // submit again.
                hideLoading();
                showMessage("Something went wrong.");
            }
        });
    }

}
