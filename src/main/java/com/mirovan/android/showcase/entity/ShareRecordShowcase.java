/*
 * Runs a guided tutorial across several screens of a record-sharing flow: the patients list, a
 * record, the recipient picker, the section picker and the confirmation screen, then the record
 * again. Steps are numbered globally from 0 up to STEP_COUNT, and the LAST_STEPS_* constants cut
 * that range into parts. populateTapTargets gives each part builder the step offset relative to
 * that part's start. Each builder looks up the fragment currently shown, finds the views to
 * highlight and appends TapTargets, and it adds nothing when a required view is absent.
 * onSequenceStep and onSequenceFinish act on the current step to tick sections, press buttons or
 * swap fragments, so the next part finds its screen.
 */
package com.mirovan.android.showcase.entity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;

import com.mirovan.android.AndamanActivity;
import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanUserThumbnail;
import com.mirovan.android.common.ui.EnhancedRecyclerView;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;
import com.mirovan.android.library.datamodel.comparator.EhrContentComparator;
import com.mirovan.android.modules.circleoftrust.CotConfirmAdapter;
import com.mirovan.android.modules.circleoftrust.CotConfirmFragment;
import com.mirovan.android.modules.circleoftrust.CotFragmentAdapter;
import com.mirovan.android.modules.circleoftrust.CotSectionsAdapter;
import com.mirovan.android.modules.circleoftrust.CotSelectSectionsFragment;
import com.mirovan.android.modules.circleoftrust.RulesAdapter;
import com.mirovan.android.modules.patients.list.PatientsFragment;
import com.mirovan.android.modules.patients.overview.RecordFragment;
import com.mirovan.android.modules.preferences.rules.detail.ShareFromEhrRecipientsFragment;
import com.mirovan.android.showcase.decorator.BigTapTargetDecorator;
import com.mirovan.android.showcase.decorator.DefaultTapTargetDecorator;
import com.mirovan.android.showcase.decorator.NoTapTargetDecorator;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.android.util.ViewUtils;
import com.mirovan.server.api.dto.mobile.EhrContentType;
import com.mirovan.utils.NullUtils;
import com.getkeepsafe.taptargetview.TapTarget;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShareRecordShowcase extends Showcase {

    /**
     * Each constant is the exclusive end of one part, built as a running sum of that part's target
     * count: 2, 4, 6, 8, 11, 16, 21 and 22. Part 3_2 adds three targets and parts 4 and 5 add
     * five. If a builder changes how many targets it can add, the matching increment here must
     * change too. Every case label below derived from these values then shifts with it.
     */
    private static final int LAST_STEPS_1 = 2;
    private static final int LAST_STEPS_2_1 = LAST_STEPS_1 + 2;
    private static final int LAST_STEPS_2_2 = LAST_STEPS_2_1 + 2;
    private static final int LAST_STEPS_3_1 = LAST_STEPS_2_2 + 2;
    private static final int LAST_STEPS_3_2 = LAST_STEPS_3_1 + 3;
    private static final int LAST_STEPS_4   = LAST_STEPS_3_2 + 5;
    private static final int LAST_STEPS_5   = LAST_STEPS_4   + 5;
    private static final int LAST_STEPS_6   = LAST_STEPS_5   + 1;

    /**
     * The last part ends at 22, so this is the total; onSequenceFinish closes the tutorial group
     * when the current step equals it.
     */
    private static final int STEP_COUNT     = LAST_STEPS_6;

    /**
     * Holds the section content ids sorted by EhrContentComparator. addPart4 rebuilds it, and
     * onSequenceStep reads indices 1 and 2, passing them with the matching row positions of the
     * section list.
     */
    private final List<String> ehrContents = new ArrayList<>();

    public ShareRecordShowcase(UserPrefSaveable userPrefSaveable) {
        super(userPrefSaveable);
    }

    /**
     * Besides the base reset, places a new PatientsFragment in the body frame so part 1 has the
     * patient list to point at.
     */
    @Override
    protected void startFromScratch() {
        super.startFromScratch();

        PatientsFragment patientsFragment = PatientsFragment.newInstance( getNewBundle() );
        SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(patientsFragment);
    }

    /**
     * Checks the ranges in order and delegates to the first part whose bounds
     * shouldInsertNextSteps accepts, passing the step minus that part's start. For example, step 5
     * falls in part 2_2 (4 up to 6) and arrives as offset 1, so only that part's second target is
     * added. If no range is accepted, nothing is added.
     */
    @Override
    public void populateTapTargets(Activity activity, List<? super TapTarget> sequences, int step) {
        if( shouldInsertNextSteps(0, LAST_STEPS_1) ){
            addPart1(activity, step, sequences);
        } else if( shouldInsertNextSteps(LAST_STEPS_1, LAST_STEPS_2_1)  ){
            addPart2_1(activity, step - LAST_STEPS_1, sequences);
        } else if( shouldInsertNextSteps(LAST_STEPS_2_1, LAST_STEPS_2_2) ){
            addPart2_2(activity, step - LAST_STEPS_2_1, sequences);
        } else if( shouldInsertNextSteps(LAST_STEPS_2_2, LAST_STEPS_3_1) ){
            addPart3_1(activity, step - LAST_STEPS_2_2, sequences);
        } else if( shouldInsertNextSteps(LAST_STEPS_3_1, LAST_STEPS_3_2) ){
            addPart3_2(activity, step - LAST_STEPS_3_1, sequences);
        } else if( shouldInsertNextSteps(LAST_STEPS_3_2, LAST_STEPS_4) ){
            addPart4(activity, step - LAST_STEPS_3_2, sequences);
        } else if( shouldInsertNextSteps(LAST_STEPS_4, LAST_STEPS_5) ){
            addPart5(activity, step - LAST_STEPS_4, sequences);
        } else if( shouldInsertNextSteps(LAST_STEPS_5, LAST_STEPS_6) ){
            addPart6(activity, step - LAST_STEPS_5, sequences);
        }
    }

    /**
     * Targets the row at adapter position 1 of the patient list. The list, that row, its picture
     * and its name view must all exist, otherwise the part adds nothing.
     */
    private void addPart1(Activity activity, int step, List<? super TapTarget> sequences) {
        PatientsFragment patientsFragment = getFragment(PatientsFragment.class);
        EnhancedRecyclerViewHeaders patList       = ( patientsFragment == null ) ? null : patientsFragment.getEnhancedRecyclerViewHeaders();
        View item1              = ( patList == null ) ? null : patList.getAdapterView(1);
        if(item1 == null)
            return;
        View itemPicture       = item1.findViewById( R.id.user_picture );
        View matriculeTxtView  = item1.findViewById( R.id.fullName );
        if( matriculeTxtView == null || itemPicture == null )
            return;

        final BigTapTargetDecorator bigTap  = new BigTapTargetDecorator( new DefaultTapTargetDecorator(activity) );
        final NoTapTargetDecorator  noTap   = new NoTapTargetDecorator ( new DefaultTapTargetDecorator(activity) );

        // Builders share this pattern: target k is added only when the offset is below k+1. With
        // offset 0 both targets here are added; with offset 1 only the picture is, so resuming
        // mid-part skips targets already shown and keeps the order.
        if( step < 1 ){
            sequences.add( noTap.applyTo(activity, TapTarget.forView(matriculeTxtView, translationsController.getTranslation("showcaseShareRecordStep1")), null) );
        }
        if( step < LAST_STEPS_1 ){
            sequences.add( bigTap.applyTo(activity, TapTarget.forView(itemPicture, translationsController.getTranslation("showcaseShareRecordStep2")), null) );
        }
    }

    /**
     * Targets the record's user name and then the share layout; these two views are used without a
     * null check, unlike the views in most other parts.
     */
    private void addPart2_1(Activity activity, int oldStep, List<? super TapTarget> sequences) {
        RecordFragment recordFragment = getFragment(RecordFragment.class);
        if(recordFragment == null)
            return;
        TextView fullNameTxtView          = recordFragment.getUsername();
        ViewGroup mainClToShareAuthorized = recordFragment.getShareConstraintLayout();

        final BigTapTargetDecorator bigTap  = new BigTapTargetDecorator( new DefaultTapTargetDecorator(activity) );
        final NoTapTargetDecorator  noTap   = new NoTapTargetDecorator ( new DefaultTapTargetDecorator(activity) );

        if( oldStep < 1 ){
            sequences.add( noTap.applyTo(activity, TapTarget.forView(fullNameTxtView, translationsController.getTranslation("showcaseShareRecordStep3")), null) );
        }
        if( oldStep < 2 ){
            sequences.add( bigTap.applyTo(activity, TapTarget.forView(mainClToShareAuthorized, translationsController.getTranslation("showcaseShareRecordStep4")), null) );
        }
    }

    /**
     * Offset 0 always adds the name explanation. The floating button target is dropped when getFab
     * returns null, so this part can add one target fewer than its range of two.
     */
    private void addPart2_2(Activity activity, int oldStep, List<? super TapTarget> sequences) {
        RecordFragment recordFragment = getFragment(RecordFragment.class);
        if(recordFragment == null)
            return;
        TextView fullNameTxtView          = recordFragment.getUsername();

        final BigTapTargetDecorator bigTap  = new BigTapTargetDecorator( new DefaultTapTargetDecorator(activity) );
        final NoTapTargetDecorator  noTap   = new NoTapTargetDecorator ( new DefaultTapTargetDecorator(activity) );
        final ImageView updateFab             = recordFragment.getFab();

        if( oldStep < 1 ){
            sequences.add( noTap.applyTo(activity, TapTarget.forView(fullNameTxtView, translationsController.getTranslation("showcaseShareRecordStep5")), null) );
        }
        if( oldStep < 2 && updateFab != null ){
            sequences.add( bigTap.applyTo(activity, TapTarget.forView(updateFab, translationsController.getTranslation("showcaseShareRecordStep6")), null) );
        }
    }

    /**
     * Needs the search action view, the recipients list, a hook view and an adapter that already
     * holds the dummy user.
     */
    private void addPart3_1(Activity activity, int oldStep, List<? super TapTarget> sequences) {
        ShareFromEhrRecipientsFragment shareFromEhrRecipientsFragment = getFragment(ShareFromEhrRecipientsFragment.class);
        if( shareFromEhrRecipientsFragment == null )
            return;

        final BigTapTargetDecorator bigTap  = new BigTapTargetDecorator( new DefaultTapTargetDecorator(activity) );
        final NoTapTargetDecorator  noTap   = new NoTapTargetDecorator ( new DefaultTapTargetDecorator(activity) );

        View searchBar = activity.findViewById(R.id.action_search);
        if( searchBar == null )
            return;

        EnhancedRecyclerViewHeaders recycler     = shareFromEhrRecipientsFragment.getRecycler();
        if( recycler == null )
            return;
        View hook = shareFromEhrRecipientsFragment.getShowcaseHookView();
        CotFragmentAdapter adapter = shareFromEhrRecipientsFragment.getAdapter();

        // When the hook, the adapter or the dummy user is missing, a task is posted to the list's
        // queue and the part returns with no targets. That task adds the dummy user and reports
        // the fragment's view as recreated to showcaseController. The task reads the adapter again
        // because the one fetched here may be null when it runs.
        if( hook == null || adapter == null || !adapter.hasDummyUser(activity) ) {
            recycler.post(new Runnable() {
                @Override
                public void run() {
                    CotFragmentAdapter adapter = shareFromEhrRecipientsFragment.getAdapter();
                    if (adapter == null)
                        return;
                    adapter.addDummyAndamanUser(shareFromEhrRecipientsFragment.getContext());
                    showcaseController.notifyViewRecreated(shareFromEhrRecipientsFragment);
                }

            });
            return;
        }

        if( oldStep < 1 ){
            sequences.add( noTap.applyTo(activity, TapTarget.forView(hook, translationsController.getTranslation("showcaseShareRecordStep7")), null) );
        }
        if( oldStep < 2 ){
            sequences.add( bigTap.applyTo(activity, TapTarget.forView(searchBar, translationsController.getTranslation("showcaseShareRecordStep8")), null) );
        }
        // sequences is the caller's list, so this tests every target gathered so far, not only
        // those added here.
        if( sequences.isEmpty() )
            return;

        // The dummy user is added again only when at least one target is queued.
        adapter.addDummyAndamanUser( activity );
    }

    /**
     * Needs the accept button, the adapter, the dummy user's row and the hook view; if any is
     * missing, no targets are added. It then adds up to three targets: the hook, the dummy's
     * thumbnail and the accept button.
     */
    private void addPart3_2(Activity activity, int oldStep, List<? super TapTarget> sequences) {
        ShareFromEhrRecipientsFragment shareFromEhrRecipientsFragment = getFragment(ShareFromEhrRecipientsFragment.class);
        if( shareFromEhrRecipientsFragment == null )
            return;

        final BigTapTargetDecorator bigTap  = new BigTapTargetDecorator( new DefaultTapTargetDecorator(activity) );
        final NoTapTargetDecorator  noTap   = new NoTapTargetDecorator ( new DefaultTapTargetDecorator(activity) );
        final Button                acceptButton = shareFromEhrRecipientsFragment.getAcceptButton();
        if( acceptButton == null )
            return;
        CotFragmentAdapter adapter = shareFromEhrRecipientsFragment.getAdapter();
        if( adapter == null )
            return;

        // A negative dummy position skips the lookup. A row that is not laid out, or whose holder
        // is not a CotCommunityItemViewHolder, also ends with a null holder and no targets.
        int dummyIndex = adapter.getDummyPosition( activity );
        CotFragmentAdapter.CotCommunityItem.CotCommunityItemViewHolder holder =
                (dummyIndex < 0) ?
                        null
                        : NullUtils.safeCast( shareFromEhrRecipientsFragment.getRecycler().findViewHolderForAdapterPosition(dummyIndex), CotFragmentAdapter.CotCommunityItem.CotCommunityItemViewHolder.class );
        if( holder == null )
            return;
        AndamanUserThumbnail thumbnailImgView       = holder.getThumbnail();
        View hook = shareFromEhrRecipientsFragment.getShowcaseHookView();
        if( hook == null )
            return;

        if( oldStep < 1 ){
            sequences.add( noTap.applyTo(activity, TapTarget.forView(hook, translationsController.getTranslation("showcaseShareRecordStep9")), null) );
        }
        if( oldStep < 2 ){
            sequences.add( bigTap.applyTo(activity, TapTarget.forView(thumbnailImgView, translationsController.getTranslation("showcaseShareRecordStep10")), null) );
        }
        if( oldStep < 3 ){
            sequences.add( bigTap.applyTo(activity, TapTarget.forView(acceptButton, translationsController.getTranslation("showcaseShareRecordStep11")), null) );
        }
        if( sequences.isEmpty() )
            return;

        // Runs only when some target is queued: it makes the search box inert and queues the hint
        // and expansion through searchDummyUser.
        searchDummyUser( shareFromEhrRecipientsFragment, adapter );
    }

    /**
     * Rebuilds ehrContents before any view check whenever the section fragment is present, so the
     * later onSequenceStep cases read this sorted order. The rows at adapter positions 1 and 2,
     * the select-all button and the accept button must all exist. The first row's text and check
     * and the second row's check are targeted, and both checks reuse one translation.
     */
    private void addPart4(Activity activity, int oldStep, List<? super TapTarget> sequences) {
        final CotSelectSectionsFragment cotSelectSectionsFragment = getFragment( CotSelectSectionsFragment.class );
        if(cotSelectSectionsFragment == null)
            return;

        //Sort the section contents with EhrContentComparator
        ehrContents.clear();
        ehrContents.addAll( ehrContentController.queryForType(EhrContentType.SECTION) );
        Collections.sort(ehrContents, new EhrContentComparator());

        final BigTapTargetDecorator bigTap  = new BigTapTargetDecorator( new DefaultTapTargetDecorator(activity) );
        final NoTapTargetDecorator  noTap   = new NoTapTargetDecorator ( new DefaultTapTargetDecorator(activity) );

        View selectAllButton    = activity.findViewById(R.id.selectall_button);
        View acceptButton       = activity.findViewById(R.id.accept_button);
        CotSectionsAdapter.MainViewHolder holder0  = NullUtils.safeCast(cotSelectSectionsFragment.getSectionsList().findViewHolderForAdapterPosition(1), CotSectionsAdapter.MainViewHolder.class);
        if(holder0 == null || selectAllButton == null || acceptButton == null )
            return;
        AppCompatImageView check0  = holder0.getCheck();
        TextView           text0   = holder0.getSectionTxtView();
        CotSectionsAdapter.MainViewHolder holder1  = NullUtils.safeCast(cotSelectSectionsFragment.getSectionsList().findViewHolderForAdapterPosition(2), CotSectionsAdapter.MainViewHolder.class);
        if(holder1 == null)
            return;
        AppCompatImageView check1= holder1.getCheck();

        if( oldStep < 1 ){
            sequences.add( noTap.applyTo(activity, TapTarget.forView(text0, translationsController.getTranslation("showcaseShareRecordStep12")), null) );
        }
        if( oldStep < 2 ){
            sequences.add( bigTap.applyTo(activity, TapTarget.forView(check0, translationsController.getTranslation("showcaseShareRecordStep13")), null) );
        }
        if( oldStep < 3 ){
            sequences.add( bigTap.applyTo(activity, TapTarget.forView(check1, translationsController.getTranslation("showcaseShareRecordStep13")), null) );
        }
        if( oldStep < 4 ){
            sequences.add( bigTap.applyTo(activity, TapTarget.forView(selectAllButton, translationsController.getTranslation("showcaseShareRecordStep14")), null) );
        }
        if( oldStep < 5 ){
            sequences.add( bigTap.applyTo(activity, TapTarget.forView(acceptButton, translationsController.getTranslation("showcaseShareRecordStep15")), null) );
        }
    }

    /**
     * Reads three rows of the confirmation list at fixed adapter positions 1, 3 and 7, cast to
     * recipient, container and section holders. The recipient row, the container row and the
     * accept button are required; the section row is optional.
     */
    private void addPart5(Activity activity, int oldStep, List<? super TapTarget> sequences) {
        final int CATEGORY_TARGET_RADIUS = 180;

        CotConfirmFragment cotConfirmFragment = getFragment(CotConfirmFragment.class);
        if(cotConfirmFragment == null)
            return;
        EnhancedRecyclerView confirmList                     = cotConfirmFragment.getConfirmList();

        final BigTapTargetDecorator bigTap  = new BigTapTargetDecorator( new DefaultTapTargetDecorator(activity) );
        final NoTapTargetDecorator  noTap   = new NoTapTargetDecorator ( new DefaultTapTargetDecorator(activity) );

        CotConfirmAdapter.AndamanUserViewHolder     recipientHolder = NullUtils.safeCast(confirmList.findViewHolderForAdapterPosition(1), CotConfirmAdapter.AndamanUserViewHolder.class);
        CotConfirmAdapter.AmiContainerViewHolder    amiContainerHolder  = NullUtils.safeCast(confirmList.findViewHolderForAdapterPosition(3), CotConfirmAdapter.AmiContainerViewHolder.class);
        CotConfirmAdapter.SectionViewHolder         sectionHolder      = NullUtils.safeCast(confirmList.findViewHolderForAdapterPosition(7), CotConfirmAdapter.SectionViewHolder.class);
        // When the section row exists, the radius is 180; without it the value is 0. That value is
        // applied only to the fourth target.
        int                       targetRadius    = (sectionHolder == null) ? 0 : CATEGORY_TARGET_RADIUS;
        View                      acceptButton    = activity.findViewById(R.id.accept_button);
        if (recipientHolder == null || amiContainerHolder == null || acceptButton == null)
            return;

        AndamanUserThumbnail thumbnailImgView             = recipientHolder.getThumbnailImgView();
        ImageView                ehrPicture                 = amiContainerHolder.getUserPicture();
        // The category header is the section row's tuto view when that row is present, otherwise
        // the recipient's location view. Targets 1 and 4 both point at it, and only target 4
        // carries the radius.
        View                     recipientLocationTxtView   = (sectionHolder != null) ? sectionHolder.getTuto() : recipientHolder.getLocationTxtView();
        View                     categoryHeader             = recipientLocationTxtView;

        if ( oldStep < 1 ) {
            sequences.add(noTap.applyTo(activity, TapTarget.forView(categoryHeader, translationsController.getTranslation("showcaseShareRecordStep16")), null));
        }
        if ( oldStep < 2 ) {
            sequences.add(bigTap.applyTo(activity, TapTarget.forView(thumbnailImgView, translationsController.getTranslation("showcaseShareRecordStep17")), null));
        }
        if ( oldStep < 3 ) {
            sequences.add(bigTap.applyTo(activity, TapTarget.forView(ehrPicture, translationsController.getTranslation("showcaseShareRecordStep18")), null));
        }
        if ( oldStep < 4 ) {
            sequences.add(bigTap.applyTo(activity, TapTarget.forView(categoryHeader,translationsController.getTranslation("showcaseShareRecordStep19")).targetRadius(targetRadius), null));
        }
        if ( oldStep < 5 ) {
            sequences.add(bigTap.applyTo(activity, TapTarget.forView(acceptButton, translationsController.getTranslation("showcaseShareRecordStep20")), null));
        }
    }

    /**
     * Final part: one explanation on the record's user name. Then, if sequences is not empty, a
     * dummy rule is added to the record's rules adapter when that adapter exists.
     */
    private void addPart6(Activity activity, int oldStep, List<? super TapTarget> sequences) {
        RecordFragment recordFragment = getFragment(RecordFragment.class);
        if(recordFragment == null)
            return;
        TextView fullNameTxtView = recordFragment.getUsername();

        final NoTapTargetDecorator  noTap   = new NoTapTargetDecorator ( new DefaultTapTargetDecorator(activity) );

        if( oldStep < 1 ){
            sequences.add( noTap.applyTo(activity, TapTarget.forView(fullNameTxtView, translationsController.getTranslation("showcaseShareRecordStep21")), null) );
        }
         if( sequences.isEmpty() )
             return;

        RulesAdapter adapter = recordFragment.getRulesAdapter();
        if( adapter == null )
            return;
        // The activity is passed through safeCast to AndamanActivity, because addDummyRule takes
        // that type.
        adapter.addDummyRule( NullUtils.safeCast(activity, AndamanActivity.class) );
    }

    /**
     * Runs after the base class handles a step, and switches on getCurrentStep, so the cases
     * compare against global step numbers. Step 4 presses the record's share button. Steps 13, 14
     * and 15 lie inside part 4 (11 up to 16) and update the selection of section rows 1 and 2
     * using the ehrContents entries with the same index. They also set the select-all button's
     * label.
     */
    @Override
    public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
        super.onSequenceStep(lastTarget, targetClicked);
        switch( getCurrentStep() ){
            case LAST_STEPS_2_1 :
                RecordFragment recordFragment = getFragment( RecordFragment.class );
                if( recordFragment == null )
                    return;

                recordFragment.onClickShareButton();
            break;

            // Step 13 updates row 1 only and keeps the "select all" label. ehrContents.get(1)
            // throws if the list holds fewer than two entries.
            case LAST_STEPS_3_2 + 2 : {
                CotSelectSectionsFragment cotSelectSectionsFragment = getFragment( CotSelectSectionsFragment.class );
                if( cotSelectSectionsFragment == null )
                    return;

                final String ehrContent = ehrContents.get(1);
                if (ehrContent == null)
                    return;
                cotSelectSectionsFragment.getCotSectionsAdapter().updateSectionSelected(ehrContent, 1);
                cotSelectSectionsFragment.getSelectAllButton().setText( translationsController.getTranslation("button.selectAll") );
            }
            break;

            // Step 14 updates row 2 only, again with the "select all" label; it needs at least
            // three entries in ehrContents.
            case LAST_STEPS_3_2 + 3 : {
                CotSelectSectionsFragment cotSelectSectionsFragment = getFragment( CotSelectSectionsFragment.class );
                if( cotSelectSectionsFragment == null )
                    return;

                final String eAction = ehrContents.get(2);
                if (eAction == null)
                    return;
                cotSelectSectionsFragment.getCotSectionsAdapter().updateSectionSelected(eAction, 2);
                cotSelectSectionsFragment.getSelectAllButton().setText( translationsController.getTranslation("button.selectAll") );
            }
            break;

            // Step 15 updates both rows and switches the label to "deselect all". A null entry at
            // either index leaves both rows and the label untouched.
            case LAST_STEPS_3_2 + 4 : {
                CotSelectSectionsFragment cotSelectSectionsFragment = getFragment( CotSelectSectionsFragment.class );
                if( cotSelectSectionsFragment == null )
                    return;

                final String ehrContent = ehrContents.get(1);
                final String eAction    = ehrContents.get(2);
                if (ehrContent == null || eAction == null)
                    return;
                cotSelectSectionsFragment.getCotSectionsAdapter().updateSectionSelected(ehrContent, 1);
                cotSelectSectionsFragment.getCotSectionsAdapter().updateSectionSelected(eAction, 2);
                cotSelectSectionsFragment.getSelectAllButton().setText( translationsController.getTranslation("button.deselectAll") );
            }
            break;

            default:
                //Nothing to do
        }
    }

    /**
     * Called when a sequence ends, with getCurrentStep compared against a part's end value; most
     * cases set up the screen the next part expects. Step 22 closes the tutorial group, and step
     * 21 closes the sharing group opened at step 6. Steps 16, 11, 6 and 2 each replace the current
     * fragment with the next one, using a bundle built from the current one. Step 8 marks the
     * dummy user, and step 4 presses the share button. super.onSequenceFinish runs after every
     * case, including the early breaks.
     */
    @Override
    public void onSequenceFinish() {
        switch( getCurrentStep() ){
            case STEP_COUNT :

                closeTutoGroup(true);
            break;
            case LAST_STEPS_5 :


                closeGroup(true, "GroupShareRuleFromEhr");
            break;
            case LAST_STEPS_4 : //Sections to confirmation
                // The Realm instance is only read for the current registrar's container id;
                // try-with-resources closes it, also when break leaves the block early.
                try (Realm realm = Realm.getDefaultInstance()) {
                    CotSelectSectionsFragment cotSelectSectionsFragment = getFragment( CotSelectSectionsFragment.class );
                    if( cotSelectSectionsFragment == null )
                        break;

                    // Builds the confirmation screen's input: one container id, one fixed
                    // recipient id, and a copy of the adapter's section ids. sectionsNbr is taken
                    // from that copy's size, so the count and the list agree.
                    ArrayList<String>         selectedCategories    = new ArrayList<>(1);
                    ArrayList<String>         selectedRecipients    = new ArrayList<>(1);
                    String                 ehrIdToShare          = registrarController.getAmiContainerIdOfCurrentRegistrar(realm);
                    selectedCategories.add(ehrIdToShare);
                    selectedRecipients.add("00000000-0000-0000-0000-000000000000");

                    ArrayList<String> sections = NullUtils.safeArrayListCopy( cotSelectSectionsFragment.getCotSectionsAdapter().getSectionIds() );

                    Bundle newBundle = cotSelectSectionsFragment.newBundle();
                    newBundle.putBoolean("displayPencil", false);
                    newBundle.putBoolean("editable", true);
                    newBundle.putStringArrayList("selectedEhr", selectedCategories);
                    newBundle.putStringArrayList("selectedRecipients", selectedRecipients);
                    newBundle.putStringArrayList("selectedSections", sections);
                    newBundle.putSerializable("rules", null);
                    newBundle.putInt("sectionsNbr", sections.size());
                    newBundle.putInt("from", 1);
                    CotConfirmFragment fragment = CotConfirmFragment.newInstance(newBundle);

                    changeFragment(fragment, true);
                }
                break;
            case LAST_STEPS_3_2 ://Recipients to sections
                // Recipients to sections: passes the same single container id and fixed recipient
                // id to a new CotSelectSectionsFragment.
                try (Realm realm = Realm.getDefaultInstance()) {
                    ShareFromEhrRecipientsFragment shareFromEhrRecipientsFragment = getFragment( ShareFromEhrRecipientsFragment.class );
                    if( shareFromEhrRecipientsFragment == null )
                        break;

                    ArrayList<String>         selectedCategories    = new ArrayList<>(1);
                    ArrayList<String>         selectedRecipients    = new ArrayList<>(1);
                    String                 ehrIdToShare          = registrarController.getAmiContainerIdOfCurrentRegistrar(realm);
                    selectedCategories.add(ehrIdToShare);
                    selectedRecipients.add("00000000-0000-0000-0000-000000000000");
                    Bundle newBundle = shareFromEhrRecipientsFragment.newBundle();
                    newBundle.putStringArrayList("selectedRecipients", selectedRecipients);
                    newBundle.putStringArrayList("selectedEhr", selectedCategories);
                    newBundle.putInt("from", 1);

                    changeFragment(CotSelectSectionsFragment.newInstance(newBundle), true);
                }
                break;
            // Finds the first CotFindItem whose user uuid isDummy accepts. It turns that item's
            // check on and refreshes only that row. When no item matches, no row is refreshed, but
            // the controller is still notified and the search box is still prepared.
            case LAST_STEPS_3_1 ://DummyDoctor
                ShareFromEhrRecipientsFragment shareFromEhrRecipientsFragment = getFragment( ShareFromEhrRecipientsFragment.class );
                if( shareFromEhrRecipientsFragment == null )
                    break;
                CotFragmentAdapter adapter = shareFromEhrRecipientsFragment.getAdapter();
                if( adapter == null )
                    break;

                int dummyUserIndex = -1;
                for(int i=0; i<adapter.getItemCount(); ++i){
                    CotFragmentAdapter.CotFindItem item = NullUtils.safeCast( adapter.getItem(i), CotFragmentAdapter.CotFindItem.class);
                    if( item != null && andamanUserController.isDummy(item.getAndamanUserUuid()) ){
                        item.setShowCheck(true);
                        dummyUserIndex = i;
                        break;
                    }
                }
                if(dummyUserIndex >= 0) {
                    adapter.notifyItemChanged(dummyUserIndex);
                }

                showcaseController.notifyViewRecreated( shareFromEhrRecipientsFragment );
                searchDummyUser(shareFromEhrRecipientsFragment, adapter);
            break;
            // Opens the recipients picker with the group tag that step 21 later closes, the
            // registrar's container id as the selected record, and nobodyInList set to true.
            case LAST_STEPS_2_2 : //Record to recipients
                try (Realm realm = Realm.getDefaultInstance()) {
                    RecordFragment recordFragment = getFragment( RecordFragment.class );
                    if( recordFragment == null )
                        break;

                    Bundle newBundle = recordFragment.newBundle();
                    newBundle.putString("groupTag",     "GroupShareRuleFromEhr");
                    newBundle.putString("selectedEhr",  registrarController.getAmiContainerIdOfCurrentRegistrar(realm));
                    newBundle.putBoolean("nobodyInList", true);
                    changeFragment(ShareFromEhrRecipientsFragment.newInstance(newBundle), true);
                }
                break;
            // Presses the share button at the end of the sequence; onSequenceStep does the same
            // when the current step is 4.
            case LAST_STEPS_2_1 : {
                RecordFragment recordFragment = getFragment( RecordFragment.class );
                if( recordFragment != null )
                    recordFragment.onClickShareButton();
            }
            break;
            // A null container id or a missing patients fragment skips both the preference write
            // and the fragment change. Otherwise GRID is stored before the record overview opens.
            case LAST_STEPS_1 ://List to Overview
                try (Realm realm = Realm.getDefaultInstance()) {
                    PatientsFragment patientsFragment = getFragment( PatientsFragment.class );
                    String ehrIuuid = registrarController.getAmiContainerIdOfCurrentRegistrar(realm);
                    if (ehrIuuid == null || patientsFragment == null)
                        break;

                    //Show the record overview as a grid
                    preferenceController.putString("PREF_OVERVIEW_TYPE", "GRID");

                    Bundle newBundle = patientsFragment.newBundle();
                    newBundle.putString("amiContainerUuid", ehrIuuid);
                    changeFragment(RecordFragment.newInstance(newBundle), true);
                }
                break;
            default :
                //Nothing more to do
        }
        super.onSequenceFinish();
    }

    /**
     * Makes the search view neither focusable nor clickable, then queues SearchDummyUserRunnable
     * on the fragment's handler, so the hint and expansion run after the work already queued
     * there. getSearchableMenuHelper and getSearchView are dereferenced without a null check.
     */
    private void searchDummyUser(ShareFromEhrRecipientsFragment shareFromEhrRecipientsFragment, CotFragmentAdapter adapter) {
        SearchView searchView = shareFromEhrRecipientsFragment.getSearchableMenuHelper().getSearchView();
        searchView.setFocusable(false);
        searchView.setClickable(false);
        shareFromEhrRecipientsFragment.postToHandler( new SearchDummyUserRunnable(searchView, shareFromEhrRecipientsFragment) );
    }

    /**
     * Equal to STEP_COUNT, 22.
     */
    @Override
    public int getMaxNumberOfSteps() {
        return STEP_COUNT;
    }

    @Override
    public String getShowcaseKey() {
        return "SHOWCASE_SHARE_RECORD";
    }

    /**
     * Second half of searchDummyUser. It sets the query hint and expands the fragment's search
     * menu item, then closes the soft keyboard for the search view. The keyboard call is skipped
     * when getContext returns null, as it does for a detached fragment.
     */
    private static class SearchDummyUserRunnable implements Runnable {
        private final SearchView                        searchView;
        private final ShareFromEhrRecipientsFragment shareFromEhrRecipientsFragment;

        public SearchDummyUserRunnable(SearchView searchView, ShareFromEhrRecipientsFragment shareFromEhrRecipientsFragment) {
            this.searchView                         = searchView;
            this.shareFromEhrRecipientsFragment     = shareFromEhrRecipientsFragment;
        }

        @Override
        public void run() {
            searchView.setQueryHint("Dr Demo");

            shareFromEhrRecipientsFragment.getSearchableMenuHelper().getSearchItem().expandActionView();
            Context context = shareFromEhrRecipientsFragment.getContext();
            if (context != null) {
                ViewUtils.closeSoftKeyboard(searchView, context);
            }
        }
    }
}
