/*
 * Lists registration outcomes. Each outcome has a numeric code from 0 to 7 and a readable message
 * returned by toString.
 */
package com.mirovan.server.api.dto.mobile.others;

@Deprecated
public enum RegistrarCode {
	//status code
	REGISTER_OK(0),
	LOGIN_EMPTY(1),
	PASSWORD_EMPTY(2),
	TOO_SHORT_LOGIN(3),
	LOGIN_EXISTS(4),
	TOO_SHORT_PASSWORD(5),
	MALFORMED_EMAIL(6),
	UNKNOWN_ERROR(7);
	 
	/**
	 * The codes run from REGISTER_OK as 0 up to UNKNOWN_ERROR as 7. They are passed explicitly, so
	 * reordering the constants does not change them.
	 */
	private Integer value;
	 
	private RegistrarCode(Integer value) {
		this.value=value;
	}
	 
	public Integer getValue() {
		return value;
	}
	
	public String toString(){
		switch (this) {
		case REGISTER_OK:
			return "Ok";
		case LOGIN_EMPTY:
			return "Empty login";
		case PASSWORD_EMPTY:
			return "Empty password";
		case TOO_SHORT_LOGIN:
			return "Login too short";
		case LOGIN_EXISTS:
			return "Login already exists in DB";
		case TOO_SHORT_PASSWORD:
			return "Password too short";
		case MALFORMED_EMAIL:
			return "Malformed email";
		// UNKNOWN_ERROR reaches this branch and yields "Undefined error", as would any constant
		// added without its own case.
		default:
			return "Undefined error";
		}
	}
 }
