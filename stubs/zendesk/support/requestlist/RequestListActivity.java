// Stand-in for the Zendesk SDK's RequestListActivity (not served on Maven Central): the ticket list
// screen.
package zendesk.support.requestlist;

import zendesk.configurations.SupportScreenActivity;

public class RequestListActivity extends SupportScreenActivity {
    public static RequestListConfiguration.Builder builder() {
        return new RequestListConfiguration.Builder();
    }
}
