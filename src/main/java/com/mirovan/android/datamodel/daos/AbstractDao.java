package com.mirovan.android.datamodel.daos;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.mirovan.android.library.core.log.InjectedLogger;
import com.mirovan.android.library.core.log.Logger;

import java.sql.SQLException;

/**
 * The app's ORMLite DAO, and base of the entity-specific ones: entities keyed by their String uuid, with the app logger.
 */
public class AbstractDao<T> extends BaseDaoImpl<T, String> {

    protected final Logger logger = new InjectedLogger().getLogger();

    public AbstractDao(ConnectionSource connectionSource, Class<T> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }
}
