/*
 * Wraps two stacked Material text fields (upper and lower) in one vertical widget and forwards
 * their events to a single caller-supplied InputListener. Hints come from XML attributes in
 * initData and are applied in initView, while bindView resolves the two layouts and their
 * EditTexts and sizes the hint text by the global font level. Any edit in either field clears both
 * error messages before the listener hears of the change. Focus changes are routed through this
 * view to separate per-field listeners, and the Done action on the lower field hides the keyboard
 * and reports completion.
 */
package com.tencent.wework.login.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.BaseLinearLayout;

import unnamed.FontEngine;
import unnamed.HintStyleRes;
import unnamed.IdRes7;
import unnamed.LayoutRes7;
import unnamed.StringUtils3;
import unnamed.StyleableRes;
import unnamed.ViewUtil;
import unnamed.ViewUtils;

public class MultiInputView
        extends BaseLinearLayout
        implements TextView.OnEditorActionListener, View.OnFocusChangeListener
{

  public TextInputLayout upperLayout;
  public EditText upperEditText;
  public TextInputLayout lowerLayout;
  public EditText lowerEditText;
  public String upperHint;
  public String lowerHint;
  public InputListener inputListener;
  public View.OnFocusChangeListener upperFocusListener;
  public View.OnFocusChangeListener lowerFocusListener;

  public MultiInputView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  /**
   * Static accessor that the anonymous TextWatchers in initView use to read the current listener;
   * it reads the field on each call, so a listener set after initView still receives events.
   */
  public static InputListener getInputListener(MultiInputView view)
  {
    return view.inputListener;
  }

  /**
   * Only a layout whose error display is enabled gets its error reset to the empty string, so a
   * field that never showed an error is left untouched.
   */
  public void clearErrors()
  {
    if (upperLayout.isErrorEnabled())
      upperLayout.setError("");
    if (lowerLayout.isErrorEnabled())
      lowerLayout.setError("");
  }

  @Override public void bindView()
  {
    super.bindView();
    upperLayout = (TextInputLayout) findViewById(IdRes7.upper_input_layout);
    lowerLayout = (TextInputLayout) findViewById(IdRes7.lower_input_layout);
    upperEditText = upperLayout.getEditText();
    // Replaces whatever id the inflated field carried with a newly generated one, and does the
    // same for the lower field below, so each field gets its own id.
    upperEditText.setId(ViewUtils.generateId());

    lowerEditText = lowerLayout.getEditText();
    lowerEditText.setId(ViewUtils.generateId());

    // Levels 1 and 2 share one hint appearance and 3 to 5 each have their own; any other level
    // keeps the appearance from the layout.
    switch (FontEngine.getInstance().getLevel()) {
      case 1:
      case 2:
        upperLayout.setHintTextAppearance(HintStyleRes.hint_appearance_levels_1_2);
        lowerLayout.setHintTextAppearance(HintStyleRes.hint_appearance_levels_1_2);
        break;
      case 3:
        upperLayout.setHintTextAppearance(HintStyleRes.hint_appearance_level_3);
        lowerLayout.setHintTextAppearance(HintStyleRes.hint_appearance_level_3);
        break;
      case 4:
        upperLayout.setHintTextAppearance(HintStyleRes.hint_appearance_level_4);
        lowerLayout.setHintTextAppearance(HintStyleRes.hint_appearance_level_4);
        break;
      case 5:
        upperLayout.setHintTextAppearance(HintStyleRes.hint_appearance_level_5);
        lowerLayout.setHintTextAppearance(HintStyleRes.hint_appearance_level_5);
        break;
    }
  }

  public String getLowerInfo()
  {
    return StringUtils3.toStringSafe(lowerEditText.getText());
  }

  public String getUpperInfo()
  {
    return StringUtils3.toStringSafe(upperEditText.getText());
  }

  public EditText getmLowerEditText()
  {
    return lowerEditText;
  }

  public EditText getmUpperEditText()
  {
    return upperEditText;
  }

  @Override public void initData(Context context, AttributeSet attrs)
  {
    super.initData(context, attrs);
    // Only the two hint attributes are read; the loop goes over the indices actually present, so
    // an attribute absent from XML leaves its hint field null.
    TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.MultiInputView);

    for (int i = 0; i < a.getIndexCount(); i++) {
      int attr = a.getIndex(i);
      if (attr == StyleableRes.MultiInputView_upperHint) {
        upperHint = StringUtils3.toStringSafe(a.getString(attr));
      } else if (attr == StyleableRes.MultiInputView_lowerHint) {
        lowerHint = StringUtils3.toStringSafe(a.getString(attr));
      }
    }
    // The TypedArray must be recycled after the last read, and no value is taken from it
    // afterwards.
    a.recycle();
  }

  @Override public View initLayout(LayoutInflater inflater)
  {
    return inflater.inflate(LayoutRes7.multi_input_view, this);
  }

  @Override public void initView()
  {
    super.initView();
    setFocusable(true);
    setFocusableInTouchMode(true);
    upperEditText.addTextChangedListener(new TextWatcher()
    {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after)
      {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count)
      {
        // Any keystroke in the upper field clears the errors on both fields, not just this one.
        clearErrors();
        if (getInputListener(MultiInputView.this) != null) {
          getInputListener(MultiInputView.this).onUpperInputChanged();
        }
      }

      @Override public void afterTextChanged(Editable s)
      {
      }
    });
    lowerEditText.addTextChangedListener(new TextWatcher()
    {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after)
      {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count)
      {
        // Same as the upper watcher: both errors are cleared, then only onLowerInputChanged is
        // reported.
        clearErrors();
        if (getInputListener(MultiInputView.this) != null) {
          getInputListener(MultiInputView.this).onLowerInputChanged();
        }
      }

      @Override public void afterTextChanged(Editable s)
      {
      }
    });
    // Only the lower field handles editor actions, so pressing Done in the upper field does not
    // reach onEditorAction.
    lowerEditText.setOnEditorActionListener(this);
    setOrientation(VERTICAL);
    // Applies the hints read in initData; a hint missing from XML is passed here as null.
    upperLayout.setHint(upperHint);
    lowerLayout.setHint(lowerHint);
    upperEditText.setOnFocusChangeListener(this);
    lowerEditText.setOnFocusChangeListener(this);
  }

  /**
   * Reports enabled only when this layout and both fields are enabled, so disabling either field
   * alone makes the whole view read as disabled.
   */
  @Override public boolean isEnabled()
  {
    return super.isEnabled() && ViewUtil.isEnabledView(upperEditText) &&
            ViewUtil.isEnabledView(lowerEditText);
  }

  @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
  {
    switch (actionId) {
      // Done hides the keyboard and then notifies the listener, and returning true consumes the
      // action; every other action id returns false so the default handling runs.
      case EditorInfo.IME_ACTION_DONE:
        WwUtil.hideSoftInput(lowerEditText);
        if (inputListener != null) {
          inputListener.onInputDone();
        }
        return true;
    }
    return false;
  }

  /**
   * Shared focus callback for both fields; it picks the per-field listener by comparing the view's
   * identity, and views other than the two fields are ignored.
   */
  @Override public void onFocusChange(View v, boolean hasFocus)
  {
    if (v == null) {
      return;
    }
    if (v == upperEditText) {
      if (upperFocusListener != null)
        upperFocusListener.onFocusChange(v, hasFocus);
    } else if (v == lowerEditText) {
      if (lowerFocusListener != null)
        lowerFocusListener.onFocusChange(v, hasFocus);
    }
  }

  /**
   * Propagates the state to both fields through a helper that only acts when their state differs,
   * keeping them in step with isEnabled.
   */
  @Override public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    ViewUtil.setEnabledIfChanged(upperEditText, enabled);
    ViewUtil.setEnabledIfChanged(lowerEditText, enabled);
  }

  public void setInputListener(InputListener inputListener)
  {
    this.inputListener = inputListener;
  }

  public void setLowerErrorInfo(String error)
  {
    lowerLayout.setError(error);
  }

  public void setLowerFoucsChangeListener(View.OnFocusChangeListener listener)
  {
    lowerFocusListener = listener;
  }

  public void setLowerHint(String hint)
  {
    lowerLayout.setHint(hint);
  }

  public void setLowerInfo(String text)
  {
    lowerEditText.setText(text);
  }

  /**
   * Replaces every existing filter on the lower field with a single length cap, so any other
   * filter set earlier is dropped.
   */
  public void setLowerInputLimit(int count)
  {
    this.lowerEditText.setFilters(
            new InputFilter.LengthFilter[] { new InputFilter.LengthFilter(count) }
    );
  }

  public void setLowerInputType(int type)
  {
    this.lowerEditText.setInputType(type);
  }

  public void setUpperErrorInfo(String error)
  {
    upperLayout.setError(error);
  }

  public void setUpperFoucsChangeListener(View.OnFocusChangeListener listener)
  {
    upperFocusListener = listener;
  }

  public void setUpperHint(String hint)
  {
    upperLayout.setHint(hint);
  }

  /**
   * Unlike setLowerInfo, this also moves the cursor to the end of the new text.
   */
  public void setUpperInfo(String text)
  {
    upperEditText.setText(text);
    upperEditText.setSelection(StringUtils3.safeLength(text));
  }

  /**
   * Replaces the upper field's filters with a single length cap, the same as setLowerInputLimit.
   */
  public void setUpperInputLimit(int count)
  {
    this.upperEditText.setFilters(
            new InputFilter.LengthFilter[] { new InputFilter.LengthFilter(count) }
    );
  }

  public void setUpperInputType(int type)
  {
    this.upperEditText.setInputType(type);
  }

  public interface InputListener
  {
    void onInputDone();

    void onLowerInputChanged();

    void onUpperInputChanged();
  }
}
