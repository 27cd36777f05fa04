/*
 * Shows a modal, untitled consent dialog whose body is a caller-supplied spanned text with cancel
 * and confirm buttons. createAndShow stores the content and listeners before show(), because
 * onCreate builds the views from the stored content. Both buttons dismiss the dialog first and
 * then call their listener if one is set. Touches on the body reach link handling only when the
 * text holds a clickable span.
 */
package com.tencent.wework.login.views;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.rockerhieu.emojicon.EmojiconTextView;
import com.tencent.wework.common.utils.ReflecterHelper;
import com.tencent.wework.common.views.dialog.WwDialog;

import unnamed.IdRes7;
import unnamed.LayoutRes7;
import unnamed.Logger6;
import unnamed.Logger5;

// 无标题、双按钮的隐私政策对话框
public class PrivatePolicyDialog extends WwDialog
{
  public CharSequence content;
  public View.OnClickListener cancelListener;
  public View.OnClickListener confirmListener;

  public PrivatePolicyDialog(Context context)
  {
    super(context);
  }

  /**
   * The first listener goes to cancel and the second to confirm. The dialog cannot be dismissed by
   * Back or an outside touch, and any exception while building or showing is logged and returns
   * null.
   */
  public static PrivatePolicyDialog createAndShow(Context paramContext,
                                                  SpannableStringBuilder paramSpannableStringBuilder,
                                                  View.OnClickListener paramOnClickListener1,
                                                  View.OnClickListener paramOnClickListener2)
  {
    try
    {
      PrivatePolicyDialog localPrivatePolicyDialog = new PrivatePolicyDialog(paramContext);

      localPrivatePolicyDialog.setContent(paramSpannableStringBuilder);
      localPrivatePolicyDialog.setCancelListener(paramOnClickListener1);
      localPrivatePolicyDialog.setConfirmListener(paramOnClickListener2);
      localPrivatePolicyDialog.setCancelable(false);
      localPrivatePolicyDialog.setCanceledOnTouchOutside(false);
      localPrivatePolicyDialog.show();
      return localPrivatePolicyDialog;
    } catch (Exception localException) {
      Logger5.error("PrivatePolicyDialog", "showCommonDialog: ", localException);
    }
    return null;
  }

  public final void initViews()
  {
    TextView localEmojiconTextView = (EmojiconTextView)findViewById(IdRes7.policy_dialog_content);

    TextView localTextView1 = (TextView)findViewById(IdRes7.policy_dialog_cancel);
    TextView localTextView2 = (TextView)findViewById(IdRes7.policy_dialog_confirm);

    localTextView2.setOnClickListener(new View.OnClickListener() {
      public void onClick(View paramAnonymousView) {
        PrivatePolicyDialog.this.onConfirmClick(paramAnonymousView);
      }
    });
    localTextView1.setOnClickListener(new View.OnClickListener() {
      public void onClick(View paramAnonymousView) {
        PrivatePolicyDialog.this.onCancelClick(paramAnonymousView);
      }
    });
    localEmojiconTextView.setText(this.content);
    localEmojiconTextView.setMovementMethod(new LinkMovementMethod()
    {
      // Touches are only handled when the text holds a clickable span
      @Override
      public boolean onTouchEvent(TextView paramAnonymousTextView, Spannable paramAnonymousSpannable, MotionEvent paramAnonymousMotionEvent)
      {
        try
        {
          // Reads the spans array by reflection. A missing field, a null array or any other
          // failure throws, is swallowed, and falls through to the default handling below.
          Object[] arrayOfObject = (Object[])ReflecterHelper.getProperty(paramAnonymousSpannable, "mSpans");
          boolean hasClickableSpan = false;
          for (Object localObject : arrayOfObject) {
            if ((localObject instanceof ClickableSpan)) {
              hasClickableSpan = true;
              break;
            }
          }
          // Returning false leaves the touch unconsumed, so plain text does not swallow touches.
          if (!hasClickableSpan) {
            return false;
          }
        } catch (Exception localException) {
        }
        return super.onTouchEvent(paramAnonymousTextView, paramAnonymousSpannable, paramAnonymousMotionEvent);
      }
    });
  }

  private void onCancelClick(View paramView)
  {
    // Dismissing before the callback means the listener runs with the dialog already closing, and
    // a null listener just closes it.
    dismiss();
    if (this.cancelListener != null) {
      this.cancelListener.onClick(paramView);
    }
  }

  private void onConfirmClick(View paramView)
  {
    dismiss();
    if (this.confirmListener != null)
      this.confirmListener.onClick(paramView);
  }

  @Override
  public void cancel()
  {
    Logger6.info("PrivatePolicyDialog", "cancel");
    super.cancel();
  }

  @Override
  public void dismiss()
  {
    Logger6.info("PrivatePolicyDialog", "dismiss");
    super.dismiss();
  }

  public void setCancelListener(View.OnClickListener paramOnClickListener)
  {
    this.cancelListener = paramOnClickListener;
  }

  public void setConfirmListener(View.OnClickListener paramOnClickListener)
  {
    this.confirmListener = paramOnClickListener;
  }

  public void setContent(SpannableStringBuilder paramSpannableStringBuilder)
  {
    this.content = paramSpannableStringBuilder;
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    Logger6.info("PrivatePolicyDialog", "onCreate");
    super.onCreate(paramBundle);
    // 1 is Window.FEATURE_NO_TITLE; it has to be requested before setContentView or the window
    // rejects it.
    requestWindowFeature(1);
    setContentView(LayoutRes7.private_policy_dialog);
    // Reads the content field, so setContent must be called before the dialog is first shown.
    initViews();
  }

  @Override
  public void onStart()
  {
    Logger6.info("PrivatePolicyDialog", "onStart");
    super.onStart();
  }

  @Override
  public void onStop()
  {
    Logger6.info("PrivatePolicyDialog", "onStop");
    super.onStop();
  }

  @Override
  public void show()
  {
    Logger6.info("PrivatePolicyDialog", "show");
    super.show();
  }
}
