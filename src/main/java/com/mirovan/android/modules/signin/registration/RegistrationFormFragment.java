/*
 * Collects a new user's names, town, sex, country, state, optional doctor functions and consent,
 * then hands the form to a listener that performs the registration. Name edits and the privacy
 * checkbox keep the register button enabled only while both names and consent are present. The
 * button runs Saripaar validation, and success calls the listener. The country spinner rebuilds a
 * state spinner, and its position is kept in a field across view rebuilds and saved state. Doctor
 * functions come back from a dialog as an event bus message, so the fragment stays registered on
 * the bus from creation until destroy.
 */
package com.mirovan.android.modules.signin.registration;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.ValidationCommons;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.common.ui.adapter.NothingSelectedSpinnerAdapter;
import com.mirovan.android.common.ui.adapter.SelectionListItemAdapter;
import com.mirovan.android.common.ui.dialog.WebViewBottomSheetDialog;
import com.mirovan.android.common.ui.select.AmiListSelectDialog;
import com.mirovan.android.common.ui.select.multiselect.MultiSelectDialog;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.core.bus.MultiSelectEvent;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.SelectionListItemController;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.SelectionList;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.SelectionListItem;
import com.mirovan.android.library.layout.AndamanUrlClickableTextView;
import com.mirovan.android.modules.signin.RegistrarLoginController;
import com.mirovan.android.util.ConnectivityUtils;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.server.api.enumeration.RegistrarType;
import com.mirovan.utils.NullUtils;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegistrationFormFragment
		extends AndamanFragment
		implements
		AdapterView.OnItemSelectedListener,
		Validator.ValidationListener,
		TextWatcher {

	/**
	 * Argument key under which onSaveInstanceState stores the '#'-joined doctor functions; it is
	 * the same key the extra injector reads back into the doctorFunctions field.
	 */
	public static final String DOCTOR_FUNCTIONS_ARG = "doctorFunctions";
	/**
	 * Saved-state key for the state spinner position.
	 */
	public static final String STATE_POSITION_ARG = "statePositionArg";

	/**
	 * Returned by getFragmentTag and handed to the multi-select dialog as "newAmiListener".
	 */
	public static final String REGISTRATION_FORM_FRAGMENT_TAG = "REGISTRATION_FORM_FRAGMENT_TAG";

	@BindView(R.id.register_form_progress_bar)
	protected ProgressBar registerProgressBar;
	@BindView(R.id.register_button)
	protected Button registerButton;
	@BindView(R.id.connection_register_text)
	protected TextView registerTxtView;
	/**
	 * Saripaar rejects the form on submit if the trimmed text is empty; the last name and the
	 * doctor function field carry the same rule.
	 */
	@BindView(R.id.registration_firstname_box)
	@NotEmpty(trim = true)
	protected EditText firstNameEditText;
	@BindView(R.id.registration_lastname_box)
	@NotEmpty(trim = true)
	protected EditText lastNameEditText;
	@BindView(R.id.registration_town_box)
	protected EditText townEditText;
	@BindView(R.id.newsletter_checkBox)
	protected CheckBox newsletterCheckBox;
	@BindView(R.id.newsletter_checkBox_text)
	protected TextView newsletterCheckBoxText;
	@BindView(R.id.privacy_policy_checkBox)
	protected CheckBox privacyPolicyCheckBox;
	@BindView(R.id.privacy_policy_checkBox_text)
	protected AndamanUrlClickableTextView privacyPolicyCheckBoxText;

	@BindView(R.id.registration_sex_spinner)
	protected Spinner sexSpinner;
	@BindView(R.id.registration_country_spinner)
	protected Spinner countrySpinner;
	@BindView(R.id.registration_state_spinner)
	protected Spinner stateSpinner;
	@BindView(R.id.registration_doctor_function_group)
	protected Group doctorFunctionLayout;
	/**
	 * Read-only field that opens the multi-select dialog on tap; its text shows the translated,
	 * comma-separated selection.
	 */
	@BindView(R.id.registration_doctor_function_multi_select)
	@NotEmpty(trim = true)
	protected EditText doctorFunctionMultiSelect;

	@Inject
	protected AmiDictController amiDictController;
	@Inject
	protected SelectionListItemController selectionListItemController;
	@Inject
	protected RegistrarLoginController registrarLoginController;
	@Inject
	protected ViewsCreator vc;
	@Inject
	protected EventBus eventBus;

	/**
	 * Selected doctor function ids joined by '#', for example "a#b"; set to empty when the dialog
	 * returns no items, and kept across recreation through the fragment arguments.
	 */
	@NotEmpty(trim = true)
	protected String doctorFunctions;

	/**
	 * Receives onRegisterPressed; it must be set through setListener before a validation can
	 * succeed, because onValidationSucceeded calls it without a null check.
	 */
	private RegistrationFormFragmentListener listener;
	/**
	 * Created anew for each view in initFragmentView with this fragment as the annotated target.
	 */
	private Validator validator;
	/**
	 * Survives view destruction and saved state. It is applied the next time the state spinner is
	 * rebuilt for a country.
	 */
	private int stateSpinnerPosition = 0;

	protected ProgressDialog prDialog;

	/**
	 * Adds the layout id to the caller's own bundle, which becomes the arguments;
	 * onSaveInstanceState relies on these arguments being non-null.
	 */
	@NonNull
	public static RegistrationFormFragment newInstance(@NonNull final Bundle bundle) {
		final RegistrationFormFragment fragment = new RegistrationFormFragment();
		bundle.putInt("layoutId", R.layout.connection_register_form);
		fragment.setArguments(bundle);
		return fragment;
	}

	public void setListener(final RegistrationFormFragmentListener listener) {
		this.listener = listener;
	}

	@Override
	public void initControllers() {
		super.initControllers();
		((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
	}

	/**
	 * Registers for MultiSelectEvent delivery; paired with the unregister in onDestroy.
	 */
	@Override
	public void initFragment(@Nullable final Bundle arguments) {
		eventBus.register(this);
	}

	@Override
	public View initFragmentView(
			@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
			@Nullable final Bundle savedInstanceState) {
		// Restores the stored state position; it is applied only when the country spinner later
		// selects US or Canada.
		if (savedInstanceState != null) {
			stateSpinnerPosition = savedInstanceState.getInt(STATE_POSITION_ARG);
		}
		firstNameEditText.addTextChangedListener(this);
		lastNameEditText.addTextChangedListener(this);
		// Sets the initial button state before any text change or checkbox toggle fires.
		updateNextEnabled();
		initSexSpinner();
		// The doctor function picker is set up only for doctor registrants.
		if (registrarLoginController.getRegistarType() == RegistrarType.DOCTOR) {
			initDoctorFunctionSpinner();
		}
		initCountrySpinner();
		// Consent changes re-evaluate the register button just as name edits do.
		privacyPolicyCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> updateNextEnabled());
		validator = new Validator(this);
		validator.setValidationListener(this);
		// A click only validates; registration starts from onValidationSucceeded.
		registerButton.setOnClickListener(v -> validator.validate());
		return rootView;
	}

	@Override
	public void translateLabels() {
		firstNameEditText.setHint(translationsController.getTranslation("ipad.firstName.label"));
		lastNameEditText.setHint(translationsController.getTranslation("ipad.lastName.label"));
		townEditText.setHint(translationsController.getTranslation("ami.addressTown"));
		registerButton.setText(translationsController.getTranslation("ipad.creation.bt"));
		newsletterCheckBoxText.setText(translationsController.getTranslation("subscribeNewsletter"));
		registerTxtView.setText(translationsController.getTranslation("ipad.creation.bt"));
		// Tapping the underlined part opens the linked policy, and any other tap on the text
		// toggles the checkbox.
		privacyPolicyCheckBoxText.setText(
				translationsController.getTranslation("iAgreeToThePrivacyPolicy"),
				getOnPrivacyPolicyUnderlineClickListener(),
				getOnPrivacyPolicyClickListener()
		);
	}

	/**
	 * Fills the sex spinner from the "sl.sex" selection list, with a translated hint until
	 * something is chosen.
	 */
	private void initSexSpinner() {
		final SelectionList sexSl = amiDictController.selectionListById("sl.sex");
		final SelectionListItemAdapter adapter = SelectionListItemAdapter
				.getAdapterForSl(selectionListItemController, getActivity(), sexSl);
		initSpinnerWithAdapter(sexSpinner, adapter, "ami.sex");
	}

	/**
	 * Turns the EditText into a tap target that opens a multi-select dialog instead of taking
	 * typed input.
	 */
	private void initDoctorFunctionSpinner() {
		doctorFunctionLayout.setVisibility(View.VISIBLE);
		doctorFunctionMultiSelect.setClickable(true);
		doctorFunctionMultiSelect.setLongClickable(false);
		doctorFunctionMultiSelect.setCursorVisible(false);
		doctorFunctionMultiSelect.setFocusable(false);
		doctorFunctionMultiSelect.setTextIsSelectable(false);
		doctorFunctionMultiSelect.setHint(translationsController.getTranslation("ami.doctorFunction"));
		doctorFunctionMultiSelect.setGravity(Gravity.CENTER_VERTICAL);
		// Loaded once here and captured by the click listener, so every opening of the dialog
		// offers the same items.
		final ArrayList doctorFunctionsList =
				amiDictController.getItemsForSpinner(amiDictController.tamiById("ami.doctorFunction"));
		doctorFunctionMultiSelect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// Disabled until the dialog shows, so a second tap cannot open another dialog; the
				// show listener re-enables it.
				doctorFunctionMultiSelect.setEnabled(false);
				final Bundle extras = new Bundle();
				extras.putBoolean("canClear", false);
				extras.putSerializable("multiSelectedItems", doctorFunctionsList);
				// Hands the dialog the current '#'-joined selection.
				extras.putString("selectedValue", doctorFunctions);
				extras.putString("newAmiListener", getFragmentTag());
				extras.putBoolean("blackBackground", true);
				AmiListSelectDialog dialog = MultiSelectDialog.newInstance(extras);
				dialog.addOnShowListener(dialogInterface -> doctorFunctionMultiSelect.setEnabled(true));
				AmiListSelectDialog.show(getAndamanActivity(), dialog, "MULTI_SELECT_DIALOG", null);
			}
		});
	}

	/**
	 * Receives the dialog result on the main thread. It stores the raw ids joined by '#' and shows
	 * their translations joined by ", ". For example, ids "x","y" translated to "X","Y" give
	 * doctorFunctions "x#y" and the text "X, Y". A null or empty list clears both.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMultiSelectEvent(@NonNull final MultiSelectEvent event) {
		final List<String> selectedItems = event.getSelectedItems();
		if (!NullUtils.isCollectionEmpty(selectedItems)) {
			doctorFunctions = TextUtils.join("#", selectedItems);
			final StringBuilder stringBuilder = new StringBuilder();
			for (final String selectedItem : selectedItems) {
				stringBuilder.append(translationsController.getTranslation(selectedItem));
				stringBuilder.append(", ");
			}
			final String selectedItemsString = stringBuilder.toString();
			// Drop the trailing ", " separator
			if (selectedItemsString.length() > 2 && doctorFunctionMultiSelect != null) {
				doctorFunctionMultiSelect
						.setText(selectedItemsString.substring(0, selectedItemsString.length() - 2));
			}
		} else {
			doctorFunctions = "";
			if (doctorFunctionMultiSelect != null) {
				doctorFunctionMultiSelect.setText("");
			}
		}
	}

	/**
	 * Receives the url attached to the tapped underline.
	 */
	@NonNull
	private AndamanUrlClickableTextView.OnClickWithUrlListener getOnPrivacyPolicyUnderlineClickListener() {
		return (v, url) -> openPrivacyPolicyWebView(url);
	}

	@NonNull
	private View.OnClickListener getOnPrivacyPolicyClickListener() {
		return v -> {
			if (privacyPolicyCheckBox != null) {
				// Toggling here also fires the checkbox listener, which updates the register
				// button.
				privacyPolicyCheckBox.setChecked(!privacyPolicyCheckBox.isChecked());
			}
		};
	}

	private void openPrivacyPolicyWebView(@Nullable final String url) {
		// Without a url no sheet is shown.
		if (NullUtils.isStringEmpty(url)) {
			return;
		}
		// Shows the policy in a bottom sheet, passing the url under "URL_ARG".
		final FragmentManager fragmentManager = SingleInstances.getSupportFragmentManager();
		final Bundle extras = newBundle();
		extras.putString("URL_ARG", url);
		WebViewBottomSheetDialog.newInstance(extras).show(fragmentManager, "WebViewBottomSheetDialog");
	}

	/**
	 * Country items come from CountryAdapter for the device locale; onItemSelected and getCountry
	 * treat each item as a String country code.
	 */
	private void initCountrySpinner() {
		final Locale locale = getResources().getConfiguration().locale;
		final CountryAdapter adapter = CountryAdapter.getAdapter(context, locale);
		initSpinnerWithAdapter(countrySpinner, adapter, "ami.addressCountry");
	}

	/**
	 * Wraps the adapter so the spinner shows the translated label until a choice is made, and
	 * routes every selection to onItemSelected; the sex, country and state spinners all share this
	 * listener.
	 */
	private void initSpinnerWithAdapter(
			@NonNull final Spinner spinner,
			@NonNull final ArrayAdapter<?> adapter,
			@NonNull final String label) {
		NothingSelectedSpinnerAdapter.initForSpinnerAndAdapter(
				getActivity(), spinner, adapter, translationsController.getTranslation(label));
		spinner.setOnItemSelectedListener(this);
	}

	@Override
	public void onItemSelected(
			@NonNull final AdapterView<?> parent,
			@SuppressWarnings("unused") final View view, final int position, final long id) {
		final int viewId = parent.getId();
		// Only the country spinner drives further UI; sex and state selections are read later by
		// the getters.
		if (viewId == R.id.registration_country_spinner) {
			// A null item reaches the update method, which returns without touching the state
			// spinner.
			updateStateSpinnerForCountryCode((String) parent.getItemAtPosition(position));
		}
	}

	@Override
	public void onNothingSelected(@SuppressWarnings("unused") final AdapterView<?> parent) {
	}

	private void updateStateSpinnerForCountryCode(@Nullable final String countryCode) {
		if (countryCode == null) {
			return;
		}
		// Only "US" and "CA" have state lists; any other code hides the state spinner, and
		// getState then returns null.
		final boolean needStateSpinner = "US".equals(countryCode) || "CA".equals(countryCode);
		stateSpinner.setVisibility(needStateSpinner ? View.VISIBLE : View.GONE);
		if (!needStateSpinner) {
			return;
		}
		// "US" selects "sl.usaStates"; "CA" selects "sl.canadaStates".
		final String tamiId = "US".equals(countryCode) ? "sl.usaStates" : "sl.canadaStates";
		final SelectionList stateList = amiDictController.selectionListById(tamiId);
		final SelectionListItemAdapter adapter = SelectionListItemAdapter
				.getAdapterForSl(selectionListItemController, getActivity(), stateList);
		initSpinnerWithAdapter(stateSpinner, adapter, "ami.addressState");
		// Applies the stored position once; later rebuilds for another country start unselected.
		stateSpinner.setSelection(stateSpinnerPosition);
		stateSpinnerPosition = 0;
	}

	/**
	 * Called by Saripaar once every annotated field passes. Without a Wi-Fi or mobile connection
	 * it stops, and the connectivity helper shows a toast. Otherwise it swaps the button for the
	 * progress bar and asks the listener to register; onRegistrationTerminated swaps them back.
	 */
	@Override
	public void onValidationSucceeded() {
		if (!ConnectivityUtils.isConnectedByWiFiOrMobileWithToast(context, translationsController, logger)) {
			return;
		}
		registerButton.setVisibility(View.GONE);
		registerProgressBar.setVisibility(View.VISIBLE);
		listener.onRegisterPressed(this);
	}

	@Override
	public void onValidationFailed(final List<ValidationError> errors) {
		// Error display is left to the shared validation helper.
		ValidationCommons.onValidationFailed(errors, getContext());
	}

	/**
	 * Restores the register button after an attempt ends; the flag is ignored, and the view change
	 * runs through postToHandler.
	 */
	public void onRegistrationTerminated(@SuppressWarnings("unused") final boolean isInAmiListener) {
		postToHandler(() -> {
			registerButton.setVisibility(View.VISIBLE);
			registerProgressBar.setVisibility(View.GONE);
		});
	}

	@Nullable
	public String getFirstName() {
		return firstNameEditText != null ? firstNameEditText.getText().toString() : null;
	}

	@Nullable
	public String getLastName() {
		return lastNameEditText != null ? lastNameEditText.getText().toString() : null;
	}

	@Nullable
	public String getCountry() {
		// Country spinner items are String codes, as onItemSelected also assumes.
		return (String) countrySpinner.getSelectedItem();
	}

	@Nullable
	public String getState() {
		if (stateSpinner == null || stateSpinner.getVisibility() != View.VISIBLE) {
			return null;
		}
		final SelectionListItem selectedItem = (SelectionListItem) stateSpinner.getSelectedItem();
		// Returns the selected list item's id, or null when nothing is selected or the spinner
		// is hidden.
		return selectedItem != null ? selectedItem.getId() : null;
	}

	@Nullable
	public String getTown() {
		return townEditText != null ? townEditText.getText().toString() : null;
	}

	@Nullable
	public String getSex() {
		// Returns the selected sex item's id, or null when nothing is chosen.
		final SelectionListItem selectedItem = (SelectionListItem) sexSpinner.getSelectedItem();
		return selectedItem != null ? selectedItem.getId() : null;
	}

	/**
	 * Returns null once the view is gone; otherwise the '#'-joined ids, which are null or empty
	 * when nothing has been picked.
	 */
	@Nullable
	public String getDoctorFunctions() {
		if (doctorFunctionMultiSelect == null) {
			return null;
		}
		return doctorFunctions;
	}

	@NonNull
	public CheckBox getNewsletterCheckBox() {
		return newsletterCheckBox;
	}

	@NonNull
	public CheckBox getPrivacyPolicyCheckBox() {
		return privacyPolicyCheckBox;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Matches the register in initFragment, so the bus stops delivering to this fragment.
		eventBus.unregister(this);
	}

	@Override
	public void onDestroyView() {
		if (stateSpinner != null) {
			// Captured before the views are released, so a rebuilt view can restore the state
			// choice.
			stateSpinnerPosition = stateSpinner.getSelectedItemPosition();
		}
		super.onDestroyView();
	}

	@Override
	public void onSaveInstanceState(@NonNull final Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		// Written into the arguments rather than the saved bundle; the extra injector reads it
		// back under the same key.
		getArguments().putString(DOCTOR_FUNCTIONS_ARG, doctorFunctions);
		// Takes the position from the live spinner when there is one; otherwise the value kept by
		// onDestroyView is saved.
		if (stateSpinner != null) {
			stateSpinnerPosition = stateSpinner.getSelectedItemPosition();
		}
		savedInstanceState.putInt(STATE_POSITION_ARG, stateSpinnerPosition);
	}

	/**
	 * Each edit of either name re-checks the register button.
	 */
	@Override
	public void afterTextChanged(final Editable s) {
		updateNextEnabled();
	}

	/**
	 * Enables registration only when NullUtils, called with its flag set, finds both names
	 * non-empty and the privacy policy is accepted.
	 */
	private void updateNextEnabled() {
		registerButton.setEnabled(
				!NullUtils.isStringEmpty(getFirstName(), true) && !NullUtils.isStringEmpty(getLastName(), true) && privacyPolicyCheckBox.isChecked()
		);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public String getFragmentTag() {
		return REGISTRATION_FORM_FRAGMENT_TAG;
	}

	/**
	 * Called once the form validates and the device is online; the implementation reads the form
	 * through the fragment's getters.
	 */
	public interface RegistrationFormFragmentListener extends Serializable {

		void onRegisterPressed(@NonNull RegistrationFormFragment fragment);
	}
}
