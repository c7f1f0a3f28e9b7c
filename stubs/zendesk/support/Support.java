// Stand-in for the Zendesk SDK's Support (not served on Maven Central): gives the providers once it is
// set up with an initialised Zendesk; before that provider() is null.
package zendesk.support;

import zendesk.core.Zendesk;

public final class Support {
    public static final Support INSTANCE = new Support();

    private ProviderStore providerStore;

    private Support() {
    }

    public synchronized void init(Zendesk zendesk) {
        if (providerStore == null && zendesk.isInitialized()) {
            providerStore = new ProviderStore(new RequestProvider(zendesk));
        }
    }

    public synchronized ProviderStore provider() {
        return providerStore;
    }
}
