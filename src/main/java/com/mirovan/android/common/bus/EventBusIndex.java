/*
 * Maps each subscriber class to a ready-made list of its event-handling methods, so EventBus can
 * register those classes without scanning them by reflection. The static block builds one
 * SimpleSubscriberInfo per class through putIndex once, at class load. After that,
 * getSubscriberInfo answers EventBus lookups from that map. Because the map is keyed by class, a
 * second entry for the same class would replace the first. Each entry must match the subscriber's
 * real method: its name, its single parameter type and the thread it runs on.
 */
package com.mirovan.android.common.bus;

import com.mirovan.android.InitActivity;
import com.mirovan.android.MainActivity;
import com.mirovan.android.MainApplication;
import com.mirovan.android.common.ui.SyncEventProgressDialog;
import com.mirovan.android.library.core.bus.AcceptanceChangeEvent;
import com.mirovan.android.library.core.bus.AccountValidationEvent;
import com.mirovan.android.library.core.bus.AmiContainerCacheMergeEvent;
import com.mirovan.android.library.core.bus.AmiContainerDeleteEvent;
import com.mirovan.android.library.core.bus.BadgeEvent;
import com.mirovan.android.library.core.bus.GoogleFitConnectionChangeEvent;
import com.mirovan.android.library.core.bus.InOutEvent;
import com.mirovan.android.library.core.bus.InOutProgressEvent;
import com.mirovan.android.library.core.bus.LanguageChangedEvent;
import com.mirovan.android.library.core.bus.MultiSelectEvent;
import com.mirovan.android.library.core.bus.NewSurveyEvent;
import com.mirovan.android.library.core.bus.OptChangeSuccessEvent;
import com.mirovan.android.library.core.bus.SynchroStartEvent;
import com.mirovan.android.modules.circleoftrust.CotFragment;
import com.mirovan.android.modules.circleoftrust.CotUserDetailsFragment;
import com.mirovan.android.modules.inout.InOutFragment;
import com.mirovan.android.modules.inout.synchro.SynchroController;
import com.mirovan.android.modules.inout.synchro.UniqueSynchroTask;
import com.mirovan.android.modules.notifications.NotificationsFragment;
import com.mirovan.android.modules.partners.PartnersFragment;
import com.mirovan.android.modules.patients.encoding.SurveyDashboardFragment;
import com.mirovan.android.modules.patients.list.PatientsFragment;
import com.mirovan.android.modules.preferences.SettingsFragment;
import com.mirovan.android.modules.preferences.rads.AdministrativeFragment;
import com.mirovan.android.modules.signin.ConnectionActivity;
import com.mirovan.android.modules.signin.registration.RegistrationFormFragment;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.NoSubscriberEvent;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/** Index of subscriber methods per subscriber class, used by EventBus instead of reflection. */
public class EventBusIndex implements SubscriberInfoIndex {
    /**
     * Filled only inside the static initializer and only read after that, so every lookup sees the
     * complete map. Keys are exact subscriber classes, not their supertypes.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The true flag asks EventBus to also use the superclass's index entry, so handlers
        // declared in a parent class are found. Each SubscriberMethodInfo names a method taking
        // exactly the listed event type. EventBus resolves it by name when the class registers and
        // fails if no such method exists.
        putIndex(new SimpleSubscriberInfo(SyncEventProgressDialog.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onInOutProgressEvent", InOutProgressEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(SurveyDashboardFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNewSurveyEvent", NewSurveyEvent.class, ThreadMode.MAIN),
        }));

        // An entry without a ThreadMode gets POSTING, so onOptInSuccess runs on whatever thread
        // posts the event. MAIN_ORDERED queues delivery on the main thread even when the event is
        // posted from it.
        putIndex(new SimpleSubscriberInfo(PartnersFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onOptInSuccess", OptChangeSuccessEvent.class),
            new SubscriberMethodInfo("onGoogleFitConnectionChange", GoogleFitConnectionChangeEvent.class, ThreadMode.MAIN_ORDERED),
        }));

        putIndex(new SimpleSubscriberInfo(SettingsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLanguageChangedEvent", LanguageChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ConnectionActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLanguageChangedEvent", LanguageChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onBadgeEvent", BadgeEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(CotUserDetailsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAcceptanceChange", AcceptanceChangeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(RegistrationFormFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMultiSelectEvent", MultiSelectEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(NotificationsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onBadgeEvent", BadgeEvent.class, ThreadMode.MAIN),
        }));

        // InOutEvent and InOutProgressEvent each have several subscribers here. One post reaches
        // every registered instance of each class, each on the thread mode listed for it.
        putIndex(new SimpleSubscriberInfo(UniqueSynchroTask.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onInOutProgressEvent", InOutProgressEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(PatientsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onInOutEvent", InOutEvent.class),
            new SubscriberMethodInfo("onAmicontainerCacheMerge", AmiContainerCacheMergeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEhrDeletionComplete", AmiContainerDeleteEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(AdministrativeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onBadgeEvent", BadgeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(CotFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSynchroEvent", InOutEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(InOutFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onInOutEvent", InOutEvent.class),
            new SubscriberMethodInfo("onInOutProgressEvent", InOutProgressEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(InitActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onBadgeEvent", BadgeEvent.class),
            new SubscriberMethodInfo("onLanguageChangedEvent", AccountValidationEvent.class, ThreadMode.MAIN),
        }));

        // The extra arguments are priority 1 and sticky false. Among subscribers on the same
        // delivery thread, this onBadgeEvent receives a BadgeEvent before the ones left at the
        // default priority 0.
        putIndex(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onBadgeEvent", BadgeEvent.class, ThreadMode.MAIN, 1, false),
            new SubscriberMethodInfo("onLanguageChangedEvent", LanguageChangedEvent.class, ThreadMode.MAIN),
        }));

        // EventBus itself posts NoSubscriberEvent, by default, when a posted event finds no
        // subscriber. So MainApplication gets a callback for every unhandled post.
        putIndex(new SimpleSubscriberInfo(MainApplication.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNoSubscriberEvent", NoSubscriberEvent.class),
        }));

        // ASYNC runs onStartSynchro on a background pool thread apart from the posting thread, so
        // the caller that posts SynchroStartEvent is not blocked.
        putIndex(new SimpleSubscriberInfo(SynchroController.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onStartSynchro", SynchroStartEvent.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("onInOutEvent", InOutEvent.class),
            new SubscriberMethodInfo("onInOutProgressEvent", InOutProgressEvent.class),
        }));

    }

    /**
     * Keys each entry by info.getSubscriberClass(), so the class passed to SimpleSubscriberInfo
     * decides which registrations use that entry.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // A class missing from the map yields null, and EventBus then falls back to finding that
        // class's subscriber methods by reflection.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
