/*
 * Renders a link message as a title and a description, and opens its URL in a web page with
 * authentication when tapped. setData stores the URL and title that onClick later uses. A tap
 * before setData therefore passes the empty defaults.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.wework.common.views.BaseRelativeLayout;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;

import com.tencent.wework.msg.views.ResourceIds;
import unnamed.StringUtils;
import unnamed.ViewIds;
import unnamed.WebNavigator;

public class MessageListCheckInResultContentItemView extends BaseRelativeLayout implements View.OnClickListener{


    public ConfigurableTextView titleView;

    public ConfigurableTextView descriptionView;

    public String title = "";
    public MessageListCheckInResultContentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViews() {
        // These lookups must have run before setData, which writes into both views.
        this.titleView = (ConfigurableTextView)this.findViewById(ViewIds.ok);
        this.descriptionView = (ConfigurableTextView) this.findViewById(ViewIds.e2);
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(ResourceIds.f2,this);
    }

    @Override
    public void setupViews() {
        super.setupViews();
    }

    public String linkUrl = "";

    @Override
    public void onClick(View view) {
        // Opens the stored link, passing the stored title along with it.
        WebNavigator.getInstance().startWebActivityForAuth(title,linkUrl);
    }

    public void setData(LinkMessageProto.LinkMessage linkMessage) {
        this.linkUrl = StringUtils.bytesToString(linkMessage.linkUrl);
        this.title = StringUtils.bytesToString(linkMessage.title);
        this.titleView.setText(this.title);
        this.descriptionView.setText(StringUtils.bytesToString(linkMessage.description));
    }
}
