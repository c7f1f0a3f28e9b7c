/*
 * Recognizes registrar tags, either by exact match or by prefix, and returns the constant that a
 * given tag matches.
 */
package com.mirovan.server.api.enumeration;

import java.io.Serializable;

public enum RegistrarTagProcessed implements Serializable {
	/**
	 * The boolean tells whether the string is a prefix (true) or the whole tag (false).
	 */
	EORTC1514_ENROLLMENT_SITE("tag.org.eortc.eortc_1514.site.", true),
	EORTC1514_TEST_SUBJECT("tag.org.eortc.eortc_1514.tester", false),
	EORTC1514_LANGUAGE_SUBJECT("tag.org.eortc.eortc_1514.language_subject.", true),
	EORTC1514_ENROLLED_AT("tag.org.eortc.eortc_1514.enrolled_at.", true);

	private final String prefix;
	private final boolean isPrefix;

	private RegistrarTagProcessed(String prefix, boolean isPrefix) {
		this.prefix = prefix;
		this.isPrefix = isPrefix;
	}

	public String getPrefix() {
		return prefix;
	}

	/**
	 * For a prefix constant, "tag.org.eortc.eortc_1514.site.42" matches ENROLLMENT_SITE by
	 * startsWith. TEST_SUBJECT needs the exact string. Every prefix here is non-null, so a null
	 * tag gives false.
	 */
	public boolean matches(String suspectTag) {
		if (suspectTag == null) {
			return this.prefix == null;
		}
		if (this.isPrefix) {
			return suspectTag.startsWith(this.prefix);
		} else {
			return suspectTag.equals(this.prefix);
		}
			
	}

  /**
   * Checks the constants in declaration order, returns the first match, and returns null when none
   * match. It is an instance method, but the result does not depend on which constant it is called
   * on.
   */
  public RegistrarTagProcessed getTag(String suspectTag) {
    for (RegistrarTagProcessed r : RegistrarTagProcessed.values()) {
      if (r.matches(suspectTag)) {
        return r;
      }
    }
    return null;
  }
}
