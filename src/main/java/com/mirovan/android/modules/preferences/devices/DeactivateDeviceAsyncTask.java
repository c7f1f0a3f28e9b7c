/*
 * Deactivates a list of devices off the UI thread and reports the outcome to the administrative
 * screen. The constructor injects deviceController. doInBackgroundInternal opens a default Realm
 * for the call and stores any exception in throwable instead of throwing it. onPostExecute then
 * looks up an AdministrativeFragment by parentFragmentTag and hands it throwable, which is null on
 * success. When no such fragment is found, a failure is only logged.
 */
package com.mirovan.android.modules.preferences.devices;

import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.TaskDialogFragment;
import com.mirovan.android.common.ui.concurrent.AndamanAsyncTask;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.modules.preferences.rads.AdministrativeFragment;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;

public class DeactivateDeviceAsyncTask extends AndamanAsyncTask<Void, Void, AndamanFragment> implements TaskDialogFragment.TaskListener {

	public static final String DEACTIVATE_DEVICE_ASYNC_TASK = "DEACTIVATE_DEVICE_ASYNC_TASK";
	public static final String DEACTIVATE_DEVICE_DIALOG = "DEACTIVATE_DEVICE_DIALOG";

	protected List<String> deviceUuids;

	@Inject protected DeviceController deviceController;

	public DeactivateDeviceAsyncTask(AndamanFragment parentFragment, List<String> deviceUuids) {
		super(parentFragment);
		((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
		this.deviceUuids = deviceUuids;
	}

	@Override
	protected Void doInBackgroundInternal(Void... params) {
		// Try-with-resources closes this thread's Realm instance even when deactivation throws.
		try (Realm realm = Realm.getDefaultInstance()) {
			deviceController.deactivateDevices(realm, deviceUuids);
		} catch (Exception e) {
			// The exception is kept in the inherited field so the UI-thread step can report it.
			// The method returns null in every case.
			throwable = e;
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void aVoid) {
		super.onPostExecute(aVoid);
		// The lookup can return null, for example when no fragment with that class and tag is
		// present. The else branch covers that case.
		AdministrativeFragment p = AndamanFragment.getFragmentByClassAndTag(AdministrativeFragment.class, parentFragmentTag);
		if (p != null) {
			p.disablingFinished(throwable);
		} else {
			// no fragment left to report to, so only log the failure
			if (throwable != null) {
				injectables.logger.logError(throwable, getClass());
			}
		}
	}

	@Override
	public String getDialogTag() {
		return DEACTIVATE_DEVICE_DIALOG;
	}

	@Override
	public String getTaskTag() {
		return DEACTIVATE_DEVICE_ASYNC_TASK;
	}
}
