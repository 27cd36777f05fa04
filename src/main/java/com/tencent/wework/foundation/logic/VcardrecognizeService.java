/*
 * Exposes a native business-card service to Java. Each public method forwards to a native method,
 * passing the stored native handle first. Protobuf arguments are serialized to byte arrays on the
 * way in, and results come back through the callback passed in. Native change events reach one
 * internal observer, which relays them by method name to weakly held external observers and logs
 * them. That internal observer is created and registered lazily, under the observer-list lock, the
 * first time an external observer is added while none exists; finalize frees it and zeroes the
 * handle.
 */
package com.tencent.wework.foundation.logic;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.callback.ICardRecognizeCallback;
import com.tencent.wework.foundation.callback.ICommonBusinessCardCallback;
import com.tencent.wework.foundation.callback.ICreateBusinessCardCallback;
import com.tencent.wework.foundation.callback.IGetBusinessCardCallback;
import com.tencent.wework.foundation.callback.IGetSharedCardCommentListCallback;
import com.tencent.wework.foundation.callback.IGetTagListCallback;
import com.tencent.wework.foundation.callback.IOperateBusinessCardCallback;
import com.tencent.wework.foundation.callback.IOperateHistoryCardCallback;
import com.tencent.wework.foundation.callback.ISearchBusinessCardCallback;
import com.tencent.wework.foundation.callback.ISharedBusinessCardUrlCallback;
import com.tencent.wework.foundation.callback.ISharedCardCommentCallback;
import com.tencent.wework.foundation.callback.ISuccessCallback;
import com.tencent.wework.foundation.callback.IUpdateBusinessCardCallback;
import com.tencent.wework.foundation.common.MessageNanoWrapper;
import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.common.WeakObserverList;
import com.tencent.wework.foundation.model.BusinessCard;
import com.tencent.wework.foundation.model.pb.Corpinfo;
import com.tencent.wework.foundation.model.pb.WwBusinesscard;
import com.tencent.wework.foundation.observer.IVcardrecognizeServiceObserver;

import java.util.ArrayList;

import unnamed.IVcardrecognizeService;
import unnamed.Logger5;

public class VcardrecognizeService extends NativeHandleHolder implements IVcardrecognizeService {
    /**
     * Integer operation codes, numbered 1 to 5 in the order create, update, delete, sync, get.
     */
    public static final String TAG = "VcardrecognizeService";
    public static final int CREATE_TYPE = 1;
    public static final int DELETE_TYPE = 3;
    public static final int GET_TYPE = 5;
    public static final int SYNC_TYPE = 4;
    public static final int UPDATE_TYPE = 2;
    /**
     * Stays null until an external observer is added; after that at most one instance exists,
     * because updateInternalObserver only creates one while this is null.
     */
    private VcardrecognizeServiceObserverInternal mInternalObserver = null;
    /**
     * Observers are held weakly, so registering here does not keep a listener alive; this list is
     * also the lock object for AddObserver and RemoveObserver.
     */
    private WeakObserverList<IVcardrecognizeServiceObserver> mOutObservers = new WeakObserverList();

    /**
     * Combines a native-handle holder with the observer interface, so one anonymous instance can
     * be handed to native code as the receiver of events.
     */
    public static abstract class VcardrecognizeServiceObserverInternal extends NativeHandleHolder implements IVcardrecognizeServiceObserver {
    }

    /**
     * Every native method takes the handle as its first argument. Protobuf parameters cross as
     * serialized byte arrays, while BusinessCard objects, strings and primitives are passed as
     * they are.
     */
    private native void cardRecognizeByFtnFileId(long nativeHandle, String ftnFileId, ICardRecognizeCallback callback);

    private native void cardRecognizeByMediaId(long nativeHandle, String mediaId, ICardRecognizeCallback callback);

    private native void cardRecognizeToBusinessCardByFtnFileId(long nativeHandle, String ftnFileId, IGetBusinessCardCallback callback);

    private native void nativeAddCommentBusinessCard(long nativeHandle, byte[] comment, ISharedCardCommentCallback callback);

    private native void nativeAddObserver(long nativeHandle, VcardrecognizeServiceObserverInternal observer);

    private native void nativeCreateBusinessCard(long nativeHandle, BusinessCard businessCard, boolean isPublic, ICreateBusinessCardCallback callback);

    private native void nativeDelCommentBusinessCard(long nativeHandle, byte[] cardId, byte[] commentId, ISharedCardCommentCallback callback);

    private native void nativeDeleteBusinessCardByCardIds(long nativeHandle, byte[][] cardIds, boolean dryRun, ICommonBusinessCardCallback callback);

    private native void nativeDeleteHistoryCards(long nativeHandle, IOperateHistoryCardCallback callback);

    private native void nativeGetAllBusinessCardsInCache(long nativeHandle, ICommonBusinessCardCallback callback);

    private native void nativeGetAllBusinessCardsNew(long nativeHandle, ICommonBusinessCardCallback callback);

    private native void nativeGetBusinessCardByCardId(long nativeHandle, byte[] cardId, boolean dryRun, IGetBusinessCardCallback callback);

    private native void nativeGetBusinessCardByIds(long nativeHandle, long[] ids, ICommonBusinessCardCallback callback);

    private native void nativeGetCachedCorpAllBusinessCards(long nativeHandle, ICommonBusinessCardCallback callback);

    private native void nativeGetCorpAllBusinessCards(long nativeHandle, boolean force, ICommonBusinessCardCallback callback);

    private native void nativeGetDefaultTagList(long nativeHandle, IGetTagListCallback callback);

    private native void nativeGetHistoryCards(long nativeHandle, IOperateHistoryCardCallback callback);

    private native void nativeGetIsShareWhenCreateCard(long nativeHandle, ISuccessCallback callback);

    /**
     * Returns one serialized TimeTag message per element; GetSearchTagList does the parsing.
     */
    private native byte[][] nativeGetSearchTagList(long nativeHandle);

    private native void nativeGetSharedCardAllCommentListByCardId(long nativeHandle, byte[] cardId, IGetSharedCardCommentListCallback callback);

    private native int nativeGetUnReadCardsCount(long nativeHandle);

    private native void nativeInputHistoryCards(long nativeHandle, IOperateHistoryCardCallback callback);

    private native void nativeMarkCardHolderRead(long nativeHandle);

    private native void nativeMarkRead(long nativeHandle);

    private native void nativeNewCardRecognizeByFtnFileId(long nativeHandle, String ftnFileId, IGetBusinessCardCallback callback);

    private native void nativeOperateComment(long nativeHandle, int type, byte[] data, ISharedCardCommentCallback callback);

    private native void nativeOperateSharedBusinessCard(long nativeHandle, BusinessCard businessCard, int type, byte[] id, IGetBusinessCardCallback callback);

    private native void nativeRefreshDefaultTagList(long nativeHandle, IGetTagListCallback callback);

    private native void nativeRemoveObserver(long nativeHandle, VcardrecognizeServiceObserverInternal observer);

    private native void nativeSearchBusinessCardByKey(long nativeHandle, String key, boolean dryRun, ISearchBusinessCardCallback callback);

    private native void nativeSetDefaultTagList(long nativeHandle, byte[] tags, IGetTagListCallback callback);

    private native void nativeSetIsShareWhenCreateCard(long nativeHandle, boolean isOpen);

    private native void nativeSharedCardUrl(long nativeHandle, byte[] cardId, ISharedBusinessCardUrlCallback callback);

    private native void nativeUpdateBusinessCard(long nativeHandle, BusinessCard businessCard, boolean dryRun, IUpdateBusinessCardCallback callback);

    private native void operateBusinessCard(long nativeHandle, int type, long cardId, byte[] data, IOperateBusinessCardCallback callback);

    /**
     * Only stores the handle; no native observer is registered until AddObserver is called.
     */
    public VcardrecognizeService(long nativeHandle) {
        this.mNativeHandle = nativeHandle;
    }

    /**
     * Looked up through the current profile on every call, so the result follows whichever profile
     * is current at that moment.
     */
    public static IVcardrecognizeService getService() {
        return Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetVcardrecognizeService();
    }

    /**
     * Each handler notifies external observers first and logs afterwards; for the card events a
     * null array is logged as size 0 rather than dereferenced.
     */
    private VcardrecognizeServiceObserverInternal newInternalObserver() {
        return new VcardrecognizeServiceObserverInternal() {
            @Override
            public void OnAddBusinessCards(BusinessCard[] cards) {
                // The cards array is wrapped in a one-element Object[] so a varargs call passes it
                // as a single argument. Otherwise each card would be spread into its own argument.
                VcardrecognizeService.this.mOutObservers.Notify("OnAddBusinessCards", new Object[]{cards});
                Logger5.h(VcardrecognizeService.TAG, "OnAddBusinessCards cards size: ", cards != null ? cards.length : 0);
            }

            @Override
            public void OnDeleteBusinessCards(BusinessCard[] cards) {
                VcardrecognizeService.this.mOutObservers.Notify("OnDeleteBusinessCards", new Object[]{cards});
                Logger5.h(VcardrecognizeService.TAG, "OnDeleteBusinessCards cards size: ", cards != null ? cards.length : 0);
            }

            @Override
            public void OnUpdateBusinessCards(BusinessCard[] cards) {
                VcardrecognizeService.this.mOutObservers.Notify("OnUpdateBusinessCards", new Object[]{cards});
                Logger5.h(VcardrecognizeService.TAG, "OnUpdateBusinessCards cards size: ", cards != null ? cards.length : 0);
            }

            @Override
            public void OnVCardTotalCountChanged(int oldCount, int newCount) {
                // The two counts are autoboxed and passed to observers as separate arguments.
                VcardrecognizeService.this.mOutObservers.Notify("OnVCardTotalCountChanged", oldCount, newCount);
                Logger5.h(VcardrecognizeService.TAG, "OnVCardTotalCountChanged old_count: ", oldCount, " new_count: ", newCount);
            }

            @Override
            public void OnVCardUnReadCountChanged(int oldCount, int newCount) {
                VcardrecognizeService.this.mOutObservers.Notify("OnVCardUnReadCountChanged", oldCount, newCount);
                Logger5.h(VcardrecognizeService.TAG, "OnVCardUnReadCountChanged old_count: ", oldCount, " new_count: ", newCount);
            }

            @Override
            public void OnSyncStateChanged(int oldState, int newState) {
                VcardrecognizeService.this.mOutObservers.Notify("OnSyncStateChanged", oldState, newState);
                Logger5.h(VcardrecognizeService.TAG, "VcardrecognizeServiceOnSyncStateChanged old_state: ", oldState, " new_state: ", newState);
            }
        };
    }

    /**
     * Runs its body only while the handle is nonzero, so a second call does nothing. The internal
     * observer's native side is freed and its field cleared before the handle is zeroed.
     */
    @Override
    public void finalize() {
        if (this.mNativeHandle != 0) {
            if (this.mInternalObserver != null) {
                this.mInternalObserver.Free(56);
                this.mInternalObserver = null;
            }
            this.mNativeHandle = 0;
        }
    }

    /**
     * Creates and registers only when at least one external observer exists and none is registered
     * yet. For example, the first AddObserver creates and registers one, and a second AddObserver
     * skips both steps.
     */
    private void updateInternalObserver() {
        if (!this.mOutObservers.isEmpty() && this.mInternalObserver == null) {
            this.mInternalObserver = newInternalObserver();
            nativeAddObserver(this.mNativeHandle, this.mInternalObserver);
        }
    }

    /**
     * The answer comes solely from OpenApiService's visibility check for a fixed app id.
     */
    public boolean isOpenVcardApp(Corpinfo.CorpConfig config) {
        return OpenApiService.getService().isShouldShowApp(10045L);
    }

    public void AddObserver(IVcardrecognizeServiceObserver observer) {
        // Holding the list lock makes the empty-check and create step in updateInternalObserver
        // atomic, so two concurrent first additions cannot both register an internal observer.
        synchronized (this.mOutObservers) {
            this.mOutObservers.addObserver(observer);
            updateInternalObserver();
        }
    }

    /**
     * Detaches the internal observer from native code but leaves the field set. Because
     * updateInternalObserver creates only while the field is null, a later AddObserver does not
     * register it again.
     */
    @Override
    public void removeInernalObserver() {
        if (this.mInternalObserver != null) {
            nativeRemoveObserver(this.mNativeHandle, this.mInternalObserver);
        }
    }

    /**
     * updateInternalObserver only ever creates, so the internal observer stays registered even
     * after the last external observer is removed.
     */
    public void RemoveObserver(IVcardrecognizeServiceObserver observer) {
        synchronized (this.mOutObservers) {
            this.mOutObservers.removeObserver(observer);
            updateInternalObserver();
        }
    }

    public void GetDefaultTagList(IGetTagListCallback callback) {
        nativeGetDefaultTagList(this.mNativeHandle, callback);
    }

    public void RefreshDefaultTagList(IGetTagListCallback callback) {
        nativeRefreshDefaultTagList(this.mNativeHandle, callback);
    }

    public void SetDefaultTagList(WwBusinesscard.CardDefaultTags tags, IGetTagListCallback callback) {
        // The tag message is serialized to bytes before crossing to native code.
        nativeSetDefaultTagList(this.mNativeHandle, MessageNanoWrapper.toByteArray(tags), callback);
    }

    /**
     * A null native result yields an empty list. Any element that fails to parse is printed and
     * skipped, so the list can be shorter than the native array. For example, three elements with
     * one malformed give two tags.
     */
    public ArrayList<WwBusinesscard.TimeTag> GetSearchTagList() {
        ArrayList<WwBusinesscard.TimeTag> result = new ArrayList();
        byte[][] byteResult = nativeGetSearchTagList(this.mNativeHandle);
        if (byteResult != null) {
            for (int i = 0; i < byteResult.length; i++) {
                try {
                    result.add(WwBusinesscard.TimeTag.parseFrom(byteResult[i]));
                } catch (InvalidProtocolBufferNanoException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    public void createBusinessCard(BusinessCard businessCard, boolean isPublic, ICreateBusinessCardCallback callback) {
        nativeCreateBusinessCard(this.mNativeHandle, businessCard, isPublic, callback);
    }

    public void deleteBusinessCardByCardId(WwBusinesscard.BusinessCardId cardId, boolean dryRun, ICommonBusinessCardCallback callback) {
        // Wraps the single id in a one-element array and reuses the batch path.
        deleteBusinessCardByCardIds(new WwBusinesscard.BusinessCardId[]{cardId}, dryRun, callback);
    }

    public void deleteBusinessCardByCardIds(WwBusinesscard.BusinessCardId[] cardIds, boolean dryRun, ICommonBusinessCardCallback callback) {
        // The byte array keeps the input order, so index i holds the serialized cardIds[i]. A null
        // array throws at length, and an empty array is forwarded as an empty byte array.
        byte[][] cardIdsBytes = new byte[cardIds.length][];
        for (int i = 0; i < cardIds.length; i++) {
            cardIdsBytes[i] = MessageNanoWrapper.toByteArray(cardIds[i]);
        }
        nativeDeleteBusinessCardByCardIds(this.mNativeHandle, cardIdsBytes, dryRun, callback);
    }

    public void GetCorpAllBusinessCards(boolean force, ICommonBusinessCardCallback callback) {
        nativeGetCorpAllBusinessCards(this.mNativeHandle, force, callback);
    }

    public int GetUnReadCardsCount() {
        // The count is read synchronously from native code and logged before returning.
        int size = nativeGetUnReadCardsCount(this.mNativeHandle);
        Logger5.h(TAG, "nativeGetAllSharedBusinessCardSize size: ", size);
        return size;
    }

    public void getBusinessCardByCardId(WwBusinesscard.BusinessCardId cardId, boolean dryRun, IGetBusinessCardCallback callback) {
        // The id message is serialized before the call; dryRun is passed through unchanged.
        nativeGetBusinessCardByCardId(this.mNativeHandle, MessageNanoWrapper.toByteArray(cardId), dryRun, callback);
    }

    public void searchBusinessCardByKey(String key, boolean dryRun, ISearchBusinessCardCallback callback) {
        nativeSearchBusinessCardByKey(this.mNativeHandle, key, dryRun, callback);
    }

    public void updateBusinessCard(BusinessCard businessCard, boolean dryRun, IUpdateBusinessCardCallback callback) {
        nativeUpdateBusinessCard(this.mNativeHandle, businessCard, dryRun, callback);
    }

    public void GetSharedCardAllCommentList(WwBusinesscard.BusinessCardId cardId, IGetSharedCardCommentListCallback callback) {
        // Serializes with MessageNano.toByteArray directly rather than through MessageNanoWrapper.
        nativeGetSharedCardAllCommentListByCardId(this.mNativeHandle, MessageNano.toByteArray(cardId), callback);
    }

    public void DelCommentBusinessCard(WwBusinesscard.BusinessCardId cardId, WwBusinesscard.SharedCardCommentId id, ISharedCardCommentCallback callback) {
        // Both the card id and the comment id are serialized separately and passed as two byte
        // arrays.
        nativeDelCommentBusinessCard(this.mNativeHandle, MessageNanoWrapper.toByteArray(cardId), MessageNanoWrapper.toByteArray(id), callback);
    }

    public void AddCommentBusinessCard(WwBusinesscard.SharedCardComment comment, ISharedCardCommentCallback callback) {
        nativeAddCommentBusinessCard(this.mNativeHandle, MessageNanoWrapper.toByteArray(comment), callback);
    }

    public void GetHistoryCards(IOperateHistoryCardCallback callback) {
        nativeGetHistoryCards(this.mNativeHandle, callback);
    }

    public void InputHistoryCards(IOperateHistoryCardCallback callback) {
        nativeInputHistoryCards(this.mNativeHandle, callback);
    }

    public void DeleteHistoryCards(IOperateHistoryCardCallback callback) {
        nativeDeleteHistoryCards(this.mNativeHandle, callback);
    }

    public void OperateSharedBusinessCard(BusinessCard businessCard, int type, byte[] id, IGetBusinessCardCallback callback) {
        nativeOperateSharedBusinessCard(this.mNativeHandle, businessCard, type, id, callback);
    }

    public void getSharedCardUrl(long vid, long cardId, ISharedBusinessCardUrlCallback callback) {
        // Builds the id message from the two longs, with vid as gid and cardId as id. For example,
        // vid 7 and cardId 42 become a message with gid 7 and id 42, which is then serialized.
        WwBusinesscard.BusinessCardId id = new WwBusinesscard.BusinessCardId();
        id.gid = vid;
        id.id = cardId;
        nativeSharedCardUrl(this.mNativeHandle, MessageNanoWrapper.toByteArray(id), callback);
    }

    public void GetIsShareWhenCreateCard(ISuccessCallback callback) {
        nativeGetIsShareWhenCreateCard(this.mNativeHandle, callback);
    }

    /**
     * Synchronous native setter with no callback; the matching getter reports its value through
     * ISuccessCallback.
     */
    public void SetIsShareWhenCreateCard(boolean isOpen) {
        nativeSetIsShareWhenCreateCard(this.mNativeHandle, isOpen);
    }

    public void MarkCardHolderRead() {
        nativeMarkCardHolderRead(this.mNativeHandle);
    }

    public void MarkRead() {
        nativeMarkRead(this.mNativeHandle);
        // Logged only after the native call returns.
        Logger5.h(TAG, "MarkRead");
    }

    public void GetCachedCorpAllBusinessCards(ICommonBusinessCardCallback callback) {
        nativeGetCachedCorpAllBusinessCards(this.mNativeHandle, callback);
    }

    public void GetAllBusinessCardsInCache(ICommonBusinessCardCallback callback) {
        nativeGetAllBusinessCardsInCache(this.mNativeHandle, callback);
    }

    /**
     * This overload and the one below differ only in callback type. An ICardRecognizeCallback
     * routes to cardRecognizeByFtnFileId, and an IGetBusinessCardCallback routes to
     * cardRecognizeToBusinessCardByFtnFileId. A bare null callback argument would therefore not
     * compile without a cast.
     */
    public void cardRecognizeByFtnFileId(String ftnFileId, ICardRecognizeCallback callback) {
        Logger5.h(TAG, "cardRecognizeByFtnFileId ftnfileId: ", ftnFileId);
        cardRecognizeByFtnFileId(this.mNativeHandle, ftnFileId, callback);
    }

    public void newCardRecognizeByFtnFileId(String ftnFileId, IGetBusinessCardCallback callback) {
        Logger5.h(TAG, "newCardRecognizeByFtnFileId ftnfileId: ", ftnFileId);
        // Uses a native entry point separate from both cardRecognizeByFtnFileId overloads,
        // although it takes the same argument types as the IGetBusinessCardCallback overload.
        nativeNewCardRecognizeByFtnFileId(this.mNativeHandle, ftnFileId, callback);
    }

    public void cardRecognizeByFtnFileId(String ftnFileId, IGetBusinessCardCallback callback) {
        Logger5.h(TAG, "cardRecognizeByFtnFileId ftnfileId: ", ftnFileId);
        cardRecognizeToBusinessCardByFtnFileId(this.mNativeHandle, ftnFileId, callback);
    }

    public void GetAllBusinessCardsNew(ICommonBusinessCardCallback callback) {
        nativeGetAllBusinessCardsNew(this.mNativeHandle, callback);
    }
}
