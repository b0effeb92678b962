// Stand-in for the Zebra printer SDK (a device this machine lacks): a printer reached over a connection.
package com.zebra.sdk.printer;

import com.zebra.sdk.comm.ConnectionException;

public interface ZebraPrinter {
    /** Sends ZPL or SGD commands as they are. */
    void sendCommand(String command) throws ConnectionException;
}
