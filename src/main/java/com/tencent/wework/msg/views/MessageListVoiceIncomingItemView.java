/*
 * Renders a received voice message in the message list and plays it on tap. A click on the voice
 * bubble first checks that no VoIP call or meeting is running, then asks NetStatusManager to
 * prepare the media. When the callback reports the media as not handled, startVoicePlay either
 * stops this message if it is already playing or starts it through VoicePlayer, choosing speaker
 * or receiver output. Player callbacks drive the bubble animation and publish a play-state event.
 * bindData and setVoiceUnRead keep the unread dot in step with the message item, and onRecycle
 * releases the voice held for the current ids.
 */
package com.tencent.wework.msg.views;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;

import unnamed.ColorRes;
import unnamed.ConfigManager;
import unnamed.DrawableRes;
import unnamed.LayoutRes;
import unnamed.Logger;
import unnamed.MeetingManager;
import unnamed.MessageManager;
import unnamed.NetStatusManager;
import unnamed.StringRes;
import unnamed.ToastUtil;
import unnamed.ViewIds;
import unnamed.ViewUtil;
import unnamed.VoicePlayCallback;
import unnamed.VoicePlayer;
import unnamed.VoipManager;

public class MessageListVoiceIncomingItemView extends MessageListVoiceBaseItemView {
    /**
     * Looked up on the first setVoiceUnRead call and reused afterwards.
     */
    public ImageView unreadIcon;

    public MessageListVoiceIncomingItemView(Context context) {
        super(context);
    }

    @Override
    public void onInitView() {
        super.onInitView();

        // Right-aligns the duration text, while the outgoing view uses LEFT.
        getVoiceTimeTextView().setGravity(Gravity.RIGHT);
    }

    @Override
    public int getLayoutId() {
        return MessageListBaseItemView.ResourceIds.incomingLayoutId;
    }

    @Override
    public int getContentLayoutId() {
        return LayoutRes.msg_list_incoming_voice_item_layout_v0;
    }

    @Override
    public void onRecycle() {
        // Releases the voice held for the message this view shows, identified by its three ids,
        // before the base recycling runs.
        MessageManager.getInstance().releaseVoice(conversationId, messageId, msgSeq);

        super.onRecycle();
    }

    @Override
    public int getBackgroundResourceId() {
        // While highlighted the item uses the searched-selector drawable; otherwise it uses the
        // same incoming bubble drawable as the text content.
        return isHighlighted() ? DrawableRes.conversation_item_bg_searched_selector_s0 : getMessageContentTVBackgroundResource();
    }

    @Override
    public int getType() {
        return 9;
    }

    @Override
    public boolean isPlayable() {
        return true;
    }

    @Override
    public int getMessageContentContainerViewBackgroundResource() {
        return DrawableRes.white;
    }

    @Override
    public int getMessageContentTVBackgroundResource() {
        return DrawableRes.incoming_msg_word_background_s0;
    }

    @Override
    public int getTransformResultIcon() {
        return DrawableRes.transform_message_audio_icon;
    }

    @Override
    public int getTransformResultTextColor() {
        return WwUtil.getColor(ColorRes.app_color_msg_list_voice_item_transform_result_color);
    }

    @Override
    public int getTransformViewBackground() {
        return DrawableRes.bg_icon_4;
    }

    @Override
    public int getVoiceMinWidth() {
        // Adds 15 dp, converted to pixels by WwUtil.dip2px, to the base minimum width of the voice
        // bubble.
        return super.getVoiceMinWidth() + WwUtil.dip2px(15);
    }

    @Override
    public void bindData(ConversationItem conversationItem, MessageItem messageItem) {
        super.bindData(conversationItem, messageItem);
        // Runs after the base binding so the unread dot reflects the flag of the newly bound
        // message item.
        setVoiceUnRead(messageItem.ismIsVoiceUnread());
    }

    private void onMediaResult(boolean handled, String filePath) {
        // Playback starts only when prepareMedia reports false; a true result ends the click here.
        if (!handled) {
            startVoicePlay();
        }
    }

    public final void downloadVoiceThenPlay() {
        NetStatusManager.getInstance().prepareMedia(getContext(),
                getMessageItem(), 0, (handled, filePath) -> onMediaResult(handled, filePath));
    }

    @Override
    public void onClick(View view) {
        // Logs file name and id before any guard, so every click is logged even when it is then
        // dropped.
        Log.d("MessageListVoiceIncomingItemView", "playVoiceMsg: " + fileName + ", " + fileId);

        if (isClickBlocked()) return;
        // Returns before super.onClick when shouldExceptionInterruptOutCall is true; the cast
        // requires this view's context to be an Activity, otherwise a ClassCastException is
        // thrown.
        if (VoipManager.getInstance().shouldExceptionInterruptOutCall((Activity) getContext())) {
            return;
        }
        super.onClick(view);
        // Only the voice bubble starts playback; clicks on other children get just super.onClick.
        if (view.getId() == ViewIds.voice_content_view) {
            if (!VoipManager.getInstance().isVoipWorking() && !MeetingManager.getInstance().isInMeeting()) {
                downloadVoiceThenPlay();
            } else {
                // Picks the multi-talk busy tip when the running call is of multi-talk type, and
                // the VoIP busy tip otherwise.
                int res = VoipManager.getInstance().isMultiTalkType() ? StringRes.multi_talk_busy_tip
                        : StringRes.voip_busy_tip;
                ToastUtil.show(res);
            }
        }
    }

    @Override
    public void setVoiceUnRead(boolean isUnread) {
        super.setVoiceUnRead(isUnread);

        Logger.debug("MessageListVoiceIncomingItemView", "setVoiceUnRead isUnread: ", isUnread);

        // findViewById runs once; later calls reuse the cached icon.
        if (unreadIcon == null) {
            unreadIcon = findViewById(ViewIds.voice_unread_icon);
        }

        if (isUnread) {
            ViewUtil.setVisible(unreadIcon);
        } else {
            ViewUtil.setGone(unreadIcon);
        }
    }

    /**
     * Static helper that the anonymous player callback uses to post the event for this view.
     */
    public static void notifyPlayStateChanged(MessageListVoiceIncomingItemView self) {
        self.postPlayStateEvent();
    }

    public final void postPlayStateEvent() {
        // Published with zero arguments and no payload, so listeners learn only that some voice
        // play state changed, not which message.
        WwUtil.getEventCenter().publish("event_topic_message_item_voice_play_state", 0, 0, 0, null);
    }

    public final void startVoicePlay() {
        Logger.info("MessageListVoiceIncomingItemView", "playVoiceMsg");

        // Works as a toggle: a tap on the message that is already playing stops it instead of
        // restarting.
        if (VoicePlayer.getInstance().isVoiceMsgPlaying(conversationId, messageId,
                msgSeq)) {
            VoicePlayer.getInstance().stopPlay();
        } else {
            // Speaker output only when all four checks are false: not near, receiver mode not
            // configured, no Bluetooth headset and no wired headset; any single true value gives
            // false.
            boolean isSpeakerMode = !VoipManager.getInstance().isNear(false)
                    && !ConfigManager.getInstance().isVoicePlayReceiverMode()
                    && !VoipManager.getInstance().isConnectBluetoothHeadset()
                    && !VoipManager.getInstance().isHeadsetPlugged();
            // Hands the player the file items that MessageManager collects for these three ids,
            // rather than one file built from this view's fields.
            VoicePlayer.getInstance().startPlays(MessageManager.getInstance().collectFileItems(
                    conversationId, messageId, msgSeq), isSpeakerMode,
                    new VoicePlayCallback() {
                        @Override
                        public void onStart(int type, long conversationId, long msgId,
                                            int msgSeq) {
                            // The callback carries the ids of the message it reports on; the
                            // animation changes only when they match this view's message.
                            if (isSameVoiceMessage(conversationId, msgId, msgSeq)) {
                                getvComponetView().startAnim();
                            }
                            // The event is posted on every start, even when the ids belong to
                            // another message.
                            notifyPlayStateChanged(MessageListVoiceIncomingItemView.this);
                        }

                        @Override
                        public void onProgress(int type, long conversationId, long msgId,
                                               int msgSeq) {

                        }

                        @Override
                        public void onFinish(int type, long conversationId, long msgId,
                                             int msgSeq) {
                            if (isSameVoiceMessage(conversationId, msgId, msgSeq)) {
                                // Restores the voice UI and stops the animation before
                                // onVoicePlayFinished runs.
                                resetVoiceUi();
                                getvComponetView().stopAnim();
                                onVoicePlayFinished();
                            }
                            notifyPlayStateChanged(MessageListVoiceIncomingItemView.this);
                        }

                        @Override
                        public void onResume(int type, long conversationId, long msgId,
                                             int msgSeq) {
                            if (isSameVoiceMessage(conversationId, msgId, msgSeq)) {
                                getvComponetView().startAnim();
                            }
                            // Like start and finish, resume always posts the event, whichever
                            // message it concerns.
                            notifyPlayStateChanged(MessageListVoiceIncomingItemView.this);
                        }

                        @Override
                        public void onIdle() {

                        }
                    });

        }
    }
}
