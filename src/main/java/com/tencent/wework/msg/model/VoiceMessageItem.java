/*
 * Maps a decoded file message that carries a voice clip onto a message item. doRefreshContent runs
 * generateVoiceContent to copy the url, ids, keys, size, name, md5 and a capped duration onto
 * inherited fields. It then takes the summary from parseVoiceSummary on the message info and
 * finally calls downloadVoiceFile. parseMessage yields null when the bytes fail to decode.
 */
package com.tencent.wework.msg.model;

import android.text.TextUtils;

import com.google.protobuf.nano.MessageNano;
import com.tencent.mm.sdk.platformtools.Log;
import com.tencent.wework.foundation.model.pb.WwRichmessage;

import unnamed.ContentResult;
import unnamed.H5Context;
import unnamed.Logger3;
import unnamed.StringUtils;

public class VoiceMessageItem extends MessageItem<WwRichmessage.FileMessage>
{
  private CharSequence generateVoiceContent(WwRichmessage.FileMessage paramFileMessage)
  {
    if (paramFileMessage == null)
    {
      Logger3.logCall("VoiceMessageItem","generateVoiceContent","arg is null");
      return "";
    }
    String linkUrlStr = StringUtils.bytesToString(paramFileMessage.url);
    // linkUrl is overwritten only when the url is non-empty, so an empty url keeps the previous
    // value.
    if (!TextUtils.isEmpty(linkUrlStr)) {
      linkUrl = linkUrlStr.toString();
    }
    fileSize = paramFileMessage.size;

    fileId = StringUtils.bytesToString(paramFileMessage.fileId);
    encryptSize = paramFileMessage.encryptSize;
    encryptKey = paramFileMessage.encryptKey;
    randomKey = paramFileMessage.randomKey;
    sessionId = paramFileMessage.sessionId;
    fileName = StringUtils.bytesToString(paramFileMessage.fileName);
    aesKey = paramFileMessage.aesKey;
    // The duration is capped at 60: a voiceTime of 75 is stored as 60, while 12 stays 12.
    voiceTime = Math.min(paramFileMessage.voiceTime, 60);
    md5 = paramFileMessage.md5;

    Logger3.logCall("VoiceMessageItem", "generateVoiceContent", linkUrl, fileSize, encryptSize, fileId, fileName, voiceTime);
    
    // Returns the file name, or an empty string for a null entity. doRefreshContent discards this
    // value.
    return fileName;
  }

  @Override
  public ContentResult doRefreshContent()
  {
    ContentResult localContentResult = new ContentResult();

    generateVoiceContent(getMessageEntity());
    localContentResult.setSummary(MessageItem.parseVoiceSummary(getMessageInfo()));
    downloadVoiceFile();

    return localContentResult;
  }

  @Override
  public CharSequence getQuoteSummary()
  {
    // Renders the value of getmVoiceTime followed by a double quote mark, so 12 becomes 12".
    return new StringBuffer().append(getmVoiceTime()).append("\"").toString();
  }

  @Override
  public MessageNano parseMessage(byte[] paramArrayOfByte)
  {
    WwRichmessage.FileMessage localObject = null;
    try
    {
      localObject = WwRichmessage.FileMessage.parseFrom(paramArrayOfByte);
    }
    catch (Exception localException)
    {
      Log.w("VoiceMessageItem", "parseMessage", localException);
    }
    return localObject;
  }

  @Override
  public String getH5RepresentString(H5Context paramH5Context, int paramInt)
  {
    // Numbering works as for video items, but it uses the context's voiceCount instead.
    if (StringUtils.isBlankString(getAttachPath())) {
      return "<div style=\"color:#262626;\">[语音]</div>";
    }
    return String.format("<div style=\"color:#262626;\">[语音%d]%s</div>", new Object[] { Integer.valueOf(++paramH5Context.voiceCount), "可在邮件附件查看" });
  }

  @Override
  public int getViewType(boolean paramBoolean)
  {
    // One of two fixed view type ids, chosen by the flag.
    return paramBoolean ? 3 : 9;
  }
}
