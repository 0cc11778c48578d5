/*
 * Connects ConfirmationActivity's two view fields and its click method to the inflated layout. The
 * constructor looks each id up under the source view and fails with the quoted field name when one
 * is missing or of the wrong type, then gives the button a listener; unbind() undoes this exactly
 * once.
 */
package com.braleno.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braleno.R;

public class ConfirmationActivity_ViewBinding implements Unbinder {
  private ConfirmationActivity target;

  private View btnDoneClickView;

  public ConfirmationActivity_ViewBinding(ConfirmationActivity target) {
    // Searches the activity's whole window, so it works only after setContentView has installed
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmationActivity_ViewBinding(final ConfirmationActivity target, View source) {
    this.target = target;

    View view;
    target.txtThanks = Utils.findRequiredViewAsType(source, R.id.txt_thanks, "field 'txtThanks'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onViewClicked'");
    target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", Button.class);
    btnDoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtThanks = null;
    target.btnDone = null;

    btnDoneClickView.setOnClickListener(null);
    btnDoneClickView = null;
  }
}
