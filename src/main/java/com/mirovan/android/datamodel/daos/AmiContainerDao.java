/*
 * DAO for AmiContainer rows, adding a lookup by creator id to the inherited ORMLite operations.
 */
package com.mirovan.android.datamodel.daos;

import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.support.ConnectionSource;
import com.mirovan.android.datamodel.entities.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.TimedAndUserTrackedEntity;

import java.sql.SQLException;
import java.util.List;

public class AmiContainerDao extends AbstractDao<AmiContainer> {

    public AmiContainerDao(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, AmiContainer.class);
    }

    public List<AmiContainer> getByCreatorId(String creatorId) throws SQLException {
        // The creator id is bound through a SelectArg, so it is sent as a query parameter and not
        // written into the SQL. A creator with no containers yields an empty list.
        return queryBuilder().where().eq(TimedAndUserTrackedEntity.FIELD_CREATOR_ID, new SelectArg(creatorId)).query();
    }
}
