/*
 * Base item for join-notice messages in the chat list, with a long-press menu and a click action
 * that depends on the notice kind. bindData stores the kind from the message's card type and
 * passes the title, content and extra fields to setJoinNotifyContent. A click on the container
 * then does one of three things: refreshes the corp list and switches to the enterprise named in
 * the message, opens the enterprise list, or opens a web page with the stored title and url. A
 * switch first logs out the current account and then starts a login to the chosen enterprise. The
 * login callback either reopens the main screen or shows an error that leads back to the
 * enterprise list. Subclasses supply getType.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.login.util.LoginModeUtil;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.weworklocal.foundation.callback.ICommonLoginWithUserInfoCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.callback.ILogoutCallback;
import com.tencent.weworklocal.foundation.logic.Application;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import unnamed.ActivityStackManager2;
import unnamed.AccountProvider;
import unnamed.BaseDialogUtil;
import unnamed.DialogUtil;
import unnamed.DrawableRes2;
import unnamed.EmojiDbHelper;
import unnamed.EnterpriseEntity;
import unnamed.EnterpriseMgrProvider;
import unnamed.Logger7;
import unnamed.MessageManager2;
import unnamed.ResourceIds11;
import unnamed.ResourceIds6;
import unnamed.ViewIds4;
import unnamed.WebNavigator;

public abstract class MessageListJoinNotifyBaseItemView extends MessageListBaseItemView {
    public String title = null;

    public String url = null;

    /** The notice's kind (the RTX notice type, MessageItem.cardType): 1001 a corp joined, 1003 the corp list. */
    public int subType = 0;

    public interface ActionIds extends MessageListBaseItemView.ResourceIds {
        /**
         * The view id that onClick treats as the notice's tap target.
         */
        public static final int actionViewId = ViewIds4.joinNotifyContainer;
    }

    @Override
    public abstract int getType();

    @Override
    public View inflateLayout(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(ResourceIds6.messageListJoinNotifyBaseItem, this);
    }

    @Override
    public void showOperationMenu() {
        // Nothing is shown when canShowMenu is false. The menu order is forward, favorite when
        // allowed, multi-select, revoke when allowed, delete when allowed, then whatever
        // addTrailingMenuItems appends.
        if (canShowMenu()) {
            super.showOperationMenu();
            BaseDialogUtil.ItemList list = new BaseDialogUtil.ItemList();
            list.addItem(DrawableRes2.menuIconForward, WwUtil.getString(ResourceIds11.menuForward), new Runnable() {
                public void run() {
                    MessageListJoinNotifyBaseItemView.this.forwardMessage();
                }
            });
            if (canFavorite()) {
                list.addItem(DrawableRes2.menuIconFavorite, WwUtil.getString(ResourceIds11.menuFavorite), new Runnable() {
                    public void run() {
                        MessageListJoinNotifyBaseItemView.this.addToFavorites();
                    }
                });
            }
            list.addItem(DrawableRes2.menuIconMultiSelect, WwUtil.getString(ResourceIds11.menuMultiSelect), new Runnable() {
                public void run() {
                    MessageListJoinNotifyBaseItemView.this.onMultiSelectMenuClicked();
                }
            });
            if (canRevoke()) {
                list.addItem(DrawableRes2.menuIconRevoke, WwUtil.getString(ResourceIds11.menuRevoke), new Runnable() {
                    public void run() {
                        MessageListJoinNotifyBaseItemView.this.doRecall();
                    }
                });
            }
            if (canDelete()) {
                list.addItem(DrawableRes2.menuIconDelete, WwUtil.getString(ResourceIds11.menuDelete), new Runnable() {
                    public void run() {
                        MessageListJoinNotifyBaseItemView.this.deleteMessage();
                    }
                });
            }
            addTrailingMenuItems(list);
            showOperationMenu(getMenuTitle(), list);
        }
    }

    public void setJoinNotifyContent(CharSequence titleText, String description, CharSequence iconUrl, CharSequence extraInfo, int val) {
        // Only the title is kept here. String.valueOf turns a null title into the text "null".
        this.title = String.valueOf(titleText);
    }

    @Override
    public void bindData(ConversationItem conversation, MessageItem item) {
        super.bindData(conversation, item);
        // subType has to be set here, before any click, because handleItemClick switches on it.
        subType = item.cardType;
        setJoinNotifyContent(item.getTitle(), "", item.getExtraContent(), item.getContent(), item.getExtraState());
    }

    public MessageListJoinNotifyBaseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageListJoinNotifyBaseItemView(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Clicks on other views stop after the base class handling.
        if (v.getId() == ActionIds.actionViewId) {
            handleItemClick();
        }
    }

    public final void handleItemClick() {
        Logger7.d("MessageListJoinNotifyBaseItemView", "onClick", subType, this.url);
        // Any value other than 1001 or 1003 opens the web page. That includes the default 0 of an
        // item that was never bound.
        switch (subType) {
            case 1001:
                refreshCorpListAndOpen();
                return;
            case 1003:
                openEnterpriseList();
                return;
            default:
                WebNavigator.getInstance().startWebActivity(this.title, this.url);
                return;
        }
    }

    public final void refreshCorpListAndOpen() {
        // The refresh runs through RefreshSidCorpList. Its callback emits one value and completes
        // whatever the result code, so the switch below runs after every refresh, successful or
        // not.
        Observable
                .create(new Observable.OnSubscribe<Void>() {
                    @Override
                    public void call(final Subscriber<? super Void> subscriber) {
                        Application.getInstance().GetProfileManager().GetGrandProfileService()
                                .RefreshSidCorpList(new ICommonResultCallback() {
                                    @Override
                                    public void onResult(int result) {
                                        subscriber.onNext(null);
                                        subscriber.onCompleted();
                                    }
                                });
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // vid stays 0 when the message is no longer found or has no RTX payload,
                        // and that 0 is passed on unchanged.
                        long vid = 0;
                        // The message is fetched again at this point by conversation and local id,
                        // rather than taken from the item bound earlier.
                        MessageItem item = MessageManager2.getInstance().findMessage(MessageListJoinNotifyBaseItemView.this.conversationLocalId,
                                MessageListJoinNotifyBaseItemView.this.messageLocalId);
                        WwRichmessage.RTXNotifyMessage rtxMessage = item != null ? item.getRtxMessage() : null;
                        if (rtxMessage != null) {
                            vid = rtxMessage.vid;
                        }
                        joinEnterpriseById(MessageListJoinNotifyBaseItemView.this, vid);
                    }
                })
                .subscribe();
    }

    /**
     * Static entry point that forwards to the given view's switchToEnterprise, so dialogs open on
     * that view's activity.
     */
    public static void joinEnterpriseById(MessageListJoinNotifyBaseItemView view, long vid) {
        view.switchToEnterprise(vid);
    }

    public final void openEnterpriseList() {
        EnterpriseMgrProvider.getInstance().startEnterpriseListActivity(false, 3);
    }

    public final void logoutAccount() {
        // The emoji reset and the account notification run only when logout reports back through
        // onLogout.
        EnterpriseMgrProvider.getInstance().doLogout(new ILogoutCallback() {
            @Override
            public void onLogout() {
                EmojiDbHelper.getInstance().reset();
                AccountProvider.getInstance().notifyAccountMsg(2, -1);
            }
        }, true);
    }

    public final void switchToEnterprise(long vid) {
        EnterpriseEntity info = EnterpriseMgrProvider.getInstance().getEnterpriseByVid(vid);
        // A vid with no known enterprise stops here, with an alert whose click listener is empty.
        if (info == null) {
            DialogUtil.showAlert(getActivity(), null, WwUtil.getString(ResourceIds11.enterpriseNotJoined), WwUtil.getString(ResourceIds11.confirm), null,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
            return;
        }
        // switchAccountLogin is called as soon as doLogout returns, without waiting for onLogout.
        logoutAccount();
        EnterpriseMgrProvider.getInstance().switchAccountLogin(getActivity(), info.getVid(), info.getCorpId(), info.getAccountName(), info.getLoginType(),
                new ICommonLoginWithUserInfoCallback() {

                    @Override
                    public void onLogin(int loginType, int cookieType, int pushType, String errMsg, Common.UserInfo userInfo,
                            String imServer) {
                        // The loading dialog is dismissed for both success and failure.
                        DialogUtil.dismissLoading(getActivity());
                        // loginType 0 is treated as success and restarts the main activity from
                        // its intent.
                        if (loginType == 0) {
                            WwUtil.startActivityFromApp(ActivityStackManager2.getInstance().getMainActivityIntent(true));
                            return;
                        }
                        String title = WwUtil.getString(ResourceIds11.switchAccountFailed);
                        // A non-empty server message replaces the default failure text.
                        if (!TextUtils.isEmpty(errMsg)) {
                            title = errMsg;
                        }
                        DialogUtil.showAlert(getActivity(), null, title, WwUtil.getString(ResourceIds11.confirm),
                                null, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Confirming the error clears the whole activity stack and
                                        // opens the local enterprise list.
                                        // overridePendingTransition(0, 0) turns off the transition
                                        // animation.
                                        ActivityStackManager2.getInstance().clearAllActivities();
                                        Intent openEnterpriseIntent = AccountProvider.getInstance()
                                                .obtainIntent_LocalLoginEnterpriseListActivity(WwUtil.appContext, 4);
                                        WwUtil.startActivity(getActivity(), openEnterpriseIntent);
                                        getActivity().overridePendingTransition(0, 0);
                                    }
                                });
                    }
                });
        // Set as soon as the switch is started, before its login callback runs.
        LoginModeUtil.setSwitchAccountLogout(true);
    }
}
