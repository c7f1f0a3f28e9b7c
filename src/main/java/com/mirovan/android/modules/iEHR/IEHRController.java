/*
 * Imports patient data from an external health-record exchange into the local Realm store, builds
 * a FHIR Patient from stored data, and sends patient summaries over a device-to-device link.
 * Import runs through convertFhirToAmi. The FHIR module turns a resource into file-map DTOs.
 * retrieveA7ItemDTO flattens them and stamps each with this device's identity. One Realm
 * transaction then creates the target container if it is missing, parses the items and rebuilds
 * the cache of every container the parser touched. getIehrPatient works the other way: it reads
 * the newest non-invalidated value per key from the lazy cache and maps those values into an
 * SEHRPatient.
 */
package com.mirovan.android.modules.iEHR;

import androidx.core.util.Pair;

import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.fhir.ErrorHandlerImpl;
import com.mirovan.android.fhir.UriResolverImpl;
import com.mirovan.android.library.core.bus.SynchroType;
import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.core.log.InjectedLogger;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerMappingEntryController;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.exceptions.RealmWrappedException;
import com.mirovan.android.library.datamodel.interfaces.A7ItemDTO;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.AmiContainerMappingEntry;
import com.mirovan.android.library.datamodel.interfaces.PatientSummary;
import com.mirovan.android.library.datamodel.interfaces.Registrar;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.library.datamodel.mapper.A7ItemDTOMapper;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.library.network.exceptions.SynchroException;
import com.mirovan.android.modules.inout.synchro.A7ItemParsingController;
import com.mirovan.external.converter.AmiVersionTableHolder;
import com.mirovan.external.converter.ConverterHelperBaseImpl;
import com.mirovan.external.converter.IdentifierService;
import com.mirovan.external.dto.A7ItemFileMapDTO;
import com.mirovan.external.exception.ErrorHandler;
import com.mirovan.external.exception.ParserException;
import com.mirovan.fhir.v4.FhirModule;
import com.mirovan.sehrlibrary.controller.MD2DController;
import com.mirovan.sehrlibrary.controller.PatientController;
import com.mirovan.sehrlibrary.enumeration.RequestResult;
import com.mirovan.sehrlibrary.model.SEHRPatient;
import com.mirovan.utils.NullUtils;

import eu.interopehrate.mr2de.MR2DException;
import eu.interopehrate.mr2de.api.HealthRecordBundle;

import io.realm.Realm;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.hl7.fhir.r4.model.Address;
import org.hl7.fhir.r4.model.Bundle;
import org.hl7.fhir.r4.model.Enumerations;
import org.hl7.fhir.r4.model.Patient;
import org.hl7.fhir.r4.model.Resource;

/**
 * Injected as one shared instance; every field is final and assigned once in the constructor, so
 * the instance keeps no mutable state of its own between calls.
 */
@Singleton
public class IEHRController {

    private final A7ItemParsingController a7ItemParsingController;
    private final A7ItemDTOMapper a7ItemDTOMapper;
    private final AmiContainerController amiContainerController;
    private final AmiContainerCacheController amiContainerCacheController;
    private final AmiContainerLazyCacheController amiContainerLazyCacheController;
    private final AmiContainerMappingEntryController amiContainerMappingEntryController;
    private final AmiDictController amiDictController;
    private final DeviceController deviceController;
    private final FhirModule fhirModule;
    private final Logger logger;
    private final IdentifierController identifierController;
    private final MD2DController md2DController;
    private final PatientController patientController;
    private final RegistrarController registrarController;

    public static final String PARTNER_KEY = "partner.iEHR";
    public static final String PARTNER_TYPE_R2D = "partner.type.iEHR.R2D";

    /**
     * Only stores the injected collaborators and calls none of them, so constructing the
     * controller has no side effects and the order of arguments is the only thing tying it to the
     * factory.
     */
    @Inject
    public IEHRController(A7ItemParsingController a7ItemParsingController, A7ItemDTOMapper a7ItemDTOMapper, AmiContainerController amiContainerController, AmiContainerCacheController amiContainerCacheController, AmiContainerLazyCacheController amiContainerLazyCacheController, AmiContainerMappingEntryController amiContainerMappingEntryController, AmiDictController amiDictController, DeviceController deviceController, FhirModule fhirModule, Logger logger, IdentifierController identifierController, MD2DController md2DController, PatientController patientController, RegistrarController registrarController) {
        this.a7ItemParsingController = a7ItemParsingController;
        this.a7ItemDTOMapper = a7ItemDTOMapper;
        this.amiContainerController = amiContainerController;
        this.amiContainerCacheController = amiContainerCacheController;
        this.amiContainerLazyCacheController = amiContainerLazyCacheController;
        this.amiContainerMappingEntryController = amiContainerMappingEntryController;
        this.amiDictController = amiDictController;
        this.deviceController = deviceController;
        this.fhirModule = fhirModule;
        this.logger = logger;
        this.identifierController = identifierController;
        this.md2DController = md2DController;
        this.patientController = patientController;
        this.registrarController = registrarController;
    }

    /**
     * Delegates directly to PatientController; an MR2DException raised there reaches the caller
     * unchanged.
     */
    public Bundle getPatientResource() throws MR2DException {
        return patientController.getPatientResource();
    }

    /**
     * Passes the date through unchanged; how it filters the returned records is decided by
     * PatientController.getAllRecords.
     */
    public HealthRecordBundle getAllRecords(Date date) throws MR2DException {
        return patientController.getAllRecords(date);
    }

    /**
     * Converts the FHIR compliant object into A7 objects via the FHIR module and stores them in the local database
     *
     * @param resourceBase A {@link Resource}
     * @return the converted list of A7ItemFileMapDTO
     */
    public List<A7ItemFileMapDTO> convertFhirToAmi(Resource resourceBase) throws ParserException, AndamanSQLException {
        // create a base error handler to process all the errors during conversion from FHIR to AMI
        ErrorHandler errorHandler = new ErrorHandlerImpl();

        //generate a random registrar id
        String registrarID = UUID.randomUUID().toString();

        // create the helper object
        ConverterHelperBaseImpl helper =
                ConverterHelperBaseImpl.builder()
                        .amiVersionTableHolder(getAmiVersionTableHolder())
                        .errorHandler(errorHandler)
                        .uriResolver(new UriResolverImpl(null))
                        .registrarId(registrarID)
                        .sourceDomain("iEHR")
                        .deviceId(deviceController.getCurrentDeviceId())
                        .build();


        // The same fixed key serves as the bundle key for the FHIR conversion and as the container
        // identifier in the cache lookup and container creation below. As a result, every import
        // through this method targets one container. The registrar id handed to the converter
        // helper above is a new random UUID on each call.
        String bundleKey = "IPS-Example-Bundle-for-InteropEHRate";

        // Conversion happens before any Realm instance is opened, so a ParserException thrown here
        // propagates before anything is written to the database.
        List<A7ItemFileMapDTO> a7ItemFileMapDTOs = fhirModule.getA7ItemsFromFhir(helper, resourceBase, bundleKey);
        // Turns the per-file DTOs into one flat list and overwrites their source domain,
        // registrar, device and replay counter with this device's values; see retrieveA7ItemDTO.
        List<A7ItemDTO> a7ItemDTOS = retrieveA7ItemDTO(a7ItemFileMapDTOs);
        List amiItems = new ArrayList<>();
        Map<Object, Object> errors = new HashMap<>();

        //create amiItems
        try (Realm realm = Realm.getDefaultInstance()) {
            // Container creation, parsing and cache rebuilding all run inside the single
            // transaction opened through RealmUtils, and each uses the transaction's own realm
            // instance rather than the outer one.
            RealmUtils.executeTransaction(realm, loc_realm -> {

                // A container is created only when there is at least one item and no cache entry
                // exists yet for the bundle key, so a repeated import reuses the existing
                // container instead of adding another. The values of the map returned by
                // parseA7Items are cast to AmiContainer, and each one gets its cache rebuilt so
                // cached reads include the new items.
                try {
                    //create amiContainer and amiContainerCache if there are items and no existing amiContainer
                    if (!NullUtils.isCollectionEmpty(a7ItemDTOS)
                            && amiContainerCacheController.getByAmiContainer(loc_realm, bundleKey) == null) {
                        //build ami container name with firstname and lastname
                        Pair<String, String> names = retrieveAmiContainerName(a7ItemDTOS);
                        //create ami container
                        amiContainerController.createNewAmiContainer(loc_realm, bundleKey, names.first, names.second);
                    }

                    //parse the DTOs into the database
                    for (Object loc_amiContainer : NullUtils.safeMapValuesLoop(a7ItemParsingController.parseA7Items(loc_realm, SynchroType.NONE, null, null, a7ItemDTOS, null, amiItems))) {
                        //update or insert cache
                        amiContainerCacheController.rebuildAmiContainerCache(loc_realm, (AmiContainer) loc_amiContainer);
                    }

                } catch (SynchroException | AndamanSQLException | InconsistentDataException e) {
                    // Wrapping the checked exceptions in RealmWrappedException lets them leave the
                    // transaction lambda.
                    throw new RealmWrappedException(e);
                }

            });
        } catch (AndamanSQLException e) {
            // A storing failure is logged and rethrown, so callers do not take the import as stored.
            logger.logError(e, this.getClass());
            throw e;
        }

        // Returns the FHIR module's file-map list; the stamped A7ItemDTOs that were actually
        // stored are not part of the result.
        return a7ItemFileMapDTOs;
    }

    /**
     * Retrieves all the A7ItemDTO contained in the A7ItemFileMapDTO list computed by the library
     * converter.
     *
     * @param dtos A list of A7ItemFileMapDTO
     * @return a list of A7ItemDTO
     */
    private List<A7ItemDTO> retrieveA7ItemDTO(List<A7ItemFileMapDTO> dtos) {

        List<A7ItemDTO> a7ItemDTOS = new ArrayList<>();

        // Each entry's DTO is mapped to its synchronized form, and the results are appended in
        // input order into one list.
        for (A7ItemFileMapDTO fileMapDTO : NullUtils.safeLoop(dtos)) {

            a7ItemDTOS.addAll(NullUtils.safeCollection(a7ItemDTOMapper.commonToSynchronized(fileMapDTO.getA7ItemDTO())));
        }

        //set the source domain, registrar id and deviceId
        String localRegistrarId = identifierController.getCurrentRegistrarId();
        String currentDeviceId = identifierController.getCurrentDeviceId();
        // The source domain gets the device id with the "com.mirovan." prefix, while the source
        // device id keeps the bare id; a device id "d1" gives domain "com.mirovan.d1" and device
        // id "d1".
        String sourceDeviceId = "com.mirovan." + currentDeviceId;


        // Every item is re-attributed to this device and its current registrar from
        // IdentifierController, which is not the random registrar id given to the converter
        // helper, and its replay counter is reset to 0.
        for (A7ItemDTO a7ItemDTO : NullUtils.safeLoop(a7ItemDTOS)) {
            a7ItemDTO.setSourceDomain(sourceDeviceId);
            a7ItemDTO.setReplayCounter(0);
            a7ItemDTO.setSourceRegistrarId(localRegistrarId);
            a7ItemDTO.setSourceDeviceId(currentDeviceId);
        }

        return a7ItemDTOS;
    }

    /**
     * This method determines the ami container name from the firstname and lastname
     * fields of the given A7ItemDTOs
     *
     * @param a7ItemDTOS A list of A7ItemDTO
     * @return A {@link Pair} which contains first name and last name.
     */
    private Pair<String, String> retrieveAmiContainerName(List<A7ItemDTO> a7ItemDTOS) {

        // Both names default to "Undefined", so a container can still be named when the items
        // carry no name entries.
        String lastNameAmiContainer = "Undefined";
        String firstNameAmiContainer = "Undefined";

        // If several items share a name key, the last one in list order wins; items with other
        // keys are ignored.
        for (A7ItemDTO a7ItemDTO : NullUtils.safeLoop(a7ItemDTOS)) {
            if ("ami.lastName".equals(a7ItemDTO.getKey())) {
                lastNameAmiContainer = a7ItemDTO.getValue();
            } else if ("ami.firstName".equals(a7ItemDTO.getKey())) {
                firstNameAmiContainer = a7ItemDTO.getValue();
            }
        }

        // Pair order is first name then last name, which is the order convertFhirToAmi passes to
        // createNewAmiContainer as names.first and names.second.
        return new Pair<>(firstNameAmiContainer, lastNameAmiContainer);
    }

    /**
     * This method checks that connection with Sehr has previously had with Bluetooth established
     *
     * @return True if the connection has been established or False if not
     */
    public boolean checkBluetoothConnexion() {
        // Returns whatever MD2DController.checkD2DConnexion reports about the device-to-device
        // link.
        return md2DController.checkD2DConnexion();
    }

    /**
     * This method closes the connection with Sehr
     *
     * @return True if connection has been closed successfully or False if not
     */
    public boolean closeBluetoothConnexion() {
        // Returns whatever MD2DController.closeD2DConnection reports about closing the link.
        return md2DController.closeD2DConnection();
    }

    /**
     * This method return value obtained at the request sended at Sehr
     *
     * @return a RequestResult turned by sended Request
     */
    public RequestResult getInfoSendData() {
        // Reads the send result held by MD2DController; this method sends no request itself.
        return md2DController.getSendDataResult();
    }

    /**
     * This method sends the transmitted patient summary to Sehr via Bluetooth
     *
     * @param patientSummary the patientSummary that is sent to Sehr
     * @return the status of the sent request
     */
    public RequestResult sendPatientSummaryData(PatientSummary patientSummary) {
        // A null summary, or one whose value is empty, returns ERROR straight away, so
        // MD2DController never receives an empty payload.
        if (patientSummary == null || NullUtils.isStringEmpty(patientSummary.getValue())) {
            return RequestResult.ERROR;
        }
        // Only the summary's string value is sent, not the PatientSummary object itself.
        return md2DController.sendPatientSummaryData(patientSummary.getValue());
    }


    /**
     * This method retrieves information from the ami container and returns it as a FHIR Patient object.
     * The information retrieved are firstname, lastname, birth date, gender, address, zipcode, city, country.
     *
     * @param amiContainer {@link AmiContainer}
     * @return the FHIR patient
     */
    public Patient getIehrPatient(AmiContainer amiContainer) {

        // retrieve the amiBase
        AmiBase lastNameAmi = amiContainerLazyCacheController.lastNotInvalidatedAmiByTamiId(amiContainer, "ami.lastName");
        // Each lookup returns the newest value for its key that has not been invalidated, and may
        // be null. Every field below is therefore null-checked on its own, so a container that
        // lacks some keys still yields a patient.
        AmiBase firstNameAmi = amiContainerLazyCacheController.lastNotInvalidatedAmiByTamiId(amiContainer, "ami.firstName");
        AmiBase birthDateAmi = amiContainerLazyCacheController.lastNotInvalidatedAmiByTamiId(amiContainer, "ami.birthDate");
        AmiBase genderAmi = amiContainerLazyCacheController.lastNotInvalidatedAmiByTamiId(amiContainer, "ami.sex");
        AmiBase addressAmi = amiContainerLazyCacheController.lastNotInvalidatedAmiByTamiId(amiContainer, "ami.address");
        AmiBase addressTownAmi = amiContainerLazyCacheController.lastNotInvalidatedAmiByTamiId(amiContainer, "ami.addressTown");
        AmiBase addressCountryAmi = amiContainerLazyCacheController.lastNotInvalidatedAmiByTamiId(amiContainer, "ami.addressCountry");
        AmiBase addressZipAmi = amiContainerLazyCacheController.lastNotInvalidatedAmiByTamiId(amiContainer, "ami.addressZip");

        // retrieve the information
        Address address  = new Address()
                .addLine((addressAmi != null ? NullUtils.safeString(addressAmi.getValue()) : null))
                .setCity((addressTownAmi != null ? NullUtils.safeString(addressTownAmi.getValue()) : null))
                .setCountry((addressCountryAmi != null ? NullUtils.safeString(addressCountryAmi.getValue()) : null))
                .setPostalCode((addressZipAmi != null ? NullUtils.safeString(addressZipAmi.getValue()) : null))
                .setUse(Address.AddressUse.HOME);

        // A missing name item leaves that name null in the built patient rather than empty.
        String lastname = (lastNameAmi != null ? NullUtils.safeString(lastNameAmi.getValue()) : null);
        String firstname = (firstNameAmi != null ? NullUtils.safeString(firstNameAmi.getValue()) : null);

        Date birthDate = null;

        // A birth date that DateUtils.parseServerFormatDate cannot parse is logged and left null,
        // so a malformed value never stops the patient from being built.
        if (birthDateAmi != null) {
            try {
                birthDate = DateUtils.parseServerFormatDate(NullUtils.safeString(birthDateAmi.getValue()));
            } catch (ParseException e) {
                new InjectedLogger().getLogger().logError(String.format("unable to parse String %s to Date", NullUtils.safeString(birthDateAmi.getValue())), e, this.getClass());
            }
        }

        // Gender stays UNKNOWN both when no sex item exists and when its value is anything other
        // than "li.male" or "li.female".
        Enumerations.AdministrativeGender gender = Enumerations.AdministrativeGender.UNKNOWN;

        if (genderAmi != null) {
            String sex = NullUtils.safeString(genderAmi.getValue());

            // Matching is exact and case-sensitive, so a value differing only in case falls
            // through to UNKNOWN.
            switch (sex) {
                case "li.male":
                    gender = Enumerations.AdministrativeGender.MALE;
                    break;
                case "li.female":
                    gender = Enumerations.AdministrativeGender.FEMALE;
                    break;
                default:
                    gender = Enumerations.AdministrativeGender.UNKNOWN;
            }
        }

        // A new random UUID is assigned on every call, so building a patient twice from the same
        // container gives two different ids.
        return new SEHRPatient.Builder()
                .uuid(UUID.randomUUID().toString())
                .birthDate(birthDate)
                .firstname(firstname)
                .lastname(lastname)
                .address(address)
                .gender(gender)
                .build();
    }

    /**
     * Gives the converter each dictionary entry's version by id. An id that AmiDictController
     * cannot resolve yields -1 instead of failing.
     */
    private AmiVersionTableHolder getAmiVersionTableHolder() {
        return tamiId -> {
            AbstractTami tami = amiDictController.abstractTamiById(tamiId);
            if (tami == null) {
                return -1;
            }
            return tami.getVersion();
        };
    }

    private ErrorHandler getErrorHandler() {
        return new ErrorHandler() {
            @Override
            public <T extends ParserException> void addError(T t) {
                // not implemented
            }

            @Override
            public void clearErrors() {
                // not implemented
            }

            @Override
            public List<ParserException> getErrors() {
                return null;
            }

            @Override
            public boolean hasErrors() {
                return false;
            }
        };
    }

    private IdentifierService getIdentifiedService() {

        return new IdentifierService() {
            @Override
            public String getEhrId(String externalId, String externalSite) {

                try (Realm realm = Realm.getDefaultInstance()) {

                    AmiContainerMappingEntry entry = amiContainerMappingEntryController.findByKeyAndValue(realm, externalSite, externalId);

                    if (entry != null) {
                        return entry.getAmiContainerUuid();
                    } else {
                        return null;
                    }
                }
            }

            @Override
            public void createEhrId(String externalId, String externalSite, String ehrId, String registrarUuid, String deviceId) throws Exception {

                try (Realm realm = Realm.getDefaultInstance()) {

                    Registrar currentRegistrar = registrarController.getCurrentRegistrar(realm);

                    if (currentRegistrar == null) {
                        return;
                    }

                    // the mapping is only added for the current registrar
                    if (currentRegistrar.getUuid().equals(registrarUuid)) {
                        AmiContainer amiContainer = amiContainerController.resolveById(ehrId);
                        if (amiContainer != null) {
                            amiContainerMappingEntryController.addMappingEntryToAmiContainer(realm, amiContainer, externalId, externalSite);
                        }
                    }
                }
            }
        };
    }


}
