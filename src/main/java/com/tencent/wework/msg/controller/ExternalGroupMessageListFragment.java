/*
 * Message list fragment for external group chats. An observer registered in ktInitView and removed
 * in onDestroyView turns solitaire cache changes into a list update event for this conversation.
 * handleBackPressed picks an action from the CRM room type, customer service staff status and
 * other checks: the tool panel, the contact manager, or a dialog that leads to
 * ExternalGroupManagerActivity. A conversation update event with code 102 clears the selection
 * once the group is dismissed or exited.
 */
package com.tencent.wework.msg.controller;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;
import com.tencent.weworklocal.foundation.logic.OpenApiService;
import com.tencent.weworklocal.foundation.logic.SolitaireService;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.observer.ISolitaireServiceObserver;

import unnamed.BaseDialogUtil;
import unnamed.BaseStringUtil;
import unnamed.CorpManager;
import unnamed.CustomerServiceProvider;
import unnamed.Logger2;
import unnamed.ResourceIds11;
import unnamed.EventBus;
import unnamed.UserItem;

public class ExternalGroupMessageListFragment extends MessageListFragment {
  /**
   * Ignores which cache changed and publishes a code 100 update carrying this fragment's
   * conversationId as a string.
   */
  public ISolitaireServiceObserver solitaireObserver = new ISolitaireServiceObserver() {
    @Override
    public void OnSolitaireCacheChanged(long j) {
      Logger2.log("ExternalGroupMessageListFragment", "OnSolitaireCacheChanged", j);
      EventBus.getInstance().publish("topic_message_list_update", 100, 0, 0,
          String.valueOf(ExternalGroupMessageListFragment.this.conversationId));
    }
  };

  /**
   * Static helper so the dialog's anonymous listener can open the group manager for its fragment.
   */
  public static void openGroupManagerFromFragment(
      ExternalGroupMessageListFragment externalGroupMessageListFragment) {
    externalGroupMessageListFragment.openGroupManager();
  }

  @Override
  public boolean isCustomerRoom() {
    return super.isCustomerRoom();
  }

  public final void openContactManager(boolean isAdmin) {
    CustomerServiceProvider.getCustomerService().contactManager(getContext(), isAdmin, this.conversationType,
        this.conversationId, this.conversationRemoteId);
  }

  /**
   * Request code 8; the conversation id is wrapped in a ConversationID under "conversation_id".
   */
  public final void openGroupManager() {
    Intent intent = new Intent();
    intent.setClass(getContext(), ExternalGroupManagerActivity.class);
    intent.putExtra("conversation_id", new ConversationID(this.conversationId));
    startActivityForResult(intent, 8);
  }

  /**
   * The owner gets confirm and cancel buttons, where confirm (-1) opens the group manager and
   * cancel (-2) dismisses. Anyone else gets a single "got it" button that only dismisses.
   */
  public final void showCrmRoomDialog(boolean isCurrentUser) {
    if (isCurrentUser) {
      BaseDialogUtil.showConfirm(getContext(), BaseStringUtil.getString(ResourceIds11.crm_room_dialog_title), "",
          WwUtil.getString(ResourceIds11.crm_room_dialog_confirm), WwUtil.getString(ResourceIds11.crm_room_dialog_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
              if (i == -1) {
                ExternalGroupMessageListFragment.openGroupManagerFromFragment(ExternalGroupMessageListFragment.this);
              } else if (i == -2) {
                dialogInterface.dismiss();
              }
            }
          });
    } else {
      BaseDialogUtil.showConfirm(getContext(), BaseStringUtil.getString(ResourceIds11.crm_room_dialog_title), "",
          WwUtil.getString(ResourceIds11.got_it), "", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
              dialogInterface.dismiss();
            }
          });
    }
  }

  @Override
  public void ktInitView() {
    super.ktInitView();
    SolitaireService.getService().addObserver(this.solitaireObserver);
  }

  @Override
  public boolean shouldShowEnterpriseTools() {
    return super.shouldShowEnterpriseTools();
  }

  /**
   * performAction only decides whether the chosen action runs; the return value is the same either
   * way. For example, a WWB room, staff user, app 10088 not shown and industry check 6 matching
   * opens the tool panel when asked and returns false. A WWA room with a staff user returns true.
   */
  @Override
  public boolean handleBackPressed(boolean performAction) {
    // conversationId is looked up as a remote id; with no item the owner id 0 is checked, and all
    // later branches are skipped.
    ConversationItem item = ConversationEngine.getInstance().findItemByRemoteId(this.conversationId);
    boolean isCurrentUser = UserItem.isCurrentUser(item == null ? 0L : item.getOwnerId());
    boolean isCurrentEnterpriseAdmin = CorpManager.getService().isCurrentEnterpriseAdmin();
    if (item != null && item.getConversation() != null) {
      Conversation conversation = item.getConversation();
      // Staff open the tool panel; anyone else opens the contact manager with their enterprise
      // admin flag, and the method returns false.
      if (conversation.IsExternalCRMRoomWWA()) {
        if (CustomerServiceToolService.getService().isCustomerServiceStaff()) {
          if (performAction) {
            super.onToolPanelClick();
          }
          return true;
        } else if (performAction) {
          openContactManager(isCurrentEnterpriseAdmin);
        }
      } else if (!conversation.IsExternalCRMRoomWWB()) {
        conversation.IsExternalCRMRoomWX();
      } else if (CustomerServiceToolService.getService().isCustomerServiceStaff()) {
        if (!OpenApiService.getService().isShouldShowApp(10088L)) {
          boolean industryMatched = CorpManager.getService().checkCurrentCorpIndustryType(6);
          if (performAction) {
            super.onToolPanelClick();
          }
          return !industryMatched;
        } else if (performAction) {
          showCrmRoomDialog(isCurrentUser);
        }
      } else if (performAction) {
        openContactManager(isCurrentEnterpriseAdmin);
      }
    }
    return false;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Pairs with the registration in ktInitView so the observer stops publishing after the view is
    // gone.
    SolitaireService.getService().removeObserver(this.solitaireObserver);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onTPFEvent(String topic, int code, int arg1, int arg2, Object data) {
    super.onTPFEvent(topic, code, arg1, arg2, data);
    // Code 102 on this topic triggers a fresh lookup; clearSelectionState runs only when the group
    // was dismissed or exited.
    if (TextUtils.equals(topic, "event_topic_conversation_updata")) {
      if (code == 102) {
        ConversationItem item = ConversationEngine.getInstance().findItemByRemoteId(this.conversationId);
        if (item != null && (item.isDismissed() || item.isExited())) {
          clearSelectionState();
        }
      }
    }
  }
}
