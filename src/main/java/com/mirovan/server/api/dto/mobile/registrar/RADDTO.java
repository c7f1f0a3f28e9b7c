package com.mirovan.server.api.dto.mobile.registrar;

import com.mirovan.server.api.dto.mobile.IdentifiedDataModelObjectDTO;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.util.Date;
import java.util.UUID;

/**
 * A registrar administrative datum: one value of the registrar's own record (first name, last
 * name, country...), sent along with the registrar.
 */
@Getter
@Setter
@NoArgsConstructor
public class RADDTO extends IdentifiedDataModelObjectDTO {

    private String value;
    private String tamiId;
    private Integer tamiVersion;
    private String multiId;
    private String creatorRegistrarId;

    /**
     * A new datum: it gets a random uuid and the current time as creation date.
     */
    public RADDTO(String value, Integer tamiVersion, String tamiId) {
        super(UUID.randomUUID().toString(), new Date(), null, null, null);
        this.value = value;
        this.tamiVersion = tamiVersion;
        this.tamiId = tamiId;
    }
}
