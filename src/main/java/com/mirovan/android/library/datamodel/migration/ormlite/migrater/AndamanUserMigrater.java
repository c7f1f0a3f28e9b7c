/*
 * Moves andamanuser rows into AndamanUserImpl: newEntity keys the user by the row's uuid through
 * TrackedEntityMigrater, populateColumn copies profile, address and contact columns by name and
 * hands the six audit columns to that helper, and deletion matches by uuid. No migration hook or
 * foreign link is overridden, so each populated user is saved as it was read.
 */
package com.mirovan.android.library.datamodel.migration.ormlite.migrater;

import android.database.Cursor;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.classes.database.AndamanUserImpl;
import com.mirovan.android.library.datamodel.interfaces.AndamanUser;
import com.mirovan.android.library.datamodel.migration.ormlite.RowDeletionMigrater;
import com.mirovan.android.library.datamodel.migration.ormlite.RowMigrater;
import com.mirovan.android.library.datamodel.migration.ormlite.RowMigraterImpl;
import com.mirovan.utils.exception.IllegalFlowException;

public class AndamanUserMigrater extends RowMigraterImpl<AndamanUserImpl> implements RowMigrater {

	private static final String TABLE_NAME = "andamanuser";

	private static final String TYPE = "type";
	private static final String FIRST_NAME = "firstName";
	private static final String LAST_NAME = "lastName";
	private static final String MAIL_PROFESSIONAL = "mailProfessional";
	private static final String ADDRESS = "address";
	private static final String ADDRESS_BOX = "addressBox";
	private static final String ADDRESS_TOWN = "addressTown";
	private static final String ADDRESS_ZIP = "addressZip";
	private static final String ADDRESS_COUNTRY = "addressCountry";
	private static final String ADDRESS_NUMBER = "addressNumber";
	private static final String MAIL_PERSONAL = "mailPersonal";
	private static final String PHONE_PROFESSIONAL = "phoneProfessional";
	private static final String PHONE_PERSONAL = "phonePersonal";
	private static final String DOCTOR_FUNCTION = "doctorFunction";
	private static final String ACCEPTANCE = "acceptance";
	private static final String PICTURE = "picture";
	private static final String BIRTH_DATE = "birthDate";
	private static final String IS_INVITATION = "isInvitation";

	/**
	 * Shared helper for the uuid key, the audit columns and the uuid-based RowDeletion.
	 */
	private final TrackedEntityMigrater<AndamanUser> migrater;
	private final Logger logger;

	public AndamanUserMigrater(final Logger logger) {
		this.logger = logger;
		migrater = new TrackedEntityMigrater<>(logger);
	}

	@Override
	public String getTableName() {
		return TABLE_NAME;
	}

	@Override
	public void populateColumn(final Cursor cursor, final AndamanUserImpl entity, final String columnName, final int columnNumber) {
		// Columns are matched by name, so their order in the table does not matter; names not
		// listed are logged and skipped.
		switch (columnName) {
			case "uuid":
				// Already handled in newEntity
				break;
			case ACCEPTANCE:
				entity.setAcceptance(cursor.getString(columnNumber));
				break;
			case ADDRESS:
				entity.setAddress(cursor.getString(columnNumber));
				break;
			case ADDRESS_BOX:
				entity.setAddressBox(cursor.getString(columnNumber));
				break;
			case ADDRESS_COUNTRY:
				entity.setAddressCountry(cursor.getString(columnNumber));
				break;
			case ADDRESS_NUMBER:
				entity.setAddressNumber(cursor.getString(columnNumber));
				break;
			case ADDRESS_TOWN:
				entity.setAddressTown(cursor.getString(columnNumber));
				break;
			case ADDRESS_ZIP:
				entity.setAddressZip(cursor.getString(columnNumber));
				break;
			// The birth date is stored as text and converted by DateUtils.parseOrmLiteDate.
			case BIRTH_DATE:
				entity.setBirthDate(DateUtils.parseOrmLiteDate(cursor.getString(columnNumber)));
				break;
			case DOCTOR_FUNCTION:
				entity.setDoctorFunction(cursor.getString(columnNumber));
				break;
			case FIRST_NAME:
				entity.setFirstName(cursor.getString(columnNumber));
				break;
			// isInvitation is read as text and handed to setInvitation unchanged.
			case IS_INVITATION:
				entity.setInvitation(cursor.getString(columnNumber));
				break;
			case LAST_NAME:
				entity.setLastName(cursor.getString(columnNumber));
				break;
			case MAIL_PERSONAL:
				entity.setMailPersonal(cursor.getString(columnNumber));
				break;
			case MAIL_PROFESSIONAL:
				entity.setMailProfessional(cursor.getString(columnNumber));
				break;
			case PHONE_PERSONAL:
				entity.setPhonePersonal(cursor.getString(columnNumber));
				break;
			case PHONE_PROFESSIONAL:
				entity.setPhoneProfessional(cursor.getString(columnNumber));
				break;
			// The picture is the only binary column here and is copied as raw bytes.
			case PICTURE:
				entity.setPicture(cursor.getBlob(columnNumber));
				break;
			case TYPE:
				entity.setType(cursor.getString(columnNumber));
				break;
			// The same six audit cases are delegated in the other tracked-entity migraters.
			case "creationDate":
			case "creatorId":
			case "modificationDate":
			case "modificatorId":
			case "invalidationDate":
			case "invalidatorId":
				migrater.populateColumn(cursor, entity, columnName, columnNumber);
				break;
			// Logging instead of throwing keeps the user migratable when the table has extra
			// columns.
			default:
				logger.logError(new IllegalFlowException(String.format("Untreated column %s", columnName)), this.getClass());
				break;
		}
	}

	@Override
	protected AndamanUserImpl newEntity(final Cursor cursor, final RowMigraterHelper helper) {
		// The row's uuid is passed as both constructor arguments.
		final String primaryKey = migrater.getUuid(cursor, helper);

		return new AndamanUserImpl(primaryKey, primaryKey);
	}

	@Override
	protected RowDeletionMigrater<? super AndamanUserImpl> getRowDeletionMigrater() {
		// Deletes the source row by its uuid through the shared helper.
		return migrater::getUuidRowDeletion;
	}
}
