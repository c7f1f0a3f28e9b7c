package com.mirovan.android.modules.iEHR;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.mirovan.android.AndamanActivity;
import com.mirovan.android.R;
import com.mirovan.android.common.Logger;
import com.mirovan.android.common.ui.dialog.SimpleDialog;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.entities.AmiContainer;
import com.mirovan.android.library.datamodel.controllers.IEhrPatientSummaryController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.exceptions.RealmWrappedException;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.server.api.dto.mobile.partner.scenario.ServiceDTO;

import eu.interopehrate.mr2de.MR2DException;
import eu.interopehrate.mr2de.api.HealthRecordBundle;
import eu.interopehrate.mr2de.api.HealthRecordType;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.realm.Realm;

import java.util.Calendar;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.hl7.fhir.r4.model.Resource;

/**
 * The goal of this class is to centralise the dummy data insertion for the demo of the interopEHRate project
 *
 */
@Singleton
public class DemoIEHRController {

    /**
     * Key for saving the demopreferences
     */
    public static final String PREFERENCE_DEMO_KEY = "pref_demo";

    /**
     * Key for the partner of the service
     */
    public static final String PARTNER_KEY = "partner.iEHRDemo";
    /**
     * type of partner for the service
     */
    public static final String PARTNER_TYPE = "partner.type.iEHRDemo";
    /**
     * sub key of the service
     */
    public static final String PARTNER_SUB_KEY = "partner.iEHRDemo.sub";

    /**
     * title of the demo service
     */
    public static final String TITLE_IEHR_DEMO = "InteropEHRate Demo";

    /**
     * Title of the register button in the demo dialog
     */
    public static final String REGISTER_IEHR_DEMO = "Register to iEHR demo";
    /**
     * Title of the register button for unregister to the demo in the dialog
     */
    public static final String UNREGISTER_IEHR_DEMO = "Unregister to iEHR demo";
    /**
     * tag needed to identify the event raised by closing the alert dialog with the positive button after the registration of the user
     */
    public static final String REGISTER_TAG = "DemoIEHRControllerRegisterTag";
    /**
     * tag needed to identify the event raised by closing the alert dialog with the positive button after the unregistration of the user
     */
    public static final String UNREGISTER_TAG = "DemoIEHRControllerUnregisterTag";

    /**
     * Message informing the user of the registration to the iEHRate demo
     */
    public static final String REGISTER_IEHR_DEMO_MESSAGE =
        "You have been register to the iEHR demo.\nClicking on next will make you download InteropEHRate demo record.";
    /**
     * Explanation appended to the registration message
     */
    public static final String REGISTER_IEHR_DEMO_MESSAGE_EXPLICATION =
        "\n\nNow you have access to interoEHRate functionality.\nTo try it, go into the sharing section of your record.";
    /**
     * Message informing the user of the unregistration from the iEHRate demo
     */
    public static final String UNREGISTER_IEHR_DEMO_MESSAGE =
        "You have been unregister to the iEHR demo.\n\nThe InteropEHRate demo record will be deleted. ";

    /**
     * id of the {@link AmiContainer} used in iEHRate functionality
     */
    public final static String AMI_CONTAINER_IEHR_DEMO = "IPS-Example-Bundle-for-InteropEHRate";


    /**
     * {@link AmiContainerController}
     */
    protected final AmiContainerController amiContainerController;

    /**
     * {@link PreferenceController}
     */
    protected final PreferenceController preferenceController;

    /**
     * {@link IEhrPatientSummaryController}
     */
    protected final IEhrPatientSummaryController iEhrPatientSummaryController;

    /**
     * {@link IEHRController}
     */
    protected final IEHRController iehrController;

    /**
     * {@link Logger}
     */
    protected final Logger logger;

    /**
     * Constructor
     *
     * @param amiContainerController
     * @param preferenceController
     * @param iEhrPatientSummaryController
     * @param iehrController
     * @param logger
     */
    @Inject
    public DemoIEHRController(
            AmiContainerController amiContainerController,
            PreferenceController preferenceController,
            IEhrPatientSummaryController iEhrPatientSummaryController,
            IEHRController iehrController,
            Logger logger) {
        this.amiContainerController = amiContainerController;
        this.preferenceController = preferenceController;
        this.iEhrPatientSummaryController = iEhrPatientSummaryController;
        this.iehrController = iehrController;
        this.logger = logger;
    }

    /**
     * Returns the label to display for the given key
     *
     * @param key
     * @return the demo title for the partner key, otherwise the register or unregister label
     */
    public String getTranslation(String key) {
        // Only the exact partner key maps to the demo title. Any other key, null included, gets
        // the button label for the current state: unregister when registered, register otherwise.
        if (PARTNER_KEY.equals(key)) {
            return TITLE_IEHR_DEMO;
        }
        if (checkDemoPref()) {
            return UNREGISTER_IEHR_DEMO;
        } else {
            return REGISTER_IEHR_DEMO;
        }
    }

    /**
     * This function check if the demo preference is register and if the container id that has been requested has been create by this demo
     *
     * @param amiContainerId
     * @return
     */
    public boolean checkDemoPrefAndAmiContainer(String amiContainerId) {
        // A null or non-demo id returns false before the preference is read, so only the demo
        // container can be reported as demo data.
        if (!AMI_CONTAINER_IEHR_DEMO.equals(amiContainerId)) {
            return false;
        }
        if (preferenceController.contains(PREFERENCE_DEMO_KEY)) {
            return true;
        }
        return false;
    }



    /**
     * @return true if the user is registered to the demo
     */
    public boolean checkDemoPref() {
        // Registration is tested by the key's presence, not its stored value, so even a stored
        // false counts as registered. Unregistering must remove the key rather than write false.
        if (preferenceController.contains(PREFERENCE_DEMO_KEY)) {
            return true;
        }
        return false;
    }

    /**
     * Toggles the registration to the demo and informs the user with a dialog
     *
     * @param bundle
     * @param activity
     */
    public void switchDemoPref(Bundle bundle, AndamanActivity activity) {
        // Works on a copy so the caller's bundle does not receive the dialog arguments added
        // below.
        Bundle bundleToReturn = new Bundle(bundle);
        // This one read decides both the toggle direction and the dialog tag, so it must be taken
        // before the preference changes.
        boolean isAlreadyRegister = checkDemoPref();
        if (isAlreadyRegister) {
            preferenceController.remove(PREFERENCE_DEMO_KEY);
            bundleToReturn.putString("SimpleDialog.MESSAGE_ARG", UNREGISTER_IEHR_DEMO_MESSAGE);
            bundleToReturn.putSerializable("TYPE_DIALOG_ARG", SimpleDialog.DialogTypeEnum.WARNING);
            bundleToReturn.putString("SimpleDialog.POSITIVE_TEXT_TRANSLATION_KEY_ARG", "button.ok");
        } else {
            preferenceController.putBoolean(PREFERENCE_DEMO_KEY, true);
            bundleToReturn.putString(
                    "SimpleDialog.MESSAGE_ARG", REGISTER_IEHR_DEMO_MESSAGE + REGISTER_IEHR_DEMO_MESSAGE_EXPLICATION);
            bundleToReturn.putSerializable("TYPE_DIALOG_ARG", SimpleDialog.DialogTypeEnum.OK);
            bundleToReturn.putString("SimpleDialog.POSITIVE_TEXT_TRANSLATION_KEY_ARG", "button.next");
        }
        // The preference is already toggled here. A null activity only skips the dialog and does
        // not undo the switch.
        if (activity == null) {
            return;
        }
        bundleToReturn.putString("SimpleDialog.TITLE_ARG", TITLE_IEHR_DEMO);
        SimpleDialog dialog = SimpleDialog.newInstance(bundleToReturn);
        // The tag names the action just done, so a user who was registered gets UNREGISTER_TAG.
        SimpleDialog.show(activity, dialog, isAlreadyRegister ? UNREGISTER_TAG : REGISTER_TAG, 3);
    }

    public void removeDemoR2D() {
        // The Realm instance is closed when the block exits. Patient summary items and the demo
        // container are deleted in a single transaction.
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmUtils.executeTransaction(
                    realm,
                    myRealm -> {
                        iEhrPatientSummaryController.deleteAllItem(myRealm);
                        AmiContainer amiContainer = amiContainerController.queryForId(AMI_CONTAINER_IEHR_DEMO);
                        // A missing demo container is not an error, and deletion simply skips it.
                        if (amiContainer != null) {
                            try {
                                amiContainerController.delete(amiContainer);
                            } catch (AndamanSQLException e) {
                                // Rethrown wrapped so the failure leaves the transaction lambda as
                                // an unchecked exception.
                                throw new RealmWrappedException(e);
                            }
                        }
                    });
        } catch (AndamanSQLException e) {
            // Failures that surface as AndamanSQLException are logged and not passed to the
            // caller.
            logger.logError(e, getClass());
        }
    }

    /**
     * Retrieves all demo R2D on a separated thread and saves the patient summary, showing a progress dialog meanwhile
     *
     * @param activity
     * @param context
     * @param loaderCompositeDisposable
     * @param bundleFromActivity
     */
    public void retrieveDemoR2D(
            AndamanActivity activity,
            Context context,
            CompositeDisposable loaderCompositeDisposable,
            Bundle bundleFromActivity) {
        // show progress to the user while the record is loaded
        ProgressDialog progress = new ProgressDialog(context);
        progress.setMessage(context.getString(R.string.please_wait));
        progress.setCancelable(false); // disable dismiss by tapping outside of the dialog
        // Neither back press nor an outside touch can close the dialog, so the doFinally below is
        // its only way to close.
        progress.setCanceledOnTouchOutside(false);
        progress.setIndeterminate(true);
        progress.show();

        // bring the load of the record to a background thread
        Observable<Object> r2doLoader = Observable.create(
                        emitter -> {
                            try {
                                Calendar calendar = Calendar.getInstance();
                                // Calendar months start at 0, so 10 is the eleventh month. The
                                // time of day keeps the current clock value.
                                calendar.set(2019, 10, 26);
                                // ------------- CONVERT FROM FHIR TO AMI
                                HealthRecordBundle bundle = iehrController.getAllRecords(calendar.getTime());

                                if (bundle != null && bundle.getHealthRecordTypes() != null) {
                                    int count = bundle.getHealthRecordTypes().length;
                                    // Every resource of every type is drained and converted before the
                                    // patient summary is saved below.
                                    for (HealthRecordType type : bundle.getHealthRecordTypes()) {
                                        while (bundle.hasNext(type)) {
                                            Resource resource = bundle.next(type);
                                            iehrController.convertFhirToAmi(resource);
                                        }
                                    }
                                }

                                org.hl7.fhir.r4.model.Bundle patient = iehrController.getPatientResource();
                                // Realm instances are bound to the thread that opened them, so
                                // this one is opened and closed on the loader thread.
                                try (Realm realm = Realm.getDefaultInstance()) {
                                    RealmUtils.executeTransaction(
                                            realm,
                                            myRealm -> iEhrPatientSummaryController.savePatientSummary(myRealm, patient));
                                }

                                // The patient Bundle is the only value emitted here. The doOnNext
                                // below recognises it by type to show the result dialog.
                                emitter.onNext(patient);
                                emitter.onComplete();
                            } catch (MR2DException | AndamanSQLException e) {
                                throw e;
                            }
                        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        // this will run our loader on a background thread
        loaderCompositeDisposable.add(
                r2doLoader
                        .doFinally(progress::dismiss)
                        .doOnNext(o -> {
                            // The progress dialog is dismissed in doFinally on completion, error
                            // or disposal, so it closes even when loading fails.
                            if (o instanceof org.hl7.fhir.r4.model.Bundle) {
                                showResultDialogDialog(activity, bundleFromActivity);
                            } else {
                                // Any non-Bundle value is shown after the wait text in its
                                // String.valueOf form.
                                progress.setMessage(String.format(
                                        "%s... %s", context.getString(R.string.please_wait), String.valueOf(o)));
                            }
                        })
                        .subscribe(
                                o -> { },
                                throwable -> logger.logError(
                                        throwable instanceof Exception ? (Exception) throwable : new Exception(throwable),
                                        getClass())));
    }



    private void showResultDialogDialog(Activity activity, Bundle bundle) {
        // Works on a copy of the caller's bundle and adds the success title, button text and
        // dialog type.
        Bundle bundleToReturn = new Bundle(bundle);
        bundleToReturn.putString(
                "SimpleDialog.TITLE_TRANSLATION_KEY_ARG", "You have successfully retrieved the interopEHRate records");
        bundleToReturn.putString("SimpleDialog.POSITIVE_TEXT_TRANSLATION_KEY_ARG", "Ok");
        bundleToReturn.putSerializable("TYPE_DIALOG_ARG", SimpleDialog.DialogTypeEnum.OK);

        bundleToReturn.putInt("MAX_LINE_MESSAGE", 12);
        SimpleDialog.show(activity, SimpleDialog.newInstance(bundleToReturn), "iehr", 3);
    }

    /**
     * @return the demo service, or null when the Android version is not compatible
     */
    public ServiceDTO getService() {
        // Returns null on unsupported Android versions, so callers must check before using the
        // service.
        if (!checkAndroidVersionCompatibilityInteropEHRate()) {
            return null;
        }
        ServiceDTO serviceDTO = new ServiceDTO();
        serviceDTO.setKey(PARTNER_SUB_KEY);
        serviceDTO.setPartnerKey(PARTNER_KEY);
        serviceDTO.setType(PARTNER_TYPE);
        return serviceDTO;
    }

    public static boolean checkAndroidVersionCompatibilityInteropEHRate() {
        // The test is strictly greater than N (API 24), so only API 25 and later qualify.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.N;
    }
}
