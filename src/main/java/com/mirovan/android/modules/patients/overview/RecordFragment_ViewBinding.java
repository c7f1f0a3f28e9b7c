/*
 * Connects the record screen's header and tab views to a RecordFragment and routes their clicks.
 * For each of the share, timeline, sections and overview tabs, it binds the text view, the image
 * button and the surrounding layout to fields, and gives all three a listener that calls the same
 * tab handler. If the layout has the patient information block, a click on it opens the
 * add-picture dialog. The constructor also reads one padding dimension into the fragment. unbind
 * clears the fields, removes every listener it set and refuses a second call.
 */
package com.mirovan.android.modules.patients.overview;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the record header and its four tabs. Each tab reacts to clicks on its frame, label and
 * button alike; the basic information block is optional.
 */
public class RecordFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind detects this and throws.
   */
  private RecordFragment target;

  /**
   * Stays null when the layout has no basic information block; unbind checks for that before
   * touching it.
   */
  private View viewMainContentPatientBasicInformations;

  /**
   * Twelve tab views are kept here, three per tab, so that unbind can remove their click listeners
   * even after it has cleared the fragment fields pointing at them.
   */
  private View viewTimelineConstraintlayout;

  private View viewTimelineTextview;

  private View viewTimelineImagebutton;

  private View viewSectionsConstraintlayout;

  private View viewSectionsTextview;

  private View viewSectionsImagebutton;

  private View viewOverviewConstraintlayout;

  private View viewOverviewTextview;

  private View viewOverviewImagebutton;

  private View viewShareConstraintlayout;

  private View viewShareTextview;

  private View viewShareImagebutton;

  /**
   * target is final because each anonymous listener below keeps a reference to it.
   */
  public RecordFragment_ViewBinding(final RecordFragment target, View source) {
    this.target = target;

    View view;
    // These three views get no listener; findRequiredViewAsType throws if one is missing or of
    // another class.
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.record_content, "field 'mainContent'", LinearLayout.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'username'", TextView.class);
    // CircleImageView is an ImageView from a third-party library that draws its content as a
    // circle; only the reference is bound here.
    target.patientPicture = Utils.findRequiredViewAsType(source, R.id.user_picture, "field 'patientPicture'", CircleImageView.class);
    // findRequiredView fails first on a missing id, then castView fails on a wrong class; the
    // quoted text names both the field and the handler in either error.
    view = Utils.findRequiredView(source, R.id.share_textview, "field 'shareTextView' and method 'onClickShareButton'");
    target.shareTextView = Utils.castView(view, R.id.share_textview, "field 'shareTextView'", TextView.class);
    viewShareTextview = view;
    // The handler takes no argument, so the fragment cannot tell whether the label, the button or
    // the frame was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickShareButton();
      }
    });
    // Same handler as the label, so the tab reacts wherever within it the user taps.
    view = Utils.findRequiredView(source, R.id.share_imagebutton, "field 'shareButton' and method 'onClickShareButton'");
    target.shareButton = Utils.castView(view, R.id.share_imagebutton, "field 'shareButton'", ImageButton.class);
    viewShareImagebutton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickShareButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_constraintlayout, "field 'shareConstraintLayout' and method 'onClickShareButton'");
    target.shareConstraintLayout = Utils.castView(view, R.id.share_constraintlayout, "field 'shareConstraintLayout'", ViewGroup.class);
    viewShareConstraintlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickShareButton();
      }
    });
    // The timeline tab follows the same three-view pattern as share and calls
    // onClickTimelineButton.
    view = Utils.findRequiredView(source, R.id.timeline_textview, "field 'timelineTextView' and method 'onClickTimelineButton'");
    target.timelineTextView = Utils.castView(view, R.id.timeline_textview, "field 'timelineTextView'", TextView.class);
    viewTimelineTextview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTimelineButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.timeline_imagebutton, "field 'timelineButton' and method 'onClickTimelineButton'");
    target.timelineButton = Utils.castView(view, R.id.timeline_imagebutton, "field 'timelineButton'", ImageButton.class);
    viewTimelineImagebutton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTimelineButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.timeline_constraintlayout, "field 'timelineConstraintLayout' and method 'onClickTimelineButton'");
    target.timelineConstraintLayout = Utils.castView(view, R.id.timeline_constraintlayout, "field 'timelineConstraintLayout'", ViewGroup.class);
    viewTimelineConstraintlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTimelineButton();
      }
    });
    // The sections tab follows the same pattern and calls onClickSectionsButton.
    view = Utils.findRequiredView(source, R.id.sections_textview, "field 'sectionsTextView' and method 'onClickSectionsButton'");
    target.sectionsTextView = Utils.castView(view, R.id.sections_textview, "field 'sectionsTextView'", TextView.class);
    viewSectionsTextview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSectionsButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.sections_imagebutton, "field 'sectionsButton' and method 'onClickSectionsButton'");
    target.sectionsButton = Utils.castView(view, R.id.sections_imagebutton, "field 'sectionsButton'", ImageButton.class);
    viewSectionsImagebutton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSectionsButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.sections_constraintlayout, "field 'sectionsConstraintLayout' and method 'onClickSectionsButton'");
    target.sectionsConstraintLayout = Utils.castView(view, R.id.sections_constraintlayout, "field 'sectionsConstraintLayout'", ViewGroup.class);
    viewSectionsConstraintlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSectionsButton();
      }
    });
    // The overview tab follows the same pattern and calls onClickOverviewButton.
    view = Utils.findRequiredView(source, R.id.overview_textview, "field 'overviewTextView' and method 'onClickOverviewButton'");
    target.overviewTextView = Utils.castView(view, R.id.overview_textview, "field 'overviewTextView'", TextView.class);
    viewOverviewTextview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickOverviewButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.overview_imagebutton, "field 'overviewButton' and method 'onClickOverviewButton'");
    target.overviewButton = Utils.castView(view, R.id.overview_imagebutton, "field 'overviewButton'", ImageButton.class);
    viewOverviewImagebutton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickOverviewButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.overview_constraintlayout, "field 'overviewConstraintLayout' and method 'onClickOverviewButton'");
    target.overviewConstraintLayout = Utils.castView(view, R.id.overview_constraintlayout, "field 'overviewConstraintLayout'", ViewGroup.class);
    viewOverviewConstraintlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickOverviewButton();
      }
    });
    // Looked up with plain findViewById rather than a required lookup, so a layout without this
    // block binds without error and simply gets no add-picture click.
    view = source.findViewById(R.id.main_content_patient_basic_informations);
    if (view != null) {
      viewMainContentPatientBasicInformations = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.showAddPictureDialog();
        }
      });
    }

    // getDimensionPixelSize converts the dimension to a whole number of pixels for this context's
    // display; for example, a 16dp value at density 2.0 gives 32.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.listHorizontalPadding = res.getDimensionPixelSize(R.dimen.list_padding_horizontal);
  }

  @Override
  public void unbind() {
    RecordFragment target = this.target;
    // Throws on a second call, which would otherwise hit the tab view fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // listHorizontalPadding is an int and is left as it is; only view references are cleared.
    target.mainContent = null;
    target.username = null;
    target.patientPicture = null;
    target.shareTextView = null;
    target.shareButton = null;
    target.shareConstraintLayout = null;
    target.timelineTextView = null;
    target.timelineButton = null;
    target.timelineConstraintLayout = null;
    target.sectionsTextView = null;
    target.sectionsButton = null;
    target.sectionsConstraintLayout = null;
    target.overviewTextView = null;
    target.overviewButton = null;
    target.overviewConstraintLayout = null;

    // Guarded because the block is optional; the twelve tab views are required, so they are
    // cleared without a check.
    if (viewMainContentPatientBasicInformations != null) {
      viewMainContentPatientBasicInformations.setOnClickListener(null);
      viewMainContentPatientBasicInformations = null;
    }
    // Removing each listener drops the view's hold on the fragment through the anonymous listener,
    // so a view that outlives the fragment does not keep it alive.
    viewTimelineConstraintlayout.setOnClickListener(null);
    viewTimelineConstraintlayout = null;
    viewTimelineTextview.setOnClickListener(null);
    viewTimelineTextview = null;
    viewTimelineImagebutton.setOnClickListener(null);
    viewTimelineImagebutton = null;
    viewSectionsConstraintlayout.setOnClickListener(null);
    viewSectionsConstraintlayout = null;
    viewSectionsTextview.setOnClickListener(null);
    viewSectionsTextview = null;
    viewSectionsImagebutton.setOnClickListener(null);
    viewSectionsImagebutton = null;
    viewOverviewConstraintlayout.setOnClickListener(null);
    viewOverviewConstraintlayout = null;
    viewOverviewTextview.setOnClickListener(null);
    viewOverviewTextview = null;
    viewOverviewImagebutton.setOnClickListener(null);
    viewOverviewImagebutton = null;
    viewShareConstraintlayout.setOnClickListener(null);
    viewShareConstraintlayout = null;
    viewShareTextview.setOnClickListener(null);
    viewShareTextview = null;
    viewShareImagebutton.setOnClickListener(null);
    viewShareImagebutton = null;
  }
}
