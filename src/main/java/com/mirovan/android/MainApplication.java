/*
 * Starts the application process. It sets the build environment and initializes the dependency
 * component, then injects this object's four fields. Next it configures the Realm database,
 * registers on the event bus, loads the server configuration from resources and, for the strict
 * flavor, turns on StrictMode logging. As an event-bus subscriber it logs every event posted with
 * no receiver, at a level looked up per event class. Static accessors expose the running instance
 * and a current activity that other code sets.
 */
package com.mirovan.android;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.config.dagger.DaggerComponentProvider;
import com.mirovan.android.library.core.bus.BadgeEvent;
import com.mirovan.android.library.core.bus.GoogleFitConnectionChangeEvent;
import com.mirovan.android.library.core.enums.FlavorType;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.BuildEnvConfig;
import com.mirovan.android.library.datamodel.RealmConfigurer;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.migration.RealmSchemaMigrationController;
import com.mirovan.android.library.network.controllers.ServerConfig;
import com.mirovan.android.util.LocaleUtils;
import com.mirovan.utils.exception.IllegalFlowException;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.NoSubscriberEvent;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main application class. Subclass MultiDexApplication.
 */
public class MainApplication extends MultiDexApplication {

	/**
	 * Null until component.inject(this) in onCreate; protected so the package's injector can
	 * assign it.
	 */
	@Inject
	protected EventBus eventBus;

	@Inject
	protected Logger logger;

	@Inject
	protected PreferenceController preferenceController;

	@Inject
	protected ServerConfig serverConfig;

	/**
	 * Assigned at the start of onCreate; getInstance returns null before that.
	 */
	private static MainApplication instance;
	/**
	 * Codes stored in noSubscribersInfo and compared in onNoSubscriberEvent.
	 */
	private static final int LOG_INFO = 1;
	private static final int LOG_WARN = 2;
	private static final int LOG_ERROR = 3;

	private static AndamanActivity currentActivity;



	/**
	 * Log level used when an event of the given class is posted without any subscriber.
	 */
	private static final Map<Class<?>, Integer> noSubscribersInfo;

	static {
		// Event classes not listed here fall back to LOG_WARN in onNoSubscriberEvent.
		Map<Class<?>, Integer> map = new HashMap<Class<?>, Integer>();
		map.put(BadgeEvent.class, LOG_INFO);
		map.put(GoogleFitConnectionChangeEvent.class, LOG_INFO);
		noSubscribersInfo = Collections.unmodifiableMap(map);
	}

	@Override
	public void onCreate() {
		BuildEnvConfig.setDebug(false);
		BuildEnvConfig.setFlavor("prod");

        // From this point getInstance returns this object.
        instance = MainApplication.this;
        DaggerComponentProvider.initiliaze(this);

		/* Initialize Android Vector Graphics */
		// Enables svg backwards compatibility below LOLLIPOP
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

		// The cast throws ClassCastException if the provider's component is not an
		// AppComponentList.
		AppComponentList component = (AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent();
		// Must precede the Realm setup and event-bus registration below, which use logger,
		// preferenceController and eventBus.
		component.inject(this);

		RealmConfigurer.initialize(this, new RealmSchemaMigrationController(logger, preferenceController), getResources().getInteger(R.integer.database_version));

		eventBus.register(this);

		super.onCreate();
		logger.logDebug("onCreate", this.getClass());
		LocaleUtils.onCreate(this, preferenceController);

		// Protocol, host and port come from resources. The resulting configuration is logged right
		// after loading.
		serverConfig.loadConfig(getString(R.string.server_config_protocol), getString(R.string.server_config_host), getResources().getInteger(R.integer.server_config_port));
		serverConfig.logConfig(logger);

		if(FlavorType.STRICT.equals(BuildEnvConfig.getFlavor())) {
			logger.logDebug("Starting the application in STRICT MODE", this.getClass());
			// set strict mode if STRICT flavour
			StrictMode.ThreadPolicy.Builder threadPolicyBuilder = new StrictMode.ThreadPolicy.Builder()
					.detectAll()
					.penaltyLog();

			// detectResourceMismatches exists only from API 23 (M), hence the version guard.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				threadPolicyBuilder.detectResourceMismatches();
			}

			StrictMode.setThreadPolicy(threadPolicyBuilder.build());

			// setClassInstanceLimit makes StrictMode report when more than two MainActivity
			// instances are alive at once.
			StrictMode.VmPolicy.Builder vmPolicyBuilder = new StrictMode.VmPolicy.Builder()
					.detectAll()
					.setClassInstanceLimit(MainActivity.class, 2)
					.penaltyLog();

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
				vmPolicyBuilder.detectCleartextNetwork();

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
				vmPolicyBuilder.detectFileUriExposure();

			StrictMode.setVmPolicy(vmPolicyBuilder.build());
		}
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Installs the extra dex files once the base context is attached; MultiDex requires this
		// step here.
		MultiDex.install(this);
	}

	/**
	 * POSTING runs this handler on whichever thread posted the unhandled event. EventBus posts a
	 * NoSubscriberEvent when an event finds no subscriber.
	 */
	@Subscribe(threadMode = ThreadMode.POSTING)
	public void onNoSubscriberEvent(NoSubscriberEvent event) {
		// Matches on the event's exact runtime class, so a subclass of BadgeEvent is not found and
		// gets the default.
		Integer noSubscribersLogLevel = noSubscribersInfo.get(event.originalEvent.getClass());

		if(noSubscribersLogLevel == null) {
			noSubscribersLogLevel = LOG_WARN;
		}

		String loggerMessage =  "An event was posted without any receiver. " + event.originalEvent;
		// Example: an unhandled BadgeEvent maps to LOG_INFO and is logged via logInfo; any
		// unlisted class maps to LOG_WARN and is logged as a warning wrapping a
		// NoSuchMethodException.
		if(noSubscribersLogLevel == LOG_WARN) {
			logger.logWarning(new NoSuchMethodException(loggerMessage), this.getClass());
		}else if(noSubscribersLogLevel == LOG_INFO) {
			logger.logInfo(loggerMessage, this.getClass());
		}else if(noSubscribersLogLevel == LOG_ERROR) {
			logger.logError(new NoSuchMethodException(loggerMessage), this.getClass());
		}else {
            logger.logError("Unrecognized log level for no subscriber event" + noSubscribersLogLevel, new IllegalFlowException(loggerMessage), this.getClass());
        }
	}

	public static MainApplication getInstance() {
		return instance;
	}

	/**
	 * Returns whatever was last passed to setCurrentActivity, or null if nothing has been set.
	 */
	public static AndamanActivity getCurrentActivity() {
		return currentActivity;
	}

	public static void setCurrentActivity(AndamanActivity currentActivity) {
		MainApplication.currentActivity = currentActivity;
	}
}
