/*
 * Builds the closing screen: onCreate inflates the layout, has ButterKnife fill txtThanks and
 * btnDone, then writes the greeting from the "name" entry of the "braleno" bundle; a click on Done
 * starts MobileNumberActivity.
 */
package com.braleno.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braleno.R;
import com.braleno.app.BaseActivity;

/**
 * Last visitor step: thanks the visitor named in the bundle; Done gets the kiosk ready for the
 * next visitor.
 */
public class ConfirmationActivity extends BaseActivity {

    @BindView(R.id.txt_thanks)
    TextView txtThanks;
    @BindView(R.id.btn_done)
    Button btnDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmation);
        ButterKnife.bind(this);
        // Null if the starting intent lacks the "braleno" extra, so every caller must supply it
        // before the next line reads it.
        Bundle bundle = getIntent().getBundleExtra("braleno");
        txtThanks.setText("Thank you, " + bundle.getString("name") + "! Your visit is registered.");
    }

    @OnClick(R.id.btn_done)
    public void onViewClicked() {
        goToActivityWithFinish(this, MobileNumberActivity.class, null);
    }
}
