// Stand-in for the Cling UPnP library (org.fourthline.cling, not served by the Maven registry; see model.meta.Device):
// the error that an AVTransport action answers with.
package org.fourthline.cling.support.avtransport;

public class AVTransportException extends Exception {
    public AVTransportException(String message) {
        super(message);
    }
}
