/*
 * Renders a multi-select field as a vertical list of checkboxes, one per dictionary item, and
 * writes the selection back as one joined string. applyTo reads the stored entries through
 * getValues. It then builds either a plain PrivateCheckBox or, for items with a custom marker
 * value, an EditableCheckbox that pairs a checkbox with free text. Every checkbox in a group
 * reports to one shared CheckCheckBoxChangeListener. On each change that listener re-reads the
 * stored entries, adds, removes or replaces one entry, and saves the list joined with SEPARATION.
 * An EditableCheckbox remembers the entry it last pushed, so edited text replaces that entry
 * instead of adding a second one.
 */
package com.mirovan.android.common.layout.ami;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout.LayoutParams;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AmiEditableCheckBox;
import com.mirovan.android.common.ui.select.multiselect.MultiSelectItem;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.AmiRef;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.modules.patients.encoding.CheckboxItemIdListener;
import com.mirovan.android.modules.patients.encoding.InterceptableLinearLayout;
import com.mirovan.android.modules.patients.encoding.PrivateCheckBox;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import lombok.experimental.SuperBuilder;

@SuperBuilder(toBuilder = true)
public class CheckBoxGroupState extends AmiLayoutStateImpl {
    /**
     * getValues splits stored data with this pattern, while CheckCheckBoxChangeListener joins
     * entries with SEPARATION before saving.
     */
    private static final Pattern SEPARATOR_SPLITTER = AMI.multiValueSeparatorPattern;
    private static final String SEPARATION = "#";
    /**
     * createCustomizableCheckBox strips the marker plus this separator from a stored entry to get
     * the typed text. For marker "M", entry "M.abc" shows "abc".
     */
    private static final String GUI_SEPARATION = ".";
    /**
     * Shared by every EditableCheckbox this state builds, and used to attach editor actions and
     * placeholders.
     */
    private final EditTextHelper helper = new EditTextHelper();

    @Override
    @SuppressWarnings("squid:MethodCyclomaticComplexity")
    public void applyTo(final AmiLayoutItem amiLayoutItem, AmiLayoutItemViewHolder holder) {
        super.applyTo(amiLayoutItem, holder);
        InterceptableLinearLayout checkBoxGroupContainer = (InterceptableLinearLayout) holder.getValueView();
        // The holder's container is reused across bindings, so old checkboxes must go or every
        // rebind would append a duplicate set.
        checkBoxGroupContainer.removeAllViews();
        AbstractTami tami = amiLayoutItem.getTami();

        AmiDictController dicts = amiLayoutItem.getAmiDictController();
        TranslationsController translations = amiLayoutItem.getTranslationsController();

        ArrayList<MultiSelectItem> items = dicts.getItemsForSpinner(tami);

        boolean active = isActive();
        Context context = checkBoxGroupContainer.getContext();
        // Read once, only to set the initial checked state; the listeners re-read the stored data
        // on every change.
        List<String> values = getValues(amiLayoutItem);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        LayoutParams lpSubLabels = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Child items, those with a parent, are indented by the parent padding.
        lpSubLabels.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.selection_list_item_parent_padding);
        // A single listener per group, so its changing flag guards saves from every checkbox in
        // the group.
        CheckCheckBoxChangeListener checkDataPusher = new CheckCheckBoxChangeListener(checkBoxGroupContainer, amiLayoutItem);
        for (MultiSelectItem it : NullUtils.safeLoop(items)) {
            String customizableValue = it.getCustomMarkerValue();

            LayoutParams computedLp = (it.getParent() == null) ? lp : lpSubLabels;

            if (customizableValue != null) {
                // we need custom layout
                EditableCheckbox checkbox = createCustomizableCheckBox(context, translations,
                        checkDataPusher, computedLp,
                        customizableValue, values, it, active);
                checkBoxGroupContainer.addView(checkbox);
            } else {
                String strCaption = it.getDisplayText();
                PrivateCheckBox view = new PrivateCheckBox(context);
                view.setItemId(it.getId());
                view.setLayoutParams(computedLp);
                view.setText(strCaption);
                // Plain items use an exact match: the box is checked only if its id equals a
                // stored entry.
                boolean checked = checkValueContainsCheckBox(it.getId(), values);
                it.setSelected(checked);
                view.setChecked(checked);
                view.setEnabled(active);
                view.setActivated(active);

                // The listener is attached after the initial setChecked, so populating the view
                // does not save data. The selection is mirrored into the item before the change is
                // pushed.
                view.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    it.setSelected(isChecked);
                    checkDataPusher.onCheckedChanged(buttonView, isChecked);
                });
                checkBoxGroupContainer.addView(view);
            }
        }
    }

    /**
     * The checkbox id is the marker value rather than the item id, and its caption is the marker's
     * translation.
     */
    private EditableCheckbox createCustomizableCheckBox(Context context, TranslationsController translations,
                                                        CheckCheckBoxChangeListener pusher, LayoutParams computedLp,
                                                        String customizableValue, List<String> values,
                                                        MultiSelectItem it, boolean active) {
        EditableCheckbox checkbox = new EditableCheckbox(context, pusher, helper, translations);
        AmiEditableCheckBox view = checkbox.getCheckBox();
        view.setItemId(customizableValue);
        checkbox.setLayoutParams(computedLp);
        view.setText(translations.getTranslation(customizableValue));
        // Within a customizable value we only check if it contains something, not if it
        // is the same
        boolean listChecked = checkValueContainsCheckBox(customizableValue, values, false);
        view.setChecked(listChecked);
        it.setSelected(listChecked);
        EditText editText = checkbox.getEditText();
        if (listChecked) {
            String val = "";
            // If several entries contain the marker, the last one wins. For values ["A", "M.x"]
            // and marker "M", val becomes "x".
            for (String str : values) {
                if (str.contains(customizableValue)) {
                    val = str.replace(String.format("%s%s", customizableValue, GUI_SEPARATION), "");
                }
            }
            // Original and current value start equal, so a later uncheck removes the entry exactly
            // as it was stored.
            view.setOriginalValue(val);
            view.setValue(val);
            editText.setText(val);
        }
        helper.setOnEditorActionListener(editText);

        checkbox.setEnabled(active);
        checkbox.setActivated(active);

        // Must run after the checked state and text are set: the watcher is attached only here, so
        // the setText above fires no edit, and previousValue captures the current full id.
        checkbox.applyListeners(it);
        return checkbox;
    }

    private boolean checkValueContainsCheckBox(String value, List<String> values) {
        return checkValueContainsCheckBox(value, values, true);
    }

    /**
     * With matchFullString the check is exact list membership. Otherwise any entry containing
     * value counts, e.g. "M" matches "M.abc". An empty list gives false.
     */
    private boolean checkValueContainsCheckBox(String value, List<String> values, boolean matchFullString) {
        if (matchFullString) {
            return values.contains(value);
        }
        for (String str : values) {
            if (str.contains(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the index of the first entry that equals value (exact mode) or contains it
     * (substring mode), or -1 when none does.
     */
    private int getIndexOfCheckBox(String value, List<String> values, boolean matchFullString) {
        if (matchFullString) {
            return values.indexOf(value);
        }
        for (String str : values) {
            if (str.contains(value)) {
                return values.indexOf(str);
            }
        }
        return -1;
    }

    /**
     * For an AmiRef the raw referenced value is read; otherwise the AMI's own value is used, and a
     * null AMI yields an empty list. The result is a fresh mutable list, so callers may edit it.
     */
    private List<String> getValues(AmiLayoutItem amiLayoutItem) {
        AMI ami = amiLayoutItem.getAmi();
        List<String> result = new ArrayList<>();
        String data = null;
        if (ami instanceof AmiRef) {
            AmiRef amiRef = (AmiRef) ami;
            data = amiLayoutItem.getAmiRefController().getRawValue(amiRef);
        } else {
            data = (ami == null) ? null : ami.getValue();
        }
        if (data != null) {
            result = new ArrayList<>(Arrays.asList(SEPARATOR_SPLITTER.split(NullUtils.safeTrim(data))));
        }
        // Trimmed blank data splits into a single empty string, which is dropped here so a blank
        // value reads as no entries.
        if ("".equals(NullUtils.safeGetFirst(result))) {
            result.remove(0);
        }
        return result;
    }

    /**
     * One selectable entry with editable text. The stored entry is the checkbox's full item id,
     * and previousValue tracks the entry last written so edits can replace it.
     */
    public static class EditableCheckbox extends ConstraintLayout implements CompoundButton.OnCheckedChangeListener, EditTextHelper.OnNewStringValueListener {
        @BindView(R.id.editablecheckBox_checkBox)
        @NonNull
        protected AmiEditableCheckBox checkBox;
        @BindView(R.id.editablecheckBox_editText)
        @NonNull
        protected EditText editText;

        public AmiEditableCheckBox getCheckBox() {
            return checkBox;
        }

        public EditText getEditText() {
            return editText;
        }

        private final CheckCheckBoxChangeListener checkCheckBoxChangeListener;
        private final EditTextHelper.TextMultiSelectWatcher watcher;
        private final EditTextHelper helper;

        private final TranslationsController translationsController;

        private String previousValue;

        public EditableCheckbox(Context context, CheckCheckBoxChangeListener checkCheckBoxChangeListener,
                                EditTextHelper helper, TranslationsController translations) {
            super(context);
            this.helper = helper;
            translationsController = translations;
            inflateView(LayoutInflater.from(getContext()));
            // Binding must follow inflation, or the bound views would not yet exist.
            ButterKnife.bind(this);

            this.checkCheckBoxChangeListener = checkCheckBoxChangeListener;
            // Created here because it needs the bound editText, but only attached in
            // applyListeners.
            watcher = new EditTextHelper.TextMultiSelectWatcher(this, editText, this);

            // Touching the text of an unchecked box checks it, which fires the checked listener
            // and adds the entry. Returning false lets the text field still handle the touch.
            editText.setOnTouchListener((v, event) -> {
                if (!checkBox.isChecked()) {
                    checkBox.toggle();
                }
                return false;
            });
            editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }

        public void applyListeners(MultiSelectItem item) {
            editText.addTextChangedListener(watcher);
            previousValue = checkBox.getFullItemId();
            // Syncs the enabled state and focus handling without pushing a value, since the entry
            // is already stored.
            updateCheck(checkBox.isChecked(), false);

            String placeholder = helper.getPlaceholder(translationsController, item);
            editText.setHint(placeholder);
            // The placeholder depends on the item's selection, so the hint is recomputed on each
            // toggle before the change is pushed.
            checkBox.setOnCheckedChangeListener((v, isChecked) -> {
                item.setSelected(isChecked);

                String stub = helper.getPlaceholder(translationsController, item);
                editText.setHint(stub);

                onCheckedChanged(v, isChecked);
            });
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            updateCheck(isChecked, true);
        }

        /**
         * Checking adds the current full id and records the value as original. Unchecking removes
         * by the original full id, so the stored entry is found even if the text changed since.
         * CompoundButton.setChecked notifies only on a real state change, so re-setting the same
         * state here does not loop.
         */
        private void updateCheck(boolean isChecked, boolean pushNewValue) {
            checkBox.setChecked(isChecked);
            editText.setEnabled(checkBox.isEnabled());
            editText.setActivated(checkBox.isEnabled());
            if (pushNewValue) {
                if (isChecked) {
                    checkCheckBoxChangeListener.addValue(checkBox.getFullItemId());
                    checkBox.setOriginalValue(checkBox.getValue());
                } else {
                    checkCheckBoxChangeListener.removeValue(checkBox.getFullItemIdOriginal());
                }
            }
            // A fresh focus-change listener is installed on every call, passing the current
            // checked state.
            new EditTextHelper().applyFocusChangeListener(new NewValueListener(), editText, isChecked);
        }

        @Override
        public void setEnabled(boolean enabled) {
            super.setEnabled(enabled);

            boolean checked = checkBox.isChecked();

            // Checked entries keep the primary text colour even when disabled, so a selected value
            // stays readable; only unchecked and disabled text is greyed.
            @ColorRes int colorRes = (enabled || checked) ?
                    R.color.textColorPrimary :
                    R.color.disabled;

            int textColor = ContextCompat.getColor(getContext(), colorRes);
            editText.setTextColor(textColor);

            checkBox.setEnabled(enabled);
            checkBox.setActivated(enabled);
            editText.setEnabled(enabled);
            editText.setActivated(enabled);
        }

        protected View inflateView(LayoutInflater inflater) {
            return inflater.inflate(R.layout.editable_checkbox, this);
        }

        @Override
        public void onNewValue(String value) {
            checkBox.setValue(value);
        }

        /**
         * Commits edited text: it swaps the entry last written for the current full id, then
         * remembers the new id so the next edit replaces the right entry.
         */
        private class NewValueListener implements EditTextHelper.OnNewStringValueListener {
            @Override
            public void onNewValue(String editTextValue) {
                checkCheckBoxChangeListener.replaceValue(previousValue, checkBox.getFullItemId());
                previousValue = checkBox.getFullItemId();
            }
        }
    }

    /**
     * An inner class, so it reuses the outer getValues and getIndexOfCheckBox. Each mutation reads
     * the stored data fresh rather than a snapshot.
     */
    private class CheckCheckBoxChangeListener implements CompoundButton.OnCheckedChangeListener {
        private final AtomicBoolean changing = new AtomicBoolean(false);
        private final InterceptableLinearLayout interceptableLinearLayout;
        private final AmiLayoutItem amiLayoutItem;

        public CheckCheckBoxChangeListener(InterceptableLinearLayout interceptableLinearLayout,
                                           AmiLayoutItem amiLayoutItem) {
            this.interceptableLinearLayout = interceptableLinearLayout;
            this.amiLayoutItem = amiLayoutItem;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            AtomicBoolean shouldInterceptAllTouch = interceptableLinearLayout.getShouldInterceptAllTouch();
            // Re-entrancy guard: a checked-change that arrives while one is being saved is
            // ignored.
            if (!changing.compareAndSet(false, true)) {
                return;
            }
            try {
                // Touches on the container are intercepted while saving; the finally block always
                // releases both flags.
                shouldInterceptAllTouch.set(true);
                List<String> val = getValues(amiLayoutItem);
                // buttonView must implement CheckboxItemIdListener, or the cast throws.
                final String itemId = ((CheckboxItemIdListener) buttonView).getItemId();
                int index = getIndexOfCheckBox(itemId, val, false);
                // Both checked branches add the full id; addValue ignores an exact duplicate.
                if (isChecked && index == -1) {
                    addValue(((CheckboxItemIdListener) buttonView).getFullItemId()); // @todo : shall we care about custom fields here ( 2 sep. chars)
                } else if (isChecked) {
                    addValue(((CheckboxItemIdListener) buttonView).getFullItemId());
                } else if (index != -1) {
                    removeValue(itemId);
                }
            } finally {
                changing.set(false);
                shouldInterceptAllTouch.set(false);
            }
        }

        /**
         * Appends and saves. For entries ["A"], adding "B" saves "A" and "B" joined with
         * SEPARATION.
         */
        public void addValue(String newAmiValue) {
            List<String> val = getValues(amiLayoutItem);
            if (val.contains(newAmiValue)) {
                return;
            }
            val.add(newAmiValue);
            newAmi(StringUtils.join(val, SEPARATION));
        }

        public void removeValue(String oldAmiValue) {
            List<String> val = getValues(amiLayoutItem);
            if (!val.remove(oldAmiValue)) {
                return;
            }

            if (val.isEmpty()) {
                // An emptied list is saved as " ", which getValues trims and reads back as no
                // entries.
                newAmi(" ");
            } else {
                newAmi(StringUtils.join(val, SEPARATION));
            }
        }

        /**
         * Removes the previous entry and any existing copy of the new one, then appends the new
         * one at the end. Replacing "M.x" with "M.y" in ["M.x", "A"] gives ["A", "M.y"].
         */
        public void replaceValue(String previousValue, String newValue) {
            if (NullUtils.safeEquals(previousValue, newValue, true)) {
                // nothing has changed
                return;
            }
            List<String> val = getValues(amiLayoutItem);
            val.remove(previousValue);
            val.remove(newValue);
            val.add(newValue);

            newAmi(StringUtils.join(val, SEPARATION));
        }

        private AMI newAmi(String joinedValues) {
            return amiLayoutItem.saveCurrentData(joinedValues);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.ami_layout_checkox_group;
    }

    @Override
    public boolean shouldRefreshView() {
        return false;
    }

    @Override
    public boolean onClick(AmiLayoutItem amiLayoutItem, View v) {
        return clickOnNavigation(v, amiLayoutItem);
    }
}
