// Stand-in for InteropEHRate's BluetoothConnection (md2de library, not served on Maven Central): opens
// the connection to the device with the given Bluetooth address when the adapter is on; otherwise
// there is no connection (null).
package eu.interopehrate.md2de;

import android.bluetooth.BluetoothAdapter;

import eu.interopehrate.md2de.api.D2DConnectionListeners;
import eu.interopehrate.md2de.api.D2DHRExchangeListeners;

public class BluetoothConnection {

    public ConnectedThread broadcastConnection(String address, D2DHRExchangeListeners exchangeListener,
                                               D2DConnectionListeners connectionListener) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled() || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return null;
        }
        return new ConnectedThread(address);
    }
}
