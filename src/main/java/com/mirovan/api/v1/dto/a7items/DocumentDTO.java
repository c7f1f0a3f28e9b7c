/*
 * Carries one document as an identifier, a MIME type and Base64 text. Lombok adds the accessors,
 * and the Schema annotations describe the document in the API documentation.
 */
package com.mirovan.api.v1.dto.a7items;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Getter;
import lombok.Setter;

@Schema(description = "A document sent along with A7 items")
@Getter
@Setter
public class DocumentDTO {

    @Schema(description = "the identifier of the document")
    private String uuid;

    @Schema(description = "the MIME type of the document")
    private String mimeType;

    @Schema(description = "the Base64 encoded content of the document")
    private String content;
}
