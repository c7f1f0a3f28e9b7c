/*
 * Shows a login screen and, when the button is pressed, fetches a patient FHIR bundle through
 * IEHRController, converts it, stores a summary in Realm and displays the bundle as pretty-printed
 * JSON in a dialog. The fetch, conversion and save run inside one Maybe on the io scheduler. The
 * result and the reset of the button and loading indicator are handled on the main thread.
 * compositeDisposable is created in initFragment and cleared in onDestroyView, so the click
 * handler depends on initFragment having run first.
 */
package com.mirovan.android.modules.partners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import ca.uhn.fhir.context.FhirContext;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.dialog.SimpleDialog;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.datamodel.controllers.IEhrPatientSummaryController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.modules.iEHR.IEHRController;
import com.mirovan.external.exception.ParserException;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.realm.Realm;

import javax.inject.Inject;

public class IEhrLoginFragment extends AndamanFragment {

    public static final String IEHR_LOGIN_FRAGMENT_TAG = "IEHR_LOGIN_FRAGMENT_TAG";
    public static final String IEHR_LOGIN_ARG = "iEhrLoginArg";
    public static final String IEHR_LOGIN_GROUP_TAG = "IEHR_LOGIN_GROUP_TAG";

    @BindView(R.id.iehr_login_button)
    protected Button button;
    @BindView(R.id.iehr_email_box)
    protected EditText mailEditText;
    @BindView(R.id.password_box)
    protected EditText passwordEditText;
    @BindView(R.id.iehr_login_or_register_text)
    protected TextView connectionText;
    @BindView(R.id.progress_bar_group)
    protected Group progressBarGroup;

    @Inject
    protected IEHRController iehrController;

    @Inject
    protected IEhrPatientSummaryController iEhrPatientSummaryController;

    /**
     * Holds the login request so onDestroyView can cancel it; it is assigned in initFragment and
     * is null before that.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Writes the layout id into the caller's own extras bundle and then attaches that same bundle
     * as the arguments, so the bundle passed in is changed.
     */
    public static IEhrLoginFragment newInstance(Bundle extras) {
        IEhrLoginFragment fragment = new IEhrLoginFragment();
        extras.putInt("layoutId", R.layout.fragment_iehr_login);
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public String getFragmentTag() {
        return null;
    }

    @Override
    public void initFragment(Bundle extras) {
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public View initFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /**
     * The superclass setup runs first; injection from the app component then fills iehrController
     * and iEhrPatientSummaryController.
     */
    @Override
    public void initControllers() {
        super.initControllers();
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(IEhrLoginFragment.this);
    }

    @Override
    public void translateLabels() {
        mailEditText.setHint(translationsController.getTranslation("ipad.email.label"));
        button.setText(translationsController.getTranslation("ipad.linkedin.login.title"));
        passwordEditText.setHint(translationsController.getTranslation("ipad.connection.bt"));
        connectionText.setText(translationsController.getTranslation("connectIehrTitle"));
    }

    /**
     * The null checks cover cleared view bindings, which set progressBarGroup to null; with no
     * group the call does nothing.
     */
    private void displayLoading(boolean visible) {
        if (visible && progressBarGroup != null) {
            progressBarGroup.setVisibility(View.VISIBLE);
        } else if (!visible && progressBarGroup != null) {
            progressBarGroup.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iehr_login_button)
    public void onLoginClick() {
        // The button stays disabled until doFinally re-enables it, so a second request cannot
        // start while one is running.
        displayLoading(true);
        button.setEnabled(false);
        compositeDisposable.add(Maybe
                .fromCallable(() -> {
                            try {
                                // Fetch, convert and save run in this order on the io thread, and
                                // the bundle is returned only after savePatient has finished.
                                final org.hl7.fhir.r4.model.Bundle patientBundle = iehrController.getPatientResource();
                                iehrController.convertFhirToAmi(patientBundle);
                                savePatient(patientBundle);
                                return patientBundle;
                            } catch (ParserException e) {
                                logger.logError("ParserException while retrieving patientTest", e, IEhrLoginFragment.this.getClass());
                            }
                            // After a ParserException the callable returns null, which makes the
                            // RxJava 3 Maybe complete empty: no dialog appears and only doFinally
                            // runs.
                            return null;
                        }
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Success, an empty completion or any other failure lands here on the main
                    // thread and restores the button and the loading state.
                    displayLoading(false);
                    button.setEnabled(true);
                })
                .subscribe(patientBundle -> startIehrDetailFragment(patientBundle, newBundle()), e -> {
                    // The button and the loading state are restored in doFinally.
                }));
    }

    /**
     * Opens the default Realm with try-with-resources so it is closed after the transaction. An
     * AndamanSQLException is only logged, so the caller still returns the bundle and the dialog
     * appears even when the save failed.
     */
    private void savePatient(org.hl7.fhir.r4.model.Bundle patientBundle) {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmUtils.executeTransaction(realm, backgroundRealm -> {
                iEhrPatientSummaryController.savePatientSummary(backgroundRealm, patientBundle);
            });
        } catch (AndamanSQLException e) {
            logger.logError(e, getClass());
        }
    }

    /**
     * Encodes the bundle with a pretty-printing R4 JSON parser and shows it as the message of an
     * OK-type SimpleDialog; the fragment's own tag goes under the listener-tag key.
     */
    private void startIehrDetailFragment(org.hl7.fhir.r4.model.Bundle patientBundle, Bundle extras) {
        Bundle dialogArgs = newBundle();
        dialogArgs.putString("SimpleDialog.TITLE_TRANSLATION_KEY_ARG", "You have successfully retrieved your data");
        dialogArgs.putString("SimpleDialog.MESSAGE_TRANSLATION_KEY_ARG", FhirContext.forR4().newJsonParser().setPrettyPrint(true).encodeResourceToString(patientBundle));
        dialogArgs.putString("ListenerGetter.LISTENER_TAG_ARG", getTag());
        dialogArgs.putString("SimpleDialog.POSITIVE_TEXT_TRANSLATION_KEY_ARG", "Ok");
        dialogArgs.putSerializable("TYPE_DIALOG_ARG", SimpleDialog.DialogTypeEnum.OK);
        dialogArgs.putInt("MAX_LINE_MESSAGE", 12);
        final SimpleDialog newInstance = SimpleDialog.newInstance(dialogArgs);
        SimpleDialog.show(getAndamanActivity(), newInstance, "iehr", 3);
    }

    @Override
    public void onDestroyView() {
        // Disposal also triggers doFinally, so its reset of the button and loading state happens
        // here, ahead of super.onDestroyView; after clearing, no success result reaches
        // startIehrDetailFragment, and the container stays usable for a later view.
        compositeDisposable.clear();
        super.onDestroyView();
    }
}
