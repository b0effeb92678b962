// Stand-in for the Zebra printer SDK (a device this machine lacks): hears what discovery finds.
package com.zebra.sdk.printer.discovery;

public interface DiscoveryHandler {
    void foundPrinter(DiscoveredPrinter printer);

    void discoveryFinished();

    void discoveryError(String message);
}
