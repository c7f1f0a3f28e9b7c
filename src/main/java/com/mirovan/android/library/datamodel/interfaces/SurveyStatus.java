/*
 * Read-only view of a form's status within a namespace and an EHR.
 */
package com.mirovan.android.library.datamodel.interfaces;

public interface SurveyStatus {
    String getNamespace();
    String getEhrId();
    String getFormId();
    String getStatus();
}
