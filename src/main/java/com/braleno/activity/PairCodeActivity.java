/*
 * Displays a pair code that arrives as "code" inside the "braleno" bundle extra.
 */
package com.braleno.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braleno.R;
import com.braleno.app.BaseActivity;

/**
 * Shows the pair code passed as "code" inside the "braleno" bundle extra.
 */
public class PairCodeActivity extends BaseActivity {


    @BindView(R.id.txtPairCode)
    TextView txtPairCode;
    @BindView(R.id.txtPairCodeMessage)
    TextView txtPairCodeMessage;

    Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pair_code_lay);
        ButterKnife.bind(this);
        bundle = getIntent().getBundleExtra("braleno");
        // Without the extra, the TextView keeps whatever text the layout gives it.
        if (bundle != null)
            txtPairCode.setText(bundle.getString("code"));

    }
}
