/*
 * Declares a Comparator over entities that also describes the same ordering for a database query:
 * whether it can be limited, whether a join is needed, the join table, columns and where clause,
 * the ordering columns, and the direction.
 */
package com.mirovan.android.common.comparator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Comparator;

public interface DatabaseComparator<Entity> extends Comparator<Entity> {

    boolean canBeLimited();

    boolean needJoin();

    @NonNull
    String joinEntityTableName();

    @NonNull
    String leftJoinColumn();

    @NonNull
    String rightJoinColumn();

    @NonNull
    String getWhereOnJoinClause();

    @NonNull
    String getOrderingTableColumns(@NonNull String tableName, @Nullable String aliasedLeftJoinColumn);

    @NonNull
    String whereJoin(@NonNull String primaryTable, @NonNull String joinEntityTable);

    boolean isAscending();

}
