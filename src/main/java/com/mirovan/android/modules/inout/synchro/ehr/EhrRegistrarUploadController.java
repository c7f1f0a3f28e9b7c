/*
 * Starts an upload for a given id in one of two modes by handing the id and listener to a new
 * EhrRegistrarUploadHelper and running it. The controller holds no state, so its single instance
 * can serve repeated calls, and each call gets its own helper.
 */
package com.mirovan.android.modules.inout.synchro.ehr;

import com.mirovan.android.library.core.bus.SynchroType;
import com.mirovan.android.library.core.exceptions.AndamanException;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.modules.inout.synchro.InOutEntryCreatedListener;

import java.io.IOException;
import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EhrRegistrarUploadController {

    @Inject
    public EhrRegistrarUploadController() {
    }

    /**
     * Pairs SynchroType.LIGHT with a true flag, while the method below pairs FULL with false. Any
     * exception from the helper reaches the caller unchanged.
     */
    public void startSynchronizationPriorOnly(String id, InOutEntryCreatedListener registrarEntryCreatedListener) throws AndamanException, NetworkException, SQLException, IOException {
        new EhrRegistrarUploadHelper(SynchroType.LIGHT, id, registrarEntryCreatedListener).startSynchronization(true);
    }

    public void startSynchronization(String id, InOutEntryCreatedListener registrarEntryCreatedListener) throws AndamanException, NetworkException, SQLException, IOException {
        new EhrRegistrarUploadHelper(SynchroType.FULL, id, registrarEntryCreatedListener).startSynchronization(false);
    }
}
