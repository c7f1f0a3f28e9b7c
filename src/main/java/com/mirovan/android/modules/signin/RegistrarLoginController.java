/*
 * Handles registrar sign-in and sign-up: it checks for a saved registrar, asks the server whether
 * an email is free, logs in against the local Realm database and then the server, and registers
 * new accounts with a reCAPTCHA token. The UI callbacks store the email, the password digest and
 * the registrar type in fields, and login, registerCall and updatePreferences read them later, so
 * the email step has to run before the password or registration step. Network work runs on a new
 * single-thread executor, and results go back to the fragments and the optional listener. An
 * atomic flag drops repeated login or register presses while one is running.
 */
package com.mirovan.android.modules.signin;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;

import com.mirovan.android.AndamanActivity;
import com.mirovan.android.MainApplication;
import com.mirovan.android.R;
import com.mirovan.android.common.StrongReference;
import com.mirovan.android.common.enums.IntentCodes;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.core.exceptions.AndamanException;
import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.ExceptionUtils;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.DevicePropertyController;
import com.mirovan.android.library.datamodel.controllers.LanguageController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.interfaces.Device;
import com.mirovan.android.library.datamodel.interfaces.Registrar;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.library.layout.utils.StringUtils;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.network.controllers.AndamanEhrService;
import com.mirovan.android.library.network.controllers.RecaptchaController;
import com.mirovan.android.library.network.dto.ErrorDTO;
import com.mirovan.android.library.network.enums.HttpStatus;
import com.mirovan.android.library.network.exceptions.ApiException;
import com.mirovan.android.library.network.exceptions.HttpClientException;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.WebServiceException;
import com.mirovan.android.library.network.util.SecurityUtils;
import com.mirovan.android.modules.patients.encoding.ChoiceDialog;
import com.mirovan.android.modules.signin.registration.RegistrationFormFragment;
import com.mirovan.android.util.ConnectivityUtils;
import com.mirovan.android.util.IntentUtils;
import com.mirovan.android.util.LocaleUtils;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.server.api.dto.mobile.device.DeviceDTO;
import com.mirovan.server.api.dto.mobile.others.RegistrarCode;
import com.mirovan.server.api.dto.mobile.others.RegistrarStatusDTO;
import com.mirovan.server.api.dto.mobile.registrar.RADDTO;
import com.mirovan.server.api.dto.mobile.registrar.RegistrarDTO;
import com.mirovan.server.api.enumeration.RegistrarType;
import com.mirovan.utils.NullUtils;

import dagger.Lazy;

import io.realm.Realm;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Manages the login and the registration of the registrar.
 */
@Singleton
public class RegistrarLoginController {

	/**
	 * Fragment tag for the dialog that asks the user to confirm an email the server reported as
	 * malformed.
	 */
	private static final String FORCE_REGISTRATION_EMAIL_DIALOG_TAG = "FORCE_REGISTRATION_EMAIL_DIALOG";
	
	@Inject protected Logger logger;
	@Inject protected PreferenceController preferenceController;
	@Inject protected RegistrarController registrarController;
	@Inject protected DeviceController deviceController;
	@Inject protected DevicePropertyController devicePropertyController;
	@Inject protected AmiContainerController amiContainerController;
	@Inject protected AmiContainerCacheController amiContainerCacheController;
	@Inject protected AmiBaseController amiBaseController;
	@Inject protected AmiDictController amiDictController;
	@Inject protected TranslationsController translationsController;
	@Inject protected RecaptchaController recaptchaController;
	/**
	 * The Lazy wrappers get the language controller and both network services only when get() is
	 * first called, and in this class those calls all run on executor threads.
	 */
	@Inject protected Lazy<LanguageController> languageController;
	@Inject protected Lazy<AndamanContextService> contextService;
	@Inject protected Lazy<AndamanEhrService> ehrService;


    /**
     * Outcome callbacks for login and registration. They are invoked from the executor threads,
     * not from the thread that pressed the button.
     */
    public interface RegistrarLoginControllerListener extends Serializable{
        void onLoginSuccess();
        void onRegistrationSuccess();
        void onRegistrationFailure();
        void onRegistrationRecaptchaFailure();
    }

    /**
     * Injected context, used for connectivity checks, locale lookup and registrar creation.
     */
    protected Context context;
    /**
     * Email typed in the email step. It stays null until onEmailEntered runs, and login,
     * registration and updatePreferences all read it.
     */
    protected String email;
    /**
     * SHA-256 digest of the entered password, never the plain text. It is set by onLoginPressed or
     * onNextPressed and is compared locally, sent to the server and saved to preferences.
     */
    protected String password;
    /**
     * Type sent on registration and saved in preferences. It stays PATIENT until
     * onRegistrarTypeChoice changes it.
     */
    protected RegistrarType registarType = RegistrarType.PATIENT;
    /**
     * Optional listener. Each place that uses it checks for null first.
     */
    protected RegistrarLoginControllerListener mListener;

    //Used to detect if a login or registration request is in progress, to avoid multiple attempts
    protected final AtomicBoolean requestInProgress;


    @Inject
    public RegistrarLoginController(Context context) {
        this.context = context;
        // Starts false, so the first login or register press is accepted.
        requestInProgress = new AtomicBoolean(false);
    }

    public void setListener(RegistrarLoginControllerListener listener) {
        mListener = listener;
    }

    /**
     * <p>
     * Checks that a current {@link Registrar} exists and initializes the current device, else it calls the method
     * {@link com.mirovan.android.modules.signin.RegistrarLoginController#startConnectionActivity(com.mirovan.android.AndamanActivity)}
     * to start the {@link ConnectionActivity}.
     * </p>
     * @return true if the registrar is connected, or false if the {@link ConnectionActivity} has been launched
     * instead.
     */
    public boolean getOrConnectToRegistrar(final Realm realm,
                                           final AndamanActivity activity) {
        logger.logDebug("Trying to connect registrar", getClass());

        Registrar registrar = getCurrentRegistrar(realm);

        logger.logDebug(String.format("Trying to connect with registrar %s", registrar), getClass());

        if (registrar != null) {
            // A registrar without a validation date is still accepted; only an event is logged.
            if (registrar.getValidationDate() == null) {
                logger.logNonValidatedOpenEvent();
            }
            try {
                logger.logDebug("Initializing current device", getClass());
                // If the registrar is found but the device cannot be initialized, this falls back
                // to ConnectionActivity, the same as when no registrar exists.
                deviceController.initCurrentDevice();
                return true;
            } catch (InconsistentDataException e) {
                logger.logError("Could not initialize current device. Starting ConnectionActivity.", e, getClass());
                startConnectionActivity(activity);
                return false;
            }
        } else {
            logger.logDebug("Current registrar is null --> Launching ConnectionActivity", getClass());
            startConnectionActivity(activity);
            return false;
        }
    }

    /**
     * Resolves the registrar from the email saved under cur_registrar_email, which
     * updatePreferences writes. A missing or empty email returns null without touching the
     * controller. Otherwise the query result becomes the current registrar even when it is null.
     */
    public Registrar getCurrentRegistrar(Realm realm) {
        String ueMailRegistrar = preferenceController.getString("cur_registrar_email", null);
        if (NullUtils.isStringEmpty(ueMailRegistrar)) {
            logger.logDebug("Current registrar email from pref is null", getClass());
            return null;
        }
        logger.logDebug(String.format("Getting registrar from DB using email address %s", ueMailRegistrar), getClass());
        Registrar registrar = registrarController.queryForMail(realm,
                ueMailRegistrar);
        registrarController.setCurrentRegistrar(registrar);
        return registrar;
    }

    private void startConnectionActivity(AndamanActivity activity) {
        logger.logDebug(String.format("Starting ConnectionActivity from %s", activity), getClass());

        // The activity starts for a result with the LOGIN_REQUEST code, so the caller's result
        // handler receives that code when ConnectionActivity finishes.
        activity.safelyStartActivityForResult(IntentUtils.getIntentForA7Activity(activity, ConnectionActivity.class), IntentCodes.LOGIN_REQUEST.getValue());
    }

    /**
     * Stores the email and rejects an empty one on the caller's thread with a toast and
     * LOGIN_EMPTY. It then queries the server on a background thread and reports through the
     * fragment from that thread.
     */
    public void onEmailEntered(final ConnectionEmailFragment connectionEmailFragment) {
        email = connectionEmailFragment.getEmail();

        if (emptyLoginErrorMessage()) {
            connectionEmailFragment.onEmailAvailabilityStatus(false, RegistrarCode.LOGIN_EMPTY);
            return;
        }

                // Each call creates a new single-thread executor just for this request.
                Executors.newSingleThreadExecutor().submit(new Runnable() {
                    @Override
                    public void run() {
                        // Default code reported at the end whenever no branch returned early.
                        RegistrarCode registrarCode = RegistrarCode.UNKNOWN_ERROR;
                        try {
                            RegistrarStatusDTO registrarStatusDTO = contextService.get().isRegistrarAvailable(email);
                            // A null DTO or a missing code is treated as inconsistent data: a
                            // toast is shown and an exception is thrown. The generic catch below
                            // logs it, and the final report then sends UNKNOWN_ERROR.
                            Integer errorCode = registrarStatusDTO == null ? null : registrarStatusDTO.getErrorCode();
                            if (errorCode == null) {
                                logger.toast(translationsController.getTranslation("ipad.crash.report.title"));
                                throw new InconsistentDataException("Got no error code on registering");
                            }
                            // The email is free, so it is reported as available and the method
                            // returns.
                            if (RegistrarCode.REGISTER_OK.getValue().equals(errorCode)) {
                                connectionEmailFragment.onEmailAvailabilityStatus(true, RegistrarCode.REGISTER_OK);
                                return;
                            } else if (RegistrarCode.LOGIN_EXISTS.getValue().equals(errorCode)) {
                                logger.toast(translationsController.getTranslation("ipad.server.login.exist"));
                                connectionEmailFragment.onEmailAvailabilityStatus(true, RegistrarCode.LOGIN_EXISTS);
                                return;
                            } else if (RegistrarCode.MALFORMED_EMAIL.getValue().equals(errorCode)){
                                Bundle b = new Bundle();
                                b.putCharSequence("choiceDialogTitle", StringUtils.convertToHtml(translationsController.getTranslation("pleaseVerifyEmailBodyMobile")
                                        + "<br/>" +
                                        "<font color=\"red\">" + TextUtils.htmlEncode(email) + "</font>"));
                                b.putString("firstButtonTextArg", translationsController.getTranslation("iAmSure"));
                                b.putString("secondButtonTextArg", translationsController.getTranslation("button.cancel"));
                                b.putInt("choiceDialogIcon", R.drawable.ic_warning_24dp);

                                ChoiceDialog choiceDialog = ChoiceDialog.newInstance(b);
                                choiceDialog.setListener(new ChoiceDialog.ChoiceDialogListeners() {
                                    @Override
                                    public boolean onFirstButtonClick(ChoiceDialog dialog, String messageText) {
                                        connectionEmailFragment.onEmailAvailabilityStatus(true, RegistrarCode.REGISTER_OK);
                                        return true;
                                    }

                                    // The cancel and third buttons only return true; no
                                    // availability status is reported from them.
                                    @Override
                                    public boolean onSecondButtonClick(ChoiceDialog dialog, String messageText) {
                                        return true;
                                    }

                                    @Override
                                    public boolean onThirdButtonClick(ChoiceDialog dialog, String messageText) {
                                        return true;
                                    }
                                });
                                // The dialog is shown from this background thread through the
                                // shared support fragment manager, under the tag declared above.
                                choiceDialog.show(SingleInstances.getSupportFragmentManager(), FORCE_REGISTRATION_EMAIL_DIALOG_TAG);
                            } else {
                                logger.toast(translationsController.getTranslation("ipad.crash.report.title"));
                            }
                        } catch (NetworkException e) {
                            // An unreachable server is logged as a warning and shown as a toast;
                            // it is not rethrown.
                            logger.logWarning(e, false, getClass());
                            logger.toast(translationsController.getTranslation("ipad.server.access.problem.title"));
                        }catch (Exception e){
                            // Any other exception, including the InconsistentDataException thrown
                            // above, is only logged.
                            logger.logError(e, getClass());
                        }
                        // Reached after the malformed-email branch, after unknown codes and after
                        // any caught exception. It reports not available with the default
                        // UNKNOWN_ERROR.
                        connectionEmailFragment.onEmailAvailabilityStatus(false, registrarCode);
                    }
                });
    }

    public void onLoginPressed(final EnterPasswordFragment enterPasswordFragment) {
        // The compareAndSet lets only one login or registration run at a time, since
        // onRegisterPressed shares the flag. A press while busy is ignored with no callback.
        if (!requestInProgress.compareAndSet(false, true)) {
            return;
        }

        // The password is hashed on the calling thread before the worker starts, so login compares
        // and sends only the digest.
        password = SecurityUtils.getSHA256Digest(enterPasswordFragment.getPassword(), logger);

        Executors.newSingleThreadExecutor().submit(new Runnable() {
            @Override
            public void run() {
                boolean loginSuccess = false;
                Registrar registrar = null;
                // Realm instances are tied to the thread that opened them, so the worker opens its
                // own; try-with-resources closes it when the block ends.
                try(Realm realm = Realm.getDefaultInstance()) {
                    // Returns null for empty input, for no connectivity, or when the server
                    // rejects or fails. Those cases have already been reported by toast or log.
                    registrar = login(realm, enterPasswordFragment.getActivity());
                    if (registrar != null) {
                        // The registrar becomes current before device initialization. A device
                        // failure turns the result into a failed login, but the current registrar
                        // stays set.
                        registrarController.setCurrentRegistrar(registrar);
                        loginSuccess = true;
                        try {
                            deviceController.initCurrentDevice();
                        } catch (InconsistentDataException e) {
                            logger.logError(String.format("Login success but device not found. Registrar: %s", registrar), e, getClass());
                            loginSuccess = false;
                        }

                        if (loginSuccess && mListener != null) {
                            logger.toast(translationsController.getTranslation("loginSuccessful"));
                            mListener.onLoginSuccess();
                        }
                    }

                    // A login event is recorded for every outcome, with "unknown email" when no
                    // registrar was obtained.
                    logger.logLoginEvent("password", loginSuccess, registrar != null ? registrar.getEmail() : "unknown email", deviceController.getCurrentDeviceId());
                    enterPasswordFragment.onLoginTerminated(loginSuccess);
                    // The flag is cleared only after the fragment has been told, so a new attempt
                    // can start afterwards.
                    requestInProgress.set(false);
                }
            }
        });
    }

    /**
     * Stores newPassword exactly as given (no hashing here, unlike onLoginPressed) on the current
     * registrar and in the cur_registrar_password preference. The password field of this class is
     * not changed. Returns null, changing nothing, when there is no current registrar.
     */
    public Registrar updatePassword(String newPassword) throws AndamanSQLException {
        try(Realm realm = Realm.getDefaultInstance()) {
            Registrar registrar = registrarController.getCurrentRegistrar(realm);
            if (registrar != null) {
                String registrarKey = registrar.getPrimaryKey();
                // The primary key is captured outside the transaction, and the registrar is looked
                // up again in the realm the transaction supplies. The write then goes through that
                // instance.
                RealmUtils.executeTransaction(realm, threadRealm -> {
                    registrarController.queryForPrimaryKey(threadRealm, registrarKey)
                            .setPassword(newPassword);
                });
                preferenceController.putString("cur_registrar_password", newPassword);
                return registrar;
            } else {
                return null;
            }
        }
    }

    /**
     * Tries local credentials first and the server second. Network checks use the field context,
     * and every failure path ends by returning null.
     */
    private Registrar login(final Realm realm, final Context context) {

        // The || short-circuits: with both fields empty, only the email toast appears and no query
        // runs.
        if (emptyLoginErrorMessage() || emptyPasswordErrorMessage()) {
            return null;
        }

        // A local match on email and password digest finishes the login offline after saving
        // preferences with the stored type.
        Registrar registrar = registrarController.queryForCredentials(realm, email, password);
        if (registrar != null) {
            updatePreferences(registrar.getTypeEnum());
            return registrar;
        }

        try {

            // When offline, the helper shows its own toast and this only logs a warning.
            if (!ConnectivityUtils.isConnectedByWiFiOrMobileWithToast(this.context, translationsController, logger)) {
                logger.logWarning(new NetworkException("No internet access"), getClass());
                return null;
            }

            //Not found locally, trying to login from the distant server
            RegistrarDTO registrarDTO = contextService.get().loginRegistrar(email, password);

            if (registrarDTO != null) {
                // Sets up the device and registrar locally from the server's answer. Exceptions
                // thrown there fall into the catches below.
                return loginWithRegistrarDTO(realm, registrarDTO);
            } else {
                // The server answered without a registrar, so a generic error toast is shown.
                logger.toast(translationsController.getTranslation("oopsAnErrorOccured"));
                return null;
            }
        } catch (HttpClientException e) {
            // The HTTP status is taken from the response when there is one; otherwise null is
            // passed.
            logHttpExceptionWithStatusCodeAndMessage(e.getResponse() != null ? e.getResponse().getStatus() : null, e.getLocalizedMessage(), e);
        } catch (WebServiceException e) {
            ErrorDTO error = e.getError();
            if (error != null) {
                // The numeric error code is turned into an HttpStatus, so an UNAUTHORIZED or
                // FORBIDDEN code makes the helper log the "login unknown" translation instead of
                // the developer message.
                logHttpExceptionWithStatusCodeAndMessage(error.getCode() != null ? HttpStatus.valueOf(error.getCode().intValue()) : null, error.getDeveloperMessage(), e);
            } else {
                logHttpExceptionWithStatusCodeAndMessage(null, translationsController.getTranslation("oopsAnErrorOccured"), e);
            }
        } catch (NetworkException e) {
            logger.logWarning("Server unreachable", e, false, getClass());
            logger.toast(translationsController.getTranslation("ipad.server.access.problem.title"));
        }catch (ExceptionUtils.WrappedAndamanException e){
            // A wrapped exception whose cause's cause is a NetworkException is treated the same as
            // an unreachable server.
            if (e.getCauseOfCause() instanceof NetworkException) {
                logger.logWarning("Server unreachable", e, false, getClass());
                logger.toast(translationsController.getTranslation("ipad.server.access.problem.title"));
            } else {
                logHttpExceptionWithStatusCodeAndMessage(null, e.getLocalizedMessage(), e);
            }
        }
        catch (Exception e) {
            logHttpExceptionWithStatusCodeAndMessage(null, e.getLocalizedMessage(), e);
        }
        return null;
    }

    private void logHttpExceptionWithStatusCodeAndMessage(HttpStatus status, String message, Exception e) {
        // Replaces the message with the user-facing "login unknown" translation for UNAUTHORIZED
        // or FORBIDDEN, then logs the error with the exception and the true flag.
        if (status != null && status == HttpStatus.UNAUTHORIZED || status == HttpStatus.FORBIDDEN) {
            message = translationsController.getTranslation("ipad.login.unknow");
        }
        logger.logError(message, e, true, getClass());
    }

    /**
     * Turns a server login into local state. It finds this device among the registrar's devices,
     * saves preferences, and creates the device and registrar in one transaction. It then pushes
     * the device back to the server and returns the registrar re-read from the caller's realm.
     */
    private Registrar loginWithRegistrarDTO(final Realm realm, RegistrarDTO registrarDTO) throws AndamanException, IOException, NetworkException {
        // Returns null when the server does not know this device yet; the branches below depend on
        // that.
        DeviceDTO currentDevDto = deviceController.getCurDeviceDTO(registrarDTO.getDevices());

        // The type string is parsed with valueOf, and preferences are written before any local
        // record exists.
        updatePreferences(RegistrarType.valueOf(registrarDTO.getType()));

        if (currentDevDto != null) {
            try {
                // Resets incoming synchronization for a device the server already knows. A failure
                // is only logged, so the login continues.
                ehrService.get().resetIncomingSynchroForDevice(currentDevDto.getUuid());
            } catch (Exception e) {
                logger.logError(String.format("Error while resetting incoming synchro for current registrar (%s).", registrarDTO), e, getClass());
            }
        }

        // Lambdas need effectively final locals, so the DTO is copied and a one-element array
        // carries the registrar key out of the transaction.
        DeviceDTO finalCurDevDto = currentDevDto;

        final String[] registrarPrimaryKey = new String[1];
        RealmUtils.executeTransaction(realm, threadRealm -> {
            Device curDevice = deviceController.createDevice(threadRealm, finalCurDevDto);

            curDevice.setCreatorId(registrarDTO.getUuid());
            // Only a device already known to the server gets a modification stamp and is marked
            // active.
            if (finalCurDevDto != null) {
                curDevice.setModificator(new Date(), registrarDTO.getUuid());
                curDevice.setActive(true);
            }

            // The new device becomes the current device inside the same transaction that creates
            // the registrar.
            deviceController.setCurrentDeviceId(curDevice.getUuid());

            registrarPrimaryKey[0] = registrarController.createRegistrar(threadRealm, context, registrarDTO, password, curDevice).getPrimaryKey();
        });

        // The device is read again from the outer realm after commit, because the transaction's
        // instance cannot be used outside it.
        Device currentDevice = deviceController.getCurrentDevice(realm);

        DeviceDTO currentDevDtoDB = deviceController.initializeDtoWithEntity(new DeviceDTO(), currentDevice);

        // An unknown device is added to the registrar on the server; a known one is updated. If
        // this call fails, the local records committed above remain.
        if (currentDevDto == null) {
            contextService.get().addDeviceForRegistrar(currentDevDtoDB);
        } else {
            contextService.get().updateDevice(currentDevDtoDB);
        }

        return registrarController.queryForPrimaryKey(realm, registrarPrimaryKey[0]);
    }

    //*********************************
    //REGISTRATION
    //*********************************

    @Deprecated
    public void onNextPressed(final EnterPasswordFragment enterPasswordFragment) {
        // Hashes the password and tells the fragment whether both email and password are
        // non-empty. Each empty field shows its own toast, but only the email toast appears when
        // both are empty.
        password = SecurityUtils.getSHA256Digest(enterPasswordFragment.getPassword(), logger);
        enterPasswordFragment.onRegistrationCredentialsStatus(!emptyLoginErrorMessage() && !emptyPasswordErrorMessage());
    }

    public void onRegistrarTypeChoice(RegistrarType registrarType) {
        // The value is read later by registerCall and by getRegistarType.
        registarType = registrarType;
    }

    public void onRegisterPressed(final RegistrationFormFragment registrationFormFragment) {
        if(!requestInProgress.compareAndSet(false, true)){
            return;
        }

        // The checkbox states are read on the calling thread before the worker starts; a missing
        // checkbox counts as unchecked.
        CheckBox newsletterCheckBox = registrationFormFragment.getNewsletterCheckBox();
        final boolean newsLetterChecked = newsletterCheckBox != null && newsletterCheckBox.isChecked();
        CheckBox privacyPolicyCheckBox = registrationFormFragment.getPrivacyPolicyCheckBox();
        final boolean privacyPolicyChecked = privacyPolicyCheckBox != null && privacyPolicyCheckBox.isChecked();

        Executors.newSingleThreadExecutor().submit(new Runnable() {
            @Override
            public void run() {
                boolean registrationSuccess = false;
                // Without the privacy-policy tick nothing is sent; the flag is cleared and the
                // fragment is told false.
                if (privacyPolicyChecked) {
                    try {
                        try {
                            // Returns the new registrar's UUID or null. It throws ApiException
                            // when the reCAPTCHA step fails.
                            String registrarUUID = register(registrationFormFragment, newsLetterChecked);
                            if (registrarUUID != null) {
                                try(Realm realm = Realm.getDefaultInstance()) {
                                    // The registrar is looked up by UUID in this worker's own
                                    // realm to confirm it was saved locally.
                                    Registrar registrar = registrarController.queryForUuid(realm, registrarUUID);
                                    if (registrar != null) {
                                        if (mListener != null) {
                                            logger.toast(translationsController.getTranslation("ipad.server.account.successfully.created"));
                                            registrationSuccess = true;
                                        }
                                        // The sign-up event is logged whenever the registrar is
                                        // found locally.
                                        logger.logSignUpEvent("password", registrationSuccess, registrar.getEmail(), deviceController.getCurrentDeviceId());

                                    }
                                }
                            }

                            if (mListener != null) {
                                if (registrationSuccess) {
                                    mListener.onRegistrationSuccess();
                                } else {
                                    mListener.onRegistrationFailure();
                                }
                            }
                        }catch (ApiException e){ //In this case the recaptcha check has failed, we can't completely assess what the issue is
                            if (mListener != null) {
                                mListener.onRegistrationRecaptchaFailure();
                            }
                        }
                    } finally {
                        // The finally block clears the flag even when the registration throws.
                        requestInProgress.set(false);
                    }

                } else {
                    requestInProgress.set(false);
                }
                // The fragment is told the outcome after the flag has been cleared in either
                // branch.
                registrationFormFragment.onRegistrationTerminated(registrationSuccess);
            }
        });
    }

    //Return registrar UUID
    private String registerCall(String firstName, String lastName, String selectedItem, String stateSpinnerValue, String town, String sex, String doctorFunctionValue, final String recaptchaToken, final boolean newsLetterChecked) {
        // Creates a local device and builds the registrar DTO with its profile values, then sends
        // it with the reCAPTCHA token. On success it creates the local registrar bound to that
        // device. The listed checked exceptions produce a toast and a log, and null is returned.
        try(Realm managedRealm = Realm.getDefaultInstance()) {
            try {
                // Email, digest and type are saved before the server call, so they stay in
                // preferences even if registration then fails.
                updatePreferences(registarType);

                // StrongReference carries the device key out of the transaction lambda.
                StrongReference<String> devicePrimaryKey = new StrongReference<String>();
                RealmUtils.executeTransaction(managedRealm, realm -> {
                    // A null DTO makes a new device that the server does not know yet.
                    devicePrimaryKey.setValue(deviceController.createDevice(realm, null).getPrimaryKey());
                });

                // The device is read again from the managed realm after commit, to build the DTO
                // sent to the server.
                Device device = deviceController.queryForPrimaryKey(managedRealm, devicePrimaryKey.getValue());
                String deviceUuid = device.getUuid();
                DeviceDTO deviceDto = new DeviceDTO();
                deviceController.initializeDtoWithEntity(deviceDto,  device);

                List<DeviceDTO> deviceDTOList = new LinkedList<>();
                deviceDTOList.add(deviceDto);


                final RegistrarDTO registerDTO = new RegistrarDTO();
                registerDTO.setMail(email);
                registerDTO.setPassword(password);
                registerDTO.setType(registarType.name());
                registerDTO.setDevices(deviceDTOList);

                // Profile values are sent as dictionary entries. First and last name are always
                // attempted, optional fields only when non-empty, and the email goes under the
                // professional key for DOCTOR and the personal key otherwise.
                List<RADDTO> rads = new ArrayList<RADDTO>(8);
                rads.add(createRADDTO("ami.firstName", firstName, deviceUuid, registerDTO.getUuid()));
                rads.add(createRADDTO("ami.lastName", lastName, deviceUuid, registerDTO.getUuid()));
                if (!NullUtils.isStringEmpty(selectedItem)) {
                    rads.add(createRADDTO("ami.addressCountry", selectedItem, deviceUuid, registerDTO.getUuid()));
                }
                if (!NullUtils.isStringEmpty(town)) {
                    rads.add(createRADDTO("ami.addressTown", town, deviceUuid, registerDTO.getUuid()));
                }
                if (!NullUtils.isStringEmpty(sex)) {
                    rads.add(createRADDTO("ami.sex", sex, deviceUuid, registerDTO.getUuid()));
                }

                // Only null is checked here, so an empty state is still sent. The key depends on
                // the country code: "CA" with state "QC" gives ami.addressCanadaState = "QC", and
                // "US" uses the USA key.
                if (stateSpinnerValue != null) {
                    String amiState;
                    if ("US".equals(selectedItem)) {
                        amiState = "ami.addressUsaState";
                    } else if ("CA".equals(selectedItem)) {
                        amiState = "ami.addressCanadaState";
                    } else {
                        amiState = "ami.addressState";
                    }
                    rads.add(createRADDTO(amiState, stateSpinnerValue, deviceUuid, registerDTO.getUuid()));
                }
                if (!NullUtils.isStringEmpty(doctorFunctionValue)) {
                    rads.add(createRADDTO("ami.doctorFunction", doctorFunctionValue, deviceUuid, registerDTO.getUuid()));
                }
                if (registarType == RegistrarType.DOCTOR) {
                    rads.add(createRADDTO("ami.mailProfessional", email, deviceUuid, registerDTO.getUuid()));
                } else {
                    rads.add(createRADDTO("ami.mailPersonal", email, deviceUuid, registerDTO.getUuid()));
                }


                registerDTO.setRads(rads);
                // The short language code is sent upper-cased, for example "fr" becomes "FR".
                registerDTO.setPreferredLanguage(
                        LocaleUtils.getShortLanguage(context, preferenceController, languageController.get()).toUpperCase()
                );

                    // The DTO the server returns, not the one sent, is the source for the local
                    // registrar below.
                    final RegistrarDTO savedRegistrarDTO = contextService.get().registerRegistrar(registerDTO, newsLetterChecked, recaptchaToken);

                    // The device becomes current only after the server has accepted the
                    // registration.
                    deviceController.setCurrentDeviceId(deviceUuid);

                    StrongReference<String> registrarUuid = new StrongReference<>();
                    RealmUtils.executeTransaction(managedRealm, realm -> {
                        // Inside the transaction the device is looked up again through the realm
                        // the transaction supplies.
                        Device threadDevice = deviceController.queryForPrimaryKey(realm, devicePrimaryKey.getValue());

                        Registrar registrar = registrarController.createRegistrar(realm, context, savedRegistrarDTO, password, threadDevice);
                        // The device's creator id is copied from the new registrar before the two
                        // are linked and the registrar becomes current.
                        threadDevice.setCreatorId(registrar.getCreatorId());
                        deviceController.addDeviceToRegistrar(threadDevice, registrar);
                        registrarController.setCurrentRegistrar(registrar);

                        registrarUuid.setValue(registrar.getUuid());
                    });

                    // Runs after the commit, so it sees the new registrar and device.
                    deviceController.initCurrentDevice();

                    return registrarUuid.getValue();
                }catch (AndamanSQLException | InconsistentDataException |AndamanOutOfMemoryException|WebServiceException|IOException|NetworkException ex){
                    // The toast shows the message of the cleaned-up cause of the exception.
                    logger.toast(ExceptionUtils.getCleanCause(ex).getLocalizedMessage());
                    logger.logError(ex, getClass());
                }


            return null;
        }
    }

    private String register(RegistrationFormFragment registrationFormFragment, boolean newsLetterChecked) throws ApiException {

        // When offline, the helper has already shown a toast and this returns null.
        if(!ConnectivityUtils.isConnectedByWiFiOrMobileWithToast(context, translationsController, logger)){
            return null;
        }

        String firstName = registrationFormFragment.getFirstName();
        String lastName = registrationFormFragment.getLastName();
        String selectedItem = registrationFormFragment.getCountry();
        String stateSpinnerValue = registrationFormFragment.getState();
        String town = registrationFormFragment.getTown();
        String sex = registrationFormFragment.getSex();
        String doctorFunctionValue = registrationFormFragment.getDoctorFunctions();

        try {
            // reCAPTCHA needs an activity. Without one an IOException is thrown, and the generic
            // catch below turns it into a toast.
            AndamanActivity currentActivity = MainApplication.getCurrentActivity();
            if (currentActivity == null) {
                throw new IOException(translationsController.getTranslation("oopsAnErrorOccured"));
            }

            // The reCAPTCHA check runs first, as an argument, so a failure there stops the call
            // before any device is created.
            return registerCall(
                    firstName,
                    lastName,
                    selectedItem,
                    stateSpinnerValue,
                    town,
                    sex,
                    doctorFunctionValue,
                    recaptchaController.check(currentActivity),
                    newsLetterChecked);

        }catch (ApiException e){
            // The toast appears only when the exception asks for one. The exception is rethrown so
            // onRegisterPressed can report a reCAPTCHA failure.
            if(e.isShowToast()) {
                logger.toast(translationsController.getTranslation("oopsAnErrorOccured"));
            }
            throw e;
        } catch (Exception ex) {
            // Any other failure is shown and logged, and null is returned.
            logger.toast(ExceptionUtils.getCleanCause(ex).getLocalizedMessage());
            logger.logError(ex, getClass());
        }
        return null;
    }

    //*********************************
    //UTILITIES
    //*********************************

    private RADDTO createRADDTO(String amiId, String value, String deviceUuid, String registrarUUID) {
        // Returns null when the dictionary has no entry for amiId or when value is null.
        if (amiDictController.tamiById(amiId) == null) {
            return null;
        }
        if (value == null) {
            return null;
        }

        RADDTO rad = new RADDTO();
        // Each entry gets a fresh random UUID, which is also used as its multi id.
        rad.setUuid(UUID.randomUUID().toString());
        rad.setMultiId(rad.getUuid());
        // The creator is the device UUID; the registrar UUID is stored separately below.
        rad.setCreatorId(deviceUuid);
        rad.setCreationDate(new Date());


        rad.setValue(value);
        rad.setTamiId(amiId);
        // The version comes from the dictionary entry checked at the top of the method.
        rad.setTamiVersion(amiDictController.tamiById(amiId).getVersion());
        rad.setCreatorRegistrarId(registrarUUID);

        return rad;
    }

    private void updatePreferences(RegistrarType registrarType) {
        // Writes email, password digest and type together in one put, using the current field
        // values.
        PreferenceController.PreferencesStringEntry ueMailRegistrar = new PreferenceController.PreferencesStringEntry("cur_registrar_email", email);
        PreferenceController.PreferencesStringEntry password = new PreferenceController.PreferencesStringEntry("cur_registrar_password", this.password);
        PreferenceController.PreferencesStringEntry curRegistrarType = new PreferenceController.PreferencesStringEntry("cur_registrar_type", registrarType.name());

        preferenceController.put(ueMailRegistrar, password, curRegistrarType);
    }

    private boolean emptyLoginErrorMessage() {
        // Shows the wrong-format toast when the email is null or empty and returns true; otherwise
        // returns false.
        if (NullUtils.isStringEmpty(email)) {
            logger.toast(translationsController.getTranslation("ipad.server.login.wrong.format"));
            return true;
        }
        return false;
    }

    private boolean emptyPasswordErrorMessage() {
        // Same pattern for the password digest, with the empty-password toast.
        if (NullUtils.isStringEmpty(password)) {
            logger.toast(translationsController.getTranslation("ipad.server.password.empty"));
            return true;
        }
        return false;
    }

    public RegistrarType getRegistarType(){
        return registarType;
    }
}
