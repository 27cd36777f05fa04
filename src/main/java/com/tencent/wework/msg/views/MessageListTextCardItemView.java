package com.tencent.wework.msg.views;

import android.content.Context;
import android.graphics.Color;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwRichmessage;

import unnamed.ColorRes3;
import unnamed.StringUtil3;

/**
 * Default text card. When the message entity is an API_TextCard, it applies the hide-button flag,
 * button position and detail color from it.
 */
public class MessageListTextCardItemView extends MessageListTextCardBaseItemView {
    public MessageListTextCardItemView(Context context) {
        super(context);
    }

    @Override
    public void setMessageListTextCardContent(CharSequence title, CharSequence description, CharSequence detail, String url) {
        super.setMessageListTextCardContent(title, description, detail, url);

        getTextCardView().setDetailColor(WwUtil.getColor(ColorRes3.text_card_detail));

        // Stays false, so the detail button shows, unless the entity is an API_TextCard.
        boolean b = false;

        if (getMessageItem() != null) {
            if (getMessageItem().getMessageEntity() != null) {
                if (getMessageItem().getMessageEntity() instanceof WwRichmessage.API_TextCard) {
                    WwRichmessage.API_TextCard textCard = (WwRichmessage.API_TextCard) getMessageItem().getMessageEntity();

                    b = textCard.hideBtn;

                    // An unparseable color makes Color.parseColor throw, and the throwable is
                    // swallowed. The default detail color set above then stays, while the button
                    // mode set just before still applies.
                    try {
                        getTextCardView().setDetailMiddleBtnMode(textCard.btnPos == 1);

                        String color = StringUtil3.normalizeColor(textCard.color);

                        int col = Color.parseColor(color);
                        getTextCardView().setDetailColor(col);

                    } catch (Throwable th) {

                    }
                }
            }
        }

        getTextCardView().setMessageListTextCardContent(title, description, detail, url, b);
    }

    /** Sets the card's listeners, then the row's own (setClickListeners). */
    @Override
    public void initListeners() {
        super.initListeners();
        setClickListeners();
    }

    /** The row's own listeners and the bubble they sit on (the text card rows with a head set them). */
    public void setClickListeners() {
    }

    @Override
    public int getBubbleType() {
        return getBubbleResId();
    }

    /** The row by the side of its bubble (ItemLayouts); by default the side the message is on. */
    public int getBubbleResId() {
        return isIncomingMessage() ? ItemLayouts.incoming : ItemLayouts.outgoing;
    }

    @Override
    public int getLayoutResId() {
        return getContentLayoutResId();
    }

    /** The card's content layout (the rows with a head give their own); the text card's by default. */
    public int getContentLayoutResId() {
        return super.getLayoutResId();
    }

    @Override
    public void onAvatarClicked() {
        openSenderProfile();
    }

    /** A tap on the sender's avatar; the common row's handling by default. */
    public void openSenderProfile() {
        super.onAvatarClicked();
    }

    @Override
    public boolean isAvatarVisible() {
        return isHeadVisible();
    }

    /** The row shows the sender's avatar (the rows with a head); as the common row by default. */
    public boolean isHeadVisible() {
        return super.isAvatarVisible();
    }
}
