/*
 * Connects AmiBaseGraphFragment's view fields and click handlers to the views of its layout. The
 * constructor looks up each id in source and stores the view on the fragment. For eight of them it
 * also keeps the view in a private field and attaches a debouncing listener that calls a fragment
 * method. unbind clears the fragment fields first, then detaches those eight listeners through the
 * private fields, since the fragment's references are gone by then.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.Chart;
import com.mirovan.android.R;

/**
 * Binds the chart, the value header and the interval and navigation controls of the graph screen.
 */
public class AmiBaseGraphFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AmiBaseGraphFragment target;

  /**
   * These fields exist only so unbind can remove the listeners; nothing else reads them.
   */
  private View viewAmiFragmentIntervalDay;

  private View viewAmiFragmentIntervalWeek;

  private View viewAmiFragmentIntervalMonth;

  private View viewAmiFragmentIntervalYear;

  private View viewAmiBaseFragmentLastValueValueTextview;

  private View viewAmibaseGraphHeaderNavigationLeft;

  private View viewAmibaseGraphHeaderNavigationRight;

  private View viewAmibaseGraphHeaderPeriod;

  /**
   * Each required lookup fails if the id is absent from source or the view has another type; the
   * quoted text names the field and method for that error.
   */
  public AmiBaseGraphFragment_ViewBinding(final AmiBaseGraphFragment target, View source) {
    this.target = target;

    View view;
    // chart and placeholder come from two different ids, and the placeholder must be a
    // ConstraintLayout, so changing that view's type in the layout breaks binding.
    target.chart = Utils.findRequiredViewAsType(source, R.id.amibase_chart_to_insert, "field 'chart'", Chart.class);
    target.placeholder = Utils.findRequiredViewAsType(source, R.id.amibase_chart, "field 'placeholder'", ConstraintLayout.class);
    // Looked up once as a plain View and then cast for the field, so the same view serves both the
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.ami_base_fragment_last_value_value_textview, "field 'lastValue' and method 'onLastValueClick'");
    target.lastValue = Utils.castView(view, R.id.ami_base_fragment_last_value_value_textview, "field 'lastValue'", TextView.class);
    viewAmiBaseFragmentLastValueValueTextview = view;
    // The anonymous listener captures target, so this view keeps the fragment reachable until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLastValueClick();
      }
    });
    target.lastValueUnit = Utils.findRequiredViewAsType(source, R.id.ami_base_fragment_last_value_unit_textview, "field 'lastValueUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.amibase_graph_header_period, "field 'periodTextView' and method 'onPeriodClick'");
    target.periodTextView = Utils.castView(view, R.id.amibase_graph_header_period, "field 'periodTextView'", TextView.class);
    viewAmibaseGraphHeaderPeriod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPeriodClick();
      }
    });
    // These five text views only get a field; they have no click handling and need no private
    // copy.
    target.moyDateValue = Utils.findRequiredViewAsType(source, R.id.ami_base_fragment_moy_date_textview, "field 'moyDateValue'", TextView.class);
    target.moyValue = Utils.findRequiredViewAsType(source, R.id.ami_base_fragment_moy_value_textview, "field 'moyValue'", TextView.class);
    target.loincRecommandation = Utils.findRequiredViewAsType(source, R.id.ami_base_fragment_loinc, "field 'loincRecommandation'", TextView.class);
    target.lastValueText = Utils.findRequiredViewAsType(source, R.id.ami_base_fragment_last_value_textview, "field 'lastValueText'", TextView.class);
    target.moyValueText = Utils.findRequiredViewAsType(source, R.id.ami_base_fragment_moy_textview, "field 'moyValueText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ami_fragment_interval_year, "field 'intervalYear' and method 'onIntervalClickYear'");
    target.intervalYear = Utils.castView(view, R.id.ami_fragment_interval_year, "field 'intervalYear'", TextView.class);
    viewAmiFragmentIntervalYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // castParam casts the clicked view to TextView for the handler's parameter and fails on
        // another type; the four interval handlers receive the tapped view, while the other
        // handlers take no argument.
        target.onIntervalClickYear(Utils.castParam(clicked, "doClick", 0, "onIntervalClickYear", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ami_fragment_interval_month, "field 'intervalMonth' and method 'onIntervalClickMonth'");
    target.intervalMonth = Utils.castView(view, R.id.ami_fragment_interval_month, "field 'intervalMonth'", TextView.class);
    viewAmiFragmentIntervalMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onIntervalClickMonth(Utils.castParam(clicked, "doClick", 0, "onIntervalClickMonth", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ami_fragment_interval_week, "field 'intervalWeek' and method 'onIntervalClickWeek'");
    target.intervalWeek = Utils.castView(view, R.id.ami_fragment_interval_week, "field 'intervalWeek'", TextView.class);
    viewAmiFragmentIntervalWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onIntervalClickWeek(Utils.castParam(clicked, "doClick", 0, "onIntervalClickWeek", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ami_fragment_interval_day, "field 'intervalDay' and method 'onIntervalClickDay'");
    target.intervalDay = Utils.castView(view, R.id.ami_fragment_interval_day, "field 'intervalDay'", TextView.class);
    viewAmiFragmentIntervalDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onIntervalClickDay(Utils.castParam(clicked, "doClick", 0, "onIntervalClickDay", 0, TextView.class));
      }
    });
    // The navigation controls are stored as plain View with no cast, so any view type works for
    // them.
    view = Utils.findRequiredView(source, R.id.amibase_graph_header_navigation_left, "field 'navigationLeft' and method 'onPreviousClick'");
    target.navigationLeft = view;
    viewAmibaseGraphHeaderNavigationLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPreviousClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.amibase_graph_header_navigation_right, "field 'navigationRight' and method 'onNextClick'");
    target.navigationRight = view;
    viewAmibaseGraphHeaderNavigationRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    AmiBaseGraphFragment target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the private
    // view fields already set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no view of this layout, so fragment code that runs later must
    // expect these fields to be null.
    target.chart = null;
    target.placeholder = null;
    target.lastValue = null;
    target.lastValueUnit = null;
    target.periodTextView = null;
    target.moyDateValue = null;
    target.moyValue = null;
    target.loincRecommandation = null;
    target.lastValueText = null;
    target.moyValueText = null;
    target.intervalYear = null;
    target.intervalMonth = null;
    target.intervalWeek = null;
    target.intervalDay = null;
    target.navigationLeft = null;
    target.navigationRight = null;

    // Removing each listener drops the captured fragment from views that may outlive it; the
    // private field is then cleared so this binding stops holding the view.
    viewAmiFragmentIntervalDay.setOnClickListener(null);
    viewAmiFragmentIntervalDay = null;
    viewAmiFragmentIntervalWeek.setOnClickListener(null);
    viewAmiFragmentIntervalWeek = null;
    viewAmiFragmentIntervalMonth.setOnClickListener(null);
    viewAmiFragmentIntervalMonth = null;
    viewAmiFragmentIntervalYear.setOnClickListener(null);
    viewAmiFragmentIntervalYear = null;
    viewAmiBaseFragmentLastValueValueTextview.setOnClickListener(null);
    viewAmiBaseFragmentLastValueValueTextview = null;
    viewAmibaseGraphHeaderNavigationLeft.setOnClickListener(null);
    viewAmibaseGraphHeaderNavigationLeft = null;
    viewAmibaseGraphHeaderNavigationRight.setOnClickListener(null);
    viewAmibaseGraphHeaderNavigationRight = null;
    viewAmibaseGraphHeaderPeriod.setOnClickListener(null);
    viewAmibaseGraphHeaderPeriod = null;
  }
}
