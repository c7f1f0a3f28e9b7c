/*
 * Wraps the app's default SharedPreferences with typed getters and setters, plus a date type
 * stored as a string. Every write is done by a PreferencesEntry subclass that applies its own
 * change to an Editor. Single writes reuse one scratch entry per type, filling in its key and
 * value under preferencesLock and then applying one editor. Batch writes apply many entries to a
 * single editor, and a null value generally removes the key rather than storing anything.
 */
package com.mirovan.android.library.datamodel.controllers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PreferenceController {
    private final SharedPreferences sharedPreferences;
    /**
     * Guards the shared scratch entries below and serializes all edits, so two threads cannot
     * overwrite one entry's key or value in the middle of a write.
     */
    private final Object preferencesLock = new Object();
    /**
     * Reusable scratch entries; their empty key and null value are placeholders that
     * editSinglePref overwrites on every call, and they are only touched while holding
     * preferencesLock.
     */
    private final PreferencesRemoveEntry preferencesRemoveEntry = new PreferencesRemoveEntry("");
    private final PreferencesBoolEntry preferencesBoolEntry = new PreferencesBoolEntry("", null);
    private final PreferencesIntEntry preferencesIntEntry = new PreferencesIntEntry("", null);
    private final PreferencesLongEntry preferencesLongEntry = new PreferencesLongEntry("", null);
    private final PreferencesFloatEntry preferencesFloatEntry = new PreferencesFloatEntry("", null);
    private final PreferencesStringEntry preferencesStringEntry = new PreferencesStringEntry("", null);
    private final PreferencesStringSetEntry preferencesStringSetEntry = new PreferencesStringSetEntry("", null);
    private final PreferencesDateEntry preferencesDateEntry = new PreferencesDateEntry("", null);
    private final Logger logger;

    @Inject
    public PreferenceController(Context context, Logger logger) {
        this.logger = logger;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean contains(String key) {
        return sharedPreferences.contains(key);
    }

    /**
     * A null default means "no value": if the key is absent this returns null, so getBoolean("k",
     * null) gives null and getBoolean("k", true) gives true when "k" was never stored.
     */
    public Boolean getBoolean(String key, Boolean defaultValue) {
        if (defaultValue == null) {
            if (!sharedPreferences.contains(key)) {
                return null;
            }
            // The platform getter takes a primitive, so unboxing a null default would throw; the
            // key is known to exist here, so this fallback is not what gets returned.
            defaultValue = false;
        }
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    /**
     * A null value removes the key instead of storing false.
     */
    public void putBoolean(String key, Boolean value) {
        editSinglePref(key, value, preferencesBoolEntry);
    }

    /**
     * Same null-default rule as getBoolean, with 0 as the primitive fallback; getLong and getFloat
     * below follow it too.
     */
    public Integer getInt(String key, Integer defaultValue) {
        if (defaultValue == null) {
            if (!sharedPreferences.contains(key)) {
                return null;
            }
            defaultValue = 0;
        }
        return sharedPreferences.getInt(key, defaultValue);
    }

    public void putInt(String key, Integer value) {
        editSinglePref(key, value, preferencesIntEntry);
    }

    public Long getLong(String key, Long defaultValue) {
        if (defaultValue == null) {
            if (!sharedPreferences.contains(key)) {
                return null;
            }
            defaultValue = 0L;
        }
        return sharedPreferences.getLong(key, defaultValue);
    }

    public void putLong(String key, Long value) {
        editSinglePref(key, value, preferencesLongEntry);
    }

    public Float getFloat(String key, Float defaultValue) {
        if (defaultValue == null) {
            if (!sharedPreferences.contains(key)) {
                return null;
            }
            defaultValue = 0f;
        }
        return sharedPreferences.getFloat(key, defaultValue);
    }

    public void putFloat(String key, Float value) {
        editSinglePref(key, value, preferencesFloatEntry);
    }

    /**
     * The default is passed straight through, so a null default yields null for an absent key with
     * no extra check needed.
     */
    public String getString(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        // A null value reaches editor.putString, which SharedPreferences treats like removing the
        // key.
        editSinglePref(key, value, preferencesStringEntry);
    }

    public void putStringSet(String key, Set<String> value) {
        editSinglePref(key, value, preferencesStringSetEntry);
    }

    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        return sharedPreferences.getStringSet(key, defaultValue);
    }

    /**
     * A stored string wins over the default; the default string is parsed only when the key is
     * absent, and null is returned without parsing when both are missing.
     */
    public Date getDate(String key, String defaultValue) {
        String date = sharedPreferences.getString(key, null);
        if (date == null) {
            if (defaultValue == null) {
                return null;
            }
        } else {
            defaultValue = date;
        }
        return DateUtils.safelyParseServerFormatDate(defaultValue, logger);
    }

    /**
     * The Date default is returned as-is when the key is absent; only a stored string goes through
     * the parser.
     */
    public Date getDate(String key, Date defaultValue) {
        String date = sharedPreferences.getString(key, null);
        if (date == null) {
            return defaultValue;
        }
        return DateUtils.safelyParseServerFormatDate(date, logger);
    }

    public void putDate(String key, Date value) {
        // Stored as an ISO-formatted string, or removed when value is null, so it reads back
        // through getDate.
        editSinglePref(key, value, preferencesDateEntry);
    }

    /**
     * A null or empty varargs call returns without opening an editor; otherwise the entries are
     * copied into a list for the Iterable overload.
     */
    public void put(PreferencesEntry<?>... entries) {
        if (entries != null && entries.length != 0) {
            ArrayList<PreferencesEntry<?>> entriesCollection = new ArrayList<>(entries.length);
            Collections.addAll(entriesCollection, entries);
            put(entriesCollection);
        }
    }

    public void put(Iterable<? extends PreferencesEntry<?>> entries) {
        if (entries == null) {
            return;
        }
        // All entries share one editor and one apply, so their changes land together; the lock
        // keeps batches from interleaving with single-key writes.
        synchronized (preferencesLock) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            for (PreferencesEntry<?> entry : entries) {
                if (entry != null) {
                    // Null entries are skipped; each non-null entry decides for itself whether to
                    // put or remove.
                    entry.editSharedPref(editor);
                }
            }
            // apply updates the in-memory values at once and writes to disk in the background, so
            // callers never block on storage.
            editor.apply();
        }
    }

    public void remove(String key) {
        editSinglePref(key, null, preferencesRemoveEntry);
    }

    /**
     * Removes every key in the default preferences file, not only keys written through this class.
     */
    public void removeAll() {
        synchronized (preferencesLock) {
            sharedPreferences.edit().clear().apply();
        }
    }

    /**
     * Mutating the shared entry and applying it must happen inside the same synchronized block, or
     * another thread could swap its key or value before editSharedPref runs.
     */
    private <T> void editSinglePref(String key, T value, PreferencesEntry<T> preferencesEntry) {
        synchronized (preferencesLock) {
            preferencesEntry.key = key;
            preferencesEntry.value = value;
            SharedPreferences.Editor editor = sharedPreferences.edit();
            preferencesEntry.editSharedPref(editor);
            editor.apply();
        }
    }


    /**
     * Key and value are mutable, not final, so the controller can reuse one instance per type
     * across writes.
     */
    public static abstract class PreferencesEntry<T> {
        protected String key;
        protected T value;

        protected PreferencesEntry(String key, T value) {
            this.key = key;
            this.value = value;
        }

        protected abstract void editSharedPref(SharedPreferences.Editor editor);
    }

    /**
     * Ignores value entirely and always removes key.
     */
    public static class PreferencesRemoveEntry extends PreferencesEntry<Void> {
        public PreferencesRemoveEntry(String key) {
            super(key, null);
        }

        @Override
        protected void editSharedPref(SharedPreferences.Editor editor) {
            editor.remove(key);
        }
    }

    public static class PreferencesBoolEntry extends PreferencesEntry<Boolean> {
        public PreferencesBoolEntry(String key, Boolean value) {
            super(key, value);
        }

        @Override
        protected void editSharedPref(SharedPreferences.Editor editor) {
            // The primitive put methods cannot take null, so a null value is turned into a
            // removal; the int, long and float entries do the same.
            if (value == null) {
                editor.remove(key);
            } else {
                editor.putBoolean(key, value);
            }
        }
    }

    public static class PreferencesIntEntry extends PreferencesEntry<Integer> {
        public PreferencesIntEntry(String key, Integer value) {
            super(key, value);
        }

        @Override
        protected void editSharedPref(SharedPreferences.Editor editor) {
            if (value == null) {
                editor.remove(key);
            } else {
                editor.putInt(key, value);
            }
        }
    }

    public static class PreferencesLongEntry extends PreferencesEntry<Long> {
        public PreferencesLongEntry(String key, Long value) {
            super(key, value);
        }

        @Override
        protected void editSharedPref(SharedPreferences.Editor editor) {
            if (value == null) {
                editor.remove(key);
            } else {
                editor.putLong(key, value);
            }
        }
    }

    public static class PreferencesFloatEntry extends PreferencesEntry<Float> {
        public PreferencesFloatEntry(String key, Float value) {
            super(key, value);
        }

        @Override
        protected void editSharedPref(SharedPreferences.Editor editor) {
            if (value == null) {
                editor.remove(key);
            } else {
                editor.putFloat(key, value);
            }
        }
    }

    public static class PreferencesStringEntry extends PreferencesEntry<String> {
        public PreferencesStringEntry(String key, String value) {
            super(key, value);
        }

        @Override
        protected void editSharedPref(SharedPreferences.Editor editor) {
            editor.putString(key, value);
        }
    }


    public static class PreferencesStringSetEntry extends PreferencesEntry<Set<String>> {
        public PreferencesStringSetEntry(String key, Set<String> value) {
            super(key, value);
        }

        @Override
        protected void editSharedPref(SharedPreferences.Editor editor) {
            // Null is passed through unchanged, so no null check happens here.
            editor.putStringSet(key, value);
        }
    }

    public static class PreferencesDateEntry extends PreferencesEntry<Date> {
        public PreferencesDateEntry(String key, Date value) {
            super(key, value);
        }

        @Override
        protected void editSharedPref(SharedPreferences.Editor editor) {
            // The null check is needed because isoFormatDate gets a Date; a null string then
            // clears the key like putString(key, null).
            editor.putString(key, value == null ? null : DateUtils.isoFormatDate(value));
        }
    }

}
