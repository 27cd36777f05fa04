package com.tencent.wework.msg.model;

import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.Pair;
import com.google.protobuf.nano.Extension;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.ColleagueBbsProtocol;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto;
import com.tencent.wework.foundation.model.pb.GrandLogin;
import com.tencent.wework.foundation.model.pb.WwMail;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwPvmerge;
import com.tencent.wework.foundation.model.pb.WwRedenvelopes;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.foundation.observer.IMessageObserver;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import unnamed.AccountHolder;
import unnamed.ColorRes12;
import unnamed.ContactBase;
import unnamed.ContactService2;
import unnamed.ConversationColorResources;
import unnamed.CorpManager;
import unnamed.IntentExtrasReader;
import unnamed.Logger5;
import unnamed.Logger6;
import unnamed.MailManager;
import unnamed.MeetingPatterns;
import unnamed.NetStatusManager;
import unnamed.SharedItemManager;
import unnamed.StringRes3;
import unnamed.StringUtil;
import unnamed.StringUtil2;
import unnamed.TextUtil;

/**
 * Wraps one conversation message and turns its protobuf payload into display text. It observes its
 * underlying message, and lastIndex tracks whether that observer is attached.
 */
public class MessageItem<T extends MessageNano>
    extends QuotableMessageItem
    implements IMessageObserver, ContactBase
{
  public static boolean ignoreUnnecessaryOperation = false;
  public byte[] md5;
  public byte[] rawContent = null;
  public CharSequence contentText;
  /**
   * Above zero only while this item is attached as an observer of its message; removeObserver sets
   * it back to 0.
   */
  public int lastIndex = -1;
  public boolean needsRefresh;
  public WwRedenvelopes.HongBaoAckedMsgContent hongBaoAckedContent = null;
  public long fromCorp = 0L;
  /**
   * Created on the first call to random(), seeded from the clock, and reused afterwards.
   */
  public Random randomGenerator = null;
  
  public static class IntPair
  {
    public int first = 0;
    public int second = 0;
  }
  
  /**
   * Builds the one-line summary of a colleague BBS notice; a null info gives "". An anonymous
   * author keeps the name carried in the notice. Other authors take the local conversation title.
   * When that title is empty, a user lookup is started and its result refreshes
   * fromConversationId, while this call goes on with an empty name. Notice type 3 shows the title
   * and every other type shows the content. Types 1, 2 and 5 share one format, 3 and 4 each have
   * their own, and any other type returns the bare text.
   */
  private static String parseColleagueBBSMessage(ColleagueBbsProtocol.ConvAbstractInfo info, final long fromConversationId)
  {
    String userName = "";
    if (info == null) {
      return "";
    }
    int noticeType = info.noticetype;
    ColleagueBbsProtocol.BBSUserInfo userInfo = info.userInfo;
    if (userInfo != null)
    {
      if (userInfo.isAnonymous)
      {
        userName = userInfo.name;
      }
      else
      {
        userName = ConversationEngine.getInstance().getConversationTitleByRemoteId(userInfo.userId, true);
        if (TextUtil.isEmpty(userName)) {
          // the user is not known locally yet: load it and refresh the conversation
          ContactService2.getInstance().getUserByIdWithScene(new long[] { userInfo.userId }, 4, 0L, new IGetUserByIdCallback()
          {
            @Override
            public void onResult(int errorCode, User[] users)
            {
              ConversationEngine.getInstance().updateUsers(users, fromConversationId, true);
            }
          });
        }
      }
    }
    String text;
    if (3 == noticeType)
    {
      text = info.title;
      // An untitled type-3 notice does not name the author; it only shows the board name, or a
      // generic text when that name is empty too.
      if (TextUtil.isEmpty(text))
      {
        String bbsName = AccountHolder.getInstance().getBbsName();
        if (TextUtil.isEmpty(bbsName)) {
          return WwUtil.getString(StringRes3.bbsNoticeNoName);
        }
        return WwUtil.formatString(StringRes3.bbsNoticeWithName, new Object[] { bbsName });
      }
    }
    else
    {
      text = info.content;
    }
    if ((1 == noticeType) || (2 == noticeType)) {
      return WwUtil.formatString(StringRes3.bbsNoticeFormat, new Object[] { userName, text });
    }
    if (3 == noticeType) {
      return WwUtil.formatString(StringRes3.bbsTitleNoticeFormat, new Object[] { userName, text });
    }
    if (4 == noticeType) {
      return WwUtil.formatString(StringRes3.bbsContentNoticeFormat, new Object[] { userName, text });
    }
    if (5 == noticeType) {
      return WwUtil.formatString(StringRes3.bbsNoticeFormat, new Object[] { userName, text });
    }
    return text;
  }
  
  private static String parseFileMessage(WwRichmessage.FileMessage message)
  {
    if (message == null) {
      return "";
    }
    return StringUtil.asString(message.fileName);
  }
  
  /**
   * Line breaks are removed so the subject stays on one line. A subject that is empty before or
   * after that step gets the no-subject text.
   */
  private static String parseMailMessage(WwMail.NewMailTips tips)
  {
    if (tips == null) {
      return "";
    }
    String subject = StringUtil.asString(tips.subject);
    if (!TextUtil.isEmpty(subject)) {
      subject = subject.replace("\n", "").replace("\r", "");
    }
    if (TextUtil.isEmpty(subject)) {
      subject = WwUtil.getString(StringRes3.mailNoSubject);
    }
    String sender = MailManager.getInstance().parseSenderName(StringUtil.asString(tips.senderName));
    return WwUtil.formatString(StringRes3.mailTipsFormat, new Object[] { sender, subject });
  }
  
  private static CharSequence parseModifyMailMessage(WwMessage.Message message)
  {
    try
    {
      return StringUtil.asString(WwRichmessage.ModifyEmailMessage.parseFrom(message.content).content);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return "";
  }
  
  /**
   * Only content type 2059 is parsed; any other type, or unreadable content, returns null.
   */
  private static WwRichmessage.OtherCorpMsg parseOtherCorpMessage(WwMessage.Message message)
  {
    WwRichmessage.OtherCorpMsg otherCorpMsg = null;
    try
    {
      if (message.contentType == 2059) {
        otherCorpMsg = WwRichmessage.OtherCorpMsg.parseFrom(message.content);
      }
    }
    catch (Exception e)
    {
      Log.w("MessageItem", "parseOtherCorpMessage", e);
    }
    return otherCorpMsg;
  }
  
  /**
   * Returns null when the content cannot be parsed, so callers must check the result.
   */
  public static WwPvmerge.PVMergeMultiConvMsg parsePVMergeMultiConvMessage(WwMessage.Message message)
  {
    WwPvmerge.PVMergeMultiConvMsg multiConvMsg;
    try
    {
      multiConvMsg = WwPvmerge.PVMergeMultiConvMsg.parseFrom(message.content);
    }
    catch (Exception e)
    {
      Logger6.logException("MessageItem", "parsePVMergeMultiConvMessage", e);
      multiConvMsg = null;
    }
    return multiConvMsg;
  }
  
  public static WwPvmerge.PVMergeSingleConvMsg parsePVMergeSingleConvMessage(WwMessage.Message message)
  {
    WwPvmerge.PVMergeSingleConvMsg singleConvMsg;
    try
    {
      singleConvMsg = WwPvmerge.PVMergeSingleConvMsg.parseFrom(message.content);
    }
    catch (Exception e)
    {
      Logger6.logException("MessageItem", "parsePVMergeSingleConvMessage", e);
      singleConvMsg = null;
    }
    return singleConvMsg;
  }
  
  public static WwRichmessage.PersonalCard parsePersonalCardMessage(WwMessage.Message message)
  {
    if (message != null) {
      return parseAsPersonalCardMessage(message.content);
    }
    return null;
  }
  
  private static GrandLogin.VirtualRecommCorpVidInfo parseRecommNewCorpMessage(WwMessage.Message message)
  {
    try
    {
      return GrandLogin.VirtualRecommCorpVidInfo.parseFrom(message.content);
    }
    catch (Exception e)
    {
      Logger6.logException("MessageItem", "parseRecommNewCorpMessage", e);
    }
    return null;
  }
  
  /**
   * The item type is set to 36 before parsing. It therefore stays set when the content is
   * unreadable, and hongBaoAckedContent then remains null.
   */
  private void parseRedEnvelopeAckSystemMessage()
  {
    this.itemType = 36;
    try
    {
      this.hongBaoAckedContent = WwRedenvelopes.HongBaoAckedMsgContent.parseFrom(this.rawContent);
      return;
    }
    catch (Exception e)
    {
      Logger6.logException("MessageItem", "parseRedEnvelopeAckSystemMessage redEnv Ack error", e);
    }
  }
  
  public static CharSequence parseRichMessage(long conversationId, WwRichmessageBase.RichMessage message, Paint paint)
  {
    return parseRichMessage(conversationId, message, paint, true);
  }
  
  /**
   * Joins the display names of the given user ids for a system message. Ids that are not numeric
   * or are listed in exceptUserIds are skipped. When internal is true, only non-external users are
   * kept; when false, only external ones; when null, both. The login user never enters the list
   * and is appended at the end as selfName. A single id equal to the login user gives the
   * self-only text instead.
   */
  private static String parseSystemMsgUserName(String[] userIds, long conversationId, Collection<Long> exceptUserIds, Boolean internal)
  {
    Logger6.logParams("MessageItem", "parseSystemMsgUserName", new Object[] { "conversationId", Long.valueOf(conversationId), "content", WwUtil.arrayToString(userIds), "exceptUserIds", exceptUserIds });
    if ((userIds == null) || (userIds.length == 0)) {
      return "";
    }
    if ((userIds.length == 1) && (isLoginUser(Long.valueOf(userIds[0]).longValue()))) {
      return WwUtil.getString(StringRes3.systemMsgSelfOnly);
    }
    StringBuffer names = new StringBuffer();
    StringBuilder crossDeployNames = new StringBuilder();
    String separator = WwUtil.getString(StringRes3.nameSeparator);
    String selfName = "";
    boolean hasSelf = false;
    // at most 20 names are listed
    for (int i = 0; (i < userIds.length) && (i < 20); i++)
    {
      if (StringUtil.isNumeric(userIds[i]))
      {
        long userId = Long.valueOf(userIds[i]).longValue();
        if ((!WwUtil.contains(exceptUserIds, Long.valueOf(userId))) && ((internal == null) || (internal.booleanValue() != isExternal(userId))))
        {
          if (isLoginUser(userId))
          {
            selfName = WwUtil.getString(StringRes3.systemMsgSelf);
            if (i >= 20) {
              break;
            }
            hasSelf = true;
          }
          else
          {
            String name = ConversationEngine.getInstance().getConversationTitle(userId, conversationId);
            if ((name != null) && (!name.equals("")))
            {
              if (CorpManager.getInstance().isOtherCrossDeploy(userId, conversationId))
              {
                crossDeployNames.append(name);
                crossDeployNames.append(separator);
              }
              else if ((i < userIds.length - 1) && (i < 19))
              {
                if (!TextUtils.isEmpty(names)) {
                  names.append(WwUtil.getString(StringRes3.nameSeparator));
                }
                names.append(name);
              }
              else if ((i == userIds.length - 1) || ((userIds.length > 20) && (i == 19)))
              {
                if (!TextUtils.isEmpty(names)) {
                  names.append("、");
                }
                names.append(name);
              }
              // With more than 20 ids, the loop stops at the first named user found after the
              // login user has been seen.
              if ((userIds.length > 20) && (hasSelf)) {
                break;
              }
            }
          }
        }
      }
    }
    // Cross-deploy names are placed after the ordinary ones, behind a joiner, or behind a prefix
    // when no ordinary name exists. Only one trailing character is cut, so this matches the
    // separator only while it is a single character.
    if (crossDeployNames.length() > 0)
    {
      if (names.length() > 0) {
        names.append(WwUtil.getString(StringRes3.crossDeployJoiner));
      } else {
        names.append(WwUtil.getString(StringRes3.crossDeployPrefix));
      }
      // drop the trailing separator
      names.append(crossDeployNames.substring(0, crossDeployNames.length() - 1));
    }
    if ((!TextUtils.isEmpty(names)) && (userIds.length > 20)) {
      names.append(WwUtil.getString(StringRes3.nameListMoreSuffix));
    }
    // The self text is appended after everything else with no separator of its own.
    return names.append(selfName).toString();
  }
  
  public static CharSequence parseVoiceSummary(WwMessage.Message message)
  {
    CharSequence summary = WwUtil.getString(StringRes3.voiceSummary);
    if ((message != null) && (isVoiceUnread(message.flag)) && (!isOutgoing(message.sender)))
    {
      // unread incoming voice messages are shown in red
      SpannableStringBuilder builder = new SpannableStringBuilder(summary);
      // -65536 is 0xFFFF0000, opaque red; flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
      builder.setSpan(new ForegroundColorSpan(-65536), 0, summary.length(), 17);
      summary = builder;
    }
    return summary;
  }
  
  /**
   * A length of zero or less gives "". An exception ends the loop and returns the letters built so
   * far.
   */
  private String random(int length)
  {
    StringBuilder builder = new StringBuilder();
    try
    {
      if (this.randomGenerator == null)
      {
        long seed = System.currentTimeMillis();
        this.randomGenerator = new Random(seed);
      }
      // uppercase letters A to Z
      for (int i = 0; i < length; i++) {
        // nextInt(26) yields 0 to 25, so a draw of 2 gives 65 + 2 = 'C'.
        builder.append(String.format("%c", new Object[] { Integer.valueOf(65 + this.randomGenerator.nextInt(26)) }));
      }
    }
    catch (Exception e)
    {
      Log.w("imei", "gen randomImei exception", e);
    }
    return builder.toString();
  }
  
  /**
   * Returns null when messageItem or content is null or empty. If the item already holds forwarded
   * messages, the result starts from the item's own original content. Otherwise content is parsed,
   * and a parse failure returns content unchanged. Messages are serialized again only if a
   * source-net extension was written.
   */
  public static byte[] reBuildForwardMessageWithContent(MessageItem messageItem, byte[] content, ConversationItem conversationItem)
  {
    byte[] result = content;
    if ((messageItem != null) && (content != null) && (content.length != 0))
    {
      ForwardMessageProto.ForwardMessages forwardMessages = parseAsForwardMessages(messageItem.getMessageInfo());
      if ((forwardMessages != null) && (forwardMessages.messages != null) && (forwardMessages.messages.length != 0))
      {
        result = getOriginalContent(messageItem.getMessage());
      }
      else
      {
        try
        {
          forwardMessages = ForwardMessageProto.ForwardMessages.parseFrom(content);
        }
        catch (Exception e) {}
      }
      if ((forwardMessages != null) && (forwardMessages.messages != null) && (forwardMessages.messages.length != 0))
      {
        ForwardMessageProto.ForwardMessage[] messages = forwardMessages.messages;
        boolean changed = false;
        // record for each forwarded message the network it comes from
        for (int i = 0; i < messages.length; i++)
        {
          ForwardMessageProto.ForwardMessage message = messages[i];
          long conversationId = message.conversationId;
          long remoteId = conversationItem.getRemoteId();
          Integer netStatus;
          // External source into a non-external target is marked 1, and internal into external is
          // marked 0. An internal source otherwise keeps its stored value or takes the current
          // network status. An external source with an external or zero target is left untouched.
          // conversationItem must not be null here.
          if ((ConversationEngine.getInstance().isExternalConversation2(conversationId)) && (remoteId != 0L) && (!ConversationEngine.getInstance().isExternalConversation2(remoteId)))
          {
            netStatus = Integer.valueOf(1);
          }
          else if ((!ConversationEngine.getInstance().isExternalConversation2(conversationId)) && (remoteId != 0L) && (ConversationEngine.getInstance().isExternalConversation2(remoteId)))
          {
            netStatus = Integer.valueOf(0);
          }
          else if (!ConversationEngine.getInstance().isExternalConversation2(conversationId))
          {
            Extension<ForwardMessageProto.ForwardMessage, WwRichmessage.MessageSourceNet> sourceNetExtension = ForwardMessageProto.fORWARDSOURCENET;
            WwRichmessage.MessageSourceNet sourceNet = null;
            if (message.hasExtension(sourceNetExtension)) {
              sourceNet = message.getExtension(sourceNetExtension);
            }
            netStatus = Integer.valueOf(sourceNet == null ? NetStatusManager.getInstance().getNetStatus() : sourceNet.netStatus);
          }
          else
          {
            netStatus = null;
          }
          if (netStatus != null)
          {
            WwRichmessage.MessageSourceNet sourceNet = new WwRichmessage.MessageSourceNet();
            sourceNet.netStatus = netStatus.intValue();
            message.setExtension(ForwardMessageProto.fORWARDSOURCENET, sourceNet);
            changed = true;
          }
        }
        if (changed) {
          result = MessageNano.toByteArray(forwardMessages);
        }
      }
      return result;
    }
    return null;
  }
  
  /**
   * Both the initial -1 and 0 count as not attached. After detaching, lastIndex is 0, so a second
   * call does nothing.
   */
  private void removeObserver()
  {
    Message current = this.message;
    if ((current != null) && (this.lastIndex > 0))
    {
      current.RemoveObserver(this);
      this.lastIndex = 0;
    }
  }
  
  /**
   * Replaces each div match with its inner text, coloured by its style class; an unknown class
   * leaves the text uncoloured. The pattern has alternative group layouts: groups 1 and 2, group
   * 3, or group 4 with 5 or 6. Matching runs on the original text while replacements go into
   * result. A failing match is logged and left as it was, and the loop continues. Null or empty
   * input gives "".
   */
  private static CharSequence replaceDivHtmlBySpan(CharSequence text)
  {
    if (TextUtils.isEmpty(text)) {
      return "";
    }
    Matcher matcher = MeetingPatterns.divPattern.matcher(text);
    CharSequence result = text;
    while (matcher.find()) {
      try
      {
        String whole = matcher.group();
        String styleClass = matcher.group(1);
        CharSequence content = matcher.group(2);
        if ((styleClass == null) && (content == null)) {
          content = matcher.group(3);
        }
        if ((styleClass == null) && (content == null))
        {
          styleClass = matcher.group(4);
          content = matcher.group(5);
          if (content == null) {
            content = matcher.group(6);
          }
        }
        if (TextUtils.equals(styleClass, WwUtil.getString(StringRes3.divStyleClass4))) {
          content = StringUtil.setTextColor(content, ColorRes12.divStyleColor4);
        } else if (TextUtils.equals(styleClass, WwUtil.getString(StringRes3.divStyleClass2))) {
          content = StringUtil.setTextColor(content, ColorRes12.divStyleColor2);
        } else if (TextUtils.equals(styleClass, WwUtil.getString(StringRes3.divStyleClass3))) {
          content = StringUtil.setTextColor(content, ColorRes12.divStyleColor3);
        } else if (TextUtils.equals(styleClass, WwUtil.getString(StringRes3.divStyleClass5))) {
          content = StringUtil.setTextColor(content, ColorRes12.divStyleColor5);
        } else if (TextUtils.equals(styleClass, WwUtil.getString(StringRes3.divStyleClass1))) {
          content = StringUtil.setTextColor(content, ColorRes12.divStyleColor1);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        String[] sources = { whole };
        // The preceding character is read from result but the following one from the original
        // text, because positions after the match are unchanged there.
        int index = TextUtils.indexOf(result, whole);
        // keep the styled text apart from its neighbours
        if ((index > 0) && (StringUtil.getSeparator().indexOf(result.charAt(index - 1)) < 0)) {
          builder.insert(0, StringUtil.getSeparator());
        }
        if ((matcher.end() < text.length()) && (StringUtil.getSeparator().indexOf(text.charAt(matcher.end())) < 0)) {
          builder.append(StringUtil2.getSpace());
        }
        result = TextUtils.replace(result, sources, new CharSequence[] { builder });
      }
      catch (Exception e)
      {
        Logger5.logException("MessageItem", "replaceDivHtmlBySpan", e);
      }
    }
    return result;
  }
  
  /**
   * When canClick is set, each menu anchor becomes an icon, a space and a jump link built from the
   * three mini-program attributes; otherwise the anchor is replaced by its text. After each
   * replacement the matcher is rebuilt over the new text.
   */
  public static CharSequence replaceKFMenuByIntentSpan(CharSequence text, boolean canClick)
  {
    try
    {
      Matcher matcher = MeetingPatterns.kefuMenuPattern.matcher(StringUtil.safeToString(text));
      SpannableStringBuilder builder = null;
      int menuIndex = 0;
      for (; matcher.find(); matcher = MeetingPatterns.kefuMenuPattern.matcher(StringUtil.safeToString(builder)))
      {
        if (builder == null) {
          builder = new SpannableStringBuilder(text);
        }
        String tag = matcher.group();
        if (canClick)
        {
          Pair attributes = StringUtil.parseTag(tag, "a", Arrays.asList(new String[] { "data-miniprogram-appid", "data-miniprogram-nickname", "data-miniprogram-path" }));
          String link = IntentExtrasReader.buildLink("", String.format("localjump://kefumenu?data-miniprogram-appid=%1$s&data-miniprogram-nickname=%2$s&data-miniprogram-path=%3$s", new Object[] { StringUtil.safeToString((CharSequence)((Map)attributes.second).get("data-miniprogram-appid")), StringUtil.safeToString((CharSequence)((Map)attributes.second).get("data-miniprogram-nickname")), StringUtil.safeToString((CharSequence)((Map)attributes.second).get("data-miniprogram-path")) }).toString(), 0, (String)attributes.first);
          int iconRes = ConversationColorResources.kefuMenuIcon;
          // The image span text joins the icon id with a running index, so each menu in one
          // message gets distinct text.
          SpannableStringBuilder menu = SpannableStringBuilder.valueOf(StringUtil.createImageSpan(iconRes, "\ufff8" + iconRes + menuIndex, 1)).append(' ').append(link);
          builder = builder.replace(matcher.start(), matcher.end(), menu);
          menuIndex++;
        }
        else
        {
          Pair attributes = StringUtil.parseTag(tag, "a", null);
          builder = builder.replace(matcher.start(), matcher.end(), (CharSequence)attributes.first);
        }
      }
      // text is replaced only after the whole loop, so an exception midway returns the input
      // without any replacements.
      if (builder != null) {
        text = builder;
      }
    }
    catch (Exception e) {
      // on malformed markup the text is returned as it was
    }
    return text;
  }
  
  /**
   * Turns link markup into intent links, or into plain text when canClick is false. Links that
   * acceptUrl approves keep their markup. Null or empty input gives "". The result then passes
   * through replaceSpecailHtmlLabel.
   */
  public static CharSequence replaceLinkHtmlByIntentSpan(CharSequence text, boolean canClick)
  {
    CharSequence result = text;
    if (TextUtils.isEmpty(text)) {
      return "";
    }
    Pattern[] patterns = { MeetingPatterns.linkPattern, MeetingPatterns.anchorLinkPattern };
    for (int i = 0; i < 2; i++)
    {
      Matcher matcher = patterns[i].matcher(text);
      boolean matched = false;
      while (matcher.find())
      {
        Logger5.logParams("MessageItem", "replaceLinkHtmlByIntentSpan", new Object[] { "canClick", Boolean.valueOf(canClick), "cs", text });
        Logger5.logParams("MessageItem", "replaceLinkHtmlByIntentSpan", new Object[] { "groupCount", Integer.valueOf(matcher.groupCount()) });
        String origin = null;
        String link = null;
        String content = null;
        try
        {
          origin = matcher.group();
          link = matcher.group(1);
          content = matcher.group(2);
          content = StringUtil.decodeHtml(content);
        }
        catch (Exception e)
        {
          Logger5.logException("MessageItem", "replaceLinkHtmlByIntentSpan", e);
        }
        finally
        {
          // This runs in finally, yet a replacement still needs link, content and the whole match
          // all non-empty, so a failed extraction changes nothing.
          boolean acceptUrl = SharedItemManager.getInstance().acceptUrl(link);
          if ((!TextUtils.isEmpty(link)) && (!acceptUrl) && (!TextUtils.isEmpty(content)) && (!TextUtils.isEmpty(origin)))
          {
            String intentString;
            if (canClick) {
              intentString = IntentExtrasReader.buildLink("", link, 0, content);
            } else {
              intentString = content;
            }
            result = TextUtils.replace(result, new String[] { origin }, new String[] { intentString });
            Logger5.logParams("MessageItem", "replaceLinkHtmlByIntentSpan", new Object[] { "origin", origin, "link", link, "content", content, "intentString", intentString, "ret", result });
          }
        }
        matched = true;
      }
      // the second pattern is only tried when the first one found nothing
      if (matched) {
        break;
      }
    }
    return replaceSpecailHtmlLabel(result);
  }
}
