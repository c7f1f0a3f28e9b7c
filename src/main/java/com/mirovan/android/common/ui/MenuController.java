/*
 * Builds labels for sort menu entries from translation keys. The entry for the active sort gets a
 * direction symbol appended. One instance is shared through dependency injection.
 */
package com.mirovan.android.common.ui;

import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MenuController {

    private final TranslationsController translationsController;

    @Inject
    public MenuController(TranslationsController translationsController) {
        this.translationsController = translationsController;
    }

    public String getSortMenuLabel(String translationKey, boolean isCurrentSort, boolean sortDescending) {
        String label = translationsController.getTranslation(translationKey);

        // Add sort symbol
        if (isCurrentSort) {
            // Descending and ascending sorts get different symbols, each placed after a single
            // space.
            label += sortDescending ? " \u25bc" : " \u25b2";
        }
        return label;
    }

}
