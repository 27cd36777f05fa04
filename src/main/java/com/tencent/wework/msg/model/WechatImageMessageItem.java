/*
 * Extends an image item with extra picture variants that a file message can carry: a
 * low-definition CDN copy, a middle image and the original. doRefreshContent runs the parent
 * refresh first, then copies the low-definition and original fields from the entity into public
 * fields, which the plain getters return. The middle-picture getters instead read the entity on
 * each call. They walk wechatMidImage and then its imgUri, and fall back to an empty string or
 * zero when any link is null. All three capability checks return true.
 */
package com.tencent.wework.msg.model;

import android.graphics.Point;

import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;

import unnamed.ContentResult;
import unnamed.IWechatImageMessageItem;
import unnamed.StringUtils;
import unnamed.UrlProvider;

public class WechatImageMessageItem extends ImageMessageItem
  implements UrlProvider, IWechatImageMessageItem
{
  /**
   * These are set only by doRefreshContent, so each stays null or zero until the first refresh
   * with an entity.
   */
  public String wechatAuthKey;
  public String wechatCdnLdUrl;
  public int wechatCdnLdSize;
  public int wechatCdnLdWidth;
  public int wechatCdnLdHeight;
  public String wechatCdnLdMd5;
  public String wechatCdnLdAesKey;
  public Point wechatMiddlePicPoint;
  public String orgUrl;
  public long orgSize;
  public String orgMd5;
  public String orgAesKey;

  @Override
  public ContentResult doRefreshContent()
  {
    // The parent result is returned unchanged; this override only adds the field copies on top of
    // it.
    ContentResult localContentResult = super.doRefreshContent();

    WwRichmessage.FileMessage localFileMessage = getMessageEntity();
    // Without an entity these fields keep their previous values.
    if (localFileMessage == null)
    {
      return localContentResult;
    }

    wechatAuthKey = StringUtils.bytesToString(localFileMessage.wechatAuthKey);

    wechatCdnLdUrl = StringUtils.bytesToString(localFileMessage.wechatCdnLdUrl);

    wechatCdnLdSize = localFileMessage.wechatCdnLdSize;
    wechatCdnLdWidth = localFileMessage.wechatCdnLdWidth;
    wechatCdnLdHeight = localFileMessage.wechatCdnLdHeight;

    wechatCdnLdMd5 = StringUtils.bytesToString(localFileMessage.wechatCdnLdMd5);

    wechatCdnLdAesKey = StringUtils.bytesToString(localFileMessage.wechatCdnLdAeskey);

    // The original-picture values come from the same url, size, md5 and aesKey fields that hold
    // the regular file data.
    orgUrl = StringUtils.bytesToString(localFileMessage.url);

    orgSize = localFileMessage.size;

    orgMd5 = StringUtils.bytesToString(localFileMessage.md5);

    orgAesKey = StringUtils.bytesToString(localFileMessage.aesKey);

    return localContentResult;
  }

  public String getOrgAesKey()
  {
    return orgAesKey;
  }

  @Override
  public String getOrgMd5()
  {
    return orgMd5;
  }

  @Override
  public long getOrgSize()
  {
    return orgSize;
  }

  @Override
  public String getOrgUrl()
  {
    return orgUrl;
  }

  public String getUrlAesKey()
  {
    // new String turns the inherited key bytes into text using the platform default charset.
    return new String(getmAesKey());
  }

  @Override
  public String getUrlAuthKey()
  {
    // Returns the same value as getWechatAuthKey.
    return getWechatAuthKey();
  }

  @Override
  public String getWechatAuthKey()
  {
    return StringUtils.toStringSafe(wechatAuthKey);
  }

  @Override
  public String getWechatCdnLdPicAeskey()
  {
    return StringUtils.toStringSafe(wechatCdnLdAesKey);
  }

  public int getWechatCdnLdPicHeight()
  {
    return wechatCdnLdHeight;
  }

  @Override
  public String getWechatCdnLdPicMd5()
  {
    return StringUtils.toStringSafe(wechatCdnLdMd5);
  }

  public int getWechatCdnLdPicSize()
  {
    return wechatCdnLdSize;
  }

  @Override
  public String getWechatCdnLdPicUrl()
  {
    // Unlike the neighbouring string getters, this one does not go through toStringSafe, so it
    // returns null before the first refresh with an entity.
    return wechatCdnLdUrl;
  }

  public int getWechatCdnLdPicWidth()
  {
    return wechatCdnLdWidth;
  }

  @Override
  public String getWechatMiddlePicAesKey()
  {
    String str = "";
    WwRichmessage.FileMessage localFileMessage = getMessageEntity();
    if (localFileMessage != null)
    {
      WwRichmessageBase.OpenImCdnImg localOpenImCdnImg = localFileMessage.wechatMidImage;
      if (localOpenImCdnImg != null)
      {
        WwRichmessageBase.OpenImCdnUri localOpenImCdnUri = localOpenImCdnImg.imgUri;
        if (localOpenImCdnUri != null)
        {
          str = StringUtils.bytesToString(localOpenImCdnUri.aeskey);
        }
      }
    }
    return str;
  }

  @Override
  public String getWechatMiddlePicAuthKey()
  {
    String str = "";
    WwRichmessage.FileMessage localFileMessage = getMessageEntity();
    if (localFileMessage != null)
    {
      WwRichmessageBase.OpenImCdnImg localOpenImCdnImg = localFileMessage.wechatMidImage;
      if (localOpenImCdnImg != null)
      {
        WwRichmessageBase.OpenImCdnUri localOpenImCdnUri = localOpenImCdnImg.imgUri;
        if (localOpenImCdnUri != null)
        {
          str = StringUtils.bytesToString(localOpenImCdnUri.authkey);
        }
      }
    }
    return str;
  }

  @Override
  public String getWechatMiddlePicMd5()
  {
    String str = "";
    WwRichmessage.FileMessage localFileMessage = getMessageEntity();
    if (localFileMessage != null)
    {
      WwRichmessageBase.OpenImCdnImg localOpenImCdnImg = localFileMessage.wechatMidImage;
      if (localOpenImCdnImg != null)
      {
        WwRichmessageBase.OpenImCdnUri localOpenImCdnUri = localOpenImCdnImg.imgUri;
        if (localOpenImCdnUri != null)
        {
          str = StringUtils.bytesToString(localOpenImCdnUri.md5);
        }
      }
    }
    return str;
  }

  @Override
  public long getWechatMiddlePicSize()
  {
    // Zero is returned when any link is missing, so a size of 0 cannot tell an absent middle image
    // from one reported as empty.
    long l = 0L;
    WwRichmessage.FileMessage localFileMessage = getMessageEntity();
    if (localFileMessage != null)
    {
      WwRichmessageBase.OpenImCdnImg localOpenImCdnImg = localFileMessage.wechatMidImage;
      if (localOpenImCdnImg != null)
      {
        WwRichmessageBase.OpenImCdnUri localOpenImCdnUri = localOpenImCdnImg.imgUri;
        if (localOpenImCdnUri != null)
        {
          l = localOpenImCdnUri.size;
        }
      }
    }
    return l;
  }

  @Override
  public String getWechatMiddlePicUrl()
  {
    String str = "";
    WwRichmessage.FileMessage localFileMessage = getMessageEntity();
    if (localFileMessage != null)
    {
      WwRichmessageBase.OpenImCdnImg localOpenImCdnImg = localFileMessage.wechatMidImage;
      if (localOpenImCdnImg != null)
      {
        WwRichmessageBase.OpenImCdnUri localOpenImCdnUri = localOpenImCdnImg.imgUri;
        if (localOpenImCdnUri != null)
        {
          str = StringUtils.bytesToString(localOpenImCdnUri.url);
        }
      }
    }
    return str;
  }

  /**
   * One Point is cached across calls and updated in place. When the entity or the middle image is
   * missing, it returns the last stored size, or (0, 0) for a fresh Point. Callers share this
   * instance, so changing it changes later results.
   */
  public Point getWechatMiddlePicWH()
  {
    if (wechatMiddlePicPoint == null)
    {
      wechatMiddlePicPoint = new Point();
    }
    WwRichmessage.FileMessage localFileMessage = getMessageEntity();
    if (localFileMessage != null)
    {
      WwRichmessageBase.OpenImCdnImg localOpenImCdnImg = localFileMessage.wechatMidImage;
      if (localOpenImCdnImg != null)
      {
        wechatMiddlePicPoint.set(localOpenImCdnImg.width, localOpenImCdnImg.height);
      }
    }
    return wechatMiddlePicPoint;
  }

  @Override
  public boolean setMessageEntity_MessageItem(WwRichmessage.FileMessage paramFileMessage)
  {
    // Delegates to setMessageEntity with the given file message.
    return setMessageEntity(paramFileMessage);
  }

  @Override
  public int getViewType(boolean paramBoolean)
  {
    // Picks one of two fixed view type ids by the flag.
    return paramBoolean ? 112 : 113;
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
