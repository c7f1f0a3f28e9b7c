/*
 * Callback receiving the created element's id and its tamiId once an object is created.
 */
package com.mirovan.android.library.datamodel.interfaces;

public interface CreateObjectListener {
	void onCreated(String elemId, String tamiId);
}
