package com.mirovan.fhir.common.component;

import com.mirovan.external.converter.AmiVersionTableHolder;
import com.mirovan.external.exception.ParserException;
import com.mirovan.fhir.common.util.Constants;

import java.util.Map;

/**
 * Resolves AMI versions from a caller-supplied map, which is stored as given rather than copied.
 */
public class AmiVersionTableHolderImpl implements AmiVersionTableHolder {

    private final Map<String, Integer> amiVersionTable;

    public AmiVersionTableHolderImpl(Map<String, Integer> amiVersionTable) {
        this.amiVersionTable = amiVersionTable;
    }

    @Override
    public Integer getVersionByName(String key) throws ParserException {

        /** In case of LOINC ami we take the same version to use in conversion,
         * We skip the Ami version table recovery. */
        if (key.contains("cconcept.ami.loinc.")){
            // Keys containing the LOINC prefix never reach the table, so they need no entry in it.
            return Constants.LOINC_AMI_DEFAULT_VERSION;
        }

        /** Validation **/
        if (amiVersionTable.get(key) == null) {
            // An absent key and a key mapped to null both end here. A null key fails earlier, with
            // NullPointerException at contains.
            throw new ParserException("Key " + key + " not found");
        }

        return amiVersionTable.get(key);
    }

}
