/*
 * Builds an ActiveSync Sync request that changes one existing calendar event and sends it under
 * the command name SyncCalendarUpdate. It also offers two checks on that event. buildRequestBody
 * uses the sync key, collection ID and event held by the superclass. needsUpdate and
 * hasResponseStatus read the event's status and attendees.
 */
package unnamed;

import com.tencent.moai.mailsdk.exception.MessageException;

public class CalendarSyncRequest2 extends CalAddEventRequest {
    public CalendarSyncRequest2(CalActiveSyncInfo calActiveSyncInfo) {
        super(calActiveSyncInfo, "SyncCalendarUpdate");
    }

    @Override
    public byte[] buildRequestBody() throws MessageException {
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");
        sb.append("<Sync xmlns:calendar=\"Calendar\" xmlns:airsyncbase=\"AirSyncBase\" xmlns=\"AirSync\">");
        sb.append("<Collections>");
        sb.append("<Collection>");
        // The Class element is written only when includeClassTag returns true; otherwise the
        // collection goes straight to SyncKey.
        if (includeClassTag()) {
            sb.append("<Class>Calendar</Class>");
        }
        sb.append("<SyncKey>");
        sb.append(this.syncKey);
        sb.append("</SyncKey>");
        sb.append("<CollectionId>");
        sb.append(this.collectionId);
        sb.append("</CollectionId>");
        sb.append("<Commands>");
        sb.append("<Change>");
        // The event is addressed by its server ID inside a single Change command, and the ID is
        // inserted into the XML as it stands.
        sb.append("<ServerId>" + this.event.getServerId() + "</ServerId>");
        sb.append("<ApplicationData>");
        // The event's fields are written by the inherited appendApplicationData, with true as its
        // third argument.
        appendApplicationData(this.event, sb, true);
        sb.append("</ApplicationData>");
        sb.append("</Change>");
        sb.append("</Commands>");
        sb.append("</Collection>");
        sb.append("</Collections>");
        sb.append("</Sync>");
        return XmlUtil.toBytes(sb.toString());
    }

    public boolean needsUpdate() {
        // True when the update is forced or when the event status equals 1.
        return isForcedUpdate() || this.event.getStatus() == 1;
    }

    public boolean hasResponseStatus() {
        // A forced update, or a null or empty attendee list, gives false before any attendee is
        // examined; otherwise the first attendee with status 3, 1 or 4 gives true.
        if (isForcedUpdate() || this.event.getAttendees() == null || this.event.getAttendees().size() <= 0) {
            return false;
        }
        for (Attendee attendee : this.event.getAttendees()) {
            int i = attendee.status;
            if (i == 3 || i == 1 || i == 4) {
                return true;
            }
        }
        return false;
    }
}
