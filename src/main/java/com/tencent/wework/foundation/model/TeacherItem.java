/*
 * Wraps a native teacher entry of a class, which holds a subject string, an int role type and a
 * User, behind a handle from StdNativeHandleHolder. Each accessor passes the handle to a native
 * getter or setter, so the values live only on the native side and are never cached here.
 * NewObject and Free both use type code 2. Parcelling sends a handle to a native copy.
 */
package com.tencent.wework.foundation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wework.foundation.common.StdNativeHandleHolder;

import unnamed.Logger;

/**
 * 班级老师对象定义
 */
public class TeacherItem extends StdNativeHandleHolder implements Parcelable {

    private TeacherItem(long handle) {
        init(handle);
    }

    public static TeacherItem NewTeacherItem() {
        return (TeacherItem) NewObject(2);
    }

    private void init(long handle) {
        // A zero handle is logged and reported but kept, and finalize then skips Free for it.
        if (handle == 0)
        {
            Logger.log("TeacherItem", "handle = 0");
            Logger.report("TeacherItem invalid handle", "");
        }
        mNativeHandle = handle;
    }

    @Override
    public void finalize() {
        if (0 != mNativeHandle) {
            Logger.logDetail("TeacherItem", "TeacherItem finalize handle =", mNativeHandle);
            Free(2);
            // Zeroing the handle stops a second finalize call from freeing the same native entry
            // again.
            mNativeHandle = 0;
        }
    }

    /**
     * 获取教师任课科目
     */
    public String getSubject() {
        return nativeGetSubject(mNativeHandle);
    }

    /**
     * 获取角色类型
     */
    public int getType() {
        // Returns the raw int role value as stored natively, with no mapping or check done here.
        return nativeGetType(mNativeHandle);
    }

    /**
     * 获取老师个人信息
     */
    public User getUserInfo() {
        return nativeGetUserInfo(mNativeHandle);
    }

    /**
     * 设置教师任课科目
     */
    public void setSubject(String subject) {
        // The value is written straight to the native entry, so every later getSubject on this
        // object sees it.
        nativeSetSubject(mNativeHandle, subject);
    }

    /**
     * 设置班级角色类型
     */
    public void setType(int type) {
        nativeSetType(mNativeHandle, type);
    }

    /**
     * 设置老师个人信息
     */
    public void setUserInfo(User userInfo) {
        nativeSetUserInfo(mNativeHandle, userInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel carries a handle to a new native copy, so the receiving TeacherItem owns and
        // frees its own entry and this object stays valid.
        dest.writeLong(nativeCopy(mNativeHandle));
    }

    public static final Creator<TeacherItem> CREATOR = new Creator<TeacherItem>() {

        @Override
        public TeacherItem createFromParcel(Parcel source) {
            return new TeacherItem(source);
        }

        @Override
        public TeacherItem[] newArray(int size) {
            return new TeacherItem[size];
        }
    };

    public TeacherItem(Parcel source) {
        long handle = source.readLong();
        Logger.logDetail("TeacherItem", "TeacherItem Parcel handle =", handle);
        init(handle);
    }

    private native long nativeCopy(long handle);

    private native String nativeGetSubject(long handle);

    private native int nativeGetType(long handle);

    private native User nativeGetUserInfo(long handle);

    private native void nativeSetSubject(long handle, String subject);

    private native void nativeSetType(long handle, int type);

    private native void nativeSetUserInfo(long handle, User userInfo);
}
