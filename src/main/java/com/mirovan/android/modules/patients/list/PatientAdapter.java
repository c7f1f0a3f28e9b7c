/*
 * Backs a plain list view of patients, which are cache holders, with one row per entry. Rows are
 * reused through a tag-stored view holder. A row shows the name, the selection background,
 * transparency for archived entries, last-modified text, an active/total shared-rule count and a
 * picture. shouldAddToVisibleViews decides which entries are shown, based on flavor, phantom
 * status and archive status, and the two display setters re-run that filter. Picture size is
 * measured once from the first laid-out image view and reused for later rows.
 */
package com.mirovan.android.modules.patients.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.adapter.HideableArrayAdapter;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.entities.AmiContainerCacheHolder;
import com.mirovan.android.library.core.constants.Preferences;
import com.mirovan.android.library.core.util.BuildEnvConfig;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.interfaces.AmiContainerCache;
import com.mirovan.android.util.ViewUtils;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PatientAdapter extends HideableArrayAdapter<AmiContainerCacheHolder> {

	public final static float ARCHIVED_PATIENT_ALPHA = 0.5f;
	public final static float PHANTOM_PATIENT_ALPHA = 1.0f;
	public final static float NON_ARCHIVED_PATIENT_ALPHA = 1.0f;

	protected LayoutInflater inflater;
	protected int layoutResourceId;
	/**
	 * Containers whose uuid is in this list get the selected background.
	 */
	private List<String> selectedUuids;
	protected String lastModifiedTranslations;
	/**
	 * Zero means "not yet measured"; loadImage fills these from the first image view's layout.
	 */
	protected int reqWidth;
	protected int reqHeight;
	protected Context context;

	@Inject
	protected AmiContainerCacheController amiContainerCacheController;

	@Inject
	protected AmiBaseController amiBaseController;
	@Inject
	protected RuleController ruleController;

	@Inject
	protected TranslationsController translationsController;

	@Inject
	protected PreferenceController preferenceController;

	/**
	 * Start from the Preferences defaults and gate which entries shouldAddToVisibleViews lets
	 * through.
	 */
	private boolean displayArchivedPatients;
	private boolean displayPhantomsPatients;
	private final Bundle args;
	/**
	 * Set to true while filtering whenever an archived or phantom entry is seen, and reset to
	 * false only by clear().
	 */
	private boolean hasArchivedEHRs;
	private boolean hasPhantomEHRs;

	public PatientAdapter(LayoutInflater inflater, int layoutResourceId, List<AmiContainerCacheHolder> list, List<String> selectedUuids, AndamanFragment fragment) {
		super(inflater.getContext(), layoutResourceId, list);
		this.context = inflater.getContext();
		this.inflater = inflater;

		if (fragment == null) {
			this.args = new Bundle();
		} else {
			// Each holder receives this bundle in getView.
			this.args = fragment.newBundle();
		}

		this.layoutResourceId = layoutResourceId;
		this.selectedUuids = selectedUuids;
		this.displayArchivedPatients = Preferences.SHOW_ARCHIVED_EHR_DEFAULT;
		this.displayPhantomsPatients = Preferences.SHOW_PHANTOMS_EHR_DEFAULT;
		// Reads an injected controller, so injection must already have filled
		// translationsController at this point.
		this.lastModifiedTranslations = translationsController.getTranslation("ipad.lastModification.label");
		this.reqHeight = this.reqWidth = 0;
	}

	/**
	 * Wraps the single uuid in a list through NullUtils.createListFor.
	 */
	public PatientAdapter(LayoutInflater inflater, int layoutResourceId, List<AmiContainerCacheHolder> list, String selectedUuid, AndamanFragment fragment) {
		this(inflater, layoutResourceId, list, NullUtils.createListFor(selectedUuid), fragment);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		String uuid = null;
		byte[] profilePicture = null;
		View.OnClickListener sharedCotClickListener = null;

		// A view without a tag gets inflated fresh, just like a missing view.
		if (convertView == null || convertView.getTag() == null) {
			convertView = this.inflater.inflate(this.layoutResourceId, parent, false);
			viewHolder = new ViewHolder(convertView, preferenceController);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// An out-of-range position returns the view as it is, without rebinding it.
		if (position < 0 || position >= getCount()) {
			return convertView;
		}

		AmiContainerCacheHolder item = getItem(position);
		AmiContainerCache amiContainerCache = item == null ? null : item.getAmiContainerCache();

		// The name is set even when the entry is null, with the controller given null.
		try (Realm realm = Realm.getDefaultInstance()) {
			viewHolder.name.setText(amiContainerCacheController.getPatientName(realm, amiContainerCache));
		}

		if (amiContainerCache != null) {
			if (this.selectedUuids != null && this.selectedUuids.contains(amiContainerCache.getAmiContainerUuid())) {
				viewHolder.container.setBackgroundColor(ViewUtils.getMainColor());
			} else {
				viewHolder.container.setBackground(AppCompatResources.getDrawable(context, R.drawable.pressable_entry_background));
			}

			uuid = amiContainerCache.getAmiContainerUuid();
			// Archived rows are drawn at 0.5 alpha, while phantom and ordinary rows use 1.0. The
			// alpha is always set, so reused rows reset.
			if (amiContainerCache.isArchived()) {
				convertView.setAlpha(ARCHIVED_PATIENT_ALPHA);
			} else {
				if (amiContainerCacheController.isPhantom(amiContainerCache)) {
					convertView.setAlpha(PHANTOM_PATIENT_ALPHA);
				} else {
					convertView.setAlpha(NON_ARCHIVED_PATIENT_ALPHA);
				}
			}
			viewHolder.lastVisit.setText(translationsController.getTranslation("ipad.lastModification.label"));
			if (viewHolder.lastVisit != null && amiContainerCache.getModificationDate() != null) {
				viewHolder.lastVisit.setText(String.format("%s %s", NullUtils.safeString(this.lastModifiedTranslations), NullUtils.safeString(DateUtils.shortFormatDate(amiContainerCache.getModificationDate()))));
			}

			profilePicture = amiContainerCache.getPicture();


			long countActiveRules;
			long countAllRules;
			// Both counts share one Realm instance, which is closed right after.
			try (Realm realm = Realm.getDefaultInstance()) {
				countActiveRules = ruleController.countActiveByMedicalContentId(realm, amiContainerCache.getAmiContainerUuid());
				countAllRules = ruleController.countByMedicalContentId(realm, amiContainerCache.getAmiContainerUuid());
			}

			if (countAllRules > 0) {
				// When all rules are active the badge shows one number, for example "3". Otherwise
				// it shows active/total, for example "2/3".
				if (countAllRules == countActiveRules) {
					viewHolder.shardedWithTxtView.setText(String.format("%s", countAllRules));
				} else {
					viewHolder.shardedWithTxtView.setText(String.format("%s/%s", countActiveRules, countAllRules));
				}
				viewHolder.shardedWithTxtView.setVisibility(View.VISIBLE);

				// the view holder handles the click on the shared count itself
				sharedCotClickListener = viewHolder;
			} else {
				viewHolder.shardedWithTxtView.setVisibility(View.GONE);
			}

		}
		// The uuid and arguments are reset on every bind, to null for a null entry, so a reused
		// holder does not keep the previous row's values.
		viewHolder.setAmiContainerUuid(uuid);
		viewHolder.setArgs(args);
		viewHolder.shardedWithTxtView.setOnClickListener(sharedCotClickListener);
		// Receives a null picture when the entry is null.
		loadImage(viewHolder.userPicture, profilePicture);


		return convertView;
	}

	public void loadImage(final ImageView imageView, final byte[] profilePicture) {
		// Until a size is known, the load is deferred to the first layout pass of this image view.
		if (this.reqHeight == 0) {
			ViewTreeObserver viewTreeObserver = imageView.getViewTreeObserver();
			ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					reqWidth = imageView.getMeasuredWidth();
					reqHeight = imageView.getMeasuredHeight();
					logger.logDebug("Width: " + reqWidth + " Height: " + reqHeight, getClass());
					ViewTreeObserver viewTreeObserver = imageView.getViewTreeObserver();
					// Removing the listener makes it fire only once; the recursive call then takes
					// the else branch, unless the measured height was 0.
					viewTreeObserver.removeOnGlobalLayoutListener(this);
					loadImage(imageView, profilePicture);
				}
			};

			viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
		} else {
			ViewUtils.initEhrImageView(this.context, imageView, profilePicture, reqWidth, reqHeight, true, true);
		}
	}

	@Override
	protected void inject() {
		super.inject();
		((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
	}

	public boolean getDisplayArchivedPatients() {
		return displayArchivedPatients;
	}

	public void setDisplayArchivedPatients(boolean displayArchivedPatients) {
		// Nothing happens when the value is unchanged; otherwise the visible items are filtered
		// again.
		if (displayArchivedPatients == this.displayArchivedPatients) return;
		this.displayArchivedPatients = displayArchivedPatients;
		refreshInternalItems();
	}

	public void setDisplayPhantomsPatients(boolean displayPhantomsPatients) {
		if (displayPhantomsPatients == this.displayPhantomsPatients) return;
		this.displayPhantomsPatients = displayPhantomsPatients;
		refreshInternalItems();
	}

	@Override
	public void clear() {
		super.clear();
		this.hasArchivedEHRs = false;
		this.hasPhantomEHRs = false;
	}

	@Override
	protected boolean shouldAddToVisibleViews(AmiContainerCacheHolder amiContainerCacheHolder) {
		if (amiContainerCacheHolder == null) {
			return false;
		}

		AmiContainerCache amiContainerCache = amiContainerCacheHolder.getAmiContainerCache();
		if (amiContainerCache.isArchived()) this.hasArchivedEHRs = true;

		if (amiContainerCacheController.isPhantom(amiContainerCache)) {
			hasPhantomEHRs = true;
		}

		// Outside the DEV flavor, a container with no bases is never shown, whatever the display
		// settings.
		switch (BuildEnvConfig.getFlavor()) {
			case DEV:
				break;
			default:
				if (amiBaseController.countAmiBasesForAmiContainer(amiContainerCache.getAmiContainerUuid()) < 1) {
					return false;
				}
				break;
		}

		// Phantom entries depend only on the phantom setting, even when they are archived.
		if (amiContainerCacheController.isPhantom(amiContainerCache)) {
			return displayPhantomsPatients;
		}

		// Non-archived entries are always shown at this point; archived ones only when
		// displayArchivedPatients is true.
		return displayArchivedPatients || !amiContainerCache.isArchived();
	}

	public void setSelectedUuid(String selectedUuid) {
		// Replaces any earlier selection with this single uuid and redraws the rows.
		this.selectedUuids = new ArrayList<>();
		this.selectedUuids.add(selectedUuid);
		notifyDataSetChanged();
	}
}
