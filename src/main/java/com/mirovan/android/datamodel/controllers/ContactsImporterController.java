/*
 * Copies selected Android contact-book entries into AmiBase records of three kinds (emergency
 * contact, doctor, care facility), and rebuilds those records when the contact later changes. On
 * import, importContactsToAmis runs importContactToAmi for each association. That creates an
 * AmiBase through createAmiBaseForContact, which stamps it with the contact's lookup key. A
 * kind-specific method then reads address, phone and mail rows and turns them into qualifiers
 * through consumeCursor and a ContactDataConsumer. On update, updateAllContactsIfNecessary queries
 * contacts changed since a stored timestamp, matches them to existing records by source id, and
 * runs the same fill methods on a new AmiBase chained to the last not-invalidated one. If filling
 * fails, the new AmiBase is deleted unless it equals its predecessor.
 */
package com.mirovan.android.datamodel.controllers;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;

import com.mirovan.android.library.core.exceptions.AndamanException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.Qualifier;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.android.modules.patients.encoding.ContactTamiAssociation;
import com.mirovan.android.util.FilesUtils;
import com.mirovan.android.util.PermissionsUtils;
import com.mirovan.utils.NullUtils;
import com.wafflecopter.multicontactpicker.ContactResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * All collaborators are field-injected at the bottom of the class and stay null until the injector
 * has filled them, so no method can do useful work straight after the empty constructor.
 */
public class ContactsImporterController {

    /**
     * Written into importedFromSource on every contact-created AmiBase. It is passed back as the
     * source filter when searching for records to update, so both uses must keep the same value.
     */
    public static final String CONTACTBOOK_SOURCE_ID = "ContactBook";

    /**
     * Projection for whole-contact rows. createAmiBaseForContact(Cursor) and updateContact read
     * both columns by name. The update loop also reuses one column index across two cursors built
     * from this array, so its order matters.
     */
    private static final String[] CONTACT_UPDATE_FIELDS = new String[] {
            ContactsContract.Contacts.LOOKUP_KEY,
            ContactsContract.Contacts.DISPLAY_NAME,
    };
    /**
     * Phone projection. The consumers read TYPE (care provider) and NUMBER by column name.
     */
    private static final String[] QUALIFIER_PHONE_FIELDS = new String[]{
            ContactsContract.CommonDataKinds.Phone.TYPE,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
    };
    /**
     * Mail projection; every mail consumer reads ADDRESS by name.
     */
    private static final String[] QUALIFIER_EMAIL_FIELDS = new String[]{
            ContactsContract.CommonDataKinds.Email.TYPE,
            ContactsContract.CommonDataKinds.Email.ADDRESS,
    };

    /**
     * Address projection. STREET, CITY, REGION, POSTCODE and COUNTRY are the ContactsContract
     * aliases of DATA4, DATA7, DATA8, DATA9 and DATA10, which the address consumer reads by those
     * generic names.
     */
    private static final String[] QUALIFIER_ADDRESS_FIELDS = new String[] {
            ContactsContract.CommonDataKinds.StructuredPostal.TYPE,
            ContactsContract.CommonDataKinds.StructuredPostal.LABEL,
            ContactsContract.CommonDataKinds.StructuredPostal.STREET,
            ContactsContract.CommonDataKinds.StructuredPostal.POBOX,
            ContactsContract.CommonDataKinds.StructuredPostal.CITY,
            ContactsContract.CommonDataKinds.StructuredPostal.REGION,
            ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE,
            ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY,
    };

    /**
     * Contract driven by consumeCursor. shouldContinue is asked before the cursor advances,
     * consume gets the cursor positioned on the current row, and shouldThrowError decides whether
     * an AndamanException from consume aborts the loop or is only logged.
     */
    public static interface ContactDataConsumer {
        /**
         * Consumes, and possibly updates, the data from the Cursor
         * @param cursor
         */
        public void consume(Cursor cursor) throws AndamanException, InconsistentDataException;

        /**
         * @return if the consumer should continue consuming the Cursor
         */
        public boolean shouldContinue();

        /**
         * @param t
         * @return if the execution should stop and throw the Throwable
         */
        public boolean shouldThrowError(Throwable t);
    }

    /**
     * Consumer that stops once maxImports rows have produced something. It is a non-static inner
     * class, so each anonymous subclass below holds the controller instance and can call its
     * private helpers.
     */
    public abstract class ContactDataConsumerImpl implements ContactDataConsumer {

        /**
         * Counts only rows whose import returned true. Rows that create nothing do not use up a
         * slot.
         */
        protected int nbImports = 0;
        protected int maxImports;

        public ContactDataConsumerImpl(int maxImports) {
            this.maxImports = maxImports;
        }

        @Override
        public boolean shouldContinue() {
            // With maxImports 0, consumeCursor never moves the cursor at all.
            return nbImports < maxImports;
        }

        @Override
        public void consume(Cursor cursor) throws AndamanException, InconsistentDataException {
            // Example with maxImports 1: if the first row has an empty value and the second does
            // not, the first returns false, nbImports stays 0, and the second row is still read.
            if (importFromCursor(cursor)) {
                nbImports++;
            }
        }

        /**
         * Must return true only when a qualifier was actually created, because that drives both
         * the stop condition and the slot choice in subclasses.
         */
        protected abstract boolean importFromCursor(Cursor cursor) throws AndamanException, InconsistentDataException;

        @Override
        public boolean shouldThrowError(Throwable t) {
            // Every AndamanException is rethrown, which ends the cursor loop and reaches the
            // import method's rollback.
            return true;
        }
    }

    @Inject
    public ContactsImporterController() {
    }

    /**
     * Accepts exactly the tami ids that createAmiBaseForContact and the import switches handle.
     * Null is rejected before the switch, which would otherwise throw a NullPointerException.
     */
    public boolean isContactTami(String tamiId) {
        if (tamiId == null) {
            return false;
        }
        switch (tamiId) {
            case "ami.emergencyContact":
            case "ami.doctor":
            case "ami.careFacility":
                return true;
        }
        return false;
    }

    /**
     * The current time is captured before querying, so a contact edited while this runs has a
     * timestamp at or after the next stored value and is seen again next time. With no stored
     * date, or without read permission, nothing is queried but the date is still saved. The next
     * run therefore only considers edits made after this call.
     */
    public void updateAllContactsIfNecessary(Activity activity) {
        // Retrieve last update
        Date lastUpdate = preferenceController.getDate("contacts_last_update", (Date) null);
        // Save the current date
        Date currentDate = new Date();
        // If we have the permission, check for changes in the contacts
        lastUpdate = PermissionsUtils.hasReadContactPermission(activity) ? lastUpdate : null;
        if (lastUpdate != null) {
            // getTime() gives epoch milliseconds, the same unit as CONTACT_LAST_UPDATED_TIMESTAMP,
            // against which the string is bound as a selection argument.
            queryAndUpdateContactsIfNecessary(activity.getContentResolver(), Long.toString(lastUpdate.getTime()));
        }
        preferenceController.putDate("contacts_last_update", currentDate);
    }

    /**
     * Each association is imported independently. An AndamanException is logged and the next
     * association still runs, and associations that yield null are left out. The returned list
     * therefore holds only the records actually created, in input order.
     */
    public List<AmiBase> importContactsToAmis(Context context, AmiContainer amiContainer, List<ContactTamiAssociation> contactTamiAssociations) {
        List<AmiBase> imported = new ArrayList<>();

        if (amiContainer == null) {
            return imported;
        }

        ContentResolver contentResolver = context.getContentResolver();

        for (ContactTamiAssociation contactTamiAssociation : NullUtils.safeLoop(contactTamiAssociations)) {
            try {
                AmiBase value = importContactToAmi(amiContainer, contactTamiAssociation, contentResolver);
                if (value != null) {
                    imported.add(value);
                }
            } catch (AndamanException e) {
                logger.logError("Could not import a contact", e, getClass());
            }
        }

        return imported;
    }

    /**
     * Returns the contact's thumbnail URI, or null when the input is missing, no resolver exists,
     * no row matches the lookup key, or the thumbnail column is empty. The cursor is closed on
     * every path by the finally block.
     */
    public Uri getPhotoUriForContact(Context context, ContactResult contact) {

        if (context == null || contact == null || NullUtils.isStringEmpty(contact.getmLookupKey())) {
            return null;
        }

        ContentResolver contentResolver = context.getContentResolver();
        if (contentResolver == null) {
            return null;
        }

        Cursor cursor = null;
        try {
            String mLookupUri = contact.getmLookupKey();
            Uri contactUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, mLookupUri);
            cursor = contentResolver.query(contactUri, new String[] { ContactsContract.Contacts.PHOTO_THUMBNAIL_URI }, null, null, null);
            // On an empty result moveToFirst fails and isAfterLast reports true, so the check
            // below turns "no matching contact" into null.
            cursor.moveToFirst();

            if (cursor.isAfterLast()) {
                return null;
            }

            // Index 0 is the only projected column, PHOTO_THUMBNAIL_URI.
            String photoUri = cursor.getString(0);
            if (NullUtils.isStringEmpty(photoUri)) {
                return null;
            }

            return Uri.parse(photoUri);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Records the contact's lookup key as the AmiBase's original source id and marks it as coming
     * from the contact book. It persists only when the key differs from the stored one, so
     * re-running on an already stamped record skips the write. Null input only logs a warning and
     * stores nothing.
     */
    private void initAmiBaseWithIds(AmiBase createdAmi, String lookupStr) throws AndamanSQLException {
        if (createdAmi != null && lookupStr != null) {
            if (!lookupStr.equals(createdAmi.getOriginalSourceID())) {
                createdAmi.setOriginalSourceID(lookupStr);
                createdAmi.setImportedFromSource(CONTACTBOOK_SOURCE_ID);
                amiBaseController.createOrUpdate(createdAmi);
            }
        } else {
            logger.logWarning(new InconsistentDataException(String.format("Importing a contact either with null lookupKey (%s) or AmiBase created is null (%s)", (lookupStr == null), (createdAmi == null))), getClass());
        }
    }

    /**
     * tamiId must be non-null because a switch on a null String throws. Both callers check it
     * first. An unknown kind returns null before anything is created or stamped.
     */
    private AmiBase createAmiBaseForContact(AmiContainer amiContainer, String lookupStr, String displayName, String tamiId, AmiBase lastNotInvalidateAmiBase) throws InconsistentDataException, AndamanSQLException {
        AmiBase createdAmi;

        // Create the AmiBase
        switch (tamiId) {
            // An emergency contact takes its value from the predecessor when that has one, else
            // "li.other". For example, with no previous record the new AmiBase gets value
            // "li.other".
            case "ami.emergencyContact":
                createdAmi = amiBaseController.createAmiBase(amiContainer, tamiId,
                        lastNotInvalidateAmiBase != null && lastNotInvalidateAmiBase.getValue() != null ? lastNotInvalidateAmiBase.getValue() : "li.other",
                        lastNotInvalidateAmiBase,
                        false);
                break;
            // Doctors and care facilities use the contact's display name as the value.
            case "ami.doctor":
            case "ami.careFacility":
                createdAmi = amiBaseController.createAmiBase(amiContainer, tamiId, displayName, lastNotInvalidateAmiBase, false);
                break;
            default:
                return null;
        }

        initAmiBaseWithIds(createdAmi, lookupStr);

        return createdAmi;
    }

    private AmiBase createAmiBaseForContact(AmiContainer amiContainer, ContactResult contactResult, String tamiId, AmiBase lastNotInvalidateAmiBase) throws InconsistentDataException, AndamanSQLException {
        return createAmiBaseForContact(amiContainer, contactResult.getmLookupKey(), contactResult.getDisplayName(), tamiId, lastNotInvalidateAmiBase);
    }

    /**
     * The cursor must sit on a row that includes LOOKUP_KEY and DISPLAY_NAME, which
     * CONTACT_UPDATE_FIELDS guarantees.
     */
    private AmiBase createAmiBaseForContact(AmiContainer amiContainer, Cursor  cursor, String tamiId, AmiBase lastNotInvalidateAmiBase) throws InconsistentDataException, AndamanSQLException {
        return createAmiBaseForContact(amiContainer,
                cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY)),
                cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)),
                tamiId,
                lastNotInvalidateAmiBase);
    }

    /**
     * Creates nothing and returns null when the value is empty or the ami's Tami declares no
     * qualifier under qualifierTamiId. A key the Tami does not know is therefore skipped silently
     * rather than reported. Callers treat null as "nothing imported".
     */
    private Qualifier createQualifierForContact(AmiContainer amiContainer, AmiBase amiBase, Tami amiTami, String qualifierTamiId, String qualifierValue) throws InconsistentDataException, AndamanSQLException {
        Qualifier qualifier = null;

        if (NullUtils.isStringEmpty(qualifierValue)) {
            return qualifier;
        }

        // Look up the qualifier's Tami
        Tami qualifierTami = amiTami.getQualifiers().get(qualifierTamiId);
        if (qualifierTami == null) {
            return qualifier;
        }

        qualifier = amiBaseController.createQualifier(amiContainer, amiBase, qualifierTami.getId(), qualifierTami.getVersion(), qualifierValue);

        return qualifier;
    }

    /**
     * A null cursor returns without closing anything. A null consumer still closes the cursor when
     * asked. Exceptions other than AndamanException propagate unchanged. With closeCursor true,
     * the finally block closes the cursor even when consume throws.
     */
    private void consumeCursor(Cursor cursor, ContactDataConsumer contactDataConsumer, boolean closeCursor) throws InconsistentDataException, AndamanException {
        if (cursor == null) {
            return;
        }
        if (contactDataConsumer == null) {
            if (closeCursor && !cursor.isClosed()) {
                cursor.close();
            }
            return;
        }
        try {
            // shouldContinue is checked before moveToNext, so a consumer that is already satisfied
            // never advances the cursor past rows it will not read.
            while (contactDataConsumer.shouldContinue() && cursor.moveToNext()) {
                try {
                    contactDataConsumer.consume(cursor);
                } catch (AndamanException e) {
                    if (contactDataConsumer.shouldThrowError(e)) {
                        throw e;
                    } else {
                        logger.logError(e, getClass());
                    }
                }
            }
        } finally {
            if (closeCursor && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Reads only the first postal row of the contact and turns its parts into up to five address
     * qualifiers.
     */
    private ContactDataConsumer getAddressConsumer(final AmiContainer amiContainer, final AmiBase amiBase, final Tami amiBaseTami) {
        return new ContactDataConsumer() {

            private boolean shouldContinue = true;

            // Because the flag is cleared before any qualifier is created, at most one row is
            // consumed even if that row yields nothing.
            @Override
            public boolean shouldContinue() {
                return shouldContinue;
            }

            @Override
            public void consume(Cursor cursor) throws InconsistentDataException, AndamanSQLException {
                // Only consume one entry
                shouldContinue = false;
                // Create the address qualifiers
                createQualifierForContact(amiContainer, amiBase, amiBaseTami, "qualifier.address", cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.DATA4)));
                // DATA10 is COUNTRY, DATA8 REGION, DATA7 CITY and DATA9 POSTCODE; the street call
                // above reads DATA4. Empty parts create no qualifier.
                createQualifierForContact(amiContainer, amiBase, amiBaseTami, "qualifier.addressCountry", cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.DATA10)));
                createQualifierForContact(amiContainer, amiBase, amiBaseTami, "qualifier.addressState", cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.DATA8)));
                createQualifierForContact(amiContainer, amiBase, amiBaseTami, "qualifier.addressTown", cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.DATA7)));
                createQualifierForContact(amiContainer, amiBase, amiBaseTami, "qualifier.addressZip", cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.DATA9)));
            }

            @Override
            public boolean shouldThrowError(Throwable t) {
                // Any failure aborts the address read and propagates to the caller's rollback.
                return true;
            }
        };
    }

    /**
     * Selects postal rows whose LOOKUP_KEY equals the key, which is bound as an argument rather
     * than spliced into the SQL. No sort order is given, so "first row" is whatever the provider
     * returns first.
     */
    private Cursor getCursorForAddress(ContentResolver contentResolver, String lookupField) {
        String lookupArgs[] = new String[]{lookupField};
        return contentResolver.query(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI, QUALIFIER_ADDRESS_FIELDS, String.format("%s = ?", ContactsContract.CommonDataKinds.StructuredPostal.LOOKUP_KEY), lookupArgs, null);
    }

    /**
     * Same lookup-key filter over phone rows, unsorted.
     */
    private Cursor getCursorForPhone(ContentResolver contentResolver, String lookupField) {
        String lookupArgs[] = new String[]{lookupField};
        return contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, QUALIFIER_PHONE_FIELDS, String.format("%s = ?", ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY), lookupArgs, null);
    }

    /**
     * Same lookup-key filter over email rows, unsorted.
     */
    private Cursor getCursorForMail(ContentResolver contentResolver, String lookupField) {
        String lookupArgs[] = new String[]{lookupField};
        return contentResolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, QUALIFIER_EMAIL_FIELDS, String.format("%s = ?", ContactsContract.CommonDataKinds.Email.LOOKUP_KEY), lookupArgs, null);
    }

    /**
     * A null container or association throws. Missing tami id, contact or lookup key returns null
     * so the caller simply skips the entry. A Tami absent from the dictionary throws, because no
     * qualifiers could be resolved.
     */
    private AmiBase importContactToAmi(AmiContainer amiContainer, ContactTamiAssociation contactTamiAssociation, ContentResolver contentResolver) throws InconsistentDataException, AndamanException {
        if (contactTamiAssociation == null || amiContainer == null) {
            // Example: a null container with a present association gives "amicontainer is null and
            // contact association is not null".
            throw new InconsistentDataException(String.format("Want to import a contact, but amicontainer is %snull and contact association is %snull", (amiContainer == null ? "" : "not "), ((contactTamiAssociation != null) ? "not " : "")));
        }

        String tamiId = contactTamiAssociation.getTamiId();
        ContactResult contactResult = contactTamiAssociation.contact;
        if (NullUtils.isStringEmpty(tamiId) || contactResult == null || NullUtils.isStringEmpty(contactResult.getmLookupKey())) {
            return null;
        }

        // Retrieve Tami
        Tami amiTami = amiDictController.tamiById(tamiId);

        if (amiTami == null) {
            throw new InconsistentDataException(String.format("Tami not found for tamiId %s", tamiId));
        }

        // Retrieve the last not invalidated if there is one for the same contact
        AmiBase lastNotInvalidateAmiBase = queryForContact(amiContainer, tamiId, contactResult);
        // The record found by source id may be an older member of its chain. Re-resolving through
        // its multiId yields the newest non-invalidated record, which becomes the predecessor and,
        // for emergency contacts, the source of the value.
        if (lastNotInvalidateAmiBase != null) {
            lastNotInvalidateAmiBase = amiContainerLazyCacheController.lastNotInvalidatedAmiByTamiAndMultiId(amiContainer, tamiId, lastNotInvalidateAmiBase.getMultiId());
        }

        // Null here means the tami id is not one of the three handled kinds.
        AmiBase amiBase = createAmiBaseForContact(amiContainer, contactResult, tamiId, lastNotInvalidateAmiBase);
        if (amiBase == null) {
            // If we were not able to create an amibase for this contact, continue.
            return null;
        }

        // Catching Exception means any failure while filling, not only AndamanException, triggers
        // removal of the AmiBase just created before the exception is rethrown.
        try {
            switch (tamiId) {
                case "ami.emergencyContact":
                    return importContactAsEmergencyContact(contentResolver, contactResult, amiContainer, amiTami, amiBase);
                case "ami.doctor":
                    return importContactAsCareProvider(contentResolver, contactResult, amiContainer, amiTami, amiBase);
                case "ami.careFacility":
                    return importContactAsCareFacility(contentResolver, contactResult, amiContainer, amiTami, amiBase);
                default:
                    logger.logError(new InconsistentDataException(String.format("Cannot import a contact with a tamiId %s", tamiId)), getClass());
                    return null;
            }
        } catch (Exception e) {
            // On failure, delete the newly created AmiBase

            try {
                // Skips deletion when the created record is equal to the predecessor, so an
                // existing record is never removed by a failed re-import.
                if (!NullUtils.safeEquals(amiBase, lastNotInvalidateAmiBase)) {
                    amiBaseController.delete(amiBase);
                }
            } catch (AndamanException ae) {
                logger.logError("Got an error while trying to clean AmiBase", ae, getClass());
            }
            // Rethrows the original exception. A failure during cleanup is only logged, so it does
            // not replace the first error.
            throw e;
        }
    }

    private AmiBase importContactAsEmergencyContact(final ContentResolver contentResolver, ContactResult contactResult, AmiContainer amiContainer, final Tami tami, final AmiBase amiBase) throws InconsistentDataException, AndamanException {
        return importContactAsEmergencyContact(contentResolver, contactResult.getmLookupKey(), contactResult.getDisplayName(), amiContainer, tami, amiBase);
    }

    /**
     * Fills an emergency contact: address first, then a name qualifier from the display name, up
     * to two phones and one mail. The first failure stops the sequence.
     */
    private AmiBase importContactAsEmergencyContact(final ContentResolver contentResolver, final String lookupField, String displayName, final AmiContainer amiContainer, final Tami tami, final AmiBase amiBase) throws InconsistentDataException, AndamanException {
        // Consume Address
        importAddressFromContact(contentResolver, lookupField, amiContainer, tami, amiBase);

        // Create name qualifier
        createQualifierForContact(amiContainer, amiBase, tami, "qualifier.name", displayName);

        // Create phone qualifiers (up to two phones)
        consumeCursor(getCursorForPhone(contentResolver, lookupField), new ContactDataConsumerImpl(2) {
            @Override
            protected boolean importFromCursor(Cursor cursor) throws InconsistentDataException, AndamanSQLException {
                String phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                // nbImports picks the slot. With numbers "", "555", "777", the empty one creates
                // nothing and leaves the count at 0. Then "555" becomes qualifier.phone and "777"
                // becomes qualifier.phone2.
                switch (nbImports) {
                    case 0:
                        return (createQualifierForContact(amiContainer, amiBase, tami, "qualifier.phone", phoneNumber) != null);
                    case 1:
                        return (createQualifierForContact(amiContainer, amiBase, tami, "qualifier.phone2", phoneNumber) != null);
                    // Not reached while maxImports is 2, because the loop stops once nbImports is
                    // 2.
                    default:
                        return false;
                }
            }
        }, true);

        // Create mail qualifier (one mail)
        consumeCursor(getCursorForMail(contentResolver, lookupField), new ContactDataConsumerImpl(1) {
            @Override
            protected boolean importFromCursor(Cursor cursor) throws InconsistentDataException, AndamanSQLException {
                String mail = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS));
                // Emergency contacts use the key "qualifier.email", while the other kinds use
                // "qualifier.mail". Each key only produces a qualifier if the kind's Tami declares
                // it.
                return createQualifierForContact(amiContainer, amiBase, tami, "qualifier.email", mail) != null;
            }
        }, true);

        return amiBase;
    }


    private AmiBase importContactAsCareProvider(final ContentResolver contentResolver, ContactResult contactResult, final AmiContainer amiContainer, final Tami tami, final AmiBase amiBase) throws InconsistentDataException, AndamanException {
        return importContactAsCareProvider(contentResolver, contactResult.getmLookupKey(), contactResult.getDisplayName(), amiContainer, tami, amiBase);
    }

    /**
     * Fills a doctor: address, at most one mobile and one other phone, and one mail. No name
     * qualifier is made here; the display name is already the AmiBase value.
     */
    private AmiBase importContactAsCareProvider(final ContentResolver contentResolver, final String lookupField, String displayName, final AmiContainer amiContainer, final Tami tami, final AmiBase amiBase) throws InconsistentDataException, AndamanException {
        // Consume Address
        importAddressFromContact(contentResolver, lookupField, amiContainer, tami, amiBase);

        // Create 2 phones
        consumeCursor(getCursorForPhone(contentResolver, lookupField), new ContactDataConsumer() {
            // Each flag fills one slot; reading stops once both are set or the rows run out.
            private boolean mobileImported = false;
            private boolean phoneImported = false;

            @Override
            public boolean shouldContinue() {
                return (!mobileImported || !phoneImported);
            }

            @Override
            public void consume(Cursor cursor) throws InconsistentDataException, AndamanSQLException {
                // Mobile and work-mobile types go to qualifier.mobilePhone, every other type to
                // qualifier.phone, and the first row of each group wins. With rows home "111",
                // mobile "222", work "333", "111" becomes phone, "222" becomes mobilePhone, and
                // the loop stops before "333".
                int kind = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                String number;

                switch (kind) {
                    case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                    case ContactsContract.CommonDataKinds.Phone.TYPE_WORK_MOBILE:
                        // Consume mobile
                        if (!mobileImported) {
                            number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            createQualifierForContact(amiContainer, amiBase, tami, "qualifier.mobilePhone", number);
                            // The flag is set whether or not a qualifier was created. An empty
                            // first mobile number therefore closes the mobile slot, unlike the
                            // counting consumers, which only count successes.
                            mobileImported = true;
                        }
                        break;
                    default:
                        if (!phoneImported) {
                            number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            createQualifierForContact(amiContainer, amiBase, tami, "qualifier.phone", number);
                            phoneImported = true;
                        }
                        break;
                }
            }

            @Override
            public boolean shouldThrowError(Throwable t) {
                return true;
            }
        }, true);

        // Create mail qualifier (one mail)
        consumeCursor(getCursorForMail(contentResolver, lookupField), new ContactDataConsumerImpl(1) {
            @Override
            protected boolean importFromCursor(Cursor cursor) throws InconsistentDataException, AndamanSQLException {
                String mail = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS));
                return createQualifierForContact(amiContainer, amiBase, tami, "qualifier.mail", mail) != null;
            }
        }, true);

        return amiBase;
    }


    private AmiBase importContactAsCareFacility(final ContentResolver contentResolver, ContactResult contactResult, final AmiContainer amiContainer, final Tami tami, final AmiBase amiBase) throws InconsistentDataException, AndamanException {
        return importContactAsCareFacility(contentResolver, contactResult.getmLookupKey(), contactResult.getDisplayName(), amiContainer, tami, amiBase);
    }

    /**
     * Fills a care facility: address plus the first phone of any type and the first mail that each
     * yield a qualifier.
     */
    private AmiBase importContactAsCareFacility(final ContentResolver contentResolver, final String lookupField, String displayName, final AmiContainer amiContainer, final Tami tami, final AmiBase amiBase) throws InconsistentDataException, AndamanException {
        // Consume Address
        importAddressFromContact(contentResolver, lookupField, amiContainer, tami, amiBase);

        // 1 phone if available
        consumeCursor(getCursorForPhone(contentResolver, lookupField), new ContactDataConsumerImpl(1) {
            @Override
            protected boolean importFromCursor(Cursor cursor) throws InconsistentDataException, AndamanSQLException {
                String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                return createQualifierForContact(amiContainer, amiBase, tami, "qualifier.phone", number) != null;
            }
        }, true);

        // 1 mail if available
        consumeCursor(getCursorForMail(contentResolver, lookupField), new ContactDataConsumerImpl(1) {
            @Override
            protected boolean importFromCursor(Cursor cursor) throws InconsistentDataException, AndamanSQLException {
                String mail = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS));
                return createQualifierForContact(amiContainer, amiBase, tami, "qualifier.mail", mail) != null;
            }
        }, true);

        return amiBase;
    }

    /**
     * Delegates using the contact's lookup key.
     */
    private AmiBase importAddressFromContact(final ContentResolver contentResolver, ContactResult contactResult, final AmiContainer amiContainer, final Tami tami, final AmiBase amiBase) throws InconsistentDataException, AndamanException {
        return importAddressFromContact(contentResolver, contactResult.getmLookupKey(), amiContainer, tami, amiBase);
    }

    /**
     * Returns the same AmiBase it was given so the fill methods can chain. Only the first postal
     * row is read, and the address cursor is closed afterwards.
     */
    private AmiBase importAddressFromContact(final ContentResolver contentResolver, final String lookupField, final AmiContainer amiContainer, final Tami tami, final AmiBase amiBase) throws InconsistentDataException, AndamanException {
        // Consume Address
        consumeCursor(getCursorForAddress(contentResolver, lookupField), getAddressConsumer(amiContainer, amiBase, tami), true);
        return amiBase;
    }

    /**
     * Rebuilds a record from a changed contact row as a new AmiBase chained to
     * lastNotInvalidatedAmiBase, which must be non-null because its tami id is read before any
     * check. AndamanExceptions are logged here rather than propagated, so one bad contact does not
     * stop the update loop.
     */
    private AmiBase updateContact(ContentResolver contentResolver, Cursor contactCursor, AmiBase lastNotInvalidatedAmiBase) {

        logger.logDebug("Updating a contact", getClass());

        String tamiId = lastNotInvalidatedAmiBase.getTamiId();

        AmiContainer amiContainer = amiBaseController.getShallowAmiContainer(lastNotInvalidatedAmiBase);
        // Returns null without touching anything when the kind or the owning container cannot be
        // determined.
        if (tamiId == null || amiContainer == null) {
            return null;
        }

        AmiBase amiBase = null;
        try {
            Tami tami = amiDictController.tamiById(tamiId);
            if (tami == null) {
                return null;
            }

            amiBase = createAmiBaseForContact(amiContainer, contactCursor, tamiId, lastNotInvalidatedAmiBase);
            if (amiBase == null) {
                return null;
            }

            // The key and name come from the row the caller positioned contactCursor on, which was
            // matched against the changed contact's lookup key.
            String lookupField = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY));
            String displayName = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

            try {
                switch (tamiId) {
                    case "ami.emergencyContact":
                        return importContactAsEmergencyContact(contentResolver, lookupField, displayName, amiContainer, tami, amiBase);
                    case "ami.doctor":
                        return importContactAsCareProvider(contentResolver, lookupField, displayName, amiContainer, tami, amiBase);
                    case "ami.careFacility":
                        return importContactAsCareFacility(contentResolver, lookupField, displayName, amiContainer, tami, amiBase);
                    default:
                        logger.logError(new InconsistentDataException(String.format("Cannot import a contact with a tamiId %s", tamiId)), getClass());
                        return amiBase;
                }
            } catch (AndamanException e) {
                // On failure, delete the newly created AmiBase

                try {
                    // Deletes the new record only if it is not equal to the predecessor, then
                    // rethrows to the outer handler, which logs the error.
                    if (!NullUtils.safeEquals(amiBase, lastNotInvalidatedAmiBase)) {
                        amiBaseController.delete(amiBase);
                    }
                } catch (AndamanException ae) {
                    logger.logError("Got an error while trying to clean AmiBase", ae, getClass());
                }
                throw e;
            }
        } catch (AndamanException e) {
            logger.logError(e, getClass());
        }

        return amiBase;
    }

    /**
     * CONTACT_LAST_UPDATED_TIMESTAMP exists only from API 18 (JELLY_BEAN_MR2), so older devices
     * only log and update nothing. This method owns and closes the cursor; the overload it calls
     * does not close it.
     */
    private void queryAndUpdateContactsIfNecessary(final ContentResolver contentResolver, String since) {
        String lookupArgs[] = new String[]{since};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Cursor cursor = null;
            try {
                cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, CONTACT_UPDATE_FIELDS, String.format("%s >= ?", ContactsContract.Contacts.CONTACT_LAST_UPDATED_TIMESTAMP), lookupArgs, null);
                queryAndUpdateContactsIfNecessary(contentResolver, cursor);
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        } else {
            logger.logInfo("API too low, cannot update contacts", getClass());
        }
    }

    /**
     * For each changed contact row, finds contact-book AmiBases whose source id relates to the
     * row's lookup key, and rebuilds at most one record per multiId.
     */
    private void queryAndUpdateContactsIfNecessary(final ContentResolver contentResolver, Cursor contactCursor) {
        if (contactCursor == null) {
            return;
        }

        // Both sets live across all rows. handledLookups skips repeated keys, and multiIds ensures
        // a chain updated for one key is not rebuilt again for another key in the same pass.
        final Set<String> multiIds = new HashSet<>();
        final Set<String> handledLookups = new HashSet<>();

        // The index is also used on the per-contact cursor below. That works because both cursors
        // use CONTACT_UPDATE_FIELDS in the same column order.
        final int lookupKeyColumnIndex = contactCursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY);

        while (contactCursor.moveToNext()) {
            final String lookupField = contactCursor.getString(lookupKeyColumnIndex);
            if (handledLookups.contains(lookupField)) {
                continue;
            }

            logger.logDebug(String.format("Contact update found for lookup key %s", lookupField), getClass());

            handledLookups.add(lookupField);

            try {
                logger.logDebug(String.format("Finding contact with source id containing lookup %s", lookupField), getClass());

                // Each AmiBase returned for the key and source is passed to the function below. An
                // AndamanException from this lookup or mapping is caught per contact row.
                com.mirovan.android.util.NullUtils.map(amiBaseController.amiBasesForSourceByCreationDate(lookupField, CONTACTBOOK_SOURCE_ID, false), new com.mirovan.android.util.NullUtils.ThrowableMapFunction<Void, AmiBase, AndamanException>() {
                    @Override
                    public Void mapValue(AmiBase amiBase, int index) {

                        Cursor contactCursor = null;

                        if (amiBase == null) {
                            return null;
                        }

                        String multiId = amiBase.getMultiId();
                        if (multiIds.contains(multiId)) {
                            // Process only one AmiBase per multiId
                            return null;
                        }

                        // Example: a stored id "k1" and a changed key "k1.k2" match because the
                        // first is contained in the second; the reverse case matches too.
                        if (!(lookupField.contains(amiBase.getOriginalSourceID()) || amiBase.getOriginalSourceID().contains(lookupField))) {
                            // The source id and the lookup key are compared by containment in both directions
                            return null;
                        }

                        // lookupContact resolves the stored source id to the contact's current
                        // content URI, and returns null when no contact can be found, in which
                        // case this record is skipped.
                        Uri contactUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, amiBase.getOriginalSourceID());
                        Uri contact = ContactsContract.Contacts.lookupContact(contentResolver, contactUri);
                        if (contact == null) {
                            return null;
                        }
                        try {
                            // This cursor is local and hides the outer contactCursor. It lists the
                            // resolved contact with the same projection so the key can be
                            // compared.
                            contactCursor = contentResolver.query(contact, CONTACT_UPDATE_FIELDS, null, null, null);
                            while (contactCursor.moveToNext()) {
                                // Requires an exact key match before updating. The multiId is
                                // recorded before the update runs, so even a failed rebuild is not
                                // retried for this chain in the current pass.
                                if (lookupField.equals(contactCursor.getString(lookupKeyColumnIndex))) {
                                    if (multiId != null) {
                                        multiIds.add(multiId);
                                    }
                                    // Get the last not invalidated amibase for that multiId
                                    AmiBase lastNotInvalidatedAmiByTamiAndMultiId = amiContainerLazyCacheController.lastNotInvalidatedAmiByTamiAndMultiId(amiBaseController.getShallowAmiContainer(amiBase), amiBase.getTamiId(), multiId);
                                    // The newest non-invalidated record of the chain is what
                                    // updateContact builds on. It would fail on a null
                                    // predecessor, so that case is logged and skipped.
                                    if (lastNotInvalidatedAmiByTamiAndMultiId == null) {
                                        logger.logError(new NullPointerException(String.format("Last not invalidated AmiBase is null while updating contact. AmiBase causing this = %s", amiBase)), getClass());
                                        return null;
                                    }
                                    // The first matching row ends the scan; the rebuilt record is
                                    // not used further here.
                                    updateContact(contentResolver, contactCursor, lastNotInvalidatedAmiByTamiAndMultiId);
                                    return null;
                                }
                            }
                        } finally {
                            // Runs on every path out of the try, including the early returns
                            // inside the loop, so the per-contact cursor is always released.
                            FilesUtils.closeQuietly(contactCursor, logger);
                        }
                        return null;
                    }
                });
            } catch (AndamanException e) {
                // A failure for one lookup key is logged and the loop moves on to the next changed
                // contact.
                logger.logError("Could not update a contact", e, getClass());
            }
        }
    }

    /**
     * Finds the record in the container whose original source id is this contact's lookup key. A
     * missing contact or key gives null without querying.
     */
    public AmiBase queryForContact(AmiContainer amiContainer, String tamiId, ContactResult contactResult) {
        return ((contactResult == null || contactResult.getmLookupKey() == null)
                ? null
                : amiBaseController.queryForOriginalSourceId(amiContainer, tamiId, contactResult.getmLookupKey()));
    }

    /**
     * Resolves tami ids to their definitions, whose declared qualifiers decide which qualifiers
     * can be created.
     */
    @Inject
    protected AmiDictController amiDictController;

    /**
     * Creates, updates, deletes and queries AmiBase records and qualifiers.
     */
    @Inject
    protected AmiBaseController amiBaseController;

    /**
     * Holds the "contacts_last_update" date that bounds each update query.
     */
    @Inject
    protected PreferenceController preferenceController;

    /**
     * Resolves the newest non-invalidated AmiBase for a container, tami id and multiId; used to
     * pick the predecessor record.
     */
    @Inject
    protected AmiContainerLazyCacheController amiContainerLazyCacheController;

    @Inject
    protected Logger logger;
}
