/*
 * Shows main text followed by a right-hand label, and lets a pluggable callback shorten that
 * content once the view has been laid out with a real width. setRightLaybleText stores the pieces
 * and shows a provisional joined string. onLayout then passes the stored pieces to the callback
 * and shows its result as spannable text.
 */
package com.tencent.wework.enterprise.todo.calendarchat.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

@SuppressLint("AppCompatCustomView")
public class EllipsizeTextView extends TextView {

  public EllipsizeTextView(Context context) {
    super(context);
  }

  public EllipsizeTextView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public EllipsizeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public EllipsizeCallback layoutCallback;

  public String rightLabelText;
  public CharSequence mainText;
  public int labelWidth;
  public int labelOffset;

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    if (getMeasuredWidth() > 0
        && !TextUtils.isEmpty(rightLabelText)
        && layoutCallback != null
        && getText() != null
        && getText().length() > 0) {
      // The callback gets this view so it can measure against the laid-out width; the label width
      // and offset are passed through exactly as they were stored.
      CharSequence ellipsize = layoutCallback.ellipsize(this, mainText, rightLabelText, labelWidth, labelOffset);
      // Clearing the label makes the check above fail on the layout pass that requestLayout
      // triggers, so the callback runs once per setRightLaybleText call instead of looping.
      rightLabelText = null;
      setText(ellipsize, BufferType.SPANNABLE);
      requestLayout();
    }
  }

  public void setLayoutCallback(EllipsizeCallback layoutCallback) {
    this.layoutCallback = layoutCallback;
  }

  public void setRightLaybleText(CharSequence leftText, String rightLabelText, int labelWidth, int labelOffset) {
    this.rightLabelText = rightLabelText;
    this.labelWidth = labelWidth;
    this.labelOffset = labelOffset;
    this.mainText = leftText;
    // The provisional text, with two spaces between the parts, keeps getText non-empty so that the
    // next onLayout takes the ellipsize branch.
    this.setText(this.mainText + "  " + rightLabelText);
  }

  @Override
  public void setText(CharSequence text, BufferType type) {
    super.setText(text, type);
  }

  /**
   * Implementations return the text to display; it replaces the provisional "main  label" string.
   */
  public interface EllipsizeCallback {

    CharSequence ellipsize(TextView textView, CharSequence mainText, String rightLabelText, int labelWidth, int labelOffset);
  }
}
