/*
 * Turns the JSON stored in a tami's value-categories marker or threshold marker into a
 * CategoriesHelper of ValueCategoriesInterval objects. getHelper reads and parses the marker
 * through getValueCategories, which yields an array of key/min/max/arrow/color entries. It then
 * looks up the tami's current unit and its metric default unit, so that one shared ValueNormalizer
 * converts every bound. A missing marker, an empty value or unreadable JSON gives no entries, and
 * any entry that fails to build empties the whole result, so callers get an empty helper rather
 * than an exception in these cases.
 */
package com.mirovan.android.common;

import com.mirovan.android.datamodel.controllers.unit.UnitSystemController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.interfaces.dict.Marker;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.server.api.enumeration.UnitSystem;
import com.mirovan.utils.NullUtils;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.Data;

@Singleton
public class ValueCategoriesController {

    /**
     * Marker ids passed to MarkerController.markerById; the threshold id also makes every built
     * interval include its lower bound.
     */
    private static final String VALUE_CATEGORIES_MARKER_ID = "marker.valueCategories";
    private static final String THRESHOLD_MARKER_ID = "marker.thresholdAlert";

    private final AmiDictController amiDictController;
    private final FormulaInterpretor formulaInterpretor;
    private final com.mirovan.android.library.core.log.Logger logger;
    private final MarkerController markerController;
    private final ObjectMapper objectMapper;
    private final UnitSystemController unitSystemController;

    @Inject
    public ValueCategoriesController(AmiDictController amiDictController, FormulaInterpretor formulaInterpretor, com.mirovan.android.library.core.log.Logger logger, MarkerController markerController, ObjectMapper objectMapper, UnitSystemController unitSystemController) {
        this.amiDictController = amiDictController;
        this.formulaInterpretor = formulaInterpretor;
        this.logger = logger;
        this.markerController = markerController;
        this.objectMapper = objectMapper;
        this.unitSystemController = unitSystemController;
    }

    public CategoriesHelper getValueCategoriesHelper(AbstractTami tami) {
        return getHelper(tami, VALUE_CATEGORIES_MARKER_ID);
    }

    public CategoriesHelper getThresholdHelper(AbstractTami tami) {
        return getHelper(tami, THRESHOLD_MARKER_ID);
    }

    /**
     * Builds one interval per parsed entry, all sharing one normalizer, and keeps the entries in
     * JSON order without sorting them.
     */
    private CategoriesHelper getHelper(AbstractTami tami, String markerId) {
        ArrayList<ValueCategoriesInterval> valueCategoriesIntervals = new ArrayList<>();
        // A null tami returns an empty helper before any marker or unit lookup is made.
        if(tami == null) {
            return new CategoriesHelper(valueCategoriesIntervals);
        }
        List<ValuesDTO> valueCategories = getValueCategories(tami, markerId);
        // Units are resolved from the id that getReferencedTamiOrSelf returns, which need not be
        // the tami's own id.
        String id = amiDictController.getReferencedTamiOrSelf(tami).getId();
        String unitForTamiId = unitSystemController.getUnitForTamiId(id);
        // Marker bounds are treated as being in the metric default unit and converted to the
        // tami's current unit; when both units compare equal, the normalizer leaves values
        // untouched.
        String defaultUnitForTamiId = unitSystemController.getDefaultUnitForTamiId(UnitSystem.METRIC, id);

        ValueNormalizer normalizer = new ValueNormalizer(formulaInterpretor, unitForTamiId, defaultUnitForTamiId, true);
        try {
            // Threshold intervals include their lower bound
            boolean inclusiveMin = THRESHOLD_MARKER_ID.equals(markerId);
            for(ValuesDTO valuesDTO : valueCategories) {
                valueCategoriesIntervals.add(ValueCategoriesInterval.builder()
                        .valueNormalizer(normalizer)
                        .key(valuesDTO.getKey())
                        .min(valuesDTO.getMin())
                        .max(valuesDTO.getMax())
                        .arrowType(valuesDTO.getArrow())
                        .color(valuesDTO.getColor())
                        .inclusiveMin(inclusiveMin)
                        .build());
            }
        } catch (ClassCastException | IllegalArgumentException e) {
            // A ClassCastException comes from a bound that is neither Integer nor Double. An
            // IllegalArgumentException comes from both bounds being null, an unknown arrow or an
            // unparsable color. Either way, one bad entry discards every interval already built.
            logger.logError(e, this.getClass());
            return new CategoriesHelper(new ArrayList<>());
        }
        return new CategoriesHelper(valueCategoriesIntervals);
    }


    /**
     * Returns an empty list when the marker is missing, its value is empty or parsing fails;
     * errors are logged, not rethrown. A successful result comes from Arrays.asList, so the list
     * has a fixed size.
     */
    private List<ValuesDTO> getValueCategories(AbstractTami tami, String markerId) {
        List<ValuesDTO> res = new ArrayList<>();

        Marker marker = markerController.markerById(tami, markerId);
        String value = marker == null ? null : marker.getValue();
        if (NullUtils.isStringEmpty(value)) {
            return res;
        }
        try {
            ValuesDTO[] readValue = objectMapper.readValue(value, ValuesDTO[].class);
            // A JSON null literal makes readValue return null, which leaves res empty.
            if (readValue != null) {
                res = Arrays.asList(readValue);
            }
        } catch (ClassCastException e) {
            logger.logError(String.format("Could not cast the marker whose key is '%s' of the tami '%s' into a map", marker.getId(), tami.getId()), e, this.getClass());
        } catch (JsonParseException | JsonMappingException e) {
            // This catch sits before the IOException one because both Jackson exceptions are
            // IOException subclasses, so they get the more specific message.
            logger.logError(String.format("Could not read the marker whose key is '%s' of the tami '%s'", marker.getId(), tami.getId()), e, this.getClass());
        } catch (IOException e) {
            logger.logError(String.format("IOException while reading marker's value for the marker whose key is '%s' of the tami '%s'", marker.getId(), tami.getId()), e, this.getClass());
        }
        return res;
    }

    @Data
    private static class ValuesDTO implements Serializable {
        private String key;
        private Number min;
        private Number max;
        private String arrow;
        private String color;
    }

}
