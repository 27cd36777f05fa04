/*
 * Carries a Collection and its conversation id to the collection preview screen inside an Intent
 * extra keyed "data". attachToIntent stores the object under that key, and fromIntent reads it
 * back, falling back to a default instance. Parceling writes the nested Collection first and then
 * the id.
 */
package com.tencent.wework.collect.api;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public class CollectionPreviewActivity_Param implements Parcelable {
    public Collection collection;
    public long conversationId;

    public CollectionPreviewActivity_Param() {
        this.collection = null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static CollectionPreviewActivity_Param fromIntent(Intent intent) {
        CollectionPreviewActivity_Param param =
                (CollectionPreviewActivity_Param) intent.getParcelableExtra("data");
        // A missing extra yields a default param with a null collection and conversation id 0
        // rather than null.
        return param == null ? new CollectionPreviewActivity_Param() : param;
    }

    public Intent attachToIntent(Intent intent) {
        intent.putExtra("data", this);
        return intent;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.collection, flags);
        dest.writeLong(this.conversationId);
    }

    public CollectionPreviewActivity_Param(Parcel in) {
        // Uses Collection's class loader so the nested Parcelable can be found when reading; the
        // order matches writeToParcel.
        this.collection = in.readParcelable(Collection.class.getClassLoader());
        this.conversationId = in.readLong();
    }

    public static final Creator<CollectionPreviewActivity_Param> CREATOR = new Creator<CollectionPreviewActivity_Param>() {
        @Override
        public CollectionPreviewActivity_Param createFromParcel(Parcel in) {
            return new CollectionPreviewActivity_Param(in);
        }

        @Override
        public CollectionPreviewActivity_Param[] newArray(int size) {
            return new CollectionPreviewActivity_Param[size];
        }
    };
}
