package com.mirovan.server.api.dto.mobile.registrar;

import com.mirovan.server.api.dto.mobile.IdentifiedDataModelObjectDTO;
import com.mirovan.server.api.dto.mobile.device.DeviceDTO;
import com.mirovan.server.api.dto.mobile.others.RoleDTO;
import lombok.Getter;
import lombok.Setter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * A registrar (account) with its devices, its administrative data (RADs) and its roles.
 */
@Getter
@Setter
public class RegistrarDTO extends IdentifiedDataModelObjectDTO {

    private String type;
    private String mail;
    private String password;
    private String preferredLanguage;
    private Date validationDate;
    private boolean privateProfile;
    private boolean localizationAccepted;
    private String radSharingPolicy;
    private List<DeviceDTO> devices = new ArrayList<>();
    private List<RADDTO> rads = new ArrayList<>();
    private Set<RoleDTO> roles = new HashSet<>();

    /**
     * A new registrar gets a random uuid, so its RADs can name it as creator before it is sent.
     */
    public RegistrarDTO() {
        this.uuid = UUID.randomUUID().toString();
    }

    /**
     * The password is left out.
     */
    @Override
    public String toString() {
        return "RegistrarDTO{uuid='" + uuid + "', type='" + type + "', mail='" + mail + "', validationDate=" + validationDate + "}";
    }
}
