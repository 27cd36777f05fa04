/*
 * Parses the SOAP XML held by the shared document for a create-item reply. It walks Envelope,
 * Body, CreateItemResponse, ResponseMessages and then each CreateItemResponseMessage. It returns
 * false when any step is missing or when a message reports something other than NoError. It leaves
 * responseCode and messageText in the inherited fields for the caller to read afterwards.
 */
package unnamed;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class CreateItemResponseParser extends SoapResponseBase {
    public CreateItemResponseParser(String str, CalProtocolDocument calProtocolDocument) {
        super(str, calProtocolDocument);
    }

    public boolean parseCreateItemResponse() {
        Node findElement;
        ArrayList<Node> findElements;
        if (this.document == null) {
            return false;
        }
        if (this.document.getXml() == null) {
            return false;
        }
        Document parse = XmlUtil.parse(this.document.getXml());
        if (parse == null || (findElement = XmlUtil.findElement(parse, "Envelope")) == null) {
            return false;
        }
        Node findElement2 = XmlUtil.findElement(findElement, "Body");
        if (findElement2 == null) {
            return false;
        }
        Node findElement3 = XmlUtil.findElement(findElement2, "CreateItemResponse");
        if (findElement3 == null) {
            // Only this missing node is logged; every other missing node returns false silently.
            logMissingNode("ItemCreateResponse", findElement2);
            return false;
        }
        Node findElement4 = XmlUtil.findElement(findElement3, "ResponseMessages");
        if (findElement4 == null || (findElements = XmlUtil.findElements(findElement4, "CreateItemResponseMessage")) == null) {
            return false;
        }
        // Stops at the first message whose code is null or not "NoError", ignoring case, and
        // records its MessageText. An empty list returns true, and responseCode then keeps its
        // previous value. On success, responseCode holds the code of the last message checked.
        for (Node responseMessage : findElements) {
            String responseCode = XmlUtil.getElementText(responseMessage, "ResponseCode");
            this.responseCode = responseCode;
            if (responseCode != null && "NoError".equalsIgnoreCase(responseCode)) {
                continue;
            }
            this.messageText = XmlUtil.getElementText(responseMessage, "MessageText");
            return false;
        }
        return true;
    }
}
