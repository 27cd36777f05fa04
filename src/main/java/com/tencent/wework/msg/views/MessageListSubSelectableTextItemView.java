/*
 * Shows a message row whose text can be selected in part, and points the calendar, copy, forward
 * and favorite actions at that part. The content text view comes from the subclass. When its
 * isSelectable is true, the code treats the whole text as chosen and leaves each action to the
 * parent class. Otherwise the action uses the selected substring from getSelectionInfo.
 * showFloatMenu installs a selection listener so that each drag of a handle hides the menu and
 * shows it again 50 ms later for the new range. dismissFloatMenuAndClearSelection hides the menu
 * and, 200 ms later, cancels the selection and removes that listener.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.View;

import com.tencent.wework.common.model.CommonFloatMenuHelper;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageBaseItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.wework.msg.model.RichTextMessageItem;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.model.Message;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.BaseDialogUtil;
import unnamed.ContactSelectRouter;
import unnamed.ForwardMessageHolder;
import unnamed.ItemHolder;
import unnamed.Logger3;
import unnamed.MessageCheckUtil;
import unnamed.MessageManager2;
import unnamed.FavoriteManager;
import unnamed.ResourceIds11;
import unnamed.SelectionInfo;
import unnamed.StringUtils3;
import unnamed.TextSelectListener;
import unnamed.ThreadUtil;
import unnamed.ToastUtil2;
import unnamed.TpfEventHandler2;
import unnamed.ViewIdHolder;

/**
 * Acts as its own touch, gesture and double-tap listener and TPF event handler; subclasses supply
 * the text view, the operation types and the menu list data.
 */
public abstract class MessageListSubSelectableTextItemView<T extends MessageItem<?>> extends MessageListCommonTranslateItemView<T> implements View.OnTouchListener, GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener, TpfEventHandler2 {

    /**
     * Null until getGestureDetector first builds it; after that the same detector is reused.
     */
    public GestureDetector gestureDetector;

    public MessageListSubSelectableTextItemView(Context context) {
        super(context);
    }

    public MessageListSubSelectableTextItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String getOnCalendarAddSubject() {
        // In whole-text mode the parent's subject is used; the branches below handle only a
        // partial selection.
        if (getMessageContentTV().isSelectable()) {
            return super.getOnCalendarAddSubject();
        }
        // The count is reported only for a non-empty partial selection, before the subject string
        // is built.
        if (hasSubTextSelection()) {
            SS.reportCount(SS.EmCountReportItem.PART_SELECTED_CALENDAR_CLI, 1);
        }
        // With no selection info or no selected text the subject is an empty string, not null.
        if (getMessageContentTV().getSelectionInfo() == null || getMessageContentTV().getSelectionInfo().selectedText == null) {
            return "";
        }
        return getMessageContentTV().getSelectionInfo().selectedText.toString();
    }

    /**
     * Added to startY when the selection listener in showFloatMenu rebuilds the menu info; a
     * subclass can override it to shift the menu down.
     */
    public int getExtraStartY() {
        return 0;
    }

    /**
     * Any failure gives 0, for example when there is no activity or when findViewById returns null
     * and the location call throws.
     */
    public final int getViewTopOnScreen(int viewId) {
        try {
            View view = getActivity().findViewById(viewId);
            int locations[] = new int[2];
            // getLocationOnScreen fills the array as {x, y}; only y, the view's top edge on
            // screen, is returned.
            view.getLocationOnScreen(locations);
            Logger3.error("MessageListSubSelectableTextItemView", "getInvalidLocationViewIds", locations[0], locations[1]);
            return locations[1];
        } catch (Throwable e) {
            return 0;
        }
    }

    @Override
    public int getTopInvalidLocation() {
        // The title bar's top on screen is used as the top invalid location, or 0 when it can't be
        // found.
        return getViewTopOnScreen(ViewIdHolder.titleBar);
    }

    @Override
    public int getBottomInvalidLocation() {
        // The bottom bar's top on screen is used as the bottom invalid location, or 0 when it
        // can't be found.
        return getViewTopOnScreen(ViewIdHolder.bottomBar);
    }

    /**
     * Sets the row's text up for range selection once it is bound (setupTextSelection, which works
     * on the row's content text view, the one the incoming rows hand in).
     */
    public void setupSelectableText(MessageItemTextView textView) {
        setupTextSelection();
    }

    /** Tells the row's text view on which side the message sits, so its selection handles follow. */
    public void updateMessageTextView(MessageItemTextView textView) {
        // A null text view is ignored.
        if (textView != null) {
            textView.setItemDirection(isSentByLoginUser());
        }
    }

    public abstract MessageItemTextView getMessageContentTV();

    /** Ends the selection showFloatMenu set up: the text view no longer tells this row of a new range. */
    public void resetSelectionState() {
        // Once the listener is cleared, dragging the handles no longer reopens the menu through
        // the callback set in showFloatMenu.
        getMessageContentTV().setSelectListener((TextSelectListener) null);
    }

    public abstract BaseDialogUtil.ItemList getAllSelectOperationListData();

    public abstract BaseDialogUtil.ItemList getSubSelectedOperationListData();

    /**
     * True only in partial mode with selected text that is non-null and at least one character
     * long.
     */
    public final boolean hasSubTextSelection() {
        return !getMessageContentTV().isSelectable() && getMessageContentTV().getSelectionInfo() != null && getMessageContentTV().getSelectionInfo().selectedText != null &&
                getMessageContentTV().getSelectionInfo().selectedText.length() > 0;
    }

    @Override
    public void clearSelection() {
        // Clearing is left to the text view; the selection listener stays in place until
        // resetSelectionState runs.
        getMessageContentTV().clearSelection();
    }

    @Override
    public void showFloatMenu(CommonFloatMenuHelper.MoreOperationWindowSelectInfo selectInfo) {
        // The parent shows the menu first. The helper instance is then read from a reference whose
        // get() can return null, in which case no background listener is set.
        super.showFloatMenu(selectInfo);
        CommonFloatMenuHelper helper = CommonFloatMenuHelper.Companion.getInstanceRef().get();
        if (helper != null) {
            // A tap outside the menu clears the text selection.
            helper.setBackgroundClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearSelection();
                }
            });

        }
        // Replaces any listener set before. On every new range it hides the current menu, then
        // rebuilds the menu for that range.
        getMessageContentTV().setSelectListener(new TextSelectListener() {
            @Override
            public void onTextSelected(final CharSequence selectedHtmlText, final CharSequence userReadableText, final int startX, final int startY, final int endX, final int endY, final int viewTopOnScreen, final int viewHeight, final boolean fromTop) {
                Logger3.error("MessageListSubSelectableTextItemView", "onTextSelected report", selectedHtmlText, userReadableText);
                SS.reportKeyValue(78502974, "cursor_drag_cnt", 1);
                // This is the helper captured when showFloatMenu ran; when it was null, nothing is
                // hidden.
                if (helper != null) {
                    helper.hide();
                }
                // The menu is reshown after a 50 ms delay, not at once.
                ThreadUtil.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Only startY is shifted. With startY 120 and getExtraStartY 0 the menu
                        // uses 120; a subclass returning 16 gives 136. The list comes from
                        // getMoreOperationListData, so whole-text and partial modes get different
                        // entries.
                        final CommonFloatMenuHelper.MoreOperationWindowSelectInfo info2 = new CommonFloatMenuHelper.MoreOperationWindowSelectInfo(selectedHtmlText, userReadableText, startX, getExtraStartY() + startY, endX, endY, viewTopOnScreen, viewHeight, fromTop);
                        showMoreOperationMenu(getMenuAnchor(), getMoreOperationListData(), info2);
                    }
                }, 50L);
            }
        });
    }

    public void enableSubSelectText() {
        // If enabling fails, the error is logged and swallowed, and the row stays in its earlier
        // mode.
        try {
            getMessageContentTV().setSubSelectTextSurpport(true);
        } catch (Throwable e) {
            Logger3.error("MessageListSubSelectableTextItemView", "setSubSelectTextSurpport", e.getMessage());
        }
    }

    @Override
    public int[] getMoreOperationTypes() {
        Logger3.error("MessageListSubSelectableTextItemView", "getMoreOperationTypes", getMessageContentTV().isSelectable());
        // isAllTextSelected returns isSelectable, so this choice matches the one
        // getMoreOperationListData makes.
        return isAllTextSelected() ?
                getAllSelectOperationTypes() :
                getSubSelecttedOperationTypes();
    }

    public BaseDialogUtil.ItemList getMoreOperationListData() {
        Logger3.error("MessageListSubSelectableTextItemView", "getMoreOperationTypes", getMessageContentTV().isSelectable());
        return getMessageContentTV().isSelectable() ?
                getAllSelectOperationListData() :
                getSubSelectedOperationListData();
    }

    public abstract int[] getSubSelecttedOperationTypes();

    /**
     * Always holds 109 and 999, plus 105 when canFavorite is true, so the result has two or three
     * codes; the set prevents duplicates.
     */
    public int[] getDefaultMoreOperationTypes() {
        Set<Integer> opSet = new HashSet();
        opSet.add(109);
        opSet.add(999);
        if (canFavorite()) {
            opSet.add(105);
        }
        return WwUtil.toIntArray(opSet);
    }

    @Override
    public void onForwardMenuClicked() {
        MessageBaseItem msgItem = getMessageItem();
        // The whole message is forwarded only when it exists and the row is in whole-text mode;
        // otherwise the selection is forwarded as a new text message.
        if (msgItem != null && getMessageContentTV().isSelectable()) {
            super.onForwardMenuClicked();
        } else {
            // Uses the message's send time if it is positive, else the estimated server time;
            // either value is narrowed to int.
            long estimatedServerTime = ConversationEngine.getEstimatedServerTime();
            // An empty string makes sendSelectedTextMessage use the current selection; the built
            // item is queued in ForwardMessageHolder before the contact picker opens.
            sendSelectedTextMessage("", (int) (msgItem != null && msgItem.getSendTime() > 0 ? msgItem.getSendTime() : estimatedServerTime));
            CharSequence copiedText = "";
            if (getMessageContentTV().getSelectionInfo() != null && getMessageContentTV().getSelectionInfo().selectedText != null) {
                copiedText = getMessageContentTV().getSelectionInfo().selectedText;
            }
            // Casting getContext to Activity requires the row to be inflated in an Activity
            // context, or a ClassCastException is thrown. The copied text falls back to an empty
            // string.
            Intent intent = ContactSelectRouter.getInstance().obtainSelectForMsgForward((android.app.Activity) getContext(), 1, conversationLocalId, messageRemoteId, String.valueOf(messageLocalId), "", copiedText, new Intent(), 0, 0);
            WwUtil.startActivityForResult((android.app.Activity) getContext(), 133, intent);
        }

    }

    @Override
    public void doCopy() {
        // The parent's copy runs before this method's own clipboard write below.
        super.doCopy();
        CharSequence saved = "";
        T msgItem = this.getMessageItem();

        // The text is chosen in this order: the partial selection, then a rich-text item's forward
        // message when isHitForwardOpenapi is true, then the full text with edit spans resolved
        // and trimKFMenuText applied.
        if (!getMessageContentTV().isSelectable() && getMessageContentTV().getSelectionInfo() != null && getMessageContentTV().getSelectionInfo().selectedText != null) {
            CharSequence selectedTextMessage = getMessageContentTV().getSelectionInfo().selectedText;
            saved = selectedTextMessage.toString();
        } else if (msgItem instanceof RichTextMessageItem) {
            if (((RichTextMessageItem) msgItem).isHitForwardOpenapi()) {
                saved = ((RichTextMessageItem) msgItem).getForwardMessage();
            } else {
                saved = MessageItem.trimKFMenuText(MessageCheckUtil.INSTANCE.resolveEditSpans(getMessageContentTV().getText()));
            }
        } else {
            saved = MessageItem.trimKFMenuText(MessageCheckUtil.INSTANCE.resolveEditSpans(getMessageContentTV().getText()));
        }
        // Whatever was chosen is written under the label "message_text".
        WwUtil.copyToClipboard("message_text", saved.toString());
    }

    @Override
    public void addToFavorites() {
        // Whole-text mode favorites the message itself; partial mode favorites only the selection.
        if (getMessageContentTV().isSelectable()) {
            super.addToFavorites();
        } else {
            addSelectionToFavorites("");
        }
    }

    public final void addSelectionToFavorites(String selectedTextContent) {
        // The conversation and the message are looked up by the row's message ID. If either is
        // missing, the conversation has no data, or there is no selection info, a failure toast is
        // shown instead.
        ConversationItem item = ConversationEngine.getInstance().findConversationItem2(getMessageID().getConversationID());
        MessageItem msgItem = MessageManager2.getInstance().findMessageItem(getMessageID());
        SelectionInfo selectionInfo = getMessageContentTV().getSelectionInfo();
        if (item != null && item.getConversationData() != null && msgItem != null && selectionInfo != null) {
            CharSequence selectedTextMessage = selectedTextContent;
            // A blank argument means the current selection text is used; the callers in this class
            // always pass an empty string.
            if (StringUtils3.isBlankOrWhitespace(selectedTextContent)) {
                if (selectionInfo != null && selectionInfo.selectedText != null) {
                    selectedTextMessage = selectionInfo.selectedText;
                } else {
                    selectedTextMessage = "";
                }
            }
            // Builds a new type-2 text message and copies the original sender onto it, so the
            // favorite keeps that sender.
            Message msg = MessageManager2.createMessage(2, MessageManager2.buildTextContent(selectedTextMessage));
            MessageManager2.setMessageSender(msgItem.getSenderId(), msg);
            RichTextMessageItem richItem = new RichTextMessageItem();
            List<MessageItem> selectedItems = MessageItem.build(richItem, item.getConversationData().getInfo(), msg);
            // checkMessageItem reduces the built list to one item; a null result shows the same
            // failure toast.
            MessageItem processed = WwUtil.checkMessageItem(selectedItems);
            if (processed != null) {
                FavoriteManager.getInstance().addSingleFavoriteItem(processed, getActivity());
            } else {
                ToastUtil2.show(ResourceIds11.addFavoriteFailed);
            }
        } else {
            ToastUtil2.show(ResourceIds11.addFavoriteFailed);
        }
    }

    public final void sendSelectedTextMessage(String selectedTextContent, int msgServerTime) {
        CharSequence selectedTextMessage = selectedTextContent;
        // As in addSelectionToFavorites, a blank argument falls back to the selection, or to an
        // empty string when there is none.
        if (StringUtils3.isBlankOrWhitespace(selectedTextContent)) {
            if (getMessageContentTV().getSelectionInfo() != null && getMessageContentTV().getSelectionInfo().selectedText != null) {
                selectedTextMessage = getMessageContentTV().getSelectionInfo().selectedText;
            } else {
                selectedTextMessage = "";
            }
        }
        MessageItem item = MessageItem.buildTemp(2, MessageManager2.buildTextContent(selectedTextMessage));
        if (item != null) {
            Message msg = item.getMessage();
            if (msg != null) {
                WwMessage.Message info7 = msg.getInfo();
                if (info7 != null) {
                    // The caller's time is written into the message info, which is then set back
                    // on the message.
                    info7.sendTime = msgServerTime;
                    msg.setInfo(info7);
                }
            }
        }
        // The item is added to ForwardMessageHolder for the forward flow that onForwardMenuClicked
        // starts next.
        ForwardMessageHolder.getInstance().add(item);
    }

    /**
     * Whole-text mode is read straight from the text view's isSelectable flag.
     */
    public boolean isAllTextSelected() {
        return getMessageContentTV().isSelectable();
    }

    public abstract int[] getAllSelectOperationTypes();

    public GestureDetector getGestureDetector() {
        if (gestureDetector == null) {
            // This row is passed as both the gesture listener and the double-tap listener.
            gestureDetector = createGestureDetector(getContext(), this, this);
        }
        return gestureDetector;
    }


    @Override
    public void onTPFEvent(ItemHolder event) {
        // Handling is left to the interface's default method.
        TpfEventHandler2.super.onTPFEvent(event);
    }

    @Override
    public abstract int getType();

    /**
     * With long press turned off, only taps, double taps, scrolls and flings reach the listeners.
     */
    public static GestureDetector createGestureDetector(Context context, GestureDetector.OnGestureListener onGestureListener, GestureDetector.OnDoubleTapListener onDoubleTapListener) {
        GestureDetector gestureDetector = new GestureDetector(context, onGestureListener);
        gestureDetector.setOnDoubleTapListener(onDoubleTapListener);
        gestureDetector.setIsLongpressEnabled(false); // Disable long press
        return gestureDetector;
    }

    public void dismissFloatMenuAndClearSelection() {
        // The menu is hidden at once. The selection is cancelled and the listener removed 200 ms
        // later, in that order, so no drag callback fires from the cancel.
        CommonFloatMenuHelper helper = CommonFloatMenuHelper.Companion.getInstanceRef().get();
        if (helper != null) {
            helper.hide();
        }
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                getMessageContentTV().cancelSelection();
                resetSelectionState();
            }
        }, 200L);
    }
}
