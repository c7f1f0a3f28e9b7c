/*
 * Builds the country list for a multi-select screen on a background thread and publishes it
 * through LiveData. The first getCountries call creates the LiveData and starts the load, and
 * later calls return that same LiveData. The load sorts countries for the resolved locale, finds a
 * flag drawable for each ISO code and marks the codes found in selectedCodes as selected.
 * onCleared cancels a load that is still pending.
 */
package com.mirovan.android.common.ui.select.multiselect;

import android.app.Application;
import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mirovan.android.R;
import com.mirovan.android.library.datamodel.controllers.LanguageController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.util.LocaleUtils;
import com.mirovan.utils.NullUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class CountryViewModel extends AndroidViewModel {
    /**
     * Null until the first getCountries call. After that the same instance is returned, so the
     * arguments of later calls, such as a different selectedCodes, are ignored.
     */
    private MutableLiveData<List<MultiSelectCountryItem>> countries;
    /**
     * Handle of the background load, used to avoid starting a second task while one is running and
     * to cancel it in onCleared.
     */
    private Future<Void> loadCountries;

    public CountryViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<List<MultiSelectCountryItem>> getCountries(Context context, PreferenceController preferenceController, LanguageController languageController, List<String> selectedCodes) {
        if (countries == null) {
            loadCountries(context, preferenceController, languageController, selectedCodes);
        }
        return countries;
    }

    private void loadCountries(Context context, PreferenceController preferenceController, LanguageController languageController, List<String> selectedCodes) {
        countries = new MutableLiveData<>();
        // A task is submitted only when there is no earlier one or the earlier one has finished or
        // been cancelled.
        if (loadCountries == null || loadCountries.isDone() || loadCountries.isCancelled()) {
            final String packageName = context.getPackageName();
            // The locale and package name are read on the calling thread, before the task is
            // submitted.
            final Locale locale = LocaleUtils.getLocale(context, preferenceController, languageController);
            final ExecutorService executor = Executors.newSingleThreadExecutor();
            loadCountries = executor.submit(() -> {
                final List<LocaleUtils.Country> countryList = LocaleUtils.getSortedCountries(locale);
                final List<MultiSelectCountryItem> newCountryItems = new ArrayList<>();
                int i = 0;
                for (final LocaleUtils.Country country : countryList) {
                    // Fallback icon, kept when the ISO code is empty.
                    @DrawableRes int flagIconRes = R.drawable.ic_language_black_24dp;
                    final String isoCode = country.getCode();
                    if (!NullUtils.isStringEmpty(isoCode)) {
                        // Builds the drawable name from the code, so "FR" becomes "flag_fr".
                        // Locale.ROOT keeps the lowercasing independent of the device locale.
                        // getIdentifier yields 0 when no such drawable exists.
                        flagIconRes = context.getResources().getIdentifier(String.format("flag_%s", isoCode.toLowerCase(Locale.ROOT)), "drawable", packageName);
                    }
                    // selectedCodes must not be null. The match is an exact string comparison
                    // against the country code.
                    final boolean isSelected = selectedCodes.contains(isoCode);
                    String translatedText = country.getTranslated();
                    // The id is the item's index in sorted order as a string, so the third country
                    // gets "2".
                    final MultiSelectCountryItem countryItem = new MultiSelectCountryItem(String.format("%s", i), translatedText, flagIconRes, isoCode);
                    countryItem.setSelected(isSelected);
                    newCountryItems.add(countryItem);
                    i++;
                }
                // postValue is used because this runs on the executor thread, not the main thread.
                countries.postValue(newCountryItems);
                return null;
            });
            // shutdown lets the single submitted task finish and then frees the thread, since the
            // executor takes no further work.
            executor.shutdown();
        }
    }

    @Override
    protected void onCleared() {
        if (loadCountries != null) {
            // cancel(true) may interrupt the load thread. A list posted before cancellation stays
            // in the LiveData.
            loadCountries.cancel(true);
        }
        super.onCleared();
    }
}
