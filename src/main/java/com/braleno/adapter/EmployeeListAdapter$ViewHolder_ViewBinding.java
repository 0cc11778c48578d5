/*
 * Connects a view holder's fields to the child views of one row and sends taps on the card to the
 * holder's click handler. The constructor finds each view by id and fails if a view is missing or
 * has the wrong type. unbind undoes every step, and it works only once after construction.
 */
package com.braleno.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braleno.R;

public class EmployeeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EmployeeListAdapter.ViewHolder target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on, after the target is
   * gone.
   */
  private View cardDataBankClickView;

  public EmployeeListAdapter$ViewHolder_ViewBinding(final EmployeeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.imageViewUser = Utils.findRequiredViewAsType(source, R.id.imageViewUser, "field 'imageViewUser'", ImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.textViewPosition = Utils.findRequiredViewAsType(source, R.id.textViewPosition, "field 'textViewPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_data_bank, "field 'cardDataBank' and method 'onViewClicked'");
    target.cardDataBank = Utils.castView(view, R.id.card_data_bank, "field 'cardDataBank'", CardView.class);
    cardDataBankClickView = view;
    // The debouncing listener treats rapid repeated taps as a single tap before it calls the
    // holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EmployeeListAdapter.ViewHolder target = this.target;
    // The first unbind clears target, so a second call throws here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewUser = null;
    target.textViewName = null;
    target.textViewPosition = null;
    target.cardDataBank = null;

    // Removing the listener stops the card view from holding a reference to the holder through the
    // anonymous class.
    cardDataBankClickView.setOnClickListener(null);
    cardDataBankClickView = null;
  }
}
