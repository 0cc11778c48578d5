/*
 * Connects OtpValidateActivity to its layout through ButterKnife. The constructor looks up each
 * view by id, stores the typed view in the activity's field, and attaches debouncing click
 * listeners. Those listeners call onViewClicked(View), except the skip link, which calls the
 * no-argument onViewClicked. Every clickable view is also kept here so that unbind can detach its
 * listener. unbind then nulls the activity's view fields and drops the target, and a second call
 * throws.
 */
package com.braleno.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braleno.R;

public class OtpValidateActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private OtpValidateActivity target;

    /**
     * Each of these references is held only so unbind can remove the click listener it was given.
     */
    private View edtOneView;
    private View edtFourView;
    private View edtThreeView;
    private View edtTwoView;
    private View backImgView;
    private View txtskipView;
    /**
     * The keypad keys get no field in the activity; this binding is the only holder of their
     * views.
     */
    private View onrView;
    private View twoView;
    private View threeView;
    private View fourView;
    private View fiveView;
    private View sixView;
    private View sevenView;
    private View eightView;
    private View nineView;
    private View zeroView;
    private View dotView;
    private View backView;

    /**
     * Uses the activity window's decor view as the root for every id lookup.
     */
    public OtpValidateActivity_ViewBinding(OtpValidateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredView or findRequiredViewAsType call throws if the id is missing from the
     * source view, and castView throws if the view has the wrong type, so a layout change that
     * drops or retypes one of these ids fails here at bind time.
     */
    public OtpValidateActivity_ViewBinding(final OtpValidateActivity target, View source) {
        this.target = target;

        target.conskeyboard = Utils.findRequiredViewAsType(source, R.id.conskeyboard, "field 'conskeyboard'", ConstraintLayout.class);
        target.textViewEnterOTP = Utils.findRequiredViewAsType(source, R.id.textViewEnterOTP, "field 'textViewEnterOTP'", TextView.class);
        View view;
        // The description string names both the field and the method so that a lookup failure
        // reports what needed the view.
        view = Utils.findRequiredView(source, R.id.edt_one, "field 'edtOne' and method 'onViewClicked'");
        target.edtOne = Utils.castView(view, R.id.edt_one, "field 'edtOne'", EditText.class);
        edtOneView = view;
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap
        // on a key is not handled twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edt_four, "field 'edtFour' and method 'onViewClicked'");
        target.edtFour = Utils.castView(view, R.id.edt_four, "field 'edtFour'", EditText.class);
        edtFourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edt_three, "field 'edtThree' and method 'onViewClicked'");
        target.edtThree = Utils.castView(view, R.id.edt_three, "field 'edtThree'", EditText.class);
        edtThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edt_two, "field 'edtTwo' and method 'onViewClicked'");
        target.edtTwo = Utils.castView(view, R.id.edt_two, "field 'edtTwo'", EditText.class);
        edtTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
        target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
        backImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.txttimer = Utils.findRequiredViewAsType(source, R.id.txttimer, "field 'txttimer'", TextView.class);
        // The skip link is the one clickable view whose listener calls the no-argument
        // onViewClicked, which switches to the registration screen.
        view = Utils.findRequiredView(source, R.id.txtskip, "field 'txtskip' and method 'onViewClicked'");
        target.txtskip = Utils.castView(view, R.id.txtskip, "field 'txtskip'", TextView.class);
        txtskipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // From here on only click handling is bound; each key view is found, remembered for unbind
        // and routed to onViewClicked(View), which tells the keys apart by id.
        view = Utils.findRequiredView(source, R.id.onr, "method 'onViewClicked'");
        onrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.two, "method 'onViewClicked'");
        twoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.three, "method 'onViewClicked'");
        threeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.four, "method 'onViewClicked'");
        fourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.five, "method 'onViewClicked'");
        fiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.six, "method 'onViewClicked'");
        sixView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.seven, "method 'onViewClicked'");
        sevenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.eight, "method 'onViewClicked'");
        eightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nine, "method 'onViewClicked'");
        nineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zero, "method 'onViewClicked'");
        zeroView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dot, "method 'onViewClicked'");
        dotView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears the activity's view fields first, then removes every listener, so neither the
     * activity nor the views keep references across this binding after unbinding.
     */
    @Override
    public void unbind() {
        OtpValidateActivity target = this.target;
        // Copying target into a local before nulling the field lets the rest of the method use it
        // while any later unbind call fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.conskeyboard = null;
        target.textViewEnterOTP = null;
        target.edtOne = null;
        target.edtFour = null;
        target.edtThree = null;
        target.edtTwo = null;
        target.backImg = null;
        target.title = null;
        target.txttimer = null;
        target.txtskip = null;

        // Removing the listener matters because each anonymous listener holds the activity;
        // nulling only the field would leave the view referring to it.
        edtOneView.setOnClickListener(null);
        edtOneView = null;
        edtFourView.setOnClickListener(null);
        edtFourView = null;
        edtThreeView.setOnClickListener(null);
        edtThreeView = null;
        edtTwoView.setOnClickListener(null);
        edtTwoView = null;
        backImgView.setOnClickListener(null);
        backImgView = null;
        txtskipView.setOnClickListener(null);
        txtskipView = null;
        onrView.setOnClickListener(null);
        onrView = null;
        twoView.setOnClickListener(null);
        twoView = null;
        threeView.setOnClickListener(null);
        threeView = null;
        fourView.setOnClickListener(null);
        fourView = null;
        fiveView.setOnClickListener(null);
        fiveView = null;
        sixView.setOnClickListener(null);
        sixView = null;
        sevenView.setOnClickListener(null);
        sevenView = null;
        eightView.setOnClickListener(null);
        eightView = null;
        nineView.setOnClickListener(null);
        nineView = null;
        zeroView.setOnClickListener(null);
        zeroView = null;
        dotView.setOnClickListener(null);
        dotView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
