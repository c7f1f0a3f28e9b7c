/*
 * Layout state that shows an AMI value in a single EditText. applyTo fills in the text and hint,
 * then lets its EditTextHelper set the input type, line count and save-on-focus-loss listener from
 * the resolved tami. It then refreshes the unit, computation, marker and conversion views.
 */
package com.mirovan.android.common.layout.ami;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mirovan.android.R;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.modules.patients.encoding.NewAmiValueListener;

import lombok.experimental.SuperBuilder;

@SuperBuilder(toBuilder = true)
public class EditTextState extends AmiLayoutStateImpl {

	private final EditTextHelper helper = new EditTextHelper();

	public static abstract class EditTextStateBuilder<C extends EditTextState, B extends EditTextStateBuilder<C, B>>
			extends AmiLayoutStateImpl.AmiLayoutStateImplBuilder<C, B> {

	}

	@Override
	public boolean displayError(AmiLayoutItem amiLayoutItem, AmiLayoutItemViewHolder viewHolder, CharSequence errorValue) {

		// Puts the error on the value view itself and always returns true.
		final TextView valueView = (TextView) viewHolder.getValueView();
		valueView.setError(errorValue);
		return true;
	}

	@Override
	public boolean onClick(AmiLayoutItem amiLayoutItem, View v) {
		return clickOnNavigation(v, amiLayoutItem);
	}

	@Override
	public int getLayoutRes() {
		return R.layout.ami_layout_edit_text;
	}

	@Override
	public boolean shouldRefreshView() {
		return false;
	}

	@Override
	public void applyTo(AmiLayoutItem amiLayoutItem, AmiLayoutItemViewHolder viewHolder) {
		super.applyTo(amiLayoutItem, viewHolder);

		final EditText editText = (EditText) viewHolder.getValueView();

		editText.setText(getValue(amiLayoutItem));
		editText.setHint(getHelpText(amiLayoutItem));

		// The referenced tami, not the item's own, decides input type and unit; the item's own
		// getTami is still what the marker update receives.
		final AbstractTami resolvedTami = amiLayoutItem.getAmiDictController().getReferencedTamiOrSelf(amiLayoutItem.getTami());
		NewAmiValueListener amiValueListener = getNewAmiValueListener();

		// isActive decides whether losing focus saves the value.
		helper.applyInputTypeFlagsAndLines(amiLayoutItem, resolvedTami, amiValueListener, editText, isActive());
		helper.setOnEditorActionListener(editText);

		updateForUnit(amiLayoutItem.getAmiController(), viewHolder, resolvedTami, amiLayoutItem.getAmi(), amiLayoutItem.getUnitItem());
		updateForComputation(amiLayoutItem, viewHolder);
		updateForMarkers(amiLayoutItem, amiLayoutItem.getTami(), viewHolder);
		updateConversionView(amiLayoutItem, viewHolder);

		helper.setOnEditorActionListener(editText);
	}

}
