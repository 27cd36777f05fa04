/*
 * Carries a Collection and a conversation id to the submission viewing screen. Like the other
 * start params, it rides in the Intent extra "data": attachToIntent puts it there and fromIntent
 * takes it out. The parcel holds the nested Collection followed by the id.
 */
package com.tencent.wework.collect.api;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public class ViewCollectionSubmissionActivity_Param implements Parcelable {
    public Collection collection;
    public long conversationId;

    /**
     * No collection and conversation id 0, which is also what fromIntent returns when the extra is
     * absent.
     */
    public ViewCollectionSubmissionActivity_Param() {
        this.collection = null;
        this.conversationId = 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static ViewCollectionSubmissionActivity_Param fromIntent(Intent intent) {
        ViewCollectionSubmissionActivity_Param param =
                (ViewCollectionSubmissionActivity_Param) intent.getParcelableExtra("data");
        return param == null ? new ViewCollectionSubmissionActivity_Param() : param;
    }

    public Intent attachToIntent(Intent intent) {
        intent.putExtra("data", this);
        return intent;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Collection is written as a nested Parcelable with the same flags. The Parcel
        // constructor reads it first, with Collection's class loader, and then reads the id.
        dest.writeParcelable(this.collection, flags);
        dest.writeLong(this.conversationId);
    }

    public ViewCollectionSubmissionActivity_Param(Parcel in) {
        this.collection = in.readParcelable(Collection.class.getClassLoader());
        this.conversationId = in.readLong();
    }

    public static final Creator<ViewCollectionSubmissionActivity_Param> CREATOR = new Creator<ViewCollectionSubmissionActivity_Param>() {
        @Override
        public ViewCollectionSubmissionActivity_Param createFromParcel(Parcel in) {
            return new ViewCollectionSubmissionActivity_Param(in);
        }

        @Override
        public ViewCollectionSubmissionActivity_Param[] newArray(int size) {
            return new ViewCollectionSubmissionActivity_Param[size];
        }
    };
}
