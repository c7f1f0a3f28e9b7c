/*
 * Base bottom-sheet dialog fragment that inflates a layout named in its arguments, sizes the sheet
 * to a share of the screen height, and dismisses itself when the sheet is swiped hidden. onCreate
 * injects dependencies and reads the layout id and parent tag. onCreateView inflates and binds
 * that layout. onActivityCreated then sets the height, peek height and state callback on the
 * sheet's parent view. Subclasses change the size through getHeightRatio or the hide behaviour
 * through onBottomSlide. The start-activity methods catch ActivityNotFoundException, log it and
 * return false.
 */
package com.mirovan.android.library.layout;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.mirovan.android.library.core.controllers.BasicTranslationController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.layout.dagger.ComponentProviderFactory;
import com.mirovan.android.library.layout.dagger.LayoutComponent;
import com.mirovan.utils.NullUtils;
import com.f2prateek.dart.Dart;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import javax.inject.Inject;

public abstract class AndamanBottomSheetDialog extends BottomSheetDialogFragment implements TagInterface, AndamanInterface {

    public interface HeightI {
        float getHeightRatio();
    }

    @Inject
    protected BasicTranslationController translationsController;
    @Inject
    protected Logger logger;
    /**
     * Read from LAYOUT_ID_ARG in onCreate and inflated by onCreateView. It stays null when there
     * are no arguments or the stored value is not an Integer.
     */
    protected Integer layoutId;
    /**
     * Taken from PARENT_TAG_ARG and used only in the onCreate debug log here.
     */
    protected String parentTag;
    protected transient BottomSheetDialog dialog;

    protected transient View rootView;

    /**
     * This callback compares equal only to itself. Equality-based lookups therefore match no
     * other callback.
     */
    protected BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public boolean equals(Object obj) {
            return obj == this;
        }

        @Override
        public int hashCode() {
            // Every instance returns the same hash. This stays consistent with the identity-based
            // equals, because objects that compare equal always share a hash.
            return BottomSheetBehavior.BottomSheetCallback.class.hashCode();
        }

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Only the hidden state triggers onBottomSlide, so dragging, expanding or collapsing
            // leaves the dialog open.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                onBottomSlide();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((LayoutComponent) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
        Bundle args = getArguments();
        if (args != null) {
            // Dart fills its annotated fields from the same bundle before the library fields below
            // are read.
            Dart.inject(this, args);
            layoutId = NullUtils.safeCast(args.get(AndamanBaseFragmentInterface.LAYOUT_ID_ARG), Integer.class);
            parentTag = args.getString(AndamanBaseFragmentInterface.PARENT_TAG_ARG);
            logger.logDebug(String.format("onCreate from %s", parentTag), getClass());
            logger.setLastDialogOpened(getClass().getSimpleName());
        }
        // The style is applied in onCreate, before the dialog is built, so the custom bottom-sheet
        // theme takes effect.
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.custom_bottom_sheet_theme);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No parent is passed, so the root is inflated detached; the dialog places it into the
        // sheet container itself.
        rootView = inflater.inflate(layoutId, null);
        // If inflation yields no view, the fragment dismisses itself and supplies no content.
        if (rootView == null) {
            this.dismiss();
            return null;
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final int bottomHeight = getBottomHeight();
        ViewGroup.LayoutParams lp = rootView.getLayoutParams();
        lp.height = bottomHeight;
        rootView.setLayoutParams(lp);
        // The sheet behaviour belongs to the container that holds the root view. If there is no
        // View parent, only the height is set, with no callback or peek height.
        View parent = NullUtils.safeCast(rootView.getParent(), View.class);
        if (parent != null) {
            BottomSheetBehavior bottomSheet = BottomSheetBehavior.from(parent);
            if (bottomSheet != null) {
                // Removing before adding keeps a single registration if this runs more than once
                // on the same behaviour. The identity equals makes removal match only this exact
                // callback.
                bottomSheet.removeBottomSheetCallback(mBottomSheetBehaviorCallback);
                bottomSheet.addBottomSheetCallback(mBottomSheetBehaviorCallback);
                // The peek height equals the full computed height, so the sheet opens at its whole
                // size rather than partly peeked.
                bottomSheet.setPeekHeight(bottomHeight);
            }
        }
        animate();
    }

    /**
     * Example: heightPixels 2000 and the default ratio 0.88 give 1760; subtracting a 168-pixel
     * action bar leaves 1592. If the ratio is small enough that the result is zero or less, the
     * action bar size is added back.
     */
    protected int getBottomHeight() {
        Resources resources = getContext().getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int actionBarSize = getActionBarSize();

        int height = (int) (displayMetrics.heightPixels * getHeightRatio());
        height -= actionBarSize; // sottraggo la dimensione della barra del menu
        if (height <= 0) {
            height += actionBarSize; // qualora la sottrazione dia un numero <= 0 allora annullo la sottrazione
        }
        return height;
    }

    protected int getActionBarSize() {
        // The attribute array has one entry, so index 0 below reads actionBarSize; the size falls
        // back to 0 when the theme does not define it.
        @SuppressWarnings("deprecation") TypedArray a = getContext().obtainStyledAttributes(new TypedValue().data, new int[]{R.attr.actionBarSize});
        int actionBarSize = a.getDimensionPixelSize(0, 0);
        // The TypedArray is recycled for reuse, which is why the value is copied out first.
        a.recycle();
        return actionBarSize;
    }

    private void animate() {
        Window window = getDialog().getWindow();
        if (window != null) {
            // Sets the enter and exit animation style on the dialog window.
            window.getAttributes().windowAnimations = R.style.custom_bottom_sheet_animation;
        }
    }

    /**
     * Called from the state callback when the sheet reaches the hidden state; the default removes
     * the fragment along with the swipe.
     */
    protected void onBottomSlide() {
        dismiss();
    }

    @Override
    public boolean safelyStartActivity(Intent intent) {
        try {
            startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            logger.logWarning(e, getClass());
            return false;
        }
    }

    @Override
    public boolean safelyStartActivity(Intent intent, @Nullable Bundle options) {
        try {
            startActivity(intent, options);
            return true;
        } catch (ActivityNotFoundException e) {
            logger.logWarning(e, getClass());
            return false;
        }
    }

    @Override
    public boolean safelyStartActivityForResult(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
            return true;
        } catch (ActivityNotFoundException e) {
            logger.logWarning(e, getClass());
            return false;
        }
    }

    // deve restituire un valore tra 0.0 e 1.0 che sarà poi utilizzato come rapporto tra l'altezza del dispositivo e la dimensione del Dialog
    protected float getHeightRatio() {
        return 0.88f;
    }
}
