/*
 * Shows one circle-of-trust contact, found by currentUserUuid, with their name, picture, non-empty
 * contact details grouped under headers, the rules linked to them, and share, block and delete
 * actions. initFragmentView reads the user from the view-model Realm and builds
 * administrativeDetails. It turns that map into list items and hands them, with the user's rules,
 * to a RulesAdapter. Block and delete go through a confirmation dialog whose tag
 * onPositiveButtonClicked switches on, and the chosen action then runs in an async task.
 * Acceptance changes come back as EventBus events that either refresh the block button or close
 * the screen; the subscription lasts from initFragment to onDestroy, so it can outlive the view.
 */
package com.mirovan.android.modules.circleoftrust;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.AndamanUserThumbnail;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleViewHolder;
import com.mirovan.android.common.ui.adapter.flexible.DefaultHeaderFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.EmptyFlexibleItem;
import com.mirovan.android.common.ui.dialog.GenericDialogFragment;
import com.mirovan.android.common.ui.dialog.GenericDialogFragmentListeners;
import com.mirovan.android.common.ui.dialog.SimpleDialog;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.core.bus.AcceptanceChangeEvent;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.interfaces.AndamanUser;
import com.mirovan.android.modules.patients.encoding.viewmodel.RealmViewModel;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.android.util.ViewUtils;
import com.mirovan.server.api.dto.mobile.circleoftrust.AcceptanceDTO;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.exception.IllegalFlowException;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CotUserDetailsFragment extends AndamanFragment implements GenericDialogFragmentListeners.DialogPositiveActionListeners {

	/**
	 * Dialog tags: each confirmation is shown under one of these, and onPositiveButtonClicked
	 * chooses the action from the tag of the dialog that was confirmed.
	 */
	public static final String BLOCK_DATA_TAG = "BLOCK_DATA_TAG";
	public static final String ACCEPT_DATA_TAG = "ACCEPT_DATA_TAG";
	public static final String DELETE_USER_TAG = "DELETE_USER_TAG";
	/**
	 * Extra key whose value is injected into currentUserUuid; every user lookup on this screen is
	 * keyed on that value.
	 */
	public static final String CURRENT_USER_UUID = "CurrentUserUuid";
	/**
	 * Passed as the group tag to CotSelectEhrFragment when sharing with this contact.
	 */
	public static final String GROUP_COT = "GroupCot";

	/**
	 * Built per view in initFragmentView and destroyed in onDestroyView; it stays null when no
	 * view exists or when the user was not found.
	 */
	private RulesAdapter cotUserDetailsAdapter;

	@BindView(R.id.section_cot_user_card_details_user_thumbnail)
	protected AndamanUserThumbnail andamanUserThumbnail;

	@BindView(R.id.cot_user_details_card_name_textview)
	protected TextView userName;

	@BindView(R.id.details_recyclerView)
	protected EnhancedRecyclerViewHeaders detailsList;

	@BindView(R.id.cot_user_details_acceptance_button)
	protected ImageButton blockButton;

	@BindView(R.id.cot_user_details_acceptance_button_text)
	protected TextView blockButtonText;

	@BindView(R.id.cot_user_details_delete_button)
	protected ImageButton deleteButton;

	@BindView(R.id.cot_user_details_delete_button_text)
	protected TextView deleteButtonText;

	@BindView(R.id.cot_user_details_share_container)
	protected ViewGroup shareContainer;

	@BindView(R.id.cot_user_details_share_button)
	protected ImageButton shareButton;

	@BindView(R.id.cot_user_details_share_button_text)
	protected TextView shareButtonText;

	@BindView(R.id.cot_user_details_block_container)
	protected ViewGroup blockContainer;

	public static final String COT_USER_DETAILS_FRAGMENT_TAG = "COT_USER_DETAILS_FRAGMENT_TAG";

	/**
	 * Null until the CURRENT_USER_UUID extra is injected; every query in this class uses it.
	 */
	protected String currentUserUuid;

	@Inject
	protected AndamanUserController andamanUserController;

	@Inject
	protected EventBus eventBus;

	@Inject
	protected TranslationsController translationsController;

	@Inject
	protected RuleController ruleController;

	/**
	 * Maps translation keys, plus the plain key "address", to display values. Only non-empty
	 * values are stored, except the address, which is always put.
	 */
	private Map<String, String> administrativeDetails;
	/**
	 * Obtained in initFragment; it supplies the Realm used by the view's user lookup and adapter.
	 */
	private RealmViewModel realmViewModel;

	/**
	 * Adds the layout id to the caller's own bundle, so that bundle is changed in place. The
	 * caller is expected to have put CURRENT_USER_UUID in it already.
	 */
	public static CotUserDetailsFragment newInstance(final Bundle args) {
		final CotUserDetailsFragment cotUserDetailsFragment = new CotUserDetailsFragment();

		args.putInt("layoutId", R.layout.section_cot_user_details);
		cotUserDetailsFragment.setArguments(args);

		return cotUserDetailsFragment;
	}

	@Override
	public void initFragment(final Bundle savedInstanceState) {
		// Registered here and unregistered only in onDestroy, so events can arrive while no view
		// exists; adaptBlock guards against that case.
		eventBus.register(this);

		this.realmViewModel = ViewModelProviders.of(this).get(RealmViewModel.class);
	}

	@Override
	public void onDestroy() {
		eventBus.unregister(this);
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The adapter is absent when initFragmentView returned early for a missing user, hence the
		// check. Nulling it lets a recreated view build a fresh adapter.
		if (cotUserDetailsAdapter != null) {
			cotUserDetailsAdapter.destroy();
			cotUserDetailsAdapter = null;
		}
	}

	@Override
	public void translateLabels() {
		this.setTitle(translationsController.getTranslation("ipad.community.details.title"));

		// Uses a short-lived Realm that try-with-resources closes, not the view-model one.
		try (Realm realm = Realm.getDefaultInstance()) {
			AndamanUser andamanUser = andamanUserController.queryForUuid(realm, currentUserUuid);

			// A missing user falls into the else branch and shows "block". Any state other than
			// ACCEPTED, for example REFUSED, shows "unblock", the same choice adaptBlock makes.
			if (andamanUser != null && !AcceptanceDTO.ACCEPTED.equals(andamanUser.getAcceptanceEnum())) {
				blockButtonText.setText(translationsController.getTranslation("button.unblock"));
			} else {
				blockButtonText.setText(translationsController.getTranslation("button.block"));
			}
		}

		deleteButtonText.setText(translationsController.getTranslation("button.delete"));

		this.shareButtonText.setText(translationsController.getTranslation("share"));
	}

	@Override
	public View initFragmentView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// This Realm is not closed here, because it is handed to the adapter along with the rules
		// queried from it.
		Realm realm = realmViewModel.getRealm();

		AndamanUser andamanUser = andamanUserController.queryForUuid(realm, currentUserUuid);

		// Returns the bare root view with no adapter or listeners set; onDestroyView copes with
		// the null adapter.
		if (andamanUser == null) {
			logger.logInfo("Could not retrieve current user for an UUID ", getClass());
			closeFragment();
			return rootView;
		}

		// Must run before createDetails, which returns null while the map is still absent.
		initAdministrativeMap(andamanUser);

		userName.setText(andamanUserController.getAndamanUserName(andamanUser));

		andamanUserThumbnail.setUserPicture(context, andamanUser);

		cotUserDetailsAdapter = RulesAdapter.makeAdapter(
				realm,
				this,
				createDetails(),
				ruleController.findForAndamanUser(realm, currentUserUuid),
				new EmptySupplier(detailsList.getEmptyText(), null, detailsList.getEmptyDrawable(), true, translationsController.getTranslation("dataSharedSubsectionTitle")),
				false,
				false
		);
		cotUserDetailsAdapter.setAsChangeListener();

		detailsList.setHasFixedSize(true);
		detailsList.setLayoutManager(new LinearLayoutManager(getContext()));
		detailsList.setAdapter(cotUserDetailsAdapter);

		// A user object that Realm reports as invalidated cannot be shared or blocked, so both
		// actions are hidden and their listeners removed. The delete button below is still wired
		// in this case.
		if (andamanUser.isInvalidated()) {
			shareButton.setOnClickListener(null);
			shareContainer.setVisibility(View.GONE);

			blockButton.setOnClickListener(null);
			blockContainer.setVisibility(View.GONE);
		} else {
			shareContainer.setVisibility(View.VISIBLE);
			blockContainer.setVisibility(View.VISIBLE);
			// Care facilities cannot be shared with
			boolean disabledShare = andamanUser.isCareFacility();
			shareButton.setEnabled(!disabledShare);
			@ColorRes int color = disabledShare ? R.color.light_grey : R.color.share_shortcut_icon_color;
			View.OnClickListener shareListener = disabledShare ? null : v -> goToNextFragment();

			ViewUtils.setColorFilter(shareButton.getBackground(), ContextCompat.getColor(context, color));
			shareButton.setOnClickListener(shareListener);

			adaptBlock(andamanUser);
			blockButton.setOnClickListener(
					v -> {
						// The user is queried again at click time, in a fresh Realm. This makes
						// the choice follow the latest acceptance state rather than the state seen
						// when the view was built.
						try (Realm blockRealm = Realm.getDefaultInstance()) {

							AndamanUser currentUser = andamanUserController.queryForUuid(blockRealm, currentUserUuid);
							if (currentUser != null && !currentUser.isInvalidated()) {
								AcceptanceDTO acceptanceEnum = currentUser.getAcceptanceEnum();
								// ACCEPTED asks for confirmation and blocks only on a positive
								// click (BLOCK_DATA_TAG leads to REFUSED). REFUSED unblocks at
								// once, with no dialog. Any other state does nothing.
								if (AcceptanceDTO.ACCEPTED.equals(acceptanceEnum)) {
									popConfirmation("blockContact", translationsController.getTranslation("blockDetails"), "button.block", "button.cancel", BLOCK_DATA_TAG);
								} else if (AcceptanceDTO.REFUSED.equals(acceptanceEnum)) {
									modifyUserAcceptance(AcceptanceDTO.ACCEPTED);
								}
							}
						}
					}
			);
		}

		// Wired whether or not the user is invalidated; deletion always asks for confirmation
		// first.
		deleteButton.setOnClickListener(
				v ->
						popConfirmation(
								translationsController.getTranslation("button.confirm"),
								"contactDeletionWarning",
								"button.delete",
								"button.cancel",
								DELETE_USER_TAG
						)
		);

		return rootView;
	}

	/**
	 * Builds SimpleDialog arguments, storing the title, message and button texts under the
	 * translation-key entries and this fragment's own tag under the listener-tag entry. The tag
	 * parameter becomes the dialog's tag, which onPositiveButtonClicked later switches on. Only
	 * DELETE_USER_TAG dialogs get the WARNING type.
	 */
	private void popConfirmation(String title, String explanatoryText, String positiveButtonText, String negativeButtonText, String tag) {
		final Bundle argsDialog = newBundle();
		argsDialog.putString("SimpleDialog.TITLE_TRANSLATION_KEY_ARG", title);
		argsDialog.putString("SimpleDialog.MESSAGE_TRANSLATION_KEY_ARG", explanatoryText);
		argsDialog.putString("ListenerGetter.LISTENER_TAG_ARG", getTag());
		argsDialog.putString("SimpleDialog.POSITIVE_TEXT_TRANSLATION_KEY_ARG", positiveButtonText);
		argsDialog.putString("SimpleDialog.NEGATIVE_TEXT_TRANSLATION_KEY_ARG", negativeButtonText);
		if(DELETE_USER_TAG.equals(tag)){
			argsDialog.putSerializable("TYPE_DIALOG_ARG", SimpleDialog.DialogTypeEnum.WARNING);
		}
		final SimpleDialog confirmationDialog = SimpleDialog.newInstance(argsDialog);
		SimpleDialog.show(getAndamanActivity(), confirmationDialog, tag, 3);
	}

	@Override
	public void onPositiveButtonClicked(final GenericDialogFragment dialogFragment) {
		// Only positive clicks arrive here, so cancelling leaves the user unchanged. An unknown
		// tag is logged as an IllegalFlowException and otherwise ignored.
		switch (dialogFragment.getTag()) {
			case BLOCK_DATA_TAG:
				modifyUserAcceptance(AcceptanceDTO.REFUSED);
				break;
			case ACCEPT_DATA_TAG:
				modifyUserAcceptance(AcceptanceDTO.ACCEPTED);
				break;
			case DELETE_USER_TAG:
				deleteAndamanUser();
				break;
			default:
				logger.logError(new IllegalFlowException("Positive button click with tag " + dialogFragment.getTag()), this.getClass());
				break;
		}
	}

	/**
	 * Builds the list in a fixed order: address, then phones and mails under the contact header,
	 * then birth date under the info header. Rows with empty values are skipped. Example: a user
	 * with only a professional mail and an empty address yields a one-item list.
	 */
	private List<CotUserDetailItem> createDetails() {
		if (administrativeDetails == null) {
			return null;
		}
		final ArrayList<CotUserDetailItem> list = new ArrayList<>();

		final DefaultHeaderFlexibleItem addressHeader = new DefaultHeaderFlexibleItem(translationsController.getTranslation("address"));
		// The address row passes a null key, so it has no row label, only the section header.
		addDetailItem(list, createDataViewHolder(null, administrativeDetails.get("address"), addressHeader));

		final DefaultHeaderFlexibleItem contactHeader = new DefaultHeaderFlexibleItem(translationsController.getTranslation("subsection.contact"));
		// Each of these calls picks the overload that reads the value from the map by its key.
		addDetailItem(list, createDataViewHolder("ami.phonePersonal", contactHeader, administrativeDetails));
		addDetailItem(list, createDataViewHolder("ami.phoneProfessional", contactHeader, administrativeDetails));
		addDetailItem(list, createDataViewHolder("ami.mailPersonal", contactHeader, administrativeDetails));
		addDetailItem(list, createDataViewHolder("ami.mailProfessional", contactHeader, administrativeDetails));

		final DefaultHeaderFlexibleItem infoHeader = new DefaultHeaderFlexibleItem(translationsController.getTranslation("section.infoComplementaire"));
		addDetailItem(list, createDataViewHolder("ami.birthDate", infoHeader, administrativeDetails));

		return list;
	}

	/**
	 * Looks up the key in the map and delegates; a key missing from the map gives null data and
	 * therefore no item.
	 */
	private CotUserDetailItem createDataViewHolder(final String rowTranslationKey, final DefaultHeaderFlexibleItem header, final Map<String, String> administrativeDetails) {
		final String rowData = administrativeDetails.get(rowTranslationKey);
		return createDataViewHolder(rowTranslationKey, rowData, header);
	}

	@Nullable
	private CotUserDetailItem createDataViewHolder(final String rowTranslationKey, final String rowData, final DefaultHeaderFlexibleItem header) {
		// Null or empty data yields null, which addDetailItem then drops.
		if (NullUtils.isStringEmpty(rowData)) {
			return null;
		}
		final CotUserDetailItem dataViewHolder = new CotUserDetailItem(rowTranslationKey == null ? null : translationsController.getTranslation(rowTranslationKey), rowData);
		dataViewHolder.setHeader(header);
		return dataViewHolder;
	}

	/**
	 * Ignores null so that callers can pass createDataViewHolder results straight in.
	 */
	private void addDetailItem(final List<CotUserDetailItem> list, final CotUserDetailItem detailItem) {
		if (detailItem == null) {
			return;
		}

		list.add(detailItem);
	}

	private void initAdministrativeMap(final AndamanUser andamanUser) {
		administrativeDetails = new HashMap<>();

		// The address is stored even when it is empty; createDataViewHolder filters it out later.
		String address = andamanUserController.formatAddressForAndamanUser(andamanUser, 1);
		administrativeDetails.put("address", address);

		if (!NullUtils.isStringEmpty(andamanUser.getPhonePersonal())) {
			administrativeDetails.put("ami.phonePersonal", andamanUser.getPhonePersonal());
		}
		if (!NullUtils.isStringEmpty(andamanUser.getPhoneProfessional())) {
			administrativeDetails.put("ami.phoneProfessional", andamanUser.getPhoneProfessional());
		}
		if (!NullUtils.isStringEmpty(andamanUser.getMailPersonal())) {
			administrativeDetails.put("ami.mailPersonal", andamanUser.getMailPersonal());
		}
		if (!NullUtils.isStringEmpty(andamanUser.getMailProfessional())) {
			administrativeDetails.put("ami.mailProfessional", andamanUser.getMailProfessional());
		}

		// The birth date is stored already formatted for display, as the list shows it unchanged.
		if (andamanUser.getBirthDate() != null) {
			administrativeDetails.put("ami.birthDate", DateUtils.longFormatDate(andamanUser.getBirthDate()));
		}
	}

	private void deleteAndamanUser() {
		// Deletion runs in an async task. The screen closes only when an AcceptanceChangeEvent
		// marked as a deletion and naming this uuid arrives in onAcceptanceChange.
		new DeleteAndamanUserAsyncTask(this, currentUserUuid, andamanUserController, logger).execute();
	}

	private void modifyUserAcceptance(final AcceptanceDTO acceptanceDTO) {
		// The task is also given the EventBus; the block button is refreshed from
		// onAcceptanceChange, not here.
		new SetUserAcceptanceAsyncTask(this, currentUserUuid, andamanUserController, eventBus, translationsController, logger, acceptanceDTO).execute();
	}

	@Override
	public void initControllers() {
		super.initControllers();

		((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
	}

	private void goToNextFragment() {
		// Shares with this contact alone by passing their uuid as the selected recipients; the
		// next fragment then replaces this one in the body frame.
		final Bundle args = newBundle();
		args.putString("selectedRecipients", currentUserUuid);
		args.putString("groupTag", GROUP_COT);

		final CotSelectEhrFragment nextFragment = CotSelectEhrFragment.newInstance(args);

		SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(nextFragment);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onAcceptanceChange(final AcceptanceChangeEvent event) {
		// A deletion event that names other users falls through to the else branch and only
		// refreshes this user's block button.
		if (event.isDeletion() && event.getAndamanUserUuids().contains(currentUserUuid)) {
			closeFragment();
		} else {
			try (Realm realm = Realm.getDefaultInstance()) {
				AndamanUser user = andamanUserController.queryForUuid(realm, currentUserUuid);
				if (user != null) {
					adaptBlock(user);
				}
			}
		}
	}

	/**
	 * Sets the block button's text and tint from the user's acceptance: ACCEPTED gives "block" on
	 * light grey, and any other state gives "unblock" on the demo colour. It returns early when
	 * the views are unbound, which happens when an event arrives while no view exists.
	 */
	private void adaptBlock(AndamanUser user) {
		if (blockButtonText == null) {
			return;
		}
		@ColorRes int color;
		String text;
		if (AcceptanceDTO.ACCEPTED.equals(user.getAcceptanceEnum())) {
			color = R.color.light_grey;
			text = "button.block";
		} else {
			color = R.color.demo;
			text = "button.unblock";
		}
		blockButtonText.setText(translationsController.getTranslation(text));
		ViewUtils.setColorFilter(blockButton.getBackground(), ContextCompat.getColor(context, color));
	}

	@Override
	public String getFragmentTag() {
		return COT_USER_DETAILS_FRAGMENT_TAG;
	}

	/**
	 * Empty-list supplier that always gives the empty view a header, so the empty state sits under
	 * a titled section.
	 */
	private static class EmptySupplier extends EmptyFlexibleItem.EmptyItemSupplier {
		private final String headerTitle;

		public EmptySupplier(String text, String message, Drawable image, boolean imageToLeft, String headerTitle) {
			super(text, message, image, imageToLeft, false);
			this.headerTitle = headerTitle;
		}

		@Override
		public DefaultFlexibleItem<? extends DefaultFlexibleViewHolder> getEmptyView(FlexibleAdapter<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> objectFlexibleAdapter) {
			DefaultFlexibleItem<? extends DefaultFlexibleViewHolder> view = super.getEmptyView(objectFlexibleAdapter);
			if (view != null) {
				// header comes from the superclass. A DefaultHeaderFlexibleItem there is reused;
				// otherwise a new header titled headerTitle is created on each call.
				if (header instanceof DefaultHeaderFlexibleItem) {
					view.setHeader((DefaultHeaderFlexibleItem) header);
				} else {
					view.setHeader(new DefaultHeaderFlexibleItem(headerTitle));
				}
			}
			return view;
		}
	}
}
