/*
 * Carries the data for one reminder notification between an Intent's extras and an immutable value
 * object. fromIntent reads each extra under a fixed key into the builder, and updateExtras writes
 * the same keys back, so the two must stay in step key for key. The Section does not travel as a
 * plain extra: objToByte Java-serializes it into a byte array, and byteToObj reverses that on the
 * way in. getDrawableIcon and getTheoreticalDate turn the stored icon name and epoch-millisecond
 * instant into a Bitmap and a Date.
 */
package com.mirovan.android.library.datamodel.controllers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.mirovan.android.R;
import com.mirovan.android.library.core.log.InjectedLogger;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;
import com.mirovan.android.util.ImageUtils;
import com.mirovan.utils.NullUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;

import static lombok.AccessLevel.PACKAGE;

/**
 * Lombok generates private final fields, getters, equals and hashCode. The package-private
 * all-args constructor leaves the builder as the public way to create one, and toBuilder lets
 * callers copy an instance with some fields changed.
 */
@Value
@AllArgsConstructor(access = PACKAGE)
@Builder(toBuilder = true)
public class AlarmIntentHelper implements Serializable {

    /**
     * Read back as -1 when the intent has no such extra.
     */
    int notificationId;
    String timingUuid, ehrId, tamiId, amiMultiId, title, body, icon;
    /**
     * Boxed so that an absent colour stays null rather than -1, which fromIntent achieves by
     * checking hasExtra first.
     */
    Integer color;
    Section section;
    /**
     * Epoch milliseconds, boxed for the same reason as color; null means no instant was sent.
     */
    Long theoreticalInstant;
    String snoozeText, takeText;


    /**
     * Missing string and byte-array extras come back as null. For color and theoreticalInstant,
     * hasExtra is checked first, so a missing value becomes null while a stored -1 is still kept
     * as -1.
     */
    @SuppressWarnings("VariableNotUsedInsideIf")
    public static AlarmIntentHelper fromIntent(Intent intent) {

        // The section arrives as serialized bytes; byteToObj yields null for absent or unreadable
        // bytes, and the result is then passed through a cast to Section.
        return AlarmIntentHelper.builder().
                notificationId(intent.getIntExtra("com.mirovan.android.REMINDER_INTENT_EXTRA_NOTIFICATION_ID", -1)).
                timingUuid(intent.getStringExtra("com.mirovan.android.REMINDER_INTENT_EXTRA_TIMING_UUID")).
                title(intent.getStringExtra("com.mirovan.android.REMINDER_INTENT_EXTRA_TITLE")).
                body(intent.getStringExtra("com.mirovan.android.REMINDER_INTENT_EXTRA_BODY")).
                icon(intent.getStringExtra("com.mirovan.android.REMINDER_INTENT_EXTRA_ICON")).
                color(intent.hasExtra("com.mirovan.android.REMINDER_INTENT_EXTRA_COLOR") ?
                        intent.getIntExtra("com.mirovan.android.REMINDER_INTENT_EXTRA_COLOR", -1) : null).
                amiMultiId(intent.getStringExtra("com.mirovan.android.REMINDER_INTENT_EXTRA_AMI_MULTI_ID")).
                ehrId(intent.getStringExtra("com.mirovan.android.REMINDER_INTENT_EXTRA_EHR_ID")).
                tamiId(intent.getStringExtra("com.mirovan.android.REMINDER_INTENT_EXTRA_TAMI_ID")).
                section(NullUtils.safeCast(byteToObj(intent.getByteArrayExtra("com.mirovan.android.REMINDER_INTENT_EXTRA_GUI_SECTION")), Section.class)).
                snoozeText(intent.getStringExtra("com.mirovan.android.REMINDER_INTENT_EXTRA_SNOOZE_TEXT")).
                takeText(intent.getStringExtra("com.mirovan.android.REMINDER_INTENT_EXTRA_TAKE_TEXT")).
                theoreticalInstant(intent.hasExtra("com.mirovan.android.REMINDER_INTENT_EXTRA_THEORETICAL_INSTANT") ?
                        intent.getLongExtra("com.mirovan.android.REMINDER_INTENT_EXTRA_THEORETICAL_INSTANT", -1) : null).
                build();
    }

    /**
     * Identifier and text fields are put even when null. theoreticalInstant, title, body, icon and
     * color are put only when set, so any values already in the intent under those keys stay
     * untouched when this object's fields are null.
     */
    public void updateExtras(Intent resultIntent) {
        resultIntent.putExtra("com.mirovan.android.REMINDER_INTENT_EXTRA_NOTIFICATION_ID", getNotificationId());
        resultIntent.putExtra("com.mirovan.android.REMINDER_INTENT_EXTRA_TIMING_UUID", getTimingUuid());
        resultIntent.putExtra("com.mirovan.android.REMINDER_INTENT_EXTRA_TAMI_ID", getTamiId());
        resultIntent.putExtra("com.mirovan.android.REMINDER_INTENT_EXTRA_AMI_MULTI_ID", getAmiMultiId());
        resultIntent.putExtra("com.mirovan.android.REMINDER_INTENT_EXTRA_EHR_ID", getEhrId());
        // A serialization failure is logged and only the section extra is skipped; the remaining
        // extras are still written. A null section is serialized as well, giving bytes that read
        // back as null.
        try {
            resultIntent.putExtra("com.mirovan.android.REMINDER_INTENT_EXTRA_GUI_SECTION", objToByte(getSection()));
        } catch (IOException e) {
            new InjectedLogger().getLogger().logError(e, getClass());
        }
        resultIntent.putExtra("com.mirovan.android.REMINDER_INTENT_EXTRA_SNOOZE_TEXT", getSnoozeText());
        resultIntent.putExtra("com.mirovan.android.REMINDER_INTENT_EXTRA_TAKE_TEXT", getTakeText());
        // Put as a long, matching getLongExtra in fromIntent.
        if (getTheoreticalInstant() != null) {
            resultIntent.putExtra("com.mirovan.android.REMINDER_INTENT_EXTRA_THEORETICAL_INSTANT", getTheoreticalInstant());
        }
        String title = getTitle();
        if (title != null) {
            resultIntent.putExtra("com.mirovan.android.REMINDER_INTENT_EXTRA_TITLE", title);
        }
        String body = getBody();
        if (body != null) {
            resultIntent.putExtra("com.mirovan.android.REMINDER_INTENT_EXTRA_BODY", body);
        }
        String icon = getIcon();
        if (icon != null) {
            resultIntent.putExtra("com.mirovan.android.REMINDER_INTENT_EXTRA_ICON", icon);
        }
        Integer color = getColor();
        if (color != null) {
            resultIntent.putExtra("com.mirovan.android.REMINDER_INTENT_EXTRA_COLOR", color);
        }
    }

    /**
     * Without an icon name, a default drawable is used; otherwise the name is resolved at runtime.
     * With null type and package, getIdentifier needs the full "package:type/entry" form and
     * returns 0 when nothing matches. The resulting id and the optional colour are handed to
     * ImageUtils along with the logger.
     */
    public Bitmap getDrawableIcon(Context context, Logger logger) {
        String icon = getIcon();

        int icon_identifier;
        if (icon == null) {
            icon_identifier = R.drawable.andaman7_notif_icon;
        } else {
            icon_identifier = context.getResources().getIdentifier(icon, null, null);
        }

        return ImageUtils.getLargeIconIntColor(context, icon_identifier, getColor(), logger);
    }

    /**
     * Converts the epoch-millisecond instant to a Date, so 0 gives the Unix epoch; null stays
     * null.
     */
    public Date getTheoreticalDate() {
        Long theoreticalInstant = getTheoreticalInstant();
        if (theoreticalInstant == null) {
            return null;
        } else {
            return new Date(theoreticalInstant);
        }
    }

    /**
     * The object and everything it references must be Serializable, else writeObject throws. The
     * flush comes before toByteArray so that buffered block data reaches bos.
     */
    public static byte[] objToByte(Object object) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bos);
        out.writeObject(object);
        out.flush();
        return bos.toByteArray();
    }

    // Returns null when the bytes are null or cannot be deserialized.
    public static Object byteToObj(byte[] bytes) {
        if (bytes == null) {
            return null;
        }

        Object result = null;
        // Both streams are closed by try-with-resources. Bytes without a valid serialization
        // header make the ObjectInputStream constructor throw, which is caught below and leaves
        // result null.
        try (ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
             ObjectInputStream in = new ObjectInputStream(bis)) {
            result = in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            new InjectedLogger().getLogger().logError(e, AlarmIntentHelper.class);
        }
        return result;

    }
}
