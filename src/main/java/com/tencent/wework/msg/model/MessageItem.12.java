package com.tencent.wework.msg.model;
import android.text.TextUtils;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.controller.FileDownloadEngine;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.WeDriveCtrlMessageProto;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwRedenvelopes;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.foundation.observer.IMessageObserver;
import java.util.List;
import unnamed.ColorRes3;
import unnamed.UserItem;
import unnamed.NameCardManager;
import unnamed.ContactBase;
import unnamed.StringUtils3;
import unnamed.CollectionCardHelper;
import unnamed.ResourceIds11;
import unnamed.VerticalContentItem;
import unnamed.ContactNavigator;
import unnamed.EnterpriseMgrProvider;
import unnamed.ClientMarkManager;
import unnamed.MessageManager2;
import unnamed.MessageImageCache;
import unnamed.Logger7;
import unnamed.ConversationEncryptHelper;

public class MessageItem<T extends MessageNano> extends QuotableMessageItem implements IMessageObserver, ContactBase
{
  public CharSequence title = null;

  @Override
  public CharSequence getTitle()
  {
    // Null and empty titles both come back as "", so callers never see null.
    if (TextUtils.isEmpty(title))
      return "";

    return title;
  }

  public String conversationIdText = null;
  @Override
  public String getTimeDesc()
  {
    // Never returns null; a null conversationIdText becomes an empty string.
    return StringUtils3.nonNullSequence(conversationIdText).toString();
  }

  public String linkUrl = null;

  public String fileId;

  @Override
  public String getUrl()
  {
    return linkUrl;
  }

  @Override
  public String getUrlOrFileId()
  {
    String res = "";
    // A non-empty fileId wins over linkUrl. An empty fileId falls back to linkUrl, and if both are
    // missing the result is "" rather than null.
    if (fileId != null && fileId.length() > 0)
      res = fileId;
    else
      res = linkUrl;

    if (res == null)
      res = "";

    Logger7.d("MessageItem", "NetSceneShareDoc getUrlOrFileId: ", res, " mContentType: ", mContentType);
    return res;
  }


  public boolean complex = false;

  @Override
  public boolean isComplex()
  {
    return complex;
  }

  public int videoDuration = 0;

  @Override
  public int getVideoDuration()
  {
    return videoDuration;
  }

  public String durationString = null;

  @Override
  public String getVideoDurationDesc()
  {
    return durationString;
  }

  @Override
  public String getVideoUrl()
  {
    // The same appCardMessageIconUrl field is checked as a local file path in
    // isFileMessageFinished; null gives a safe string here.
    return StringUtils3.toStringSafe(this.appCardMessageIconUrl);
  }

  @Override
  public int getViewType(boolean weAppOrCloudSyncGroup)
  {
    return this.mViewType;
  }

  @Override
  public boolean isVideoViewType()
  {
    // View-type codes for video bubbles, both the plain and the higher-numbered variants. Keep
    // these sets in step with the image and file checks below.
    return (this.mViewType == 10 || this.mViewType == 11 || this.mViewType == 117 || this.mViewType == 116);
  }

  @Override
  public boolean isImageViewType()
  {
    return (this.mViewType == 1 || this.mViewType == 6 || this.mViewType == 112 || this.mViewType == 113);
  }

  @Override
  public boolean isFileViewType()
  {
    return (this.mViewType == 2 || this.mViewType == 7 || this.mViewType == 115 || this.mViewType == 114);
  }

  public String getTextMessageH5Str()
  {
    // Null content gives null, not an empty div.
    if (mContent == null)
      return null;

    // The receipt prefix is only added when the enterprise does not force continuous receipts.
    // Otherwise a receipt message renders like plain text.
    if(!EnterpriseMgrProvider.getInstance().isSupportForceContinuousReceipt()){
      if(hasReceiption()) {
          return String.format("<div style=\"color:#262626;\">[回执消息]%s</div>", mContent);
      }
    }

    return String.format("<div style=\"color:#262626;\">%s</div>", mContent);
  }

  public long timeStamp = 0L;

  @Override
  public long getTimeStamp()
  {
    return timeStamp;
  }
  /**
   * 视频message
   */
  public WwRichmessage.VideoMessage videoMessage = null;

  @Override
  public WwRichmessage.VideoMessage getVideoContent()
  {
    return videoMessage;
  }

  @Override
  @Deprecated
  public WwRichmessage.VideoMessage getVideoMessage()
  {
    // Reads the parsed entity rather than the videoMessage field, and gives null when the entity
    // is of another type.
    return getMessageEntity() instanceof WwRichmessage.VideoMessage
        ? (WwRichmessage.VideoMessage) getMessageEntity() : null;
  }

  @Override
  public byte[] getmAesKey()
  {
    return aesKey;
  }

  public byte[] md5;

  @Override
  public String getmThumbnailFileId()
  {
    Logger7.trace("MessageItem", "getmThumbnailFileId", thumbnailFileId);
    return thumbnailFileId;
  }

  @Override
  public String getmMidThumbnailFileId()
  {
    return midThumbnailFileId;
  }

  public WeDriveCtrlMessageProto.WeDriveCtrlMessage weDriveCtrlMessage;

  @Override
  public WeDriveCtrlMessageProto.WeDriveCtrlMessage getWeDriveCtrlMessage() {
    return weDriveCtrlMessage;
  }

  public WwRichmessage.ApplyMessage workFlowApplyInfo = null;

  @Override
  public WwRichmessage.ApplyMessage getWorkFlowApplyInfo() {
    return workFlowApplyInfo;
  }

  public CharSequence localMeetingId = null;

  @Override
  public final String getmLocalMeetingId() {
    return StringUtils3.toStringSafe(localMeetingId);
  }

  public List<VerticalContentItem> verticalContentList;

  public List<VerticalContentItem> getVerticalContentList() {
    return verticalContentList;
  }

  public boolean hasBackground;

  public boolean isSharedHistoryMessage() {
    return hasBackground;
  }

  @Override
  public boolean hasExtraState()
  {
    // Only positive values count, so zero or a negative extraState means no extra state.
    return extraState > 0;
  }

  public int extraState = 0;

  @Override
  public boolean isHistoryForwarMessages()
  {
    return hasExtraState();
  }

  public boolean hasHd;

  @Override
  public boolean ismIsHasHd()
  {
    return hasHd;
  }

  @Override
  public int getmVoiceTime()
  {
    return voiceTime;
  }

  public int voiceTime;

  public long fileSize;

  @Override
  public boolean ismIsVoiceUnread()
  {
    return voiceUnread;
  }

  public boolean voiceUnread = false;

  /**
   * 回执消息标记
   */
  public boolean isReceiptionEnabled = false;

  @Override
  public boolean hasReceiption()
  {
    return isReceiptionEnabled;
  }

  /**
   * 文件或图片的aesKey
   */
  public byte[] aesKey;


  /**
   * Pair of a running count and an end index.
   */
  public static class Counters
  {
    public int count = 0;
    public int endIndex = 0;
  }

  public User senderUser = null;

  @Override
  public User getUser()
  {
    return senderUser;
  }

  @Override
  public CharSequence getTitleSuffix()
  {
    long senderId = getSenderId();
    final UserItem userItem = ConversationEngine.getInstance().getUserItem(senderId);

    // Gives an empty suffix when the sender is unknown or has no User attached.
    if ((userItem == null) || (userItem.getUser() == null))
    {
      return "";
    }

    // For a sender in our own corp, only cross-deployed users get a suffix: the prefix plus their
    // deploy corp name.
    CharSequence cardMsgTitle = userItem.isCrossDeployUser() ? TextUtils.concat(
            WwUtil.getString(ResourceIds11.crossDeployPrefix), userItem.getUser().getCrossDeployCorpName()) : "";

    // Order matters for senders from other corps. The WeChat-stranger check comes before the
    // WeChat-contact check, and the masked corp name is the last fallback.
    CharSequence suffix = EnterpriseMgrProvider.getInstance().isSelfCorp(getFromCorp())
        ? cardMsgTitle
        : ClientMarkManager.getInstance().isWechatStranger(userItem.getContactKey())
            ? WwUtil.getString(ResourceIds11.wechatStrangerSuffix)
            : userItem.isWechatContact()
            ? ContactNavigator.getInstance().adaptWechatSuffix()
            : EnterpriseMgrProvider.getInstance().getMaskedCorpName(userItem.getUser(), false, "");

    return StringUtils3.toStringSafe(suffix);
  }

  @Override
  public int getTitleSuffixColorResId()
  {
    int res = ColorRes3.defaultSuffixColor;

    UserItem userItem = ConversationEngine.getInstance().getUserItem(getSenderId());
    // The default color applies when the sender is unknown. WeChat contacts are checked first, and
    // the cross-corp color is used only for non-external users.
    if(userItem != null) {
      if (userItem.isWechatContact()) {
        res = ColorRes3.wechatSuffixColor;
      } else if (!userItem.isExternal() && userItem.isCrossDeployUser()) {
        res = ColorRes3.crossCorpSuffixColor;
      }
    }

    return res;
  }

  @Override
  public CharSequence getTitleWithCorpSuffix(String message, int startNumber, int endPosition)
  {
    return formatMessageTitle(this.getTitle(), this.getSenderId(), this.getFromCorp(),
        message, startNumber, endPosition);
  }


  /**
   * 红包
   **/
  public WwRedenvelopes.HongBaoMsgContent redEnvelopeContent = null;

  @Override
  public boolean isAtMeRedEnvelope()
  {
    // The null guards keep isAtMeIncentiveRedEnvelope from seeing a missing content or recipient
    // list.
    return (redEnvelopeContent != null && redEnvelopeContent.tovidlist != null)
            && isAtMeIncentiveRedEnvelope(redEnvelopeContent);
  }

  public int extraFlag = 0;

  public String appCardMessageIconUrl = null;

  public boolean isSaas = false;

  public boolean silentPlay = false;

  @Override
  public boolean isSaas()
  {
    // True if either the underlying message reports SaaS or the local flag was set.
    return getMessage().isSaasMessage() || isSaas;
  }

  public boolean isSilentPlay()
  {
    return silentPlay;
  }

  @Override
  public boolean isRedEnvlopeMsg()
  {
    return this.getContentType() == 26;
  }

  @Override
  public boolean isCalendarCardMessage()
  {
    return (this.getContentType() == 516)
            || (this.getContentType() == 515);
  }

  @Override
  public boolean isFromQyDiskFileMessage()
  {
    return (this.getContentType() == 221)
            || (this.getContentType() == 530)
            || (this.getContentType() == 531);
  }

  public boolean isQyDiskFile()
  {
    return (this.getContentType() == 221);
  }

  @Override
  public boolean isMeetingMessage()
  {
    return this.getContentType() == 87;
  }

  @Override
  public boolean isPersonalCardMsg()
  {
    return this.getContentType() == 41;
  }

  @Override
  public boolean isAppBrandMessage() {
    // Only link messages (type 13) whose entity really is a LinkMessage are classified. Any other
    // combination gives false.
    if (this.mContentType == 13 && this.getMessageEntity() != null
            && this.getMessageEntity() instanceof LinkMessageProto.LinkMessage) {
      return CollectionCardHelper.isAppBrandLink(
              (LinkMessageProto.LinkMessage) this.getMessageEntity()
      );
    }
    return false;
  }

  @Override
  public boolean isDocumentMessage() {
    if (this.mContentType == 13 && this.getMessageEntity() != null
            && this.getMessageEntity() instanceof LinkMessageProto.LinkMessage) {
      return CollectionCardHelper.isDocumentLink(
              (LinkMessageProto.LinkMessage) this.getMessageEntity()
      );
    }
    return false;
  }

  @Override
  public boolean isTcntOrMailDocDisscussMessage() {
    if (this.mContentType == 13 && this.getMessageEntity() != null
            && this.getMessageEntity() instanceof LinkMessageProto.LinkMessage) {
      return CollectionCardHelper.isTcntOrMailDocDiscussLink(
              (LinkMessageProto.LinkMessage) this.getMessageEntity()
      );
    }
    return false;
  }

  @Override
  public boolean isTcntOrMailDocMessage() {
    if (this.mContentType == 13 && this.getMessageEntity() != null
            && this.getMessageEntity() instanceof LinkMessageProto.LinkMessage) {
      // True for any of the four Tencent or mail document link and share-link forms.
      return CollectionCardHelper.isTcntDocLink(
          (LinkMessageProto.LinkMessage) this.getMessageEntity()) || CollectionCardHelper.isTcntDocShareLink(
          (LinkMessageProto.LinkMessage) this.getMessageEntity()) || CollectionCardHelper.isMailDocLink(
          (LinkMessageProto.LinkMessage) this.getMessageEntity()) || CollectionCardHelper.isMailDocShareLink(
          (LinkMessageProto.LinkMessage) this.getMessageEntity());
    }
    return false;
  }

  @Override
  public boolean isSupportForward()
  {
    // Revoked messages are never forwardable. This is checked first so that no later rule can
    // override it.
    if (isRevoked())
    {
      return false;
    }

    // Name-card links are forwardable even when they would fail the secret-file check below.
    if(NameCardManager.getInstance().isNameCardLinkMessage(this)) return true;

    if (this.isFileSecret()) return false;

    return this.isSupportMergeForward() ||
        (
            (this.mContentType == 13)
                || (this.mContentType == 4)
                || (this.mContentType == 36)
                || (this.mContentType == 41)
                || (this.mContentType == 63)
                || (this.mContentType == 145)
                || (this.mContentType == 516)
                || (this.mContentType == 579)
                || (this.mContentType == 581)
                || (this.mContentType == 78)
        );
  }

  public boolean isSupportMailForward() {
    return !isRevoked();
  }

  //是否支持合并转发
  @Override
  public boolean isSupportMergeForward() {
    // Name-card links and read-and-burn messages are excluded from merge forwarding before the
    // shared rule runs.
    if(NameCardManager.getInstance().isNameCardLinkMessage(this)) return false;
    if(isReadBurn()) return false;
    return isSupportMergeForward(this);
  }

  /**
   * 是否支持原始转发
   */
  @Override
  public boolean isSupportOriginalForward()
  {
    final int contentType = getContentType();
    return
            contentType == 0
                    || contentType == 1
                    || contentType == 2
                    || contentType == 3
                    || contentType == 8
                    || contentType == 7
                    || contentType == 15
                    || contentType == 14
                    || contentType == 20
                    || contentType == 49
                    || contentType == 19
                    || contentType == 48
                    || contentType == 5
                    || contentType == 17
                    || contentType == 23
                    || contentType == 22
                    || contentType == 51
                    || contentType == 6
                    || MessageManager2.isOriginalForwardType(contentType)
                    || contentType == 13
                    || contentType == 29
                    || contentType == 104
                    || contentType == 35
                    || contentType == 601
                    || contentType == 33
                    || contentType == 31
                    || contentType == 32
                    || contentType == 38
                    || contentType == 10004
                    || contentType == 37
                    || contentType == 41
                    || contentType == 45
                    || contentType == 42
                    || contentType == 221
                    || contentType == 78
                    || isMultipleMessage()
                    || contentType == 579
                    || contentType == 581
                    || contentType == 516
                    || contentType == 570
                    || contentType == 656
                    || isAnnounce();
  }

  @Override
  public boolean isSupportMultiSelect()
  {
    int messageType = getContentType();
    boolean result;
    // The listed types can always be multi-selected. Every other type follows the merge-forward
    // rule.
    switch (messageType)
    {
      case 16:
      case 18:
      case 40:
      case 54:
      case 62:
      case 89:
      case 213:
      case 501:
      case 516:
      case 579:
      case 581:
        result = true;
        break;
      default:
        result = isSupportMergeForward();
        break;
    }

    return result;
  }

  @Override
  public boolean isSupportSendMail()
  {
    // Read-and-burn, name-card, secret-file and the listed content types can never be mailed,
    // whatever their view type.
    if(isReadBurn()) {
      return false;
    }

    if(NameCardManager.getInstance().isNameCardLinkMessage(this)) return false;

    if (this.isFileSecret()) return false;

    if(mContentType == 26
        || mContentType == 34
        || mContentType == 516
        || mContentType == 515
        || mContentType == 579
        || mContentType == 145
        || mContentType == 41)
      return false;

    int viewType = this.getViewType();

    // Attachment-style view types can only be mailed once a local attachment path exists.
    if (viewType == 2
            || viewType == 3
            || viewType == 6
            || viewType == 7
            || viewType == 9
            || viewType == 10
            || viewType == 11) {
      return !StringUtils3.isBlankString(getAttachPath());
    } else
      return viewType != 45 && viewType != 46 && viewType != 12 && viewType != 13;
  }

  @Override
  public boolean isSupportOriginalMergeForward() {
    return isSupportOriginalMergeForward(this);
  }

  public String thumbnailFileId;
  public String midThumbnailFileId;

  public boolean isInvitedBySelf() {
    return needsRefresh;
  }

  public boolean needsRefresh;

  @Override
  public boolean isLocation()
  {
    return isLocation(getContentType());
  }

  @Override
  public boolean isLink()
  {
    return isLink(getContentType());
  }

  @Override
  public boolean isDynamicExpression()
  {
    return isDynamicExpression(getContentType());
  }

  @Override
  public boolean isTextMessage()
  {
    return isTextMessage(mContentType);
  }

  public boolean isDeleted;

  public boolean allReadFlag;

  public boolean isRecalled;

  @Override
  public final boolean isReceiptReadPreferred()
  {
    return isDeleted;
  }

  @Override
  public final boolean isReceiptAllRead()
  {
    return allReadFlag;
  }

  @Override
  public final boolean isReceiptAllUnRead()
  {
    return isRecalled;
  }

  @Override
  public boolean isReceiptModeStartMessage()
  {
    return isReceiptModeStartMessage(mContentType);
  }

  @Override
  public final boolean isFromReceiptMode()
  {
    // 16384 = 1 << 14, the receipt-mode bit of mFlag.
    return WwUtil.hasFlag(mFlag, 16384);
  }

  @Override
  public boolean isReceiption()
  {
    return isReceiption(getContentType());
  }

  @Override
  public boolean isVoiceMessage()
  {
    return isVoiceMessage(mContentType);
  }

  @Override
  public boolean isImageMessage()
  {
    return isImageMessage(mContentType);
  }

  @Override
  public boolean isFileMessage()
  {
    return isFileMessage(mContentType);
  }

  @Override
  public boolean isFileMessageFinished()
  {
    // An existing local file at appCardMessageIconUrl counts as finished before any download state
    // is checked.
    if (null != this.appCardMessageIconUrl
            && FileUtil.isFileExist(this.appCardMessageIconUrl))
    {
      return true;
    }
    // Types 7, 14, 19 and 48 skip the download-engine check even when they have a fileId.
    if (fileId != null
            && mContentType != 7
            && mContentType != 14
            && mContentType != 19
            && mContentType != 48)
    {
      return FileDownloadEngine.isFileDownloaded(this.fileId,
              this.mContent.toString(),
              this.fileSize);
    }
    if (isFtnPic(mContentType))
    {
      // Picture messages count as finished if any cached size exists, tried from the original down
      // to the thumbnail.
      if(MessageImageCache.getInstance().hasCachedImage(this.fileId, 0, true))
        return true;
      if(MessageImageCache.getInstance().hasCachedImage(this.midThumbnailFileId, 0, true))
        return true;
      if(MessageImageCache.getInstance().hasCachedImage(this.thumbnailFileId, 0, true))
        return true;
      return false;
    }
    else
    {
      // Type 7 is looked up by linkUrl, all other types by fileId.
      String path = (mContentType == 7 ? this.linkUrl : fileId);
      return MessageImageCache.getInstance().getCachedFile(path, mContentType != 7) != null;
    }
  }

  @Override
  public boolean isForwardMessage()
  {
    return isForwardMessage(mContentType);
  }

  @Override
  public boolean isGroupNotice() {
    return isGroupNotice(getFlag());
  }

  @Override
  public boolean isReadBurn() {
    // 262144 = 1 << 18, the read-and-burn bit.
    return WwUtil.hasFlag(this.getFlag(), 262144);
  }

  public WwRichmessage.FileMessage fileMessage = null;

  @Override
  public boolean isFileSecret() {
    // Only file messages can be secret. A file message with no parsed fileMessage is treated as
    // not secret.
    if (!this.isFileMessage()) {
      return false;
    }

    if (this.fileMessage != null) {
      return fileMessage.safeflag == 1;
    }

    return false;
  }

  @Override
  public boolean isSecretFileData()
  {
    return isSecretFileData(mContentType, getFlag());
  }

  @Override
  public boolean isNewUserItem()
  {
    return isNewUserItem(mContentType);
  }

  @Override
  public boolean isUserItem()
  {
    return isUserItem(mContentType);
  }

  @Override
  public boolean isVideoMessage()
  {
    return isVideoMessage(mContentType);
  }

  public boolean hadReadBurn = false;

  @Override
  public boolean isHadReadBurn()
  {
    return hadReadBurn;
  }

  @Override
  public boolean isWeAppMessage() {
    return getContentType() == 78;
  }

  @Override
  public boolean isWeworkNotifyMessage() {
    return 502 == mContentType;
  }

  public int decryptState;

  public boolean isMessageDecryptSucc(){
    // A loaded Message is preferred. Without one, the cached decryptState decides.
    if(mMessage!=null){
      return ConversationEncryptHelper.isDecryptSucc(mMessage);
    }
    return ConversationEncryptHelper.isDecryptStateSucc(decryptState);
  }

  @Override
  public boolean isEncryptFail(){
    return isEncryptMessage() && !isMessageDecryptSucc();
  }

  @Override
  public boolean isEncryptFileMessage(){
    if(isEncryptMessage()){
      return true;
    }
      return false;
  }

  @Override
  public boolean isEncryptMessage(){
    // Same preference as above: the Message when present, otherwise the encrypt bit in mFlag.
    if(mMessage!=null){
      return ConversationEncryptHelper.isEncryptMessage(mMessage);
    }
    return ConversationEncryptHelper.isEncryptFlag(this.mFlag);
  }

  public boolean isEncryptMessageSendFail(){
    // Each step is null-guarded, so a missing message, info or extras gives false. Only send error
    // code 30 counts.
    return mMessage!=null && mMessage.getInfo()!=null && mMessage.getInfo().extras!=null
            && mMessage.getInfo().extras.sendErrorCode == 30L;
  }

  @Override
  public boolean isLinkMessageSupportMergeForward(){
    // Always returns true. For link messages getLinkMessage is called and any exception is
    // discarded, so a bad link never blocks merge forwarding.
    if(mContentType == 13){
      try{
        this.getLinkMessage();
      }catch(Exception ex){
      }
    }
    return true;
  }


  @Override
  public boolean isCanBatchFavorite()
  {
    return isCanFavorite();
  }

  @Override
  public boolean isEmergencyNotify() {
    int conversationType = getConversationType();
    int contentType = getContentType();
    // Only conversation type 6 qualifies, and only with content type 601 or 93.
    if(conversationType == 6 && contentType == 601) {
      return true;
    }else if(conversationType == 6 && contentType == 93) {
      return true;
    }else {
      return false;
    }
  }

  @Override
  public boolean isCanFavorite() {
    int type = mContentType;
    // Types 26 and 34 return true straight away, skipping the name-card, encryption, read-burn,
    // secret and sent-state checks below.
    if(type == 26 || type == 34) return true;
    if (type != 7
            && type != 5
            && type != 8
            && type != 0
            && type != 2
            && type != 9
            && type != 4
            && type != 36
            && type != 6
            && type != 13
            && type != 15
            && type != 16
            && type != 17
            && type != 23
            && type != 14
            && type != 20
            && type != 49
            && type != 21
            && type != 50
            && type != 22
            && type != 51
            && type != 19
            && type != 48
            && type != 33
            && type != 31
            && type != 32
            && type != 35
            && type != 601
            && type != 38
            && type != 10004
            && type != 37
            && type != 45
            && type != 570
            && type != 656
      && type != 64) {
      return false;
    }

    if(NameCardManager.getInstance().isNameCardLinkMessage(this)) return false;

    // Encrypted messages can only be favorited after they decrypt successfully.
    if (isEncryptMessage() && !isMessageDecryptSucc()){
      return false;
    }

    if (isReadBurn()) return false;
    if (isFileSecret()) return false;

    // Incoming messages pass. Outgoing ones only pass once mState is 2.
    return !isOutgoing() || mState == 2;
  }

  @Override
  public boolean isSystemItem()
  {
    return isSystemItem(mContentType);
  }

  @Override
  public boolean isSystemAddMemberMessage()
  {
    return isSystemAddMemberMessage(getContentType());
  }

  @Override
  public boolean isSystemRedEnvelopeAckMessage()
  {
    return getContentType() == 1013;
  }

  @Override
  public boolean isSystemRoomDismissMessage()
  {
    return 1023 == getContentType();
  }

  @Override
  public boolean isUnreadMail()
  {
    // Any non-zero mail flag counts as unread.
    return getMail().flag != 0;
  }

  @Override
  public boolean isNativeMessageAndSelf()
  {
    return isNativeMessage() && isSelfSend();
  }

  @Override
  public boolean isNativeMessage()
  {
    WwMessage.MessageExtras extras = getMessageExtra();
    // Missing extras count as not native.
    return extras != null ? extras.isNativeSendMessage : false;
  }

  @Override
  public boolean isSelfSend()
  {
    return isLoginUser(getSenderId());
  }

  @Override
  public boolean isAppConversation()
  {
    return isAppConversation(getConversationType());
  }

  @Override
  public boolean isCrossNetworkLimited()
  {
    return isCrossNetworkLimited(this);
  }

  @Override
  public boolean isCross(){
    // Gives false when no conversation matches the remote id.
    ConversationItem existingItem = ConversationEngine.getInstance().findItemByRemoteId(getConversationId());
    if(existingItem != null && existingItem.isCrossCorp()){
      return true;
    }
    return false;
  }

  @Override
  public boolean isVipConv(){
    boolean isVip = false;
    String convId = getConversationId();
    ConversationItem conv = ConversationEngine.getInstance().findItemByRemoteId(convId);
    if(conv != null){
      isVip = conv.isVipConversation();
    }
    return isVip;
  }

  @Override
  public boolean isSystemPVMergeMultiMessage(){
    return 1018 == getContentType() || 1015 == getContentType();
  }

  public boolean isMultipleMessage()
  {
    // Type 123, or a forward bundle marked as mixed.
    return 123 == mContentType || (getForwardMessages() != null
            && getForwardMessages().isMixedMessage);
  }

  @Override
  public boolean isCloseCloudServiceOpenTips(){
    return 600 == mContentType;
  }

  @Override
  public boolean isFileP2PMsg() {
    return getContentType() == 34;
  }

  @Override
  public boolean isPrivateClock()
  {
    return WwUtil.hasFlag(getFlag(), 64);
  }

  @Override
  public boolean isPublicClock()
  {
    return WwUtil.hasFlag(getFlag(), 128);
  }

  @Override
  public boolean isApproved()
  {
    // 16777216 = 1 << 24.
    return WwUtil.hasFlag(getFlag(), 16777216);
  }

  @Override
  public boolean isColleagueBbs()
  {
    return isColleagueBBS(mMessage);
  }

  public boolean isKFMenu()
  {
    // Gives false when the extra content is missing or lacks the KF-menu extension.
    if (getMessageExtraContent() != null && getMessageExtraContent().hasExtension(WwMessage.isKfMenuMsg))
    {
      return getMessageExtraContent().getExtension(WwMessage.isKfMenuMsg);
    }
    return false;
  }

  @Override
  public boolean hasClock()
  {
    // Either clock bit, 64 (private) or 128 (public), is enough.
    return isPrivateClock() || isPublicClock();
  }

  @Override
  public boolean isServiceNotification()
  {
    return isServiceNotification(getConversationType(), getRemoteConversationId());
  }

  @Override
  public boolean isChatApplyMessageItem() {
    return isChatApplyMessageItem(mContentType);
  }

}
