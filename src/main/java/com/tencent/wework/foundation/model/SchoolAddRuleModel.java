/*
 * Wraps a native rule object and exposes its rule id, an all-parent flag, a label list, a teacher
 * list and a parent list through native getters and setters keyed by mNativeHandle.
 * Protobuf-valued fields cross the boundary as serialized bytes and are parsed on every read,
 * while teachers pass directly as TeacherItem arrays. Nothing is cached on the Java side, so each
 * getter reflects the current native state. Instances come from NewSchoolAddRuleModel, from a raw
 * handle, or from a Parcel carrying the handle returned by nativeCopy.
 */
package com.tencent.wework.foundation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.common.StdNativeHandleHolder;
import com.tencent.wework.foundation.model.pb.WwHomeschool;
import com.tencent.wework.foundation.model.pb.WwUserLabel;

import unnamed.Logger3;

public class SchoolAddRuleModel extends StdNativeHandleHolder implements Parcelable {

    private SchoolAddRuleModel(long handle) {
        init(handle);
    }

    public static SchoolAddRuleModel NewSchoolAddRuleModel() {
        // Passes 1 to NewObject, the same code finalize passes to Free.
        return (SchoolAddRuleModel) StdNativeHandleHolder.NewObject(1);
    }

    /**
     * A zero handle is logged and reported but stored anyway, so later native calls receive 0.
     */
    private void init(long handle) {
        if (0 == handle) {
            Logger3.error("SchoolAddRuleModel", "handle = 0");
            Logger3.report("SchoolAddRuleModel invalid handle", "");
        }

        mNativeHandle = handle;
    }

    /**
     * Overrides the inherited Free to call nativeFree with the handle and type, catching and
     * logging any Throwable. The handle is cleared only after nativeFree returns, so if it throws,
     * mNativeHandle stays set.
     */
    @Override
    public void Free(int type) {
        try {
            if (0 != mNativeHandle) {
                nativeFree(mNativeHandle, type);
                mNativeHandle = 0;
            }
        } catch (Throwable th) {
            Logger3.log("SchoolAddRuleModel", "Free ", th);
        }
    }

    /**
     * The extra reset here covers the case where Free caught an error and left the handle set, so
     * a failed free is not attempted twice.
     */
    @Override
    public void finalize() {
        if (0 != mNativeHandle) {
            Logger3.log("SchoolAddRuleModel", "SchoolAddRuleModel finalize handle =", mNativeHandle);
            Free(1);
            mNativeHandle = 0;
        }
    }

    public long getRuleId() {
        return nativeGetRuleId(mNativeHandle);
    }

    public boolean allParent() {
        return nativeAllParent(mNativeHandle);
    }

    public void setAllParent(boolean value) {
        nativeSetAllParent(mNativeHandle, value);
    }

    /**
     * Returns null when the native bytes fail to parse. setLabelFullList sends the message back
     * serialized with MessageNano.toByteArray.
     */
    public WwUserLabel.WWContactCustomerLabelFullInfoList getLabelFullList() {
        byte[] by = nativeGetLabelFullList(mNativeHandle);
        try {
            return WwUserLabel.WWContactCustomerLabelFullInfoList.parseFrom(by);
        } catch (Exception e) {
            Logger3.log("SchoolAddRuleModel", "getLabelFullList()", e);
        }
        return null;
    }

    public void setLabelFullList(WwUserLabel.WWContactCustomerLabelFullInfoList value) {
        nativeSetLabelFullList(mNativeHandle, MessageNano.toByteArray(value));
    }

    /**
     * Teachers cross the native boundary as object arrays, with no parse step in either direction.
     */
    public TeacherItem[] getTeachers() {
        return nativeGetTeachers(mNativeHandle);
    }

    public void setTeachers(TeacherItem[] value) {
        nativeSetTeachers(mNativeHandle, value);
    }

    /**
     * Follows the same parse-or-null rule as getLabelFullList and logs the exception on failure.
     */
    public WwHomeschool.SchoolParentDataList getParents() {
        byte[] by = nativeGetParents(mNativeHandle);
        try {
            return WwHomeschool.SchoolParentDataList.parseFrom(by);
        } catch (Exception e) {
            Logger3.log("SchoolAddRuleModel", "getParents()", e);
        }
        return null;
    }

    public void setParents(WwHomeschool.SchoolParentDataList value) {
        nativeSetParents(mNativeHandle, MessageNano.toByteArray(value));
    }

    private native long nativeGetRuleId(long handle);

    private native long nativeCopy(long handle);

    private native boolean nativeAllParent(long handle);

    private native void nativeSetAllParent(long handle, boolean value);

    private native byte[] nativeGetLabelFullList(long handle);

    private native void nativeSetLabelFullList(long handle, byte[] value);

    private native TeacherItem[] nativeGetTeachers(long handle);

    private native void nativeSetTeachers(long handle, TeacherItem[] info);

    private native byte[] nativeGetParents(long handle);

    private native void nativeSetParents(long handle, byte[] value);

    public static final Parcelable.Creator<SchoolAddRuleModel> CREATOR = new Parcelable.Creator<SchoolAddRuleModel>() {
        public SchoolAddRuleModel createFromParcel(Parcel in) {
            return new SchoolAddRuleModel(in);
        }

        public SchoolAddRuleModel[] newArray(int size) {
            return new SchoolAddRuleModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the handle from nativeCopy instead of the live handle. The Parcel constructor
        // reads back exactly this one long.
        dest.writeLong(nativeCopy(mNativeHandle));
    }

    public SchoolAddRuleModel(Parcel in) {
        long handle = in.readLong();
        Logger3.log("SchoolAddRuleModel", "SchoolAddRuleModel Parcel handle =", handle);
        init(handle);
    }
}
