/*
 * Attaches PurposeActivity's sixteen view fields and fifteen click listeners. The constructor
 * looks up each id under the source view in declaration order, casts it to the declared widget
 * type and stores it on the target; clickable views are also kept in a matching ClickView field
 * here, and every listener hands the clicked view to the target's single handler. unbind() may run
 * once: it nulls the target's fields, then detaches every listener it set and forgets those views.
 */
package com.braleno.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braleno.R;

/**
 * Binds the views of PurposeActivity. Every view but the title routes its clicks to
 * onViewClicked(View), which tells them apart by id.
 */
public class PurposeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); a null here is how a repeated unbind() is
   * detected.
   */
  private PurposeActivity target;
  /**
   * Each of these fifteen fields holds a view this binding gave a listener to, kept apart from the
   * target's fields so unbind() can still reach the views after it has nulled those.
   */
  private View backImgClickView;
  private View buttonOfficialClickView;
  private View buttonInterviewClickView;
  private View buttonPersonalClickView;
  private View buttonBusinessClickView;
  private View buttonMeetingClickView;
  private View buttonPromoClickView;
  private View buttonOthersClickView;
  private View buttonClickView;
  private View txt1ClickView;
  private View txt2ClickView;
  private View txt3ClickView;
  private View txt4ClickView;
  private View txt5ClickView;
  private View txt6ClickView;

  /**
   * Searches the activity's whole window, so it must run after setContentView has installed the
   * layout.
   */
  public PurposeActivity_ViewBinding(PurposeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurposeActivity_ViewBinding(final PurposeActivity target, View source) {
    this.target = target;

    // One local reused for every clickable view: it holds the untyped result of findRequiredView
    // so the same View can be both cast into the field and given a listener.
    View view;
    // A missing id throws IllegalStateException naming the field and method from the quoted text;
    // views looked up before the failure stay assigned on the target.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    // castView fails with the quoted field name if the layout's view is not an ImageView.
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgClickView = view;
    // The debouncing listener ignores a second tap that arrives before the first is handled, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one step because the title gets no listener and so
    // needs no View kept aside.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The seven named buttons from buttonOfficial to buttonOthers follow the same four steps:
    // find, cast to Button, remember for unbind(), attach the listener.
    view = Utils.findRequiredView(source, R.id.buttonOfficial, "field 'buttonOfficial' and method 'onViewClicked'");
    target.buttonOfficial = Utils.castView(view, R.id.buttonOfficial, "field 'buttonOfficial'", Button.class);
    buttonOfficialClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonInterview, "field 'buttonInterview' and method 'onViewClicked'");
    target.buttonInterview = Utils.castView(view, R.id.buttonInterview, "field 'buttonInterview'", Button.class);
    buttonInterviewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonPersonal, "field 'buttonPersonal' and method 'onViewClicked'");
    target.buttonPersonal = Utils.castView(view, R.id.buttonPersonal, "field 'buttonPersonal'", Button.class);
    buttonPersonalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonBusiness, "field 'buttonBusiness' and method 'onViewClicked'");
    target.buttonBusiness = Utils.castView(view, R.id.buttonBusiness, "field 'buttonBusiness'", Button.class);
    buttonBusinessClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonMeeting, "field 'buttonMeeting' and method 'onViewClicked'");
    target.buttonMeeting = Utils.castView(view, R.id.buttonMeeting, "field 'buttonMeeting'", Button.class);
    buttonMeetingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonPromo, "field 'buttonPromo' and method 'onViewClicked'");
    target.buttonPromo = Utils.castView(view, R.id.buttonPromo, "field 'buttonPromo'", Button.class);
    buttonPromoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonOthers, "field 'buttonOthers' and method 'onViewClicked'");
    target.buttonOthers = Utils.castView(view, R.id.buttonOthers, "field 'buttonOthers'", Button.class);
    buttonOthersClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id button also appears in UserRegistrationActivity's layout; lookups run only under this
    // source view, so the two do not clash.
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // txt1 to txt6 are TextViews; setOnClickListener also marks a view clickable, so the listener
    // alone makes them respond to taps.
    view = Utils.findRequiredView(source, R.id.txt1, "field 'txt1' and method 'onViewClicked'");
    target.txt1 = Utils.castView(view, R.id.txt1, "field 'txt1'", TextView.class);
    txt1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt2, "field 'txt2' and method 'onViewClicked'");
    target.txt2 = Utils.castView(view, R.id.txt2, "field 'txt2'", TextView.class);
    txt2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt3, "field 'txt3' and method 'onViewClicked'");
    target.txt3 = Utils.castView(view, R.id.txt3, "field 'txt3'", TextView.class);
    txt3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt4, "field 'txt4' and method 'onViewClicked'");
    target.txt4 = Utils.castView(view, R.id.txt4, "field 'txt4'", TextView.class);
    txt4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt5, "field 'txt5' and method 'onViewClicked'");
    target.txt5 = Utils.castView(view, R.id.txt5, "field 'txt5'", TextView.class);
    txt5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt6, "field 'txt6' and method 'onViewClicked'");
    target.txt6 = Utils.castView(view, R.id.txt6, "field 'txt6'", TextView.class);
    txt6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor: afterwards the activity keeps no view references from this binding
   * and the views hold no listener pointing back at it.
   */
  @Override
  public void unbind() {
    // Read into a local before the field is cleared so the nulling below can still reach the
    // activity.
    PurposeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call fails the check above.
    this.target = null;

    // Nulls all sixteen view fields, title included, so the activity no longer points at views
    // from the old layout.
    target.backImg = null;
    target.title = null;
    target.buttonOfficial = null;
    target.buttonInterview = null;
    target.buttonPersonal = null;
    target.buttonBusiness = null;
    target.buttonMeeting = null;
    target.buttonPromo = null;
    target.buttonOthers = null;
    target.button = null;
    target.txt1 = null;
    target.txt2 = null;
    target.txt3 = null;
    target.txt4 = null;
    target.txt5 = null;
    target.txt6 = null;

    // Removing each listener drops the anonymous DebouncingOnClickListener, which holds the final
    // target parameter, so a view that outlives the activity does not keep it reachable.
    backImgClickView.setOnClickListener(null);
    backImgClickView = null;
    buttonOfficialClickView.setOnClickListener(null);
    buttonOfficialClickView = null;
    buttonInterviewClickView.setOnClickListener(null);
    buttonInterviewClickView = null;
    buttonPersonalClickView.setOnClickListener(null);
    buttonPersonalClickView = null;
    buttonBusinessClickView.setOnClickListener(null);
    buttonBusinessClickView = null;
    buttonMeetingClickView.setOnClickListener(null);
    buttonMeetingClickView = null;
    buttonPromoClickView.setOnClickListener(null);
    buttonPromoClickView = null;
    buttonOthersClickView.setOnClickListener(null);
    buttonOthersClickView = null;
    buttonClickView.setOnClickListener(null);
    buttonClickView = null;
    txt1ClickView.setOnClickListener(null);
    txt1ClickView = null;
    txt2ClickView.setOnClickListener(null);
    txt2ClickView = null;
    txt3ClickView.setOnClickListener(null);
    txt3ClickView = null;
    txt4ClickView.setOnClickListener(null);
    txt4ClickView = null;
    txt5ClickView.setOnClickListener(null);
    txt5ClickView = null;
    txt6ClickView.setOnClickListener(null);
    txt6ClickView = null;
  }
}
