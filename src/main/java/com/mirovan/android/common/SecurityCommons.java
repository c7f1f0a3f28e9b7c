/*
 * Handles an HTTP 401 or 403 reply. When MainActivity is the caller and a fragment manager
 * controller exists, it can log out, then open a password dialog prefilled with the current
 * registrar's email. The public entry point supplies a DefaultPasswordDialogFragmentListener,
 * which performs the logout and is passed to the dialog in its arguments bundle. A true result
 * means the auth failure was handled here. False covers any other status, a null response, or a
 * context where nothing can be shown.
 */
package com.mirovan.android.common;

import android.os.Bundle;

import com.mirovan.android.AndamanActivity;
import com.mirovan.android.MainActivity;
import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.interfaces.Registrar;
import com.mirovan.android.library.network.enums.HttpStatus;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.WebServiceException;
import com.mirovan.android.modules.signin.login.dialog.PasswordDialogFragment;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;

import java.io.IOException;

import okhttp3.Response;

public class SecurityCommons {
    public static final String PASSWORD_DIALOG_FRAGMENT_KEY = "passwordDialogFragment";

    /**
     * Fixes the listener, so callers only choose whether to show the dialog and whether to log out
     * first.
     */
    public static boolean checkUnauthorizedAndAskPassword(AndamanActivity activity, Response response,
                                                   RegistrarController registrarController, boolean canShowDialog,boolean saveData) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException{
        return checkUnauthorizedAndAskPassword(activity,response,new DefaultPasswordDialogFragmentListener(),registrarController,canShowDialog,saveData);
    }

    private static boolean checkUnauthorizedAndAskPassword(AndamanActivity activity, Response response,
                                                   PasswordDialogFragment.PasswordDialogFragmentListener passwordDialogFragmentListener,
                                                           RegistrarController registrarController,
                                                           boolean canShowtheDialog,boolean saveData) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        // A null response becomes a null code, which the check below treats like any non-auth
        // status.
        Integer statusCode=response==null?null:response.code();
        if(statusCode!=null &&( statusCode.intValue()==HttpStatus.UNAUTHORIZED.value()
        ||statusCode.intValue()== HttpStatus.FORBIDDEN.value())){
            if(SingleInstances.getFragmentManagerController()==null){
                return false;
            } else{
                // Only MainActivity hosts the dialog. From any other activity, a 401/403 returns
                // false before any logout happens.
                if(!(activity instanceof MainActivity)){
                    return false;
                }

                // Logout runs even when canShowtheDialog is false; true is then returned with no
                // dialog shown.
                if (saveData) {
                    passwordDialogFragmentListener.logout();
                }

                if(canShowtheDialog){
                    PasswordDialogFragment passwordDialogFragment= NullUtils.safeCast(SingleInstances.getFragmentManagerController().findFragmentByTag(PASSWORD_DIALOG_FRAGMENT_KEY),PasswordDialogFragment.class);
                    // A password dialog is already on screen
                    if(passwordDialogFragment!=null && passwordDialogFragment.getShowsDialog()){
                        return false;
                    }
                    Bundle bundle = new Bundle();
                    // The Realm instance is opened only to read the registrar and is closed by
                    // try-with-resources after the dialog is shown. With no current registrar, the
                    // email argument is an empty string.
                    try (Realm realm = Realm.getDefaultInstance()) {
                        Registrar registrar=registrarController.getCurrentRegistrar(realm);
                        bundle.putString("mail", registrar == null ? "" : registrar.getEmail());
                        bundle.putSerializable("passwordListener", passwordDialogFragmentListener);
                        passwordDialogFragment = PasswordDialogFragment.newInstance(bundle);
                        // The dialog is shown under the same tag the lookup above searches. That
                        // lets a repeated 401/403 find it and return false instead of stacking a
                        // second dialog.
                        PasswordDialogFragment.show(activity,passwordDialogFragment,PASSWORD_DIALOG_FRAGMENT_KEY,Integer.valueOf(3));
                    }
                }
                return true;
            }
        } else{
            return false;
        }
    }

}
