/*
 * Decides whether a user filter has anything to search on, judged only by whether the given search
 * fields are empty.
 */
package com.mirovan.android.datamodel.controllers;

import com.mirovan.android.library.datamodel.interfaces.dict.gui.SearchField;
import com.mirovan.utils.NullUtils;

import java.util.Collection;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserFilterController {

    @Inject
    public UserFilterController() {
    }

    /**
     * Returns true unless NullUtils reports the collection as empty.
     */
    public boolean isSearchable(Collection<? extends SearchField> searchableFields) {
        return !NullUtils.isCollectionEmpty(searchableFields);
    }
}
