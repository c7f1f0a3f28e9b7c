/*
 * Serializable body region type exposing three string identifiers per region.
 */
package com.mirovan.android.library.body.parts;

import java.io.Serializable;

public interface BodyPain extends Serializable {
	public String getViewId();
	public String getValue();
	public String getLowerCase();	
}
