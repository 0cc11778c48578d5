/*
 * Connects WhomToMeetActivity's annotated fields to its layout and sends back_img clicks to the
 * activity's no-argument onViewClicked. Only back_img gets a listener, so unbind has one listener
 * to remove after setting the six fields to null.
 */
package com.braleno.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braleno.R;

public class WhomToMeetActivity_ViewBinding implements Unbinder {
  private WhomToMeetActivity target;

  private View backImgClickView;

  public WhomToMeetActivity_ViewBinding(WhomToMeetActivity target) {
    // Without a root view, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WhomToMeetActivity_ViewBinding(final WhomToMeetActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once when the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbarr = Utils.findRequiredViewAsType(source, R.id.toolbarr, "field 'toolbarr'", Toolbar.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.personRecycler = Utils.findRequiredViewAsType(source, R.id.person_recycler, "field 'personRecycler'", RecyclerView.class);
    target.progressWhom = Utils.findRequiredViewAsType(source, R.id.progressWhom, "field 'progressWhom'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WhomToMeetActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.title = null;
    target.toolbarr = null;
    target.editText = null;
    target.personRecycler = null;
    target.progressWhom = null;

    backImgClickView.setOnClickListener(null);
    backImgClickView = null;
  }
}
