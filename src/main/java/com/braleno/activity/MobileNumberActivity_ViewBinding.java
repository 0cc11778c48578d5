/*
 * Wires MobileNumberActivity's views for ButterKnife: the constructor finds the number field and
 * the send button under the source view, failing with the quoted field name if either is missing
 * or of the wrong type, and routes the button's clicks to onViewClicked(); unbind() nulls both
 * fields, removes the listener and refuses a second call.
 */
package com.braleno.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braleno.R;

public class MobileNumberActivity_ViewBinding implements Unbinder {
  private MobileNumberActivity target;

  private View btnSendOtpClickView;

  public MobileNumberActivity_ViewBinding(MobileNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MobileNumberActivity_ViewBinding(final MobileNumberActivity target, View source) {
    this.target = target;

    View view;
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send_otp, "field 'btnSendOtp' and method 'onViewClicked'");
    target.btnSendOtp = Utils.castView(view, R.id.btn_send_otp, "field 'btnSendOtp'", Button.class);
    btnSendOtpClickView = view;
    // The debouncing listener ignores a repeat tap that arrives before the first is handled, so a
    // fast double tap does not start two OTP requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MobileNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtMobile = null;
    target.btnSendOtp = null;

    btnSendOtpClickView.setOnClickListener(null);
    btnSendOtpClickView = null;
  }
}
