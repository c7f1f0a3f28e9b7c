/*
 * Wraps the Zendesk Support SDK for the app: initZendesk sets up the SDK and an anonymous identity
 * taken from the current registrar in Realm, and sendRequest files a support ticket, uploading a
 * zip first when one is given. The isInit flag, set in initZendesk, gates sendRequest and the
 * custom-field list, so initZendesk has to run before requests are sent. Ticket data comes in
 * through the immutable RequestHelper and CustomFieldHelper types, built with their nested
 * builders, and the custom values are mapped to numeric ticket-field ids. SDK results arrive
 * asynchronously in callbacks, which log and show a translated toast.
 */
package com.mirovan.android.common;

import android.content.Context;

import com.mirovan.android.R;
import com.mirovan.android.exceptions.AndamanOtherException;
import com.mirovan.android.exceptions.ZendeskRequestCreatedException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.interfaces.AmiContainerCache;
import com.mirovan.android.library.datamodel.interfaces.Registrar;
import com.mirovan.utils.DateUtils;
import com.mirovan.utils.NullUtils;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import zendesk.core.AnonymousIdentity;
import zendesk.core.Identity;
import zendesk.core.Zendesk;
import zendesk.support.CreateRequest;
import zendesk.support.CustomField;
import zendesk.support.ProviderStore;
import zendesk.support.Request;
import zendesk.support.RequestProvider;
import zendesk.support.Support;
import zendesk.support.UploadProvider;
import zendesk.support.UploadResponse;
import zendesk.support.guide.ArticleConfiguration;
import zendesk.support.guide.HelpCenterActivity;
import zendesk.support.guide.HelpCenterConfiguration;
import zendesk.support.guide.ViewArticleActivity;
import zendesk.support.request.RequestActivity;
import zendesk.support.request.RequestConfiguration;
import zendesk.support.requestlist.RequestListActivity;
import zendesk.support.requestlist.RequestListConfiguration;

/**
 * Singleton scope means the isInit flag set by one initZendesk call is seen by later callers that
 * get this instance by injection.
 */
@Singleton
public class ZendeskController {

    private final AmiContainerCacheController amiContainerCacheController;

    private final AndamanUserController andamanUserController;

    private final Logger logger;

    private final RegistrarController registrarController;

    private final TranslationsController translationsController;

    /**
     * Set to true by initZendesk right after the SDK init calls and never reset to false in this
     * class; sendRequest returns without doing anything while it is false.
     */
    private boolean isInit = false;


    /**
     * Only stores the collaborators; no SDK work happens until initZendesk is called.
     */
    @Inject
    public ZendeskController(final AmiContainerCacheController amiContainerCacheController,
                             final AndamanUserController andamanUserController,
                             final Logger logger,
                             final RegistrarController registrarController,
                             final TranslationsController translationsController) {
        this.amiContainerCacheController = amiContainerCacheController;
        this.andamanUserController = andamanUserController;
        this.logger = logger;
        this.registrarController = registrarController;
        this.translationsController = translationsController;
    }


    /**
     * Initializes the SDK with the url and identifiers from string resources, then reads the
     * current registrar's email and the cached first and last name for its ami container, and
     * installs them as an anonymous identity. The application context is passed so the SDK is not
     * tied to the Context handed in, which may be an activity.
     */
    public void initZendesk(final Context context) {
        // Disable Zendesk SDK logging
        com.zendesk.logger.Logger.setLoggable(false);

        // Initializing zendesk
        Zendesk.INSTANCE.init(context.getApplicationContext(),
                context.getString(R.string.com_zendesk_sdk_url),
                context.getString(R.string.com_zendesk_sdk_identifier),
                context.getString(R.string.com_zendesk_sdk_clientIdentifier));
        // Support is initialized on top of the core Zendesk instance; sendRequest later takes its
        // request and upload providers from Support.INSTANCE.provider().
        Support.INSTANCE.init(Zendesk.INSTANCE);

        // Set before the Realm lookup, so if the registrar is missing and the method returns
        // early, sendRequest is still enabled, just without an identity set here.
        isInit = true;

        String email = null;
        String nameSurname = null;

        // Reading the user's name to provide support
        try (Realm realm = Realm.getDefaultInstance()) {
            final Registrar currentRegistrar = this.registrarController.getCurrentRegistrar(realm);
            // With no current registrar the lookup stops here: a warning is logged and setIdentity
            // is never reached.
            if (currentRegistrar == null) {
                logger.logWarning(new NullPointerException("Got null CurrentRegistrar"), this.getClass());
                return;
            }
            email = currentRegistrar.getEmail();

            // Reading the ami_container from registrar in order to get the username
            final String amiContainer = currentRegistrar.getAmiContainer();
            final AmiContainerCache currentAmiContainerCache = this.amiContainerCacheController.getByAmiContainer(realm, amiContainer);

            // A missing cache entry yields the literal name "<null>" rather than failing; the
            // third argument to getAndamanUserName is passed as null.
            nameSurname = currentAmiContainerCache == null
                    ? "<null>"
                    : this.andamanUserController
                    .getAndamanUserName(currentAmiContainerCache.getFirstName(), currentAmiContainerCache.getLastName(), null);
        }

        // Identify the user on zendesk by name and email
        final Identity identity = new AnonymousIdentity
                .Builder()
                .withNameIdentifier(nameSurname)
                .withEmailIdentifier(email)
                .build();
        // Both name and email are set in one identity, after the Realm has been closed.
        Zendesk.INSTANCE.setIdentity(identity);
    }


    /**
     * Builds a CreateRequest from the helper's subject, tags and custom fields and submits it.
     * Without a zip the description text becomes the ticket body and the request is sent at once;
     * with a zip the file is uploaded first, then the message text becomes the body and the upload
     * token is attached. The method returns before any result; outcomes are reported only through
     * the callbacks.
     */
    public void sendRequest(final RequestHelper request, final CustomFieldHelper customFieldHelper) {
        if (!isInit) {
            // Rely on initZendesk(Context)
            return;
        }

        final String subject = request.getSubject();
        final List<String> tags = request.getTags();

        final String message = request.getMessage();
        final String description = request.getDescription();
        final File zipAttachment = request.getZipAttachment();

        // Computed before branching so both paths send the same custom fields; it is an empty list
        // when customFieldHelper is null.
        final List<CustomField> customFields = initZendeskCustomField(customFieldHelper);

        final CreateRequest createRequest = new CreateRequest();
        final ProviderStore provider = Support.INSTANCE.provider();
        final RequestProvider requestProvider = provider.requestProvider();
        final UploadProvider uploadProvider = provider.uploadProvider();

        createRequest.setSubject(subject);
        createRequest.setTags(tags);
        createRequest.setCustomFields(customFields);

        // Chooses which text becomes the ticket body: description when there is no attachment,
        // message when there is one, each replaced by "<NO_DESCRIPTION>" when null.
        if (zipAttachment == null) {
            logger.logDebug("No attachment. Putting the message into zendesk request's description.", this.getClass());

            createRequest.setDescription(NullUtils.safeString(description, "<NO_DESCRIPTION>"));
            createZendeskRequest(requestProvider, createRequest);
        } else {
            // The upload runs asynchronously; createRequest is captured by the callback and only
            // completed and sent once the token comes back. The content type is always given as
            // application/zip, whatever the file holds.
            uploadProvider.uploadAttachment(zipAttachment.getName(), zipAttachment, "application/zip", new ZendeskCallback<UploadResponse>() {
                @Override
                public void onSuccess(final UploadResponse uploadResponse) {
                    // The one upload token is wrapped in a list because attachments are set as a
                    // list of tokens.
                    final List<String> attachmentTokens = NullUtils.createListFor(uploadResponse.getToken());

                    createRequest.setAttachments(attachmentTokens);
                    createRequest.setDescription(NullUtils.safeString(message, "<NO_DESCRIPTION>"));

                    createZendeskRequest(requestProvider, createRequest);
                }

                @Override
                public void onError(final ErrorResponse errorResponse) {
                    // A failed upload only logs; no ticket is created and no toast is shown,
                    // unlike a failed createRequest.
                    logger.logError(formatZendeskError(errorResponse), ZendeskController.this.getClass());
                }
            });
        }
    }


    /**
     * Returns one CustomField per non-null helper value, in the order OS, app version, device
     * model, additional info. The list is empty when the helper is null or initZendesk has not
     * run. Example: only osField and additionalInfo set gives two entries, ids 45372145 then
     * 45372165.
     */
    private List<CustomField> initZendeskCustomField(final CustomFieldHelper customFieldHelper) {
        // Capacity 4 matches the four possible fields.
        final List<CustomField> customFields = new ArrayList<>(4);

        // getRequestBuilder also calls this, so its builder carries no custom fields before
        // initZendesk.
        if (customFieldHelper == null || !isInit) {
            return customFields;
        }

        // Ticket Field - Operation System
        final String osField = customFieldHelper.getOsField();
        // Only null skips a field; an empty string is still sent as a value.
        if (osField != null) {
            customFields.add(new CustomField(45372145L, osField));
        }

        // Ticket Field - App Version
        final String appVersionField = customFieldHelper.getAppVersionField();
        if (appVersionField != null) {
            customFields.add(new CustomField(45311169L, appVersionField));
        }

        // Ticket Field - Device Model
        final String deviceModelField = customFieldHelper.getDeviceModelField();
        if (deviceModelField != null) {
            customFields.add(new CustomField(45311309L, deviceModelField));
        }

        // Ticket Field - Additional Info
        final String additionalInfo = customFieldHelper.getAdditionalInfo();
        if (additionalInfo != null) {
            customFields.add(new CustomField(45372165L, additionalInfo));
        }
        return customFields;
    }


    /**
     * Submits the finished request. On success it logs a warning that carries the requester id and
     * the UTC ISO creation time, then toasts the "requestSubmitted" translation; on error it logs
     * the formatted error and toasts "oopsAnErrorOccured".
     */
    private void createZendeskRequest(final RequestProvider requestProvider, final CreateRequest createRequest) {
        requestProvider.createRequest(createRequest, new ZendeskCallback<Request>() {
            @Override
            public void onSuccess(final Request request) {
                final Long userId = request.getRequesterId();

                // The creation is recorded as a warning wrapping an exception, with the requester
                // id in the message and in the agent-page path appended at the end.
                logger.logWarning(new ZendeskRequestCreatedException("zendesk request created from user "
                        + userId
                        + " at "
                        + DateUtils.isoFormatDateUTC(request.getCreatedAt())
                        + " ( https://support.example/agent/users/" + userId + "/requested_tickets )"), true, ZendeskController.this.getClass());

                logger.toast(translationsController.getTranslation("requestSubmitted"));
            }

            @Override
            public void onError(final ErrorResponse errorResponse) {
                logger.logError(formatZendeskError(errorResponse), ZendeskController.this.getClass());
                logger.toast(translationsController.getTranslation("oopsAnErrorOccured"));
            }
        });
    }


    /**
     * Turns an SDK error into an exception used only for logging; it is returned, not thrown. A
     * null response gives an IllegalArgumentException; otherwise an AndamanOtherException whose
     * message lists the HTTP-error flag, status, reason and body type on tab-indented lines.
     */
    private Exception formatZendeskError(final ErrorResponse errorResponse) {
        if (errorResponse == null) {
            return new IllegalArgumentException("Could not create zendesk request with null error");
        }

        final boolean httpError = errorResponse.isHTTPError();
        final int status = errorResponse.getStatus();
        final String reason = errorResponse.getReason();

        return new AndamanOtherException("Could not create zendesk request with \n\t - HttpError? "
                + httpError
                + "\n\t - Http status "
                + status
                + "\n\t - Reason "
                + reason
                + "\n\t - Body type "
                + errorResponse.getResponseBodyType());
    }


    /**
     * Returns a builder for the SDK's request screen, preset with subject, tags and the same
     * custom fields sendRequest would send; the caller finishes and launches it. Unlike
     * sendRequest it does not stop when isInit is false, it only drops the custom fields.
     */
    public RequestConfiguration.Builder getRequestBuilder(final CustomFieldHelper customFieldHelper, final String subject, final String... tags) {
        return RequestActivity.builder()
                .withRequestSubject(subject)
                .withTags(tags)
                .withCustomFields(initZendeskCustomField(customFieldHelper));
    }


    /**
     * Returns a new help center builder straight from the SDK; isInit is not checked.
     */
    public HelpCenterConfiguration.Builder getHelpCenterBuilder() {
        return HelpCenterActivity.builder();
    }


    /**
     * Returns a new article view builder straight from the SDK; isInit is not checked.
     */
    public ArticleConfiguration.Builder getArticleBuilder() {
        return ViewArticleActivity.builder();
    }


    /**
     * Returns a new request list builder straight from the SDK; isInit is not checked.
     */
    public RequestListConfiguration.Builder getRequestList() {
        return RequestListActivity.builder();
    }


    /**
     * Immutable holder for the four optional ticket-field values; each may be null, and null ones
     * are left out by initZendeskCustomField. Instances come from CustomFieldHelperBuilder, as the
     * constructor is package-private.
     */
    public static final class CustomFieldHelper {
        private final String osField;
        private final String appVersionField;
        private final String deviceModelField;
        private final String additionalInfo;


        /*package-private*/ CustomFieldHelper(
                final String osField,
                final String appVersionField,
                final String deviceModelField,
                final String additionalInfo
        ) {
            this.osField = osField;
            this.appVersionField = appVersionField;
            this.deviceModelField = deviceModelField;
            this.additionalInfo = additionalInfo;
        }


        public static CustomFieldHelperBuilder builder() {
            return new CustomFieldHelperBuilder();
        }


        public String getOsField() {
            return this.osField;
        }


        public String getAppVersionField() {
            return this.appVersionField;
        }


        public String getDeviceModelField() {
            return this.deviceModelField;
        }


        public String getAdditionalInfo() {
            return this.additionalInfo;
        }


        /**
         * Null-safe comparison of all four fields in declaration order; since the class is final,
         * instanceof accepts only this class.
         */
        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof CustomFieldHelper)) return false;
            final CustomFieldHelper other = (CustomFieldHelper) o;
            final Object this$osField = this.getOsField();
            final Object other$osField = other.getOsField();
            if (this$osField == null ? other$osField != null : !this$osField.equals(other$osField))
                return false;
            final Object this$appVersionField = this.getAppVersionField();
            final Object other$appVersionField = other.getAppVersionField();
            if (this$appVersionField == null ? other$appVersionField != null : !this$appVersionField.equals(other$appVersionField))
                return false;
            final Object this$deviceModelField = this.getDeviceModelField();
            final Object other$deviceModelField = other.getDeviceModelField();
            if (this$deviceModelField == null ? other$deviceModelField != null : !this$deviceModelField.equals(other$deviceModelField))
                return false;
            final Object this$additionalInfo = this.getAdditionalInfo();
            final Object other$additionalInfo = other.getAdditionalInfo();
            return this$additionalInfo == null ? other$additionalInfo == null : this$additionalInfo.equals(other$additionalInfo);
        }


        /**
         * Combines the same four fields as equals with multiplier 59, using 43 for a null field.
         * All fields null: 1, then 102, 6061, 357642, 21100921.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $osField = this.getOsField();
            result = result * PRIME + ($osField == null ? 43 : $osField.hashCode());
            final Object $appVersionField = this.getAppVersionField();
            result = result * PRIME + ($appVersionField == null ? 43 : $appVersionField.hashCode());
            final Object $deviceModelField = this.getDeviceModelField();
            result = result * PRIME + ($deviceModelField == null ? 43 : $deviceModelField.hashCode());
            final Object $additionalInfo = this.getAdditionalInfo();
            result = result * PRIME + ($additionalInfo == null ? 43 : $additionalInfo.hashCode());
            return result;
        }


        @Override
        public String toString() {
            return "ZendeskController.CustomFieldHelper(osField=" + this.getOsField() + ", appVersionField=" + this.getAppVersionField() + ", deviceModelField=" + this.getDeviceModelField() + ", additionalInfo=" + this.getAdditionalInfo() + ")";
        }


        /**
         * Mutable builder; each setter returns the builder for chaining and unset fields stay
         * null.
         */
        public static class CustomFieldHelperBuilder {
            private String osField;
            private String appVersionField;
            private String deviceModelField;
            private String additionalInfo;

            /*package-private*/ CustomFieldHelperBuilder() {
            }


            public CustomFieldHelperBuilder osField(final String osField) {
                this.osField = osField;
                return this;
            }


            public CustomFieldHelperBuilder appVersionField(final String appVersionField) {
                this.appVersionField = appVersionField;
                return this;
            }


            public CustomFieldHelperBuilder deviceModelField(final String deviceModelField) {
                this.deviceModelField = deviceModelField;
                return this;
            }


            public CustomFieldHelperBuilder additionalInfo(final String additionalInfo) {
                this.additionalInfo = additionalInfo;
                return this;
            }


            /**
             * Copies the current values, so the builder can be changed and built again without
             * touching earlier results.
             */
            public CustomFieldHelper build() {
                return new CustomFieldHelper(this.osField, this.appVersionField, this.deviceModelField, this.additionalInfo);
            }


            @Override
            public String toString() {
                return "ZendeskController.CustomFieldHelper.CustomFieldHelperBuilder(osField=" + this.osField + ", appVersionField=" + this.appVersionField + ", deviceModelField=" + this.deviceModelField + ", additionalInfo=" + this.additionalInfo + ")";
            }
        }
    }


    /**
     * Immutable holder for one ticket. The tags list is kept by reference, not copied here.
     * message becomes the ticket body only when zipAttachment is non-null, and description only
     * when it is null.
     */
    public static final class RequestHelper {
        private final String subject;
        private final List<String> tags;

        private final String message;
        private final File zipAttachment;
        private final String description;


        /*package-private*/ RequestHelper(final String subject, final List<String> tags, final String message, final File zipAttachment, final String description) {
            this.subject = subject;
            this.tags = tags;
            this.message = message;
            this.zipAttachment = zipAttachment;
            this.description = description;
        }


        public static RequestHelperBuilder builder() {
            return new RequestHelperBuilder();
        }


        public String getSubject() {
            return this.subject;
        }


        public List<String> getTags() {
            return this.tags;
        }


        public String getMessage() {
            return this.message;
        }


        public File getZipAttachment() {
            return this.zipAttachment;
        }


        public String getDescription() {
            return this.description;
        }


        /**
         * Null-safe comparison of all five fields in declaration order; the File is compared with
         * File.equals, which compares paths rather than contents.
         */
        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof RequestHelper)) return false;
            final RequestHelper other = (RequestHelper) o;
            final Object this$subject = this.getSubject();
            final Object other$subject = other.getSubject();
            if (this$subject == null ? other$subject != null : !this$subject.equals(other$subject))
                return false;
            final Object this$tags = this.getTags();
            final Object other$tags = other.getTags();
            if (this$tags == null ? other$tags != null : !this$tags.equals(other$tags))
                return false;
            final Object this$message = this.getMessage();
            final Object other$message = other.getMessage();
            if (this$message == null ? other$message != null : !this$message.equals(other$message))
                return false;
            final Object this$zipAttachment = this.getZipAttachment();
            final Object other$zipAttachment = other.getZipAttachment();
            if (this$zipAttachment == null ? other$zipAttachment != null : !this$zipAttachment.equals(other$zipAttachment))
                return false;
            final Object this$description = this.getDescription();
            final Object other$description = other.getDescription();
            return this$description == null ? other$description == null : this$description.equals(other$description);
        }


        /**
         * Same scheme as CustomFieldHelper over five fields. All fields null: 1, 102, 6061,
         * 357642, 21100921, then 1244954382, which still fits in an int.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $subject = this.getSubject();
            result = result * PRIME + ($subject == null ? 43 : $subject.hashCode());
            final Object $tags = this.getTags();
            result = result * PRIME + ($tags == null ? 43 : $tags.hashCode());
            final Object $message = this.getMessage();
            result = result * PRIME + ($message == null ? 43 : $message.hashCode());
            final Object $zipAttachment = this.getZipAttachment();
            result = result * PRIME + ($zipAttachment == null ? 43 : $zipAttachment.hashCode());
            final Object $description = this.getDescription();
            result = result * PRIME + ($description == null ? 43 : $description.hashCode());
            return result;
        }


        @Override
        public String toString() {
            return "ZendeskController.RequestHelper(subject=" + this.getSubject() + ", tags=" + this.getTags() + ", message=" + this.getMessage() + ", zipAttachment=" + this.getZipAttachment() + ", description=" + this.getDescription() + ")";
        }


        /**
         * Mutable builder; each setter returns the builder for chaining, and fields never set stay
         * null.
         */
        public static class RequestHelperBuilder {
            private String subject;
            private List<String> tags;
            private String message;
            private File zipAttachment;
            private String description;

            /*package-private*/ RequestHelperBuilder() {
            }


            public RequestHelperBuilder subject(final String subject) {
                this.subject = subject;
                return this;
            }


            public RequestHelperBuilder tags(final List<String> tags) {
                this.tags = tags;
                return this;
            }


            public RequestHelperBuilder message(final String message) {
                this.message = message;
                return this;
            }


            public RequestHelperBuilder zipAttachment(final File zipAttachment) {
                this.zipAttachment = zipAttachment;
                return this;
            }


            public RequestHelperBuilder description(final String description) {
                this.description = description;
                return this;
            }


            /**
             * The tags list is passed on by reference, so later changes to the caller's list show
             * up in the built RequestHelper.
             */
            public RequestHelper build() {
                return new RequestHelper(this.subject, this.tags, this.message, this.zipAttachment, this.description);
            }


            @Override
            public String toString() {
                return "ZendeskController.RequestHelper.RequestHelperBuilder(subject=" + this.subject + ", tags=" + this.tags + ", message=" + this.message + ", zipAttachment=" + this.zipAttachment + ", description=" + this.description + ")";
            }
        }
    }
}
