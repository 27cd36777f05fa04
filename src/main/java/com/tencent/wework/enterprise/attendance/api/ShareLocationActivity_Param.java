/*
 * Parcelable bundle of start options for the share-location screen, built by a caller and passed
 * to ShareLocationActivity.createIntentWithParam. Fields are public with defaults, so a caller
 * sets only what differs. writeToParcel and the Parcel constructor must handle the same fields in
 * the same order and types, because a Parcel is read back sequentially.
 */
package com.tencent.wework.enterprise.attendance.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wework.msg.api.LocationDataItem;

public class ShareLocationActivity_Param implements Parcelable {
    public int from                     = 1;
    public boolean pinMoveable          = true;//是否移动图钉
    public int searchRadius             = 0;
    /**
     * Starts as a non-null item; after a parcel round trip it holds whatever readParcelable
     * returns, which is null if null was written.
     */
    public LocationDataItem item        = new LocationDataItem();
    public boolean hasClearBtn          = false;
    public double targetLatitude        = 0;//目标纬度
    public double targetLongitude       = 0;//目标经度

    public ShareLocationActivity_Param() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.from);
        // Booleans travel as one byte, 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte((byte) (this.pinMoveable ? 1 : 0));
        dest.writeInt(this.searchRadius);
        dest.writeParcelable(this.item, flags);
        dest.writeByte((byte) (this.hasClearBtn ? 1 : 0));
        dest.writeDouble(this.targetLatitude);
        dest.writeDouble(this.targetLongitude);
    }

    public ShareLocationActivity_Param(Parcel in) {
        this.from           = in.readInt();
        this.pinMoveable    = in.readByte() != 0;
        this.searchRadius   = in.readInt();
        // LocationDataItem's class loader is supplied so that the nested Parcelable can be
        // resolved when it is read.
        this.item           = (LocationDataItem) in.readParcelable(LocationDataItem.class.getClassLoader());
        this.hasClearBtn    = in.readByte() != 0;
        this.targetLatitude = in.readDouble();
        this.targetLongitude= in.readDouble();
    }

    @Override
    public int describeContents() {return 0;}

    /**
     * Android uses CREATOR to rebuild instances; newArray only allocates an empty array.
     */
    public static final Creator<ShareLocationActivity_Param> CREATOR = new Creator<ShareLocationActivity_Param>() {
        @Override
        public ShareLocationActivity_Param createFromParcel(Parcel source) {
            return new ShareLocationActivity_Param(source);
        }

        @Override
        public ShareLocationActivity_Param[] newArray(int size) {
            return new ShareLocationActivity_Param[size];
        }
    };
}
