// Stand-in for the Cling UPnP library (org.fourthline.cling, not served by the Maven registry; see model.meta.Device):
// writes a DIDLContent as the DIDL-Lite XML text that a ContentDirectory answers with.
package org.fourthline.cling.support.contentdirectory;

import org.fourthline.cling.support.model.DIDLContent;
import org.fourthline.cling.support.model.Res;
import org.fourthline.cling.support.model.item.Item;

public class DIDLParser {

    /** The DIDL-Lite document of the content's items; nestedItems is accepted as the library takes it. */
    public String generate(DIDLContent content, boolean nestedItems) throws Exception {
        StringBuilder xml = new StringBuilder();
        xml.append("<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\"")
                .append(" xmlns:dc=\"http://purl.org/dc/elements/1.1/\"")
                .append(" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\">");
        for (Item item : content.getItems()) {
            xml.append("<item id=\"").append(escape(item.getId()))
                    .append("\" parentID=\"").append(escape(item.getParentID()))
                    .append("\" restricted=\"1\">");
            xml.append("<dc:title>").append(escape(item.getTitle())).append("</dc:title>");
            if (item.getCreator() != null && !item.getCreator().isEmpty()) {
                xml.append("<dc:creator>").append(escape(item.getCreator())).append("</dc:creator>");
            }
            xml.append("<upnp:class>").append(escape(item.getUpnpClass())).append("</upnp:class>");
            for (Res res : item.getResources()) {
                xml.append("<res");
                if (res.getMimeType() != null) {
                    xml.append(" protocolInfo=\"http-get:*:").append(escape(res.getMimeType())).append(":*\"");
                }
                if (res.getSize() != null) {
                    xml.append(" size=\"").append(res.getSize()).append('"');
                }
                if (res.getDuration() != null && !res.getDuration().isEmpty()) {
                    xml.append(" duration=\"").append(escape(res.getDuration())).append('"');
                }
                if (res.getBitrate() != null) {
                    xml.append(" bitrate=\"").append(res.getBitrate()).append('"');
                }
                xml.append('>').append(escape(res.getValue())).append("</res>");
            }
            xml.append("</item>");
        }
        xml.append("</DIDL-Lite>");
        return xml.toString();
    }

    private static String escape(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }
}
