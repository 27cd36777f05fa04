/*
 * A serializable value holder for one option in a single-choice list: an id, several optional
 * strings, a line limit, an optional size and a ring-tone flag. Callers fill it through the
 * setters and copy it with cloneSelf.
 */
package com.tencent.wework.common.views;

import java.io.Serializable;

import unnamed.StringUtils3;

public class SingleSelectItem implements Serializable {


    /**
     * The fixed version number lets previously serialized items still load after compatible
     * changes to the class.
     */
    private static final long serialVersionUID = 1L;
    private long mId;
    private String mData;
    private String mDetail;
    private String mTitle;
    private String mUri;
    private int mMaxLines;
    /**
     * Boxed, so it can be null to mean no size was given; the other int and long fields default to
     * zero.
     */
    private Integer mSizeInteger;
    private boolean mIsRingTone;//是否为铃声选项





    /**
     * Makes a field-by-field copy. The strings and the Integer are immutable, so sharing them with
     * the copy is harmless.
     */
    public SingleSelectItem cloneSelf() {

        SingleSelectItem res = new SingleSelectItem();

        res.setmData(this.mData == null ? null : mData);
        res.setmDetail(this.mDetail == null ? null : mDetail);
        res.setmId(this.mId);
        res.setmIsRingTone(this.mIsRingTone);
        res.setmSizeInteger(this.mSizeInteger);
        res.setmTitle(this.mTitle == null ? null : mTitle);
        res.setmUri(this.mUri == null ? null : mUri);
        res.setmMaxLines(this.mMaxLines);


        return res;
    }

    public String getmData() {
        return mData;
    }

    public String getmDetail() {
        return mDetail;
    }

    public long getmId() {
        return mId;
    }

    public boolean getmIsRingTone() {
        return mIsRingTone;
    }

    public int getmMaxLines() {
        return mMaxLines;
    }

    public Integer getmSizeInteger() {
        return mSizeInteger;
    }

    public String getmTitle() {
        return mTitle;
    }

    public String getmUri() {
        return mUri;
    }

    public void setmData(String mData) {
        this.mData = mData;
    }

    public void setmDetail(String mDetail) {
        this.mDetail = mDetail;
    }

    public void setmId(long mId) {
        this.mId = mId;
    }

    public void setmIsRingTone(boolean mIsRingTone) {
        this.mIsRingTone = mIsRingTone;
    }

    public void setmMaxLines(int mMaxLines) {
        this.mMaxLines = mMaxLines;
    }

    public void setmSizeInteger(Integer mSizeInteger) {
        this.mSizeInteger = mSizeInteger;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public void setmUri(String mUri) {
        this.mUri = mUri;
    }

    @Override
    public String toString() {
        // Only the id, title and uri are logged; the other fields never appear in the text.
        return StringUtils3.logArgs("mId", mId, "mTitle", mTitle, "mUri", mUri);
    }
}
