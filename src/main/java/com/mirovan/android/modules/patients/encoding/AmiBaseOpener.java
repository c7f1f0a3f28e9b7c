/*
 * generateNavigationListener gives each non-null tami a listener, and each click calls open. open
 * looks up the container by uuid, picks the AmiBase behind the clicked value and the tami
 * describing it, then builds fragment arguments. It ends by replacing the body frame with a read
 * view or an editor. When the container or tami cannot be found, open logs an error and returns
 * without navigating. The fields are fixed at construction and shared by every listener this
 * factory makes.
 */
package com.mirovan.android.modules.patients.encoding;

import android.os.Bundle;

import com.mirovan.android.common.enums.FragmentType;
import com.mirovan.android.common.layout.ami.AmiLayoutState;
import com.mirovan.android.common.ui.AmiLayoutItemFactory;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.AmiRef;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseDetailsFragment;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseFragment;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.utils.NullUtils;

/**
 * Navigation for the rows of a section and for its "add" actions: a click opens the row's AmiBase
 * (for an AmiRef row, the referenced one), or the editor for a new value of the (referenced) tami
 * when the row has no value yet. The AmiBase and lazy cache controllers are part of the callers'
 * constructor call but are not needed to open a row.
 */
public class AmiBaseOpener implements AmiLayoutItemFactory.NavigationListenerFactory {

    private final AmiContainerController amiContainerController;
    private final AmiDictController amiDictController;
    private final Logger logger;
    private final TamiController tamiController;
    /**
     * Only the uuid is kept, and the container is resolved again on each click instead of being
     * held as an object.
     */
    private final String amiContainerUuid;
    private final Bundle bundle;
    private final Section section;

    public AmiBaseOpener(AmiBaseController amiBaseController, AmiContainerController amiContainerController,
                         AmiContainerLazyCacheController amiContainerLazyCacheController, AmiDictController amiDictController,
                         Logger logger, TamiController tamiController, String amiContainerUuid, Bundle bundle, Section section) {
        this.amiContainerController = amiContainerController;
        this.amiDictController = amiDictController;
        this.logger = logger;
        this.tamiController = tamiController;
        this.amiContainerUuid = amiContainerUuid;
        this.bundle = bundle;
        this.section = section;
    }

    @Override
    public AmiLayoutState.NavigationListener generateNavigationListener(AbstractTami tami) {
        // Returns no listener for a null tami, so open never receives a null tami, which it
        // dereferences when logging a missing referenced tami.
        if (tami == null) {
            return null;
        }
        // A click without an item, or on an item without an AMI, passes null, which leads to the
        // editor for a new value.
        return (view, item) -> open(tami, item == null ? null : item.getAmi());
    }

    private void open(AbstractTami tami, AMI ami) {
        final AmiContainer amiContainer = amiContainerController.resolveById(amiContainerUuid);
        if (amiContainer == null) {
            // The NullPointerException is only created to carry the message to the logger; nothing
            // is thrown.
            logger.logError(new NullPointerException(String.format("No AmiContainer for uuid %s", amiContainerUuid)), getClass());
            return;
        }
        // An AmiRef is tested first and yields its referenced base, and a plain AmiBase is used as
        // is. Anything else, null included, yields null. For example, a row holding an AmiRef to
        // base B opens B, not the reference itself.
        final AmiBase referenced = ami instanceof AmiRef ? ((AmiRef) ami).getAmiBaseReferenced() : ami instanceof AmiBase ? (AmiBase) ami : null;
        // Without a base, the row's tami is followed through its reference. With a base, that
        // base's own tamiId is looked up, so the opened screen matches the type of the stored
        // value.
        final AbstractTami refTami = referenced == null ? amiDictController.getReferencedTamiOrSelf(tami)
                : amiDictController.tamiById(referenced.getTamiId());
        if (refTami == null) {
            logger.logError(new IllegalStateException(String.format("No referenced tami found for %s", tami.getId())), getClass());
            return;
        }
        // The bundle is copied so that every click starts from the arguments given at creation.
        Bundle args = new Bundle(bundle);
        // Uses the resolved container's uuid rather than the stored one.
        args.putString("amiContainerUuid", amiContainer.getUuid());
        args.putSerializable("EncodingController_TAMI", refTami);
        // Stores a null uuid when there is no base, so the key is present but empty for the
        // editor.
        args.putString("amiBaseUuid", referenced == null ? null : referenced.getUuid());
        args.putSerializable(SectionFragment.SECTION_ARGUMENT, section);
        // A value opens in read view, otherwise the editor is opened
        if (referenced != null && !NullUtils.isStringEmpty(referenced.getValue())) {
            SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(AmiBaseFragment.newInstance(args), FragmentType.SUB_FRAGMENT, "horizontal");
        } else {
            // Set only on the copied arguments of this editor, so the read view branch never gets
            // it from this method.
            args.putBoolean("fabBehaviorExcluded", true);
            final AmiBaseDetailsFragment detailsFragment = AmiBaseDetailsFragment.newInstance(args);
            // Enabled before the fragment is handed to the fragment manager, so the editor starts
            // editable.
            detailsFragment.setEnabledAmiBase(true);
            SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(detailsFragment, FragmentType.SUB_FRAGMENT, "horizontal");
        }
    }
}
