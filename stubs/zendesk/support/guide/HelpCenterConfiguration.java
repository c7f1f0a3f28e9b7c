// Stand-in for the Zendesk SDK's HelpCenterConfiguration (not served on Maven Central): opens the help
// center with the screens it links to (articles, ticket list, new ticket).
package zendesk.support.guide;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

import zendesk.configurations.Configuration;

public class HelpCenterConfiguration {
    private HelpCenterConfiguration() {
    }

    public static class Builder {
        private final Bundle values = new Bundle();

        public Builder withContactUsButtonVisible(boolean visible) {
            values.putBoolean("contactUsButtonVisible", visible);
            return this;
        }

        public Configuration config() {
            return new Configuration(HelpCenterActivity.class, new Bundle(values));
        }

        public void show(Context context, Configuration... configurations) {
            ArrayList<Bundle> linked = new ArrayList<>();
            for (Configuration configuration : configurations) {
                Bundle screen = new Bundle(configuration.getValues());
                screen.putString("screen", configuration.intent(context).getComponent().getShortClassName());
                linked.add(screen);
            }
            context.startActivity(config().intent(context).putParcelableArrayListExtra("configurations", linked));
        }
    }
}
