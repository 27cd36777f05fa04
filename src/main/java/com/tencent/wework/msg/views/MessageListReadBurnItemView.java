/*
 * A RelativeLayout that inflates the read-and-burn bubble into itself and keeps its background
 * image for callers such as the outgoing view, which changes that image's margin.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ViewIds;
import unnamed.LayoutIds;

public class MessageListReadBurnItemView extends RelativeLayout {

    public ImageView readBurnBackground;

    public MessageListReadBurnItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Order matters: attributes are parsed before inflating, and findViews needs the inflated
        // children before refreshState runs.
        parseAttributes(context, attrs);
        inflateLayout(LayoutInflater.from(context));
        findViews();
        refreshState();
    }

    public void findViews() {

        TextView time = (TextView) findViewById(ViewIds.read_burn_time);
        // Only the background is kept in a field, so getReadBurnBackground returns null if the
        // layout has no view with this id.
        readBurnBackground = (ImageView) findViewById(ViewIds.read_burn_background);
        TextView desc = (TextView) findViewById(ViewIds.read_burn_desc);
    }

    public void refreshState() {
    }

    public View inflateLayout(LayoutInflater inflater) {
        return inflater.inflate(LayoutIds.message_list_read_burn_item, this);
    }

    public ImageView getReadBurnBackground() {
        return this.readBurnBackground;
    }

    public void parseAttributes(Context context, AttributeSet attrs) {
    }
}
