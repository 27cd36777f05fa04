/*
 * Shows admin app messages as cards in the message list and decides what each card does when
 * tapped. bindData copies the message's card type into actionType, passes the record, texts and
 * URLs to setAppAdminContent (which subclasses extend to fill their views), and then stores the
 * app message. A tap on the item view or the click view, or the menu's open entry, reaches
 * handleItemClick. handleItemClick picks a web page, an app info screen, a call log list, a guide
 * screen, a contact page or the invite dialog from appMessage and actionType. The long-press menu
 * is built from the same state, and its item list is also stored in the saved-data delegate under
 * the message's local id.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.wework.common.controller.CommonGuideActivity;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.TeamCommon;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.wework.setting.api.AppItemData;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.model.User;

import unnamed.BaseDialogUtil;
import unnamed.DrawableRes;
import unnamed.EnterpriseEntity;
import unnamed.EnterpriseMgrProvider;
import unnamed.EnterpriseProvider;
import unnamed.FeatureSwitch;
import unnamed.ContactNavigator;
import com.tencent.wework.msg.views.ResourceIds;
import unnamed.UserManagerProvider;
import unnamed.StringUtils;
import unnamed.PopupPstnManager;
import unnamed.ToastUtil;
import unnamed.UrlFormatter;
import unnamed.Logger;
import unnamed.MessageSavedDataDelegate;
import unnamed.ViewIds;
import unnamed.WebNavigator;

/**
 * Subclasses supply the card layouts and the view type, and may extend setAppAdminContent,
 * initView and initClickView.
 */
public abstract class MessageListAppAdminBaseItemView extends MessageListBaseItemView {
    /**
     * Replaced on each bind. While it is null, the detail entry is left out and both the detail
     * jump and the 1001 contact jump do nothing.
     */
    public TeamCommon.ApplicationRecord applicationRecord;
    /**
     * Built with String.valueOf, so a null content becomes the text "null". The default branch of
     * handleItemClick uses it as the web page title.
     */
    public String contentText;
    /**
     * The page that the default branch of handleItemClick opens for card types not handled by a
     * case.
     */
    public String fileUrl;
    /**
     * An application value of 1 makes handleItemClick open a fixed app info screen before
     * actionType is looked at. Case 1003 reads its businessId.
     */
    public WwRichmessage.AppMessage appMessage;
    /** The card's kind (the message's app card type, 1001 and on), which picks what a tap opens. */
    public int actionType;

    public MessageListAppAdminBaseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageListAppAdminBaseItemView(Context context) {
        super(context);
    }

    /**
     * The entries are, in order, open, detail, invite and refresh. Detail and invite check their
     * condition again when tapped, so a record or enterprise that changed after the menu was built
     * skips the action.
     */
    @Override
    public void buildOperationMenu() {
        // A disabled menu adds nothing and also skips the parent's menu.
        if (!isMenuEnabled()) {
            return;
        }
        super.buildOperationMenu();

        final BaseDialogUtil.ItemList itemList = new BaseDialogUtil.ItemList();
        itemList.addItem(DrawableRes.menuEnterId,
                WwUtil.getString(ResourceIds.menuEnterText),
                new Runnable() {
                    @Override
                    public void run() {
                        onEnterAction();
                    }
                });

        if (canShowDetailAction()) {
            itemList.addItem(DrawableRes.menuDetailId,
                    WwUtil.getString(ResourceIds.menuDetailText),
                    new Runnable() {
                        @Override
                        public void run() {
                            if (canShowDetailAction()) {
                                openDetailAction();
                            }
                        }
                    });
        }

        if (canShowInviteAction()) {
            itemList.addItem(DrawableRes.menuInviteId,
                    WwUtil.getString(ResourceIds.menuInviteText),
                    new Runnable() {
                        @Override
                        public void run() {
                            if (canShowInviteAction()) {
                                openInviteAction();
                            }
                        }
                    });
        }

        // Refresh reads the message again from the manager before rebinding, rather than reusing
        // the bound item.
        itemList.addItem(DrawableRes.menuRefreshId,
                WwUtil.getString(ResourceIds.menuRefreshText),
                new Runnable() {
                    @Override
                    public void run() {
                        refreshItem(true);
                    }
                });

        showOperationMenu(itemList);
        // The same list that was just shown is stored. A null delegate only skips the storing.
        showMenuWithDelegate(getSavedDataDelegate(), itemList);
    }

    /** The card's own menu is the one a long press shows (buildOperationMenu), while the menu is enabled. */
    @Override
    public boolean buildContextMenu() {
        if (!isMenuEnabled()) {
            return false;
        }
        buildOperationMenu();
        return true;
    }

    /** "Open": does what a tap on the card does. */
    public void onEnterAction() {
        handleItemClick();
    }

    /** The applicant's details can be opened once the application was agreed to (status 2). */
    public boolean canShowDetailAction() {
        return applicationRecord != null && applicationRecord.status == 2;
    }

    public void openDetailAction() {
        jumpToContactDetailPage(applicationRecord);
    }

    /** Members can be invited from an invitation card (1005) while there is a current enterprise. */
    public boolean canShowInviteAction() {
        return actionType == 1005 && EnterpriseMgrProvider.getInstance().getCurrentEnterpriseEntity() != null;
    }

    /** The invite dialog of the current enterprise, as an invitation card without a link opens it. */
    public void openInviteAction() {
        EnterpriseEntity e = EnterpriseMgrProvider.getInstance().getCurrentEnterpriseEntity();
        if (e != null) {
            // Role 1 goes to an admin of the current enterprise and 3 to anyone else. Case 1005 in
            // handleItemClick passes the same values.
            int role = EnterpriseMgrProvider.getInstance().isCurrentEnterpriseAdmin() ? 1 : 3;
            EnterpriseMgrProvider.getInstance().showInviteDialog_ThirdSharedUtils(e, getContext(), role, 1);
        }
    }

    /**
     * Shows the card again from its message: the message read anew from the manager when reload is
     * true (its application may have changed), else the one bound.
     */
    public void refreshItem(boolean reload) {
        MessageItem item = getMessageItem();
        // A reload that finds nothing falls back to the bound message. With no message at all,
        // nothing is rebound.
        if (reload && item != null) {
            MessageItem fresh = unnamed.MessageManager2.getInstance().getMessageItem(conversationLocalId, messageLocalId);
            if (fresh != null) {
                item = fresh;
            }
        }
        if (item != null) {
            // Rebinding runs setAppAdminContent again, so the card's views and the stored record
            // follow the fresh message.
            bindData(getConversationItem(), item);
        }
    }

    /**
     * Keeps the menu just shown as the message's saved data in the list's store (none without one),
     * so that the row's state tells the menu was opened for it.
     */
    public void showMenuWithDelegate(MessageSavedDataDelegate delegate, BaseDialogUtil.ItemList itemList) {
        if (delegate != null) {
            delegate.putSavedData(messageLocalId, itemList);
        }
    }

    /** Whether the card takes actions: while its message's menu is enabled. */
    public boolean isItemEnabled() {
        return isMenuEnabled();
    }

    /**
     * setAppAdminContent logs only when this is false.
     */
    public boolean isDisabledItem() {
        return !isItemEnabled();
    }

    /** An admin app's message is someone else's: the incoming row, whose content stub takes the holder. */
    @Override
    public int getLayoutId() {
        return ResourceIds.incomingLayout;
    }

    /** The layout of the card inside the row's content holder (the stub ActionIds.listContainerId). */
    public abstract int getItemLayoutResId();

    /** Sets up the card's own views once the row's content is there (findViews). */
    public void initView() {
    }

    /** Wires the card's own tap target once the row's content is there; none by default. */
    public void initClickView() {
    }

    @Override
    public void findViews() {
        super.findViews();
        initView();
        initClickView();
    }

    @Override
    public void bindData(ConversationItem conversationItem,
                                MessageItem messageItem) {
        super.bindData(conversationItem, messageItem);
        // This must come before setAppAdminContent, because its logging and the card subclass's
        // button icon choice read actionType.
        this.actionType = messageItem.getAppCardMessageType();
        setAppAdminContent(messageItem.getApplicationRecord(), messageItem.getContent(), messageItem.getExtraUrl(),
                messageItem.hasExtraState(), messageItem.getExtraContent(), messageItem.getDescription(), messageItem.getFileUrl(),
                messageItem.getAppAdminInviteButtonTitle(), messageItem.getH5Link());
        // The app message is stored after the content, so setAppAdminContent overrides still see
        // the appMessage from the previous bind.
        setAppAdminAppMessage(messageItem.getAppMessage());
    }

    /**
     * Ids shared with subclasses: the container and item view used to find or inflate the card,
     * the click view whose taps go to handleItemClick like the item view's, and the card's button
     * and its icon.
     */
    public interface ActionIds extends BaseViewIds {
        int listContainerId = BaseViewIds.listContainerResId;
        int listItemTypeId = BaseViewIds.listItemTypeResId;

        int clickViewId = ViewIds.clickViewId;
        int buttonIconId = ViewIds.buttonIconViewId;
        int buttonId = ViewIds.buttonViewId;
    }

    public void setAppAdminContent(TeamCommon.ApplicationRecord applicationRecord,
                                   CharSequence content,
                                   String iconUrl,
                                   boolean hasExtraState,
                                   CharSequence extraContent,
                                   CharSequence description,
                                   String fileUrl,
                                   CharSequence buttonText,
                                   String h5Link) {
        // The base keeps only the record, file URL and content text for the tap and menu logic.
        // The icon URL, extra state, extra content, description, button text and H5 link are left
        // to subclasses.
        this.applicationRecord = applicationRecord;
        this.fileUrl = fileUrl;
        this.contentText = String.valueOf(content);
        // The card type is logged only for an enabled item in a conversation that is flagged or
        // special.
        if(!isDisabledItem() && (ConversationEngine.getInstance().isConversationFlagged2(conversationRemoteId)|| ConversationEngine.getInstance().isSpecialConversation(conversationRemoteId))){
            Logger.info("MessageListAppAdminBaseItemView","setAppAdminContent","StatisticsUtil",actionType);
        }
    }

    @Override
    public void onClick(View v) {
        // The parent handles every click first. Only the item view and click view ids then go on
        // to handleItemClick.
        super.onClick(v);
        int viewId = v.getId();

        if (viewId == ActionIds.listItemTypeId || viewId == ActionIds.clickViewId) {
            handleItemClick();
        }
    }

    public final void handleItemClick() {
        Logger.d("MessageListAppAdminBaseItemView", "onClick", actionType, fileUrl);

        // This overrides every card type. For example, a 1005 card whose app message has
        // application 1 opens the app info screen, not the invite dialog.
        if (appMessage != null && appMessage.application == 1) {
            AppItemData app = new AppItemData(10004, DrawableRes.appIconRes, WwUtil.getString(ResourceIds.appNameText), false);
            EnterpriseProvider.getInstance().open_EnterpriseAppInfoActivity(getContext(), app);
            return;
        }

        MessageItem messageItem = getMessageItem();
        switch (actionType) {
            case 1001: {
                // Without an H5 link, a tap only opens the applicant's contact page, and only for
                // a record with status 2. Otherwise it does nothing.
                if (TextUtils.isEmpty(messageItem.getH5Link())) {
                    if (applicationRecord != null && applicationRecord.status == 2) {
                        jumpToContactDetailPage(applicationRecord);
                    }
                    break;
                }
                Logger.info("MessageListAppAdminBaseItemView", "handleItemClick", messageItem.getUrl(), messageItem.getH5Link());

                // When auth is needed, buildAuthUrl adds the auth info bytes, turned into text, to
                // the message URL as logintype and adds the H5 link as redirect. Without auth, the
                // H5 link opens as it is.
                if (messageItem.needAuth()) {
                    byte[] extraInfo = messageItem.getAuthInfo();
                    String extra = StringUtils.bytesToString(extraInfo);
                    String url = buildAuthUrl(messageItem.getUrl(), extra, messageItem.getH5Link());
                    WebNavigator.getInstance().startAuthWebActivity("", url);
                }else {
                    WebNavigator.getInstance().startWebActivity("", messageItem.getH5Link());
                }

                if (ConversationEngine.getInstance().isConversationFlagged2(conversationRemoteId)|| ConversationEngine.getInstance().isSpecialConversation(conversationRemoteId)) {
                    Logger.info("MessageListAppAdminBaseItemView", "handleItemClick", "StatisticsUtil", "MOBILE_SYS_URL_CARD_CLICK");
                }
                break;
            }
            case 1002: {
                // Missing app data shows a load-failed toast. If the app is open, the call log
                // list opens with false. Otherwise its app info screen opens.
                AppItemData newsData = EnterpriseProvider.getInstance().obtainAppItemData_EnterpriseAppInfoActivity(10007L);
                if (newsData == null) {
                    ToastUtil.show(ResourceIds.loadFailedText, 0);
                    return;
                }

                if (newsData.isOpen) {
                    PopupPstnManager.getInstance().startPstnCallLogList(getContext(), false);
                } else {
                    EnterpriseProvider.getInstance().open_EnterpriseAppInfoActivity(getContext(), newsData);
                }
                break;
            }
            case 1003: {
                // A null app message makes the tap do nothing. Otherwise the app is looked up by
                // the message's businessId.
                if (null != appMessage) {
                    AppItemData data = EnterpriseProvider.getInstance().obtainAppItemData_EnterpriseAppInfoActivity(appMessage.businessId);
                    if (null != data) {
                        EnterpriseProvider.getInstance().open_EnterpriseAppInfoActivity(getContext(), data);
                    } else {
                        ToastUtil.show(ResourceIds.loadFailedText, 0);
                    }
                }
                break;
            }
            case 1005: {
                // Without a current enterprise the tap does nothing. Without an H5 link it opens
                // the invite dialog as openInviteAction does. With one, it follows the same web
                // path as 1001.
                EnterpriseEntity e = EnterpriseMgrProvider.getInstance().getCurrentEnterpriseEntity();
                if (e == null) {
                    return;
                }

                if (TextUtils.isEmpty(messageItem.getH5Link())) {
                    int role = EnterpriseMgrProvider.getInstance().isCurrentEnterpriseAdmin() ? 1 : 3;
                    EnterpriseMgrProvider.getInstance().showInviteDialog_ThirdSharedUtils(e, getContext(), role, 1);
                } else {
                    Logger.info("MessageListAppAdminBaseItemView", "handleItemClick", messageItem.getUrl(), messageItem.getH5Link());

                    if (messageItem.needAuth()) {
                        byte[] extraInfo = messageItem.getAuthInfo();
                        String extra = StringUtils.bytesToString(extraInfo);
                        String url = buildAuthUrl(messageItem.getUrl(), extra, messageItem.getH5Link());
                        WebNavigator.getInstance().startAuthWebActivity("", url);
                    }else {
                        WebNavigator.getInstance().startWebActivity("", messageItem.getH5Link());
                    }

                    if (ConversationEngine.getInstance().isConversationFlagged2(conversationRemoteId)|| ConversationEngine.getInstance().isSpecialConversation(conversationRemoteId)) {
                        Logger.info("MessageListAppAdminBaseItemView", "handleItemClick", "StatisticsUtil", "MOBILE_SYS_URL_CARD_CLICK");
                    }
                }
                break;
            }
            case 1015: {
                // Same as 1002, except that true is passed to startPstnCallLogList.
                openPstnCallLogList();
                break;
            }
            case 1006:
            case 1012: {
                // Both types open the guide screen of kind 5, filled by createGuideHolder.
                Intent intent = CommonGuideActivity.createIntent(getContext(), 5, createGuideHolder());
                WwUtil.startActivity(getContext(), intent);
                break;
            }
            case 1007: {
                AppItemData data = EnterpriseProvider.getInstance().obtainAppItemData_EnterpriseAppInfoActivity(10007L);
                if (data == null) {
                    ToastUtil.show(ResourceIds.loadFailedText, 0);
                    return;
                }

                // Tips are set only while the app is open. The card type goes into mFromType
                // before the app info screen opens.
                if(data.isOpen){
                    data.tips = WwUtil.getString(ResourceIds.appTipsText);
                }
                data.mFromType = actionType;
                EnterpriseProvider.getInstance().open_EnterpriseAppInfoActivity(getContext(), data);
                break;
            }
            // Taps on these types do nothing.
            case 1009:
            case 1010:
            case 1011: {
                break;
            }
            default:
                // Any other type opens fileUrl with contentText as the title.
                WebNavigator.getInstance().startWebActivity(contentText, fileUrl);
                break;
        }
    }

    /**
     * The user is looked up by the record's vid within this conversation, and the result arrives
     * in a callback. A null record or a status other than 2 does nothing.
     */
    public final void jumpToContactDetailPage(TeamCommon.ApplicationRecord info) {
        if (info == null) {
            return;
        }

        if (info.status == 2) {
            UserManagerProvider.getUserManager().getUserByIdWithConversation(info.vid, conversationRemoteId, new IGetUserByIdCallback(){
                    @Override
                    public void onResult(int result, User[] user) {
                        Logger.d("MessageListAppAdminBaseItemView", "jumpToContactDetailPage() -> GetUserById -> onResult()", result);
                        if (result != 0) {
                            return;
                        }

                        // The page opens only on result 0 with at least one user, and only the
                        // first user is shown.
                        if (user != null && user.length > 0) {
                            ContactNavigator.getInstance().startContactDetailActivity(getContext(), user[0], -1L, new UserSceneType(4, 0L));
                        }
                    }
            });
        }
    }

    /**
     * Uses only fixed resources: a title, an icon, tips, a URL string and two icon-and-text items.
     * Nothing from the message is used.
     */
    public final CommonGuideActivity.InitDataHolder createGuideHolder() {
        CommonGuideActivity.InitDataHolder holder = new CommonGuideActivity.InitDataHolder();
        holder.mTopbarTitle = WwUtil.getString(ResourceIds.guideTitle);
        holder.mIconResId = DrawableRes.guideIconRes;
        holder.mTipsWording = WwUtil.getString(ResourceIds.guideTips);
        holder.mUrlStr = WwUtil.getString(ResourceIds.guideUrl);
        holder.mItems = new CommonGuideActivity.DetailItem[]{
                new CommonGuideActivity.DetailItem(DrawableRes.guideItem1Icon, WwUtil.getString(ResourceIds.guideItem1Text)),
                new CommonGuideActivity.DetailItem(DrawableRes.guideItem2Icon, WwUtil.getString(ResourceIds.guideItem2Text))
        };
        return holder;
    }


    /**
     * Used by card type 1015. It differs from the 1002 branch only in passing true to
     * startPstnCallLogList.
     */
    public final void openPstnCallLogList() {
        AppItemData data = EnterpriseProvider.getInstance().obtainAppItemData_EnterpriseAppInfoActivity(10007L);
        if (data == null) {
            ToastUtil.show(ResourceIds.loadFailedText, 0);
            return;
        }

        if (data.isOpen) {
            PopupPstnManager.getInstance().startPstnCallLogList(getContext(), true);
        } else {
            EnterpriseProvider.getInstance().open_EnterpriseAppInfoActivity(getContext(), data);
        }
    }

    /**
     * Adds five query parameters: the vid from FeatureSwitch, platform set to android, the app
     * version, extra as logintype, and guideHtmlUrl as redirect.
     */
    public static String buildAuthUrl(String url, String extra, String guideHtmlUrl) {
        UrlFormatter formatter = UrlFormatter.create(url);
        formatter.addParam("vid", String.valueOf(FeatureSwitch.getVid()));
        formatter.addParam("platform", "android");
        formatter.addParam("version", Application.getAppVersion());
        formatter.addParam("logintype", extra);
        // Uri.encode escapes reserved characters, so a link like a/b?c=1 is passed as
        // a%2Fb%3Fc%3D1.
        formatter.addParam("redirect", Uri.encode(guideHtmlUrl));

        return formatter.toString();
    }

    public void setAppAdminAppMessage(WwRichmessage.AppMessage appMessage) {
        this.appMessage = appMessage;
    }

    @Override
    public abstract int getType();
}
