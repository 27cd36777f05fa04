/*
 * Renders a sent voice message in the message list, shows a progress bar through a main-thread
 * handler, and plays the voice on tap. A click on the voice bubble is refused with a busy toast
 * while VoIP or a meeting is active; otherwise downloadAndPlay asks NetStatusManager to prepare
 * the media and, when the callback reports it as not handled, startVoicePlay runs. startVoicePlay
 * stops the message if it is already playing, or builds a FileItemInfo from the view's fields and
 * starts it on VoicePlayer with callbacks that drive the bubble animation. bindData refreshes the
 * send status, and setStatus shows the duration text only for status 2.
 */
package com.tencent.wework.msg.views;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;

import unnamed.ColorRes;
import unnamed.ConfigManager;
import unnamed.DrawableRes;
import unnamed.FileItemInfo;
import unnamed.LayoutRes;
import unnamed.Logger;
import unnamed.MediaResultCallback;
import unnamed.MeetingManager;
import unnamed.NetStatusManager;
import unnamed.StringRes;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import unnamed.ViewIds;
import unnamed.ViewUtil;
import unnamed.VoicePlayCallback;
import unnamed.VoicePlayer;
import unnamed.VoipManager;

public class MessageListVoiceOutgoingItemView extends MessageListVoiceBaseItemView {
    /**
     * Progress bar switched by applyProgressVisibility; it starts as null in this class.
     */
    public ProgressBar pb = null;
    /**
     * Bound to the application's main looper, so handleMessage runs on the UI thread whichever
     * thread posts to it.
     */
    public Handler progressHandler = new Handler(WwUtil.appContext.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Message code 0x100 shows the progress bar; every other code is ignored.
                case 0x100:
                    setProgressVisible(MessageListVoiceOutgoingItemView.this, true);
                    break;
                default:
                    break;
            }
        }
    };

    public MessageListVoiceOutgoingItemView(Context context) {
        super(context);
    }

    @Override
    public void onInitView() {
        super.onInitView();

        // Left-aligns the duration text, opposite to the RIGHT gravity of incoming items.
        getVoiceTimeTextView().setGravity(Gravity.LEFT);
    }

    @Override
    public int getLayoutId() {
        return MessageListBaseItemView.ResourceIds.outgoingLayoutId;
    }

    @Override
    public int getContentLayoutId() {
        return LayoutRes.msg_list_outgoing_voice_item_layout_v0;
    }

    @Override
    public int getBackgroundResourceId() {
        // Highlighted items use the outgoing searched-selector drawable; otherwise the outgoing
        // bubble drawable.
        return isHighlighted() ? DrawableRes.conversation_item_bg_searched_selector_outgoing : getMessageContentTVBackgroundResource();
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public int getMessageContentContainerViewBackgroundResource() {
        return DrawableRes.app_color_msg_list_msg_item_content_view_bg;
    }

    @Override
    public int getMessageContentTVBackgroundResource() {
        return DrawableRes.outgoing_msg_word_background_s0;
    }

    @Override
    public int getTransformResultIcon() {
        return DrawableRes.transform_message_audio_icon_outgoing;
    }

    @Override
    public int getTransformResultTextColor() {
        return WwUtil.getColor(ColorRes.app_color_msg_list_voice_item_transform_result_color_2);
    }

    @Override
    public int getTransformViewBackground() {
        return DrawableRes.bg_icon_6;
    }

    @Override
    public void bindData(ConversationItem conversationItem, MessageItem messageItem) {
        super.bindData(conversationItem, messageItem);
        // After the base binding, refreshVoiceStatus updates the status UI for the newly bound
        // message item.
        refreshVoiceStatus();
    }

    /**
     * Static entry point the handler uses, since its inner class passes the outer instance in
     * explicitly.
     */
    public static void setProgressVisible(MessageListVoiceOutgoingItemView self, boolean visible) {
        self.applyProgressVisibility(visible);
    }

    private void applyProgressVisibility(boolean visible) {
        if (visible) {
            ViewUtil.setVisible(pb);
        } else {
            // Removing pending 0x100 messages first keeps a show request still queued on the
            // handler from making the bar visible again after this hide.
            progressHandler.removeMessages(0x100);
            ViewUtil.setGone(pb);
        }

    }

    public static void playAfterDownload(MessageListVoiceOutgoingItemView self) {
        // Static helper called from the anonymous download callback in downloadAndPlay.
        self.startVoicePlay();
    }

    public final void startVoicePlay() {
        Logger.info("MessageListVoiceOutgoingItemView", "playVoiceMsg");

        // Toggle: a tap on the message that is already playing stops it instead of restarting.
        if (VoicePlayer.getInstance().isVoiceMsgPlaying(conversationId, messageId,
                msgSeq)) {
            VoicePlayer.getInstance().stopPlay();
        } else {
            // Speaker output only when not near, receiver mode not configured, and neither a
            // Bluetooth nor a wired headset connected; any one of them true gives false.
            boolean isSpeakerMode = !VoipManager.getInstance().isNear(false)
                    && !ConfigManager.getInstance().isVoicePlayReceiverMode()
                    && !VoipManager.getInstance().isConnectBluetoothHeadset()
                    && !VoipManager.getInstance().isHeadsetPlugged();
            // Built from this view's own fields, with rawBinary turned into a string by
            // StringUtils.bytesToString; the incoming view instead asks MessageManager for the
            // file items.
            FileItemInfo fileItem = new FileItemInfo(fileName, filePath, fileSize,
                    fileDuration,
                    StringUtils.bytesToString(rawBinary),
                    conversationId, messageId,
                    msgSeq, codec,
                    sampleRate, channels,
                    bitrate, extraInfo);
            // Any Throwable from startPlay is printed and logged with its message, so a failed
            // start ends the click quietly instead of propagating.
            try {
                VoicePlayer.getInstance().startPlay(
                        fileItem,
                        isSpeakerMode,
                        new VoicePlayCallback() {
                            @Override
                            public void onStart(int type, long conversationId, long msgId,
                                                int msgSeq) {
                                // The animation reacts only when the callback ids match this
                                // view's message; unlike the incoming view, no play-state event is
                                // published here.
                                if (isSameVoiceMessage(conversationId, msgId, msgSeq)) {
                                    getvComponetView().startAnim();
                                }
                            }

                            @Override
                            public void onProgress(int type, long conversationId, long msgId,
                                                   int msgSeq) {

                            }

                            @Override
                            public void onFinish(int type, long conversationId, long msgId,
                                                 int msgSeq) {
                                if (isSameVoiceMessage(conversationId, msgId, msgSeq)) {
                                    // UI reset and animation stop happen before
                                    // onVoicePlayFinished.
                                    resetVoiceUi();
                                    getvComponetView().stopAnim();
                                    onVoicePlayFinished();
                                }
                            }

                            @Override
                            public void onResume(int type, long conversationId, long msgId,
                                                 int msgSeq) {
                                if (isSameVoiceMessage(conversationId, msgId, msgSeq)) {
                                    getvComponetView().startAnim();
                                }
                            }

                            @Override
                            public void onIdle() {

                            }
                        });
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                Logger.error("MessageListVoiceOutgoingItemView", "playVoiceMsg", throwable.getMessage());
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Unlike the incoming view, nothing is logged before the guards.
        if (isClickBlocked()) return;
        // Returns before super.onClick when shouldExceptionInterruptOutCall is true; the cast
        // needs the context to be an Activity.
        if (VoipManager.getInstance().shouldExceptionInterruptOutCall((Activity) getContext())) {
            return;
        }
        super.onClick(view);
        // Only the voice bubble starts playback; other targets get just super.onClick.
        if (view.getId() == ViewIds.voice_content_view) {
            if (!VoipManager.getInstance().isVoipWorking() && !MeetingManager.getInstance().isInMeeting()) {
                downloadAndPlay();
            } else {
                // Multi-talk busy tip for a multi-talk call, VoIP busy tip otherwise.
                int res = VoipManager.getInstance().isMultiTalkType() ? StringRes.multi_talk_busy_tip
                        : StringRes.voip_busy_tip;
                ToastUtil.show(res);
            }
        }
    }

    @Override
    public void setStatus(int status) {
        super.setStatus(status);

        // Hiding first means every status other than 2 leaves the duration text gone; for example
        // setStatus(1) hides it and setStatus(2) shows it.
        ViewUtil.setGone(getVoiceTimeTextView());
        if (status == 2) {
            ViewUtil.setVisible(getVoiceTimeTextView());
        }
    }

    public final void downloadAndPlay() {
        NetStatusManager.getInstance().prepareMedia(getContext(),
                getMessageItem(), 0, new MediaResultCallback() {
                    @Override
                    public void onResult(boolean handled, String filePath) {
                        // A true result ends here; only false goes on to playback.
                        if (!handled) {
                            MessageListVoiceOutgoingItemView.playAfterDownload(MessageListVoiceOutgoingItemView.this);
                        }
                    }
                });
    }
}
