/*
 * Three categories for the type field of MediaObjectGuiDTO.
 */
package com.mirovan.server.api.dto.gui;

public enum MediaType {
	NEWS, ADS, OTHERS;
}
