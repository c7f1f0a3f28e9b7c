/*
 * Mutable, serializable record of a survey's status for one namespace, EHR id and form id; Lombok
 * generates accessors, equals, hashCode and toString.
 */
package com.mirovan.android.library.datamodel.classes.serialized;

import com.mirovan.android.library.datamodel.interfaces.SurveyStatus;

import java.io.Serializable;

import lombok.Data;

@Data
public class SurveyStatusImpl implements SurveyStatus, Serializable {
    private static final long serialVersionUID = 1L;
    private String namespace;
    private String ehrId;
    private String status;
    private String formId;
}
