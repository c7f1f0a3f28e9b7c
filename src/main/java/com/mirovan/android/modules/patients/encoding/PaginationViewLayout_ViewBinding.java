/*
 * Binds a PaginationViewLayout's child views to its fields by resource id and connects the
 * previous and next containers to the layout's click handlers, following ButterKnife's Unbinder
 * contract. The constructor finds each required view under the source view and assigns it to the
 * target. unbind later clears those fields and removes both click listeners. The two container
 * views are also kept in this object's own fields, so their listeners can still be removed after
 * the target reference has been dropped. unbind may be called only once.
 */
package com.mirovan.android.modules.patients.encoding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.library.layout.AndamanImageView;

public class PaginationViewLayout_ViewBinding implements Unbinder {
  private PaginationViewLayout target;

  private View previousContainerView;

  private View nextContainerView;

  public PaginationViewLayout_ViewBinding(PaginationViewLayout target) {
    // Uses the layout itself as the root to search, so every bound id must be inside its own view
    // hierarchy.
    this(target, target);
  }

  public PaginationViewLayout_ViewBinding(final PaginationViewLayout target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.navigation_container, "field 'container'", ViewGroup.class);
    target.pageCountTextView = Utils.findRequiredViewAsType(source, R.id.pagination_textview_page_count, "field 'pageCountTextView'", TextView.class);
    // findRequiredView throws if the id is absent. The description names both the field and the
    // click method, so that error says what needed the view.
    view = Utils.findRequiredView(source, R.id.pagination_previous_container, "field 'pagePreviousContainer' and method 'onPreviousButtonClicked'");
    target.pagePreviousContainer = Utils.castView(view, R.id.pagination_previous_container, "field 'pagePreviousContainer'", ViewGroup.class);
    previousContainerView = view;
    // A debouncing listener ignores a click that arrives while an earlier one is still being
    // handled. This stops a fast double tap from being treated as two page changes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPreviousButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.pagination_next_container, "field 'pageNextContainer' and method 'onNextButtonClicked'");
    target.pageNextContainer = Utils.castView(view, R.id.pagination_next_container, "field 'pageNextContainer'", ViewGroup.class);
    nextContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNextButtonClicked();
      }
    });
    target.pagePrevious = Utils.findRequiredViewAsType(source, R.id.pagination_textview_previous, "field 'pagePrevious'", TextView.class);
    target.pageNext = Utils.findRequiredViewAsType(source, R.id.pagination_textview_next, "field 'pageNext'", TextView.class);
    target.arrowLeft = Utils.findRequiredViewAsType(source, R.id.pagination_arrow_left, "field 'arrowLeft'", AndamanImageView.class);
    target.arrowRight = Utils.findRequiredViewAsType(source, R.id.pagination_arrow_right, "field 'arrowRight'", AndamanImageView.class);
  }

  @Override
  public void unbind() {
    PaginationViewLayout target = this.target;
    // A second unbind fails fast here rather than dereferencing the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.pageCountTextView = null;
    target.pagePreviousContainer = null;
    target.pageNextContainer = null;
    target.pagePrevious = null;
    target.pageNext = null;
    target.arrowLeft = null;
    target.arrowRight = null;

    // Removing the listeners stops the containers from calling back into a layout whose bindings
    // are gone.
    previousContainerView.setOnClickListener(null);
    previousContainerView = null;
    nextContainerView.setOnClickListener(null);
    nextContainerView = null;
  }
}
