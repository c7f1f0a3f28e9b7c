/*
 * Base for Realm transactions that create in/out entries: a subclass supplies executeCreate, and
 * execute chooses from the stored SynchroType whether to call it. The five controllers are
 * injected inside the constructor through the app's component, so they are set before any subclass
 * constructor body runs.
 */
package com.mirovan.android.modules.inout.synchro;

import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.core.bus.SynchroType;
import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.datamodel.annotations.RealmTransaction;
import com.mirovan.android.library.datamodel.controllers.AdditionalInfoController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryHistoryController;

import io.realm.Realm;

import javax.inject.Inject;

public abstract class InOutEntryCreatorBase implements RealmTransaction {

    protected final SynchroType synchroType;

    @Inject
    protected AdditionalInfoController additionalInfoController;

    @Inject
    protected AmiContainerController amiContainerController;

    @Inject
    protected IdentifierController identifierController;

    @Inject
    protected InOutEntryController inOutEntryController;

    @Inject
    protected InOutEntryHistoryController inOutEntryHistoryController;

    public InOutEntryCreatorBase(SynchroType synchroType) {
        this.synchroType = synchroType;

        // Throws ClassCastException if the current component is not an AppComponentList; the
        // base's @Inject fields are filled by this call.
        AppComponentList appComponentList = (AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent();
        appComponentList.inject(this);
    }

    @Override
    public void execute(Realm realm) {
        // NONE and FULL both run executeCreate; any other SynchroType value does nothing, and a
        // null synchroType throws NullPointerException at the switch.
        switch (synchroType) {
            case NONE:
                executeCreate(realm);
                break;
            case FULL:
                executeCreate(realm);
                break;
        }
    }

    protected abstract void executeCreate(Realm realm);
}
