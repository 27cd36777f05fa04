/*
 * Declares the business card operations: observer registration, an unread count with a way to mark
 * cards read, and calls to create, fetch, update, share, search, comment on and list cards. Apart
 * from the count, each operation returns void and hands its result to a callback object passed
 * with the request. Two card types appear: create takes the protobuf WwBusinesscard.BusinessCard,
 * while update and ShareBusinessCard take the BusinessCard model class.
 */
package unnamed;

import com.tencent.wework.foundation.model.pb.WwBusinesscard;
import com.tencent.wework.foundation.callback.ICommonBusinessCardCallback;
import com.tencent.wework.foundation.callback.ICreateBusinessCardCallback;
import com.tencent.weworklocal.foundation.callback.IGetBusinessCardCallback;
import com.tencent.weworklocal.foundation.callback.IGetSharedCardCommentListCallback;
import com.tencent.wework.foundation.callback.ISearchBusinessCardCallback;
import com.tencent.wework.foundation.callback.ISharedBusinessCardUrlCallback;
import com.tencent.weworklocal.foundation.callback.ISharedCardCommentCallback;
import com.tencent.wework.foundation.callback.IUpdateBusinessCardCallback;
import com.tencent.weworklocal.foundation.model.BusinessCard;
import com.tencent.wework.foundation.observer.IVcardrecognizeServiceObserver;

public interface BusinessCardService {
  public void AddObserver(IVcardrecognizeServiceObserver observer);
  
  public void RemoveObserver(IVcardrecognizeServiceObserver observer);

  public int GetUnReadCardsCount();

  public void MarkRead();

  /**
   * Takes a file id string instead of a card object, yet reports through the same callback type as
   * getBusinessCardByCardId.
   */
  public void cardRecognizeByFtnFileId(String fileId, IGetBusinessCardCallback callback);

  /**
   * Here the card id is a plain long rather than a BusinessCardId, and a separate long reqId goes
   * with it.
   */
  void getSharedCardUrl(long reqId, long businessCardId, ISharedBusinessCardUrlCallback callback);

  void createBusinessCard(WwBusinesscard.BusinessCard businessCard, ICreateBusinessCardCallback callback);

  void getBusinessCardByCardId(WwBusinesscard.BusinessCardId businessCardId, IGetBusinessCardCallback callback);

  void updateBusinessCard(BusinessCard businessCard, IUpdateBusinessCardCallback callback);

  /**
   * Takes a version number along with the callback, unlike GetAllSharedBusinessCard and
   * refreshBusinessCardList, which use the same callback type but take no version.
   */
  void getAllBusinessCard(long version, ICommonBusinessCardCallback callback);

  void ShareBusinessCard(BusinessCard businessCard,boolean needconfirm , IGetBusinessCardCallback callback);

  void ShareBusinessCardByCardId(WwBusinesscard.BusinessCardId businessCardId ,boolean needconfirm , IGetBusinessCardCallback callback);

  void GetAllSharedBusinessCard(ICommonBusinessCardCallback callback);

  void AddCommentBusinessCard(WwBusinesscard.SharedCardComment businessCard, ISharedCardCommentCallback callback);

  void searchBusinessCardByKey(String keyWord , ISearchBusinessCardCallback callback);

  void refreshBusinessCardList(ICommonBusinessCardCallback callback);

  void GetSharedCardAllCommentList(WwBusinesscard.BusinessCardId businessCardId, IGetSharedCardCommentListCallback callback);
  
  /**
   * Needs both the card id and the comment id to name the comment to delete.
   */
  void DelCommentBusinessCard(WwBusinesscard.BusinessCardId businessCardId ,WwBusinesscard.SharedCardCommentId businessCard, ISharedCardCommentCallback callback);

  void removeInernalObserver();
}
