/*
 * Keeps the app's chosen language in preferences under one key and applies it to the JVM default
 * locale and to a Context's resource configuration; it also builds country lists sorted by their
 * translated names. onCreate must run first: it records the locale in force before any override,
 * then reads the stored language (defaulting to the system one) and applies it through setLocale,
 * which persists the value and then calls updateResources. getLanguage, getShortLanguage and
 * getLocale read the stored value back and fall back to English when LanguageController reports it
 * inactive. Sorted country codes are cached in a static list shared by all calls.
 */
package com.mirovan.android.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.mirovan.android.init.LoadTranslationsAsyncTask;
import com.mirovan.android.library.core.log.InjectedLogger;
import com.mirovan.android.library.datamodel.controllers.LanguageController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class LocaleUtils {
    /**
     * Set by onCreate before setLocale changes the default, so it holds the locale the process
     * started with; it stays null until onCreate runs.
     */
    private static Locale firstLaunchLocale;
    /**
     * Filled on the first getSortedTranslatedCountryCodes call; callers only ever receive copies,
     * so they cannot reorder or change the cache.
     */
    private static List<String> sortedCountriesCodes;


    private LocaleUtils() {
    }

    /**
     * Names the country in the current default locale's language, which after updateResources is
     * the app's chosen language rather than the device's.
     */
    public static String translateCountryCode(String code) {
        return new Locale(Locale.getDefault().getLanguage(), code).getDisplayCountry();
    }

    /**
     * The cache is not keyed by locale, so after the first call the stored order is returned
     * whatever locale is passed; only the first call builds the list, sorts it and logs how long
     * that took.
     */
    public static List<String> getSortedTranslatedCountryCodes(Locale locale) {
        Date startDate = new Date();

        if (sortedCountriesCodes != null) {
            return new ArrayList<>(sortedCountriesCodes);
        } else {
            List<String> countryCodes = Arrays.asList(Locale.getISOCountries());
            List<Country> countries = new ArrayList<>();
            for (String code : countryCodes) {
                Locale currentLocale = new Locale(locale.getLanguage(), code);
                countries.add(new Country(currentLocale.getDisplayCountry(), currentLocale.getCountry()));
            }

            // Sorting goes through Country.compareTo, by translated name; after that only the
            // codes are kept, in that order.
            Collections.sort(countries);
            sortedCountriesCodes = new LinkedList<>();
            for (Country countryElement : countries) {
                sortedCountriesCodes.add(countryElement.getCode());
            }

            new InjectedLogger().getLogger().logDateDifference(new Date(), startDate, 0L, "Getting sorted translated country codes", LocaleUtils.class);

            return new ArrayList<>(sortedCountriesCodes);
        }
    }

    public static List<Country> getSortedCountries(Locale locale) {
        Date startDate = new Date();

        List<String> countryCodes = Arrays.asList(Locale.getISOCountries());
        List<Country> countries = new ArrayList<>();
        for (String code : countryCodes) {
            Locale currentLocale = new Locale(locale.getLanguage(), code);

            countries.add(new Country(currentLocale.getDisplayCountry(), currentLocale.getCountry()));
        }

        Collections.sort(countries);

        return countries;
    }

    public static void onCreate(Context context, PreferenceController preferenceController) {
        // Captured before setLocale below calls Locale.setDefault; reversing the two would record
        // the app's own override instead of the starting locale.
        firstLaunchLocale = Locale.getDefault();

        String lang = getPersistedData(preferenceController, Locale.getDefault().getLanguage());
        setLocale(context, preferenceController, lang);
    }

    public static Locale getFirstLaunchLocale() {
        // Before onCreate has run, this returns whatever default locale is current.
        return firstLaunchLocale == null ? Locale.getDefault() : firstLaunchLocale;
    }

    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getLanguage(Context context, PreferenceController preferenceController, LanguageController languageController) {
        String selectedLanguage = getPersistedData(preferenceController, getSystemLanguage());
        // An inactive language, whether stored or from the system, is replaced by English for this
        // call only; the stored preference is left unchanged, and English translations are loaded
        // in the background each time this happens.
        if (!languageController.isLanguageActivated(selectedLanguage)) {
            // Fallback to English
            selectedLanguage = "en";
            new LoadTranslationsAsyncTask(context, "en", false).execute();
        }

        // Upper-cased for callers, e.g. a stored "fr" yields "FR".
        return selectedLanguage.toUpperCase();
    }

    public static String getShortLanguage(Context context, PreferenceController preferenceController, LanguageController languageController) {
        String lang = getLanguage(context, preferenceController, languageController);
        // Keeps only the first two characters of longer values, e.g. "PT_BR" becomes "PT"; values
        // of two characters or fewer pass through unchanged.
        if (lang.length() > 2) {
            return lang.substring(0, 2);
        }

        return lang;
    }

    public static void setLocale(Context context, PreferenceController preferenceController, String language) {
        // Persisted before it is applied, so a later getLanguage or onCreate reads the same choice
        // that takes effect here.
        persist(preferenceController, language);

        updateResources(context, language);
    }

    public static Locale getLocale(Context context, PreferenceController preferenceController, LanguageController languageController) {
        String language = getLanguage(context, preferenceController, languageController);

        // Locale lower-cases the language, so the upper-cased "FR" from getLanguage still gives
        // the fr locale.
        return new Locale(language);
    }

    private static String getPersistedData(PreferenceController preferenceController, String defaultLanguageCode) {
        return preferenceController.getString("locale_helper_selected_language", defaultLanguageCode);
    }

    private static void persist(PreferenceController preferenceController, String language) {
        preferenceController.putString("locale_helper_selected_language", language);
    }

    private static void updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        // Changes the process-wide default, so afterwards getSystemLanguage and
        // translateCountryCode return this language instead of the device's.
        Locale.setDefault(locale);

        Resources resources = context.getResources();

        Configuration configuration = resources.getConfiguration();
        // Configuration.setLocale exists only from API 17; older versions only have the public
        // locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            context.createConfigurationContext(configuration);
            // Both branches end by pushing the changed configuration into this Context's existing
            // Resources.
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        } else {
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }

    /**
     * Pairs a country's display name with its ISO code. Ordering and equality compare the display
     * name through StringUtils.compareDeAccent, while hashCode also mixes in the code.
     */
    public static class Country implements Comparable<Object> {
        protected String translated;
        protected String code;

        public Country(String translated, String code) {
            this.setTranslated(translated);
            this.setCode(code);
        }

        @Override
        public int compareTo(Object o) {
            Country anotherCountry = com.mirovan.utils.NullUtils.safeCast(o, Country.class);
            if (anotherCountry == null) {
                // Anything that is not a Country sorts after this one.
                return -1;
            } else {
                return StringUtils.compareDeAccent(this.getTranslated(), anotherCountry.getTranslated());
            }
        }

        @Override
        public boolean equals(Object obj) {
            Country anotherCountry = com.mirovan.utils.NullUtils.safeCast(obj, Country.class);
            if (anotherCountry == null) {
                return false;
            } else {
                return StringUtils.compareDeAccent(this.getTranslated(), anotherCountry.getTranslated()) == 0;
            }
        }

        public String getTranslated() {
            return translated;
        }

        public void setTranslated(String translated) {
            this.translated = translated;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        @Override
        public int hashCode() {
            int result = translated != null ? translated.hashCode() : 0;
            result = 31 * result + (code != null ? code.hashCode() : 0);
            return result;
        }
    }
}
