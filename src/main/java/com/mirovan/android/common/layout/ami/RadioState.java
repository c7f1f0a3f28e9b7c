/*
 * Shows an AMI as a group of radio buttons, one per item from getItemsForSpinner, rebuilt on each
 * applyTo. Items that carry a custom marker get an EditText right after their button, and its text
 * becomes part of the saved value. The group's CheckChangeListener saves the checked item's value
 * through saveCurrentData. Focus leaving a checked marker field saves that value again, so the
 * choice and its typed text are stored together.
 */
package com.mirovan.android.common.layout.ami;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.ToggleableRadioButton;
import com.mirovan.android.common.ui.select.multiselect.MultiSelectItem;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.exception.IllegalFlowException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

/**
 * Ami layout state using radios
 */
@SuperBuilder(toBuilder = true)
public class RadioState extends AmiLayoutStateImpl {

	/**
	 * Button ids start at 5021 and grow by one per item; idMap turns them back into items.
	 */
	private static final int AMI_RADIO_CLEAR_VIEW_ID = 5020;
	private static final int AMI_RADIO_VIEW_START_ID = AMI_RADIO_CLEAR_VIEW_ID + 1;

	private final EditTextHelper helper = new EditTextHelper();

	/**
	 * Passed to setCanUnCheck on every button this state creates.
	 */
	private boolean canClear;

	public static abstract class RadioStateBuilder<C extends RadioState, B extends RadioStateBuilder<C, B>>
			extends AmiLayoutStateImpl.AmiLayoutStateImplBuilder<C, B> {

		private boolean canClear;

		public B canClear(boolean canClear) {
			this.canClear = canClear;
			return self();
		}
	}

	@Override
	public boolean onClick(AmiLayoutItem amiLayoutItem, View v) {
		return clickOnNavigation(v, amiLayoutItem);
	}

	@Override
	public int getLayoutRes() {
		return R.layout.ami_layout_radio;
	}

	public void setEnabled() {

	}

	@Override
	public boolean shouldRefreshView() {
		return false;
	}

	@SuppressWarnings("deprecation")
	private ViewGroup.LayoutParams getRadioLayout() {
		return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	@SuppressLint("InflateParams")
	private RadioButton createRadioButton(LayoutInflater inflater, String label) {
		final ToggleableRadioButton radioButton = (ToggleableRadioButton)
				inflater.inflate(R.layout.toggleable_radio_button, null,  false);

		radioButton.setText(label);
		radioButton.setCanUnCheck(canClear);
		radioButton.setLayoutParams(getRadioLayout());

		return radioButton;
	}

	@Override
	public void applyTo(final AmiLayoutItem amiLayoutItem, final AmiLayoutItemViewHolder viewHolder) {
		super.applyTo(amiLayoutItem, viewHolder);

		// The old content is removed and a new RadioGroup is built on every call, so no button or
		// listener from an earlier binding remains.
		final ViewGroup valueView = (ViewGroup) viewHolder.getValueView();
		valueView.removeAllViews();

		final RadioGroup radioGroup = new RadioGroup(valueView.getContext());
		valueView.addView(radioGroup);

		populateRadioGroup(amiLayoutItem, radioGroup);

	}

	private void populateRadioGroup(final AmiLayoutItem amiLayoutItem, final RadioGroup radioGroup) {

		// important : désactivation temporaire du click listener
		radioGroup.setOnCheckedChangeListener(null);

		final ArrayList<MultiSelectItem> labels = amiLayoutItem.getAmiDictController().getItemsForSpinner(amiLayoutItem.getTami());
		final Context context = radioGroup.getContext();
		final AbstractTami tami = amiLayoutItem.getTami();
		@SuppressWarnings("deprecation")
		final String value = getValue(amiLayoutItem).toString();

		// Fewer than two items, a null list included, is logged as an IllegalFlowException and
		// leaves the new group empty and without a listener.
		if (NullUtils.safeGetSize(labels) < 2) {
			amiLayoutItem.getLogger()
					.logError(new IllegalFlowException(String.format("Got a list of label whose size is less than 2 for tami %s (%s): %s",
							tami == null ? null : tami.getId(), tami == null ? null : tami.getVersion(), labels)), getClass());
			return;
		}

		final Map<Integer, MultiSelectItem> idMap = new HashMap<>(NullUtils.safeGetSize(labels));

		// incremental id
		int amiRadioId = AMI_RADIO_VIEW_START_ID;
		final int selectedTextColor = ContextCompat.getColor(context, R.color.black);
		final int unselectedTextColor = ContextCompat.getColor(context, R.color.grey);
		boolean active = isActive();
		final RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// nested items
		final RadioGroup.LayoutParams layoutParams2 = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams2.leftMargin = context.getResources()
				.getDimensionPixelOffset(R.dimen.selection_list_item_parent_padding);

		final CheckChangeListener changeListener = new CheckChangeListener(amiLayoutItem, idMap);
		final LayoutInflater inflater = LayoutInflater.from(context);
		for (MultiSelectItem label : NullUtils.safeLoop(labels)) {
			final String readableLabel = label.getDisplayText();
			final String marker = label.getCustomMarkerValue();
			// Items that have a parent are indented by the parent padding dimension.
			final RadioGroup.LayoutParams params = label.getParent() == null ? layoutParams : layoutParams2;

			// creation
			final RadioButton button = createRadioButton(inflater, readableLabel);

			// selection basée sur le label
			boolean checkedFromLabel = NullUtils.safeEquals(readableLabel, value);
			// Marker items also match a value of the form "label: text". For label "Other" and
			// value "Other: red", the custom value becomes "red" and the button is checked.
			if(marker != null) {
				// on check sur le marqueur si le label n'est pas assez précis
				final String labelAndSeparator = readableLabel + ":";
				if (value.startsWith(labelAndSeparator)) {
					// On retire le label et le séparateur
					final String customerValue = NullUtils.safeString(value.substring(labelAndSeparator.length())).trim();

					// On affecte au Label
					label.setCustomValue(customerValue);

					// On Check de plus la sélection
					checkedFromLabel = true;
				}
			}

			// Checking here saves nothing, because the group listener was removed at the start and
			// is set again only after the loop.
			button.setChecked(checkedFromLabel);

			// idMap ties each view id to its item so the listener can turn checkedId back into a
			// value.
			idMap.put(amiRadioId, label);
			button.setId(amiRadioId);
			button.setEnabled(active);
			button.setActivated(active);
			amiRadioId++;

			radioGroup.addView(button, params);

			// The marker's EditText is added straight after its button in the group.
			if (marker != null) {
				final EditText editText = linkEditTextToRadio(amiLayoutItem.getTranslationsController(), context, button, label, changeListener,
						selectedTextColor, unselectedTextColor);
				editText.setLayoutParams(layoutParams);
				radioGroup.addView(editText, params);
			}
		}
		radioGroup.setEnabled(active);
		radioGroup.setOnCheckedChangeListener(changeListener);

	}

	/**
	 * Links a marker EditText to its radio button. Typed text, with '#' turned into '_', is kept
	 * as the item's custom value by Watcher. The button's check state drives the field's colour,
	 * hint, selected flag and saving.
	 */
	@NonNull
	private EditText linkEditTextToRadio(TranslationsController translationsController, Context context, RadioButton button, MultiSelectItem label,
			CheckChangeListener checkChangeListener, int selectedTextColor, int unselectedTextColor) {
		final EditText editText =
				(EditText) LayoutInflater.from(context).inflate(R.layout.ami_layout_radio_edit_text, null, false);
		editText.setText(label.getCustomValue());

		boolean checked = button.isChecked();
		// Read once here, after populateRadioGroup has set the button's enabled state, and reused
		// on every later check change.
		boolean active = button.isEnabled();

		final EditTextHelper.OnNewStringValueListener listener = new Watcher(label, checkChangeListener);
		final EditTextHelper.TextMultiSelectWatcher textWatcher = new EditTextHelper.TextMultiSelectWatcher(label.getId(), editText, listener);

		final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (group, isChecked) -> {
			editText.setActivated(active);
			editText.setEnabled(active);
			editText.setTextColor(isChecked ? selectedTextColor : unselectedTextColor);

			label.setSelected(isChecked);

			editText.setHint(helper.getPlaceholder(translationsController, label));

			// Only a checked button's field saves on focus loss, and it saves the full value built
			// by getValue for this item.
			helper.applyFocusChangeListener(newValue -> {
				checkChangeListener.newAmi(checkChangeListener.getValue(label));
			}, editText, isChecked);

		};
		button.setOnCheckedChangeListener(onCheckedChangeListener);
		// Called once with the current state so the field gets its colour, hint and focus listener
		// before any click.
		onCheckedChangeListener.onCheckedChanged(null, checked);

		editText.addTextChangedListener(textWatcher);
		editText.setClickable(true);

		// Touching an unchecked option's field checks its button; returning false lets the touch
		// still reach the EditText for focus and cursor placement.
		editText.setOnTouchListener((v, event) -> {
			if (!button.isChecked()) {
				button.toggle();
			}
			return false;
		});

		editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
		helper.setOnEditorActionListener(editText);

		return editText;
	}

	@EqualsAndHashCode
	@ToString
	@RequiredArgsConstructor
	@Getter
	private static class Watcher implements EditTextHelper.OnNewStringValueListener {

		private final MultiSelectItem item;
		private final RadioState.CheckChangeListener listener;

		/**
		 * Only stores the text on the item; the focus and check listeners do the saving.
		 */
		@Override
		public void onNewValue(String newValue) {
			item.setCustomValue(newValue);
		}
	}

	private class CheckChangeListener implements RadioGroup.OnCheckedChangeListener {

		private final AtomicBoolean changing = new AtomicBoolean(false);

		private final Map<Integer, MultiSelectItem> idMap;
		private AmiLayoutItem amiLayoutItem;

		public CheckChangeListener(AmiLayoutItem amiLayoutItem, @lombok.NonNull Map<Integer, MultiSelectItem> idMap) {
			this.amiLayoutItem = amiLayoutItem;
			this.idMap = idMap;
		}

		/**
		 * Builds the stored value: "" for no item, and "<id>.<customValue>" for marker items, so
		 * id "other" with text "red" gives "other.red". Any other item gets NullUtils.safeString
		 * of its id and display text.
		 */
		public String getValue(final MultiSelectItem label) {
			if (label == null) {
				// cas du clear
				return "";
			} else if(label.getCustomMarkerValue() != null) {
				// cas d'un marqueur dans le label
				return label.getId() + "." + label.getCustomValue();
			} else {
				return NullUtils.safeString(label.getId(), label.getDisplayText());
			}
		}

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// A call made while another one is still running returns at once.
			if (!changing.compareAndSet(false, true)) {
				return;
			}

			try {
				// When no button is checked, the checked id resolves to no RadioButton and an
				// empty value is saved.
				boolean validAmi = NullUtils.safeCast(group.findViewById(group.getCheckedRadioButtonId()), RadioButton.class) != null;
				final String newValue = validAmi ? getValue(idMap.get(checkedId)) : "";
				newAmi(newValue);
			} finally {
				changing.set(false);
			}
		}

		private AMI newAmi(final String amiValue) {
			return amiLayoutItem.saveCurrentData(amiValue);
		}

	}

}
