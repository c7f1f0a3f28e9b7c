package com.mirovan.fhir.common.selectionlist;

import com.mirovan.utils.exception.IllegalFlowException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import lombok.Data;
import lombok.Getter;

import org.yaml.snakeyaml.Yaml;

/**
 * This class serves the list mapping between the internal AMI data and the external data.
 * The mapping is defined in the file "selection_list_mapping.yml".
 */
@Data
public class SelectionListMapper {

    private static final String LANGUAGE_DIVISION = "-";

    private static final String DUTCH = "nl";
    private static final String DUTCH_DIVISION = DUTCH + LANGUAGE_DIVISION;
    private static final String ENGLISH = "en";
    private static final String ENGLISH_DIVISION = ENGLISH + LANGUAGE_DIVISION;
    private static final String FRENCH = "fr";
    private static final String FRENCH_DIVISION = FRENCH + LANGUAGE_DIVISION;
    private static final String GERMAN = "de";
    private static final String GERMAN_DIVISION = GERMAN + LANGUAGE_DIVISION;
    private static final String ITALIAN = "it";
    private static final String ITALIAN_DIVISION = ITALIAN + LANGUAGE_DIVISION;
    private static final String SPANISH = "es";
    private static final String SPANISH_DIVISION = SPANISH + LANGUAGE_DIVISION;

    @Getter
    private Map<String, Map<String, String>> selectionLists;

    private static volatile SelectionListMapper instance;
    private static final Object instanceLock = new Object();

    @SuppressWarnings("squid:S2696")
    SelectionListMapper() {
        //Default constructor for snake yaml (needs a constructor without parameters)
    }

    /**
     * Returns the mapped external key for a given selection list and internal key.
     * @param selectionList selection list value
     * @param internalKey internal key
     * @return external key reference or null
     */
    public String getValue(String selectionList, String internalKey) {
        // A null selectionList throws NullPointerException in this switch. "sl.language" never
        // reads the YAML map; its value is derived from the key prefix instead.
        switch(selectionList) {
            case "sl.language":
                return getLanguage(internalKey);
            default:
                Map<String, String> list = selectionLists.get(selectionList);
                if (list == null)
                    return null;
                return list.get(internalKey);
        }
    }

    /**
     * Returns the mapped external key for the given selection list and internal key.
     * Internally loads the mapping from the yaml file.
     * If the instance is not loaded yet, this method is synchronized.
     * @param listName Ask json/yaml for $listname values as defined in the yaml configuration
     * @param name tag specific name if there are multiple possible keys
     * @param useKeyAsDefault returns the original key if no value is found
     * @return mapped value or the key
     */
    public static String get(String listName, String name, boolean useKeyAsDefault) {
        // This is double-checked locking. The field is volatile so other threads never see a
        // half-loaded instance. The local copy means only one volatile read on the fast path.
        SelectionListMapper result = instance;
        if (result == null) {
            synchronized(instanceLock) {
                result = instance;
                if (result == null) {
                    Yaml yaml = new Yaml();
                    try(InputStream is = SelectionListMapper.class.getClassLoader().getResourceAsStream("selection_list_mapping.yml")) {
                        // instance is assigned only after loadAs returns. If loading throws,
                        // instance stays null and the next call tries again.
                        result = instance = yaml.loadAs(is, SelectionListMapper.class);
                    } catch (IOException e)  {
                        throw new IllegalFlowException(e);
                    }
                }
            }
        }

        String value = result.getValue(listName, name);

        // For example, an unmapped key "foo" returns "foo" when useKeyAsDefault is true, and null
        // when it is false. A found value is always returned unchanged.
        return value == null && useKeyAsDefault ? name : value;
    }

    /**
     * Matches either the exact code or the code followed by "-". So "fr" and "fr-BE" give
     * "li.french", but "fra" and "FR" give null. The prefixes are disjoint, so the order of the
     * checks does not matter.
     */
    private static String getLanguage(String a7Key) {
        if(a7Key == null)
            return null;
        if(DUTCH.equals(a7Key) || a7Key.startsWith(DUTCH_DIVISION))
            return "li.dutch";
        if(ENGLISH.equals(a7Key) || a7Key.startsWith(ENGLISH_DIVISION))
            return "li.english";
        if(FRENCH.equals(a7Key) || a7Key.startsWith(FRENCH_DIVISION))
            return "li.french";
        if(GERMAN.equals(a7Key) || a7Key.startsWith(GERMAN_DIVISION))
            return "li.german";
        if(ITALIAN.equals(a7Key) || a7Key.startsWith(ITALIAN_DIVISION))
            return "li.italian";
        if(SPANISH.equals(a7Key) || a7Key.startsWith(SPANISH_DIVISION))
            return "li.spanish";
        return null;
    }

}
