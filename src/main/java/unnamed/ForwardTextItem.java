/*
 * Shows a forwarded message as text in a collection view holder and turns that text back into a
 * message item. bindData checks the forwarded message in a fixed order: a special content type,
 * then an emotion extension, then a rich-message extension whose text and mention parts are
 * concatenated, and finally a default summary. All display goes through showText, which also
 * routes long presses to this holder, and reset hides the view again. The content builder is
 * shared across binds and cleared before each fill.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.msg.views.MessageItemTextView;
import com.tencent.weworklocal.foundation.model.Message;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ForwardTextItem extends CollectionViewHolder {

    /**
     * Set in inflateLayout and stays null if the base layout has no content layout. The methods
     * below use it without a null check.
     */
    public MessageItemTextView textView = null;
    /**
     * Reused across binds; each branch that fills it clears it first.
     */
    public SpannableStringBuilder contentBuilder = new SpannableStringBuilder();

    public ForwardTextItem(Context context, int uiStyle, RelativeLayout containerLayout) {
        super(context, uiStyle, containerLayout);
        // Inflating in the constructor means textView is found before any bindData call.
        inflateLayout(uiStyle);
    }

    @Override
    public void onOpenFileAction() {
        // Copies the text currently displayed, not the source message, to the clipboard.
        WwUtil.copyToClipboard("message_content", textView.getText().toString());
    }

    public void showText(CharSequence showContent) {
        // Null or empty content returns without touching the view, so whatever reset or an earlier
        // bind left there stays.
        if (showContent == null || showContent.length() <= 0) {
            return;
        }
        textView.setText(showContent);
        textView.setVisibility(View.VISIBLE);
        textView.setOnLongClickListener(this);
        textView.setUserSceneType(userSceneType);
        textView.invalidate();
    }

    @Override
    public void bindData(Object itemData) {
        super.bindData(itemData);
        Log.v("haha", "haha");
        // Clearing the click listener keeps a listener set earlier on the content layout from
        // firing for text rows.
        this.contentLayout.setOnClickListener(null);
        ForwardMessageProto.ForwardMessage message = (ForwardMessageProto.ForwardMessage) itemData;
        // Content type 78 skips all extension parsing and shows a fixed summary string.
        if (itemData != null && message.contenttype == 78) {
            showText(WwUtil.getString(StringIds.special_message_summary));
            return;
        }
        if (message == null) {
            return;
        }

        // 表情消息 ------------------------------------
        final WwRichmessage.EmotionMessage emotionMessage = message.getExtension(ForwardMessageProto.eMOTIONMESSAGE);
        if (emotionMessage != null) {
            contentBuilder.clear();
            if (emotionMessage.sourceType == 1) {
                contentBuilder.append(WwUtil.getFormattedString(StringIds.emotion_summary_format, StringUtils3.bytesToString(emotionMessage.description)));
            } else {
                contentBuilder.append(WwUtil.getFormattedString(StringIds.emotion_summary_format, WwUtil.getString(StringIds.emotion_default_name)));
            }
            showText(contentBuilder);
            return;
        }

        // Only reached when there is no emotion extension. A missing or empty parts array falls
        // through to the default summary.
        final WwRichmessageBase.RichMessage richMessage = message.getExtension(ForwardMessageProto.rICHMESSAGE);
        if (richMessage != null && richMessage.messages != null && richMessage
                .messages.length != 0) {
            contentBuilder.clear();
            // The receipt prefix is added only when the message is a receipt, the enterprise does
            // not support forced continuous receipts, and isSaas is false.
            if (!EnterpriseMgrProvider.get().isSupportForceContinuousReceipt() && message.isReceipt && !isSaas) {
                contentBuilder.append(WwUtil.getString(StringIds.receipt_prefix));
            }
            for (int i = 0; i < richMessage.messages.length; i++) {
                WwRichmessageBase.Message message1 = richMessage.messages[i];
                // Parts of type 0 or 3 are parsed as text and type 5 as a mention. Other types add
                // nothing.
                switch (message1.contentType) {
                    case 0:
                    case 3: {
                        WwMessage.ExtraContent extraContent;
                        try {
                            // The message-level extraDatas are reparsed for each text part. When
                            // they carry doc-share-code info, the variant that also takes
                            // extraContent is used, and any parse failure falls back to plain text
                            // parsing.
                            extraContent = WwMessage.ExtraContent.parseFrom(message.extraDatas);
                            if (extraContent.getExtension(WwMessage.textMsgDocShareCodeInfo) != null) {
                                AtomicReference<String> originalString = new AtomicReference<>();
                                contentBuilder.append(MessageManager.getInstance()
                                        .parseAsTextMessageForMessageContentWithOrignalvalue(message1, originalString, extraContent));
                            } else {
                                contentBuilder.append(MessageManager.getInstance().parseAsTextMessageForMessageContent(message1));
                            }
                        } catch (Exception e) {
                            contentBuilder.append(MessageManager.getInstance().parseAsTextMessageForMessageContent(message1));
                        }
                        break;
                    }
                    case 5: {
                        WwRichmessage.AtMessage atMessage = null;
                        try {
                            // A bad mention payload leaves atMessage null, and that null is still
                            // passed to parseAtMessage.
                            atMessage = WwRichmessage.AtMessage.parseFrom(message1.data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        contentBuilder.append(MessageManager.getInstance().parseAtMessage(atMessage, null));
                        break;
                    }
                    default:
                        break;
                }
            }
            showText(contentBuilder);
            return;
        }

        // Reached when the message has neither an emotion extension nor a non-empty rich-message
        // extension.
        showText(WwUtil.getString(StringIds.default_message_summary));
    }

    @Override
    public void reset() {
        // Clears and hides the text so the holder shows nothing until showText runs again.
        textView.setText(null);
        textView.setVisibility(View.GONE);
    }

    @Override
    public List<DialogListItem> buildActionList() {
        List<DialogListItem> actions = super.buildActionList();
        // The text action is inserted ahead of the base actions, with ID 100.
        actions.add(0, new DialogListItem(WwUtil.getString(StringIds.text_action_label), 100));
        return actions;
    }

    @Override
    public View inflateLayout(int uiStyle) {
        // contentLayout is set by the base inflateLayout; when it is null, textView stays null.
        View rootView = super.inflateLayout(uiStyle);
        if (contentLayout != null) {
            contentLayout.setBackgroundResource(DrawableIds.text_item_background);
            textView = (MessageItemTextView) contentLayout.findViewById(ViewIds.message_text);
            // The tag lets code holding the layout get back to this holder.
            contentLayout.setTag(this);
        }
        return rootView;
    }

    @Override
    public IMsgItem getMessageItem4() {
        // Builds a new message from the displayed text, not from the forwarded source. Its sender
        // is getForwardUin's value, its content type is 2, and its content is the serialized
        // textual message.
        final Message message = Message.NewMessage();
        final WwMessage.Message data = new WwMessage.Message();
        data.sender = getForwardUin();
        data.contentType = 2;
        data.content = MessageNano.toByteArray(
                MessageManager.getInstance().buildTextualMessage(textView.getText().toString()));
        message.setInfo(data);
        return MessageManager.getInstance().createRichTextMessageItem(message);
    }

    @Override
    public int getItemType() {
        return 2;
    }

}
