// Stand-in for the Zebra printer SDK (a device this machine lacks): a link to a printer.
package com.zebra.sdk.comm;

public interface Connection {
    boolean isConnected();

    void write(byte[] data) throws ConnectionException;
}
