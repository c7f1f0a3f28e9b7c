/*
 * Binds an AMI field to a collapsible wheel picker. The value text shows the translated current
 * answer, and tapping the text or the row toggles an ExpansionLayout. Scrolling the wheel saves
 * the picked entry back through the item. applyTo builds the wheel's entries from the tami type
 * (integers for NUMBER, translated timing units for TIME_UNIT, nothing otherwise), selects the
 * entry matching the shown text and wires the listeners. Values are stored through
 * getSaveDataValue but shown through getValue, so a timing unit is stored as its enum value and
 * shown as a translation.
 */
package com.mirovan.android.common.layout.ami;

import static com.mirovan.utils.NullUtils.isCollectionEmpty;
import static com.mirovan.utils.NullUtils.isStringEmpty;
import static com.mirovan.utils.NullUtils.safeGetFirst;
import static com.mirovan.utils.NullUtils.safeGetSize;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.mirovan.android.R;
import com.mirovan.android.common.layout.ami.AmiLayoutItemViewHolder.ArrowPosition;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.server.api.enumeration.TimingUnit;
import com.mirovan.utils.NullUtils;
import com.github.florent37.expansionpanel.ExpansionLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import lombok.EqualsAndHashCode;
import lombok.NonNull;
import lombok.Value;
import lombok.experimental.NonFinal;
import lombok.experimental.SuperBuilder;

@SuperBuilder(toBuilder = true)
public class WheelPickerState extends AmiLayoutStateImpl {

    // Shared identity so that the listener added on a previous bind can be removed again
    private final static Object WHEEL_LISTENER_IDENTITY = new Object();

    @Override
    protected CharSequence getValue(AmiLayoutItem item) {
        final TranslationsController translationsController = item.getTranslationsController();
        final AMI ami = item.getAmi();
        // Timing unit values are mapped to their translation keys first, so a stored unit is shown
        // translated; with no ami the text is empty, which lets the expand listener fill in a
        // default.
        return (ami != null) ? translationsController.getTranslation(replaceTranslatekey(ami.getValue())) : "";
    }

    @Override
    public void applyTo(AmiLayoutItem item, AmiLayoutItemViewHolder holder) {
        super.applyTo(item, holder);
        TranslationsController translationsController = item.getTranslationsController();
        TextView valueView = (TextView) holder.getValueView();
        // The displayed text is kept because the wheel's starting position is found by matching
        // this text, not the stored value.
        String initialValue = getValue(item).toString();
        valueView.setText(initialValue);
        updateForUnit(item.getAmiController(), holder, item.getTami(), item.getAmi(), item.getUnitItem());
        ExpansionLayout expansionLayout = holder.findView(R.id.ami_layout_expandable_layout);
        // Collapsing without animation resets a recycled holder so it does not open showing an
        // earlier row's state.
        expansionLayout.collapse(false);
        boolean active = isActive();
        expansionLayout.setEnabled(active);
        expansionLayout.setActivated(active);
        // Listener equality looks only at identity, so this fresh instance with null fields
        // matches the one added by an earlier bind; removing it first keeps repeated binds from
        // stacking listeners.
        expansionLayout.removeListener(new WheelExpandListener(WHEEL_LISTENER_IDENTITY, null, null, null, null, this, null));
        if (active) {
            WheelPicker wheelPicker = holder.findView(R.id.ami_layout_wheelpicker);
            AbstractTami tami = item.getTami();
            List<Object> range = getRange(tami, translationsController, item.getSubList());
            if (wheelPicker != null) {
                initWheelPicker(wheelPicker, tami, range, initialValue, translationsController);
                // Each selection is saved at once, and the text is re-read through getValue so the
                // label is the translated form of what was stored.
                wheelPicker.setOnItemSelectedListener((picker, data, position) -> {
                    String saveValue = getSaveDataValue(tami, data);
                    item.saveCurrentData(saveValue);
                    valueView.setText(getValue(item));
                });
            }
            valueView.setOnClickListener(v -> expansionLayout.toggle(true));
            expansionLayout.addListener(new WheelExpandListener(WHEEL_LISTENER_IDENTITY, range, valueView, item, tami, this, wheelPicker));
            TextView unitTextView = holder.findView(R.id.ami_layout_wheelpicker_unit);
            if (unitTextView != null) {
                String unit = getUnitText(item.getAmiController(), tami, item.getAmi(), item.getUnitItem());
                // A null unit text hides the unit label; any other string, even an empty one,
                // shows it.
                if (unit == null) {
                    unitTextView.setVisibility(View.GONE);
                } else {
                    unitTextView.setVisibility(View.VISIBLE);
                    unitTextView.setText(unit);
                }
            }
        } else {
            // Clearing the click listener stops a recycled view from keeping a toggle wired by an
            // earlier active bind.
            valueView.setOnClickListener(null);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.ami_layout_wheel_picker;
    }

    @Override
    public boolean onClick(AmiLayoutItem item, View view) {
        ExpansionLayout expansionLayout = view.findViewById(R.id.ami_layout_expandable_layout);
        // Returns true only when the tap toggled the layout.
        if (isActive() && expansionLayout != null) {
            expansionLayout.toggle(true);
            return true;
        } else {
            return false;
        }
    }

    private void initWheelPicker(WheelPicker wheelPicker, AbstractTami tami, List<Object> range, String value, TranslationsController translationsController) {
        wheelPicker.setData(range);
        // The index from safeIndexOf can be -1 when nothing matches; it is passed on as is, with
        // animation off.
        wheelPicker.setSelectedItemPosition(safeIndexOf(tami, range, value, translationsController), false);
    }

    @Override
    protected ArrowPosition getArrowForNavigation(AmiLayoutItem item, AmiLayoutItemViewHolder holder) {
        ExpansionLayout expansionLayout = holder.findView(R.id.ami_layout_expandable_layout);
        if (expansionLayout == null) {
            return ArrowPosition.NO_ARROW;
        } else {
            return (expansionLayout.isExpanded()) ? ArrowPosition.ARROW_DOWN : ArrowPosition.ARROW_RIGHT;
        }
    }

    private int safeIndexOf(AbstractTami tami, List<?> list, String value, TranslationsController translationsController) {
        // For types other than TIME_UNIT and NUMBER, getRange returns an empty list, so those
        // types also end here with position 0.
        if (isCollectionEmpty(list) || isStringEmpty(value)) return 0;
        int position;
        switch (tami.getType()) {
            default:
                position = list.indexOf(value);
                break;
            case TIME_UNIT:
                // ArrayList.indexOf calls equals on the argument, and WrappedTimingUnit compares
                // by text, so this probe with a null unit finds the entry whose translated label
                // equals the shown text, or -1.
                position = list.indexOf(new WrappedTimingUnit(null, value));
                break;
            case NUMBER:
                try {
                    // Entries are boxed Integers compared by value: in the range 1 to 100, text
                    // "5" gives index 4; text that does not parse selects the first entry.
                    position = list.indexOf(Integer.parseInt(value));
                } catch (NumberFormatException nfe) {
                    position = 0;
                }
                break;
        }
        return position;
    }

    private List<Object> getRange(AbstractTami tami, TranslationsController translationsController, List<String> subList) {
        switch (tami.getType()) {
            default:
                return new ArrayList<>();
            case TIME_UNIT:
                return new ArrayList<>(getTimeUnitRange(translationsController, subList));
            case NUMBER:
                Integer start = 1;
                Integer end = 100;
                // With fewer than two sublist entries the range is 1 to 100; otherwise the first
                // two entries are start and end, and either one that does not parse becomes 1.
                // Example: ["2", "12"] gives 2 through 12, eleven entries.
                if (safeGetSize(subList) > 1) {
                    start = safeParseInt(subList.get(0));
                    if (start == null) start = 1;
                    end = safeParseInt(subList.get(1));
                    if (end == null) end = 1;
                }
                return new ArrayList<>(getIntegerRange(start, end));
        }
    }

    private String getSaveDataValue(AbstractTami tami, Object data) {
        switch (tami.getType()) {
            default:
                // Integers are stored as decimal text, so 12 becomes "12".
                return data.toString();
            case TIME_UNIT:
                WrappedTimingUnit timingUnit = NullUtils.safeCast(data, WrappedTimingUnit.class);
                // Data that is not a wrapped unit is saved as an empty string.
                if (timingUnit == null) return "";
                return timingUnit.timingUnit.getValue();
        }
    }


    private List<Integer> getIntegerRange(int startInclusive, int endInclusive) {
        List<Integer> result;
        // IntStream is only available from API 24; on older devices the loop builds the same list,
        // and both give an empty list when start exceeds end.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = IntStream.rangeClosed(startInclusive, endInclusive).boxed().collect(Collectors.toList());
        } else {
            result = new ArrayList<>();
            for (int i = startInclusive; i <= endInclusive; i++) result.add(i);
        }
        return result;
    }

    private static Integer safeParseInt(String text) {
        try {
            // Integer.valueOf throws NumberFormatException for null as well as for bad text, so
            // both return null.
            return Integer.valueOf(text);
        } catch (NumberFormatException nfe) {
            return null;
        }
    }

    private List<WrappedTimingUnit> getTimeUnitRange(TranslationsController translationsController, List<String> subList) {
        List<WrappedTimingUnit> list = new ArrayList<>();
        boolean isEmpty = isCollectionEmpty(subList);
        for (TimingUnit unit : TimingUnit.values()) {
            // A null or empty sublist keeps every unit; otherwise only listed units are kept, in
            // enum declaration order rather than sublist order.
            if (isEmpty || subList.contains(unit.getValue())) {
                list.add(new WrappedTimingUnit(unit, translationsController.getTranslation(replaceTranslatekey(unit))));
            }
        }
        return list;
    }

    private String replaceTranslatekey(String value) {
        TimingUnit timingUnitChecker = TimingUnit.DAY.getEnum(value);
        // Strings that are not a timing unit value pass through unchanged as their own translation
        // key.
        if (timingUnitChecker == null)
            return value;
        else
            return replaceTranslatekey(timingUnitChecker);
    }

    private String replaceTranslatekey(TimingUnit timingUnit) {
        // Day, week, month and year use fixed keys; other units use the enum's own translation
        // key.
        switch (timingUnit) {
            default:
                return timingUnit.getTranslationKey();
            case DAY:
                return "daily";
            case WEEK:
                return "weekly";
            case MONTH:
                return "monthly";
            case YEAR:
                return "yearly";
        }
    }


    @Override
    public boolean shouldRefreshView() {
        return false;
    }

    /**
     * Pairs a timing unit with its translated label, so the wheel shows the label while saving can
     * still read the unit.
     */
    private class WrappedTimingUnit {
        TimingUnit timingUnit;
        @NonNull
        String value;

        public WrappedTimingUnit(TimingUnit timingUnit, @NonNull String value) {
            this.timingUnit = timingUnit;
            this.value = value;
        }

        public TimingUnit getTimingUnit() {
            return timingUnit;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return value;
        }

        @Override
        public boolean equals(Object obj) {
            // Compares the other object's text with this label, so a String or a wrapper with a
            // null unit can match; hashCode uses the same label.
            return (obj != null) && obj.toString().equals(value);
        }

        @Override
        public int hashCode() {
            return value.hashCode();
        }
    }

    @Value
    @NonFinal
    @EqualsAndHashCode(exclude = {"range", "valueTextView", "amiLayoutItem", "tami", "state", "wheelPicker"})
    private static class WheelExpandListener implements ExpansionLayout.Listener {

        Object identity;
        List<Object> range;
        TextView valueTextView;
        AmiLayoutItem amiLayoutItem;
        AbstractTami tami;
        WheelPickerState state;
        WheelPicker wheelPicker;


        @Override
        public void onExpansionChanged(ExpansionLayout expansionLayout, boolean expanded) {
            // Only expanding matters: if nothing is saved yet, the entry under the wheel is
            // committed, or the first entry when the position is out of range, so opening an empty
            // field fills it.
            if (!expanded) return;
            if (isStringEmpty(state.getValue(amiLayoutItem))) {
                int wheelPickerCurrentItemPosition = wheelPicker.getCurrentItemPosition();
                Object value;
                if (wheelPickerCurrentItemPosition < 0 || wheelPickerCurrentItemPosition >= range.size()) {
                    value = safeGetFirst(range);
                } else {
                    value = range.get(wheelPickerCurrentItemPosition);
                }
                // Nothing is saved when no entry was found.
                if (value != null) {
                    amiLayoutItem.saveCurrentData(state.getSaveDataValue(tami, value));
                    valueTextView.setText(state.getValue(amiLayoutItem));
                }
            }
        }
    }
}
