/*
 * Base for full-screen dialog fragments. It applies the full-screen style, fills Dart-annotated
 * fields from the arguments, stretches the dialog window to match its parent and runs the
 * subclass's closeDialog hook before each dismiss.
 */
package com.mirovan.sehrlibrary.views

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.mirovan.sehrlibrary.R
import com.f2prateek.dart.Dart

abstract class BaseDialogFragment: DialogFragment() {

    protected lateinit var rootView : View


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        if (arguments != null) {
            Dart.inject(this, arguments)
        }
    }

    override fun dismiss() {
        closeDialog()
        super.dismiss()
    }

    abstract fun closeDialog()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // If the dialog has no window yet, the layout is left unchanged.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return dialog
    }
}
