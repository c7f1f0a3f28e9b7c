package com.mirovan.android.modules.patients.encoding;

import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;

/**
 * A view or item that shows the value of one AMI and can save what the user typed into it.
 * Dialogs opened from such an item hand the chosen AMI back through setAmi.
 */
public interface AmiAware {

    /**
     * Writes the value currently entered and returns the AMI that holds it, or null when nothing
     * could be saved.
     */
    AMI saveCurrentData();

    void setAmi(AMI ami);

    void setTami(AbstractTami tami);

    void setNewAmiValueListenerTag(String tag);
}
