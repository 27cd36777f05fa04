/*
 * Two-tab member grid for a message receipt, showing confirmed and pending members with a "more"
 * button, an empty view and an invite button. setData fills firstTabList and secondTabList,
 * swapping which list goes to which tab when continuous receipt is supported, then updateData
 * refreshes counts, grid and buttons for currentTab. Tab switches set currentTab and refresh; the
 * more button shows the full list from then on. The invite button collects distinct users from the
 * current tab, asks ConversationService for chat permission, and, depending on the result, shows a
 * token dialog, shows a confirm dialog, or creates a conversation.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonMemberDisplayGridView;
import com.tencent.wework.common.views.SwitchTab;
import com.tencent.wework.msg.controller.MessageListActivity;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.weworklocal.foundation.callback.ICheckChatPermissionCallback;
import com.tencent.weworklocal.foundation.logic.ConversationService;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountProvider;
import unnamed.ActivityResultCallback;
import unnamed.ColorRes3;
import unnamed.ContactNavigator;
import unnamed.DialogUtil;
import unnamed.DimenRes2;
import unnamed.EnterpriseMgrProvider;
import unnamed.Logger7;
import unnamed.ResourceIds11;
import unnamed.ResourceIds6;
import unnamed.StringUtils3;
import unnamed.ViewIds4;
import unnamed.ViewUtil;
import unnamed.WeworkMember;

public class MessageReceiptionGroupDetailView extends RelativeLayout implements SwitchTab.TabChangeListener, CommonMemberDisplayGridView.OperationListener, View.OnClickListener {
  /**
   * Starts at -1 and changes only in onTabChanged; while it is -1, updateData shows secondTabList
   * and hides both the empty view and the invite button, because no tab index matches -1.
   */
  public int currentTab;
  public View emptyView = null;
  public List<ConversationItem.MemberItem> firstTabList;
  public CommonMemberDisplayGridView memberGrid = null;
  public View moreButton = null;
  public SwitchTab tabSwitch = null;
  public MessageReceiptionDetailTabView[] tabViews = null;
  public UserSceneType userSceneType;
  /**
   * Set to true by the more button and never reset in this class, so after that click every later
   * updateData and tab switch shows full lists.
   */
  public boolean showAllMembers = false;
  public View inviteButton = null;
  public ConversationItem conversation = null;

  public final void updateMoreButton(boolean show) {
    // The button is hidden whenever all members are already shown, even if show is true.
    if (!show || this.showAllMembers) {
      ViewUtil.setGone(this.moreButton);
    } else {
      ViewUtil.setVisible(this.moreButton);
    }
  }

  @Override
  public void onTabDoubleTaped(int tabIndex) {
  }

  @Override
  public void onTabRepeatedTaped(int tabIndex) {
  }

  public MessageReceiptionGroupDetailView(Context context, AttributeSet set) {
    super(context, set);
    // The secondTabList initializer runs before this constructor body, so the list that initData
    // assigns is not overwritten with null.
    this.currentTab = -1;
    initData(context, set);
    inflateLayout(LayoutInflater.from(context));
  }

  public void initData(Context context, AttributeSet set) {
    // Both lists must exist before inflation, because setupTabs reads their sizes.
    this.firstTabList = new ArrayList();
    this.secondTabList = new ArrayList();
  }

  public View inflateLayout(LayoutInflater inflater) {
    return inflater.inflate(ResourceIds6.receiptionGroupDetailLayout, this);
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    findViews();
    initViews();
  }

  public final void bindOperationListener() {
    this.memberGrid.setOperationListener(this);
  }

  /**
   * When true, tab 0 holds the pending list and tab 1 the confirmed list; otherwise the order is
   * reversed.
   */
  public final boolean isContinuousReceiptSupported() {
    return EnterpriseMgrProvider.get().isSupportForceContinuousReceipt() || EnterpriseMgrProvider.get().isSupportAttachmentContinuousReceipt();
  }

  public final void setupTabs() {
    this.tabSwitch.setDividerColor(WwUtil.getColor(ColorRes3.dividerColor));
    this.tabSwitch.setVDividerWidth(WwUtil.getDimensionPixelSize(DimenRes2.dividerWidth));
    // Exactly two tabs are created; updateData indexes both of them.
    this.tabViews = new MessageReceiptionDetailTabView[]{new MessageReceiptionDetailTabView(getContext()), new MessageReceiptionDetailTabView(getContext())};
    this.tabViews[0].setTabIndex(0);
    // The counts are the list sizes at setup time, usually 0 before setData; updateData refreshes
    // them later.
    this.tabViews[0].setTitle(this.firstTabList.size(), WwUtil.getString(isContinuousReceiptSupported() ? ResourceIds11.pendingTitle : ResourceIds11.confirmedTitle));
    this.tabViews[1].setTabIndex(1);
    this.tabViews[1].setTitle(this.secondTabList.size(), WwUtil.getString(isContinuousReceiptSupported() ? ResourceIds11.confirmedTitle : ResourceIds11.pendingTitle));
    this.tabSwitch.addListener(this);
    this.tabSwitch.setTabView(this.tabViews, 0);
  }

  public void setSceneType(UserSceneType userSceneType2) {
    this.userSceneType = userSceneType2;
  }

  public void findViews() {
    this.tabSwitch = (SwitchTab) findViewById(ViewIds4.tabSwitchId);
    this.memberGrid = (CommonMemberDisplayGridView) findViewById(ViewIds4.memberGridId);
    this.moreButton = findViewById(ViewIds4.moreButtonId);
    this.inviteButton = findViewById(ViewIds4.inviteButtonId);
    this.emptyView = findViewById(ViewIds4.emptyViewId);
  }

  public void initViews() {
    setupTabs();
    bindOperationListener();
    this.moreButton.setOnClickListener(this);
    this.inviteButton.setOnClickListener(this);
  }

  public void updateData() {
    Logger7.d("MessageReceiptionGroupDetailView", "updateData", Boolean.valueOf(this.memberGrid != null));
    if (this.memberGrid != null) {
      // Checks only that length is above zero and then also writes index 1, relying on setupTabs
      // having made two tabs.
      if (this.tabViews != null && this.tabViews.length > 0) {
        this.tabViews[0].setUnreadNumber(this.firstTabList.size());
        this.tabViews[1].setUnreadNumber(this.secondTabList.size());
      }
      List<ConversationItem.MemberItem> memberList = new ArrayList<>();
      if (this.memberGrid != null) {
        memberList = this.currentTab != 0 ? this.secondTabList : this.firstTabList;
      }
      // With more than 12 members and showAllMembers false, only the first 12 go to the grid and
      // the more button appears; for example 20 members show 12 and the button.
      if (memberList.size() <= 12 || this.showAllMembers) {
        this.memberGrid.setData(memberList, this.conversation);
        updateMoreButton(false);
      } else {
        // subList is copied into a new list, so the grid does not hold a view backed by the tab's
        // list, which setData clears and refills.
        this.memberGrid.setData(new ArrayList(memberList.subList(0, 12)), this.conversation);
        updateMoreButton(true);
      }
      // Index of the tab that offers the empty view and the invite button
      int inviteTabIndex = isContinuousReceiptSupported() ? 1 : 0;
      // The empty view needs an empty list on the invite tab, while the invite button needs a
      // non-empty list on that same tab, so the two are never visible at once.
      if (WwUtil.isEmpty(memberList) && inviteTabIndex == this.currentTab) {
        ViewUtil.setVisible(this.emptyView);
      } else {
        ViewUtil.setGone(this.emptyView);
      }
      if (WwUtil.isEmpty(memberList) || inviteTabIndex != this.currentTab) {
        ViewUtil.setGone(this.inviteButton);
      } else {
        ViewUtil.setVisible(this.inviteButton);
      }
    }
  }

  /**
   * Null lists become empty, and both lists are cleared and refilled in place, so the list objects
   * themselves stay the same.
   */
  public void setData(List<ConversationItem.MemberItem> confirmedList, List<ConversationItem.MemberItem> pendingList, ConversationItem item) {
    this.firstTabList.clear();
    this.firstTabList.addAll(isContinuousReceiptSupported() ? WwUtil.emptyIfNull(pendingList) : WwUtil.emptyIfNull(confirmedList));
    this.secondTabList.clear();
    this.secondTabList.addAll(isContinuousReceiptSupported() ? WwUtil.emptyIfNull(confirmedList) : WwUtil.emptyIfNull(pendingList));
    this.conversation = item;
    updateData();
  }

  @Override
  public void onMemberSelected(WeworkMember member) {
    // A null member is ignored; otherwise the contact page opens with the stored scene type, which
    // is null if setSceneType was never called.
    if (member != null) {
      ContactNavigator.get().startContactDetailActivity(getContext(), member.getUser(), this.userSceneType);
    }
  }

  public List<ConversationItem.MemberItem> secondTabList = null;

  @Override
  public void onTabChanged(int fromIndex, int toIndex) {
    Logger7.d("MessageReceiptionGroupDetailView", "onTabChanged", Integer.valueOf(fromIndex), Integer.valueOf(toIndex));
    this.currentTab = toIndex;
    updateData();
  }

  @Override
  public void onClick(View view) {
    // The list is chosen the same way as in updateData, so -1 also selects secondTabList here.
    List<ConversationItem.MemberItem> _list = this.currentTab != 0 ? this.secondTabList : this.firstTabList;
    int id = view.getId();
    if (id == ViewIds4.moreButtonId) {
      this.memberGrid.setData(_list, this.conversation);
      updateMoreButton(false);
      this.showAllMembers = true;
    } else if (id == ViewIds4.inviteButtonId) {
      final ArrayList<User> userList = new ArrayList<>();
      for (WeworkMember m : _list) {
        // contains relies on User equality, so the same user listed twice is added only once.
        if (!userList.contains(m.getUser())) {
          userList.add(m.getUser());
        }
      }
      // An empty list makes no permission request, so the click does nothing.
      if (userList.size() > 0) {
        ConversationService.getService().checkChatPermission(userList, 0, new ICheckChatPermissionCallback() {
          @Override
          public void onResult(int errCode, String errMsg, User[] users) {
            Logger7.d("MessageReceiptionGroupDetailView", "checkChatPermission()", Integer.valueOf(errCode), errMsg, users == null ? "null" : Integer.valueOf(users.length));
            // 10506 opens the token-verify dialog; any other non-zero code shows errMsg with no
            // forwarding; code 0 with a blank message forwards at once; code 0 with a message asks
            // for confirmation and forwards on the positive button.
            if (errCode == 10506) {
              AccountProvider.get().showTokenVerifyDialog_TokenVerifyJumper(MessageReceiptionGroupDetailView.this.getContext());
            } else if (errCode != 0) {
              MessageReceiptionGroupDetailView.this.showConfirmDialog(errMsg, users, false);
            } else if (StringUtils3.isBlankString(errMsg)) {
              MessageReceiptionGroupDetailView.this.forwardUsers(users);
            } else {
              MessageReceiptionGroupDetailView.this.showConfirmDialog(errMsg, users, true);
            }
          }
        });
      }
    }
  }

  public final void forwardUsers(final User[] users) {
    MessageListActivity.createConversation(users, new ActivityResultCallback() {
      @Override
      public void onResult(int retCode, String retMsg) {
        Logger7.d("MessageReceiptionGroupDetailView", "onClick", "onResult", Integer.valueOf(retCode));
        // The result is passed with the users to ConversationEngine's handler, and no further work
        // happens here.
        ConversationEngine.handleConversationErrorWithoutCallback(MessageReceiptionGroupDetailView.this.getContext(), retCode, retMsg, true, users);
      }
    }, 1);
  }

  public final void showConfirmDialog(String title, final User[] users, final boolean forward) {
    DialogUtil.showDialog(getContext(), null, title, WwUtil.getString(ResourceIds11.dialogConfirmText), null, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // -1 is DialogInterface.BUTTON_POSITIVE; when forward is false, confirming only closes the
        // dialog.
        if (which == -1 && forward) {
          MessageReceiptionGroupDetailView.this.forwardUsers(users);
        }
      }
    });
  }
}
