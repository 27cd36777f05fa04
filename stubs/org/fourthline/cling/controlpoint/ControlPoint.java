// Stand-in for the Cling UPnP library (org.fourthline.cling, not served by the Maven registry; see model.meta.Device):
// the control point that sends actions to the services of renderers found on the network. No UPnP stack runs here,
// so nothing in the app makes one; an implementation answers each action through its callback.
package org.fourthline.cling.controlpoint;

public interface ControlPoint {
    void execute(ActionCallback callback);
}
