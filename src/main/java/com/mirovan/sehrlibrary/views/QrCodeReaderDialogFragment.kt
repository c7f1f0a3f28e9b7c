/*
 * A bottom-sheet dialog shows a live camera preview, decodes barcodes from it, and uses the first
 * decoded value to open or reuse a device-to-device connection through a view model shared with
 * the host activity. onCreateView builds the detector, then the camera source that feeds it, then
 * a surface callback that starts the camera once the preview surface exists, asking for camera
 * permission first if it is missing. Detections arrive off the main thread, and an atomic flag
 * lets only one of them through. That detection shows its text and launches a coroutine that
 * connects, sends patient data and waits for a practitioner. closeDialog reports OK or NOT_OK to
 * the target fragment, depending on whether a practitioner was stored.
 */
package com.mirovan.sehrlibrary.views

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope

import com.mirovan.sehrlibrary.R
import com.mirovan.sehrlibrary.common.observeOnceNotNull
import com.mirovan.sehrlibrary.enumeration.RequestResult
import com.mirovan.sehrlibrary.viewModel.IEHRConnectionViewModel
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector

import java.util.concurrent.atomic.AtomicBoolean

import org.hl7.fhir.r4.model.Practitioner

class QrCodeReaderDialogFragment : BaseBottomSheetDialogFragment() {
    companion object {
        const val REQUEST_SCAN_CODE = 200

        @JvmStatic
        fun newInstance(args: Bundle?) =
            QrCodeReaderDialogFragment().apply {
                arguments = args
            }

        /**
         * Result codes passed to the target fragment by closeDialog: 200 when a practitioner was
         * received, 201 otherwise.
         */
        const val RESULT_SCAN_CODE_OK = 200
        const val RESULT_SCAN_CODE_NOT_OK = 201
    }

    private lateinit var surfaceView: SurfaceView
    private lateinit var detector: BarcodeDetector
    private lateinit var cameraSource: CameraSource
    internal lateinit var textView: TextView
    private lateinit var closeButton: ImageView
    private var REQUEST_PERMISSION_CAMERA = 100
    /**
     * Starts true. The first detection with at least one barcode flips it to false through
     * getAndSet, and this class never sets it back, so later frames are ignored.
     */
    internal var canScan = AtomicBoolean(true)
    /**
     * Set when the view model delivers a practitioner and cleared on a connection error;
     * closeDialog picks its result code from whether this is null.
     */
    private var healthCareProvider: Practitioner? = null
    /**
     * Scoped to the activity, so other fragments of the same activity get the same instance;
     * activity!! throws if this is first read while detached.
     */
    private val iehrConnectionViewModel: IEHRConnectionViewModel by lazy {
        ViewModelProviders.of(activity!!).get(IEHRConnectionViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.qr_code_reader_activity, container)
        rootView = view
        surfaceView = rootView.findViewById(R.id.sv_barcode)
        textView = rootView.findViewById(R.id.tv_barcode)
        closeButton = rootView.findViewById(R.id.ll_dialogbar_close)
        closeButton.setOnClickListener { dismiss() }
        // Order matters: the camera source builder needs the detector, and the surface callback
        // starts the already built camera source.
        initDetector()
        initCameraSource()
        initSurfaceHolderCallBack()
        // Hands the arguments given to newInstance to the shared view model.
        iehrConnectionViewModel.initWithArgs(arguments)
        return rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun initSurfaceHolderCallBack() {
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback2 {
            @SuppressLint("MissingPermission")
            override fun surfaceCreated(holder: SurfaceHolder) {
                // The camera is started only here, because CameraSource.start needs a surface that
                // already exists.
                startCameraOrRequestPermission(holder)
            }

            override fun surfaceRedrawNeeded(holder: SurfaceHolder) {}

            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {}
        })
    }

    private fun initCameraSource() {
        // Preview size and frame rate are requests; the camera picks the closest values it
        // supports.
        cameraSource = CameraSource.Builder(activity, detector)
            .setRequestedPreviewSize(1024, 768)
            .setRequestedFps(25.0f)
            .setAutoFocusEnabled(true)
            .build()
    }

    private fun initDetector() {
        // Every barcode format is decoded, not only QR codes.
        detector = BarcodeDetector.Builder(activity)
            .setBarcodeFormats(Barcode.ALL_FORMATS)
            .build()
        detector.setProcessor(object : Detector.Processor<Barcode> {
            override fun receiveDetections(detection: Detector.Detections<Barcode>?) {
                val qrcode = detection?.detectedItems!!
                // The size check comes first, so an empty frame does not use up the single scan
                // allowed by canScan.
                if (qrcode.size() > 0 && canScan.getAndSet(false)) {
                    // The processor runs on a detector thread, so the text update is posted to the
                    // view, while onScanResult is called directly on that thread.
                    textView.post { textView.setText(qrcode.valueAt(0).displayValue) }
                    onScanResult(qrcode.valueAt(0).displayValue)

                }
            }

            override fun release() {
            }
        })
    }

    @SuppressLint("MissingPermission")
    private fun startCameraOrRequestPermission(surfaceHolder: SurfaceHolder) {
        activity?.applicationContext?.let { applicationContext ->
            if (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                // Permission already granted, start camera
                cameraSource.start(surfaceHolder)
            } else {
                // Permission not granted, request it
                requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_PERMISSION_CAMERA)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A denied camera permission closes the dialog, since nothing can be scanned without it.
        if (requestCode == REQUEST_PERMISSION_CAMERA) {
            // An empty result array, as when the permission request is interrupted, counts as a
            // denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                cameraSource.start(surfaceView.holder)
            } else {
                dismiss()
            }
        } else {
            // Any other request code also closes the dialog.
            dismiss()
        }
    }

    internal fun onScanResult(code: String) {
        // Posted because this runs on the detector thread; view!! throws if the view is already
        // destroyed.
        view!!.findViewById<Group>(R.id.progress_bar_group).post { showLoading(true) }
        // The block is suspended until the fragment is at least started.
        lifecycleScope.launchWhenStarted {

            var result: RequestResult = RequestResult.OK
            iehrConnectionViewModel.closeConnection()
            // A new connection is started only for a different code or a failed connection check.
            // Otherwise result stays OK and the existing connection is reused. The code is stored
            // even when the start fails.
            if (code != iehrConnectionViewModel.getQrcode() || !iehrConnectionViewModel.checkD2DConnexion()) {
                result = iehrConnectionViewModel.startD2DConnexion(code)
                iehrConnectionViewModel.setQrcode(code)
            }
            // Results other than OK or ERROR do nothing: the loading indicator stays visible, the
            // dialog stays open and canScan stays false.
            when (result) {
                RequestResult.OK -> {
                    iehrConnectionViewModel.sendPatientData()
                    openHealCareProviderDialog()
                }

                RequestResult.ERROR -> {
                    healthCareProvider = null
                    dismiss()
                }

                else -> {}
            }
        }
    }

    private fun openHealCareProviderDialog() {
        // The practitioner is stored before dismiss so that closeDialog reports
        // RESULT_SCAN_CODE_OK. The observer is tied to the view's lifecycle.
        iehrConnectionViewModel.practitionerLiveData.observeOnceNotNull(viewLifecycleOwner) { practitioner ->
            val intent = Intent()
            healthCareProvider = practitioner
            dismiss()
        }
    }

    private fun showLoading(show: Boolean) {
        if (show) {
            view!!.findViewById<Group>(R.id.progress_bar_group)?.visibility = View.VISIBLE
        } else if (!show) {
            view!!.findViewById<Group>(R.id.progress_bar_group)?.visibility = View.GONE
        }
    }

    override fun closeDialog() {
        val intent = Intent()
        val result = if (healthCareProvider != null) RESULT_SCAN_CODE_OK else RESULT_SCAN_CODE_NOT_OK
        // With no target fragment, no result is delivered; the intent carries no extras.
        targetFragment?.onActivityResult(targetRequestCode, result, intent)
    }

    /**
     * The detector and camera are released together when the fragment is destroyed. The camera is
     * stopped before it is released.
     */
    override fun onDestroy() {
        super.onDestroy()
        detector.release()
        cameraSource.stop()
        cameraSource.release()
    }
}
