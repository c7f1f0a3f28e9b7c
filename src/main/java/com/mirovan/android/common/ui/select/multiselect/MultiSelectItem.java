/*
 * A serializable row for multi-select lists holding an id, display text, selected and selectable
 * flags, an optional parent marker value, a custom marker and custom value, and a more flag.
 * Lombok's @Data adds the accessors, equals and hashCode; the explicit isSelected and toString
 * take the place of the generated ones. Natural order is the accent-insensitive display-text order
 * of MultiSelectItemComparator.
 */
package com.mirovan.android.common.ui.select.multiselect;

import com.mirovan.android.library.datamodel.interfaces.dict.Marker;

import java.io.Serializable;

import lombok.Data;

@Data
public class MultiSelectItem implements Comparable<MultiSelectItem>, Serializable {

    private String id;
    private String displayText;
    private boolean selected;
    private String parent;
    private String customMarkerValue;
    private String customValue;
    private boolean selectable;
    private boolean more;

    /**
     * The short constructors make the item selectable; the full ones take that flag from the
     * caller.
     */
    public MultiSelectItem(String value) {
        this.id = value;
        this.selectable = true;
    }

    public MultiSelectItem(String value, String displayText) {
        this.id = value;
        this.displayText = displayText;
        this.selectable = true;
    }

    public MultiSelectItem(String value, String displayText, Marker parent, String customMarkerValue, boolean selectable, boolean more){
        this.id = value;
        this.displayText = displayText;
        // Keeps only the marker's value as a string; a null marker gives a null parent.
        this.parent = parent == null ? null : parent.getValue();
        this.customMarkerValue = customMarkerValue;
        this.selectable = selectable;
        this.more = more;
    }
    public MultiSelectItem(String value, String displayText, Marker parent, String customMarkerValue, boolean selectable){
        this(value, displayText, parent,customMarkerValue,selectable, false);
    }
    public MultiSelectItem(MultiSelectItem multiSelectItem) {
        this.id = multiSelectItem.getId();
        this.displayText = multiSelectItem.getDisplayText();
        // Copies through isSelected, so a non-selectable item whose flag was set true becomes
        // unselected in the copy.
        this.selected = multiSelectItem.isSelected();
        this.parent = multiSelectItem.getParent();
        this.customMarkerValue = multiSelectItem.getCustomMarkerValue();
        this.customValue = multiSelectItem.getCustomValue();
        this.selectable = multiSelectItem.isSelectable();
        this.more = multiSelectItem.isMore();
    }

    @Override
    public int compareTo(MultiSelectItem that) {
        return new MultiSelectItemComparator().compare(this, that);
    }

    /**
     * An item that is not selectable always reads as unselected, even after setSelected(true).
     */
    public boolean isSelected() {
        return this.selected && selectable;
    }

    @Override
    public String toString() {
        // Returns the display text, which is null for items made with the one-argument
        // constructor.
        return getDisplayText();
    }
}
