// Stand-in for the Zendesk SDK's Zendesk core (not served on Maven Central): holds the account the
// app was set up with and the current user's identity. Each distinct identity gets a user id, in the
// order they were first set.
package zendesk.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class Zendesk {
    public static final Zendesk INSTANCE = new Zendesk();

    private Context context;
    private String zendeskUrl;
    private String applicationId;
    private String oauthClientId;
    private Identity identity;
    private final List<Identity> knownIdentities = new ArrayList<>();

    private Zendesk() {
    }

    public void init(Context context, String zendeskUrl, String applicationId, String oauthClientId) {
        this.context = context;
        this.zendeskUrl = zendeskUrl;
        this.applicationId = applicationId;
        this.oauthClientId = oauthClientId;
    }

    public boolean isInitialized() {
        return context != null && zendeskUrl != null && applicationId != null && oauthClientId != null;
    }

    public synchronized void setIdentity(Identity identity) {
        this.identity = identity;
        if (identity != null && !knownIdentities.contains(identity)) {
            knownIdentities.add(identity);
        }
    }

    public synchronized Identity getIdentity() {
        return identity;
    }

    /** Id of the current identity, or null when none is set. */
    public synchronized Long getUserId() {
        return identity == null ? null : (long) knownIdentities.indexOf(identity) + 1;
    }
}
