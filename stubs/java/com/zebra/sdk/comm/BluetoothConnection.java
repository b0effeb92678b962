// Stand-in for the Zebra printer SDK (a device this machine lacks): a Bluetooth link to the printer with
// this MAC address. It opens only to a printer in range (BluetoothDiscoverer.PRINTERS_IN_RANGE); what is
// written is kept per printer, readable with getPrinted.
package com.zebra.sdk.comm;

import com.zebra.sdk.printer.discovery.BluetoothDiscoverer;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BluetoothConnection implements Connection {
    private static final Map<String, StringBuffer> PRINTED = new ConcurrentHashMap<>();
    private final String macAddress;
    private boolean open;

    public BluetoothConnection(String macAddress) {
        this.macAddress = macAddress;
    }

    public synchronized void open() throws ConnectionException {
        if (!BluetoothDiscoverer.PRINTERS_IN_RANGE.contains(macAddress)) {
            throw new ConnectionException("Could not connect to device: " + macAddress + " is not in range");
        }
        open = true;
    }

    public synchronized void close() {
        open = false;
    }

    @Override
    public synchronized boolean isConnected() {
        return open;
    }

    @Override
    public synchronized void write(byte[] data) throws ConnectionException {
        if (!open) {
            throw new ConnectionException("The connection is not open");
        }
        PRINTED.computeIfAbsent(macAddress, k -> new StringBuffer()).append(new String(data, StandardCharsets.UTF_8));
    }

    /** Stand-in accessor: everything sent to the printer with this MAC address, or "" if nothing. */
    public static String getPrinted(String macAddress) {
        StringBuffer printed = PRINTED.get(macAddress);
        return printed == null ? "" : printed.toString();
    }
}
