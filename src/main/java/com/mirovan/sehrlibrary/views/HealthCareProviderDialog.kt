/*
 * Shows a non-cancelable dialog describing one healthcare practitioner and lets the user either
 * cancel or validate a D2D connection. The dialog's arguments go to a view model shared with the
 * host activity, and its practitioner LiveData fills the name, address, photo, specialization and
 * phone views. Validate shows the progress group, then a coroutine checks the D2D connection and
 * starts one if needed. An OK result opens the consent dialog. An ERROR result is stored in the
 * view model and the dialog closes.
 */
package com.mirovan.sehrlibrary.views

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.mirovan.sehrlibrary.R
import com.mirovan.sehrlibrary.common.getFullAddress
import com.mirovan.sehrlibrary.common.getFullName
import com.mirovan.sehrlibrary.dagger.ComponentProviderFactory
import com.mirovan.sehrlibrary.dagger.SEHRAppComponent
import com.mirovan.sehrlibrary.enumeration.RequestResult
import com.mirovan.sehrlibrary.viewModel.IEHRConnectionViewModel
import com.bumptech.glide.Glide
import java.text.SimpleDateFormat
import org.hl7.fhir.r4.model.ContactPoint

class HealthCareProviderDialog : BaseDialogFragment() {

     /**
      * Scoped to the host activity, so other fragments of that activity share the same instance.
      * The first access needs the dialog to be attached, otherwise activity!! throws.
      */
     internal val iehrConnectionViewModel: IEHRConnectionViewModel by lazy {
        ViewModelProviders.of(
            activity!!
        ).get(IEHRConnectionViewModel::class.java)
    }

    /**
     * Stays at the OK value unless the cancel button sets it to NOT_OK.
     */
    var requestCode = RESULT_HEALTHCAREPROVIDER_CODE_OK
    private val dateFormat = SimpleDateFormat("dd MMM yyyy")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection is skipped when the factory has no provider or its component is null.
        ComponentProviderFactory.componentProvider?.let {
            (it.component as SEHRAppComponent?)?.inject(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

    rootView = inflater.inflate(R.layout.health_care_provider_dialog, container)

        // The view model receives the arguments from newInstance before practitionerLiveData is
        // observed.
        iehrConnectionViewModel.initWithArgs(arguments)

        // The observer is bound to the fragment's lifecycle, not the view's. A null practitioner
        // leaves all views unchanged.
        iehrConnectionViewModel.practitionerLiveData.observe(this, Observer {
            it?.let {
                requireView().findViewById<AppCompatTextView>(R.id.health_care_provider_name)
                    .text = it.getFullName()


                requireView().findViewById<AppCompatTextView>(R.id.health_care_provider_adresse)
                    .text = it.getFullAddress()


                // Only the first photo is loaded, and a failed load shows the fallback
                // medical-care icon.
                it.photo?.firstOrNull()?.let {photo ->
                    Glide.with(requireView().findViewById<AppCompatImageView>(R.id.health_care_provider_icon))
                        .load(photo.data)
                        .error(R.drawable.icon_medical_care_black)
                        .fitCenter()
                        .centerCrop()
                        .into(requireView().findViewById<AppCompatImageView>(R.id.health_care_provider_icon))
                }


                // The specialization is the text of the first qualification's code; with no
                // qualification the text stays as the layout set it.
                it.qualification.firstOrNull()?.let {pc ->
                    requireView().findViewById<AppCompatTextView>(R.id.health_care_provider_specialization)
                        .text = pc.code?.text
                }


                // The first phone number of the provider is shown; with none, the text is left as it was.
                it.telecom.firstOrNull { tel -> tel.system == ContactPoint.ContactPointSystem.PHONE }?.let { tel ->
                    requireView().findViewById<AppCompatTextView>(R.id.heal_care_provider_phone)
                        .text = tel.value
                }


                // Tapping the phone row opens the dialer with the displayed number
                requireView().findViewById<AppCompatTextView>(R.id.heal_care_provider_phone)
                    .parent.let {
                        (it as View).setOnClickListener {
                            // The number is read from the view when tapped, so with no phone
                            // telecom it dials whatever text the layout holds.
                            val uri = Uri.parse("tel:" + requireView().findViewById<AppCompatTextView>(R.id.heal_care_provider_phone).text)
                            val intent = Intent(Intent.ACTION_DIAL, uri)
                            startActivity(intent)
                        }
                    }
            }
        })

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<AppCompatButton>(R.id.health_care_provider_button_cancel)
            .setOnClickListener {
                requestCode = RESULT_HEALTHCAREPROVIDER_CODE_NOT_OK
                dismiss()
            }

        requireView().findViewById<AppCompatButton>(R.id.health_care_provider_button_validate)
            .setOnClickListener {
                // The progress group is made visible through post, so the change runs from the
                // view's message queue.
                requireView().findViewById<Group>(R.id.progress_bar_group).post {
                    showLoading(true)
                }
                // The block runs only while the fragment is at least STARTED and suspends
                // otherwise.
                lifecycleScope.launchWhenStarted {
                    // Defaults to OK, so an existing connection goes straight to the consent
                    // dialog.
                    var resultConnext: RequestResult = RequestResult.OK
                    if (iehrConnectionViewModel.checkD2DConnexion().not()) {
                        resultConnext = iehrConnectionViewModel.startD2DConnexion(null)
                    }

                    // Any result other than OK or ERROR leaves the dialog open.
                    when (resultConnext) {
                        RequestResult.OK -> openConsentDialog()
                        RequestResult.ERROR -> {
                            iehrConnectionViewModel.setD2DRequestResult(resultConnext)
                            dismiss()
                        }
                        else -> {
                        }
                    }
                }
            }
    }

     override fun closeDialog() {
    }

    /**
     * The consent dialog gets an empty bundle and this dialog's target fragment, so its result
     * reaches the same fragment. This dialog is dismissed even when no fragment manager is
     * available.
     */
    fun openConsentDialog() {
        val bundle = Bundle()
        fragmentManager?.run {
            val consent = ConsentDialog.newInstance(bundle)
            consent.setTargetFragment(targetFragment, ConsentDialog.REQUEST_CONSENT_CODE)
            consent.show(this, "tagmlqsd")
        }
        dismiss()
    }

    internal fun showLoading(show: Boolean) {
        if (show) {
            requireView().findViewById<Group>(R.id.progress_bar_group).visibility = View.VISIBLE

        } else if (show.not()) {
            requireView().findViewById<Group>(R.id.progress_bar_group).visibility = View.GONE

        }
    }

    companion object {
        /**
         * Has the same value as the OK result code, 300.
         */
        const val REQUEST_HEALTHCAREPROVIDER_CODE = 300
        const val RESULT_HEALTHCAREPROVIDER_CODE_OK = 300
        const val RESULT_HEALTHCAREPROVIDER_CODE_NOT_OK = 301

        fun newInstance(args: Bundle?): HealthCareProviderDialog {
            val frag = HealthCareProviderDialog()
            // Back presses and outside taps do not close it, so only the buttons end the dialog.
            frag.isCancelable = false
            frag.arguments = args
            return frag
        }
    }
}
