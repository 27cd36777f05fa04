// Stand-in for the Cling UPnP library (org.fourthline.cling, not served by the Maven registry; see model.meta.Device):
// the answer of a ContentDirectory Browse or Search: the DIDL-Lite text and its counts.
package org.fourthline.cling.support.model;

public class BrowseResult {
    private final String result;
    private final long count;
    private final long totalMatches;

    public BrowseResult(String result, long count, long totalMatches) {
        this.result = result;
        this.count = count;
        this.totalMatches = totalMatches;
    }
}
