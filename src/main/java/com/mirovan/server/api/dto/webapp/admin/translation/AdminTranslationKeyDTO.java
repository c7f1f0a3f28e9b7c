/*
 * Describes a translation key for the admin API: its text key, priority, flags, targets,
 * categories and per-language entries, plus tracking data inherited from AdminTrackingDTO. The
 * collections start as an empty HashSet or HashMap. The getters return those same instances, so
 * callers that add to them change this object. The setters replace whole collections and accept
 * null, after which the getters return null.
 */
package com.mirovan.server.api.dto.webapp.admin.translation;

import com.mirovan.server.api.dto.webapp.admin.AdminTrackingDTO;
import com.mirovan.server.api.dto.webapp.admin.TranslationCategoryDTO;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AdminTranslationKeyDTO extends AdminTrackingDTO {
    protected String key;
    /**
     * Boxed, so priority can be null, unlike the three primitive flags below, which read false
     * when unset.
     */
    protected Float priority;
    protected String description;
    protected String comments;
    protected boolean html;
    protected boolean doNotTranslate;
    protected boolean obsolete;

    /**
     * HashSet judges duplicates by equals and hashCode. AdminTranslationTargetDTO defines neither,
     * so two targets with the same key are both kept.
     */
    protected Set<AdminTranslationTargetDTO> targets = new HashSet<>();
    protected Set<TranslationCategoryDTO> categories = new HashSet<>();
    /**
     * The map's String key is held apart from each entry's own languageCode, and this class never
     * compares the two.
     */
    protected Map<String, AdminTranslationDTO> translationEntries = new HashMap<>();

    public void setCategories(Set<TranslationCategoryDTO> categories) {
        this.categories = categories;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDoNotTranslate(boolean doNotTranslate) {
        this.doNotTranslate = doNotTranslate;
    }

    public void setHtml(boolean html) {
        this.html = html;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setObsolete(boolean obsolete) {
        this.obsolete = obsolete;
    }

    public void setPriority(Float priority) {
        this.priority = priority;
    }

    public void setTargets(Set<AdminTranslationTargetDTO> targets) {
        this.targets = targets;
    }

    /**
     * Stores the given map itself rather than a copy, so later changes to that map show through
     * getTranslationEntries.
     */
    public void setTranslationEntries(Map<String, AdminTranslationDTO> translationEntries) {
        this.translationEntries = translationEntries;
    }

    public String getKey() {
        return this.key;
    }

    public Float getPriority() {
        return this.priority;
    }

    public String getDescription() {
        return this.description;
    }

    public String getComments() {
        return this.comments;
    }

    public boolean isHtml() {
        return this.html;
    }

    public boolean isDoNotTranslate() {
        return this.doNotTranslate;
    }

    public boolean isObsolete() {
        return this.obsolete;
    }

    public Set<AdminTranslationTargetDTO> getTargets() {
        return this.targets;
    }

    public Set<TranslationCategoryDTO> getCategories() {
        return this.categories;
    }

    public Map<String, AdminTranslationDTO> getTranslationEntries() {
        return this.translationEntries;
    }
}
