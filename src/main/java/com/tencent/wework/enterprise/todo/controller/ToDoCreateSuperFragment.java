package com.tencent.wework.enterprise.todo.controller;

import android.app.Activity;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.rockerhieu.emojicon.WwEmojiconEditText;
import com.tencent.mail.calendar.view.DatePickerViewGroup;
import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.controller.base.PopupFrame;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.contact.api.SelectFactoryConstant;
import com.tencent.wework.contact.api.SelectFactoryConstant.MultiSelectViewState;
import com.tencent.wework.login.api.IAccount;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import unnamed.ContactItemMapper;
import unnamed.ContactNavigator;
import unnamed.ContactSelectCallback2;
import unnamed.ContactSelectRouter;
import unnamed.DatePickerHelper;
import unnamed.ItemHolder;
import unnamed.MessageManager;
import unnamed.StringUtils3;
import unnamed.TpfEventHandler2;
import unnamed.ViewIds10;

public abstract class ToDoCreateSuperFragment extends SuperFragment implements View.OnClickListener
{
  public String ToDoCreateSuperFragment_title;
  /**
   * Set from the picker result only when the picker reports a false flag; applySelectedUsers never
   * reads it.
   */
  public IContactItem[] ToDoCreateSuperFragment_selectedContacts;
  /**
   * Holds every array the picker returns, whatever flag came with it; applySelectedUsers maps this
   * field, not selectedContacts.
   */
  public IContactItem[] ToDoCreateSuperFragment_pendingContacts;
  public WwEmojiconEditText ToDoCreateSuperFragment_contentEditText;
  /**
   * Carries the assignee list across picker rounds: createSelectParams reads it as the
   * preselection and applySelectedUsers writes back into it.
   */
  public final ToDoSelectUserHelper ToDoCreateSuperFragment_userHelper = new ToDoSelectUserHelper();

  public DatePickerHelper ToDoCreateSuperFragment_datePickerHelper = null;
  /**
   * -1 means no conversation; buildSelectParams treats any id of 0 or less as none and opens the
   * picker on recent contacts.
   */
  public long ToDoCreateSuperFragment_conversationId = -1;
  public long ToDoCreateSuperFragment_deadline = -1;
  /**
   * Lets onSelectDate switch the picker mode on the first date selection only.
   */
  public boolean ToDoCreateSuperFragment_dateSelected;

  public static boolean isDateSelected(ToDoCreateSuperFragment fragment)
  {
    return fragment.ToDoCreateSuperFragment_dateSelected;
  }

  public static boolean setDateSelected(ToDoCreateSuperFragment fragment, boolean dateSelected)
  {
    fragment.ToDoCreateSuperFragment_dateSelected = dateSelected;
    return dateSelected;
  }

  public abstract int getLayoutId();

  @Override
  public View initLayout(LayoutInflater inflater)
  {
    // A null parent means the root view's layout attributes are not applied against any container.
    return inflater.inflate(getLayoutId(), null);
  }

  @Override
  public void initView() {
    super.initView();
    // addTextWatcher uses the edit text that bindView looks up, so that field must already be set
    // when initView runs, or the call fails on a null field.
    addTextWatcher();
    initDatePicker();
  }

  @Override
  public void bindView() {
    super.bindView();
    this.ToDoCreateSuperFragment_contentEditText = ((WwEmojiconEditText)this.mRootView.findViewById(ViewIds10.todo_edit_text));
  }

  public CommonSelectFragment_CommonSelectParams createSelectParams()
  {
    // createDefaultParams passes 51 and the current account's vid in t, and its chain ends with P0
    // set to Invisible, so the next line overrides P0 to AlwaysVisible.
    CommonSelectFragment_CommonSelectParams localCommonSelectParams = ToDoSelectUserHelper.createDefaultParams(this.ToDoCreateSuperFragment_conversationId, this.ToDoCreateSuperFragment_userHelper.getSelectedUsers());
    localCommonSelectParams.P0 = SelectFactoryConstant.MultiSelectViewState.AlwaysVisible.ordinal();
    return localCommonSelectParams;
  }

  /**
   * Hook that receives the confirmed time in milliseconds, or 0 from tab case 0 of the date
   * picker; empty here.
   */
  public void onDateChanged(long paramLong)
  {
  }

  public void initDatePicker() {
    this.ToDoCreateSuperFragment_datePickerHelper = new DatePickerHelper(getActivity(), new DatePickerViewGroup.OnDatePickListener()
    {
      @Override
      public void onTimeChanged(int paramAnonymousInt1, int paramAnonymousInt2, Calendar paramAnonymousCalendar)
      {
      }

      @Override
      public void onPickConfirm(Calendar paramAnonymousCalendar)
      {
        ToDoCreateSuperFragment.this.onDateChanged(paramAnonymousCalendar.getTimeInMillis());
      }

      @Override
      public void onSelectDate(int paramAnonymousInt1, int paramAnonymousInt2, int paramAnonymousInt3, Calendar paramAnonymousCalendar)
      {
        // Mode 1 is set only on the first selection; after that the flag stays true, so later
        // selections do not touch the mode again.
        if (!ToDoCreateSuperFragment.isDateSelected(ToDoCreateSuperFragment.this))
        {
          ToDoCreateSuperFragment.this.ToDoCreateSuperFragment_datePickerHelper.setPickerMode(1);
        }

        ToDoCreateSuperFragment.setDateSelected(ToDoCreateSuperFragment.this, true);
      }

      @Override
      public void onPickCancle(Calendar paramAnonymousCalendar) {
      }
    }
    , new PopupFrame.TabListener()
    {
      @Override
      public void onDatePickerTabClicked(int paramAnonymousInt)
      {
        // Only tabs 0 and 2 are handled: 0 reports a date of 0 and hides the popup, 2 destroys it,
        // and any other index does nothing.
        switch (paramAnonymousInt) {
        case 0:
          ToDoCreateSuperFragment.this.onDateChanged(0L);
          ToDoCreateSuperFragment.this.ToDoCreateSuperFragment_datePickerHelper.hidePopup();
          break;
        case 2:
          ToDoCreateSuperFragment.this.ToDoCreateSuperFragment_datePickerHelper.destroyPopup();
        }
      }
    });
  }

  public void addTextWatcher() {
    this.ToDoCreateSuperFragment_contentEditText.addTextChangedListener(new TextWatcher()
    {
      @Override
      public void afterTextChanged(Editable paramAnonymousEditable)
      {
        // Runs after onTextChanged has already escaped and capped the text, so the hook sees the
        // limited content.
        ToDoCreateSuperFragment.this.onTitleChanged(paramAnonymousEditable);
      }

      @Override
      public void beforeTextChanged(CharSequence paramAnonymousCharSequence, int paramAnonymousInt1, int paramAnonymousInt2, int paramAnonymousInt3)
      {
      }

      @Override
      public void onTextChanged(CharSequence paramAnonymousCharSequence, int paramAnonymousInt1, int paramAnonymousInt2, int paramAnonymousInt3)
      {
        // When truncation calls setText the watcher fires again, but the new length is exactly
        // 128, so the second pass returns early instead of recursing.
        ToDoCreateSuperFragment.this.limitTextLength(paramAnonymousCharSequence, ToDoCreateSuperFragment.this.ToDoCreateSuperFragment_contentEditText, 128);
      }
    });
  }

  public boolean hasTitle() {
    // Reads only the title field, not the editor's current text.
    return !StringUtils3.isBlankString(this.ToDoCreateSuperFragment_title);
  }

  public void onTitleChanged(Editable paramEditable)
  {
  }

  @Override
  public void onPause()
  {
    super.onPause();
    // Hides the soft keyboard and drops editor focus every time the fragment pauses.
    hideKeyboard();
  }

  @Override
  public void onTPFEvent(ItemHolder paramItemHolder)
  {
    TpfEventHandler2.$default$onTPFEvent(this, paramItemHolder);
  }

  public void chooseUsers()
  {
    // Opens the picker with no callback; applySelectedUsers skips the callback when it is null.
    openUserPicker(null);
  }

  public void openUserPicker(final SelectedUsersCallback paramSelectedUsersCallback)
  {
    // Builds the picker intent from createSelectParams; the result arrives later in
    // onSelectReulst, not before startActivity returns.
    startActivity(ContactSelectRouter.getInstance().obtainIntent(getActivity(), createSelectParams(), new ContactSelectCallback2()
    {
      @Override
      public void onSelectReulst(Activity paramAnonymousActivity, boolean paramAnonymousBoolean, IContactItem[] paramAnonymousArrayOfIContactItem)
      {
        // Every result is first stored as pending and reported to onUserSelectFinished; a true
        // flag stops there, and only a false flag replaces selectedContacts and applies the pick.
        ToDoCreateSuperFragment.this.ToDoCreateSuperFragment_pendingContacts = paramAnonymousArrayOfIContactItem;
        ToDoCreateSuperFragment.this.onUserSelectFinished(paramAnonymousBoolean);
        if (paramAnonymousBoolean) {
          return;
        }
        ToDoCreateSuperFragment.this.ToDoCreateSuperFragment_selectedContacts = paramAnonymousArrayOfIContactItem;
        ToDoCreateSuperFragment.this.applySelectedUsers(paramSelectedUsersCallback);
      }
    }));
  }

  public void onUserSelectFinished(boolean paramBoolean)
  {
  }

  /**
   * The default true makes applySelectedUsers drop the current account's vid from every pick;
   * subclasses override it to keep the current account.
   */
  public boolean shouldExcludeSelf()
  {
    return true;
  }

  public void onUsersChanged(@NonNull List<User> paramList)
  {
  }

  public void applySelectedUsers(SelectedUsersCallback paramSelectedUsersCallback)
  {
    // A null or empty pick clears the selection to an empty list and skips the callback.
    if ((this.ToDoCreateSuperFragment_pendingContacts == null) || (this.ToDoCreateSuperFragment_pendingContacts.length == 0))
    {
      this.ToDoCreateSuperFragment_userHelper.setSelectedUsers(new ArrayList<>());
    }
    else
    {
      // Maps contacts to users; null users are skipped below, and the current account is skipped
      // when shouldExcludeSelf is true.
      ArrayList localList = ContactNavigator.getInstance().toArray_ContactItem(this.ToDoCreateSuperFragment_pendingContacts, ContactItemMapper.toUser);
      ArrayList<User> localArrayList = new ArrayList<>();
      if (localList != null)
      {
        for (User localUser : (ArrayList<User>) localList)
        {
          if (localUser != null)
          {
            // optionally leave out the current account
            if ((!shouldExcludeSelf()) || (localUser.getRemoteId() != MK.service(IAccount.class).getCurrentVid()))
            {
              localArrayList.add(localUser);
            }
          }
        }
      }
      // A null mapping result also clears the selection without the callback. Example: three
      // contacts, one of them the current account, give a two-user list that goes to both the
      // helper and the callback.
      if (localList == null)
      {
        this.ToDoCreateSuperFragment_userHelper.setSelectedUsers(new ArrayList<>());
      }
      else {
        this.ToDoCreateSuperFragment_userHelper.setSelectedUsers(localArrayList);
        if (paramSelectedUsersCallback != null)
          paramSelectedUsersCallback.onSelected(localArrayList);
      }
    }
    // Gets the helper's view, which after setSelectedUsers is the pick merged with any extraUsers,
    // so it can hold more users than the callback received.
    onUsersChanged(this.ToDoCreateSuperFragment_userHelper.getSelectedUsers());
  }

  /**
   * Called by applySelectedUsers only with a non-null, filtered list from a non-empty pick.
   */
  public static abstract interface SelectedUsersCallback
  {
    public abstract void onSelected(ArrayList<User> paramArrayList);
  }

  public void hideKeyboard()
  {
    // hideSoftInput is called even when the editor is null; clearing focus is guarded.
    WwUtil.hideSoftInput(this.ToDoCreateSuperFragment_contentEditText);
    if (this.ToDoCreateSuperFragment_contentEditText != null)
      this.ToDoCreateSuperFragment_contentEditText.clearFocus();
  }

  // escapes the text and cuts it to the given length, keeping the cursor in range
  public boolean limitTextLength(CharSequence paramCharSequence, EditText paramEditText, int paramInt)
  {
    Object localObject;
    // Escapes the changed sequence itself when it is spannable, otherwise the editor's own
    // Editable.
    if ((paramCharSequence instanceof Spannable)) {
      localObject = (Spannable)paramCharSequence;
    }
    else {
      localObject = paramEditText.getEditableText();
    }
    if ((localObject instanceof Editable)) {
      MessageManager.getInstance().MessageEditBarHelper_escapeText((Editable)localObject);
    }
    // The length is re-read from the editor after escaping; at or under the limit nothing changes.
    localObject = paramEditText.getText();
    if (((Editable)localObject).length() <= paramInt) {
      return false;
    }

    // The cursor is read before truncating. Example: 130 characters with the cursor at 130 keep
    // the first 128 and clamp the cursor to 128; a cursor at 10 stays at 10.
    int j = Selection.getSelectionEnd((CharSequence)localObject);
    paramEditText.setText(((Editable)localObject).subSequence(0, paramInt));
    localObject = paramEditText.getText();

    int i = j;
    if (j > ((Editable)localObject).length())
      i = ((Editable)localObject).length();
    Selection.setSelection((Spannable)localObject, i);
    // Returns false on both paths, so callers cannot tell whether the text was cut.
    return false;
  }

  public void showKeyboard()
  {
    // Opens the keyboard only when the editor has been bound.
    if (this.ToDoCreateSuperFragment_contentEditText != null)
      WwUtil.showSoftInput(this.ToDoCreateSuperFragment_contentEditText);
  }

  public ToDoCreateSuperFragment()
  {
    new HashMap<>();
  }
}
