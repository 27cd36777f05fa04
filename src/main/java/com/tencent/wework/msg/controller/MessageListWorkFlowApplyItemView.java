/*
 * Base for workflow approval cards in the message list. It inflates the subclass's layout, caches
 * its text views and fills them from hook methods that subclasses override. bindData passes the
 * applicant name and apply message to setApplyInfo, which stores them, restores the cached views
 * from the root's tag and then calls updateViews. The ViewHolder placed in the tag at inflation
 * lets restoreViews and onRecycle recover the same views later. A click checks the matching
 * enterprise app for types 24 and 25, then opens the message's link in a workflow web page.
 */
package com.tencent.wework.msg.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.wework.msg.views.MessageListBaseItemView;
import com.tencent.wework.msg.views.MessageListInfoItemView;
import com.tencent.wework.setting.api.AppItemData;

import unnamed.EnterpriseProvider;
import unnamed.Logger7;
import unnamed.ResourceIds11;
import unnamed.StringUtils3;
import unnamed.ToastUtil2;
import unnamed.ViewIds4;
import unnamed.WebNavigator;

public abstract class MessageListWorkFlowApplyItemView extends MessageListBaseItemView {

    /**
     * Set by inflateLayout, and set to this view again by restoreViews.
     */
    public View rootView = null;

    /**
     * Holds the five text views so they can be recovered from the root view's tag. The time info
     * view is not kept here; setTime looks it up again.
     */
    public class ViewHolder {
        public TextView nameView = null;
        public TextView typeView = null;
        public TextView startTimeView = null;
        public TextView detailView = null;
        public TextView reasonView = null;
    }

    public TextView nameView = null;
    public TextView typeView = null;
    public TextView startTimeView = null;
    public TextView detailView = null;
    public TextView reasonView = null;

    public WwRichmessage.ApplyMessage applyMessage = null;
    public MessageListInfoItemView timeInfoView = null;

    /**
     * The link opened is applyMessage.link from the last setApplyInfo. For types 24 and 25 the
     * linked app must exist and be open first; otherwise a toast or the app's info page is shown
     * instead.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int type = getType();
            int appId = 0;
            if (24 == type) {
                appId = 10018;
            } else if (25 == type) {
                appId = 10019;
            }

            if (0 != appId) {
                AppItemData data = EnterpriseProvider.getService().obtainAppItemData_EnterpriseAppInfoActivity(appId);
                if (null == data) {
                    Logger7.v("MessageListWorkFlowApplyItemView", "onClick obtainAppItemData null");

                    ToastUtil2.showToast(ResourceIds11.appDataUnavailable, 0);
                    return;
                } else if (!data.isOpen) {
                    Logger7.v("MessageListWorkFlowApplyItemView", "onClick obtainAppItemData not open");
                    EnterpriseProvider.getService().open_EnterpriseAppInfoActivity(getContext(), data);
                    return;
                }
            }

            if (null != applyMessage) {
                WebNavigator.getService().startWebActivityForWorkflow(WwUtil.getString(ResourceIds11.workflowWebTitle), applyMessage.link, 0, null);
            }
        }
    };

    public MessageListWorkFlowApplyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageListWorkFlowApplyItemView(Context context) {
        super(context);

    }

    @Override
    public View inflateLayout(LayoutInflater inflater) {
        // Passing this as root attaches the layout to this view, and LayoutInflater then returns
        // this view itself. As a result the listener and the tag land on the item view.
        rootView = inflater.inflate(getLayoutResourceId(), this);
        rootView.setOnClickListener(clickListener);

        nameView = (TextView) rootView.findViewById(ViewIds4.nameText);
        typeView = (TextView) rootView.findViewById(ViewIds4.typeText);
        startTimeView = (TextView) rootView.findViewById(ViewIds4.startTimeText);
        detailView = (TextView) rootView.findViewById(ViewIds4.detailText);
        timeInfoView = (MessageListInfoItemView) rootView.findViewById(ViewIds4.timeInfoView);
        reasonView = (TextView) rootView.findViewById(ViewIds4.reasonText);

        // A holder is created only when no tag exists yet, so an existing tag is kept.
        if (null == rootView.getTag()) {
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.nameView = nameView;
            viewHolder.typeView = typeView;
            viewHolder.startTimeView = startTimeView;
            viewHolder.detailView = detailView;
            viewHolder.reasonView = reasonView;
            rootView.setTag(viewHolder);
        }

        return rootView;
    }

    /**
     * Applicant name. It stays empty until setApplyInfo, which turns the given CharSequence into
     * text through toStringSafe.
     */
    public String nameStr = "";

    /**
     * 获得申请者
     */
    public String getNameStr() {
        return nameStr;
    }

    public String getTitleStr() {
        return StringUtils3.bytesToString(applyMessage.title);
    }

    /**
     * Hook defaults: returning null or empty text tells updateViews to leave that view unchanged
     * or hidden.
     */
    public CharSequence getApplyTypeInfo() {
        return null;
    }

    public CharSequence getApplyStartTime() {
        return null;
    }

    public CharSequence getApplyDetailInfo() {
        return null;
    }

    public CharSequence getApplyReason() {
        return "";
    }

    /**
     * Empty override, so edit-mode changes do not affect this card.
     */
    @Override
    public void setEditMode(boolean edit) {
    }

    @Override
    public void bindData(ConversationItem conversationItem, MessageItem baseMessage) {
        super.bindData(conversationItem, baseMessage);

        setApplyInfo(baseMessage.getTitle(), baseMessage.getWorkFlowApplyInfo());
    }

    public void updateViews() {
        getTitleStr();
        String name = getNameStr();

        // The name, type and detail views are only written when the value is non-empty; otherwise
        // they keep whatever text they already had.
        if (!StringUtils3.isBlankString(name) && null != nameView) {
            nameView.setText(name);
        }

        CharSequence info = getApplyTypeInfo();
        if (null != info && info.length() > 0 && null != typeView) {
            typeView.setText(info);
        }

        if (null != startTimeView) {

            // The start time is hidden first and shown only when the hook returns text, so an
            // earlier item's start time never stays visible.
            startTimeView.setVisibility(View.GONE);
            info = getApplyStartTime();
            if (null != info && info.length() > 0) {
                startTimeView.setText(info);
                startTimeView.setVisibility(View.VISIBLE);
            }
        }

        info = getApplyDetailInfo();
        if (null != info && info.length() > 0 && null != detailView) {
            detailView.setText(info);
        }

        info = getApplyReason();
        // Uses the same hide-then-show order as the start time, so an empty reason hides the view.
        if (null != reasonView) {
            reasonView.setVisibility(View.GONE);
            if (null != info && info.length() > 0) {
                reasonView.setVisibility(View.VISIBLE);
                reasonView.setText(info);
            }
        }
    }

    /**
     * Takes effect only when inflateLayout has put a ViewHolder in this view's tag; without one
     * the cached fields stay as they are. It also registers the click listener again.
     */
    public final void restoreViews() {

        rootView = this;
        if (null != rootView && null != rootView.getTag()) {
            ViewHolder viewHolder = (ViewHolder) rootView.getTag();
            nameView = viewHolder.nameView;
            typeView = viewHolder.typeView;
            startTimeView = viewHolder.startTimeView;
            detailView = viewHolder.detailView;
            rootView.setOnClickListener(clickListener);
            reasonView = viewHolder.reasonView;
        }
    }

    /**
     * The message must be stored before updateViews, because every hook reads applyMessage.
     */
    public void setApplyInfo(CharSequence name, WwRichmessage.ApplyMessage applyMessage) {
        this.applyMessage = applyMessage;
        this.nameStr = StringUtils3.toStringSafe(name);

        restoreViews();
        updateViews();
    }

    @Override
    public void setTime(String localTime) {
        super.setTime(localTime);

        // Looked up lazily because restoreViews does not recover this view.
        if (null == timeInfoView) {
            timeInfoView = (MessageListInfoItemView) findViewById(ViewIds4.timeInfoView);
        }
        timeInfoView.setContent(localTime);
    }

    public abstract int getLayoutResourceId();

    @Override
    public int getType() {
        // 0 matches neither 24 nor 25, so a subclass must override this to get the app check on
        // click.
        return 0;
    }

    @Override
    public void onRecycle() {
        super.onRecycle();

        // Reloads the cached views from the tag after the base recycle work.
        restoreViews();
    }
}
