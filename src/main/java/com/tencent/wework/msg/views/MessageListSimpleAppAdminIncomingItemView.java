/*
 * A simple incoming app-admin row whose click either opens a web page or runs a built-in action.
 * Callers feed it a topic, a url and an action type through the setters. onClick reacts only to
 * the list item id: it opens the url with the topic as page title when a url is set, and otherwise
 * switches on the action type. The subject and topic setters update the inner item view only while
 * it is visible.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tencent.wework.common.controller.CommonGuideActivity;
import com.tencent.wework.common.utils.WwUtil;

import unnamed.DrawableRes2;
import unnamed.ViewUtil;
import unnamed.StringUtils3;
import unnamed.ResourceIds11;
import unnamed.WebNavigator;
import unnamed.PopupPstnManager;
import unnamed.Logger7;

public class MessageListSimpleAppAdminIncomingItemView extends MessageListAppAdminIncomingItemView {

    public static String TAG = "MessageListSimpleAppAdminIncomingItemView";

    public String topic;
    public String url;
    public int actionType;

    public MessageListSimpleAppAdminIncomingItemView(Context context) {
        super(context);
    }

    /**
     * Builds the guide screen's contents from string and drawable resources: a title, an icon,
     * tips text, a link and two detail rows.
     */
    private CommonGuideActivity.InitDataHolder createInitDataHolder() {
        CommonGuideActivity.InitDataHolder initDataHolder = new CommonGuideActivity.InitDataHolder();
        initDataHolder.mTopbarTitle = WwUtil.getString(ResourceIds11.app_admin_guide_title);

        initDataHolder.mIconResId = DrawableRes2.app_admin_guide_icon;
        initDataHolder.mTipsWording = WwUtil.getString(ResourceIds11.app_admin_guide_tips);
        initDataHolder.mUrlStr = WwUtil.getString(ResourceIds11.app_admin_guide_url);
        initDataHolder.mItems = new CommonGuideActivity.DetailItem[]{
                new CommonGuideActivity.DetailItem(
                        DrawableRes2.app_admin_guide_item_first_icon, WwUtil.getString(ResourceIds11.app_admin_guide_item_first)
                ),
                new CommonGuideActivity.DetailItem(
                        DrawableRes2.app_admin_guide_item_second_icon, WwUtil.getString(ResourceIds11.app_admin_guide_item_second)
                ),
        };

        return initDataHolder;
    }

    @Override
    public void initView() {
        super.initView();

        getMessageListAppAdminItemView().setIconUrl("", false);
    }

    @Override
    public boolean isItemEnabled() {
        return super.isItemEnabled();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == MessageListAppAdminBaseItemView.ActionIds.listItemTypeId) {
            // An empty or null url falls back to actionType: 1 opens the guide screen, 2 opens the
            // call log list, and any other value does nothing.
            if (TextUtils.isEmpty(url)) {
                Logger7.debug(TAG, "onClick", actionType);
                switch (actionType) {
                    case 1:
                        Intent intent = CommonGuideActivity.createIntent(getContext(), 5, createInitDataHolder());
                        WwUtil.startActivitySafely(getContext(), intent);
                        break;

                    case 2:
                        PopupPstnManager.getInstance().startPstnCallLogList(getContext(), false);
                        break;

                    default:
                        break;
                }
            } else {
                Logger7.debug(TAG, "onClick", "mTitle", topic, "mUrl", url);
                WebNavigator.getInstance().startWebActivityForCommon_JsWebActivity(getContext(), topic, url);
            }
        }
    }

    public void setActionData(CharSequence url, int actionType) {
        // Stored as a String through toStringSafe, and onClick tests it with TextUtils.isEmpty.
        this.url = StringUtils3.toStringSafe(url);
        this.actionType = actionType;
    }

    public void setSubject(CharSequence subject) {
        MessageListAppAdminItemView itemView = getMessageListAppAdminItemView();
        if (ViewUtil.isVisible(itemView)) {
            itemView.setSubject(subject);
            // The description is cleared whenever a subject is shown.
            itemView.setDescription("");
        }
    }

    public void setTopic(CharSequence topic) {
        // topic is stored even when the view is hidden, so onClick still has a page title.
        this.topic = StringUtils3.toStringSafe(topic);

        MessageListAppAdminItemView itemView = getMessageListAppAdminItemView();
        if (ViewUtil.isVisible(itemView)) {
            itemView.setTitle(topic);
        }
    }
}
