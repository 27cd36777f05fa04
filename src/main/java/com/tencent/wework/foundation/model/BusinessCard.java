/*
 * Wraps a native business card handle for Java callers and decodes its data from protobuf bytes
 * that the native side returns. requestBusinessCardInfo and requestSharedBusinessCardInfo keep
 * parsed copies and re-read them only after OnUpdate marks them stale, and the getters and flag
 * checks all go through those caches. Outside observers live in a weak list, and the first
 * AddObserver registers a single internal observer with native code, which then relays updates to
 * them. A card moves between components as a Parcel that holds a copied native handle plus the
 * local image path.
 */
package com.tencent.wework.foundation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.common.WeakObserverList;
import com.tencent.wework.foundation.model.pb.WwBusinesscard;
import com.tencent.wework.foundation.observer.IBusinessCardObserver;

import java.util.ArrayList;
import java.util.List;

import unnamed.Logger3;
import unnamed.StringUtils3;
import unnamed.ThreadUtil;

public class BusinessCard extends NativeHandleHolder implements Parcelable {
    public static final String TAG = "BusinessCard";

    /**
     * Rebuilds a card from the handle and path that writeToParcel wrote; the handle read back is
     * the copy made while writing, not the sender's own.
     */
    public static final Creator<BusinessCard> CREATOR = new Creator<BusinessCard>() {

        @Override
        public BusinessCard createFromParcel(Parcel parcel) {
            return new BusinessCard(parcel);
        }

        @Override
        public BusinessCard[] newArray(int size) {
            return new BusinessCard[size];
        }
    };

    /**
     * Created lazily by updateInternalObserver and then kept; only finalize removes it from native
     * code and clears it.
     */
    private BusinessCardObserverInternal mInternalObserver;
    /**
     * Guarded by its own monitor in AddObserver and RemoveObserver; updates reach its entries
     * through Notify with the callback's method name.
     */
    private WeakObserverList<IBusinessCardObserver> mOutObservers = new WeakObserverList<>();

    private WwBusinesscard.BusinessCard mBusinessCard = null;
    private WwBusinesscard.SharedBusinessCard mSharedBusinessCard = null;
    /**
     * Carried through the Parcel after the handle; writeToParcel writes null as an empty string.
     */
    public String localImagePath = "";

    /**
     * Starts true so the first request parses from native, and OnUpdate sets it again. It covers
     * mBusinessCard; mSharedInfoChanged covers mSharedBusinessCard the same way.
     */
    private boolean mInfoChanged = true;
    private boolean mSharedInfoChanged = true;

    @Override
    public int describeContents() {
        return 0;
    }

    private native void nativeAddObserver(
            BusinessCardObserverInternal observer);

    private native long nativeCopy(long nativeHandle);

    public static BusinessCard NewBusinessCard() {
        // The returned holder is cast to BusinessCard; finalize later passes the same 55 to Free.
        return (BusinessCard) NewObject(55);
    }

    private native byte[] nativeGetBusinessCardInfo();

    private native byte[] nativeGetLogoImgBase64String();

    private native byte[] nativeGetSharedBusinessCardInfo();

    private native void nativeRemoveObserver(
            BusinessCardObserverInternal observer);

    private native void nativeSetInfo(byte[] paramArrayOfByte);


    private void init(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    private void updateInternalObserver() {
        // Registers at most once: it does nothing while no outside observer is present or once the
        // internal one exists, so removing every observer leaves the internal one registered.
        if (mOutObservers.isEmpty() || mInternalObserver != null) {
            return;
        }

        mInternalObserver = new BusinessCardObserverInternal() {

            @Override
            public void OnUpdate(BusinessCard paramObject) {
                // Both caches are marked stale before observers run, so a listener that reads the
                // card inside OnUpdate gets freshly parsed data.
                mInfoChanged = true;
                mSharedInfoChanged = true;
                mOutObservers.Notify("OnUpdate", paramObject);
                Logger3.debug(TAG, "OnUpdate card: ", paramObject);
            }
        };

        nativeAddObserver(mInternalObserver);
    }

    public void AddObserver(IBusinessCardObserver paramIBusinessCardObserver) {
        synchronized (mOutObservers) {
            mOutObservers.addObserver(paramIBusinessCardObserver);
            // Runs inside the lock, so two concurrent first additions cannot both create and
            // register an internal observer.
            updateInternalObserver();
        }
    }

    public void RemoveObserver(IBusinessCardObserver paramIBusinessCardObserver) {
        synchronized (mOutObservers) {
            mOutObservers.removeObserver(paramIBusinessCardObserver);
            updateInternalObserver();
        }
    }

    public long copy() {
        // Returns a new native handle, not a BusinessCard; writeToParcel uses the same native copy
        // so the receiver gets its own handle.
        return nativeCopy(mNativeHandle);
    }

    @Override
    public boolean equals(Object paramObject) {
        if (!(paramObject instanceof BusinessCard)) {
            return false;
        }
        BusinessCard bc = (BusinessCard) paramObject;

        // Two cards are equal only when both have parsed info with a cardId and both id and gid
        // match; a card whose info lacks a cardId equals no card.
        return bc.requestBusinessCardInfo() != null && requestBusinessCardInfo() != null
                && requestBusinessCardInfo().cardId != null
                && bc.requestBusinessCardInfo().cardId != null
                && (requestBusinessCardInfo().cardId.id == bc.requestBusinessCardInfo().cardId.id)
                && (requestBusinessCardInfo().cardId.gid == bc.requestBusinessCardInfo().cardId.gid);
    }

    @Override
    public void finalize() {
        // The native release is posted through ThreadUtil rather than run here; the task first
        // unregisters and frees the internal observer, then frees this handle with the same 55
        // used at creation and zeroes it.
        if (mNativeHandle != 0)
            ThreadUtil.post(new Runnable() {
                @Override
                public void run() {
                    if (mInternalObserver != null) {
                        nativeRemoveObserver(mInternalObserver);
                        mInternalObserver.Free(57);
                        mInternalObserver = null;
                    }
                    Free(55);
                    mNativeHandle = 0;
                }
            });

    }


    public List<WwBusinesscard.FieldInfo> getAllFieldList() {
        ArrayList<WwBusinesscard.FieldInfo> mFieldList = new ArrayList<>();
        // Copies the parsed fieldList into a fresh list, so callers can change the result without
        // touching the cache.
        WwBusinesscard.FieldInfo[] temp = requestBusinessCardInfo().fieldList;
        for (WwBusinesscard.FieldInfo item : temp) {
            mFieldList.add(item);
        }
        return mFieldList;
    }

    // cardId
    public WwBusinesscard.BusinessCardId getBusinessCardId() {
        if (requestBusinessCardInfo() == null) {
            return null;
        }
        return requestBusinessCardInfo().cardId;
    }

    public long[] getBusinessVids() {
        if (requestBusinessCardInfo()==null){ return null;}
        return requestBusinessCardInfo().vidList;
    }

    public List<WwBusinesscard.FieldInfo> getFieldList(int type) {
        ArrayList<WwBusinesscard.FieldInfo> mFieldList = new ArrayList<>();
        WwBusinesscard.FieldInfo[] temp = requestBusinessCardInfo().fieldList;
        for (WwBusinesscard.FieldInfo item : temp) {
            // Keeps fields whose type equals the argument; an unmatched type yields an empty list,
            // not null.
            if (item.type == type) {
                mFieldList.add(item);
            }
        }
        return mFieldList;
    }


    // 获取图片
    public WwBusinesscard.ImageInfo getImageInfo() {
        if (requestBusinessCardInfo() == null || requestBusinessCardInfo().image == null) {
            // A missing image yields a new empty ImageInfo instead of null.
            return new WwBusinesscard.ImageInfo();
        }
        return requestBusinessCardInfo().image;
    }

    // 获取图片 base64String
    public String getLogoImgBase64String() {
        // The native bytes are read as UTF-8, and an empty result maps to null rather than to an
        // empty string.
        if (StringUtils3.bytesToUtf8String(nativeGetLogoImgBase64String()).length() > 0) {
            return StringUtils3.bytesToUtf8String(nativeGetLogoImgBase64String());
        }
        return null;
    }

    // 是否删除
    public boolean isDelete() {
        WwBusinesscard.BusinessCard businessCard  = requestBusinessCardInfo();
        // Only a flag of exactly 1 counts as deleted.
        return businessCard !=null && businessCard.flag == 1;
    }

    // 是否为我创建的名片
    public boolean isMyVidCard(long vid) {
        WwBusinesscard.BusinessCard mine = requestBusinessCardInfo();
        return mine != null && (mine.createrVid == vid);
    }

    // 是否为共享的名片
    public boolean isShared(){
        WwBusinesscard.SharedBusinessCard mShareCard = requestSharedBusinessCardInfo();
        // Any flag other than 1 on the shared record counts as shared; a null shared record, which
        // occurs when native code returned no bytes and nothing was cached, counts as not shared.
        return mShareCard != null && (mShareCard.flag != 1);
    }

    public WwBusinesscard.BusinessCard requestBusinessCardInfo() {
        if (mBusinessCard != null && !mInfoChanged) {
            return mBusinessCard;
        }
        try {
            mBusinessCard = WwBusinesscard.BusinessCard.parseFrom(nativeGetBusinessCardInfo());
            // Cleared only after a successful parse: on failure the cache holds an empty message
            // but stays stale, so the next call tries native parsing again.
            mInfoChanged = false;
        } catch (Throwable paramThrowable) {
            Logger3.error("requestBusinessCardInfo parseFrom Exception. ", paramThrowable);
            mBusinessCard = new WwBusinesscard.BusinessCard();
        }
        return mBusinessCard;
    }


    public WwBusinesscard.SharedBusinessCard requestSharedBusinessCardInfo() {
        if (mSharedBusinessCard != null && !mSharedInfoChanged) {
            return mSharedBusinessCard;
        }
        try {
            byte[] buf = nativeGetSharedBusinessCardInfo();
            // A null buffer keeps whatever was cached before, possibly null, and leaves
            // mSharedInfoChanged as it was.
            if (buf == null) {
                return mSharedBusinessCard;
            }
            mSharedBusinessCard = WwBusinesscard.SharedBusinessCard.parseFrom(buf);
            mSharedInfoChanged = false;
        } catch (Throwable paramThrowable) {
            Logger3.error("requestSharedBusinessCardInfo parseFrom Exception. ", paramThrowable);
            // The stale flag also stays set here, so this empty message is replaced on the next
            // call.
            mSharedBusinessCard = new WwBusinesscard.SharedBusinessCard();
        }
        return mSharedBusinessCard;
    }

    public void setInfo(WwBusinesscard.BusinessCard info) {
        synchronized (this) {
            // mInfoChanged is not touched, so if it is still true the next requestBusinessCardInfo
            // replaces this object with whatever the native side returns.
            mBusinessCard = info;
            nativeSetInfo(MessageNano.toByteArray(info));
        }
    }

    @Override
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        // Writes a fresh native copy, so sender and receiver each own and later free a separate
        // handle; the Parcel constructor must read in the same order, handle first and then path.
        paramParcel.writeLong(nativeCopy(mNativeHandle));
        paramParcel.writeString(localImagePath == null ? "" : localImagePath);
    }

    public BusinessCard(Parcel paramParcel) {
        init(paramParcel.readLong());
        localImagePath = paramParcel.readString();
    }

    public BusinessCard(long nativeHandle) {
        init(nativeHandle);
    }

    /**
     * The private constructor means the only subclasses are anonymous ones created inside
     * BusinessCard, as in updateInternalObserver.
     */
    public abstract class BusinessCardObserverInternal extends NativeHandleHolder implements IBusinessCardObserver {
        private BusinessCardObserverInternal() {
        }

    }

}
