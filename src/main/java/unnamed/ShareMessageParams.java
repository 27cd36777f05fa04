package unnamed;

import android.net.Uri;

import com.tencent.wework.api.model.WWMediaMessage;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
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

    public CharSequence summary;
    // link
    public LinkMessageProto.LinkMessage linkMessage;
    // richInfo
    public pyd richInfo;
    public ryd extraData;

    public List<WwMessage.Message> messages;

    public WwWeapp.WxaGetShareKeyReq shareKeyRequest;
    public Map<Long, WwWeapp.WxaGetShareKeyResp.ShareInfo> shareInfoMap = new HashMap<>();
    public WwRichmessage.LocationMessage location;

    public boolean enabled = true;

    @Override
    public String toString() {
        // Lists only five fields; byte arrays, message lists and the proto fields never appear in
        // the output.
        return "shareType:" + shareType + " mime:" + mimeType
                + " content:" + content + "uri:" + uri + " path:" + path;
    }

}
