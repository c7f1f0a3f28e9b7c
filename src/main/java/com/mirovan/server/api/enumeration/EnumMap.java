/*
 * Builds a read-only table from each enum constant's string value to that constant.
 */
package com.mirovan.server.api.enumeration;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class EnumMap<T extends ValuedEnumeration> {

  private final Map<String, T> map;

  public EnumMap(Class<T> clazz) {
    Map<String, T> map = new HashMap<>();

    // clazz must be an enum type; if two constants share a value, the one declared later
    // overwrites the earlier.
    for (ValuedEnumeration and7Enum : clazz.getEnumConstants()) {
      map.put(and7Enum.getValue(), (T) and7Enum);
    }
    this.map = Collections.unmodifiableMap(map);

  }

  public T get(String value) {
    return map.get(value);
  }
}
