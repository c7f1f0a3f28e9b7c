/*
 * Asks the user for consent and reports the choice to its target fragment through onActivityResult
 * when it is dismissed. It gets the IEHRConnectionViewModel from the parent fragment, or from the
 * activity when there is none, so initWithArgs loads the patient into that shared instance.
 * Because it cannot be cancelled, only the two buttons close it.
 */
package com.mirovan.sehrlibrary.views

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProviders
import com.mirovan.sehrlibrary.R
import com.mirovan.sehrlibrary.viewModel.IEHRConnectionViewModel

class ConsentDialog : BaseDialogFragment() {

    protected lateinit var validateClickListener: View.OnClickListener


    /**
     * The !! on activity throws if the fragment is not attached when this is first read.
     */
    private val iehrConnectionViewModel: IEHRConnectionViewModel by lazy {
        if (parentFragment != null) {
            ViewModelProviders.of(parentFragment!!)
                .get(IEHRConnectionViewModel::class.java)
        } else {
            ViewModelProviders.of(activity!!).get(IEHRConnectionViewModel::class.java)
        }
    }

    /**
     * Starts as not-OK, so cancelling reports 401 and only the validate button reports OK.
     */
    var requestCode = RESULT_CONSENT_CODE_NOT_OK

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.consent_dialog, container)

        iehrConnectionViewModel.initWithArgs(arguments)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<AppCompatButton>(R.id.button_cancel)
            .setOnClickListener {
                dismiss()
            }

        requireView().findViewById<AppCompatButton>(R.id.button_validate)
            .setOnClickListener {
                // This must come before dismiss, because closeDialog reads requestCode while
                // dismissing.
                requestCode = RESULT_CONSENT_CODE_OK
                dismiss()
            }
    }

    override fun closeDialog() {
        val intent = Intent()
        // With no target fragment the result is dropped. The intent is sent empty.
        targetFragment?.onActivityResult(targetRequestCode, requestCode, intent)
    }

    fun setOnclickListener(l: View.OnClickListener) {
        validateClickListener = l
    }

    companion object {
        const val REQUEST_CONSENT_CODE = 400
        const val RESULT_CONSENT_CODE_OK = 400
        const val RESULT_CONSENT_CODE_NOT_OK = 401

        fun newInstance(args: Bundle?): ConsentDialog {
            val fragment = ConsentDialog()
            // Back presses and touches outside the dialog do not close it.
            fragment.isCancelable=false
            fragment.arguments = args
            return fragment
        }
    }

}
