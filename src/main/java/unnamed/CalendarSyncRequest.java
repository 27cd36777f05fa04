/*
 * Holds a collection id and a filter type and turns them into the UTF-8 XML body of an ActiveSync
 * Sync command for that calendar collection, with a sync key of 0.
 */
package unnamed;

import com.tencent.moai.mailsdk.exception.MessageException;

public class CalendarSyncRequest extends SyncRequestBase {
    public String collectionId;
    public int filterType;

    public CalendarSyncRequest(CalActiveSyncInfo descInfo) {
        super(descInfo, "Sync", "SyncCalendarList");
    }

    public void setCollectionId(String id) {
        this.collectionId = id;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    @Override
    public byte[] serialize() throws MessageException {
        StringBuilder builder = new StringBuilder();
        builder.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");
        builder.append("<Sync xmlns:calendar=\"Calendar\" xmlns:airsyncbase=\"AirSyncBase\" xmlns=\"AirSync\">");
        builder.append("<Collections><Collection>");
        // includesClassElement and omitsBodyPreference decide whether the Class element and the
        // body preference block are written, so one builder covers every variant they select.
        if (includesClassElement()) {
            builder.append("<Class>Calendar</Class>");
        }
        builder.append("<SyncKey>0</SyncKey>");
        // Both values come from the setters, called before serialize. An unset collection id is
        // written as the text null, and an unset filter type as 0.
        builder.append("<CollectionId>" + this.collectionId + "</CollectionId>");
        builder.append("<Options>");
        builder.append("<FilterType>" + this.filterType + "</FilterType>");
        if (!omitsBodyPreference()) {
            builder.append("<airsyncbase:BodyPreference>");
            builder.append("<airsyncbase:Type>1</airsyncbase:Type>");
            builder.append("</airsyncbase:BodyPreference>");
        }
        builder.append("</Options>");
        builder.append("</Collection></Collections>");
        builder.append("</Sync>");
        return XmlUtil.toBytes(builder.toString());
    }
}
