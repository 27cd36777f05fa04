/*
 * Incoming mini program message item. initViews looks up the icon, name, title, thumbnail and
 * bottom bar in its own layout after the base setup, and bindExtraViews fills them through the
 * base class helpers on each bind. The only differences from the outgoing item are the bubble
 * type, the content layout and the type code.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.widget.ImageView;

import com.tencent.wework.common.views.ConfigurableTextView;

import unnamed.ResourceIds6;
import unnamed.ViewIds4;

public class MessageListAppBrandIncomingItemView extends MessageListAppBrandBaseItemView {
    public MessageListAppBrandIncomingItemView(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        super.initViews();
        this.appIconView = ((ImageView) findViewById(ViewIds4.appBrandIcon));
        this.appNameView = ((ConfigurableTextView) findViewById(ViewIds4.appBrandName));
        this.titleView = ((ConfigurableTextView) findViewById(ViewIds4.appBrandTitle));
        this.thumbnailView = ((ImageView) findViewById(ViewIds4.appBrandThumbnail));
        this.bottomBar = ((MessageListItemViewBottomBar) findViewById(ViewIds4.appBrandBottomBar));
    }

    @Override
    public int getBubbleType() {
        return MessageListBaseItemView.ResourceIds.incomingBubbleType;
    }

    @Override
    public int getContentLayoutId() {
        return ResourceIds6.appBrandIncomingLayout;
    }

    @Override
    public void bindExtraViews() {
        bindAppIcon(this.appIconView, this.appNameView);
        bindTitle(this.titleView);
        bindThumbnail(this.thumbnailView);
        setBottomBarContent(this.bottomBar);
    }

    @Override
    public int getType() {
        // Constant type code for the incoming variant; the outgoing variant returns 83.
        return 84;
    }
}
