/*
 * A settings row with a label, an editable text field, a right-hand icon and top and bottom
 * dividers, built from one inflated layout. The constructor finds the children and then routes XML
 * attributes through the same public setters callers use, so those setters assume the children
 * exist. Nearly every method delegates to one child, while the divider methods change a divider's
 * visibility or left margin. Text, hint, input type, IME options and input limit all end on the
 * one ConfigurableEditText.
 */
package com.tencent.wework.setting.views;

import android.content.Context;
import android.content.res.TypedArray;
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
import com.tencent.wework.common.views.ConfigurableEditText;

import unnamed.DimenRes10;
import unnamed.DrawableRes13;
import unnamed.HighlightAnimation;
import unnamed.LayoutRes10;
import unnamed.Logger7;
import unnamed.ResourceIds20;
import unnamed.StringUtils3;
import unnamed.StyleableIds2;
import unnamed.ViewUtil;

public class CommonEditTextItemView extends RelativeLayout
{
  public ConfigurableEditText contentEditText;

  public ImageView rightIcon;

  public TextView label;

  public View topDivider;

  public View bottomDivider;

  public CommonEditTextItemView(Context paramContext)
  {
    this(paramContext, null);
  }

  public CommonEditTextItemView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    // attachToRoot true makes the inflated views children of this row before the findViewById
    // calls below.
    LayoutInflater.from(getContext()).inflate(LayoutRes10.commonEditTextItemView, this, true);
    this.topDivider = findViewById(ResourceIds20.topDivider);
    this.label = ((TextView)findViewById(ResourceIds20.label));
    this.contentEditText = ((ConfigurableEditText)findViewById(ResourceIds20.contentEditText));
    this.rightIcon = ((ImageView)findViewById(ResourceIds20.rightIcon));
    this.bottomDivider = findViewById(ResourceIds20.bottomDivider);
    setClipChildren(false);
    setBackgroundRes(DrawableRes13.editItemBackground);
    // Only attributes present in the XML are visited; each goes to its setter in the array's index
    // order.
    TypedArray localTypedArray = paramContext.obtainStyledAttributes(paramAttributeSet, StyleableIds2.attrsFlagIds, 0, 0);
    int i = localTypedArray.getIndexCount();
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
      // Without a readable value the limit is 2147483647, which is Integer.MAX_VALUE.
      this.contentEditText.setInputLimit(localTypedArray.getInt(k, 2147483647));
    }
    localTypedArray.recycle();
  }

  // Maps an input type name to its InputType flags, plain text by default
  public final int toInputType(String paramString)
  {
    // Any blank or unrecognised name returns 1, so a misspelt name in XML gives a plain text field
    // instead of failing.
    if (!StringUtils3.isBlankString(paramString))
    {
      if (paramString.equals("textPassword"))
        return 129;
      if (paramString.equals("textPhoneNumber"))
        return 195;
      if (paramString.equals("textEmailAddress"))
        return 33;
      if (paramString.equals("number"))
        return 2;
    }
    return 1;
  }

  public void addTextWatcher(TextWatcher paramTextWatcher)
  {
    this.contentEditText.addTextChangedListener(paramTextWatcher);
  }

  public String getContentEditText()
  {
    // Never returns null: a missing field or Editable yields an empty string.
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
    // Returns early only if both label and field are null; the constructor sets both from the
    // layout.
    if ((this.label == null) && (this.contentEditText == null))
      return;
    ViewGroup.MarginLayoutParams localMarginLayoutParams = (ViewGroup.MarginLayoutParams)this.bottomDivider.getLayoutParams();
    if (paramBoolean)
    {
      localMarginLayoutParams.leftMargin = WwUtil.getDimensionPixelSize(DimenRes10.dividerIndentedMargin);
      // setLayoutParams hands the changed margin back to the divider so the next layout uses it.
      this.bottomDivider.setLayoutParams(localMarginLayoutParams);
      return;
    }
    localMarginLayoutParams.leftMargin = WwUtil.getDimensionPixelSize(DimenRes10.dividerDefaultMargin);
    this.bottomDivider.setLayoutParams(localMarginLayoutParams);
  }

  public void setBottomDividerVisible(boolean paramBoolean)
  {
    // Shows or hides the divider without changing its margin.
    setBottomDividerVisibleAnimated(paramBoolean, false);
  }

  /**
   * The second flag only zeroes the left margin when showing; no animation is started here, and
   * hiding ignores the flag.
   */
  public void setBottomDividerVisibleAnimated(boolean paramBoolean1, boolean paramBoolean2)
  {
    if (paramBoolean1)
    {
      this.bottomDivider.setVisibility(0);
      // Drop the left indent so the divider spans the full width
      if (paramBoolean2)
        ViewUtil.setMargins(this.bottomDivider, 0, -1, -1, -1);
    }
    else
    {
      // GONE, so a hidden divider takes no height.
      this.bottomDivider.setVisibility(8);
    }
  }

  public void setContentEditText(String paramString)
  {
    // Blank values, as StringUtils3 judges them, clear the field.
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
      // The cursor lands at the given string's length, capped at the field's length; e.g. "abcdef"
      // over "abc" places it at 3, and a blank string places it at 0.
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
      // Errors are logged at verbose level and swallowed.
      Logger7.v("CommonEditTextItemView", "setContentSelection: ", localException);
    }
  }

  @Override
  public void setEnabled(boolean paramBoolean)
  {
    // super.setEnabled is not called: only the label and the field change, not the row or its
    // right icon.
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
    this.label.setVisibility(paramBoolean ? 0 : 8);
  }

  public void setLabelWidth(int paramInt)
  {
    // The width is written raw into the layout params, so pass pixels or a LayoutParams constant.
    RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams)this.label.getLayoutParams();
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
        // With no listener the wrapper returns false, so the editor keeps its default action
        // handling.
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
    // Positive ids show the icon; anything else hides it with GONE.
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

  /**
   * Adds nothing to HighlightAnimation and behaves exactly like it under this nested name.
   */
  public static class DefaultAnimation extends HighlightAnimation
  {
  }
}
