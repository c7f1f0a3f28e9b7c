/*
 * Records, as a settable date, when the data was sent to the server.
 */
package com.mirovan.android.library.datamodel.interfaces;

import java.util.Date;

public interface SynchronizedData {
    String FIELD_SENT_TO_SERVER = "sentToServer";

    void setSentToServer(Date date);
    Date getSentToServer();
}
