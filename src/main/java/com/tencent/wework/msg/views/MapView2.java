/*
 * Filters touch input for a Tencent map view so that one-finger and two-finger gestures can be
 * disabled separately through setGestureMask. dispatchTouchEvent decides per event whether to pass
 * it to the map or drop it. Events the map accepted are then fed to handleZoomTouch, which tracks
 * movement and a running pinch scale and reports them to an OnMapGestureListener. The moved flag
 * and lastDistance carry state from one event to the next within a gesture.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;

import unnamed.Logger3;

public class MapView2 extends MapView
{
    /**
     * Coordinates of the first finger at ACTION_DOWN, used to measure how far a one-finger drag
     * has travelled.
     */
    public float[] downPoint = new float[2];

    // 是否允许单手势
    public boolean singleTouchEnabled = true;

    // 是否允许多手势
    public boolean multiTouchEnabled = true;

    public boolean moved = false;

    /**
     * Set once a one-finger drag passes 6px while single touch is disabled, and cleared on
     * ACTION_UP.
     */
    public boolean intercepting = false;

    public OnMapGestureListener listener = null;

    public TencentMap map = null;

    /**
     * Finger spacing from the previous two-pointer event; the pinch ratio divides by it.
     */
    public float lastDistance = 1;

    /**
     * Accumulated pinch scale: each two-finger move multiplies it by the change in spacing.
     */
    public float scale = 1;

    public MapView2(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        map = getMap();
    }

    /**
     * 设置禁用的手势
     *
     * @param mask 手势mask
     *             0，所有手势都启用
     *             1，单点手势屏蔽
     *             2，多点手势屏蔽
     *             3，所有手势全部屏蔽
     */
    public void setGestureMask(int mask)
    {
        // Both flags are reset first, so the mask fully replaces the previous setting rather than
        // adding to it.
        singleTouchEnabled = true;
        multiTouchEnabled = true;

        if ((mask & 1) == 1)
        {
            singleTouchEnabled = false;
        }
        if ((mask & 2) == 2)
        {
            multiTouchEnabled = false;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {

        // Masking strips the pointer index from the action, so secondary-finger downs compare
        // equal to ACTION_POINTER_DOWN.
        int action = ev.getAction() & MotionEvent.ACTION_MASK;
        Boolean result = null;

        switch (action)
        {
            // ACTION_DOWN falls through into the pointer-down case after recording the start
            // point. With one pointer, result stays null and the map handles the event normally.
            case MotionEvent.ACTION_DOWN:
                downPoint[0] = ev.getX();
                downPoint[1] = ev.getY();
            case MotionEvent.ACTION_POINTER_DOWN:
                if (ev.getPointerCount() == 2)
                {
                    if (multiTouchEnabled)
                    {
                        // 多值手势，直接丢给系统处理
                        result = super.dispatchTouchEvent(ev);
                    }
                    else
                    {
                        // 多只手势不支持，事件丢掉，啥也不干
                        result = false;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:

                // 已经决定要拦截
                if (intercepting)
                {
                    result = true;
                }

                // 快速确定多值事件
                if (ev.getPointerCount() == 2)
                {
                    if (multiTouchEnabled)
                    {
                        result = super.dispatchTouchEvent(ev);
                    }
                    else
                    {
                        // 多只手势不支持，事件丢掉，啥也不干
                        result = false;
                    }
                }

                if (ev.getPointerCount() == 1)
                {
                    // 判断滑动并拦截
                    if (Math.abs(ev.getX() - downPoint[0]) > 6 || Math.abs(ev.getY() - downPoint[1]) > 6)
                    {
                        if (!singleTouchEnabled)
                        {
                            intercepting = true;
                        }
                    }

                    // 单值事件，根据情况处理
                    if (singleTouchEnabled)
                    {
                        result = super.dispatchTouchEvent(ev);
                    }
                    else
                    {
                        // 单只手势不支持，事件丢掉，啥也不干
                        result = false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                intercepting = false;
                // 单只手势结束
                if (ev.getPointerCount() == 1)
                {
                    if (moved)
                    {
                        if (singleTouchEnabled)
                        {
                            result = super.dispatchTouchEvent(ev);
                        }
                        else
                        {
                            result = false;
                        }
                    }
                }
                break;
        }
        // Null means no case decided, so the event goes to the map unchanged.
        if (result == null)
        {
            result = super.dispatchTouchEvent(ev);
        }
        // Gesture tracking follows only events the map accepted, so dropped events never update
        // moved, lastDistance or scale.
        if (result)
        {
            handleZoomTouch(ev);
        }
        return result;
    }

    public final void handleZoomTouch(MotionEvent ev)
    {
        int action = ev.getAction() & MotionEvent.ACTION_MASK;
        float distance;
        switch (action)
        {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (ev.getPointerCount() == 2)
                {
                    lastDistance = (float) Math.hypot(ev.getX(0) - ev.getX(1), ev.getY(0) - ev.getY(1));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getPointerCount() == 1)
                {
                    moved = true;
                    if (listener != null)
                        listener.onSingleTouchMove();
                }
                if (ev.getPointerCount() == 2)
                {
                    // Scale is not updated while the camera sits exactly at the maximum or minimum
                    // zoom.
                    if (map.getCameraPosition().zoom != map.getMaxZoomLevel()
                            && map.getCameraPosition().zoom != map.getMinZoomLevel())
                    {

                        distance = (float) Math.hypot(ev.getX(0) - ev.getX(1), ev.getY(0) - ev.getY(1));
                        // Example: lastDistance 200 and a new spacing of 220 give change 1.1, so a
                        // scale of 1.0 becomes 1.1 and 220 is stored for the next move.
                        float change = distance / lastDistance;
                        lastDistance = distance;
                        scale *= change;
                        if (listener != null)
                            listener.onScaleChanged(scale);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // onTouchEnd fires only for a one-finger release after a single-finger move.
                if (ev.getPointerCount() == 1 && moved)
                {
                    if (listener != null)
                        listener.onTouchEnd();
                    Logger3.log("MapView2:kross", "move up");
                }
                break;
        }
    }

    public float getScale()
    {
        return scale;
    }

    /**
     * 设置地图手势监听器
     *
     * @param listener 地图手势监听器
     * @param zoom     缩放系数
     */
    public void setOnMapChangedListener(OnMapGestureListener listener, double zoom)
    {
        this.listener = listener;
        // Sets the starting scale from the map zoom divided by 15. For example, zoom 15 gives 1.0
        // and zoom 12 gives 0.8.
        scale = (float) (zoom / 15);
    }

    /**
     * Callbacks from handleZoomTouch: each one-finger move, each pinch step with the accumulated
     * scale, and the end of a one-finger drag.
     */
    public interface OnMapGestureListener
    {
        public void onSingleTouchMove();

        public void onScaleChanged(float scale);

        public void onTouchEnd();
    }
}
