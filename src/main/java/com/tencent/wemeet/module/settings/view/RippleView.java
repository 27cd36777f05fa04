/*
 * Draws circles that grow from the view's center as an endless animation. The constructor reads
 * the color, speed, spacing, fill and fade options from XML attributes, then init builds the paint
 * and seeds one wave at radius 0. Each onDraw pass draws every wave, grows it by speed, drops
 * waves wider than half the view width, and starts a new wave once the newest one passes
 * maxRadius. onMeasure sets the viewWidth and viewHeight that drawing depends on.
 */
package com.tencent.wemeet.module.settings.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule;

import java.util.ArrayList;
import java.util.List;

import unnamed.RippleAttrs;

@WemeetModule(name = "settings")
public class RippleView extends View {

    // 渐隐效果
    public boolean fadeOut;
    // 是否填充
    public boolean filled;
    // 颜色
    public int color;
    // 新波纹的间距
    public int maxRadius;

    // 波纹列表
    public List<Wave> waves;
    // 速度
    public int speed;
    // 宽高
    public float viewWidth, viewHeight;
    // 画笔
    public Paint paint;
    // 上下文
    public Context context;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, RippleAttrs.RippleView);
        // Unset attributes fall back to blue, speed 1, spacing 10, stroked and no fade; the array
        // is recycled before init reads these fields.
        color = typedArray.getColor(RippleAttrs.RippleView_color, Color.BLUE);
        speed = typedArray.getInt(RippleAttrs.RippleView_speed, 1);
        // Read as dp here; init converts it to pixels, so init must run after this line.
        maxRadius = typedArray.getInt(RippleAttrs.RippleView_maxRadius, 10);
        filled = typedArray.getBoolean(RippleAttrs.RippleView_filled, false);
        fadeOut = typedArray.getBoolean(RippleAttrs.RippleView_fadeOut, false);
        typedArray.recycle();
        init();
    }

    /**
     * dp转化成像素值
     */
    public int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, giving 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 初始化
     */
    public final void init() {

        // 上下文
        context = getContext();

        // 画笔
        paint = new Paint();

        // 颜色
        paint.setColor(color);

        // 宽度
        paint.setStrokeWidth(dpToPx(context, 1));

        // 样式
        if (filled) {
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setStyle(Paint.Style.STROKE);
        }

        // 笔触类型
        paint.setStrokeCap(Paint.Cap.ROUND);

        // 抗锯齿
        paint.setAntiAlias(true);

        // 波纹列表
        waves = new ArrayList<>();
        // The first wave, at radius 0 and fully opaque; later waves are added only in drawWaves.
        waves.add(new Wave(0, 255));

        // 半径
        maxRadius = dpToPx(context, maxRadius);

        // 背景
        setBackgroundColor(Color.TRANSPARENT);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawWaves(canvas);
    }

    /**
     * 绘制
     */
    public final void drawWaves(Canvas canvas) {
        canvas.save();
        for (int i = 0; i < waves.size(); i++) {
            Wave w = waves.get(i);
            paint.setAlpha(w.alpha);
            canvas.drawCircle(
                    viewWidth / 2,
                    viewHeight / 2,
                    w.radius - paint.getStrokeWidth(),
                    paint
            );
            // A wave is removed once its radius passes half the width; the i-- keeps the loop from
            // skipping the wave that shifts into slot i.
            if (w.radius > viewWidth / 2) {
                // 删除
                waves.remove(i);
                i--;
            } else {
                // 计算透明度
                if (fadeOut)
                    w.alpha = (int) (255.0 - w.radius * (255.0 / (viewWidth / 2.0)));
                // 扩散
                w.radius += speed;
            }
        }
        // 步长
        if (waves.size() > 0 && waves.get(waves.size() - 1).radius > maxRadius) {
            // 添加
            waves.add(new Wave(0, 255));
        }
        // 刷新
        postInvalidate();
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 宽高
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Any mode other than EXACTLY, including the AT_MOST mode that wrap_content gives, uses
        // 120 dp and ignores the offered size.
        if (widthMode == MeasureSpec.EXACTLY) {
            viewWidth = widthSize;
        } else {
            viewWidth = dpToPx(context, 120);
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            viewHeight = heightSize;
        } else {
            viewHeight = dpToPx(context, 120);
        }
        // 设置
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    /**
     * Wave Class 波
     */
    public class Wave {
        /**
         * Pixels; grows by speed on each frame.
         */
        public int radius; // 半径
        /**
         * 0 to 255, passed to Paint.setAlpha; stays 255 unless fadeOut is set.
         */
        public int alpha; // 透明

        public Wave(int radius, int alpha) {
            this.radius = radius;
            this.alpha = alpha;
        }
    }
}
