/*
 * Static helpers for Android views: dp and sp to pixel conversion, colour tinting, placeholder
 * person images, soft keyboard control, view tree edits, and ChoiceDialog flows for adding a
 * picture, adding a contact, and archiving or deleting an entry. init fills shared static state:
 * the logger, the dp and sp scales, and the main, selected and unselected colours. The conversion,
 * tint and selection helpers read that state, so until init succeeds the scales stay 1 and the
 * main colour stays white. Each dialog helper fills a Bundle with button keys, attaches a
 * listener, and shows the dialog. The listeners ask for camera or contact permission, return false
 * while that request is pending, and finish the action in onRequestPermissionsResult.
 */
package com.mirovan.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.mirovan.android.AndamanActivity;
import com.mirovan.android.R;
import com.mirovan.android.common.AsyncBitmapLoader;
import com.mirovan.android.common.intent.CameraPictureIntentForResult;
import com.mirovan.android.common.intent.IntentForResultFactory;
import com.mirovan.android.common.layout.ami.AmiLayoutState;
import com.mirovan.android.common.ui.AmiLayoutItemFactory;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.exceptions.PermissionException;
import com.mirovan.android.library.core.classes.FutureResult;
import com.mirovan.android.library.core.exceptions.AndroidLifeCycleException;
import com.mirovan.android.library.core.log.InjectedLogger;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.interfaces.AmiContainerCache;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.modules.patients.encoding.ChoiceDialog;
import com.mirovan.utils.NullUtils;
import com.google.android.material.tabs.TabLayout;

public class ViewUtils {

    /**
     * Shared logger, assigned only by init and used by every static method and listener below
     * except those that fetch their own from InjectedLogger.
     */
    private static Logger logger;

    /**
     * Display density and font scale captured by init; both start at 1 so conversions are one to
     * one until init succeeds, and init resets them to 1 if reading the metrics fails.
     */
    private static float dpScale = 1.0f;
    private static float spScale = 1.0f;

    /**
     * Tag under which showContactDialog shows its dialog;
     * ChoiceDialogContactListener.onSecondButtonClick checks the tag against it before reading the
     * encoded item back.
     */
    public static final String ADD_CONTACT_DIALOG_TAG = "AddContactDialog";

    /**
     * Colour for the selected state in the two-argument selection helpers; white until init
     * resolves it from getMainColorId.
     */
    protected static int mainColor = Color.WHITE;
    /**
     * Guards init so only the first successful call stores metrics and colours; it stays false
     * after a failed attempt, so a later call tries again.
     */
    private static boolean initialized = false;

    /**
     * Grey and black resolved by init; the two-argument selection helpers read only the unselected
     * one and use mainColor for the selected state.
     */
    private static int unSelectedColor;
    private static int selectedColor;

    /**
     * Masks that split a packed ARGB int into its 24 RGB bits and its 8 alpha bits.
     */
    public static final int COLOR_MASK = 0x00FFFFFF;
    public static final int ALPHA_MASK = 0xFF000000;

    public static float getDpScale() {
        return dpScale;
    }

    public static float getSpScale() {
        return spScale;
    }

    private ViewUtils() {

    }

    /**
     * Parses rgb as a hex number into a long, then casts it to int, so the top eight of 32 bits
     * become alpha. Example: "FF00FF00" parses to 4278255360, and the cast gives the opaque ARGB
     * value -16711936. A six-digit string such as "00FF00" leaves alpha at 0. On a parse failure
     * the error is logged and defaultColor is returned; an empty or null string returns
     * defaultColor without logging.
     */
    public static int getColor(String rgb, int defaultColor) {
        int color = defaultColor;
        if (!NullUtils.isStringEmpty(rgb)) {
            try {
                // Parsed as a long, not an int, because eight hex digits with the top bit set
                // exceed Integer.MAX_VALUE and Integer.parseInt would reject them.
                long parseLong = Long.parseLong(rgb, 16);
                color = (int) parseLong;
            } catch (Exception e) {
                logger.logError(new InconsistentDataException("impossible to retrieve color from server : " + rgb, e), ViewUtils.class);
            }
        }
        return color;
    }

    /**
     * Must run before the other helpers that read the shared scales and colours. Repeated calls
     * after a success do nothing, so a later context or logger passed in is ignored.
     */
    public static void init(Context context, Logger logInstance) {
        if (!isInitialized()) {
            // The logger is stored before the try block so that the catch can use it to report the
            // failure.
            logger = logInstance;
            try {
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                dpScale = displayMetrics.density;
                spScale = displayMetrics.scaledDensity;
                mainColor = ContextCompat.getColor(context, getMainColorId());
                setUnSelectedColor(ContextCompat.getColor(context, R.color.grey));
                setSelectedColor(ContextCompat.getColor(context, R.color.black));
                // Set last, so a failure in any colour lookup leaves the class uninitialised and
                // open to another attempt.
                setInitialized(true);
            } catch (NullPointerException e) {
                logger.logError(e, ViewUtils.class);
                // The scales are restored to 1 because density may already have been written when
                // a later step threw.
                dpScale = 1.0f;
                spScale = 1.0f;
            }
        }
    }

    /**
     * Rounds to the nearest pixel. Example: at density 2.625, 10 dp gives 26.25, which rounds to
     * 26 px.
     */
    public static int dpToPx(int value) {
        return Math.round(value * dpScale);
    }

    public static int spToPx(int value) {
        return Math.round(value * spScale);
    }

    public static int dpToPx(float value) {
        return Math.round(value * dpScale);
    }

    /**
     * Math.round on a double returns a long, hence the extra cast to int.
     */
    public static int dpToPx(double value) {
        return (int) Math.round(value * dpScale);
    }

    /**
     * Truncates toward zero rather than rounding. Example: 27 px at density 2.625 is 10.28, which
     * gives 10 dp.
     */
    public static int pxToDp(int value) {
        return (int) (value / dpScale);
    }

    public static int getMainColor() {
        return mainColor;
    }

    /**
     * Reads one colour attribute through the context's styled attributes and returns 0 when it
     * holds no colour. The TypedArray is recycled before returning, so it must not be kept.
     */
    public static int getColorFromAttribute(Context context, int attribute) {
        TypedValue typedValue = new TypedValue();
        int[] attributes = new int[]{attribute};
        TypedArray arr = context.obtainStyledAttributes(typedValue.data, attributes);
        int color = arr.getColor(0, 0);
        arr.recycle();
        return color;
    }

    /**
     * Uses the default builder, which takes the picture from the camera or from image search and
     * uses the "addPicture" title key.
     */
    public static void showAddPictureDialog(final AndamanFragment andamanFragment, final TranslationsController translationsController) {
        ImageIntentForResultBuilder imageIntentForResultBuilder = new DefaultImageIntentForResultBuilder(andamanFragment);
        showAddPictureDialog(andamanFragment, translationsController, imageIntentForResultBuilder);
    }

    /**
     * Shows a two-button ChoiceDialog: the first button goes to the camera, the second to search.
     * ChoiceDialogListener asks for camera permission only when the first button is pressed. The
     * builder decides which intents are launched and which title key is shown, so callers can swap
     * in their own flow.
     */
    public static void showAddPictureDialog(final AndamanFragment andamanFragment, final TranslationsController translationsController, ImageIntentForResultBuilder imageIntentForResultBuilder) {
        final Bundle args = andamanFragment.newBundle();
        args.putString("firstButtonTextArg", "takePictureWithCamera");
        args.putString("secondButtonTextArg", "selectFromLibrary");
        args.putInt("choiceDialogIcon", R.drawable.ic_question);
        args.putString("choiceDialogTitle", imageIntentForResultBuilder.getTitleKey());
        final ChoiceDialog choiceDialog = ChoiceDialog.newInstance(args);
        choiceDialog.setListener(new ChoiceDialogListener(andamanFragment, translationsController, imageIntentForResultBuilder));
        ChoiceDialog.show(andamanFragment.getAndamanActivity(), choiceDialog, "addPictureDialog", null);

    }

    /**
     * Shows a ChoiceDialog for importing from the contact book or creating a contact by hand. The
     * item is stored in the arguments under "EncodingController_TAMI", and
     * ChoiceDialogContactListener reads it back from there when the second button is pressed.
     */
    public static void showContactDialog(AndamanFragment andamanFragment, TranslationsController translationsController, AbstractTami simpleTami) {
        Bundle args = andamanFragment.newBundle();
        args.putString("firstButtonTextArg", "importFromContactBook");
        args.putString("secondButtonTextArg", "createManually");
        args.putSerializable("EncodingController_TAMI", simpleTami);
        ChoiceDialog choiceDialog = ChoiceDialog.newInstance(args);
        choiceDialog.setListener(new ChoiceDialogContactListener(andamanFragment, translationsController));
        // This tag is required: onSecondButtonClick acts only when the dialog's tag equals
        // ADD_CONTACT_DIALOG_TAG.
        ChoiceDialog.show(andamanFragment.getAndamanActivity(), choiceDialog, ADD_CONTACT_DIALOG_TAG, null);
    }

    /**
     * For a demo entry no dialog is shown, and the listener is told straight away to invalidate
     * with isPatientDemo true. Otherwise the user picks archive (or unarchive), delete or cancel,
     * and only the first two reach the listener, always with isPatientDemo false.
     */
    public static void showInvalidateOrDeleteDialog(final AndamanActivity andamanActivity, final TranslationsController translationsController, final InvalidateOrDeleteListener invalidateOrDeleteListener, final int position, AmiContainerCache amiContainerCache, boolean isPatientDemo) {
        if (isPatientDemo) {
            logger.logDebug("Delete Demo EHR", ViewUtils.class);
            invalidateOrDeleteListener.invalidate(position, amiContainerCache, true);
        } else {
            final Bundle args = new Bundle();
            // The first label follows the archived flag, and the title below reuses it. Example:
            // an archived entry gets the title translation of "ipad.list.unarchive", then "/",
            // then the translation of "button.delete", then " ?".
            args.putString("firstButtonTextArg", amiContainerCache.isArchived() ? "ipad.list.unarchive" : "menu.archive");
            args.putString("secondButtonTextArg", "button.delete");
            args.putString("thirdButtonTextArg", "button.cancel");
            args.putInt("choiceDialogIcon", R.drawable.ic_question);
            args.putString("choiceDialogTitle", translationsController.getTranslation(args.getString("firstButtonTextArg")) + "/" + translationsController.getTranslation("button.delete") + " ?");
            final ChoiceDialog choiceDialog = ChoiceDialog.newInstance(args);
            choiceDialog.setListener(new ChoiceDialog.ChoiceDialogListeners() {
                // These handlers return true on every button; the listeners below return false
                // only while a permission request is outstanding.
                @Override
                public boolean onFirstButtonClick(ChoiceDialog dialog, String tag) {
                    logger.logDebug("Invalidate EHR", ViewUtils.class);
                    invalidateOrDeleteListener.invalidate(position, amiContainerCache, false);
                    return true;
                }

                @Override
                public boolean onSecondButtonClick(ChoiceDialog dialog, String tag) {
                    logger.logDebug("Delete EHR", ViewUtils.class);
                    invalidateOrDeleteListener.delete(position);
                    return true;
                }

                @Override
                public boolean onThirdButtonClick(ChoiceDialog dialog, String tag) {
                    return true;
                }
            });
            ChoiceDialog.show(andamanActivity, choiceDialog, "InvalidateOrDeleteDialog", null);
        }
    }

    /**
     * Returns false only when the contact permission request is still pending. The caller must
     * then launch the picker itself once permission arrives. Otherwise it returns true: the picker
     * opened, no app could handle it (a toast is shown), or permission cannot be asked (a toast is
     * shown and an error logged).
     */
    public static boolean showReadContactDialogWithPermission(Fragment f, TranslationsController translationsController) {
        // Uses a fresh injected logger, so this works even when init has not stored the static
        // one.
        final Logger logger = new InjectedLogger().getLogger();
        final int result = PermissionsUtils.requestContactPermissions(f);
        // 0: granted, 10: asked, -10: error
        switch (result) {
            case PermissionsUtils.PERMISSION_GRANTED:
                if (!IntentUtils.selectMultipleContacts(f)) {
                    logger.toast(translationsController.getTranslation("noApplicationCanPerformAction"));
                }
                return true;
            case PermissionsUtils.PERMISSION_REQUESTED:
                logger.logDebug("Contact permissions requested", ViewUtils.class);
                return false;
            case PermissionsUtils.PERMISSION_CANNOT_REQUEST:
                logger.toast(translationsController.getTranslation("oopsAnErrorOccured"));
                logger.logError(new PermissionException("Could not get contacts. Cannot ask for contact permissions!"), ViewUtils.class);
                return true;
        }
        return true;
    }

    /**
     * Uses request code 100 as its default.
     */
    public static void showAddPictureDialogWithPermission(AndamanFragment c, TranslationsController translationsController) {
        showAddPictureDialogWithPermission(c, translationsController, 100);
    }

    /**
     * Delegates to showAddPictureDialog. Camera permission is requested later, when the user
     * presses the camera button, by ChoiceDialogListener using PermissionsUtils.REQUEST_CAMERA.
     */
    public static void showAddPictureDialogWithPermission(AndamanFragment c, TranslationsController translationsController, int requestCode) {
        showAddPictureDialog(c, translationsController);
    }

    /**
     * Supplies the camera intent, the image search intent and the dialog title key, so
     * showAddPictureDialog can serve picture flows other than the default one.
     */
    public interface ImageIntentForResultBuilder {
        IntentUtils.IntentForResult buildForCamera();

        IntentUtils.IntentForResult buildForSearch();

        String getTitleKey();
    }

    private static class DefaultImageIntentForResultBuilder implements ImageIntentForResultBuilder {
        private final AndamanFragment fragment;

        public DefaultImageIntentForResultBuilder(AndamanFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public IntentUtils.IntentForResult buildForCamera() {
            // NullUtils.safeCast is used instead of a plain cast, which would throw
            // ClassCastException when the fragment does not implement TakePictureIntentListener.
            return IntentForResultFactory.buildCameraPictureIntentForResult(
                    NullUtils.safeCast(fragment, CameraPictureIntentForResult.TakePictureIntentListener.class));
        }

        @Override
        public IntentUtils.IntentForResult buildForSearch() {
            return IntentForResultFactory.buildSearchImagesIntentForResult();
        }

        @Override
        public String getTitleKey() {
            return "addPicture";
        }
    }

    /**
     * Handles the add-picture dialog. Each intent is dispatched from the fragment, while the
     * camera permission is requested through the dialog, whose onRequestPermissionsResult callback
     * then reaches this listener.
     */
    private static class ChoiceDialogListener implements ChoiceDialog.ChoiceDialogListeners {
        private final AndamanFragment fragment;
        private final TranslationsController translationsController;
        private final ImageIntentForResultBuilder imageIntentForResultBuilder;

        public ChoiceDialogListener(AndamanFragment fragment, TranslationsController translationsController, ImageIntentForResultBuilder imageIntentForResultBuilder) {
            this.fragment = fragment;
            this.translationsController = translationsController;
            this.imageIntentForResultBuilder = imageIntentForResultBuilder;
        }

        @Override
        public boolean onFirstButtonClick(ChoiceDialog dialog, String tag) {
            // 107: camera permission request code
            final int result = PermissionsUtils.requestCameraPermissions(dialog, PermissionsUtils.REQUEST_CAMERA);
            // When the permission is granted the camera opens at once. When it is only requested,
            // returning false keeps the dialog up, and onRequestPermissionsResult opens the camera
            // later. When it cannot be requested, the user sees a generic error.
            switch (result) {
                case PermissionsUtils.PERMISSION_GRANTED:
                    dispatchIntent("Opening camera", imageIntentForResultBuilder.buildForCamera());
                    return true;
                case PermissionsUtils.PERMISSION_REQUESTED:
                    logger.logDebug("Camera permissions requested", ViewUtils.class);
                    return false;
                case PermissionsUtils.PERMISSION_CANNOT_REQUEST:
                    logger.toast(translationsController.getTranslation("oopsAnErrorOccured"));
                    logger.logError(new PermissionException("Could not get camera. Cannot ask for camera permissions!"), ViewUtils.class);
                    return true;
            }
            return true;
        }

        @Override
        public boolean onSecondButtonClick(ChoiceDialog dialog, String tag) {
            // Image search launches without any permission check.
            dispatchIntent("Opening search", imageIntentForResultBuilder.buildForSearch());
            return true;
        }

        @Override
        public void onRequestPermissionsResult(ChoiceDialog dialog, int requestCode, String[] permissions, int[] grantResults) {
            // Ignores results for other request codes and denied grants, which leaves the dialog
            // open. Because the earlier click returned false, the dialog is dismissed here by hand
            // once the camera has been launched.
            if (requestCode == PermissionsUtils.REQUEST_CAMERA && PermissionsUtils.isPermissionGranted(grantResults)) {
                dispatchIntent("Opening camera", imageIntentForResultBuilder.buildForCamera());
                dialog.dismiss();
            }
        }

        /**
         * Logs the step, then shows a translated toast when IntentUtils.dispatchIntent reports
         * false.
         */
        private void dispatchIntent(String message, IntentUtils.IntentForResult intentForResult) {
            logger.logDebug(message, ViewUtils.class);
            if (!IntentUtils.dispatchIntent(fragment, intentForResult)) {
                logger.toast(translationsController.getTranslation("noApplicationCanPerformAction"));
            }
        }

        @Override
        public boolean onThirdButtonClick(ChoiceDialog dialog, String tag) {
            return true;
        }
    }

    /**
     * Handles the add-contact dialog. The picker and the permission request both go through the
     * dialog, and activity results are passed on to the fragment when it can take them.
     */
    private static class ChoiceDialogContactListener implements ChoiceDialog.ChoiceDialogListeners {
        private final AndamanFragment fragment;
        private final TranslationsController translationsController;

        public ChoiceDialogContactListener(AndamanFragment fragment, TranslationsController translationsController) {
            this.fragment = fragment;
            this.translationsController = translationsController;
        }

        @Override
        public boolean onFirstButtonClick(ChoiceDialog dialog, String tag) {
            final Logger logger = new InjectedLogger().getLogger();
            // Marked before the permission request, so whatever that request returns, dismissing
            // is deferred for this click.
            dialog.setDismissedLater(true);
            // 102: contacts permission request code
            final int result = PermissionsUtils.requestContactPermissions(dialog, PermissionsUtils.REQUEST_CONTACT);
            switch (result) {
                case PermissionsUtils.PERMISSION_GRANTED:
                    if (!IntentUtils.selectMultipleContacts(dialog)) {
                        logger.toast(translationsController.getTranslation("noApplicationCanPerformAction"));
                    }
                    return true;
                case PermissionsUtils.PERMISSION_REQUESTED:
                    logger.logDebug("Contact permissions requested", ViewUtils.class);
                    return false;
                case PermissionsUtils.PERMISSION_CANNOT_REQUEST:
                    logger.toast(translationsController.getTranslation("oopsAnErrorOccured"));
                    logger.logError(new PermissionException("Could not get contacts. Cannot ask for contact permissions!"), ViewUtils.class);
                    return true;
            }
            return true;
        }

        @Override
        public boolean onSecondButtonClick(ChoiceDialog dialog, String tag) {
            // Acts only for the dialog shown by showContactDialog. A missing item, a fragment
            // without a navigation listener factory, a null factory or a null generated listener
            // each end the click silently; the method still returns true.
            if (ADD_CONTACT_DIALOG_TAG.equals(tag)) {
                final AbstractTami abstractTami = (AbstractTami) dialog.getArguments().getSerializable("EncodingController_TAMI");
                if (abstractTami != null) {
                    if (fragment instanceof AmiLayoutItemFactory.NavigationListenerFactoryFactory) {
                        final AmiLayoutItemFactory.NavigationListenerFactory navigationListenerFactory = ((AmiLayoutItemFactory.NavigationListenerFactoryFactory) fragment).getNavigationListenerFactory();
                        AmiLayoutState.NavigationListener listener = navigationListenerFactory == null ? null : navigationListenerFactory.generateNavigationListener(abstractTami);
                        if (listener != null) {
                            // Navigation is triggered with null arguments, as if the listener's
                            // control had been clicked.
                            listener.onClick(null, null);
                        }
                    }
                }
            }
            return true;
        }

        @Override
        public void onRequestPermissionsResult(ChoiceDialog dialog, int requestCode, String[] permissions, int[] grantResults) {
            // Unlike the camera flow, this neither dismisses the dialog nor reports a picker that
            // cannot be opened; with no grant, nothing happens.
            if (requestCode == PermissionsUtils.REQUEST_CONTACT && PermissionsUtils.isPermissionGranted(grantResults)) {
                IntentUtils.selectMultipleContacts(dialog);
            }
        }

        @Override
        public void onActivityResult(ChoiceDialog dialog, int requestCode, int resultCode, Intent data) {
            // Results are forwarded only when the fragment itself implements
            // ChoiceDialogListeners; otherwise they are dropped.
            if (fragment instanceof ChoiceDialog.ChoiceDialogListeners) {
                ((ChoiceDialog.ChoiceDialogListeners) fragment).onActivityResult(dialog, requestCode, resultCode, data);
            }
        }

        @Override
        public boolean onThirdButtonClick(ChoiceDialog dialog, String tag) {
            return true;
        }
    }

    /**
     * SRC_ATOP paints the colour only over pixels the image already covers and keeps their alpha,
     * so the shape stays while its colour changes. A null view is returned unchanged.
     */
    public static ImageView setColorFilter(ImageView imageView, int colorFilter) {
        if (imageView != null) {
            imageView.setColorFilter(new PorterDuffColorFilter(colorFilter, PorterDuff.Mode.SRC_ATOP));
        }
        return imageView;
    }

    /**
     * Same tint for a Drawable. It replaces any filter already on the drawable, and a null
     * drawable passes through.
     */
    public static Drawable setColorFilter(Drawable drawable, int colorFilter) {
        if (drawable != null) {
            drawable.setColorFilter(new PorterDuffColorFilter(colorFilter, PorterDuff.Mode.SRC_ATOP));
        }
        return drawable;
    }

    /**
     * Tints the view with one of two colours chosen by isSelected. A null view is allowed and
     * returned as is.
     */
    public static ImageView setImageSelected(ImageView imageView, boolean isSelected, int selectedColor, int unselectedColor) {
        if (imageView != null) {
            setColorFilter(imageView, (isSelected ? selectedColor : unselectedColor));
        }
        return imageView;
    }

    public static Drawable setDrawableSelected(Drawable drawable, boolean isSelected, int selectedColor, int unselectedColor) {
        if (drawable != null) {
            setColorFilter(drawable, (isSelected ? selectedColor : unselectedColor));
        }
        return drawable;
    }

    /**
     * Tints only the tab's icon. A tab with no icon passes null down, and the drawable overload
     * skips it.
     */
    public static TabLayout.Tab setTabIconSelected(TabLayout.Tab tab, boolean isSelected, int selectedColor, int unselectedColor) {
        if (tab != null) {
            setDrawableSelected(tab.getIcon(), isSelected, selectedColor, unselectedColor);
        }
        return tab;
    }

    /**
     * Uses mainColor for the selected state, not the selectedColor field, and the unselected grey
     * set by init.
     */
    public static ImageView setImageSelected(ImageView imageView, boolean isSelected) {
        return setImageSelected(imageView, isSelected, ViewUtils.mainColor, getUnSelectedColor());
    }

    public static TabLayout.Tab setTabIconSelected(TabLayout.Tab tab, boolean isSelected) {
        return setTabIconSelected(tab, isSelected, ViewUtils.mainColor, getUnSelectedColor());
    }

    /**
     * The view must not be null: setImageResource is called before any null check.
     */
    public static ImageView setImageResourceWithSelection(ImageView imageView, int resourceId, boolean isSelected, int selectedColor, int unselectedColor) {
        imageView.setImageResource(resourceId);
        setImageSelected(imageView, isSelected, selectedColor, unselectedColor);
        return imageView;
    }

    /**
     * Draws the given resources without a tint; a null id leaves that side empty.
     */
    public static void setCompoundDrawables(Context c, TextView textView, Integer leftResId, Integer topResId, Integer rightResId, Integer bottomResId) {
        setCompoundDrawablesWithColor(c, textView, null, leftResId, topResId, rightResId, bottomResId);
    }

    /**
     * Resolves each non-null id through AppCompatResources, then tints all four sides when color
     * is non-null. Tinting happens only on that branch because the Drawable overload unboxes
     * color.
     */
    public static void setCompoundDrawablesWithColor(Context c, TextView textView, Integer color, Integer leftResId, Integer topResId, Integer rightResId, Integer bottomResId) {
        Drawable leftDrawableResource = null;
        Drawable topDrawableResource = null;
        Drawable rightDrawableResource = null;
        Drawable bottomDrawableResource = null;

        if (leftResId != null)
            leftDrawableResource = AppCompatResources.getDrawable(c, leftResId);

        if (topResId != null)
            topDrawableResource = AppCompatResources.getDrawable(c, topResId);

        if (rightResId != null)
            rightDrawableResource = AppCompatResources.getDrawable(c, rightResId);

        if (bottomResId != null)
            bottomDrawableResource = AppCompatResources.getDrawable(c, bottomResId);

        if (color != null) {
            setCompoundDrawablesWithColor(textView, color, leftDrawableResource, topDrawableResource, rightDrawableResource, bottomDrawableResource);
        } else {
            setCompoundDrawables(textView, leftDrawableResource, topDrawableResource, rightDrawableResource, bottomDrawableResource);
        }
    }

    /**
     * color is unboxed for each side, so a non-null value is required. Drawables are placed at
     * their intrinsic bounds, and null sides are cleared.
     */
    public static void setCompoundDrawablesWithColor(TextView textView, Integer color, Drawable leftDrawable, Drawable topDrawable, Drawable rightDrawable, Drawable bottomDrawable) {
        leftDrawable = setColorFilter(leftDrawable, color);
        topDrawable = setColorFilter(topDrawable, color);
        rightDrawable = setColorFilter(rightDrawable, color);
        bottomDrawable = setColorFilter(bottomDrawable, color);

        textView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
    }

    public static void setCompoundDrawables(TextView textView, Drawable leftDrawable, Drawable topDrawable, Drawable rightDrawable, Drawable bottomDrawable) {
        textView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
    }

    /**
     * A view with no window token, such as a detached one, gives a null token, and then nothing
     * happens.
     */
    public static void closeSoftKeyboard(View view, Context context) {
        if (view != null) {
            closeSoftKeyboard(view.getWindowToken(), context);
        }
    }

    public static void closeSoftKeyboard(IBinder token, Context context) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            // Flags 0 means the keyboard is hidden whichever way it was opened.
            im.hideSoftInputFromWindow(token, 0);
        }
    }

    public static void openSoftKeyboard(View view, Context context) {
        openSoftKeyboard(view, context, 0);
    }

    /**
     * flags are passed to InputMethodManager.showSoftInput unchanged. A null view is ignored; the
     * view should normally have focus for the keyboard to show.
     */
    public static void openSoftKeyboard(View view, Context context, int flags) {
        if (view != null) {
            InputMethodManager im = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            im.showSoftInput(view, flags);
        }
    }

    /**
     * Returns null for a null view and for a parent that is not a ViewGroup, such as the
     * ViewParent above a window's root view.
     */
    public static ViewGroup getParent(View view) {
        if (view == null) {
            return null;
        } else
            return NullUtils.safeCast(view.getParent(), ViewGroup.class);
    }

    /**
     * Detaches the view from its ViewGroup parent. With no such parent, or a null view, nothing
     * happens.
     */
    public static void removeView(View view) {
        if (view == null) {
            return;
        }
        ViewGroup parent = getParent(view);
        if (parent != null) {
            parent.removeView(view);
        }
    }

    /**
     * The index is read after newView is detached so newView takes previousView's slot. newView is first
     * detached from its current parent, because addView rejects a child that already has one. When
     * previousView has no ViewGroup parent nothing changes and newView is not touched.
     */
    public static void replaceView(View previousView, View newView) {
        ViewGroup parent = getParent(previousView);
        if (parent == null) {
            return;
        }
        // When both arguments are the same view this removal is skipped, so its index is read
        // first; it is then removed and put back at the same slot.
        if (newView != previousView) {
            removeView(newView);
        }
        final int index = parent.indexOfChild(previousView);
        removeView(previousView);
        parent.addView(newView, index);
    }

    public static int getUnSelectedColor() {
        return unSelectedColor;
    }

    public static void setUnSelectedColor(int unSelectedColor) {
        ViewUtils.unSelectedColor = unSelectedColor;
    }

    public static int getSelectedColor() {
        return selectedColor;
    }

    public static void setSelectedColor(int selectedColor) {
        ViewUtils.selectedColor = selectedColor;
    }

    /**
     * A null activity is logged, not thrown, and the runnable is dropped. Otherwise
     * Activity.runOnUiThread runs it at once on the UI thread or posts it from any other thread.
     */
    public static void safelyRunOnUiThread(Activity activity, Runnable runnable) {
        if (activity == null) {
            logger.logError(new AndroidLifeCycleException("Cannot run runnable on UI thread because context is null."), ViewUtils.class);
            return;
        } else {
            activity.runOnUiThread(runnable);
        }
    }

    /**
     * Returns the on-screen child for a visible position. For a position that is off screen it
     * returns a new view built by the adapter, with no convertView, and that view is not attached
     * to the list. Example: first visible position 10 and 5 children means 10 to 14 are visible;
     * position 12 gives child index 2, and position 20 goes to the adapter.
     */
    public static View getViewByPosition(int pos, AdapterView<?> listView) {
        if (listView == null) {
            return null;
        }
        final int firstListItemPosition = listView.getFirstVisiblePosition();
        final int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;

        // Positions outside 0 to getCount() minus 1 give null before the adapter is consulted.
        if (pos < 0 || pos >= listView.getCount()) {
            return null;
        }

        if (pos < firstListItemPosition || pos > lastListItemPosition) {
            return listView.getAdapter().getView(pos, null, listView);
        } else {
            final int childIndex = pos - firstListItemPosition;
            return listView.getChildAt(childIndex);
        }
    }

    /**
     * Shows the title and message exactly as given; only the OK label is translated. The dialog
     * cannot be cancelled, so back or outside taps leave it open and the button listener is the
     * only way out. It returns the dialog that is already showing.
     */
    public static AlertDialog showErrorDialog(String title, String message, Context context, DialogInterface.OnClickListener listener, TranslationsController controller) {
        final Bundle args = new Bundle();
        args.putString("SimpleDialog.TITLE_TRANSLATION_KEY_ARG", title);
        args.putString("SimpleDialog.MESSAGE_TRANSLATION_KEY_ARG", message);

        AlertDialog dialog = new AlertDialog.Builder(context, R.style.DialogTheme)
                .setMessage(message)
                .setTitle(title)
                .setCancelable(false)
                .setPositiveButton(controller.getTranslation("button.ok"), listener)
                .create();
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * Adds getLeft of the view and each ancestor until it reaches the child of the root view.
     * Example: a view at 8 inside a layout at 16 that sits directly in the root gives 24. Every
     * parent on the way must be a View.
     */
    public static int getRelativeLeft(View myView) {
        if (myView.getParent() == myView.getRootView())
            return myView.getLeft();
        else
            return myView.getLeft() + getRelativeLeft((View) myView.getParent());
    }

    /**
     * Same walk as getRelativeLeft, using getTop.
     */
    public static int getRelativeTop(View myView) {
        if (myView.getParent() == myView.getRootView())
            return myView.getTop();
        else
            return myView.getTop() + getRelativeTop((View) myView.getParent());
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setInitialized(boolean initialized) {
        ViewUtils.initialized = initialized;
    }

    /**
     * Default placeholder: the small person icon tinted white on a light grey background.
     */
    public static ImageView setGenericPersonImageToView(Context c, ImageView img) {
        return setGenericPersonImageToView(c, img, ContextCompat.getColor(c, R.color.white), ContextCompat.getColor(c, R.color.light_grey));
    }

    /**
     * Chooses between the round light grey drawable and a flat light grey background colour. In
     * both cases the icon is tinted with filterColor.
     */
    public static ImageView setGenericPersonImageToView(Context c, ImageView img, int filterColor, boolean useRoundBackground) {
        if (useRoundBackground) {
            return setGenericPersonImageToView(c, img, filterColor, AppCompatResources.getDrawable(c, R.drawable.shape_round_lightgreyfill));
        } else {
            return setGenericPersonImageToView(c, img, filterColor, ContextCompat.getColor(c, R.color.light_grey));
        }
    }

    public static ImageView setGenericPersonImageToView(Context c, ImageView img, int filterColor, int backgroundColor) {
        img.setBackgroundColor(backgroundColor);
        return setGenericPersonImageToView(c, img, filterColor);
    }

    public static ImageView setGenericPersonImageToView(Context c, ImageView img, int filterColor, Drawable backgroundDrawable) {
        img.setBackground(backgroundDrawable);
        return setGenericPersonImageToView(c, img, filterColor);
    }

    /**
     * The image is set before the tint, because the filter belongs to the ImageView and applies to
     * whatever drawable it shows.
     */
    private static ImageView setGenericPersonImageToView(Context c, ImageView img, int filterColor) {
        initImageView(c, img, R.drawable.ic_person_white_48dp);
        setColorFilter(img, filterColor);
        return img;
    }

    public static ImageView initEhrImageView(Context c, ImageView imageView, byte[] imageData) {
        return initEhrImageView(c, imageView, imageData, false, null);
    }

    /**
     * Passes no round background, so the placeholder falls back to the flat grey background.
     */
    public static ImageView initEhrImageView(Context c, ImageView imageView, byte[] imageData, boolean centered, final AsyncBitmapLoader.AsyncBitmapLoaderListener listener) {
        return initEhrImageView(c, imageView, imageData, centered, listener, false);
    }

    /**
     * With data, the bitmap is decoded and resized in the background by AsyncBitmapLoader, and the
     * listener is handed to it. Without data the listener is never called, and a white person icon
     * is shown: the big one when centered, else the small one. useRoundBackground picks between
     * the round and the flat grey background.
     */
    public static ImageView initEhrImageView(Context c, ImageView imageView, byte[] imageData, boolean centered, final AsyncBitmapLoader.AsyncBitmapLoaderListener listener, boolean useRoundBackground) {

        if (imageData != null) {
            AsyncBitmapLoader.loadBitmapFromDataWithResize(AsyncBitmapLoader.BitmapLoader.builder()
                    .context(c)
                    .data(imageData)
                    .imageView(imageView)
                    .listener(listener)
                    .build());
        } else {
            if (centered) {
                setBigGenericPersonImageToView(c, imageView, ContextCompat.getColor(c, R.color.white), useRoundBackground);
            } else {
                setGenericPersonImageToView(c, imageView, ContextCompat.getColor(c, R.color.white), useRoundBackground);
            }
        }
        return imageView;
    }

    /**
     * Decodes to the requested width and height, without a context or listener. useGreyBackground
     * is passed on as the round-background flag for the placeholder.
     */
    public static ImageView initEhrImageView(Context c, ImageView imageView, byte[] imageBytes, int reqWidth, int reqHeight, boolean centered, boolean useGreyBackground) {
        if (imageBytes != null) {
            AsyncBitmapLoader.loadBitmapFromData(AsyncBitmapLoader.BitmapLoader.builder()
                    .data(imageBytes)
                    .imageView(imageView)
                    .reqWidth(reqWidth)
                    .reqHeight(reqHeight)
                    .listener(null)
                    .build());
        } else {
            if (centered) {
                setBigGenericPersonImageToView(c, imageView, ContextCompat.getColor(c, R.color.white), useGreyBackground);
            } else {
                setGenericPersonImageToView(c, imageView, ContextCompat.getColor(c, R.color.white), useGreyBackground);
            }
        }
        return imageView;
    }

    /**
     * Returns a FutureResult for the load. With no data it is finished with null before the
     * placeholder is set. Both placeholder shapes use the round background.
     */
    public static FutureResult<AsyncTask<Void, Void, Bitmap>> initUserImageView(Context c, ImageView imageView, byte[] imageData, boolean centered) {
        FutureResult<AsyncTask<Void, Void, Bitmap>> future;

        if (imageData != null) {
            future = AsyncBitmapLoader.loadBitmapFromDataWithResize(AsyncBitmapLoader.BitmapLoader
                    .builder()
                    .context(c)
                    .data(imageData)
                    .imageView(imageView)
                    .listener(null)
                    .build());
        } else {
            future = new FutureResult<>();
            future.finish(null);
            if (centered) {
                setBigGenericPersonImageToView(c, imageView, ContextCompat.getColor(c, R.color.white), true);
            } else {
                setGenericPersonImageToView(c, imageView, ContextCompat.getColor(c, R.color.white), true);
            }
        }
        return future;
    }

    /**
     * The task returned by loadBitmapFromData is wrapped in a future that is already finished.
     * With no data the future holds null, and the small round placeholder is shown.
     */
    public static FutureResult<AsyncTask<Void, Void, Bitmap>> initUserImageView(Context c, ImageView imageView, byte[] imageData, int reqWidth, int reqHeight) {
        FutureResult<AsyncTask<Void, Void, Bitmap>> future = new FutureResult<>();

        if (imageData != null) {
            AsyncTask<Void, Void, Bitmap> task = AsyncBitmapLoader.loadBitmapFromData(AsyncBitmapLoader.BitmapLoader.builder()
                    .data(imageData)
                    .imageView(imageView)
                    .reqWidth(reqWidth)
                    .reqHeight(reqHeight)
                    .listener(null)
                    .build());
            future.finish(task);
        } else {
            setGenericPersonImageToView(c, imageView, ContextCompat.getColor(c, R.color.white), true);
            future.finish(null);
        }
        return future;
    }

    /**
     * Tints the ImageView as a whole over a flat background colour.
     */
    public static ImageView setBigGenericPersonImageToView(Context c, ImageView img, int filterColor, int backgroundColor) {
        img.setBackgroundColor(backgroundColor);
        initImageView(c, img, R.drawable.ic_person_white_big);
        setColorFilter(img, filterColor);
        return img;
    }

    /**
     * Tints the drawable rather than the ImageView, then sets it with the given background in one
     * step.
     */
    public static ImageView setBigGenericPersonImageToView(Context c, ImageView img, int filterColor, Drawable backgroundDrawable) {
        Drawable personDrawable = AppCompatResources.getDrawable(c, R.drawable.ic_person_white_big);

        return setImageAndBackgroundToImageView(img, setColorFilter(personDrawable, filterColor), backgroundDrawable);
    }

    /**
     * Same choice as the small placeholder: a round light grey drawable or a flat light grey
     * colour.
     */
    public static ImageView setBigGenericPersonImageToView(Context c, ImageView img, int filterColor, boolean useRoundBackground) {
        if (useRoundBackground) {
            return setBigGenericPersonImageToView(c, img, filterColor, AppCompatResources.getDrawable(c, R.drawable.shape_round_lightgreyfill));
        } else {
            return setBigGenericPersonImageToView(c, img, filterColor, ContextCompat.getColor(c, R.color.light_grey));
        }
    }

    /**
     * The background is set before the image; both replace whatever the view showed.
     */
    public static ImageView setImageAndBackgroundToImageView(ImageView imageView, Drawable imageDrawable, Drawable backgroundDrawable) {
        imageView.setBackground(backgroundDrawable);
        imageView.setImageDrawable(imageDrawable);
        return imageView;
    }

    /**
     * Reads the cdLeft, cdTop, cdRight and cdBottom attributes and sets them as the target's
     * compound drawables, which replaces any already set; unset sides become null. With null attrs
     * the target is left untouched.
     */
    public static void initAttrs(Context context, AttributeSet attrs, TextView target) {
        if (attrs != null) {
            // Load attributes
            final TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.CompatCompoundDrawable);
            Drawable left;
            Drawable right;
            Drawable bottom;
            Drawable top;

            // From Lollipop on, TypedArray.getDrawable is used directly. Older versions read the
            // resource ids and load them through AppCompatResources, which can inflate vector
            // drawables there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                left = a.getDrawable(R.styleable.CompatCompoundDrawable_cdLeft);
                right = a.getDrawable(R.styleable.CompatCompoundDrawable_cdRight);
                bottom = a.getDrawable(R.styleable.CompatCompoundDrawable_cdBottom);
                top = a.getDrawable(R.styleable.CompatCompoundDrawable_cdTop);
            } else {
                // -1 marks an attribute that is absent, so that side resolves to null instead of a
                // lookup.
                int resourceId = -1;
                int leftId = a.getResourceId(R.styleable.CompatCompoundDrawable_cdLeft, resourceId);
                int rightId = a.getResourceId(R.styleable.CompatCompoundDrawable_cdRight, resourceId);
                int bottomId = a.getResourceId(R.styleable.CompatCompoundDrawable_cdBottom, resourceId);
                int topId = a.getResourceId(R.styleable.CompatCompoundDrawable_cdTop, resourceId);

                left = leftId != resourceId ? AppCompatResources.getDrawable(context, leftId) : null;
                right = rightId != resourceId ? AppCompatResources.getDrawable(context, rightId) : null;
                bottom = bottomId != resourceId ? AppCompatResources.getDrawable(context, bottomId) : null;
                top = topId != resourceId ? AppCompatResources.getDrawable(context, topId) : null;
            }

            target.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);

            // Recycled only after every drawable has been read, since a recycled TypedArray must
            // not be used again.
            a.recycle();
        }
    }

    public static void initImageView(Context c, ImageView img, int drawableResource) {
        img.setImageDrawable(AppCompatResources.getDrawable(c, drawableResource));
    }

    /**
     * View.VISIBLE fades from alpha 0 to 1; any other value, INVISIBLE or GONE, fades from 1 to 0.
     * The view's visibility property is never changed; setFillAfter keeps the final alpha once the
     * animation ends.
     */
    public static void startAlphaAnimation(View view, long durationMillis, int visibility) {
        if (view == null)
            return;

        AlphaAnimation alphaAnimation = (visibility == View.VISIBLE)
                ? new AlphaAnimation(0f, 1f)
                : new AlphaAnimation(1f, 0f);

        alphaAnimation.setDuration(durationMillis);
        alphaAnimation.setFillAfter(true);
        view.startAnimation(alphaAnimation);
    }

    /**
     * Offline items always get the disabled badge colour. Online ones cycle through five colours
     * by position modulo 5; position 7 gives 2, so badge_2. A negative position gives a negative
     * or zero remainder, such as -3, and falls to default, badge_0.
     */
    public static int getColorBadge(Context context, int position, boolean online) {
        if (!online) {
            return ContextCompat.getColor(context, R.color.badge_disabled);
        } else {
            switch (position % 5) {
                case 0:
                default:
                    return ContextCompat.getColor(context, R.color.badge_0);
                case 1:
                    return ContextCompat.getColor(context, R.color.badge_1);
                case 2:
                    return ContextCompat.getColor(context, R.color.badge_2);
                case 3:
                    return ContextCompat.getColor(context, R.color.badge_3);
                case 4:
                    return ContextCompat.getColor(context, R.color.badge_4);
            }
        }
    }

    /**
     * Active text keeps its weight and is upright; inactive text keeps its weight and becomes
     * italic. Example: BOLD becomes BOLD_ITALIC, and reactivating gives BOLD again because isBold
     * stays true. A null view is ignored.
     */
    public static void applyActiveStyle(TextView val, boolean isActive) {
        if (val == null)
            return;

        Context context = val.getContext();
        int colorPrimary = ContextCompat.getColor(context, R.color.textColorPrimary);
        int colorDisabled = ContextCompat.getColor(context, R.color.disabled);
        // The colour changes only when the current colour is one of the two defaults, so a custom
        // text colour survives both states.
        boolean isDefaultColor = val.getCurrentTextColor() == colorPrimary
                || val.getCurrentTextColor() == colorDisabled;
        Typeface typeface = val.getTypeface();
        boolean isBold = typeface != null && typeface.isBold();

        if (isActive) {
            val.setTypeface(null, isBold ? Typeface.BOLD : Typeface.NORMAL);
            if (isDefaultColor)
                val.setTextColor(colorPrimary);
        } else {
            val.setTypeface(null, isBold ? Typeface.BOLD_ITALIC : Typeface.ITALIC);
            if (isDefaultColor)
                val.setTextColor(colorDisabled);
        }
    }

    /**
     * Keeps parents such as scroll containers from taking the gesture while it is in the view. The
     * request is made on each event and lifted on ACTION_UP. Returning false leaves the view's own
     * touch handling unchanged.
     */
    public static void disableTouchTheft(View view) {
        view.setOnTouchListener((View v, MotionEvent event) -> {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            // ACTION_MASK removes the pointer index bits, so an up event is recognised whatever
            // pointer data it carries.
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });
    }

    /**
     * Callback for showInvalidateOrDeleteDialog: delete gets only the position, and invalidate
     * also gets the entry and whether it is a demo.
     */
    public interface InvalidateOrDeleteListener {
        void delete(int position);

        void invalidate(int position, AmiContainerCache amiContainerCache, boolean isPatientDemo);
    }

    /**
     * Read by init to resolve mainColor.
     */
    public static int getMainColorId() {
        return R.color.andaman7_green;
    }
}
