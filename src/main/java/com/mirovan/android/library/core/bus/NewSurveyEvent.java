package com.mirovan.android.library.core.bus;

/**
 * Posted when a synchronisation brought in a new survey, so an open survey dashboard reloads.
 */
public class NewSurveyEvent implements BusEvent {
}
