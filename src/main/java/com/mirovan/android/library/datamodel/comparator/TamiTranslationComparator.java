/*
 * Orders AbstractTami values by the translations that the injected TranslationsController returns
 * for them, after a null check settles any pair involving null. The constructor builds the string
 * comparator and then pulls dependencies from the application component, so translationsController
 * is already set when compare first runs.
 */
package com.mirovan.android.library.datamodel.comparator;

import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.entities.comparator.TranslatedStringComparator;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.utils.ComparatorUtils;

import java.util.Comparator;

import javax.inject.Inject;

public class TamiTranslationComparator implements Comparator<AbstractTami> {

    @Inject
    protected TranslationsController translationsController;

    private final TranslatedStringComparator comparator;

    public TamiTranslationComparator() {
        this.comparator = new TranslatedStringComparator(false);
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    @Override
    public int compare(final AbstractTami tami1, final AbstractTami tami2) {
        // A non-null result means the null check has already decided the order, so the
        // translations are not looked up for that pair.
        final Integer compareResult = ComparatorUtils.compareAgainstNull(tami1, tami2, false);
        if (compareResult != null) {
            return compareResult;
        }
        return comparator.compare(this.translationsController.getTranslation(tami1), this.translationsController.getTranslation(tami2));
    }
}
