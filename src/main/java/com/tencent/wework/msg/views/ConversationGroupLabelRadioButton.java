/*
 * A radio button that can draw a filled dot near its top-right corner. DotStyle fixes the dot's
 * radius, margins and color from density-scaled values, the constructor builds the paint from that
 * color, and onDraw draws the dot over the normal button only while showDot is set.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.ColorRes3;

public class ConversationGroupLabelRadioButton extends AppCompatRadioButton {
	public boolean showDot;
	public Paint dotPaint;
	/**
	 * Field initializers run after the RadioButton constructor, so getContext() inside DotStyle
	 * already works.
	 */
	public DotStyle dotStyle = new DotStyle();

	public ConversationGroupLabelRadioButton(Context context) {
		this(context, null);
	}

	public ConversationGroupLabelRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);

		dotPaint = new Paint();
		// The paint color is read from dotStyle only once, here, so a later change to
		// dotStyle.color does not change the dot unless the paint is updated too.
		dotPaint.setColor(dotStyle.color);
		dotPaint.setStyle(Paint.Style.FILL);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (showDot) {
			int width = getWidth();

			// The dot is drawn after the button itself, so it sits on top. The center is radius in
			// from the right and top margins; at density 2 the radius is 10px/2 = 5 and the
			// margins are 4, so a 200px-wide button gets its center at (191, 9).
			float x = width - dotStyle.marginRight - dotStyle.radius;
			float y = dotStyle.marginTop + dotStyle.radius;
			canvas.drawCircle(x, y, dotStyle.radius, dotPaint);
		}
	}

	public void setShowDot(boolean showDot) {
		// invalidate() forces a redraw so that the dot appears or disappears at once.
		this.showDot = showDot;
		invalidate();
	}

	public class DotStyle {
		//小圆点半径
		public float radius = WwUtil.dip2pxInt(getContext(), 5) / 2F;
		//小圆点到顶部边距
		public int marginTop = WwUtil.dip2pxInt(getContext(), 2);
		//小圆点到右边距
		public int marginRight = WwUtil.dip2pxInt(getContext(), 2);;
		public int color = WwUtil.getColor(ColorRes3.labelDot);
	}
}
