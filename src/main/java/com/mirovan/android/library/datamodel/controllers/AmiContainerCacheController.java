/*
 * Keeps one Realm-stored cache row per AmiContainer, keyed by its UUID. Each row holds first and
 * last name, email, picture bytes, birth date, an archived flag and a modification date, which
 * every writing method refreshes through updateAmiContainerCache. Rows are filled in two ways: one
 * AmiBase value at a time, routed by its tamiId, or all at once by rebuildAmiContainerCache, which
 * reads the most recent non-invalidated value for four tamiIds. Read helpers use the rows to
 * format names, count phantom and archived containers and fill patient header views. Writing
 * methods call Realm setters and copyToRealm, which Realm only allows inside a write transaction,
 * and no method here opens one.
 */
package com.mirovan.android.library.datamodel.controllers;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirovan.android.common.AsyncBitmapLoader;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.datamodel.entities.comparator.AmiContainerCacheComparator;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.classes.database.AmiContainerCacheImpl;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.AmiContainerCache;
import com.mirovan.android.util.ImageUtils;
import com.mirovan.android.util.ViewUtils;
import com.mirovan.server.api.dto.mobile.registrar.RADDTO;
import com.mirovan.utils.NullUtils;

import dagger.Lazy;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.Date;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AmiContainerCacheController extends PrimaryIdentifiedEntityController<AmiContainerCache> {
	/**
	 * Lazy dependencies are resolved on their first get(), not at construction, while
	 * preferenceController is injected ready for use.
	 */
	private final Lazy<AmiBaseController> amiBaseController;
	private final Lazy<AmiContainerLazyCacheController> amiContainerLazyCacheController;
	private final Lazy<RegistrarController> registrarController;
	private final Lazy<TranslationsController> translationsController;
	private final PreferenceController preferenceController;

	@Inject
	public AmiContainerCacheController(final Logger logger, final Lazy<AmiBaseController> amiBaseController, Lazy<AmiContainerLazyCacheController> amiContainerLazyCacheController, PreferenceController preferenceController, Lazy<RegistrarController> registrarController, Lazy<TranslationsController> translationsController) {
		super(logger);
		this.amiBaseController = amiBaseController;
		this.amiContainerLazyCacheController = amiContainerLazyCacheController;
		this.preferenceController = preferenceController;
		this.registrarController = registrarController;
		this.translationsController = translationsController;
	}

	@Override
	public RealmQuery<? extends AmiContainerCache> queryFor(Realm amiRealm) {
		return amiRealm.where(AmiContainerCacheImpl.class);
	}

	public RealmResults<? extends AmiContainerCache> queryForNotArchived(Realm amiRealm) {
		// The result is a live query over rows whose archived flag is false.
		return queryFor(amiRealm).equalTo("archived", false).findAll();
	}

	// -----------------------------------------------------------------------------------------------------------------
	// Getters
	// -----------------------------------------------------------------------------------------------------------------
	private AmiContainerCache getOrCreateAmiContainerCache(Realm amiRealm, AmiContainer amiContainer) throws AndamanSQLException {
		// A null container gives null, which updateAmiContainerCacheWithAmiBase then logs as a
		// warning.
		if (amiContainer == null) return null;
		AmiContainerCache amiContainerCache = getByAmiContainer(amiRealm, amiContainer);
		if (amiContainerCache == null) {
			// A blank row is created first because rebuildAmiContainerCache only fills a row it
			// can find and returns null otherwise.
			createNewAmiContainerCache(amiRealm, amiContainer, null, null, null);
			amiContainerCache = rebuildAmiContainerCache(amiRealm, amiContainer);
		}
		return amiContainerCache;
	}
	public AmiContainerCache getByAmiContainer(Realm amiRealm, AmiContainer amiContainer) {
		// A null container becomes a null UUID, which the UUID overload answers with null without
		// running a query.
		return getByAmiContainer(amiRealm, amiContainer == null ? null : amiContainer.getUuid());
	}
	/**
	 * Get the amiContainerCache of an amiContainer by its UUID. Else, returns null.
	 */
	public AmiContainerCache getByAmiContainer(Realm amiRealm, String amiContainerUuid) {
		if (amiContainerUuid == null) return null;
		// findFirst returns null when nothing matches. createNewAmiContainerCache reuses an
		// existing row, which keeps at most one row per UUID along that path.
		return queryFor(amiRealm).equalTo("amiContainerUuid", amiContainerUuid).findFirst();
	}

	// -----------------------------------------------------------------------------------------------------------------
	// Formatters
	// -----------------------------------------------------------------------------------------------------------------
	public String getPatientName(Realm realm, AmiContainerCache amiContainerCache) {
		return getPatientName(realm, amiContainerCache, null);
	}
	public String getPatientName(Realm realm, AmiContainerCache amiContainerCache, AmiContainerCacheComparator amiContainerCacheComparator) {
		// When no comparator is passed, one is loaded from preferences using the current
		// registrar's container id, so the displayed name follows the stored setting.
		if (amiContainerCacheComparator == null) {
			amiContainerCacheComparator = AmiContainerCacheComparator.getFromPrefs(preferenceController, registrarController.get().getAmiContainerIdOfCurrentRegistrar(realm));
		}
		String firstName, lastName;
		// A null cache still reaches the comparator with two null name parts, and the comparator
		// decides what text to return.
		if (amiContainerCache == null) {
			firstName = null;
			lastName = null;
		} else {
			firstName = amiContainerCache.getFirstName();
			lastName = amiContainerCache.getLastName();
		}
		return amiContainerCacheComparator.getAmiContainerCacheName(translationsController.get(), firstName, lastName);
	}

	// -----------------------------------------------------------------------------------------------------------------
	// Properties
	// -----------------------------------------------------------------------------------------------------------------
	public boolean isPhantom(AmiContainerCache amiContainerCache) {
		if (amiContainerCache == null) {
			return true;
		}
		// Either missing name makes the row a phantom. The null check above also treats a missing
		// cache as a phantom.
		return amiContainerCache.getFirstName() == null || amiContainerCache.getLastName() == null;
	}

	// -----------------------------------------------------------------------------------------------------------------
	// EHRView
	// -----------------------------------------------------------------------------------------------------------------
	public void initializePatientHeader(Realm amiRealm, Context context, AmiContainerCache amiContainerCache, ImageView ehrViewImageView, TextView fullNameTextView, TextView lastModificationDateTextView) {
		// This overload shows the round image, the name and the last modification label, with no
		// square views and no loader listener.
		initializePatientHeader(amiRealm, context, amiContainerCache, ehrViewImageView, null, fullNameTextView, null, lastModificationDateTextView, null);
	}
	public void initializePatientHeader(Realm amiRealm, Context context, AmiContainerCache amiContainerCache, ImageView ehrViewImageView, ImageView ehrViewSquareImageView, TextView fullNameTextView, TextView fullNameSquareTextView, AsyncBitmapLoader.AsyncBitmapLoaderListener asyncBitmapLoaderListener) {
		// This overload passes null for the modification label, so only the image and name views
		// are filled.
		initializePatientHeader(amiRealm, context, amiContainerCache, ehrViewImageView, ehrViewSquareImageView, fullNameTextView, fullNameSquareTextView, null, asyncBitmapLoaderListener);
	}
	private void initializePatientHeader(Realm amiRealm, Context context, AmiContainerCache amiContainerCache, ImageView ehrViewImageView, ImageView ehrViewSquareImageView, TextView fullNameTextView, TextView fullNameSquareTextView, TextView lastModification, AsyncBitmapLoader.AsyncBitmapLoaderListener asyncBitmapLoaderListener) {
		if (amiContainerCache == null) return;

		// The same picture bytes and the same loader listener go to both image views.
		byte[] picture = amiContainerCache.getPicture();
		if (ehrViewImageView != null) {
			ViewUtils.initEhrImageView(context, ehrViewImageView, picture, true, asyncBitmapLoaderListener, true);
		}
		if (ehrViewSquareImageView != null) {
			ViewUtils.initEhrImageView(context, ehrViewSquareImageView, picture, true, asyncBitmapLoaderListener, true);
		}

		String fullName = getPatientName(amiRealm, amiContainerCache);
		if (fullNameTextView != null) {
			fullNameTextView.setText(fullName);
		}
		if (fullNameSquareTextView != null) {
			fullNameSquareTextView.setText(fullName);
		}
		if (lastModification != null) {
			// The label is the translated prefix, a space, then the short-formatted modification
			// date wrapped in NullUtils.safeString.
			lastModification.setText(String.format("%s %s", translationsController.get().getTranslation("ipad.lastModification.label"), NullUtils.safeString(DateUtils.shortFormatDate(amiContainerCache.getModificationDate()))));
		}
	}

	public long countPhantomAmiContainers(Realm amiRealm) {
		// Counts rows where at least one name is null, matching isPhantom.
		return queryFor(amiRealm).isNull("firstName").or().isNull("lastName").findAll().size();
	}
	public long countArchivedAmiContainers(Realm amiRealm) {
		// findAll() materialises the matching archived rows, and size() counts them.
		return queryFor(amiRealm).equalTo("archived", true).findAll().size();
	}

	// -----------------------------------------------------------------------------------------------------------------
	// Create
	// -----------------------------------------------------------------------------------------------------------------
	public AmiContainerCache createNewAmiContainerCache(Realm amiRealm, AmiContainer amiContainer, String email, RADDTO firstName, RADDTO lastName) {
		// An existing row for the container is reused, so repeated calls do not add rows.
		// amiContainer must be non-null here because its UUID is read when a row is created.
		AmiContainerCache amiContainerCache = getByAmiContainer(amiRealm, amiContainer);
		if (amiContainerCache == null) {
			// The new row gets a key from getSuitablePrimaryKeyForEntity, the current date and the
			// container UUID. copyToRealm returns the managed copy, and the setters below change
			// that copy.
			amiContainerCache = amiRealm.copyToRealm(new AmiContainerCacheImpl(getSuitablePrimaryKeyForEntity(amiRealm), new Date(), amiContainer.getUuid()));
		}
		// Null arguments leave the existing fields untouched, so the call from
		// getOrCreateAmiContainerCache with three nulls only creates an empty row.
		if (firstName != null) {
			amiContainerCache.setFirstName(firstName.getValue());
		}
		if (lastName != null) {
			amiContainerCache.setLastName(lastName.getValue());
		}

		if (email != null) {
			amiContainerCache.setEmail(email);
		}
		updateAmiContainerCache(amiContainerCache);
		return amiContainerCache;
	}

	// -----------------------------------------------------------------------------------------------------------------
	// Update
	// -----------------------------------------------------------------------------------------------------------------
	public void updateAmiContainerCacheWithAmiBase(Realm amiRealm, AmiBase amiBase) throws AndamanSQLException {
		if (amiBase == null) return;
		// The AmiBase's shallow container decides which row is updated. The row is created and
		// rebuilt first if it does not exist yet.
		AmiContainer amiContainer = amiBaseController.get().getShallowAmiContainer(amiBase);
		AmiContainerCache amiContainerCache = getOrCreateAmiContainerCache(amiRealm, amiContainer);
		if (amiContainerCache == null) {
			logger.logWarning(new NullPointerException("Cannot update amiContainerCache: amiContainer of amiBase is null"), getClass());
			return;
		}
		updateAmiContainerCacheWithAmiBase(amiContainerCache, amiBase);
	}
	public void updateAmiContainerCacheWithAmiBase(AmiContainerCache amiContainerCache, AmiBase amiBase) {
		if (amiContainerCache == null || amiBase == null) {
			return;
		}
		// tamiId is read before a possible swap below, so the switch still routes on the original
		// key.
		String tamiId = amiBase.getTamiId();
		String value;

		// An invalidated value is replaced by the latest non-invalidated value with the same
		// tamiId in the same container.
		if (amiBase.isInvalidated()) {
			AmiContainer amiContainer = amiBaseController.get().getShallowAmiContainer(amiBase);
			amiBase = amiContainerLazyCacheController.get().lastNotInvalidatedAmiByTamiId(amiContainer, tamiId);
		}
		if (amiBase != null) {
			value = amiBase.getValue();
		} else {
			value = "";
		}

		if (tamiId != null) {
			// Only five tamiIds change a field. Any other tamiId, or a null one, only refreshes
			// the modification date.
			switch (tamiId) {
				case "ami.firstName":
					amiContainerCache.setFirstName(value);
					break;
				case "ami.lastName":
					amiContainerCache.setLastName(value);
					break;
				case "ami.picture":
					// Picture values are stored as Base64 text and decoded into the row's byte
					// array.
					amiContainerCache.setPicture(value == null ? null : Base64.decode(value, Base64.DEFAULT));
					break;
				case "ami.birthDate":
					amiContainerCache.setBirthDate(DateUtils.safelyParseServerFormatDate(value, logger));
					break;
				case "ami.isArchived":
					// Archived is true only when the trimmed value equals "YES" ignoring case: "
					// yes " gives true, while "1" or "NO" gives false.
					amiContainerCache.setArchived("YES".equalsIgnoreCase(NullUtils.safeString(value).trim()));
					break;
			}
		}

		updateAmiContainerCache(amiContainerCache);
	}
	public AmiContainerCache rebuildAmiContainerCache(Realm amiRealm, AmiContainer amiContainer) throws AndamanSQLException {
		if (amiContainer == null) {
			return null;
		}

		// Rebuilding only refreshes an existing row and never creates one.
		AmiContainerCache amiContainerCache = getByAmiContainer(amiRealm, amiContainer);
		if (amiContainerCache == null) {
			logger.logWarning(new NullPointerException("Can't rebuild amiContainerCache: amiContainer is null"), getClass());
			return null;
		}

		// Birth date and email are not part of a rebuild, so they keep whatever the incremental
		// updates last wrote.
		AmiBase amiBaseLastName = amiBaseController.get().getMostRecentNotInvalidatedAmiBaseForTamiId(amiContainer, "ami.lastName");
		AmiBase amiBaseFirstName = amiBaseController.get().getMostRecentNotInvalidatedAmiBaseForTamiId(amiContainer, "ami.firstName");
		AmiBase amiBaseIsArchived = amiBaseController.get().getMostRecentNotInvalidatedAmiBaseForTamiId(amiContainer, "ami.isArchived");
		AmiBase amiBasePicture = amiBaseController.get().getMostRecentNotInvalidatedAmiBaseForTamiId(amiContainer, "ami.picture");

		// A missing source value leaves its field unchanged instead of clearing it.
		if (amiBaseLastName != null) {
			amiContainerCache.setLastName(amiBaseLastName.getValue());
		}
		if (amiBaseFirstName != null) {
			amiContainerCache.setFirstName(amiBaseFirstName.getValue());
		}
		if (amiBaseIsArchived != null) {
			amiContainerCache.setArchived("YES".equalsIgnoreCase(NullUtils.safeString(amiBaseIsArchived.getValue()).trim()));
		}
		// The picture is replaced only when a stored value exists. Otherwise the previous bytes
		// stay.
		if (amiBasePicture != null && amiBasePicture.getValue() != null) {
			amiContainerCache.setPicture(Base64.decode(amiBasePicture.getValue(), Base64.DEFAULT));
		}

		updateAmiContainerCache(amiContainerCache);
		return amiContainerCache;
	}
	public void updateAmiContainerCache(AmiContainerCache amiContainerCache) {
		// Every write path in this class ends here, so this timestamp is what the header's last
		// modification label shows.
		amiContainerCache.setModificationDate(new Date());
	}

	// -----------------------------------------------------------------------------------------------------------------
	// Update
	// -----------------------------------------------------------------------------------------------------------------
	public void updateAmiContainerCacheWithPicture(AmiContainerCache amiContainerCache, Bitmap pictureBitmap) {
		if (amiContainerCache == null) return;
		// The bitmap is re-encoded as PNG bytes through ImageUtils, and the logger is passed along
		// with it.
		amiContainerCache.setPicture(ImageUtils.getPngByteArrayFromBitmap(pictureBitmap, logger));
		updateAmiContainerCache(amiContainerCache);
	}

	// -----------------------------------------------------------------------------------------------------------------
	// Delete
	// -----------------------------------------------------------------------------------------------------------------
	public void delete(AmiContainerCache amiContainerCache) {
		// deleteFromRealm removes the managed row, and a null argument is ignored.
		if (amiContainerCache != null) {
			amiContainerCache.deleteFromRealm();
		}
	}
}
