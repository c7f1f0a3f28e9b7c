/*
 * Shows a bottom sheet in which the user picks one pain intensity from a list of body values, each
 * drawn as an outlined button. onCreateView builds one button per value, gives all buttons one
 * common width, and packs them into centred horizontal rows that wrap at the screen width, raising
 * the sheet's height ratio at each new row. Tapping a button records its key and recolours the
 * buttons; validate reports the matching value to the listener, while close and sliding the sheet
 * down report null. The buttons and bodyValuesMap maps share keys and are filled by the same loop.
 */
package com.mirovan.android.library.body;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.mirovan.android.library.layout.AndamanBottomSheetDialog;
import com.mirovan.utils.NullUtils;
import com.google.android.material.button.MaterialButton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PainIntensityBottomSheetDialog extends AndamanBottomSheetDialog {

    public static final String BODY_VALUES_ARG = "BODY_VALUES_ARG";
    public static final String TITLE_ARG = "PainIntensityBottomSheetDialog_TITLE_ARG";
    public static final String SUBTITLE_ARG = "PainIntensityBottomSheetDialog_SUBTITLE_ARG";

    protected ArrayList<BodyBinder.BodyValue> bodyValues;
    protected String title;
    protected String subtitle;

    @BindView(R.id.pain_intensity_close)
    protected ImageView close;
    @BindView(R.id.pain_intensity_validate)
    protected TextView validate;
    @BindView(R.id.pain_intensity_title)
    protected TextView titleView;
    @BindView(R.id.pain_intensity_sub_title)
    protected TextView subtitleView;
    @BindView(R.id.pain_intensity_buttons_layout)
    protected ViewGroup buttonsContainer;
    @BindColor(R.color.transparent)
    protected int unselectedColor;
    @BindColor(R.color.lightest_gray)
    protected int selectedTextColor;
    @BindDimen(R.dimen.button_body_padding_horizontal)
    protected int buttonPaddingHorizontal;

    /**
     * Buttons by value key; filled by inflate, read by selectValue, cleared when the view is
     * rebuilt or destroyed.
     */
    private final Map<String, MaterialButton> buttons = new HashMap<>();
    private final Map<String, BodyBinder.BodyValue> bodyValuesMap = new HashMap<>();
    /**
     * Key of the tapped value; null until a button is tapped.
     */
    private String selectedValue;
    private PainIntensityDialogListener listener;
    /**
     * Share of screen height the sheet uses; stays 0.6 when all buttons fit on one row, otherwise
     * recomputed at each row break.
     */
    private float heightRatio = 0.6f;

    public static PainIntensityBottomSheetDialog newInstance(Bundle args) {
        PainIntensityBottomSheetDialog fragment = new PainIntensityBottomSheetDialog();
        // Writes the layout resource into the caller's own bundle, so the passed bundle is
        // changed.
        args.putInt("layoutId", R.layout.pain_intensity_bottomsheet);
        fragment.setArguments(args);
        return fragment;
    }

    public interface PainIntensityDialogListener extends Serializable {
        void onPainIntensitySelected(PainIntensityBottomSheetDialog bottomSheet, @Nullable BodyBinder.BodyValue punctualProfileValue);
    }

    public void setListener(PainIntensityDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        if(rootView == null) {
            return null;
        }
        // Both maps are emptied so a rebuilt view keeps no buttons from the previous one; if two
        // values share a key, the later one replaces the earlier in both maps.
        buttons.clear();
        bodyValuesMap.clear();
        int selectedTextColor = ContextCompat.getColor(getContext(), R.color.red);
        List<MaterialButton> viewButtons = new ArrayList<>();
        // bodyValues must be non-null here, or the loop throws.
        for (BodyBinder.BodyValue value : bodyValues) {
            bodyValuesMap.put(value.getKey(), value);
            viewButtons.add(inflate(inflater, buttonsContainer, value));
        }
        // INVISIBLE rather than GONE keeps the empty title's space in the layout.
        if (NullUtils.isStringEmpty(title)) {
            titleView.setVisibility(View.INVISIBLE);
        } else {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
        if (NullUtils.isStringEmpty(subtitle)) {
            subtitleView.setVisibility(View.INVISIBLE);
        } else {
            subtitleView.setText(subtitle);
            subtitleView.setVisibility(View.VISIBLE);
        }
        validate.setText(translationsController.getTranslation("button.validate"));
        // Measure buttons to find the largest dimensions
        float simpleSpacing = getResources().getDimension(R.dimen.default_dimen);
        int maxMinWidth = 0;
        int maxMinHeight = 0;
        int maxWidth = 0;
        int maxHeight = 0;
        // Collects the largest measured and minimum width and height over all buttons; these set
        // the common button width and the row height.
        for(MaterialButton button : viewButtons) {
            ViewGroup.LayoutParams params = button.getLayoutParams();
            button.measure(params.width, params.height);
            int minWidth = button.getMinWidth();
            maxMinWidth = Math.max(minWidth, maxMinWidth);
            int width = button.getMeasuredWidth();
            maxWidth = Math.max(width, maxWidth);
            int minHeight = button.getMinHeight();
            maxMinHeight = Math.max(minHeight, maxMinHeight);
            int height = button.getMeasuredHeight();
            maxHeight = Math.max(height, maxHeight);
        }
        // Get device dimensions
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int deviceWidth = displayMetrics.widthPixels;
        int deviceHeight = displayMetrics.heightPixels;
        // Calculate button width
        int buttonTotalWidth = buttonPaddingHorizontal * 2 + maxWidth;
        // Calculate remaining width for buttons layout
        int buttonsRemainingWidth = deviceWidth;
        // Create the first horizontal layout
        LinearLayout buttonsLayout = getHorizontalButtonsLayout();
        // reset buttons layout (if previously updated)
        buttonsContainer.removeAllViews();
        // inflate attached each button to buttonsContainer; the removeAllViews call above detaches
        // them, which Android requires before a view can be added to a row. The larger of measured
        // and minimum width becomes every button's width.
        int commonButtonWidth = Math.max(maxWidth, maxMinWidth);
        // Starting height is one row plus four spacing units; each further row adds one row
        // height.
        int totalHeight = (int) (Math.max(maxHeight, maxMinHeight) + simpleSpacing * 4);
        // Distribute buttons into rows
        for(MaterialButton button : viewButtons) {
            // Set button maxWidth
            button.getLayoutParams().width = commonButtonWidth;
            // Start a new row when the current one is full
            if(buttonsRemainingWidth < buttonTotalWidth) {
                // Add the filled row to the container
                buttonsContainer.addView(buttonsLayout);
                // Create the next row
                buttonsLayout = getHorizontalButtonsLayout();
                // update layout ratio
                heightRatio = ((float) getBottomHeight() + getActionBarSize() + totalHeight) / deviceHeight;
                // Each further row adds one button height
                totalHeight += Math.max(maxHeight, maxMinHeight);
                // Reset remaining width
                buttonsRemainingWidth = deviceWidth;
            }
            // Wrap button inside the horizontal one
            buttonsLayout.addView(button);
            // At each row break above, heightRatio is computed from totalHeight before it grows,
            // so the ratio counts one row fewer than totalHeight then holds.
            buttonsRemainingWidth -= buttonTotalWidth;
        }
        // The last row is added here because the loop adds a row only when the next button
        // overflows it; an empty value list yields one empty row.
        buttonsContainer.addView(buttonsLayout);
        // return the pre-computed view
        return rootView;
    }


    /**
     * Builds one row: full width, content height, children centred horizontally, no margins.
     */
    public LinearLayout getHorizontalButtonsLayout() {
        // Create a horizontal row layout
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 0);
        linearLayout.setLayoutParams(layoutParams);
        return linearLayout;
    }

    /*
     * =====================================================================================
     * Views interaction
     * =====================================================================================
     */


    @OnClick(R.id.pain_intensity_validate)
    public void onValidate(View view) {
        // With no selection, selectedValue is null and HashMap.get returns null, so the listener
        // gets null as for close; setListener must have been called before any of these handlers
        // run.
        listener.onPainIntensitySelected(this, bodyValuesMap.get(selectedValue));
        dismiss();
    }

    @OnClick(R.id.pain_intensity_close)
    public void onClose(View view) {
        listener.onPainIntensitySelected(this, null);
        dismiss();
    }

    @Override
    protected void onBottomSlide() {
        // Sliding the sheet down reports null like close, telling the listener before the base
        // class handles the slide.
        listener.onPainIntensitySelected(this, null);
        super.onBottomSlide();
    }


    /*
     * =====================================================================================
     * Buttons initialization
     * =====================================================================================
     */

    private MaterialButton inflate(LayoutInflater inflater, ViewGroup container, BodyBinder.BodyValue value) {
        // Initialize new button
        MaterialButton button = (MaterialButton) inflater.inflate(R.layout.pain_select_button, container, false);
        // Outline in the value's colour state list and text in its colour: the same unselected
        // look selectValue restores.
        button.setStrokeColor(value.getColorStateList());
        button.setTextColor(value.getColorInt());
        button.setText(value.getTranslation());
        // The lambda captures this value's key, so a tap selects it.
        button.setOnClickListener(v -> selectValue(value.getKey()));
        button.setPadding(buttonPaddingHorizontal, 0, buttonPaddingHorizontal, 0);
        buttons.put(value.getKey(), button);
        // Attaching gives the button layout params from the container for measuring; onCreateView
        // detaches it again to place it in a row.
        container.addView(button);
        return button;
    }

    /*
     * =====================================================================================
     * Value selection
     * =====================================================================================
     */

    private void selectValue(String newValue) {
        // Every button is recoloured on each tap, so the previous selection is cleared without
        // tracking it separately.
        selectedValue = newValue;
        for (Map.Entry<String, MaterialButton> entry : buttons.entrySet()) {
            int buttonBackgroundColor;
            int newTextColor;
            String key = entry.getKey();
            // Relies on bodyValuesMap holding every key in buttons, as both are filled in the same
            // loop.
            BodyBinder.BodyValue value = bodyValuesMap.get(key);
            if (key.equals(newValue)) {
                // Selected: filled with the value's colour, text in the selectedTextColor field;
                // others: transparent background, text in the value's colour.
                buttonBackgroundColor = value.getColorInt();
                newTextColor = selectedTextColor;
            } else {
                buttonBackgroundColor = unselectedColor;
                newTextColor = value.getColorInt();
            }
            // retrieve controller
            MaterialButton controller = entry.getValue();
            // apply new properties
            controller.setBackgroundColor(buttonBackgroundColor);
            controller.setTextColor(newTextColor);
        }
    }

    @Override
    public void onDestroyView() {
        // The buttons belong to the destroyed view; bodyValuesMap is kept until the next
        // onCreateView clears it.
        buttons.clear();
        super.onDestroyView();
    }

    @Override
    protected float getHeightRatio() {
        // Ratios above 0.9 become full height: 0.95 gives 1.0, while 0.9 itself stays 0.9.
        return heightRatio > 0.9 ? 1.0f : heightRatio;
    }
}
