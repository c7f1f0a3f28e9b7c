/*
 * Binds a row whose value is an AMI reference. When an AMI is linked, the row shows a disabled,
 * untinted field that navigates to it. When nothing is linked, it shows an editable, accent-tinted
 * field with a hint and input setup. applyTo picks the branch from whether the item has an AMI,
 * then updates the unit display and lets the shared amiRefHelper show or hide the clear control.
 * Swipe-delete reuses AmiRefHelper.ClearListener, so swiping and tapping the clear control go
 * through one path.
 */
package com.mirovan.android.common.layout.ami;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.mirovan.android.R;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.modules.patients.encoding.NewAmiValueListener;

import lombok.experimental.SuperBuilder;

@SuperBuilder(toBuilder = true)
public class AmiRefEditTextState extends AmiLayoutStateImpl {
    /**
     * Sets the editor action, input type and line count of the editable field. It is used only in
     * the unlinked branch.
     */
    private final EditTextHelper helper = new EditTextHelper();

    @Override
    public boolean swipeToDelete(AmiLayoutItem amiLayoutItem) {
        return this.amiRefHelper.canSwipeToDelete(amiLayoutItem, this);
    }

    @Override
    public void delete(AmiLayoutItem amiLayoutItem) {
        if (swipeToDelete(amiLayoutItem)) {
            // The listener never reads its view argument, so passing null is enough to reuse the
            // clear path. It runs only when canSwipeToDelete holds, meaning the state is active
            // and an AMI is linked.
            new AmiRefHelper.ClearListener(amiLayoutItem).onClick(null);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.ami_layout_amiref_edit_text;
    }

    @Override
    public void applyTo(AmiLayoutItem amiLayoutItem, AmiLayoutItemViewHolder viewHolder) {
        super.applyTo(amiLayoutItem, viewHolder);
        // A null AMI means nothing is linked yet, so the field is editable. Any linked AMI turns
        // the same view into a read-only link.
        if (amiLayoutItem.getAmi() == null) {
            applyToUnLinked(amiLayoutItem, viewHolder);
        } else {
            applyToLinked(amiLayoutItem, viewHolder);
        }
        updateForUnit(amiLayoutItem.getAmiController(), viewHolder, amiLayoutItem.getTami(), amiLayoutItem.getAmi(), amiLayoutItem.getUnitItem());
        this.amiRefHelper.applyTo(amiLayoutItem, this, viewHolder);
    }

    @Override
    public boolean onClick(AmiLayoutItem amiLayoutItem, View view) {
        // Only a linked row navigates. With no AMI this returns false without calling
        // clickOnNavigation.
        return amiLayoutItem.getAmi() != null && clickOnNavigation(view, amiLayoutItem);
    }

    private void applyToLinked(final AmiLayoutItem amiLayoutItem, final AmiLayoutItemViewHolder viewHolder) {
        final TextView textView = (TextView) viewHolder.getValueView();
        // A transparent tint hides the field's background so the linked value reads as plain text.
        // The unlinked branch restores the accent tint, so the same recycled view comes out right
        // either way.
        ViewCompat.setBackgroundTintList(textView, ContextCompat.getColorStateList(textView.getContext(), R.color.transparent));
        textView.setText(getValue(amiLayoutItem));
        textView.setOnClickListener(view -> clickOnNavigation(view, amiLayoutItem));
        textView.setEnabled(false);
    }

    private void applyToUnLinked(final AmiLayoutItem amiLayoutItem, final AmiLayoutItemViewHolder viewHolder) {
        final EditText editText = (EditText) viewHolder.getValueView();
        // Removes any navigation listener left by an earlier linked bind of this recycled view.
        editText.setOnClickListener(null);
        ViewCompat.setBackgroundTintList(editText, ContextCompat.getColorStateList(editText.getContext(), R.color.accent_color));
        editText.setText(getValue(amiLayoutItem));
        editText.setHint(getHelpText(amiLayoutItem));
        editText.setEnabled(isActive());
        helper.setOnEditorActionListener(editText);
        // Input type and line setup come from the TAMI returned by getReferencedTamiOrSelf, not
        // necessarily the item's own TAMI.
        AbstractTami tami = amiLayoutItem.getAmiDictController().getReferencedTamiOrSelf(amiLayoutItem.getTami());
        NewAmiValueListener newAmiValueListener = getNewAmiValueListener();
        helper.applyInputTypeFlagsAndLines(amiLayoutItem, tami, newAmiValueListener, editText, isActive());
    }


    @Override
    protected AmiLayoutItemViewHolder.ArrowPosition getArrowForNavigation(AmiLayoutItem amiLayoutItem, AmiLayoutItemViewHolder holder) {
        AMI linkedAmi = amiLayoutItem.getAmi();
        if (getNavigationListener() == null) {
            return AmiLayoutItemViewHolder.ArrowPosition.NO_ARROW;
        }
        // No listener gives no arrow. An unlinked row gets a down arrow and a linked row gets a
        // right arrow.
        return linkedAmi == null ? AmiLayoutItemViewHolder.ArrowPosition.ARROW_DOWN : AmiLayoutItemViewHolder.ArrowPosition.ARROW_RIGHT;
    }

    @Override
    public boolean shouldRefreshView() {
        return true;
    }
}
