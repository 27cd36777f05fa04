/*
 * Lists chats the user has already left, taken from the exited-conversation cache, and lets the
 * user select some or all of them and delete them from the bottom bar. The shared list
 * allConversations feeds the adapter, the top-bar count and the empty view. selectedSet tracks the
 * user's picks, and each refresh recomputes the bottom-bar text and enable states from that set
 * and the adapter. Deletion removes each selected chat through ConversationService, drops it from
 * allConversations, clears the selection and then refreshes the screen.
 */
package com.tencent.wework.setting.controller;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonTabView2;
import com.tencent.wework.common.views.SuperListView;
import com.tencent.wework.common.views.dialog.CustomListDialog;
import com.tencent.wework.setting.views.SettingStorageCleanBottomBar;
import com.tencent.weworklocal.foundation.logic.ConversationService;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.ColorRes8;
import unnamed.ConversationItem2;
import unnamed.ConversationListAdapter;
import unnamed.DialogListItem;
import unnamed.DimenRes5;
import unnamed.DrawableRes6;
import unnamed.ExitedConversationCache;
import unnamed.IdRes5;
import unnamed.LayoutRes6;
import unnamed.Logger7;
import unnamed.MessageManager;
import unnamed.StringRes7;
import unnamed.ViewUtil;

public class SettingStorageCleanQuitChatFragment extends SettingStorageCleanListBaseFragment implements CustomListDialog.ListItemClickListener, SettingStorageCleanBottomBar.OnBottomBarClickListener {

    /**
     * Bound in bindView, so it is only usable once bindView has run and before initView attaches
     * the adapter to it.
     */
    public SuperListView listView;
    /**
     * Created in initData. Membership relies on ConversationItem2 equality, so the same
     * conversation added twice is counted once.
     */
    public Set<ConversationItem2> selectedSet;
    /**
     * Read once when the fragment is constructed. Deletions remove items from this list, so every
     * later refresh shows fewer rows without re-reading the cache.
     */
    public List<ConversationItem2> allConversations = ExitedConversationCache.INSTANCE.getConversationList();

    @Override
    public void refreshBottomBar() {
        // The left button toggles: it reads "deselect all" only when the adapter reports every row
        // selected, otherwise "select all".
        String leftBtnText = adapter.isAllSelected() ? WwUtil.getString(StringRes7.wework_deselect_all)
                : WwUtil.getString(StringRes7.wework_select_all);

        bottomBar.setLeftButtonText(leftBtnText);
        // Selecting is pointless on an empty list, so the left button needs at least one row; the
        // right (delete) button needs at least one selected row.
        bottomBar.setLeftButtonEnable(adapter.getCount() > 0);
        bottomBar.setRightButtonEnable(adapter.getSelectedCount() > 0);
        // The middle text shows how many chats are picked, e.g. three selected items format the
        // string with 3; an empty set formats it with 0.
        if (selectedSet.size() > 0) {
            String buttonText = String.format(WwUtil.getString(StringRes7.wework_size_chat), selectedSet.size());
            bottomBar.setMiddleText(buttonText);
        } else{
            bottomBar.setMiddleText(String.format(WwUtil.getString(StringRes7.wework_size_chat), 0));
        }
    }

    @Override
    public void onItemSelectChanged(int position, boolean check) {
        super.onItemSelectChanged(position, check);
        // Position -1 stands for the whole list rather than one row. Checking it copies every
        // conversation into the set, and the method returns before the per-row refresh and log.
        if (position == -1) {
            if (check) {
                selectedSet.clear();
                selectedSet.addAll(allConversations);
            }
            return;
        }
        // Single-row case: the adapter row at this position is added to or removed from the set,
        // then the screen is refreshed so counts match.
        ConversationItem2 item = (ConversationItem2) adapter.getItem(position);
        if (check) {
            selectedSet.add(item);
        } else {
            selectedSet.remove(item);
        }
        this.refreshView();
        Logger7.d("SettingStorageCleanQuitChatFragment", "updateSelectedSet", "conversationID", item.getConversation(), "isSelected", check, "mSelectedSet", WwUtil.collectionToString(selectedSet));
    }

    /**
     * Resets the screen to a fresh state: adapter reloaded, edit mode off, selection emptied, then
     * title, bottom bar and empty view recomputed in that order.
     */
    public void reloadData() {
        adapter.updateData(allConversations);
        adapter.setEditMode(false);
        selectedSet.clear();
        updateTopBarTitle();
        refreshBottomBar();
        updateEmptyView();
    }

    /**
     * Marks every conversation as selected, independent of what the adapter currently shows, then
     * lets the base class propagate the change.
     */
    public final void selectAll() {
        selectedSet.clear();
        selectedSet.addAll(allConversations);
        notifySelectionChanged();
    }

    public final void updateTopBarTitle() {
        // The title embeds the number of exited chats, so it must be re-run after every deletion.
        getTopBar().setDefaultStyle(String.format(WwUtil.getFormattedString(StringRes7.wework_exit_chat_count, allConversations.size())), false);
    }

    public final void updateEmptyView() {
        // The empty view shows exactly when the adapter has no rows.
        showEmptyView(adapter.getCount() < 1, WwUtil.getString(StringRes7.wework_exit_chat_empty_title));
    }

    @Override
    public void bindView() {
        super.bindView();
        // Finds the list if it already exists in the root view, otherwise inflates it from the
        // stub with the given layout.
        listView = (SuperListView) ViewUtil.findOrInflateWithLayout(getRootView(), IdRes5.wework_common_superlistview, IdRes5.list_view_stub, LayoutRes6.settings_storage_clean_list_layout);
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        // The adapter receives this fragment as its listener, which is how row selection reaches
        // onItemSelectChanged.
        adapter = new ConversationListAdapter(context, this);
        adapter.updateData(allConversations);
        // Must exist before any bottom-bar refresh, since refreshBottomBar reads its size.
        selectedSet = new HashSet<>();

        updateEmptyView();
    }

    @Override
    public void initView() {
        super.initView();
        getTopBar().setDefaultStyle(String.format(WwUtil.getFormattedString(StringRes7.wework_exit_chat_count, allConversations.size())), false);
        // Registers top-bar button 8 without an icon or text; its clicks arrive in
        // onTopBarViewButtonClicked as action 8, which selects all.
        getTopBar().setButton(8, 0, 0);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // The divider drawable is tinted before use so the list lines take the common_d8 colour.
        Drawable background = WwUtil.getDrawable(DrawableRes6.common_list_divider);
        background.setTint(WwUtil.getColor(ColorRes8.common_d8));
        listView.setDivider(background);

        listView.setDividerHeight(WwUtil.getDimensionPixelSize(DimenRes5.common_divider_height));
        // Starts the selection counter at 0 before any row is picked.
        bottomBar.setMiddleText(String.format(WwUtil.getString(StringRes7.wework_size_chat), 0));
        bottomBar.setCallback(this);

        CommonTabView2 tabView = (CommonTabView2) findChildView(IdRes5.wework_common_tabview);
        // This screen has no tabs, so the shared tab view from the base layout is hidden.
        tabView.setVisibility(View.GONE);
    }

    @Override
    public void onListItemClick(DialogListItem item) {
        // Any choice in the list dialog resets the screen through reloadData.
        reloadData();
    }

    @Override
    public void onTopBarViewButtonClicked(View v, int action) {
        switch (action) {
            case 8:
                selectAll();
                break;
            default:
                super.onTopBarViewButtonClicked(v, action);
                break;
        }
    }

    @Override
    public void deleteSelectedConversations() {
        // Each selected chat is removed through both the SaaS and the non-SaaS paths, each
        // clearing the in-memory conversation and its database record, and is then dropped from
        // allConversations. Removing from allConversations while looping over selectedSet is fine
        // because they are different collections.
        for (ConversationItem2 item : selectedSet) {
            ConversationService.getService().DeleteConvByKeyForSaas(item.getConversation().getKey(), true);
            ConversationService.getService().deleteConvFromDbByKeyForSaas(item.getConversation().getKey());
            ConversationService.getService().DeleteConvByKey(item.getConversation().getKey(), true);
            ConversationService.getService().DeleteConvFromDbByKey(item.getConversation().getKey());
            allConversations.remove(item);
        }
        selectedSet.clear();
        refreshView();
    }

    @Override
    public void refreshView() {
        // After the base refresh, the adapter is reloaded from allConversations so deleted rows
        // disappear; the title and empty view then follow the new count.
        super.refreshView();
        adapter.updateData(allConversations);
        updateTopBarTitle();
        updateEmptyView();
    }

    @Override
    public void onButtonClick(int index) {
        switch (index) {
            case 0:
                // Index 0 is the left button: it selects all when not everything is selected and
                // deselects all otherwise, using -1 as the whole-list position.
                this.selectAllItems(-1, !adapter.isAllSelected());
                break;
            case 1:
                showDeleteConfirm();
                break;
            default:
                break;
        }

        // Re-evaluated after either button, so the delete button follows the new selection count.
        bottomBar.setRightButtonEnable(adapter.getSelectedCount() > 0);
    }

    @Override
    public void openConversation(int pos) {
        ConversationItem2 item = (ConversationItem2) adapter.getItem(pos);
        // Opens the chat's message list, keyed by the item's local id.
        MessageManager.getInstance().startActivityByConversation_MessageListActivity(getActivity(), item.getLocalId(), false);
    }
}
