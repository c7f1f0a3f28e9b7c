/*
 * Shows a circular picture of a user or a partner service, plus a user-type badge and a partner
 * opt-in badge. Each constructor inflates the layout into this view, binds the child views with
 * ButterKnife and then injects the controller and logger, so the setters work only after
 * construction. Every picture setter first calls resetPicture, which clears any pending Glide
 * load, the background, the image and the user-type badge, so content from an earlier call does
 * not linger. User pictures come from raw bytes through ViewUtils. Partner pictures come from
 * bundled drawables or remote URLs through Glide.
 */
package com.mirovan.android.common.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovan.android.R;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.entities.Partner;
import com.mirovan.android.library.core.classes.FutureResult;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.interfaces.AmiContainerCache;
import com.mirovan.android.library.datamodel.interfaces.AndamanUser;
import com.mirovan.android.library.layout.AndamanImageView;
import com.mirovan.android.util.ViewUtils;
import com.mirovan.server.api.dto.mobile.partner.scenario.ServiceDTO;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.URL;
import java.util.Calendar;

import javax.inject.Inject;

public class AndamanUserThumbnail extends ConstraintLayout {

    @Inject
    AndamanUserController andamanUserController;

    @Inject
    Logger logger;

    @BindView(R.id.cot_user_thumbnail_imageview)
    protected CircleImageView thumbnailImgView;
    @BindView(R.id.cot_user_registrar_type_layout)
    protected ViewGroup doctorImgViewContainer;
    @BindView(R.id.cot_user_registrar_type_icon)
    protected AndamanImageView doctorImgView;
    @BindView(R.id.cot_partner_active_layout)
    protected ViewGroup activePartnerImgViewContainer;
    @BindView(R.id.cot_partner_active_icon)
    protected AndamanImageView activePartnerImgView;

    public AndamanUserThumbnail(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public AndamanUserThumbnail(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AndamanUserThumbnail(Context context) {
        super(context);
        init(context);
    }

    /**
     * Inflation must come before ButterKnife.bind, because the binding looks up required child ids
     * and throws if they are absent. Injection runs last and fills the fields that resetPicture's
     * callers and the picture setters use.
     */
    protected void init(Context context) {
        inflateView(LayoutInflater.from(context));
        ButterKnife.bind(this);

        ((AppComponentList) ComponentProviderFactory
                .getComponentProvider()
                .getComponent())
                .inject(this);
    }

    /**
     * Attaches the inflated views directly under this ConstraintLayout. A subclass may override
     * this to use another layout, but that layout must contain all five ids the binding requires.
     */
    protected View inflateView(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(R.layout.user_thumbnail_large, this);
    }

    public FutureResult<AsyncTask<Void, Void, Bitmap>> setUserPicture(Context context, AndamanUser user) {
        // A null user passes null bytes and a null user to the shared overload, leaving the
        // thumbnail cleared apart from its grey background.
        return setUserPicture(context, user != null ? user.getPicture() : null, user);
    }


    public FutureResult<AsyncTask<Void, Void, Bitmap>> setUserPicture(Context context, AmiContainerCache ac) {
        // A cache entry carries no user, so the user-type badge is bound with null.
        return setUserPicture(context, ac != null ? ac.getPicture() : null, null);
    }

    /**
     * Returns the FutureResult that ViewUtils produces for decoding the bytes into the image view.
     * With a null context, or when decoding runs out of memory, it returns an already finished
     * result holding null instead.
     */
    private FutureResult<AsyncTask<Void, Void, Bitmap>> setUserPicture(Context context, byte[] pictureBytes, AndamanUser andamanUser) {
        FutureResult<AsyncTask<Void, Void, Bitmap>> task = null;

        resetPicture();

        try {
            if (context != null) {
                task = ViewUtils.initUserImageView(context, thumbnailImgView, pictureBytes, true);
            } else {
                task = new FutureResult<AsyncTask<Void, Void, Bitmap>>().finish(null);
            }
        } catch (OutOfMemoryError e) {
            logger.logWarning(e, getClass());

            System.gc();

            resetPicture();

            task = new FutureResult<AsyncTask<Void, Void, Bitmap>>().finish(null);
        }

        // This runs on both the success and the failure paths, because resetPicture removed the
        // background.
        thumbnailImgView.setBackgroundResource(R.drawable.shape_round_lightgreyfill);

        // This must follow resetPicture, which hid the badge container. The controller then shows
        // or leaves the badge based on the user, which may be null.
        andamanUserController.bindUserTypeToView(andamanUser, doctorImgViewContainer, doctorImgView);

        return task;
    }

    public void setPartnerPicture(Context context, ServiceDTO service) {
        setPartnerPicture(context, service, false);
    }

    /**
     * resetPicture runs first, so a null service leaves the view empty. Switching on a String
     * throws NullPointerException if getKey() returns null. "li.more" builds a layered drawable
     * with a coloured background under a white-tinted icon. Three partner keys load bundled
     * drawables, and any other key loads a remote picture.
     */
    public void setPartnerPicture(Context context, ServiceDTO service, boolean withTransformation) {
        resetPicture();

        if (service == null) {
            return;
        }

        switch (service.getKey()) {
            case "li.more":
                ColorDrawable background = new ColorDrawable(ContextCompat
                        .getColor(context, R.color.overview_more_background));
                Drawable icon = AppCompatResources.getDrawable(context, R.drawable.ic_more_horiz_black_24px);

                ViewUtils.setColorFilter(icon, ContextCompat.getColor(context, R.color.white));

                LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{background, icon});

                thumbnailImgView.setImageDrawable(layerDrawable);
                break;
            case "partner.googleFit":
                Glide.with(thumbnailImgView)
                        .load(R.drawable.ic_google_fit_icon)
                        .into(thumbnailImgView);
                break;
            case "partner.iEHR":
                Glide.with(thumbnailImgView)
                        .load(R.drawable.ic_iehr)
                        .into(thumbnailImgView);
                break;
            case "partner.iEHRDemo.sub":
                Glide.with(thumbnailImgView)
                        .load(R.drawable.ic_iehr)
                        .into(thumbnailImgView);
                break;
            default:
                // Falls back from the picture URL to the partner logo URL. If both are null,
                // nothing is loaded and the view stays cleared.
                URL pictureUrl = service.getPictureUrl();

                if (pictureUrl == null) {
                    pictureUrl = service.getPartnerLogoUrl();
                }

                // Calendar.getInstance uses the device's default time zone and locale, so the week
                // number in the cache signature follows the device's week rules.
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int week = c.get(Calendar.WEEK_OF_YEAR);

                String partnerUrlString = pictureUrl == null ? null : pictureUrl.toString(); // the signature changes every week, so the cached picture is reloaded weekly
                if (partnerUrlString != null) {
                    Glide.with(thumbnailImgView)
                            .load(partnerUrlString)
                            .signature(new ObjectKey(String.format("%d%d", year, week)))
                            .into(thumbnailImgView);
                }
                break;
        }
    }

    /**
     * This older Partner variant has no logo fallback and no weekly cache signature. It also has
     * no iEHR keys, so those fall through to the URL branch.
     */
    @Deprecated
    public void setPartnerPicture(Context context, Partner partner) {
        resetPicture();

        if (partner == null) {
            return;
        }

        switch (partner.getKey()) {
            case "li.more":
                ColorDrawable background = new ColorDrawable(ContextCompat
                        .getColor(context, R.color.overview_more_background));
                Drawable icon = AppCompatResources.getDrawable(context, R.drawable.ic_more_horiz_black_24px);

                ViewUtils.setColorFilter(icon, ContextCompat.getColor(context, R.color.white));

                LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{background, icon});

                thumbnailImgView.setImageDrawable(layerDrawable);
                break;
            case "partner.googleFit":
                Glide.with(thumbnailImgView)
                        .load(R.drawable.ic_google_fit_icon)
                        .into(thumbnailImgView);
                break;
            default:
                URL pictureUrl = partner.getPictureUrl();

                String partnerUrlString = pictureUrl == null ? null : pictureUrl.toString();
                if (partnerUrlString == null) {
                    thumbnailImgView.setImageDrawable(null);
                } else {
                    Glide.with(thumbnailImgView)
                            .load(partnerUrlString)
                            .into(thumbnailImgView);
                }
                break;
        }
    }

    /**
     * Opting out hides the container and clears the icon with resource id 0, so no stale check
     * mark reappears when the view is shown again.
     */
    public void setPartnerOptIn(boolean optedIn) {
        if (optedIn) {
            activePartnerImgViewContainer.setVisibility(View.VISIBLE);
            activePartnerImgView.setImageResource(R.drawable.ic_check_24dp);
        } else {
            activePartnerImgViewContainer.setVisibility(View.GONE);
            activePartnerImgView.setImageResource(0);
        }
    }

    public void setCircularBorder(boolean circularBorder) {
        // The flag is inverted: true keeps the circular crop and false disables it.
        thumbnailImgView.setDisableCircularTransformation(!circularBorder);
    }

    /**
     * Clearing the Glide request first stops a late load from drawing over the cleared image.
     * Background and every image source are then emptied and the user-type badge is hidden. The
     * opt-in badge is left unchanged.
     */
    public void resetPicture() {
        Glide.with(thumbnailImgView).clear(thumbnailImgView);

        thumbnailImgView.setBackground(null);
        thumbnailImgView.setBackgroundResource(0);

        thumbnailImgView.setImageDrawable(null);
        thumbnailImgView.setImageResource(0);
        thumbnailImgView.setImageBitmap(null);
        thumbnailImgView.setImageURI(null);

        doctorImgViewContainer.setVisibility(View.GONE);
    }
}
