/*
 * Base item view for emergency card messages. It finds a MessageListEmergencyCardView lazily and,
 * as that view's long-click listener, shows a menu that can include a favorite item and a debug
 * item. title, summary, url and footer are shared state that subclasses fill in; logging and
 * addToFavorites read them, and they stay null here unless set. A long click presses the card and
 * posts the menu 100 ms later on handler2. bindData flags the card as a QY emergency message only
 * for an is10230Room conversation with content type 601.
 */
package com.tencent.wework.msg.views;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;

import unnamed.BaseDialogUtil;
import unnamed.DialogUtil;
import unnamed.FavoriteManager;
import unnamed.FeatureFlags4;
import unnamed.Logger6;
import unnamed.ResourceIds11;
import unnamed.ResourceIds6;
import unnamed.ViewIds4;
import unnamed.ViewUtil;

public class MessageListEmergencyBaseItemView extends MessageListBaseItemView
        implements MessageListEmergencyCardView.EmergencyCardLongClickListener {

    public String title;
    public String summary;
    public String url;
    public String footer;
    /**
     * Handler() binds to the Looper of the thread that constructs the view, so the delayed menu
     * runs on that thread.
     */
    public Handler handler2 = new Handler();
    public MessageListEmergencyCardView picTxtView;

    public MessageListEmergencyBaseItemView(Context context) {
        super(context);
    }

    /**
     * Target of the delayed post in onItemLongClicked.
     */
    private void showDeferredMenu() {
        showLongClickMenu();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // isPicTxtLongClickEnabled returns true here, so the listener is registered unless a
        // subclass overrides it.
        if (isPicTxtLongClickEnabled()) {
            getPicTxtView().setOnLongClickListener((MessageListEmergencyCardView.EmergencyCardLongClickListener) this);
        }
    }

    @Override
    public int getLayoutId() {
        return ResourceIds6.emergencyItemLayout;
    }

    @Override
    public int getContentLayoutId() {
        return ResourceIds6.emergencyContentLayout;
    }

    @Override
    public void showLongClickMenu() {
        super.showLongClickMenu();
        // A new item list is built on every call, so menu items never carry over between menus.
        BaseDialogUtil.ItemList itemList = new BaseDialogUtil.ItemList();

        // The favorite entry appears only when canFavorite is true.
        if (canFavorite()) {
            itemList.addTextItem(WwUtil.getResString(ResourceIds11.primaryMenuItem),
                    new Runnable() {
                        @Override
                        public void run() {
                            addToFavorites();
                        }
                    });
        }

        // The debug entry appears in debug builds or when the debug flag is on.
        if (WwUtil.isDebug || FeatureFlags4.DebugFlag.getValue()) {
            itemList.addTextItem(WwUtil.getResString(ResourceIds11.debugMenuItem),
                    new Runnable() {
                        @Override
                        public void run() {
                            showDebugInfo();
                        }
                    });
        }

        // The index of the tapped text is passed to itemList.runItem, so texts and actions share
        // the order in which they were added.
        DialogUtil.showMenu(getContext(), null,
                itemList.getItemTexts(), (dialog, which) ->
                        itemList.runItem(which)
        );
    }

    @Override
    public void onItemLongClicked() {
        Logger6.d("MessageListBaseItemView", "onItemLongClicked", "title", title, "url", url);
        getPicTxtView().setPressed(true);
        // The pressed state is set at once, and the menu follows after 100 ms.
        handler2.postDelayed(this::showDeferredMenu, 100L);
    }

    @Override
    public void addToFavorites() {
        // The view's context must be an Activity or the cast throws. A null summary is sent as an
        // empty string.
        FavoriteManager.getInstance().addSingleFavoriteItemAsLinkMessage((Activity) getContext(),
                conversationLocalId, messageLocalId, title, TextUtils.isEmpty(summary) ? "" : summary, url, footer);
    }

    public MessageListEmergencyCardView getPicTxtView() {
        // Only a non-null lookup is cached; a null result is looked up again on the next call.
        if (picTxtView == null) {
            picTxtView = (MessageListEmergencyCardView) ViewUtil.findViewByIdOrNull(this, ViewIds4.emergencyCardView);
        }
        return picTxtView;
    }

    @Override
    public void bindData(ConversationItem conversationItem, MessageItem messageItem) {
        super.bindData(conversationItem, messageItem);
        // Uses the picTxtView field directly rather than getPicTxtView, so the lookup must already
        // have happened, for example in initListeners.
        if (conversationItem.is10230Room() && messageItem.getContentType() == 601) {
            picTxtView.setQYEmergencyMsg(true);
        } else {
            picTxtView.setQYEmergencyMsg(false);
        }
    }

    @Override
    public boolean isExtraActionEnabled() {
        return false;
    }

    @Override
    public boolean isSecondaryActionEnabled() {
        return false;
    }

    @Override
    public int getType() {
        // The card subclass reports the same type.
        return 242;
    }

    public boolean isPicTxtLongClickEnabled() {
        return true;
    }
}
