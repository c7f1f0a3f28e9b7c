/*
 * Compares strings by their translations rather than their raw text. It checks the raw strings for
 * null first, then looks up both translations through the injected TranslationsController on each
 * call and compares them with compareStrings. Injection happens in the constructor, so the
 * controller is available before any compare call.
 */
package com.mirovan.android.datamodel.entities.comparator;

import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import java.util.Comparator;

import javax.inject.Inject;

import static com.mirovan.utils.ComparatorUtils.compareAgainstNull;
import static com.mirovan.utils.ComparatorUtils.compareStrings;
import static com.mirovan.utils.ComparatorUtils.normResult;

public class TranslatedStringComparator implements Comparator<String> {

    @Inject
    protected TranslationsController translationsController;

    private final boolean reverse;

    public TranslatedStringComparator(boolean reverse) {
        AppComponentList appComponentList = (AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent();
        // Injection runs before reverse is assigned. Nothing here reads reverse during injection,
        // so this order is harmless.
        appComponentList.inject(this);
        this.reverse = reverse;
    }

    @Override
    public int compare(String s1, String s2) {
        Integer result = compareAgainstNull(s1, s2, reverse);
        if (result != null) {
            return result;
        }
        // Direction is applied once, inside compareStrings. The outer normResult gets false so
        // that it does not apply reverse a second time.
        return normResult(compareStrings(
                translationsController.getTranslation(s1),
                translationsController.getTranslation(s2),
                reverse), false);
    }
}
