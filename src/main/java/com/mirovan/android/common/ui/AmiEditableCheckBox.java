/*
 * Checkbox that carries an item id plus a current and an original value, and builds dotted
 * identifiers from them for the checkbox item listener.
 */
package com.mirovan.android.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.mirovan.android.modules.patients.encoding.CheckboxItemIdListener;

public class AmiEditableCheckBox extends AppCompatCheckBox implements CheckboxItemIdListener {

    private String itemId;
    private String originalValue;
    /**
     * Starts empty while originalValue starts null; both format as an empty suffix.
     */
    private String value = "";
    public void setItemId(String itemId) {
        this.itemId = itemId;
    }
    public void setOriginalValue(String originalValue) {
        this.originalValue = originalValue;
    }
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String getItemId() {
        return itemId;
    }
    public String getOriginalValue() {
        return originalValue;
    }
    public String getValue() {
        return value;
    }


    public AmiEditableCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String getFullItemId() {
        // Joins id and value with a dot. Id "a" with value "b" gives "a.b", a null value gives
        // "a.", and a null id is printed as "null".
        return String.format("%s.%s", itemId, value == null ? "" : value);
    }

    public String getFullItemIdOriginal() {
        return String.format("%s.%s", itemId, originalValue == null ? "" : originalValue);
    }
}
