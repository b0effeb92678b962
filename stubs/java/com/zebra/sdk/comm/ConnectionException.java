// Stand-in for the Zebra printer SDK (a device this machine lacks): a link that failed.
package com.zebra.sdk.comm;

public class ConnectionException extends Exception {
    public ConnectionException(String message) {
        super(message);
    }
}
