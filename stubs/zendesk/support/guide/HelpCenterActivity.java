// Stand-in for the Zendesk SDK's HelpCenterActivity (not served on Maven Central): the help center
// screen.
package zendesk.support.guide;

import zendesk.configurations.SupportScreenActivity;

public class HelpCenterActivity extends SupportScreenActivity {
    public static HelpCenterConfiguration.Builder builder() {
        return new HelpCenterConfiguration.Builder();
    }
}
