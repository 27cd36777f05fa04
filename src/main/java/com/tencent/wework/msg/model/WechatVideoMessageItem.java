/*
 * A video item whose picture size, preview address, preview md5 and url are read straight from the
 * entity on each call, rather than from fields filled during refresh. Keys reach UrlProvider as
 * strings. The AES key goes through the platform default charset, and the auth key goes through
 * bytesToUtf8String on the parent's non-null array. Favoriting and both forward modes are always
 * allowed.
 */
package com.tencent.wework.msg.model;

import com.tencent.wework.foundation.model.pb.WwRichmessage;

import unnamed.ContentResult;
import unnamed.IWechatVideoMessageItem;
import unnamed.StringUtils;
import unnamed.UrlProvider;

public class WechatVideoMessageItem extends VideoMessageItem
  implements UrlProvider, IWechatVideoMessageItem
{
  @Override
  public ContentResult doRefreshContent()
  {
    return super.doRefreshContent();
  }

  @Override
  public int getPicHeight()
  {
    int i = super.getPicWidth();
    if (getMessageEntity() != null)
    {
      i = ((WwRichmessage.VideoMessage)getMessageEntity()).videoHeight;
    }
    return i;
  }

  @Override
  public int getPicWidth()
  {
    // When an entity is present, its videoWidth is used; otherwise the parent value is returned.
    int i = super.getPicWidth();
    if (getMessageEntity() != null)
    {
      i = ((WwRichmessage.VideoMessage)getMessageEntity()).videoWidth;
    }
    return i;
  }

  @Override
  public byte[] getPreviewImgAesKey()
  {
    return super.getPreviewImgAesKey();
  }

  @Override
  public String getPreviewMd5()
  {
    // Gives the same result as the parent getter: an empty string without an entity.
    String str = "";
    if (getMessageEntity() != null)
    {
      str = StringUtils.bytesToString(((WwRichmessage.VideoMessage)getMessageEntity()).previewImgMd5);
    }
    return str;
  }

  @Override
  public String getPreviewUrl()
  {
    String str = "";
    if (getMessageEntity() != null)
    {
      str = StringUtils.bytesToString(((WwRichmessage.VideoMessage)getMessageEntity()).previewImgUrl);
    }
    return str;
  }

  @Override
  public String getUrl()
  {
    String str = "";
    if (getMessageEntity() != null)
    {
      str = StringUtils.bytesToString(((WwRichmessage.VideoMessage)getMessageEntity()).url);
    }
    return str;
  }

  public String getUrlAesKey()
  {
    return new String(getmAesKey());
  }

  @Override
  public String getUrlAuthKey()
  {
    // The parent getter returns an empty array for a missing key, so the conversion never receives
    // null.
    return StringUtils.bytesToUtf8String(super.getWechatAuthKey());
  }

  @Override
  public byte[] getWechatAuthKey()
  {
    return super.getWechatAuthKey();
  }

  @Override
  public boolean setMessageEntity_WechatVideoMessageItem(WwRichmessage.VideoMessage paramVideoMessage)
  {
    return setMessageEntity(paramVideoMessage);
  }

  @Override
  public int getViewType(boolean paramBoolean)
  {
    // One of two fixed view type ids, chosen by the flag.
    return paramBoolean ? 116 : 117;
  }

  @Override
  public boolean isCanFavorite()
  {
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
