/*
 * Base of the areas, sections, elements and typed fields: serializable and id-bearing, with getId
 * returning String.
 */
package com.mirovan.android.library.datamodel.interfaces.dict.gui;

import com.mirovan.android.library.datamodel.interfaces.ObjectWithIdInterface;

import java.io.Serializable;

public interface GuiDictItem extends ObjectWithIdInterface, Serializable {

	public String getId();

}
