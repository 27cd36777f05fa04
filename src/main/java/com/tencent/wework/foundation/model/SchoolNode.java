/*
 * Wraps a native tree node of the class address book behind a long handle inherited from
 * StdNativeHandleHolder; a node is either a school or class party or a teacher or student user.
 * Every getter and setter passes the handle to a native method. Party and parent-user data cross
 * that boundary as protobuf bytes, which are parsed or serialized here, while sub-nodes, the
 * parent and user info come back as Java objects. Parcelling sends a handle to a native copy
 * instead of the fields, and a static single slot lets one node be handed from one caller to
 * another.
 */
package com.tencent.wework.foundation.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.common.StdNativeHandleHolder;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.foundation.model.pb.WwNewHomeSchool;

import unnamed.Logger;

/**
 * 班级通讯录树节点类
 */
public class SchoolNode extends StdNativeHandleHolder implements Parcelable {

    public interface NodeType {
        int NodeType_Party = 0; //学校或班级
        int NodeType_User = 1; //老师或学生
    }

    /**
     * Single slot shared by all instances: setCacheSchoolNode fills it and getCacheSchoolNode
     * empties it, so a stored node can be fetched once and a second get returns null until the
     * next set.
     */
    private static SchoolNode mSchoolNode = null;

    private SchoolNode(long handle) {
        init(handle);
    }

    public static SchoolNode NewSchoolNode() {
        // The type code 3 given to NewObject is the same code finalize passes to Free, so the two
        // must stay in step.
        return (SchoolNode) NewObject(3);
    }

    public static SchoolNode getCacheSchoolNode() {
        SchoolNode node = mSchoolNode;
        mSchoolNode = null;
        return node;
    }

    private void init(long handle) {
        // A zero handle is logged and reported but still stored, so the object exists with no
        // native node behind it; finalize then skips Free because the handle is 0.
        if (handle == 0)
        {
            Logger.log("SchoolNode", "handle = 0");
            Logger.report("SchoolNode invalid handle", "");
        }
        mNativeHandle = handle;
    }

    public static void setCacheSchoolNode(SchoolNode schoolNode) {
        mSchoolNode = schoolNode;
    }

    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof SchoolNode)) {
            return false;
        }
        SchoolNode node = (SchoolNode) obj;
        // Equality looks only at the party's type and parentid, so two different nodes whose
        // parties are both type 0 with parentid 5 compare equal. A node whose party is null or
        // fails to parse never equals anything, not even itself, and each getParty call parses the
        // native bytes again.
        if (node.getParty() != null && this.getParty() != null && this.getParty().type == node.getParty().type) {
            if (this.getParty().parentid == node.getParty().parentid) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void finalize() {
        if (0 != mNativeHandle) {
            Logger.logDetail("SchoolNode", "SchoolNode finalize handle =", mNativeHandle);
            // Zeroing the handle after Free keeps a repeated finalize call from freeing the same
            // native node twice.
            Free(3);
            mNativeHandle = 0;
        }
    }

    public SchoolNode getParentNode() {
        return nativeGetParentNode(mNativeHandle);
    }

    public Common.UserInfo getParentUserInfo() {
        try {
            // Any exception, including unparsable bytes, is logged and turned into a null result,
            // so callers must check for null.
            return Common.UserInfo.parseFrom(nativeGetParentUserInfo(mNativeHandle));
        } catch (Exception e) {
            Logger.logDetail("SchoolNode", "getParentUserInfo() Exception. ", e);
            return null;
        }
    }

    public WwNewHomeSchool.SchoolParty getParty() {
        try {
            return WwNewHomeSchool.SchoolParty.parseFrom(nativeGetParty(mNativeHandle));
        } catch (Exception e) {
            Logger.logDetail("SchoolNode", "getParty() Exception. ", e);
            return null;
        }
    }

    public SchoolNode[] getSubNodeList() {
        return nativeGetSubNodeList(mNativeHandle);
    }

    public int getType() {
        return nativeGetType(mNativeHandle);
    }

    public User getUserInfo() {
        return nativeGetUserInfo(mNativeHandle);
    }

    public void setParty(WwNewHomeSchool.SchoolParty party) {
        try {
            // Serialization or native failures are only logged; the caller gets no signal that the
            // party was not stored.
            nativeSetParty(mNativeHandle, MessageNano.toByteArray(party));
        } catch (Exception e) {
            Logger.logDetail("SchoolNode", "setParty Exception. ", e);
        }
    }

    public void setSubNodeList(SchoolNode[] subNodeList) {
        nativeSetSubNodeList(mNativeHandle, subNodeList);
    }

    // Parcelable接口

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a handle to a fresh native copy rather than this node's own handle, so the node
        // rebuilt from the parcel frees its own copy in finalize while this one stays valid.
        dest.writeLong(nativeCopy(mNativeHandle));
    }

    public static final Creator<SchoolNode> CREATOR = new Creator<SchoolNode>() {

        @Override
        public SchoolNode createFromParcel(Parcel source) {
            return new SchoolNode(source);
        }

        @Override
        public SchoolNode[] newArray(int size) {
            return new SchoolNode[size];
        }
    };

    public SchoolNode(Parcel source) {
        // Reads back the single long written by writeToParcel, which is the handle of the copy.
        long handle = source.readLong();
        Logger.logDetail("SchoolNode", "SchoolNode Parcel handle =", handle);
        init(handle);
    }

    private native long nativeCopy(long handle);

    private native SchoolNode nativeGetParentNode(long handle);

    private native byte[] nativeGetParentUserInfo(long handle);

    private native byte[] nativeGetParty(long handle);

    private native SchoolNode[] nativeGetSubNodeList(long handle);

    private native User nativeGetUserInfo(long handle);

    private native int nativeGetType(long handle);

    private native void nativeSetParty(long handle, byte[] party);

    private native void nativeSetSubNodeList(long handle, SchoolNode[] subNodeList);
}
