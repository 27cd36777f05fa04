/*
 * Adds auth and AES key access to a file message item and exposes both keys as strings through
 * UrlProvider. It also reports favoriting and both forward modes as supported.
 */
package com.tencent.wework.msg.model;

import com.tencent.wework.foundation.model.pb.WwRichmessage;

import unnamed.ContentResult;
import unnamed.StringUtils;
import unnamed.UrlProvider;

public class WechatFileMessageItem extends FileMessageItem implements UrlProvider
{
  @Override
  public ContentResult doRefreshContent()
  {
    return super.doRefreshContent();
  }

  public byte[] getAuthKey()
  {
    byte[] arrayOfByte;
    // A missing entity or a missing key yields an empty array, so getUrlAuthKey always has a
    // non-null array to convert.
    if ((getMessageEntity() == null) || (((WwRichmessage.FileMessage)getMessageEntity()).wechatAuthKey == null))
    {
      arrayOfByte = new byte[0];
    }
    else
    {
      arrayOfByte = ((WwRichmessage.FileMessage)getMessageEntity()).wechatAuthKey;
    }
    return arrayOfByte;
  }

  public String getUrlAesKey()
  {
    // The AES key bytes come from the inherited getmAesKey and are decoded through bytesToUtf8.
    return StringUtils.bytesToUtf8(getmAesKey());
  }

  @Override
  public String getUrlAuthKey()
  {
    return StringUtils.bytesToString(getAuthKey());
  }

  @Override
  public int getViewType(boolean paramBoolean)
  {
    return paramBoolean ? 115 : 114;
  }

  @Override
  public boolean isCanFavorite()
  {
    // Unconditionally true, as are the two forward checks below.
    return true;
  }

  @Override
  public boolean isSupportMergeForward()
  {
    return true;
  }

  @Override
  public boolean isSupportOriginalForward()
  {
    return true;
  }
}
