/*
 * Shows a message dialog with an optional title, an optional message and up to three buttons,
 * styled by a type. initFieldsFromArgs resolves each text from a literal argument or, failing
 * that, from a translation key. createDialog fills the bound views, wires each button that has
 * text, builds the AlertDialog and colors it by type. onActivityCreated then sets the window
 * animation. Each button click notifies its listener if one is found and then dismisses;
 * subclasses can add content through tweakBuilderForCreateDialog.
 */
package com.mirovan.android.common.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanButton;
import com.mirovan.android.library.layout.AndamanImageView;
import com.mirovan.android.library.layout.utils.StringUtils;
import com.mirovan.utils.NullUtils;
import com.f2prateek.dart.InjectExtra;

public class SimpleDialog extends GenericDialogFragment implements GenericDialogFragment.GenericBuilderDialogFragmentListener{

    /**
     * Each text has a literal key and a translation key, all prefixed with "SimpleDialog."; when
     * both are present, the literal wins.
     */
    public static final String TITLE_ARG = "SimpleDialog."+"TITLE_ARG";
    public static final String TITLE_TRANSLATION_KEY_ARG = "SimpleDialog."+"TITLE_TRANSLATION_KEY_ARG";
    public static final String MESSAGE_ARG = "SimpleDialog."+"MESSAGE_ARG";
    public static final String MESSAGE_TRANSLATION_KEY_ARG = "SimpleDialog."+"MESSAGE_TRANSLATION_KEY_ARG";
    public static final String POSITIVE_TEXT_ARG = "SimpleDialog."+"POSITIVE_TEXT_ARG";
    public static final String POSITIVE_TEXT_TRANSLATION_KEY_ARG = "SimpleDialog."+"POSITIVE_TEXT_TRANSLATION_KEY_ARG";
    public static final String NEGATIVE_TEXT_ARG = "SimpleDialog."+"NEGATIVE_TEXT_ARG";
    public static final String NEGATIVE_TEXT_TRANSLATION_KEY_ARG = "SimpleDialog."+"NEGATIVE_TEXT_TRANSLATION_KEY_ARG";
    public static final String NEUTRAL_TEXT_ARG = "SimpleDialog."+"NEUTRAL_TEXT_ARG";
    public static final String NEUTRAL_TEXT_TRANSLATION_KEY_ARG = "SimpleDialog."+"NEUTRAL_TEXT_TRANSLATION_KEY_ARG";


    /**
     * Translation keys for confirm and cancel labels; a button shows them only if a caller passes
     * them as its translation key argument.
     */
    public static final String DEFAULT_POSITIVE_TEXT_KEY = "button.confirm";
    public static final String DEFAULT_NEGATIVE_TEXT_KEY = "button.cancel";

    public static final String TYPE_DIALOG_ARG = "TYPE_DIALOG_ARG";

    public static final String MAX_LINE_MESSAGE = "MAX_LINE_MESSAGE";
    public static final String CONVERT_MESSAGE_TO_HTML = "CONVERT_MESSAGE_TO_HTML";

    public enum DialogTypeEnum {
        WARNING,
        INFO,
        OK
    }

    /**
     * Defaults to INFO when the extra is absent; INFO leaves the banner and the icon as the layout
     * has them.
     */
    @Nullable
    @InjectExtra(TYPE_DIALOG_ARG)
    protected DialogTypeEnum typeDialog = DialogTypeEnum.INFO;

    /**
     * Null means no line limit; a value caps the message's lines and ends the last one with an
     * ellipsis.
     */
    @Nullable
    @InjectExtra(MAX_LINE_MESSAGE)
    protected Integer maxLine = null;

    @Nullable
    @InjectExtra(CONVERT_MESSAGE_TO_HTML)
    protected boolean convertMessageToHtml = false;

    /**
     * Resolved texts; a null or empty one hides its view or button.
     */
    protected String title;
    protected String message;
    protected String positiveText;
    protected String negativeText;
    protected String neutralText;


    @BindView(R.id.dialog_icon) AndamanImageView dialogIcon;
    @BindView(R.id.dialog_title) TextView titleTxtView;
    @BindView(R.id.dialog_message) TextView messageTextView;
    @BindView(R.id.dialog_message_container) protected NestedScrollView scrollView;
    @BindView(R.id.dialog_button_positive) protected AndamanButton positiveButton;
    @BindView(R.id.dialog_button_negative) protected AndamanButton negativeButton;
    @BindView(R.id.dialog_button_neutral) AndamanButton neutralButton;
    @BindView(R.id.andaman_dialog_dynamic_content) LinearLayout dynamicContent;
    @BindView(R.id.andaman_dialog_top_banner_bottom) View dialogIconBackgroundBottom;
    @BindView(R.id.andaman_dialog_top_banner) View dialogIconBackground;

    /**
     * Adds the layout id to the caller's bundle, changing it in place, before attaching it as
     * arguments.
     */
    public static SimpleDialog newInstance(Bundle args) {

        SimpleDialog f = new SimpleDialog();

        args.putInt("layoutId", R.layout.andaman_dialog);

        f.setArguments(args);


        return f;
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        // Stores the fragment tag under the listener tag key, after the parent's own setup.
        getArguments().putString("GenericDialogFragment.LISTENER_BUILDER_TAG_ARG", getTag());
    }

    @Override
    public void initFieldsFromArgs(Bundle args) {
        super.initFieldsFromArgs(args);
        // For example, with only MESSAGE_TRANSLATION_KEY_ARG set, message becomes the translation
        // of that key.
        this.title = getStringValue(args, TITLE_ARG, TITLE_TRANSLATION_KEY_ARG);
        this.message = getStringValue(args, MESSAGE_ARG, MESSAGE_TRANSLATION_KEY_ARG);
        this.positiveText =  getStringValue(args, POSITIVE_TEXT_ARG, POSITIVE_TEXT_TRANSLATION_KEY_ARG);
        this.negativeText =  getStringValue(args, NEGATIVE_TEXT_ARG, NEGATIVE_TEXT_TRANSLATION_KEY_ARG);
        this.neutralText =  getStringValue(args, NEUTRAL_TEXT_ARG, NEUTRAL_TEXT_TRANSLATION_KEY_ARG);

    }

    /**
     * Returns the literal argument whenever it is non-null, even if it is empty; only a missing
     * literal falls back to the translation.
     */
    protected String getStringValue(Bundle args, String fieldArg, String translationKeyArg) {
        String value = args.getString(fieldArg);
        if(value == null) {
            String translationKey = args.getString(translationKeyArg);
            // translationKey is null when neither argument was given; the result then is whatever
            // getTranslation returns for null.
            value =  translationsController.getTranslation(translationKey);
        }
        return value;
    }

    @Override
    public Dialog createDialog(GenericDialogFragment genericDialogFragment, Bundle savedInstanceState) {

        // Title and message go first, because they settle the visibility of the banner's bottom
        // part, which setIcon checks.
        setTitleAndMessage();
        // A button is made visible only when its text is non-empty; otherwise it keeps the
        // visibility the layout gives it, and its listener is looked up at click time.
        if (NullUtils.isStringNotEmpty(positiveText)) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setText(positiveText);
            positiveButton.setOnClickListener((v) -> {
                final GenericDialogFragmentListeners.DialogPositiveActionListeners positiveActionListeners = getListener(GenericDialogFragmentListeners.DialogPositiveActionListeners.class);
                if (positiveActionListeners != null) {
                    positiveActionListeners.onPositiveButtonClicked(this);
                }
                // Dismisses whether or not a listener was found.
                this.dismiss();
            } );
        }

        if (NullUtils.isStringNotEmpty(negativeText)) {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(negativeText);
            negativeButton.setOnClickListener((v) -> {
                final GenericDialogFragmentListeners.DialogNegativeActionListeners negativeActionListeners = getListener(GenericDialogFragmentListeners.DialogNegativeActionListeners.class);
                if (negativeActionListeners != null) {
                    negativeActionListeners.onNegativeButtonClicked(this);
                }
                this.dismiss();
            } );
        }

        if (NullUtils.isStringNotEmpty(neutralText)) {
            neutralButton.setVisibility(View.VISIBLE);
            neutralButton.setText(neutralText);
            neutralButton.setOnClickListener((v) -> {
                final GenericDialogFragmentListeners.DialogNeutralActionListeners neutralActionListeners = getListener(GenericDialogFragmentListeners.DialogNeutralActionListeners.class);
                if (neutralActionListeners != null) {
                    neutralActionListeners.onNeutralButtonClicked(this);
                }
                this.dismiss();
            } );
        }

        // The cancel listener is looked up once, while the dialog is built, unlike the button
        // listeners, which are looked up on each click.
        final GenericDialogFragmentListeners.DialogOnCancelListeners cancelListeners = getListener(GenericDialogFragmentListeners.DialogOnCancelListeners.class);
        if (cancelListeners != null) {
            this.builder.setOnCancelListener(cancelListeners);
        }
        // Called before the root view is set and the dialog is created, so an override still sees
        // a builder it can change.
        tweakBuilderForCreateDialog(this.builder, genericDialogFragment, savedInstanceState, dynamicContent);
        this.builder.setView(rootView);
        setDialog(this.builder.create());

        //set icon by dialog type
        setIcon();

        // The window may be null; when it is present, its background becomes the dialogbg color.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.dialogbg);
        }

        return getDialog();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after createDialog, because animate needs the created dialog and its window and
        // returns early without them.
        animate();
    }

    /**
     * Empty by default; an override gets the builder and the dynamic content container to add its
     * own views.
     */
    protected void tweakBuilderForCreateDialog(AlertDialog.Builder builder, GenericDialogFragment genericDialogFragment, Bundle savedInstanceState, LinearLayout dynamicContent) {

    }

    protected void setTitleAndMessage() {

        // An empty title hides both the title and the banner's bottom part; a non-empty message
        // below shows that part again.
        if (!NullUtils.isStringEmpty(title)) {
            titleTxtView.setText(title);
            titleTxtView.setVisibility(View.VISIBLE);
            dialogIconBackgroundBottom.setVisibility(View.VISIBLE);
        } else {
            titleTxtView.setVisibility(View.GONE);
            dialogIconBackgroundBottom.setVisibility(View.GONE);
        }

        if (!NullUtils.isStringEmpty(message)) {
            // The only place the HTML flag is read; with it set, the message goes through
            // StringUtils.convertToHtml before display.
            if(convertMessageToHtml) {
                messageTextView.setText(StringUtils.convertToHtml(message));
            } else {
                messageTextView.setText(message);
            }
            // For example, maxLine 3 shows three lines and ends the third with an ellipsis when
            // the text runs longer.
            if (maxLine != null) {
                messageTextView.setMaxLines(maxLine);
                messageTextView.setEllipsize(TextUtils.TruncateAt.END);
            }
            messageTextView.setVisibility(View.VISIBLE);
            dialogIconBackgroundBottom.setVisibility(View.VISIBLE);
        } else {
            messageTextView.setVisibility(View.GONE);
        }

        // Asks the scroll container to lay out again after the text and visibility changes.
        scrollView.requestLayout();

    }

    /**
     * Colors the top banner green for OK or red for WARNING, and sets the matching icon; INFO and
     * any other value leave the layout's look unchanged.
     */
    protected void setIcon() {

        //set icon by dialog type
        switch (typeDialog) {
            case OK:
                dialogIconBackground.setBackground(AppCompatResources.getDrawable(context,R.drawable.backround_gradient_green));
                // The bottom part is restyled only when setTitleAndMessage left it visible.
                if (View.GONE != dialogIconBackgroundBottom.getVisibility()) {
                    dialogIconBackgroundBottom.setBackground(AppCompatResources.getDrawable(context,R.drawable.dialog_bottom_icon_green));
                }
                dialogIcon.setImageResource(R.drawable.ic_check_24dp);

                break;
            case WARNING:
                dialogIconBackground.setBackground(AppCompatResources.getDrawable(context,R.drawable.backround_gradient_red));
                if (View.GONE != dialogIconBackgroundBottom.getVisibility()) {
                    dialogIconBackgroundBottom.setBackground(AppCompatResources.getDrawable(context,R.drawable.dialog_bottom_icon_red));
                }
                dialogIcon.setImageResource(R.drawable.ic_warning_24dp);
                break;
            case INFO:
                break;
            default:
                break;
        }

    }

    /**
     * Returns the resolved title, which is null until initFieldsFromArgs has run.
     */
    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getPositiveText() {
        return positiveText;
    }

    public String getNegativeText() {
        return negativeText;
    }

    public String getNeutralText() {
        return neutralText;
    }

    /**
     * Sets the custom bottom sheet animation on the attributes object that the window returns;
     * nothing happens without a dialog or a window.
     */
    private void animate() {
        final Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }

        final Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.windowAnimations = R.style.custom_bottom_sheet_animation;
        }

    }

}
