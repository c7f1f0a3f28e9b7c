/*
 * Connects AdministrativeFragment's view fields to the views of an inflated layout and routes four
 * widgets' events to fragment methods. The constructor looks up each view by id in source, checks
 * its type, and assigns it to the matching fragment field. It also attaches listeners for the user
 * picture, the localization and profile-privacy switches, and the visibility spinner. unbind
 * reverses this by clearing every assigned field and detaching those four listeners, and it may
 * run only once per binding.
 */
package com.mirovan.android.modules.preferences.rads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanUserThumbnail;
import com.mirovan.android.common.ui.SubsectionBar;

public class AdministrativeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. Its null state is how a second unbind call is
   * detected.
   */
  private AdministrativeFragment target;

  /**
   * The four view fields keep the widgets that received listeners, so unbind can detach them
   * without looking them up again.
   */
  private View viewUserPicture;

  private View viewDirectoryLocalization;

  private View viewDirectoryVisibility;

  private View viewDirectoryProfilePrivacy;

  public AdministrativeFragment_ViewBinding(final AdministrativeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // requested class. The quoted description names the field in that error.
    target.fullName = Utils.findRequiredViewAsType(source, R.id.fullName, "field 'fullName'", TextView.class);
    target.lastVisit = Utils.findRequiredViewAsType(source, R.id.last_modified, "field 'lastVisit'", TextView.class);
    // Reused for each widget that gets both a field and a listener, so the listener is set on the
    // same view instance that was cast and stored.
    View view;
    view = Utils.findRequiredView(source, R.id.user_picture, "field 'patientPicture' and method 'showAddPictureDialog'");
    target.patientPicture = Utils.castView(view, R.id.user_picture, "field 'patientPicture'", AndamanUserThumbnail.class);
    viewUserPicture = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not open showAddPictureDialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showAddPictureDialog();
      }
    });
    target.accountSubsectionBar = Utils.findRequiredViewAsType(source, R.id.account_subsection_bar, "field 'accountSubsectionBar'", SubsectionBar.class);
    target.accountIdentifierLabelTitle = Utils.findRequiredViewAsType(source, R.id.account_identifier_label_title, "field 'accountIdentifierLabelTitle'", TextView.class);
    target.accountIdentifierLabelValue = Utils.findRequiredViewAsType(source, R.id.account_identifier_label_value, "field 'accountIdentifierLabelValue'", TextView.class);
    target.accountRegistrationDateLabelTitle = Utils.findRequiredViewAsType(source, R.id.account_registration_date_label_title, "field 'accountRegistrationDateLabelTitle'", TextView.class);
    target.accountRegistrationDateLabelValue = Utils.findRequiredViewAsType(source, R.id.account_registration_date_label_value, "field 'accountRegistrationDateLabelValue'", TextView.class);
    target.dataGroup = Utils.findRequiredViewAsType(source, R.id.sections_layout, "field 'dataGroup'", ViewGroup.class);
    target.directorySubsectionBar = Utils.findRequiredViewAsType(source, R.id.directory_subsection_bar, "field 'directorySubsectionBar'", SubsectionBar.class);
    target.directoryLocalizationLabel = Utils.findRequiredViewAsType(source, R.id.directory_localization_label, "field 'directoryLocalizationLabel'", TextView.class);
    target.directoryLocalizationDescription = Utils.findRequiredViewAsType(source, R.id.directory_localization_description, "field 'directoryLocalizationDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.directory_localization, "field 'directoryLocalization' and method 'onLocalizationSwitched'");
    target.directoryLocalization = Utils.castView(view, R.id.directory_localization, "field 'directoryLocalization'", SwitchCompat.class);
    viewDirectoryLocalization = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Only the button is passed on and isChecked is dropped, so onLocalizationSwitched must
        // read the state from the button. The listener also fires on programmatic setChecked
        // calls, not only on user taps.
        target.onLocalizationSwitched(button);
      }
    });
    target.directoryVisibilityLabel = Utils.findRequiredViewAsType(source, R.id.directory_visibility_label, "field 'directoryVisibilityLabel'", TextView.class);
    target.directoryVisibilityDescription = Utils.findRequiredViewAsType(source, R.id.directory_visibility_description, "field 'directoryVisibilityDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.directory_visibility, "field 'directoryVisibility' and method 'onVisibilityChanged'");
    target.directoryVisibility = Utils.castView(view, R.id.directory_visibility, "field 'directoryVisibility'", Spinner.class);
    viewDirectoryVisibility = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
        // Android also calls onItemSelected for the initial selection after layout and for
        // programmatic setSelection, so onVisibilityChanged can run without user input.
        target.onVisibilityChanged(parent, selectedView, position, id);
      }

      // Losing the selection is ignored, and the fragment is not notified.
      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    target.directoryProfilePrivacyLabel = Utils.findRequiredViewAsType(source, R.id.directory_profile_privacy_label, "field 'directoryProfilePrivacyLabel'", TextView.class);
    target.directoryProfilePrivacyDescription = Utils.findRequiredViewAsType(source, R.id.directory_profile_privacy_description, "field 'directoryProfilePrivacyDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.directory_profile_privacy, "field 'directoryProfilePrivacy' and method 'onVisibilitySwitched'");
    target.directoryProfilePrivacy = Utils.castView(view, R.id.directory_profile_privacy, "field 'directoryProfilePrivacy'", SwitchCompat.class);
    viewDirectoryProfilePrivacy = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Like the localization switch, this forwards only the button. onVisibilitySwitched is a
        // separate method from the spinner's onVisibilityChanged.
        target.onVisibilitySwitched(button);
      }
    });
    target.devicesSubSectionBar = Utils.findRequiredViewAsType(source, R.id.devices_subsection_bar, "field 'devicesSubSectionBar'", SubsectionBar.class);
    target.devicesManagement = Utils.findRequiredViewAsType(source, R.id.device_management, "field 'devicesManagement'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdministrativeFragment target = this.target;
    // A second unbind throws here because the first one set target to null. This stops the
    // clearing below from running against a fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields drops its references to the old layout, so later code
    // sees null rather than detached views.
    target.fullName = null;
    target.lastVisit = null;
    target.patientPicture = null;
    target.accountSubsectionBar = null;
    target.accountIdentifierLabelTitle = null;
    target.accountIdentifierLabelValue = null;
    target.accountRegistrationDateLabelTitle = null;
    target.accountRegistrationDateLabelValue = null;
    target.dataGroup = null;
    target.directorySubsectionBar = null;
    target.directoryLocalizationLabel = null;
    target.directoryLocalizationDescription = null;
    target.directoryLocalization = null;
    target.directoryVisibilityLabel = null;
    target.directoryVisibilityDescription = null;
    target.directoryVisibility = null;
    target.directoryProfilePrivacyLabel = null;
    target.directoryProfilePrivacyDescription = null;
    target.directoryProfilePrivacy = null;
    target.devicesSubSectionBar = null;
    target.devicesManagement = null;

    // Listeners are removed after the fields are cleared. Each anonymous listener holds the final
    // target, so leaving it attached would keep the fragment reachable from the view.
    viewUserPicture.setOnClickListener(null);
    viewUserPicture = null;
    ((CompoundButton) viewDirectoryLocalization).setOnCheckedChangeListener(null);
    viewDirectoryLocalization = null;
    ((AdapterView<?>) viewDirectoryVisibility).setOnItemSelectedListener(null);
    viewDirectoryVisibility = null;
    ((CompoundButton) viewDirectoryProfilePrivacy).setOnCheckedChangeListener(null);
    viewDirectoryProfilePrivacy = null;
  }
}
