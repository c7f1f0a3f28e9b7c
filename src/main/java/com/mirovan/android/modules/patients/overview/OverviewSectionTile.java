/*
 * Holds the display data for one overview tile: an id, an optional Section, an int icon id, an
 * optional icon URI and a display name. Every field can be replaced through its setter after
 * construction.
 */
package com.mirovan.android.modules.patients.overview;

import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;

public class OverviewSectionTile
{
    protected String id;
    protected int iconId;
    protected String iconUri;
    protected String name;
    /**
     * Fixed id strings that callers can compare against getId; this class gives them no special
     * handling.
     */
    public static final String ADD_ID = "ADD";
    public static final String CATCHALL_ID = "CATCHALL";
    protected Section section;

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setIconUri(String iconUri) {
        this.iconUri = iconUri;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSection(Section section) {
        this.section = section;
    }

    public OverviewSectionTile(String id, Section section, int iconId, String iconUri, String name) {
        this.id = id;
        this.section = section;
        this.iconId = iconId;
        this.iconUri = iconUri;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public Section getSection() {
        return section;
    }

    public int getIconId() {
        return iconId;
    }

    public String getIconUri() {
        return iconUri;
    }

    public String  getName() {
        return name;
    }

    /**
     * The shorter constructors leave section null, and this one also leaves iconUri null, so
     * callers must handle both.
     */
    public OverviewSectionTile(String id, int iconId, String name) {
        this(id, null, iconId, null, name);
    }

    public OverviewSectionTile(String id, int iconId, String iconUri, String name) {
        this(id, null, iconId, iconUri, name);
    }
}
