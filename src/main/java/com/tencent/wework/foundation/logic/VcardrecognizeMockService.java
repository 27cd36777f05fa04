/*
 * Implements the business-card recognition service interface with no behavior: every method
 * returns immediately, and none invokes the callback it receives or notifies an observer.
 * Value-returning methods give fixed answers whatever the inputs: zero unread cards, an empty tag
 * list, and false for whether the card app is open. Nothing is stored, so no call changes what a
 * later call returns.
 */
package com.tencent.wework.foundation.logic;

import com.tencent.wework.foundation.callback.ICardRecognizeCallback;
import com.tencent.wework.foundation.callback.ICommonBusinessCardCallback;
import com.tencent.wework.foundation.callback.ICreateBusinessCardCallback;
import com.tencent.wework.foundation.callback.IGetBusinessCardCallback;
import com.tencent.wework.foundation.callback.IGetSharedCardCommentListCallback;
import com.tencent.wework.foundation.callback.IGetTagListCallback;
import com.tencent.wework.foundation.callback.IOperateHistoryCardCallback;
import com.tencent.wework.foundation.callback.ISearchBusinessCardCallback;
import com.tencent.wework.foundation.callback.ISharedBusinessCardUrlCallback;
import com.tencent.wework.foundation.callback.ISharedCardCommentCallback;
import com.tencent.wework.foundation.callback.ISuccessCallback;
import com.tencent.wework.foundation.callback.IUpdateBusinessCardCallback;
import com.tencent.wework.foundation.model.BusinessCard;
import com.tencent.wework.foundation.model.pb.Corpinfo;
import com.tencent.wework.foundation.model.pb.WwBusinesscard;
import com.tencent.wework.foundation.observer.IVcardrecognizeServiceObserver;

import java.util.ArrayList;

import unnamed.IVcardrecognizeService;

public class VcardrecognizeMockService implements IVcardrecognizeService {
    /**
     * Observers are not stored, so they receive no events and removal has nothing to undo.
     */
    public void AddObserver(IVcardrecognizeServiceObserver observer) {
        
    }
    
    /**
     * Marked as an interface override; it is empty like the rest, so there is no bridge to
     * release.
     */
    @Override
    public void removeInernalObserver() {
        
    }
    
    public void RemoveObserver(IVcardrecognizeServiceObserver observer) {
        
    }
    
    /**
     * The callback is dropped without being called, so code that waits on it to continue will not
     * proceed.
     */
    public void GetIsShareWhenCreateCard(final ISuccessCallback callback) {
        
    }
    
    /**
     * The flag is not kept, so GetIsShareWhenCreateCard cannot reflect it.
     */
    public void SetIsShareWhenCreateCard(boolean share) {
        
    }
    
    public void GetDefaultTagList(final IGetTagListCallback callback) {
        
    }
    
    public void RefreshDefaultTagList(final IGetTagListCallback callback) {
        
    }
    
    public void SetDefaultTagList(final WwBusinesscard.CardDefaultTags tagList, final IGetTagListCallback callback) {
        
    }
    
    public int GetUnReadCardsCount() {
        return 0;
    }
    
    public void MarkRead() {
        
    }
    
    public void MarkCardHolderRead() {
        
    }
    
    /**
     * None of the card queries touch a cache or the network; their callbacks never fire, whatever
     * onlyFromNet or noCache say.
     */
    public void GetCorpAllBusinessCards(boolean onlyFromNet, final ICommonBusinessCardCallback callback) {
        
    }
    
    public void GetAllBusinessCardsInCache(ICommonBusinessCardCallback callback) {
        
    }
    
    public void GetAllBusinessCardsNew(ICommonBusinessCardCallback callback) {
        
    }
    
    public void GetCachedCorpAllBusinessCards(ICommonBusinessCardCallback callback) {
        
    }
    
    public void GetHistoryCards(IOperateHistoryCardCallback callback) {
        
    }
    
    public void InputHistoryCards(IOperateHistoryCardCallback callback) {
        
    }
    
    public void DeleteHistoryCards(IOperateHistoryCardCallback callback) {
        
    }
    
    public void OperateSharedBusinessCard(BusinessCard card, int operate, byte[] extData, IGetBusinessCardCallback callback) {
        
    }
    
    public void GetSharedCardAllCommentList(WwBusinesscard.BusinessCardId cardId, final IGetSharedCardCommentListCallback callback) {
        
    }
    
    public void AddCommentBusinessCard(WwBusinesscard.SharedCardComment comment, ISharedCardCommentCallback callback) {
        
    }
    
    public void DelCommentBusinessCard(WwBusinesscard.BusinessCardId cardId, WwBusinesscard.SharedCardCommentId commentId, ISharedCardCommentCallback callback) {
        
    }
    
    /**
     * Overloaded by callback type; neither overload performs recognition or replies.
     */
    public void cardRecognizeByFtnFileId(String ftnFileId, final ICardRecognizeCallback callback) {
        
    }
    
    public void searchBusinessCardByKey(String searchKey, boolean onlyNaming, ISearchBusinessCardCallback callback) {
        
    }
    
    public void getBusinessCardByCardId(WwBusinesscard.BusinessCardId cardId, boolean noCache, final IGetBusinessCardCallback callback) {
        
    }
    
    public void newCardRecognizeByFtnFileId(String ftnFileId, final IGetBusinessCardCallback callback) {
        
    }
    
    public void cardRecognizeByFtnFileId(String ftnFileId, final IGetBusinessCardCallback callback) {
        
    }
    
    public void getSharedCardUrl(long vid, long cardId, ISharedBusinessCardUrlCallback callback) {
        
    }
    
    public void deleteBusinessCardByCardId(WwBusinesscard.BusinessCardId cardId, boolean noCache, ICommonBusinessCardCallback callback) {
        
    }
    
    public void deleteBusinessCardByCardIds(WwBusinesscard.BusinessCardId[] cardIds, boolean noCache, ICommonBusinessCardCallback callback) {
        
    }
    
    /**
     * The card argument is neither read nor changed, and no update result is reported.
     */
    public void updateBusinessCard(BusinessCard card, boolean noCache, final IUpdateBusinessCardCallback callback) {
        
    }
    
    public void createBusinessCard(BusinessCard card, boolean noCache, ICreateBusinessCardCallback callback) {
        
    }
    
    /**
     * A new list is built on each call, so callers may modify it without affecting one another.
     */
    public ArrayList<WwBusinesscard.TimeTag> GetSearchTagList() {
        return new ArrayList<>();
    }
    
    /**
     * The config is never read, so the answer is false for any argument, null included.
     */
    public boolean isOpenVcardApp(Corpinfo.CorpConfig corpConfig) {
        return false;
    }
}
