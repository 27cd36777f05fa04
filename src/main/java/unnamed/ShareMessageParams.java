package unnamed;

import android.net.Uri;

import com.tencent.wework.api.model.WWMediaMessage;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;
import com.tencent.wework.foundation.model.pb.nano.WwWeapp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Mutable holder of share options whose fields are set directly. Only text, userIds and
 * shareInfoMap start non-null, so the list and map can be added to at once. shareType starts at 1
 * and enabled at true.
 */
public class ShareMessageParams {

    public long duration;
    public String linkUrl;
    public String mimeType;
    public Uri uri;
    public String path;

    public int shareType = 1;
    public int sourceType = 0;
    public String text = "";
    public String coverUrl;
    public List<ForwardMessageProto.ForwardMessage> forwardMessages;
    public List<String> userIds = new ArrayList<>();

    public boolean hidden = false;
    /** Told when the share is given up (the picker closed without a target). */
    public ShareCallback resultCallback;

    public int mediaType;
    public byte[] thumbData;
    public byte[] rawData;
    public byte[] rawExtra;
    public byte[] rawImage;
    public byte[] rawThumb;
    public String webpageUrl; // 网页
    public String imageUrl; // 图片
    public WWMediaMessage mediaMessage;
    public String username;
    public String originalId;
    public String nickname;
    public String content;
    public long fileSize;
    public String desc;
    public String title;
    public String description;
    /** The sharing app's package and the name it gives the share. */
    public String packageName;
    public String shareName;
    /** Told which chats were picked when the share is sent. */
    public ShareSelectListener selectListener;

    /** Told of the pick, the cancel or the success of a share that a web page asked for. */
    public ShareSelectCallback selectCallback;

    /** The vote card when the shared link is one; null for any other share. */
    public LinkMessageProto.LinkMessage voteCardMessage;

    /** Whether the picker asks the user to confirm before sending. */
    public boolean showConfirm = true;
    /** Only open the picked chat; send nothing. */
    public boolean openConversationOnly;
    /** Skip the stay-or-return dialog after sending. */
    public boolean hideStayDialog;

    /**
     * A link shared by a web page of the app (its openExistedChatWithMsg call): there is no other
     * app to return to, so the share skips the stay-or-return dialog.
     */
    public boolean getFromJsLink() {
        return hideStayDialog;
    }

    public void setFromJsLink(boolean fromJsLink) {
        hideStayDialog = fromJsLink;
    }

    public CharSequence summary;
    // link
    public LinkMessageProto.LinkMessage linkMessage;
    // richInfo
    public WwRichmessageBase.RichMessage richInfo;
    /** The share's own handling, when the shared object has one (a link card, ...). */
    public ShareItemBase<?> extraData;

    public List<WwMessage.Message> messages;

    public WwWeapp.WxaGetShareKeyReq shareKeyRequest;
    public Map<Long, WwWeapp.WxaGetShareKeyResp.ShareItems> shareInfoMap = new HashMap<>();
    public WwRichmessage.LocationMessage locationMessage;

    public boolean enabled = true;

    @Override
    public String toString() {
        // Lists only five fields; byte arrays, message lists and the proto fields never appear in
        // the output.
        return "shareType:" + shareType + " mime:" + mimeType
                + " content:" + content + "uri:" + uri + " path:" + path;
    }

}
