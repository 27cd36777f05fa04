/*
 * Start parameters for a collection history screen, made up of a scene code, a room id and a
 * conversation id, parceled as int, long, long.
 */
package com.tencent.wework.collect.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wework.common.controller.AbsIntentParam;

public class CollectionHistoryActivity_Param extends AbsIntentParam {
    public int scene;
    public long roomId;
    public long conversaionId;

    /**
     * Defaults to scene 1 with both ids at 0.
     */
    public CollectionHistoryActivity_Param() {
        this.scene = 1;
        this.roomId = 0;
        this.conversaionId = 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor below: int scene, then roomId, then
        // conversaionId. Changing one without the other misreads every field.
        dest.writeInt(scene);
        dest.writeLong(roomId);
        dest.writeLong(conversaionId);
    }

    public CollectionHistoryActivity_Param(Parcel in) {
        scene = in.readInt();
        roomId = in.readLong();
        conversaionId = in.readLong();
    }

    public static final Parcelable.Creator<CollectionHistoryActivity_Param> CREATOR = new Parcelable.Creator<CollectionHistoryActivity_Param>() {
        @Override
        public CollectionHistoryActivity_Param createFromParcel(Parcel in) {
            return new CollectionHistoryActivity_Param(in);
        }

        @Override
        public CollectionHistoryActivity_Param[] newArray(int size) {
            return new CollectionHistoryActivity_Param[size];
        }
    };
}
