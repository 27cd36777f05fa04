/*
 * Wraps the pre-draw listener of a SurfaceView. The static hook reads the view's private
 * "mDrawListener" field by reflection, keeps it as the delegate and writes the proxy into that
 * field. Each onPreDraw then runs the delegate, either at once or, when a subclass makes
 * shouldInterruptOnPreDraw return true, posted to the main handler. Exceptions from the delegate
 * go to onPreDrawException. The proxy always returns true, so it never cancels a draw.
 */
package com.tencent.mm.plugin.voip.video;

import android.view.SurfaceView;
import android.view.ViewTreeObserver;

import com.tencent.wework.common.utils.ReflecterHelper;

import unnamed.Logger3;
import unnamed.ThreadUtil;

public class SurfaceDrawProxy implements ViewTreeObserver.OnPreDrawListener {
    /**
     * When true, logs around each delegated call and logs any exception the delegate throws.
     */
    private static boolean DEBUG;
    private static String TAG = "SurfaceDrawProxy";
    /**
     * The view's original listener; while null, the runnable only logs.
     */
    private ViewTreeObserver.OnPreDrawListener mDrawListener;
    /**
     * One shared runnable, so the same work can run inline or be posted later; the delegate's
     * boolean result is dropped.
     */
    private Runnable mOnPreDraw = new Runnable() {
        @Override
        public void run() {
            if (SurfaceDrawProxy.this.mDrawListener != null) {
                try {
                    SurfaceDrawProxy.this.mDrawListener.onPreDraw();
                } catch (Exception e) {
                    // Swallowed so a failing delegate cannot throw out of the draw pass;
                    // subclasses can override the handler to react.
                    SurfaceDrawProxy.this.onPreDrawException(SurfaceDrawProxy.this, e);
                }
            }
            if (SurfaceDrawProxy.DEBUG) {
                Logger3.log(SurfaceDrawProxy.TAG, "after onPreDraw");
            }
        }
    };

    // Swaps the view's internal mDrawListener for the proxy, keeping the original as delegate.
    public static boolean proxyHookBeforeOnAttachedToWindow(SurfaceDrawProxy proxy, SurfaceView smallSurface) {
        try {
            // The original is read before it is overwritten; swapping the order would store the
            // proxy as its own delegate.
            proxy.setDrawListener((ViewTreeObserver.OnPreDrawListener) ReflecterHelper.getProperty(smallSurface, "mDrawListener"));
            ReflecterHelper.setProperty(smallSurface, "mDrawListener", proxy);
            return true;
        } catch (Exception e) {
            // Any reflection failure gives false; if the read succeeded but the write failed, the
            // proxy holds the delegate but the view still calls the original directly.
            return false;
        }
    }

    @Override
    public boolean onPreDraw() {
        if (DEBUG) {
            Logger3.log(TAG, "before onPreDraw");
        }
        // The deferred path still returns true now, so this frame proceeds and the delegate runs
        // on a later main-loop turn.
        if (shouldInterruptOnPreDraw()) {
            ThreadUtil.mainHandler.post(this.mOnPreDraw);
            return true;
        }
        this.mOnPreDraw.run();
        return true;
    }

    public void onPreDrawException(SurfaceDrawProxy proxy, Exception e) {
        if (DEBUG) {
            Logger3.log(TAG, "onPreDrawException err: ", e);
        }
    }

    public void setDrawListener(ViewTreeObserver.OnPreDrawListener listener) {
        this.mDrawListener = listener;
    }

    /**
     * Default of false keeps delegation synchronous; subclasses override it to defer.
     */
    public boolean shouldInterruptOnPreDraw() {
        return false;
    }
}
