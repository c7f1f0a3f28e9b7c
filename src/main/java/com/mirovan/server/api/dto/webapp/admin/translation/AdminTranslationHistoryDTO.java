/*
 * One history entry for a translation, where historyType marks whether it records a translation
 * key or a single translation. Lombok generates toString, setters for every field, and a getter on
 * each field.
 */
package com.mirovan.server.api.dto.webapp.admin.translation;

import com.mirovan.server.api.dto.mobile.IdentifiedDataModelObjectDTO;

import java.util.Set;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@Setter
public class AdminTranslationHistoryDTO extends IdentifiedDataModelObjectDTO {
    @Getter
    private AdminTranslationHistoryType historyType;
    @Getter
    private String key;
    @Getter
    private String creatorFullName;
    @Getter
    private Float priority;
    @Getter
    private Set<String> targets;
    @Getter
    private String description;
    @Getter
    private String comments;
    /**
     * For these primitive booleans Lombok names the getters isHtml, isDoNotTranslate, isObsolete
     * and isDone.
     */
    @Getter
    private boolean html;
    @Getter
    private boolean doNotTranslate;
    @Getter
    private boolean obsolete;
    @Getter
    private String language;
    @Getter
    private String value;
    @Getter
    private boolean done;
}
