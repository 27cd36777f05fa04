/*
 * A SurfaceView that registers itself as its own holder's callback and passes each surface
 * lifecycle event to two optional receivers, first the SurfaceChangeListener and then
 * captureCallback. surfaceReady is set on creation and cleared on destruction, before either
 * receiver runs. On surfaceChanged the view moves its registration to the holder it was given.
 * setVisibilityEnabled can freeze setVisibility, and it always applies the visibility it is
 * passed.
 */
package com.tencent.wework.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import unnamed.Logger2;
import unnamed.SurfaceChangeListener;

public class CaptureView extends SurfaceView implements SurfaceHolder.Callback {
    public SurfaceHolder.Callback captureCallback;
    /**
     * True only between surfaceCreated and surfaceDestroyed, so callers can check whether a
     * surface exists before using the holder.
     */
    public boolean surfaceReady = false;
    public SurfaceChangeListener surfaceChangeListener;
    public SurfaceHolder surfaceHolder;
    public boolean visibilityEnabled = true;

    /**
     * Implements created and changed as empty methods but leaves surfaceDestroyed abstract, so a
     * subclass must supply only that one.
     */
    public abstract static class NoOpSurfaceCallback implements SurfaceHolder.Callback {
        @Override // android.view.SurfaceHolder.Callback
        public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        }

        @Override // android.view.SurfaceHolder.Callback
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
        }
    }

    public CaptureView(Context context) {
        this(context, null);
    }

    public CaptureView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CaptureView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        SurfaceHolder holder = getHolder();
        this.surfaceHolder = holder;
        holder.addCallback(this);
    }

    @Override // android.view.View
    public void onAttachedToWindow() {
        // An exception thrown while attaching is logged and swallowed instead of reaching the
        // caller.
        try {
            super.onAttachedToWindow();
        } catch (Throwable throwable) {
            Logger2.e("robin:CaptureView", "onAttachedToWindow", throwable);
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        Logger2.d("robin:CaptureView", "surfaceChanged");
        // Drops the registration on the old holder, ignoring any error, before adding it to the
        // new one, so the view ends up registered once, on the holder that reported the change.
        try {
            this.surfaceHolder.removeCallback(this);
        } catch (Exception e) {
        }
        this.surfaceHolder = surfaceHolder;
        surfaceHolder.addCallback(this);
        SurfaceChangeListener listener = this.surfaceChangeListener;
        if (listener != null) {
            listener.surfaceChanged(this.surfaceHolder, format, width, height);
        }
        SurfaceHolder.Callback callback = this.captureCallback;
        if (callback != null) {
            callback.surfaceChanged(surfaceHolder, format, width, height);
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        Logger2.d("robin:CaptureView", "surfaceCreated");
        // Set before either receiver is called, so both already see the surface as ready.
        this.surfaceReady = true;
        SurfaceChangeListener listener = this.surfaceChangeListener;
        if (listener != null) {
            listener.surfaceCreated(this.surfaceHolder);
        }
        SurfaceHolder.Callback callback = this.captureCallback;
        if (callback != null) {
            callback.surfaceCreated(surfaceHolder);
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        Logger2.d("robin:CaptureView", "surfaceDestroyed");
        this.surfaceReady = false;
        SurfaceChangeListener listener = this.surfaceChangeListener;
        if (listener != null) {
            listener.surfaceDestroyed(this.surfaceHolder);
        }
        SurfaceHolder.Callback callback = this.captureCallback;
        if (callback != null) {
            callback.surfaceDestroyed(surfaceHolder);
        }
    }

    public void setCaptureCallback(SurfaceHolder.Callback callback) {
        this.captureCallback = callback;
    }

    public void setSurfaceChangeCB(SurfaceChangeListener listener) {
        this.surfaceChangeListener = listener;
        // Setting a listener also sets the holder type to 3,
        // SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS.
        this.surfaceHolder.setType(3);
    }

    @Override // android.view.View
    public void setVisibility(int visibility) {
        // While disabled, ordinary visibility calls are dropped and the view keeps its current
        // visibility.
        if (this.visibilityEnabled) {
            super.setVisibility(visibility);
        }
    }

    public void setVisibilityEnabled(boolean enabled, int visibility) {
        this.visibilityEnabled = enabled;
        // Goes straight to the superclass, so the given visibility applies even when disabling;
        // for example (false, VISIBLE) shows the view and then ignores later setVisibility calls.
        super.setVisibility(visibility);
    }
}
