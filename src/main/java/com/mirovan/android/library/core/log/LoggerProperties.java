/*
 * Holds user, device, version and navigation details as plain strings and renders them as one
 * labelled multi-line block through toString, while Lombok's @Data supplies the accessors, equals
 * and hashCode.
 */
package com.mirovan.android.library.core.log;

import android.content.Context;

import com.mirovan.utils.NullUtils;

import lombok.Data;

@Data
public class LoggerProperties {

    private String userEmail;
    private String userName;
    private String userId;
    private String userType;
    private String deviceUuid;
    private String tamiDictVersion;
    private String guiDictVersion;
    private String playServicesVersion;
    private String lastFirstLevelFragmentOpened;
    private String lastFragmentOpened;
    private String lastDialogOpened;
    private String lastSyncDate;
    private String lastSyncStatus;
    private String orientation;
    private String context;

    /**
     * Stores only the simple class name of the given Context, and a null argument keeps the
     * previous value; because a one-argument setContext exists, Lombok generates no
     * setContext(String).
     */
    public void setContext(Context context) {
        if (context != null) {
            this.context = context.getClass().getSimpleName();
        }
    }

    @Override
    public String toString() {
        // Labels differ from the field names, for example userId prints as REGISTRAR_UUID, and
        // userType is not printed; '@' in the email becomes "[at]", and an email that NullUtils
        // reports empty prints as null.
        return "LoggerProperties{ "
                + "\nREGISTRAR_UUID=[" + userId + "] ; "
                + "\nREGISTRAR_NAME=[" + userName + "] ; "
                + "\nREGISTRAR_EMAIL=[" + (NullUtils.isStringEmpty(userEmail) ? "null" : (userEmail.replace("@", "[at]"))) + "] ; "
                + "\nDEVICE_UUID=[" + deviceUuid + "] ; "
                + "\nTAMI_DICT=[" + tamiDictVersion + "] ; "
                + "\nGUI_DICT=[" + guiDictVersion + "] ; "
                + "\nPLAY_SERVICES=[" + playServicesVersion + "] ; "
                + "\nLAST_FIRST_LEVEL_FRAGMENT=[" + lastFirstLevelFragmentOpened + "] ; "
                + "\nLAST_FRAGMENT=[" + lastFragmentOpened + "] ; "
                + "\nLAST_DIALOG=[" + lastDialogOpened + "] ; "
                + "\nLAST_SYNC_DATE=[" + lastSyncDate + "] ; "
                + "\nLAST_SYNC_STATUS=[" + lastSyncStatus + "] ; "
                + "\nORIENTATION=[" + orientation + "] ; "
                + "\nCONTEXT=[" + context + "] ; "
                + "\n }";
    }

}
