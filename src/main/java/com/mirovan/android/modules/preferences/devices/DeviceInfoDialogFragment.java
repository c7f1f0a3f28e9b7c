/*
 * Shows a dialog that lists the details of one device, chosen by deviceUuid, as label/value rows.
 * newInstance adds the layout id to the arguments, and initControllers injects the controllers and
 * the ViewsCreator. initFragmentDialog adds a close button, then reads the device and its
 * APP_VERSION property from Realm. It appends one row per field to deviceInfoLayout through
 * createRow, and only after that builds the dialog. Property keys become labels through
 * translateFromDeviceKey, which renames two keys before the translation lookup.
 */
package com.mirovan.android.modules.preferences.devices;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.common.ui.dialog.AndamanDialogFragment;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.DevicePropertyController;
import com.mirovan.android.library.datamodel.interfaces.Device;
import com.mirovan.android.library.datamodel.interfaces.DeviceProperty;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;

import javax.inject.Inject;

public class DeviceInfoDialogFragment extends AndamanDialogFragment {

	public static final String DEVICE_UUID_KEY = "DeviceUuid";
	protected String deviceUuid;
	@Inject protected DeviceController deviceController;
	@Inject protected DevicePropertyController devicePropertyController;
	@Inject protected ViewsCreator vc;
	@BindView(R.id.device_info_layout) protected LinearLayout deviceInfoLayout;

	public DeviceInfoDialogFragment() {
		super();
	}

	/*
	 * Using a factory method instead of a constructor will avoid to make a
	 * fragment be used incorrently (passing parameters to it).
	 * @param args
	 * arguments of the fragment, the layout id is added to them
	 * @return
	 */
	public static DeviceInfoDialogFragment newInstance(Bundle args) {
		// args must be non-null. It is changed in place by adding "layoutId", so the caller's
		// Bundle ends up carrying the layout id.
		DeviceInfoDialogFragment f = new DeviceInfoDialogFragment();
		args.putInt("layoutId", R.layout.device_info_dialog);
		f.setArguments(args);
		return f;
	}

	@Override
	public void initControllers() {
		// After the base setup, the component fills the @Inject fields, including the inherited
		// logger and translationsController.
		super.initControllers();
		((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
	}

	@Override
	public void translateLabels() {
	}

	@Override
	public void initFragment(Bundle savedInstanceState) {
	}

	@Override
	public Dialog initFragmentDialog(Bundle savedInstanceState) {

		// The click handler posts the dismissal to the main looper, so it runs as a later message
		// instead of inside the click callback.
		builder.setNeutralButton(
			translationsController.getTranslation("close"),
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					// If the dialog is already gone there is nothing to dismiss, and getDialog()
					// inside the Runnable would otherwise be dereferenced.
					if (getDialog() == null) {
						return;
					}

					// dismiss on the main looper of the dialog's context
					new Handler(getDialog().getContext().getMainLooper())
							.post(new Runnable() {
								@Override
								public void run() {
									getDialog().dismiss();
								}
							});
				}
			}
		);

		// Every value is read from d into a row string before the Realm closes at the end of this
		// block.
		try (Realm realm = Realm.getDefaultInstance()) {
			
			Device d = deviceController.queryForUuid(realm, deviceUuid);
			// version may be null. Row label and value are built separately: a value of "3.2"
			// shows as "v. 3.2", and a missing property shows as "v. ?".
			DeviceProperty version = devicePropertyController.queryForDeviceKey(realm, d, "APP_VERSION");
		
			createRow("ID", d.getUuid());
			createRow("MAC", d.getMacAddress());
			createRow(translationsController.getTranslation("creationDate"), DateUtils.fullFormatDateTime(d.getCreationDate()));
			createRow(translationsController.getTranslation("modificationDate"), DateUtils.fullFormatDateTime(d.getModificationDate()));
			createRow(translateFromDeviceKey("APP_VERSION"), String.format("v. %s", version == null ? "?" : version.getValue()));
		
			for(DeviceProperty dp : NullUtils.safeLoop(d.getProperties())) {
				// don't show APP_VERSION - it is already shown above
				if ("APP_VERSION".equals(dp.getKey()))
					continue;
			
				String value = NullUtils.safeString(dp.getValue());
				String key = translateFromDeviceKey(dp.getKey());
				createRow(key, value);
			}
		
			// The dialog is created only after all rows are in deviceInfoLayout, so it opens fully
			// populated.
			builder.setView(rootView);
			setDialog(builder.create());
		}
		
		// A touch outside the dialog or the back key cancels it, in addition to the close button.
		getDialog().setCanceledOnTouchOutside(true);
		getDialog().setCancelable(true);
		
		return getDialog();
	}
	
	/**
	 * Only A7_XML_METAITEM_VERSION and A7_XML_GUI_VERSION are renamed. Every other key, listed or
	 * not, passes through unchanged. For example, "A7_XML_GUI_VERSION" becomes "GUI_DICT_VERSION"
	 * and that string is then translated.
	 */
	private String translateFromDeviceKey(final String key) {
		
		String translated;
		switch (key) {
		case "APP_VERSION":
		case "DEVICE_BRAND":
		case "DEVICE_MODEL":
		case "DEVICE_NAME":
		case "DEVICE_SYSTEM_NAME":
		case "DEVICE_SYSTEM_VERSION":
		case "DEVICE_MANUFACTURER":
		case "DEVICE_HARDWARE":
		case "DEVICE_SERIAL":
		case "APP_BUILD":
			translated = key;
			break;

		case "A7_XML_METAITEM_VERSION":
			translated = "TAMI_DICT_VERSION";
			break;
		case "A7_XML_GUI_VERSION":
			translated = "GUI_DICT_VERSION";
			break;

		default:
			translated = key;
			break;
		}

		translated = translationsController.getTranslation(translated);

		return translated;
	}
	
	/**
	 * Builds one horizontal row: the name is left-aligned at its natural width, and the value is
	 * right-aligned in the space that is left.
	 */
	private void createRow(String name, String value) {
		TextView tvName = vc.createTextView(name, false, getActivity());
		TextView tvValue = vc.createTextView(value, false, getActivity());

		LinearLayout.LayoutParams tvNameLP = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Zero width with weight 1 makes the value take all width the name leaves, so long values
		// wrap instead of pushing the name out.
		LinearLayout.LayoutParams tvValueLP = new LinearLayout.LayoutParams(
			0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);

		tvName.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
		tvValue.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);

		LinearLayout ll = new LinearLayout(deviceInfoLayout.getContext());
		LinearLayout.LayoutParams llLP = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		ll.addView(tvName, tvNameLP);
		ll.addView(tvValue, tvValueLP);
		// The row spans the full layout width, so the value's END gravity puts it at the right
		// edge.
		deviceInfoLayout.addView(ll, llLP);
	}


}
