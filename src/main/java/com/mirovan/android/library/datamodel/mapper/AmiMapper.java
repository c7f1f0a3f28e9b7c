package com.mirovan.android.library.datamodel.mapper;

import com.mirovan.android.datamodel.entities.AMI;
import com.mirovan.android.datamodel.entities.AmiBase;
import com.mirovan.android.datamodel.entities.AmiRef;
import com.mirovan.android.datamodel.entities.Qualifier;

public interface AmiMapper {

    /**
     * Overloads are picked by the argument's declared type at compile time, not by its runtime
     * class.
     */
    AmiBase shallowCopyEntity(AmiBase amiBase);

    AmiRef shallowCopyEntity(AmiRef amiRef);

    Qualifier shallowCopyEntity(Qualifier qualifier);

    /**
     * Updates the AMI even if primary fields and type are different
     * @param source the AMI to copy the fields from
     * @param target the AMI to update
     */
    void updateAMI(AMI source, AMI target);
}
