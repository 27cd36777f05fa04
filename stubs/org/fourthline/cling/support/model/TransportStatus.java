// Stand-in for the Cling UPnP library (org.fourthline.cling, not served by the Maven registry; see model.meta.Device):
// whether an AVTransport instance works or met an error.
package org.fourthline.cling.support.model;

public enum TransportStatus {
    OK
}
