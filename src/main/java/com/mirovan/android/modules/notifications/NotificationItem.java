/*
 * Provides FlexibleAdapter list rows that each show one Notification. A shared base class fills in
 * the date, title and body, and one subclass per notification kind adds its icon and any extra
 * content. Every subclass bindViewHolder calls the base bind first and then applies its own
 * changes, so the subclass values overwrite the base ones. resetViewHolder returns a reused holder
 * to a neutral state (icon hidden, no link handling, default focus order), so each subclass only
 * has to set what it changes. Equality and hashing use the notification primary key read at
 * construction, and several subclasses open the default Realm briefly during construction or
 * binding.
 */
package com.mirovan.android.modules.notifications;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.RoundClipImageView;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleViewHolder;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.NotificationPropertyController;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataUncheckedException;
import com.mirovan.android.library.datamodel.interfaces.AndamanUser;
import com.mirovan.android.library.datamodel.interfaces.FileEntry;
import com.mirovan.android.library.datamodel.interfaces.Notification;
import com.mirovan.android.library.datamodel.interfaces.Rule;
import com.mirovan.android.util.ViewUtils;
import com.mirovan.server.api.enumeration.NotificationPropertyKey;
import com.mirovan.utils.NullUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHolder;

import io.realm.Realm;

import java.util.List;

import lombok.Getter;

/**
 * Base row item. All subclasses share the holder type and layout and differ only in their icon and
 * extra bind steps. IHolder exposes the wrapped notification through getModel.
 */
public abstract class NotificationItem extends DefaultFlexibleItem<NotificationItem.NotificationViewHolder> implements IHolder<Notification> {

    @Getter
    protected final Bundle bundle;

    protected final Logger logger;

    @Getter
    protected final Notification notification;

    protected final NotificationPropertyController notificationPropertyController;

    protected final TranslationsController translationsController;

    /**
     * Read once in the constructor, so equals and hashCode never touch the notification again.
     * Because both methods call into this value directly, it must not be null.
     */
    private final String notificationPrimaryKey;

    public NotificationItem(final Bundle bundle, final Logger logger, final Notification notification,
                            final NotificationPropertyController notificationPropertyController,
                            final TranslationsController translationsController) {
        super();
        this.bundle = bundle;
        this.logger = logger;
        this.notification = notification;
        this.notificationPropertyController = notificationPropertyController;
        this.translationsController = translationsController;
        // The notification must not be null, because its primary key is read immediately.
        this.notificationPrimaryKey = notification.getPrimaryKey();
    }

    @Override
    public boolean equals(final Object obj) {
        // Only the key is compared, so items of two different subclasses that wrap notifications
        // with the same key are equal.
        return obj instanceof NotificationItem && notificationPrimaryKey.equals(((NotificationItem) obj).notificationPrimaryKey);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: both use only the primary key.
        return notificationPrimaryKey.hashCode();
    }

    @Override
    public Notification getModel() {
        return notification;
    }

    @Override
    public NotificationViewHolder createViewHolder(final View view, final FlexibleAdapter<IFlexible> adapter) {
        // Every subclass gets a non-sticky holder over the shared layout.
        return new NotificationViewHolder(view, adapter, false);
    }

    /**
     * Returns null when the holder has no content view. setIcon and the subclasses treat that case
     * as "show no icon".
     */
    protected Context getContext(final NotificationViewHolder holder) {
        final View contentView = holder.getContentView();
        return contentView == null ? null : contentView.getContext();
    }

    // A colorRes of -1 leaves the drawable untinted; a colorRatio of NO_RATIO sets it without resizing.
    protected void setIcon(final NotificationViewHolder holder, final Context context, final int resId, final int colorRes, final float colorRatio) {
        // A null context and a missing drawable both lead to INVISIBLE below. INVISIBLE keeps the
        // icon's space in the row, unlike the GONE that resetViewHolder sets.
        final Drawable drawable = context == null ? null : AppCompatResources.getDrawable(context, resId);
        if (drawable == null) {
            holder.notificationIcon.setVisibility(View.INVISIBLE);
            return;
        }
        // SRC_ATOP paints the colour only over the drawable's existing pixels, so the shape is
        // kept and recoloured. Every subclass passes a real colour resource, so the -1 skip is
        // never taken by them.
        if (colorRes != -1) {
            drawable.setColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_ATOP);
        }
        // An exact float comparison is enough because callers pass NO_RATIO unchanged. The value
        // 0.6f used by most subclasses takes the resizable branch.
        if (colorRatio == NO_RATIO) {
            holder.notificationIcon.setImageDrawable(drawable);
        } else {
            holder.notificationIcon.setResizableImage(context, drawable, colorRatio);
        }
        // The icon is shown only after a drawable has been set, whichever branch ran.
        holder.notificationIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void resetViewHolder(final DefaultFlexibleViewHolder holder) {
        super.resetViewHolder(holder);
        // Holders of any other type get only the base reset.
        if(!(holder instanceof NotificationViewHolder)) {
            return;
        }
        final NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;
        // Removes the link handling that Linkify.addLinks can install for a
        // WarningNotificationItem, so a reused holder's body stops reacting to link taps.
        notificationViewHolder.notificationBody.setMovementMethod(null);
        // This line and the next three clear the background and every image source, so no icon or
        // user picture from an earlier notification shows through.
        notificationViewHolder.notificationIcon.setBackgroundResource(R.drawable.transparent_drawable);
        notificationViewHolder.notificationIcon.setImageBitmap(null);
        notificationViewHolder.notificationIcon.setImageDrawable(null);
        notificationViewHolder.notificationIcon.setImageResource(R.drawable.transparent_drawable);
        // Clears any circle drawn around the icon.
        notificationViewHolder.notificationIcon.setDrawCircleAround(null);
        // Hidden by default. Subclasses that return before setIcon therefore leave the icon GONE,
        // and it takes no space.
        notificationViewHolder.notificationIcon.setVisibility(View.GONE);
        // Undoes the setDisableCircularTransformation(true) that WarningNotificationItem applies.
        notificationViewHolder.notificationIcon.setDisableCircularTransformation(false);
        // Undoes the FOCUS_AFTER_DESCENDANTS that WarningNotificationItem sets on the container.
        notificationViewHolder.notificationContainer.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, NotificationViewHolder holder, int position, List<Object> payloads) {
        // The date is always written, even when the title and body properties are missing.
        holder.notificationCreationDate.setText(DateUtils.normalFormatDate(notification.getCreationDate()));
        // The stored TITLE value is passed to getTranslation. When the property is missing or
        // empty, the title view is cleared.
        final String title = notificationPropertyController.findPropertyByNotificationAndType(notification, NotificationPropertyKey.TITLE.name());
        if (!NullUtils.isStringEmpty(title)) {
            holder.notitifactionTitle.setText(translationsController.getTranslation(title));
        } else {
            // Clearing the view explicitly matters because holders are reused; without this, the
            // previous notification's title would stay visible.
            holder.notitifactionTitle.setText(null);
        }
        // When the BODY property is missing or empty, the body view is cleared.
        final String body = notificationPropertyController.findPropertyByNotificationAndType(notification, NotificationPropertyKey.BODY.name());
        if (!NullUtils.isStringEmpty(body)) {
            // Unlike the title, the body goes through getTranslatedParts rather than
            // getTranslation.
            holder.notificationBody.setText(translationsController.getTranslatedParts(body));
        } else {
            // Same reason as for the title: a reused holder would otherwise keep the old body
            // text.
            holder.notificationBody.setText(null);
        }
    }

    /**
     * Returns null when the notification has no TARGET_UUID property. The invitation and document
     * items return early in that case.
     */
    protected String getTargetUuid() {
        return notificationPropertyController.findPropertyByNotificationAndType(notification, NotificationPropertyKey.TARGET_UUID.name());
    }

    /**
     * Sentinel for setIcon's colorRatio meaning "set the drawable at natural size". setIcon
     * compares against it with ==.
     */
    private static float NO_RATIO = -1;

    @Override
    public int getLayoutRes() {
        // Every notification kind uses this one layout, whose ids the view holder fields are bound
        // to.
        return R.layout.section_notifications_list_item;
    }

    /**
     * The fields are package-private so that NotificationItem$NotificationViewHolder_ViewBinding
     * can assign them. They become null again after that binding's unbind.
     */
    public static class NotificationViewHolder extends DefaultFlexibleViewHolder {

        @BindView(R.id.notification_container) ViewGroup notificationContainer;
        @BindView(R.id.notification_title) TextView notitifactionTitle;
        @BindView(R.id.notification_body) TextView notificationBody;
        @BindView(R.id.notification_creation_date) TextView notificationCreationDate;
        @BindView(R.id.entry_icon) RoundClipImageView notificationIcon;

        public NotificationViewHolder(final View view, final FlexibleAdapter<IFlexible> adapter, final boolean sticky) {
            super(view, adapter, sticky);
        }
    }

    /**
     * Shows the ic_study drawable, tinted with the green colour resource and resized at ratio 0.6,
     * after the base text bind.
     */
    public static class EortcStudyEnrollmentNotificationItem extends NotificationItem {

        public EortcStudyEnrollmentNotificationItem(final Bundle bundle, final Logger logger,
                                                    final Notification notification,
                                                    final NotificationPropertyController notificationPropertyController,
                                                    final TranslationsController translationsController ) {
            super(bundle, logger, notification, notificationPropertyController, translationsController);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, NotificationViewHolder holder, int position, List<Object> payloads) {
            super.bindViewHolder(adapter, holder, position, payloads);
            // The context goes straight to setIcon without an early return, so a null context
            // makes the icon INVISIBLE instead of leaving it GONE.
            setIcon(holder, getContext(holder), R.drawable.ic_study, R.color.andaman7_green, 0.6f);
        }
    }

    public static class RedirectedNotificationItem extends NotificationItem {

        public RedirectedNotificationItem(final Bundle bundle, final Logger logger, final Notification notification,
                                          final NotificationPropertyController notificationPropertyController,
                                          final TranslationsController translationsController) {
            super(bundle, logger, notification, notificationPropertyController, translationsController);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, NotificationViewHolder holder, int position, List<Object> payloads) {
            super.bindViewHolder(adapter, holder, position, payloads);
            // Same icon as RedirectedSurveyNotificationItem, but without that class's null-context
            // early return.
            setIcon(holder, getContext(holder), R.drawable.ic_edit_24dp, R.color.andaman7_green, 0.6f);
        }
    }

    public static class ServiceEnrollmentNotificationItem extends NotificationItem {

        public ServiceEnrollmentNotificationItem(final Bundle bundle, final Logger logger, final Notification notification,
                                                 final NotificationPropertyController notificationPropertyController,
                                                 final TranslationsController translationsController) {
            super(bundle, logger, notification, notificationPropertyController, translationsController);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, NotificationViewHolder holder, int position, List<Object> payloads) {
            super.bindViewHolder(adapter, holder, position, payloads);
            // Same icon as UnknownNotificationItem, but a null context here ends in INVISIBLE
            // rather than GONE.
            setIcon(holder, getContext(holder), R.drawable.ic_menu_notification, R.color.andaman7_green, 0.6f);
        }
    }

    public static class NewDeviceNotificationItem extends NotificationItem {

        public NewDeviceNotificationItem(final Bundle bundle, final Logger logger, final Notification notification,
                                         final NotificationPropertyController notificationPropertyController,
                                         final TranslationsController translationsController) {
            super(bundle, logger, notification, notificationPropertyController, translationsController);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, NotificationViewHolder holder, int position, List<Object> payloads) {
            super.bindViewHolder(adapter, holder, position, payloads);
            final Context context = getContext(holder);
            // Returning here keeps the GONE icon from resetViewHolder. Passing null to setIcon
            // would instead make it INVISIBLE.
            if(context == null) {
                return;
            }
            setIcon(holder, context, R.drawable.ic_devices_green, R.color.andaman7_green, 0.6f);
        }
    }

    public static class NewInvitationNotificationItem extends NotificationItem {

        /**
         * The user picture is loaded on the first successful bind and reused on later binds of
         * this item. If the user has no picture, it stays null and the lookup runs again on each
         * bind.
         */
        private byte[] picture;

        private final AndamanUserController andamanUserController;

        public NewInvitationNotificationItem(final Bundle bundle, final Logger logger, final Notification notification,
                                             final NotificationPropertyController notificationPropertyController,
                                             final TranslationsController translationsController,
                                             final AndamanUserController andamanUserController) {
            super(bundle, logger, notification, notificationPropertyController, translationsController);
            this.andamanUserController = andamanUserController;
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, NotificationViewHolder holder, int position, List<Object> payloads) {
            super.bindViewHolder(adapter, holder, position, payloads);
            final String targetUuid = getTargetUuid();
            // With no target user, the row keeps its title and body, but the icon stays GONE.
            if(targetUuid == null) {
                return;
            }
            if(picture == null) {
                // A Realm instance is opened only for this lookup and closed by
                // try-with-resources. The picture is read before it closes.
                try (final Realm realm = Realm.getDefaultInstance()) {
                    final AndamanUser user = andamanUserController.queryForUuid(realm, targetUuid);
                    if(user == null) {
                        // A missing user is logged rather than thrown, and the icon stays hidden.
                        // Since picture is still null, the next bind queries and logs again.
                        logger.logError(new InconsistentDataUncheckedException(String.format("Received invitation with an UUID but user not in DB. uuid = %s", targetUuid)), getClass());
                        return;
                    }
                    picture = user.getPicture();
                }
            }
            // The picture is passed on even when null, and the icon is made visible in every case
            // that reaches this point.
            ViewUtils.initUserImageView(holder.getContentView().getContext(), holder.notificationIcon, picture, true);
            holder.notificationIcon.setVisibility(View.VISIBLE);
        }
    }

    public static class NewDocumentNotificationItem extends NotificationItem {

        private final FileEntryController fileEntryController;

        public NewDocumentNotificationItem(final Bundle bundle, final Logger logger, final Notification notification,
                                           final NotificationPropertyController notificationPropertyController,
                                           final TranslationsController translationsController,
                                           final FileEntryController fileEntryController) {
            super(bundle, logger, notification, notificationPropertyController, translationsController);
            this.fileEntryController = fileEntryController;
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, NotificationViewHolder holder, int position, List<Object> payloads) {
            super.bindViewHolder(adapter, holder, position, payloads);
            final String targetUuid = getTargetUuid();
            final Context context = getContext(holder);
            // A null target or context leaves the icon GONE, while the title and body are still
            // shown.
            if(targetUuid == null || context == null) {
                return;
            }
            // An empty but non-null target uuid skips the query, so hasAnswer stays false and the
            // query icon is chosen.
            boolean hasAnswer = false;
            if(!NullUtils.isStringEmpty(targetUuid)) {
                try (final Realm instance = Realm.getDefaultInstance()) {
                    final FileEntry fileEntry = fileEntryController.queryForPrimaryKey(instance, targetUuid);
                    // hasAnswer is true only when the file entry exists and has a first associated
                    // date. Both a missing entry and a null date give false.
                    hasAnswer = fileEntry != null && fileEntry.getFirstAssociatedDate() != null;
                }
            }
            // hasAnswer true selects icon_document_check_green; false selects
            // icon_document_query_green. Both use the same tint and the 0.6 ratio.
            setIcon(holder, context, hasAnswer ? R.drawable.icon_document_check_green : R.drawable.icon_document_query_green, R.color.andaman7_green, 0.6f);
        }
    }

    public static class DocumentTooBigNotificationItem extends NotificationItem {

        public DocumentTooBigNotificationItem(final Bundle bundle, final Logger logger, final Notification notification,
                                              final NotificationPropertyController notificationPropertyController,
                                              final TranslationsController translationsController) {
            super(bundle, logger, notification, notificationPropertyController, translationsController);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, NotificationViewHolder holder, int position, List<Object> payloads) {
            super.bindViewHolder(adapter, holder, position, payloads);
            // Red ic_error at natural size (NO_RATIO), the same icon as ErrorNotificationItem.
            setIcon(holder, getContext(holder), R.drawable.ic_error, R.color.red, NO_RATIO);
        }
    }

    public static class GetNewRuleNotificationItem extends NotificationItem {

        /**
         * Computed once in the constructor and reused on every bind, so later changes to the rule,
         * its creator or the patient name do not appear until a new item is built.
         */
        private final String body;

        public GetNewRuleNotificationItem(final Bundle bundle, final Logger logger, final Notification notification,
                                          final AmiContainerCacheController amiContainerCacheController,
                                          final AmiContainerController amiContainerController,
                                          final AndamanUserController andamanUserController,
                                          final NotificationPropertyController notificationPropertyController,
                                          final RuleController ruleController,
                                          final TranslationsController translationsController) {
            super(bundle, logger, notification, notificationPropertyController, translationsController);
            String originName = null;
            // These property keys are plain strings, not NotificationPropertyKey names as in the
            // base class.
            final String ruleUuid = notificationPropertyController.findPropertyByNotificationAndType(notification, "RULEUUID");
            final String amiContainerUuid = notificationPropertyController.findPropertyByNotificationAndType(notification, "AMICONTAINERUUID");
            try(final Realm instance = Realm.getDefaultInstance()) {
                // A missing rule uuid skips the query, and the anonymous fallback below is used.
                final Rule rule = ruleUuid == null ? null : ruleController.queryForUuid(instance, ruleUuid);
                if(rule != null) {
                    final AndamanUser andamanUser = andamanUserController.queryForUuid(instance, rule.getCreatorId());
                    if(andamanUser != null) {
                        // A name that trimToNull turns into null also takes the fallback below.
                        originName = NullUtils.trimToNull(andamanUserController.getAndamanUserName(andamanUser));
                    }
                }
            }
            // Reached when the rule uuid is missing, when the rule or its creator is not found, or
            // when the name trims to null.
            if(originName == null) {
                originName = translationsController.getTranslation("anonymousUser");
            }
            // This is a second Realm instance, separate from the one used for the rule lookup. The
            // patient name is found from the container uuid through the cache controller.
            try(final Realm realm = Realm.getDefaultInstance()){
                final String patientName = amiContainerCacheController.getPatientName(realm,
                        amiContainerCacheController.getByAmiContainer(realm, amiContainerController.resolveById(amiContainerUuid)));
                // For origin A, translated phrase T and patient P, the body reads "A T: P".
                body = String.format("%s %s: %s", originName, translationsController.getTranslation("isSharingFollowingEhrWithYou"), patientName);
            }
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, NotificationViewHolder holder, int position, List<Object> payloads) {
            super.bindViewHolder(adapter, holder, position, payloads);
            final Context context = getContext(holder);
            if(context == null) {
                return;
            }
            setIcon(holder, context, R.drawable.ic_share_green, R.color.andaman7_green, 0.6f);
            // Must come after super.bindViewHolder; otherwise the base bind would overwrite this
            // text.
            holder.notificationBody.setText(body);
        }
    }

    public static class RedirectedSurveyNotificationItem extends NotificationItem {

        public RedirectedSurveyNotificationItem(final Bundle bundle, final Logger logger, final Notification notification,
                                                final NotificationPropertyController notificationPropertyController,
                                                final TranslationsController translationsController) {
            super(bundle, logger, notification, notificationPropertyController, translationsController);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, NotificationViewHolder holder, int position, List<Object> payloads) {
            super.bindViewHolder(adapter, holder, position, payloads);
            final Context context = getContext(holder);
            if(context == null) {
                return;
            }
            // Same icon as RedirectedNotificationItem, but this class returns early when the
            // context is null.
            setIcon(holder, context, R.drawable.ic_edit_24dp, R.color.andaman7_green, 0.6f);
        }
    }

    public static class UnknownNotificationItem extends NotificationItem {

        public UnknownNotificationItem(final Bundle bundle, final Logger logger, final Notification notification,
                                       final NotificationPropertyController notificationPropertyController,
                                       final TranslationsController translationsController) {
            super(bundle, logger, notification, notificationPropertyController, translationsController);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, NotificationViewHolder holder, int position, List<Object> payloads) {
            super.bindViewHolder(adapter, holder, position, payloads);
            final Context context = getContext(holder);
            if(context == null) {
                return;
            }
            // A null context returns before setIcon, leaving the icon GONE.
            setIcon(holder, context, R.drawable.ic_menu_notification, R.color.andaman7_green, 0.6f);
        }
    }

    public static class PleaseUpdateNotificationItem extends NotificationItem {

        public PleaseUpdateNotificationItem(final Bundle bundle, final Logger logger, final Notification notification,
                                            final NotificationPropertyController notificationPropertyController,
                                            final TranslationsController translationsController) {
            super(bundle, logger, notification, notificationPropertyController, translationsController);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, NotificationViewHolder holder, int position, List<Object> payloads) {
            super.bindViewHolder(adapter, holder, position, payloads);
            final Context context = getContext(holder);
            if(context == null) {
                return;
            }
            // PleaseUpdateNotificationItem and PendingDataNotificationItem show the same refresh
            // icon.
            setIcon(holder, context, R.drawable.ic_refresh_black_24dp, R.color.andaman7_green, 0.6f);
        }
    }

    public static class PendingDataNotificationItem extends NotificationItem {

        public PendingDataNotificationItem(final Bundle bundle, final Logger logger, final Notification notification,
                                           final NotificationPropertyController notificationPropertyController,
                                           final TranslationsController translationsController) {
            super(bundle, logger, notification, notificationPropertyController, translationsController);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, NotificationViewHolder holder, int position, List<Object> payloads) {
            super.bindViewHolder(adapter, holder, position, payloads);
            final Context context = getContext(holder);
            if(context == null) {
                return;
            }
            // Identical to PleaseUpdateNotificationItem's bind, including the null-context early
            // return.
            setIcon(holder, context, R.drawable.ic_refresh_black_24dp, R.color.andaman7_green, 0.6f);
        }
    }

    public static class ErrorNotificationItem extends NotificationItem {

        public ErrorNotificationItem(final Bundle bundle, final Logger logger, final Notification notification,
                                     final NotificationPropertyController notificationPropertyController,
                                     final TranslationsController translationsController) {
            super(bundle, logger, notification, notificationPropertyController, translationsController);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, NotificationViewHolder holder, int position, List<Object> payloads) {
            super.bindViewHolder(adapter, holder, position, payloads);
            // Red ic_error at natural size. A null context reaches setIcon and makes the icon
            // INVISIBLE.
            setIcon(holder, getContext(holder), R.drawable.ic_error, R.color.red, NO_RATIO);
        }
    }

    public static class WarningNotificationItem extends NotificationItem {

        public WarningNotificationItem(final Bundle bundle, final Logger logger, final Notification notification,
                                       final NotificationPropertyController notificationPropertyController,
                                       final TranslationsController translationsController) {
            super(bundle, logger, notification, notificationPropertyController, translationsController);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, NotificationViewHolder holder, int position, List<Object> payloads) {
            super.bindViewHolder(adapter, holder, position, payloads);
            final Context context = getContext(holder);
            if(context == null) {
                return;
            }
            // Orange warning icon at natural size, drawn only when a context exists.
            setIcon(holder, context, R.drawable.ic_warning_24dp, R.color.orange, NO_RATIO);
            // Keeps the warning icon from being clipped to a circle. resetViewHolder switches this
            // back for the next use of the holder.
            holder.notificationIcon.setDisableCircularTransformation(true);
            // Lets views inside the container, such as the linked body, take focus before the
            // container itself. resetViewHolder restores FOCUS_BEFORE_DESCENDANTS.
            holder.notificationContainer.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            // Runs after the base bind has set the body, because Linkify scans the text already in
            // the view. It turns web URLs and email addresses into links, and resetViewHolder
            // later removes the movement method this can install.
            Linkify.addLinks(holder.notificationBody, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
        }

    }
}
