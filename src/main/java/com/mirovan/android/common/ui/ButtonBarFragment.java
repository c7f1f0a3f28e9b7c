package com.mirovan.android.common.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirovan.android.R;
import com.mirovan.utils.NullUtils;

/**
 * This class represents a fragment with a button bar.
 * A button bar consists of three TextViews on the bottom of the UI.
 * The visibility of these TextViews depends on the values of {@link #POSITIVE_TEXT_ARG},
 * {@link #NEUTRAL_TEXT_ARG}, and {@link #NEGATIVE_TEXT_ARG}.
 */
public abstract class ButtonBarFragment extends AndamanFragment {

    /**
     * This constant represents the Fragment argument key for the text of the positive button.
     */
    public static final String POSITIVE_TEXT_ARG = "ButtonBarFragment.POSITIVE_TEXT_ARG";
    /**
     * This constant represents the Fragment argument key for the text of the neutral button.
     */
    public static final String NEUTRAL_TEXT_ARG = "ButtonBarFragment.NEUTRAL_TEXT_ARG";
    /**
     * This constant represents the Fragment argument key for the text of the negative button.
     */
    public static final String NEGATIVE_TEXT_ARG = "ButtonBarFragment.NEGATIVE_TEXT_ARG";

    /**
     * This constant represents the default key of the text of the positive button.
     */
    public static final String DEFAULT_POSITIVE_TEXT_KEY = "button.confirm";
    /**
     * This constant represents the default key of the text of the negative button.
     */
    public static final String DEFAULT_NEGATIVE_TEXT_KEY = "button.cancel";

    /**
     * This attribute is the {@link TextView} for the positive button.
     */
    @BindView(R.id.fullscreen_dialog_positive_button_textview)
    protected TextView positiveButton;
    /**
     * This attribute is the {@link TextView} for the neutral button.
     */
    @BindView(R.id.fullscreen_dialog_neutral_button_textview)
    protected TextView neutralButton;
    /**
     * This attribute is the {@link TextView} for the negative button.
     */
    @BindView(R.id.fullscreen_dialog_negative_button_textview)
    protected TextView negativeButton;

    /**
     * This attribute represents the text of the positive button.
     */
    protected String positiveText;
    /**
     * This attribute represents the text of the neutral button.
     */
    protected String neutralText;
    /**
     * This attribute represents the text of the negative button.
     */
    protected String negativeText;

    /**
     * This method initializes the provided {@link TextView} {@code view} with the provided {@code text}.
     * Moreover, it hides the view if the provided text is empty.
     *
     * @param view the {@link TextView} to initialize.
     * @param text the text to display.
     */
    protected void initButton(TextView view, String text) {
        view.setText(text);
        // Null and empty text both use GONE, so a missing button takes no space in the bar.
        view.setVisibility(NullUtils.isStringEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * These handlers only log. Subclasses can override them to act. The generated binding calls
     * them through the fragment instance, so overrides are the ones that run.
     */
    @OnClick(R.id.fullscreen_dialog_positive_button_textview)
    protected void onPositiveButtonClick() {
        // A button whose text was never set logs as "null", because %s formats a null argument
        // that way.
        logger.logDebug(String.format("Positive button [%s] was clicked", positiveText), getClass());
    }

    @OnClick(R.id.fullscreen_dialog_neutral_button_textview)
    protected void onNeutralButtonClick() {
        logger.logDebug(String.format("Neutral button [%s] was clicked", neutralText), getClass());
    }

    @OnClick(R.id.fullscreen_dialog_negative_button_textview)
    protected void onNegativeButtonClick() {
        logger.logDebug(String.format("Negative button [%s] was clicked", negativeText), getClass());
    }
}
