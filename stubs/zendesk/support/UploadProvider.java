// Stand-in for the Zendesk SDK's UploadProvider (not served on Maven Central). Zendesk's servers are not
// reachable here: an attachment is held in this process (name, file, type) and its token is its place
// in that list; a missing or unreadable file fails.
package zendesk.support;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadProvider {
    private final List<File> uploads = new ArrayList<>();

    UploadProvider() {
    }

    public void uploadAttachment(String name, File file, String mimeType, ZendeskCallback<UploadResponse> callback) {
        if (file == null || !file.canRead()) {
            callback.onError(new ErrorResponse(false, 0, "Cannot read attachment " + name, mimeType));
            return;
        }
        String token;
        synchronized (uploads) {
            uploads.add(file);
            token = "upload-" + uploads.size();
        }
        callback.onSuccess(new UploadResponse(token));
    }
}
