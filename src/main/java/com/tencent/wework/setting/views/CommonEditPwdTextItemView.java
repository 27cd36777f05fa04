/*
 * A settings row holding a label, a password-capable text field, a right-hand icon and top and
 * bottom divider lines, built from one inflated layout. The constructor finds the children first
 * and then feeds the XML attributes to the same public setters that callers use later, so every
 * setter expects the children to exist. Most setters pass straight through to one child view. Two
 * optional behaviours sit on top. A show/hide toggle takes over the right icon and rewrites the
 * field's input type, and a strength check recolours the bottom divider from a text watcher on
 * each edit.
 */
package com.tencent.wework.setting.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.PwdTextInputEditText;

import unnamed.DimenRes10;
import unnamed.DrawableRes13;
import unnamed.LayoutRes10;
import unnamed.Logger7;
import unnamed.R;
import unnamed.ResourceIds20;
import unnamed.StringUtils3;
import unnamed.StyleableIds2;

public class CommonEditPwdTextItemView extends RelativeLayout
{
  public PwdTextInputEditText contentEditText;
  public ImageView rightIcon;
  public TextView label;
  public View topDivider;

  public View bottomDivider;

  public CommonEditPwdTextItemView(Context paramContext)
  {
    this(paramContext, null);
  }

  public CommonEditPwdTextItemView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    // Inflating with attachToRoot true makes the layout's views children of this row, which the
    // findViewById calls below rely on.
    LayoutInflater.from(getContext()).inflate(LayoutRes10.commonEditPwdTextItemView, this, true);
    this.topDivider = findViewById(ResourceIds20.topDivider);
    this.label = ((TextView)findViewById(ResourceIds20.label));
    this.contentEditText = ((PwdTextInputEditText)findViewById(ResourceIds20.contentEditText));
    this.rightIcon = ((ImageView)findViewById(ResourceIds20.rightIcon));
    this.bottomDivider = findViewById(ResourceIds20.bottomDivider);
    // Children may draw outside this row's bounds instead of being cut off at its edges.
    setClipChildren(false);
    setBackgroundRes(DrawableRes13.itemBackground);
    TypedArray localTypedArray = paramContext.obtainStyledAttributes(paramAttributeSet, StyleableIds2.attrsFlagIds, 0, 0);
    int i = localTypedArray.getIndexCount();
    // The index loop visits only attributes set in the XML; each one is handed to the matching
    // setter, and unknown indices fall through to continue.
    for (int j = 0; j < i; j++)
    {
      int k = localTypedArray.getIndex(j);
      if (k == StyleableIds2.editItemLabel)
      {
        setLabel(localTypedArray.getString(k));
        continue;
      }
      if (k == StyleableIds2.editItemContent)
      {
        setContentEditText(localTypedArray.getString(k));
        continue;
      }
      if (k == StyleableIds2.editItemHint)
      {
        setContentEditTextHint(localTypedArray.getString(k));
        continue;
      }
      if (k == StyleableIds2.editItemInputType)
      {
        setContentInputType(localTypedArray.getString(k));
        continue;
      }
      if (k == StyleableIds2.editItemImeOptions)
      {
        setContentImeOptions(localTypedArray.getInteger(k, 0));
        continue;
      }
      if (k != StyleableIds2.editItemInputLimit)
        continue;
      // An input limit attribute without a readable value falls back to 2147483647, which is
      // Integer.MAX_VALUE.
      this.contentEditText.setInputLimit(localTypedArray.getInt(k, 2147483647));
    }
    localTypedArray.recycle();
  }

  // Maps an input type name to its InputType flags, plain text by default
  public final int toInputType(String paramString)
  {
    // Blank names and unknown names both end as 1, so a misspelt name in XML gives a plain text
    // field rather than an error.
    if (StringUtils3.isBlankString(paramString))
      return 1;
    if (paramString.equals("textPassword"))
      return 129;
    if (paramString.equals("textPhoneNumber"))
      return 195;
    if (paramString.equals("textEmailAddress"))
      return 33;
    if (paramString.equals("number"))
      return 2;
    return 1;
  }

  public void addTextWatcher(TextWatcher paramTextWatcher)
  {
    this.contentEditText.addTextChangedListener(paramTextWatcher);
  }

  public String getContentEditText()
  {
    // Never returns null: a missing field or a null Editable gives the empty string.
    if ((this.contentEditText != null) && (this.contentEditText.getText() != null))
      return this.contentEditText.getText().toString();
    return "";
  }

  public EditText getContentEditTextView()
  {
    return this.contentEditText;
  }

  public void setBackgroundRes(int paramInt)
  {
    setBackgroundDrawable(WwUtil.getDrawable(paramInt));
  }

  public void setBottomDividerColor(int paramInt)
  {
    this.bottomDivider.setBackgroundColor(paramInt);
  }

  public void setBottomDividerIndent(boolean paramBoolean)
  {
    if ((this.label == null) && (this.contentEditText == null))
      return;
    ViewGroup.MarginLayoutParams localMarginLayoutParams = (ViewGroup.MarginLayoutParams)this.bottomDivider.getLayoutParams();
    if (paramBoolean)
    {
      localMarginLayoutParams.leftMargin = WwUtil.getDimensionPixelSize(DimenRes10.dividerIndentedMargin);
      return;
    }
    localMarginLayoutParams.leftMargin = WwUtil.getDimensionPixelSize(DimenRes10.dividerDefaultMargin);
  }

  public void setContentEditText(String paramString)
  {
    // Blank input, as StringUtils3 judges it, clears the field instead of writing the blank value.
    if (!StringUtils3.isBlankString(paramString))
    {
      this.contentEditText.setText(paramString);
      return;
    }
    this.contentEditText.setText("");
  }

  public void setContentEditTextColor(int paramInt)
  {
    this.contentEditText.setTextColor(paramInt);
  }

  public void setContentEditTextHint(String paramString)
  {
    this.contentEditText.setHint(paramString);
  }

  public void setContentImeOptions(int paramInt)
  {
    this.contentEditText.setImeOptions(paramInt);
  }

  public void setContentInputType(String paramString)
  {
    this.contentEditText.setInputType(toInputType(paramString));
  }

  public void setContentSelection(String paramString)
  {
    try
    {
      // The cursor goes to the given string's length, clamped to the field's current length; e.g.
      // a 10-character string over a 4-character field puts it at 4, and blank input puts it at 0.
      int i = 0;
      if (!StringUtils3.isBlankString(paramString))
        i = paramString.length();
      int j = this.contentEditText.getText().length();
      if (i > j)
        i = j;
      this.contentEditText.setSelection(i);
      return;
    }
    catch (Exception localException)
    {
      // Failures are only logged at verbose level; the caller sees no exception.
      Logger7.v("CommonEditPwdTextItemView", "setContentSelection: ", localException);
    }
  }

  @Override
  public void setEnabled(boolean paramBoolean)
  {
    // Only the label and the field change state; super.setEnabled is not called, so the row's own
    // enabled flag and the right icon stay as they are.
    this.label.setEnabled(paramBoolean);
    this.contentEditText.setEnabled(paramBoolean);
  }

  public void setInputLimit(int paramInt)
  {
    this.contentEditText.setInputLimit(paramInt);
  }

  public void setLabel(String paramString)
  {
    this.label.setText(paramString);
  }

  public void setLabelColor(int paramInt)
  {
    this.label.setTextColor(paramInt);
  }

  public void setLabelGravity(int paramInt)
  {
    this.label.setGravity(paramInt);
  }

  public void setLabelShow(boolean paramBoolean)
  {
    // GONE rather than INVISIBLE, so the hidden label takes no space in the layout.
    this.label.setVisibility(paramBoolean ? 0 : 8);
  }

  public void setLabelWidth(int paramInt)
  {
    RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams)this.label.getLayoutParams();
    // The value goes straight into the layout width, so it is pixels or a LayoutParams constant
    // such as WRAP_CONTENT.
    localLayoutParams.width = paramInt;
    this.label.setLayoutParams(localLayoutParams);
  }

  public void setOnContentEditorActionListener(TextView.OnEditorActionListener paramOnEditorActionListener)
  {
    this.contentEditText.setOnEditorActionListener(new TextView.OnEditorActionListener()
    {
      @Override
      public boolean onEditorAction(TextView paramAnonymousTextView, int paramAnonymousInt, KeyEvent paramAnonymousKeyEvent)
      {
        // The wrapper returns false when no listener was given, leaving the editor's default
        // action handling in place.
        TextView.OnEditorActionListener actionListener = paramOnEditorActionListener;
        if (actionListener != null)
          return actionListener.onEditorAction(paramAnonymousTextView, paramAnonymousInt, paramAnonymousKeyEvent);
        return false;
      }
    });
  }

  public void setOnContentEditorFocusChangeListener(View.OnFocusChangeListener paramOnFocusChangeListener)
  {
    this.contentEditText.setOnFocusChangeListener(paramOnFocusChangeListener);
  }

  public void setOnRightIconClickListener(View.OnClickListener paramOnClickListener)
  {
    this.rightIcon.setOnClickListener(paramOnClickListener);
  }

  public void setRightIconView(int paramInt)
  {
    // Only positive ids show the icon; 0 or a negative id hides it with GONE.
    if (paramInt > 0)
    {
      this.rightIcon.setImageResource(paramInt);
      this.rightIcon.setVisibility(0);
      return;
    }
    this.rightIcon.setVisibility(8);
  }

  public void setTopDividerVisible(boolean paramBoolean)
  {
    if (paramBoolean)
    {
      this.topDivider.setVisibility(0);
      return;
    }
    this.topDivider.setVisibility(8);
  }

  /** The divider's colours while the strength check runs: too short for the rule, long enough. */
  private static final int STRENGTH_WEAK_COLOR = 0xFFFA5151;
  private static final int STRENGTH_OK_COLOR = 0xFF07C160;

  private TextWatcher strengthWatcher;

  /**
   * With the toggle the eye icon on the right shows the typed password or hides it again;
   * without it the icon is gone and the password stays hidden.
   */
  public void setVisibilityToggleEnabled(boolean enabled)
  {
    // setPasswordShown makes the icon visible again through setRightIconView, so the hide at the
    // end must come after it.
    if (!enabled)
    {
      setPasswordShown(false);
      this.rightIcon.setOnClickListener(null);
      this.rightIcon.setVisibility(8);
      return;
    }
    // Each enable starts from the hidden state with the closed-eye icon; the click listener then
    // flips between the two states.
    setPasswordShown(false);
    this.rightIcon.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View paramAnonymousView)
      {
        setPasswordShown(!isPasswordShown());
      }
    });
  }

  private boolean isPasswordShown()
  {
    // Only the variation bits are compared, so the field counts as shown just for the
    // visible-password variation; any other variation, including the plain password one, reads as
    // hidden.
    return (this.contentEditText.getInputType() & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
  }

  private void setPasswordShown(boolean shown)
  {
    // The cursor end is saved before setInputType and put back after, clamped to the text length;
    // -1 means no selection and is left alone.
    int selection = this.contentEditText.getSelectionEnd();
    this.contentEditText.setInputType(InputType.TYPE_CLASS_TEXT | (shown ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
    if (selection >= 0)
      this.contentEditText.setSelection(Math.min(selection, this.contentEditText.length()));
    // Shows the open-eye icon while the password is visible and the crossed-out one while hidden;
    // either way this makes the right icon visible.
    setRightIconView(shown ? R.drawable.design_ic_visibility : R.drawable.design_ic_visibility_off);
  }

  /**
   * With the check the line under the field tells, while the user types, whether the password
   * already has the length the corp's rule asks for (red while shorter, green once long enough);
   * an empty field keeps the line's own colour.
   */
  public void setStrengthCheckEnabled(boolean enabled)
  {
    // An earlier watcher is removed first, so repeated calls never stack two watchers on the
    // field.
    if (this.strengthWatcher != null)
    {
      this.contentEditText.removeTextChangedListener(this.strengthWatcher);
      this.strengthWatcher = null;
    }
    // normal is the divider background as it stands at this call, and it is what an emptied field
    // restores.
    final Drawable normal = this.bottomDivider.getBackground();
    if (!enabled)
      return;
    this.strengthWatcher = new TextWatcher()
    {
      public void beforeTextChanged(CharSequence s, int start, int count, int after)
      {
      }

      public void onTextChanged(CharSequence s, int start, int before, int count)
      {
      }

      public void afterTextChanged(Editable s)
      {
        if (s == null || s.length() == 0)
        {
          bottomDivider.setBackground(normal);
          return;
        }
        // The required length is read again on every edit; e.g. with a rule of 8, "abc" (length 3)
        // gives the weak colour and an 8-character entry gives the OK colour.
        bottomDivider.setBackground(new ColorDrawable(s.length() < WwUtil.delegate.getPasswordLen() ? STRENGTH_WEAK_COLOR : STRENGTH_OK_COLOR));
      }
    };
    this.contentEditText.addTextChangedListener(this.strengthWatcher);
  }
}
