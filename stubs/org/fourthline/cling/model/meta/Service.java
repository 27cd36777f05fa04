// Stand-in for the Cling UPnP library (org.fourthline.cling, not served by the Maven registry; see model.meta.Device):
// a service of a device, typed by its device and its own type, as action invocations name it.
package org.fourthline.cling.model.meta;

public abstract class Service<D extends Device, S extends Service> {
}
