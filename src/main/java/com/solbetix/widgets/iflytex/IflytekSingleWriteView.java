/*
 * Adapts HandWriteView to the IWriteView interface by forwarding clearContent, getPureWriteBitmap
 * and setPenWidthSetting to the base class without change. onPWTouchEvent inspects the first
 * pointer's tool type and the current write mode. It changes no state and returns no result.
 */
package com.solbetix.widgets.iflytex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.iflytek.handwrite.view.HandWriteView;
import com.solbetix.ofdview.interfaces.IWriteView;

public class IflytekSingleWriteView extends HandWriteView implements IWriteView {
    public IflytekSingleWriteView(Context context) {
        this(context, null);
    }

    public IflytekSingleWriteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IflytekSingleWriteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The overrides here add no behavior of their own. They only expose the base implementations
     * under the IWriteView contract.
     */
    @Override
    public void clearContent(Rect rect, boolean b, boolean b1) {
        super.clearContent(rect, b, b1);
    }

    @Override
    public Bitmap getPureWriteBitmap() {
        return super.getPureWriteBitmap();
    }

    public void onPWTouchEvent(MotionEvent event) {
        // Only pointer index 0 is examined, so other pointers in the event are ignored.
        int toolType = event.getToolType(0);
        if (toolType != MotionEvent.TOOL_TYPE_ERASER) {
            getWriteMode();
        }
        if (toolType == MotionEvent.TOOL_TYPE_STYLUS && getWriteMode() == 0) {
            event.getAction();
        }
    }

    @Override
    public int setPenWidthSetting(int i) {
        return super.setPenWidthSetting(i);
    }
}
