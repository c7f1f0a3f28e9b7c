// Stand-in for the Zendesk SDK's ViewArticleActivity (not served on Maven Central): the article screen.
package zendesk.support.guide;

import zendesk.configurations.SupportScreenActivity;

public class ViewArticleActivity extends SupportScreenActivity {
    public static ArticleConfiguration.Builder builder() {
        return new ArticleConfiguration.Builder();
    }
}
