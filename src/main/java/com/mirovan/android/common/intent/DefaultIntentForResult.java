/*
 * Describes an ACTION_GET_CONTENT request for openable content of one MIME type, together with its
 * request code and the flag to report when the result has no intent. Instances are built through
 * the Lombok builder.
 */
package com.mirovan.android.common.intent;

import android.content.Intent;

import com.mirovan.android.util.IntentUtils;

import lombok.Builder;

@Builder
public class DefaultIntentForResult implements IntentUtils.IntentForResult {
    protected int requestCode;
    protected String type;
    /**
     * With Builder.Default, the builder keeps false when the caller never sets resultIfNullIntent.
     */
    @Builder.Default
    protected boolean resultIfNullIntent = false;

    @Override
    public Intent getIntent() {
        // A new intent is built on every call from the current type field.
        Intent imageIntent = new Intent(Intent.ACTION_GET_CONTENT);
        imageIntent.addCategory(Intent.CATEGORY_OPENABLE);
        imageIntent.setType(type);
        return imageIntent;
    }

    @Override
    public int getRequestCode() {
        return requestCode;
    }

    @Override
    public boolean getResultIfNullIntent() {
        return resultIfNullIntent;
    }

    /**
     * Takes every field in declaration order, as the class-level Lombok builder needs; it is
     * package-private, so code in other packages must use builder().
     */
    DefaultIntentForResult(int requestCode, String type, boolean resultIfNullIntent) {
        this.requestCode = requestCode;
        this.type = type;
        this.resultIfNullIntent = resultIfNullIntent;
    }

}
