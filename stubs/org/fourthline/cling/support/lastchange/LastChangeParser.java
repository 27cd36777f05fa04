// Stand-in for the Cling UPnP library (org.fourthline.cling, not served by the Maven registry; see model.meta.Device):
// the reader of a service's LastChange events. No UPnP events arrive here, so no event is ever read; the app only
// hands a parser of the right kind to each service it listens to.
package org.fourthline.cling.support.lastchange;

public abstract class LastChangeParser {
}
