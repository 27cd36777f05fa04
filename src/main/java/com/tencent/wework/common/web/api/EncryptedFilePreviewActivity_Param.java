/*
 * Bundles the arguments of an encrypted-file preview so they can cross a Parcel. writeToParcel
 * writes the nine fields in a fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order. mFromPage holds one of the FROM_PAGE constants, with
 * FROM_PAGE_MESSAGE as the default.
 */
package com.tencent.wework.common.web.api;

import android.os.Parcel;
import android.os.Parcelable;

public class EncryptedFilePreviewActivity_Param implements Parcelable {

    /**
     * Android finds this field by the name CREATOR when it rebuilds instances, so it must stay
     * public, static and named exactly so.
     */
    public static final Creator<EncryptedFilePreviewActivity_Param> CREATOR = new Creator<EncryptedFilePreviewActivity_Param>() {
        @Override
        public EncryptedFilePreviewActivity_Param createFromParcel(Parcel source) {
            return new EncryptedFilePreviewActivity_Param(source);
        }

        @Override
        public EncryptedFilePreviewActivity_Param[] newArray(int size) {
            return new EncryptedFilePreviewActivity_Param[size];
        }
    };

    public String mFileId = "";
    /**
     * writeLong unboxes each Long field, so a null in any of them throws NullPointerException
     * during writeToParcel; the 0L defaults keep a fresh instance parcelable.
     */
    public Long mMsgId = 0L;
    public String mFileName = "";
    public Long mFileSize = 0L;
    public String mStoneId = "";
    public Long mConversationId = 0L;
    public String mImageUrl = "";
    public Long mRemoteId = 0L;
    public int mFromPage = FROM_PAGE_MESSAGE;

    public static final int FROM_PAGE_MESSAGE = 0;
    public static final int FROM_PAGE_GROUP_NOTIFICATION_QYDISK_MESSAGE = 1;
    public static final int FROM_PAGE_GROUP_NOTIFICATION_ATTACHMENT_MESSAGE = 2;
    public static final int FROM_PAGE_GROUP_NOTIFICATION_GROUP_IMAGE_MESSAGE = 3;
    public static final int FROM_PAGE_CHAT_RECORD_DETAIL_MESSAGE = 4;
    
    public EncryptedFilePreviewActivity_Param() {
        
    }
    
    /**
     * Reads must follow writeToParcel's order exactly: first a String for mFileId, then a long for
     * mMsgId, and so on. A field added to one side but not the other shifts every later read.
     */
    public EncryptedFilePreviewActivity_Param(Parcel source) {
        mFileId = source.readString();
        mMsgId = source.readLong();
        mFileName = source.readString();
        mFileSize = source.readLong();
        mStoneId = source.readString();
        mConversationId = source.readLong();
        mImageUrl = source.readString();
        mRemoteId = source.readLong();
        mFromPage = source.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mFileId);
        dest.writeLong(mMsgId);
        dest.writeString(mFileName);
        dest.writeLong(mFileSize);
        dest.writeString(mStoneId);
        dest.writeLong(mConversationId);
        dest.writeString(mImageUrl);
        dest.writeLong(mRemoteId);
        dest.writeInt(mFromPage);
    }
}
