// Stand-in for the Zendesk SDK's ArticleConfiguration (not served on Maven Central).
package zendesk.support.guide;

import android.os.Bundle;

import zendesk.configurations.Configuration;

public class ArticleConfiguration {
    private ArticleConfiguration() {
    }

    public static class Builder {
        public Configuration config() {
            return new Configuration(ViewArticleActivity.class, new Bundle());
        }
    }
}
