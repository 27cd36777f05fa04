// Stand-in for the Cling UPnP library (org.fourthline.cling, not served by the Maven registry; see model.meta.Device):
// one "+property" or "-property" term of a ContentDirectory sort order.
package org.fourthline.cling.support.model;

public class SortCriterion {
    private final boolean ascending;
    private final String propertyName;

    public SortCriterion(boolean ascending, String propertyName) {
        this.ascending = ascending;
        this.propertyName = propertyName;
    }
}
