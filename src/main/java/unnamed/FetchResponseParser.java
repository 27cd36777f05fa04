/*
 * Parses a fetch response: each Fetch child with both a ServerId and ApplicationData becomes a
 * DocumentItem tagged with that id and appended to items, and the others are skipped.
 */
package unnamed;

import java.util.ArrayList;

import org.w3c.dom.Node;

public class FetchResponseParser extends BaseSyncResponse {

    public ArrayList<DocumentItem> items = new ArrayList<DocumentItem>();
 
    public FetchResponseParser(String xml, String responseXML, 
            CalProtocolDocument document) {
        super(xml, responseXML, document);
    }

    @Override
    public boolean parseResponse(Node parentNode) {
        ArrayList<Node> fetchNodes = XmlUtil.getChildNodes(parentNode, 
                "Fetch");
        // False only when no Fetch list is found; an empty list still returns true and adds no
        // items.
        if (fetchNodes == null) {
            return false;
        }
        
        for (Node fetchNode : fetchNodes) {
            // serverId is an inherited field, so after the loop it holds the last Fetch node's
            // value, even from a skipped node.
            serverId = XmlUtil.getChildText(
                    fetchNode,
                    "ServerId");
            Node dataNode = XmlUtil.getChildNode(fetchNode, "ApplicationData");
            if (serverId == null || dataNode == null) {
                continue;
            }

            DocumentItem documentItem = DocumentParser.parse(dataNode);
            documentItem.setServerId(serverId);
            items.add(documentItem);
        }
        return true;
    }

    /**
     * @return the items
     */
    public ArrayList<DocumentItem> getItems() {
        return items;
    }

}
