// Stand-in for the Zendesk SDK's RequestConfiguration (not served on Maven Central): subject, tags and
// ticket fields the new-ticket screen opens with.
package zendesk.support.request;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import zendesk.configurations.Configuration;
import zendesk.support.CustomField;

public class RequestConfiguration {
    private RequestConfiguration() {
    }

    public static class Builder {
        private final Bundle values = new Bundle();

        public Builder withRequestSubject(String subject) {
            values.putString("subject", subject);
            return this;
        }

        public Builder withTags(String... tags) {
            values.putStringArray("tags", tags);
            return this;
        }

        public Builder withCustomFields(List<CustomField> fields) {
            ArrayList<String> list = new ArrayList<>();
            for (CustomField field : fields) list.add(field.getId() + "=" + field.getValue());
            values.putStringArrayList("customFields", list);
            return this;
        }

        public Configuration config() {
            return new Configuration(RequestActivity.class, new Bundle(values));
        }

        public void show(Context context) {
            context.startActivity(config().intent(context));
        }
    }
}
