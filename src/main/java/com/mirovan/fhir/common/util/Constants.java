package com.mirovan.fhir.common.util;

import com.mirovan.external.constants.ExternalConstants;

/**
 * Implementing ExternalConstants makes its inherited constants reachable through this class as
 * well.
 */
public class Constants implements ExternalConstants {

    /** Defines the coding system used for Andaman7 codes. */
    public static final String ANDAMAN7_CODING_SYSTEM = "http://mirovan.com";

    /** Defines the coding system used for LOINC codes. */
    public static final String LOINC_CODING_SYSTEM = "http://loinc.org";

    /** Defines the coding system used for Snomed-CT codes. */
    public static final String SNOMED_CODING_SYSTEM = "http://snomed.info/sct";

    public static final String LOINC_AMI_PREFIX = "cconcept.ami.loinc.";
    public static final Integer LOINC_AMI_DEFAULT_VERSION = 1;

    /**
     * The private constructor keeps this constants holder from being instantiated.
     */
    private Constants() {
    }

}
