/*
 * Carries a URL and an integer type through a Parcel, so the pair can travel in Intent extras or
 * across Binder calls.
 */
package com.tencent.wework.qydisk.api;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class QyDiskFileInfo implements Parcelable {
    public static final Parcelable.Creator<QyDiskFileInfo> CREATOR = new Parcelable.Creator<QyDiskFileInfo>() {
        @Override
        public QyDiskFileInfo createFromParcel(Parcel source) {
            return new QyDiskFileInfo(source);
        }

        @Override
        public QyDiskFileInfo[] newArray(int size) {
            return new QyDiskFileInfo[size];
        }
    };
    public String url;
    public int type;

    /**
     * Reads the fields in the order writeToParcel writes them, string then int; changing one order
     * without the other shifts every value read.
     */
    public QyDiskFileInfo(Parcel in) {
        this.url = in.readString();
        this.type = in.readInt();
    }

    public QyDiskFileInfo() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeInt(this.type);
    }
}
