/*
 * A dialog that first shows a title, a message and two buttons, then switches into download states
 * showing progress, failure and retry. Callers set text and listeners before showing. onCreate
 * then inflates the layout, finds the views, binds the content and turns the stored listeners into
 * Messages. A button click sends a copy of its Message to DialogHandler on the main looper, which
 * calls the listener with the dialog and the button id. The static title, message and
 * cancel-button flag are shared by every instance.
 */
package com.tencent.wework.common.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.wework.common.utils.ReflecterHelper;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.dialog.WwDialog;

import java.lang.ref.WeakReference;

import unnamed.DrawableRes9;
import unnamed.LayoutIds10;
import unnamed.Logger7;
import unnamed.ResIds5;
import unnamed.StringIds7;
import unnamed.StyleIds2;

public class DownloadAppDialog extends WwDialog {

	/* 下载状态  */
	public static enum DownloadState {
		DOWNLOAD_BEFORE, DOWNLOADING, DOWNLOAD_CANCEL, DOWNLOAD_ERROR
	}

	public ScrollView scrollView;
	public TextView positiveButton;
	public CharSequence positiveText;
	public Message positiveMessage;
	public OnClickListener positiveListener;

	public TextView negativeButton;
	public CharSequence negativeText;
	public Message negativeMessage;
	public OnClickListener negativeListener;

	public TextView titleView;
	public CharSequence title;
	public TextView messageView;
	public CharSequence message;
	public Handler handler;

	public TextView progressText;
	public TextView sizeText;
	public ProgressBar progressBar;

	public LinearLayout contentLayout;
	public RelativeLayout progressLayout;
	public RelativeLayout cancelLayout;
	/**
	 * Limit applied to the message view by bindContent.
	 */
	public int maxMessageLines = 32767;

	/** 显示取消按钮 */
	public static boolean sShowCancelButton = true;

	/** 需要保存下标题和内容 */
	public static String sTitle;
	public static String sMessage;

	public DownloadAppDialog(Context context) {
		this(context, StyleIds2.styleDownloadApp);
		// Must Init Handler
		initHandler(context);
	}

	public DownloadAppDialog(Context context, int theme) {
		super(context, theme);
		DownloadState state = DownloadState.DOWNLOAD_BEFORE;
		// Must Init Handler
		initHandler(context);
	}

	/**
	 * Layout inflated by onCreate. findViews expects every id it looks up to be present in it.
	 */
	public int getLayoutId() {
		return LayoutIds10.layout_download_app;
	}

	public void findViews() {
		scrollView = (ScrollView) findViewById(ResIds5.layout_scrollview);
		titleView = (TextView) findViewById(ResIds5.id_item_title);
		messageView = (TextView) findViewById(ResIds5.id_item_message);
		positiveButton = (TextView) findViewById(ResIds5.id_button_positive);
		negativeButton = (TextView) findViewById(ResIds5.id_button_negative);
		progressLayout = (RelativeLayout) findViewById(ResIds5.layout_download_progress);
		progressText = (TextView) findViewById(ResIds5.id_text_download_status);
		sizeText = (TextView) findViewById(ResIds5.id_download_progressbar_size);
		progressBar = (ProgressBar) findViewById(ResIds5.id_download_progress_bar);
		cancelLayout = (RelativeLayout) findViewById(ResIds5.id_button_cancel_layout);
		contentLayout = (LinearLayout) findViewById(ResIds5.layout_content);
	}

	public void bindContent() {
		// A missing title hides the title view and sets the scroll view's top margin to
		// WwUtil.dip2px(24). A missing message then sets that margin to 0, so with both missing
		// the margin ends at 0.
		if (title == null) {
			titleView.setVisibility(View.GONE);
			ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) scrollView.getLayoutParams();
			p.topMargin = WwUtil.dip2px(24.0F);
		}
		titleView.setText(title);
		if (message == null) {
			messageView.setVisibility(View.GONE);
			ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) scrollView.getLayoutParams();
			p.bottomMargin = 0;
			p.topMargin = 0;
		}
		messageView.setMaxLines(maxMessageLines);
		messageView.setText(message);
		messageView.setMovementMethod(new LinkMovementMethod() {

			@Override
			public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
				boolean haveUriSpan = false;  
                try {  
                    // Reads the buffer's internal mSpans field by reflection. If it holds no
                    // ClickableSpan, the touch is left unconsumed. If reflection throws, the
                    // exception is swallowed and normal link handling runs.
                    Object[] spans = (Object[]) ReflecterHelper.getProperty(buffer, "mSpans");  
                    for (Object span : spans) {  
                        if (span instanceof ClickableSpan) {  
                            haveUriSpan = true;  
                            break;  
                        }  
                    }  
                    if (!haveUriSpan) {
                    	return false;
                    }
                } catch (Exception e) {  
                }  
  
                boolean rv = super.onTouchEvent(widget, buffer, event);  
                // When link handling consumes the touch, the dialog dismisses itself 500 ms later
                // through the dialog's handler.
                if (rv) {
                	handler.postDelayed(new Runnable() {

    					@Override
    					public void run() {
    						dismiss();
    					}
    				}, 500);
                	
                }
                return rv;  
			}
		});
		positiveButton.setText(positiveText);
		negativeButton.setText(negativeText);
	}

	public void setTitleText(CharSequence text) {
		title = text;
		// text must not be null here, because toString is called on it. setMessage accepts null.
		sTitle = text.toString();
	}

	public void setMessage(CharSequence msg) {
		message = msg;
		sMessage = msg != null ? msg.toString() : null;
	}

	public Activity getActivity() {
		Context context = getContext();
		if (context instanceof Activity) {
			return (Activity) context;
		}
		// Unwraps the chain of ContextWrapper bases until an Activity appears. The result is null
		// when the chain ends without one.
		while (context instanceof ContextWrapper) {
			context = ((ContextWrapper) context).getBaseContext();
			if (context instanceof Activity) {
				return (Activity) context;
			}
		}
		return null;
	}

	public void setPositiveButton(CharSequence text, OnClickListener listener) {
		positiveText = text;
		positiveListener = listener;
	}

	public void setNegativeButton(CharSequence text, OnClickListener listener) {

		try {
			negativeText = text;

		} catch (Resources.NotFoundException e) {
			negativeText = "";
		}
		
		// This is a static field, so a null text hides the cancel button for later download states
		// in every instance.
		sShowCancelButton = text != null;

		negativeListener = listener;
	}

	public void setButton(final int whichButton, CharSequence text, final OnClickListener listener, Message msg) {

		// A listener is wrapped into a Message whose what field is the button id and whose obj
		// field is the listener, targeted at this dialog's handler. An explicit msg takes
		// precedence. Any id other than positive or negative throws.
		if (msg == null && listener != null) {
			msg = handler.obtainMessage(whichButton, listener);
		}

		switch (whichButton) {
		case DialogInterface.BUTTON_POSITIVE:
			positiveText = text;
			positiveMessage = msg;
			break;

		case DialogInterface.BUTTON_NEGATIVE:
			negativeText = text;
			negativeMessage = msg;

			break;

		default:
			throw new IllegalArgumentException("Button does not exist");
		}
	}

	public void bindButtons() {
		positiveButton.setOnClickListener(buttonClickListener);
		negativeButton.setOnClickListener(buttonClickListener);

		// This converts the stored listeners into Messages, so handler must already exist, which
		// both constructors ensure. On a later call, the existing Message is kept.
		setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener, positiveMessage);
		setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener, negativeMessage);
	}

	public View.OnClickListener buttonClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			Logger7.d("DownloadAppDialog", "button click v = " + v + "  mButtonPositiveMessage = " + positiveMessage
					+ "  mButtonNegativeMessage = " + negativeMessage);
			// The message is handled by the dialog's handler
			Message m = null;
			// Message.obtain copies the stored template, so the template survives after the sent
			// copy is recycled, and repeated clicks keep working.
			if (v == positiveButton && positiveMessage != null) {
				m = Message.obtain(positiveMessage);
			} else if (v == negativeButton && negativeMessage != null) {
				m = Message.obtain(negativeMessage);
			}
			if (m != null) {
				m.sendToTarget();
			}
		}
	};

	public boolean isProgressVisible() {
		return progressLayout.getVisibility() == View.VISIBLE;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before setContentView. The later steps must keep their order because
		// bindContent and bindButtons use the views that findViews looks up.
		requestWindowFeature(1);
		setContentView(getLayoutId());
		
		setDialogWidth();
		
		findViews();
		bindContent();
		bindButtons();
	}

	public void setDialogWidth() {
		Window window = getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(layoutParams);
	}

	public void showDownloadFailed(int percent) {
		progressLayout.setVisibility(View.VISIBLE);
		progressText.setTextColor(Color.RED);
		progressText.setText(WwUtil.getString(StringIds7.stringDownloadFailed));
		sizeText.setVisibility(View.GONE);
		// A percent of 0 or less keeps the bar's previous progress and shows only the failed
		// drawable and text.
		if (percent > 0) {
			progressBar.setProgress(percent);
		}
		progressBar.setProgressDrawable(WwUtil.getDrawable(DrawableRes9.drawableDownloadFailed));
		hideMessage();
		positiveButton.setText(WwUtil.getString(StringIds7.stringRetry));
		// When the cancel button is disabled, the negative button gets null text.
		negativeButton.setText(sShowCancelButton ? WwUtil.getString(StringIds7.stringCancel) : null);
	}

	public void showDownloadBefore() {
		android.view.ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
		// Widens the content to WwUtil.dip2px(320) and clears the status texts before the download
		// starts.
		params.width = WwUtil.dip2px(320);
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		contentLayout.setLayoutParams(params);
		progressLayout.setVisibility(View.VISIBLE);
		hideMessage();
		progressText.setTextColor(Color.BLACK);
		progressText.setText("");
		sizeText.setText("");
		sizeText.setVisibility(View.VISIBLE);
		positiveButton.setText(WwUtil.getString(StringIds7.stringDownloadNow));
		cancelLayout.setVisibility(sShowCancelButton ? View.VISIBLE : View.GONE);
		progressBar.setProgressDrawable(WwUtil.getDrawable(DrawableRes9.drawableDownloadBefore));
		negativeButton.setText(sShowCancelButton ? WwUtil.getString(StringIds7.stringCancel) : null);
	}

	public void updateProgress(String sizeString, int progress, String progressStr) {
		progressBar.setProgress(progress);
		sizeText.setText(sizeString);
		progressText.setText(progressStr);
	}

	public final void hideMessage() {
		messageView.setVisibility(View.GONE);
		
		// Posting defers the height check until after layout. Before layout, TextView.getLineCount
		// returns 0.
		titleView.post(() -> {
			adjustScrollViewHeight();
		});
	}

	public final void initHandler(Context context) {
		handler = new DialogHandler(this);
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	private void adjustScrollViewHeight() {
		// A title shorter than 6 lines lets the scroll view wrap its content. A longer title keeps
		// the layout's fixed height.
		if(titleView.getLineCount() < 6) {
			ViewGroup.LayoutParams v = scrollView.getLayoutParams();
			v.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			scrollView.setLayoutParams(v);
		}
	}

	public final class DialogHandler extends Handler {
		/** Allow the dialog to be recycled by GC. */
		public final WeakReference<DialogInterface> dialogRef;

		public DialogHandler(DialogInterface dialog) {
			// Binding to the main looper makes listeners run on the UI thread, whichever thread
			// built the dialog.
			super(WwUtil.appContext.getMainLooper());
			dialogRef = new WeakReference<DialogInterface>(dialog);
		}

		@Override
		public void handleMessage(Message msg) {
			Logger7.d("DownloadAppDialog", "button click what:", msg.what);
			switch (msg.what) {

			case DialogInterface.BUTTON_POSITIVE:
			case DialogInterface.BUTTON_NEGATIVE:
				((OnClickListener) msg.obj).onClick(dialogRef.get(), msg.what);
				Logger7.d("DownloadAppDialog", "button click");
				break;
			}
		}
	}

}
