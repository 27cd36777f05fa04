/*
 * Exposes a WeAppTemplateMsg entity whose title text serves as the item's summary.
 * doRefreshContent places that summary in a new ContentResult.
 */
package com.tencent.wework.msg.model;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.model.pb.WwRichmessage;

import unnamed.ContentResult;
import unnamed.Logger3;
import unnamed.StringUtils3;

public class WeAppTemplateCardMessageItem  extends MessageItem<WwRichmessage.WeAppTemplateMsg> 
{
  @Override
  public ContentResult doRefreshContent()
  {
    ContentResult localContentResult = new ContentResult();
    localContentResult.setSummary(getSummary());
    return localContentResult;
  }

  @Override
  public CharSequence getSummary()
  {
    // A null entity is logged and gives an empty summary instead of failing.
    if (getMessageEntity() == null)
    {
      Logger3.log("WeAppTemplateCardMessageItem", "getSummary null entity");
      return "";
    }
    WwRichmessage.WeAppTemplateMsg localWeAppTemplateMsg = (WwRichmessage.WeAppTemplateMsg)getMessageEntity();
    return StringUtils3.bytesToString(localWeAppTemplateMsg.title);
  }

  @Override
  public MessageNano parseMessage(byte[] paramArrayOfByte)
    throws InvalidProtocolBufferNanoException
  {
    // Unlike the video and voice items, a decode failure here propagates as
    // InvalidProtocolBufferNanoException rather than becoming null.
    return WwRichmessage.WeAppTemplateMsg.parseFrom(paramArrayOfByte);
  }

  @Override
  public int getViewType(boolean paramBoolean)
  {
    // Always the same view type, whatever the flag.
    return 137;
  }
}
