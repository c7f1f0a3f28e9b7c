/*
 * Top-level section, reached through an Area's section map. It adds a form id, importance, a
 * pagination flag, an overview type and String-keyed sub-sections. Its constants are known section
 * ids plus one tag key.
 */
package com.mirovan.android.library.datamodel.interfaces.dict.gui;

import com.mirovan.server.api.enumeration.SectionOverviewType;

import java.util.Map;

public interface Section extends AbstractSection {
    
    public static final String SECTION_DRUGS = "section.drugs";
    public static final String SECTION_ADMINISTRATIVE = "section.settings.administration";
    public static final String SECTION_DOCUMENTS = "section.documents";
    public static final String SECTION_ADMINISTRATION = "section.administration";
	public static final String SECTION_CATCH_ALL = "section.otherInformation";
    /**
     * Unlike the ids above, which begin with "section.", this value begins with "tag.".
     */
    public static final String SECTION_DOCUMENT_TAG = "tag.document";

    public String getFormId();
    
    public int getImportance();
    
    public Map<String, ? extends SubSection> getSubSections();
    
    public boolean isPagination();
    
    public SectionOverviewType getOverviewType();
}
