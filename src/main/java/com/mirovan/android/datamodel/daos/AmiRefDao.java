package com.mirovan.android.datamodel.daos;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.support.ConnectionSource;
import com.mirovan.android.datamodel.entities.AmiRef;
import com.mirovan.android.library.datamodel.interfaces.AMI;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class AmiRefDao extends AbstractDao<AmiRef> {

    private static final String COLUMN_AMI_BASE_REFERENCED = "amiBaseReferenced_id";

    public AmiRefDao(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, AmiRef.class);
    }

    /**
     * At most limit refs not yet linked to their referenced AmiBase: no referenced AmiBase and no
     * default value (linking always writes a default value, "" when nothing matched).
     */
    public List<AmiRef> getAmiRefWithNullAmiBaseRefered(Long limit) {
        try {
            return queryBuilder().limit(limit).where()
                    .isNull(COLUMN_AMI_BASE_REFERENCED)
                    .and().isNull(AmiRef.FIELD_DEFAULTVALUE)
                    .query();
        } catch (SQLException e) {
            logger.logError(e, getClass());
        }
        return new ArrayList<>();
    }

    /**
     * At most limit refs whose default value is the empty string.
     */
    public List<AmiRef> getAmiRefWithEmptyDefaultValue(Long limit) {
        try {
            return queryBuilder().limit(limit).where()
                    .eq(AmiRef.FIELD_DEFAULTVALUE, new SelectArg(""))
                    .query();
        } catch (SQLException e) {
            logger.logError(e, getClass());
        }
        return new ArrayList<>();
    }

    /**
     * Deletes the refs whose value is the given one (the uuid of the AmiBase they point to).
     */
    public int deleteForValueEq(String value) throws SQLException {
        DeleteBuilder<AmiRef, String> deleteBuilder = deleteBuilder();
        deleteBuilder.where().eq(AMI.FIELD_VALUE, new SelectArg(value));
        return deleteBuilder.delete();
    }
}
