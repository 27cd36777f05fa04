/*
 * Shows a cloud-service opening tip as an icon and a title, without a bubble or a sender title.
 * bindData caches the child views in a ViewHolder on the first bind and fills them from the
 * message's CloudServiceOpenTips. onClick then checks the login state and either shows a toast or
 * starts the login check for that tip. The tip is kept in a field, so the click handler always
 * uses the one from the latest bind.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;

import unnamed.DrawableRes;
import unnamed.Logger;
import com.tencent.wework.msg.views.ResourceIds;
import unnamed.SaasLoginManager;
import unnamed.StringIds;
import unnamed.ToastUtil;
import unnamed.ViewIds;

public class MessageListCloseCloudServiceOpenTipsItemView extends MessageListBaseItemView {

    public static final String TAG = MessageListCloseCloudServiceOpenTipsItemView.class.getSimpleName();

    public ViewHolder viewHolder;

    public WwRichmessage.CloudServiceOpenTips cloudServiceOpenTips;

    public MessageListCloseCloudServiceOpenTipsItemView(Context context) {
        this(context, null);
    }

    public MessageListCloseCloudServiceOpenTipsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentId() {
        return MessageListBaseItemView.ContentIds.p;
    }

    @Override
    public int getLayoutRes() {
        return ResourceIds.i2;
    }

    @Override
    public int getType() {
        return 170;
    }

    @Override
    public void bindData(ConversationItem ci, MessageItem mi) {
        super.bindData(ci, mi);

        // The holder is created once and the listeners are registered once, so later binds only
        // refresh the content.
        if (viewHolder == null) {
            viewHolder = new ViewHolder();
            viewHolder.iconView = (PhotoImageView) this.findViewById(ViewIds.j7);
            viewHolder.titleView = (ConfigurableTextView) this.findViewById(ViewIds.j2);
            viewHolder.descriptionView = (ConfigurableTextView) this.findViewById(ViewIds.g2);
            this.getContentView().setOnClickListener(this);
            this.getContentView().setOnLongClickListener(this);
        }
        cloudServiceOpenTips = mi.getCloudServiceOpenTips();
        if (cloudServiceOpenTips != null) {
            // new String decodes the title bytes with the platform default charset.
            viewHolder.titleView.setText(new String(cloudServiceOpenTips.title));
            // updateIcon reads cloudServiceOpenTips without a null check, so it is called only
            // inside this non-null branch.
            updateIcon();
        }
    }

    public final void updateIcon() {
        // Icon types 1, 2 and 3 use bundled drawables. Any other value loads the tip's image URL
        // instead.
        if (cloudServiceOpenTips.iconType == 1) {
            viewHolder.iconView.setImage(null, DrawableRes.Lb);
        } else if (cloudServiceOpenTips.iconType == 2) {
            viewHolder.iconView.setImage(null, DrawableRes.Nb);
        } else if (cloudServiceOpenTips.iconType == 3) {
            viewHolder.iconView.setImage(null, DrawableRes.Mb);
        } else {
            viewHolder.iconView.setImage(new String(cloudServiceOpenTips.imageUrl));
        }
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (MessageListBaseItemView.ContentIds.m == id) {
            Logger.d(TAG, "onClick");
            if (cloudServiceOpenTips != null) {
                // If already logged in, a toast is shown. Otherwise the login check runs for this
                // tip, with true and null passed as given.
                if (SaasLoginManager.getInstance().isSaasRealLogin()) {
                    ToastUtil.showToast(WwUtil.getString(StringIds.g2));
                } else {
                    SaasLoginManager.getInstance().checkSaasLoginWithSence(getContext(), cloudServiceOpenTips, true, null);
                }
            }
        }
    }

    /**
     * Together with shouldShowTitle, this makes the tip render without the usual bubble and title.
     */
    @Override
    public boolean shouldHideBubble() {
        return true;
    }

    @Override
    public boolean shouldShowTitle() {
        return false;
    }

    public static class ViewHolder {
        public PhotoImageView iconView;
        public ConfigurableTextView titleView;
        public ConfigurableTextView descriptionView;
    }
}
