/*
 * Serializable value holder for one media item to send: a type code, a content path, a thumbnail
 * path and the fire, HD and origin flags, each read and written through its own accessor pair.
 */
package com.tencent.wework.msg;

import java.io.Serializable;

public class MediaSendData implements Serializable {
    /**
     * Stored as given; no range is checked.
     */
    private int type;

    private String contentPath;
    private String thumbnailPath;

    private boolean isFire;
    private boolean isHd;
    private boolean isOrigin;

    /**
     * Shorthand for isFire false and isOrigin true.
     */
    public MediaSendData(int type, String contentPath, String thumbnailPath) {
        this(type, contentPath, thumbnailPath, false, true);
    }

    /**
     * isHd is not a constructor argument; it stays false until setHd is called.
     */
    public MediaSendData(int type, String contentPath, String thumbnailPath, boolean isFire, boolean isOrigin) {
        setType(type);
        setContentPath(contentPath);
        setThumbnailPath(thumbnailPath);
        setIsFire(isFire);
        setOrigin(isOrigin);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContentPath() {
        return contentPath;
    }

    public void setContentPath(String contentPath) {
        this.contentPath = contentPath;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public boolean getIsFire() {
        return isFire;
    }

    public void setIsFire(boolean fire) {
        isFire = fire;
    }

    public void setHd(boolean isHd) {
        this.isHd = isHd;
    }

    public boolean getHd() {
        return isHd;
    }

    public void setOrigin(boolean origin) {
        isOrigin = origin;
    }

    public boolean isOrigin() {
        return isOrigin;
    }
}
