/*
 * Shared default behaviour for screens that open or invalidate an AmiBase record. Both start
 * methods mark the bundle to exclude FAB behaviour, build a fragment from it, store the record's
 * uuid, and swap the fragment into the body frame as a sub-fragment through the shared fragment
 * manager controller. invalidateAmiBase instead reloads the record by uuid on the fragment's
 * handler and asks the encoding controller for an invalidate dialog.
 */
package com.mirovan.android.common.ui;

import android.os.Bundle;

import com.mirovan.android.AndamanActivity;
import com.mirovan.android.common.enums.FragmentType;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.android.modules.patients.encoding.EncodingController;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseDetailsFragment;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseFragment;
import com.mirovan.android.util.SingleInstances;

public interface AmiBaseActionInterface {

    default void startAmiBaseFragment(AmiBase amiBase, String itemIdentifier, Bundle bundle, boolean canEdit) {
        // A null record opens nothing and leaves the bundle untouched.
        if (amiBase == null) {
            return;
        }
        bundle.putBoolean("fabBehaviorExcluded", true);
        AmiBaseFragment amiBaseFragment = AmiBaseFragment.newInstance(bundle);
        bundle.putString("amiBaseUuid", amiBase.getUuid());
        SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(amiBaseFragment, FragmentType.SUB_FRAGMENT, itemIdentifier);
    }

    default AmiBaseDetailsFragment startAmiBaseDetailsFragment(AmiBase amiBase, String itemIdentifier, Bundle bundle, boolean canEdit) {
        bundle.putBoolean("fabBehaviorExcluded", true);
        AmiBaseDetailsFragment amiBaseFragment = AmiBaseDetailsFragment.newInstance(bundle);
        // Unlike startAmiBaseFragment, a null record still opens the details screen, just without
        // a uuid.
        if (amiBase != null) {
            bundle.putString("amiBaseUuid", amiBase.getUuid());
        }
        // Enabled only when canEdit is true and the record is either absent or not invalidated.
        // For example, canEdit true with an invalidated record disables it, and canEdit false
        // always disables it.
        amiBaseFragment.setEnabledAmiBase(
                !canEdit || (amiBase != null && amiBase.isInvalidated()) ? false : true
        );
        SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(amiBaseFragment, FragmentType.SUB_FRAGMENT, itemIdentifier);
        return amiBaseFragment;
    }

    default void invalidateAmiBase(
            AmiBase amiBase, Tami tami, Bundle bundle, EncodingController encodingController, AmiBaseController amiBaseController, AndamanFragment fragment,
            AndamanActivity activity) {
        // Any missing argument makes the call a no-op, so no dialog is shown.
        if (amiBase == null ||
                bundle == null ||
                tami == null ||
                encodingController == null ||
                amiBaseController == null ||
                fragment == null ||
                activity == null) {
            return;
        }
        activity.clearFocus();
        // The lookup runs later on the fragment's handler and loads, fresh by uuid, the datamodel
        // entity type the dialog takes instead of the interface object passed in; "invalidate" is
        // passed as the action string.
        fragment.postToHandler(() -> {
            com.mirovan.android.datamodel.entities.AmiBase amiBase1 = amiBaseController.queryForId(amiBase.getUuid());
            encodingController.createInvalidateOrDeleteAmiDialog(
                    activity,
                    bundle,
                    amiBase1,
                    tami,
                    "invalidate");
        });
    }

}
