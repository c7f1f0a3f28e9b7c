/*
 * Read view of a pre-registrar's email, names and language code; the fields are private, each has
 * a Lombok getter and setter, and a builder or either constructor creates instances.
 */
package com.mirovan.server.api.dto.webapp;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.FieldDefaults;

@Setter
@Builder
@NoArgsConstructor
@AllArgsConstructor
@FieldDefaults(level = AccessLevel.PRIVATE)
public class PreRegistrarReadDTO {
	@Getter
	String email;
	@Getter
	String firstName;
	@Getter
	String lastName;
	@Getter
	String languageCode;
}
