/*
 * Fills the incoming personal card row. Once the parent has loaded the card's fields, this class
 * writes the display name, job, avatar and secondary name into the card's views, and
 * setPersonalCard fills the name again from the card itself.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.foundation.model.pb.WwRichmessage;

import unnamed.ResourceIds6;
import unnamed.StringUtils3;
import unnamed.ViewIds4;

public class MessageListIncomingPersonalCardItemView extends MessageListPersonalCardBaseItemView {

    @Override
    public void loadCorpName() {
        super.loadCorpName();

        ((TextView) findViewById(ViewIds4.card_name)).setText(displayName);

        // The extra-info line is always hidden. The job line is shown only when the job string is
        // not blank, so a blank or whitespace-only job leaves no empty line.
        findViewById(ViewIds4.card_extra_info).setVisibility(View.GONE);
        if (!StringUtils3.isBlankString(job)) {
            findViewById(ViewIds4.card_job).setVisibility(View.VISIBLE);
            ((TextView) findViewById(ViewIds4.card_job)).setText(job);
        } else {
            findViewById(ViewIds4.card_job).setVisibility(View.GONE);
        }

        ((PhotoImageView) findViewById(ViewIds4.card_avatar)).setContact(photoUrl);

        showSecondaryName();
    }

    @Override
    public void setPersonalCard(WwRichmessage.PersonalCard card) {
        super.setPersonalCard(card);

        // With no card, the parent's handling is left as it is and the name view is not touched.
        // Otherwise the resolved display name is preferred, and the name bytes carried on the card
        // are used when it is blank.
        if (card == null) {
            return;
        }

        ((TextView) findViewById(ViewIds4.card_name)).setText(StringUtils3.isBlankString(displayName) ? StringUtils3.bytesToString(card.name) : displayName);
    }

    @Override
    public int getType() {
        return 45;
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.INCOMING;
    }

    @Override
    public int getLayoutResId() {
        return ResourceIds6.incoming_personal_card_item;
    }

    @Override
    public boolean isIncomingMessage() {
        return true;
    }

    public MessageListIncomingPersonalCardItemView(Context context) {
        super(context);
    }
}
