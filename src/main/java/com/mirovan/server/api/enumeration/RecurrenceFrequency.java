/*
 * Lists the repeat intervals a recurring item can have, with NEVER for no repetition.
 */
package com.mirovan.server.api.enumeration;

import java.io.Serializable;

public enum RecurrenceFrequency implements Serializable {
  NEVER,
  DAILY,
  WEEKLY,
  MONTHLY,
  YEARLY;
}
