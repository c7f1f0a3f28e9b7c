/*
 * Wraps a RegistrarCode and exposes it as a numeric error code plus its message.
 */
package com.mirovan.server.api.dto.mobile.others;

@Deprecated
public class RegistrarStatusDTO {
	private RegistrarCode errorCode;
  
	public RegistrarStatusDTO(){
		
	}
	
	public RegistrarStatusDTO( RegistrarCode errorCode){
		this.errorCode=errorCode;
	}
	
	/**
	 * Throws NullPointerException after the no-argument constructor, because errorCode is then
	 * null.
	 */
	public Integer getErrorCode(){
		return errorCode.getValue();
	}
    
	public String errorMessage(){
		return errorCode.toString();
	}
	
}
