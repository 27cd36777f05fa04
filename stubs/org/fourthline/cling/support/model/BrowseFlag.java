// Stand-in for the Cling UPnP library (org.fourthline.cling, not served by the Maven registry; see model.meta.Device):
// what a ContentDirectory Browse asks for: the object's own metadata or its direct children.
package org.fourthline.cling.support.model;

public enum BrowseFlag {
    METADATA,
    DIRECT_CHILDREN
}
