package com.mirovan.server.api.dto.webapp.admin;

import lombok.Getter;
import lombok.Setter;

/**
 * A category a translation key is filed under.
 */
@Getter
@Setter
public class TranslationCategoryDTO extends AdminAbstractDTO {

    private String key;
}
