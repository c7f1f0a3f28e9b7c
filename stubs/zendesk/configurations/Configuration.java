// Stand-in for the Zendesk SDK's screen Configuration (not served on Maven Central): which support
// screen to open and the values it was given.
package zendesk.configurations;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Configuration {
    private final Class<? extends Activity> screen;
    private final Bundle values;

    public Configuration(Class<? extends Activity> screen, Bundle values) {
        this.screen = screen;
        this.values = values;
    }

    public Intent intent(Context context) {
        return new Intent(context, screen).putExtras(values);
    }

    public Bundle getValues() {
        return values;
    }
}
