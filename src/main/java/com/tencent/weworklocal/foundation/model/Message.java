/*
 * Wraps a chat message backed by a native handle, a saas Message, or both, and sends each call to
 * the backing chosen by the isXxxMessage() checks. getInfo() caches the decoded protobuf. It
 * refreshes that cache after an internal native observer callback or, on the saas side, when the
 * saas message's infoChanged() reports a change. Outside observers go into mOutObservers, fed by
 * one internal observer registered on the first add. For a saas message, each outside observer is
 * instead wrapped in a saas observer that converts the message back to this model.
 * changeToSaasMessage() drops the native side and moves the current info onto a saas message.
 */
package com.tencent.weworklocal.foundation.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.api.model.IMessage;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.weworklocal.foundation.common.Check;
import com.tencent.weworklocal.foundation.common.NativeHandleHolder;
import com.tencent.weworklocal.foundation.common.WeakObserverList;
import com.tencent.weworklocal.foundation.logic.ConversationService;
import com.tencent.weworklocal.foundation.observer.IMessageObserver;
import com.tencent.weworklocal.foundation.utils.PbConverterToLocalUtilHelper;
import com.tencent.weworklocal.foundation.utils.PbConverterToSaasUtilHelper;

import java.util.Map;
import java.util.WeakHashMap;

import unnamed.TaskExecutor2;
import unnamed.Logger;

public class Message extends NativeHandleHolder implements IMessage {
    /**
     * 保存本地层观察者对象与saas模块观察者对象的对应关系, 以便在saas模式下
     * 用同一个本地观察者添加和移除对应的saas观察者.
     */
    private static Map<IMessageObserver, com.tencent.wework.foundation.observer.IMessageObserver> localToSaasObserverMap = new WeakHashMap<>();

    private WwMessage.Message mInfo = null;
    private volatile boolean mInfoChanged = true;

    private MessageObserverInternal mInternalObserver = null;
    private WeakObserverList<IMessageObserver> mOutObservers = new WeakObserverList<>();

    private native void nativeAddObserver(long handle, MessageObserverInternal observer);

    private native void nativeRemoveObserver(long handle, MessageObserverInternal observer);

    private native void nativeSetInfo(long handle, byte[] data);

    private native byte[] nativeGetInfo(long handle);

    private native long nativeCopy(long handle);
    private com.tencent.wework.foundation.model.Message mSaasMessage;
    private com.tencent.wework.foundation.observer.IMessageObserver mSaasObserver;

    private Message() {
    }

    /**
     * Unlike the Mail version, this holds the local observer strongly. Minor updates reach the
     * local observer as a plain onMsgUpdate.
     */
    @NonNull
    private com.tencent.wework.foundation.observer.IMessageObserver newMessageObserver(@NonNull final IMessageObserver pObserver) {
        return new com.tencent.wework.foundation.observer.IMessageObserver() {
            @Override
            public void OnMsgMinorUpdate(com.tencent.wework.foundation.model.Message message) {
                pObserver.onMsgUpdate(ModelConverterUtil.convertToLocalModelMessage(message));
            }

            @Override
            public void onMessageStateChange(com.tencent.wework.foundation.model.Message message, int i) {
                pObserver.onMessageStateChange(
                        ModelConverterUtil.convertToLocalModelMessage(message),
                        i
                );
            }

            @Override
            public void onMsgUpdate(com.tencent.wework.foundation.model.Message message) {
                pObserver.onMsgUpdate(
                        ModelConverterUtil.convertToLocalModelMessage(message)
                );
            }

            @Override
            public void onSendProgress(com.tencent.wework.foundation.model.Message message, long l, long l1) {
                pObserver.onSendProgress(
                        ModelConverterUtil.convertToLocalModelMessage(message),
                        l,
                        l1
                );
            }

        };
    }

    /**
     * Uses the same once-only registration as Mail, but passes the handle explicitly. AddObserver
     * calls it while holding the mOutObservers lock. Each callback marks the cache stale before
     * notifying outside observers.
     */
    private void updateInternalObserver() {
        Check.ensureInMainThread();

        if (mOutObservers.isEmpty() || mInternalObserver != null) {
            return;
        }

        mInternalObserver = new MessageObserverInternal() {
            @Override
            public void onMessageStateChange(Message message, int state) {
                mInfoChanged = true;
                mOutObservers.Notify("onMessageStateChange", message, state);
            }

            @Override
            public void onMsgUpdate(Message message) {
                mInfoChanged = true;
                mOutObservers.Notify("onMsgUpdate", message);
            }

            @Override
            public void onSendProgress(Message message, long current, long total) {
                mInfoChanged = true;
                mOutObservers.Notify("onSendProgress", message, current, total);
            }
        };
        nativeAddObserver(mNativeHandle, mInternalObserver);
    }

    /**
     * There is no main-thread check on entry. The native path reaches one later, through
     * updateInternalObserver().
     */
    public void AddObserver(IMessageObserver observer) {
        if (isSaasMessage()) {
            com.tencent.wework.foundation.observer.IMessageObserver localMessageObserver = localToSaasObserverMap.get(observer);
            if (null == localMessageObserver){
                localMessageObserver = newMessageObserver(observer);
            }
            localToSaasObserverMap.put(observer,localMessageObserver);
            getSaasMessage().AddObserver(localMessageObserver);
            return;
        }
        synchronized (mOutObservers) {
            mOutObservers.addObserver(observer);

            updateInternalObserver();
        }
    }

    /**
     * The saas path drops the map entry after unregistering, so a later add builds a new wrapper.
     * The native path leaves the internal observer registered with native code.
     */
    public void RemoveObserver(IMessageObserver observer) {
        if (isSaasMessage()) {
            com.tencent.wework.foundation.observer.IMessageObserver localMessageObserver = localToSaasObserverMap.get(observer);
            getSaasMessage().RemoveObserver(localMessageObserver);
            localToSaasObserverMap.remove(observer);
            return;
        }
        synchronized (mOutObservers) {
            mOutObservers.removeObserver(observer);
        }
    }

    /**
     * The order matters. The internal observer is detached and freed before the message handle.
     * mNativeHandle is zeroed and a saas message is ensured before setInfo(), so isSaasMessage()
     * is true and the cached info goes to the saas message rather than to native code. An existing
     * saas message is reused.
     */
    public void changeToSaasMessage() {
        if (mNativeHandle != 0) {
            if (mInternalObserver != null) {
                nativeRemoveObserver(mNativeHandle, mInternalObserver);
                mInternalObserver.Free(9);
                mInternalObserver = null;
            }
            Free(5);
        }
        mNativeHandle = 0L;

        if (null == mSaasMessage) {
            setSaasMessage(com.tencent.wework.foundation.model.Message.NewMessage());
        }
        setInfo(mInfo);
    }

    /**
     * With no internal observer, the handle is freed at once on the finalizer thread. Otherwise,
     * detaching the observer and both frees are posted to TaskExecutor2, with detaching done
     * first.
     */
    @Override
    public void finalize() {
        if (mNativeHandle != 0) {

            if (mInternalObserver == null) {
                Free(5);
                mNativeHandle = 0;
                return;
            }

            TaskExecutor2.post(new Runnable() {
                @Override
                public void run() {

                    if (mInternalObserver != null) {
                        nativeRemoveObserver(mNativeHandle, mInternalObserver);

                        mInternalObserver.Free(9);

                        mInternalObserver = null;
                    }

                    Message.this.Free(5);
                    mNativeHandle = 0;
                }
            });
        }
    }

    /**
     * The saas path returns the cache only when neither this object's flag nor the saas message's
     * infoChanged() reports a change and a cached value exists. Otherwise it fetches again. The
     * native path clears mInfoChanged even when requestInfo() returns null, so the null result
     * stays cached until the next change callback.
     */
    @Override
    public WwMessage.Message getInfo() {
        if (isSaasMessage()) {
            if (!mInfoChanged && !getSaasMessage().infoChanged() && mInfo != null) {
                return mInfo;
            }
            mInfo = getSaasMessage().getInfo();
            return mInfo;
        }
        if (mInfoChanged) {
            synchronized (this) {
                if (mInfoChanged) {
                    mInfo = requestInfo();
                    mInfoChanged = false;
                }
            }
        }
        return mInfo;
    }

    public com.tencent.wework.foundation.model.Message getSaasMessage() {
        return mSaasMessage;
    }

    /**
     * The backings classify as follows. A positive handle with a saas message is both. A positive
     * handle without one is local. A non-positive handle with a saas message is saas. A
     * non-positive handle with no saas message matches none of the three.
     */
    public boolean hasSaasMessage() {return null != mSaasMessage;}

    public boolean isBothMessage() {return mNativeHandle > 0 && null != mSaasMessage;}

    public boolean isLocalMessage() {return mNativeHandle > 0 && null == mSaasMessage;}

    public boolean isSaasMessage() {return mNativeHandle <= 0 && null != mSaasMessage;}

    /**
     * Pushes an update through the internal observer as if native code had sent it, which marks
     * the info stale and notifies outside observers. It does nothing until an observer has been
     * added on the native path.
     */
    public void notifyUpdated() {
        if (null != mInternalObserver) {
            mInternalObserver.onMsgUpdate(this);
        }
    }

    /**
     * Stores the result in mInfo on both paths but never touches mInfoChanged. Native bytes are
     * parsed and converted to saas form, with isSaasMessage() passed as false here. Failures are
     * logged, and the resulting null replaces the cache.
     */
    @Nullable
    public WwMessage.Message requestInfo() {
        Check.ensureInMainThread();

        if (isSaasMessage()) {
            mInfo = getSaasMessage().requestInfo();
            return mInfo;
        }
        WwMessage.Message result = null;
        synchronized (this) {
            try {
                byte[] model = nativeGetInfo(mNativeHandle);
                result = PbConverterToSaasUtilHelper.convertPbToSaasForMessage(WwMessage.Message.parseFrom(model),
                        isSaasMessage());
            } catch (Exception e) {
                Logger.debug("Message", "requestInfo: ", mNativeHandle, e);
            }
        }
        mInfo = result;
        return result;
    }

    /**
     * The native path converts the info to local form before serializing it, the reverse of the
     * conversion in requestInfo(). Both paths update the cache under this object's lock.
     */
    @Override
    public void setInfo(WwMessage.Message info) {
        Check.ensureInMainThread();

        synchronized (this) {
            if (isSaasMessage()) {
                mInfo = info;
                getSaasMessage().setInfo(info);
            } else {
                mInfo = info;
                nativeSetInfo(mNativeHandle,
                        MessageNano.toByteArray(PbConverterToLocalUtilHelper.convertToLocalPbForMessage(info)));
            }
        }
    }

    public void setSaasMessage(com.tencent.wework.foundation.model.Message pSaasMessage) {mSaasMessage = pSaasMessage;}

    /**
     * 将Message信息转换为saas的Message对象。
     * 如果为Saas则直接获取原先的Saas的Message对象，否则根据当前信息产生新的Message对象并转换。
     *
     * @return {@link com.tencent.wework.foundation.model.Message}
     */
    public com.tencent.wework.foundation.model.Message toSaasMessage() {
        // For a non-saas message, this builds a new native Message from getInfo() and converts
        // that, so the result is a separate object rather than this one.
        return !isSaasMessage() ? ModelConverterUtil.convertToSaasModelMessage(Message.newMessage(getInfo())) : getSaasMessage();
    }

    @Override
    public String toString() {
        if (getInfo() == null) {
            return "Message info: null";
        }
        return "Message id: " + getInfo().id +
                " remote: " + getInfo().remoteId +
                " msgconversationid: " + getInfo().conversationId +
                " contentType: " + getInfo().contentType +
                " conversationType: " + getInfo().convType;
    }

    public abstract class MessageObserverInternal extends NativeHandleHolder implements IMessageObserver {
        private MessageObserverInternal() {
        }
    }

    /**
     * Created through the inherited NewObject with type 5, the same number that finalize() passes
     * to Free().
     */
    public static Message NewMessage() {
        return (Message) NewObject(5);
    }

    /**
     * setInfo() runs here, so this must be called on the main thread.
     */
    public static Message newMessage(WwMessage.Message info) {
        Message P = NewMessage();
        P.setInfo(info);
        return P;
    }

    public static Message NewMessage(final long conversationHandle, byte[] bConversationValue) {
        return ConversationService.convertToModelMessage(conversationHandle, bConversationValue);
    }

    private Message(long handleOfCoreMessage) {
        init(handleOfCoreMessage);
    }

    private void init(long handle) {
        // A zero handle is logged and reported here but still stored.
        if (handle == 0) {
            Logger.error("Model", "handle = 0");

            Logger.report("invalid handle", "");
        }

        this.mNativeHandle = handle;
    }

    /**
     * Builds a saas-only message. The native handle is not set here, so isSaasMessage() holds
     * while the inherited handle is not positive.
     */
    public Message(com.tencent.wework.foundation.model.Message pSaasMessage) {
        setSaasMessage(pSaasMessage);
    }

    public void SetSourceType(int type) {

    }
}
