/*
 * A collection holder for forwarded video messages, built on fields inherited from
 * CollectionVideoViewHolder such as videoMessage, forwardMessage, conversationId and launchSource.
 * openVideo builds a temporary conversation item, registers it as the selected item, and wraps the
 * video's file data into WechatImageData and WechatVideoData. It then opens the viewer through
 * MessageManager. loadThumbnail shows the preview image, or an empty image when the message is
 * limited.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.msg.api.WechatImageData;
import com.tencent.wework.msg.api.WechatVideoData;
import com.tencent.wework.msg.model.WechatVideoMessageItem;

public class VideoMessageView extends CollectionVideoViewHolder
{
    public VideoMessageView(Context context, int msgType, RelativeLayout itemLayout)
    {
        super(context, msgType, itemLayout);
    }

    //播放
    @Override
    public void openVideo(boolean isPlaying)
    {
        // Nothing opens when isMessageLimited(true) reports a limit.
        if (isMessageLimited(true))
        {
            return;
        }

        final String previewImgUrl = StringUtils3.bytesToString(videoMessage.previewImgUrl);
        final String videoId = StringUtils3.bytesToString(videoMessage.videoId);

        // Only the three content types checked below pass the message's aesKey on; every other
        // type gets an empty array.
        byte[] aesKey = new byte[0];

        if (forwardMessage.contenttype == 17
            || forwardMessage.contenttype == 23
            || 103 == forwardMessage.contenttype)
        {
            aesKey = videoMessage.aesKey;
        }

        String thumbUrl = "";
        String thumbId = "";

        // Exactly one of thumbUrl and thumbId is filled: a blank videoId uses the message url,
        // otherwise the thumbnail file id; the other stays empty.
        if (StringUtils3.isBlankString(videoId))
        {
            thumbUrl = StringUtils3.bytesToString(videoMessage.url);
        } else
        {
            thumbId = StringUtils3.bytesToString(videoMessage.thumbnailFileId);
        }

        final byte[] tempAesKey = aesKey;
        final String tempThumbUrl = thumbUrl;
        final String tempThumbId = thumbId;
        final int contenttype = forwardMessage.contenttype;

        // The selected item is set in CollectionItemManager before the viewer starts.
        final IMsgItem conversationItem = MessageManager.get().buildTemp(contenttype,videoMessage);
        conversationItem.setConversationId(conversationId);
        conversationItem.setSenderId(getForwardUin());
        final CollectionItemManager collectionItemManager = CollectionItemManager.getInstance();
        collectionItemManager.setSelectedImageItem(conversationItem);

        // A second, separate item wraps the same videoMessage only to derive the file url, md5,
        // preview size and keys for the data objects.
        IMsgItem item = (WechatVideoMessageItem) MessageManager.get().newWechatVideoMessageItem();
        ((WechatVideoMessageItem)item).setMessageEntity_WechatVideoMessageItem(videoMessage);

        WechatImageData wechatImageData = new WechatImageData(
                item.getFileUrl(), ((WechatVideoMessageItem)item).getPreviewImgSize(),
                item.getMd5(),
                new String(((WechatVideoMessageItem) item).getWechatAuthKey()),
                StringUtils3.bytesToString(((WechatVideoMessageItem) item).getPreviewImgAesKey())
        );

        final WechatVideoData wechatVideoData = new WechatVideoData(
                wechatImageData,
                item.getMd5(),
                new String(((WechatVideoMessageItem) item).getWechatAuthKey())
        );

        MessageManager.get().startActivityByWechatData_ShowImageController(
                null,
                wechatVideoData,
                previewImgUrl,
                videoId,
                tempThumbUrl,
                tempThumbId,
                videoMessage.size,
                MessageManager.get().getFileEncryptSize(videoMessage),
                tempAesKey,
                contenttype,
                4,
                videoMessage.encryptKey,
                videoMessage.randomKey,
                videoMessage.sessionId,
                launchSource
        );
    }

    @Override
    public void loadThumbnail()
    {
        // When limited, the placeholder is shown instead, so a recycled view keeps no old
        // thumbnail.
        if (isMessageLimited(false)){
            thumbnailView.setImage(null, DefaultImages.EMPTY_IMAGE);
            return ;
        }
        // The preview url and keys are decoded as UTF-8 and passed with the preview md5.
        thumbnailView.setImage(StringUtils3.bytesToUtf8(videoMessage.previewImgUrl), PhotoImageView.DEFAULT_RES, true, true,
                videoMessage.previewImgMd5,
                StringUtils3.bytesToUtf8(videoMessage.wechatAuthKey),
                StringUtils3.bytesToUtf8(videoMessage.previewImgAesKey));
    }
}
