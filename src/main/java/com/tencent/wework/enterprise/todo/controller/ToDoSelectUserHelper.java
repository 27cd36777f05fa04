/*
 * Keeps the to-do assignee list from up to three sources (a draft, a server configuration and the
 * user's own pick), plus a State value that tells getSelectedUsers which source to answer with.
 * Draft and user picks are merged with extraUsers by remote id. The static factories all end in
 * buildSelectParams, which fills a contact-picker parameter object. There, the conversation id
 * decides between recent contacts and the conversation's members, the given users become the
 * preselection, and boolean flags switch parts of the picker on or off.
 */
package com.tencent.wework.enterprise.todo.controller;

import androidx.annotation.NonNull;

import com.tencent.wecomponent.MK;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.contact.api.SelectFactoryConstant;
import com.tencent.wework.contact.api.SelectFactoryConstant.IndexDataType;
import com.tencent.wework.contact.api.SelectFactoryConstant.MultiSelectViewState;
import com.tencent.wework.login.api.IAccount;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ContactItemMapper;
import unnamed.ContactNavigator;
import unnamed.ConversationItem2;
import unnamed.ConversationManager2;
import unnamed.StringRes9;
import unnamed.ToDoSelectUserHelper2;

public class ToDoSelectUserHelper
  implements ToDoSelectUserHelper2
{
  /**
   * Merged after selectedUsers or draftUsers; null adds nothing.
   */
  public List<User> extraUsers = null;
  public List<User> draftUsers;
  public List<User> selectedUsers;
  public List<User> serverUsers;
  /**
   * Starts at EMPTY, where getSelectedUsers falls through to serverUsers or a new empty list;
   * setSelectedUsers is the only method here that changes it.
   */
  public State state = State.EMPTY;

  public static boolean containsUser(List<User> paramList, User paramUser)
  {
    // Matches by remote id only; a null list or user gives false, and null entries are skipped.
    if ((paramList != null) && (paramUser != null)) {
      Iterator<User> localIterator = paramList.iterator();
      while (localIterator.hasNext()) {
        User localUser = localIterator.next();
        if ((localUser != null) && (paramUser.getRemoteId() == localUser.getRemoteId()))
          return true;
      }
    }
    return false;
  }

  public static CommonSelectFragment_CommonSelectParams createParamsWithCount(long paramLong, List<User> paramList, boolean paramBoolean, int paramInt, long[] paramArrayOfLong)
  {
    // The caller's count goes to w, its flag to e1 and its ids to t; Z, D1 and the 1024 bit are
    // set, and group members stay in use in a group conversation even when the validity check
    // fails.
    return buildSelectParams(paramLong, paramList, paramBoolean, paramInt, true, true, paramArrayOfLong, true, false, true);
  }

  public static CommonSelectFragment_CommonSelectParams createLimitedParams(long paramLong, List<User> paramList, boolean paramBoolean, long[] paramArrayOfLong)
  {
    // Fixes the count at 10001, so the limit tip is formatted with 10000; the caller's flag
    // decides whether P0 becomes Invisible.
    return buildSelectParams(paramLong, paramList, true, 10001, true, paramBoolean, paramArrayOfLong, true, false, true);
  }

  public static CommonSelectFragment_CommonSelectParams createDefaultParams(long paramLong, List<User> paramList)
  {
    // Follows the chain with 51 and the current vid, ending with the tip formatted with 50 and P0
    // set to Invisible.
    return createParamsForVid(paramLong, paramList, false, 51);
  }

  public static CommonSelectFragment_CommonSelectParams createParamsExcludingSelf(long paramLong, List<User> paramList, boolean paramBoolean)
  {
    // Passes true as paramBoolean2, so Z and D1 are true and q becomes 64 | 1024 = 1088; the
    // caller's flag decides P0.
    return createParamsWithFlags(paramLong, paramList, false, 51, true, paramBoolean, new long[] { MK.service(IAccount.class).getCurrentVid() }, false);
  }

  public static CommonSelectFragment_CommonSelectParams createParamsForVid(long paramLong, List<User> paramList, boolean paramBoolean, int paramInt)
  {
    // The current account's vid is always the only id placed in t.
    return createParamsWithFlags(paramLong, paramList, paramBoolean, paramInt, false, true, new long[] { MK.service(IAccount.class).getCurrentVid() }, false);
  }

  public static CommonSelectFragment_CommonSelectParams createParamsWithFlags(long paramLong, List<User> paramList, boolean paramBoolean1, int paramInt, boolean paramBoolean2, boolean paramBoolean3, long[] paramArrayOfLong, boolean paramBoolean4)
  {
    return createParamsFull(paramLong, paramList, paramBoolean1, paramInt, paramBoolean2, paramBoolean3, paramArrayOfLong, paramBoolean4, false);
  }

  public static CommonSelectFragment_CommonSelectParams createParamsFull(long paramLong, List<User> paramList, boolean paramBoolean1, int paramInt, boolean paramBoolean2, boolean paramBoolean3, long[] paramArrayOfLong, boolean paramBoolean4, boolean paramBoolean5)
  {
    // Both trailing flags reach buildSelectParams as false, so in a group conversation that fails
    // the validity check the picker falls back to recent contacts.
    return buildSelectParams(paramLong, paramList, paramBoolean1, paramInt, paramBoolean2, paramBoolean3, paramArrayOfLong, paramBoolean4, false, false);
  }

  public static CommonSelectFragment_CommonSelectParams buildSelectParams(long paramLong, List<User> paramList, boolean paramBoolean1, int paramInt, boolean paramBoolean2, boolean paramBoolean3, long[] paramArrayOfLong, boolean paramBoolean4, boolean paramBoolean5, boolean paramBoolean6)
  {
    CommonSelectFragment_CommonSelectParams localCommonSelectParams = new CommonSelectFragment_CommonSelectParams();
    localCommonSelectParams.e = 100;

    // Any id of 0 or less, such as -1, skips the conversation lookup and keeps RecentContact.
    if (paramLong > 0L) {
      localCommonSelectParams.L = SelectFactoryConstant.IndexDataType.RecentContact.ordinal();
      ConversationItem2 localConversationItem = ConversationManager2.getInstance().getConversationItem(paramLong);

      // within a conversation, pick from its members unless that is not allowed
      if (localConversationItem != null)
        if (localConversationItem.getConversationType() == 1) {
          // Type 1 switches to GroupMember with the group tab label; if the validity check fails
          // and paramBoolean6 is false, L goes back to RecentContact while k1 keeps the label.
          localCommonSelectParams.L = SelectFactoryConstant.IndexDataType.GroupMember.ordinal();
          localCommonSelectParams.k1 = WwUtil.getString(StringRes9.todo_group_member_tab);
          if ((!ConversationManager2.getInstance().hasValid_ForToDoSelectUser(localConversationItem)) && (!paramBoolean6)) {
            localCommonSelectParams.L = SelectFactoryConstant.IndexDataType.RecentContact.ordinal();
          }
        }
        else if (localConversationItem.getConversationType() == 0) {
          // Type 0 works the same with the chat tab label, reverting when isFirstMemberForbiden is
          // true; a missing item or any other type keeps the RecentContact set above.
          localCommonSelectParams.L = SelectFactoryConstant.IndexDataType.GroupMember.ordinal();
          localCommonSelectParams.k1 = WwUtil.getString(StringRes9.todo_chat_member_tab);
          if (ConversationManager2.getInstance().isFirstMemberForbiden(localConversationItem))
            localCommonSelectParams.L = SelectFactoryConstant.IndexDataType.RecentContact.ordinal();
        }
    }
    else {
      localCommonSelectParams.L = SelectFactoryConstant.IndexDataType.RecentContact.ordinal();
    }

    localCommonSelectParams.I = true;
    localCommonSelectParams.M = true;
    localCommonSelectParams.Z = paramBoolean2;
    localCommonSelectParams.D1 = paramBoolean2;
    localCommonSelectParams.S = false;
    localCommonSelectParams.K0 = true;
    localCommonSelectParams.L0 = 20;
    localCommonSelectParams.w = paramInt;
    localCommonSelectParams.G0 = false;
    // The tip shows one less than the count passed in; for 51 it is formatted with 50.
    localCommonSelectParams.x = WwUtil.formatString(StringRes9.todo_select_limit_tip, paramInt - 1);
    localCommonSelectParams.j = true;
    localCommonSelectParams.E = WwUtil.getString(StringRes9.todo_select_user_title);
    localCommonSelectParams.t = paramArrayOfLong;

    // Only a true paramBoolean3 sets P0 and k0; otherwise both are left untouched.
    if (paramBoolean3) {
      localCommonSelectParams.P0 = SelectFactoryConstant.MultiSelectViewState.Invisible.ordinal();
      localCommonSelectParams.k0 = true;
    }

    localCommonSelectParams.c1 = false;
    // Ends as 64, or 1088 when paramBoolean2 is true.
    localCommonSelectParams.q = 64;
    if (paramBoolean2) {
      localCommonSelectParams.q |= 1024;
    }
    localCommonSelectParams.i1 = false;
    localCommonSelectParams.o = paramLong;
    localCommonSelectParams.e1 = paramBoolean1;
    localCommonSelectParams.b1 = true;
    localCommonSelectParams.U0 = 1;

    // A null user list or a null mapping result leaves x0 unset; the target array is sized from
    // the input list.
    if (null != paramList) {
      ArrayList localArrayList = ContactNavigator.getInstance().toArray_ContactItem(paramList, ContactItemMapper.toContactItem);
      if (null != localArrayList) {
        localCommonSelectParams.x0 = ((IContactItem[])localArrayList.toArray(new IContactItem[paramList.size()]));
      }
    }
    localCommonSelectParams.b1 = true;

    return localCommonSelectParams;
  }

  public static List<User> mergeUsers(List<User> paramList1, List<User> paramList2)
  {
    // Keeps the first list's order and then appends second-list users whose remote id is not in
    // the first list. Example: [A, B] and [B, C] give [A, B, C]. Duplicates inside either list are
    // not removed, and a null entry in the second list is appended because containsUser returns
    // false for null.
    ArrayList<User> localArrayList = new ArrayList<>();
    if (null == paramList1) {
      if (null != paramList2) {
        localArrayList.addAll(paramList2);
      }
    } else if (null == paramList2) {
      if (null != paramList1) {
        localArrayList.addAll(paramList1);
      }
    } else {
      localArrayList.addAll(paramList1);
      Iterator<User> localIterator = paramList2.iterator();
      while (localIterator.hasNext()) {
        User localUser = localIterator.next();
        if (!containsUser(paramList1, localUser))
          localArrayList.add(localUser);
      }
    }
    return localArrayList;
  }

  @Override
  @NonNull
  public List<User> getSelectedUsers()
  {
    // Each state reads its own list, and a null list falls through to the last line. Merged
    // results are new lists, but SERVER_CONFIG and the fallback return serverUsers itself, so
    // changing the result changes that stored list.
    if ((this.state == State.USER_SELECTED) && (this.selectedUsers != null)) {
      return mergeUsers(this.selectedUsers, this.extraUsers);
    }
    if ((this.state == State.SERVER_CONFIG) && (this.serverUsers != null)) {
      return this.serverUsers;
    }
    if ((this.state == State.DRAFT_RESTORED) && (this.draftUsers != null)) {
      return mergeUsers(this.draftUsers, this.extraUsers);
    }
    return this.serverUsers == null ? new ArrayList<>(0) : this.serverUsers;
  }

  @Override
  public void setSelectedUsers(List<User> paramList) {
    // Any call, even with an empty list, moves the state to USER_SELECTED, so later reads ignore
    // the draft and server lists.
    this.state = State.USER_SELECTED;
    this.selectedUsers = paramList;
  }

  @NonNull
  public User[] getSelectedUsersArray()
  {
    // Copies whichever list getSelectedUsers chose into a new array.
    List<User> localList = getSelectedUsers();
    return localList.toArray(new User[localList.size()]);
  }

  /**
   * Tells getSelectedUsers which list to return.
   */
  public static enum State
  {
    EMPTY,
    DRAFT_RESTORED,
    SERVER_CONFIG,
    USER_SELECTED
  }
}
