/*
 * A FrameLayout that dims itself while pressed and when disabled by switching its own alpha
 * between normalAlpha and pressedAlpha. dispatchTouchEvent applies pressedAlpha on down and
 * normalAlpha on up or cancel. setEnabled resets both values, so a disabled layout looks the same
 * pressed or not. The default pressed and disabled alphas come from dimension resources, falling
 * back to 0.5 and 0.3.
 */
package com.tencent.wework.multitalk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.DimenRes;
import unnamed.ViewUtil;
import unnamed.VoipUtil;

public class ClickStyleLayout extends FrameLayout {
	public static final float DEFAULT_ENABLED_ALPHA = VoipUtil.getDimensionFloat(DimenRes.pressedAlpha, 0.5F);
	public static final float DISABLED_ALPHA = VoipUtil.getDimensionFloat(DimenRes.disabledAlpha, 0.3F);

	public float pressedAlpha = DEFAULT_ENABLED_ALPHA;
	public float normalAlpha = 1F;

	public boolean useAlphaWhenDisabled = true;

	public ClickStyleLayout(@NonNull Context context) {
		super(context);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean dispatched = super.dispatchTouchEvent(ev);
		// The alpha changes only when the event was handled, so a down that nothing consumes
		// leaves the look unchanged.
		if (dispatched) {
			switch (ev.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_DOWN:
					setAlpha(pressedAlpha);
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					setAlpha(normalAlpha);
					break;
			}
		}

		return dispatched;
	}

	public void setDisabledUseAlpha(boolean useAlpha) {
		useAlphaWhenDisabled = useAlpha;
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);

		if (enabled) {
			normalAlpha = 1F;
			pressedAlpha = DEFAULT_ENABLED_ALPHA;
			setAlpha(1F);
		} else {
			// The flag is read only here, so setDisabledUseAlpha must run before setEnabled(false)
			// to take effect; when the flag is off, a disabled layout stays fully opaque.
			if (useAlphaWhenDisabled) {
				pressedAlpha = DISABLED_ALPHA;
				normalAlpha = DISABLED_ALPHA;
				setAlpha(DISABLED_ALPHA);
			} else {
				pressedAlpha = 1.0f;
				normalAlpha = 1.0f;
				setAlpha(1.0f);
			}
		}

	}

	public void setGroupEnabled(boolean enabled) {
		// Walks the view tree through ViewUtil instead of changing only this view's own enabled
		// state.
		ViewUtil.setEnabledRecursively(this, enabled);
	}

	public ClickStyleLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public ClickStyleLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public ClickStyleLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}
}
