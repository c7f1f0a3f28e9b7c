/*
 * Survey submission that adds synchronised content and an audit record to the fields of
 * SurveySubmitDTO; through callSuper, equality and toString include the parent's fields too.
 */
package com.mirovan.server.api.dto.mobile.survey;

import com.mirovan.server.api.dto.mobile.ehr.synchro.envelope.AbstractSyncContentDTO;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.io.Serializable;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class SurveyDataSubmitDTO extends SurveySubmitDTO {

    /**
     * Typed as the abstract sync content, so any of its subclasses can be carried here.
     */
    private AbstractSyncContentDTO data;

    private AuditDTO audit;

    /**
     * Serializable audit record, built fluently with the builder or created empty for setters to
     * fill.
     */
    @Data
    @Builder
    @AllArgsConstructor
    @NoArgsConstructor
    public static class AuditDTO implements Serializable {
        private String versionName;
        private String versionCode;
        private int guiDictVersion;
        private int amiDictVersion;
        private String language;
        /**
         * Synchro dates are held as strings, unlike the Date fields of SurveyDTO.
         */
        private String lastLanguageSynchroDate;
        private String lastTranslationSynchroDate;
        private boolean offlineSubmit;
    }

}
