/*
 * Holds a web-app user's profile for transfer: identity and contact fields, roles, tags,
 * preferences, registrar data, link sets and an optional nested AdministrativeDTO. It extends
 * AdminTrackingDTO and adds setters, getters and one lookup helper, getRadValue, which reads a
 * single value out of the rads map. Setters replace references wholesale, and getters hand back
 * the stored collections themselves, so callers share them with this object.
 */
package com.mirovan.server.api.dto.webapp.user;

import com.mirovan.server.api.dto.mobile.others.TagDTO;
import com.mirovan.server.api.dto.mobile.registrar.RADDTO;
import com.mirovan.server.api.dto.webapp.admin.AdminCotLinkDTO;
import com.mirovan.server.api.dto.webapp.admin.AdminRegistrarLanguageDTO;
import com.mirovan.server.api.dto.webapp.admin.AdminTrackingDTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WebappUserDTO extends AdminTrackingDTO {

  /**
   * A separate nested object; its first and last name are independent of this class's own
   * firstName and lastName fields.
   */
  protected AdministrativeDTO administrative;
  protected String country;
  protected String firstName;
  protected String lastName;
  protected String mail;
  protected String note;
  protected boolean preRegistrar;
  protected String preferredLanguage;
  /**
   * Unlike the collections below, roles and tags start as null and stay null until their setters
   * are called, so callers must check for null.
   */
  protected Set<String> roles;
  protected Set<TagDTO> tags;
  protected String town;
  protected String type;
  protected Date validationDate;

  /**
   * These collections start empty, so a freshly built object yields empty rather than null
   * collections until a setter replaces them, possibly with null.
   */
  protected Map<String, RADDTO> rads = new HashMap<>();
  protected Map<String, AdminRegistrarLanguageDTO> registrarLanguages = new HashMap<>();
  protected List<String> doctorFunctions = new ArrayList<>();
  protected Set<AdminCotLinkDTO> cotLinksOwned = new HashSet<>();
  protected Set<AdminCotLinkDTO> cotLinksMember = new HashSet<>();
  protected Set<AdminUserPrefDTO> userPrefs = new HashSet<>();
  
  public void setAdministrative(AdministrativeDTO administrative) {
    this.administrative = administrative;
  }

  public void setCotLinksMember(Set<AdminCotLinkDTO> cotLinksMember) {
    this.cotLinksMember = cotLinksMember;
  }

  public void setCotLinksOwned(Set<AdminCotLinkDTO> cotLinksOwned) {
    this.cotLinksOwned = cotLinksOwned;
  }

  public void setCountry(String country) {
    this.country = country;
  }

  public void setDoctorFunctions(List<String> doctorFunctions) {
    this.doctorFunctions = doctorFunctions;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public void setMail(String mail) {
    this.mail = mail;
  }

  public void setNote(String note) {
    this.note = note;
  }

  public void setPreRegistrar(boolean preRegistrar) {
    this.preRegistrar = preRegistrar;
  }

  public void setPreferredLanguage(String preferredLanguage) {
    this.preferredLanguage = preferredLanguage;
  }

  /**
   * getRadValue tolerates rads being replaced with null and then returns null.
   */
  public void setRads(Map<String, RADDTO> rads) {
    this.rads = rads;
  }

  public void setRegistrarLanguages(Map<String, AdminRegistrarLanguageDTO> registrarLanguages) {
    this.registrarLanguages = registrarLanguages;
  }

  public void setRoles(Set<String> roles) {
    this.roles = roles;
  }

  public void setTags(Set<TagDTO> tags) {
    this.tags = tags;
  }

  public void setTown(String town) {
    this.town = town;
  }

  public void setType(String type) {
    this.type = type;
  }

  public void setUserPrefs(Set<AdminUserPrefDTO> userPrefs) {
    this.userPrefs = userPrefs;
  }

  public void setValidationDate(Date validationDate) {
    this.validationDate = validationDate;
  }

  public String getMail() {
    return mail;
  }

  public Date getValidationDate() {
    return validationDate;
  }

  public String getPreferredLanguage() {
    return preferredLanguage;
  }

  public String getFirstName() {
    return firstName;
  }

  public String getLastName() {
    return lastName;
  }

  public String getTown() {
    return town;
  }

  public String getCountry() {
    return country;
  }

  public String getType() {
    return type;
  }

  /**
   * A primitive flag, so it defaults to false and can never be null.
   */
  public boolean isPreRegistrar() {
    return preRegistrar;
  }

  public Set<String> getRoles() {
    return roles;
  }

  public Set<TagDTO> getTags() {
    return tags;
  }

  public Map<String, RADDTO> getRads() {
    return rads;
  }

  public Map<String, AdminRegistrarLanguageDTO> getRegistrarLanguages() {
    return registrarLanguages;
  }

  public AdministrativeDTO getAdministrative() {
    return administrative;
  }

  public List<String> getDoctorFunctions() {
    return doctorFunctions;
  }

  public Set<AdminCotLinkDTO> getCotLinksOwned() {
    return cotLinksOwned;
  }

  public Set<AdminCotLinkDTO> getCotLinksMember() {
    return cotLinksMember;
  }

  public Set<AdminUserPrefDTO> getUserPrefs() {
    return userPrefs;
  }
  
  public String getNote() {
    return note;
  }

  /**
   * Returns the value of the RADDTO stored under key, or null when rads is null or holds no entry
   * for key. For example, with rads holding "lang" mapped to a rad valued "fr",
   * getRadValue("lang") gives "fr" and getRadValue("x") gives null.
   */
  public String getRadValue(String key) {
    if (rads == null) {
      return null;
    }

    // A key mapped to null is treated the same as a missing key.
    RADDTO rad = rads.get(key);
    if (rad == null) {
      return null;
    }
    return rad.getValue();
  }
}
