/*
 * Keeps an unmodifiable list of fixed partners built at construction time. It also fetches
 * scenario sections for given partner UUIDs and formats a partner's location. The constructor
 * picks the partner set from a device compatibility check: "partner.iEHRDemo" then
 * "partner.googleFit" when it passes, only "partner.googleFit" when it fails. The service and the
 * logger are field-injected after the constructor returns, so the constructor must not use them.
 * The service is wrapped in Lazy and only resolved inside findSectionsFromServer.
 */
package com.mirovan.android.datamodel.controllers;

import com.mirovan.android.datamodel.entities.Partner;
import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.network.controllers.PartnersService;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.WebServiceException;
import com.mirovan.android.modules.iEHR.DemoIEHRController;
import com.mirovan.server.api.dto.mobile.partner.scenario.ScenarioSectionDTO;
import com.mirovan.utils.NullUtils;

import dagger.Lazy;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PartnerController {

    /* CONSTANTS */

    public static final String PARTNER_DISPLAY_MORE_KEY = "li.more";

    /**
     * Expected list sizes for each branch; the constructor's size check compares against them.
     */
    public static final int FIXED_PARTNERS_NO_IEHR = 1;

    public static final int FIXED_PARTNERS = 2;

   /* REFERENCES */

    @Inject
    protected Lazy<PartnersService> partnersService;

    @Inject
    protected Logger logger;

   /* OBJECT MEMBERS */
    /**
     * Unmodifiable, prefilled partners list
     */
    private final List<Partner> fixedPartners;

    /**
     * Adding or removing a fixed partner means updating the matching size constant, or the
     * constructor throws AssertionError.
     */
    @Inject
    public PartnerController() {
        final boolean iEHRCompatible = DemoIEHRController.checkAndroidVersionCompatibilityInteropEHRate();
        // The capacity is set to the expected final size for the chosen branch.
        final List<Partner> fixedPartnersBuilder = iEHRCompatible ? new ArrayList<Partner>(FIXED_PARTNERS) : new ArrayList<Partner>(FIXED_PARTNERS_NO_IEHR);
        if (iEHRCompatible) {
            fixedPartnersBuilder.add(new Partner("partner.iEHRDemo"));
        }
        fixedPartnersBuilder.add(new Partner("partner.googleFit"));
        fixedPartners = Collections.unmodifiableList(fixedPartnersBuilder);

        // -- runtime check
        if (((DemoIEHRController.checkAndroidVersionCompatibilityInteropEHRate() ? FIXED_PARTNERS : FIXED_PARTNERS_NO_IEHR) != fixedPartners.size())) {
            // Thrown when the built list's size differs from the constant chosen by the
            // compatibility check.
            throw new AssertionError("The fixed partners list is NOT of expected length !");
        }
    }

    /**
     * Finds the service sections from server needed to fill the partners sections.
     *
     * @param partnerUUIDs the partners to get the informations from
     * @throws java.io.IOException
     * @throws NetworkException
     * @throws WebServiceException
     * @throws AndamanOutOfMemoryException
     */
    public List<ScenarioSectionDTO> findSectionsFromServer(List<String> partnerUUIDs) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {

        // This empty list is what callers get when the call is interrupted. Any other IOException,
        // and the declared network and web-service exceptions, propagate to the caller.
        List<ScenarioSectionDTO> partnerDTOs = new ArrayList<>();
        try {
            // The first get() on the Lazy resolves the service; later calls reuse it.
            partnerDTOs = partnersService.get().getSections(partnerUUIDs);
        } catch (InterruptedIOException e) {
            logger.logDebug("Could not find partners from server" + e.getMessage(), getClass());
        }

        logger.logDebug(String.format("=== Received %s partners(s) from server ===", NullUtils.safeGetSize(partnerDTOs)), getClass());

        return partnerDTOs;
    }

    /**
     * Joins zip, town and country, skipping empty parts. "75001", "Paris", "France" gives "75001
     * Paris, France"; town and country alone give "Paris, France"; only a zip gives "75001"; a
     * null partner gives "".
     */
    public String getLocation(Partner partner) {
        if (null == partner) {
            return "";
        }

        final StringBuilder location = new StringBuilder();

        if (NullUtils.isStringNotEmpty(partner.getZip())) {
            location.append(partner.getZip());
        }
        if (NullUtils.isStringNotEmpty(partner.getTown())) {
            // A separator is added only when something has already been written, so the result
            // never starts with a space or comma.
            if (0 != location.length()) {
                location.append(" ");
            }
            location.append(partner.getTown());
        }
        if (NullUtils.isStringNotEmpty(partner.getCountry())) {
            if (0 != location.length()) {
                location.append(", ");
            }
            location.append(partner.getCountry());
        }

        return location.toString();
    }

    public List<Partner> getFixedPartners() {
        return fixedPartners;
    }
}
