/*
 * Turns a decoded video message into the display fields of a message item. doRefreshContent
 * fetches the entity and hands it to generateVideoContent. That method copies ids, sizes, keys,
 * dimensions and state onto inherited fields and builds a duration string through
 * generateVideoDurationString, and doRefreshContent then sets a fixed summary. parseMessage
 * decodes raw bytes into the entity type and returns null when decoding fails. The key getters
 * turn null into an empty array, and getH5RepresentString numbers each rendered video by bumping a
 * counter kept in the shared H5Context.
 */
package com.tencent.wework.msg.model;

import android.graphics.Point;
import android.text.TextUtils;

import com.google.protobuf.nano.MessageNano;
import com.tencent.mm.sdk.platformtools.Log;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.api.IVideoMessageItem;

import unnamed.ContentResult;
import unnamed.H5Context;
import unnamed.Logger;
import unnamed.ResourceIds11;
import unnamed.StringUtils;

public class VideoMessageItem extends MessageItem<WwRichmessage.VideoMessage> implements IVideoMessageItem
{
  /**
   * These three are copied from the entity on each generateVideoContent call, so they hold default
   * values until the first refresh with an entity.
   */
  public byte[] previewImgAesKey;
  public byte[] wechatAuthKey;
  public int previewImgSize;

  private void generateVideoContent(WwRichmessage.VideoMessage paramVideoMessage)
  {
    // With no entity nothing is copied, so every field keeps what an earlier refresh left in it.
    if (paramVideoMessage == null)
    {
      Logger.logCall("VideoMessageItem", "generateVideoContent", "arg is null");
      return;
    }
    String previewImgUrl = StringUtils.bytesToString(paramVideoMessage.previewImgUrl);
    if (!TextUtils.isEmpty(previewImgUrl)) {
      updataImageUrl(previewImgUrl.toString());
    }
    String videoUrl = StringUtils.bytesToString(paramVideoMessage.url);
    if (!TextUtils.isEmpty(videoUrl)) {
      appCardMessageIconUrl = videoUrl.toString();
    }
    thumbnailFileId = StringUtils.bytesToString(paramVideoMessage.thumbnailFileId);
    // An empty thumbnail id falls back to the preview image url, so thumbnailFileId is non-empty
    // whenever either source field is set.
    if (TextUtils.isEmpty(thumbnailFileId)) {
      thumbnailFileId = StringUtils.bytesToString(paramVideoMessage.previewImgUrl);
    }
    fileSize = paramVideoMessage.size;
    fileId = StringUtils.bytesToString(paramVideoMessage.videoId);

    Logger.log(3, "VideoMessageItem", "generateVideoContent, mFileId: " + fileId + ", mFileSize: " + fileSize);

    encryptSize = paramVideoMessage.encryptSize;
    encryptKey = paramVideoMessage.encryptKey;
    randomKey = paramVideoMessage.randomKey;
    sessionId = paramVideoMessage.sessionId;
    // fileName is derived from fileId, so it has to come after fileId is assigned above.
    fileName = getVideoName(fileId);
    // Size fallback: a size of 0 with an encryptSize of 2048 leaves fileSize at 2048, while a zero
    // encryptSize leaves it at 0. This runs before description is built, so the formatted size
    // reflects the fallback.
    if ((fileSize == 0L) && (encryptSize > 0L)) {
      fileSize = encryptSize;
    }
    aesKey = paramVideoMessage.aesKey;
    if (!ignoreUnnecessaryOperation) {
      description = StringUtils.formatFileSize(fileSize);
    }
    // An existing Point is updated in place rather than replaced, so any holder of the reference
    // sees the new width and height.
    if (picSize == null) {
      picSize = new Point(paramVideoMessage.videoWidth, paramVideoMessage.videoHeight);
    } else {
      picSize.x = paramVideoMessage.videoWidth;picSize.y = paramVideoMessage.videoHeight;
    }
    videoDuration = paramVideoMessage.videoDuration;
    durationString = generateVideoDurationString(videoDuration);
    fileState = paramVideoMessage.fileState;
    md5 = paramVideoMessage.md5;
    previewImgAesKey = paramVideoMessage.previewImgAesKey;
    wechatAuthKey = paramVideoMessage.wechatAuthKey;
    previewImgSize = paramVideoMessage.previewImgSize;

    Logger.logCall("VideoMessageItem", "generateVideoContent", fileSize, picSize, linkUrl);
  }

  /**
   * Splits a second count into hours, minutes and seconds. Hours appear only when nonzero, and
   * minutes and seconds are padded to two digits. For 3725 the steps give hours 1, remainder 125,
   * minutes 2 and seconds 5, so the result is 1:02:05. An input of 75 gives 01:15, and 0 gives
   * 00:01.
   */
  private String generateVideoDurationString(int paramInt)
  {
    StringBuilder localStringBuilder = new StringBuilder();
    int i = paramInt / 3600;
    int remainder = paramInt - i * 3600;
    int j = remainder / 60;
    int k = remainder - j * 60;
    // a zero duration is shown as one second
    if (paramInt == 0) {
      k = 1;
    }
    if (i > 0) {
      localStringBuilder.append(String.format("%d:", new Object[] { Integer.valueOf(i) }));
    }
    localStringBuilder.append(String.format("%02d:", new Object[] { Integer.valueOf(j) }));
    localStringBuilder.append(String.format("%02d", new Object[] { Integer.valueOf(k) }));

    return localStringBuilder.toString();
  }

  @Override
  public ContentResult doRefreshContent()
  {
    ContentResult localContentResult = new ContentResult();

    // The fields are filled before the summary is set, and the summary is the same string resource
    // for every video.
    generateVideoContent(getMessageEntity());
    localContentResult.setSummary(WwUtil.getString(ResourceIds11.videoSummary));

    return localContentResult;
  }

  /**
   * Never returns null: a missing key becomes a new empty array, while a present key is returned
   * as the stored array itself.
   */
  public byte[] getPreviewImgAesKey()
  {
    if (previewImgAesKey == null)
    {
      return new byte[0];
    }
    return previewImgAesKey;
  }

  /** The preview picture's address; empty without an entity. */
  public String getPreviewUrl()
  {
    return getMessageEntity() == null ? "" : StringUtils.bytesToString(getMessageEntity().previewImgUrl);
  }

  /** The preview picture's md5; empty without an entity. */
  public String getPreviewMd5()
  {
    return getMessageEntity() == null ? "" : StringUtils.bytesToString(getMessageEntity().previewImgMd5);
  }

  public int getPreviewImgSize()
  {
    return previewImgSize;
  }

  public byte[] getWechatAuthKey()
  {
    if (wechatAuthKey == null)
    {
      return new byte[0];
    }
    return wechatAuthKey;
  }

  @Override
  public MessageNano parseMessage(byte[] paramArrayOfByte)
  {
    // Decode failures are logged and swallowed, so callers get null instead of an exception.
    WwRichmessage.VideoMessage localObject = null;
    try
    {
      localObject = WwRichmessage.VideoMessage.parseFrom(paramArrayOfByte);
    }
    catch (Exception localException)
    {
      Log.w("VideoMessageItem", "parseMessage", localException);
    }
    return localObject;
  }

  @Override
  public String getH5RepresentString(H5Context paramH5Context, int paramInt)
  {
    // Without an attachment path the label has no number and the counter is left alone. Otherwise
    // the context counter is pre-incremented, so the first attached video in a context is labelled
    // 1.
    if (StringUtils.isBlankString(getAttachPath())) {
      return "<div style=\"color:#262626;\">[视频]</div>";
    }
    return String.format("<div style=\"color:#262626;\">[视频%d]%s</div>", new Object[] { Integer.valueOf(++paramH5Context.videoCount), "可在邮件附件查看" });
  }

  @Override
  public int getViewType(boolean paramBoolean)
  {
    // Picks one of two fixed view type ids by the flag.
    return paramBoolean ? 10 : 11;
  }
}
