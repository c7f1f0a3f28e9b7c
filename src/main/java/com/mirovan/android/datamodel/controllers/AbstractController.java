/*
 * Base for typed entity controllers. The subclass's generic argument picks the entity class, and a
 * DAO for that class is built through DatabaseHelper.createDao at construction. Each method
 * forwards to that DAO. Reads log an SQLException and return null or an empty list. Single-entity
 * writes and count rethrow it wrapped in AndamanSQLException, while batch work wraps it through
 * ExceptionUtils. setAbstractDao can replace the DAO after construction.
 */
package com.mirovan.android.datamodel.controllers;

import android.content.Context;

import com.mirovan.android.datamodel.DatabaseHelper;
import com.mirovan.android.datamodel.daos.AbstractDao;
import com.mirovan.android.library.core.log.InjectedLogger;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.ExceptionUtils;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.dao.CloseableWrappedIterable;
import com.j256.ormlite.dao.Dao;

import java.lang.reflect.ParameterizedType;
import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

public abstract class AbstractController<T> {

    protected AbstractDao<T> abstractDao;
    protected Context context;
    protected Logger logger;

    /**
     * Entity class taken from the subclass's type argument; it picks which DAO createDao builds.
     */
    protected final Class<T> type;

    public AbstractController(Context context) {
        this(context,new InjectedLogger().getLogger());
    }

    public AbstractController(Context context,Logger logger){
        this.context = context;
        this.logger = logger;
        // Works only when the direct superclass is parameterized, for example FooController
        // extends AbstractController<Foo>. Otherwise the cast to ParameterizedType throws
        // ClassCastException.
        this.type = (Class) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // createDao returns null on failure, which leaves abstractDao null until setAbstractDao is
        // called. The cast also requires the created DAO to be an AbstractDao.
        abstractDao = (AbstractDao) DatabaseHelper.createDao(context, this.type);
    }

    public void setAbstractDao(AbstractDao<T> abstractDao) {
        this.abstractDao = abstractDao;
    }
    
    /**
     * Returns null for a null uuid, for a missing row, and after a logged SQLException.
     */
    public T queryForId(String uuid) {
        if (uuid == null) {
            this.logger.logError(new NullPointerException("Cannot queryForId with a null Uuid"), this.getClass());
            return null;
        }
        try {
            return abstractDao.queryForId(uuid);
        } catch (SQLException e) {
            logger.logError(e, this.getClass());
        }
        
        return null;
    }
    
    public List<T> queryForAll(){
        try {
            return abstractDao.queryForAll();
        } catch (SQLException e) {
            logger.logError(e, this.getClass());
        }
        
        // Returned on failure, so an error looks the same to callers as an empty table.
        return new LinkedList<>();
    }

    public CloseableIterator<T> iterateOnAll(){
        // The caller must close the returned iterator to release its database cursor.
        return abstractDao.closeableIterator();
    }

    public int update(T entity) throws AndamanSQLException {
    	try {
			return abstractDao.update(entity);
		} catch (SQLException e) {
            throw new AndamanSQLException(e);
		}
    }

    public Dao.CreateOrUpdateStatus createOrUpdate(T entity) throws AndamanSQLException {
        try {
            return abstractDao.createOrUpdate(entity);
        } catch (SQLException e) {
            throw new AndamanSQLException(e);
        }
    }

    public int create(T entity) throws AndamanSQLException {
        try {
            return abstractDao.create(entity);
        } catch (SQLException e) {
            throw new AndamanSQLException(e);
        }
    }

    public T createIfNotExists(T entity) throws AndamanSQLException {
        try {
            return abstractDao.createIfNotExists(entity);
        } catch (SQLException e) {
            throw new AndamanSQLException(e);
        }
    }

    public int refresh(T entity) throws AndamanSQLException {
        try {
            return abstractDao.refresh(entity);
        } catch (SQLException e) {
            throw new AndamanSQLException(e);
        }
    }

    public int delete(T entity) throws AndamanSQLException {
        try {
            return abstractDao.delete(entity);
        } catch (SQLException e) {
            throw new AndamanSQLException(e);
        }
    }
    
    public void deleteAll() throws ExceptionUtils.WrappedAndamanException, AndamanSQLException {
        try {
			// All deletes run inside one callBatchTasks call, but each row is still deleted
			// individually through the DAO.
			abstractDao.callBatchTasks(new Callable<Void>() {
				
				@Override
				public Void call() throws SQLException {
                    CloseableWrappedIterable<T> iterable = abstractDao.getWrappedIterable();
                    try {
                        for (T t: iterable) {
                            abstractDao.delete(t);
                        }
                    } finally {
                        // Close errors are only logged, so they cannot replace a delete exception
                        // already in flight.
                        try {
                            iterable.close();
                        } catch (Exception e) {
                            logger.logError(e, AbstractController.this.getClass());
                        }
                    }

                    return null;
				}
			});
		} catch (SQLException e) {
			// ExceptionUtils builds the thrown WrappedAndamanException from the SQLException and
			// its cause's message.
			throw ExceptionUtils.wrapExceptionWithChildCauseMessage(e, ExceptionUtils.getDefaultWrapper());
		}
    }

    /**
     * The caller must close the returned iterable, as deleteAll does in its finally block.
     */
    public CloseableWrappedIterable<T> getWrappedIterable() {
        return abstractDao.getWrappedIterable();
    }

    /**
     * Runs the given tasks as a batch on the DAO.
     *
     * @return T
     * @throws com.mirovan.android.library.core.util.ExceptionUtils.WrappedAndamanException
     */
    public T callBatchTasks(Callable<T> callable) throws ExceptionUtils.WrappedAndamanException {
        try {
            return abstractDao.callBatchTasks(callable);
        } catch (SQLException e) {
            throw ExceptionUtils.wrapExceptionWithChildCauseMessage(e, ExceptionUtils.getDefaultWrapper());
        }
    }

    /**
     * Returns the DAO's countOf, the number of rows in the entity table.
     */
    public long count() throws AndamanSQLException {
        try {
            return abstractDao.countOf();
        } catch (SQLException e) {
            throw new AndamanSQLException(e);
        }
    }

}
