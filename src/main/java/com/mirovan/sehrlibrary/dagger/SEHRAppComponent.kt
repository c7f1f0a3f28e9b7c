/*
 * Declares member-injection entry points for a view model and several dialog fragments, so that an
 * implementation can fill their injected members when handed an instance. Kotlin picks an overload
 * by the argument's compile-time type, so a subclass passed as its base type gets the base
 * overload.
 */
package com.mirovan.sehrlibrary.dagger

import com.mirovan.sehrlibrary.viewModel.IEHRConnectionViewModel
import com.mirovan.sehrlibrary.views.BaseBottomSheetDialogFragment
import com.mirovan.sehrlibrary.views.BaseDialogFragment
import com.mirovan.sehrlibrary.views.ConsentDialog
import com.mirovan.sehrlibrary.views.HealthCareProviderDialog
import com.mirovan.sehrlibrary.views.QrCodeReaderDialogFragment

interface SEHRAppComponent {
    fun inject(viewModel: IEHRConnectionViewModel)
    fun inject(fragment: BaseBottomSheetDialogFragment)
    fun inject(dialog: BaseDialogFragment)
    fun inject(consentDialog: ConsentDialog)
    fun inject(healthCareProviderDialog: HealthCareProviderDialog)
    fun inject(qrCodeReaderDialogFragment: QrCodeReaderDialogFragment)
}
