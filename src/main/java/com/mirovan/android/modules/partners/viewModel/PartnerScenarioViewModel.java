package com.mirovan.android.modules.partners.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class PartnerScenarioViewModel extends ViewModel {
    // This list can listen the changes of the already selected countries
    private final MutableLiveData<List<String>> alreadySelectedCountries = new MutableLiveData<>();

    public static final String COUNTRY_SEPARATOR = "|";

    public PartnerScenarioViewModel() {
        // By default, set an empty list of already selected countries
        this.alreadySelectedCountries.setValue(new ArrayList<>());
    }

    /**
     * Returns the mutable holder itself, so callers can publish new selections. It starts as an
     * empty list rather than null.
     */
    public MutableLiveData<List<String>> getAlreadySelectedCountries() {
        return alreadySelectedCountries;
    }

}
