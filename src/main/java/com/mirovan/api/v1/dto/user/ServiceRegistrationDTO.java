/*
 * Holds the input for registering a user with a service, filled either through the Lombok builder
 * or by Jackson using the no-argument constructor and setters. Besides plain fields it carries
 * options for a random external id, a new patient folder, skipping the mail check and a validation
 * type, plus a free key/value map. getEmail lowercases the email on every read, and getProperty
 * looks up one field's value as a string by its field name.
 */
package com.mirovan.api.v1.dto.user;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Locale;
import java.util.Map;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.Singular;
import lombok.ToString;
import lombok.experimental.FieldNameConstants;

@Data
@Builder
@FieldNameConstants
@AllArgsConstructor(access = AccessLevel.PRIVATE)
@NoArgsConstructor
public class ServiceRegistrationDTO {

    /**
     * Lists the allowed validation types, but typeValidation stores one as plain text, so the
     * field can hold any string, not only these names.
     */
    public enum ServiceRegistrationValidationType {
        ANY,
        NOT_EXISTING,
        EXISTING,
        EXISTING_REGISTRAR,
        EXISTING_PRE_REGISTRAR;

        /**
         * Aliases ANY, and typeValidation's default is DEFAULT.name(), which is "ANY".
         */
        public static final ServiceRegistrationValidationType DEFAULT = ANY;
    }

    @Schema(description = "the name of the service", required = true)
    private String serviceId;

    @Schema(
            description = "the name of the A7 scenario. If it is not provided, \"studyId\" must be provided in the extra properties"
    )
    private String scenarioId;

    @Schema(description = "the email of the user you want to register", required = true)
    private String email;

    @JsonProperty
    @Schema(
            description = "the id of the user in the system you use. Can be null if \"randomExternalId\" is set to true",
            hidden = true
    )
    private String externalUserId;

    @Schema(description = "the first name of the user you want to register", required = true)
    private String firstName;

    @Schema(description = "the last name of the user you want to register", required = true)
    private String lastName;

    @Schema(description = "the ISO 639-1 code of the language of the user", required = true)
    private String language;

    @Schema(
            defaultValue = "false",
            description = "if set to true, will generate a random \"externalUserId\" instead of using the one provided",
            required = true
    )
    @Builder.Default
    private boolean randomExternalId = false;

    @JsonProperty
    @Schema(
            defaultValue = "false",
            description = "if set to true, will generate a random patient folder instead of using the one of the user",
            hidden = true
    )
    @Builder.Default
    private boolean newEhrId = false;

    @JsonProperty
    @Schema(
            defaultValue = "false",
            description = "if set to true, will not check if the email is valid",
            hidden = true
    )
    @Builder.Default
    private boolean bypassMailCheck = false;

    @Schema(
            allowableValues = {"ANY", "NOT_EXISTING", "EXISTING", "EXISTING_REGISTRAR", "EXISTING_PRE_REGISTRAR"},
            defaultValue = "ANY",
            description = "The validation type needed"
    )
    @Builder.Default
    private String typeValidation = ServiceRegistrationValidationType.DEFAULT.name();

    /**
     * The builder gains addExtra(key, value) for one entry at a time and builds the map from them;
     * the entries never appear in toString output.
     */
    @Schema(
            description = "extra information to be used. If \"scenarioId\" is null, the \"studyId\" must be provided and corresponds to the enroller's scenario id"
    )
    @Singular("addExtra")
    @ToString.Exclude
    private Map<String, String> extra;

    public String getEmail() {
        return this.email == null ? null : this.email.toLowerCase(Locale.US);
    }

    /**
     * Returns null for a null object, a null name or a name not in the switch; extra,
     * typeValidation, randomExternalId and bypassMailCheck are not covered and also give null.
     */
    public static String getProperty(ServiceRegistrationDTO serviceRegistrationDTO, String property) {
        if (property == null || serviceRegistrationDTO == null) {
            return null;
        }
        // The case labels are the constant field-name strings made by @FieldNameConstants, so
        // getProperty(dto, "email") goes through getEmail and returns the lowercased value.
        return switch (property) {
            case Fields.email -> serviceRegistrationDTO.getEmail();
            case Fields.externalUserId -> serviceRegistrationDTO.getExternalUserId();
            case Fields.firstName -> serviceRegistrationDTO.getFirstName();
            case Fields.language -> serviceRegistrationDTO.getLanguage();
            case Fields.lastName -> serviceRegistrationDTO.getLastName();
            case Fields.scenarioId -> serviceRegistrationDTO.getScenarioId();
            case Fields.serviceId -> serviceRegistrationDTO.getServiceId();
            // The only boolean covered; it comes back as the text "true" or "false".
            case Fields.newEhrId -> Boolean.toString(serviceRegistrationDTO.isNewEhrId());
            default -> null;
        };
    }
}
