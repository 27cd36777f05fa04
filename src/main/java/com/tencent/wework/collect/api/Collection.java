/*
 * Wraps a CollectDetail protocol object so it can travel between screens as a Parcelable, exposing
 * its id, title, scaled creation time and creator. The detail is serialized through ParcelHelper
 * and read back in the Parcel constructor, which then calls the empty init hook.
 */
package com.tencent.wework.collect.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wework.foundation.model.pb.RTXReplaceProtocol;

import unnamed.ParcelHelper;
import unnamed.StringUtil3;

public class Collection implements Parcelable {

    private RTXReplaceProtocol.CollectDetail mCollectionDetail;

    public Collection(RTXReplaceProtocol.CollectDetail mCollectionDetail) {
        this.mCollectionDetail = mCollectionDetail;
    }

    public final void init() {
    }

    public RTXReplaceProtocol.CollectDetail getCollectDetail() {
        return mCollectionDetail;
    }

    /**
     * Reads the detail without a null check, as getCreateTime does, so both need a non-null
     * detail.
     */
    public long getCollectId() {
        return mCollectionDetail.collectId;
    }

    public String getTitle() {
        if (mCollectionDetail == null) {
            return "";
        }
        return StringUtil3.orEmpty(mCollectionDetail.title);
    }

    public long getCreateTime() {
        // Scales the stored value by 1000, so a stored 1700 comes back as 1700000.
        return 1000L * mCollectionDetail.createTime;
    }

    /**
     * Boxed variant of getCreatorId; both return 0 when there is no detail.
     */
    public Long getCreator() {
        if (mCollectionDetail != null) {
            return mCollectionDetail.creator;
        }
        return 0L;
    }

    public long getCreatorId() {
        if (mCollectionDetail == null) {
            return 0;
        } else {
            return mCollectionDetail.creator;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor, which reads it back with
        // ParcelHelper.readObject as a CollectDetail.
        ParcelHelper.writeObject(dest, mCollectionDetail);
    }

    public Collection(Parcel in) {
        mCollectionDetail = ParcelHelper.readObject(in, RTXReplaceProtocol.CollectDetail.class);
        init();
    }

    public static final Parcelable.Creator<Collection> CREATOR = new Parcelable.Creator<Collection>() {

        @Override
        public Collection createFromParcel(Parcel in) {
            return new Collection(in);
        }

        @Override
        public Collection[] newArray(int size) {
            return new Collection[size];
        }

    };

}
