/*
 * Keeps one mutable bag of per-app runtime flags and values for each app id, held in a static map
 * that every access guards by synchronizing on the map itself. create and getWritable insert an
 * entry on first use and return that same entry afterwards. getReadable only looks the id up and
 * falls back to the shared DUMMY object, so reading never registers an id. remove drops the entry,
 * so the next writable call for that id starts from fresh defaults. The instance fields are atomic
 * or volatile so threads can read and write them without holding the map lock.
 */
package com.tencent.mm.plugin.appbrand;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mm.plugin.appbrand.page.capsulebar.CapsuleBarBlinkingPart;
import com.tencent.mm.sdk.platformtools.Util;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.StorageMap;

public final class AppBrandRuntimeTmpStorage {
    private static final Map<String/* app id */, AppBrandRuntimeTmpStorage> sMap = new StorageMap<>();
    /**
     * One shared instance handed to every reader whose id has no entry, so getReadable never
     * returns null.
     */
    private static final AppBrandRuntimeTmpStorage DUMMY = new AppBrandRuntimeTmpStorage();

    public static AppBrandRuntimeTmpStorage create(String appId) {
        return createIfNull(appId);
    }

    @NonNull
    private static AppBrandRuntimeTmpStorage createIfNull(String appId) {
        if (Util.isNullOrNil(appId)) {
            return null;
        }
        // The lookup and the put run under the same lock, so two threads asking for a new id get
        // the same instance.
        synchronized (sMap) {
            AppBrandRuntimeTmpStorage storage = sMap.get(appId);
            if (null == storage) {
                sMap.put(appId, storage = new AppBrandRuntimeTmpStorage());
            }
            return storage;
        }
    }

    @Nullable
    private static AppBrandRuntimeTmpStorage get(String appId) {
        if (Util.isNullOrNil(appId)) {
            return null;
        }
        synchronized (sMap) {
            return sMap.get(appId);
        }
    }

    @NonNull
    public static AppBrandRuntimeTmpStorage getReadable(String appId) {
        AppBrandRuntimeTmpStorage storage = get(appId);
        return null == storage ? DUMMY : storage;
    }

    @NonNull
    public static AppBrandRuntimeTmpStorage getWritable(String appId) {
        AppBrandRuntimeTmpStorage storage = createIfNull(appId);
        // For a rejected id a new, unregistered instance is returned, so writes to it are not kept
        // anywhere.
        return null == storage ? new AppBrandRuntimeTmpStorage() : storage;
    }

    public static void remove(String appId) {
        if (Util.isNullOrNil(appId)) {
            return;
        }
        // Locks on the same map as the lookups so a removal cannot interleave with a create.
        synchronized (sMap) {
            sMap.remove(appId);
        }
    }

    /**
     * Private, so instances only come from the static methods or DUMMY.
     */
    private AppBrandRuntimeTmpStorage() {
    }

    public final AtomicInteger shareCount = new AtomicInteger();
    public final AtomicBoolean isUsingX5 = new AtomicBoolean(false);

    public CapsuleBarBlinkingPart.BlinkHandler jsapiRecordVoiceCapsuleBlinkHandler = null;

    public volatile boolean chooseImageHold;
    public volatile boolean chooseMultiMediaHold;

    public volatile long lastResumeTime;

    public volatile boolean hasCalledNavigateBackH5 = false;
    public volatile boolean hasCalledNavigateBackMiniProgram = false;
    public volatile boolean hasCalledNavigateBackApplication = false;

    public volatile boolean collectionAdded;

    public volatile boolean saveRuntimeSnapshotInvoked = false;


    public volatile boolean checkDemoInfo = false;
    public volatile int iconType = -1;
    public volatile String reportSubmittedFormId;

    public volatile String openBusinessViewBusinessType;
    public volatile int openBusinessViewLaunchScene;

    public volatile String launchMiniProgramTargetAppId;
    public volatile String launchMiniProgramTargetPath;
    public volatile int clientVersion = 0;
    public volatile boolean isWXOnline = false;

    public volatile String currentOpenId;
}
