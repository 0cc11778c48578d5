/*
 * Finds PairCodeActivity's two TextViews under a root view and assigns them to its fields. unbind
 * only clears those fields, because no click listeners are attached here.
 */
package com.braleno.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braleno.R;

public class PairCodeActivity_ViewBinding implements Unbinder {
  private PairCodeActivity target;

  public PairCodeActivity_ViewBinding(PairCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PairCodeActivity_ViewBinding(PairCodeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or is not a TextView, and names the
    // field in the message.
    target.txtPairCode = Utils.findRequiredViewAsType(source, R.id.txtPairCode, "field 'txtPairCode'", TextView.class);
    target.txtPairCodeMessage = Utils.findRequiredViewAsType(source, R.id.txtPairCodeMessage, "field 'txtPairCodeMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    PairCodeActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPairCode = null;
    target.txtPairCodeMessage = null;
  }
}
