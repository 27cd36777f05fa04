/*
 * Plain holder for an item's url, summary, body-section payload, name, avatar, timestamp and
 * remote id, plus attachment fields. getPath and setPath are second names for url, and
 * getBodyStructure and setBodyStructure are second names for payload, so a write through either
 * name shows through both.
 */
package unnamed;

public class ItemInfo {
    /**
     * Also read and written by getPath and setPath.
     */
    public String url;
    public String summary;
    /**
     * Also read and written by getBodyStructure and setBodyStructure.
     */
    public FetchBodySectionItem payload;
    public String name;
    public String avatar;
    public long timestamp;
    public String remoteId;
    /** The mail protocol's attachment fields: content id, disposition type, size in bytes, extra info. */
    public String cid;
    public String type;
    public long size;
    public String extraInfo;

    public String getUrl() {
        return this.url;
    }

    public String getSummary() {
        return this.summary;
    }

    public FetchBodySectionItem getPayload() {
        return this.payload;
    }

    public String getName() {
        return this.name;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public String getRemoteId() {
        return this.remoteId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setPayload(FetchBodySectionItem item) {
        this.payload = item;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    /** Where the attachment is saved: the item's url. */
    public String getPath() {
        return this.url;
    }

    /**
     * Writes url, so getUrl afterwards returns this path.
     */
    public void setPath(String path) {
        this.url = path;
    }

    /** The attachment's body section: the item's payload. */
    public FetchBodySectionItem getBodyStructure() {
        return this.payload;
    }

    /**
     * Writes payload, so getPayload afterwards returns this item.
     */
    public void setBodyStructure(FetchBodySectionItem item) {
        this.payload = item;
    }

    public String getCid() {
        return this.cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getSize() {
        return this.size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getExtraInfo() {
        return this.extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }
}
