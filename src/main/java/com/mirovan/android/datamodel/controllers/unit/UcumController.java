/*
 * Wraps the UCUM converter library for unit conversion, display names and unit normalization. The
 * constructor builds the converter service once and turns its checked failures into a logged
 * RuntimeException, so construction fails when the service cannot load. convert() wraps one value
 * and routes it through convertBatch, which yields an empty list for empty input or a conversion
 * error. getPrettyUnit prefers the library's display text and falls back to
 * TranslationsController. The nested UcumLogger forwards errors the library reports during
 * conversion to the app logger.
 */
package com.mirovan.android.datamodel.controllers.unit;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.mobile.ucum.UcumConverterService;
import com.mirovan.mobile.ucum.UcumConverterServiceImpl;
import com.mirovan.mobile.ucum.UcumConvertible;
import com.mirovan.mobile.ucum.UcumIterationHelper;
import com.mirovan.mobile.ucum.decimals.Decimal;
import com.mirovan.mobile.ucum.decimals.UcumException;
import com.mirovan.utils.NullUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
@SuppressWarnings({"javadoc", "PMD.AvoidCatchingGenericException", "PMD.LiteralsFirstInComparisons"})
public class UcumController {

    private final Logger logger;
    private final TranslationsController translationsController;
    private final com.mirovan.mobile.ucum.Logger ucumLogger;
    private final UcumConverterService ucumConverterService;

    @Inject
    public UcumController(Logger logger,
                          TranslationsController translationsController) {
        this.logger = logger;
        this.translationsController = translationsController;
        // The adapter is made before the service so that every conversion call can pass it along.
        ucumLogger = new UcumLogger(logger);

        try {
            ucumConverterService = new UcumConverterServiceImpl();
        } catch (IOException | UcumException e) {
            logger.logError(e, UcumController.class);
            // Rethrowing unchecked keeps the final service field definitely assigned and makes
            // injection of this class fail instead of producing a controller with no service.
            throw new RuntimeException(e);
        }
    }

    public List<Double> convertBatch(List<UcumConvertible> list, String targetUnit, UcumIterationHelper helper) {
        if (NullUtils.isCollectionEmpty(list)) {
            return Collections.emptyList();
        }

        // A null helper is replaced by a fresh one for this call only.
        if (helper == null) {
            helper = new UcumIterationHelper();
        }

        List<Double> values = new ArrayList<>();

        try {
            // Values come back in the converted order. A UcumException discards any values already
            // added and the method returns an empty list instead.
            for (Decimal decimal : ucumConverterService.convert(list, targetUnit, ucumLogger, helper).getConvertedValues()) {
                values.add(decimal.asDouble());
            }

            return values;
        } catch (UcumException e) {
            logger.logError(e, getClass());
        }

        return Collections.emptyList();
    }

    public Double convert(String oldUnit, String newUnit, Double value, UcumIterationHelper helper) {
        // Unboxing a null value throws NullPointerException here, before any conversion.
        Decimal decimal = new Decimal(value.doubleValue());
        UcumConvertible convertible = new UcumConvertible(decimal, oldUnit);

        // A failed conversion gives an empty list, which is what safeGetFirst receives in that
        // case.
        return NullUtils.safeGetFirst(convertBatch(NullUtils.createListFor(convertible), newUnit, helper));
    }

    public String getPrettyUnit(String unit, boolean short_) {
        String unitDisplay;

        try {
            unitDisplay = ucumConverterService.getUnitDisplay(unit, short_);
            // Empty display text, unlike an exception, falls back to the translation without
            // logging.
            if (unitDisplay.isEmpty()) {
                return translationsController.getTranslation(unit);
            }

            return unitDisplay;

        } catch (UcumException e) {
            String translation = translationsController.getTranslation(unit);
            // This is an identity comparison, so the error is logged only when getTranslation
            // returns the very String object it was given.
            if (translation == unit) {
                // No translation found
                logger.logError("Cannot get the pretty name of " + unit, e, getClass());
            }

            return translation;
        }
    }

    public String toUcum(String unit) {
        return ucumConverterService.toUcum(unit);
    }

    // Adapts the app Logger to the library's logger interface; logError always returns true after
    // logging.
    private static class UcumLogger implements com.mirovan.mobile.ucum.Logger {

        private final Logger logger;

        public UcumLogger(Logger logger) {
            this.logger = logger;
        }

        @Override
        public boolean logError(UcumException e) {
            logger.logError(e, UcumController.class);
            return true;
        }
    }

}
