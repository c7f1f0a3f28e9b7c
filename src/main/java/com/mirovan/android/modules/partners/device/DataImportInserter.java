/*
 * Writes imported fitness read results taken from a DataImportResultIterator.
 */
package com.mirovan.android.modules.partners.device;

import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;

public interface DataImportInserter {


    void insertData(DataImportResultIterator iterator) throws AndamanSQLException, InconsistentDataException;

    /**
     * Also receives a preference key, which the date-persisting variant is given for storing a
     * date.
     */
    void insertDataAndPersistDate(DataImportResultIterator iterator, String preferenceKey) throws AndamanSQLException,
            InconsistentDataException;
}
