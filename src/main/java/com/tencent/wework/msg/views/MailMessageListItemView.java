/*
 * Renders one row of a mail list from a MessageItem. setItemData(MessageItem) decodes the mail
 * fields and passes them, with the item's time text, to the string overload, which fills the text
 * views and starts an asynchronous avatar fetch. The row observes the bound Message so that
 * onMsgUpdate can rebuild it, and it drops the previous message's observer on every rebind and in
 * finalize. The address of the latest avatar request is kept so that a late reply from an earlier
 * binding is ignored.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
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
import unnamed.ViewIds4;

public class MailMessageListItemView extends LinearLayout implements IMessageObserver
{

    public MailMessageListItemView(Context context)
    {
        this(context, null);
    }

    public MailMessageListItemView(Context context, AttributeSet attrs)
    {
        this(context, attrs, -1);
    }

    /**
     * Setup runs in a fixed order: inflate the children into this view, then look them up in
     * bindView, so every view field is set when the constructor returns. initAttrs receives null
     * rather than attrs, so XML attributes are not read.
     */
    public MailMessageListItemView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        inflateLayout(LayoutInflater.from(context));
        initViews();
        initAttrs(context, null);
        bindView();
    }

    public View inflateLayout(LayoutInflater inflater)
    {
        inflater.inflate(ResourceIds6.mail_message_list_item, this);

        // AbsListView params let the row fill the list's width and wrap its height.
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
     * Moving the observer from the old message to the new one keeps a recycled row from reacting
     * to a message it no longer shows.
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

        // Mails with at least one receiver address are decoded with decodeRecvText, and all others
        // with decodeText. The chosen decoder is applied to all four fields.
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

        // The address parsed from the decoded sender field is the key for the avatar tag and the
        // avatar request.
        String email = MailManager.getInstance().parseEmail(fromAddr);

        setItemData(subject, MailManager.getInstance().parseSenderName(senderName), item.getTimeDesc(), abstractStr,
                attachCount, email);

        // Both branches set visibility because a recycled row may still show the previous mail's
        // conversation flag.
        if (item.getMail().convMails != null && item.getMail().convMails.length > 0)
        {
            convMailView.setVisibility(VISIBLE);
        }
        else
            convMailView.setVisibility(GONE);

        // The blacklist of the current account is checked against the whole decoded fromAddr, not
        // the parsed email.
        if (MailManager.getInstance().getMailBlackList(MailManager.getInstance().getCurrentAccountAddr()).contains(fromAddr))
        {
            blackListView.setVisibility(VISIBLE);
        }
        else
        {
            blackListView.setVisibility(GONE);
        }
    }

    /**
     * Takes already decoded strings. summary is the time text for timeView and content is the
     * abstract for summaryView. Line breaks are stripped so the subject and abstract each stay on
     * one line, and empty values fall back to placeholder strings.
     */
    public void setItemData(String subject, String senderName, String summary, String content, int attachCount,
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
        // An empty time text hides timeView instead of leaving a blank gap.
        if (StringUtils3.isNullOrEmpty(summary))
            timeView.setVisibility(GONE);
        else
            timeView.setVisibility(VISIBLE);
        timeView.setText(summary);

        // 设置avretar
        if (avatarView != null && !emailAddress.equals(avatarView.getTag(ViewIds4.mail_avatar_tag)))
        {
            // This block runs only when the avatar's tag differs from this address. The tag is set
            // only after an image loads, so a row already showing this sender skips the refetch,
            // while a failed load is retried on the next bind. The reset clears the previous image
            // and tag.
            avatarView.reset();
            avatarView.setTag(ViewIds4.mail_avatar_tag, null);
            avatarView.setRoundedCornerMode(true, cornerRadius);
            // With a sender name, the name is drawn on a text background as the placeholder;
            // otherwise the default avatar is shown.
            if (senderName != null && senderName.length() > 0)
            {
                avatarView.setText(senderName);
                avatarView.setImageResource(DrawableRes2.mail_avatar_text_bg);
            }
            else
            {
                avatarView.setImageResource(DrawableRes2.mail_avatar_default);
            }
            final int size = getMailAvatarSize();
            final String sender = senderName;
            // The callback compares against this value, so a reply that arrives after the row was
            // rebound to another sender is discarded.
            avatarRequestAddress = emailAddress;
            Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetMailService()
                    .getAvatarUrl(emailAddress, size, new GetAvatarUrlCallback()
                    {
                        @Override
                        public void onResult(int errorCode, String s)
                        {
                            Logger7.d(MailMessageListItemView.getTag(MailMessageListItemView.this), " emailAddress: " , emailAddress , " errorCode: " , errorCode , " size: " , size
                                     , " avatarUrl: " , s
                                     , " sender: " , sender);
                            // The image is applied only on success with a non-empty URL for the
                            // latest requested address. Tagging the view afterwards lets the next
                            // bind for the same sender skip the fetch.
                            if (errorCode == 0 && !TextUtils.isEmpty(s) && emailAddress.equals(avatarRequestAddress)) {
                                MailMessageListItemView.getAvatarView(MailMessageListItemView.this).setImage(s, -1, true, true);
                                MailMessageListItemView.getAvatarView(MailMessageListItemView.this).setTag(ViewIds4.mail_avatar_tag, emailAddress);
                            }
                        }
                    });
        }
    }

    /**
     * Picks the requested pixel size from density: up to 1.0 gives 64, exactly 1.5 gives 80, 3.0
     * or more gives 160, and any other value, such as 2.0 or 2.75, gives 100.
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

    public void setVisible(boolean visible)
    {
        visibleView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Only an update whose id matches the bound message rebuilds the row. The rebind also
     * re-registers the observer. Any Throwable is logged at verbose level and swallowed, so it
     * does not reach the caller.
     */
    @Override
    public void onMsgUpdate(Message message)
    {
        try
        {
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
     * Static accessors let the anonymous avatar callback reach its enclosing row's tag and avatar
     * view.
     */
    public static String getTag(MailMessageListItemView listItemView){
          return listItemView.tag;
    }

    public static PhotoImageView getAvatarView(MailMessageListItemView listItemView){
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
    public View visibleView;
    /**
     * Pixel radius read once per instance and reapplied to the avatar on every reset.
     */
    public int cornerRadius = WwUtil.getDimensionPixelSize(DimenRes2.mail_avatar_corner_radius);
    public String tag = "MailMessageListItemView";
    /**
     * Null until the first setItemData, which is why each observer removal checks for null first.
     */
    public Message mailMessage;
    private String avatarRequestAddress;
}
