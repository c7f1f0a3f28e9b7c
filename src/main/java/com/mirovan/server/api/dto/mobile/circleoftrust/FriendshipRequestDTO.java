/*
 * Mutable data-model object that holds one user and a description, each set through setters or,
 * for the user, the one-argument constructor.
 */
package com.mirovan.server.api.dto.mobile.circleoftrust;

import com.mirovan.server.api.dto.mobile.DataModelObjectDTO;
import com.mirovan.server.api.dto.mobile.registrar.AndamanUserDTO;

public class FriendshipRequestDTO implements DataModelObjectDTO {

    private AndamanUserDTO andamanUser;
    private String description;

    /**
     * Sets only the user; description stays null until setDescription is called.
     */
    public FriendshipRequestDTO(final AndamanUserDTO andamanuser) {
        this.andamanUser = andamanuser;
    }

    /**
     * Leaves both fields null, so bean-style tools can create the object and then fill it through
     * the setters.
     */
    public FriendshipRequestDTO() {

    }


    public void setAndamanUser(AndamanUserDTO andamanUser) {
        this.andamanUser = andamanUser;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public AndamanUserDTO getAndamanUser() {
        return andamanUser;
    }

    public String getDescription() {
        return description;
    }
}
