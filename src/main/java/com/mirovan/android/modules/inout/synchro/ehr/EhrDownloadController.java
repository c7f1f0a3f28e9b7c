/*
 * Starts an EHR download by building a new EhrDownloadHelper for each request. The request runs
 * either as a full synchro or as a light one, which also passes true to the helper's
 * startEhrDownload.
 */
package com.mirovan.android.modules.inout.synchro.ehr;

import com.mirovan.android.library.core.bus.SynchroType;
import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.SynchroException;
import com.mirovan.android.library.network.exceptions.WebServiceException;
import com.mirovan.android.modules.inout.synchro.InOutEntryCreatedListener;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EhrDownloadController {

    @Inject
    public EhrDownloadController() {
    }

    /**
     * Full variant: SynchroType.FULL with false. Every checked exception from the helper
     * propagates unchanged to the caller.
     */
    public void startEhrDownload(InOutEntryCreatedListener inOutEntryCreatedListener)
            throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException,
            SynchroException, AndamanSQLException, InconsistentDataException {
        new EhrDownloadHelper(SynchroType.FULL, inOutEntryCreatedListener)
                .startEhrDownload(false);

    }

    /**
     * Light variant: SynchroType.LIGHT with true. A fresh helper is built on each call, so nothing
     * carries over between this and a full run through the singleton controller.
     */
    public void startEhrDownloadPriorOnly(InOutEntryCreatedListener inOutEntryCreatedListener)
            throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException,
            SynchroException, AndamanSQLException, InconsistentDataException {

        new EhrDownloadHelper(SynchroType.LIGHT, inOutEntryCreatedListener)
                .startEhrDownload(true);
    }


}
