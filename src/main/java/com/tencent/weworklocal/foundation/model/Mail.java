/*
 * Wraps one mail, backed either by a native object reached through mNativeHandle or by a saas Mail
 * object, and sends each call to whichever backing applies. For a native mail, getInfo() keeps the
 * decoded protobuf in a cache. It fetches again through requestInfo() only after an internal
 * observer callback has set mInfoChanged. Outside observers are kept in mOutObservers and fed by
 * one internal observer, which is registered with native code on the first add. For a saas mail,
 * each outside observer is instead wrapped in a saas observer that converts the mail back to this
 * model before forwarding. Parcelling writes a native copy of the handle, and finalize() posts the
 * native cleanup to TaskExecutor2.
 */
package com.tencent.weworklocal.foundation.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.model.pb.WwMail;
import com.tencent.weworklocal.foundation.common.Check;
import com.tencent.weworklocal.foundation.common.NativeHandleHolder;
import com.tencent.weworklocal.foundation.common.WeakObserverList;
import com.tencent.weworklocal.foundation.observer.IMailObserver;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import unnamed.TaskExecutor2;
import unnamed.Logger;

public class Mail extends NativeHandleHolder implements Parcelable {
    /**
     * 保存本地层观察者对象与saas模块观察者对象的对应关系, 以便在saas模式下
     * 用同一个本地观察者添加和移除对应的saas观察者.
     */
    private static Map<IMailObserver, com.tencent.wework.foundation.observer.IMailObserver> localToSaasObserverMap = new WeakHashMap<>();

    public static final class MarkMailFlag {
        public static final int UnRead = 0;
        public static final int Read = 1;
        public static final int Star = 2;
        public static final int UnStar = 3;
    }

    public static final class SendState {
        public static final int Start = 0;
        public static final int Success = 1;
        public static final int Fail = 2;
        public static final int Cancel = 3;
    }

    /**
     * Starts true so the first getInfo() fetches. Every internal observer callback sets it back to
     * true, and it is cleared only after a fetch returns non-null. It is volatile because
     * getInfo() reads it without a lock on its first check, while callbacks write it.
     */
    private volatile boolean mInfoChanged = true;
    /**
     * Last decoded info. For a saas mail it mirrors whatever the saas getInfo() returned on the
     * most recent call.
     */
    private WwMail.Mail mInfo = null;

    /**
     * Stays null until the first outside observer is added on the native path. It is created once
     * by updateInternalObserver() and detached and freed in finalize().
     */
    private MailObserverInternal mInternalObserver = null;
    /**
     * Outside observers of a native mail. The internal observer forwards each callback to them
     * through Notify, passing the callback's method name and its arguments.
     */
    private WeakObserverList<IMailObserver> mOutObservers = new WeakObserverList<>();
    private com.tencent.wework.foundation.model.Mail mSaasMail;

    @Nullable
    public com.tencent.wework.foundation.model.Mail getSaasMail() {
        return mSaasMail;
    }

    public void setSaasMail(@Nullable com.tencent.wework.foundation.model.Mail pSaasMail) {
        mSaasMail = pSaasMail;
    }

    /**
     * Builds a saas-backed mail. No native handle is set here, so isSaasMail() holds as long as
     * the inherited handle is not positive and the saas mail's own handle is positive.
     */
    public Mail(@NonNull com.tencent.wework.foundation.model.Mail pSaasMail) {
        setSaasMail(pSaasMail);
    }

    private Mail(long handle) {
        init(handle);
    }

    private void init(long handle) {
        // A zero handle is logged and reported here but not rejected, so it is still stored in
        // mNativeHandle.
        if (handle == 0) {
            Logger.error("Model", "handle = 0");

            Logger.report("invalid handle", "");
        }

        this.mNativeHandle = handle;
    }

    private native long nativeCopy(long handle);

    private native void nativeSetInfo(byte[] model);

    private native byte[] nativeGetInfo();

    private native void nativeAddObserver(MailObserverInternal observer);

    private native void nativeRemoveObserver(MailObserverInternal observer);

    private native int nativeGetSendMailState();

    private native int nativeGetSendMailErrorCode();

    private native String nativeGetComposePath();

    /**
     * Rebuilds a Mail from the single long that writeToParcel() wrote.
     */
    public static final Parcelable.Creator<Mail> CREATOR =
            new Parcelable.Creator<Mail>() {

                public Mail createFromParcel(Parcel in) {
                    return new Mail(in);
                }

                public Mail[] newArray(int size) {
                    return new Mail[size];
                }
            };

    /**
     * Wraps a local observer as a saas observer. The local observer is reached only through a
     * WeakReference, so once it has been collected every callback returns without doing anything.
     * Otherwise the saas mail is converted with ModelConverterUtil, and the index or the id
     * strings are passed through unchanged.
     */
    @NonNull
    private static com.tencent.wework.foundation.observer.IMailObserver newMailObserver(@NonNull IMailObserver pObserver) {
        final WeakReference<IMailObserver> observerRef = new WeakReference<>(pObserver);
        return new com.tencent.wework.foundation.observer.IMailObserver() {

            @Override
            public void onAttacheDownloadProgressChanged(com.tencent.wework.foundation.model.Mail pMail, int nIndex) {
                IMailObserver observer = observerRef.get();
                if (observer == null) {
                    return;
                }
                observer.onAttacheDownloadProgressChanged(
                        ModelConverterUtil.convertToLocalModelMail(pMail),
                        nIndex
                );
            }

            @Override
            public void onAttachmentDownloadStateChanged(com.tencent.wework.foundation.model.Mail pMail, int nIndex) {
                IMailObserver observer = observerRef.get();
                if (observer == null) {
                    return;
                }
                observer.onAttachmentDownloadStateChanged(
                        ModelConverterUtil.convertToLocalModelMail(pMail),
                        nIndex
                );
            }

            @Override
            public void onSendMailProgressChanged(com.tencent.wework.foundation.model.Mail pMail) {
                IMailObserver observer = observerRef.get();
                if (observer == null) {
                    return;
                }
                observer.onSendMailProgressChanged(ModelConverterUtil.convertToLocalModelMail(pMail));
            }

            @Override
            public void onSendMailStateChanged(com.tencent.wework.foundation.model.Mail pMail, String strRemoteid, String strSN) {
                IMailObserver observer = observerRef.get();
                if (observer == null) {
                    return;
                }
                observer.onSendMailStateChanged(
                        ModelConverterUtil.convertToLocalModelMail(pMail),
                        strRemoteid,
                        strSN
                );
            }

        };
    }

    /**
     * Registers the internal observer with native code at most once per Mail. It returns early
     * when there are no outside observers or when one is already registered, so repeated adds
     * never register twice, and calling it after a removal never unregisters anything. Each
     * callback marks the cache stale before notifying, so a listener that calls getInfo() from
     * inside the callback gets a fresh fetch.
     */
    private void updateInternalObserver() {
        Check.ensureInMainThread();

        if (mOutObservers.isEmpty() || mInternalObserver != null) {
            return;
        }

        mInternalObserver = new MailObserverInternal() {
            @Override
            public void onAttacheDownloadProgressChanged(Mail mail, int index) {
                mInfoChanged = true;
                mOutObservers.Notify("onAttacheDownloadProgressChanged", mail, index);
            }

            @Override
            public void onAttachmentDownloadStateChanged(Mail mail, int index) {
                mInfoChanged = true;
                mOutObservers.Notify("onAttachmentDownloadStateChanged", mail, index);
            }

            @Override
            public void onSendMailProgressChanged(Mail mail) {
                mInfoChanged = true;
                mOutObservers.Notify("onSendMailProgressChanged", mail);
            }

            @Override
            public void onSendMailStateChanged(Mail mail, String remoteId, String sn) {
                mInfoChanged = true;
                mOutObservers.Notify("onSendMailStateChanged", mail, remoteId, sn);
            }
        };
        nativeAddObserver(mInternalObserver);
    }

    /**
     * Both paths require the main thread. The native path adds to the list before calling
     * updateInternalObserver(), so the list is non-empty when that method checks it.
     */
    public void AddObserver(IMailObserver observer) {
        Check.ensureInMainThread();

        // Reuses the wrapper already mapped to this observer. Adding the same observer to several
        // saas mails therefore registers one shared wrapper object, which RemoveObserver later
        // looks up.
        if (isSaasMail()) {
            com.tencent.wework.foundation.observer.IMailObserver localMailObserver = localToSaasObserverMap.get(observer);
            if (null == localMailObserver) {
                localMailObserver = newMailObserver(observer);
            }
            localToSaasObserverMap.put(observer, localMailObserver);
            getSaasMail().AddObserver(localMailObserver);
            return;
        }
        mOutObservers.addObserver(observer);
        updateInternalObserver();
    }

    public void RemoveObserver(IMailObserver observer) {
        Check.ensureInMainThread();
        
        if (isSaasMail()) {
            // Looks up the same wrapper that AddObserver registered, because the saas mail does
            // not know the local observer itself. The entry is kept, since other saas mails may
            // share the same wrapper; the weak key lets it go with the observer.
            com.tencent.wework.foundation.observer.IMailObserver localMailObserver = localToSaasObserverMap.get(observer);
            getSaasMail().RemoveObserver(localMailObserver);
            return;
        }
        // The internal observer stays registered with native code even when this empties the list,
        // because updateInternalObserver() only ever creates it.
        mOutObservers.removeObserver(observer);
        updateInternalObserver();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the handle returned by nativeCopy(), not mNativeHandle itself. The Parcel constructor
     * adopts that returned handle as the new object's own handle.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(nativeCopy(mNativeHandle));
    }

    private Mail(Parcel in) {
        long handle = in.readLong();
        Logger.debug("AnrWork", "Mail Parcel handle =", handle);
        init(handle);
    }

    /**
     * Only a mail with a non-zero native handle does any work here. Inside the runnable, the
     * internal observer is removed from native code before it is freed, and both steps happen
     * before this mail's own handle is freed. Native code therefore holds no freed observer.
     */
    @Override
    public void finalize() {
        if (mNativeHandle != 0) {
            // 观察者与句柄的释放交给任务执行器处理
            TaskExecutor2.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (mInternalObserver != null) {
                                nativeRemoveObserver(mInternalObserver);

                                mInternalObserver.Free(32);

                                mInternalObserver = null;
                            }

                            Mail.this.Free(31);
                            mNativeHandle = 0;
                        }
                    }
            );
        }
    }

    /**
     * Base type for the internal observer. Its private constructor means only Mail can create one,
     * and as a NativeHandleHolder it has its own Free() that finalize() calls.
     */
    public abstract class MailObserverInternal extends NativeHandleHolder implements IMailObserver {
        private MailObserverInternal() {
        }
    }

    public String getComposePath() {
        Check.ensureInMainThread();

        return nativeGetComposePath();
    }

    /**
     * For a saas mail this always delegates and overwrites mInfo. Otherwise it uses double-checked
     * locking: the volatile flag is read without the lock, then checked again under the lock, so
     * only one thread fetches at a time. If requestInfo() returns null, mInfoChanged stays true
     * and the next call retries. Example: an onSendMailStateChanged callback sets the flag, the
     * next getInfo() fetches and clears it, and later calls return the same cached object.
     */
    @Nullable
    public WwMail.Mail getInfo() {
        if (isSaasMail()) {
            mInfo = getSaasMail().getInfo();
            return mInfo;
        }

        if (mInfoChanged) {
            synchronized (this) {
                if (mInfoChanged) {
                    mInfo = requestInfo();
                    mInfoChanged = mInfo == null;
                }
            }
        }
        return mInfo;
    }

    /**
     * Never fetches. It can return null before the first successful getInfo(), or stale data after
     * a change callback.
     */
    @Nullable
    public WwMail.Mail getLastInfo() {
        if (isSaasMail()) {
            return getSaasMail().getLastInfo();
        }

        synchronized (this) {
            return mInfo;
        }
    }

    /**
     * Both send getters read native code on every call and are never cached in mInfo.
     */
    public int getSendMailErrorCode() {
        Check.ensureInMainThread();

        return nativeGetSendMailErrorCode();
    }

    public int getSendMailState() {
        Check.ensureInMainThread();

        return nativeGetSendMailState();
    }

    /**
     * Builds tip fields from the cached info of a native mail. getInfo() is called once per field
     * but returns the same object unless a callback fires between calls. The date is narrowed to
     * int by a plain cast, which keeps only the low 32 bits of the long.
     */
    @Nullable
    public WwMail.NewMailTips getTipInfo() {

        if (isSaasMail()) {
            return getSaasMail().getTipInfo();
        }
        if (getInfo() == null) {
            return null;
        }
        WwMail.NewMailTips tipInfo = new WwMail.NewMailTips();

        tipInfo.abstract_ = getInfo().abstract_;
        tipInfo.attachments = getInfo().attachList;
        tipInfo.fromAddr = getInfo().from.address;
        tipInfo.mailid = getInfo().remoteId;
        tipInfo.subject = getInfo().subject;
        tipInfo.senderName = getInfo().from.name;
        tipInfo.recvTime = (int) getInfo().date;
        tipInfo.tipsContent = getInfo().content;
        return tipInfo;
    }

    // 没有本地句柄且saas邮件句柄有效时视为saas邮件
    public boolean isSaasMail() {
        // A mail with both a positive native handle and a saas mail counts as native, not saas.
        return mNativeHandle <= 0L && getSaasMail() != null && getSaasMail().getNativeHandle() > 0L;
    }

    /**
     * Always fetches, bypassing the cache, and leaves mInfo and mInfoChanged untouched. Any
     * exception from native code or from parsing is printed, and null is returned.
     */
    @Nullable
    public WwMail.Mail requestInfo() {
        Check.ensureInMainThread();

        if (isSaasMail()) {
            return getSaasMail().requestInfo();
        }

        WwMail.Mail mail = null;

        try {
            byte[] model = nativeGetInfo();
            mail = WwMail.Mail.parseFrom(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mail;
    }

    /**
     * Writes back the cached object, so edits made in place on the result of getInfo() reach
     * storage. It does nothing before the first successful fetch.
     */
    public void saveInfo() {
        Check.ensureInMainThread();

        if (mInfo != null) {
            setInfo(mInfo);
        }
    }

    /**
     * On the native path, the cache update and the native write happen under the same lock that
     * getInfo() uses, so a concurrent fetch cannot run between them. The flag is not set, so
     * getInfo() returns this object afterwards. The saas path leaves mInfo untouched.
     */
    public void setInfo(WwMail.Mail info) {
        Check.ensureInMainThread();

        if (isSaasMail()) {
            getSaasMail().setInfo(info);
            return;
        }
        synchronized (this) {
            mInfo = info;
            nativeSetInfo(MessageNano.toByteArray(info));
        }
    }

    @Override
    public String toString() {
        return "Mail remoteId: " + getInfo().remoteId;
    }
}
