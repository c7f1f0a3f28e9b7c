/*
 * Dictionary summary that adds four counts as boxed Integers, which stay null until set, alongside
 * the inherited base fields.
 */
package com.mirovan.server.api.dto;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ShortAmiDictionaryDTO extends AbstractDictionaryDTO {
    protected Integer defaultQualifiersCount;
    protected Integer selectionListsCount;
    protected Integer amiSetsCount;
    protected Integer amisCount;
}
