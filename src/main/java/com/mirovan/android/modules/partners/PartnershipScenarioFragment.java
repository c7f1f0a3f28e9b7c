/*
 * Shows a partner scenario in the inherited web view and drives its opt-in steps.
 * initFieldsFromArgs picks one of three modes: an opt-in URL with the button bar, a content URI
 * without it, or step mode when neither can be loaded. optInStepExecutionMap records which steps
 * are done. executeOptInSteps hands this map to the controller, and each finished step re-enters
 * executeOptInSteps until lastOptinReach sends the final status update. executeOptInSteps cancels
 * any running step task before starting another, updateOptInStatus starts nothing while an update
 * is pending, and onDestroy cancels both.
 */
package com.mirovan.android.modules.partners;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirovan.android.R;
import com.mirovan.android.common.enums.BackPressedType;
import com.mirovan.android.common.ui.TaskDialogFragment;
import com.mirovan.android.common.ui.concurrent.AndamanAsyncTask;
import com.mirovan.android.common.ui.concurrent.UIBuilderAsyncTask;
import com.mirovan.android.common.ui.dialog.GenericDialogFragment;
import com.mirovan.android.common.ui.dialog.GenericDialogFragmentListeners;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.PartnershipScenarioController;
import com.mirovan.android.library.core.bus.OptChangeSuccessEvent;
import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.layout.utils.StringUtils;
import com.mirovan.android.library.network.dto.ErrorDTO;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.WebServiceException;
import com.mirovan.android.modules.optin.OptInFragment;
import com.mirovan.server.api.dto.mobile.partner.scenario.PartnershipScenarioStepReadDTO;
import com.mirovan.server.api.dto.mobile.partner.scenario.ServiceDTO;
import com.mirovan.server.api.enumeration.OptInStepType;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.exception.IllegalFlowException;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PartnershipScenarioFragment extends OptInFragment
		implements UpdateOptInStatusAsyncTask.UpdateOptInStatusAsyncTaskListenner, ExecuteOptInStepAsyncTask.ExecuteOptInStepAsyncTaskListenner,
			PartnershipScenarioController.OptInStepListenner, GenericDialogFragmentListeners.DialogPositiveActionListeners, GenericDialogFragmentListeners.DialogNegativeActionListeners {
	public static final String PARTNER_KEY_HOSPITAL_FIND_YOUR_HOSPITAL = "partnerscenario.andaman7.findyourhospital";
	/**
	 * Scenario key whose opt-in URL is loaded without the language path segment.
	 */
	public static final String PARTNER_KEY_HOSPITAL_CHU = "partnerscenario.be.ac.ulg.chu.get";
	/**
	 * Bundle key under which askInfo stores the step, so validateInfoNeeded can read it back from
	 * the dialog's arguments.
	 */
	private static final String ASK_INFO_OPTIN_STEP_ARG = "ASK_INFO_OPTIN_STEP_ARG";
	/**
	 * Initial tag of the ask-info dialog; onPositiveButtonClicked compares against it so only that
	 * dialog's confirmation reaches validateInfoNeeded.
	 */
	private static final String ASK_INFO_DIALOG_TAG = "ASK_INFO";
	
	
	/**
	 * These stay null until initControllers runs the component injection.
	 */
	@Inject
	protected PartnershipScenarioController partnershipScenarioController;
	@Inject
	protected RegistrarController registrarController;
	@Inject
	protected EventBus eventBus;
	
	
	/**
	 * Filled from the "scenarioArg" extra by the extra injector.
	 */
	protected ServiceDTO scenario;
	
	
	/**
	 * True only in opt-in URL mode; hides the button bar when false and makes back ask for
	 * confirmation when true.
	 */
	private boolean needButtonBar;
	/**
	 * True when the scenario has neither an opt-in URL nor a loadable content URI, so
	 * initFragmentView starts the steps right away.
	 */
	private boolean isOptInStep;
	
	/**
	 * Null when no update is pending; updateOptInStatus starts a task only then, and
	 * updateOptInStatusReturn clears it.
	 */
	private transient UpdateOptInStatusAsyncTask optInCallbackAsyncTask;
	private transient ExecuteOptInStepAsyncTask executeOptInStepAsyncTask;
	
	/**
	 * Done flag for each scenario step, built once with every flag false. Steps are hash keys, so
	 * DTOs that are equal share one entry.
	 */
	private Map<PartnershipScenarioStepReadDTO, Boolean> optInStepExecutionMap;
	

	/**
	 * Writes the layout id into the caller's bundle before attaching it, so args must not be null.
	 */
	public static PartnershipScenarioFragment newInstance(Bundle args) {
		PartnershipScenarioFragment fragment = new PartnershipScenarioFragment();
		args.putInt("layoutId", R.layout.opt_in_page);
		fragment.setArguments(args);
		return fragment;
	}
	
	
	@Override
	public void initControllers() {
		// Parent setup runs first, then the injected fields above are filled through the app
		// component.
		super.initControllers();
		//OBJECT INJECTION
		AppComponentList componentList = (AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent();
		componentList.inject(this);
	}


	@Override
	public void initFieldsFromArgs(Bundle bundle) {
		super.initFieldsFromArgs(bundle);
		// With no scenario the mode flags stay false and webViewUrl is not touched.
		if(scenario != null) {
			URL urlToLoad = scenario.getOptInUrl();
			URI contentUri = scenario.getContentUrl();

			boolean explicitOptIn = false;
			boolean googleDrive = false;
			String scenarioUrlStr;
			if(urlToLoad != null) {
				//OPTIN STEP

				isOptInStep = false;
				needButtonBar = true;
				// Every opt-in URL gets the language path segment, except one whose scenario key
				// is the CHU key.
				explicitOptIn = !PARTNER_KEY_HOSPITAL_CHU.equals(scenario.getKey());
				scenarioUrlStr = urlToLoad.toString();
			} else if ((contentUri != null) && !isDeepLink(contentUri)) {
				isOptInStep = false;
				needButtonBar = false;
				// Only https URIs on docs.google.com get the language query parameter; other
				// content URIs load unchanged.
				googleDrive = "https".equals(contentUri.getScheme()) && "docs.google.com".equals(contentUri.getHost());
				scenarioUrlStr = contentUri.toString();
			} else {
				// No usable URL: nothing is loaded, and the return skips setting webViewUrl.
				isOptInStep = true;
				needButtonBar = false;
				return;
			}
			String currentLangCode = translationsController.getCurrentLanguageCode().toLowerCase();
			// The first '?' marks where the query starts, so a '?' inside a parameter value is not
			// mistaken for it.
			int posQuery = scenarioUrlStr.indexOf('?');

			if (explicitOptIn) {
				// Add the language code as a last path segment, before the query if any
				if (posQuery >= 0) {
					// Example with code "fr": ".../form?a=1" becomes ".../form/fr?a=1".
					scenarioUrlStr = scenarioUrlStr.substring(0, posQuery) + "/" + currentLangCode + scenarioUrlStr.substring(posQuery);
				} else {
					// Avoids a double slash: ".../form/" and ".../form" both become ".../form/fr".
					if (scenarioUrlStr.charAt(scenarioUrlStr.length() - 1) == '/') {
						scenarioUrlStr += currentLangCode;
					} else {
						scenarioUrlStr += "/" + currentLangCode;
					}
				}
			} else if (googleDrive) {
				// Add the language code as a query parameter
				String paramValue = "language=" + currentLangCode;
				// With code "fr": a URL ending in a bare "?" gets "language=fr" appended, one with
				// no "?" gets "?language=fr", and one with a query gets "&language=fr".
				if ((posQuery == scenarioUrlStr.length() - 1)) {
					scenarioUrlStr += paramValue;
				} else if (posQuery < 0) {
					scenarioUrlStr += "?" + paramValue;
				} else {
					scenarioUrlStr += "&" + paramValue;
				}
			}


			// Reached only in the two URL modes, with the pair's second element left null.
			webViewUrl = new Pair<>(scenarioUrlStr, null);
		}
	}

	/**
	 * URIs with the andaman7 scheme count as deep links, not pages, so initFieldsFromArgs sends
	 * them to step mode.
	 */
	private boolean isDeepLink(@NonNull URI contentUri) {
		return "andaman7".equals(contentUri.getScheme());
	}
	
	@Override
	public void urlCatched() {
		// Resumes the steps from the current completion map each time this callback fires.
		executeOptInSteps();
	}
	
	@Override
	@Nullable
	public View initFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View fragmentView = super.initFragmentView(inflater, container, savedInstanceState);
		
		// Step mode starts only here, once the view exists, because GUI steps write into webView
		// and buttonLayout.
		webView.getSettings().setJavaScriptEnabled(true);
		if(!needButtonBar) buttonLayout.setVisibility(View.GONE);
		
		if (isOptInStep) {
			executeOptInSteps();
		}
		
		return fragmentView;
	}


	/**
	 * Replaces the current URL pair and reloads; the ECONSENT step and the OAuth task's result
	 * both land here.
	 */
	public void setWebView(Pair<String, String> url) {
		webViewUrl = url;
		loadWebView(null);
	}



	@Override
	protected void onPositiveButtonClick() {
		super.onPositiveButtonClick();
		// The page shown is compared with the scenario's opt-in URL as the controller maps it. A
		// match ends enrollment with lastOptIn false; any other page, such as a step form, runs
		// the next step instead.
		String url = (webViewUrl == null) ? null : webViewUrl.first;

		if(partnershipScenarioController.getOptInUrlFromString(scenario.getKey(), NullUtils.safeToString(scenario.getOptInUrl())).equals(url)) {
			updateOptInStatus(false);
		} else {
			executeOptInSteps();
		}
	}


	/**
	 * Does nothing while an earlier update is pending. lastOptIn is true only when the call comes
	 * through lastOptinReach.
	 */
	private void updateOptInStatus(boolean lastOptIn) {
		if(optInCallbackAsyncTask == null) {
			optInCallbackAsyncTask = new UpdateOptInStatusAsyncTask(this, scenario, this, lastOptIn);
			optInCallbackAsyncTask.execute();
		}
	}

	private void executeOptInSteps() {
		// A scenario with no steps, or no scenario at all, leaves everything as is.
		if(scenario == null || NullUtils.safeGetSize(scenario.getOptInSteps()) == 0) {
			return;
		}

		// The map is created on the first call only, so later calls carry on from the steps
		// already done.
		if (optInStepExecutionMap == null) {
			optInStepExecutionMap = new HashMap<>();
			for (PartnershipScenarioStepReadDTO optInStep: scenario.getOptInSteps()) {
				optInStepExecutionMap.put(optInStep, false);
			}
		}
		// The running step task is interrupted and dropped before the controller starts a new one,
		// which gets this fragment in three roles.
		if (executeOptInStepAsyncTask != null) {
			executeOptInStepAsyncTask.cancel(true);
			executeOptInStepAsyncTask = null;
		}
		executeOptInStepAsyncTask = partnershipScenarioController.executeOptInSteps(this, optInStepExecutionMap, scenario, this, this);
	}

	
	@Override
	public BackPressedType onBackPressed() {
		logger.logDebug("Back was pressed. Opening CancelDialog...", getClass());
		// Back walks the web history first; a visible PDF view is hidden and recycled before going
		// back.
		if(webView.canGoBack()) {
			if(pdfView.getVisibility() == View.VISIBLE) {
				pdfView.setVisibility(View.GONE);
				pdfView.recycle();
			}
			
			webView.goBack();
		} else if(needButtonBar) { //OptIn step -> need confirmation for closing
			showCancelDialog();
		} else {
			// In content or step mode, back closes the fragment group and dismisses any host
			// dialog without asking.
			closeFragmentGroup();
			if(fragmentWithWebViewI != null) fragmentWithWebViewI.dismissDialog();
		}
		
		return BackPressedType.DO_NOTHING;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		if(optInCallbackAsyncTask != null) {
			// The status update is cancelled without interruption, while the step task below may
			// be interrupted.
			optInCallbackAsyncTask.cancel(false);
			optInCallbackAsyncTask = null;
		}
		if(executeOptInStepAsyncTask != null) {
			executeOptInStepAsyncTask.cancel(true);
			executeOptInStepAsyncTask = null;
		}
	}
	
	@Override
	public void updateOptInStatusReturn(String msg) {
		// Messages other than the two cases are ignored. The task field is cleared in every case,
		// so a later confirmation can start a new update.
		switch (msg) {
            case "UPDATE_OPT_IN_STATUS_OK":
                logger.snackbar(translationsController.getTranslation("successfulEnrolment"));
                eventBus.post(new OptChangeSuccessEvent(scenario));
                
                // The fragment group is closed only when a group tag is set; the host dialog is
                // dismissed either way.
                if(NullUtils.isStringNotEmpty(groupTag)) {
                    closeFragmentGroup();
                }
                
                if(fragmentWithWebViewI != null) fragmentWithWebViewI.dismissDialog();
                break;
            case "UPDATE_OPT_IN_STATUS_FAIL":
                logger.snackbar(translationsController.getTranslation("ipad.server.access.problem.message"));
                break;
        }
		
		optInCallbackAsyncTask = null;
	}


	@Override
	public void executeOptInStepReturn(PartnershipScenarioStepReadDTO step, String msg) {
		// A null step counts as failure: an error snackbar is shown and the fragment closes.
		if(step == null) {
			logger.snackbar(translationsController.getTranslation("ipad.server.access.problem.message"));
			closeFragment();
			return;
		}

		switch (msg) {
			case "EXECUTE_OPT_IN_STEP_OK":
				optInStepExecutionMap.put(step, true);	//good
				// Cleared before re-entering, so executeOptInSteps does not cancel the task that
				// is reporting success.
				executeOptInStepAsyncTask = null;

				executeOptInSteps();
				break;
			case "EXECUTE_OPT_IN_STEP_FAIL":
				logger.snackbar(translationsController.getTranslation("ipad.server.access.problem.message"));
				closeFragment();
				break;
		}
	}


	@Override
	public boolean executeGuiOptInStep(PartnershipScenarioStepReadDTO step, OptInStepType stepType) {
		// Returns true when the UI took the step. OAUTH_LOGIN and ECONSENT are marked done at
		// once, before the user acts. ASK_INFO stays false until SendInfoTask succeeds. Unknown
		// types are logged, marked false and reported as false.
		switch (stepType) {
			case OAUTH_LOGIN:
				buttonLayout.setVisibility(View.GONE);
				//to avoid NetworkOnMain threads which is not allowed
				new OAuhtUrlAsyncTask(this, step, partnershipScenarioController).execute();

				optInStepExecutionMap.put(step, true);
				return true;
			case ECONSENT:
				// The step's URL goes through the same controller mapping as the opt-in URL.
				// Because it differs from the scenario's opt-in URL, the positive button shown
				// here advances to the next step.
				String urlForm = partnershipScenarioController.getUrlPropOptInStep(step);
				urlForm = partnershipScenarioController.getOptInUrlFromString(scenario.getKey(), urlForm);

				buttonLayout.setVisibility(View.VISIBLE);
				setWebView(new Pair<>(urlForm, null));
				optInStepExecutionMap.put(step, true);
				return true;
			case ASK_INFO:
				optInStepExecutionMap.put(step, false);
				askInfo(step);
				return true;
			default:
				logger.logError(new UnsupportedOperationException("(UI) Not recognised type  " + stepType), this.getClass());
				optInStepExecutionMap.put(step, false);
				return false;
		}
	}


	private void askInfo(PartnershipScenarioStepReadDTO step) {
		// Dialog arguments: a copy of the fields to ask for, made into an ArrayList so it is
		// Serializable, this fragment's tag for the listener lookup, the initial dialog tag and
		// the step itself.
		Bundle args = newBundle();

		List<PartnershipScenarioController.AskInfoNeededDTO> infoNeeded = partnershipScenarioController.readInfoNeeded(step);
		// With no fields, only an error is logged and no dialog is shown, so the step stays
		// undone.
		if (infoNeeded.isEmpty()) {
			logger.logError(new IllegalStateException("No info needed for step " + step), getClass());
			return;
		}

		args.putSerializable("INFO_NEEDED_ARG", new ArrayList<>(infoNeeded));
		args.putString("ListenerGetter.LISTENER_TAG_ARG", getTag());
		args.putString("GenericDialogFragment.INITIAL_DIALOG_TAG_ARG", ASK_INFO_DIALOG_TAG);
		args.putSerializable(ASK_INFO_OPTIN_STEP_ARG, step);
		AskInfoDialogFragment fragment = AskInfoDialogFragment.newInstance(args);
		fragment.setTargetFragment(this, 0);
		AskInfoDialogFragment.show(getParentFragmentManager(), getActivity(), fragment, ASK_INFO_DIALOG_TAG, 3);
	}

	@Override
	public void onNegativeButtonClicked(@NonNull GenericDialogFragment dialogFragment) {
		// A negative click in any dialog is handled like the page's own negative button.
		onNegativeButtonClick();
	}

	@Override
	public void onPositiveButtonClicked(@NonNull GenericDialogFragment dialogFragment) {
		super.onPositiveButtonClicked(dialogFragment);
		if(ASK_INFO_DIALOG_TAG.equals(dialogFragment.getInitialTag())) {
			validateInfoNeeded((AskInfoDialogFragment)dialogFragment);
		}
	}

	private void validateInfoNeeded(AskInfoDialogFragment dialogFragment) {
		List<PartnershipScenarioController.AskInfoNeededDTO> infoNeeded = dialogFragment.getInfoNeeded();
		boolean errorFound = false;
		Map<String, String> data = new HashMap<>();
		// Every field is checked before stopping, so all errors show at once. Blank input becomes
		// null. An empty optional field still goes through the controller check and, if it passes,
		// is stored as null. Fields that pass have their error cleared.
		for (PartnershipScenarioController.AskInfoNeededDTO info : infoNeeded) {
			String value = NullUtils.trimToNull(dialogFragment.getValue(info));
			if (value == null && !info.isOptional()) {
				dialogFragment.setErrorOn(info, translationsController.getTranslation("mandatoryField"));
				errorFound = true;
			} else {
				if (!partnershipScenarioController.checkAskInfoNeededInputValue(value, info)) {
					dialogFragment.setErrorOn(info, StringUtils.convertToHtml(translationsController.getTranslation(info.getErrorMessage())));
					errorFound = true;
				} else {
					dialogFragment.setErrorOn(info, null);
					data.put(info.getKey(), value);
				}
			}
		}
		if (errorFound) {
			return;
		}

		// The step comes back from the dialog's own arguments, where askInfo stored it. Without a
		// step id nothing is sent and the dialog closes.
		PartnershipScenarioStepReadDTO infosForStep = (PartnershipScenarioStepReadDTO) dialogFragment.getArguments().getSerializable(ASK_INFO_OPTIN_STEP_ARG);
		Object optInStepId = infosForStep != null ? infosForStep.getId() : null;
		if (optInStepId == null) {
			logger.logError(new IllegalFlowException("No step id found for infos " + infoNeeded), getClass());
			dialogFragment.dismiss();
			return;
		}

		new SendInfoTask(data, infosForStep, dialogFragment).execute();
	}


	/**
	 * Sends one ASK_INFO step's values off the UI thread. It then either shows the server's field
	 * errors in the dialog, or closes the dialog and resumes the steps. As an inner class it uses
	 * the fragment's scenario, map and controllers.
	 */
	public class SendInfoTask extends AndamanAsyncTask<Void, Boolean, PartnershipScenarioFragment> {
		private final Map<String, String> data;
		private final PartnershipScenarioStepReadDTO optInStep;
		/**
		 * Weak, so onPostExecute skips the dialog work if the dialog has been collected.
		 */
		private final WeakReference<AskInfoDialogFragment> dialogFragmentRef;
		/**
		 * Set in the background on a server error and read in onPostExecute.
		 */
		private ErrorDTO errorDTO;

		public SendInfoTask(Map<String, String> data, PartnershipScenarioStepReadDTO optInStep, AskInfoDialogFragment dialogFragment) {
			super(PartnershipScenarioFragment.this);
			this.data = data;
			this.optInStep = optInStep;
			this.dialogFragmentRef = new WeakReference<>(dialogFragment);
		}

		@Override
		protected Boolean doInBackgroundInternal(Void... params) {
			try {
				partnershipScenarioController.sendInfoNeeded(scenario.getPartnerKey(), scenario.getKey(), optInStep.getId(), data);
				// Marked done before onPostExecute runs, so the next executeOptInSteps call skips
				// this step.
				optInStepExecutionMap.put(optInStep, true);
				return true;
			} catch (WebServiceException e) {
				logger.logError(e, this.getClass());
				errorDTO = e.getError();
				// An error without a body is toasted here; one with a body is handled in
				// onPostExecute.
				if (errorDTO == null) {
					logger.toast(translationsController.getTranslation("oopsAnErrorOccured"));
				}
				return false;
			} catch (IOException | NetworkException | AndamanOutOfMemoryException e) {
				logger.logError(e, this.getClass());
				logger.toast(translationsController.getTranslation("oopsAnErrorOccured"));
				return false;
			}
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			AskInfoDialogFragment dialogFragment = dialogFragmentRef.get();
			// Error entries from the server are shown on matching fields, using a lookup DTO built
			// from each key. Without entries, or without a dialog, a generic toast appears
			// instead. The steps resume only after success with the dialog still present.
			if (errorDTO != null) {
				boolean customError = false;
				Map<String, String> extra = errorDTO.getExtra();
				if (!NullUtils.isMapEmpty(extra) && dialogFragment != null) {
					customError = true;
					for (Map.Entry<String, String> errorKey : extra.entrySet()) {
						dialogFragment.setErrorOn(new PartnershipScenarioController.AskInfoNeededDTO(errorKey.getKey()), translationsController.getTranslation(errorKey.getValue()));
					}
				}
				if (!customError) {
					logger.toast(translationsController.getTranslation("oopsAnErrorOccured"));
				}
			} else if (NullUtils.isTrue(result) && dialogFragment != null) {
				dialogFragment.dismiss();
				executeOptInSteps();
			}
		}

		@Override
		public String getTaskTag() {
			return "SendInfoTaskTag";
		}

		@Override
		public String getDialogTag() {
			return "SendInfoTaskDialogTag";
		}
	}

	
	@Override
	public void lastOptinReach() {
		updateOptInStatus(true);
	}
	
	@Override
	public String getFragmentTag() {
		return PARTNERSHIP_SCENARIO_FRAGMENT_TAG;
	}

	public static final String PARTNERSHIP_SCENARIO_FRAGMENT_TAG = "PARTNERSHIP_SCENARIO_FRAGMENT_TAG";
	
	
	/**
	 * Fetches an OAuth step's URL off the UI thread and loads it into the fragment's web view. url
	 * starts as an empty pair, and a null or empty result leaves the page unchanged.
	 */
	private static class OAuhtUrlAsyncTask extends UIBuilderAsyncTask<Void, Void, PartnershipScenarioFragment> {
		private final PartnershipScenarioFragment partnershipScenarioFragment;
		private final PartnershipScenarioStepReadDTO optInStep;
		private final PartnershipScenarioController partnershipScenarioController;
		private Pair<String, String> url;

		OAuhtUrlAsyncTask(PartnershipScenarioFragment partnershipScenarioFragment, PartnershipScenarioStepReadDTO optInStep, PartnershipScenarioController partnershipScenarioController) {
			super(partnershipScenarioFragment);
			this.partnershipScenarioFragment = partnershipScenarioFragment;
			this.optInStep = optInStep;
			this.partnershipScenarioController = partnershipScenarioController;
			this.url = new Pair<>("", null);
		}

		@Override
		protected Void doInBackgroundSpecific(Void... params) {
			// Uses the fragment's context field, which must be set when the task runs.
			url = partnershipScenarioController.getOptInUrl(partnershipScenarioFragment.context, optInStep);
			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			if (url != null && !NullUtils.isStringEmpty(url.first)) {
				// The page loads before the base class's post-execute handling runs.
				partnershipScenarioFragment.setWebView(url);
			}
			super.onPostExecute(aVoid);
		}

		//no Dialog required
		@Nullable
		@Override
		protected TaskDialogFragment<AndamanAsyncTask<Void, Void, PartnershipScenarioFragment>> createTaskDialogFragment(Bundle bundle) {
			return null;
		}

		@Override
		public String getTaskTag() {
			return null;
		}

		@Override
		public String getDialogTag() {
			return null;
		}
	}
}
