/*
 * Wraps a native application-message handle, caches its decoded WebMsg and relays native update
 * notifications to outside observers. Adding the first outside observer registers one internal
 * observer with the native side. Each update from that observer marks the cache stale and forwards
 * OnUpdate to the outside list. getInfo rebuilds the cache lazily using double-checked locking on
 * the volatile mInfoChanged flag, and setInfo writes both the cache and the native copy. finalize
 * defers detaching the internal observer and freeing the handle to a posted task.
 */
package com.tencent.wework.foundation.model;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.common.WeakObserverList;
import com.tencent.wework.foundation.model.pb.WwWebmsg;
import com.tencent.wework.foundation.observer.IAppMessageServiceObserver;

import unnamed.Logger3;
import unnamed.StringUtil3;
import unnamed.ThreadUtil;

/**
 * 应用消息
 */
public class AppMessage extends NativeHandleHolder {
    private WwWebmsg.WebMsg mInfo = null;
    /**
     * Starts true so the first getInfo fetches from native, and is set back to true on every
     * native OnUpdate.
     */
    private volatile boolean mInfoChanged = true;

    /**
     * Created at most once, and only after an outside observer exists; finalize releases it with
     * Free(73).
     */
    private MessageObserverInternal mInternalObserver = null;
    private WeakObserverList<IAppMessageServiceObserver> mOutObservers = new WeakObserverList<IAppMessageServiceObserver>();

    private AppMessage() {
    }

    private AppMessage(final long handle) {
        init(handle);
    }

    public static AppMessage NewMessage(final long handle, final byte[] bytes) {
        return null;
    }

    public static AppMessage NewMessage() {
        // Casts the result of NewObject to AppMessage; the code 62 is the same one finalize passes
        // to Free.
        return (AppMessage) NewObject(62);
    }

    private void init(final long handle) {
        // A zero handle is logged and reported but kept, so finalize later skips cleanup.
        if (handle == 0) {
            Logger3.log("AppMessage init", "handle = 0");
            Logger3.report("invalid handle", "");
        }
        mNativeHandle = handle;
    }

    private void updateInternalObserver() {
        // Registers nothing when there is no outside observer to forward to, and never registers a
        // second internal observer for the same message.
        if (!mOutObservers.isEmpty() && mInternalObserver == null) {
            mInternalObserver = new MessageObserverInternal() {
                @Override
                public void OnUpdate(final AppMessage msg) {
                    synchronized (this) {
                        // The cache is marked stale before observers are notified, so an observer
                        // that calls getInfo inside OnUpdate reads fresh native data.
                        mInfoChanged = true;
                        mOutObservers.Notify("OnUpdate", msg);
                    }
                }
            };
            nativeAddObserver(mNativeHandle, mInternalObserver);
        }
    }

    public void AddObserver(final IAppMessageServiceObserver ob) {
        // Holding the list's lock also serializes updateInternalObserver, so two concurrent first
        // AddObserver calls cannot both register an internal observer.
        synchronized (mOutObservers) {
            mOutObservers.addObserver(ob);
            updateInternalObserver();
        }
    }

    public boolean CanRetrive() {
        return nativeCanRetrive();
    }

    public boolean CanRetriveByStatus() {
        return nativeCanRetriveByStatus();
    }

    public boolean IsDeletedSent() {
        return nativeIsDeletedSent();
    }

    public boolean IsEncrypt() {
        return nativeIsEncrypt();
    }

    public boolean IsRetrived() {
        return nativeIsRetrived();
    }

    public void RemoveObserver(final IAppMessageServiceObserver ob) {
        synchronized (mOutObservers) {
            // The internal native observer stays registered even when the list becomes empty; only
            // finalize detaches it.
            mOutObservers.removeObserver(ob);
        }
    }

    public boolean canDeleted() {
        return nativeCanDeleted();
    }

    @Override
    public void finalize() {
        if (mNativeHandle != 0) {

            // Cleanup is posted through ThreadUtil.post rather than run inline.
            // nativeRemoveObserver needs mNativeHandle, so it must run before Free(62) and before
            // the handle is zeroed.
            ThreadUtil.post(new Runnable() {
                @Override
                public void run() {

                    if (mInternalObserver != null) {
                        nativeRemoveObserver(mNativeHandle, mInternalObserver);
                        mInternalObserver.Free(73);
                        mInternalObserver = null;
                    }
                    AppMessage.this.Free(62);
                    mNativeHandle = 0;
                }
            });
        }
    }

    private native boolean nativeCanDeleted();

    private native boolean nativeCanRetrive();

    private native boolean nativeCanRetriveByStatus();

    private native byte[] nativeGetInfo();

    private native boolean nativeIsDeletedSent();

    private native boolean nativeIsEncrypt();

    private native boolean nativeIsPartDeleted();

    private native boolean nativeIsRetrived();

    private native void nativeSetInfo(byte[] info);

    private native void nativeAddObserver(long msg, MessageObserverInternal ob);

    private native void nativeRemoveObserver(long msg, MessageObserverInternal ob);

    public WwWebmsg.WebMsg getInfo() {
        // The unlocked outer check skips locking when the cache is current. The inner check stops
        // two threads that both saw true from both fetching.
        if (mInfoChanged) {
            synchronized (this) {
                if (mInfoChanged) {
                    // requestInfo also assigns mInfo itself. If parsing fails the cache becomes
                    // null and the flag is still cleared, so getInfo returns null until the next
                    // OnUpdate.
                    mInfo = requestInfo();
                    mInfoChanged = false;
                }
            }
        }

        return mInfo;
    }

    public boolean isPartDeleted() {
        return nativeIsPartDeleted();
    }

    public WwWebmsg.WebMsg requestInfo() {
        WwWebmsg.WebMsg msg = null;
        // The lock on this is reentrant, so the call made from inside getInfo's synchronized block
        // does not block.
        synchronized (this) {
            try {
                msg = WwWebmsg.WebMsg.parseFrom(nativeGetInfo());
            } catch (Exception e) {
                Logger3.error("Message", "requestInfo: ", e);
            }
        }

        // A direct call also refreshes the cache, but it does not clear mInfoChanged, so getInfo
        // may fetch again.
        mInfo = msg;
        return msg;
    }

    public void setInfo(final WwWebmsg.WebMsg info) {
        synchronized (this) {
            // The cache and the native copy are updated under the same lock that requestInfo uses,
            // so a fetch cannot run between the two writes.
            mInfo = info;
            nativeSetInfo(MessageNano.toByteArray(info));
        }
    }

    @Override
    public String toString() {
        // Goes through the cache, so it may trigger a native fetch; it yields an empty string when
        // no info is available.
        WwWebmsg.WebMsg info = getInfo();
        return info != null ? StringUtil3.concat("AppMessage msgid: ", info.msgid, " msgtype: ", info.msgtype,
                " appid: ", info.appid,
                " encrypt: ", info.encrypt) : "";
    }

    /**
     * A non-static inner class with a private constructor, so only code inside AppMessage, such as
     * the anonymous subclass in updateInternalObserver, can create one. Extending
     * NativeHandleHolder lets it be released with Free(73).
     */
    public abstract class MessageObserverInternal extends NativeHandleHolder implements IAppMessageServiceObserver {
        private MessageObserverInternal() {
        }
    }
}
