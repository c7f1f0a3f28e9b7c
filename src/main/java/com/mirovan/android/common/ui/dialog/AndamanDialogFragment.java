/*
 * Base class for the app's dialog fragments: it wraps the support DialogFragment lifecycle with
 * logging, guards each creation step with canRun(), and builds the dialog in a fixed order. The
 * constructor injects the logger and translations controller, onCreate reads layoutId, menuId,
 * parentTag and the buttons flag from the arguments and calls the subclass's initFragment, and
 * onCreateDialog inflates the layout, binds views and asks the subclass for the dialog through
 * initFragmentDialog. Listeners in permanentOnStartListeners run on every onStart and survive
 * recreation through the saved state. The static show() helpers apply the pop-up, singleton and
 * update flags before showing.
 */
package com.mirovan.android.common.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.CallSuper;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.mirovan.android.AndamanActivity;
import com.mirovan.android.MainApplication;
import com.mirovan.android.R;
import com.mirovan.android.common.interfaces.AndamanFragmentInterface;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.core.interfaces.RunnableWithArgument;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.modules.patients.encoding.AmiAware;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.android.util.ViewUtils;
import com.mirovan.utils.NullUtils;
import com.f2prateek.dart.Dart;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public abstract class AndamanDialogFragment extends DialogFragment implements AndamanFragmentInterface {

    /**
     * Behavior bits for the static show(); they are combined with |, so DEFAULT_BEHAVIOR is 1 | 2
     * = 3.
     */
    public static final int POP_UP_FLAG        = 1;
    public static final int SINGLETON_FLAG    = 1 << 1; // 010 : only one object of this type can exist. Any existing one will be dismissed.
    public static final int UPDATE_FLAG       = 1 << 2; // 100 : any existing instance of this type will be dismissed and replaced.
    public static final int DEFAULT_BEHAVIOR    = POP_UP_FLAG | SINGLETON_FLAG;

    /**
     * Argument keys read from getArguments(): the first turns the button rearrangement on (true
     * when the key is absent), the second wraps the dialog context in the Holo light dialog theme
     * (false when absent).
     */
    public static final String DIALOG_WITH_BUTTONS_ARGUMENT = "DIALOG_WITH_BUTTONS";
    public static final String USE_HOLO_THEME_FOR_DIALOG_ARGUMENT = "USE_HOLO_THEME_FOR_DIALOG";

    /**
     * Held weakly, so the callback target can be collected while the dialog lives; triggerCallback
     * then does nothing.
     */
    private transient WeakReference<AmiAware> amiAware;

    protected transient View              rootView;
    protected transient Dialog            dialog;
    protected transient AlertDialog.Builder builder;
    protected String                      parentTag;

    /**
     * paused follows onResume/onPause; stopped is false only between onStart and onStop or
     * onDestroyView, and canRun() refuses while it is true.
     */
    private boolean paused = false;
    private boolean stopped = false;

    protected Integer               layoutId;
    protected Integer               menuId;
    protected transient Context     context;
    @Inject protected Logger               logger;
    @Inject protected TranslationsController translationsController;
    protected boolean               withButtons;
    /**
     * Each listener is run with this fragment on every onStart; the list is written to the saved
     * state as a Serializable and read back in onCreate, so its elements have to be serializable
     * to survive recreation.
     */
    protected ArrayList<RunnableWithArgument<AndamanDialogFragment>> permanentOnStartListeners;
    protected List<DialogInterface.OnShowListener> onShowListeners;
    /**
     * Passed to DialogButtonPositionChanger, which uses a non-zero value as a drawable resource
     * for the positive button's background; 0 leaves the background unchanged.
     */
    protected int                   positiveButtonColor = 0;
    private static final String PERMANENT_ON_START_LISTENERS_SAVE_ARG = "PERMANENT_ON_START_LISTENERS_SAVE_ARG";

    /**
     * initControllers has to run here, before any lifecycle callback, because every callback logs
     * through the injected logger.
     */
    public AndamanDialogFragment() {
        super();
        initControllers();
    }

    /**
     * Saved listeners are restored first, so listeners that initFragment adds later go into the
     * restored list rather than being overwritten by it. Missing arguments are logged as an error
     * but do not stop creation, and withButtons then stays false. When canRun() fails, showsDialog
     * is switched off and neither Dart injection nor initFragment runs.
     */
    @SuppressWarnings("unchecked")
    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getContext();

        if(savedInstanceState != null) {
            this.permanentOnStartListeners = (ArrayList<RunnableWithArgument<AndamanDialogFragment>>) savedInstanceState.getSerializable(PERMANENT_ON_START_LISTENERS_SAVE_ARG);
        }

        final Bundle args = getArguments();
        if (args != null) {
            this.layoutId = NullUtils.safeCast(args.get("layoutId"), Integer.class);
            this.menuId = NullUtils.safeCast(args.get("menuId"), Integer.class);
            this.parentTag = args.getString("parentTag");
            // Defaults to true only when arguments exist but lack the key.
            this.withButtons = args.getBoolean(DIALOG_WITH_BUTTONS_ARGUMENT, Boolean.TRUE);
            this.logger.logDebug(String.format("onCreate from %s", this.parentTag), getClass());
            this.logger.setLastDialogOpened(getClass().getSimpleName());
        } else {
            this.logger.logError(new NullPointerException(String.format("AndamanDialogFragment arguments are null for class %s. Consider using the newInstance pattern.", getClass())), getClass());
        }
        if (canRun()) {
            this.initFieldsFromArgs(getArguments());
            this.logger.logDebug("initFragment", getClass());
            this.initFragment(savedInstanceState);
            this.logger.logDebug("onCreate finished", getClass());
        } else {
            super.setShowsDialog(false);
        }
    }

    /**
     * When the fragment cannot run, dialog showing is switched off and an empty View built from
     * the inflater's context is returned.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.logger.logDebug("onCreateView", getClass());
        if (canRun()) {
            return super.onCreateView(inflater, container, savedInstanceState);
        } else {
            super.setShowsDialog(false);
            return new View(inflater.getContext());
        }
    }

    /**
     * Steps in order: pick the context (the activity, optionally Holo-wrapped), create the builder
     * with custom_dialog_theme, inflate layoutId without a parent and bind views, then let the
     * subclass build the dialog. The result is stored through setDialog and its show listener is
     * set here, so initFragmentDialog has to return a non-null dialog. The value returned is
     * getDialog(), the stored field.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        this.logger.logDebug("onCreateDialog", getClass());
        if (canRun()) {
            // A finishing activity gets the DialogFragment's default dialog, with no inflation and
            // no call to initFragmentDialog.
            if(getActivity().isFinishing()) {
                this.logger.logWarning(new NullPointerException("Activity is finishing for class " + getClass().getSimpleName()), false, getClass());
                return super.onCreateDialog(savedInstanceState);
            }
            Context tempContext = getAndamanActivity();
            if(getArguments() != null && getArguments().getBoolean(USE_HOLO_THEME_FOR_DIALOG_ARGUMENT, false)) {
                tempContext = wrapContextHolo(tempContext);
            }

            this.builder = new AlertDialog.Builder(tempContext, R.style.custom_dialog_theme);
            if (this.layoutId != null) {
                // If inflation fails, a second try uses the Holo-wrapped activity context; if that
                // fails too, the error is logged with the ids in hex, showing is switched off and
                // whatever getDialog() holds is returned.
                try {
                    this.rootView = LayoutInflater.from(tempContext).inflate(this.layoutId, null);
                } catch (InflateException e) {
                    try {
                        this.logger.logWarning("Could not inflate layout. Trying Holo theme...", e, false, getClass());
                        this.rootView = LayoutInflater.from(wrapContextHolo(getAndamanActivity())).inflate(this.layoutId, null);
                    } catch (InflateException e2) {
                        this.logger.logError(String.format("Parent Tag: %s, layoutId: %x, menuId: %x, context = %s, activity = %s, this object: %s", parentTag, layoutId, menuId, context, getActivity(), this), e2, getClass());
                        super.setShowsDialog(false);
                        return getDialog();
                    }
                }
                // Binding happens before initFragmentDialog, so the subclass's bound view fields
                // are filled when it builds the dialog.
                ButterKnife.bind(this, rootView);
            }
            this.logger.logDebug("initFragmentDialog", getClass());
            this.setDialog(initFragmentDialog(savedInstanceState));
            // On show, the window is first set to resize for the soft keyboard, then each entry in
            // onShowListeners is called; the list is read at show time, so listeners added after
            // this point still run.
            this.dialog.setOnShowListener(dialogInterface -> {
                resizeOnKeyboardOpening(getDialog(), true);
                for(DialogInterface.OnShowListener dialogShowListener : NullUtils.safeLoop(this.onShowListeners)) {
                    dialogShowListener.onShow(dialogInterface);
                }
            });
            // addPermanentOnStartListener drops an equal listener before adding, and
            // DialogButtonPositionChanger compares by its four int fields, so creating the dialog
            // again does not queue the rearrangement twice.
            if (withButtons) {
                addPermanentOnStartListener(new DialogButtonPositionChanger(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL, positiveButtonColor));
            }
            translateLabels();
            this.logger.logDebug("onCreateDialog finished", getClass());
        } else {
            super.setShowsDialog(false);
        }
        return getDialog();
    }

    /**
     * Used both for the Holo argument and as the inflation fallback.
     */
    protected Context wrapContextHolo(Context context) {
        return new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog);
    }

    @CallSuper
    @Override
    public void onResume() {
        this.logger.logDebug("onResume", getClass());
        setPaused(false);
        super.onResume();
        canRun();
    }

    @CallSuper
    @Override
    public void onPause() {
        this.logger.logDebug("onPause", getClass());
        setPaused(true);
        super.onPause();
    }

    @Override
    @CallSuper
    public void onDestroy() {
        this.logger.logDebug("onDestroy", getClass());
        super.onDestroy();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        this.logger.logDebug("onAttach", getClass());
        super.onAttach(context);
    }

    /**
     * stopped is cleared first so canRun() holds again. Listeners run after super.onStart, which
     * is where DialogFragment shows its dialog, so an AlertDialog's buttons exist when
     * DialogButtonPositionChanger looks them up.
     */
    @CallSuper
    @Override
    public void onStart() {
        this.logger.logDebug("onStart", getClass());
        setStopped(false);
        super.onStart();
        for (RunnableWithArgument<AndamanDialogFragment> listener : NullUtils.safeLoop(permanentOnStartListeners)) {
            listener.run(this);
        }
    }

    /**
     * A null listener list is stored as null and restores as null.
     */
    @CallSuper
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(PERMANENT_ON_START_LISTENERS_SAVE_ARG, this.permanentOnStartListeners);
    }

    @CallSuper
    @Override
    public void onStop() {
        this.logger.logDebug("onStop", getClass());
        setStopped(true);
        super.onStop();
    }

    /**
     * Marks the fragment stopped here as well, so canRun() stays false once the view is gone,
     * until the next onStart.
     */
    @CallSuper
    @Override
    public void onDestroyView() {
        this.logger.logDebug("onDestroyView", getClass());
        setStopped(true);
        super.onDestroyView();
    }

    @CallSuper
    @Override
    public void onDetach() {
        this.logger.logDebug("onDetach", getClass());
        super.onDetach();
    }

    /**
     * True only while the fragment is not stopped and an AndamanActivity is found that is not
     * finishing and reports it can run; a null activity gives false.
     */
    public boolean canRun() {
        AndamanActivity activity = getAndamanActivity();
        return !isStopped() && activity != null && !activity.isFinishing() && activity.canRun();
    }

    /**
     * This method MUST be called in the constructor (in case of a Kotlin class, consider using a {@link init} block)
     */
    public void initControllers() {
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    /**
     * Dart fills annotated fields from the arguments bundle; onCreate calls this only when
     * canRun() holds, just before initFragment.
     */
    @Override
    public void initFieldsFromArgs(Bundle args) {
        Dart.inject(this, args);
    }

    /**
     * Fragment initialization. Create fragment-specific objects here (bindings, models...)
     * @param savedInstanceState
     */
    public abstract void initFragment(Bundle savedInstanceState);

    /**
     * Dialog-relative initialization. All {@link Dialog} and {@link AlertDialog} initialization goes here.
     * @param savedInstanceState
     * @return the {@link Dialog} resulting of the method
     */
    public abstract Dialog initFragmentDialog(Bundle savedInstanceState);

    /**
     * A null manager or an activity that is not running is logged as a warning, and the call
     * returns without showing.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        if (manager == null || !isActivityRunning()) {
            this.logger.logWarning(new IllegalStateException(String.format("Impossible to show the dialog %s with manager %s and Activity %s (running = %s)", tag, manager, getAndamanActivity(), isActivityRunning())), false, getClass());
        } else {
            this.logger.logDebug(String.format("Showing dialog %s", tag), getClass());
            super.show(manager, tag);
        }
    }

    /**
     * Uses the shared support FragmentManager from SingleInstances.
     */
    public static void show(final @Nullable Activity activity, final DialogFragment dialog, final String tag, final Integer behavior) {
        show(SingleInstances.getSupportFragmentManager(), activity, dialog, tag, behavior);
    }

    /**
     * A null activity returns at once, and a null behavior means DEFAULT_BEHAVIOR (3). Example:
     * with 3 and a dialog already shown under the same tag, that fragment is dismissed and then
     * shown again in place of the new one; with 6 (SINGLETON | UPDATE) it is dismissed and the new
     * one is shown; with 0 there is no lookup and the new dialog is shown even if one with that
     * tag exists. Showing goes through ViewUtils.safelyRunOnUiThread so it runs on the UI thread.
     */
    public static void show(FragmentManager manager, final @Nullable Activity activity, DialogFragment dialog, final String tag, final Integer behavior){
        if (activity == null) {
            return;
        }
        Integer internalBehavior = behavior;
        if (internalBehavior == null) {
            internalBehavior = DEFAULT_BEHAVIOR;
        }

        if ((internalBehavior & SINGLETON_FLAG) == SINGLETON_FLAG) {
            // Only a fragment of this base type, under the same tag, that still shows as a dialog
            // counts as a previous instance.
            final AndamanDialogFragment previous = NullUtils.safeCast(manager.findFragmentByTag(tag), AndamanDialogFragment.class);

            // Only dismiss this fragment, not any other one...
            if (previous != null && previous.getShowsDialog()) {
                // Without the update flag, the existing dialog is shown again instead of the new one
                if ((internalBehavior & UPDATE_FLAG) != UPDATE_FLAG) {
                    dialog = previous;
                }
                previous.dismiss();
            }
        }
        if (!((internalBehavior & POP_UP_FLAG) == POP_UP_FLAG)) {
            // Nothing more is done here for non-pop-up dialogs.
        }
        // dialog may be reassigned above, so the lambda captures this final copy.
        final DialogFragment dialogToShow = dialog;
        ViewUtils.safelyRunOnUiThread(activity, () -> dialogToShow.show(manager, tag));
    }

    /**
     * Callers get the cached context, or the activity lookup when the fragment host has none.
     */
    public Context getContext() {
        return getContext(false);
    }

    /**
     * The first non-null context from the fragment host is cached in the field and returned from
     * then on, even after detaching. getAndamanActivity calls this with allowNull true, which
     * returns null instead of calling back into getAndamanActivity, so the two methods cannot
     * recurse endlessly.
     */
    public Context getContext(final boolean allowNull) {
        if (this.context != null) {
            return this.context;
        }

        this.context = super.getContext();

        if (this.context != null) {
            return this.context;
        }
        if (allowNull) {
            return null;
        }
        return getAndamanActivity();
    }

    public boolean isPaused() {
        return this.paused;
    }

    public void setPaused(final boolean paused) {
        if (this.paused != paused) {
            this.logger.logDebug(String.format("Setting 'paused' to %s", paused), getClass());
            this.paused = paused;
        }
    }

    public boolean isStopped() {
        return this.stopped;
    }

    public void setStopped(final boolean stopped) {
        if (this.stopped != stopped) {
            this.logger.logDebug(String.format("Setting 'stopped' to %s", stopped), getClass());
            this.stopped = stopped;
        }
    }

    /**
     * Tries the fragment's own context first, then the application's current activity; the result
     * is null when neither is an AndamanActivity.
     */
    public AndamanActivity getAndamanActivity() {
        AndamanActivity activity = NullUtils.safeCast(getContext(true), AndamanActivity.class);
        if (activity != null) {
            return activity;
        }
        activity = NullUtils.safeCast(MainApplication.getCurrentActivity(), AndamanActivity.class);
        if (activity != null) {
            return activity;
        }
        return NullUtils.safeCast(MainApplication.getCurrentActivity(), AndamanActivity.class);
    }

    /**
     * False when no AndamanActivity is found; show() uses this to decide whether to show at all.
     */
    public boolean isActivityRunning() {
        final AndamanActivity activity = getAndamanActivity();
        return activity != null && activity.isRunning();
    }

    /**
     * Each safelyStart method catches only ActivityNotFoundException, logs it and returns false;
     * true means the start call returned normally, and other exceptions still propagate.
     */
    @Override
    public boolean safelyStartActivity(final Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            this.logger.logWarning(e, getClass());
            return false;
        }
        return true;
    }

    @Override
    public boolean safelyStartActivity(final Intent intent, @Nullable final Bundle options) {
        try {
            startActivity(intent, options);
        } catch (ActivityNotFoundException e) {
            this.logger.logWarning(e, getClass());
            return false;
        }
        return true;
    }

    @Override
    public boolean safelyStartActivityForResult(final Intent intent, final int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            this.logger.logWarning(e, getClass());
            return false;
        }
        return true;
    }

    public boolean safelyStartActivityForResult(final Intent intent, final int requestCode, @Nullable final Bundle options) {
        try {
            startActivityForResult(intent, requestCode, options);
        } catch (ActivityNotFoundException e) {
            this.logger.logWarning(e, getClass());
            return false;
        }
        return true;
    }

    /**
     * Returns the dialog stored by setDialog in onCreateDialog, which is null until then;
     * DialogButtonPositionChanger reads the dialog through this method.
     */
    public Dialog getDialog() {
        return dialog;
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Limits annotated int values to the three DialogInterface button constants.
     */
    @IntDef({DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL})
    public @interface DialogButton {}

    /**
     * A null dialog or window is ignored. When enabled, ADJUST_RESIZE makes the window shrink
     * above the soft keyboard; when disabled, SOFT_INPUT_STATE_UNCHANGED is set.
     */
    protected void resizeOnKeyboardOpening(final Dialog dialog, final boolean enabled) {
        if (dialog == null) {
            return;
        }
        final Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setSoftInputMode(enabled ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE : WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
    }

    /**
     * The list is created even for a null listener, which is then ignored; duplicates are kept and
     * each entry is called once per show.
     */
    public void addOnShowListener(final DialogInterface.OnShowListener listener) {
        if (onShowListeners == null) {
            this.onShowListeners = new ArrayList<>();
        }
        if (listener != null) {
            this.onShowListeners.add(listener);
        }
    }

    /**
     * Removing an equal listener before adding keeps a single copy of it and moves it to the end
     * of the run order.
     */
    public void addPermanentOnStartListener(final RunnableWithArgument<AndamanDialogFragment> listener) {
        if (this.permanentOnStartListeners == null) {
            this.permanentOnStartListeners = new ArrayList<>();
        }
        if (listener != null) {
            this.permanentOnStartListeners.remove(listener);
            this.permanentOnStartListeners.add(listener);
        }
    }

    /**
     * Replaces any earlier callback target.
     */
    public void setCallbackAmiAware(final AmiAware amiAware) {
        this.amiAware = new WeakReference<>(amiAware);
    }

    /**
     * Passes the AMI to the callback target if one was set and has not been collected; otherwise
     * the value is dropped.
     */
    public void triggerCallback(final AMI ami) {
        if(this.amiAware != null) {
            final AmiAware amiAware = this.amiAware.get();
            if(amiAware != null) {
                amiAware.setAmi(ami);
            }
        }
    }
}
