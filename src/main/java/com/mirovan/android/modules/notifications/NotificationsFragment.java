/*
 * Shows the user's notifications, newest first, in a list read from Realm, above an optional "drug
 * to take" card. The card appears only when a preference asks for it, and tapping it opens the
 * drugs section. The dependencies are injected first (initControllers). initFragment then
 * registers on the event bus and gets the RealmViewModel. initFragmentView builds the adapter from
 * that view model's Realm and sets up the card. While registered, each notification badge event
 * reloads the list into the existing adapter, and onDestroy unregisters from the bus.
 */
package com.mirovan.android.modules.notifications;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mirovan.android.DynamicLinkHandler;
import com.mirovan.android.MainActivity;
import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.EmptyAdapterHelper;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;
import com.mirovan.android.common.ui.RoundClipImageView;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.core.bus.BadgeEvent;
import com.mirovan.android.library.datamodel.controllers.AlarmIntentHelper;
import com.mirovan.android.library.datamodel.controllers.NotificationController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;
import com.mirovan.android.modules.patients.encoding.viewmodel.RealmViewModel;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotificationsFragment extends AndamanFragment {

    public static final String NOTIFICATIONS_FRAGMENT_TAG = "NOTIFICATIONS_FRAGMENT_TAG";

    /**
     * The caller's bundle must not be null, because the layout id is written into it, and that
     * same object becomes the fragment's arguments.
     */
    public static NotificationsFragment newInstance(Bundle bundle) {
        NotificationsFragment fragment = new NotificationsFragment();

        bundle.putInt("layoutId", R.layout.section_notifications);

        // The created bundle should be passed to the fragment using this set arguments method
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * The controllers and bus below are set by the injector that initControllers runs, so they are
     * null until then.
     */
    @Inject
    protected RegistrarController registrarController;

    @Inject
    protected DynamicLinkHandler dynamicLinkHandler;

    @Inject
    protected EventBus eventBus;

    @Inject
    protected GuiDictController guiDictController;

    @Inject
    protected NotificationController notificationController;

    @Inject
    protected PreferenceController preferenceController;

    @BindView(R.id.notification_list)
    protected EnhancedRecyclerViewHeaders enhancedRecyclerView;

    /**
     * The card's title, body, date and icon are filled in by updateNotifDrugView rather than by
     * the list adapter.
     */
    @BindView(R.id.notification_drug_to_take)
    protected ViewGroup notificationToTake;

    @Override
    public void initControllers() {
        super.initControllers();
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        // Registration is undone in onDestroy, so bus events reach this fragment for as long as it
        // exists, even when no view is shown.
        eventBus.register(this);
        // The view model supplies the Realm that the list and onBadgeEvent read from, so it must
        // be set before initFragmentView runs.
        realmViewModel = ViewModelProviders.of(this).get(RealmViewModel.class);
    }

    @Override
    public void onDestroy() {
        eventBus.unregister(this);
        super.onDestroy();
    }

    private RealmViewModel realmViewModel;

    @Override
    public View initFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle adapterBundle = newBundle();

        // Forward the change permissions from the fragment arguments to the adapter
        adapterBundle.putBoolean("canChangeShr", getArguments().getBoolean("canChangeShr", true));
        adapterBundle.putBoolean("canChangeType", getArguments().getBoolean("canChangeType", true));

        NotificationsFragment fragment = this;
        Realm realm = fragment.realmViewModel.getRealm();
        // The query returns notifications ordered by creation date, newest first, and the adapter
        // reads them through the view model's Realm instance.
        adapter = NotificationAdapter.makeAdapter(realm, notificationController.findAllByCreationDateDesc(realm), adapterBundle, null);
        enhancedRecyclerView.setAdapter(adapter);
        enhancedRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // This runs only after the adapter is attached to the list.
        adapter.setAsChangeListener();
        EmptyAdapterHelper emptyAdapterHelper = new EmptyAdapterHelper(enhancedRecyclerView);
        emptyAdapterHelper.update("noContentToShow");

        setTitle(translationsController.getTranslation("notifications"));

        updateNotifDrugView();

        return rootView;
    }

    private void updateNotifDrugView() {
        // The old listener is cleared first, so an early return below never leaves a stale click
        // target on the card.
        notificationToTake.setOnClickListener(null);
        // With no "displayNotificationDrugToTake" preference the card is hidden and nothing else,
        // including the red-dot preference, is touched.
        if(!preferenceController.contains("displayNotificationDrugToTake")) {
            notificationToTake.setVisibility(View.GONE);
            return;
        }
        // The drug to take notification is now shown: remove its red dot preference
        preferenceController.remove("displayRedDotNotificationDrugToTake");
        // After the red-dot flag is removed, a notification badge event is posted so subscribers
        // can redraw their badges.
        eventBus.post(new BadgeEvent(BadgeEvent.BadgeEventType.NOTIFICATION, true));

        notificationToTake.setVisibility(View.VISIBLE);

        ((TextView) notificationToTake.findViewById(R.id.notification_title)).setText(translationsController.getTranslation("takeDrugNotifTitle"));
        ((TextView) notificationToTake.findViewById(R.id.notification_body)).setText(translationsController.getTranslation("takeDrugNotifBody"));
        ((TextView) notificationToTake.findViewById(R.id.notification_creation_date)).setVisibility(View.GONE);

        RoundClipImageView iconView = notificationToTake.findViewById(R.id.entry_icon);
        Drawable iconDrawable = AppCompatResources.getDrawable(context, R.drawable.icon_section_drugs);
        if(iconDrawable == null) {
            iconView.setVisibility(View.GONE);
        }
        else {
            // mutate() gives this drawable its own state, so the green filter does not tint other
            // places that load the same resource.
            iconDrawable = iconDrawable.mutate();
            iconDrawable.setColorFilter(ContextCompat.getColor(context, R.color.andaman7_green), PorterDuff.Mode.SRC_ATOP);
            iconView.setResizableImage(context, iconDrawable, 0.6F);
            iconView.setVisibility(View.VISIBLE);
        }

        Section sectionDrugs = guiDictController.getSectionById(guiDictController.getEhrArea("A7"), "section.drugs", null);
        // When the drugs section or the EHR id cannot be found, the card stays visible but has no
        // click action.
        if(sectionDrugs == null) return;

        String ehrId;
        // The default Realm is closed by try-with-resources as soon as the id is read, and only
        // the returned string is kept.
        try(Realm realm = Realm.getDefaultInstance()) {
            ehrId = registrarController.getAmiContainerIdOfCurrentRegistrar(realm);
        }

        MainActivity mainActivity = NullUtils.safeCast(getActivity(), MainActivity.class);
        // The click needs a MainActivity host, and safeCast returns null for any other activity.
        if(mainActivity == null || ehrId == null) return;

        AlarmIntentHelper alarmIntentHelper = AlarmIntentHelper.builder().section(sectionDrugs).ehrId(ehrId).build();
        Intent goDrugs = notificationController.createMinimalIntentForAlarm(mainActivity, MainActivity.class, alarmIntentHelper);
        // The intent is built once here and is reused on every tap.
        notificationToTake.setOnClickListener(v -> dynamicLinkHandler.digestIntent(getActivity(), mainActivity, goDrugs));
    }

    protected NotificationAdapter adapter;

    @Override
    public void translateLabels() {
    }

    @Override
    public void refreshFragment() {
    }

    @Override
    public String getFragmentTag() {
        return NOTIFICATIONS_FRAGMENT_TAG;
    }

    /**
     * Events arrive on the main thread, so the adapter can be updated directly from this method.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBadgeEvent(BadgeEvent badgeEvent) {
        // Menu-only events and events of any type other than NOTIFICATION are ignored, as are
        // events that arrive while canRun() is false.
        if(badgeEvent.isForMenuOnly() || !canRun() || !badgeEvent.isType(BadgeEvent.BadgeEventType.NOTIFICATION)) return;

        if(this.realmViewModel == null) return;
        Realm realm = this.realmViewModel.getRealm();
        if(realm == null) return;

        RealmResults results = notificationController.findAllByCreationDateDesc(realm);

        // The adapter is null until initFragmentView has run, so events that arrive earlier cause
        // no reload.
        if(this.adapter == null) return;

        // A temporary adapter is built over the fresh query only to get a copy of its items. Those
        // items are then given to the existing adapter, so the RecyclerView keeps the same adapter
        // object.
        NotificationAdapter adapter = NotificationAdapter.makeAdapter(realm, results, newBundle(), null);
        this.adapter.updateDataSet(adapter.getItemsCopy(false));
    }
}
