/*
 * Message-list fragment used to pick messages. On init it clears any leftover selection. It keeps
 * messages editable and hides the bottom input entry, the switch tabs, the edit bar, the menu and
 * the enterprise tools. Top-bar button 32 calls confirmSelection, which stores the adapter's
 * selected messages in MessageListSelectActivity's static list and sets RESULT_OK on the activity.
 * setInputPanelVisible ignores its argument and always passes true to the parent.
 */
package com.tencent.wework.msg.controller;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ViewIds;
import unnamed.ViewUtil;
import unnamed.TpfEventHandler;
import unnamed.TPFEvent;

public class MessageListSelectFragment extends MessageListFragment {

    @Override
    public void onTPFEvent(TPFEvent event) {
        TpfEventHandler.$default$onTPFEvent(this, event);
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        // The returned list is thrown away. The call serves only to empty any selection left over
        // from an earlier pick.
        MessageListSelectActivity.takeSelectedMessages();
    }

    @Override
    public boolean isMessageEditable() {
        return true;
    }

    @Override
    public int getBottomPadding() {
        return 0;
    }

    @Override
    public boolean updateTopbarInputState() {
        return false;
    }

    @Override
    public boolean shouldShowEnterpriseTools() {
        return false;
    }

    @Override
    public boolean hasMenu() {
        return false;
    }

    @Override
    public void initView() {
        super.initView();
        onSelectItem(2, false, null);
        ViewUtil.setGone((findView(ViewIds.bottom_input_entry) ));
    }

    @Override
    public void updateButtonsVisibility() {
        ViewUtil.setGone(ensureSwitchTab(false));
        ViewUtil.setGone(getSwitchTab(false));
        // Replaces the parent's logic with an unconditional hide, so none of these controls appear
        // in selection mode.
        ViewUtil.setGone(editBar);
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int buttonIndex) {
        switch (buttonIndex) {
            case 32:
                confirmSelection();
                break;
            case 1:
                setInputPanelVisible(true);
            break;
            default:
                super.onTopBarViewButtonClicked(view, buttonIndex);
                break;
        }
    }

    public void confirmSelection() {
        MessageListSelectActivity.setSelectedMessages(mMessageListAdapter.getSelectedMessages());
        // The selection is stored before the result is set, so it is already in place when the
        // result is delivered.
        getActivity().setResult(Activity.RESULT_OK);
        setInputPanelVisible(true);
    }

    @Override
    public void setInputPanelVisible(boolean visible) {
        super.setInputPanelVisible(true);
    }

    @Override
    public boolean supportsForward() {
        return false;
    }
}
