// Stand-in for the Zendesk SDK's RequestActivity (not served on Maven Central): the new-ticket screen.
package zendesk.support.request;

import zendesk.configurations.SupportScreenActivity;

public class RequestActivity extends SupportScreenActivity {
    public static RequestConfiguration.Builder builder() {
        return new RequestConfiguration.Builder();
    }
}
