/*
 * Shows a message with referenced content, binding its text and a title into a
 * MessageListReferenceContentView found inside the bubble. getContentView looks that view up once
 * and makes this class handle clicks and long clicks on the bubble. A click whose view has the
 * content view id records the message as selected and opens a multi-item detail screen. A matching
 * long click builds a menu once a FileCheckUtil permission callback returns. Forward and favorite
 * both pass through FileCheckUtil.checkBeforeAction first, and subclasses add menu items through
 * hook methods and supply getType.
 */
package com.tencent.wework.msg.views;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.weworklocal.foundation.callback.CommonResultCallBack;

import java.util.List;

import unnamed.BaseDialogUtil;
import unnamed.CollectionEntity;
import unnamed.ConfirmResultCallback;
import unnamed.DrawableIds;
import unnamed.FavoriteManager;
import unnamed.FeatureFlags;
import unnamed.FileCheckDialogManager;
import unnamed.FileCheckUtil;
import unnamed.StringIds;
import unnamed.ViewIds;

public abstract class MessageListReferenceBaseItemView extends MessageListCommonItemView
        implements View.OnLongClickListener
{
    /**
     * Cached content view; filled by the first getContentView call that finds it.
     */
    public MessageListReferenceContentView cachedContentView = null;

    /**
     * Static bridges called from the menu Runnables; they forward to runFavoriteAction and
     * runAlternateAction.
     */
    public static void invokeFavoriteAction(MessageListReferenceBaseItemView messagelistreferencebaseitemview) {
        messagelistreferencebaseitemview.runFavoriteAction();
    }

    public static void invokeAlternateAction(MessageListReferenceBaseItemView messagelistreferencebaseitemview) {
        messagelistreferencebaseitemview.runAlternateAction();
    }

    /**
     * The checker receives the conversation's remote id and this message. Forwarding happens only
     * in onSpecial; onConfirm shows a blocked tip instead.
     */
    public final void runAlternateAction() {
        FileCheckUtil.checkBeforeAction(conversationRemoteId, new ConfirmResultCallback(true, true) {

            @Override
            public void onSpecial() {
                MessageListReferenceBaseItemView.this.forwardMessage();
            }

            @Override
            public void onConfirm() {
                FileCheckDialogManager.showTip(WwUtil.getString(StringIds.forwardBlockedTip));
            }

        }, getMessageItem());
    }

    /**
     * Same check as runAlternateAction, with favoriting in onSpecial and a favorite tip in
     * onConfirm.
     */
    public final void runFavoriteAction() {
        FileCheckUtil.checkBeforeAction(conversationRemoteId, new ConfirmResultCallback(true, true) {

            @Override
            public void onSpecial() {
                MessageListReferenceBaseItemView.this.addToFavorites();
            }

            @Override
            public void onConfirm() {
                FileCheckDialogManager.showTip(WwUtil.getString(StringIds.favoriteBlockedTip));
            }
        }, getMessageItem());
    }

    /**
     * The lookup and listener wiring happen only while the cache is empty; if findViewById finds
     * nothing, both repeat on the next call.
     */
    public final MessageListReferenceContentView getContentView() {
        if (cachedContentView == null) {
            cachedContentView = (MessageListReferenceContentView) getBubbleView()
                    .findViewById(ContentIds.contentViewId);
            getBubbleView().setOnClickListener(this);
            getBubbleView().setOnLongClickListener(this);
        }

        return cachedContentView;
    }

    public MessageListReferenceBaseItemView(Context context) {
        super(context);
    }

    @Override
    public void showMenu() {
        // When canShowMenu is false, neither the parent's menu nor the permission check runs.
        if (!canShowMenu()) {
            return;
        }

        super.showMenu();

        // The menu is built inside the callback, so it appears only after checkMenuPermission
        // calls back for the conversation found by remote id.
        FileCheckUtil.checkMenuPermission(ConversationEngine.getInstance().findItemByRemoteId(conversationRemoteId), null,
                new CommonResultCallBack() {

                    private void refreshView() {
                        MessageListReferenceBaseItemView.this.showDebugInfo();
                    }

                    @Override
                    public void onResult(int errCode) {
                        final BaseDialogUtil.ItemList cc = new BaseDialogUtil.ItemList();
                        // Any errCode other than 2 enables forward, the leading hook items,
                        // favorite (when canFavorite allows it) and the middle hook items.
                        // Example: errCode 2 leaves multi-select, revoke and delete when allowed,
                        // the trailing hook items and, when enabled, the debug entry.
                        final boolean bSensicitive = errCode != 2;

                        if (bSensicitive == true) {
                            cc.addItem(DrawableIds.forwardMenuIcon, WwUtil.getString(StringIds.forward), new Runnable() {
                                @Override
                                public void run() {
                                    MessageListReferenceBaseItemView.invokeAlternateAction(MessageListReferenceBaseItemView.this);
                                }
                            });
                        }

                        if (bSensicitive == true) {
                            MessageListReferenceBaseItemView.this.addLeadingMenuItems(cc);
                        }

                        if (bSensicitive == true && canFavorite() == true) {
                            cc.addItem(DrawableIds.favoriteMenuIcon, WwUtil.getString(StringIds.favorite), new Runnable() {
                                @Override
                                public void run() {
                                    MessageListReferenceBaseItemView.invokeFavoriteAction(MessageListReferenceBaseItemView.this);
                                }
                            });
                        }

                        if (bSensicitive == true) {
                            MessageListReferenceBaseItemView.this.addMiddleMenuItems(cc);
                        }

                        // Multi-select is added whatever errCode is, and items appear in the order
                        // they are added.
                        cc.addItem(DrawableIds.multiSelectMenuIcon, WwUtil.getString(StringIds.multiSelect), new Runnable() {
                            @Override
                            public void run() {
                                enterMultiSelect(true);
                            }
                        });

                        if (canRevoke() == true) {
                            cc.addItem(DrawableIds.revokeMenuIcon, WwUtil.getString(StringIds.revoke), new Runnable() {
                                @Override
                                public void run() {
                                    doRevoke();
                                }
                            });
                        }

                        if (canDelete() == true) {
                            cc.addItem(DrawableIds.deleteMenuIcon, WwUtil.getString(StringIds.delete), new Runnable() {
                                @Override
                                public void run() {
                                    MessageListReferenceBaseItemView.this.deleteMessage();
                                }
                            });
                        }

                        // Subclass hooks run at fixed slots, so their items keep the same position
                        // relative to the built-in ones.
                        MessageListReferenceBaseItemView.this.addTrailingMenuItems(cc);

                        // The debug entry appears in debug builds or when the DEBUG_MENU flag is
                        // on, and it calls showDebugInfo through refreshView.
                        if (WwUtil.isDebug || FeatureFlags.DEBUG_MENU.value().booleanValue()) {
                            cc.addTextItem(WwUtil.getString(StringIds.debugInfo), () -> refreshView());

                        }
                        MessageListReferenceBaseItemView.this.showOperationMenu(getMenuAnchor(), cc);
                    }
                }, getMessageItem()
        );
    }


    /**
     * Passes this view's context and message to the static helper below.
     */
    @Override
    public final void addToFavorites() {
        addToFavorites(this.getContext(), this.getMessageItem());
    }

    /**
     * Content comes from getContent; the extra content and the reference list go to
     * setReferenceContent.
     */
    @Override
    public void bindData(ConversationItem conversationitem, MessageItem messageitem) {
        super.bindData(conversationitem, messageitem);
        setContent(messageitem.getContent());
        setReferenceContent(
                messageitem.getExtraContent(),
                messageitem.getReferenceContent()
        );
    }

    @Override
    public void onClick(View view) {
        // The parent handles the click first; only a view carrying the content view id then opens
        // the detail screen.
        super.onClick(view);
        if (view.getId() == ResourceIds.contentViewId) {
            // The shown message is the selected one for the detail screen's file checks.
            FileCheckUtil.setSelectedMessageId(MessageListReferenceBaseItemView.this.messageLocalId);
            FavoriteManager.getInstance().start_MyFavoriteItemMultiDetailActivity(
                    MessageListReferenceBaseItemView.this.getContext(),
                    MessageListReferenceBaseItemView.this.conversationRemoteId,
                    MessageListReferenceBaseItemView.this.messageLocalId,
                    MessageListReferenceBaseItemView.this.subId,
                    7
            );
        }
    }

    /**
     * Handles the content view itself and returns true. For other views the parent's result is
     * returned, and the short-circuit keeps the parent from running when the content view was
     * handled.
     */
    @Override
    public boolean onLongClick(View view) {
        boolean z = false;
        if (view.getId() == ResourceIds.contentViewId) {
            showMenu();
            z = true;
        }
        return z || super.onLongClick(view);
    }

    /**
     * Goes through getContentView, so the first bind also performs the lookup and listener wiring.
     */
    public void setContent(CharSequence charsequence) {
        getContentView().setContent(charsequence);
    }

    public void setReferenceContent(CharSequence title, List<CharSequence> list) {
        getContentView().setTitle(title);
    }

    @Override
    public abstract int getType();

    /**
     * Supplies the content view id that getContentView looks up inside the bubble.
     */
    public interface ContentIds extends ResourceIds {
        int contentViewId = ViewIds.contentViewId;
    }

    /**
     * Does nothing when the message or its forward messages are null. The Activity passed on is
     * the context when that is an Activity, and null otherwise.
     */
    public static void addToFavorites(Context context, MessageItem messageitem) {
        if (messageitem != null && messageitem.getForwardMessages() != null) {
            CollectionEntity entity = FavoriteManager.getInstance().initCollectionEntity(messageitem, messageitem.getConversationId(), messageitem.getRemoteId());

            Activity activity = null;
            if (context instanceof Activity) {
                WwUtil.ensureActivityContext(context);
                activity = (Activity) context;
            }
            FavoriteManager.getInstance().addSingleFavoriteItem(entity, 0, activity);
        }
    }
}
