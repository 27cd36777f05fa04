/*
 * Wraps a native profile-manager handle and turns the native handles and serialized protobuf bytes
 * it returns into Profile objects and message lists. Two static volatile fields cache the current
 * and the temporary profile. GetCurrentProfile fills the current one lazily through
 * RefreshCurrentProfile, which compares the native profile id with mCurrentProfileId to decide
 * whether to rebuild the Profile or only refresh its corp info. RefreshCurrentProfile also clears
 * the temporary profile, so isInLogining becomes false after any refresh. Most entry points first
 * call Check.ensureInMainThread, and the listing and switching methods also call
 * Check.ensureInMainProcess.
 */
package com.tencent.weworklocal.foundation.logic;

import android.util.Log;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.foundation.model.pb.GrandLogin;
import com.tencent.weworklocal.foundation.common.Check;
import com.tencent.weworklocal.foundation.common.NativeHandleHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.Logger7;

/**
 * 管理Profile
 */
public class ProfileManager extends NativeHandleHolder {
    /**
     * Static, so it is shared by every ProfileManager instance; writes that build a new Profile
     * happen inside synchronized(Profile.class).
     */
    private static volatile Profile mCurrentProfile = null;
    /**
     * Non-null only after GetTemporaryProfile got a nonzero native handle and before
     * clearTemporaryProfile runs; isInLogining reads only this field.
     */
    private static volatile Profile mTemporaryProfile = null;
    private static final String TAG = "ProfileManager";
    /**
     * Native profile id that the cached mCurrentProfile was built for; 0 means no current profile.
     * It is an instance field while the cache it describes is static.
     */
    private long mCurrentProfileId = 0;
    /**
     * Created on first use by GetGrandProfileService and reused after that.
     */
    private GrandProfileService mGrandProfileService = null;

    public ProfileManager(long nativeHandle) {
        this.mNativeHandle = nativeHandle;
    }

    /**
     * 获取全局的(与特定账号corp不相关) 其他corp消息
     */
    public Common.GlobalOtherCorpMsgList GetGlobalOtherCorpMsg(long vid, long corpId) {
        Check.ensureInMainThread();

        try {
            // Native side returns serialized bytes; a parse failure is printed and turned into a
            // null return, so callers must handle null.
            byte[] data = nativeGetGlobalOtherCorpMsg(vid, corpId);
            return Common.GlobalOtherCorpMsgList.parseFrom(data);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 设置全局的(与特定账号corp不相关) 其他corp消息
     */
    public void SetGlobalOtherCorpMsg(long vid, long corpId, Common.GlobalOtherCorpMsgList data) {
        Check.ensureInMainThread();

        try {
            // Any exception from serializing or from the native call is printed and swallowed, so
            // the caller gets no failure signal.
            nativeSetGlobalOtherCorpMsg(vid, corpId, MessageNano.toByteArray(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存上一次登录的账号
     */
    public void SaveLastLoginAccount(long userId, long corpId) {
        Check.ensureInMainThread();

        nativeSaveLastLoginAccount(userId, corpId);
    }

    private native void nativeSaveLastLoginAccount(long userId, long corpId);

    /**
     * 返回上一次登录的账号，如果没有则返回一个无效的账号
     */
    public Profile GetLastLoginProfile() {
        Check.ensureInMainThread();

        // The handle is wrapped without a zero check, so per the doc comment an invalid account
        // comes back as a Profile object rather than null. Lookups here pass false as the second
        // argument; only CreateProfile passes true.
        return new Profile(nativeGetLastLoginProfile(), false);
    }

    private native long nativeGetLastLoginProfile();

    /**
     * 刷新 deviceId
     */
    public void RefreshDeviceId() {
        Check.ensureInMainThread();

        nativeRefreshDeviceId();
    }

    private native void nativeRefreshDeviceId();

    /**
     * 获取所有的corp信息
     */
    public GrandLogin.CorpInfoList GetAllCorpList() {
        Check.ensureInMainThread();

        byte[] data = nativeGetAllCorpList();
        // Parsing of the native bytes is delegated to GrandProfileService.parseCorpInfoList.
        return GrandProfileService.parseCorpInfoList(data);
    }

    /**
     * 获取指定用户id的公司列表
     */
    public byte[] GetSidProfileCorpList(long vid) {
        // Returns the raw serialized bytes for the caller to parse and, unlike its neighbours,
        // performs no main-thread check.
        return nativeGetSidProfileCorpList(vid);
    }

    /**
     * Equal only when both profiles and both login keys are non-null and vid and corpid match. For
     * example, vid 5/corp 7 against vid 5/corp 8 gives false, and two null profiles also give
     * false.
     */
    public boolean isSameVidAndCorpId(Profile first, Profile second) {
        if (first != null && second != null && first.getLoginKeys() != null && second.getLoginKeys() != null) {
            return first.getLoginKeys().vid == second.getLoginKeys().vid
                    && first.getLoginKeys().corpid == second.getLoginKeys().corpid;
        }
        return false;
    }

    public GrandProfileService GetGrandProfileService() {
        Check.ensureInMainProcess();
        Check.ensureInMainThread();

        if (mGrandProfileService == null) {
            // The dispatcher is built over this manager's own native handle and is cached, so
            // later calls return the same instance.
            mGrandProfileService = new GrandProfileServiceDispatcher(this.mNativeHandle);
        }
        return mGrandProfileService;
    }

    private native long nativeCreateProfile();

    private native void nativeDeleteProfile(long nativeHandle);

    private native long nativeGetProfileId();

    private native long nativeGetCurrentProfile();

    // 获取全部登陆过的用户信息
    private native long[] nativeGetAllProfiles();

    // 获取已经登录的用户信息
    private native long[] nativeGetLoginProfileList();

    private native long nativeChangeCurrentProfile(long newProfileNativeHandle);

    private native long nativeGetProfileByVidAndCorpId(long vid, long corpid);

    private native void nativeChangeProfileByVidAndCorpId(long nativeHandle, long vid, long corpid);

    private native void nativeChangeProfileByVid(long nativeHandle, long vid);

    private native void nativeRemoveSelectProfileRelationship(long nativeHandle, long vid, long corpid);

    private native void nativeUnloadPreLoaded();

    private native byte[] nativeGetAllCorpList();

    private native byte[] nativeGetSidProfileCorpList(long vid);

    private native byte[] nativeGetGlobalOtherCorpMsg(long vid, long corpId);

    private native void nativeSetGlobalOtherCorpMsg(long vid, long corpId, byte[] data);

    private native String nativeGetCorpInfoStringValueByKey(long handle, String key);

    private native long nativeGetCorpInfoLongValueByKey(long handle, String key);

    private native boolean nativeGetCorpInfoBooleanValueByKey(long handle, String key);

    private native String nativeGetCorpInfoStringValueByKeyDefault(long handle, String key, String defaultValue);

    private native long nativeGetCorpInfoLongValueByKeyDefault(long handle, String key, long defaultValue);

    private native boolean nativeGetCorpInfoBooleanValueByKeyDefault(long handle, String key, boolean defaultValue);

    /**
     * 创建一个新的Profile对象
     */
    public Profile CreateProfile() {
        // Only place in this class that passes true to the Profile constructor. It has no thread
        // or process checks.
        long nativeHandle = nativeCreateProfile();

        return new Profile(nativeHandle, true);
    }

    /**
     * 获取全部登陆过的用户信息
     */
    public List<Profile> GetAllProfiles() {
        Check.ensureInMainProcess();
        Check.ensureInMainThread();

        long[] nativeHandles = nativeGetAllProfiles();

        Logger7.verbose(TAG, "GetAllProfiles nativeHandle=" + Arrays.toString(nativeHandles));

        List<Profile> profiles = new ArrayList<Profile>();
        // Zero handles are dropped, so the list can be shorter than the array; for example,
        // handles [11, 0, 42] give two profiles.
        for (long nativeHandle : nativeHandles) {
            if (nativeHandle != 0) {
                profiles.add(new Profile(nativeHandle, false));
            }
        }

        return profiles;
    }

    /**
     * 获取已经登录的用户信息
     */
    public List<Profile> GetLoginProfileList() {
        Check.ensureInMainProcess();
        Check.ensureInMainThread();

        long[] nativeHandles = nativeGetLoginProfileList();

        List<Profile> profileList = new ArrayList<Profile>();
        // A null or empty native array yields an empty list, never null.
        if (nativeHandles != null && nativeHandles.length > 0) {
            for (long nativeHandle : nativeHandles) {
                if (nativeHandle != 0) {
                    profileList.add(new Profile(nativeHandle, false));
                }
            }
        }
        return profileList;
    }

    /**
     * 获取指定用户
     */
    public Profile GetProfileByVidAndCorpId(long vid, long corpId) {
        Check.ensureInMainThread();

        long nativeHandle = nativeGetProfileByVidAndCorpId(vid, corpId);
        // A zero handle means no profile matches, so null is returned instead of a Profile.
        if (nativeHandle == 0) {
            return null;
        }

        return new Profile(nativeHandle, false);
    }

    /**
     * 通过用户的Id和CorpId 切换当前用户
     */
    public void ChangeProfileByVidAndCorpId(long vid, long corpId) {
        Logger7.log(Log.INFO, TAG, "ChangeProfileByVidAndCorpId vid: " + vid + ", corpId:" + corpId);
        Check.ensureInMainProcess();
        Check.ensureInMainThread();

        // Switches only on the native side; the static cache is not touched here. A later
        // RefreshCurrentProfile sees the changed native profile id and rebuilds mCurrentProfile.
        nativeChangeProfileByVidAndCorpId(this.mNativeHandle, vid, corpId);
    }

    /**
     * 通过用户的Id 切换对应用户
     */
    public void ChangeProfileByVid(long vid) {
        Logger7.log(Log.INFO, TAG, "ChangeProfileByVid: " + vid);
        Check.ensureInMainProcess();
        Check.ensureInMainThread();

        nativeChangeProfileByVid(this.mNativeHandle, vid);
    }

    /**
     * 删除选择vid和corpid的对应关系
     */
    public void RemoveSelectProfileRelationship(long vid, long corpId) {
        // Forwards straight to native with no thread or process checks.
        nativeRemoveSelectProfileRelationship(this.mNativeHandle, vid, corpId);
    }

    /**
     * 获取当前用户
     */
    public Profile GetCurrentProfile() {
        Check.ensureInMainProcess();
        Check.ensureInMainThread();

        // Refreshes only when nothing is cached. The result can still be null when the native
        // profile id is 0.
        if (mCurrentProfile == null) {
            RefreshCurrentProfile();
        }

        return mCurrentProfile;
    }

    /**
     * 获取临时Profile
     */
    public Profile GetTemporaryProfile() {
        Logger7.trace(TAG, "GetTemporaryProfile()");
        Check.ensureInMainProcess();
        Check.ensureInMainThread();


        // Double-checked on the same Profile.class monitor used for current-profile writes. If
        // native returns 0, the field stays null and the next call queries native again.
        if (mTemporaryProfile == null) {
            synchronized (Profile.class) {
                if (mTemporaryProfile == null) {
                    long nativeHandle = nativeGetTemporaryProfile();
                    Logger7.verbose(TAG, "GetTemporaryProfile nativeHandle=", nativeHandle);

                    if (nativeHandle != 0) {
                        mTemporaryProfile = new Profile(nativeHandle, false);
                    }
                }
            }

        }

        return mTemporaryProfile;

    }

    public void clearTemporaryProfile() {
        Logger7.trace(TAG, "clearTemporaryProfile()");
        // After this, isInLogining returns false until GetTemporaryProfile caches a profile again.
        mTemporaryProfile = null;
    }

    private native long nativeGetTemporaryProfile();

    // --------------------
    // 判断是否在登录中
    // --------------------
    public boolean isInLogining() {
        boolean isInLogining = (mTemporaryProfile != null);

        return isInLogining;
    }

    // --------------------
    // 刷新当前账户上下文
    // --------------------
    public void RefreshCurrentProfile() {
        Check.ensureInMainThread();

        // Any refresh ends the temporary (logging-in) state before the current profile is
        // examined.
        clearTemporaryProfile();

        long profileId = nativeGetProfileId();
        // Native id 0 means no current account: the cache and the stored id are cleared, so
        // GetCurrentProfile returns null.
        if (profileId == 0) {
            Logger7.verbose(TAG, "RefreshCurrentProfile(profileId == 0)",
                    profileId, mCurrentProfileId);

            mCurrentProfileId = profileId;
            mCurrentProfile = null;
            return;
        }

        // Three cases. With nothing cached, a Profile is built. With a cache whose id differs from
        // native, it is rebuilt under the lock with a recheck. With the same id, the existing
        // object only reloads corp info. Example: cached id 100 and native id 200 take the second
        // branch, replacing the Profile and storing 200.
        if (mCurrentProfile == null) {
            synchronized (Profile.class) {
                long nativeHandle = nativeGetCurrentProfile();
                Logger7.verbose(TAG, "RefreshCurrentProfile(mCurrentProfile == null)",
                        profileId, mCurrentProfileId, nativeHandle);

                mCurrentProfileId = profileId;
                mCurrentProfile = new Profile(nativeHandle, false);
            }
        } else if (mCurrentProfile != null && mCurrentProfileId != profileId) {
            synchronized (Profile.class) {
                if (mCurrentProfileId != profileId) {
                    long nativeHandle = nativeGetCurrentProfile();
                    Logger7.verbose(TAG, "RefreshCurrentProfile(mCurrentProfileId != profileId)",
                            profileId, mCurrentProfileId, nativeHandle);

                    mCurrentProfileId = profileId;
                    mCurrentProfile = new Profile(nativeHandle, false);
                }
            }
        } else if (mCurrentProfile != null) {
            // Same profile id, so the object identity is kept and only its corp data is reloaded.
            mCurrentProfile.refreshCorpInfo();
            Logger7.verbose(TAG, "RefreshCurrentProfile(Curr)",
                    profileId, mCurrentProfileId);
        }
    }

    // --------------------
    // 修改当前账户上下文
    // --------------------
    public Profile ChangeCurrentProfile(Profile newCurrentProfile) {
        Check.ensureInMainProcess();
        Check.ensureInMainThread();

        // The Java cache is replaced before the native switch, and mCurrentProfileId is left
        // unchanged, so a later RefreshCurrentProfile rebuilds if the native id differs from the
        // stored one. The argument must be non-null because nativeHandle() is called on it.
        mCurrentProfile = newCurrentProfile;
        nativeChangeCurrentProfile(mCurrentProfile.nativeHandle());

        return mCurrentProfile;
    }

    // --------------------
    // 检查账户上下文是否存在
    // --------------------
    public boolean checkCurrentProfileExist() {
        Check.ensureInMainThread();

        // A cache hit returns at once. Otherwise native is asked for the current handle, but the
        // cache is not filled.
        if (mCurrentProfile != null) {
            return true;
        }
        boolean result = false;
        synchronized (Profile.class) {
            long nativeHandle = nativeGetCurrentProfile();
            Logger7.verbose(TAG, "checkCurrentProfileExist nativeHandle=", nativeHandle, mNativeHandle);
            result = nativeHandle != 0;
        }

        return result;
    }

    // --------------------
    // 判断当前账号是否已经登录
    // --------------------
    public boolean isCurrentProfileLogin() {
        // Short-circuits, so GetCurrentProfile is called only after an existence check passes;
        // logged-in means getState() equals 1.
        return checkCurrentProfileExist() &&
                GetCurrentProfile().getState() == 1;
    }

    /**
     * This and the five corp-info getters below pass the manager's own native handle plus the key;
     * the Default variants also forward the fallback value to native.
     */
    public String getCorpInfoStringValueByKey(String key) {
        Check.ensureInMainThread();

        return nativeGetCorpInfoStringValueByKey(this.mNativeHandle, key);
    }

    public long getCorpInfoLongValueByKey(String key) {
        Check.ensureInMainThread();

        return nativeGetCorpInfoLongValueByKey(this.mNativeHandle, key);
    }

    public boolean getCorpInfoBooleanValueByKey(String key) {
        Check.ensureInMainThread();

        return nativeGetCorpInfoBooleanValueByKey(this.mNativeHandle, key);
    }

    public String getCorpInfoStringValueByKeyDefault(String key, String defaultValue) {
        Check.ensureInMainThread();

        return nativeGetCorpInfoStringValueByKeyDefault(this.mNativeHandle, key, defaultValue);
    }

    public long getCorpInfoLongValueByKeyDefault(String key, long defaultValue) {
        Check.ensureInMainThread();

        return nativeGetCorpInfoLongValueByKeyDefault(this.mNativeHandle, key, defaultValue);
    }

    public boolean getCorpInfoBooleanValueByKeyDefault(String key, boolean defaultValue) {
        Check.ensureInMainThread();

        return nativeGetCorpInfoBooleanValueByKeyDefault(this.mNativeHandle, key, defaultValue);
    }

    /**
     * 预加载指定的用户
     *
     * @param userIds 用户id列表
     */
    public void preLoad(long[] userIds) {
        Check.ensureInMainThread();
        // Pairs with unloadPreLoaded, which releases what native preloaded here.
        nativePreLoad(userIds);
    }

    private native void nativePreLoad(long[] userIds);

    public void unloadPreLoaded() {
        Check.ensureInMainThread();
        nativeUnloadPreLoaded();
    }

}
