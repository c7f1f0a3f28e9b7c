/*
 * Material banner that shows a bold, enlarged title above its message and can be filled from a
 * server banner description. Title and message are kept in this class, and every setter that
 * changes either one rebuilds a single styled text and writes it into the library's message view,
 * so both always display together. initWithBannerJson translates the text keys and wires a
 * redirect button to the dynamic link handler. It also wires an optional dismiss button that
 * records the dismissal as a user preference, then sets the colour and icon and shows the banner.
 * When a logo URL is present, the banner is shown only once the icon load finishes or fails.
 */
package com.mirovan.android.common.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.mirovan.android.DynamicLinkHandler;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.UserPrefController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.library.layout.utils.StringUtils;
import com.mirovan.server.api.enumeration.UserPrefKey;
import com.mirovan.server.api.enumeration.UserPrefType;
import com.mirovan.utils.NullUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sergivonavi.materialbanner.Banner;
import com.sergivonavi.materialbanner.internal.MessageView;

import io.realm.Realm;

import java.lang.reflect.Field;

public class AndamanBanner extends Banner {

    // region Public methods

    public CharSequence getTitle() {
        // Returns the stored title with its spans, not the text the message view shows.
        return this.title;
    }

    public CharSequence getMessage() {
        return this.message;
    }

    // endregion

    // region Construction

    public AndamanBanner(Context context) {
        super(context);
    }

    public AndamanBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndamanBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setMessage(String message) throws IllegalArgumentException {
        // Super is called first, then refreshMessageView rewrites the view with title and message
        // together; reflection failures are rethrown as IllegalArgumentException.
        super.setMessage(message);
        this.message = message;
        try {
            refreshMessageView();
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void setMessage(CharSequence message) throws NoSuchFieldException, IllegalAccessException {
        // The library receives plain text, while the original CharSequence, with any spans from
        // HTML conversion, is what the refresh displays.
        super.setMessage(message == null ? null : message.toString());
        this.message = message;
        refreshMessageView();
    }

    // endregion

    // region Public methods

    public void initWithBannerJson(
            com.mirovan.android.library.datamodel.interfaces.Banner banner,
            TranslationsController translationsController,
            DynamicLinkHandler dynamicLinkHandler,
            UserPrefController userPrefController,
            Logger logger) throws NoSuchFieldException, IllegalAccessException {
        String id = banner.getId();
        // A banner with a dismiss key but no id is skipped entirely, since the dismissal
        // preference is stored against the id.
        if (NullUtils.isStringEmpty(id) &&
                NullUtils.isStringNotEmpty(banner.getDismissButtonKey())
        ) {
            return;
        }

        setIcon(NullUtils.safeString(banner.getLogoUrl()));
        // Message and title each trigger a refresh, and the final text is the same whichever is
        // set first.
        setMessage(StringUtils.convertToHtml(
                translationsController.getTranslation(NullUtils.safeString(banner.getTextKey()))));
        setTitle(StringUtils.convertToHtml(
                translationsController.getTranslation(NullUtils.safeString(banner.getTitleKey()))));
        String redirectUrl = banner.getRedirectUrl();
        // The redirect URL is captured now and parsed only when the button is tapped.
        setRightButton(translationsController.getTranslation(NullUtils.safeString(banner.getRedirectButtonKey())), button -> {
            Uri uri = Uri.parse(NullUtils.safeString(redirectUrl));
            if (uri != null) {
                dynamicLinkHandler.handleDynamicLink(uri);
            }
        });
        if (NullUtils.isStringNotEmpty(banner.getDismissButtonKey())) {
            setLeftButton(
                    translationsController.getTranslation(banner.getDismissButtonKey()),
                    button -> {
                        // The Realm is closed when the block exits. dismiss() follows the
                        // transaction, so if the write throws AndamanSQLException the banner stays
                        // visible and only a warning is logged.
                        try (Realm defaultRealm = Realm.getDefaultInstance()) {
                            RealmUtils.executeTransaction(defaultRealm,
                                    realm -> {
                                        userPrefController.createOrUpdateUserPref(
                                                realm,
                                                UserPrefType.BANNER,
                                                UserPrefKey.BANNER_DISMISS.getValue(),
                                                id
                                        );
                                    });
                            dismiss();
                        } catch (AndamanSQLException e) {
                            logger.logWarning(
                                    new IllegalStateException(
                                            "Cannot create user pref for dismiss current banner"),
                                    false, getClass()
                            );
                        }
                    }
            );
        }
        if (NullUtils.isStringNotEmpty(banner.getBackgroundColor())) {
            // Color.parseColor throws IllegalArgumentException on an unparseable colour string,
            // and it is not caught here.
            setBackgroundColor(Color.parseColor(banner.getBackgroundColor()));
        }
        // Without a logo the banner is shown here; with one, setIcon's load callbacks show it, so
        // it does not appear before its icon.
        if (!isShown() &&
                NullUtils.isStringEmpty(banner.getLogoUrl())) {
            show();
        }
    }

    public void setIcon(String iconUrl) {
        // An empty URL starts no load, leaving the current icon and visibility as they are.
        if (NullUtils.isStringNotEmpty(iconUrl)) {
            Glide.with(this).asDrawable()
                    .load(iconUrl)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // Calls the library's Drawable overload, not this String method.
                            setIcon(resource);
                            if (!isShown()) {
                                show();
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // A failed load still shows the banner, just without an icon.
                            super.onLoadFailed(errorDrawable);
                            if (!isShown()) {
                                show();
                            }
                        }
                    });
        }
    }

    public void setTitle(CharSequence title) throws NoSuchFieldException, IllegalAccessException {
        // Stored here and folded into the message text by refreshMessageView.
        this.title = title;
        refreshMessageView();
    }

    // endregion

    // region Private methods

    private void refreshMessageView() throws NoSuchFieldException, IllegalAccessException {
        // Builds "title\nmessage". For example, title "Hi" and message "Body" give "Hi\nBody",
        // with bold and 1.2x size spanning indices 0..2, the title only. With no title only the
        // message appears, and with neither the text is empty.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (title != null) {
            ssb.append(title).append("\n");
            ssb.setSpan(
                    new StyleSpan(Typeface.BOLD), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(
                    new RelativeSizeSpan(1.2f), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (message != null) {
            ssb.append(message);
        }
        // The library keeps its message view private, so it is reached by reflection
        Field messageViewField = Banner.class.getDeclaredField("mMessageView");
        // getDeclaredField throws NoSuchFieldException if Banner has no field by that name, and
        // setAccessible allows the private field to be read.
        messageViewField.setAccessible(true);
        MessageView messageView = NullUtils.safeCast(messageViewField.get(this),
                MessageView.class);
        // When safeCast returns null the text is not applied and no error is raised.
        if (messageView != null) {
            messageView.setText(ssb);
        }
    }

    // endregion

    // region Private members

    private CharSequence message;

    /**
     * Title and message persist across refreshes, so setting one re-displays the other alongside
     * it.
     */
    private CharSequence title;

    // endregion
}
