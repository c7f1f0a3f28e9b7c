/*
 * Holds one translated value for a language code, with a done flag. Lombok @Data generates the
 * accessors, equals and hashCode, and skips toString because a hand-written one is present.
 */
package com.mirovan.server.api.dto.webapp.admin.translation;

import lombok.Data;

@Data
public class AdminTranslationDTO {
    private String languageCode;
    private String value;
    private boolean done;

    /**
     * Passes null code, null value and false done, which are the same values the fields would
     * default to.
     */
    public AdminTranslationDTO() {
        this(null, null, false);
    }

    public AdminTranslationDTO(String languageCode, String value, boolean done) {
        this.languageCode = languageCode;
        this.value = value;
        this.done = done;
    }

    @Override
    public String toString() {
        return "AdminTranslationDTO{" +
                "languageCode='" + languageCode + '\'' +
                ", value='" + value + '\'' +
                ", done=" + done +
                '}';
    }
}
