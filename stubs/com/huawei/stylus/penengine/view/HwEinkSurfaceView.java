// Stand-in for a device vendor's stylus engine (the e-ink ink surface of its tablets), which no
// registry serves and which is a device part, not rebuilt: a plain transparent surface that keeps
// the pen settings it is given and draws no ink (stylus ink then shows only through the reader's
// own pen layer).
package com.huawei.stylus.penengine.view;

import android.content.Context;
import android.view.SurfaceView;

public class HwEinkSurfaceView extends SurfaceView {
    private int inputToolType;
    private int penType;
    private boolean dispatchPoint;
    private int penColor;
    private float penWidth;
    private int actionMode;

    public HwEinkSurfaceView(Context context) {
        super(context);
    }

    /** Which input writes ink (a MotionEvent tool type). */
    public void setInputToolType(int toolType) {
        inputToolType = toolType;
    }

    public void setPenType(int penType) {
        this.penType = penType;
    }

    /** Whether the pen's points are passed on to the views below as touches. */
    public void setDispatchPoint(boolean dispatch) {
        dispatchPoint = dispatch;
    }

    public void setPenColor(int color) {
        penColor = color;
    }

    public void setPenWidth(float width) {
        penWidth = width;
    }

    /** 1: the pen writes ink; 0: it does not. */
    public void setActionMode(int mode) {
        actionMode = mode;
    }

    /** Wipes the ink shown; the stand-in shows none. */
    public void clear() {
    }
}
