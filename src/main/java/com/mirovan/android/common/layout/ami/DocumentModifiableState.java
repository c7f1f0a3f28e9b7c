/*
 * Editable document row: binds the value and hint into an EditText, loads the preview, and shows a
 * translated modify label only in active style. The edit field's input settings come from the
 * description qualifier of the document's tami, after a referenced tami is resolved to its target.
 * Without a Tami or without that qualifier, the input settings are not applied.
 */
package com.mirovan.android.common.layout.ami;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mirovan.android.R;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.android.modules.patients.encoding.NewAmiValueListener;
import com.mirovan.utils.NullUtils;

import lombok.experimental.SuperBuilder;

@SuperBuilder(toBuilder = true)
public class DocumentModifiableState extends AmiLayoutStateImpl {

    private final DocumentHelper documentHelper = new DocumentHelper();
    private final EditTextHelper helper = new EditTextHelper();

    @Override
    public void applyTo(AmiLayoutItem item, AmiLayoutItemViewHolder holder) {
        super.applyTo(item, holder);
        EditText tv = (EditText) holder.getValueView();
        tv.setText(getValue(item));
        tv.setHint(getHelpText(item));

        documentHelper.initAndamanDocumentPreviewFrameLayout(item, holder, true);
        // Forced visible again because the helper uses this same value view as its title and hides
        // it when a document value exists.
        tv.setVisibility(View.VISIBLE);

        helper.setOnEditorActionListener(tv);
        TranslationsController translationsController = item.getTranslationsController();
        final TextView textLabel = (TextView) holder.findView(R.id.ami_layout_document_modifiable_text);
        textLabel.setVisibility(isActiveStyle(item) ? View.VISIBLE : View.GONE);
        textLabel.setText(translationsController.getTranslation("buttonDocumentModify"));


        // Follows a reference to its target tami, or keeps the item's own tami.
        AbstractTami currentTami = item.getAmiDictController().getReferencedTamiOrSelf(item.getTami());

        NewAmiValueListener newAmiValueListener = this.getNewAmiValueListener();

        // The description qualifier drives the input settings of the value field
        Tami documentTami = NullUtils.safeCast(currentTami, Tami.class);
        if (documentTami != null) {
            // A missing description qualifier yields null and skips the input settings below.
            AbstractTami descriptionTami = (AbstractTami) documentTami.getQualifiers().get("qualifier.description");
            if (descriptionTami != null) {
                helper.applyInputTypeFlagsAndLines(item, descriptionTami, newAmiValueListener, tv, isActive());
            }
        }
    }

    @Override
    public boolean onClick(AmiLayoutItem item, View view) {
        return clickOnNavigation(view, item);
    }


    @Override
    public int getLayoutRes() {
        return R.layout.ami_layout_document_modifiable;
    }

    @Override
    public boolean shouldRefreshView() {
        return true;
    }

}
