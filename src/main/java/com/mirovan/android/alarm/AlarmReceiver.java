/*
 * Handles alarm-related broadcasts: onReceive fills its dependencies from the application
 * component, chooses one of four background tasks from the intent's action, and passes the
 * receiving context to that task. Each task is a static AsyncTask that holds the broadcast's
 * PendingResult from goAsync and only the controllers it needs. It does its Realm and notification
 * work off the main thread and ends the broadcast in onPostExecute. The boot task reloads
 * translations and reschedules every alarm, and the display task clears the stored alarm, then
 * shows a notification and raises the badge flags. The snooze and take-medication tasks act on the
 * alarm and dismiss its notification.
 */
package com.mirovan.android.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.mirovan.android.R;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.core.bus.BadgeEvent;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AlarmController;
import com.mirovan.android.library.datamodel.controllers.AlarmIntentHelper;
import com.mirovan.android.library.datamodel.controllers.NotificationController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.TimingController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.interfaces.Timing;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.utils.exception.IllegalFlowException;

import io.realm.Realm;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.NonNull;

import org.greenrobot.eventbus.EventBus;

/**
 * Receiver for alarms.
 */
@Singleton
public class AlarmReceiver extends BroadcastReceiver {

	/**
	 * These fields are protected so AlarmReceiver_MembersInjector in the same package can assign
	 * them, and in a system-created instance they stay null until onReceive injects them.
	 */
	@Inject
	protected AlarmController alarmController;
	@Inject
	protected Logger logger;
	@Inject
	protected EventBus eventBus;
	@Inject
	protected NotificationController notificationController;
	@Inject
	protected PreferenceController preferenceController;
	@Inject
	protected TimingController timingController;
	@Inject
	protected TranslationsController translationsController;

	/**
	 * The system creates the receiver through its no-argument constructor with no injection of its
	 * own, so it takes its fields from the application component when a broadcast arrives (a host may
	 * create it before the application has made that component).
	 */
	@Inject
	public AlarmReceiver() {
	}

	/**
	 * Runs on the main thread and injects again on every broadcast, so each call overwrites the
	 * fields with whatever the component supplies now.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
		final String action = intent == null ? null : intent.getAction();

		// A null intent or a null action ends the call here, with no task and no goAsync.
		if (action == null) {
			return;
		}

		// goAsync is called only inside a matching branch, so an unknown action leaves task null
		// and the broadcast finishes normally when onReceive returns. Calling goAsync with no task
		// to call finish would leave the broadcast pending. For example, the SNOOZE action builds
		// an AlarmSnoozeTask.
		AlarmTask task = null;
		if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
			task = new AlarmRescheduleAllTask(goAsync(), intent, alarmController, logger, timingController, translationsController);
		} else if ("com.mirovan.android.DISPLAY_ALARM_NOTIFICATION".equals(action)) {
			task = new AlarmDisplayTask(goAsync(), intent, alarmController, eventBus, logger, notificationController, preferenceController);
		} else if ("com.mirovan.android.SNOOZE_ALARM_NOTIFICATION".equals(action)) {
			task = new AlarmSnoozeTask(goAsync(), intent, alarmController, logger, notificationController);
		} else if ("com.mirovan.android.TAKE_MEDICATION_ALARM_NOTIFICATION".equals(action)) {
			task = new AlarmTakeMedicationTask(goAsync(), intent, alarmController, logger, notificationController, timingController);
		}
		if (task != null) {
			// The context becomes params[0] in the task's doInBackground.
			task.execute(context);
		}
	}

	/**
	 * The class is static, so a running task keeps no reference to the receiver and gets every
	 * dependency through its constructor. Each subclass reads the context from params[0], gives up
	 * early when it is null, and always returns null.
	 */
	private static abstract class AlarmTask extends AsyncTask<Context, Void, Void> {
		@NonNull
		protected final PendingResult pendingResult;
		@NonNull
		protected final Intent intent;
		@NonNull
		protected final AlarmController alarmController;
		@NonNull
		protected final Logger logger;

		public AlarmTask(@NonNull PendingResult pendingResult, @NonNull Intent intent, @NonNull AlarmController alarmController, @NonNull Logger logger) {
			super();
			this.pendingResult = pendingResult;
			this.intent = intent;
			this.alarmController = alarmController;
			this.logger = logger;
		}

		/**
		 * Runs on the main thread after doInBackground returns, including after every early
		 * return, and ends the broadcast that goAsync kept open.
		 */
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			pendingResult.finish();
		}

		/**
		 * Logs under the concrete task's runtime class, not AlarmTask, then shows the error_oops
		 * string as a toast.
		 */
		void logTaskError(Context context, Throwable e) {
			logger.logError(e, getClass());
			logger.toast(context.getString(R.string.error_oops));
		}
	}

	private static class AlarmDisplayTask extends AlarmTask {
		@NonNull
		private final EventBus eventBus;
		@NonNull
		private final NotificationController notificationController;
		@NonNull
		private final PreferenceController preferenceController;

		AlarmDisplayTask(
				PendingResult pendingResult,
				Intent intent,
				AlarmController alarmController,
				EventBus eventBus,
				Logger logger,
				NotificationController notificationController,
				PreferenceController preferenceController
		) {
			super(pendingResult, intent, alarmController, logger);
			this.eventBus = eventBus;
			this.notificationController = notificationController;
			this.preferenceController = preferenceController;
		}

		@Override
		protected Void doInBackground(Context... params) {
			final Context context = params[0];
			if (context == null) {
				logger.logError(new IllegalFlowException("Could not do anything because no context"), getClass());
				return null;
			}

			// An intent with no extras is ignored: nothing is deleted or shown, and nothing is
			// logged.
			if (intent.getExtras() == null) {
				return null;
			}

			// The delete and the notification run in separate try blocks, so a failed delete is
			// logged and the notification is still shown.
			try (Realm realm = Realm.getDefaultInstance()) {
				RealmUtils.executeTransaction(realm, r -> alarmController.deleteForIntent(r, intent));
			} catch (AndamanSQLException e) {
				logTaskError(context, e);
			}

			final AlarmIntentHelper alarmIntentHelper = AlarmIntentHelper.fromIntent(intent);

			try (Realm realm = Realm.getDefaultInstance()) {
				RealmUtils.executeTransaction(realm, r -> notificationController.notifyDisplayAndAlarm(r, context, alarmIntentHelper));
				// The two preference flags and the badge event follow only a successful
				// notification transaction, and an AndamanSQLException from it skips all three.
				preferenceController.putBoolean("displayNotificationDrugToTake", true);
				preferenceController.putBoolean("displayRedDotNotificationDrugToTake", true);
				eventBus.post(new BadgeEvent(BadgeEvent.BadgeEventType.NOTIFICATION, true));
			} catch (AndamanSQLException e) {
				logTaskError(context, e);
			}

			return null;
		}
	}

	private static class AlarmTakeMedicationTask extends AlarmTask {
		@NonNull
		private final NotificationController notificationController;
		@NonNull
		private final TimingController timingController;

		AlarmTakeMedicationTask(
				PendingResult pendingResult,
				Intent intent,
				AlarmController alarmController,
				Logger logger,
				NotificationController notificationController,
				TimingController timingController
		) {
			super(pendingResult, intent, alarmController, logger);
			this.notificationController = notificationController;
			this.timingController = timingController;
		}

		@Override
		protected Void doInBackground(Context... params) {
			final Context context = params[0];
			if (context == null) {
				logger.logError(new IllegalFlowException("Could not do anything because no context"), getClass());
				return null;
			}

			final Bundle extras = intent.getExtras();
			if (extras == null) {
				return null;
			}

			// The notification is dismissed before any database work, so it disappears even when
			// the timing lookup or statement creation fails.
			notificationController.dismissNotification(context, alarmController.getNotificationId(intent));

			// Create the administrative statement for the alarm's timing
			try (Realm realm = Realm.getDefaultInstance()) {
				final Timing timing = this.timingController.queryForUuid(realm, alarmController.getTimingUuidFromIntent(intent));
				// When no timing matches the UUID from the intent, no statement is created and
				// nothing is logged.
				if (timing != null) {
					this.timingController.createAdministrativeStatement(timing, alarmController.getTheoreticalDateFromIntent(intent));
				}
			} catch (AndamanSQLException | InconsistentDataException e) {
				logTaskError(context, e);
			}

			return null;
		}
	}

	private static class AlarmSnoozeTask extends AlarmTask {
		@NonNull
		private final NotificationController notificationController;

		AlarmSnoozeTask(
				PendingResult pendingResult,
				Intent intent,
				AlarmController alarmController,
				Logger logger,
				NotificationController notificationController
		) {
			super(pendingResult, intent, alarmController, logger);
			this.notificationController = notificationController;
		}

		@Override
		protected Void doInBackground(Context... params) {
			final Context context = params[0];
			if (context == null) {
				logger.logError(new IllegalFlowException("Could not do anything because no context"), getClass());
				return null;
			}

			final Bundle extras = intent.getExtras();
			if (extras == null) {
				return null;
			}

			// The snooze runs inside a transaction, and a failure there is logged and toasted but
			// does not stop the dismissal below.
			try (Realm realm = Realm.getDefaultInstance()) {
				RealmUtils.executeTransaction(realm, r -> alarmController.snooze(r, context, intent));
			} catch (AndamanSQLException e) {
				logTaskError(context, e);
			}

			// Dismiss notification anyway
			notificationController.dismissNotification(context, alarmController.getNotificationId(intent));

			return null;
		}
	}

	private static class AlarmRescheduleAllTask extends AlarmTask {
		@NonNull
		private final TimingController timingController;
		@NonNull
		private final TranslationsController translationsController;

		AlarmRescheduleAllTask(
				PendingResult pendingResult,
				Intent intent,
				AlarmController alarmController,
				Logger logger,
				TimingController timingController,
				TranslationsController translationsController
		) {

			super(pendingResult, intent, alarmController, logger);
			this.timingController = timingController;
			this.translationsController = translationsController;
		}

		@Override
		protected Void doInBackground(Context... params) {
			// Unlike the other tasks, this one never reads the intent's extras, so an intent
			// without extras still reschedules.
			final Context context = params[0];
			if (context == null) {
				logger.logError(new IllegalFlowException("Could not do anything because no context"), getClass());
				return null;
			}

			// Load translations for the current language
			String desiredLanguageCode = translationsController.getCurrentLanguageCode();
			translationsController.deserializeTranslationsMaps(desiredLanguageCode);

			// Rescheduling comes after translations are loaded, in a single transaction over all
			// alarms.
			try (Realm realm = Realm.getDefaultInstance()) {
				RealmUtils.executeTransaction(realm, r -> timingController.rescheduleAllAlarms(r, context));
			} catch (AndamanSQLException e) {
				// A failure here is only logged, with no toast, unlike the other tasks.
				logger.logError(e, getClass());
			}

			return null;
		}
	}
}
