/*
 * A ScrollView that lets an outside touch listener claim events before normal dispatch, reports
 * scroll changes to one listener, can stretch its first child to at least its own height, and can
 * paint a watermark. Stretching is turned on by a boolean read from XML in the two attribute
 * constructors. The watermark helper is created on first use by setWatermarkConfig and then kept
 * sized in onSizeChanged. Its isDrawBackground flag decides where it paints: in onDraw, beneath
 * the children, or in draw, above them.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import unnamed.AttrIdConstants;
import unnamed.Logger3;
import unnamed.SimpleWaterMaskHelper;
import unnamed.ThreadUtil;

public class BaseScrollView extends ScrollView
	implements SimpleWaterMaskHelper.WatermarkConfigSetter {

	public interface OnScrollChangeListener {
		void onScrollPositionChanged(int l, int t, int oldl, int oldt);
	}

	public View.OnTouchListener dispatchTouchListener = null;
	public boolean fitChildHeight = false;

	public OnScrollChangeListener scrollChangeListener = null;
	public SimpleWaterMaskHelper watermarkHelper = null;

	public BaseScrollView(Context context) {
		super(context);
	}

	public BaseScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);

		readAttributes(context, attrs);
	}

	public BaseScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		readAttributes(context, attrs);
	}

	/**
	 * Returns early when there are no attributes, as with the one-argument constructor, leaving
	 * fitChildHeight false. Only the index equal to ATTR_ID_005 is used, and an absent value keeps
	 * the current setting.
	 */
	public final void readAttributes(Context context, AttributeSet attrs) {
		if (context == null || attrs == null) {
			return;
		}

		TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIdConstants.ATTR_IDS_02);
		if (typedArray != null) {
			for (int i = 0; i < typedArray.getIndexCount(); i++) {
				int type = typedArray.getIndex(i);
				if (type == AttrIdConstants.ATTR_ID_005) {
					fitChildHeight = typedArray.getBoolean(type, fitChildHeight);
				}
			}
			typedArray.recycle();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		Logger3.log("BaseScrollView", "dispatchTouchEvent", ev);
		boolean rst = false;
		// If the listener returns true, the short-circuit below skips super, so the ScrollView and
		// its children never see that event.
		if (dispatchTouchListener != null) {
			rst = dispatchTouchListener.onTouch(this, ev);
		}

		return rst || super.dispatchTouchEvent(ev);
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);

		// Errors thrown by the helper are logged and swallowed, so a failing watermark does not
		// stop the frame from drawing.
		try {
			if (watermarkHelper != null && !watermarkHelper.isDrawBackground()) {
				watermarkHelper.drawWaterMask(canvas);
			}
		} catch (Throwable t) {
			Logger3.error("BaseScrollView", "draw", t);
		}

		return;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		try {
			if (watermarkHelper != null && watermarkHelper.isDrawBackground()) {
				watermarkHelper.drawWaterMask(canvas);
			}
		} catch (Throwable t) {
			Logger3.error("BaseScrollView", "draw", t);
		}
		return;
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		// Runs only for layouts whose bounds changed. The height b - t is captured now, for
		// example 1200 for t = 0 and b = 1200. It is applied to the first child by a 1 ms post,
		// which moves setMinimumHeight, a call that requests layout, out of the current layout
		// pass.
		if (changed && fitChildHeight) {
			// Let the first child fill at least the visible height
			ThreadUtil.postDelayed(new Runnable() {
				@Override
				public void run() {
					// The child count is checked again because the children may change before the
					// post runs.
					if (getChildCount() > 0) {
						int minimumHeight = b - t;
						Logger3.log("BaseScrollView", "onLayout setMinimumHeight", minimumHeight);
						getChildAt(0).setMinimumHeight(minimumHeight);
					}
				}
			}, 1L);
		}
	}

	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		Logger3.log("BaseScrollView", "l", l, "t", t, "oldl", oldl, "oldt", oldt);

		if (scrollChangeListener != null) {
			scrollChangeListener.onScrollPositionChanged(l, t, oldl, oldt);
		}

		return;
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		if (watermarkHelper != null) {
			watermarkHelper.updateDrawSize(getMeasuredWidth(), getMeasuredHeight());
		}

		return;
	}

	public void setBaseScrollChangeListener(OnScrollChangeListener listener) {
		scrollChangeListener = listener;
	}

	public void setDispatchTouchEventListener(View.OnTouchListener listener) {
		dispatchTouchListener = listener;
	}

	@Override
	public void setWatermarkConfig(SimpleWaterMaskHelper.WatermarkHelperConfigListener configListener) {
		// A null config leaves any existing helper and the current drawing unchanged.
		if (configListener == null) {
			return;
		}

		// The helper is made once and reused, so each later config edits the same instance;
		// invalidate then repaints with the new settings.
		if (watermarkHelper == null) {
			watermarkHelper = new SimpleWaterMaskHelper();
		}

		configListener.onWatermarkHelperConfig(watermarkHelper);

		invalidate();

		return;
	}
}
