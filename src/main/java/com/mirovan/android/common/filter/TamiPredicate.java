/*
 * Base for predicates that test an AmiBase against a chosen Comparison. It gives subclasses lazily
 * injected controllers and two checkValue helpers, one for dates and one for strings. Subclasses
 * find the value on the item and call checkValue with the filter value as a, the item value as b,
 * and isNull set when the item has no value. Each Comparison is valid for only one of the two
 * helpers, and any other value returns false.
 */
package com.mirovan.android.common.filter;

import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.utils.StringUtils;

import java.io.Serializable;
import java.util.Date;

import javax.inject.Inject;

public abstract class TamiPredicate extends AndamanPredicate<AmiBase> {

    /**
     * These fields are transient, so Java serialization leaves them out and they come back null;
     * the getters below fill them again on demand.
     */
    @Inject
    protected transient AmiBaseController amiBaseController;
    @Inject
    protected transient AmiController amiController;
    @Inject
    protected transient AmiDictController amiDictController;
    @Inject
    protected transient Logger logger;
    @Inject
    protected transient TranslationsController translationsController;

    protected final Comparison comparison;

    public TamiPredicate(final Comparison comparison) {
        this.comparison = comparison;
    }

    /**
     * A null field triggers inject(this) on the application component, which fills all five fields
     * at once, so the other getters then skip their own injection.
     */
    protected AmiController getAmiController() {
        if (amiController == null) {
            ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
        }
        return amiController;
    }

    protected AmiBaseController getAmiBaseController() {
        if (amiBaseController == null) {
            ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
        }
        return amiBaseController;
    }

    protected AmiDictController getAmiDictController() {
        if (amiDictController == null) {
            ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
        }
        return amiDictController;
    }

    protected Logger getLogger() {
        if (logger == null) {
            ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
        }
        return logger;
    }

    protected TranslationsController getTranslationsController() {
        if (translationsController == null) {
            ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
        }
        return translationsController;
    }

    /**
     * Only EQUALS and NOT_EQUALS look at isNull; the ordering cases use only the sign of
     * DateUtils.compareWithoutTime(a, b).
     */
    protected boolean checkValue(final Date a, final Date b, final boolean isNull) {
        switch (comparison) {
            case EQUALS:
                return !isNull && DateUtils.compareWithoutTime(a, b) == 0;

            case NOT_EQUALS:
                return isNull || DateUtils.compareWithoutTime(a, b) != 0;

            // LOWER_THAN is inclusive: it holds when the comparison is 0 or negative, and
            // GREATER_THAN likewise holds when it is 0 or positive.
            case LOWER_THAN:
                return !(DateUtils.compareWithoutTime(a, b) > 0);

            case GREATER_THAN:
                return !(DateUtils.compareWithoutTime(a, b) < 0);

            case STRICTLY_LOWER_THAN:
                return DateUtils.compareWithoutTime(a, b) < 0;

            case STRICTLY_GREATER_THAN:
                return DateUtils.compareWithoutTime(a, b) > 0;

        }

        // Text-only comparisons such as CONTAINS reach here and never match a date.
        return false;
    }

    /**
     * a must not be null, since EQUALS and NOT_EQUALS call methods on it. isNull makes EQUALS and
     * the three text-search cases fail, and makes NOT_EQUALS pass.
     */
    protected boolean checkValue(final String a, final String b, final boolean isNull) {
        switch (comparison) {
            case EQUALS:
                return !isNull && a.equalsIgnoreCase(b);

            case NOT_EQUALS:
                return isNull || !a.equalsIgnoreCase(b);

            case STARTS_BY:
                // The item value b is the string searched and the filter value a is the pattern,
                // for example b "Paris North" starts by a "paris".
                return !isNull && StringUtils.startsWithCaseInsensitive(b, a);

            case ENDS_BY:
                return !isNull && StringUtils.endsWithCaseInsensitive(b, a);

            case CONTAINS:
                return !isNull && StringUtils.containsDeAccentIgnoreCase(b, a);
        }

        // Ordering comparisons are not handled for strings, so they always return false.
        return false;
    }

    public enum Comparison implements Serializable {
        EQUALS,
        NOT_EQUALS,
        STARTS_BY,
        ENDS_BY,
        CONTAINS,
        LOWER_THAN,
        GREATER_THAN,
        STRICTLY_LOWER_THAN,
        STRICTLY_GREATER_THAN,
    }
}
