package com.mirovan.android.modules.patients.encoding;

import com.mirovan.android.library.core.log.InjectedLogger;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;

/**
 * Callback that turns values entered for a TAMI into AMI objects.
 */
public interface NewAmiValueListener {

    /**
     * @param tami   The TAMI whose value is given
     * @param amiRef an AmiRef between the current Ami and amiBase
     * @return An AMI which represents a link between the AmiBase represented by the amiRef and the current ami.
     */
    default AMI linkToAmiForAmi(AbstractTami tami, AmiBase amiRef) {
        // The logger is fetched on each call because an interface holds no state.
        Logger logger = new InjectedLogger().getLogger();
        logger.logError(new NullPointerException("unmanaged method"), getClass());
        return null;
    }

    /**
     * Returns the first value for a given Ami
     *
     * @param tami  The TAMI whose value is given
     * @param value the value of the TAMI , which has to be encapsulated by an AMI
     * @return the AMI that we want to define the value into.
     */
    AMI firstValueForTami(AbstractTami tami, String value);

    /**
     * Sets a new value for a given Ami
     *
     * @param ami   the AMI that we want to define the value into.
     * @param value the value of the TAMI , which has to be encapsulated by an AMI
     * @return an ami.
     */
    AMI newValueForAmi(AMI ami, String value);
}
