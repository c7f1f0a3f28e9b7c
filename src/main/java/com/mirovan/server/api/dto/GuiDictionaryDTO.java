/*
 * Dictionary payload that adds nothing to the inherited base fields.
 */
package com.mirovan.server.api.dto;

public class GuiDictionaryDTO extends AbstractDictionaryDTO {
}
