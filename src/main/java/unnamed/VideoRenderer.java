/*
 * Base for video renderers that expose a Surface and a View. It stores a width and height set
 * through setSize, plus a frame listener that notifyListener calls. Subclasses supply the surface,
 * readiness, view class, view and rotation, while the holder and surface data default to null.
 */
package unnamed;

import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

/**
 * 视频渲染器
 */
public abstract class VideoRenderer {
    public int width;
    public int height;

    public OnFrameListener listener;

    /**
     * Empty hook; setSize does not call it, and it does not update width or height.
     */
    public void onSizeChanged(int width, int height) {
        // do nothing
    }

    /**
     * 通知视频渲染器
     */
    public void notifyListener() {
        // setListener must be called first; with no listener set, this throws
        // NullPointerException.
        listener.onFrame();
    }

    /**
     * 返回SurfaceHolder，默认返回null
     */
    public SurfaceHolder getSurfaceHolder() {
        return null;
    }

    /**
     * 返回Surface数据，默认返回null
     */
    public Object getSurfaceData() {
        return null;
    }

    /**
     * 返回Surface
     */
    public abstract Surface getSurface();

    /**
     * 视频是否就绪
     */
    public abstract boolean isReady();

    /**
     * 获取View类
     */
    public abstract Class getViewClass();

    /**
     * 返回实际创建的View对象
     */
    public abstract View getView();

    /**
     * 设置宽高
     *
     * @param width
     * @param height
     */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setListener(OnFrameListener onPreDrawListener) {
        listener = onPreDrawListener;
    }

    /**
     * 设置渲染器旋转角度
     *
     * @param rotation 角度
     */
    public abstract void setRotation(int rotation);

    public interface OnFrameListener {
        /**
         * 当帧可用时回调
         */
        void onFrame();
    }
}
