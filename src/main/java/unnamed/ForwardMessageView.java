/*
 * List item view for a forwarded message, showing an avatar, a display name and a time. The
 * constructor inflates the layout through initViews. bindData stores the message, looks up the
 * conversation item and the cached user abstract, refreshes the name, then picks an avatar through
 * a chain of fallbacks and formats the time. getDisplayName builds the name through its own chain
 * of fallbacks, and refreshView shows it and hands it to a navigator service. That service gets
 * refreshName as a callback.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.controller.MultiPhotoImageView;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.weworklocal.foundation.model.BaseUser;

public class ForwardMessageView extends BaseItemView {

    public ConversationItem2 conversationItem;

    public ConversationID conversationId;

    public WeworkMember userAbstract;

    public MultiPhotoImageView avatarView = null;
    public TextView nameView = null;
    public TextView timeView = null;

    public ForwardMessageProto.ForwardMessage message;
    public View leftActionView = null;
    public View rightActionView = null;

    public ForwardMessageView(Context context) {
        super(context);
        initViews();
    }

    private void refreshName(String name) {
        setDisplayName(name);
    }

    @Override
    public void bindData(Object data, int conversationFlag, UserSceneType sceneType, int folloupFlag) {
        if (data == null) {
            return;
        }

        // data must be a ForwardMessage, or this cast throws ClassCastException.
        message = (ForwardMessageProto.ForwardMessage) data;

        String avatarUrl = ConversationManager2.getService().getUserPhotoUrlWithoutUpdate(message.uin, sceneType);
        conversationItem = ConversationManager2.getService().getConversationItemByRemoteId(message.conversationId);

        if (7 == folloupFlag) {
            conversationId = new ConversationID(message.convType, message.conversationId);
        } else {
            conversationId = new ConversationID(message.convType, message.conversationId);
        }

        userAbstract = ConversationManager2.getService().getUserAbstractFromCache(message.uin);

        // refreshView needs message, conversationId and userAbstract, so it must come after they
        // are set above.
        refreshView();

        // Each step below is tried only while no avatar has been found. The order is the service
        // photo URL, the message URL, inline avatar bytes written to a temp file, the
        // conversation's own avatar, and the sender avatar.
        if (TextUtils.isEmpty(avatarUrl)) {
            avatarUrl = message.avatarUrl;
        }

        if (TextUtils.isEmpty(avatarUrl)) {
            if (message.avatarData != null && message.avatarData.length > 0) {
                // The temp file path is keyed by the message time.
                String tmpFile = FileDownloadManager.getService().getTempDownloadFilePath("" + message.time);
                FileUtil.writeFileBytes(tmpFile, message.avatarData);
                avatarUrl = tmpFile;
            }
        }

        if (TextUtils.isEmpty(avatarUrl)) {
            avatarUrl = ConversationManager2.getService().getConversationSelfAvatarUrl(message.conversationId, true);
        }

        if (TextUtils.isEmpty(avatarUrl)) { // 兜底
            avatarUrl = message.senderAvatarUrl;
        }

        // For an emergency notification conversation, this image replaces whatever avatar the
        // chain chose.
        if (conversationItem != null && conversationItem.isEmergencyNotify()) {
            avatarUrl = ImageUrlManager.getService().getImageUrlByBusinessId(10077L);
        }

        if (avatarView != null) {
            if (conversationItem != null) {
                avatarView.setDefaultAvataRes(conversationItem.getDefaultPhotoResId());
            }
            avatarView.setSingleUrl(avatarUrl);
        }

        if (timeView != null) {
            // message.time is in seconds. Multiplying by 1000L gives milliseconds in long
            // arithmetic, avoiding int overflow.
            String timeStr = TimeFormatUtil.formatTime(message.time * 1000L, true, false, false, false, 2);
            timeView.setText(timeStr);
        }
    }

    @Override
    public void setActionViewsVisible(boolean leftActionVisible, boolean rightActionVisible) {
        ViewUtil.setVisibleOrGone(getLeftActionView(), leftActionVisible);
        ViewUtil.setVisibleOrGone(getRightActionView(), rightActionVisible);
    }

    @Override
    public void setAvatarVisible(boolean show) {
        super.setAvatarVisible(show);
        // INVISIBLE rather than GONE keeps the avatar's space in the layout, so rows stay aligned.
        ViewUtil.applyVisibility(avatarView, show ? View.VISIBLE : View.INVISIBLE);
    }

    public final View getLeftActionView() {
        if (leftActionView == null) {
            // The view found is cached; if it is not found, null is returned and the lookup runs
            // again on the next call.
            leftActionView = ViewUtil.findViewByIdOrNull(rootView, ViewIds.leftAction);
        }

        return leftActionView;
    }

    public final View getRightActionView() {
        if (rightActionView == null) {
            rightActionView = ViewUtil.findViewByIdOrNull(rootView, ViewIds.rightAction);
        }

        return rightActionView;
    }

    public final String getDisplayName() {
        // 微信用户及该固定 uin 直接取用户名，其余带上企业名
        CharSequence name = (BaseUser.isWeixinXidUser(message.uin) || message.uin == 1688852792312821L) ? ConversationManager2.getService().getUserName(message.uin, conversationId.getLocalId(), true) : ConversationManager2.getService().getUserNameWithCorpIfNeeded(message.uin, conversationId, message.corpName);

        // The name falls back in turn to the message name, the conversation name, and then the
        // sender name.
        if (TextUtils.isEmpty(name)) {
            name = message.name;
        }

        if (TextUtils.isEmpty(name)) {
            if (conversationItem != null) {
                name = conversationItem.getName();
            }

        }

        if (TextUtils.isEmpty(name)) {
            name = message.senderName;
        }

        // Only a non-empty WeChat user name gets the styled WeChat contact suffix appended.
        if (!TextUtils.isEmpty(name) && BaseUser.isWeixinXidUser(message.uin)) {
            name = TextUtils.concat(name, " ", StringUtils3.withTextAppearance(ClientMarkManager.getService().get_WECHAT_CONTACT_SUFFIX(), StringIds3.wechatSuffixAppearance));
        }

        return name.toString();
    }

    public void initViews() {
        rootView = LayoutInflater.from(context).inflate(LayoutIds.forwardMessageItem, null);

        avatarView = (MultiPhotoImageView) rootView.findViewById(ViewIds.avatar);
        nameView = (TextView) rootView.findViewById(ViewIds.name);
        timeView = (TextView) rootView.findViewById(ViewIds.time);
        contentLayout = (RelativeLayout) rootView.findViewById(ViewIds.content);
    }

    public final boolean isAbstractAvailable() {
        return WwUtil.flags.isEnabled() && userAbstract != null;
    }

    public final void setDisplayName(String name) {
        if (nameView != null) {
            // Plain text is used unless the user is known and is external or a guest; those names
            // get mention highlighting.
            if (userAbstract == null || userAbstract.getUser() == null || (!userAbstract.isExternal() && !userAbstract.isGuest())) {
                nameView.setText(name);
            } else {
                nameView.setText(MentionSpanHelper.highlightMention(name, userAbstract.getUser()));
            }

        }
    }

    public void refreshView() {
        setDisplayName(getDisplayName());
        // getDisplayName is computed again here. refreshName is passed so the service can set the
        // name on this view later.
        ContactNavigator.getService().refreshItemName_UnitFactory(isAbstractAvailable(), userAbstract, getDisplayName(), this::refreshName);
    }
}
