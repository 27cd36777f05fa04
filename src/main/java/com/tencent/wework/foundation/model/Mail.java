/*
 * Wraps a native mail object, held by its handle, as a Java model that can also be passed in a
 * Parcel. The mail data lives on the native side and is read back as a serialized WwMail.Mail
 * protobuf. That protobuf is cached in mInfo until an internal observer callback marks it stale
 * through mInfoChanged. The first outside observer added causes one internal observer to be
 * created and attached to the native object, which forwards each event to mOutObservers.
 * Finalization posts a task that detaches that observer and then frees the native object.
 */
package com.tencent.wework.foundation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.common.Check;
import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.common.WeakObserverList;
import com.tencent.wework.foundation.model.pb.WwMail;
import com.tencent.wework.foundation.observer.IMailObserver;

import unnamed.Logger3;
import unnamed.StringUtils3;
import unnamed.ThreadUtil;

/**
 * 邮件Model对象
 */
public class Mail extends NativeHandleHolder implements Parcelable {
    /**
     * 邮件发送状态
     */
    public final static class SendState {
        /**
         * Send state values, from Start (0) to Cancel (3).
         */
        public final static int Start = 0;
        public final static int Success = 1;
        public final static int Fail = 2;
        public final static int Cancel = 3;
    }

    /**
     * 成员变量
     */
    private volatile boolean mInfoChanged = true;

    /**
     * Cached protobuf copy of the native info. It starts null and is filled on the first getInfo,
     * because mInfoChanged starts true.
     */
    private WwMail.Mail mInfo = null;

    /**
     * Single bridge observer registered with the native object. It is non-null once any outside
     * observer has been added, and it is cleared only in the finalize task.
     */
    private MailObserverInternal mInternalObserver = null;

    /**
     * Observers registered through AddObserver. The internal observer fans each native event out
     * to them by method name.
     */
    private WeakObserverList<IMailObserver> mOutObservers = new WeakObserverList<IMailObserver>();

    /**
     * Base for the native-facing observer. The private constructor restricts subclassing to this
     * class, and extending NativeHandleHolder gives the observer its own Free.
     */
    public abstract class MailObserverInternal extends NativeHandleHolder implements IMailObserver {
        private MailObserverInternal() {}
    }

    /**
     * Creators
     */
    public static final Parcelable.Creator<Mail> CREATOR = new Parcelable.Creator<Mail>() {
        // Rebuilds a Mail from the single handle written by writeToParcel.
        public Mail createFromParcel(Parcel in) {
            return new Mail(in);
        }

        public Mail[] newArray(int size) {
            return new Mail[size];
        }
    };

    /**
     * 构造函数
     */
    private Mail(long handle) {
        init(handle);
    }

    /**
     * Reads back the one long written by writeToParcel. Reads must match the writes in count and
     * order.
     */
    private Mail(Parcel in) {
        final long handle = in.readLong();

        Logger3.info("AnrWork", "Mail Parcel handle =", handle);

        init(handle);
    }

    /**
     * Stores the handle even when it is 0. A zero handle is only logged and reported, so later
     * native calls receive 0.
     */
    private void init(long handle) {
        if (handle == 0) {
            Logger3.log("Model", "handle = 0");
            Logger3.reportError("invalid handle", "");
        }

        mNativeHandle = handle;
    }

    @Override
    public void finalize() {
        // 在后台线程中移除观察者并释放原生对象
        if(mNativeHandle!= 0) {
            // The posted Runnable holds a reference to this Mail, so mNativeHandle and
            // mInternalObserver are still readable when it runs after finalize returns.
            ThreadUtil.post(new Runnable() {

                @Override
                public void run() {
                    // Detaching happens before both Free calls and before mNativeHandle is zeroed,
                    // because nativeRemoveObserver still needs the live handle.
                    if(mInternalObserver != null) {
                        nativeRemoveObserver(mNativeHandle, mInternalObserver);
                        mInternalObserver.Free(32);
                        mInternalObserver = null;
                    }

                    Free(31);
                    mNativeHandle = 0;
                }
            });
        }
    }

    /**
     * Double-checked refresh: the volatile flag is tested without the lock, then again under it,
     * so two threads that both see true fetch only once. If the fetch fails, mInfo becomes null
     * but the flag is still cleared, so null is returned until the next callback marks the info
     * stale.
     */
    public WwMail.Mail getInfo() {
        if (mInfoChanged) {
            synchronized (Mail.this) {
                if (mInfoChanged) {
                    mInfo = requestInfo();
                    mInfoChanged = false;
                }
            }
        }

        return mInfo;
    }

    /**
     * Returns the cache without fetching. The result is null if getInfo has never run or the last
     * fetch failed.
     */
    public WwMail.Mail getLastInfo() {
        synchronized (Mail.this) {
            return mInfo;
        }
    }

    /**
     * Fetches and parses fresh info on every call without touching the cache. Any exception from
     * the native read or the parse is printed and yields null.
     */
    public WwMail.Mail requestInfo() {
        WwMail.Mail mailPb = null;

        try {
            mailPb = WwMail.Mail.parseFrom(nativeGetInfo(mNativeHandle));
        } catch (Exception e ) {
            e.printStackTrace();

        }

        return mailPb;
    }

    /**
     * Writes the cached info back to native, and does nothing when nothing is cached. Copying
     * mInfo into a local first means the null check and the write use the same object.
     */
    public void saveInfo() {
        WwMail.Mail info = mInfo;
        if(info != null) {
            setInfo(info);
        }
    }
    /**
     * Replaces the cache and writes the serialized bytes to native under the lock, so getInfo
     * cannot refresh in between. mInfoChanged is left unchanged.
     */
    public void setInfo(WwMail.Mail info) {
        synchronized (Mail.this) {
            mInfo = info;

            nativeSetInfo(mNativeHandle, MessageNano.toByteArray(mInfo));
        }
    }

    /**
     * These three getters read straight from native on each call, not from the cached info.
     */
    public int getSendMailState() {
        return nativeGetSendMailState(mNativeHandle);
    }

    public int getSendMailErrorCode() {
        return nativeGetSendMailErrorCode(mNativeHandle);
    }

    public String getComposePath() {
        return nativeGetComposePath(mNativeHandle);
    }

    /**
     * Check.ensureInMainThread enforces the main-thread rule here. Adding the first observer
     * lazily attaches the internal observer.
     */
    public void AddObserver(IMailObserver obs) {
        Check.ensureInMainThread();

        mOutObservers.addObserver(obs);

        updateInternalObserver();
    }

    /**
     * Removing never detaches the internal observer, even when the list becomes empty.
     * updateInternalObserver only ever creates one.
     */
    public void RemoveObserver(IMailObserver obs) {
        Check.ensureInMainThread();

        mOutObservers.removeObserver(obs);

        updateInternalObserver();
    }

    /**
     * Builds a tip from the cached info, refreshing it first if stale, and returns an empty
     * NewMailTips when the info is null. A missing sender yields the UTF-8 bytes of an empty
     * string for both address and name. The date is narrowed to int.
     */
    public WwMail.NewMailTips getTipInfo(){
        WwMail.NewMailTips tip = new WwMail.NewMailTips();
        if (getInfo() != null) {
            tip.abstract_ = getInfo().abstract_;
            tip.attachments = getInfo().attachList;
            tip.fromAddr = getInfo().from == null ? StringUtils3.toUtf8BytesOrNull("") : getInfo().from.address;
            tip.mailid = getInfo().remoteId;
            tip.subject = getInfo().subject;
            tip.senderName = getInfo().from == null ? StringUtils3.toUtf8BytesOrNull("") : getInfo().from.name;
            tip.recvTime = (int)getInfo().date;
            tip.tipsContent = getInfo().content;
        }
        return tip;
    }

    @Override
    public String toString() {
        // getInfo may trigger a native fetch here, and it is called up to twice.
        return "Mail remoteId: " + (getInfo() != null ? getInfo().remoteId : "null");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes the handle returned by nativeCopy, not mNativeHandle, so the receiving Mail wraps
        // that returned handle.
        final long handle = nativeCopy(mNativeHandle);
        out.writeLong(handle);
    }

    /**
     * Creates and registers the internal observer at most once, and only when at least one outside
     * observer exists. Each callback marks the cache stale before forwarding, so an observer that
     * calls getInfo sees fresh data.
     */
    private void updateInternalObserver() {
        if (mOutObservers.isEmpty() || mInternalObserver != null) {
            return;
        }

        mInternalObserver = new MailObserverInternal() {
            @Override
            public void onSendMailProgressChanged(
                    Mail mail) {
                mInfoChanged = true;

                mOutObservers.Notify("onSendMailProgressChanged", mail);
            }

            @Override
            public void onAttacheDownloadProgressChanged(
                    Mail mail, int progress) {
                mInfoChanged = true;
                mOutObservers.Notify("onAttacheDownloadProgressChanged", mail, progress);
            }

            @Override
            public void onSendMailStateChanged(Mail mail, String localId, String remoteId) {
                mInfoChanged = true;
                mOutObservers.Notify("onSendMailStateChanged", mail, localId, remoteId);
            }

            @Override
            public void onAttachmentDownloadStateChanged(Mail mail, int state) {
                mInfoChanged = true;
                mOutObservers.Notify("onAttachmentDownloadStateChanged", mail,  state);
            }
        };
        // Registration happens after the field is set, so the finalize task can find the observer
        // to remove it.
        nativeAddObserver(mNativeHandle, mInternalObserver);
    }

    /**
     * 本地方法
     */
    private native long nativeCopy(long handle);

    private native byte[] nativeGetInfo(long handle);

    private native int nativeGetSendMailState(long handle);

    private native int nativeGetSendMailErrorCode(long handle);

    private native String nativeGetComposePath(long handle);

    private native void nativeSetInfo(long handle, byte[] bytes);

    private native void nativeAddObserver(long handle, MailObserverInternal obs);

    private native void nativeRemoveObserver(long handle, MailObserverInternal obs);
}
