// Stand-in for the Zendesk SDK's UploadResponse (not served on Maven Central): the token an uploaded
// attachment is referred to by.
package zendesk.support;

public class UploadResponse {
    private final String token;

    UploadResponse(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
