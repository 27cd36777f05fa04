/*
 * Builds a dialog with a title, an optional message, a main text field, an optional second field,
 * an optional tappable suffix label and confirm and cancel buttons. Callers store settings through
 * the setters before the dialog is shown. onCreate then sizes the window to wrap its content,
 * binds the views, sets the confirm button's starting state and copies the stored settings into
 * the views. While the user types, defaultWatcher keeps the confirm button in step with the input
 * unless a caller-supplied watcher takes its place. Each constructed instance is also published
 * through a static soft reference in DialogUtil.
 */
package com.tencent.wework.common.views.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.tencent.wework.common.utils.WwUtil;

import java.lang.ref.SoftReference;

import unnamed.DialogUtil;
import unnamed.LayoutIds10;
import unnamed.ResIds5;
import unnamed.StringUtils3;
import unnamed.StyleIds2;
import unnamed.TaskExecutor2;

public class CustomInputDialog extends WwDialog
{
  /**
   * mode values: MODE_MULTI_LINE lets the main field grow up to inputMaxLines, and any other value
   * takes the single-line path in populateViews.
   */
  public static int MODE_MULTI_LINE = 2;
  public static int MODE_SINGLE_LINE = 1;
  public EditText extraEdit;
  public int extraInputType;
  /**
   * When true, applyExtraInput fills the second field, and placeCursor gives it the cursor and
   * keyboard instead of the main field.
   */
  public boolean extraEnabled = false;
  public EditText inputEdit;
  /**
   * When set, this watcher replaces defaultWatcher on the main field and is also the watcher added
   * to the second field. If it implements InflatableTextWatcher, onFinishInflate is posted to it
   * after the views are populated.
   */
  public TextWatcher inputWatcher = null;
  /**
   * Default watcher for the main field. It enables the confirm button when suppressSelection is
   * set or StringUtils3.isBlankString reports the new text as not blank.
   */
  public TextWatcher defaultWatcher = new TextWatcher()
  {
    public void afterTextChanged(Editable paramAnonymousEditable)
    {
      // positiveButton is assigned only in bindViews, so this guard makes the watcher a no-op if
      // it fires before the views are bound.
      if (CustomInputDialog.this.positiveButton == null) {
        return;
      }
      String str = paramAnonymousEditable.toString();
      CustomInputDialog.this.positiveButton.setEnabled((CustomInputDialog.this.suppressSelection) || (!StringUtils3.isBlankString(str)));
    }
    
    public void beforeTextChanged(CharSequence paramAnonymousCharSequence, int paramAnonymousInt1, int paramAnonymousInt2, int paramAnonymousInt3)
    {
      if (CustomInputDialog.this.positiveButton == null) {
        return;
      }
      // beforeTextChanged sees the text as it was before the edit, so any edit that starts from an
      // empty field first disables the button. afterTextChanged then decides again from the
      // result.
      if ((paramAnonymousCharSequence == null) || (paramAnonymousCharSequence.length() == 0)) {
        CustomInputDialog.this.positiveButton.setEnabled(false);
      }
    }
    
    public void onTextChanged(CharSequence paramAnonymousCharSequence, int paramAnonymousInt1, int paramAnonymousInt2, int paramAnonymousInt3) {}
  };
  public TextView negativeButton;
  public View.OnClickListener negativeListener;
  public CharSequence negativeText;
  public TextView positiveButton;
  public View.OnClickListener positiveListener;
  public CharSequence positiveText;
  public View.OnClickListener suffixClickListener;
  public int suffixDrawableRes;
  public TextView suffixView;
  public TextView titleView;
  public String dialogTitle;
  public boolean titleSingleLine = true;
  public TextView messageView;
  public CharSequence message;
  public int messageColor;
  /**
   * 32767 is the default line limit for the message, high enough that ordinary messages are not
   * cut.
   */
  public int messageMaxLines = 32767;
  public String suffixText;
  /**
   * Default character limit handed to applyLengthFilter. setInputMaxLength replaces it, but only
   * before onCreate.
   */
  public int inputMaxLength = 32767;
  /**
   * Outside MODE_MULTI_LINE, values below 2 make the main field single-line. In MODE_MULTI_LINE
   * the value becomes the field's maximum line count.
   */
  public int inputMaxLines = 1;
  public String inputHint;
  public String inputText;
  public int inputType;
  /**
   * Skips placeCursor's cursor and keyboard handling. It also keeps defaultWatcher from disabling
   * confirm for blank text after an edit.
   */
  public boolean suppressSelection;
  public boolean inputDisabled;
  public boolean extraDisabled;
  public String extraHint;
  /**
   * Read only by updatePositiveEnabled, which sets the confirm button's starting enabled state in
   * onCreate.
   */
  public boolean confirmDisabled;
  public String extraText;
  public boolean altLayout = false;
  public int mode = MODE_SINGLE_LINE;
  
  public CustomInputDialog(Context paramContext)
  {
    this(paramContext, StyleIds2.dialogTheme);
  }
  
  public CustomInputDialog(Context paramContext, int paramInt)
  {
    super(paramContext, paramInt);
    // Each new instance replaces the previous one in this static soft reference, so DialogUtil can
    // reach the most recent input dialog while memory allows.
    DialogUtil.inputDialogRef = new SoftReference<>(this);
  }
  
  /**
   * Copies the second field's stored hint, text, input type and enabled state into its view. It
   * does nothing unless extraEnabled is set and the layout provided the view.
   */
  public final void applyExtraInput()
  {
    if ((this.extraEdit == null) || (!this.extraEnabled)) {
      return;
    }
    this.extraEdit.setHint(this.extraHint);
    this.extraEdit.setText(this.extraText);
    this.extraEdit.setInputType(this.extraInputType);
    this.extraEdit.setEnabled(!this.extraDisabled);
    this.extraEdit.addTextChangedListener(this.inputWatcher);
  }
  
  /**
   * Must run after setContentView and before populateViews, which uses the title, message, button
   * and main input views without null checks. extraEdit and suffixView are null-checked wherever
   * they are used.
   */
  public final void bindViews()
  {
    this.titleView = ((TextView)findViewById(ResIds5.inputDialogTitle));
    this.messageView = ((TextView)findViewById(ResIds5.inputDialogMessage));
    this.inputEdit = ((EditText)findViewById(ResIds5.inputEdit));
    this.extraEdit = ((EditText)findViewById(ResIds5.extraEdit));
    this.suffixView = ((TextView)findViewById(ResIds5.suffixText));
    this.positiveButton = ((TextView)findViewById(ResIds5.positiveButton));
    this.negativeButton = ((TextView)findViewById(ResIds5.negativeButton));
  }
  
  /**
   * Puts the cursor at the end of the preset text of the active field and opens the keyboard for
   * it. For example, inputText "abc" gives selection 3, and blank text gives 0.
   */
  public final void placeCursor()
  {
    if (this.suppressSelection) {
      return;
    }
    if ((!this.extraEnabled) && (this.inputEdit != null))
    {
      this.inputEdit.setSelection(!StringUtils3.isBlankString(this.inputText) ? this.inputText.length() : 0);
      WwUtil.showSoftInput(this.inputEdit);
      return;
    }
    if ((this.extraEnabled) && (this.extraEdit != null))
    {
      this.extraEdit.setSelection(!StringUtils3.isBlankString(this.extraText) ? this.extraText.length() : 0);
      WwUtil.showSoftInput(this.extraEdit);
    }
  }
  
  /**
   * Title and message are shown only when present, and an empty message is cleared and hidden. The
   * suffix appears only for non-blank text. Then the buttons, the main field, its length filter
   * and watcher, the second field and the cursor are set up, in that order.
   */
  public final void populateViews()
  {
    if (this.dialogTitle != null)
    {
      this.titleView.setText(this.dialogTitle);
      // In these visibility calls, 0 is View.VISIBLE and 8 is View.GONE.
      this.titleView.setVisibility(0);
      this.titleView.setSingleLine(this.titleSingleLine);
    }
    // A color of 0 counts as unset and leaves the layout's color. Fully transparent black
    // (0x00000000) therefore cannot be chosen this way.
    if (this.messageColor != 0) {
      this.messageView.setTextColor(this.messageColor);
    }
    if ((this.message != null) && (this.message.length() > 0))
    {
      this.messageView.setMaxLines(this.messageMaxLines);
      this.messageView.setText(this.message);
      this.messageView.setVisibility(0);
    }
    else
    {
      this.messageView.setText("");
      this.messageView.setVisibility(8);
    }
    if ((!StringUtils3.isBlankString(this.suffixText)) && (this.suffixView != null))
    {
      this.suffixView.setText(this.suffixText);
      // Only a positive resource id is applied. The drawable goes in the left slot of
      // setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom).
      if (this.suffixDrawableRes > 0) {
        this.suffixView.setCompoundDrawablesWithIntrinsicBounds(this.suffixDrawableRes, 0, 0, 0);
      }
      this.suffixView.setVisibility(0);
      this.suffixView.setOnClickListener(this.suffixClickListener);
    }
    this.positiveButton.setText(this.positiveText);
    this.positiveButton.setOnClickListener(this.positiveListener);
    this.negativeButton.setText(this.negativeText);
    this.negativeButton.setOnClickListener(this.negativeListener);
    this.inputEdit.setHint(this.inputHint);
    this.inputEdit.setText(this.inputText);
    this.inputEdit.setEnabled(!this.inputDisabled);
    this.inputEdit.setInputType(this.inputType);
    // Password types skip setSingleLine, because TextView.setSingleLine installs its own
    // transformation method, which would replace the password masking.
    if (!isPasswordInputType(this.inputType)) {
      this.inputEdit.setSingleLine(this.inputMaxLines < 2);
    }
    // Multi-line mode overrides the single-line choice made just above, whatever inputMaxLines is.
    if (this.mode == MODE_MULTI_LINE)
    {
      this.inputEdit.setSingleLine(false);
      this.inputEdit.setMaxLines(this.inputMaxLines);
    }
    else
    {
      // Caps the single-line field at 42dp, converted to pixels by WwUtil.dip2px. The enabled
      // state is set again to the same value as before.
      this.inputEdit.setMaxHeight(WwUtil.dip2px(42.0F));
      this.inputEdit.setEnabled(!this.inputDisabled);
    }
    // Only the main field gets a length limit; the second field gets none here.
    applyLengthFilter(this.inputMaxLength);
    // Marks the inputContainer view selected while the main field has focus. Any Throwable from
    // the lookup or the call is swallowed.
    this.inputEdit.setOnFocusChangeListener(new View.OnFocusChangeListener()
    {
      public void onFocusChange(View paramAnonymousView, boolean paramAnonymousBoolean)
      {
        try
        {
          CustomInputDialog.this.findViewById(ResIds5.inputContainer).setSelected(paramAnonymousBoolean);
        }
        catch (Throwable localThrowable) {}
      }
    });
    // Added after setText, so filling in the preset text fires no watcher callbacks. The confirm
    // button keeps the state from refreshButtons until the user edits.
    this.inputEdit.addTextChangedListener(this.inputWatcher == null ? this.defaultWatcher : this.inputWatcher);
    applyExtraInput();
    placeCursor();
    this.positiveButton.requestFocus();
  }
  
  public final void refreshButtons()
  {
    updatePositiveEnabled();
  }
  
  public final void setWrapWidth()
  {
    Window localWindow = getWindow();
    if (localWindow != null)
    {
      WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
      // -2 is WindowManager.LayoutParams.WRAP_CONTENT, so the window is only as wide as its
      // content.
      localLayoutParams.width = -2;
      localWindow.setAttributes(localLayoutParams);
    }
  }
  
  /**
   * Called in onCreate before populateViews. Later edits through defaultWatcher, or a call to
   * setPositiveEnabled, can change the state it sets.
   */
  public final void updatePositiveEnabled()
  {
    this.positiveButton.setEnabled(!this.confirmDisabled);
  }
  
  /**
   * Masks the low 12 bits (the class and variation parts of an Android input type) and matches
   * text password (0x81 = 129), web password (0xE1 = 225) and number password (0x12 = 18). Visible
   * password (0x91) is not matched. Example: 129 | TYPE_TEXT_FLAG_NO_SUGGESTIONS (0x80000) masks
   * back to 129 and counts as a password.
   */
  public static boolean isPasswordInputType(int paramInt)
  {
    int i = paramInt & 0xFFF;
    return (i == 129) || (i == 225) || (i == 18);
  }
  
  /**
   * Does nothing before bindViews. A null filter array becomes a one-element array holding a
   * LengthFilter of paramInt characters. Otherwise each entry that passes the instanceof check is
   * swapped for a new LengthFilter, and only when none was swapped is the array copied into one a
   * slot longer with the filter at the end.
   */
  public void applyLengthFilter(int paramInt)
  {
    if (this.inputEdit != null)
    {
      InputFilter[] filters = this.inputEdit.getFilters();
      if (filters == null)
      {
        filters = new InputFilter[] { new InputFilter.LengthFilter(paramInt) };
      }
      else
      {
        int replaced = 0;
        for (int j = 0; j < filters.length; j++)
        {
          if ((filters[j] instanceof InputFilter))
          {
            filters[j] = new InputFilter.LengthFilter(paramInt);
            replaced = 1;
          }
        }
        if (replaced == 0)
        {
          InputFilter[] extended = new InputFilter[filters.length + 1];
          System.arraycopy(filters, 0, extended, 0, filters.length);
          extended[filters.length] = new InputFilter.LengthFilter(paramInt);
          filters = extended;
        }
      }
      this.inputEdit.setFilters(filters);
    }
  }
  
  /**
   * Looks the view up again on each call instead of returning the extraEdit field, and returns
   * null when the content has no such view.
   */
  public EditText getExtraEdit()
  {
    return (EditText)findViewById(ResIds5.extraEdit);
  }
  
  public EditText getInputEdit()
  {
    return this.inputEdit;
  }
  
  /**
   * Reads the bound main field, so onCreate must have run. Empty text comes back as "".
   */
  public String getInputText()
  {
    String str = this.inputEdit.getText().toString();
    if (TextUtils.isEmpty(str)) {
      return "";
    }
    return str;
  }
  
  /**
   * Returns "" when the second field is absent or empty.
   */
  public String getExtraText()
  {
    if (this.extraEdit == null) {
      return "";
    }
    String str = this.extraEdit.getText().toString();
    if (TextUtils.isEmpty(str)) {
      return "";
    }
    return str;
  }
  
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    // Feature 1 is Window.FEATURE_NO_TITLE. Android needs window features requested before
    // setContentView.
    requestWindowFeature(1);
    if (this.mode == MODE_MULTI_LINE) {
      setContentView(LayoutIds10.dialogInputMultiLine);
    } else if ((this.inputWatcher instanceof InflatableTextWatcher)) {
      setContentView(LayoutIds10.dialogInputInflatable);
    } else if (this.altLayout) {
      setContentView(LayoutIds10.dialogInputAlt);
    } else {
      setContentView(LayoutIds10.dialogInput);
    }
    setContentView((this.inputWatcher instanceof InflatableTextWatcher) ? LayoutIds10.dialogInputInflatable : LayoutIds10.dialogInput);
    // Order matters: the views must exist before bindViews, bindViews must precede refreshButtons
    // and populateViews, and refreshButtons sets the starting confirm state that populateViews
    // leaves untouched.
    setWrapWidth();
    bindViews();
    refreshButtons();
    populateViews();
    if ((this.inputWatcher instanceof InflatableTextWatcher))
    {
      // onFinishInflate is posted with a 1 ms delay through TaskExecutor2 instead of being called
      // directly.
      TaskExecutor2.postDelayed(new Runnable()
      {
        public void run()
        {
          ((CustomInputDialog.InflatableTextWatcher)CustomInputDialog.this.inputWatcher).onFinishInflate();
        }
      }, 1L);
    }
  }
  
  public void setAltLayout(boolean paramBoolean)
  {
    this.altLayout = paramBoolean;
  }
  
  /**
   * Like most setters here, this only stores the value. It reaches the views when onCreate runs,
   * so calling it after the dialog is created changes nothing on screen.
   */
  public void setConfirmDisabled(boolean paramBoolean)
  {
    this.confirmDisabled = paramBoolean;
  }
  
  public void setDialogTitle(String paramString)
  {
    this.dialogTitle = paramString;
  }
  
  public void setExtraDisabled(boolean paramBoolean)
  {
    this.extraDisabled = paramBoolean;
  }
  
  public void setExtraEnabled(boolean paramBoolean)
  {
    this.extraEnabled = paramBoolean;
  }
  
  public void setExtraHint(String paramString)
  {
    this.extraHint = paramString;
  }
  
  public void setExtraInputType(int paramInt)
  {
    this.extraInputType = paramInt;
  }
  
  public void setExtraText(String paramString)
  {
    this.extraText = paramString;
  }
  
  public void setInputDisabled(boolean paramBoolean)
  {
    this.inputDisabled = paramBoolean;
  }
  
  public void setInputHint(String paramString)
  {
    this.inputHint = paramString;
  }
  
  public void setInputMaxLength(int paramInt)
  {
    this.inputMaxLength = paramInt;
  }
  
  public void setInputMaxLines(int paramInt)
  {
    this.inputMaxLines = paramInt;
  }
  
  public void setInputText(String paramString)
  {
    this.inputText = paramString;
  }
  
  public void setInputType(int paramInt)
  {
    this.inputType = paramInt;
  }
  
  public void setInputWatcher(TextWatcher paramTextWatcher)
  {
    this.inputWatcher = paramTextWatcher;
  }
  
  public void setMessage(CharSequence paramCharSequence)
  {
    this.message = paramCharSequence;
  }
  
  public void setMessageColor(@ColorInt int paramInt)
  {
    this.messageColor = paramInt;
  }
  
  /**
   * Expects MODE_SINGLE_LINE or MODE_MULTI_LINE, and is read in onCreate and populateViews.
   */
  public void setMode(int paramInt)
  {
    this.mode = paramInt;
  }
  
  public void setNegativeButton(CharSequence paramCharSequence, View.OnClickListener paramOnClickListener)
  {
    try
    {
      this.negativeText = paramCharSequence;
    }
    catch (Resources.NotFoundException localNotFoundException)
    {
      this.negativeText = "";
    }
    this.positiveListener = paramOnClickListener;
  }
  
  public void setPositiveButton(CharSequence paramCharSequence, View.OnClickListener paramOnClickListener)
  {
    this.positiveText = paramCharSequence;
    this.negativeListener = paramOnClickListener;
  }
  
  /**
   * Unlike the stored settings, this acts on the button at once. It is ignored before bindViews,
   * and defaultWatcher may change the state again on the next edit.
   */
  public void setPositiveEnabled(boolean paramBoolean)
  {
    if (this.positiveButton == null) {
      return;
    }
    this.positiveButton.setEnabled(paramBoolean);
  }
  
  public void setSuffixClickListener(View.OnClickListener paramOnClickListener)
  {
    this.suffixClickListener = paramOnClickListener;
  }
  
  public void setSuffixDrawableRes(int paramInt)
  {
    this.suffixDrawableRes = paramInt;
  }
  
  /**
   * Shown only when the text is not blank and the layout has the suffix view. suffixDrawableRes
   * and suffixClickListener are applied only in that case.
   */
  public void setSuffixText(String paramString)
  {
    this.suffixText = paramString;
  }
  
  public void setSuppressSelection(boolean paramBoolean)
  {
    this.suppressSelection = paramBoolean;
  }
  
  /**
   * A watcher that, when set as inputWatcher, also has onFinishInflate posted to it once onCreate
   * has populated the views.
   */
  public static abstract interface InflatableTextWatcher
    extends TextWatcher
  {
    public abstract void onFinishInflate();
  }
  
  public static abstract interface InputCallback
  {
    public abstract boolean onAccessoryClick(View paramView);
    
    public abstract boolean onInputValidated(boolean paramBoolean, String paramString1, String paramString2);
  }
  
  public static abstract interface OnInputFinishListener
  {
    public abstract boolean onInputFinish(boolean paramBoolean, String paramString);
  }

  /**
   * Told of each change of the input, and of a confirm press with the input's text.
   */
  public static abstract interface OnInputChangeListener
  {
    public abstract void onInput(String paramString);

    public abstract void onConfirm(String paramString);
  }
}
