package com.mirovan.android.datamodel.daos;

import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.dao.RawRowMapper;
import com.mirovan.android.common.comparator.DatabaseComparator;
import com.mirovan.android.datamodel.entities.AmiBase;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Raw query for the "first" AmiBases of a container: for each multiId of the given tamiIds, its
 * most recently created version (only among not invalidated ones unless withInvalidation). Rows
 * are ordered and paged in SQL only when the comparator allows it (or there is none: then
 * orderingIndex, then creationDate, descending); otherwise every row is returned and the caller
 * sorts. All values are bound as parameters.
 */
public class AmiBaseCacheFirstQueryHelper {

    private final String sql;
    private final String[] arguments;

    public AmiBaseCacheFirstQueryHelper(String amiContainerUuid, Collection<String> tamiIds, boolean withInvalidation,
                                        Long limit, Long offset, boolean count,
                                        DatabaseComparator<com.mirovan.android.library.datamodel.interfaces.AmiBase> comparator) {
        final List<String> args = new ArrayList<>();
        final boolean limitable = comparator == null || comparator.canBeLimited();

        final StringBuilder query = new StringBuilder("SELECT ").append(count ? "COUNT(*)" : "ab.*")
                .append(" FROM amibase ab");

        query.append(" WHERE ab.amiContainer = ?");
        args.add(amiContainerUuid);

        if (tamiIds != null) {
            query.append(" AND ab.tamiId IN (");
            String separator = "";
            for (String tamiId : tamiIds) {
                query.append(separator).append('?');
                args.add(tamiId);
                separator = ", ";
            }
            query.append(')');
        }

        final String notInvalidated = withInvalidation ? "" : " AND ab2.invalidationDate IS NULL";
        if (!withInvalidation) {
            query.append(" AND ab.invalidationDate IS NULL");
        }
        query.append(" AND ab.creationDate = (SELECT MAX(ab2.creationDate) FROM amibase ab2")
                .append(" WHERE ab2.multiId = ab.multiId AND ab2.amiContainer = ab.amiContainer")
                .append(notInvalidated).append(')');

        if (!count && limitable) {
            final String ordering = comparator == null ? "ab.orderingIndex DESC, ab.creationDate DESC"
                    : comparator.getOrderingTableColumns("ab", null);
            appendIfNotEmpty(query, " ORDER BY ", ordering);
            if (limit != null) {
                query.append(" LIMIT ?");
                args.add(String.valueOf(limit));
                if (offset != null) {
                    query.append(" OFFSET ?");
                    args.add(String.valueOf(offset));
                }
            }
        }

        this.sql = query.toString();
        this.arguments = args.toArray(new String[0]);
    }

    private static void appendIfNotEmpty(StringBuilder query, String prefix, String part) {
        if (part != null && !part.trim().isEmpty()) {
            query.append(prefix).append(part);
        }
    }

    public GenericRawResults<AmiBase> queryRaw(AmiBaseDao dao, RawRowMapper<AmiBase> mapper) throws SQLException {
        return dao.queryRaw(sql, mapper, arguments);
    }

    public long queryRawValue(AmiBaseDao dao) throws SQLException {
        return dao.queryRawValue(sql, arguments);
    }
}
