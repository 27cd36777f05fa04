/*
 * An attachment record that adds type, icon, URL and expiry fields to Attach. parseWithDictionary
 * lets Attach parse the JSON first, then overwrites name, type, icon, url and size wherever the
 * key is present and Environment2.isChanged reports a difference. toString renders whichever
 * fields are non-null as a one-level JSON-style string, and MailWeDriveAttachAidDao persists the
 * same fields to SQLite.
 */
package com.tencent.qqmail.model.qmdomain;

import com.alibaba.fastjson.JSONObject;
import com.tencent.qqmail.attachment.model.Attach;

import unnamed.Environment2;

public class MailWeDriveAttach extends Attach{
    private String type;
    private String icon;
    private String url;

    /**
     * Expiry value; isUnExpired treats -1 and 0 as not expired, so a freshly constructed object
     * (0) counts as unexpired.
     */
    private long expire;

    public MailWeDriveAttach() {

    }

    public MailWeDriveAttach(boolean preview){
        super(preview);
    }

    @Override
    public boolean parseWithDictionary(JSONObject jsonObject) {
        try {
            // The superclass parse runs first, so the keys read below override whatever it set;
            // its return value is discarded and the method returns false on every path, including
            // when an exception is swallowed.
            super.parseWithDictionary(jsonObject);

            String name = jsonObject.getString("name");
            if (name != null && Environment2.isChanged(getName(), name)){
                setName(name);
            }

            String type = jsonObject.getString("type");
            if (type != null && Environment2.isChanged(getType(), type)){
                setType(type);
            }

            String icon = jsonObject.getString("icon");
            if (icon != null && Environment2.isChanged(getIcon(), icon)){
                setIcon(icon);
            }

            // The JSON key "download" fills the url field, not a field named download.
            String download = jsonObject.getString("download");
            if (download != null && Environment2.isChanged(getUrl(), download)){
                setUrl(download);
            }

            String sz = jsonObject.getString("sz");
            if (sz != null && Environment2.isChanged(getSize(), sz)){
                setSize(sz);
            }
        }
        catch(Exception e) {
        }
        return false;
    }

    public String getType() {
        return this.type;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getUrl() {
        return this.url;
    }

    public long getExpire() {
        return this.expire;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    /**
     * Only the exact values -1 and 0 count as unexpired; every other value, positive or negative,
     * returns false here.
     */
    public boolean isUnExpired() {
        return this.expire == -1L || this.expire == 0L;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append('{');
        builder.append("\"class\":\"MailWeDriveAttach\",");
        // The "download" key comes from the preview object's download URL, while the url field is
        // emitted under "url", so the two keys can carry different values.
        if (this.getPreview() != null && this.getPreview().getDownloadUrl() != null) {
            builder.append("\"download\":\"");
            builder.append(formatJsonStrValue(this.getPreview().getDownloadUrl()));
            builder.append("\",");
        }

        if (this.getName() != null) {
            builder.append("\"name\":\"");
            builder.append(formatJsonStrValue(this.getName()));
            builder.append("\",");
        }

        if (this.getType() != null) {
            builder.append("\"type\":\"");
            builder.append(formatJsonStrValue(this.getType()));
            builder.append("\",");
        }

        if (this.getIcon() != null) {
            builder.append("\"icon\":\"");
            builder.append(formatJsonStrValue(this.getIcon()));
            builder.append("\",");
        }

        if (this.getUrl() != null) {
            builder.append("\"url\":\"");
            builder.append(formatJsonStrValue(this.getUrl()));
            builder.append("\",");
        }
        if (this.getSize() != null) {
            builder.append("\"size\":\"");
            builder.append(formatJsonStrValue(this.getSize()));
            builder.append("\",");
        }

        // drop the trailing comma
        int lastIndex = builder.length() - 1;
        // 44 is the char code of ','. With no optional field set, the builder holds
        // {"class":"MailWeDriveAttach", and this step leaves {"class":"MailWeDriveAttach"} before
        // the closing brace.
        if (builder.charAt(lastIndex) == 44) {
            builder.deleteCharAt(lastIndex);
        }

        builder.append('}');
        return builder.toString();
    }
}
