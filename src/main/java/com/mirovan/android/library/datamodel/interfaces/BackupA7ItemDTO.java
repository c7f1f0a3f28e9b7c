package com.mirovan.android.library.datamodel.interfaces;

/**
 * Item DTO plus backup import details.
 */
public interface BackupA7ItemDTO extends A7ItemDTO {

	String FIELD_IMPORTED_FROM_SOURCE = "importedFromSource";
	/**
	 * The value is "originalSourceId", while AmiBase.FIELD_ORIGINAL_SOURCE_ID is
	 * "originalSourceID". Case matters in the property name.
	 */
	String FIELD_ORIGINAL_SOURCE_ID = "originalSourceId";

	/* User-entered name of the source backup file (null if created from another device (non-imported)) */
	String getImportedFromSource();
	void setImportedFromSource(String importedFromSource);

	/* originalSourceID - in other words, the ID of the object in the originating device. */
	String getOriginalSourceId();
	void setOriginalSourceId(String originalSourceId);

}
