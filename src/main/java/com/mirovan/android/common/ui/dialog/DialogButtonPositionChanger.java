/*
 * Rearranges an AlertDialog's button bar when run with a dialog fragment: the positive button goes
 * in a centred column and the negative and neutral buttons share a row below it.
 * AndamanDialogFragment registers it as a permanent on-start listener, so run is called on every
 * onStart. Lombok supplies equality over the four int fields and a constructor that takes them in
 * declaration order.
 */
package com.mirovan.android.common.ui.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.ButtonBarLayout;

import com.mirovan.android.library.core.interfaces.RunnableWithArgument;
import com.mirovan.android.util.ViewUtils;
import com.mirovan.utils.NullUtils;

import lombok.EqualsAndHashCode;
import lombok.RequiredArgsConstructor;

@EqualsAndHashCode
@RequiredArgsConstructor
public class DialogButtonPositionChanger implements RunnableWithArgument<AndamanDialogFragment> {

    /**
     * The three button fields hold DialogInterface button ids passed to AlertDialog.getButton;
     * positiveColor is used as a drawable resource id for the positive background, with 0 meaning
     * none.
     */
    private final int positiveButton;
    private final int negativeButton;
    private final int neutralButton;
    private final int  positiveColor;
    /**
     * Loaded once and reused; being transient keeps it out of the serialized listener list and out
     * of Lombok's equals and hashCode.
     */
    private transient Drawable positiveBackgroundDrawable = null;

    /**
     * Returns early when the dialog is not an AlertDialog, has no buttons, or the first existing
     * button's layout params are not LinearLayout params. Those params are set to centred with
     * wrap-content width and then reused for every button added back. Once moved, the buttons'
     * parent is a plain LinearLayout rather than a ButtonBarLayout, so later runs on the same
     * dialog find no bar and return before rebuilding.
     */
    @Override
    public void run(final AndamanDialogFragment fragment) {
        final AlertDialog alertDialog = NullUtils.safeCast(fragment.getDialog(), AlertDialog.class);
        final Button positiveButton = alertDialog == null ? null : alertDialog.getButton(this.positiveButton);
        final Button negativeButton = alertDialog == null ? null : alertDialog.getButton(this.negativeButton);
        final Button neutralButton = alertDialog == null ? null : alertDialog.getButton(this.neutralButton);

        final Button existingButton = getExistingButton(positiveButton, negativeButton, neutralButton);

        if (existingButton == null) {
            return;
        }

        final LinearLayout.LayoutParams params = NullUtils.safeCast(existingButton.getLayoutParams(), LinearLayout.LayoutParams.class);
        if (params == null) {
            return;
        }
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;

        final Context context = alertDialog.getContext();
        if(positiveColor != 0) {
            positiveButton.setBackground(getPositiveDrawable(context));
        }
        // The bar is looked up through the positive, then the negative, then the neutral button,
        // because any of them may be absent.
        ButtonBarLayout layout = getButtonBarLayoutFromButton(positiveButton);
        if (layout == null) {
            layout = getButtonBarLayoutFromButton(negativeButton);
            if (layout == null) {
                layout = getButtonBarLayoutFromButton(neutralButton);
                if (layout == null) {
                    return;
                }
            }
        }

        layout.removeView(positiveButton);
        layout.removeView(negativeButton);
        layout.removeView(neutralButton);

        // Resulting tree inside the bar: a vertical column with a 12 dp top margin holding the
        // positive button, then a horizontal row 30 dp high with a 10 dp top margin holding
        // negative, then neutral.
        final LinearLayout verticalLayout = new LinearLayout(context);
        verticalLayout.setOrientation(LinearLayout.VERTICAL);
        verticalLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        if (positiveButton != null) {
            verticalLayout.addView(positiveButton, params);
        }

        final LinearLayout horizontalLayout = new LinearLayout(context);
        horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
        horizontalLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        if (negativeButton != null) {
            horizontalLayout.addView(negativeButton, params);
        }
        if (neutralButton != null) {
            horizontalLayout.addView(neutralButton, params);
        }

        final LinearLayout.LayoutParams verticallayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        verticallayoutParams.setMargins(0, ViewUtils.dpToPx(12), 0, 0);

        final LinearLayout.LayoutParams horizontallayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(30));

        verticallayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        verticalLayout.setLayoutParams(verticallayoutParams);
        horizontallayoutParams.setMargins(0, ViewUtils.dpToPx(10), 0, 0);
        horizontalLayout.setLayoutParams(horizontallayoutParams);
        horizontalLayout.setPadding(0, 0, 0, 0);
        verticalLayout.addView(horizontalLayout);
        layout.addView(verticalLayout);
        layout.setPadding(0, 0, 0, 0);
    }

    /**
     * Null when the button is missing or is not directly inside a ButtonBarLayout.
     */
    private ButtonBarLayout getButtonBarLayoutFromButton(final Button button) {
        return button == null ? null : NullUtils.safeCast(button.getParent(), ButtonBarLayout.class);
    }

    private Drawable getPositiveDrawable(final Context context) {
        if (this.positiveBackgroundDrawable == null) {
            this.positiveBackgroundDrawable = AppCompatResources.getDrawable(context, positiveColor);
        }
        return this.positiveBackgroundDrawable;
    }

    /**
     * Returns the first non-null of positive, negative and neutral, or null when all three are
     * missing.
     */
    private Button getExistingButton(final @Nullable Button positiveButton, final @Nullable Button negativeButton, final @Nullable Button neutralButton) {
        if (positiveButton != null) {
            return positiveButton;
        }
        if (negativeButton != null) {
            return negativeButton;
        }
        return neutralButton;
    }
}
