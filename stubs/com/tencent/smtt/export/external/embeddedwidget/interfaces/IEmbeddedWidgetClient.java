// Stand-in for the maker's browser engine SDK (com.tencent.smtt), which no registry serves and which is not rebuilt:
// the callbacks that the engine gives a native widget embedded in a page (its area, its drawing surface, its life).
package com.tencent.smtt.export.external.embeddedwidget.interfaces;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.Surface;

public interface IEmbeddedWidgetClient {
    void onRectChanged(Rect rect);

    void onSurfaceCreated(Surface surface);

    void onSurfaceDestroyed(Surface surface);

    void onDestroy();

    void onActive();

    void onDeactive();

    void onRequestRedraw();

    void onVisibilityChanged(boolean visible);

    boolean onTouchEvent(MotionEvent event);
}
