/*
 * Turns Realm timing step results into list items grouped under colored headers for night,
 * morning, midday, evening and as-needed. makeAdapter builds the five headers from translated
 * labels and colors, and creates the adapter with an empty header list. It then turns headers on,
 * calls updateAllItemsAtStart and adds a scrollable footer. makeItemForModel, the base adapter's
 * hook for a single model, picks the header from the step's hour. It makes either an add item, for
 * an as-needed step that is not yet checked, or a regular item with a time label. The header map
 * is fixed once built, and its header instances are shared by every item.
 */
package com.mirovan.android.modules.patients.encoding;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleViewHolder;
import com.mirovan.android.common.ui.adapter.flexible.DefaultHeaderCardFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.DefaultHeaderColoredCardFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleRealmRecyclerAdapter;
import com.mirovan.android.common.ui.adapter.flexible.SmallFooterFlexibleItem;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.classes.memory.timing.TimingCircularStepImpl;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.interfaces.memory.TimingCircularStep;
import com.mirovan.server.api.enumeration.EventTiming;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class DailyEncodingAdapter
        extends FlexibleRealmRecyclerAdapter<TimingCircularStep, TimingCircularStepImpl> {

    private DailyEncodingItem.OnDailyEncodingItemClickListener itemListener;
    private DailyEncodingAddItem.OnDailyEncodingAddItemClickListener itemAddListener;
    /**
     * An unmodifiable EnumMap from time slot to header item. The same header instance is set on
     * every item that falls in that slot.
     */
    private final Map<header, DefaultHeaderCardFlexibleItem> headerMap;

    /**
     * Time slots of the day, plus one slot for as-needed steps. The EnumMap iterates in this
     * declaration order.
     */
    private enum header {
        NIGHT,
        MORNING,
        MIDDAY,
        EVENING,
        ASNEEDED;
    }

    private DailyEncodingAdapter(Realm realm, RealmResults<? extends TimingCircularStep> results, DailyEncodingItem.OnDailyEncodingItemClickListener itemListener,
                                 DailyEncodingAddItem.OnDailyEncodingAddItemClickListener itemAddListener,
                                 List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> headerList,
                                 Map<header, DefaultHeaderCardFlexibleItem> headerMap) {
        super(realm, results, headerList, null, null);
        this.itemListener = itemListener;
        this.itemAddListener = itemAddListener;
        this.headerMap = headerMap;
    }

    public static DailyEncodingAdapter makeAdapter(Context ctx, Realm realm, TranslationsController controller, RealmResults<? extends TimingCircularStep> results,
                                                   DailyEncodingItem.OnDailyEncodingItemClickListener listener,
                                                   DailyEncodingAddItem.OnDailyEncodingAddItemClickListener addListener,
                                                   boolean smallFooter) {
        final Map<header, DefaultHeaderCardFlexibleItem> headerMap = new EnumMap<>(header.class);
        // The night, morning, midday and evening labels come from EventTiming translation keys,
        // while the as-needed label uses the plain key asNeeded.
        headerMap.put(header.NIGHT, new DefaultHeaderColoredCardFlexibleItem(controller.getTranslation(EventTiming.NIGHT.getTranslationKey()), ContextCompat.getColor(ctx, R.color.night)));
        headerMap.put(header.MORNING, new DefaultHeaderColoredCardFlexibleItem(controller.getTranslation(EventTiming.MORN.getTranslationKey()), ContextCompat.getColor(ctx, R.color.morning)));
        headerMap.put(header.MIDDAY, new DefaultHeaderColoredCardFlexibleItem(controller.getTranslation(EventTiming.AFT.getTranslationKey()), ContextCompat.getColor(ctx, R.color.afternoon)));
        headerMap.put(header.EVENING, new DefaultHeaderColoredCardFlexibleItem(controller.getTranslation(EventTiming.EVE.getTranslationKey()), ContextCompat.getColor(ctx, R.color.evening)));
        headerMap.put(header.ASNEEDED, new DefaultHeaderColoredCardFlexibleItem(controller.getTranslation("asNeeded"), ContextCompat.getColor(ctx, R.color.as_needed)));

        DailyEncodingAdapter adapter = new DailyEncodingAdapter(realm, results, listener, addListener, new ArrayList<>(), Collections.unmodifiableMap(headerMap));
        adapter.setWithHeaders(true);
        adapter.setHeadersShown(true);
        adapter.updateAllItemsAtStart();
        adapter.addScrollableFooter(new SmallFooterFlexibleItem(smallFooter));

        return adapter;
    }

    /**
     * Builds one list item for a step and attaches the header for its slot. Being static, it
     * depends only on its arguments.
     */
    private static DefaultFlexibleItem<? extends DefaultFlexibleViewHolder> makeItem(Map<header, DefaultHeaderCardFlexibleItem> headerMap, TimingCircularStep item,
                                                                                     DailyEncodingItem.OnDailyEncodingItemClickListener itemListener, DailyEncodingAddItem.OnDailyEncodingAddItemClickListener addListener) {
        DefaultHeaderCardFlexibleItem header = getHeader(headerMap, item);
        // An as-needed step that is not yet checked becomes an add item with no time. Every other
        // step, including a checked as-needed one, becomes a regular item.
        if (item.isAsNeeded() && !item.isChecked()) {
            String title = NullUtils.safeString(item.getTitle());
            String message = NullUtils.safeString(item.getMessage());

            DailyEncodingAddItem ret = new DailyEncodingAddItem(
                        title, message, item, addListener);
            ret.setHeader(header);

            return ret;
        } else {
            // A step without a date gets an empty time label instead of a formatted time.
            String timeText = item.getDate() != null ? DateUtils.timeFormatDate(item.getDate()) : "";
            String title = NullUtils.safeString(item.getTitle());
            String message = NullUtils.safeString(item.getMessage());

            DailyEncodingItem ret = new DailyEncodingItem(
                    timeText, title, message, item, itemListener);
            ret.setHeader(header);

            return ret;
        }
    }

    @Override
    protected DefaultFlexibleItem<? extends DefaultFlexibleViewHolder> makeItemForModel(Realm realm, TimingCircularStep item) {
        // Delegates to the static builder, passing this adapter's header map and listeners.
        return DailyEncodingAdapter.makeItem(headerMap, item, itemListener, itemAddListener);
    }

    private static DefaultHeaderCardFlexibleItem getHeader(Map<header, DefaultHeaderCardFlexibleItem> headerMap, TimingCircularStep item) {
        // As-needed steps go under the as-needed header whatever their date.
        if (item.isAsNeeded()) {
            return headerMap.get(header.ASNEEDED);
        } else {
            Date date = item.getDate();
            if (date == null) {
                // A step with no date falls under the morning header.
                return headerMap.get(header.MORNING);
            }
            // The hour is taken in the device's default time zone through Calendar.getInstance.
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int hours = cal.get(Calendar.HOUR_OF_DAY);
            // Bands by hour of day: 0 to 5 is night, 6 to 11 morning, 12 to 17 midday and 18 to 23
            // evening. For example, 05:59 is night, 06:00 is morning and 18:00 is evening.
            if (hours < 6) {
                return headerMap.get(header.NIGHT);
            } else if (hours < 12) {
                return headerMap.get(header.MORNING);
            } else if (hours < 18) {
                return headerMap.get(header.MIDDAY);
            } else {
                return headerMap.get(header.EVENING);
            }
        }
    }
}
