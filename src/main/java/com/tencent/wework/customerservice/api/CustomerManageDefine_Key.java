/*
 * Identifies a customer relation by customer id and follower id, with an mId string, a record id
 * and a shift time alongside. It can be passed through a Parcel, and obtain hands out one shared
 * instance. Equality treats a follower id of 0 on the other key as matching any follower, and
 * hashing uses only the customer id so that the two agree.
 */
package com.tencent.wework.customerservice.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.StringUtil3;

public class CustomerManageDefine_Key implements Parcelable {
    /**
     * The single instance that obtain reuses; a caller holding it sees its fields change on the
     * next obtain call.
     */
    private static CustomerManageDefine_Key sKey = null;
    public static final Creator<CustomerManageDefine_Key> CREATOR = new Creator<CustomerManageDefine_Key>() {
        @Override
        public CustomerManageDefine_Key createFromParcel(Parcel parcel) {
            return new CustomerManageDefine_Key(parcel);
        }

        @Override
        public CustomerManageDefine_Key[] newArray(int size) {
            return new CustomerManageDefine_Key[size];
        }
    };

    public long mCustomerId;
    public long mFollowerId;
    public long mShiftTime;
    public String mId = "";
    public String mRecordId = "";

    /**
     * Only mId is set; the ids and shift time stay 0.
     */
    public CustomerManageDefine_Key(String id) {
        this.mId = id;
    }

    /**
     * Returns a shared key instance reset to the given ids.
     */
    public static CustomerManageDefine_Key obtain(long customerId, long followId) {
        // mId is the two ids written one after the other, so obtain(12, 345) gives mId 12345. On
        // reuse the shift time is also cleared to 0.
        if (sKey == null) {
            sKey = new CustomerManageDefine_Key(customerId, followId);
            sKey.mId = String.valueOf(customerId) + followId;
        } else {
            sKey.mId = String.valueOf(customerId) + followId;
            sKey.mCustomerId =  customerId;
            sKey.mFollowerId = followId;
            sKey.mShiftTime = 0L;
        }
        return sKey;
    }

    public CustomerManageDefine_Key(long customerId, long followId) {
        this.mCustomerId = customerId;
        this.mFollowerId = followId;
    }

    public CustomerManageDefine_Key(long customerId, long followId, long ptime) {
        this.mCustomerId = customerId;
        this.mFollowerId = followId;
        this.mShiftTime = ptime;
    }

    public long getCustomerId() {
        return this.mCustomerId;
    }

    public long getFollowerId() {
        return this.mFollowerId;
    }

    public String getId() {
        return this.mId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setId(String id) {
        this.mId = id;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CustomerManageDefine_Key)) {
            return super.equals(o);
        }
        WwUtil.checkNotNull(o);
        CustomerManageDefine_Key other = (CustomerManageDefine_Key) o;
        if ((getCustomerId() == other.getCustomerId() && getFollowerId() == other.getFollowerId()) || (0 == other.getFollowerId() && getCustomerId() == other.getCustomerId())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the customer id only, folded from 64 to 32 bits by xor of the halves.
        long c = this.mCustomerId;
        return (int) (c ^ (c >>> 32));
    }

    @Override
    public String toString() {
        return StringUtil3.toDebugString("mId", this.mId, "mCustomerId", Long.valueOf(this.mCustomerId), "mFollowerId", Long.valueOf(this.mFollowerId),"mShiftTime", Long.valueOf(this.mShiftTime));
    }

    /**
     * Writes the fields in the exact order the Parcel constructor reads them; changing one side
     * needs the same change on the other.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.mId);
        out.writeString(this.mRecordId);
        out.writeLong(this.mCustomerId);
        out.writeLong(this.mFollowerId);
        out.writeLong(this.mShiftTime);
    }

    public CustomerManageDefine_Key(Parcel in) {
        this.mId = in.readString();
        this.mRecordId = in.readString();
        this.mCustomerId = in.readLong();
        this.mFollowerId = in.readLong();
        this.mShiftTime = in.readLong();
    }

}
