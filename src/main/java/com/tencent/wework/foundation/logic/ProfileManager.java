/*
 * Caches the current Profile built from the native layer and hands it out, rebuilding it when the
 * native profile id changes. GetCurrentProfile and checkCurrentProfileExist fill the cache lazily
 * through RefreshCurrentProfile. That method compares the native id with the id stored beside the
 * cached object. GetGrandProfileService is created once and shares this manager's native handle.
 */
package com.tencent.wework.foundation.logic;

import com.tencent.wework.foundation.common.Check;
import com.tencent.wework.foundation.common.NativeHandleHolder;

import unnamed.Logger3;

public class ProfileManager extends NativeHandleHolder {
    /**
     * Volatile so that the unlocked null checks in RefreshCurrentProfile and its callers see a
     * Profile that another thread published inside the Profile.class lock.
     */
    private volatile Profile mCurrentProfile = null;
    /**
     * The id the cached profile was built for; it is reset to 0 when the native id is found to be
     * 0.
     */
    private long mCurrentProfileId = 0;
    private GrandProfileService mGrandProfileService = null;

    public ProfileManager(long nativeHandle) {
        super();
        mNativeHandle = nativeHandle;
    }

    private native void nativeChangeCurrentProfile();

    private native long nativeGetCurrentProfile();

    private native long nativeGetProfileId();

    private native byte[] nativeGetWorkCardImage(long profileId);

    private native void nativePreLoad(long[] profileIds);

    private native void nativeUnloadPreLoaded();

    public byte[] GetWorkCardImage(long profileId) {
        return nativeGetWorkCardImage(profileId);
    }

    public void ChangeCurrentProfile() {
        nativeChangeCurrentProfile();
    }

    /**
     * Must run on the main thread. It returns null when the native id is 0, because the refresh
     * then clears the cache.
     */
    public Profile GetCurrentProfile() {
        Check.ensureInMainThread();

        if (mCurrentProfile == null) {
            RefreshCurrentProfile();
        }
        return mCurrentProfile;
    }

    public GrandProfileService GetGrandProfileService() {
        Check.ensureInMainThread();

        if (mGrandProfileService == null) {
            mGrandProfileService = new GrandProfileService(mNativeHandle);
        }
        return mGrandProfileService;
    }

    /**
     * Example: with cached id 5, a native id of 7 builds a new Profile, a native id of 5 only
     * refreshes the corp info of the existing one, and a native id of 0 drops the cache. The null
     * branch and the id-change branch recheck inside the lock, so two threads cannot both build a
     * Profile.
     */
    public void RefreshCurrentProfile() {
        long profileId = nativeGetProfileId();
        if (profileId == 0) {
            Logger3.error("ProfileManager", "RefreshCurrentProfile(profileId == 0)", profileId, mCurrentProfileId);
            mCurrentProfileId = profileId;
            mCurrentProfile = null;
        } else if (mCurrentProfile == null) {
            synchronized (Profile.class) {
                if (mCurrentProfile == null) {
                    long profile = nativeGetCurrentProfile();
                    Logger3.error("ProfileManager", "RefreshCurrentProfile(mCurrentProfile == null)", profileId, mCurrentProfileId, profile);
                    mCurrentProfileId = profileId;
                    mCurrentProfile = new Profile(profile, false);
                }
            }
        } else if (mCurrentProfile != null && mCurrentProfileId != profileId) {
            synchronized (Profile.class) {
                if (mCurrentProfileId != profileId) {
                    long profile = nativeGetCurrentProfile();
                    Logger3.error("ProfileManager", "RefreshCurrentProfile(mCurrentProfileId != profileId)", profileId, mCurrentProfileId, profile);
                    mCurrentProfileId = profileId;
                    mCurrentProfile = new Profile(profile, false);
                }
            }
        } else if (mCurrentProfile != null) {
            mCurrentProfile.refreshCorpInfo();
            Logger3.error("ProfileManager", "RefreshCurrentProfile(Curr)", profileId, mCurrentProfileId);
        }
    }

    /**
     * Unlike GetCurrentProfile, this makes no main-thread check. It tries one refresh, then
     * reports whether a profile is cached.
     */
    public boolean checkCurrentProfileExist() {
        if (mCurrentProfile == null) {
            RefreshCurrentProfile();
        }
        return mCurrentProfile != null;
    }

    public void preLoad(long[] profileIds){
        nativePreLoad(profileIds);
    }

    public void unloadPreLoaded(){
        nativeUnloadPreLoaded();
    }
}
