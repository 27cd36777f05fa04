/*
 * Renders one received-mail row. setItemData(MessageItem) decodes the mail fields, formats the
 * send time and passes everything to setMailContent, which fills the text views and requests the
 * sender's avatar asynchronously. It then sets the conversation, blacklist and unread flags and
 * moves the sender block depending on the read state. The row observes its bound Message:
 * onMsgUpdate rebuilds the row when that message changes, and the observer is removed from the old
 * message on each rebind and in finalize.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rockerhieu.emojicon.EmojiconTextView;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.weworklocal.foundation.callback.GetAvatarUrlCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.observer.IMessageObserver;

import unnamed.DimenRes2;
import unnamed.DrawableRes2;
import unnamed.Logger7;
import unnamed.MailManager;
import unnamed.ResourceIds11;
import unnamed.ResourceIds6;
import unnamed.StringUtil;
import unnamed.StringUtils3;
import unnamed.TimeFormatUtil;
import unnamed.ViewIds4;

public class MailRecvMessageListItemView extends LinearLayout implements IMessageObserver
{

    public MailRecvMessageListItemView(Context context)
    {
        this(context, null);
    }

    public MailRecvMessageListItemView(Context context, AttributeSet attrs)
    {
        this(context, attrs, -1);
    }

    /**
     * The constructor inflates the layout before bindView looks up the children, so every view
     * field is non-null afterwards. initAttrs is passed null, so XML attributes from attrs are
     * ignored.
     */
    public MailRecvMessageListItemView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        inflateLayout(LayoutInflater.from(context));
        initViews();
        initAttrs(context, null);
        bindView();
    }

    public View inflateLayout(LayoutInflater inflater)
    {
        // Passing this view as the root attaches the inflated children directly to this
        // LinearLayout.
        inflater.inflate(ResourceIds6.mail_recv_message_list_item, this);

        AbsListView.LayoutParams params = new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);

        setOrientation(VERTICAL);
        setLayoutParams(params);

        return null;
    }

    public void initViews()
    {
    }

    public void bindView()
    {

        this.timeView = (TextView) findViewById(ViewIds4.mail_time);
        this.subjectView = (EmojiconTextView) findViewById(ViewIds4.mail_subject);
        this.attachIcon = (EmojiconTextView) findViewById(ViewIds4.mail_attach_icon);
        this.senderView = (EmojiconTextView) findViewById(ViewIds4.mail_sender);
        this.summaryView = (EmojiconTextView) findViewById(ViewIds4.mail_abstract);
        this.avatarView = (PhotoImageView) findViewById(ViewIds4.mail_avatar);
        this.blackListView = findViewById(ViewIds4.mail_blacklist_flag);
        this.convMailView = findViewById(ViewIds4.mail_conv_flag);
        this.unreadMailView = findViewById(ViewIds4.mail_unread_flag);
        this.senderLayout = findViewById(ViewIds4.mail_sender_layout);
        this.visibleView = findViewById(ViewIds4.mail_visible_view);
    }

    public void initAttrs(Context context, AttributeSet attrs)
    {
    }

    @Override
    public void finalize()
    {
        if (mailMessage != null)
        {
            mailMessage.RemoveObserver(this);
        }

        try
        {
            super.finalize();
        }
        catch (Throwable localThrowable)
        {
        }
    }

    /**
     * summary is the time text shown in timeView, and content is the abstract shown in
     * summaryView. Carriage returns and newlines are removed from the subject and abstract, and an
     * empty value after stripping shows a placeholder string instead.
     */
    public void setMailContent(String subject, String senderName, String summary, String content, int attachCount,
            String emailAddress)
    {
        if (!StringUtil.isEmpty(subject))
            subject = subject.replace("\n", "").replace("\r", "");
        String subjectString = StringUtil.isEmpty(subject) ? WwUtil.getString(ResourceIds11.mail_empty_subject) : subject;
        subjectView.setText(subjectString);
        senderView.setText(senderName);

        if (!StringUtil.isEmpty(content))
            content = content.replace("\n", "").replace("\r", "");
        String summaryString = StringUtil.isEmpty(content) ? WwUtil.getString(ResourceIds11.mail_empty_abstract) : content;
        summaryView.setText(summaryString);
        attachIcon.setVisibility(attachCount > 0 ? View.VISIBLE : View.GONE);
        // Hiding timeView on an empty time avoids reserving space for blank text.
        if (StringUtils3.isNullOrEmpty(summary))
            timeView.setVisibility(GONE);
        else
            timeView.setVisibility(VISIBLE);
        timeView.setText(summary);

        // 设置avretar
        if (avatarView != null && !emailAddress.equals(avatarView.getTag(ViewIds4.mail_avatar_tag)))
        {
            // Reached only when the avatar's tag is not this address. The tag is written only
            // after a successful load, so an already loaded sender is not fetched again. Resetting
            // also clears the tag, so a new image has to arrive before the row counts as loaded.
            avatarView.reset();
            avatarView.setTag(ViewIds4.mail_avatar_tag, null);
            avatarView.setRoundedCornerMode(true, cornerRadius);
            // A non-empty sender name is drawn on a text background as a placeholder; otherwise
            // the default avatar image is used.
            if (senderName != null && senderName.length() > 0)
            {
                avatarView.setText(senderName);
                avatarView.setImageResource(DrawableRes2.mail_avatar_text_bg);
            }
            else
            {
                avatarView.setImageResource(DrawableRes2.mail_avatar_default);
            }
            // The pixel size is chosen from screen density and is sent with the request, so the
            // URL returned matches the size this row displays.
            final int size = getMailAvatarSize();
            final String sender = senderName;
            Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetMailService()
                    .getAvatarUrl(emailAddress, size, new GetAvatarUrlCallback()
                    {
                        @Override
                        public void onResult(int errorCode, String s)
                        {
                            Logger7.d(MailRecvMessageListItemView.getTag(MailRecvMessageListItemView.this), " emailAddress: " , emailAddress , " errorCode: " , errorCode , " size: " , size
                                     , " avatarUrl: " , s
                                     , " sender: " , sender);
                            // The URL is applied only when errorCode is 0 and the URL is
                            // non-empty. Tagging the avatar with the address afterwards lets a
                            // later bind for the same sender skip the request.
                            if (errorCode == 0 && !TextUtils.isEmpty(s)) {
                            	MailRecvMessageListItemView.getAvatarView(MailRecvMessageListItemView.this).setImage(s, -1, true, true);
                                MailRecvMessageListItemView.getAvatarView(MailRecvMessageListItemView.this).setTag(ViewIds4.mail_avatar_tag, emailAddress);
                            }
                        }
                    });
        }
    }

    /**
     * Rebinding first detaches from the previously bound message, so updates for a mail this
     * recycled row no longer shows are not delivered to it.
     */
    public void setItemData(MessageItem item)
    {
        if (mailMessage != null)
        {
            mailMessage.RemoveObserver(this);
        }

        mailMessage = item.getOriginalMessage();

        mailMessage.AddObserver(this);

        String senderName;
        String subject;
        String abstractStr;
        String fromAddr;

        // The decoder depends on whether the mail has any receiver addresses: decodeRecvText if it
        // does, decodeText otherwise. All four fields go through the same decoder.
        if (item.getMail().recvAddrs != null && item.getMail().recvAddrs.length > 0)
        {
            senderName = StringUtils3.decodeRecvText(item.getMail().senderName);
            subject = StringUtils3.decodeRecvText(item.getMail().subject);
            abstractStr = StringUtils3.decodeRecvText(item.getMail().abstract_);
            fromAddr = StringUtils3.decodeRecvText(item.getMail().fromAddr);
        }
        else
        {
            senderName = StringUtils3.decodeText(item.getMail().senderName);
            subject = StringUtils3.decodeText(item.getMail().subject);
            abstractStr = StringUtils3.decodeText(item.getMail().abstract_);
            fromAddr = StringUtils3.decodeText(item.getMail().fromAddr);
        }

        int attachCount = MailManager.getInstance().getAttachCount(item.getMail().attachments);

        String email = MailManager.getInstance().parseEmail(fromAddr);

        // The send time is scaled by 1000, treating it as seconds, to get the milliseconds passed
        // to the formatter. For example, 1,700,000,000 becomes 1,700,000,000,000.
        String timeStr = TimeFormatUtil.formatTime(item.getSendTime() * 1000L, false, true);
        setMailContent(subject, MailManager.getInstance().parseSenderName(senderName), timeStr, abstractStr, attachCount, email);

        // Visibility is set in both branches because a recycled row may still show the previous
        // mail's conversation flag.
        if (item.getMail().convMails != null && item.getMail().convMails.length > 0)
        {
            convMailView.setVisibility(VISIBLE);
        }
        else
            convMailView.setVisibility(GONE);

        // Matching uses the complete decoded fromAddr against the current account's blacklist, not
        // the email parsed from it.
        if (MailManager.getInstance().getMailBlackList(MailManager.getInstance().getCurrentAccountAddr()).contains(fromAddr))
        {
            blackListView.setVisibility(VISIBLE);
        }
        else
        {
            blackListView.setVisibility(GONE);
        }

        // Unread rows show the flag, halve the sender's left margin relative to the flag's margin
        // (a flag margin of 20px gives the sender 10px) and align the sender block's left edge to
        // the flag. Read rows hide the flag, give the sender the flag's full margin and align the
        // block to the sender. Both branches must run on every bind because the layout params of
        // recycled rows keep the last state.
        if (item.isUnreadMail())
        {
            unreadMailView.setVisibility(VISIBLE);

            ((ViewGroup.MarginLayoutParams) senderView.getLayoutParams()).leftMargin = ((ViewGroup.MarginLayoutParams) unreadMailView
                    .getLayoutParams()).leftMargin / 2;

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) senderLayout.getLayoutParams();
            // addRule replaces the earlier ALIGN_LEFT anchor, so switching between read and unread
            // never leaves two anchors.
            layoutParams.addRule(RelativeLayout.ALIGN_LEFT, ViewIds4.mail_unread_flag);
        }
        else
        {
            unreadMailView.setVisibility(GONE);

            ((ViewGroup.MarginLayoutParams) senderView.getLayoutParams()).leftMargin = ((ViewGroup.MarginLayoutParams) unreadMailView
                    .getLayoutParams()).leftMargin;

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) senderLayout.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_LEFT, ViewIds4.mail_sender);
        }
    }

    /**
     * Density up to 1.0 maps to 64px, exactly 1.5 to 80px, 3.0 or more to 160px, and every other
     * density, such as 2.0 or 2.5, to 100px.
     */
    private int getMailAvatarSize()
    {
        float den = WwUtil.getDensity();
        if (den <= 1.0f)
        {
            return 64;
        }
        else if (den == 1.5f)
        {
            return 80;
        }
        else if (den >= 3f)
        {
            return 160;
        }
        else
        {
            return 100;
        }
    }

    /**
     * Toggles only the visibleView child; the row's own visibility is left unchanged.
     */
    public void setVisible(boolean visible)
    {
        visibleView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onMsgUpdate(Message message)
    {
        try
        {
            // Observed messages are compared by id, and only a match triggers a rebuild from a
            // temporary item. Throwables are caught and logged at verbose level so an update never
            // fails in the caller.
            if (message.getInfo().id == mailMessage.getInfo().id)
            {
                MessageItem messageItem = MessageItem.buildTemp(message);
                setItemData(messageItem);
            }
        }
        catch (Throwable e)
        {
            Logger7.v(tag, "onMsgUpdate", e);
        }
    }

    @Override
    public void onMessageStateChange(Message message, int state)
    {
    }

    @Override
    public void onSendProgress(Message message, long sended, long total)
    {
    }

    /**
     * Static accessors give the anonymous avatar callback its enclosing row's log tag and avatar
     * view.
     */
    public static String getTag(MailRecvMessageListItemView listItemView){
          return listItemView.tag;
    }

    public static PhotoImageView getAvatarView(MailRecvMessageListItemView listItemView){
         return listItemView.avatarView;
    }

    public PhotoImageView avatarView;
    public EmojiconTextView subjectView;
    public EmojiconTextView attachIcon;
    public TextView timeView;
    public EmojiconTextView senderView;
    public EmojiconTextView summaryView;
    public View blackListView;
    public View convMailView;
    public View unreadMailView;
    public View senderLayout;
    public View visibleView;
    /**
     * Corner radius in pixels, read from a dimension resource when the instance is created and
     * applied to the avatar on each reset.
     */
    public int cornerRadius = WwUtil.getDimensionPixelSize(DimenRes2.mail_avatar_corner_radius);
    public String tag = "MailMessageListItemView";
    /**
     * Null before the first bind, hence the null checks before each RemoveObserver call.
     */
    public Message mailMessage;
}
