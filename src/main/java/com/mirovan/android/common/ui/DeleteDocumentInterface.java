/*
 * Provides a default method that opens the invalidate-or-delete dialog for a document entry. It
 * does nothing unless all seven arguments are non-null and the AmiBase is a document. In that case
 * it clears focus and posts the work through the fragment. The posted task loads the stored entity
 * by UUID and passes it with the "delete" action.
 */
package com.mirovan.android.common.ui;

import android.os.Bundle;

import com.mirovan.android.AndamanActivity;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.android.modules.patients.encoding.EncodingController;

public interface DeleteDocumentInterface {
    default void deleteDocument(
            AmiBase amiBase, Tami activated, Bundle arguments, EncodingController encodingController,
            AmiBaseController amiBaseController, AndamanFragment fragment, AndamanActivity activity
    ) {
        if (amiBase == null || arguments == null || activated == null || encodingController == null
                || amiBaseController == null || fragment == null || activity == null) {
            return;
        }

        if (!amiBaseController.isDocument(amiBase)) {
            return;
        }

        // Focus is cleared before the dialog is posted, so no field keeps input focus behind it.
        activity.clearFocus();
        fragment.postToHandler(() -> {
            // The lookup runs inside the posted task, so it reads the stored entity as it is when
            // the task runs. The fully qualified name is needed because the entity class shares
            // its simple name with the AmiBase parameter type.
            com.mirovan.android.datamodel.entities.AmiBase entity =
                    amiBaseController.queryForId(amiBase.getUuid());
            encodingController.createInvalidateOrDeleteAmiDialog(
                    activity,
                    arguments,
                    entity,
                    activated,
                    "delete"
            );
        });
    }
}
