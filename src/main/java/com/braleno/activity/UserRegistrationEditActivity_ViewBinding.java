/*
 * Connects UserRegistrationEditActivity's annotated fields to the views of its layout and routes
 * four clicks to its onViewClicked. The constructor looks up every view by id and assigns it into
 * the activity. back_img, button, imageViewEdAdd and imageViewEdComp also get a click listener
 * that passes the clicked view on, which is what lets the activity switch on its id. unbind
 * reverses all of this and may run only once.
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

public class UserRegistrationEditActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  private UserRegistrationEditActivity target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners after the
   * activity's fields are already null.
   */
  private View backImgClickView;

  private View buttonClickView;

  private View imageViewEdAddClickView;

  private View imageViewEdCompClickView;

  public UserRegistrationEditActivity_ViewBinding(UserRegistrationEditActivity target) {
    // With no root given, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UserRegistrationEditActivity_ViewBinding(final UserRegistrationEditActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the layout has no such id; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgClickView = view;
    // ButterKnife's debouncing listener filters clicks that arrive in quick succession, and each
    // handled click reaches onViewClicked with the view that was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imageViewUser = Utils.findRequiredViewAsType(source, R.id.imageViewUser, "field 'imageViewUser'", ImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.textViewMob = Utils.findRequiredViewAsType(source, R.id.textViewMob, "field 'textViewMob'", TextView.class);
    target.textViewMail = Utils.findRequiredViewAsType(source, R.id.textViewMail, "field 'textViewMail'", TextView.class);
    target.editTextAddress = Utils.findRequiredViewAsType(source, R.id.editTextAddress, "field 'editTextAddress'", EditText.class);
    target.edtCompany = Utils.findRequiredViewAsType(source, R.id.edt_company, "field 'edtCompany'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewEdAdd, "field 'imageViewEdAdd' and method 'onViewClicked'");
    target.imageViewEdAdd = Utils.castView(view, R.id.imageViewEdAdd, "field 'imageViewEdAdd'", ImageView.class);
    imageViewEdAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewEdComp, "field 'imageViewEdComp' and method 'onViewClicked'");
    target.imageViewEdComp = Utils.castView(view, R.id.imageViewEdComp, "field 'imageViewEdComp'", ImageView.class);
    imageViewEdCompClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserRegistrationEditActivity target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.title = null;
    target.imageViewUser = null;
    target.textViewName = null;
    target.textViewMob = null;
    target.textViewMail = null;
    target.editTextAddress = null;
    target.edtCompany = null;
    target.button = null;
    target.imageViewEdAdd = null;
    target.imageViewEdComp = null;

    // Each listener captures the activity, so detaching them drops that reference.
    backImgClickView.setOnClickListener(null);
    backImgClickView = null;
    buttonClickView.setOnClickListener(null);
    buttonClickView = null;
    imageViewEdAddClickView.setOnClickListener(null);
    imageViewEdAddClickView = null;
    imageViewEdCompClickView.setOnClickListener(null);
    imageViewEdCompClickView = null;
  }
}
