/*
 * ORMLite DAO for Qualifier rows keyed by String uuid, offering only what AbstractDao and
 * BaseDaoImpl provide.
 */
package com.mirovan.android.datamodel.daos;

import com.j256.ormlite.support.ConnectionSource;
import com.mirovan.android.datamodel.entities.Qualifier;

import java.sql.SQLException;

public class QualifierDao extends AbstractDao<Qualifier> {

    public QualifierDao(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, Qualifier.class);
    }
}
