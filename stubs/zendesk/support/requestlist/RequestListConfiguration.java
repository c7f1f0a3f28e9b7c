// Stand-in for the Zendesk SDK's RequestListConfiguration (not served on Maven Central).
package zendesk.support.requestlist;

import android.os.Bundle;

import zendesk.configurations.Configuration;

public class RequestListConfiguration {
    private RequestListConfiguration() {
    }

    public static class Builder {
        public Configuration config() {
            return new Configuration(RequestListActivity.class, new Bundle());
        }
    }
}
