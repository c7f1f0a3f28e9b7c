/*
 * Static shortcuts for the picking requests the app starts. Three of them are document pickers
 * built on DefaultIntentForResult, differing only in MIME type and request-code constant. The
 * fourth is a camera request. Every call returns a new object.
 */
package com.mirovan.android.common.intent;

import com.mirovan.android.util.IntentUtils;

public class IntentForResultFactory {

    public static IntentUtils.IntentForResult buildSearchAnyDocumentIntentForResult() {
        return DefaultIntentForResult.builder()
                .resultIfNullIntent(false)
                .requestCode(IntentUtils.REQUEST_ANY_DOCUMENT)
                .type("*/*")
                .build();
    }

    public static IntentUtils.IntentForResult buildSearchBackupDocumentIntentForResult() {
        return DefaultIntentForResult.builder()
                .resultIfNullIntent(false)
                .requestCode(IntentUtils.REQUEST_BACKUP_DOCUMENT)
                .type("application/octet-stream")
                .build();
    }

    public static IntentUtils.IntentForResult buildSearchImagesIntentForResult() {
        return DefaultIntentForResult.builder()
                .resultIfNullIntent(false)
                .requestCode(IntentUtils.REQUEST_IMAGE_DOCUMENT)
                .type("image/*")
                .build();
    }

    /**
     * The camera request keeps its own request code of 7 unless setRequestCode is called. A null
     * listener is allowed, because getIntent then skips the Uri callback.
     */
    public static IntentUtils.IntentForResult buildCameraPictureIntentForResult(final CameraPictureIntentForResult.TakePictureIntentListener listener) {
        return new CameraPictureIntentForResult(listener);
    }
}
