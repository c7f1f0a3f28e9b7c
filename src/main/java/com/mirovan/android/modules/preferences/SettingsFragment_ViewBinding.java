/*
 * Binds a SettingsFragment to the views under a root view through Butter Knife. The constructor
 * looks up each required view by id, casts it, stores it in a field of the fragment, and wires
 * listeners from the interactive views to the fragment's handler methods. Three switches forward
 * check changes, five spinners forward the selected position, and one view forwards debounced
 * clicks. Those nine views are also kept in this class's own fields so that unbind can detach
 * their listeners. unbind clears every bound field and listener and drops the target; a second
 * call throws.
 */
package com.mirovan.android.modules.preferences;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.SubsectionBar;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how unbind spots a repeated call.
   */
  private SettingsFragment target;

  /**
   * Each view field keeps one view that received a listener, so unbind can remove exactly those
   * listeners without another lookup.
   */
  private View view7f090432;

  private View view7f090090;

  private View view7f0905df;

  private View view7f0902a7;

  private View view7f09024e;

  private View view7f090397;

  private View view7f090395;

  private View view7f0905ec;

  private View view7f090158;

  /**
   * source is the root searched for each id. A required id that is missing, or a view of the wrong
   * class, makes the Butter Knife lookup throw. The quoted text only names the field or method in
   * that error message.
   */
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each interactive view; it is copied into its own field before
    // the next lookup reassigns it.
    View view;
    target.otherSubsectionBar = Utils.findRequiredViewAsType(source, R.id.other_title, "field 'otherSubsectionBar'", SubsectionBar.class);
    target.appLanguage = Utils.findRequiredViewAsType(source, R.id.t_app_language, "field 'appLanguage'", TextView.class);
    target.appLanguageSelected = Utils.findRequiredViewAsType(source, R.id.t_app_language_selected, "field 'appLanguageSelected'", TextView.class);
    target.passWordAtLaunchTextView = Utils.findRequiredViewAsType(source, R.id.t_password_at_launch, "field 'passWordAtLaunchTextView'", TextView.class);
    // The view is found once as a plain View and then cast, so the same object ends up in the
    // fragment field and also gets the listener.
    view = Utils.findRequiredView(source, R.id.password_at_startup, "field 'passwordAtStartup' and method 'onPasswordAtStartupClicked'");
    target.passwordAtStartup = Utils.castView(view, R.id.password_at_startup, "field 'passwordAtStartup'", SwitchCompat.class);
    view7f090432 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // The isChecked flag is dropped, so the handler gets only the button and must read its
      // checked state itself. Android also calls this listener when code calls setChecked, not
      // just on a tap.
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onPasswordAtStartupClicked(buttonView);
      }
    });
    target.activateNotificationsTextView = Utils.findRequiredViewAsType(source, R.id.t_activate_notifications, "field 'activateNotificationsTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activate_notifications, "field 'activateNotifications' and method 'onActivateNotificationsClicked'");
    target.activateNotifications = Utils.castView(view, R.id.activate_notifications, "field 'activateNotifications'", SwitchCompat.class);
    view7f090090 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onActivateNotificationsClicked(buttonView);
      }
    });
    target.syncIn3GTextView = Utils.findRequiredViewAsType(source, R.id.t_sync_in_3g, "field 'syncIn3GTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sync_in_3g, "field 'syncIn3G' and method 'onSyncIn3gClicked'");
    target.syncIn3G = Utils.castView(view, R.id.sync_in_3g, "field 'syncIn3G'", SwitchCompat.class);
    view7f0905df = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onSyncIn3gClicked(buttonView);
      }
    });
    target.elemToDisplay = Utils.findRequiredViewAsType(source, R.id.t_elem_to_display, "field 'elemToDisplay'", TextView.class);
    // Spinners forward only the new position; the handler has to map that index to a value from
    // the spinner's own adapter order.
    view = Utils.findRequiredView(source, R.id.elem_in_overview, "field 'elementsToDisplay' and method 'onElemsToDisplayChanged'");
    target.elementsToDisplay = Utils.castView(view, R.id.elem_in_overview, "field 'elementsToDisplay'", Spinner.class);
    view7f0902a7 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        target.onElemsToDisplayChanged(position);
      }

      // Clearing the selection calls no handler, so the fragment hears nothing when a spinner ends
      // up with no item.
      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    target.delaySynchro = Utils.findRequiredViewAsType(source, R.id.t_delay_between_synchronizations, "field 'delaySynchro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delay_between_sync, "field 'delayBetweenSync' and method 'onSyncDelayChanged'");
    target.delayBetweenSync = Utils.castView(view, R.id.delay_between_sync, "field 'delayBetweenSync'", Spinner.class);
    view7f09024e = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        target.onSyncDelayChanged(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    // These two subsection bars and five text views get fields but no listeners, so unbind only
    // has to null them.
    target.synchroDelayUnit = Utils.findRequiredViewAsType(source, R.id.synchro_delay_unit, "field 'synchroDelayUnit'", TextView.class);
    target.syncSettingSubsectionBar = Utils.findRequiredViewAsType(source, R.id.sync_settings_title, "field 'syncSettingSubsectionBar'", SubsectionBar.class);
    target.maxDocumentUpload = Utils.findRequiredViewAsType(source, R.id.t_max_document_upload_size, "field 'maxDocumentUpload'", TextView.class);
    target.maxDocumentUploadText = Utils.findRequiredViewAsType(source, R.id.max_document_upload_size_text, "field 'maxDocumentUploadText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.max_document_upload_size, "field 'maxDocumentUploadSpinner' and method 'onMaxDocumentUploadChanged'");
    target.maxDocumentUploadSpinner = Utils.castView(view, R.id.max_document_upload_size, "field 'maxDocumentUploadSpinner'", Spinner.class);
    view7f090397 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        target.onMaxDocumentUploadChanged(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    target.maxDocumentDownload = Utils.findRequiredViewAsType(source, R.id.t_max_document_download_size, "field 'maxDocumentDownload'", TextView.class);
    target.maxDocumentDownloadText = Utils.findRequiredViewAsType(source, R.id.max_document_download_size_text, "field 'maxDocumentDownloadText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.max_document_download_size, "field 'maxDocumentDownloadSpinner' and method 'onMaxDocumentDownloadChanged'");
    target.maxDocumentDownloadSpinner = Utils.castView(view, R.id.max_document_download_size, "field 'maxDocumentDownloadSpinner'", Spinner.class);
    view7f090395 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        target.onMaxDocumentDownloadChanged(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    target.unitsSystem = Utils.findRequiredViewAsType(source, R.id.t_units_system, "field 'unitsSystem'", TextView.class);
    view = Utils.findRequiredView(source, R.id.t_units_system_spinner, "field 'unitsSystemSpinner' and method 'onUnitSystemChanged'");
    target.unitsSystemSpinner = Utils.castView(view, R.id.t_units_system_spinner, "field 'unitsSystemSpinner'", Spinner.class);
    view7f0905ec = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        target.onUnitSystemChanged(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    // The app_language view gets a click handler but no fragment field, so view7f090158 is its
    // only reference here.
    view = Utils.findRequiredView(source, R.id.app_language, "method 'onAppLanguageClicked'");
    view7f090158 = view;
    // The debouncing listener ignores clicks that arrive before it re-enables, so a quick double
    // tap reaches onAppLanguageClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAppLanguageClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // After the first unbind the target is null, so a second unbind fails here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment field set by the constructor is nulled, so the fragment keeps no views after
    // unbinding.
    target.otherSubsectionBar = null;
    target.appLanguage = null;
    target.appLanguageSelected = null;
    target.passWordAtLaunchTextView = null;
    target.passwordAtStartup = null;
    target.activateNotificationsTextView = null;
    target.activateNotifications = null;
    target.syncIn3GTextView = null;
    target.syncIn3G = null;
    target.elemToDisplay = null;
    target.elementsToDisplay = null;
    target.delaySynchro = null;
    target.delayBetweenSync = null;
    target.synchroDelayUnit = null;
    target.syncSettingSubsectionBar = null;
    target.maxDocumentUpload = null;
    target.maxDocumentUploadText = null;
    target.maxDocumentUploadSpinner = null;
    target.maxDocumentDownload = null;
    target.maxDocumentDownloadText = null;
    target.maxDocumentDownloadSpinner = null;
    target.unitsSystem = null;
    target.unitsSystemSpinner = null;

    ((CompoundButton) view7f090432).setOnCheckedChangeListener(null);
    // Each listener is removed before its view reference is dropped. The anonymous listeners hold
    // the fragment, so without this a view that outlives unbinding would keep the fragment
    // reachable and could still call its handlers.
    view7f090432 = null;
    ((CompoundButton) view7f090090).setOnCheckedChangeListener(null);
    view7f090090 = null;
    ((CompoundButton) view7f0905df).setOnCheckedChangeListener(null);
    view7f0905df = null;
    ((AdapterView<?>) view7f0902a7).setOnItemSelectedListener(null);
    view7f0902a7 = null;
    ((AdapterView<?>) view7f09024e).setOnItemSelectedListener(null);
    view7f09024e = null;
    ((AdapterView<?>) view7f090397).setOnItemSelectedListener(null);
    view7f090397 = null;
    ((AdapterView<?>) view7f090395).setOnItemSelectedListener(null);
    view7f090395 = null;
    ((AdapterView<?>) view7f0905ec).setOnItemSelectedListener(null);
    view7f0905ec = null;
    // No cast is needed for the click view, because setOnClickListener belongs to View itself.
    view7f090158.setOnClickListener(null);
    view7f090158 = null;
  }
}
