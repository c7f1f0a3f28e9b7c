/*
 * Hosts the sign-in and account-creation flow as pages of a pager the user cannot swipe,
 * forwarding each page's fragment to the injected RegistrarLoginController and moving between
 * pages when that controller or a page calls back. onCreate sets up the dependency graph, injects
 * fields and, only when canRun() allows it, binds views, installs the shared fragment manager
 * controller, attaches the page adapter and subscribes to the event bus. After an email is
 * confirmed, the registrar code decides between login and account creation, and that choice is
 * kept in a static field that other classes read through getConnectionType. Login or registration
 * success sets a result code and finishes the activity, while a registration failure sends the
 * pager back to its first page.
 */
package com.mirovan.android.modules.signin;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovan.android.AndamanActivity;
import com.mirovan.android.R;
import com.mirovan.android.common.FragmentManagerController;
import com.mirovan.android.common.enums.IntentCodes;
import com.mirovan.android.common.ui.dialog.AndamanDialogFragment;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.config.dagger.DaggerComponentProvider;
import com.mirovan.android.library.core.bus.BadgeEvent;
import com.mirovan.android.library.core.bus.LanguageChangedEvent;
import com.mirovan.android.library.core.exceptions.AndroidLifeCycleException;
import com.mirovan.android.modules.preferences.languages.LanguageSelectionDialog;
import com.mirovan.android.modules.signin.registration.DoctorOrPatientFragment;
import com.mirovan.android.modules.signin.registration.RegistrationFormFragment;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.server.api.dto.mobile.others.RegistrarCode;
import com.mirovan.server.api.enumeration.RegistrarType;
import com.mirovan.utils.NullUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConnectionActivity extends AndamanActivity implements ConnectionEmailFragment.ConnectionEmailFragmentListener,
        EnterPasswordFragment.EmailAndPasswordFragmentListener, RegistrationFormFragment.RegistrationFormFragmentListener,
        RegistrarLoginController.RegistrarLoginControllerListener, DoctorOrPatientFragment.DoctorOrPatientListener {

    public static final String LANGUAGE_FRAGMENT_DIALOG_TAG = "LANGUAGE_FRAGMENT_DIALOG";

    @BindView(R.id.pager)
    protected NonSwipeableViewPager mPager;

    /**
     * Static, so the value is shared by every instance and outlives one activity; it starts as
     * LOGIN and changes only when onEmailConfirmed finds a password page to configure.
     */
    private static ConnectionType connectionType = ConnectionType.LOGIN;
    private ConnectionFragmentAdapter mPagerAdapter;

    @Inject
    protected RegistrarLoginController registrarLoginController;

    /**
     * Stays null until onCreateOptionsMenu runs, which is why the language handler checks it
     * before translating.
     */
    protected transient Menu menu;

    /**
     * Set in onEmailEntered and read back by getEmail; null until the first email is entered.
     */
    private String email;

    @Inject
    protected EventBus eventBus;

    // --------------------------------------------------------------------------------------------
    // GETTERS & SETTERS
    // --------------------------------------------------------------------------------------------
    public static ConnectionType getConnectionType() {
        return connectionType;
    }

    // --------------------------------------------------------------------------------------------
    // LCM
    // --------------------------------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The component provider is initialised before the inject call below, because inject
        // obtains the component from that provider.
        DaggerComponentProvider.initiliaze(getApplication());
        super.onCreate(savedInstanceState);
        //do not continue if init first fails
        ComponentProviderFactory.<AppComponentList>getComponentProvider().getComponent().inject(this);
        // When canRun() is false no layout is set and nothing is bound, so mPager and
        // mPagerAdapter stay null and the activity is not subscribed to the bus.
        if (canRun()) {
            super.init();
            setContentView(R.layout.connection_activity_main);

            ButterKnife.bind(this);
            // The controller reports results such as onLoginSuccess or onRegistrationFailure back
            // through this listener.
            registrarLoginController.setListener(this);

            // savedInstanceState is passed on so the fragment manager controller can work with
            // state saved by an earlier instance of this activity.
            final FragmentManagerController fragmentManagerController = FragmentManagerController.getInstance(this, getSupportFragmentManager(), savedInstanceState);
            SingleInstances.initFragmentManagerController(fragmentManagerController);

            mPagerAdapter = new ConnectionFragmentAdapter(getSupportFragmentManager(), this);
            mPager.setAdapter(mPagerAdapter);
            // Registration comes last, after the adapter exists, so a language event never reaches
            // a half-built activity.
            eventBus.register(this);
        }
    }

    /**
     * Delivered on the main thread because it touches the pager adapter and the menu;
     * notifyDataSetChanged makes the pager refresh its pages, and translateMenu retitles the
     * language item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLanguageChangedEvent(LanguageChangedEvent event) {
        if (mPagerAdapter != null) {
            mPagerAdapter.notifyDataSetChanged();
        }
        if (menu != null) {
            translateMenu();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onBadgeEvent(BadgeEvent event) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The menu is stored before translateMenu runs, because translateMenu reads the field, not
        // the parameter.
        getMenuInflater().inflate(R.menu.connection_menu, menu);
        this.menu = menu;
        translateMenu();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        switch(id) {
            // The language item opens the language selection dialog under a fixed tag and consumes
            // the click by returning true.
            case R.id.ic_action_new:
                LanguageSelectionDialog f = LanguageSelectionDialog.newInstance(new Bundle());
                AndamanDialogFragment.show(this, f, LANGUAGE_FRAGMENT_DIALOG_TAG, null);
                return true;
            // Any other item falls out of the switch to the superclass handler.
            default:
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back steps one page back; on the first page it does nothing, and since super is never
        // called, the back key does not close the activity.
        if (mPager.getCurrentItem() != 0) {
            mPager.setCurrentItem(mPager.getCurrentItem()-1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
        if (registrarLoginController != null) {
            registrarLoginController.setListener(null);
        }
    }

    //----------------------------------------------------------------------------------------------
    //NAVIGATION
    //----------------------------------------------------------------------------------------------
    private void hideKeyboard() {
        final View view = this.getCurrentFocus();
        dismissKeyboard(view);
    }

    /**
     * After an email is entered, the email is kept and the fragment is sent to the controller.
     */
    @Override
    public void onEmailEntered(ConnectionEmailFragment connectionEmailFragment) {
        // The email is saved before the controller runs, so getEmail already returns it while the
        // controller handles this step.
        this.email = connectionEmailFragment.getEmail();
        registrarLoginController.onEmailEntered(connectionEmailFragment);
        hideKeyboard();
    }

    /**
     * After an email is confirmed, the enter password fragment is initiated and shown.
     */
    @Override
    public void onEmailConfirmed(ConnectionEmailFragment connectionEmailFragment) {
        // If the adapter has not yet created the password page, notifying it gives it the chance
        // to create one before the second lookup below.
        EnterPasswordFragment enterPasswordFragment = mPagerAdapter == null ? null : mPagerAdapter.getEnterPasswordFragment();
        if (mPagerAdapter != null && enterPasswordFragment == null) {
            mPagerAdapter.notifyDataSetChanged();
        }
        ConnectionType type;
        // Only a registrar code whose value equals LOGIN_EXISTS leads to LOGIN; any other code,
        // for example one for an unknown email, leads to ACCOUNT_CREATION.
        if (NullUtils.safeEquals(connectionEmailFragment.getRegistrarCode().getValue(), RegistrarCode.LOGIN_EXISTS.getValue())) {
            type = ConnectionType.LOGIN;
        } else {
            type = ConnectionType.ACCOUNT_CREATION;
        }
        enterPasswordFragment = mPagerAdapter == null ? null: mPagerAdapter.getEnterPasswordFragment();
        // If no password page exists even after the refresh, a warning is logged and the pager
        // stays on the email page with connectionType unchanged.
        if (enterPasswordFragment == null) {
            logger.logWarning(new AndroidLifeCycleException("No EnterPasswordFragment"), getClass());
        } else {
            // The page is configured for the chosen type before it is shown, and the static type
            // is updated only on this path.
            enterPasswordFragment.initType(type);
            connectionType = type;
            mPager.moveNext();
            // Focus is requested after moving, because the password box may only be found once its
            // page is in the view hierarchy.
            requestFocusForPasswordOrPassword();
        }
    }

    public String getEmail() {
        return email;
    }

    /**
     * After connecting on the enter password fragment, the fragment is sent to the controller.
     */
    @Override
    public void onLoginPressed(EnterPasswordFragment enterPasswordFragment) {
        registrarLoginController.onLoginPressed(enterPasswordFragment);
        hideKeyboard();
    }

    /**
     * After typing the password, the fragment is sent to the controller.
     */
    @Override
    public void onNextPressed(EnterPasswordFragment enterPasswordFragment) {
        registrarLoginController.onNextPressed(enterPasswordFragment);
        hideKeyboard();
    }

    @Override
    public void onNextConfirmed(EnterPasswordFragment enterPasswordFragment) {
        mPager.moveNext();
    }

    @Override
    public void onNextPressed(DoctorOrPatientFragment doctorOrPatient) {
        // With doctor checked, a type that was already DOCTOR just advances; a type that was
        // PATIENT switches to DOCTOR, the pages are refreshed for the new type, and then the pager
        // advances.
        if (doctorOrPatient.getDoctorRadioButton().isChecked()) {
            if (registrarLoginController.getRegistarType() != RegistrarType.DOCTOR) {
                registrarLoginController.onRegistrarTypeChoice(RegistrarType.DOCTOR);
                mPagerAdapter.notifyDataSetChanged();
            }
        } else if (doctorOrPatient.getPatientRadioButton().isChecked()) {
            if (registrarLoginController.getRegistarType() != RegistrarType.PATIENT) {
                registrarLoginController.onRegistrarTypeChoice(RegistrarType.PATIENT);
                mPagerAdapter.notifyDataSetChanged();
            }
        } else {
            // With neither button checked, the pager stays on this page.
            return;
        }
        mPager.moveNext();
    }

    /**
     * After filling in the registration form, the information is sent to the controller in order to
     * create an account.
     */
    @Override
    public void onRegisterPressed(RegistrationFormFragment registrationFormFragment) {
        registrarLoginController.onRegisterPressed(registrationFormFragment);
        hideKeyboard();
    }

    /**
     * If the login is successful, the login result is set and the activity finishes.
     */
    @Override
    public void onLoginSuccess() {
        setResult(IntentCodes.LOGIN_SUCCESS_RESULT.getValue());
        finish();
    }

    /**
     * If the registration is successful, the registration result is set and the activity finishes.
     */
    @Override
    public void onRegistrationSuccess() {
        setResult(IntentCodes.REGISTRATION_SUCCESS_RESULT.getValue());
        finish();
    }

    @Override
    public void onRegistrationFailure() {
        // Posted to the UI thread because the pager may only be changed on that thread; mPager is
        // still checked for null because it is never set when onCreate skips setup.
        ConnectionActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mPager != null) {
                    mPager.moveFirst();
                }
            }
        });
    }

    @Override
    public void onRegistrationRecaptchaFailure() {

    }

    //----------------------------------------------------------------------------------------------
    //USER EXPERIENCE
    //----------------------------------------------------------------------------------------------
    public void requestFocusForPasswordOrPassword() {
        // Returns without doing anything when no password box is currently in the layout.
        final EditText editText = (EditText) findViewById(R.id.password_box);
        if (editText != null) {
            requestFocus(editText);
        }
    }

    public void requestFocus(EditText view) {
        // Focusable in touch mode is set first so requestFocus also succeeds when the device is in
        // touch mode; SHOW_IMPLICIT then asks the input method to show the keyboard without
        // forcing it.
        view.setFocusableInTouchMode(true);
        view.setFocusable(true);
        view.requestFocus();

        final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public void dismissKeyboard(View view) {
        // getCurrentFocus returns null when nothing has focus, in which case there is no keyboard
        // to hide and nothing is done.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void translateMenu() {
        // Requires menu to be non-null; the item title is looked up in the translations under a
        // fixed key each time, so a language change shows up on the next call.
        menu.findItem(R.id.ic_action_new).setTitle(translationsController.getTranslation("ipad.language.label"));
    }
}
