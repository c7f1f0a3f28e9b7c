/*
 * Serializable description of one partnership scenario: its key, whether it can be repeated, its
 * opt-in and opt-out steps, its opt-in status, an opt-in URL and a content URI.
 */
package com.mirovan.android.modules.partners;

import android.net.Uri;

import com.mirovan.android.datamodel.entities.optin.OptInStatus;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.Set;

public class PartnershipScenario implements Serializable {

    /**
     * The URL and URI are kept as strings because android.net.Uri is not Serializable, which keeps
     * the object serializable.
     */
    private String contentUri;
    private boolean repeatable;
    private Set<PartnershipScenarioStep> optInSteps;
    private Set<PartnershipScenarioStep> optOutSteps;
    private OptInStatus optInStatus;
    private String optInUrl;
    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(final String key) {
        this.key = key;
    }

    public boolean isRepeatable() {
        return repeatable;
    }

    public void setRepeatable(boolean repeatable) {
        this.repeatable = repeatable;
    }

    public Set<PartnershipScenarioStep> getOptInSteps() {
        return optInSteps;
    }

    public Set<PartnershipScenarioStep> getOptOutSteps() {
        return optOutSteps;
    }

    public OptInStatus getOptInStatus() {
        return optInStatus;
    }

    public void setOptInStatus(OptInStatus optInStatus) {
        this.optInStatus = optInStatus;
    }

    /**
     * Builds a new URL on each call; returns null when the string is null or malformed, since the
     * exception is swallowed.
     */
    public URL getOptInUrl() {
        URL url = null;
        try {
            if (this.optInUrl != null) {
                url = new URL(this.optInUrl);
            }
        } catch (MalformedURLException ignored) { }
        return url;
    }

    public void setOptInUrl (final URL optInUrl) {
        this.optInUrl = optInUrl == null ? null : optInUrl.toString();
    }

    /**
     * Parses the stored string on each call, so callers get a new Uri each time; null when no URI
     * was set.
     */
    public Uri getContentUri() {
        return this.contentUri == null ? null : Uri.parse(this.contentUri);
    }

    public void setContentURI (final URI contentUri) {
        this.contentUri = contentUri == null ? null : contentUri.toString();
    }

    /**
     * The bound accepts only a Set that is also Serializable, such as a HashSet, so the field
     * stays serializable; the set is stored as given, not copied.
     */
    public <T extends Set<PartnershipScenarioStep> & Serializable> void setOptInSteps(T optInSteps) {
        this.optInSteps = optInSteps;
    }

    public <T extends Set<PartnershipScenarioStep> & Serializable> void setOptOutSteps(T optOutSteps) {
        this.optOutSteps = optOutSteps;
    }
}
