/*
 * Shows a dialog with an optional title and message, a list driven by a ListAdapter3, and up to
 * three buttons. Settings are stored by setters and applied in onCreate, which sets the layout,
 * creates a ButtonHandler, binds and fills the views, and wires the buttons. In multi-choice mode
 * the dialog and the adapter share one HashSet of checked positions, which item taps toggle. A
 * button tap sends that button's stored message, whose handler calls the caller's
 * DialogInterface.OnClickListener, and then sends a message asking the handler to cancel the
 * dialog.
 */
package com.tencent.wework.common.views.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.SuperListView;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import unnamed.DialogListItem;
import unnamed.DialogUtil;
import unnamed.ListAdapter3;
import unnamed.LayoutIds10;
import unnamed.Logger7;
import unnamed.ResIds5;
import unnamed.StyleIds2;

public class CustomListDialog
  extends WwDialog
{
  /**
   * These are template messages built by setDialogButton, with what set to the button id and obj
   * holding the listener. buttonClickListener sends a copy on each tap.
   */
  public Message neutralMessage;
  public DialogInterface.OnClickListener neutralListener;
  public TextView neutralButton;
  public CharSequence neutralText;
  public Message negativeMessage;
  public DialogInterface.OnClickListener negativeListener;
  public TextView negativeButton;
  public CharSequence negativeText;
  public Message positiveMessage;
  public DialogInterface.OnClickListener positiveListener;
  public TextView positiveButton;
  public CharSequence positiveText;
  /**
   * Set by setCheckedItems. It turns on the adapter's multi-choice display and the footer, and
   * enables tap-to-toggle when no custom item listener is set.
   */
  public boolean multiChoice = false;
  /**
   * Handed to the adapter by reference, not copied, so toggles made here show after
   * notifyDataSetChanged.
   */
  public HashSet<Integer> checkedPositions = new HashSet<>();
  /**
   * When both singleChoice and multiChoice are set, populateViews applies single choice only.
   */
  public boolean singleChoice = false;
  /**
   * Stays -1 until setSingleChoiceItem stores a position, and is copied into the adapter's
   * checkedPosition.
   */
  public int checkedItem = -1;
  /**
   * Created in onCreate. setDialogButton dereferences it whenever a listener is given without a
   * message, so such calls need onCreate to have run.
   */
  public Handler handler;
  public ListAdapter3 adapter;
  public SuperListView listView;
  public AdapterView.OnItemClickListener itemClickListener;
  public View.OnClickListener buttonClickListener = new View.OnClickListener()
  {
    public void onClick(View paramAnonymousView)
    {
      Logger7.d("CustomListDialog", "button click");
      Message localMessage;
      // Message.obtain(template) makes a copy, so the stored template survives being sent and can
      // serve later taps.
      if ((paramAnonymousView == CustomListDialog.this.positiveButton) && (CustomListDialog.this.positiveMessage != null)) {
        localMessage = Message.obtain(CustomListDialog.this.positiveMessage);
      } else if ((paramAnonymousView == CustomListDialog.this.negativeButton) && (CustomListDialog.this.negativeMessage != null)) {
        localMessage = Message.obtain(CustomListDialog.this.negativeMessage);
      } else if ((paramAnonymousView == CustomListDialog.this.neutralButton) && (CustomListDialog.this.neutralMessage != null)) {
        localMessage = Message.obtain(CustomListDialog.this.neutralMessage);
      } else {
        localMessage = null;
      }
      if (localMessage != null) {
        localMessage.sendToTarget();
      }
      // Sent on every tap, even when no button message exists. what 1 with the dialog as obj makes
      // ButtonHandler cancel it.
      CustomListDialog.this.handler.obtainMessage(1, CustomListDialog.this).sendToTarget();
    }
  };
  public TextView titleView;
  public CharSequence dialogTitle;
  public TextView messageView;
  public CharSequence message;
  public int titleMaxLines = 1;
  public int messageMaxLines = 1;
  public View dividerView;
  public View footerView;
  public View titleContainer;
  /**
   * Toggles membership: tapping position 3 turns {1, 3} into {1}, and tapping it again restores
   * {1, 3}. Then the list redraws.
   */
  public AdapterView.OnItemClickListener checkItemClickListener = new AdapterView.OnItemClickListener()
  {
    public void onItemClick(AdapterView<?> paramAnonymousAdapterView, View paramAnonymousView, int paramAnonymousInt, long paramAnonymousLong)
    {
      if (CustomListDialog.this.checkedPositions.contains(Integer.valueOf(paramAnonymousInt))) {
        CustomListDialog.this.checkedPositions.remove(Integer.valueOf(paramAnonymousInt));
      } else {
        CustomListDialog.this.checkedPositions.add(Integer.valueOf(paramAnonymousInt));
      }
      CustomListDialog.this.adapter.notifyDataSetChanged();
    }
  };
  
  public CustomListDialog(Context paramContext)
  {
    this(paramContext, StyleIds2.dialogTheme);
  }
  
  public CustomListDialog(Context paramContext, int paramInt)
  {
    super(paramContext, paramInt);
    DialogUtil.listDialogRef = new SoftReference<>(this);
  }
  
  /**
   * Needs setContentView first. It resets the list to CHOICE_MODE_NONE (0), which
   * setSingleChoiceMode can change later.
   */
  public final void bindViews()
  {
    this.titleContainer = findViewById(ResIds5.titleContainer);
    this.titleView = ((TextView)findViewById(ResIds5.listDialogTitle));
    this.messageView = ((TextView)findViewById(ResIds5.listDialogMessage));
    this.listView = ((SuperListView)findViewById(ResIds5.listView));
    this.dividerView = findViewById(ResIds5.divider);
    this.footerView = findViewById(ResIds5.footer);
    this.listView.setChoiceMode(0);
    this.positiveButton = ((TextView)findViewById(ResIds5.positiveButton));
    this.negativeButton = ((TextView)findViewById(ResIds5.negativeButton));
    this.neutralButton = ((TextView)findViewById(ResIds5.neutralButton));
  }
  
  public final void populateViews()
  {
    // The title and the message each reveal the divider and titleContainer. When both are empty,
    // those views keep the visibility the layout gives them.
    if (!TextUtils.isEmpty(this.dialogTitle))
    {
      this.titleView.setText(this.dialogTitle);
      this.titleView.setVisibility(0);
      this.titleView.setMaxLines(this.titleMaxLines);
      this.dividerView.setVisibility(0);
      this.titleContainer.setVisibility(0);
    }
    if (!TextUtils.isEmpty(this.message))
    {
      this.messageView.setText(this.message);
      this.messageView.setVisibility(0);
      this.messageView.setMaxLines(this.messageMaxLines);
      this.dividerView.setVisibility(0);
      this.titleContainer.setVisibility(0);
    }
    if (this.adapter != null)
    {
      if (this.singleChoice)
      {
        this.adapter.checkedPosition = this.checkedItem;
        this.adapter.setSingleChoiceEnabled(true);
      }
      else if (this.multiChoice)
      {
        this.adapter.setMultiChoiceEnabled(true);
        this.adapter.checkedPositions = this.checkedPositions;
        this.footerView.setVisibility(0);
      }
      this.listView.setAdapter(this.adapter);
    }
    // A caller's item listener wins. checkItemClickListener is used only in multi-choice mode
    // without one.
    if (this.itemClickListener != null) {
      this.listView.setOnItemClickListener(this.itemClickListener);
    } else if (this.multiChoice) {
      this.listView.setOnItemClickListener(this.checkItemClickListener);
    }
    // Only the texts are set here; click handling is wired in setupButtons.
    this.positiveButton.setText(this.positiveText);
    this.negativeButton.setText(this.negativeText);
    this.neutralButton.setText(this.neutralText);
  }
  
  public final void setWrapWidth()
  {
    Window localWindow = getWindow();
    if (localWindow != null)
    {
      WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
      localLayoutParams.width = -2;
      localWindow.setAttributes(localLayoutParams);
    }
  }
  
  public ListAdapter3 getAdapter()
  {
    return this.adapter;
  }
  
  /**
   * Returns a new array sorted ascending, e.g. {5, 0, 2} gives [0, 2, 5], and an empty set gives
   * an empty array. Changing the array does not touch the set.
   */
  public Integer[] getCheckedItems()
  {
    Integer[] arrayOfInteger = (Integer[])this.checkedPositions.toArray(new Integer[0]);
    Arrays.sort(arrayOfInteger);
    return arrayOfInteger;
  }
  
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    requestWindowFeature(1);
    setContentView(LayoutIds10.dialogList);
    // The handler must exist before setupButtons, whose setDialogButton calls build messages on
    // it.
    this.handler = new ButtonHandler(this);
    setWrapWidth();
    bindViews();
    populateViews();
    setupButtons();
  }
  
  /**
   * Adds to the existing set without clearing it, and duplicates collapse. A null array still
   * switches on multi-choice. If the adapter or footer is already bound, they update at once;
   * otherwise populateViews applies the state.
   */
  public void setCheckedItems(int[] paramArrayOfInt)
  {
    this.multiChoice = true;
    if (paramArrayOfInt != null)
    {
      int i = 0;
      int j = paramArrayOfInt.length;
      while (i < j)
      {
        int k = paramArrayOfInt[i];
        this.checkedPositions.add(Integer.valueOf(k));
        i += 1;
      }
    }
    if (this.adapter != null)
    {
      this.adapter.checkedPositions = this.checkedPositions;
      this.adapter.notifyDataSetChanged();
      this.adapter.setMultiChoiceEnabled(true);
    }
    if (this.footerView != null) {
      this.footerView.setVisibility(0);
    }
  }
  
  /**
   * paramInt must be -1, -2 or -3 (DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE,
   * BUTTON_NEUTRAL); other ids throw IllegalArgumentException. A given message is used as is.
   * Otherwise a listener is wrapped in a handler message whose what is the button id, and with
   * neither the stored message is null, so a tap only cancels.
   */
  public void setDialogButton(int paramInt, CharSequence paramCharSequence, DialogInterface.OnClickListener paramOnClickListener, Message paramMessage)
  {
    Object localObject = paramMessage;
    if (paramMessage == null)
    {
      localObject = paramMessage;
      if (paramOnClickListener != null) {
        localObject = this.handler.obtainMessage(paramInt, paramOnClickListener);
      }
    }
    switch (paramInt)
    {
    default: 
      throw new IllegalArgumentException("Button does not exist");
    case -1: 
      this.positiveText = paramCharSequence;
      this.positiveMessage = ((Message)localObject);
      return;
    case -2: 
      this.negativeText = paramCharSequence;
      this.negativeMessage = ((Message)localObject);
      return;
    case -3: 
      this.neutralMessage = ((Message)localObject);
      this.neutralText = paramCharSequence;
      return;
    }
  }
  
  public void setDialogTitle(CharSequence paramCharSequence)
  {
    this.dialogTitle = paramCharSequence;
  }
  
  /**
   * Needs listView, which exists only after bindViews.
   */
  public void setItemChecked(int paramInt)
  {
    this.listView.setItemChecked(paramInt, true);
  }
  
  /**
   * Ignored when no adapter has been set.
   */
  public void setItemModels(List<DialogListItem> paramList)
  {
    if (this.adapter != null) {
      this.adapter.setItems(paramList);
    }
  }
  
  public void setListAdapter(ListAdapter3 paramListAdapter3, AdapterView.OnItemClickListener paramOnItemClickListener)
  {
    this.adapter = paramListAdapter3;
    this.itemClickListener = paramOnItemClickListener;
  }
  
  public void setListItems(List<String> paramList)
  {
    if (this.adapter != null) {
      this.adapter.updateData(paramList);
    }
  }
  
  public void setMessage(CharSequence paramCharSequence)
  {
    this.message = paramCharSequence;
  }
  
  /**
   * Updates the message view at once if it is bound; otherwise populateViews applies the value.
   */
  public void setMessageMaxLines(int paramInt)
  {
    this.messageMaxLines = paramInt;
    if (this.messageView != null) {
      this.messageView.setMaxLines(paramInt);
    }
  }
  
  /**
   * Stored for populateViews, and also pushed to the adapter immediately if one is already set.
   */
  public void setSingleChoiceItem(int paramInt)
  {
    this.singleChoice = true;
    this.checkedItem = paramInt;
    if (this.adapter != null)
    {
      this.adapter.checkedPosition = paramInt;
      this.adapter.setSingleChoiceEnabled(true);
      this.adapter.notifyDataSetChanged();
    }
  }
  
  /**
   * 1 is CHOICE_MODE_SINGLE and 0 is CHOICE_MODE_NONE. This needs listView to be bound.
   */
  public void setSingleChoiceMode(boolean paramBoolean)
  {
    if (paramBoolean)
    {
      this.listView.setChoiceMode(1);
      return;
    }
    this.listView.setChoiceMode(0);
  }
  
  public void setTitleMaxLines(int paramInt)
  {
    this.titleMaxLines = paramInt;
    if (this.titleView != null) {
      this.titleView.setMaxLines(paramInt);
    }
  }
  
  /**
   * Rebuilds all three button messages from the stored listeners on each call. The button bar is
   * hidden only when all three texts are empty; neutral text "OK" alone keeps it visible.
   */
  public void setupButtons()
  {
    this.positiveButton.setOnClickListener(this.buttonClickListener);
    this.negativeButton.setOnClickListener(this.buttonClickListener);
    this.neutralButton.setOnClickListener(this.buttonClickListener);
    setDialogButton(-1, this.positiveText, this.positiveListener, null);
    setDialogButton(-2, this.negativeText, this.negativeListener, null);
    setDialogButton(-3, this.neutralText, this.neutralListener, null);
    if ((TextUtils.isEmpty(this.positiveText)) && (TextUtils.isEmpty(this.negativeText)) && (TextUtils.isEmpty(this.neutralText)))
    {
      findViewById(ResIds5.buttonBar).setVisibility(8);
      return;
    }
    findViewById(ResIds5.buttonBar).setVisibility(0);
  }
  
  /**
   * Same toggle as checkItemClickListener. It needs an adapter to be set.
   */
  public void toggleCheckedItem(int paramInt)
  {
    if (this.checkedPositions.contains(Integer.valueOf(paramInt))) {
      this.checkedPositions.remove(Integer.valueOf(paramInt));
    } else {
      this.checkedPositions.add(Integer.valueOf(paramInt));
    }
    this.adapter.notifyDataSetChanged();
  }
  
  /**
   * Runs on the application's main looper, so button listeners and cancel run on the UI thread.
   * The dialog is held through a WeakReference, and if it has been collected, listeners receive
   * null.
   */
  public static final class ButtonHandler
    extends Handler
  {
    public final WeakReference<DialogInterface> dialogRef;
    
    public ButtonHandler(DialogInterface paramDialogInterface)
    {
      super(WwUtil.appContext.getMainLooper());
      this.dialogRef = new WeakReference<>(paramDialogInterface);
    }
    
    public void handleMessage(Message paramMessage)
    {
      // what -1 to -3 carry a DialogInterface.OnClickListener in obj, which is called with the
      // dialog and the button id. what 1 carries the dialog to cancel. Other values are ignored.
      switch (paramMessage.what)
      {
      default: 
        return;
      case -3: 
      case -2: 
      case -1: 
        ((DialogInterface.OnClickListener)paramMessage.obj).onClick((DialogInterface)this.dialogRef.get(), paramMessage.what);
        Logger7.d("CustomListDialog", "button click");
        return;
      case 1: 
        // Any exception thrown by cancel is dropped.
        try
        {
          ((DialogInterface)paramMessage.obj).cancel();
        }
        catch (Exception localException) {}
        return;
      }
    }
  }
  
  public static abstract interface ListItemClickListener
  {
    public abstract void onListItemClick(DialogListItem paramDialogListItem);
  }
}
