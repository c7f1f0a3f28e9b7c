/*
 * A country row that adds an icon resource id and a country code to the base item's id and display
 * text; the dialog returns the code.
 */
package com.mirovan.android.common.ui.select.multiselect;

public class MultiSelectCountryItem extends MultiSelectItem {

    int icon;
    String code;
    public int getIcon() {
        return icon;
    }

    public String getCode() {
        return code;
    }

    public MultiSelectCountryItem(String id, String displayText, int icon, String code) {
        super(id, displayText);
        this.icon = icon;
        this.code = code;
    }
}
