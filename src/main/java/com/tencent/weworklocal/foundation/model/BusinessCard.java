/*
 * Wraps a native business card handle and serves its contents as parsed WwBusinesscard messages,
 * cached in mBusinessCard and mSharedBusinessCard. Getters go through requestBusinessCardInfo or
 * requestSharedBusinessCardInfo, which reparse the native bytes only when a cache is empty or
 * marked stale. Outside observers are kept in a weak list, and the first AddObserver registers a
 * single internal native observer whose OnUpdate marks both caches stale before forwarding the
 * event. Parceling writes a copied native handle plus localImagePath, and finalize hands the
 * release of both handles to TaskExecutor2.n.
 */
package com.tencent.weworklocal.foundation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.model.pb.WwBusinesscard;
import com.tencent.weworklocal.foundation.common.Check;
import com.tencent.weworklocal.foundation.common.NativeHandleHolder;
import com.tencent.weworklocal.foundation.common.WeakObserverList;
import com.tencent.weworklocal.foundation.observer.IBusinessCardObserver;

import java.util.ArrayList;
import java.util.List;

import unnamed.Logger7;
import unnamed.TaskExecutor2;

public class BusinessCard extends NativeHandleHolder implements Parcelable {
    /**
     * The Parcel constructor reads a long handle and then the image path string, and this order
     * must match writeToParcel.
     */
    public static final Parcelable.Creator<BusinessCard> CREATOR = new Parcelable.Creator<BusinessCard>() {
        @Override
        public BusinessCard createFromParcel(Parcel parcel) {
            return new BusinessCard(parcel);
        }

        @Override
        public BusinessCard[] newArray(int i) {
            return new BusinessCard[i];
        }
    };
    public static final String TAG = "BusinessCard";
    /**
     * Created on the first AddObserver and kept for the life of the object: removing the last
     * outside observer leaves it registered, and only finalize unregisters and frees it.
     */
    private BusinessCardObserverInternal mInternalObserver;
    /**
     * When true, the next request...Info call re-parses the native bytes. It is set at
     * construction and on every OnUpdate. It covers mBusinessCard; mSharedInfoChanged covers
     * mSharedBusinessCard the same way.
     */
    private boolean mInfoChanged;
    private boolean mSharedInfoChanged = true;
    private WwBusinesscard.BusinessCard mBusinessCard = null;
    private WwBusinesscard.SharedBusinessCard mSharedBusinessCard = null;
    private WeakObserverList<IBusinessCardObserver> mOutObservers = new WeakObserverList<>();
    /**
     * Travels with the card through a parcel, and a null value is written as an empty string.
     */
    public String localImagePath = "";

    @Override
    public int describeContents() {
        return 0;
    }

    private native void nativeAddObserver(BusinessCardObserverInternal businessCardObserverInternal);

    private native long nativeCopy(long j);

    private native byte[] nativeGetBusinessCardInfo();

    private native byte[] nativeGetSharedBusinessCardInfo();

    private native void nativeRemoveObserver(BusinessCardObserverInternal businessCardObserverInternal);

    private native void nativeSetInfo(byte[] bArr);

    public abstract class BusinessCardObserverInternal extends NativeHandleHolder implements IBusinessCardObserver {
        private BusinessCardObserverInternal() {
        }
    }

    /**
     * Stores the handle as given, with no check for zero; both caches start stale, so the first
     * request parses the native bytes.
     */
    public BusinessCard(long j) {
        this.mInfoChanged = true;
        init(j);
    }

    private void init(long j) {
        this.mNativeHandle = j;
    }

    /**
     * Only ever creates the internal observer, and does nothing unless there is at least one
     * outside observer and no internal one yet. OnUpdate marks both caches stale before notifying,
     * so an observer that calls request...Info inside OnUpdate reads fresh bytes.
     */
    private void updateInternalObserver() {
        Check.ensureInMainThread();
        if (!this.mOutObservers.isEmpty() && this.mInternalObserver == null) {
            this.mInternalObserver = new BusinessCardObserverInternal() {
                @Override
                public void OnUpdate(BusinessCard businessCard) {
                    BusinessCard.this.mInfoChanged = true;
                    BusinessCard.this.mSharedInfoChanged = true;
                    BusinessCard.this.mOutObservers.Notify("OnUpdate", businessCard);
                    Logger7.d("BusinessCard", "OnUpdate card: ", businessCard);
                }
            };
            nativeAddObserver(this.mInternalObserver);
        }
    }

    /**
     * Runs under the list's lock, and because updateInternalObserver calls
     * Check.ensureInMainThread, adding an observer carries that main-thread requirement.
     */
    public void AddObserver(IBusinessCardObserver iBusinessCardObserver) {
        synchronized (this.mOutObservers) {
            this.mOutObservers.addObserver(iBusinessCardObserver);
            updateInternalObserver();
        }
    }

    public void RemoveObserver(IBusinessCardObserver iBusinessCardObserver) {
        synchronized (this.mOutObservers) {
            this.mOutObservers.removeObserver(iBusinessCardObserver);
            updateInternalObserver();
        }
    }

    public long copy() {
        Check.ensureInMainThread();
        return nativeCopy(this.mNativeHandle);
    }

    @Override
    public void finalize() {
        if (this.mNativeHandle != 0) {
            // Inside the task the internal observer is unregistered and freed before Free(55)
            // frees the card, because nativeRemoveObserver is called through this card's own
            // native methods.
            TaskExecutor2.n(new Runnable() {
                @Override
                public void run() {
                    if (BusinessCard.this.mInternalObserver != null) {
                        BusinessCard businessCard = BusinessCard.this;
                        businessCard.nativeRemoveObserver(businessCard.mInternalObserver);
                        BusinessCard.this.mInternalObserver.Free(57);
                        BusinessCard.this.mInternalObserver = null;
                    }
                    BusinessCard.this.Free(55);
                    BusinessCard.this.mNativeHandle = 0L;
                }
            });
        }
    }

    /**
     * Copies into a new list, so edits by the caller leave the cached message's field array
     * untouched.
     */
    public List<WwBusinesscard.FieldInfo> getAllFieldList() {
        ArrayList<WwBusinesscard.FieldInfo> arrayList = new ArrayList<>();
        for (WwBusinesscard.FieldInfo fieldInfo : requestBusinessCardInfo().fieldList) {
            arrayList.add(fieldInfo);
        }
        return arrayList;
    }

    /**
     * requestBusinessCardInfo never returns null, because a failed parse stores an empty message;
     * the second call here reads the cache unless that parse failed.
     */
    public WwBusinesscard.BusinessCardId getBusinessCardId() {
        if (requestBusinessCardInfo() == null) {
            return null;
        }
        return requestBusinessCardInfo().cardId;
    }

    public long[] getBusinessVids() {
        if (requestBusinessCardInfo() == null) {
            return null;
        }
        return requestBusinessCardInfo().vidList;
    }

    /**
     * Keeps only the fields whose type equals i; for i = 2 and fields of types 1, 2, 2, the result
     * holds the two type-2 fields in order.
     */
    public List<WwBusinesscard.FieldInfo> getFieldList(int i) {
        ArrayList<WwBusinesscard.FieldInfo> arrayList = new ArrayList<>();
        for (WwBusinesscard.FieldInfo fieldInfo : requestBusinessCardInfo().fieldList) {
            if (fieldInfo.type == i) {
                arrayList.add(fieldInfo);
            }
        }
        return arrayList;
    }

    /**
     * Returns a new empty ImageInfo when there is no image, so callers need no null check; that
     * empty object is not stored.
     */
    public WwBusinesscard.ImageInfo getImageInfo() {
        return (requestBusinessCardInfo() == null || requestBusinessCardInfo().image == null) ? new WwBusinesscard.ImageInfo() : requestBusinessCardInfo().image;
    }

    /**
     * A flag of 1 on either message counts as deleted, and the shared info is fetched only when
     * the card's own flag is not 1.
     */
    public boolean isDelete() {
        WwBusinesscard.BusinessCard businessCard = requestBusinessCardInfo();
        if (businessCard != null && businessCard.flag == 1) {
            return true;
        }
        WwBusinesscard.SharedBusinessCard sharedBusinessCard = requestSharedBusinessCardInfo();
        return sharedBusinessCard != null && sharedBusinessCard.flag == 1;
    }

    public WwBusinesscard.BusinessCard requestBusinessCardInfo() {
        Check.ensureInMainThread();
        // On a parse failure the empty replacement is cached but mInfoChanged stays true, so the
        // next call retries the native bytes.
        if (this.mBusinessCard == null || this.mInfoChanged) {
            try {
                this.mBusinessCard = WwBusinesscard.BusinessCard.parseFrom(nativeGetBusinessCardInfo());
                this.mInfoChanged = false;
            } catch (Throwable th) {
                Logger7.g("requestBusinessCardInfo parseFrom Exception. ", th);
                this.mBusinessCard = new WwBusinesscard.BusinessCard();
            }
        }
        return this.mBusinessCard;
    }

    public WwBusinesscard.SharedBusinessCard requestSharedBusinessCardInfo() {
        Check.ensureInMainThread();
        if (this.mSharedBusinessCard == null || this.mSharedInfoChanged) {
            try {
                byte[] bArrNativeGetSharedBusinessCardInfo = nativeGetSharedBusinessCardInfo();
                // Null bytes return the previous cache, which is null on a first call, and leave
                // the flag set, so later calls try again.
                if (bArrNativeGetSharedBusinessCardInfo == null) {
                    return this.mSharedBusinessCard;
                }
                this.mSharedBusinessCard = WwBusinesscard.SharedBusinessCard.parseFrom(bArrNativeGetSharedBusinessCardInfo);
                this.mSharedInfoChanged = false;
            } catch (Throwable th) {
                Logger7.g("requestSharedBusinessCardInfo parseFrom Exception. ", th);
                this.mSharedBusinessCard = new WwBusinesscard.SharedBusinessCard();
            }
        }
        return this.mSharedBusinessCard;
    }

    public void setInfo(WwBusinesscard.BusinessCard businessCard) {
        Check.ensureInMainThread();
        // The cache and the native copy are updated together under this object's lock. The stale
        // flag is left as it is, so if it is set, the next request reparses the bytes just
        // written.
        synchronized (this) {
            this.mBusinessCard = businessCard;
            nativeSetInfo(MessageNano.toByteArray(businessCard));
        }
    }

    public static BusinessCard NewBusinessCard() {
        return (BusinessCard) NativeHandleHolder.NewObject(55);
    }

    public BusinessCard(Parcel parcel) {
        this.mInfoChanged = true;
        init(parcel.readLong());
        this.localImagePath = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Check.ensureInMainThread();
        // Writes the handle returned by nativeCopy rather than this instance's own handle, which
        // finalize frees separately.
        parcel.writeLong(nativeCopy(this.mNativeHandle));
        String str = this.localImagePath;
        if (str == null) {
            str = "";
        }
        parcel.writeString(str);
    }
}
