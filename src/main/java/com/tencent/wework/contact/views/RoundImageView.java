/*
 * Image view that clips its drawing to a rounded rectangle with 3 dp corners. onLayout records the
 * size and the radius, and onDraw then uses them to build the clip path.
 */
package com.tencent.wework.contact.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;

import androidx.appcompat.widget.AppCompatImageView;

import com.tencent.wework.common.utils.WwUtil;

public class RoundImageView extends AppCompatImageView {
    public float viewWidth;
    public Path 图层1;
    public float viewHeight;
    public int 正圆角;

    public RoundImageView(Context context) {
        super(context);
        图层1 = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw: straight edges joined by quadratic curves whose
        // control points are the view's corners, giving corners of radius 正圆角. The image that
        // super draws is clipped to this path.
        图层1.reset();
        图层1.moveTo(正圆角, 0.0f);
        图层1.lineTo(viewWidth - 正圆角, 0.0f);
        图层1.quadTo(viewWidth, 0.0f, viewWidth, 正圆角);
        图层1.lineTo(viewWidth, viewHeight - 正圆角);
        图层1.quadTo(viewWidth, viewHeight, viewWidth - 正圆角, viewHeight);
        图层1.lineTo(正圆角, viewHeight);
        图层1.quadTo(0.0f, viewHeight, 0.0f, viewHeight - 正圆角);
        图层1.lineTo(0.0f, 正圆角);
        图层1.quadTo(0.0f, 0.0f, 正圆角, 0.0f);
        canvas.clipPath(图层1);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // onDraw uses the values stored by the most recent layout.
        viewWidth = (float) getWidth();
        viewHeight = (float) getHeight();
        正圆角 = WwUtil.dip2px(3.0f);
    }
}
