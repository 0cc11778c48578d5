/*
 * Lets a visitor pick the employee to meet from a two-column grid fetched from the server, then
 * passes visitor and employee details on to PurposeActivity. onCreate reads the visitor data
 * forwarded by the registration screen and loads the full list. Typing in the search box reloads
 * it through the same hitGetEmpList. Only one list request is live at a time: empListCall holds
 * it, each new call cancels the last, and onDestroy cancels whatever remains. A tapped employee
 * reaches onEmployeeClick, which merges the employee's details with the stored visitor fields.
 */
package com.braleno.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braleno.R;
import com.braleno.adapter.EmployeeListAdapter;
import com.braleno.app.BaseActivity;
import com.braleno.app.Cons;
import com.braleno.constant.PreferencesManager;
import com.braleno.model.employee_list_response.ResponseEmployeeList;
import com.braleno.model.employee_list_response.ResultItem;
import com.braleno.util.LoggerUtil;
import com.braleno.util.NetworkUtils;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WhomToMeetActivity extends BaseActivity {


    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbarr)
    Toolbar toolbarr;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.person_recycler)
    RecyclerView personRecycler;
    @BindView(R.id.progressWhom)
    ProgressBar progressWhom;
    /**
     * onCreate fills these visitor fields once; after that they are only read, when
     * onEmployeeClick forwards them.
     */
    Bundle bundle;
    String visitorId = "";
    String name = "";
    String email = "";
    String mobile = "";
    String company="";
    /**
     * Each successful reply replaces this with a fresh list, so an adapter from an earlier reply
     * keeps its own list.
     */
    List<ResultItem> listItems = new ArrayList<>();
    /**
     * The newest list request; hitGetEmpList cancels it before starting another.
     */
    Call<JsonObject> empListCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whom_to_meet);
        ButterKnife.bind(this);
        title.setText("Whom to Meet");
        bundle = getIntent().getBundleExtra("braleno");
        visitorId = bundle.getString("visitorId");
        name = bundle.getString("name");
        email = bundle.getString("email");
        mobile = bundle.getString("mobile");
        company = bundle.getString("company");
        // The first load runs with an empty search box, so it asks for every employee of the
        // stored company.
        if (NetworkUtils.getConnectivityStatus(context) != NetworkUtils.TYPE_NOT_CONNECTED) {
            hitGetEmpList();
        } else {
            showMessage(getResources().getString(R.string.internet_alert));
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A search is sent only once at least three characters are typed, and the full
                // list reloads when the box is cleared; lengths 1 and 2 send nothing. Each
                // qualifying keystroke starts its own request and cancels the one before, so the
                // grid shows the reply for the latest text.
                if (editable.length()>2) {
                    if (NetworkUtils.getConnectivityStatus(context) != NetworkUtils.TYPE_NOT_CONNECTED) {
                        hitGetEmpList();
                    }
                }else if (editable.length()==0){
                    if (NetworkUtils.getConnectivityStatus(context) != NetworkUtils.TYPE_NOT_CONNECTED) {
                        hitGetEmpList();
                    }
                }



            }
        });

    }

    @OnClick(R.id.back_img)
    public void onViewClicked() {
        finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    private void hitGetEmpList() {
        // The bar is shown before the request and hidden by the reply or by a failure that is not
        // a cancellation.
        progressWhom.setVisibility(View.VISIBLE);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("FK_CompanyID", PreferencesManager.getInstance(context).getCompId());
        // Searchby is "EmployeeName" only when the trimmed text has content, yet SearchParam is
        // the raw text. For example, three spaces pass the length check in afterTextChanged and
        // send Searchby "" with SearchParam "   ".
        if (TextUtils.isEmpty(editText.getText().toString().trim()))
            jsonObject.addProperty("Searchby", "");
        else
            jsonObject.addProperty("Searchby", "EmployeeName");
        jsonObject.addProperty("SearchParam", editText.getText().toString());
        LoggerUtil.logItem(jsonObject);
        // Cancelling before reassigning stops a slower, older reply from overwriting the grid with
        // results for earlier text.
        if (empListCall != null) empListCall.cancel();
        empListCall = apiServices.executeGetEmployeeList(encryptBody(jsonObject));
        empListCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressWhom.setVisibility(View.GONE);
                LoggerUtil.logItem(response.body());
                if (response.isSuccessful()) {
                    try {
                        // A reply without a "body" member, a decryption error or a null response
                        // field all throw inside the try and show the generic message.
                        String decryptmsg = Cons.decryptMsg(response.body().get("body").getAsString(), secretKey);
                        ResponseEmployeeList employeeResponse = new GsonBuilder().create().fromJson(decryptmsg, ResponseEmployeeList.class);
                        if (response.body() != null && employeeResponse.getResponse().equalsIgnoreCase("Success")) {
                            listItems = new ArrayList<>();
                            listItems.addAll(employeeResponse.getResult());
                            // The layout manager and adapter are rebuilt on each reply, not
                            // updated, giving a two-column grid over the new list; the activity
                            // itself is passed to the adapter as its third argument.
                            personRecycler.setLayoutManager(new GridLayoutManager(WhomToMeetActivity.this, 2));
                            EmployeeListAdapter employeeListAdapter = new EmployeeListAdapter(WhomToMeetActivity.this, listItems, WhomToMeetActivity.this);
                            personRecycler.setAdapter(employeeListAdapter);
                            personRecycler.setHasFixedSize(true);

                        } else {
                            showMessage(employeeResponse.getRemark());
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
                // A cancelled search leaves the newer one's progress bar; on failure the grid
                // keeps its last content.
                if (call.isCanceled()) return;
                progressWhom.setVisibility(View.GONE);
                showMessage("Something went wrong.");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling here sends the pending call to onFailure, where the cancelled check keeps it
        // away from the views of a destroyed screen.
        if (empListCall != null) empListCall.cancel();
        super.onDestroy();
    }

    @Override
    public void onEmployeeClick(String EmpId, String empName, String designation, String photo) {
        super.onEmployeeClick(EmpId, empName, designation, photo);
        Bundle bundle1 = new Bundle();
        bundle1.putString("name", name);
        bundle1.putString("email", email);
        bundle1.putString("mobile", mobile);
        bundle1.putString("visitorId", visitorId);
        bundle1.putString("Empid", EmpId);
        bundle1.putString("EmpName", empName);
        bundle1.putString("EmpDesignation", designation);
        bundle1.putString("EmpProfile", photo);
        bundle1.putString("company", company);
        goToActivity(this, PurposeActivity.class, bundle1);
    }
}
