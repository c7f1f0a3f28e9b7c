/*
 * Parses a list of A7ItemDTO objects into a string-keyed map of AmiContainer values. One shared
 * instance serves every call and hands each one to a new A7ItemParsingHelper.
 */
package com.mirovan.android.modules.inout.synchro;

import com.mirovan.android.library.core.bus.SynchroType;
import com.mirovan.android.library.datamodel.interfaces.A7ItemDTO;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.network.exceptions.SynchroException;
import com.mirovan.android.modules.inout.synchro.ehr.AmiContainerSource;

import io.realm.Realm;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class A7ItemParsingController {

    @Inject
    public A7ItemParsingController() {
    }

    public Map<String, ? extends AmiContainer> parseA7Items(Realm realm, SynchroType synchroType, String namespaceShortId, String organizationCode, List<? extends A7ItemDTO> a7ItemDTOS, InOutEntryCreatedListener listener, List<AmiContainerSource> ehrListeners) throws SynchroException {
        // A new helper per call keeps the realm and synchro type of one call apart from other
        // calls on this shared object. Any SynchroException from the helper passes straight to the
        // caller.
        return new A7ItemParsingHelper(realm, synchroType).parseA7Items(namespaceShortId, organizationCode, a7ItemDTOS, listener, ehrListeners);
    }
}
