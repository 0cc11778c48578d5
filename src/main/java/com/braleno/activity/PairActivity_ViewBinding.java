/*
 * Finds PairActivity's pair button, stores it in btnPairDevice and routes its clicks to
 * onViewClicked; this is the wiring ButterKnife.bind uses for that activity. unbind undoes it
 * once.
 */
package com.braleno.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braleno.R;

public class PairActivity_ViewBinding implements Unbinder {
  private PairActivity target;

  /**
   * Kept so that unbind can remove the listener from the same view.
   */
  private View viewBtnPairDevice;

  public PairActivity_ViewBinding(PairActivity target) {
    // Searches from the window's decor view, so the layout must already be set, as PairActivity
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public PairActivity_ViewBinding(final PairActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_pair_device, "field 'btnPairDevice' and method 'onViewClicked'");
    target.btnPairDevice = Utils.castView(view, R.id.btn_pair_device, "field 'btnPairDevice'", Button.class);
    viewBtnPairDevice = view;
    // ButterKnife's debouncing listener filters out rapid repeat clicks, so one quick double tap
    // starts one scan.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PairActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPairDevice = null;

    // Removing the listener drops the view's reference to the activity.
    viewBtnPairDevice.setOnClickListener(null);
    viewBtnPairDevice = null;
  }
}
