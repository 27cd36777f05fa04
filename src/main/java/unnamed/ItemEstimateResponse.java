/*
 * Reads a GetItemEstimate reply in three nested levels: an overall Status, then a Response Status,
 * then a Collection Estimate, storing each as it goes. The status getters report the deepest level
 * parsed, so a failure inside Response is what callers see.
 */
package unnamed;

import org.w3c.dom.Node;

public class ItemEstimateResponse extends BaseCollectionRequest {

    public ResponseStatusResult responseStatus;
    public int estimate;

    public ItemEstimateResponse(String domain, String localName, CalProtocolDocument document) {
        super(domain, localName, document);
    }

    @Override
    public boolean parseResponse(Node node) {
        // A missing GetItemEstimate element counts as failure, but a missing Response or
        // Collection below it still counts as success and leaves estimate at 0.
        Node node1 = XmlUtil.findChild(node, "GetItemEstimate");
        if(node1 != null) {
            int status = XmlUtil.getChildInt(node1, "Status");
            this.status = new StatusResult(status);
            if(!this.status.isSuccess()) {
                return false;
            } else {
                Node node2 = XmlUtil.findChild(node1, "Response");
                if(node2 == null) {
                    return true;
                } else {
                    int responseStatus = XmlUtil.getChildInt(node2, "Status");
                    // Once set, this inner status takes priority over the outer one in all three
                    // status getters.
                    this.responseStatus = new ResponseStatusResult(responseStatus);
                    if(!this.responseStatus.isSuccess()) {
                        return false;
                    } else {
                        // Collection is looked up inside Response.
                        node2 = XmlUtil.findChild(node2, "Collection");
                        if(node2 == null) {
                            return true;
                        } else {
                            this.estimate = XmlUtil.getChildInt(node2, "Estimate");
                            return true;
                        }
                    }
                }
            }
        } else {
            return false;
        }
    }
    @Override
    public int getStatusCode() {
        // Example: the outer Status succeeds and the Response Status fails, so parseResponse
        // returns false and this returns the Response code; with neither parsed it falls back to
        // the base class.
        return this.responseStatus != null?this.responseStatus.getCode():(this.status != null?this.status.getCode():super.getStatusCode());
    }

    @Override
    public String getStatusMessage() {
        return this.responseStatus != null?this.responseStatus.getMessage():(this.status != null?this.status.getMessage():super.getStatusMessage());
    }

    @Override
    public boolean isSuccessful() {
        return this.responseStatus != null?this.responseStatus.isSuccess():(this.status != null?this.status.isSuccess():super.isSuccessful());
    }

    public int getEstimate() {
        return this.estimate;
    }

    public ResponseStatusResult getResponseStatus() {
        return this.responseStatus;
    }

}
