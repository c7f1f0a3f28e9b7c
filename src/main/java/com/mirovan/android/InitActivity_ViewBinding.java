/*
 * Looks up the twenty-three InitActivity view fields by resource id under a root view and stores
 * each one on the activity: validation, progress, server-IP entry and welcome-wizard controls.
 * Every lookup is the required kind, so a missing id, or a view of the wrong class for a typed
 * field, stops construction with an exception. unbind sets every one of those fields back to null
 * and refuses to run twice; the target reference serves as the flag.
 */
package com.mirovan.android;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.library.layout.AndamanImageView;

/**
 * ViewBinding InitActivity. Binds against the window's decor view, so init_activity must be set as
 * content view first; every view below is required.
 *
 * @see InitActivity
 */
public class InitActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null afterwards, which is how unbind
   * detects that it already ran.
   */
  private InitActivity target;

  public InitActivity_ViewBinding(InitActivity target) {
    // The decor view is the root of the whole window, so an id placed in any part of the content
    // layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets a caller bind against a root other than the window; every lookup below searches only
   * under source.
   */
  public InitActivity_ViewBinding(InitActivity target, View source) {
    this.target = target;

    // Untyped lookup; the quoted text is used only to name the field in the exception thrown when
    // the id is absent.
    target.validationView = Utils.findRequiredView(source, R.id.validation_view, "field 'validationView'");
    // The typed variant also casts the found view to the given class, so a layout that uses an
    // incompatible widget under this id throws instead of binding.
    target.titleMessage = Utils.findRequiredViewAsType(source, R.id.validation_fragment_title, "field 'titleMessage'", TextView.class);
    target.checkValidationAgainButton = Utils.findRequiredViewAsType(source, R.id.validation_fragment_send_email_button, "field 'checkValidationAgainButton'", Button.class);
    target.emailNotReceivedButton = Utils.findRequiredViewAsType(source, R.id.validation_fragment_change_email_button, "field 'emailNotReceivedButton'", Button.class);
    target.checkEmailTextView = Utils.findRequiredViewAsType(source, R.id.validation_fragment_message, "field 'checkEmailTextView'", TextView.class);
    target.progressValue = Utils.findRequiredViewAsType(source, R.id.progress_value, "field 'progressValue'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progressbar_layout, "field 'progressBarLayout'", LinearLayout.class);
    target.progressTitle = Utils.findRequiredViewAsType(source, R.id.progress_title, "field 'progressTitle'", TextView.class);
    target.ipButton = Utils.findRequiredViewAsType(source, R.id.enter_your_server_ip_button, "field 'ipButton'", Button.class);
    target.ipEditText = Utils.findRequiredViewAsType(source, R.id.enter_your_server_ip_edittext, "field 'ipEditText'", EditText.class);
    // ipLayout, validationView and the two welcome-wizard containers are bound as plain View, so
    // their layouts may use any view class for them.
    target.ipLayout = Utils.findRequiredView(source, R.id.enter_your_server_ip_layout, "field 'ipLayout'");
    target.welcomeWizardBtnFinish = Utils.findRequiredViewAsType(source, R.id.welcome_wizard_btn_finish, "field 'welcomeWizardBtnFinish'", TextView.class);
    // The wizard's navigation buttons, icon and indicators are bound as AndamanImageView, so in
    // the layout they must be that class or a subclass of it.
    target.welcomeWizardBtnNext = Utils.findRequiredViewAsType(source, R.id.welcome_wizard_btn_next, "field 'welcomeWizardBtnNext'", AndamanImageView.class);
    target.welcomeWizardBtnPrevious = Utils.findRequiredViewAsType(source, R.id.welcome_wizard_btn_previous, "field 'welcomeWizardBtnPrevious'", AndamanImageView.class);
    target.welcomeWizardBtnSkip = Utils.findRequiredViewAsType(source, R.id.welcome_wizard_btn_skip, "field 'welcomeWizardBtnSkip'", TextView.class);
    target.welcomeWizardIcon = Utils.findRequiredViewAsType(source, R.id.welcome_wizard_icon, "field 'welcomeWizardIcon'", AndamanImageView.class);
    target.welcomeWizardIndicator0 = Utils.findRequiredViewAsType(source, R.id.welcome_wizard_indicator_0, "field 'welcomeWizardIndicator0'", AndamanImageView.class);
    target.welcomeWizardIndicator1 = Utils.findRequiredViewAsType(source, R.id.welcome_wizard_indicator_1, "field 'welcomeWizardIndicator1'", AndamanImageView.class);
    target.welcomeWizardIndicator2 = Utils.findRequiredViewAsType(source, R.id.welcome_wizard_indicator_2, "field 'welcomeWizardIndicator2'", AndamanImageView.class);
    target.welcomeWizardLayout = Utils.findRequiredView(source, R.id.welcome_wizard_frame_layout, "field 'welcomeWizardLayout'");
    target.welcomeWizardView = Utils.findRequiredView(source, R.id.welcome_wizard_view, "field 'welcomeWizardView'");
    // Bound last; the order of these lookups does not matter, because each one reads only the
    // layout and no other field.
    target.welcomeWizardViewPager = Utils.findRequiredViewAsType(source, R.id.welcome_wizard_viewpager, "field 'welcomeWizardViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // Reads into a local and clears the field before nulling the views, so a second unbind hits
    // the exception below.
    InitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to the views, so any code that still reads these
    // fields must expect null.
    target.validationView = null;
    target.titleMessage = null;
    target.checkValidationAgainButton = null;
    target.emailNotReceivedButton = null;
    target.checkEmailTextView = null;
    target.progressValue = null;
    target.progressBar = null;
    target.progressBarLayout = null;
    target.progressTitle = null;
    target.ipButton = null;
    target.ipEditText = null;
    target.ipLayout = null;
    target.welcomeWizardBtnFinish = null;
    target.welcomeWizardBtnNext = null;
    target.welcomeWizardBtnPrevious = null;
    target.welcomeWizardBtnSkip = null;
    target.welcomeWizardIcon = null;
    target.welcomeWizardIndicator0 = null;
    target.welcomeWizardIndicator1 = null;
    target.welcomeWizardIndicator2 = null;
    target.welcomeWizardLayout = null;
    target.welcomeWizardView = null;
    target.welcomeWizardViewPager = null;
  }
}
