/*
 * Holds one AmiBase record in LiveData for observers. loadAmiBase reads a uuid from the passed
 * Bundle, looks the record up through the given controller and publishes the result.
 */
package com.mirovan.android.modules.patients.encoding.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;

public class AmiBaseViewModel extends AndroidViewModel {

    private final MutableLiveData<AmiBase> amiBase;

    public AmiBaseViewModel(Application application) {
        super(application);

        this.amiBase                = new MutableLiveData<>();
    }

    public MutableLiveData<AmiBase> getAmiBase() {
        return amiBase;
    }

    /**
     * @param arguments => with uuid (it's a realm model)
     *                  the function will load the amiBase with this uuid
     */
    public void loadAmiBase(Bundle arguments, AmiBaseController amiBaseController, AmiDictController amiDictController) {
        // A Bundle without "amiBaseUuid" skips the lookup.
        String amiBaseUuid = arguments.getString("amiBaseUuid");
        AmiBase base = amiBaseUuid == null
                ? null
                : amiBaseController.queryForId(amiBaseUuid);

        // setValue must be called on the main thread. A missing uuid still replaces any earlier
        // value with null.
        amiBase.setValue(base);
    }
}
