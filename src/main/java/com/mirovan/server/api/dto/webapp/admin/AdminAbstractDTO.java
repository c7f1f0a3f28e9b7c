/*
 * Base admin data object holding an identifier and a URI pointing to the resource itself; it is
 * Serializable so subclasses can be serialized.
 */
package com.mirovan.server.api.dto.webapp.admin;

import java.io.Serializable;
import java.net.URI;

public abstract class AdminAbstractDTO implements Serializable {

	protected String id;
	protected URI self;

	public AdminAbstractDTO() {
	}

	public AdminAbstractDTO(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public URI getSelf() {
		return self;
	}

	public void setSelf(URI self) {
		this.self = self;
	}
}
