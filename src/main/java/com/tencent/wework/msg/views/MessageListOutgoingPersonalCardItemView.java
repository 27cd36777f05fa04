/*
 * Renders an outgoing personal card message. After the base class loads the card's fields,
 * loadCorpName writes the name, job and avatar into the card layout, and setPersonalCard falls
 * back to the card's own name when no display name is known. setStatus maps send statuses onto the
 * shared state view.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.views.MessageCommonStateView;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.foundation.model.pb.WwRichmessage;

import unnamed.ResourceIds6;
import unnamed.StringUtils3;
import unnamed.ViewIds4;
import unnamed.ViewUtil;

public class MessageListOutgoingPersonalCardItemView extends MessageListPersonalCardBaseItemView {
    public MessageListOutgoingPersonalCardItemView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.outgoingLayout;
    }

    @Override
    public int getContentLayoutId() {
        return ResourceIds6.outgoingPersonalCardItem;
    }

    @Override
    public void loadCorpName() {
        super.loadCorpName();
        ((TextView) findViewById(ViewIds4.cardName)).setText(this.displayName);
        // The extra info row is always hidden in this layout, and the job row appears only for a
        // non-blank job.
        findViewById(ViewIds4.cardExtraInfo).setVisibility(View.GONE);
        if (StringUtils3.isBlankString(this.job)) {
            findViewById(ViewIds4.cardJob).setVisibility(View.GONE);
        } else {
            findViewById(ViewIds4.cardJob).setVisibility(View.VISIBLE);
            ((TextView) findViewById(ViewIds4.cardJob)).setText(this.job);
        }
        ((PhotoImageView) findViewById(ViewIds4.cardAvatar)).setContact(this.photoUrl);
        showSecondaryName();
    }

    @Override
    public void setPersonalCard(WwRichmessage.PersonalCard personalCard) {
        super.setPersonalCard(personalCard);
        // A null card leaves the name untouched; otherwise a blank displayName is replaced by the
        // card's name bytes converted to text.
        if (personalCard != null) {
            ((TextView) findViewById(ViewIds4.cardName)).setText(StringUtils3.isBlankString(this.displayName) ? StringUtils3.bytesToString(personalCard.name) : this.displayName);
        }
    }

    @Override
    public void setStatus(int status) {
        super.setStatus(status);
        // Statuses 1 and 3 both set a clickable state view, sending or send failed; 2 and any
        // other value hide it.
        switch (status) {
            case 1:
                getCommonStateView(true).setState(MessageCommonStateView.CommonState.COMMON_STATE_SENDING);
                getCommonStateView(true).setOnClickListener(this);
                return;
            case 2:
            default:
                ViewUtil.setGone(getCommonStateView(false));
                return;
            case 3:
                getCommonStateView(true).setState(MessageCommonStateView.CommonState.COMMON_STATE_SEND_FAILED);
                getCommonStateView(true).setOnClickListener(this);
                return;
        }
    }

    @Override
    public int getType() {
        return 46;
    }
}
