/*
 * Edits the timing of one reminder record, looked up by the UUID passed in the arguments, through
 * five collapsible sections: a period range with unit, a count range, times of day, event timings
 * ("when") and days of week. Wheel pickers and checkable lists write into local lists, and five
 * update callbacks redraw each section's label or icon. When the shared reminderChanged flag is
 * set, the callback that runs pushes the new values into TimingViewModel. The view model's stored
 * timing flows back through an observer that positions the wheels and refills the lists. Closing
 * while the view model reports changes shows a save/cancel dialog whose buttons save or discard.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.mirovan.android.R;
import com.mirovan.android.common.callback.SwipeToDeleteCallback;
import com.mirovan.android.common.enums.BackPressedType;
import com.mirovan.android.common.layoutManager.CustomLinearLayoutManager;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.ValidateBeforeClose;
import com.mirovan.android.common.ui.adapter.DividerButLastItemDecoration;
import com.mirovan.android.common.ui.dialog.GenericDialogFragment;
import com.mirovan.android.common.ui.dialog.GenericDialogFragmentListeners;
import com.mirovan.android.common.ui.dialog.SimpleDialog;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.library.datamodel.controllers.TimingController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.modules.patients.encoding.viewmodel.TimingViewModel;
import com.mirovan.server.api.enumeration.DayOfWeek;
import com.mirovan.server.api.enumeration.EventTiming;
import com.mirovan.server.api.enumeration.TimingUnit;
import com.mirovan.utils.NullUtils;
import com.github.florent37.expansionpanel.ExpansionLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.apache.commons.lang3.tuple.MutablePair;

/**
 * Implements the dialog listener interfaces so the save/cancel dialog can report back to it, and
 * ValidateBeforeClose so a caller can ask before closing.
 */
public class AmiBaseTimingFragment extends AndamanFragment
        implements GenericDialogFragmentListeners.DialogPositiveActionListeners,
        GenericDialogFragmentListeners.DialogNegativeActionListeners,
        ValidateBeforeClose {

    private static final String AMIBASE_TIMING_FRAGMENT_TAG = "AMIBASE_TIMING_FRAGMENT_TAG";
    /**
     * Tag under which the unsaved-changes dialog is shown.
     */
    public static final String AMIBASE_TIMING_FRAGMENT_VALIDATION_TAG = "AMIBASE_TIMING_FRAGMENT_VALIDATION_TAG";
    /**
     * Argument key for the reminder UUID; the extra injector reads the same key into
     * amiBaseReminderUuid.
     */
    public static final String AMIBASE_REMINDER_UUID_ARG = "AMIBASE_REMINDER_UUID_ARG";

    /**
     * Filled by the Dagger injection in initControllers and used to load the reminder record by
     * UUID.
     */
    @Inject
    protected AmiBaseController amiBaseController;

    /**
     * Turns the stored time-of-day string into the Date values shown in the time list.
     */
    @Inject
    protected TimingController timingController;

    /**
     * Exclusive upper bound for wheel numbers: getList(1) yields "/" then 1 to 99, 100 entries in
     * all.
     */
    private static final int MAX_WHEEL = 100;
    /**
     * Placeholder first entry of each number wheel, meaning no value chosen; the label updaters
     * treat it as an empty value.
     */
    private static final String START_WHEEL_INTEGER = "/";

    protected String amiBaseReminderUuid;

    /**
     * Scoped to this fragment; holds the timing being edited and reports whether it has changed.
     */
    protected TimingViewModel timingViewModel;

    /**
     * Translated text for position 0 of the unit wheel, set in translateLabels and read in
     * initWheelView, so translateLabels must run first.
     */
    private String startWheel;
    /**
     * Translated word placed between the two count values, e.g. "2 <separator> 4".
     */
    private String separatorWheel;

    /**
     * The three backing lists are assigned only in initRecyclerView and then edited in place by
     * the adapters' callers, the observer and the updaters.
     */
    private List<WrapperDate> times;
    private List<MutablePair<EventTiming, Boolean>> whenPairList;
    private List<MutablePair<DayOfWeek, Boolean>> dayOfWeekPairList;

    private AmiBaseTimingTimeItemAdapter adapterTiming;
    private AmiBaseTimingCheckableItemAdapter adapterWhen;
    private AmiBaseTimingCheckableItemAdapter adapterDayOfWeek;

    /**
     * Handed to the wheel listeners and adapters, and set by the add-time listener here; each
     * updater consumes it with compareAndSet(true, false), so only the first updater that runs
     * after an edit pushes to the view model, and calls made with the flag clear only redraw.
     */
    private AtomicBoolean reminderChanged = new AtomicBoolean(false);

    /**
     * Redraws the period label and picks which optional sections are visible; unit wheel position
     * 0 is the placeholder, so position p maps to TimingUnit.values()[p - 1].
     */
    private final IUpdateReminderInterface periodLabelUpdate = () -> {
        String startWheelField = String.valueOf(this.periodWheelPickerFirst.getData().get(this.periodWheelPickerFirst.getCurrentItemPosition()));
        String endWheelField = String.valueOf(this.periodWheelPickerSecond.getData().get(this.periodWheelPickerSecond.getCurrentItemPosition()));

        int unitPosition = this.periodWheelPickerThird.getCurrentItemPosition();
        TimingUnit timingUnit = null;
        if (unitPosition > 0 && unitPosition <= TimingUnit.values().length)
            timingUnit = TimingUnit.values()[unitPosition - 1];

        String periodString;

        // Example: first wheel "3", second "/", unit WEEK gives "3 <week>"; first "2", second "5"
        // gives "2 - 5 <unit>"; a "/" first wheel or the placeholder unit gives an empty label.
        if (timingUnit == null || START_WHEEL_INTEGER.equals(startWheelField))
            periodString = "";
        else if (START_WHEEL_INTEGER.equals(endWheelField))
            periodString = String.format("%s %s", startWheelField, translationsController.getTranslation(timingUnit.getTranslationKey()));
        else
            periodString = String.format("%s - %s %s", startWheelField, endWheelField, translationsController.getTranslation(timingUnit.getTranslationKey()));

        this.periodTextView.setText(periodString);

        // With no period only the time-of-day section is hidden, and the flag is not consumed, so
        // it stays set for the next updater.
        if (NullUtils.isStringEmpty(periodString)) {
            this.timingGroupView.setVisibility(View.GONE);
        } else {
            // Both optional sections are hidden first, then the switch reopens the ones that fit
            // the unit; units not listed stay hidden.
            this.dayOfWeekGroupView.setVisibility(View.GONE);
            this.timingGroupView.setVisibility(View.GONE);

            // Only the first wheel reaches the view model, parsed as a double; the second wheel
            // affects the label alone.
            if (reminderChanged.compareAndSet(true, false)) {
                timingViewModel.updateReminderPeriod(safeDouble(startWheelField), timingUnit);
            }

            if (timingUnit == null) return;
            switch (timingUnit) {
                case YEAR:
                case DAY:
                    this.timingGroupView.setVisibility(View.VISIBLE);
                    break;
                case MONTH:
                    this.timingGroupView.setVisibility(View.VISIBLE);
                    break;
                // Weekly periods also expose day-of-week selection.
                case WEEK:
                    this.timingGroupView.setVisibility(View.VISIBLE);
                    this.dayOfWeekGroupView.setVisibility(View.VISIBLE);
                    break;

            }
        }
    };


    /**
     * Redraws the count label from the two count wheels: "2" with "/" gives "2", and "2" with "4"
     * gives "2 <separator> 4"; a "/" first wheel gives an empty label.
     */
    private final IUpdateReminderInterface countLabelUpdate = () -> {
        final String startWheelField = String.valueOf(this.countWheelPickerFirst.getData().get(this.countWheelPickerFirst.getCurrentItemPosition()));
        final String endWheelField = String.valueOf(this.countWheelPickerSecond.getData().get(this.countWheelPickerSecond.getCurrentItemPosition()));


        String countString;
        if (START_WHEEL_INTEGER.equals(startWheelField))
            countString = "";
        else if (START_WHEEL_INTEGER.equals(endWheelField))
            countString = startWheelField;
        else
            countString = String.format("%s %s %s", startWheelField, separatorWheel, endWheelField);

        this.countTextView.setText(countString);
        // Unlike the period updater this pushes even when the first wheel is "/", which
        // safeInteger turns into 0.
        if (reminderChanged.compareAndSet(true, false)) {
            timingViewModel.updateReminderCount(safeInteger(startWheelField));
        }
    };

    /**
     * Shows the time-of-day icon when any time exists and hides the "when" icon, since the two
     * sections are alternatives.
     */
    private final IUpdateReminderInterface timingLabelUpdate = () -> {
        if (!NullUtils.isCollectionEmpty(times)) {
            this.timingImage.setVisibility(View.VISIBLE);
            this.whenImage.setVisibility(View.GONE);
        } else {
            this.timingImage.setVisibility(View.GONE);
        }

        // Pushing times also sends an empty "when" list, so saving times of day clears event
        // timings in the view model.
        if (reminderChanged.compareAndSet(true, false)) {
            List<Date> timeList = new ArrayList<>();
            for (WrapperDate d : times) {
                timeList.add(d.getTime());
            }
            timingViewModel.updateReminderTimeOfDay(timeList);
            List<String> eventTimingList = new ArrayList<>();
            timingViewModel.updateReminderWhen(eventTimingList);
        }
    };


    /**
     * Collects checked event timings by their enum value strings; pushing them also sends an empty
     * time list, the reverse of timingLabelUpdate.
     */
    private final IUpdateReminderInterface whenLabelUpdate = () -> {
        List<String> eventTimingList = new ArrayList<>();
        boolean anyChecked = false;
        for (MutablePair<EventTiming, Boolean> timing : whenPairList) {
            if (timing.getValue()) {
                eventTimingList.add(timing.getKey().getValue());
                anyChecked = true;
            }
        }
        if (anyChecked) {
            this.whenImage.setVisibility(View.VISIBLE);
            this.timingImage.setVisibility(View.GONE);
        } else {
            this.whenImage.setVisibility(View.GONE);
        }

        if (reminderChanged.compareAndSet(true, false)) {
            timingViewModel.updateReminderWhen(eventTimingList);
            List<Date> timeList = new ArrayList<>();
            timingViewModel.updateReminderTimeOfDay(timeList);
        }
    };

    /**
     * Collects checked days by enum value and toggles the day icon; unlike the two updaters above
     * it clears no other section.
     */
    private final IUpdateReminderInterface dayOfWeekLabelUpdate = () -> {
        List<String> dayOfWeekList = new ArrayList<>();
        boolean anyChecked = false;
        for (MutablePair<DayOfWeek, Boolean> dayOfWeek : dayOfWeekPairList) {
            if (dayOfWeek.getValue()) {
                dayOfWeekList.add(dayOfWeek.getKey().getValue());
                anyChecked = true;
            }
        }
        if (anyChecked) {
            this.dayOfWeekImage.setVisibility(View.VISIBLE);
        } else {
            this.dayOfWeekImage.setVisibility(View.GONE);
        }

        if (reminderChanged.compareAndSet(true, false)) {
            timingViewModel.updateReminderDayOfWeek(dayOfWeekList);
        }
    };

    @Override
    public String getFragmentTag() {
        return AMIBASE_TIMING_FRAGMENT_TAG;
    }

    /**
     * Writes the layout and menu ids into the caller's bundle before attaching it, so the passed
     * bundle is modified and must not be null; it is also where AMIBASE_REMINDER_UUID_ARG is
     * expected.
     */
    public static AmiBaseTimingFragment newInstance(Bundle argument) {
        AmiBaseTimingFragment fragment = new AmiBaseTimingFragment();
        argument.putInt("layoutId", R.layout.amibase_timing_fragment);
        argument.putInt("menuId", R.menu.timing_menu);
        fragment.setArguments(argument);
        return fragment;
    }

    /**
     * Injects amiBaseController and timingController; this must have happened before
     * initFieldsFromArgs queries the reminder.
     */
    @Override
    public void initControllers() {
        super.initControllers();
        //Inject
        ((AppComponentList) ComponentProviderFactory
                .getComponentProvider()
                .getComponent())
                .inject(this);
    }

    @Override
    public void initFieldsFromArgs(Bundle argument) {
        super.initFieldsFromArgs(argument);
        // amiBaseReminderUuid must already hold the value from AMIBASE_REMINDER_UUID_ARG when the
        // record is queried.
        timingViewModel = ViewModelProviders.of(this).get(TimingViewModel.class);
        timingViewModel.setAmiBase(amiBaseController.queryForId(amiBaseReminderUuid));
    }

    /**
     * Also caches the unit-wheel placeholder and count separator texts used later by the wheels
     * and the count label.
     */
    @Override
    public void translateLabels() {
        setTitle(translationsController.getTranslation("qualifier.catchup"));
        periodTitle.setText(translationsController.getTranslation("timing.period"));
        countTitle.setText(translationsController.getTranslation("timing.count"));
        timingTitle.setText(translationsController.getTranslation("timing.time_of_day"));
        whenTitle.setText(translationsController.getTranslation("timing.when"));
        dayOfWeekTitle.setText(translationsController.getTranslation("timing.days_of_week"));
        startWheel = translationsController.getTranslation("timingStartingWheel");
        separatorWheel = translationsController.getTranslation("timingSeparatorWheel");
    }

    /**
     * Wheels are set up before the lists; both rely on the bound views and on the texts cached by
     * translateLabels.
     */
    @Override
    public View initFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initWheelView();
        initRecyclerView();
        return rootView;
    }

    /**
     * Must run after initFragmentView, because the observer edits times, whenPairList and
     * dayOfWeekPairList, which initRecyclerView creates.
     */
    @Override
    public void initFieldsWithViewModel() {
        // Without a view model the screen keeps the defaults drawn by initWheelView and
        // initRecyclerView.
        if (timingViewModel == null) {
            logger.logError(new InconsistentDataException("amiBaseReminderViewModel is null"), getClass());
            return;
        }


        // The observer never sets reminderChanged, so its updater calls only redraw unless a user
        // edit is still pending.
        timingViewModel.getTiming().observe(this, timing -> {
            if (timing == null) return;
            // In getList(1) the index equals the number for 1 to 99: a period of 3.0 formats as
            // "3" and selects position 3; a value not found selects 0, the "/" placeholder.
            List<String> nb = getList(1);
            if (timing.getPeriod() != null)
                periodWheelPickerFirst.setSelectedItemPosition(safeIndexOf(nb, timing.getPeriod()));

            TimingUnit tu = timing.getPeriodUnitEnum();
            if (tu != null) {
                // Plus one skips the placeholder at position 0 of the unit wheel.
                periodWheelPickerThird.setSelectedItemPosition(tu.ordinal() + 1);
            }
            periodLabelUpdate.updateLayoutView();

            // Only the minimum count is restored; the second count wheel keeps its position.
            if (timing.getCountMin() != null)
                countWheelPickerFirst.setSelectedItemPosition(safeIndexOf(nb, timing.getCountMin()));
            countLabelUpdate.updateLayoutView();

            // Cleared in place rather than replaced, so the list given to the adapter stays the
            // same object.
            times.clear();
            for (Date d : timingController.stringToListTimeOfDay(timing.getCollectionTimeOfDay())) {
                times.add(new WrapperDate(d));
            }
            if (adapterTiming != null) {
                adapterTiming.updateWithData(times);
                adapterTiming.notifyDataSetChanged();
            }
            Collection<? extends String> eventTimings = timing.getCollectionWhen();
            for (MutablePair<EventTiming, Boolean> et : whenPairList) {
                // Checks against the enum value, which is also what whenLabelUpdate sends to the
                // view model.
                et.setValue(eventTimings.contains(et.getKey().getValue()));
            }
            if (adapterWhen != null) {
                adapterWhen.updateWithData(whenPairList);
                adapterWhen.notifyDataSetChanged();
            }

            // Each day is checked when its enum value string is in the stored collection, the same
            // form dayOfWeekLabelUpdate sends.
            Collection<? extends String> collectionDayOfWeek = timing.getCollectionDayOfWeek();
            for (MutablePair<DayOfWeek, Boolean> dow : dayOfWeekPairList) {
                dow.setValue(collectionDayOfWeek.contains(dow.getKey().getValue()));
            }

            if (adapterDayOfWeek != null) {
                adapterDayOfWeek.updateWithData(dayOfWeekPairList);
                adapterDayOfWeek.notifyDataSetChanged();
            }
            // Updaters run last so the icons reflect the refilled lists.
            timingLabelUpdate.updateLayoutView();
            whenLabelUpdate.updateLayoutView();
            dayOfWeekLabelUpdate.updateLayoutView();
        });
    }

    /**
     * Builds a wheel's entries: "/" then min to MAX_WHEEL - 1 as strings; getList(2) is "/", "2"
     * up to "99", 99 entries.
     */
    static List<String> getList(int min) {
        List<String> nb = new ArrayList<>();
        nb.add(START_WHEEL_INTEGER);
        for (int i = min; i < MAX_WHEEL; i++) {
            nb.add(String.valueOf(i));
        }
        return nb;
    }

    /**
     * The first wheel of each pair gets a listener that holds the second wheel, while the second
     * wheels' listeners get null; second wheels start at 2.
     */
    private void initWheelView() {

        // period wheel
        initWheel(periodWheelPickerFirst, 1, null);
        periodWheelPickerFirst.setOnItemSelectedListener(new OnItemSelectedListenerWheelReminder(periodWheelPickerSecond, Integer.class, periodLabelUpdate, reminderChanged));

        // The separator wheel shows a fixed "-" and is disabled so it cannot be scrolled.
        periodWheelPickerSeparator.setData(Collections.singletonList("-"));
        periodWheelPickerSeparator.setEnabled(false);

        periodWheelPickerSecond.setData(getList(2));
        periodWheelPickerSecond.setOnItemSelectedListener(new OnItemSelectedListenerWheelReminder(null, Integer.class, periodLabelUpdate, reminderChanged));

        // Position 0 is the translated placeholder, then one entry per TimingUnit in declaration
        // order, which the updater and observer rely on through the one-position offset.
        List<String> intervals = new ArrayList<>();
        intervals.add(startWheel);
        for (TimingUnit u : TimingUnit.values()) {
            intervals.add(translationsController.getTranslation(u.getTranslationKey()));
        }
        periodWheelPickerThird.setData(intervals);
        periodWheelPickerThird.setOnItemSelectedListener(new OnItemSelectedListenerWheelReminder(null, String.class, periodLabelUpdate, reminderChanged));
        // Initial draw while reminderChanged is false, so nothing is pushed to the view model.
        periodLabelUpdate.updateLayoutView();


        // count wheel
        initWheel(countWheelPickerFirst, 1, null);
        countWheelPickerFirst.setOnItemSelectedListener(new OnItemSelectedListenerWheelReminder(countWheelPickerSecond, Integer.class, countLabelUpdate, reminderChanged));

        countWheelPickerSeparator.setData(Collections.singletonList("-"));
        countWheelPickerSeparator.setEnabled(false);

        countWheelPickerSecond.setData(getList(2));
        countWheelPickerSecond.setOnItemSelectedListener(new OnItemSelectedListenerWheelReminder(null, Integer.class, countLabelUpdate, reminderChanged));

        countLabelUpdate.updateLayoutView();
    }

    /**
     * Creates the three backing lists and their adapters; the time list starts empty, and the when
     * and day lists hold every enum value unchecked.
     */
    private void initRecyclerView() {

        // time view
        AmiBaseTimingAddItem.OnAddItemListenner addItemListenner = () -> {
            times.add(new WrapperDate(new Date()));
            adapterTiming.updateWithData(times);
            adapterTiming.notifyDataSetChanged();
            reminderChanged.set(true);
            timingLabelUpdate.updateLayoutView();
        };
        times = new ArrayList<>();
        adapterTiming = AmiBaseTimingTimeItemAdapter.makeAdapter(
                times,
                addItemListenner,
                timingLabelUpdate,
                translationsController,
                reminderChanged
        );
        timingRecyclerView.setLayoutManager(new CustomLinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // Only the time list gets swipe-to-delete.
        SwipeToDeleteCallback swipeHandlerTiming = new SwipeToDeleteCallback(adapterTiming, context);
        new ItemTouchHelper(swipeHandlerTiming).attachToRecyclerView(timingRecyclerView);
        timingRecyclerView.setAdapter(adapterTiming);
        timingRecyclerView.addItemDecoration(
                new DividerButLastItemDecoration(context, DividerItemDecoration.VERTICAL)
        );

        // when view
        whenPairList = new ArrayList<>();
        for (EventTiming timing : EventTiming.values()) {
            whenPairList.add(new MutablePair<>(timing, false));
        }


        adapterWhen = AmiBaseTimingCheckableItemAdapter.makeAdapter(
                whenPairList,
                whenLabelUpdate,
                reminderChanged,
                translationsController
        );

        whenRecyclerView.setLayoutManager(new CustomLinearLayoutManager(context, RecyclerView.VERTICAL, false));
        whenRecyclerView.setAdapter(adapterWhen);
        whenRecyclerView.addItemDecoration(
                new DividerButLastItemDecoration(context, DividerItemDecoration.VERTICAL)
        );
        // Initial draws with nothing checked just hide the icons.
        whenLabelUpdate.updateLayoutView();

        // dayOfWeek view
        dayOfWeekPairList = new ArrayList<>();
        for (DayOfWeek timing : DayOfWeek.values()) {
            dayOfWeekPairList.add(new MutablePair<>(timing, false));
        }
        adapterDayOfWeek = AmiBaseTimingCheckableItemAdapter.makeAdapter(
                dayOfWeekPairList,
                dayOfWeekLabelUpdate,
                reminderChanged,
                translationsController
        );
        dayOfWeekRecyclerView.setLayoutManager(
                new CustomLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        );

        dayOfWeekRecyclerView.setAdapter(adapterDayOfWeek);
        dayOfWeekRecyclerView.addItemDecoration(
                new DividerButLastItemDecoration(context, DividerItemDecoration.VERTICAL)
        );
        dayOfWeekLabelUpdate.updateLayoutView();

    }

    /**
     * Fills the wheel with getList(startWith) and, when localValue is given, selects its position
     * as found by safeIndexOf.
     */
    private void initWheel(WheelPicker wheel, int startWith, Object localValue) {
        List<String> nb = getList(startWith);
        wheel.setData(nb);
        if (localValue != null)
            wheel.setSelectedItemPosition(safeIndexOf(nb, localValue));
    }

    /**
     * The validate item saves, logging a failed insert instead of stopping, then calls
     * closeFragment, which shows the dialog instead of closing if the view model still reports
     * changes.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.timing_validate_menu_item:
                try {
                    timingViewModel.insertTimingToRealm();
                } catch (AndamanSQLException e) {
                    logger.logError("unable to insert timing to realm", e, getClass());
                }
                closeFragment();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * With pending changes the back press is consumed and the save/cancel dialog is shown.
     */
    @Override
    public BackPressedType onBackPressed() {

        if (timingViewModel.isTimingChanged()) {
            validateChangeDialog();
            return BackPressedType.DO_NOTHING;
        }
        return super.onBackPressed();
    }

    /**
     * Builds a warning dialog from translation keys for message and buttons, with this fragment's
     * tag under the listener-tag key.
     */
    private void validateChangeDialog() {
        Bundle argument = newBundle();
        argument.putString("SimpleDialog.MESSAGE_TRANSLATION_KEY_ARG", "validateTimingMessage");
        argument.putString("SimpleDialog.POSITIVE_TEXT_TRANSLATION_KEY_ARG", "button.save");
        argument.putString("SimpleDialog.NEGATIVE_TEXT_TRANSLATION_KEY_ARG", "button.cancel");
        argument.putString("ListenerGetter.LISTENER_TAG_ARG", getTag());
        argument.putSerializable("TYPE_DIALOG_ARG", SimpleDialog.DialogTypeEnum.WARNING);
        SimpleDialog dialog = SimpleDialog.newInstance(argument);
        SimpleDialog.show(getAndamanActivity(), dialog, AMIBASE_TIMING_FRAGMENT_VALIDATION_TAG, 3);
    }

    @Override
    public void closeFragment() {
        if (timingViewModel.isTimingChanged()) {
            validateChangeDialog();
        } else {
            super.closeFragment();
        }
    }

    /**
     * Same check as closeFragment, reported as a boolean for callers that close the fragment
     * themselves.
     */
    @Override
    public boolean canBeClose() {
        if (timingViewModel.isTimingChanged()) {
            validateChangeDialog();
            return false;
        }
        return true;
    }

    /**
     * Same save path as the validate menu item, so it also ends in the change check of
     * closeFragment.
     */
    @Override
    public void onPositiveButtonClicked(GenericDialogFragment dialog) {
        try {
            timingViewModel.insertTimingToRealm();
        } catch (AndamanSQLException e) {
            logger.logError("unable to insert timing to realm", e, getClass());
        }
        closeFragment();
    }

    /**
     * Calls the base close directly, skipping the change check, so unsaved edits are discarded.
     */
    @Override
    public void onNegativeButtonClicked(GenericDialogFragment dialog) {
        super.closeFragment();

    }

    /**
     * Each header click toggles its own section and redraws that section's label.
     */
    @OnClick(2131296573)
    void onPeriodContainerClick(View view) {
        collapseExpandableLayout(periodExpandableLayout);
        periodLabelUpdate.updateLayoutView();
    }

    @OnClick(2131296576)
    void onTimingContainerClick(View view) {
        collapseExpandableLayout(timingExpandableLayout);
        timingLabelUpdate.updateLayoutView();
    }

    @OnClick(2131296579)
    void onWhenContainerClick(View view) {

        collapseExpandableLayout(whenExpandableLayout);
        whenLabelUpdate.updateLayoutView();
    }

    @OnClick(2131296570)
    void onCountContainerClick(View view) {

        collapseExpandableLayout(countExpandableLayout);
        countLabelUpdate.updateLayoutView();
    }

    @OnClick(2131296564)
    void onDayOfWeekContainerClick(View view) {

        collapseExpandableLayout(dayOfWeekExpandableLayout);
        dayOfWeekLabelUpdate.updateLayoutView();
    }

    /**
     * Opening a closed section first collapses all others, so header clicks keep at most one
     * section open; clicking an open section only closes it.
     */
    private void collapseExpandableLayout(ExpansionLayout expandableLayout) {
        // close all other containers
        if (!expandableLayout.isExpanded()) {
            collapseAll();
        }
        expandableLayout.toggle(true);
    }

    private void collapseAll() {
        if (periodExpandableLayout.isExpanded())
            periodExpandableLayout.collapse(true);

        if (timingExpandableLayout.isExpanded())
            timingExpandableLayout.collapse(true);
        if (whenExpandableLayout.isExpanded())
            whenExpandableLayout.collapse(true);

        if (countExpandableLayout.isExpanded())
            countExpandableLayout.collapse(true);

        if (dayOfWeekExpandableLayout.isExpanded())
            dayOfWeekExpandableLayout.collapse(true);
    }

    // region utils
    private static int safeIndexOf(List<?> values, Object value) {
        // Matches the value against the wheel strings by formatting it: Integer with %d, Double
        // with %.0f rounded to a whole number, anything else with %s, so 4.0 becomes "4"; an empty
        // list, a null value or no match give 0.
        if (NullUtils.isCollectionEmpty(values) || value == null) return 0;
        int index ;
        if (values.get(0) instanceof String) {
            String format = "%s";
            if (value instanceof Integer)
                format = "%d";
            if (value instanceof Double)
                format = "%.0f";
            index = values.indexOf(String.format(format, value));
        } else {
            // Lists that do not start with a String are searched with the value itself.
            index = values.indexOf(value);
        }
        if (index == -1) index = 0;
        return index;
    }

    /**
     * Unparseable text such as the "/" placeholder becomes 0.0.
     */
    private static Double safeDouble(String value) {
        try {
            return Double.valueOf(value);
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    /**
     * Unparseable text such as "/" becomes 0.
     */
    private static Integer safeInteger(String value) {
        try {
            return Integer.valueOf(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
    //endregion

    @Override
    public void initFragment(Bundle argument) {

    }

    /**
     * Implemented by the five label updaters and handed to wheel listeners and adapters so an edit
     * can trigger a redraw.
     */
    public interface IUpdateReminderInterface {
        void updateLayoutView();
    }

    // region butterknife
    @BindView(R.id.amibase_reminder_fragment_every_timing_title_text_view)
    protected TextView timingTitle;

    @BindView(R.id.amibase_reminder_fragment_every_when_title_text_view)
    protected TextView whenTitle;

    @BindView(R.id.amibase_reminder_fragment_every_period_title_text_view)
    protected TextView periodTitle;

    @BindView(R.id.amibase_reminder_fragment_every_count_text_view)
    protected TextView countTextView;

    @BindView(R.id.amibase_reminder_fragment_every_count_title_text_view)
    protected TextView countTitle;

    @BindView(R.id.amibase_reminder_fragment_every_period_text_view)
    protected TextView periodTextView;

    @BindView(R.id.amibase_reminder_fragment_every_timing_image)
    protected ImageView timingImage;

    @BindView(R.id.amibase_reminder_fragment_every_when_image)
    protected ImageView whenImage;

    @BindView(R.id.amibase_reminder_fragment_period_first_wheels_picker)
    protected WheelPicker periodWheelPickerFirst;

    @BindView(R.id.amibase_reminder_fragment_period_second_wheels_picker)
    protected WheelPicker periodWheelPickerSecond;

    @BindView(R.id.amibase_reminder_fragment_period_third_wheels_picker)
    protected WheelPicker periodWheelPickerThird;

    @BindView(R.id.amibase_reminder_fragment_period_separator_wheels_picker)
    protected WheelPicker periodWheelPickerSeparator;

    @BindView(R.id.amibase_reminder_fragment_count_first_wheels_picker)
    protected WheelPicker countWheelPickerFirst;

    @BindView(R.id.amibase_reminder_fragment_count_separator_wheels_picker)
    protected WheelPicker countWheelPickerSeparator;

    @BindView(R.id.amibase_reminder_fragment_count_second_wheels_picker)
    protected WheelPicker countWheelPickerSecond;

    @BindView(R.id.amibase_reminder_fragment_timing_recyclerView)
    protected RecyclerView timingRecyclerView;

    @BindView(R.id.amibase_reminder_fragment_when_recyclerView)
    protected RecyclerView whenRecyclerView;

    @BindView(R.id.amibase_reminder_fragment_day_of_week_recyclerView)
    protected RecyclerView dayOfWeekRecyclerView;

    @BindView(R.id.amibase_reminder_fragment_period_expandable_layout)
    protected ExpansionLayout periodExpandableLayout;

    @BindView(R.id.amibase_reminder_fragment_timing_expandable_layout)
    protected ExpansionLayout timingExpandableLayout;

    @BindView(R.id.amibase_reminder_fragment_when_expandable_layout)
    protected ExpansionLayout whenExpandableLayout;

    @BindView(R.id.amibase_reminder_fragment_count_expandable_layout)
    protected ExpansionLayout countExpandableLayout;

    @BindView(R.id.amibase_reminder_fragment_day_of_week_expandable_layout)
    protected ExpansionLayout dayOfWeekExpandableLayout;

    /**
     * Day-of-week section, shown by periodLabelUpdate only for weekly periods.
     */
    @BindView(R.id.amibase_reminder_fragment_day_of_week_root)
    protected LinearLayout dayOfWeekGroupView;

    /**
     * Time-of-day section, shown by periodLabelUpdate for YEAR, DAY, MONTH and WEEK periods.
     */
    @BindView(R.id.amibase_reminder_fragment_timing_root)
    protected LinearLayout timingGroupView;

    @BindView(R.id.amibase_reminder_fragment_day_of_week_title_text_view)
    protected TextView dayOfWeekTitle;

    @BindView(R.id.amibase_reminder_fragment_day_of_week_image)
    protected ImageView dayOfWeekImage;
    // endregion

    class WrapperDate implements Comparable<WrapperDate> {
        /**
         * Mutable Date holder used as the item type of the time list; equality and hash depend
         * only on time.
         */
        private Date time;

        public WrapperDate(Date time) {
            this.time = time;
        }

        @Override
        public int compareTo(@NonNull WrapperDate other) {
            // Orders by time; both times must be non-null, since Date.compareTo throws on null.
            return time.compareTo(other.time);
        }

        @Override
        public String toString() {
            return "AmiBaseTimingFragment.WrapperDate(time=" + this.getTime() + ")";
        }


        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof AmiBaseTimingFragment.WrapperDate)) return false;
            final AmiBaseTimingFragment.WrapperDate other = (AmiBaseTimingFragment.WrapperDate) o;
            // canEqual keeps equality symmetric with subclasses that override it.
            if (!other.canEqual((Object) this)) return false;
            final Object thisTime = this.getTime();
            final Object otherTime = other.getTime();
            if (thisTime == null ? otherTime != null : !thisTime.equals(otherTime)) return false;
            return true;
        }

        protected boolean canEqual(final Object other) {
            return other instanceof AmiBaseTimingFragment.WrapperDate;
        }

        @Override
        public int hashCode() {
            // With a null time the hash is 1 * 59 + 43 = 102; otherwise it is 59 plus the date's
            // hash.
            final int PRIME = 59;
            int result = 1;
            final Object timeValue = this.getTime();
            result = result * PRIME + (timeValue == null ? 43 : timeValue.hashCode());
            return result;
        }

        public Date getTime() {
            return this.time;
        }


        public void setTime(final Date time) {
            this.time = time;
        }
    }
}
