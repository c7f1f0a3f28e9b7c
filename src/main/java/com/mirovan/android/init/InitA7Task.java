/*
 * Runs the app's start-up sequence as a background AsyncTask. It prepares the database, applies
 * pending migrations, loads language, translation, dictionary, mapping and survey data,
 * reschedules alarms, and finally writes the launch markers. One shared instance is created
 * through getInstance, which also registers listeners. executeTask starts that instance at most
 * once, and later calls only re-notify listeners. Progress events carry a step counter measured
 * against NB_STEPS; they are published from the worker thread and forwarded to a static listener
 * list on the UI thread. The firstAppLaunch preference is written only at the end, and its absence
 * tells the migration steps that this is a first install.
 */
package com.mirovan.android.init;

import android.content.Context;
import android.os.AsyncTask;

import com.mirovan.android.R;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.DatabaseHelper;
import com.mirovan.android.datamodel.controllers.unit.UnitSystemController;
import com.mirovan.android.library.core.bus.SimpleProgressEvent;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AlarmController;
import com.mirovan.android.library.datamodel.controllers.LanguageController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.SurveyController;
import com.mirovan.android.library.datamodel.controllers.TimingController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.mapping.AmiMappingController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.CodeableConceptController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.migration.RealmDatabaseMigrationController;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.modules.migration.DatabaseMigrationController;
import com.mirovan.android.modules.migration.PostInitMigrationController;
import com.mirovan.android.modules.migration.PreInitMigrationController;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.utils.NullUtils;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;

import dagger.Lazy;

import io.realm.Realm;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class InitA7Task extends AsyncTask<Void, SimpleProgressEvent, Void> {

    /**
     * This tag is put into specialEventType once a migration starts. It lets listeners tell
     * migration progress apart from normal loading.
     */
    public static final String PROGRESS_EVENT_MIGRATION_NEEDED = "progress_event_migration_needed";

    /**
     * This is the total step count reported with each event. Published step values run from 1 for
     * database initialization up to 8 for the GUI dictionary, and reach 9 only when post-init
     * migrations publish.
     */
    private static final int NB_STEPS = 9;
    /**
     * instanceLock guards the singleton, the started and terminated flags, and the listener list.
     * listenersLock is only ever taken while instanceLock is already held, which keeps a single
     * lock order throughout.
     */
    private static final Object instanceLock = new Object();
    private static final Object listenersLock = new Object();

    private static volatile InitA7Task instance;
    /**
     * This list is static, so removeListener works even before any instance exists.
     */
    private static List<InitA7TaskListener> mListeners;
    @Inject
    protected Context context;
    @Inject
    protected PreferenceController preferenceController;
    @Inject
    protected Logger logger;
    @Inject
    protected TranslationsController translationsController;
    @Inject
    protected Lazy<LanguageController> languageController;
    @Inject
    protected DatabaseMigrationController databaseMigrationController;
    @Inject
    protected RealmDatabaseMigrationController realmDatabaseMigrationController;
    @Inject
    protected PreInitMigrationController preInitMigrationController;
    @Inject
    protected PostInitMigrationController postInitMigrationController;
    @Inject
    protected Lazy<AmiDictController> amiDictController;
    @Inject
    protected Lazy<GuiDictController> guiDictController;
    @Inject
    protected CodeableConceptController codeableConceptController;
    @Inject
    protected AlarmController alarmController;
    @Inject
    protected SurveyController surveyController;
    @Inject
    protected AmiMappingController amiMappingController;
    @Inject
    protected TimingController timingController;
    @Inject
    protected UnitSystemController unitSystemController;
    /**
     * Once set to the migration tag, this value stays on every later event until
     * notifyInitTerminated clears it.
     */
    private String specialEventType;
    /**
     * This counter is only touched on the doInBackground thread. The publishing helper advances
     * it, and so does each migration step, whether or not that step published anything.
     */
    private int curStep;
    private boolean terminated = false;
    private boolean started = false;

    /**
     * This flag is fixed by the first getInstance call. The values passed by later callers are
     * ignored.
     */
    private boolean mainActivityStarted;


    /**
     * {@link InitA7Task#getInstance(InitA7Task.InitA7TaskListener, boolean)} should be used to obtain
     * the shared {@link InitA7Task}.
     *
     * @param mainActivityStarted if true, the loading steps are skipped
     */
    private InitA7Task(boolean mainActivityStarted) {
        // Creates the shared listener list if it is missing, taking the locks in the same order as
        // addListener.
        synchronized (instanceLock) {
            synchronized (listenersLock) {
                if (mListeners == null) {
                    mListeners = new ArrayList<>();
                }
            }
        }
        // The cast assumes the provider's component is an AppComponentList. Injection has to
        // happen here, because every step uses the injected controllers.
        AppComponentList component = (AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent();
        component.inject(this);
        this.mainActivityStarted = mainActivityStarted;
    }


    /**
     * Uses double-checked locking on the volatile field. The unlocked read is the fast path, and
     * the second read inside the lock stops two threads from each building an instance. The
     * listener is added on every call. addListener skips duplicates, and a null listener is stored
     * but skipped when listeners are notified.
     */
    public static InitA7Task getInstance(InitA7TaskListener listener, boolean mainActivityStarted) {
        InitA7Task localInstance = instance;
        if (localInstance == null) {
            synchronized (instanceLock) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new InitA7Task(mainActivityStarted);
                }
            }
        }
        localInstance.addListener(listener);
        return localInstance;
    }

    /**
     * Returns null if no instance has been created yet. Unlike the other overload, it never
     * creates one.
     */
    public static InitA7Task getInstance() {
        synchronized (instanceLock) {
            return instance;
        }
    }

    public static boolean hasInstance() {
        synchronized (instanceLock) {
            return instance != null;
        }
    }

    /**
     * Callers cast the result back to DatabaseHelper with safeCast and skip their database work
     * when that cast yields null.
     */
    private OrmLiteSqliteOpenHelper getDatabaseHelper() {
        return DatabaseHelper.getInstance(context);
    }

    private void publishProgressTextWithType(String text) {
        publishProgressTextWithType(text, true);
    }

    /**
     * Each event carries curStep as it was before any increment. With incCurStep false, the step
     * number is left for the calling migration method to advance with its own curStep++.
     */
    private void publishProgressTextWithType(String text, boolean incCurStep) {
        publishProgress(SimpleProgressEvent.builder()
                .progressMessage(text)
                .step(curStep)
                .nbSteps(NB_STEPS)
                .specialEventType(specialEventType)
                .build());
        if (incCurStep) {
            curStep++;
        }
    }

    @Override
    protected Void doInBackground(Void... voids) {

        // The steps below advance the counter in call order, so reordering the calls changes the
        // step numbers listeners see.
        curStep = 1;

        // Init DB and context
        initDbAndContext();

        // Migrations
        executeMigrationsIfNeeded();
        // Both migration checks read firstAppLaunch before it is written near the end of this
        // method, and that is how a first install is detected.
        executeRealmDatabaseMigrationIfNeeded();

        // A ParseException from any loader skips the remaining loaders, the post-init migrations,
        // the alarm rescheduling and both preference writes. firstAppLaunch then stays unset, and
        // the next start is treated as a first launch again.
        try {
            loadLanguageMaps();
            loadTranslationMap();
            loadCodableConceptMap();
            loadTamiDict();
            loadGuiDict();
            loadMappings();
            loadSurveyStatuses();

            // Migrations
            executePostMigrationsIfNeeded();

            rescheduleAlarms();

            // The NPS survey counts its days from this date.
            if (!preferenceController.contains("firstAppLaunchDate")) {
                // The date is written only once, and later launches keep the original value.
                preferenceController.putDate("firstAppLaunchDate", new Date());
            }
            // This marker is written only after all steps succeed. Once it is present, later runs
            // execute pending migrations instead of marking them done.
            preferenceController.putString("firstAppLaunch", "firstAppLaunch");
        } catch (ParseException e) {
            logger.logError(e, getClass());
        }
        return null;
    }

    private void initDbAndContext() {
        // Step 1 is published before any database work, so listeners receive the message while the
        // database opens.
        publishProgressTextWithType(context.getString(R.string.database_initialization));

        DatabaseHelper dbHelper = NullUtils.safeCast(getDatabaseHelper(), DatabaseHelper.class);
        if (dbHelper != null) {
            // Getting a writable database will initialize the database
            dbHelper.getWritableDatabase();

            // Make sure all tables exists
            dbHelper.fixTablesIfNecessary();
        }

        // Initialize SingleInstances
        SingleInstances.initialize();
    }

    private void executeMigrationsIfNeeded() {
        // A missing firstAppLaunch marker means a fresh install, so both migration sets are marked
        // as done without running.
        if (preferenceController.getString("firstAppLaunch", null) == null) {
            // First time
            databaseMigrationController.markAllMigrationsAsDone();
            preInitMigrationController.markAllMigrationsAsDone();
        } else if (databaseMigrationController.isMigrationNeeded()
                || preInitMigrationController.isMigrationNeeded()) {
            specialEventType = PROGRESS_EVENT_MIGRATION_NEEDED;
            publishProgressTextWithType(context.getString(R.string.migrations), false);
            databaseMigrationController.launchAllUpgrades();
            preInitMigrationController.launchAllUpgrades();
        } else {
            // Check migration for DB created with ormlite
            DatabaseHelper dbHelper = NullUtils.safeCast(getDatabaseHelper(), DatabaseHelper.class);
            // For an ORM-created database that needs migration, this branch only publishes the
            // migration message; it starts no upgrade here.
            if (dbHelper != null && dbHelper.isMigrationNeeded()) {
                specialEventType = PROGRESS_EVENT_MIGRATION_NEEDED;
                publishProgressTextWithType(context.getString(R.string.migrations), false);
            }
        }
        // This step is counted even when nothing was published, so the language step always
        // reports 4. The trace is: 1 for database init, then 2, then 3 after the Realm step.
        curStep++;
    }

    private void loadLanguageMaps() throws ParseException {
        // When mainActivityStarted is true, each loader still publishes its message and advances
        // the step, but it skips the actual work.
        publishProgressTextWithType(context.getString(R.string.downloading_languages));
        if (!mainActivityStarted) {
            languageController.get().loadLanguageMaps(context);
            unitSystemController.firstInitIfNeeded();
        }
    }

    private void loadTranslationMap() throws ParseException {
        publishProgressTextWithType(context.getString(R.string.downloading_translations));
        if (!mainActivityStarted) {
            // Every reset, read and write of the translation maps, and the notifyMaps call,
            // happens while the controller's language lock is held.
            synchronized (translationsController.getCurrentLanguageUpdatedLock()) {
                String language = translationsController.getCurrentLanguageCode();
                translationsController.resetLanguageUpdatedFlags();
                translationsController.deserializeTranslationsMaps(language);

                translationsController.updateTranslationsFromBundle(language, true);
                translationsController.serializeCurrentTranslationsMapIfNecessary(language);
                // The fallback map is serialized only when the current language is not English.
                // The comparison ignores case, so "EN" also skips it.
                if (!"en".equalsIgnoreCase(language)) {
                    translationsController.serializeFallbackTranslationsMapIfNecessary();
                }
                translationsController.notifyMaps();
            }
        }
    }

    private void loadCodableConceptMap() throws ParseException {
        publishProgressTextWithType(context.getString(R.string.downloading_codable_concept));
        if (!mainActivityStarted) {
            codeableConceptController.loadMap();
        }
    }

    private void loadTamiDict() {
        publishProgressTextWithType(context.getString(R.string.downloading_amis));
        if (!mainActivityStarted) {
            logger.logDebug("AmiDict parsing and loading...", getClass());
            amiDictController.get().parseAndLoadAmiDicts();
            logger.logDebug("AmiDict parsing and loading success !", getClass());
        }
    }

    private void loadGuiDict() {
        publishProgressTextWithType(context.getString(R.string.loading_interfaces));
        if (!mainActivityStarted) {
            logger.logDebug("GuiDict parsing and loading...", getClass());
            guiDictController.get().parseAndLoadLocalGuiDict();
            logger.logDebug("GuiDict parsing and loading success !", getClass());
        }
    }

    /**
     * Publishes no progress and leaves curStep unchanged, as loadSurveyStatuses also does.
     */
    private void loadMappings() {
        if (!mainActivityStarted) {
            amiMappingController.loadMappings();
        }
    }

    private void loadSurveyStatuses() {
        if (!mainActivityStarted) {
            surveyController.initCache();
        }
    }

    private void executePostMigrationsIfNeeded() {
        // Uses the same first-install test as the earlier migrations and always advances curStep,
        // so a migration message published here carries step 9.
        if (preferenceController.getString("firstAppLaunch", null) == null) {
            // Not needed if first time
            postInitMigrationController.markAllMigrationsAsDone();
        } else if (postInitMigrationController.isMigrationNeeded()) {
            specialEventType = PROGRESS_EVENT_MIGRATION_NEEDED;
            publishProgressTextWithType(context.getString(R.string.migrations), false);
            postInitMigrationController.launchAllUpgrades();
        }
        curStep++;
    }

    private void executeRealmDatabaseMigrationIfNeeded() {
        if (preferenceController.getString("firstAppLaunch", null) == null) {
            // Not needed if first time
            realmDatabaseMigrationController.markAllMigrationsAsDone();
        } else if (realmDatabaseMigrationController.isMigrationNeeded()) {
            specialEventType = PROGRESS_EVENT_MIGRATION_NEEDED;
            publishProgressTextWithType(context.getString(R.string.migrations), false);
            realmDatabaseMigrationController.launchAllUpgrades();
        }
        curStep++;
    }


    private void rescheduleAlarms() {
        // The Realm instance is closed by try-with-resources, and all alarms are rescheduled
        // inside one transaction. An AndamanSQLException is logged, and the launch markers are
        // still written afterwards.
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmUtils.executeTransaction(realm, localRealm -> {
                timingController.rescheduleAllAlarms(localRealm, context);
            });
        } catch (AndamanSQLException e) {
            logger.logError(e, getClass());
        }
    }

    /**
     * Returns true only on the call that actually starts the task. After termination, a call
     * re-sends onInitTerminated to the current listeners and returns false, so a listener
     * registered late still learns of completion. While the task is running, a call does nothing
     * and returns false.
     */
    public boolean executeTask() {
        synchronized (instanceLock) {
            if (terminated) {
                notifyInitTerminated();
                return false;
            }
            // The started flag keeps execute from being called a second time on this AsyncTask.
            if (!started) {
                execute();
                started = true;
                return true;
            }
        }
        return false;
    }


    @Override
    protected void onProgressUpdate(SimpleProgressEvent... values) {
        // Only the first event is forwarded, because publishProgressTextWithType always publishes
        // exactly one.
        if (values != null && values[0] != null) {
            notifyProgressEvent(values[0]);
        }
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // terminated is set before listeners are notified, so a listener that calls isTerminated
        // sees true.
        synchronized (instanceLock) {
            terminated = true;
            notifyInitTerminated();
        }
    }

    public boolean isTerminated() {
        synchronized (instanceLock) {
            return terminated;
        }
    }

    public void addListener(InitA7TaskListener listener) {
        synchronized (instanceLock) {
            synchronized (listenersLock) {
                if (mListeners == null) {
                    mListeners = new ArrayList<>();
                }
                // Duplicates are detected with equals, so registering the same listener again has
                // no effect.
                if (!mListeners.contains(listener)) {
                    mListeners.add(listener);
                }
            }
        }
    }

    public static void removeListener(InitA7TaskListener listener) {
        synchronized (instanceLock) {
            synchronized (listenersLock) {
                if (mListeners != null) {
                    mListeners.remove(listener);
                }
            }
        }
    }

    /**
     * Iterates over a copy of the list, so a listener that removes itself during the callback does
     * not disturb the loop. Callbacks run while both locks are held.
     */
    private void notifyInitTerminated() {
        synchronized (instanceLock) {
            synchronized (listenersLock) {
                // Clearing the tag means no migration tag is carried past termination.
                specialEventType = null;
                List<InitA7TaskListener> listeners = (mListeners != null) ? new ArrayList<>(mListeners)
                        : null;
                for (InitA7TaskListener listener : NullUtils.safeLoop(listeners)) {
                    if (listener != null) {
                        listener.onInitTerminated();
                    }
                }
            }
        }
    }

    /**
     * Uses the same copy-then-iterate pattern. A slow listener here holds both locks, and that
     * blocks getInstance, addListener and executeTask on other threads.
     */
    private void notifyProgressEvent(SimpleProgressEvent progressEvent) {
        if (progressEvent == null) {
            return;
        }
        synchronized (instanceLock) {
            synchronized (listenersLock) {
                List<InitA7TaskListener> listeners = (mListeners == null) ? null
                        : new ArrayList<>(mListeners);

                for (InitA7TaskListener listener : NullUtils.safeLoop(listeners)) {
                    if (listener != null) {
                        listener.onInitProgressEvent(progressEvent);
                    }
                }
            }
        }
    }

    /**
     * Callbacks arrive on the thread that runs onProgressUpdate and onPostExecute. When
     * executeTask re-notifies after termination, they arrive on the thread that called it.
     */
    public interface InitA7TaskListener {

        void onInitTerminated();

        void onInitProgressEvent(SimpleProgressEvent progressEvent);

    }

}
