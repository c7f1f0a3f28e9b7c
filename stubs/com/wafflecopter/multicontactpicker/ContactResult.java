// Stand-in for MultiContactPicker's ContactResult (com.wafflecopter.multicontactpicker, not served on
// Maven Central): a picked phone contact, by name and lookup key.
package com.wafflecopter.multicontactpicker;

import java.io.Serializable;

public class ContactResult implements Serializable {
    private final String displayName;
    private final String mLookupKey;

    public ContactResult(String displayName, String lookupKey) {
        this.displayName = displayName;
        this.mLookupKey = lookupKey;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getmLookupKey() {
        return mLookupKey;
    }
}
