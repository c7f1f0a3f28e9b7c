package com.mirovan.android.library.datamodel.controllers;

import android.util.Base64;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.datamodel.controllers.QualifierController;
import com.mirovan.android.library.core.enums.FlavorType;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.BuildEnvConfig;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.classes.database.InOutEntryHistoryImpl;
import com.mirovan.android.library.datamodel.classes.database.InOutEntryImpl;
import com.mirovan.android.library.datamodel.classes.serialized.InOutEntryHistoryBuffer;
import com.mirovan.android.library.datamodel.enums.InOutEntryHistoryType;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiRef;
import com.mirovan.android.library.datamodel.interfaces.InOutEntry;
import com.mirovan.android.library.datamodel.interfaces.InOutEntryHistory;
import com.mirovan.android.library.datamodel.interfaces.Qualifier;
import com.mirovan.android.util.FilesUtils;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Contains methods to provide interface to InOutEntryHistory database.
 *
 */
@Singleton
public class InOutEntryHistoryController extends PrimaryIdentifiedEntityController<InOutEntryHistory> {

    private final AmiBaseController amiBaseController;
    private final AmiController amiController;
    private final AmiRefController amiRefController;
    private final QualifierController qualifierController;
    private final RoleController roleController;
    private final TranslationsController translationsController;

    @Inject
    public InOutEntryHistoryController(final Logger logger,
                                       final AmiBaseController amiBaseController,
                                       final AmiController amiController,
                                       final AmiRefController amiRefController,
                                       final QualifierController qualifierController,
                                       final RoleController roleController,
                                       final TranslationsController translationsController) {

        super(logger);
        this.amiBaseController = amiBaseController;
        this.amiController = amiController;
        this.amiRefController = amiRefController;
        this.qualifierController = qualifierController;
        this.roleController = roleController;
        this.translationsController = translationsController;

    }

    @Override
    public RealmQuery<? extends InOutEntryHistory> queryFor(Realm pRealm) {
        return pRealm.where(InOutEntryHistoryImpl.class);
    }

    /*
     * Implementation
     */

    /**
     * Query the history of the object from realm.
     *
     * @param inOutEntry the entity to query
     * @return the history of the entity
     */
    public RealmResults<? extends InOutEntryHistory> queryForHistoryOf(final InOutEntry inOutEntry) {
        return inOutEntry.getHistory().sort("creationDate", Sort.ASCENDING);
    }

    /**
     * Create a new InOutEntryHistory object with current date and the given type.
     *
     * @param type  type of log
     * @return the unmanaged InOutEntryHistory entity
     */
    public InOutEntryHistory createUnManagedObject(final InOutEntryHistoryType type) {
        // The key comes from getPrimaryKeyForEntity and the creation date is set to now.
        // createFromBuffer later overwrites that date with the buffer's date.
        InOutEntryHistoryImpl inOutEntryHistory = new InOutEntryHistoryImpl(getPrimaryKeyForEntity(), type);
        inOutEntryHistory.setCreationDate(new Date());
        return inOutEntryHistory;
    }

    /**
     * Create the Realm managed entity corresponding to the inOutEntryHistory.
     *
     * @param realm                         the current realm
     * @param type  type of log
     * @return the embedded history entry
     */
    public InOutEntryHistory createManagedObject(final Realm realm, final InOutEntryHistoryType type) {
        // copyToRealmOrUpdate needs an open Realm write transaction on this realm. If an object
        // already has the same primary key, it is updated rather than duplicated.
        InOutEntryHistoryImpl inOutEntryHistoryUnmanaged = (InOutEntryHistoryImpl) createUnManagedObject(type);
        return realm.copyToRealmOrUpdate(inOutEntryHistoryUnmanaged);
    }

    /**
     * @param ami the ami
     * @return a history type matching the given ami
     */
    public InOutEntryHistoryType getTypeForHistoryFromAMI(AMI ami) {
        // Qualifier is tested before AmiBase and AmiRef, so an object implementing more than one
        // of these interfaces maps to the first match. Anything else, including null, gives
        // TYPE_UNKNOWN.
        if (ami instanceof Qualifier) {
            return InOutEntryHistoryType.TYPE_QUALIFIER;
        } else if (ami instanceof AmiBase) {
            return InOutEntryHistoryType.TYPE_AMIBASE;
        } else if (ami instanceof AmiRef) {
            return InOutEntryHistoryType.TYPE_AMIREF;
        } else {
            return InOutEntryHistoryType.TYPE_UNKNOWN;
        }

    }

    /**
     * Link an history entity to an inOutEntry.
     *
     * @param realm                         the current realm
     * @param inOutEntry                    the inOutEntry to link to
     * @param description        the log
     * @param type                          type of log
     * @return the embedded history entry
     */
    public InOutEntryHistory addHistoryToInOut(final Realm realm,
                                               final InOutEntry inOutEntry,
                                               final String description,
                                               final InOutEntryHistoryType type) {
        // The entry must be an InOutEntryImpl, or the cast throws ClassCastException. The add
        // happens inside the caller's transaction, like the copy above.
        InOutEntryHistoryImpl history = (InOutEntryHistoryImpl) createManagedObject(realm, type);
        history.setDescription(description);
        ((InOutEntryImpl) inOutEntry).getHistory().add(history);
        return history;
    }

    /**
     * Create a new InOutEntryHistory with the type of the buffer,
     * set the creation date, and link it to an inOutEntry.
     *
     * @param realm                         the current realm
     * @param inOutEntry                    the inOutEntry to link to
     * @param inOutEntryHistoryBuffer       the serialized history to read
     * @return the embedded history entry
     */
    public InOutEntryHistory createFromBuffer(final Realm realm,
                                              final InOutEntry inOutEntry,
                                              final InOutEntryHistoryBuffer inOutEntryHistoryBuffer) {
        InOutEntryHistoryImpl history = (InOutEntryHistoryImpl) addHistoryToInOut(realm,
                inOutEntry,
                inOutEntryHistoryBuffer.getDescription(),
                inOutEntryHistoryBuffer.getType());
        // The buffer's date replaces the "now" date set at creation, so imported entries keep
        // their original time and sort correctly in queryForHistoryOf.
        history.setCreationDate(inOutEntryHistoryBuffer.getCreationDate());
        return history;
    }

    /**
     * Create a new InOutEntryHistory with {@link InOutEntryHistoryType#TYPE_ERROR} type,
     * with the current date and the serialization of the log content.
     *
     * @param ex  the exception to log
     * @return the buffer based on the exception content and current date
     * @throws IOException in case of error on serialization
     */
    public InOutEntryHistoryBuffer bufferFromThrowable(final Throwable ex) throws IOException {

        // A null throwable yields a null buffer, not an empty one, so callers must check for null.
        if (ex == null) {
            // 1. Err case : ex is null
            return null;
        }
        //First serialize throwable data
        try (
                final StringWriter sw = new StringWriter();
                final PrintWriter pw = new PrintWriter(sw);
                final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                final ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream)
        ) {
            ex.printStackTrace(pw);
            String stackTrace = sw.toString();

            // The write order is message first, then stack trace. getLogIfAppropriate reads the
            // two objects back in that same order, so both sides must change together.
            objectOutputStream.writeObject(ex.getMessage());
            objectOutputStream.writeObject(stackTrace);

            //Then embed serialized data into a buffer
            String content = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
            // The Base64 flag here must match the one used to decode in getLogIfAppropriate.
            return new InOutEntryHistoryBuffer(new Date(), InOutEntryHistoryType.TYPE_ERROR, content);
        }

    }

    /**
     * Parse the description of the history entity and localize it.
     *
     * @param description the history entity's description
     * @return translated String
     */
    public String getFormatedDescription(final String description) {
        return translationsController.getTranslatedParts(description);
    }

    /**
     * @return true if the type is either {@link InOutEntryHistoryType#TYPE_QUALIFIER},
     * {@link InOutEntryHistoryType#TYPE_AMIREF}
     * or  {@link InOutEntryHistoryType#TYPE_ERROR}.
     */
    public boolean shouldFormatItalic(InOutEntryHistory history) {
        // Italic is used for the types whose description is rendered as a referenced item or an
        // error message.
        if (history == null) {
            return false;
        }
        switch (history.getTypeEnum()) {
            case TYPE_QUALIFIER:
            case TYPE_AMIREF:
            case TYPE_ERROR:
                return true;
            default:
                return false;
        }
    }

    /**
     * Check type of history and try to query correspondent ami.
     *
     * @return the ami if found, otherwise null.
     */
    public AMI getAmiIfAppropriate(InOutEntryHistory history) {
        if (history == null) {
            return null;
        }
        // For AMI types the description holds the id of the referenced item, not readable text.
        final String description = history.getDescription();
        if (description == null) {
            return null;
        }
        AMI ami;
        switch (history.getTypeEnum()) {
            case TYPE_QUALIFIER:
                ami = qualifierController.queryForId(description);
                break;
            case TYPE_AMIREF:
                ami = amiRefController.queryForId(description);
                break;
            case TYPE_AMIBASE:
                ami = amiBaseController.queryForId(description);
                break;
            // TYPE_LOG, TYPE_ERROR and TYPE_UNKNOWN reference no item, so they always give null.
            default:
                ami = null;
        }
        return ami;
    }

    /**
     * Check type of history and return correspondent ami name.
     * If the ami is not found, the ami name is not available.
     * Then fallback either on the formatted date if the type is not of an AMI,
     * or empty String otherwise.
     *
     * @return the string value of the ami.
     */
    public String getFormatedDate(final InOutEntryHistory history) {
        if (history == null) {
            return "";
        }
        final String description = history.getDescription();
        final InOutEntryHistoryType typeEnum = history.getTypeEnum();
        if (description == null) {
            return "";
        }
        // For AMI types the label is the translated name of the referenced item. Other types fall
        // back to the creation time.
        AMI ami = getAmiIfAppropriate(history);
        switch (typeEnum) {
            case TYPE_QUALIFIER:
            case TYPE_AMIBASE:
                if (ami != null) {
                    return translationsController.getTranslation(ami.getTamiId());
                }
                return "";
            case TYPE_AMIREF:
                // An AmiRef's value is used as the id of an AmiBase, and the name comes from that
                // AmiBase.
                if (!NullUtils.isValueEmpty(ami)) {
                    AmiBase amiBase = amiBaseController.queryForId(ami.getValue());
                    if (amiBase != null) {
                        return translationsController.getTranslation(amiBase.getTamiId());
                    }
                }
                return "";
            default:
                return DateUtils.normalFormatTime(history.getCreationDate());
        }
    }

    /**
     * Determines whether the user has right to see the log and computes it.
     *
     * @param history the history to parse
     * @return the content of the history if the current user as admin right or the flavor is DEV,
     * otherwise the log without the stack trace (if possible).
     * Will return null for logs with an {@link AMI}'s type,
     * as this case is better handled by {@link #getAmiIfAppropriate(InOutEntryHistory)}
     */
    private String getLogIfAppropriate(final InOutEntryHistory history) {
        if (history == null) {
            return null;
        }

        String description = history.getDescription();
        if (description == null) {
            return null;
        }

        String msg;
        String log;
        switch (history.getTypeEnum()) {
            case TYPE_ERROR:
                // The description is the Base64 text produced by bufferFromThrowable.
                // Base64.decode throws IllegalArgumentException on malformed input, and that
                // exception is not among those caught below.
                byte[] decodedHistoryData = Base64.decode(description, Base64.DEFAULT);
                ObjectInputStream objectInputStream = null;
                try {
                    // Deserialization is limited to String, the only class bufferFromThrowable
                    // writes. Any other class or proxy in the stream fails with
                    // InvalidClassException.
                    objectInputStream = new ObjectInputStream(new ByteArrayInputStream(decodedHistoryData)) {
                        @Override
                        protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                            if (String.class.getName().equals(desc.getName())) {
                                return super.resolveClass(desc);
                            }
                            throw new InvalidClassException(desc.getName(), "Unexpected class in history data");
                        }

                        @Override
                        protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
                            throw new InvalidClassException("Unexpected proxy class in history data");
                        }
                    };
                    // These reads match the write order: message, then stack trace.
                    msg = NullUtils.safeCast(objectInputStream.readObject(), String.class);
                    log = NullUtils.safeCast(objectInputStream.readObject(), String.class);
                    // The role check opens the default Realm, and try-with-resources closes it
                    // again.
                    try (Realm realm = Realm.getDefaultInstance()) {
                        // Only admins or the DEV flavor see the stack trace, separated from the
                        // message by blank lines. Everyone else gets the message alone.
                        if (roleController.isAdmin(realm) || FlavorType.DEV.equals(BuildEnvConfig.getFlavor())) {
                            description = String.format("%s\n\n\n%s", msg, log);
                        } else {
                            description = NullUtils.safeString(msg);
                        }
                    }
                } catch (ClassNotFoundException | IOException e1) {
                    // After a read failure the description is left undecoded, so the raw Base64
                    // text is returned.
                    logger.logError(e1, getClass());
                } finally {
                    FilesUtils.closeQuietly((Closeable) objectInputStream, logger);
                }
                break;
            case TYPE_LOG:
                description = getFormatedDescription(description);
                break;
            // Returning null here lets getFormatedDescription resolve AMI types through
            // getAmiIfAppropriate instead.
            default:
                return null;
        }
        return description;
    }

    /**
     * Resolution order: a decoded error or translated log first, then the referenced item's
     * printable value. The fixed fallback text covers both a referenced item that can no longer be
     * found and types with nothing to show.
     */
    public String getFormatedDescription(InOutEntryHistory history) {
        String log = getLogIfAppropriate(history);
        if (log != null) {
            return log;
        }
        AMI ami = getAmiIfAppropriate(history);
        if (ami != null) {
            return amiController.getPrintableValue(ami);
        }
        return "Deleted data";
    }

}
