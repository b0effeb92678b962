// Stand-in for the Zebra printer SDK (a device this machine lacks): Bluetooth discovery reports the
// printers in range, i.e. the MAC addresses in PRINTERS_IN_RANGE (empty until tests or the start add
// some), on the calling thread.
package com.zebra.sdk.printer.discovery;

import android.content.Context;

import com.zebra.sdk.comm.ConnectionException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BluetoothDiscoverer {
    public static final List<String> PRINTERS_IN_RANGE = new CopyOnWriteArrayList<>();

    public static void findPrinters(Context context, DiscoveryHandler handler) throws ConnectionException {
        for (String address : PRINTERS_IN_RANGE) {
            handler.foundPrinter(new DiscoveredPrinter(address));
        }
        handler.discoveryFinished();
    }
}
