/*
 * Reads and counts AmiBase rows through ORMLite query builders and raw SQL, filtering by
 * container, tamiId, import source, dates, version and ordering index. Most public methods bind
 * each caller value through a SelectArg, run the query and turn any SQLException into a logged
 * error plus a fallback value (an empty list, null, false, 0 or -1, depending on the method).
 * Iterator-returning methods hand the caller an open CloseableIterator, which the caller must
 * close. The cache-oriented methods share cacheQueryMaker, which takes a query builder whose
 * ordering the caller has already set and adds limit, offset and the where clause to it. The
 * starred-item queries are built as SQL text with String.format and run through queryRaw with a
 * row mapper, and the "first amiBases" queries are delegated to an AmiBaseCacheFirstQueryHelper
 * built for each call.
 */
package com.mirovan.android.datamodel.daos;

import com.mirovan.android.common.comparator.DatabaseComparator;
import com.mirovan.android.datamodel.entities.AmiBase;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.utils.NullUtils;
import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * DAO for the AmiBase entity with String keys, as the QueryBuilder<AmiBase, String> types show;
 * its query methods return the entity typed as the library AmiBase interface.
 */
public class AmiBaseDao extends AbstractDao<AmiBase> {

    /**
     * Hands the connection source and entity class to AbstractDao, which supplies queryBuilder,
     * queryRaw, queryRawValue, getRawRowMapper and the logger used by every method below.
     */
    public AmiBaseDao(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, AmiBase.class);
    }

    /**
     * Returns a list of amiBases from an amiContainer that have been created or updated since a given date.
     *
     * @param date
     * @param amiContainer
     * @return a list of amiBases
     */
    public List<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> getAmiBasesCreatedOrUpdatedSince(Date date,
                                                                             AmiContainer amiContainer) {
        SelectArg containerArg = null;
        SelectArg creationDateArg = null;
        SelectArg modificationDateArg = null;
        SelectArg invalidationDateArg = null;

        List<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> amiBases = new ArrayList<>();

        // Dates and the container are bound as SelectArg parameters rather than written into the
        // SQL text; amiContainer must be non-null, because the catch block calls getUuid on it.
        try {
            containerArg = new SelectArg(amiContainer);
            creationDateArg = new SelectArg(date);
            modificationDateArg = new SelectArg(date);
            invalidationDateArg = new SelectArg(date);

            QueryBuilder<AmiBase, String> queryBuilder = queryBuilder();
            Where<AmiBase, String> where = queryBuilder.where();

            // The container test is ANDed with one OR group: creation strictly after the date, or
            // modification or invalidation at or after it. With date 12:00, a row created exactly
            // at 12:00 and never modified or invalidated does not match, while one modified at
            // 12:00 does.
            amiBases = where.and(where.eq("amiContainer", containerArg),
                    where.gt("creationDate", creationDateArg)
                            .or().ge("modificationDate", modificationDateArg)
                            .or().ge("invalidationDate", invalidationDateArg)
            ).query();

        } catch (SQLException e) {
            // On failure only the log records the error; the caller gets the empty list created
            // above, not null.
            logger.logError(String.format("Could not retrieve AmiBaseList from amiContainer '%s' created since date %s",
                    amiContainer.getUuid(), date), e, getClass());
        }
        return amiBases;
    }


    /**
     * Same filter as getAmiBasesCreatedOrUpdatedSince, with deviceReceptionDate >= date added to
     * the OR group. A row created at 11:00, never modified, and received on the device at 12:00
     * matches for date 12:00 here but not in the first method.
     */
    public List<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> getAmiBasesCreatedOrUpdatedOrReceivedSince(Date date,
                                                                                       AmiContainer amiContainer) {
        SelectArg containerArg = null;
        SelectArg creationDateArg = null;
        SelectArg modificationDateArg = null;
        SelectArg invalidationDateArg = null;
        SelectArg deviceReceptionDateArg = null;

        List<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> amiBases = new ArrayList<>();

        try {
            containerArg = new SelectArg(amiContainer);
            creationDateArg = new SelectArg(date);
            modificationDateArg = new SelectArg(date);
            invalidationDateArg = new SelectArg(date);
            deviceReceptionDateArg = new SelectArg(date);

            QueryBuilder<AmiBase, String> queryBuilder = queryBuilder();
            Where<AmiBase, String> where = queryBuilder.where();

            // Two clauses are passed to and(): the container test and the four-way OR over
            // creation (strict), modification, invalidation and device reception (all inclusive).
            amiBases = where.and(where.eq("amiContainer", containerArg),
                    where.gt("creationDate", creationDateArg)
                            .or().ge("modificationDate", modificationDateArg)
                            .or().ge("invalidationDate", invalidationDateArg).or().ge("deviceReceptionDate", deviceReceptionDateArg)
            ).query();

        } catch (SQLException e) {
            logger.logError(String.format("Could not retrieve AmiBaseList from amiContainer '%s' created since date %s",
                    amiContainer.getUuid(), date), e, getClass());
        }

        // An SQLException leaves the empty list in place, so an empty result can mean either no
        // rows or a logged failure.
        return amiBases;
    }


    /**
     * Narrows the created/updated/received filter to rows whose tamiId is in the given set. A null
     * set returns a new empty list at once, before any query is built.
     */
    public List<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> getAmiBasesCreatedOrUpdatedOrReceivedSince(Date date,
                                                                                       AmiContainer amiContainer,
                                                                                       Set<String> tamiIds) {
        SelectArg containerArg = null;
        SelectArg creationDateArg = null;
        SelectArg modificationDateArg = null;
        SelectArg invalidationDateArg = null;
        SelectArg deviceReceptionDateArg = null;

        if (tamiIds == null) {
            return new ArrayList<>();
        }

        List<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> amiBases = new ArrayList<>();

        try {
            containerArg = new SelectArg(amiContainer);
            creationDateArg = new SelectArg(date);
            modificationDateArg = new SelectArg(date);
            invalidationDateArg = new SelectArg(date);
            deviceReceptionDateArg = new SelectArg(date);

            // One SelectArg per tamiId feeds the IN clause, so every id is bound as a parameter;
            // the set's iteration order decides only the argument order, not the result.
            List<SelectArg> uuidSelectArgs = new ArrayList<>();
            for (String uuid : tamiIds) {
                uuidSelectArgs.add(new SelectArg(uuid));
            }

            QueryBuilder<AmiBase, String> queryBuilder = queryBuilder();
            Where<AmiBase, String> where = queryBuilder.where();

            // Three clauses are ANDed: same container, the date OR group, and tamiId IN the bound
            // ids.
            amiBases = where.and(where.eq("amiContainer", containerArg),
                    where.gt("creationDate", creationDateArg)
                            .or().ge("modificationDate", modificationDateArg)
                            .or().ge("invalidationDate", invalidationDateArg).or().ge("deviceReceptionDate", deviceReceptionDateArg),
                    where.in("tamiId", uuidSelectArgs)).query();

        } catch (SQLException e) {
            logger.logError(String.format("Could not retrieve AmiBaseList from amiContainer '%s' created since date %s",
                    amiContainer.getUuid(), date), e, getClass());
        }

        return amiBases;
    }

    /**
     * Single-string variant: a null argument returns Collections.emptyList(), which, unlike the
     * ArrayList returned by the other overloads, rejects add calls.
     */
    public List<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> getAmiBasesCreatedOrUpdatedOrReceivedSince(Date date, AmiContainer amiContainer, String tamiId) {
        if (tamiId == null) {
            return Collections.emptyList();
        }

        SelectArg containerArg = null;
        SelectArg creationDateArg = null;
        SelectArg modificationDateArg = null;
        SelectArg invalidationDateArg = null;
        SelectArg deviceReceptionDateArg = null;
        SelectArg tamiIdArg = null;

        List<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> amiBases = new ArrayList<>();

        try {
            containerArg = new SelectArg(amiContainer);
            creationDateArg = new SelectArg(date);
            modificationDateArg = new SelectArg(date);
            invalidationDateArg = new SelectArg(date);
            deviceReceptionDateArg = new SelectArg(date);
            tamiIdArg = new SelectArg(tamiId);

            QueryBuilder<AmiBase, String> queryBuilder = queryBuilder();
            Where<AmiBase, String> where = queryBuilder.where();

            // The string argument is compared with the uuid column, not the tamiId column, and is
            // ANDed with the container test and the same four-way date OR group.
            amiBases = where.and(where.eq("uuid", tamiIdArg), where.eq("amiContainer", containerArg),
                    where.gt("creationDate", creationDateArg)
                            .or().ge("modificationDate", modificationDateArg)
                            .or().ge("invalidationDate", invalidationDateArg).or().ge("deviceReceptionDate", deviceReceptionDateArg)
            ).query();

        } catch (SQLException e) {
            logger.logError(String.format("Could not retrieve AmiBaseList from amiContainer '%s' created since date %s",
                    amiContainer.getUuid(), date), e, getClass());
        }

        return amiBases;
    }


    /**
     * Retrieves the most recent not invalidated amiBase of an amiContainer for a tamiId.
     *
     * @param amiContainer
     * @return latest amiBase
     */
    public com.mirovan.android.library.datamodel.interfaces.AmiBase getMostRecentNotInvalidatedAmiBaseForTamiId(AmiContainer amiContainer, String tamiId) {
        // Sorting by creationDate descending and taking queryForFirst returns the newest row in
        // the container for this tamiId whose invalidationDate is null; null comes back both when
        // none exists and after a logged SQLException.
        try {
            SelectArg containerArg = new SelectArg(amiContainer);
            SelectArg tamiIdArg = new SelectArg(tamiId);
            QueryBuilder<AmiBase, String> queryBuilder = this.queryBuilder();

            queryBuilder.orderBy("creationDate", false);
            Where<AmiBase, String> where = queryBuilder.where();

            // The three conditions are chained with and() in order: container, no invalidation
            // date, tamiId.
            com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase = where.eq("amiContainer", containerArg).and().isNull("invalidationDate")
                    .and().eq("tamiId", tamiIdArg).queryForFirst();

            return amiBase;
        } catch (SQLException e) {
            logger.logError(String.format("Could not retrieve AmiBase history for tamiId '%s' and amiContainer '%s'",
                    tamiId, amiContainer.getUuid()), e, getClass());
        }
        return null;
    }

    /**
     * Retrieves Ami Bases that can be displayed as document: Exam, files.
     */
    public List<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> getAmiBasesDocumentTypeForValue(String value) {
        // Selects rows whose tamiId is one of ten fixed ami.document.* literals and whose value
        // column equals the given value, newest creationDate first. The literals are written into
        // the where clause, and only the value is bound through a SelectArg.
        SelectArg valueArg = null;

        List<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> amiBases = null;
        try {
            valueArg = new SelectArg(value);

            QueryBuilder<AmiBase, String> queryBuilder = this.queryBuilder();
            queryBuilder.orderBy("creationDate", false);
            queryBuilder.where().eq("tamiId", "ami.document.examProtocol").or().eq("tamiId", "ami.document.bloodAnalysis")
                    .or().eq("tamiId", "ami.document.confidential").or().eq("tamiId", "ami.document.bill")
                    .or().eq("tamiId", "ami.document.report").or().eq("tamiId", "ami.document.prescription")
                    .or().eq("tamiId", "ami.document.picture").or().eq("tamiId", "ami.document.testResult")
                    .or().eq("tamiId", "ami.document.administrative").or().eq("tamiId", "ami.document.note")
                    .and().eq("value", valueArg);

            amiBases = queryBuilder.query();


        } catch (SQLException e) {
            logger.logError("Could not retrieve document type amiBases", e, getClass());
            // Failure returns null here, unlike the date-range methods above, which return an
            // empty list.
            return null;
        }
        return amiBases;
    }


    /**
     * Queries for all the amiBases of a container
     *
     * @param amiContainer
     * @return a list of amiBases
     */
    public List<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> queryForAll(AmiContainer amiContainer) {
        // Lists every row of the container, newest creationDate first, with no invalidation
        // filter; invalidated rows are included.
        SelectArg containerArg = null;

        List<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> amiBases = null;
        try {
            containerArg = new SelectArg(amiContainer);
            QueryBuilder<AmiBase, String> queryBuilder = this.queryBuilder();

            queryBuilder.orderBy("creationDate", false);
            Where<AmiBase, String> where = queryBuilder.where();

            amiBases = where.eq("amiContainer", containerArg).query();

        } catch (SQLException e) {
            logger.logError(e, getClass());
            // Returns null on SQLException, so callers must check for null as well as for an empty
            // list.
            return null;
        }
        return amiBases;
    }

    /**
     * Queries for all the amiBases of the given container and the given tamiId
     *
     * @param amiContainer
     * @param tamiIds
     * @return a list of amiBases
     */
    public List<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> getAmiBasesFilterByTamiId(AmiContainer amiContainer,
                                                                      Set<String> tamiIds) {
        // Lists the container's rows whose tamiId is in the set, newest creationDate first. A null
        // set yields a new empty list, while an SQLException yields null.
        SelectArg containerArg = null;

        List<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> amiBases = null;

        if (tamiIds == null) {
            return new ArrayList<>();
        }

        try {
            containerArg = new SelectArg(amiContainer);

            // Each tamiId becomes its own SelectArg so the IN list is fully parameterised.
            List<SelectArg> selectArgs = new ArrayList<>();
            for (String tamiId : tamiIds) {
                selectArgs.add(new SelectArg(tamiId));
            }

            QueryBuilder<AmiBase, String> queryBuilder = this.queryBuilder();

            queryBuilder.orderBy("creationDate", false);
            Where<AmiBase, String> where = queryBuilder.where();

            // The container test and the IN clause are combined with a two-argument and().
            amiBases = where.and(where.eq("amiContainer", containerArg),
                    where.in("tamiId", selectArgs)
            ).query();

        } catch (SQLException e) {
            logger.logError(e, getClass());
            return null;
        }
        return amiBases;
    }


    /**
     * Queries for existence of this amiBase
     *
     * @param importedFromSource
     * @param originalSourceId
     * @param value
     * @return true if already imported
     */
    public boolean checkIfAmiBaseAlreadyImported(String importedFromSource, String tamiId, String originalSourceId, String value) {
        // Existence check used to detect duplicates: a row counts only when importedFromSource,
        // tamiId, originalSourceID and value all match the arguments.
        SelectArg sourceArg = null;
        SelectArg tamiIdArg = null;
        SelectArg originalSourceIdArg = null;
        SelectArg valueArg = null;

        try {
            sourceArg = new SelectArg(importedFromSource);
            tamiIdArg = new SelectArg(tamiId);
            originalSourceIdArg = new SelectArg(originalSourceId);
            valueArg = new SelectArg(value);

            QueryBuilder<AmiBase, String> queryBuilder = this.queryBuilder();
            // limit(1) is set on the builder before countOf, so the query only has to answer
            // whether any row matches.
            queryBuilder.limit(1L);
            Where<AmiBase, String> where = queryBuilder.where();

            // True when at least one row matches source, tami, original id and value together.
            long countOf = where.and(where.eq("importedFromSource", sourceArg),
                    where.eq("tamiId", tamiIdArg),
                    where.eq("originalSourceID", originalSourceIdArg),
                    where.eq("value", valueArg)
            ).countOf();

            return countOf > 0;

        } catch (SQLException e) {
            logger.logError(e, getClass());
        }
        // Reached only after a logged SQLException, so a database failure reads as "not yet
        // imported".
        return false;
    }

    /**
     * Queries for existence of a more recent amiBase.
     *
     * @param amiBase
     * @param importedFromSource
     * @param originalSourceId
     * @param sourceSpecificMultiId
     */
    public boolean checkIfMoreRecentAmiBaseFromSourceExist(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase,
                                                           String importedFromSource,
                                                           String originalSourceId,
                                                           String value,
                                                           String sourceSpecificMultiId) {
        // Returns true when another row from the same source, with the same originalSourceID and
        // value but a different multiId, was created strictly after the given amiBase.
        SelectArg sourceArg = null;
        SelectArg originalSourceIdArg = null;
        SelectArg valueArg = null;
        SelectArg multiIdArg = null;
        SelectArg creationDateArg = null;

        try {
            sourceArg = new SelectArg(importedFromSource);
            originalSourceIdArg = new SelectArg(originalSourceId);
            valueArg = new SelectArg(value);
            multiIdArg = new SelectArg(sourceSpecificMultiId);
            // amiBase must be non-null: getCreationDate is called inside the try, and only
            // SQLException is caught.
            creationDateArg = new SelectArg(amiBase.getCreationDate());

            QueryBuilder<AmiBase, String> queryBuilder = this.queryBuilder();
            queryBuilder.limit(1L);
            Where<AmiBase, String> where = queryBuilder.where();

            // Five ANDed clauses; the creationDate test is strict, so a row created at the same
            // instant as amiBase does not count as more recent.
            long countOf = where.and(where.eq("importedFromSource", sourceArg),
                    where.eq("originalSourceID", originalSourceIdArg),
                    where.eq("value", valueArg),
                    where.ne("multiId", multiIdArg),
                    where.gt("creationDate", creationDateArg)
            ).countOf();

            return countOf > 0;

        } catch (SQLException e) {
            logger.logError(e, getClass());
        }
        // After a logged SQLException the method answers false, as if no newer row existed.
        return false;
    }

    /**
     * Queries for all the distinct CodableConcept amiBases.
     */
    public List<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> queryForAllDistinctAmiBaseCodableConcept() {
        // Selects distinct rows whose tamiId starts with "cconcept.": the format "%s%%" appends
        // one literal percent sign, giving the LIKE pattern cconcept.% .
        try {

            QueryBuilder<AmiBase, String> queryBuilder = queryBuilder();

            // distinct() applies to the selected entity columns, so duplicates are removed only
            // when entire rows are equal.
            Where<AmiBase, String> where = queryBuilder
                    .distinct()
                    .where().like("tamiId", String.format("%s%%", "cconcept."));

            return where.query();

        } catch (SQLException e) {
            logger.logError(e, getClass());
        }
        // Reached only after an SQLException; the caller then sees an empty list.
        return new ArrayList<>();
    }

    /**
     * Queries for the distinct amiBases whose tamiId starts with the given prefix.
     *
     * @param prefix
     */
    public List<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> queryForAllDistinctAmiBaseCodableConcept(String prefix, long limit) {
        // Prefix variant with a row cap: prefix "cconcept." with limit 50 gives LIKE 'cconcept.%'
        // and at most 50 rows. Any % or _ inside the prefix acts as an SQL LIKE wildcard.
        try {
            QueryBuilder<AmiBase, String> queryBuilder = queryBuilder();

            // The prefix is placed in the LIKE pattern as a plain string, not through a SelectArg.
            Where<AmiBase, String> where = queryBuilder
                    .distinct().limit(limit)
                    .where().like("tamiId", String.format("%s%%", prefix));

            return where.query();

        } catch (SQLException e) {
            logger.logError(e, getClass());
        }
        return new ArrayList<>();
    }

    /**
     * Tells whether the table holds more than xAmiBases rows without counting them all: it skips
     * xAmiBases rows and asks for one more uuid. With xAmiBases = 100, a table of 101 rows has a
     * row at offset 100 and returns true, while one of 100 rows returns false.
     */
    public boolean moreThanXAmiBases(long xAmiBases) {
        try {
            QueryBuilder<AmiBase, String> queryBuilder = queryBuilder();
            // Only the uuid column is selected, because the method needs to know whether a row
            // exists, not what it contains.
            queryBuilder.limit(1L).offset(xAmiBases).selectColumns("uuid");
            GenericRawResults<String[]> countOfAmiBases = queryBuilder.queryRaw();
            // getFirstResult is null when the offset is past the last row; the null check on the
            // results object covers an absent result set.
            if (countOfAmiBases != null && countOfAmiBases.getFirstResult() != null) {
                return true;
            }

        } catch (SQLException e) {
            logger.logError(e, getClass());
        }
        return false;
    }

    /**
     * Counts all rows whose amiContainer column equals the given uuid string, invalidated ones
     * included.
     */
    public long countAmiBasesForAmiContainerUuid(String amiContainerUuid) {
        try {
            SelectArg amiContainerUuidArg = new SelectArg(amiContainerUuid);
            QueryBuilder<AmiBase, String> queryBuilder = queryBuilder();
            Where<AmiBase, String> where = queryBuilder.where();
            return where.eq("amiContainer", amiContainerUuidArg).countOf();
        } catch (SQLException e) {
            logger.logError(e, getClass());
        }
        // -1 marks a failed query, so callers can tell an error apart from a container with zero
        // rows.
        return -1;
    }

    /**
     * Counts non-invalidated rows of a container and tamiId whose orderingIndex falls within the
     * calendar day of updateDate, treating orderingIndex as a millisecond timestamp.
     */
    public long countAmiBaseForAmiContainerUuidTamiIdAndDate(String amiContainerUuid, String tamiId, Date updateDate) {
        try {
            // DateUtils returns the day bounds as a list; an empty list makes the method return
            // -1, and otherwise the code reads elements 0 and 1 as day start and day end, so a
            // non-empty list must hold both.
            List<Date> dates = DateUtils.getDayStartAndDayEndFromDate(updateDate);
            if (dates.isEmpty()) {
                return -1;
            }

            SelectArg amiContainerUuidArg = new SelectArg(amiContainerUuid);
            SelectArg tamiIdArg = new SelectArg(tamiId);
            // getTime turns each bound into epoch milliseconds so it can be compared with the
            // numeric orderingIndex column.
            SelectArg ordeningIndexStartArg = new SelectArg(dates.get(0).getTime());
            SelectArg ordeningIndexEndArg = new SelectArg(dates.get(1).getTime());
            QueryBuilder<AmiBase, String> queryBuilder = queryBuilder();
            Where<AmiBase, String> where = queryBuilder.where();
            // SQL BETWEEN includes both ends, so a row whose orderingIndex equals exactly the day
            // start or the day end is counted.
            return where.eq("amiContainer", amiContainerUuidArg).and()
                    .eq("tamiId", tamiIdArg).and()
                    .between("orderingIndex", ordeningIndexStartArg, ordeningIndexEndArg).and()
                    .isNull("invalidationDate").countOf();
        } catch (SQLException e) {
            logger.logError(e, getClass());
        }
        return -1;
    }


    /**
     * Finds the newest non-invalidated row of a container with the given tamiId and
     * originalSourceID, or null when none exists or the query fails.
     */
    public com.mirovan.android.library.datamodel.interfaces.AmiBase queryForOriginalSourceId(AmiContainer amiContainer,
                                                     String tamiId,
                                                     String originalSourceId) {
        try {
            // Binds amiContainer.getUuid() rather than the container object, so amiContainer must
            // be non-null: the NullPointerException it would throw is not caught.
            SelectArg amiContainerArg = new SelectArg(amiContainer.getUuid());
            SelectArg tamiIdArg = new SelectArg(tamiId);
            SelectArg originalSourceIdArg = new SelectArg(originalSourceId);

            QueryBuilder<AmiBase, String> queryBuilder = this.queryBuilder();
            queryBuilder.orderBy("creationDate", false);
            Where<AmiBase, String> where = queryBuilder.where();
            // Sorting by creationDate descending before queryForFirst picks the newest of several
            // matching rows.
            return where.isNull("invalidationDate").and().eq("amiContainer", amiContainerArg).and()
                    .eq("tamiId", tamiIdArg).and().eq("originalSourceID",
                            originalSourceIdArg).queryForFirst();

        } catch (SQLException e) {
            logger.logError(e, getClass());
        }
        return null;
    }

    /**
     * Filter amiBases based on their matching/not matching originalSourceID
     *
     * @param originalSourceID Filter with when amiBases have/don't have an originalSourceID
     * @param fromSource       the importedFromSource to filter by
     * @param itHasOriginal    whether original source should or shouldn't be null
     */
    public CloseableIterator<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> amiBasesForSourceByCreationDate(String originalSourceID,
                                                                                         String fromSource, boolean itHasOriginal) {

        // Returns an open iterator over non-invalidated rows from one import source, newest first;
        // the caller must close it, and null comes back after a logged SQLException.
        SelectArg sourceArg = null;
        SelectArg uuiddArg = null;

        try {
            sourceArg = new SelectArg(fromSource);

            QueryBuilder<AmiBase, String> queryBuilder = queryBuilder();
            queryBuilder.orderBy("creationDate", false);
            Where<AmiBase, String> where = queryBuilder.where();
            where = where.isNull("invalidationDate").and().eq("importedFromSource", sourceArg);
            // The branch is chosen from both arguments: itHasOriginal with a null id keeps rows
            // with no originalSourceID; itHasOriginal with an id keeps rows whose originalSourceID
            // contains it; itHasOriginal false keeps rows that have any originalSourceID and
            // ignores the id argument.
            if (itHasOriginal && originalSourceID == null) {
                where = where.and().isNull("originalSourceID");
            } else if (itHasOriginal) {
                // Wrapping the id in percent signs turns LIKE into a substring match: "abc"
                // becomes %abc%, which matches "x-abc-1" as well as "abc".
                uuiddArg = new SelectArg(String.format("%%%s%%", originalSourceID));
                where = where.and().like("originalSourceID", uuiddArg);
            } else {
                where = where.and().isNotNull("originalSourceID");
            }

            // where.iterator() runs the query lazily through the builder's ordering and filters.
            return where.iterator();

        } catch (SQLException e) {
            logger.logError(e, getClass());
        }
        return null;
    }


    /**
     * Returns every row with the given tamiId across all containers, invalidated ones included, in
     * no set order; null after a logged failure.
     */
    public List<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> getAmiBasesByTamiId(String tamiId) {
        try {
            SelectArg tamiIdArg = new SelectArg(tamiId);
            QueryBuilder<AmiBase, String> queryBuilder = this.queryBuilder();
            Where<AmiBase, String> where = queryBuilder.where();
            return where.eq("tamiId", tamiIdArg).query();
        } catch (SQLException e) {
            logger.logError(e, getClass());
        }
        return null;
    }

    /**
     * Paged tamiId lookup: ordering by uuid ascending gives pages a stable order, so offset 20
     * with limit 10 returns rows 21 to 30 of that order.
     */
    public List<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> getAmiBasesByTamiId(String tamiId, long limit, long offset) {
        try {
            SelectArg tamiIdArg = new SelectArg(tamiId);
            QueryBuilder<AmiBase, String> queryBuilder = this.queryBuilder();
            // orderBy, offset and limit are set on the builder before where() is taken, so they
            // apply to the query that the returned Where runs.
            Where<AmiBase, String> where = queryBuilder
                    .orderBy("uuid", true).offset(offset).limit(limit)
                    .where();
            return where.eq("tamiId", tamiIdArg).query();
        } catch (SQLException e) {
            logger.logError(e, getClass());
        }
        return null;
    }

    /**
     * Pages through the rows of one import source that have a non-null originalSourceID, ordered
     * by uuid ascending so repeated calls with increasing offsets do not overlap.
     */
    public List<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> getAmiBasesFromSource(String importedFromSource, long limit, long offset) {
        try {
            SelectArg sourceArg = new SelectArg(importedFromSource);
            QueryBuilder<AmiBase, String> queryBuilder = this.queryBuilder();
            Where<AmiBase, String> where = queryBuilder
                    .orderBy("uuid", true).offset(offset).limit(limit)
                    .where();
            return where.eq("importedFromSource", sourceArg).and().isNotNull("originalSourceID").query();
        } catch (SQLException e) {
            logger.logError(e, getClass());
        }
        return null;
    }

    /**
     * Returns rows whose tamiId and tamiVersion both equal the arguments; the version is passed
     * directly to eq rather than wrapped in a SelectArg.
     */
    public List<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> getAmiBasesByTamiIdAndVersion(String tamiId, int version) {
        try {
            SelectArg tamiIdArg = new SelectArg(tamiId);
            QueryBuilder<AmiBase, String> queryBuilder = this.queryBuilder();
            Where<AmiBase, String> where = queryBuilder.where();
            return where.eq("tamiId", tamiIdArg).and().eq("tamiVersion", version).query();
        } catch (SQLException e) {
            logger.logError(e, getClass());
        }
        return null;
    }

    /**
     * Returns up to limit rows with the tamiId and a tamiVersion strictly below version; version 3
     * matches rows at versions 1 and 2, not 3. No ordering is set, so which rows fill the limit is
     * not fixed.
     */
    public List<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> getAmiBasesByTamiIdAndVersionStrictlyLower(String tamiId, int version, long limit) {
        try {
            SelectArg tamiIdArg = new SelectArg(tamiId);
            QueryBuilder<AmiBase, String> queryBuilder = this.queryBuilder();
            // limit is applied to the builder before the where clause is obtained.
            Where<AmiBase, String> where = queryBuilder.limit(limit).where();
            return where.eq("tamiId", tamiIdArg).and().lt("tamiVersion", version).query();
        } catch (SQLException e) {
            logger.logError(e, getClass());
        }
        return null;
    }

    /**
     * Pages through a container's non-invalidated rows, excluding four fixed tamiIds, highest
     * orderingIndex first. Unlike most methods here it lets SQLException reach the caller.
     */
    public List<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> getAmiBasesWithOffsetAndLimit(AmiContainer amiContainer, long limit, long offset) throws SQLException {
        QueryBuilder<AmiBase, String> amiBaseQueryBuilder = queryBuilder();
        Where<AmiBase, String> where = amiBaseQueryBuilder.where();

        // the where clause
        where.eq("amiContainer", new SelectArg(amiContainer))
                .and().isNull("invalidationDate")
                .and().ne("tamiId", "ami.firstName")
                .and().ne("tamiId", "ami.lastName")
                .and().ne("tamiId", "ami.mailPersonal")
                .and().ne("tamiId", "ami.picture");

        // the query sorting clause
        amiBaseQueryBuilder.orderBy("orderingIndex", false);

        // limit and offset are applied after the ordering, so offset 10 with limit 10 returns the
        // 11th to 20th rows by descending orderingIndex.
        amiBaseQueryBuilder.limit(limit);

        amiBaseQueryBuilder.offset(offset);

        return amiBaseQueryBuilder.query();
    }

    /**
     * Shared where-clause builder for the cache queries. It mutates the given builder (limit,
     * offset and where) and returns its Where, or null after a logged SQLException; the caller
     * sets ordering before calling and runs the query afterwards.
     */
    private Where<AmiBase, String> cacheQueryMaker(QueryBuilder<AmiBase, String> amiBaseQueryBuilder,
                                                   String amiContainerUuid,
                                                   String amiBaseTamiId,
                                                   Map<String, String> amiBaseCodableConceptTamiIds,
                                                   String multiId, boolean withInvalidation, Long limit, Long offset) {
        try {
            // Offset is applied only inside the limit branch: limit 10 with offset 20 skips 20
            // rows, while a null or zero limit ignores the offset entirely and returns all
            // matches.
            if (limit != null && limit > 0) {
                amiBaseQueryBuilder.limit(limit);
                if (offset != null && offset > 0) {
                    amiBaseQueryBuilder.offset(offset);
                }
            }

            SelectArg amiBaseTamiIdArg = new SelectArg(amiBaseTamiId);
            SelectArg amiContainerUuidArg = new SelectArg(amiContainerUuid);
            // Base condition: the given container and the primary tamiId.
            Where<AmiBase, String> where = amiBaseQueryBuilder.where();
            where = where.eq("amiContainer", amiContainerUuidArg);

            where = where.and().eq("tamiId", amiBaseTamiIdArg);

            // The multiId test is ANDed onto the primary tamiId condition only, before any extra
            // tamiIds are added.
            if (multiId != null) {
                SelectArg multiIdArg = new SelectArg(multiId);
                where = where.and().eq("multiId", multiIdArg);
            }

            // Only the map keys are read; each key adds an alternative clause for the same
            // container with tamiId equal to that key, and or(2) joins it by OR with the condition
            // built so far. Keys "a" and "b" extend the match to rows of tamiId a or b in the
            // container.
            if (!NullUtils.isMapEmpty(amiBaseCodableConceptTamiIds)) {
                for (Map.Entry<String, String> entry : amiBaseCodableConceptTamiIds.entrySet()) {
                    // The SelectArg variable is reused for each key, but each iteration creates a
                    // new SelectArg, so earlier bindings are kept.
                    amiBaseTamiIdArg = new SelectArg(entry.getKey());
                    where = where.eq("amiContainer", amiContainerUuidArg);
                    where = where.and().eq("tamiId", amiBaseTamiIdArg);
                    where = where.or(2);
                }
            }

            // avoid invalidated amibases
            if(!withInvalidation) {
                where = where.and().isNull("invalidationDate");
            }

            // When withInvalidation is false, the isNull test above is ANDed onto the whole
            // combined condition, so it filters the extra tamiIds as well.
            return where;
        } catch (SQLException e) {
            logger.logError(e, getClass());
        }

        return null;
    }

    /**
     * Counts the rows cacheQueryMaker would select, with no limit or offset; returns -1 when the
     * builder fails or countOf throws.
     */
    public long countAmiBasesForAmiContainerUuid(String amiContainerUuid,
                                                 String amiBaseTamiId,
                                                 Map<String, String> amiBaseCodableConceptTamiIds,
                                                 String multiId, boolean withInvalidation) {

        // A new builder is created because cacheQueryMaker writes its clauses into the builder it
        // receives.
        QueryBuilder<AmiBase, String> amiBaseQueryBuilder = queryBuilder();
        Where<AmiBase, String> where = cacheQueryMaker(amiBaseQueryBuilder, amiContainerUuid, amiBaseTamiId,
                amiBaseCodableConceptTamiIds, multiId, withInvalidation, null, null);
        if (where != null) {
            try {
                return where.countOf();
            } catch (SQLException e) {
                logger.logError(e, getClass());
            }
        }

        return -1;
    }


    /**
     * Counts the rows whose registrarCreatorId equals the given id; returns 0 on failure, so an
     * error looks like an empty result.
     */
    public long countMyAmiBase(String myRegistrarId) {
        try {
            SelectArg registrarIdArg = new SelectArg(myRegistrarId);
            QueryBuilder<AmiBase, String> queryBuilder = this.queryBuilder();
            Where<AmiBase, String> where = queryBuilder.where();
            return where.eq("registrarCreatorId", registrarIdArg).countOf();
        } catch (SQLException e) {
            logger.logError(e, getClass());
        }

        return 0;
    }

    /**
     * Counts rows whose registrarCreatorId differs from the given id; like countMyAmiBase it
     * returns 0 on failure.
     */
    public long countOtherAmiBase(String myRegistrarId) {
        try {
            SelectArg registrarIdArg = new SelectArg(myRegistrarId);
            QueryBuilder<AmiBase, String> queryBuilder = this.queryBuilder();
            Where<AmiBase, String> where = queryBuilder.where();
            return where.ne("registrarCreatorId", registrarIdArg).countOf();
        } catch (SQLException e) {
            logger.logError(e, getClass());
        }

        return 0;
    }

    /**
     * Runs raw SQL with string arguments for its placeholders and maps each row to AmiBase through
     * the DAO's raw row mapper. Empty SQL, a null result or an SQLException all give null;
     * otherwise the caller owns the returned iterator and must close it.
     */
    private CloseableIterator<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> iteratorRawQueryForAmiBases(String sql, String... arguments) {
        if (NullUtils.isStringEmpty(sql)) {
            return null;
        }

        try {
            // Arguments are bound in the order of the ? placeholders in sql.
            GenericRawResults<AmiBase> rawResults = queryRaw(sql, getRawRowMapper(), arguments);
            if (rawResults != null) {
                return rawResults.closeableIterator();
            }
        } catch (SQLException e) {
            logger.logError(e, getClass());
        }
        return null;
    }

    /**
     * Helper variant: the AmiBaseCacheFirstQueryHelper builds and runs its own raw query against
     * this DAO with the same row mapper. A null helper gives null.
     */
    private CloseableIterator<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> iteratorRawQueryForAmiBases(final AmiBaseCacheFirstQueryHelper query) {
        if (query == null) {
            return null;
        }

        try {
            GenericRawResults<AmiBase> rawResults = query.queryRaw(this, getRawRowMapper());
            if (rawResults != null) {
                return rawResults.closeableIterator();
            }
        } catch (SQLException e) {
            logger.logError(e, getClass());
        }
        return null;
    }


    /**
     * Retrieves amiBases which orderingIndex is null limited to limit
     *
     * @param limit
     */
    public List<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> getAmiBasesWithNullOrderingIndex(Long limit) {
        // Returns up to limit rows whose orderingIndex is null, in no set order; null after a
        // logged failure.
        try {
            QueryBuilder<AmiBase, String> queryBuilder = this.queryBuilder();
            Where<AmiBase, String> where = queryBuilder.limit(limit).where();
            return where.isNull("orderingIndex").query();
        } catch (SQLException e) {
            logger.logError(e, getClass());
        }
        return null;
    }


    /**
     * Builds the cache-first query helper for the amiBases of an amiContainer
     *
     * @param amiContainerUuid
     */
    private AmiBaseCacheFirstQueryHelper getFirstAmiBasesQuery(String amiContainerUuid, Collection<String> amiBaseTamiIds,
                                                               boolean withInvalidation, Long limit, Long offset, boolean count,
                                                               DatabaseComparator<com.mirovan.android.library.datamodel.interfaces.AmiBase> comparator) {
        // Creates a new helper for each call; the count flag selects between a count query and a
        // row query, and the comparator is passed through unchanged.
        return new AmiBaseCacheFirstQueryHelper(amiContainerUuid, amiBaseTamiIds,
                withInvalidation, limit, offset, count, comparator);
    }


    /**
     * Counts the rows the cache-first helper selects, with no limit or offset.
     */
    public long countFirstAmiBasesForAmiContainerUuid(final String amiContainerUuid,
                                                      Collection<String> amiBaseTamiIds,
                                                      boolean withInvalidation,
                                                      DatabaseComparator<com.mirovan.android.library.datamodel.interfaces.AmiBase> comparator) {
        try {
            AmiBaseCacheFirstQueryHelper query = getFirstAmiBasesQuery(amiContainerUuid, amiBaseTamiIds,
                    withInvalidation, null, null, true, comparator);
            // queryRawValue runs the helper's count query on this DAO; an SQLException is logged
            // and the method returns 0.
            return query.queryRawValue(this);
        } catch (SQLException e) {
            logger.logError(e, getClass());
        }
        return 0;
    }

    /**
     * Returns an iterator over the helper's row query with the given limit and offset, or null
     * when the raw query fails; the caller must close the iterator.
     */
    public CloseableIterator<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> getFirstAmiBasesForAmiContainerUuid(final String amiContainerUuid,
                                                                                             Collection<String> amiBaseTamiIds,
                                                                                             boolean withInvalidation,
                                                                                             Long limit,
                                                                                             Long offset,
                                                                                             DatabaseComparator<com.mirovan.android.library.datamodel.interfaces.AmiBase> comparator) {
        return iteratorRawQueryForAmiBases(getFirstAmiBasesQuery(amiContainerUuid, amiBaseTamiIds,
                withInvalidation, limit, offset, false, comparator));
    }


    /**
     * Builds the raw query for the starred amiBases of an amiContainer and a tamiId.
     * Arguments to bind: tamiId, then amiContainer uuid.
     */
    private String getStarQuery(boolean count) {
        // Builds SQL with numbered placeholders, so one value can appear several times: it selects
        // rows of amibase with the bound tamiId and container, no invalidationDate, a uuid listed
        // in qualifier with tamiId 'default.stars' and value 'YES', and a creationDate equal to
        // the newest non-invalidated creationDate among rows sharing its multiId. The count
        // variant selects COUNT(*) and drops the ORDER BY.
        return String.format("SELECT %17$s\n" +
                        "FROM %1$s ab\n" +
                        "WHERE %2$s = %3$s\n" +
                        "AND ab.%4$s = %5$s\n" +
                        "AND ab.%6$s IS NULL\n" +
                        "AND ab.%7$s IN (SELECT q.%8$s\n" +
                        "    FROM %9$s q\n" +
                        "    WHERE q.%10$s='%11$s'\n" +
                        "    AND q.%12$s='%13$s')\n" +
                        "AND ab.%14$s = (\tSELECT MAX(ab2.%14$s)\n" +
                        "       FROM %1$s ab2\n" +
                        "       WHERE ab2.%15$s = ab.%15$s\n" +
                        "       AND ab2.%6$s IS NULL) " + (!count ? "ORDER BY %16$s DESC" : "") + ";",
                "amibase",
                "tamiId",
                "?",
                "amiContainer", "?",
                "invalidationDate",
                "uuid",
                "amiBase_id", "qualifier", "tamiId",
                "default.stars", "value",
                "YES", "creationDate", "multiId", "creationDate",
                count ? "COUNT(*)" : "*");
    }

    /**
     * Runs the starred query for one tamiId; arguments are passed as tamiId then container uuid,
     * matching the two ? placeholders in that order.
     */
    public CloseableIterator<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> getStarredAmiBasesForAmiContainerUuid(String amiContainerUuid, String tamiId) {
        // String.valueOf keeps a null value matching the literal 'null' instead of failing the binding
        return iteratorRawQueryForAmiBases(getStarQuery(false), String.valueOf(tamiId), String.valueOf(amiContainerUuid));
    }

    /**
     * Count counterpart of the starred query; queryRawValue reads the single COUNT(*) value, and 0
     * comes back after a logged failure.
     */
    public long countStarredAmiBasesForAmiContainerUuid(String amiContainerUuid, String tamiId) {
        try {
            return queryRawValue(getStarQuery(true), String.valueOf(tamiId), String.valueOf(amiContainerUuid));
        } catch (SQLException e) {
            logger.logError(e, getClass());
        }
        return 0;
    }


    /**
     * Builds the raw query for the starred amiBases of an amiContainer.
     * Arguments to bind: the amiContainer uuid, twice.
     */
    private String getStarQueryForAllTamiIds(boolean count) {
        // Variant for every tamiId of a container: it uses the same qualifier subquery, but the
        // newest-creationDate subquery also requires the same container and the same tamiId as the
        // outer row, so each multiId and tamiId pair keeps only its newest starred row.
        return String.format("SELECT %2$s\n" +
                        "FROM %1$s ab\n" +
                        "WHERE ab.%4$s = %5$s\n" +
                        "AND ab.%6$s IS NULL\n" +
                        "AND ab.%7$s IN (SELECT q.%8$s\n" +
                        "    FROM %9$s q\n" +
                        "    WHERE q.%10$s='%11$s'\n" +
                        "    AND q.%12$s='%13$s')\n" +
                        "AND ab.%14$s = (\tSELECT MAX(ab2.%14$s)\n" +
                        "       FROM %1$s ab2\n" +
                        "       WHERE ab2.%15$s = ab.%15$s\n" +
                        "       AND ab2.%4$s = %5$s\n" +
                        "       AND ab2.%3$s = ab.%3$s\n" +
                        "       AND ab2.%6$s IS NULL) " + (!count ? "ORDER BY %16$s DESC" : "") + ";",
                "amibase",
                count ? "COUNT(*)" : "*",
                "tamiId",
                "amiContainer", "?",
                "invalidationDate",
                "uuid",
                "amiBase_id", "qualifier", "tamiId",
                "default.stars", "value",
                "YES", "creationDate", "multiId", "creationDate");
    }

    public CloseableIterator<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> getStarredAmiBasesForAmiContainerUuid(String amiContainerUuid) {
        // The SQL has two placeholders, both for the container: the outer filter and the
        // newest-row subquery, so the same string is bound twice.
        String uuidArgument = String.valueOf(amiContainerUuid);
        return iteratorRawQueryForAmiBases(getStarQueryForAllTamiIds(false), uuidArgument, uuidArgument);
    }


    /**
     * Returns all the amiBase for an amiContainer ordered by ordering index
     *
     * @param uuid
     * @param allowedQualifiers its keys are additional tamiIds to include
     * @param multiId
     * @param withInvalidation
     * @param limit
     * @param offset
     * @return iterator of amibase
     */
    public CloseableIterator<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> getAmiBasesForAmiContainerUuidSortedByOrderingIndex(
            String uuid, String tamiId, Map<String, String> allowedQualifiers, String multiId, boolean withInvalidation,
            Long limit, Long offset) {
        // Ordering is set before cacheQueryMaker runs, because that helper only adds limit, offset
        // and the where clause.
        QueryBuilder<AmiBase, String> amiBaseQueryBuilder = queryBuilder();

        // sort amiBases in DESC order by their orderingIndex
        amiBaseQueryBuilder.orderBy("orderingIndex", false);

        // null from cacheQueryMaker means it already logged a failure; the method then returns
        // null without querying.
        Where<AmiBase, String> where = cacheQueryMaker(amiBaseQueryBuilder, uuid, tamiId, allowedQualifiers, multiId,
                withInvalidation, limit, offset);
        if (where != null) {
            try {
                return where.iterator();
            } catch (SQLException e) {
                logger.logError(e, getClass());
            }
        }
        // The caller gets null either when building the query or when starting the iterator
        // failed.
        return null;
    }


    /**
     * Returns all the amiBase for an amiContainer ordered by creation date
     *
     * @param uuid
     * @param allowedQualifiers its keys are additional tamiIds to include
     * @param multiId
     * @param withInvalidation
     * @param limit
     * @param offset
     * @return iterator of amibase
     */
    public CloseableIterator<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> getAmiBasesForAmiContainerUuidSortedByCreationDate(String uuid, String tamiId,
                                                                                                            Map<String, String> allowedQualifiers, String multiId, boolean withInvalidation,
                                                                                                            Long limit, Long offset) {
        // Same flow as the orderingIndex variant, but the builder is sorted by creationDate
        // descending before cacheQueryMaker adds filters.
        QueryBuilder<AmiBase, String> amiBaseQueryBuilder = queryBuilder();

        // sort amiBases in DESC order by their creation date
        amiBaseQueryBuilder.orderBy("creationDate", false);

        // Filters, limit and offset come from cacheQueryMaker exactly as in the orderingIndex
        // variant.
        Where<AmiBase, String> where = cacheQueryMaker(amiBaseQueryBuilder, uuid, tamiId, allowedQualifiers, multiId,
                withInvalidation, limit, offset);
        if (where != null) {
            try {
                return where.iterator();
            } catch (SQLException e) {
                logger.logError(e, getClass());
            }
        }
        return null;
    }

    /**
     * Returns all the distinct tamiIds for an amiContainer
     *
     * @param amiContainerUniqueIdentifier
     * @return list of distinct tamiIds
     */
    public List<String> getDistinctTamiIdsForAmiContainer(String amiContainerUniqueIdentifier) {
        // Selecting only tamiId with distinct() yields one partly filled AmiBase per distinct
        // tamiId, whose tamiId is then copied into a list of strings.
        QueryBuilder<AmiBase, String> queryBuilder = queryBuilder();

        try {
            SelectArg uuidArg = new SelectArg(amiContainerUniqueIdentifier);

            // Only the tamiId column is loaded, so other fields of the iterated AmiBase objects
            // stay unset.
            queryBuilder.selectColumns("tamiId").distinct();
            Where<AmiBase, String> where = queryBuilder.where().eq("amiContainer", uuidArg);
            // map amibase to tamiID
            return com.mirovan.android.util.NullUtils.safeAddToList(new ArrayList<String>(), where.iterator(),
                    new com.mirovan.android.util.NullUtils.MapFunction<String, AmiBase>() {
                @Override
                public String mapValue(AmiBase amiBase, int position) {
                    // A null row maps to a null entry instead of throwing.
                    return amiBase == null ? null : amiBase.getTamiId();
                }
            });
        } catch (SQLException e) {
            logger.logError(e, getClass());
            // Returns null on SQLException, so callers must tell that apart from an empty list.
            return null;
        }
    }

    /**
     * Returns all the distinct multiIds for an amiContainer and a tamiId
     *
     * @param amiContainerUuid
     * @return list of distinct multiIds
     */
    public List<String> getDistinctMultiTamiIdsForAmiContainerAndTami(String amiContainerUuid, String tamiId) {
        // Lists the distinct multiId values stored for one container and tamiId, using the same
        // select-column and distinct pattern as the tamiId lookup above.
        QueryBuilder<AmiBase, String> queryBuilder = queryBuilder();

        try {
            SelectArg uuidArg = new SelectArg(amiContainerUuid);
            SelectArg tamiIdArg = new SelectArg(tamiId);

            // Only the multiId column is selected, so duplicates collapse on that column alone.
            queryBuilder.selectColumns("multiId").distinct();
            Where<AmiBase, String> where = queryBuilder.where().eq("amiContainer", uuidArg).and()
                    .eq("tamiId", tamiIdArg);
            // map amibase to multiId
            return com.mirovan.android.util.NullUtils.safeAddToList(new ArrayList<String>(), where.iterator(),
                    new com.mirovan.android.util.NullUtils.MapFunction<String, AmiBase>() {
                @Override
                public String mapValue(AmiBase amiBase, int position) {
                    // Each partly loaded row is reduced to its multiId; a null row gives a null
                    // entry.
                    return amiBase == null ? null : amiBase.getMultiId();
                }
            });
        } catch (SQLException e) {
            logger.logError(e, getClass());
            // An SQLException gives null rather than an empty list, matching
            // getDistinctTamiIdsForAmiContainer.
            return null;
        }
    }
}
