/*
 * Conversation-list row of view type 2, filled from a conversation info object. bindConversation
 * copies type, photo, name, summary, stickied state and unread count into the base row, then sets
 * the logged-in user's work status icon beside the summary. The first icon request passes this
 * view as the image callback. When the image arrives, the icon is fetched again with no callback.
 * setStatusIcon drops the icon whenever rest mode is on.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.tencent.wecomponent.MK;
import com.tencent.wework.login.api.IAccount;

import unnamed.ConfigManager2;
import unnamed.ConversationFlagsHelper;
import unnamed.ConversationInfo2;
import unnamed.ImageLoadCallback;
import unnamed.PhotoLoadOptimizer;
import unnamed.WorkStatusFactory;

public class RelaxModeHeaderItemView extends ConversationListBaseItemView implements ImageLoadCallback {
    public RelaxModeHeaderItemView(Context context) {
        super(context);
    }

    @Override
    public void updateLastMessageDrawable() {
        setStatusIcon(WorkStatusFactory.getService().getWorkStatusIcon(MK.service(IAccount.class).getLoginUser(), this));
    }

    @Override
    public void onCallBack(Object tag, int type, BitmapDrawable bitmapDrawable) {
        // Asks again with a null callback, so this view is not registered a second time.
        setStatusIcon(WorkStatusFactory.getService().getWorkStatusIcon(MK.service(IAccount.class).getLoginUser(), null));
    }

    @Override
    public void setPhotoImageUseLoadOptimization(boolean useLoadOptimization) {
        PhotoLoadOptimizer.setUseLoadOptimization(this, useLoadOptimization);
    }

    @Override
    public int getViewType() {
        return 2;
    }

    public final void setStatusIcon(Drawable statusIcon) {
        // no status icon while in rest mode
        if (ConfigManager2.getInstance().isInRestMode()) {
            statusIcon = null;
        }

        if (statusIcon != null) {
            // Makes the icon a square matching the summary text size; for example, 13.6 px text
            // gives a 14 by 14 icon. Compound drawables are drawn at their preset bounds, so these
            // must be set first.
            int wordingTextSize = Math.round(subTextView.getTextSize());
            statusIcon.setBounds(new Rect(0, 0, wordingTextSize, wordingTextSize));
        }
        // Also runs with null, which clears any earlier icon from the start side.
        subTextView.setCompoundDrawablesRelative(statusIcon, null, null, null);
    }

    public void bindConversation(ConversationInfo2 convInfo) {
        // A null conversation leaves the row unchanged.
        if (convInfo == null) {
            return;
        }

        setConversationType(convInfo.getConversationType());
        // Set before the photo request so that request uses the flag.
        setPhotoImageUseLoadOptimization(ConversationFlagsHelper.isHeadLoadOptimizationEnabled());
        setPhotoImage(convInfo.getPhotoUrl(), convInfo.getDefaultPhoto(), false, false);
        setMainText(convInfo.getName(), 0, "", true, 0);
        setSubText(convInfo.getSummary());

        updateLastMessageDrawable();

        setStickied(convInfo.isStickied(), false);
        setUnreadNumber(convInfo.getUnreadCount());
    }
}
