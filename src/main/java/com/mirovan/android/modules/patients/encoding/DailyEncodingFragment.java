/*
 * Shows one day of medication timings for one AmiContainer as a circular step view plus a list,
 * and lets the user record, edit, untake or invalidate administrations. A date held in the
 * currentDate LiveData is observed by the fragment: onChanged calls refreshList, which asks
 * DailyEncodingViewModel for that day's TimingCircularStepImpl results. It then attaches the
 * shared Realm change listener to those results and builds the view through initCircularStepView.
 * The itemSize field decides whether initCircularStepView rebuilds the adapter or only updates
 * items in place, and every refresh path resets it to -1 to force a rebuild. amiContainer must be
 * resolved in initFieldsFromArgs before any refresh, since each refresh returns early while it is
 * null.
 */
package com.mirovan.android.modules.patients.encoding;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AmiBaseActionInterface;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;
import com.mirovan.android.common.ui.adapter.DividerCardDecoration;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.FooterFlexibleItemInterface;
import com.mirovan.android.common.ui.adapter.flexible.SmallFooterFlexibleItem;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.datamodel.entities.AmiBase;
import com.mirovan.android.library.core.bus.BadgeEvent;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.classes.memory.timing.TimingCircularStepImpl;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.TimingController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.Timing;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.android.library.datamodel.interfaces.memory.TimingCircularStep;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseShortDetailFragment;
import com.mirovan.android.modules.patients.encoding.viewmodel.DailyEncodingViewModel;
import com.mirovan.android.modules.patients.encoding.viewmodel.RealmViewModel;
import com.mirovan.android.modules.patients.overview.CircularStepView;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.utils.NullUtils;

import eu.davidea.flexibleadapter.items.IHeader;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.tuple.Pair;
import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the date observer, the click listener for both row kinds, and the dismiss callback of
 * AmiBaseShortDetailFragment, so every user action comes back into this class.
 */
public class DailyEncodingFragment extends AndamanFragment
        implements Observer<Date>, DailyEncodingItem.OnDailyEncodingItemClickListener, DailyEncodingAddItem.OnDailyEncodingAddItemClickListener,
        AmiBaseActionInterface, AmiBaseShortDetailFragment.RefreshParentOnDismissInterface {
    /**
     * Argument key for the ami enable argument
     */
    public static final String AMI_ENABLE_ARGUMENT = "amiEnableArgument";
    /**
     * The tag for the DailyEncodingFragment
     */
    private static final String DAILY_ENCODING_FRAGMENT_TAG = "DAILY_ENCODING_FRAGMENT";
    /**
     * The view for the daily date choice
     */
    @BindView(R.id.daily_encoding_date)
    protected DailyDateSelector dailyDateSelector;
    /**
     * The RecyclerView that contains all daily encoding actions
     */
    @BindView(R.id.daily_encoding_recycler)
    protected EnhancedRecyclerViewHeaders recycler;
    /**
     * The open AmiContainer
     */
    private AmiContainer amiContainer;
    /**
     * The dailyEncodingViewModel used to retrieve Realm results
     */
    private DailyEncodingViewModel dailyEncodingViewModel;
    /**
     * The model for the currentDate
     */
    private MutableLiveData<Date> currentDate;
    /**
     * the RealmViewModel used to get the realm
     */
    private RealmViewModel realmViewModel;
    /**
     * The adapter of the list, destroyed with the view
     */
    private DailyEncodingAdapter adapter;
    /**
     * A cache in order to know if we update the list or create it again
     */
    private int itemSize = -1;
    /**
     * The listener to refresh the list
     */
    private RealmChangeListener<RealmResults<TimingCircularStepImpl>> listener;
    /**
     * The circular step view
     */
    @BindView(R.id.daily_encoding_circular_step_view)
    protected CircularStepView circularStepView;
    @Inject
    protected RegistrarController registrarController;
    /**
     * The amiDictController where we get Tami and Section
     */
    @Inject
    protected AmiDictController amiDictController;
    /**
     * The amiContainerController where we get an AmiContainer
     */
    @Inject
    protected AmiContainerController amiContainerController;
    /**
     * The amiBaseController used to query and update AmiBases
     */
    @Inject
    protected AmiBaseController amiBaseController;
    @Inject
    protected EncodingController encodingController;
    /**
     * The timingController to retrieve the timing
     */
    @Inject
    protected TimingController timingController;
    @Inject
    protected AmiController amiController;
    /**
     * Receives the notification BadgeEvent posted from initFragment.
     */
    @Inject
    protected EventBus eventBus;
    /**
     * The two drug-to-take notification flags in it are removed each time initFragment runs.
     */
    @Inject
    protected PreferenceController preferenceController;
    /**
     * The section displayed by this page
     */
    protected Section section;
    /**
     * Id of the current Ami Container targeted by this page
     */
    protected String amiContainerUuid;

    /**
     * Class constructor
     */
    public DailyEncodingFragment() {
        final DailyEncodingFragment fragment = this;
        // The method reference is stored once in a field so the identical listener instance can
        // later be passed to removeChangeListener; a fresh reference would not match the
        // registered one and the old listener would keep firing.
        this.listener = fragment::initCircularStepView;
    }

    /**
     * Create a new instance of the fragment
     *
     * @param args The arguments to initialise the fragment
     * @return an instance of the new Fragment
     */
    public static DailyEncodingFragment newInstance(Bundle args) {
        // Writes the layout id into the caller's Bundle before attaching it, so the passed Bundle
        // itself is changed; a null args throws NullPointerException on putInt.
        final DailyEncodingFragment fragment = new DailyEncodingFragment();
        args.putInt("layoutId", R.layout.daily_encoding);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getFragmentTag() {
        return DAILY_ENCODING_FRAGMENT_TAG;
    }

    @Override
    public void translateLabels() {

    }

    @Override
    public void initControllers() {
        super.initControllers();

        // Components
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        // Both view models are scoped to this fragment through ViewModelProviders.of(this), so
        // they outlive view recreation and the same instances are returned on each call.
        realmViewModel = ViewModelProviders.of(this).get(RealmViewModel.class);
        dailyEncodingViewModel = ViewModelProviders.of(this).get(DailyEncodingViewModel.class);
        // Opening the page clears the drug-to-take notification flags and then posts a
        // notification BadgeEvent on the bus.
        preferenceController.remove("displayNotificationDrugToTake");
        preferenceController.remove("displayRedDotNotificationDrugToTake");
        eventBus.post(new BadgeEvent(BadgeEvent.BadgeEventType.NOTIFICATION, true));
        // Registers the view model for this fragment's lifecycle events; onDestroy removes it
        // again.
        getLifecycle().addObserver(dailyEncodingViewModel);

    }

    @Override
    public View initFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recycler.addItemDecoration(getDividerDecoration());
        recycler.setLayoutManager(new LinearLayoutManager(inflater.getContext(), LinearLayoutManager.VERTICAL, false));
        // Only created when null, so a date chosen earlier is kept when the view is rebuilt;
        // onDestroy sets it back to null.
        if (currentDate == null) {
            currentDate = new MutableLiveData<>(new Date());
        }
        return rootView;
    }

    @Override
    public void initFieldsFromArgs(Bundle arguments) {
        super.initFieldsFromArgs(arguments);
        // The uuid comes from the extras filled by the injector; queryForId may yield null, and
        // refreshList and the refresh methods then do nothing.
        amiContainer = amiContainerController.queryForId(amiContainerUuid);
    }

    @Override
    public void onDestroyView() {
        // The adapter belongs to the view, so it is destroyed and cleared here;
        // initCircularStepView builds a new one on the next refresh.
        if (this.adapter != null) {
            this.adapter.destroy();
            this.adapter = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        RealmResults<TimingCircularStepImpl> timingCircularStepRealmResult
                = dailyEncodingViewModel.getTimingCircularStepRealmResult();
        // Removing before adding keeps a single registration of the listener even if onResume runs
        // while it is still attached.
        if (timingCircularStepRealmResult != null && listener != null) {
            timingCircularStepRealmResult.removeChangeListener(listener);
            timingCircularStepRealmResult.addChangeListener(listener);
        }
        if (currentDate != null) {
            // LiveData hands its current value to an observer that becomes active, so re-observing
            // here calls onChanged and reloads the list for the held date.
            currentDate.observe(this, this);
        }
        dailyDateSelector.setObserver(this);
    }

    @Override
    public void onPause() {
        RealmResults<TimingCircularStepImpl> timingCircularStepRealmResult
                = dailyEncodingViewModel.getTimingCircularStepRealmResult();
        if (timingCircularStepRealmResult != null) {
            // Stops Realm change callbacks while paused; onResume attaches the same listener
            // again.
            timingCircularStepRealmResult.removeChangeListener(listener);
        }
        if (currentDate != null) {
            currentDate.removeObservers(this);
        }
        // Forces the next initCircularStepView call to rebuild the adapter rather than update
        // items.
        itemSize = -1;
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (currentDate != null) {
            currentDate.removeObserver(this);
            currentDate = null;
        }
        // Matches the addObserver call in initFragment.
        getLifecycle().removeObserver(dailyEncodingViewModel);
    }

    @Override
    public void onChanged(Date date) {
        // Every new date value, including the one replayed on resume, triggers a full reload.
        refreshList(date);
    }

    private void refreshList(Date date) {
        // Setting -1 makes the size test in initCircularStepView fail for any result size, so the
        // adapter is always rebuilt for a new date.
        itemSize = -1;
        if (amiContainer == null) {
            return;
        }
        RealmResults<TimingCircularStepImpl> timingCircularStepRealmResult
                = dailyEncodingViewModel.getTimingCircularStepRealmResult();
        // The listener is detached from the old results before setDate replaces them; otherwise
        // the old day's results could keep calling initCircularStepView.
        if (timingCircularStepRealmResult != null) {
            timingCircularStepRealmResult.removeChangeListener(listener);
        }
        dailyEncodingViewModel.setDate(date, amiContainer);
        timingCircularStepRealmResult
                = dailyEncodingViewModel.getTimingCircularStepRealmResult();
        if (timingCircularStepRealmResult != null) {
            timingCircularStepRealmResult.addChangeListener(listener);
            // Builds the view right away, since the change listener only fires on later changes to
            // the new results.
            initCircularStepView(timingCircularStepRealmResult);
        }
    }

    /**
     * Builds divider rules, each pairing the class of the previous row with the class of the next
     * row. Between two DefaultFlexibleItem rows the separator line is drawn with its own intrinsic
     * height. Before a SmallFooterFlexibleItem or an IHeader, the rounded-bottom card shape closes
     * the block. Before a FooterFlexibleItemInterface row, and after an IHeader, no drawable and
     * no offset are used.
     */
    private DividerCardDecoration getDividerDecoration() {
        Drawable divider = AppCompatResources.getDrawable(context, R.drawable.separator_line);
        Drawable dividerCard = AppCompatResources.getDrawable(context, R.drawable.shape_rect_with_small_round_corners_down_background_adapter_cards);
        return DividerCardDecoration.builder()
                .divider(DividerCardDecoration.Divider.builder()
                        .drawable(dividerCard)
                        .offsetHeight(dividerCard.getIntrinsicHeight())
                        .offsetWidth(0)
                        .previousClass(DefaultFlexibleItem.class)
                        .nextClass(SmallFooterFlexibleItem.class)
                        .build())
                .divider(DividerCardDecoration.Divider.builder()
                        .drawable(null)
                        .offsetHeight(0)
                        .offsetWidth(0)
                        .previousClass(DefaultFlexibleItem.class)
                        .nextClass(FooterFlexibleItemInterface.class)
                        .build())

                .divider(DividerCardDecoration.Divider.builder()
                        .drawable(null)
                        .offsetHeight(0)
                        .offsetWidth(0)
                        .previousClass(null)
                        .nextClass(FooterFlexibleItemInterface.class)
                        .build())
                .divider(DividerCardDecoration.Divider.builder()
                        .drawable(null)
                        .offsetHeight(0)
                        .offsetWidth(0)
                        .previousClass(IHeader.class)
                        .nextClass(DefaultFlexibleItem.class)
                        .build())
                .divider(DividerCardDecoration.Divider.builder()
                        .drawable(dividerCard)
                        .offsetHeight(dividerCard.getIntrinsicHeight())
                        .offsetWidth(0)
                        .previousClass(DefaultFlexibleItem.class)
                        .nextClass(IHeader.class)
                        .build())
                .divider(DividerCardDecoration.Divider.builder()
                        .drawable(divider)
                        .offsetHeight(divider.getIntrinsicHeight())
                        .offsetWidth(0)
                        .previousClass(DefaultFlexibleItem.class)
                        .nextClass(DefaultFlexibleItem.class)
                        .build())
                .build();
    }

    /**
     * Rebuilds when the result size differs from the cached itemSize, otherwise updates in place.
     * Example: after a refresh itemSize is -1 and five steps arrive, of which two are as-needed.
     * The circular view gets the other three, itemSize becomes 5, and a new adapter replaces the
     * old one. A later change that keeps five results only calls updateItem on each of them; a
     * sixth result triggers a rebuild.
     */
    private void initCircularStepView(RealmResults<TimingCircularStepImpl> timingCircularStepRealmResults) {
        if (NullUtils.safeGetSize(timingCircularStepRealmResults) != itemSize) {
            List<TimingCircularStep.IStatusItem> statusItems = new ArrayList<>();
            for (TimingCircularStepImpl timing : timingCircularStepRealmResults) {
                // As-needed steps are left out of the circular view but stay in the results handed
                // to the adapter below.
                if (!timing.isAsNeeded()) {
                    statusItems.add(timing);
                }
            }
            circularStepView.setStatusItems(statusItems);
            itemSize = NullUtils.safeGetSize(timingCircularStepRealmResults);
            if (this.adapter != null) {
                // The previous adapter is destroyed before it is replaced.
                this.adapter.destroy();
            }
            this.adapter = DailyEncodingAdapter.makeAdapter(context, realmViewModel.getRealm(), translationsController,
                    timingCircularStepRealmResults, this, this, true);
            this.adapter.setAsChangeListener();
            recycler.setAdapter(adapter);
            // Asks the circular view to lay itself out again after its item set was replaced.
            circularStepView.requestLayout();
        } else {
            // Same-size path: each non-null step is pushed into the circular view one by one, and
            // the adapter is left as it is.
            for (TimingCircularStepImpl timing : NullUtils.safeLoop(timingCircularStepRealmResults)) {
                if (timing != null) {
                    circularStepView.updateItem(timing);
                }
            }
        }

    }

    @Override
    public void onDailyEncodingItemClick(TimingCircularStep timingCircularStep, boolean isChecked) {
        // Three cases. With a timing uuid, checking records the administration and unchecking
        // offers edit or untake. Without a timing uuid, only unchecking an existing administration
        // offers edit or invalidate. Checking an item that has no timing uuid does nothing.
        if (timingCircularStep.getTimingUuid() != null) {
            if (isChecked) {
                handleAdministration(timingCircularStep, timingCircularStep.getDate());
            } else {
                createEditOrUncheckDialog(timingCircularStep, timingCircularStep.getDate());
            }
        } else if (timingCircularStep.getAdministrationUuid() != null && !isChecked) {
            createEditOrInvalidateDialog(timingCircularStep.getAdministrationUuid());
        }
    }

    /**
     * Opens a short detail form to add an as-needed administration linked to the step's medication
     * statement. Nothing happens unless both Tami entries exist and the view model is set.
     */
    @Override
    public void onDailyEncodingAddItemClick(TimingCircularStep timingCircularStep) {
        Tami mainTami = amiDictController.tamiById("ami.medicationAdministration");
        Tami parentTami = amiDictController.tamiById("ami.medicationStatement");

        if (mainTami != null && parentTami != null && dailyEncodingViewModel != null) {
            Calendar calendar = Calendar.getInstance();
            // Hour and minute are read before setTime, because setTime overwrites the calendar
            // with the selected day. Example: at 14:35 now, with a selected Date carrying
            // 09:00:12, the result is that day at 14:35:12; seconds and milliseconds come from the
            // selected date.
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            calendar.setTime(dailyEncodingViewModel.getDate());
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            String date = DateUtils.isoFormatDate(calendar.getTime());

            ArrayList<String> tamiList = new ArrayList<>();
            // Only these three fields are shown in the form; the defaults below also preset
            // as-needed, a completed status, and the time computed above as the main value.
            tamiList.add("MAIN_VALUE");
            tamiList.add("qualifier.dose");
            tamiList.add("qualifier.doseUnit");

            HashMap<String, String> defaultValues = new HashMap<>();
            defaultValues.put("MAIN_VALUE", date);
            defaultValues.put("qualifier.asNeeded", "true");
            defaultValues.put("qualifier.status", "li.completed");
            Bundle bundle = newBundle();
            bundle.putString("amiContainerUuid", amiContainerUuid);
            bundle.putSerializable("EncodingController_TAMI", mainTami);
            bundle.putSerializable("PARENT_TAMI_ARGUMENT", parentTami);
            bundle.putSerializable("PARENT_UUID_ARGUMENT", timingCircularStep.getMedicationStatementUuid());
            bundle.putString("SHORT_TITLE", timingCircularStep.getTitle());
            bundle.putBoolean("CAN_CHANGE_AMI_VALUE", false);
            bundle.putStringArrayList("TAMI_LIST_ARGUMENT", tamiList);
            bundle.putSerializable("DEFAULT_VALUE_TAMI_LIST_ARGUMENT", defaultValues);
            // Passing this as the dismiss callback makes the dialog call refreshParentOnDismiss,
            // which reloads the list with the new AmiBase.
            AmiBaseShortDetailFragment.newInstance(bundle, this).show(SingleInstances.getSupportFragmentManager(), "AMI_BASE_SHORT_DETAILS_FRAGMENT_TAG");
        }
    }

    /**
     * Every button returns true; the third button does nothing. Both actions reuse the step's
     * timing uuid and the date passed in, both captured by the listener.
     */
    public void createEditOrUncheckDialog(TimingCircularStep timingCircularStep, Date date) {
        Bundle bundle = newBundle();
        bundle.putString("firstButtonTextArg", "editAdministration");
        bundle.putString("secondButtonTextArg", "untakeAdministration");
        ChoiceDialog dialog = ChoiceDialog.newInstance(bundle);
        dialog.setListener(new ChoiceDialog.ChoiceDialogListeners() {
            @Override
            public boolean onFirstButtonClick(ChoiceDialog dialogFragment, String text) {
                editAdminstration(timingCircularStep.getTimingUuid(), date);
                return true;
            }

            @Override
            public boolean onSecondButtonClick(ChoiceDialog dialogFragment, String text) {
                untakeAdministration(timingCircularStep, date);
                return true;
            }

            @Override
            public boolean onThirdButtonClick(ChoiceDialog dialogFragment, String text) {
                return true;
            }
        });
        ChoiceDialog.show(getAndamanActivity(), dialog, "todotag", null);
    }

    /**
     * Create a dialog in order to edit or invalidate an AmiBase
     *
     * @param amiBaseUuid The amiBaseUuid of the administration we want to edit or invalidate
     */
    public void createEditOrInvalidateDialog(String amiBaseUuid) {
        Bundle bundle = newBundle();
        bundle.putString("firstButtonTextArg", "editAdministration");
        bundle.putString("secondButtonTextArg", "untakeAdministration");
        ChoiceDialog dialog = ChoiceDialog.newInstance(bundle);
        dialog.setListener(new ChoiceDialog.ChoiceDialogListeners() {
            @Override
            public boolean onFirstButtonClick(ChoiceDialog dialogFragment, String text) {
                editAdminstration(amiBaseUuid);
                return true;
            }

            @Override
            public boolean onSecondButtonClick(ChoiceDialog dialogFragment, String text) {
                // The AmiBase is looked up again at click time; if it no longer exists, the dialog
                // just returns.
                AmiBase amiBase = amiBaseController.queryForId(amiBaseUuid);
                if (amiBase == null) {
                    return true;
                }
                // Invalidation is stamped with the current time before the list drops the entry.
                amiBaseController.setAmiBaseInvalidationDate(amiBase, new Date());
                removeAmiBaseFromList(amiBase);
                return true;
            }

            @Override
            public boolean onThirdButtonClick(ChoiceDialog dialogFragment, String text) {
                return true;
            }
        });
        ChoiceDialog.show(getAndamanActivity(), dialog, "todotag", null);
    }

    /**
     * Edit an timing administration
     *
     * @param timingUuid The timing which is associated with the ami that have to be edited
     * @param date       The date of the administration
     */
    private void editAdminstration(String timingUuid, Date date) {
        // The Realm is closed by try-with-resources, so the statement is handed to the edit step
        // inside the try while the Realm is still open. A missing timing or statement is thrown as
        // AndamanSQLException and only logged, and no editor opens.
        try (Realm realm = Realm.getDefaultInstance()) {
            Timing timing = timingController.queryForUuid(realm, timingUuid);
            if (timing == null) {
                throw new AndamanSQLException(String.format("Cannot retrieve Timing with uuid %s", timingUuid));
            }
            com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase = timingController.getAdministrativeStatement(timing, date);
            if (amiBase == null) {
                throw new AndamanSQLException(
                        String.format(
                                "Cannot retrieve Statement for timing with uuid: %s, tamiid: %s, amibaseMultiUUid: %s",
                                timingUuid,
                                timing.getTamiId(),
                                timing.getAmiMultiId()
                        )
                );
            }
            editAdminstration(amiBase);
        } catch (AndamanSQLException e) {
            logger.logError(e, getClass());
        }
    }

    /**
     * Edit an administration
     *
     * @param amiBaseUuid the uuid of the amiBase used to create the prescription
     */
    private void editAdminstration(String amiBaseUuid) {
        // A missing record is logged and the method returns without opening the editor.
        AmiBase amiBase = amiBaseController.queryForId(amiBaseUuid);
        if (amiBase == null) {
            logger.logError(new AndamanSQLException(String.format("Cannot retrieve Administration with uuid %s", amiBaseUuid)), getClass());
            return;
        }
        editAdminstration(amiBase);
    }

    /**
     * Edit an administration
     *
     * @param amiBase the amiBase used to create the prescription
     */
    private void editAdminstration(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase) {
        Bundle bundle = newBundle();
        // The bundle from newBundle already carries this page's section. If the AmiBase's Tami has
        // a first section, that section replaces it and its sub-section is added.
        Pair sectionTuple = amiDictController.getFirstSectionForTami(NullUtils.safeCast(amiDictController.tamiById(amiBase.getTamiId()), Tami.class));
        if (sectionTuple != null) {
            bundle.putSerializable("section", (Serializable) sectionTuple.getKey());
            bundle.putSerializable("SUB_SECTION", (Serializable) sectionTuple.getValue());
        }
        int amiVersion = amiBase.getTamiVersion();
        try {
            // Before the editor opens, the status qualifier is set to completed at the AmiBase's
            // own Tami version. Failures are logged and the editor still opens.
            amiBaseController.createQualifier(amiContainer, amiBase, "qualifier.status", amiVersion, "li.completed");
        } catch (InconsistentDataException e) {
            logger.logError(e, getClass());
        } catch (AndamanSQLException e) {
            logger.logError(e, getClass());
        }
        bundle.putSerializable("EncodingController_TAMI", amiDictController.tamiById(amiBase.getTamiId()));
        startAmiBaseDetailsFragment(amiBase, "vertical", bundle, true);
    }

    @Override
    public Bundle newBundle() {
        // Adds the same "section" and "amiContainerUuid" keys that
        // DailyEncodingFragment$$ExtraInjector requires, so every dialog or fragment started from
        // here receives them.
        Bundle bundle = super.newBundle();
        bundle.putSerializable("section", section);
        bundle.putString("amiContainerUuid", amiContainerUuid);
        return bundle;
    }

    /**
     * Mark the administration as untaken
     *
     * @param timingCircularStep The timingCircularStep that represent a timing that have been started
     * @param date               The date of the administration
     */
    private void untakeAdministration(TimingCircularStep timingCircularStep, Date date) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Invalidation only runs when the timing is found. A missing timing is logged, yet the
            // step is still unchecked in the block below.
            Timing timing = timingController.queryForUuid(realm, timingCircularStep.getTimingUuid());
            if (timing == null) {
                throw new AndamanSQLException(String.format("Cannot retrieve Timing with uuid %s", timingCircularStep.getTimingUuid()));

            }
            timingController.invalidateAdministration(timingCircularStep.getAdministrationUuid());
        } catch (AndamanSQLException e) {
            logger.logError(e, getClass());
        }
        try {
            // The step's own Realm is used for the write; a step that is not a RealmObject is left
            // unchanged.
            if (timingCircularStep instanceof RealmObject) {
                RealmUtils.executeTransaction(
                        ((RealmObject) timingCircularStep).getRealm(), (realm) -> {
                            timingCircularStep.setChecked(false);
                            timingCircularStep.setAdministrationUuid(null);
                        }
                );
            }
        } catch (AndamanSQLException e) {
            logger.logError(e, getClass());
        }
    }

    /**
     * Take the administration
     *
     * @param timingCircularStep The timingCircularStep that represent a timing that start
     * @param date               The date of the administration
     */
    private void handleAdministration(TimingCircularStep timingCircularStep, Date date) {
        String timingUuid = timingCircularStep.getTimingUuid();
        try (Realm realm = Realm.getDefaultInstance()) {
            Timing timing = timingController.queryForUuid(realm, timingUuid);
            if (timing == null) {
                throw new AndamanSQLException(String.format("Cannot retrieve Timing with uuid %s", timingUuid));
            }
            // An AmiBase already present for the step's administration uuid only gets a completed
            // status. Otherwise a new administrative statement is created for the timing and date,
            // and its uuid is written back onto the step.
            com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase = amiBaseController.queryForId(timingCircularStep.getAdministrationUuid());
            if (amiBase == null) {
                String uuid = timingController.createAdministrativeStatement(timing, date);
                String primaryKey = timingCircularStep.getPrimaryKey();
                // Inside the transaction the step is found again by its primary key in the
                // transaction's Realm, and the uuid is set only if it still exists.
                RealmUtils.executeTransaction(
                        ((RealmObject) timingCircularStep).getRealm(),
                        (realmTransaction) -> {
                            TimingCircularStepImpl timingCircularStepImpl =
                                    realmTransaction.where(TimingCircularStepImpl.class)
                                            .equalTo("primaryKey", primaryKey)
                                            .findFirst();
                            if (timingCircularStepImpl != null) {
                                timingCircularStepImpl.setAdministrationUuid(uuid);
                            }
                        }
                );
            } else {
                amiBaseController.createQualifier(
                        amiContainer,
                        amiBase,
                        "qualifier.status",
                        amiBase.getTamiVersion(),
                        "li.completed"
                );
            }
        } catch (AndamanSQLException | InconsistentDataException e) {
            // Both lookup and data consistency failures are logged and leave the step unchanged.
            logger.logError(e, getClass());
        }
    }

    @Override
    public void refreshParentOnDismiss(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase) {
        // Follows the same detach, change and reattach order as refreshList, but the view model
        // adds the given AmiBase instead of reloading a date.
        itemSize = -1;
        if (amiContainer == null) {
            return;
        }
        RealmResults<TimingCircularStepImpl> timingCircularStepRealmResult
                = dailyEncodingViewModel.getTimingCircularStepRealmResult();
        if (timingCircularStepRealmResult != null) {
            timingCircularStepRealmResult.removeChangeListener(listener);
        }
        dailyEncodingViewModel.refreshAndAddAmiBase(amiBase);
        timingCircularStepRealmResult
                = dailyEncodingViewModel.getTimingCircularStepRealmResult();
        if (timingCircularStepRealmResult != null) {
            timingCircularStepRealmResult.addChangeListener(listener);
            initCircularStepView(timingCircularStepRealmResult);
        }
    }

    /**
     * Remove the amiBase from the list
     *
     * @param amiBase the amiBase whose the status have change
     */
    public void removeAmiBaseFromList(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase) {
        // Same order as refreshParentOnDismiss, but the view model removes the given AmiBase. With
        // no amiContainer only itemSize is reset.
        itemSize = -1;
        if (amiContainer == null) {
            return;
        }
        RealmResults<TimingCircularStepImpl> timingCircularStepRealmResult
                = dailyEncodingViewModel.getTimingCircularStepRealmResult();
        if (timingCircularStepRealmResult != null) {
            timingCircularStepRealmResult.removeChangeListener(listener);
        }
        dailyEncodingViewModel.refreshAndRemoveAmiBase(amiBase);
        timingCircularStepRealmResult
                = dailyEncodingViewModel.getTimingCircularStepRealmResult();
        if (timingCircularStepRealmResult != null) {
            timingCircularStepRealmResult.addChangeListener(listener);
            initCircularStepView(timingCircularStepRealmResult);
        }
    }
}
