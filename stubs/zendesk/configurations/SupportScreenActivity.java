// Stand-in for the Zendesk SDK's support screens (not served on Maven Central): each screen shows its
// title and the values it was opened with (subject, tags, fields, the screens it links to).
package zendesk.configurations;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

public abstract class SupportScreenActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getClass().getSimpleName() + "\n" + describe(getIntent().getExtras(), ""));
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }

    private static String describe(Bundle bundle, String indent) {
        StringBuilder sb = new StringBuilder();
        if (bundle == null) return "";
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof Iterable) {
                sb.append(indent).append(key).append(":\n");
                for (Object item : (Iterable<?>) value) {
                    sb.append(item instanceof Bundle ? describe((Bundle) item, indent + "  ") : indent + "  " + item + "\n");
                }
            } else {
                sb.append(indent).append(key).append(": ")
                        .append(value instanceof Object[] ? java.util.Arrays.toString((Object[]) value) : value).append('\n');
            }
        }
        return sb.toString();
    }
}
