/*
 * Holds the partner scenario sections that the screen observes, and builds three fixed sections
 * locally. loadSections starts a GetPartnersAsyncTask with this view model as its listener. The
 * task reports back through setScenarioSections, which publishes the list on the sections LiveData
 * that getSections exposes read-only. Each static builder returns a section holding exactly one
 * ServiceDTO of type "SCENARIO", with empty opt-in and opt-out step sets and no picture; the
 * builders differ only in keys, partner key and content URL.
 */
package com.mirovan.android.modules.partners.viewModel;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.modules.partners.GetPartnersAsyncTask;
import com.mirovan.server.api.dto.mobile.partner.scenario.ScenarioSectionDTO;
import com.mirovan.server.api.dto.mobile.partner.scenario.ServiceDTO;
import com.mirovan.server.api.dto.mobile.partner.scenario.optin.OptInStatusDTO;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class PartnerViewModel extends ViewModel implements GetPartnersAsyncTask.GetPartnerListener {

    /**
     * Section keys for the two fallback sections; the matching *_SERVICE_KEY constants below are
     * the keys of the single service inside each of them.
     */
    public static final String SERVICE_NOT_FOUND_KEY = "serviceNotFound";
    public static final String HOSPITAL_NOT_FOUND_KEY = "hospitalNotFound";
    /**
     * Partner key given to the service of each section built by getAdSection.
     */
    private static final String AD_SERVICE_PARTNER_KEY = "partner.com.andaman7.ad";

    /** Special keys that concern hospital not found service and service not found service */
    public static final String SERVICE_NOT_FOUND_SERVICE_KEY = "partnerscenario.none";
    private static final String SERVICE_NOT_FOUND_SERVICE_PARTNER_KEY = "partner.none";
    private static final String SERVICE_NOT_FOUND_SERVICE_URL = null;
    public static final String HOSPITAL_NOT_FOUND_SERVICE_KEY = "partnerscenario.andaman7.findyourhospital";
    private static final String HOSPITAL_NOT_FOUND_SERVICE_PARTNER_KEY = "partner.com.andaman7.hospital";
    private static final String HOSPITAL_NOT_FOUND_SERVICE_URL = "https://docs.google.com/forms/d/e/1FAIpQLSdIk5DsSRSJ9thUUei4a6Pqsp4_rq7eYzwPydoxTTVWAWSRaQ/viewform";

    /**
     * The latest task started by loadSections; null until the first load.
     */
    private GetPartnersAsyncTask getPartnersAsyncTask;

    /**
     * Written only in setScenarioSections, so it holds no value until the first task reports.
     */
    private final MutableLiveData<List<ScenarioSectionDTO>> sections = new MutableLiveData<>();

    public LiveData<List<ScenarioSectionDTO>> getSections() {
        return sections;
    }

    /**
     * A task still referenced from an earlier call is cancelled before a new one is created,
     * registered and started, so the field always refers to the newest task.
     */
    public void loadSections(AndamanFragment andamanFragment) {
        if (getPartnersAsyncTask != null) {
            getPartnersAsyncTask.cancel();
        }
        getPartnersAsyncTask = new GetPartnersAsyncTask(andamanFragment, false);
        getPartnersAsyncTask.setListener(this);
        getPartnersAsyncTask.execute();
    }

    /**
     * Returns null when either argument is null or when URI.create rejects the text; for example
     * "ad 1", with a space, throws IllegalArgumentException and yields null. Otherwise the section
     * and its one service share the same key.
     */
    public static ScenarioSectionDTO getAdSection(@Nullable String sectionKey, @Nullable String urlSection) {
        if (sectionKey == null || urlSection == null) {
            return null;
        }
        URI contentUrl;
        try {
            contentUrl = URI.create(urlSection);
        } catch (Exception e) {
            return null;
        }
        // Service
        final ServiceDTO serviceDTO = new ServiceDTO();
        serviceDTO.setContentUrl(contentUrl);
        serviceDTO.setKey(sectionKey);
        serviceDTO.setOptInStatus(new OptInStatusDTO());
        serviceDTO.setOptInSteps(new HashSet<>());
        serviceDTO.setOptOutSteps(new HashSet<>());
        serviceDTO.setPartnerKey(AD_SERVICE_PARTNER_KEY);
        serviceDTO.setPictureUrl(null);
        serviceDTO.setType("SCENARIO");

        final List<ServiceDTO> serviceDTOList = new ArrayList<>();
        serviceDTOList.add(serviceDTO);
        // Section
        final ScenarioSectionDTO adSection = new ScenarioSectionDTO();
        adSection.setKey(sectionKey);
        adSection.setServices(serviceDTOList);
        return adSection;
    }

    public static ScenarioSectionDTO getHospitalNotFoundSection(){
        final ScenarioSectionDTO section = new ScenarioSectionDTO();
        section.setKey(HOSPITAL_NOT_FOUND_KEY);
        section.setServices(new ArrayList<>());
        // Service
        final ServiceDTO serviceDTO = new ServiceDTO();
        // The constant is parsed here without a catch, unlike the caller-supplied text in
        // getAdSection.
        URI contentUrl = URI.create(PartnerViewModel.HOSPITAL_NOT_FOUND_SERVICE_URL);
        serviceDTO.setContentUrl(contentUrl);
        serviceDTO.setKey(PartnerViewModel.HOSPITAL_NOT_FOUND_SERVICE_KEY);
        serviceDTO.setOptInStatus(new OptInStatusDTO());
        serviceDTO.setOptInSteps(new HashSet<>());
        serviceDTO.setOptOutSteps(new HashSet<>());
        serviceDTO.setPartnerKey(PartnerViewModel.HOSPITAL_NOT_FOUND_SERVICE_PARTNER_KEY);
        serviceDTO.setPictureUrl(null);
        serviceDTO.setType("SCENARIO");

        final List<ServiceDTO> serviceDTOList = new ArrayList<>();
        serviceDTOList.add(serviceDTO);
        // Section
        section.setServices(serviceDTOList);
        return section;
    }

    public static ScenarioSectionDTO getServiceNotFoundSection(){
        final ScenarioSectionDTO section = new ScenarioSectionDTO();
        section.setKey(PartnerViewModel.SERVICE_NOT_FOUND_KEY);
        section.setServices(new ArrayList<>());
        // Service
        final ServiceDTO serviceDTO = new ServiceDTO();
        // This service carries no content URL, unlike the ones from the other two builders.
        serviceDTO.setContentUrl(null);
        serviceDTO.setKey(PartnerViewModel.SERVICE_NOT_FOUND_SERVICE_KEY);
        serviceDTO.setOptInStatus(new OptInStatusDTO());
        serviceDTO.setOptInSteps(new HashSet<>());
        serviceDTO.setOptOutSteps(new HashSet<>());
        serviceDTO.setPartnerKey(PartnerViewModel.SERVICE_NOT_FOUND_SERVICE_PARTNER_KEY);
        serviceDTO.setPictureUrl(null);
        serviceDTO.setType("SCENARIO");

        final List<ServiceDTO> serviceDTOList = new ArrayList<>();
        serviceDTOList.add(serviceDTO);
        // Section
        section.setServices(serviceDTOList);
        return section;
    }

    /**
     * Answers false on every call from the task.
     */
    @Override
    public boolean isInOnDestroyed() {
        return false;
    }

    @Override
    public void setScenarioSections(@Nullable List<ScenarioSectionDTO> sections, boolean fromCache) {
        if (sections == null) {
            sections = new ArrayList<>();
        }

        this.sections.setValue(sections);
    }
}
