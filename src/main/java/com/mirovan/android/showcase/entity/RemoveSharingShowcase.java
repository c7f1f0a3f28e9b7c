/*
 * Runs a nine-step guided tour, shown as tap targets, that goes from the patient list into a
 * patient record, through its sharing and rules views, and ends on an archive dialog. The steps
 * are split into four parts ending at steps 2, 4, 8 and 9. populateTapTargets picks one part and
 * adds only the targets still ahead of the current step within it. When a part's sequence
 * finishes, onSequenceFinish does the navigation, click or dialog that sets up the screen the next
 * part reads, so the parts depend on running in order. A dummy rule added in the third part is
 * removed in the last.
 */
package com.mirovan.android.showcase.entity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirovan.android.AndamanActivity;
import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;
import com.mirovan.android.common.ui.dialog.AndamanDialogFragment;
import com.mirovan.android.common.ui.dialog.SimpleDialog;
import com.mirovan.android.modules.circleoftrust.ArchiveOrResetRuleDialog;
import com.mirovan.android.modules.circleoftrust.RulesAdapter;
import com.mirovan.android.modules.patients.list.PatientsFragment;
import com.mirovan.android.modules.patients.overview.RecordFragment;
import com.mirovan.android.showcase.decorator.BigTapTargetDecorator;
import com.mirovan.android.showcase.decorator.DefaultTapTargetDecorator;
import com.mirovan.android.showcase.decorator.NoTapTargetDecorator;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.utils.NullUtils;
import com.getkeepsafe.taptargetview.TapTarget;

import io.realm.Realm;

import java.io.Serializable;
import java.util.List;

public class RemoveSharingShowcase extends Showcase {
  /**
   * Total steps; also the end of the last part, so getMaxNumberOfSteps and LAST_STEPS_3 agree.
   */
  private static final int STEP_COUNT = 9;
  /**
   * Exclusive end of each part in global step numbers: part 1 covers steps 0–1, part 2_1 steps
   * 2–3, part 2_2 steps 4–7 and part 3 step 8. onSequenceFinish matches the same values to chain
   * the parts.
   */
  private static final int LAST_STEPS_1 = 2;
  private static final int LAST_STEPS_2_1 = 4;
  private static final int LAST_STEPS_2_2 = 8;
  private static final int LAST_STEPS_3 = STEP_COUNT;

	public RemoveSharingShowcase(UserPrefSaveable saveable) {
		super(saveable);
	}

	/**
	 * Only the first range that shouldInsertNextSteps accepts is used, and startIndex is shifted
	 * by that range's start so each part works with a local step. For example, startIndex 5 falls
	 * in part 2_2 as local step 1, which adds the targets for the Step6, Step7 and Step8
	 * translations. If no range matches, nothing is added.
	 */
	@Override
	public void populateTapTargets(Activity activity, List<? super TapTarget> tapTargetList, int startIndex) {
		if (shouldInsertNextSteps(0, LAST_STEPS_1)) {
			addPart1(activity, startIndex, tapTargetList);
		} else if (shouldInsertNextSteps(LAST_STEPS_1, LAST_STEPS_2_1)) {
			addPart2_1(activity, startIndex - LAST_STEPS_1, tapTargetList);
		} else if (shouldInsertNextSteps(LAST_STEPS_2_1, LAST_STEPS_2_2)) {
			addPart2_2(activity, startIndex - LAST_STEPS_2_1, tapTargetList);
		} else if (shouldInsertNextSteps(LAST_STEPS_2_2, LAST_STEPS_3)) {
			addPart3(activity, startIndex - LAST_STEPS_2_2, tapTargetList);
		}
	}

	/**
	 * Besides the base reset, the first part needs the patient list, so a new PatientsFragment
	 * replaces the body frame.
	 */
	@Override
	protected void startFromScratch() {
		super.startFromScratch();

		PatientsFragment patientsFragment = PatientsFragment.newInstance(getNewBundle());
		SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(patientsFragment);
	}

	/**
	 * Uses the name and picture views of the list row at adapter position 1. If the fragment, its
	 * headers, that row or either child view is missing, it returns without adding anything.
	 */
	private void addPart1(Activity activity, int currentStep, List<? super TapTarget> tapTargetList) {
		PatientsFragment patientsFragment = getFragment(PatientsFragment.class);
		EnhancedRecyclerViewHeaders headers = patientsFragment == null ? null : patientsFragment.getEnhancedRecyclerViewHeaders();
		View itemView = headers == null ? null : headers.getAdapterView(1);
		if (itemView == null) return;

		View userPicture = itemView.findViewById(R.id.user_picture);
		View fullName = itemView.findViewById(R.id.fullName);
		if (fullName == null || userPicture == null) return;

		BigTapTargetDecorator bigSpaceTapTargetDecorator = new BigTapTargetDecorator(new DefaultTapTargetDecorator(activity));
		NoTapTargetDecorator screenTapTargetDecorator = new NoTapTargetDecorator(new DefaultTapTargetDecorator(activity));

		// currentStep is local to this part: 0 adds both targets, 1 adds only the picture target,
		// and 2 or more adds none.
		if (currentStep < 1) {
			String customSummary = translationsController.getTranslation("showcaseRemoveSharingStep1");
			TapTarget tapTarget = TapTarget.forView(fullName, customSummary);
			tapTarget = screenTapTargetDecorator.applyTo(activity, tapTarget, null);
			tapTargetList.add(tapTarget);
		}

		if (currentStep < 2) {
			String customSummary = translationsController.getTranslation("showcaseRemoveSharingStep2");
			TapTarget tapTarget = TapTarget.forView(userPicture, customSummary);
			tapTarget = bigSpaceTapTargetDecorator.applyTo(activity, tapTarget, null);
			tapTargetList.add(tapTarget);
		}
	}

	/**
	 * Second part, on the patient record: the username, then the share layout. It needs the record
	 * fragment and its main content to exist.
	 */
	private void addPart2_1(Activity activity, int currentStep, List<? super TapTarget> tapTargetList) {
		RecordFragment recordFragment = getFragment(RecordFragment.class);
		if (recordFragment == null) return;
    if (recordFragment.getMainContent() == null) return;
    TextView usernameTextView = recordFragment.getUsername();
    ViewGroup shareViewGroup = recordFragment.getShareConstraintLayout();

    BigTapTargetDecorator bigSpaceTapTargetDecorator = new BigTapTargetDecorator(new DefaultTapTargetDecorator(activity));
    NoTapTargetDecorator screenTapTargetDecorator = new NoTapTargetDecorator(new DefaultTapTargetDecorator(activity));

		if (currentStep < 1) {
      String customSummary = translationsController.getTranslation("showcaseRemoveSharingStep3");
      TapTarget tapTarget = TapTarget.forView(usernameTextView, customSummary);
      tapTarget = screenTapTargetDecorator.applyTo(activity, tapTarget, null);
      tapTargetList.add(tapTarget);
		}

    if (currentStep < 2) {
      String customSummary = translationsController.getTranslation("showcaseRemoveSharingStep4");
      TapTarget tapTarget = TapTarget.forView(shareViewGroup, customSummary);
      tapTarget = bigSpaceTapTargetDecorator.applyTo(activity, tapTarget, null);
      tapTargetList.add(tapTarget);
    }
	}

	/**
	 * Third part, also on the record: two targets on the username and two on the rules view found
	 * by its id. Local step 0 adds all four; 3 adds only the last.
	 */
	private void addPart2_2(Activity activity, int currentStep, List<? super TapTarget> tapTargetList) {
    RecordFragment recordFragment = getFragment(RecordFragment.class);
    if (recordFragment == null) return;
    if (recordFragment.getMainContent() == null) return;
    TextView usernameTextView = recordFragment.getUsername();
    View rulesViewGroup = activity.findViewById(R.id.patient_overview_tuto2);

		BigTapTargetDecorator bigSpaceTapTargetDecorator = new BigTapTargetDecorator(new DefaultTapTargetDecorator(activity));
		NoTapTargetDecorator screenTapTargetDecorator = new NoTapTargetDecorator(new DefaultTapTargetDecorator(activity));

		if (currentStep < 1) {
			String customSummary = translationsController.getTranslation("showcaseRemoveSharingStep5");
			TapTarget tapTarget = TapTarget.forView(usernameTextView, customSummary);
			tapTarget = screenTapTargetDecorator.applyTo(activity, tapTarget, null);
			tapTargetList.add(tapTarget);
		}

    if (currentStep < 2) {
      String customSummary = translationsController.getTranslation("showcaseRemoveSharingStep6");
      TapTarget tapTarget = TapTarget.forView(rulesViewGroup, customSummary);
      tapTarget = bigSpaceTapTargetDecorator.applyTo(activity, tapTarget, null);
      tapTargetList.add(tapTarget);
    }

    if (currentStep < 3) {
      String customSummary = translationsController.getTranslation("showcaseRemoveSharingStep7");
      TapTarget tapTarget = TapTarget.forView(rulesViewGroup, customSummary);
      tapTarget = bigSpaceTapTargetDecorator.applyTo(activity, tapTarget, null);
      tapTargetList.add(tapTarget);
    }

    if (currentStep < 4) {
      String customSummary = translationsController.getTranslation("showcaseRemoveSharingStep8");
      TapTarget tapTarget = TapTarget.forView(usernameTextView, customSummary);
      tapTarget = screenTapTargetDecorator.applyTo(activity, tapTarget, null);
      tapTargetList.add(tapTarget);
    }

    // addDummyRule runs only when the list holds at least one target, and addPart3 removes that
    // rule again.
    if (tapTargetList.isEmpty()) return;

    RulesAdapter rulesAdapter = recordFragment.getRulesAdapter();
    if (rulesAdapter == null) return;
    rulesAdapter.addDummyRule(NullUtils.safeCast(activity, AndamanActivity.class));
	}

	/**
	 * Last part: one username target at local step 0. The dummy rule from addPart2_2 is removed
	 * whenever the adapter exists, even when no target was added.
	 */
	private void addPart3(Activity activity, int currentStep, List<? super TapTarget> tapTargetList) {
    RecordFragment recordFragment = getFragment(RecordFragment.class);
    if (recordFragment == null) return;
    TextView usernameTextView = recordFragment.getUsername();

		NoTapTargetDecorator screenTapTargetDecorator = new NoTapTargetDecorator(new DefaultTapTargetDecorator(activity));

		if (currentStep < 1) {
			String customSummary = translationsController.getTranslation("showcaseRemoveSharingStep9");
			TapTarget tapTarget = TapTarget.forView(usernameTextView, customSummary);
			tapTarget = screenTapTargetDecorator.applyTo(activity, tapTarget, null);
			tapTargetList.add(tapTarget);
		}

    RulesAdapter rulesAdapter = recordFragment.getRulesAdapter();
    if (rulesAdapter == null) return;
    rulesAdapter.removeDummyRule();
	}

	@Override
	public int getMaxNumberOfSteps() {
		return STEP_COUNT;
	}

	@Override
	public String getShowcaseKey() {
		return "SHOWCASE_REMOVE_SHARING";
	}

  /**
   * Switches on getCurrentStep against the part boundaries. Each matching case prepares the next
   * part's screen or ends the tour; any other step reaches only the base call.
   */
  @Override
  public void onSequenceFinish() {
    switch (getCurrentStep()) {
      case LAST_STEPS_1: {
        // Start TUTO 1 PART 2
        try (Realm realm = Realm.getDefaultInstance()) {
          PatientsFragment patientsFragment = getFragment(PatientsFragment.class);
          String amiContainerUuid = registrarController.getAmiContainerIdOfCurrentRegistrar(realm);
          if (amiContainerUuid == null || patientsFragment == null) break;

          preferenceController.putString("PREF_OVERVIEW_TYPE", "GRID");
          Bundle bundle = patientsFragment.newBundle();
          bundle.putString("amiContainerUuid", amiContainerUuid);

          // The RecordFragment opened here is the one that addPart2_1 and addPart2_2 look up.
          changeFragment(RecordFragment.newInstance(bundle), true);
        }
        break;
      }
      case LAST_STEPS_2_1: {
        RecordFragment recordFragment = getFragment(RecordFragment.class);
        if (recordFragment == null) break;
        // Simulates the share click after part 2_1 has highlighted the share layout; it is skipped
        // if the record fragment is gone.
        recordFragment.onClickShareButton();
        break;
      }
      case LAST_STEPS_2_2: {
        popArchiveDialog();
        break;
      }
      case LAST_STEPS_3: {
        // The last boundary equals STEP_COUNT, so this case closes the whole tour group.
        closeTutoGroup(true);
        break;
      }
    }

    // The base handling runs after every case, including one that broke out early.
    super.onSequenceFinish();
  }

  /**
   * Takes the activity and bundle from the open RecordFragment. With none, it uses an open
   * AndamanDialogFragment and a fresh bundle; if neither exists, no dialog is shown.
   */
  private void popArchiveDialog() {
    Bundle bundle;
    AndamanActivity andamanActivity;
    AndamanFragment fragment = getFragment(RecordFragment.class);
    if (fragment == null) {
      AndamanDialogFragment tutoArchiveDialog = getDialogFragment(AndamanDialogFragment.class);
      if (tutoArchiveDialog == null) return;
      andamanActivity = tutoArchiveDialog.getAndamanActivity();
      bundle = new Bundle();
    } else {
      andamanActivity = fragment.getAndamanActivity();
      bundle = fragment.newBundle();
    }

    // The title comes from the delete button translation, the action is archive and the dialog
    // type is a warning.
    bundle.putString("archive_or_reset_rule_title", translationsController.getTranslation("button.delete"));
    bundle.putString("archive_or_reset_rule_action", "archive");
    // -1: no adapter position, the rule is the tutorial's dummy one
    bundle.putInt("archive_or_reset_rule_position", -1);
    bundle.putString("archive_or_reset_rule_uuid", "");
    bundle.putSerializable("TYPE_DIALOG_ARG", SimpleDialog.DialogTypeEnum.WARNING);

    ArchiveOrResetRuleDialog archiveOrResetRuleDialog = ArchiveOrResetRuleDialog.newInstance(bundle,
        new ArchiveOrResetRuleDialog.ArchiveRuleDialogListeners() {
          @Override
          public void onRuleArchived(ArchiveOrResetRuleDialog dialog, int adapterPosition, String toolsType, Serializable dialogType) {
            // Only archiving is handled: the dialog is dismissed and the showcase controller is
            // told the current fragment's view was recreated. The other four callbacks do nothing.
            dialog.dismiss();
            AndamanFragment andamanFragment = getFragment(AndamanFragment.class);
            if (andamanFragment == null) return;
            showcaseController.notifyViewRecreated(andamanFragment);
          }

          @Override public void onRuleReset(ArchiveOrResetRuleDialog dialog, int adapterPosition, String toolsType, Serializable dialogType) {}
          @Override public void onArchivePause(ArchiveOrResetRuleDialog dialog, int adapterPosition, String toolsType, Serializable dialogType) {}
          @Override public void onArchiveResume(ArchiveOrResetRuleDialog dialog, int adapterPosition, String toolsType, Serializable dialogType) {}
          @Override public void onArchiveCancelled(ArchiveOrResetRuleDialog dialog, int adapterPosition, String toolsType, Serializable dialogType) {}
        });
    // Not cancelable, so back presses and outside taps can't close it; it has to be left through
    // its own buttons.
    archiveOrResetRuleDialog.setCancelable(false);
    AndamanDialogFragment.show(andamanActivity, archiveOrResetRuleDialog, "TUTO_DIALOG_ARCHIVE_RULE_DIALOG", null);
  }
}
