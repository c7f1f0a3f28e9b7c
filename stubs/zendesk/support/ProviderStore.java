// Stand-in for the Zendesk SDK's ProviderStore (not served on Maven Central): the support providers.
package zendesk.support;

public class ProviderStore {
    private final RequestProvider requestProvider;
    private final UploadProvider uploadProvider = new UploadProvider();

    ProviderStore(RequestProvider requestProvider) {
        this.requestProvider = requestProvider;
    }

    public RequestProvider requestProvider() {
        return requestProvider;
    }

    public UploadProvider uploadProvider() {
        return uploadProvider;
    }
}
