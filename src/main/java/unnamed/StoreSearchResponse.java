/*
 * Parses the XML reply to a store search and keeps its total, its results and two levels of
 * status. parseResponse walks Search, Response and Store, returning false at the first missing
 * node or failing status. The getters then report the most specific status reached: the store
 * status first, then the search status, then the base class.
 */
package unnamed;

import java.util.ArrayList;

import org.w3c.dom.Node;

public class StoreSearchResponse extends BaseCollectionRequest {
    public StoreStatus storeStatus;
    public int totalCount;
    public ArrayList<DocumentItem> results = new ArrayList<>();

    public StoreSearchResponse(String ns, String collection, CalProtocolDocument document) {
        super(ns, collection, document);
    }

    @Override
    public int getStatusCode() {
        // storeStatus is set only after the search status succeeded and a Store node was found, so
        // its presence means parsing got that far.
        if (this.storeStatus != null) {
            return this.storeStatus.getCode();
        }
        if (this.status != null) {
            return this.status.getCode();
        }
        return super.getStatusCode();
    }

    @Override
    public String getDisplayName() {
        if (this.storeStatus != null) {
            return this.storeStatus.getMessage();
        }
        if (this.status != null) {
            return this.status.getMessage();
        }
        return super.getDisplayName();
    }

    @Override
    public boolean isSuccess() {
        if (this.storeStatus != null) {
            return this.storeStatus.isSuccess();
        }
        if (this.status != null) {
            return this.status.isSuccess();
        }
        return super.isSuccess();
    }

    @Override
    public boolean parseResponse(Node responseNode) {
        Node searchNode = XmlUtil.findChild(responseNode, "Search");
        if (searchNode == null) {
            return false;
        }
        int searchStatus = XmlUtil.getIntValue(searchNode, "Status");
        SearchStatus tmpSearchStatus = new SearchStatus(searchStatus);
        this.status = tmpSearchStatus;
        // The search status is stored before it is checked, so after a failed search the getters
        // report that status.
        if (!tmpSearchStatus.isSuccess()) {
            return false;
        }
        Node responseNode2 = XmlUtil.findChild(searchNode, "Response");
        if (responseNode2 == null) {
            return false;
        }
        Node storeNode = XmlUtil.findChild(responseNode2, "Store");
        if (storeNode == null) {
            return false;
        }
        int storeStatus = XmlUtil.getIntValue(storeNode, "Status");
        StoreStatus tmpStoreStatus = new StoreStatus(storeStatus);
        this.storeStatus = tmpStoreStatus;
        if (!tmpStoreStatus.isSuccess()) {
            return false;
        }
        this.totalCount = XmlUtil.getIntValue(storeNode, "Total");
        ArrayList<Node> nodes = XmlUtil.findChildren(storeNode, "Result");
        // Results are appended to the existing list, so a second parse on the same object adds to
        // the first one's results. A Result without LongId is skipped, and totalCount comes from
        // the Total element, not from the list size.
        for (int i = 0; i < nodes.size(); i++) {
            Node node = nodes.get(i);
            String longId = XmlUtil.getChildText(node, "LongId");
            if (longId != null) {
                Node propNode = XmlUtil.findChild(node, "Properties");
                DocumentItem documentItem = DocumentParser.parse(propNode);
                documentItem.setLongId(longId);
                this.results.add(documentItem);
            }
        }
        return true;
    }

    public ArrayList<DocumentItem> getResults() {
        return this.results;
    }

    public int getTotalCount() {
        return this.totalCount;
    }
}
