/*
 * Entry point that runs a full upload of medical data from this device to other devices. Each call
 * builds a new EhrDeviceUploadHelper with the FULL synchro type and runs it synchronously on the
 * calling thread.
 */
package com.mirovan.android.modules.inout.synchro.ehr;

import com.mirovan.android.library.core.bus.SynchroType;
import com.mirovan.android.library.core.exceptions.AndamanException;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.modules.inout.synchro.InOutEntryCreatedListener;

import java.io.IOException;
import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EhrDeviceUploadController {

    @Inject
    public EhrDeviceUploadController() {
    }

    public void startSynchronization(final String curDeviceUuid, InOutEntryCreatedListener createdListener) throws InconsistentDataException, AndamanException, NetworkException, IOException, SQLException {
        // A fresh helper per call keeps per-run state out of this singleton; the helper injects
        // its own dependencies in its constructor.
        EhrDeviceUploadHelper helper = new EhrDeviceUploadHelper(SynchroType.FULL, curDeviceUuid, createdListener);
        helper.startSynchronization();
    }

}
