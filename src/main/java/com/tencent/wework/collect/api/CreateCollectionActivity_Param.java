/*
 * Start parameters for the create collection screen: a conversation type, its local id and its
 * remote id. The object travels as the "data" extra of an Intent, written by attachToIntent and
 * read by fromIntent. It is parceled as one int followed by two longs.
 */
package com.tencent.wework.collect.api;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * <pre>
 *   CreateCollectionActivity Start Parameter
 * </pre>
 */
public class CreateCollectionActivity_Param implements Parcelable {
    public int conversationType;
    public long conversationId;
    public long conversationRemoteId;

    /**
     * Leaves all three fields at 0.
     */
    public CreateCollectionActivity_Param() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static CreateCollectionActivity_Param fromIntent(Intent intent) {
        CreateCollectionActivity_Param param =
                (CreateCollectionActivity_Param) intent.getParcelableExtra("data");
        // Returns a fresh all-zero instance when the intent has no "data" extra, so callers never
        // get null.
        return param == null ? new CreateCollectionActivity_Param() : param;
    }

    public Intent attachToIntent(Intent intent) {
        intent.putExtra("data", this);
        return intent;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor: type, then id, then remote id.
        dest.writeInt(this.conversationType);
        dest.writeLong(this.conversationId);
        dest.writeLong(this.conversationRemoteId);
    }

    public CreateCollectionActivity_Param(Parcel in) {
        this.conversationType = in.readInt();
        this.conversationId = in.readLong();
        this.conversationRemoteId = in.readLong();
    }

    public static final Creator<CreateCollectionActivity_Param> CREATOR = new Creator<CreateCollectionActivity_Param>() {
        @Override
        public CreateCollectionActivity_Param createFromParcel(Parcel in) {
            return new CreateCollectionActivity_Param(in);
        }

        @Override
        public CreateCollectionActivity_Param[] newArray(int size) {
            return new CreateCollectionActivity_Param[size];
        }
    };
}
