/*
 * Outgoing variant of the app card bubble: it keeps the base item view's behavior but inflates the
 * outgoing card layout and reports type 28.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import unnamed.ResourceIds6;

/**
 * 我发出去的应用泡泡
 */
public class MessageListAppCardOutgoingItemView extends MessageListAppCardBaseItemView {
	public MessageListAppCardOutgoingItemView(Context context) {
		super(context);
	}

	@Override
	public View inflateLayout(LayoutInflater inflater) {
		return inflater.inflate(ResourceIds6.message_list_app_card_outgoing_item, this);
	}

	@Override
	public int getType() {
		return 28;
	}
}
