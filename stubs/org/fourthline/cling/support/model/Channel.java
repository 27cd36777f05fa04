// Stand-in for the Cling UPnP library (org.fourthline.cling, not served by the Maven registry; see model.meta.Device):
// the audio channels of a RenderingControl service.
package org.fourthline.cling.support.model;

public enum Channel {
    Master
}
