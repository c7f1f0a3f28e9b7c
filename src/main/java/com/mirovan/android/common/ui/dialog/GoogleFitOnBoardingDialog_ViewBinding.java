/*
 * Connects a GoogleFitOnBoardingDialog to the views of an inflated layout and later disconnects
 * it. The constructor finds three text views, the connect button and the dismiss view, stores them
 * in the dialog's fields, and gives the last two debounced click listeners that call
 * connectToGoogleFit and dismissDialog. Call unbind exactly once after construction. It nulls
 * those fields, removes both listeners, and throws if it runs a second time.
 */
package com.mirovan.android.common.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class GoogleFitOnBoardingDialog_ViewBinding implements Unbinder {
  private GoogleFitOnBoardingDialog target;

  /**
   * Both view fields keep the clickable views so that unbind can remove their listeners after the
   * dialog's own fields have been nulled.
   */
  private View view7f0a01ac;

  private View view7f0a014b;

  public GoogleFitOnBoardingDialog_ViewBinding(final GoogleFitOnBoardingDialog target, View source) {
    this.target = target;

    View view;
    target.activateHealthAppImport = Utils.findRequiredViewAsType(source, R.id.activate_health_app_import, "field 'activateHealthAppImport'", TextView.class);
    target.keepTrackOfYourHealthEasily = Utils.findRequiredViewAsType(source, R.id.keep_track_of_your_health_easily, "field 'keepTrackOfYourHealthEasily'", TextView.class);
    target.healthKitCompatibleDialogMessage = Utils.findRequiredViewAsType(source, R.id.health_kit_compatible_dialog_message, "field 'healthKitCompatibleDialogMessage'", TextView.class);
    // If the id is missing from the layout, findRequiredView throws. The description string names
    // both the field and the click method so that the error says what the layout lacks.
    view = Utils.findRequiredView(source, R.id.google_fit_button, "field 'buttonConnect' and method 'connectToGoogleFit'");
    target.buttonConnect = Utils.castView(view, R.id.google_fit_button, "field 'buttonConnect'", Button.class);
    view7f0a01ac = view;
    // A DebouncingOnClickListener ignores a click that arrives straight after another one, so one
    // quick double tap cannot start the Google Fit connection twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.connectToGoogleFit();
      }
    });
    view = Utils.findRequiredView(source, R.id.google_fit_dismiss, "field 'dismiss' and method 'dismissDialog'");
    target.dismiss = Utils.castView(view, R.id.google_fit_dismiss, "field 'dismiss'", TextView.class);
    view7f0a014b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissDialog();
      }
    });
  }

  @Override
  public void unbind() {
    GoogleFitOnBoardingDialog target = this.target;
    // Once target is nulled, a repeat unbind fails here and does not null fields on an already
    // released dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activateHealthAppImport = null;
    target.keepTrackOfYourHealthEasily = null;
    target.healthKitCompatibleDialogMessage = null;
    target.buttonConnect = null;
    target.dismiss = null;

    // The listeners are removed as well as the fields, so the views no longer hold a reference to
    // the dialog through the anonymous listener classes.
    view7f0a01ac.setOnClickListener(null);
    view7f0a01ac = null;
    view7f0a014b.setOnClickListener(null);
    view7f0a014b = null;
  }
}
