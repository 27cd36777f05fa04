// Stand-in for the Cling UPnP library (org.fourthline.cling, not served by the Maven registry; see model.meta.Device):
// the storage media that an AVTransport instance can play from.
package org.fourthline.cling.support.model;

public enum StorageMedium {
    UNKNOWN
}
