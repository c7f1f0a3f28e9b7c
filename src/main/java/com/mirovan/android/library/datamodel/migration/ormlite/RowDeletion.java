package com.mirovan.android.library.datamodel.migration.ormlite;

import androidx.annotation.Nullable;

import lombok.Data;

@Data
public class RowDeletion {
    private final String whereClause;
    private final String[] args;

    /**
     * @param whereClause where clause with "?" non named argument for each args element eg _id=? AND uuid=?
     * @param args        The arguments for the where clause
     */
    public RowDeletion(@Nullable String whereClause, @Nullable String[] args) {
        this.whereClause = whereClause;
        this.args = args;

        boolean whereClauseIsNull = (whereClause == null);
        boolean argsIsNull = (args == null);
        // whereClause and args must be both null or both non-null. The number of ? placeholders is
        // not checked against args.
        if (whereClauseIsNull != argsIsNull) {
            throw new IllegalArgumentException("Wrong number of arguments");
        }
    }
}
