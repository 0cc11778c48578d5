/*
 * Attaches UserRegistrationActivity's seven view fields and routes clicks from the back image and
 * the button to its onViewClicked(View), which switches on the view's id. Each lookup runs under
 * the source view and fails with the quoted field name if the id is missing or the widget type
 * differs; unbind() clears the fields and both listeners and throws on a second call.
 */
package com.braleno.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braleno.R;

public class UserRegistrationActivity_ViewBinding implements Unbinder {
  private UserRegistrationActivity target;

  /**
   * The two views that received listeners, kept so unbind() can detach them after the target's
   * fields are nulled.
   */
  private View backImgClickView;

  private View buttonClickView;

  public UserRegistrationActivity_ViewBinding(UserRegistrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserRegistrationActivity_ViewBinding(final UserRegistrationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title and the four form fields need no listener, so findRequiredViewAsType finds and
    // casts them in one call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.editTextAddress = Utils.findRequiredViewAsType(source, R.id.editTextAddress, "field 'editTextAddress'", EditText.class);
    target.edtCompany = Utils.findRequiredViewAsType(source, R.id.edt_company, "field 'edtCompany'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view through lets the handler tell back_img from button by id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserRegistrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.title = null;
    target.edtName = null;
    target.edtEmail = null;
    target.editTextAddress = null;
    target.edtCompany = null;
    target.button = null;

    // Detaching drops the listener objects that hold the activity, so the views no longer keep it
    // reachable.
    backImgClickView.setOnClickListener(null);
    backImgClickView = null;
    buttonClickView.setOnClickListener(null);
    buttonClickView = null;
  }
}
