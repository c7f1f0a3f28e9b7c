/*
 * Supplies dated import results, their inserter, and a preference key.
 */
package com.mirovan.android.modules.partners.device;

import java.util.Date;

public interface DataImporter {

    DataImportResultIterator exportData(Date lastDate, Date now);

    DataImportInserter getImporter();

    String getPreferenceKey();
}
