/*
 * Draws a chart of the values recorded for one tami in an AMI container, aggregated per day, week,
 * month or year. initFieldsFromArgs picks the view model and the start date, then initFragmentView
 * observes the view model's AmiBase. On each change it loads entries and posts the chart, header
 * and footer drawing to the handler; reinitGraph does the same through a cancelable GraphBuilder
 * guarded by builderLock. getXAxisNames derives the shared axis state (startingDate, endingDate,
 * indexNames, currentIndex), which the navigation arrows, the date picker and chart drags then use
 * to recompute the header period and the footer average. Subclasses, chosen by newInstance from
 * the aggregation, supply initGraph and getYAxis.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import android.app.DatePickerDialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirovan.android.R;
import com.mirovan.android.common.AggregationFunction;
import com.mirovan.android.common.CategoriesHelper;
import com.mirovan.android.common.DataAggregationInterval;
import com.mirovan.android.common.DataAggregatorController;
import com.mirovan.android.common.ValueCategoriesController;
import com.mirovan.android.common.ValueCategoriesInterval;
import com.mirovan.android.common.ui.AmiBaseActionInterface;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.concurrent.UIBuilderCancelableAsyncTask;
import com.mirovan.android.common.ui.dialog.AndamanDatePickerDialog;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.datamodel.controllers.unit.UnitSystemController;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.dict.Marker;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.SubSection;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.android.modules.patients.encoding.viewmodel.AmiBaseViewModel;
import com.mirovan.android.util.FilesUtils;
import com.mirovan.utils.NullUtils;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.j256.ormlite.dao.CloseableIterator;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.FutureTask;

import javax.inject.Inject;

import org.joda.time.DateTime;

public abstract class AmiBaseGraphFragment extends AndamanFragment implements DatePickerDialog.OnDateSetListener, AmiBaseActionInterface {

    /**
     * Fraction of the data span added below and above the Y range in setMinMaxYAxis; a span from
     * 120 to 140 gets 2 units on each side.
     */
    private static final float GRAPH_PADDING = 0.1f;

    /**
     * Same key the extra injector reads into interval; setInterval writes the new choice back
     * under it so the arguments keep the current interval.
     */
    public static final String AMIBASE_GRAPH_INTERVAL_ARG = "AmiBaseGraphFragment_interval";
    public static final String AMIBASE_GRAPH_AGGREGATION_FUNCTION_ARG = "AmiBaseGraphFragment_aggregation";
    public static final String AMIBASE_GRAPH_FRAGMENT_TAG = "AmiBaseGraphFragment";

    /**
     * Keys used only to save and restore the built entries and categories across recreation, in
     * onSaveInstanceState and initFragmentView.
     */
    public static final String AMIBASE_GRAPH_ENTRIES_ARG = "AmiBaseGraphFragment_entries";
    public static final String AMIBASE_GRAPH_CATEGORIES_ARG = "AmiBaseGraphFragment_categories";

    //animation time for graphs
    private static final int ANIMATION_TIME = 330;

    /**
     * Inflated inside its own parent and moved under placeholder by initFragmentView.
     */
    @BindView(R.id.amibase_chart_to_insert)
    protected Chart chart;

    @BindView(R.id.amibase_chart)
    protected ConstraintLayout placeholder;

    @Inject
    protected AmiController amiController;
    @Inject
    protected AmiBaseController amiBaseController;
    @Inject
    protected PreferenceController preferenceController;
    @Inject
    protected ValueCategoriesController valueCategoriesController;
    @Inject
    protected DataAggregatorController dataAggregatorController;
    @Inject
    protected UnitSystemController unitSystemController;
    @Inject
    protected TamiController tamiController;
    @Inject
    protected AmiDictController amiDictController;
    @Inject
    protected AmiContainerLazyCacheController amiContainerLazyCacheController;

    protected Tami tami;
    /**
     * Also the value setInterval falls back to when given null.
     */
    protected DataAggregationInterval interval = DataAggregationInterval.WEEK;
    protected AggregationFunction.Aggregation aggregation = AggregationFunction.Aggregation.getDefault();

    protected String amiSetUuid;
    protected String amiContainerUuid;
    protected Section section;
    protected SubSection subSection;
    /**
     * Loaded lazily by initLimitLines, kept across recreation, and used by finalizeGraph to fit
     * the Y axes around the value categories.
     */
    protected CategoriesHelper categoriesHelper;

    // data passed to fragment
    protected AmiContainer amiContainer;

    /**
     * getAmiBaseList and getAmiBase pass this container to every cache lookup, so graph building
     * reads whatever was set here.
     */
    public void setAmiContainer(AmiContainer amiContainer) {
        this.amiContainer = amiContainer;
    }

    /**
     * Read from "amiEnableArgument" (true when absent) and forwarded to the details screen opened
     * from the last value.
     */
    protected boolean enabledAmiBase;

    protected AmiBaseViewModel amiBaseViewModel;
    /**
     * Written once per load by initEntries, possibly on the builder's background thread, and read
     * on the main thread by the graph, footer and state saving; volatile makes the new list
     * visible across threads.
     */
    protected volatile List<Entry> entries;
    //la liste des différentes amis pour chaques interval
    protected List<List<AmiBase>> amisIntervals;
    /**
     * Axis labels produced by getXAxisNames; while null or empty, navigation, header and footer do
     * nothing.
     */
    private List<String> indexNames;

    @BindView(R.id.ami_base_fragment_last_value_value_textview)
    protected TextView lastValue;

    @BindView(R.id.ami_base_fragment_last_value_unit_textview)
    protected TextView lastValueUnit;

    @BindView(R.id.amibase_graph_header_period)
    protected TextView periodTextView;

    @BindView(R.id.ami_base_fragment_moy_date_textview)
    protected TextView moyDateValue;

    @BindView(R.id.ami_base_fragment_moy_value_textview)
    protected TextView moyValue;

    @BindView(R.id.ami_base_fragment_loinc)
    protected TextView loincRecommandation;

    @BindView(R.id.ami_base_fragment_last_value_textview)
    protected TextView lastValueText;

    @BindView(R.id.ami_base_fragment_moy_textview)
    protected TextView moyValueText;

    @BindView(R.id.ami_fragment_interval_year)
    protected TextView intervalYear;
    @BindView(R.id.ami_fragment_interval_month)
    protected TextView intervalMonth;
    @BindView(R.id.ami_fragment_interval_week)
    protected TextView intervalWeek;
    @BindView(R.id.ami_fragment_interval_day)
    protected TextView intervalDay;

    @BindView(R.id.amibase_graph_header_navigation_left)
    protected View navigationLeft;
    @BindView(R.id.amibase_graph_header_navigation_right)
    protected View navigationRight;

    /**
     * Interval start computed by getStartingDate; aggregated points and fallback interval names
     * are placed relative to it.
     */
    private DateTime startDate;

    /**
     * Created once and registered with observeForever, so it is not tied to a lifecycle and is
     * removed explicitly in onDestroy.
     */
    private Observer<AmiBase> initFragmentViewObserver;

    /**
     * Serializes replacing and cancelling builder between executeNewBuilder and onDestroyView.
     */
    private final Object builderLock = new Object();
    //tâche postée sur le handler pour rafraîchir l'en-tête et le pied du graph
    private Thread refreshHeaderFooter;
    /**
     * Created in initFragment; used to debounce the header and footer refresh during chart drags.
     */
    private Handler handleRefreshHeaderFooter;
    /**
     * Only translation reacts: every drag event reschedules the header and footer refresh, so they
     * update about 100 ms after the movement pauses.
     */
    protected static class GraphGestureListener implements OnChartGestureListener {

        /**
         * Holds the fragment strongly for as long as the chart keeps this listener.
         */
        AmiBaseGraphFragment amiBaseGraphFragment;

        public GraphGestureListener(AmiBaseGraphFragment amiBaseGraphFragment) {
            this.amiBaseGraphFragment = amiBaseGraphFragment;
        }

        @Override
        public void onChartTranslate(MotionEvent me, float dX, float dY) {
            amiBaseGraphFragment.setRefreshHeaderFooterPostDelayed();
        }

        @Override
        public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) { }
        @Override
        public void onChartLongPressed(MotionEvent me) {}
        @Override
        public void onChartDoubleTapped(MotionEvent me) {}
        @Override
        public void onChartSingleTapped(MotionEvent me) {}
        @Override
        public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {}
        @Override
        public void onChartScale(MotionEvent me, float scaleX, float scaleY) { }
        @Override
        public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture){}
    }

    /**
     * Create a new instance of a {@link AmiBaseGraphFragment} that fits the aggregation defined in the bundle
     * @param bundle the bundle from which to fetch the aggregation.
     * @return a new instance of {@link AmiBaseGraphFragment}.
     */
    public static AmiBaseGraphFragment newInstance(Bundle bundle) {
        bundle.remove("menuId");
        AmiBaseGraphFragment fragment;

        // safeCast gives null when the entry is absent or of another type, which selects the
        // default aggregation.
        AggregationFunction.Aggregation aggregation = NullUtils.safeCast(bundle.getSerializable(AMIBASE_GRAPH_AGGREGATION_FUNCTION_ARG), AggregationFunction.Aggregation.class);
        if (aggregation == null) {
            aggregation = AggregationFunction.Aggregation.getDefault();
        }
        // RANGE gets a candle chart and DAILY_AVERAGE a bar chart; every other aggregation gets a
        // line chart. The matching layout id is stored in the same bundle that becomes the
        // fragment's arguments.
        switch (aggregation) {
            case RANGE:
                bundle.putInt("layoutId", R.layout.amibase_graph_candle);
                fragment = new AmiBaseCandleChartFragment();
                break;

            case DAILY_AVERAGE:
                bundle.putInt("layoutId", R.layout.amibase_graph_bar);
                fragment = new AmiBaseBarChartFragment();
                break;
            default:
                bundle.putInt("layoutId", R.layout.amibase_graph_line);
                fragment = new AmiBaseLineChartFragment();
                break;
        }

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initFieldsFromArgs(Bundle args) {
        super.initFieldsFromArgs(args);

        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            amiBaseViewModel = ViewModelProviders.of(parentFragment).get(AmiBaseViewModel.class);
        } else {
            amiBaseViewModel = ViewModelProviders.of(this).get(AmiBaseViewModel.class);
            amiBaseViewModel.loadAmiBase(args, amiBaseController, amiDictController);
        }
        enabledAmiBase = args.getBoolean("amiEnableArgument", true);

        // The view model must be assigned first: getStartingDate reads the current AmiBase through
        // it.
        startDate = getStartingDate(interval);
        // Zero means the header and footer follow the chart's visible range instead of a fixed
        // window.
        currentIndex = 0;
    }

    @Override
    public void initFragment(Bundle bundle) {
        // The handler binds to the looper of the thread running initFragment; the delayed header
        // and footer refresh is posted to it.
        handleRefreshHeaderFooter = new Handler();
    }

    @Override
    public void onPause() {
        // Removes any pending delayed refresh so the header and footer are not rewritten while the
        // fragment is paused.
        if (handleRefreshHeaderFooter != null) {
            handleRefreshHeaderFooter.removeCallbacks(refreshHeaderFooter);
            if (refreshHeaderFooter != null && !refreshHeaderFooter.isInterrupted()) {
                refreshHeaderFooter.interrupt();
            }
        }
        super.onPause();
    }

    @Override
    public void onDetach() {
        // Same cleanup as onPause, for a detach that happens without a pause first.
        if (handleRefreshHeaderFooter != null) {
            handleRefreshHeaderFooter.removeCallbacks(refreshHeaderFooter);
            if (refreshHeaderFooter != null && !refreshHeaderFooter.isInterrupted()) {
                refreshHeaderFooter.interrupt();
            }
        }
        super.onDetach();
    }

    protected Chart getChart() {
        return chart == null ? null : chart;
    }

    /**
     * Marks exactly one of the four interval tabs as selected; an unbound intervalDay means the
     * views are not bound yet.
     */
    private void adaptIntervalSelection() {
        if (intervalDay == null) return;

        intervalYear.setSelected(interval == DataAggregationInterval.YEAR);
        intervalMonth.setSelected(interval == DataAggregationInterval.MONTH);
        intervalWeek.setSelected(interval == DataAggregationInterval.WEEK);
        intervalDay.setSelected(interval == DataAggregationInterval.DAY);
    }

    /**
     * A null interval becomes WEEK, and choosing the interval already shown does nothing.
     * Otherwise it stores the choice in the arguments, stops the chart animation, recomputes
     * startDate for the new interval, updates the tabs and rebuilds the graph asynchronously.
     */
    public void setInterval(DataAggregationInterval interval) {
        if (interval == null) {
            interval = DataAggregationInterval.WEEK;
        }

        if (interval.equals(this.interval)) return;

        Bundle args = getArguments();
        if (args != null) {
            args.putSerializable(AMIBASE_GRAPH_INTERVAL_ARG, interval);
            setArguments(args);
        }

        Chart chart = getChart();
        if (chart != null) {
            chart.clearAnimation();
        }

        // startDate is computed from the parameter before this.interval changes, so both are
        // updated together before reinitGraph reads them.
        startDate = getStartingDate(interval);
        this.interval = interval;
        adaptIntervalSelection();
        reinitGraph();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        synchronized (builderLock) {
            if (builder != null) {
                builder.cancel();
                builder = null;
            }
        }
    }

    /**
     * Loading runs inside the builder's task and drawing is posted to the main thread. Without a
     * current AmiBase the task returns and the chart is left as it was.
     */
    public void reinitGraph() {
        FutureTask<Void> graphBuilderFutureTask = new FutureTask<>(() -> {

            final AmiBase amiBase = getAmiBase();
            if (amiBase == null) return null;

            initEntries(amiBase, tami);

            postToHandler(() -> { //envoi des instructions sur le thread principal
                initGraphInternal();
                finalizeGraph(getChart());
                // A negative currentIndex is clamped to 0, which makes the header and footer use
                // the visible chart range.
                final int index = Math.max(0, currentIndex);

                initHeader(index);
                initFooter(amiBase, tami, index);
            });

            return null;
        });
        executeNewBuilder(graphBuilderFutureTask);
    }

    /**
     * At most one builder is kept; each new build cancels the previous one before starting.
     */
    private GraphBuilder builder;
    //builder de graphs, l'io se fait dans le background thread
    private static class GraphBuilder extends UIBuilderCancelableAsyncTask<Void, Void, AmiBaseGraphFragment> {

        public GraphBuilder(AmiBaseGraphFragment graphFragment, FutureTask<Void> graphBuilderFutureTask) {
            super(graphFragment, graphBuilderFutureTask);
        }

        @Override
        public String getDialogTag() {
            return "UIGraphBuilderFragmentDialog";
        }

        @Override
        public String getTaskTag() {
            return "UIGraphBuilderFragmentTask";
        }
    }

    /**
     * Cancelling and replacing happen in one synchronized block, so two quick rebuilds cannot both
     * keep running with one reference lost.
     */
    private void executeNewBuilder(FutureTask<Void> graphBuilderFutureTask) {
        synchronized (builderLock) {
            if (builder != null) {
                builder.cancel();
            }
            builder = new GraphBuilder(this, graphBuilderFutureTask);
            builder.execute();
        }
    }

    @OnClick(R.id.ami_fragment_interval_day)
    public void onIntervalClickDay(TextView text) {
        setInterval(DataAggregationInterval.DAY);
    }

    @OnClick(R.id.ami_fragment_interval_week)
    public void onIntervalClickWeek(TextView text) {
        setInterval(DataAggregationInterval.WEEK);
    }

    @OnClick(R.id.ami_fragment_interval_month)
    public void onIntervalClickMonth(TextView text) {
        setInterval(DataAggregationInterval.MONTH);
    }

    @OnClick(R.id.ami_fragment_interval_year)
    public void onIntervalClickYear(TextView text) {
        setInterval(DataAggregationInterval.YEAR);
    }

    @OnClick(R.id.ami_base_fragment_last_value_value_textview)
    public void onLastValueClick() {
        final AmiBase amiBase = getAmiBase();
        if (amiBase != null)
            startAmiBaseDetailsFragment(amiBase, "horizontal", newBundle(), enabledAmiBase);
    }

    @OnClick(R.id.amibase_graph_header_navigation_left)
    public void onPreviousClick() {
        if (NullUtils.safeGetSize(indexNames) == 0) return;

        final Chart chart = getChart();
        if (chart == null || interval == null) return;

        final double indexMinChartValue = getMinIndexChartValue(chart, indexNames.size());

        // Uses the field startingDate, the axis start set by getXAxisNames, not the local of the
        // same name.
        final DateTime startingDate = dataAggregatorController.getNextOrPreviousDate(interval, this.startingDate, (int) indexMinChartValue)  ;
        final DateTime previousDate = dataAggregatorController.getNextOrPreviousIntervalDate(interval, startingDate, -1);
        final int index = dataAggregatorController.getIndexFromDate(interval, this.startingDate, previousDate);

        if (index < chart.getXChartMin()){
            return;
        }

        currentIndex = index;
        if (chart instanceof BarLineChartBase) {
            ((BarLineChartBase) chart).moveViewToX(index);
        }
        initHeader(currentIndex);
        AmiBase amiBase = getAmiBase();
        if (amiBase != null) {
            initFooter(amiBase, tami, currentIndex);
        }
    }

    @OnClick(R.id.amibase_graph_header_navigation_right)
    public void onNextClick() {
        if (NullUtils.safeGetSize(indexNames) == 0) return;

        final Chart chart = getChart();
        if (chart == null) return;

        final double indexMaxChartValue = getMinIndexChartValue(chart, indexNames.size());

        final DateTime startingDate = dataAggregatorController.getNextOrPreviousDate(interval, this.startingDate, (int) indexMaxChartValue)  ;
        final DateTime previousDate = dataAggregatorController.getNextOrPreviousIntervalDate(interval, startingDate, 1);
        final int index = dataAggregatorController.getIndexFromDate(interval, this.startingDate, previousDate);

        // The window of numberOfIntervalsFromNow slots must still end inside the chart: with X max
        // 20 and a window of 4, the largest index accepted is 17.
        if (index > chart.getXChartMax() - (interval.numberOfIntervalsFromNow() - 1)){
            return;
        }

        currentIndex = index;
        if (chart instanceof BarLineChartBase) {
            ((BarLineChartBase) chart).moveViewToX(index);
        }
        initHeader(currentIndex);
        AmiBase amiBase = getAmiBase();
        if (amiBase != null) {
            initFooter(amiBase, tami, currentIndex);
        }
    }

    @OnClick(R.id.amibase_graph_header_period)
    public void onPeriodClick() {
        // Without data points getXAxisNames never set the range, so there is no period to pick.
        if (endingDate == null || startingDate == null) return;
        // The picker opens on today's date, with the day forced to 1 for MONTH, and is bounded by
        // the axis range from getXAxisNames.
        final Calendar cal = Calendar.getInstance();
        final int year = cal.get(Calendar.YEAR);
        final int day = interval.equals(DataAggregationInterval.MONTH) ? 1 :cal.get(Calendar.DATE);
        final int month = cal.get(Calendar.MONTH);

        final AndamanDatePickerDialog dialog = new AndamanDatePickerDialog(getContext(),
                android.R.style.Theme_Holo_Light_Dialog,
                this,
                year,
                month,
                day);

        dialog.getDatePicker().setMaxDate(endingDate.toDate().getTime());
        dialog.getDatePicker().setMinDate(startingDate.toDate().getTime());

        // YEAR falls through into MONTH, so a year picker hides both month and day, and a month
        // picker hides the day; week and day pickers show all fields.
        switch (interval){
            case YEAR:
                dialog.initMonthFieldShow(getResources(), false);
            case MONTH:
                dialog.initDayFieldShow(getResources(), false);
            default:
                break;
        }

        dialog.show();
    }

    /**
     * Index, counted from startingDate, of the first interval of the fixed window shown in the
     * header and footer; 0 means follow the chart viewport.
     */
    protected int currentIndex;
    @Override
    public void onDateSet(final DatePicker datePicker, final int year, final int monthOfYear, final int dayOfMonth) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, monthOfYear);
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);

        final DateTime dateTime = new DateTime(cal.getTime());
        final DateTime startingIntervalDate = dataAggregatorController.getStartingDate(interval, dateTime);

        currentIndex = dataAggregatorController.getIndexFromDate(interval, startingDate, startingIntervalDate);

        Chart chart = getChart();
        if (chart instanceof BarLineChartBase) {
            ((BarLineChartBase) chart).moveViewToX(currentIndex);
        }

        initHeader(currentIndex);

        AmiBase amiBase = getAmiBase();
        if (amiBase != null) {
            initFooter(amiBase, tami, currentIndex);
        }
    }

    /**
     * For a multi tami only the values sharing the current value's multi id are returned; a null
     * result from the cache becomes an empty list so callers can iterate.
     */
    public List<AmiBase> getAmiBaseList(@NonNull AmiBase currentAmiBase, @NonNull Tami tami) {
        final List<AmiBase> result;
        if (tamiController.isMulti(tami)){
            result = amiContainerLazyCacheController.getAmiBasesByTamiAndMultiId(amiContainer, tami.getId(), currentAmiBase.getMultiId());
        }else {
            result = amiContainerLazyCacheController.getAmiBaseListForTamiId(amiContainer, tami.getId());
        }

        return result == null ? new ArrayList<>() : result;
    }

    /**
     * Fallback axis labels built from startDate, used when no dated value exists.
     */
    protected List<String> getIntervalNames() {
        return dataAggregatorController.getIntervalNames(interval, startDate);
    }

    /**
     * Axis range derived in getXAxisNames, padded by one interval on each side; navigation, the
     * date picker and the header count indices from startingDate.
     */
    private DateTime startingDate;
    private DateTime endingDate;

    /**
     * The first valid value's ordering index becomes endingDate and the last one's becomes
     * startingDate. Both are widened by one interval, currentIndex is set to startDate's position
     * in that range, and the labels are stored in indexNames. Empty entries return no labels and
     * change nothing.
     */
    protected List<String> getXAxisNames() {
        if (NullUtils.isCollectionEmpty(entries)){
            return new ArrayList<>();
        }

        final AmiBase currentAmiBase = getAmiBase();
        final List<AmiBase> amiBases = currentAmiBase != null ? getAmiBaseList(currentAmiBase, tami) : new ArrayList<>();

        boolean first = true;
        for (final AmiBase amiBase : amiBases) {
            if (amiBase == null || amiBase.isInvalidated() || amiBase.getOrderingIndex() == null) continue;

            if (first){
                // The Double ordering index is used as epoch milliseconds for the date.
                endingDate = new DateTime((long) amiBase.getOrderingIndex().doubleValue());
                first = false;
            }

            startingDate = new DateTime((long) amiBase.getOrderingIndex().doubleValue());
        }

        // With no dated value and no range from an earlier call, the labels come from startDate
        // and indexNames is left unchanged.
        if (startingDate == null) {
            return getIntervalNames();
        }
        startingDate = dataAggregatorController.getNextOrPreviousIntervalDate(interval, startingDate, -1);
        endingDate = dataAggregatorController.getNextOrPreviousIntervalDate(interval, endingDate, 1);

        currentIndex = dataAggregatorController.getIndexFromDate(interval, startingDate, startDate);
        indexNames = dataAggregatorController.getAxisXNames(interval, this.startingDate, endingDate);
        return indexNames;
    }

    /**
     * A non-zero index shows a fixed window of numberOfIntervalsFromNow slots, clamped to end on
     * the last label. With 10 labels and a window of 4, index 3 shows slots 3 to 6 and index 8
     * shows 6 to 9. Index 0 reads the chart's visible range instead and skips the update when that
     * range falls outside the labels.
     */
    protected void initHeader(int index) {
        if (NullUtils.isCollectionEmpty(indexNames)) return;

        final int size = NullUtils.safeGetSize(indexNames);
        // Both arrows are re-enabled on every refresh; the click handlers do their own bounds
        // checks.
        navigationRight.setEnabled(true);
        navigationLeft.setEnabled(true);

        if (index != 0) {
            final double indexStartingDate = index < size - (interval.numberOfIntervalsFromNow() - 1)  ? index :  (size - 1) - (interval.numberOfIntervalsFromNow() - 1);
            DateTime startDate = dataAggregatorController.getNextOrPreviousDate(interval, this.startingDate, (int) indexStartingDate);
            DateTime endingDate = dataAggregatorController.getNextOrPreviousDate(interval, this.startingDate, (int) (indexStartingDate + (interval.numberOfIntervalsFromNow() - 1)));
            setPeriodTextView(startDate, endingDate);
            return;
        }

        final Chart chart = getChart();
        if (chart == null) return;

        final double indexMaxChartValue = getMaxIndexChartValue(chart, size);
        final double indexMinChartValue = getMinIndexChartValue(chart, size);
        if (indexMinChartValue < 0 || indexMaxChartValue >= size) return;

        final DateTime startDate = dataAggregatorController.getNextOrPreviousDate(interval, this.startingDate, (int) indexMinChartValue);
        final DateTime endingDate = dataAggregatorController.getNextOrPreviousDate(interval, this.startingDate, (int) indexMaxChartValue);

        setPeriodTextView(startDate, endingDate);
    }

    private void setPeriodTextView(final DateTime startingDate, final DateTime endingDate) {
        // When both ends sit on an interval boundary a single label is shown, with DAY formatted
        // as WEEK; otherwise the label reads "start - end".
        if (compareDateForHeader(interval, startingDate, endingDate)){
            final String dateString = dataAggregatorController.getHeaderIntervalString(DataAggregationInterval.DAY.equals(interval) ? DataAggregationInterval.WEEK : interval, startingDate.toDate(), true);
            periodTextView.setText(String.format("%s", dateString));
        }else {
            final String startDateString = dataAggregatorController.getHeaderIntervalString(interval, startingDate.toDate(), false);
            final String endDateString = dataAggregatorController.getHeaderIntervalString(interval, endingDate.toDate(), false);
            periodTextView.setText(String.format("%s - %s", startDateString, endDateString));
        }
    }

    /**
     * Boundary test per interval: first day of month, January, or midnight; WEEK falls to the
     * default and always uses the two-date form.
     */
    private boolean compareDateForHeader(DataAggregationInterval interval, DateTime startingDate, DateTime endingDate) {
        switch (interval) {
            case MONTH:
                return startingDate.getDayOfMonth() == 1 && endingDate.getDayOfMonth() == 1;
            case YEAR:
                return startingDate.getMonthOfYear() == 1 && endingDate.getMonthOfYear() == 1;
            case DAY:
                return startingDate.getHourOfDay() == 0 && endingDate.getHourOfDay() == 0;
            default: return false;
        }
    }

    /**
     * Rounds the lowest visible X and clamps it between 0 and size minus the window length, so a
     * full window fits. With 10 labels and a window of 4, a visible 7.6 becomes 8 and then 6; a
     * chart that is not a BarLineChartBase gives 0.
     */
    private double getMinIndexChartValue(Chart chart, int size) {
        double indexMinChartValue = 0;
        if (chart instanceof BarLineChartBase) {
            indexMinChartValue =  Math.round(((BarLineChartBase) chart).getLowestVisibleX());
        }
        indexMinChartValue = indexMinChartValue < 0 ? 0 : indexMinChartValue;
        if (indexMinChartValue >= size - (interval.numberOfIntervalsFromNow() - 1)){
        indexMinChartValue = size - (interval.numberOfIntervalsFromNow() - 1) - 1;
        }

        return indexMinChartValue;
    }

    /**
     * Takes the ceiling of the highest visible X, capped at the last label and raised to at least
     * window minus one. With 10 labels and a window of 4, 11.1 becomes 9 and 1.2 becomes 3.
     */
    private double getMaxIndexChartValue(Chart chart, int size) {
        double indexMaxChartValue = 0;
        if (chart instanceof BarLineChartBase) {
            indexMaxChartValue = Math.ceil(((BarLineChartBase) chart).getHighestVisibleX());
        }
        indexMaxChartValue = indexMaxChartValue >= size ? size - 1 : indexMaxChartValue;
        if (indexMaxChartValue < interval.numberOfIntervalsFromNow() - 1){
            indexMaxChartValue = interval.numberOfIntervalsFromNow() - 1;
        }
        return indexMaxChartValue;
    }

    /**
     * Shows the value and printable unit of the given AmiBase as the last value, then averages the
     * entries whose X falls in the window, chosen as in initHeader. For example, entries at X 6 (y
     * 10) and X 8 (y 14) in window 6 to 9 give 12.00.
     */
    protected void initFooter(@NonNull AmiBase amiBase, @NonNull Tami tami, final int index) {
        if (NullUtils.safeGetSize(indexNames) == 0){
            return;
        }

        if (interval == null){
            return;
        }

        if (tami == null || amiBase == null) return;

        final int size = NullUtils.safeGetSize(indexNames);

        final String unit = amiController.getAmiBasePrintableUnitTextIfAny(amiBase, tami);
        if (lastValue != null) {
            lastValue.setText(amiBase.getValue());
            lastValueUnit.setText(unit);
        }

        if (entries == null) return;

        float moyValue = 0;
        int count = 0;

        double indexMinChartValue = 0;
        double indexMaxChartValue = 0;
        final Chart chart = getChart();
        if (index == 0) {
            indexMaxChartValue = getMaxIndexChartValue(chart, size);
            indexMinChartValue = getMinIndexChartValue(chart, size);
        } else {
            indexMinChartValue = index < size - (interval.numberOfIntervalsFromNow() - 1) ? index : size - 1 - (interval.numberOfIntervalsFromNow() - 1);
            indexMaxChartValue = indexMinChartValue + (interval.numberOfIntervalsFromNow() - 1);
        }

        // A window whose last index is 0 leaves the average as it was.
        if (indexMaxChartValue == 0) return;

        // Both window ends are inclusive, and fractional bounds from the viewport are compared
        // directly against each entry's X.
        for (Entry entry : entries) {
            if(entry.getX() >= indexMinChartValue && entry.getX() <= indexMaxChartValue){
                moyValue += entry.getY();
                count ++;
            }
        }

        final String displayUnit = unitSystemController.getDisplayUnitForTamiId(tami.getId());

        if (count > 0) {
            // Formats the mean with two decimals in the default locale, leaving the unit blank
            // when there is none. The date label copies the header text, which is why every caller
            // runs initHeader before initFooter.
            this.moyValue.setText(String.format(Locale.getDefault(),"%.2f %s", moyValue / count, displayUnit == null ? "" : displayUnit));
            if (periodTextView != null) {
                moyDateValue.setText(periodTextView.getText());
            }
        } else {
            this.moyValue.setText(" - ");
            moyDateValue.setText("");
        }
    }

    @Override
    public View initFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConstraintLayout constraintLayout = NullUtils.safeCast(chart.getParent(), ConstraintLayout.class);
        if (constraintLayout != null) {
            constraintLayout.removeView(chart);
            placeholder.addView(chart);
        }
        adaptIntervalSelection();
        finalizeGraph(getChart());

        final boolean isRecreated = savedInstanceState != null;
        if (!isRecreated) {
            if (initFragmentViewObserver == null) {
                // The delivered value is ignored; getAmiBase re-reads the first valid value from
                // the cache.
                initFragmentViewObserver = currentAmiBase ->  {
                    AmiBase amiBase = getAmiBase();
                    if (amiBase == null) return;

                    // Here loading runs inside the observer callback, which LiveData invokes on
                    // the main thread, unlike reinitGraph's builder.
                    initEntries(amiBase, tami);

                    postToHandler(() -> {
                        initFragmentViewHelper();

                        setViewCreated();

                        final int index = Math.max(0, currentIndex);

                        initHeader(index);
                        initFooter(amiBase, tami, index);
                    });
                };
                final MutableLiveData<AmiBase> amiBaseData = amiBaseViewModel == null ? null : amiBaseViewModel.getAmiBase();
                if (amiBaseData != null) {
                    // observeForever keeps delivering even while the fragment is stopped, so
                    // onDestroy removes this observer explicitly.
                    amiBaseData.observeForever(initFragmentViewObserver);
                }
            }
        } else {
            // Restores the entries and categories written by onSaveInstanceState.
            entries = savedInstanceState.getParcelableArrayList(AMIBASE_GRAPH_ENTRIES_ARG);
            categoriesHelper = (CategoriesHelper)savedInstanceState.getSerializable(AMIBASE_GRAPH_CATEGORIES_ARG);

            initFragmentViewHelper();
        }
        return rootView;
    }

    /**
     * Draws the graph and then applies the shared chart settings, logging a warning instead when
     * the chart view is missing.
     */
    private void initFragmentViewHelper() {
        initGraphInternal();

        final Chart chart = getChart();
        if (chart == null) {
            logger.logWarning(new NullPointerException("Chart is null in initFragmentView"), false, getClass());
        } else {
            finalizeGraph(chart);
        }
    }

    /**
     * Empty entries clear the chart so its no-data text shows. Otherwise drawing needs a Context,
     * because the subclass graph and the limit lines resolve colors and dimensions.
     */
    private void initGraphInternal() {
        if (NullUtils.isCollectionEmpty(entries)) {
            Chart chart = getChart();
            if (chart != null) {
                chart.clear();
            }
        } else {
            if (getContext() != null) {
                initGraph();
                initLimitLines();
            }
            else if (logger != null) {
                logger.logDebug("No context for initializing graph", getClass());
            }
        }
    }

    /**
     * Subclasses build their chart data from entries here; it is called only when entries is not
     * empty and a Context exists.
     */
    protected abstract void initGraph();

    @Override
    public void initControllers() {
        super.initControllers();
        AppComponentList component = (AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent();
        component.inject(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Entries are copied into an ArrayList because putParcelableArrayList only accepts that
        // type.
        if (entries != null) {
            outState.putParcelableArrayList(AMIBASE_GRAPH_ENTRIES_ARG, new ArrayList<>(entries));
        }
        if (categoriesHelper != null) {
            outState.putSerializable(AMIBASE_GRAPH_CATEGORIES_ARG, categoriesHelper);
        }
    }

    @Override
    public void onDestroy() {
        final MutableLiveData<AmiBase> amiBase = amiBaseViewModel == null ? null : amiBaseViewModel.getAmiBase();
        if (amiBase != null) {
            amiBase.removeObserver(initFragmentViewObserver);
        }
        super.onDestroy();
    }

    @Override
    public String getFragmentTag() {
        return AMIBASE_GRAPH_FRAGMENT_TAG;
    }

    @Override
    public void translateLabels() {
        intervalDay.setText(translationsController.getTranslation("day"));
        intervalWeek.setText(translationsController.getTranslation("week"));
        intervalMonth.setText(translationsController.getTranslation("month"));
        intervalYear.setText(translationsController.getTranslation("year"));
        lastValueText.setText(translationsController.getTranslation("labelLastEncodedValue") + " :");
        moyValueText.setText(translationsController.getTranslation("averageAbbreviation") + " :");
        loincRecommandation.setText(translationsController.getTranslation("normalValuesInfo"));

        //mise à jour de l'unité quand l'ami change

        amiBaseViewModel.getAmiBase().observe(this, amiBase -> {
            // The unit comes from the tami field, not from the delivered value.
            final String tamiId = tami.getId();
            lastValueUnit.setText(unitSystemController.getDisplayUnitForTamiId(tamiId));
        });
    }

    //axes Y du graph, utilisés pour les lignes limites et les bornes min/max
    protected abstract List<YAxis> getYAxis();

    //modifications spécifiques aux axes
    protected void formatXAxis(List<String> xAxis) {
        // Keeps all labels but the last, with an X range from -0.5 to their count plus 1: 12
        // labels keep 11 and span -0.5 to 12. It then draws vertical limit lines at interval
        // boundaries, leftward from currentIndex down to the chart minimum and rightward from the
        // end of the current window up to the maximum.
        if (NullUtils.safeGetSize(xAxis) == 0) return;

        Chart chart = getChart();
        if (chart == null) return;

        XAxis xAxisContainer = chart.getXAxis();

        if (NullUtils.isCollectionEmpty(xAxis)) {
            xAxisContainer.setValueFormatter(null);
            return;
        }
        final List<String> xAxixAdapted = xAxis.subList(0, xAxis.size() - 1);

        xAxisContainer.setValueFormatter(new IndexAxisValueFormatter(xAxixAdapted));
        xAxisContainer.setAxisMinimum(-0.5f);
        xAxisContainer.setAxisMaximum(xAxixAdapted.size() + 1);

        if (chart instanceof BarLineChartBase) {
            DateTime localDate = startDate;
            int index = currentIndex;

            chart.getXAxis().removeAllLimitLines();
            chart.getXAxis().setDrawLimitLinesBehindData(true);
            // Each step moves back by one less than the interval count reported for the previous
            // interval date, so unequal intervals get their own spacing.
            while (index > chart.getXChartMin()){
                final LimitLine llXAxis = new LimitLine((float) index, dataAggregatorController.getLimitLineIntervalString(interval, localDate.toDate()));
                llXAxis.setLineColor(ContextCompat.getColor(getContext(), R.color.light_grey));
                llXAxis.setLineWidth(1f);
                llXAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.textColorHint));
                llXAxis.setTextSize(12f);
                llXAxis.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
                chart.getXAxis().addLimitLine(llXAxis);
                final DateTime lDate = dataAggregatorController.getNextOrPreviousIntervalDate(interval, localDate, -1);
                index -= (interval.numberOfIntervalsFromDate(lDate) - 1);
                localDate = lDate;
            }

            DateTime localDate2 = dataAggregatorController.getNextOrPreviousIntervalDate(interval, startDate, 1);
            index = currentIndex + (interval.numberOfIntervalsFromNow() - 1);
            while (index < chart.getXChartMax()) {
                final LimitLine llXAxis = new LimitLine((float) index, dataAggregatorController.getLimitLineIntervalString(interval, localDate2.toDate()));
                llXAxis.setLineColor(ContextCompat.getColor(getContext(), R.color.light_grey));
                // Lines right of the current window are twice as wide as those on the left.
                llXAxis.setLineWidth(2f);
                llXAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.textColorHint));
                llXAxis.setTextSize(12f);
                llXAxis.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
                chart.getXAxis().addLimitLine(llXAxis);
                final DateTime lDate = dataAggregatorController.getNextOrPreviousIntervalDate(interval, localDate2, 1);
                index += (interval.numberOfIntervalsFromDate(lDate) -1);
                localDate2 = lDate;
            }
        }
    }

    protected void setMinMaxYAxis(CategoriesHelper categoriesHelper, YAxis yAxis) {
        //We force the limits to be set according to the categories AROUND the actual data set
        //For instance, if we have {120-140} and {140-160} and data point in the range 127-138, the minimum should be set to 120
        if (NullUtils.isCollectionEmpty(entries)) {
            return;
        }
        // The extreme values come from the extract hooks, so subclasses with range entries widen
        // by their lows and highs.
        float minX = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        for (Entry entry : entries) {
            final float minXTmp = extractMinFromEntry(entry);
            if (minX > minXTmp) {
                minX = minXTmp;
            }
            float maxXTmp = extractMaxFromEntry(entry);
            if (maxX < maxXTmp) {
                maxX = maxXTmp;
            }
        }
        boolean foundMinCat = false;
        boolean foundMaxCat = false;
        // Categories are walked in order. The one holding the minimum lowers it to its lower
        // bound; once a category holds the maximum, the next category's lower bound can raise it,
        // then the walk stops. In the example above, 127 becomes 120 and 138 becomes 140, and
        // padding 2 gives 118 to 142.
        for (ValueCategoriesInterval interval : categoriesHelper.getIntervals()) {
            if (!foundMaxCat) {
                if (!foundMinCat && interval.isInInterval(minX)) {
                    if (interval.getMin() != null) {
                        minX = Math.min(minX, interval.getMin());
                    }
                    foundMinCat = true;
                }
                if (interval.isInInterval(maxX)) {
                    foundMaxCat = true;
                }
            } else {
                if (interval.getMin() != null) {
                    maxX = Math.max(interval.getMin(), maxX);
                }
                break;
            }
        }
        
        //On ajoute quelques marges pour bien voir le contenu du graph
        final float padding = GRAPH_PADDING * (maxX - minX);
        final float minGraph = minX - padding;
        final float maxGraph = maxX + padding;
        // Combined with the current bounds, so this can only widen an axis and never narrows an
        // earlier fit.
        float minAxis = yAxis.getAxisMinimum();
        float maxAxis = yAxis.getAxisMaximum();
        yAxis.setAxisMinimum(Math.min(minGraph, minAxis));
        yAxis.setAxisMaximum(Math.max(maxGraph, maxAxis));
    }
    
    /**
     * The default uses the Y value for both extremes; subclasses whose entries carry a range can
     * override these hooks.
     */
    protected float extractMinFromEntry(Entry entry) {
        return entry.getY();
    }
    
    protected float extractMaxFromEntry(Entry entry) {
        return entry.getY();
    }

    //label de l'élément
    protected String getLabel() {
        // Returns null when no translation exists. Otherwise it returns the translation, followed
        // by the display unit in parentheses when there is one.
        if (translationsController == null) return null;
        String translation = translationsController.getTranslation(tami);

        final String tamiId = tami.getId();
        final String unit = unitSystemController.getDisplayUnitForTamiId(tamiId);

        return !NullUtils.isStringEmpty(translation) ? !NullUtils.isStringEmpty(unit) ? String.format("%s (%s)", translation, unit) : translation : null;
    }

    //détermine les valeurs de mesures à entrer dans le graph
    private void initEntries(@NonNull AmiBase currentAmiBase, @NonNull Tami tami) {
        // Groups the tami's values per interval, then aggregates each group into points relative
        // to startDate. Interruption is logged as info and any other exception as an error, both
        // leaving an empty list. A CloseableIterator is closed in every case.
        List<Entry> newEntries = null;

        if (interval != null) {
            Iterator<AmiBase> amibases = null;
            try {
                amibases = getAmiBaseList(currentAmiBase, tami).iterator();
                amisIntervals = dataAggregatorController.getAllAmisByInterval(interval, amibases);
                newEntries = dataAggregatorController.getAllDataPoints(interval, amisIntervals, startDate, aggregation, logger);
            } catch (InterruptedException e) {
                logger.logInfo("list of amibases retrieval interrupted by user: " + e.getMessage(), getClass());
            } catch (Exception e) {
                logger.logError(
                        new Exception(String.format("impossible to get list of amibases : %s", e.getMessage()), e),
                                        getClass());
            } finally {
                if(amibases instanceof CloseableIterator) {
                    FilesUtils.closeQuietly((Closeable) amibases, logger);
                }
            }
        }
        if (newEntries == null) {
            newEntries = new ArrayList<>();
        }
        // The finished list is published with a single volatile write, so readers never see a
        // half-built list.
        entries = newEntries;
    }
    
    private void initValueCategories() {
        categoriesHelper = valueCategoriesController.getValueCategoriesHelper(tami);
    }

    /**
     * Adds one dashed horizontal line at each category's lower bound on every enabled Y axis. Each
     * line is labelled with the category's translated key and colored with its color or the
     * default limit color.
     */
    private void initLimitLines() {
        if (categoriesHelper == null) {
            initValueCategories();
        }

        ArrayList<ValueCategoriesInterval> valueCategoriesIntervals = null;
        if (categoriesHelper != null) {
            valueCategoriesIntervals = categoriesHelper.getIntervals();
        }

        if (NullUtils.isCollectionEmpty(valueCategoriesIntervals)) {
            return;
        }

        List<YAxis> yAxis = getYAxis();

        final int defaultLimitColor = ContextCompat.getColor(getContext(), R.color.chart_default_color_limit);

        final Resources resources = getResources();
        final float dashLength = resources.getDimension(R.dimen.chart_limit_dash_length);
        final float dashSpacing = resources.getDimension(R.dimen.chart_limit_dash_spacing);
        final float dashPhase;
        {
            TypedValue phaseTypedValue = new TypedValue();
            // The phase is read as a raw value through TypedValue, whereas length and spacing go
            // through getDimension, which converts them to pixels.
            resources.getValue(R.dimen.chart_limit_dash_phase, phaseTypedValue, true);
            dashPhase = phaseTypedValue.getFloat();
        }

        for (YAxis yA : NullUtils.safeLoop(yAxis)) {
            if (yA == null || !yA.isEnabled()) {
                continue;
            }
            for (ValueCategoriesInterval interval : valueCategoriesIntervals) {
                final Float min = interval.getMin();
                if (min == null) continue;

                final LimitLine limitLine = new LimitLine(min, translationsController.getTranslation(interval.getKey()));
                Integer color = interval.getColor();
                if (color == null) {
                    color = defaultLimitColor;
                }
                limitLine.setLineColor(color);
                limitLine.setTextColor(color);
                limitLine.enableDashedLine(dashLength, dashSpacing, dashPhase);
                yA.addLimitLine(limitLine);
            }
        }
    }

    /**
     * Shared styling for subclass data sets; a null set is ignored.
     */
    protected void genericInitDataSet(DataSet dataSet) {

	    if (dataSet == null) return;

        dataSet.setColor(ContextCompat.getColor(getContext(), R.color.andaman7_green));
        dataSet.setValueTextColor(ContextCompat.getColor(getContext(), R.color.black));
    }
    
    /**
     * Hides per-point value labels while keeping tap highlighting.
     */
    protected void genericInitChartData(ChartData data) {
		if (data == null) return;

		data.setDrawValues(false);
		data.setHighlightEnabled(true);
    }
    
    /**
     * Defines graphic elements for the chart (like axis, description, animations, etc...)
     * @param chart The chart to edit
     */
    protected void finalizeGraph(Chart chart) {
        if (chart == null) return;

        XAxis xAxis = chart.getXAxis();

        /*
         * Place the x axis at the bottom.
         */
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        /*
         * Animate the introduction of values
         */
        chart.animateY(ANIMATION_TIME);
        /*
         * No description on the chart.
         */
        chart.setContentDescription(null);
        chart.setDescription(null);

        chart.setHighlightPerTapEnabled(true);

        chart.setNoDataText(translationsController.getTranslation("noDataGraphText"));
        if (getContext() != null) {
            chart.setNoDataTextColor(ContextCompat.getColor(getContext(), R.color.textColorPrimary));
        }

        // Only the first non-null Y axis is fitted to the categories; the others copy its bounds
        // so every Y axis shares one range. Without categories, no axis is touched and the
        // normal-values hint is hidden.
        float yAxisMinLimit = 0;
        float yAxisMaxLimit = 0;
        boolean foundMinMax = false;

        if (categoriesHelper != null && !NullUtils.isCollectionEmpty(categoriesHelper.getIntervals())) {
            for (YAxis yAxisUnsafe : NullUtils.safeLoop(getYAxis())) {
                if (yAxisUnsafe == null) {
                    continue;
                }
                if (!foundMinMax) {
                    setMinMaxYAxis(categoriesHelper, yAxisUnsafe);
                    yAxisMinLimit = yAxisUnsafe.getAxisMinimum();
                    yAxisMaxLimit = yAxisUnsafe.getAxisMaximum();
                    foundMinMax = true;
                } else {
                    yAxisUnsafe.setAxisMinimum(yAxisMinLimit);
                    yAxisUnsafe.setAxisMaximum(yAxisMaxLimit);
                }
            }
        }
        loincRecommandation.setVisibility(foundMinMax ? View.VISIBLE : View.GONE);

        /*
         * User interaction with the chart object
         */
        chart.setTouchEnabled(true);
        chart.setDragDecelerationFrictionCoef(0.7f);

        /*
         * Setup x axis information (the period)
         */
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setGridColor(Color.LTGRAY);
        xAxis.setGridLineWidth(0.8f);
        xAxis.setAxisLineWidth(1f);

        xAxis.setGranularity(1f);
        xAxis.enableGridDashedLine(10f, 10f, 2f);

        Legend legend = chart.getLegend();
        if (legend != null) {
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        }

        // Each call installs a new gesture listener in place of the previous one.
        chart.setOnChartGestureListener(new GraphGestureListener(this));
        /*
         * Recalculate all values.
         */
        chart.invalidate();
    }

    /**
     * Clears the header and footer at once, cancels any pending refresh and posts a new one 100 ms
     * later, so a continuous drag refreshes only once it pauses. The Thread object is only posted
     * as a Runnable, so its body runs on the handler's thread.
     */
    private void setRefreshHeaderFooterPostDelayed() {
        clearHeaderFooter();
        handleRefreshHeaderFooter.removeCallbacks(refreshHeaderFooter);
        refreshHeaderFooter = new Thread(() -> {
            final AmiBase amiBase = getAmiBase();
            if (amiBase == null) return;

            // Index 0 makes both windows follow the chart's visible range after the drag.
            initHeader(0);
            initFooter(amiBase, tami, 0);
        });
        handleRefreshHeaderFooter.postDelayed(refreshHeaderFooter, 100);
    }

    private void clearHeaderFooter() {
        periodTextView.setText("");
        moyValue.setText(" - ");
        moyDateValue.setText("");
    }

    /**
     * Returns the interval start of the first listed valid value, unless that date lies after now,
     * in which case it returns the start of the interval containing now. With WEEK, a value dated
     * yesterday gives its week's start, and a future-dated value gives the current week's start.
     */
    private DateTime getStartingDate(DataAggregationInterval interval) {
        DateTime startingDate = new DateTime();
        final AmiBase currentAmiBase = getAmiBase();
        if (currentAmiBase != null) {
            List<AmiBase> amiBases = getAmiBaseList(currentAmiBase, tami);

            for (AmiBase amiBase : amiBases) {
                if (amiBase == null || amiBase.isInvalidated() || amiBase.getOrderingIndex() == null) continue;
                final DateTime amiBaseDate = dataAggregatorController.getStartingDate(interval, amiBase);
                if (DateUtils.isDateAfter(amiBaseDate.toDate(), startingDate.toDate())) {
                    break;
                } else {
                    return amiBaseDate;
                }
            }
        }
        return dataAggregatorController.getStartingDate(interval, startingDate);
    }

    @Override
    public Bundle newBundle() {
        Bundle bundle = super.newBundle();

        bundle.putString("parentTag", parentTag);
        bundle.putString("amiContainerUuid", amiContainerUuid);
        bundle.putSerializable("section", section);
        bundle.putSerializable("SUB_SECTION", subSection);
        bundle.putString("EncodingController_AMISET_UUID", amiSetUuid);
        bundle.putSerializable("EncodingController_TAMI", amiDictController.getTamiByAliasOrItSelf(tami));

        Marker aggMarker = tamiController.getAggregationMarker(tami);
        if(aggMarker != null) {
            bundle.putSerializable(
                AMIBASE_GRAPH_AGGREGATION_FUNCTION_ARG,
                AggregationFunction.Aggregation.getFromDict(aggMarker.getValue())
            );
        }
        return bundle;
    }

    /**
     * Returns the first non-invalidated value cached for the tami, narrowed to the current value's
     * multi id for a multi tami, or null when every value is invalidated or none exist.
     */
    public AmiBase getAmiBase() {
        final MutableLiveData<AmiBase> amiBase = amiBaseViewModel == null ? null : amiBaseViewModel.getAmiBase();
        AmiBase mainAmiBase = amiBase != null ? amiBase.getValue() : null;

        List<AmiBase> amiBases = tamiController.isMulti(tami) ? amiContainerLazyCacheController.
                        getAmiBasesByTamiAndMultiId(amiContainer, tami.getId(), mainAmiBase.getMultiId()) :
                amiContainerLazyCacheController.getAmiBaseListForTamiId(amiContainer, tami.getId());

        for (final AmiBase ami : NullUtils.safeLoop(amiBases)) {
            if (!ami.isInvalidated()) {
                return ami;
            }
        }
        return null;
    }
}
