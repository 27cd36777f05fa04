// Stand-in for the Cling UPnP library (org.fourthline.cling, not served by the Maven registry; see model.meta.Device):
// the LastChange reader of a RenderingControl service (see LastChangeParser).
package org.fourthline.cling.support.renderingcontrol.lastchange;

import org.fourthline.cling.support.lastchange.LastChangeParser;

public class RenderingControlLastChangeParser extends LastChangeParser {
}
