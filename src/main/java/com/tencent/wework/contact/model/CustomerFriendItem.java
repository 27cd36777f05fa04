/*
 * Contact list item for a customer friend that adds a follow vid, a shift time and a record id to
 * ContactItem. For type 1 the data is a User, and the user's remote id combined with the follow
 * vid forms the item's key; other types use the superclass id. The extra fields are written to a
 * Parcel after the superclass fields.
 */
package com.tencent.wework.contact.model;

import android.os.Parcel;

import com.tencent.weworklocal.foundation.model.User;

public class CustomerFriendItem extends ContactItem {
    private static final String TAG = "CustomerFriendItem";
    private long mFollowVid;
    private String mRecordId;
    private long mShiftTime;

    public CustomerFriendItem(int type, Object data, long followVid, long shiftTime, boolean isSearchResult) {
        // Shorter form that passes an empty record id.
        this(type, data, followVid, shiftTime, "", isSearchResult);
    }

    // Key built from the user's remote id and the follow vid.
    public final long getUniqueKey() {
        // For type 1 the key is the hash of "remoteId-followVid": remote id 42 and follow vid 7
        // give "42-7".hashCode(). A missing user or info hashes the empty string instead. The int
        // hash is widened to long.
        if (this.mType == 1) {
            StringBuilder sb = new StringBuilder();
            User user = this.mUser;
            if (user != null && user.getInfo() != null) {
                sb.append(this.mUser.getInfo().remoteId);
                sb.append("-");
                sb.append(this.mFollowVid);
            }
            return sb.toString().hashCode();
        }
        return super.getItemId();
    }

    @Override
    public long getUpdateTime() {
        return this.mFollowVid;
    }

    @Override
    public long getSecondaryId() {
        return this.mFollowVid;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && (obj instanceof CustomerFriendItem)) {
            if (this == obj) {
                return true;
            }
            CustomerFriendItem customerFriendItem = (CustomerFriendItem) obj;
            // Items are equal only when rank, item id and follow vid all match, so the same user
            // under different follow vids stays distinct.
            return customerFriendItem.getRank() == getRank() && customerFriendItem.getItemId() == getItemId() && customerFriendItem.mFollowVid == this.mFollowVid;
        }
        return false;
    }

    @Override
    public String getNamePinyin() {
        return this.mRecordId;
    }

    @Override
    public int hashCode() {
        return (this.mType + "_" + getUniqueKey()).hashCode();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeLong(this.mFollowVid);
        parcel.writeLong(this.mShiftTime);
        parcel.writeString(this.mRecordId);
    }

    public CustomerFriendItem(int type, Object data, long followVid, long shiftTime, String recordId, boolean isSearchResult) {
        super(type, data, isSearchResult);
        this.mType = type;
        this.mIsSearchResult = isSearchResult;
        // Only type 1 casts data to User; any other object passed with type 1 makes the cast throw
        // ClassCastException.
        if (type == 1) {
            this.mUser = (User) data;
        }
        this.mFollowVid = followVid;
        this.mShiftTime = shiftTime;
        this.mRecordId = recordId;
    }
}
