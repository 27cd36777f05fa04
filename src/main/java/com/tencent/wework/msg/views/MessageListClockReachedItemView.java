/*
 * Shows one line of text taken from the message content. Its own layout is inflated on top of the
 * base layout, and the time label is suppressed.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;

import unnamed.MessageListAdapter;
import com.tencent.wework.msg.views.ResourceIds;
import unnamed.ViewIds;

/**
 * Clock-reached notice. Tapping the text opens the message list for this item's conversationLocalId.
 */
public class MessageListClockReachedItemView extends MessageListBaseItemView {

    public TextView contentTextView = null;

    public MessageListClockReachedItemView(Context context) {
        super(context);
    }

    /**
     * Looks the text view up on first use and registers the click listener at the same time, so
     * the listener is added only once.
     */
    private TextView getContentTextView() {
        if (contentTextView == null) {
            contentTextView = (TextView) findViewById(ViewIds.Db);
            contentTextView.setOnClickListener(this);
        }
        return contentTextView;
    }

    @Override
    public View inflateLayout(LayoutInflater inflater) {
        super.inflateLayout(inflater);
        return inflater.inflate(ResourceIds.h2, this);
    }

    @Override
    public int getType() {
        return 26;
    }

    @Override
    public void bindData(ConversationItem ci, MessageItem mi) {
        super.bindData(ci, mi);
        setContent(mi.getContent());
    }

    public void setContent(CharSequence str) {
        getContentTextView().setText(str);
    }

    /**
     * Opens the message list for the given id through the adapter.
     */
    public final void openUserDetail(final long uid) {
        MessageListAdapter.openMessageList(getContext(), uid);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        int id = v.getId();
        if (ViewIds.Db == id) {
            // conversationLocalId is an inherited field, used here as the id passed to the message
            // list.
            openUserDetail(conversationLocalId);
        }
    }

    @Override
    public void setTime(String timeStr) {
    }
}
