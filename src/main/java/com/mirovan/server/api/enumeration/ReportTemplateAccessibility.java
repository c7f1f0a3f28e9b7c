/*
 * Lists who may access a report template: everyone, or care providers only.
 */
package com.mirovan.server.api.enumeration;

import java.io.Serializable;

public enum ReportTemplateAccessibility implements Serializable {
    EVERYONE,
    CARE_PROVIDER
}
