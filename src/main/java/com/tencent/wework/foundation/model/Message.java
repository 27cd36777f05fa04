/*
 * Wraps a native chat message as an IMessage model whose info, a WwMessage.Message protobuf, is
 * read from native on demand and cached in mInfo. The cache is refreshed after any internal
 * observer callback sets mInfoChanged. Cache access, observer registration and event forwarding
 * synchronize on the Message instance. The first AddObserver attaches one internal observer to the
 * native object. Finalize frees the handle directly if no observer exists; otherwise it posts a
 * task that detaches the observer first.
 */
package com.tencent.wework.foundation.model;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.api.model.IMessage;
import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.common.WeakObserverList;
import com.tencent.wework.foundation.logic.ConversationService;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.observer.IMessageObserver;

import unnamed.Logger3;
import unnamed.StringUtils3;
import unnamed.ThreadUtil;

/**
 * 消息Model
 */
public class Message extends NativeHandleHolder implements IMessage  {

    /**
     * 成员变量
     */
    private WwMessage.Message mInfo = null;

    /**
     * Not volatile. It is read and written under the Message lock everywhere except infoChanged.
     */
    private boolean mInfoChanged = true;

    /**
     * Created at most once by updateInternalObserver. notifyUpdated also uses it to fire a local
     * update.
     */
    private MessageObserverInternal mInternalObserver = null;

    private WeakObserverList<IMessageObserver> mOutObservers = new WeakObserverList<IMessageObserver>();

    public abstract class MessageObserverInternal extends NativeHandleHolder implements IMessageObserver {
        private MessageObserverInternal() {}
    }

    /**
     * 构造函数
     */
    private Message() {}

    private Message(long handle) {
        init(handle);
    }

    /**
     * A zero handle is logged and reported but still stored.
     */
    private void init(long handle) {
        if (handle == 0) {
            Logger3.log("Model", "handle = 0");
            Logger3.reportError("invalid handle", "");
        }

        mNativeHandle = handle;
    }

    /**
     * Forwards the source type to native without touching the cached info.
     */
    public void SetSourceType(int sourceType) {
        nativeSetSourceType(mNativeHandle, sourceType);
    }

    @Override
    public void finalize() {
        // With no internal observer there is nothing to detach, so the handle is freed at once on
        // the calling thread.
        if (mNativeHandle == 0) {
            return;
        }
        if (mInternalObserver == null) {
            Free(5);
            mNativeHandle = 0;
            return;
        }

        // 在后台线程中移除观察者并释放原生对象
        ThreadUtil.post(new Runnable() {
            @Override
            public void run() {
                // The lock keeps detaching from interleaving with a callback that notifies under
                // the same lock. Free(5) and zeroing the handle run after the lock is released.
                synchronized (Message.this) {
                    if (mInternalObserver != null) {
                        nativeRemoveObserver(mNativeHandle, mInternalObserver);
                        mInternalObserver.Free(9);
                        mInternalObserver = null;
                    }
                }
                Free(5);
                mNativeHandle = 0;
            }
        });
    }

    /**
     * The flag is checked under the lock on every call. requestInfo already stores mInfo, and the
     * assignment here stores the same value. A failed read leaves null cached until the next
     * event.
     */
    @Override
    public WwMessage.Message getInfo() {
        synchronized (Message.this) {
            if (mInfoChanged) {
                mInfo = requestInfo();
                mInfoChanged = false;
            }

            return mInfo;
        }
    }

    /**
     * Reads the flag without the lock, so another thread may see a stale value.
     */
    public boolean infoChanged() {
        return mInfoChanged;
    }

    /**
     * The nested lock is re-entrant, so getInfo can call this while holding it. The native call is
     * skipped when the handle is 0, and parse failures are logged. Either way the cache is
     * overwritten, with null on failure, and mInfoChanged is left as is.
     */
    public WwMessage.Message requestInfo() {
        synchronized (Message.this) {
            WwMessage.Message messagePb = null;

            try {
                if (0 != mNativeHandle) {
                    messagePb = WwMessage.Message.parseFrom(nativeGetInfo(mNativeHandle));
                }
            } catch (Exception e) {
                Logger3.info("Message", "requestInfo: ", e);
            }

            mInfo = messagePb;

            return messagePb;
        }
    }

    /**
     * Same as setInfo except that it calls nativeReplaceInfo. Both update the cache under the lock
     * without clearing mInfoChanged.
     */
    public void replaceInfo(WwMessage.Message info) {
        synchronized (Message.this) {
            mInfo = info;

            nativeReplaceInfo(mNativeHandle, MessageNano.toByteArray(mInfo));
        }
    }

    @Override
    public void setInfo(WwMessage.Message info) {
        synchronized (Message.this) {
            mInfo = info;

            nativeSetInfo(mNativeHandle, MessageNano.toByteArray(mInfo));
        }
    }

    /**
     * Adding and the first-time attach happen in one locked step, so two threads cannot both
     * create an internal observer.
     */
    public void AddObserver(IMessageObserver obs) {
        synchronized (Message.this) {
            mOutObservers.addObserver(obs);

            updateInternalObserver();
        }
    }

    /**
     * The internal observer stays attached after the list empties.
     */
    public void RemoveObserver(IMessageObserver obs) {
        synchronized (Message.this) {
            mOutObservers.removeObserver(obs);
        }
    }

    @Override
    public String toString() {
        WwMessage.Message messagePb = getInfo();

        if (messagePb == null) {
            return "empty info of message";
        }

        // The security level defaults to 0 when extras is absent. The flag is printed in base 16,
        // for example 255 as ff after the "flag 0x" label.
        WwMessage.MessageExtras extras =  messagePb.extras;
        int e2EeSecurityLevel = extras != null ? extras.e2EeSecurityLevel : 0;

        return StringUtils3.logArgs(
                "lId", messagePb.id,
                "rId", messagePb.remoteId,
                "cId", messagePb.conversationId,
                "mType", messagePb.contentType,
                "cType", messagePb.convType,
                "sender", messagePb.sender,
                "time", messagePb.sendTime,
                "flag 0x", Integer.toString(messagePb.flag, 0x10),
                "seq", messagePb.seq,
                "e2ee", e2EeSecurityLevel
                );

    }

    public boolean isFileMessage() {
        // Copying the handle into a local means the zero check and the native call use the same
        // value, even if the finalize task clears the field.
        long handle = mNativeHandle;
        return 0 != handle && nativeIsFileMessage(handle);
    }

    public void notifyUpdated() {
        // Fires onMsgUpdate through the internal observer, which marks the cache stale and
        // notifies outside observers. Before any observer has been added it does nothing.
        IMessageObserver observer = mInternalObserver;
        if(observer != null) {
            observer.onMsgUpdate(this);
        }
    }

    /**
     * Each callback below sets mInfoChanged and notifies while holding the Message lock, so
     * outside observers run with that lock held.
     */
    private void updateInternalObserver() {
        if (mOutObservers.isEmpty() || mInternalObserver != null) {
            return;
        }

        mInternalObserver = new MessageObserverInternal() {
            @Override
            public void OnMsgMinorUpdate(Message msg) {
                // Locks the Message, so it serializes with getInfo and setInfo.
                synchronized (Message.this) {
                    mInfoChanged = true;
                    mOutObservers.Notify("OnMsgMinorUpdate", msg);
                }
            }

            @Override
            public void onMsgUpdate(Message msg) {
                synchronized (Message.this) {
                    mInfoChanged = true;
                    mOutObservers.Notify("onMsgUpdate", msg);
                }
            }

            @Override
            public void onMessageStateChange(Message msg, int state) {
                synchronized (Message.this) {
                    mInfoChanged = true;
                    mOutObservers.Notify("onMessageStateChange", msg, state);
                }
            }

            @Override
            public void onSendProgress(Message msg, long uploadedSize, long totalSize) {
                synchronized (Message.this) {
                    mInfoChanged = true;
                    mOutObservers.Notify("onSendProgress", msg, uploadedSize, totalSize);
                }
            }

        };

        nativeAddObserver(mNativeHandle, mInternalObserver);
    }

    /**
     * 本地方法
     */
    private native long nativeCopy(long handle);

    private native byte[] nativeGetInfo(long handle);

    private native void nativeSetInfo(long handle, byte[] info);

    private native void nativeReplaceInfo(long handle, byte[] info);

    private native void nativeAddObserver(long handle, MessageObserverInternal obs);

    private native void nativeRemoveObserver(long handle, MessageObserverInternal obs);

    private native void nativeSetSourceType(long handle, int sourceType);

    private native boolean nativeIsFileMessage(long handle);

    /**
     * Creates a native object through NativeHandleHolder.NewObject with code 5 and casts the
     * result. finalize passes the same code to Free.
     */
    public static Message NewMessage() {
        Message newMessage = (Message) NativeHandleHolder.NewObject(5);
        return newMessage;
    }

    /**
     * Delegates construction to ConversationService.convertToModelMessage with the conversation id
     * and bytes.
     */
    public static Message NewMessage(long conversationId, byte[] data) {
        return ConversationService.convertToModelMessage(conversationId, data);
    }

}
