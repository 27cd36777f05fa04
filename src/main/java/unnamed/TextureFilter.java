/*
 * Feeds a filter pipeline a GL texture that a TextureRenderer fills from path, seeked to each
 * frame's timestamp, and places its output at half the video width and full video height. prepare
 * must run with a current GL context before the rest. It creates the texture and the renderer and
 * shows the frame at time 0. processTexture then only returns that texture id.
 */
package unnamed;

import android.graphics.PointF;
import android.opengl.GLES20;

import com.tencent.aekit.openrender.internal.Frame;
import com.tencent.filter.BaseFilter;

import java.util.List;

public class TextureFilter extends FilterRenderer {
    public static String TAG = "nw7";
    public TextureRenderer renderer;
    public int[] textureIds = new int[1];
    public String path;

    public TextureFilter(String path, BaseFilter filter) {
        super(filter);
        this.path = path;
    }

    @Override
    public int getPositionX(int index) {
        return renderer.getVideoWidth() / 2;
    }

    @Override
    public int getPositionY(int index) {
        return renderer.getVideoHeight();
    }

    @Override
    public int processTexture(RenderContext renderPassState, long timestamp) {
        return textureIds[0];
    }

    @Override
    public void prepare() {
        GLES20.glGenTextures(textureIds.length, textureIds, 0);
        this.renderer = new TextureRenderer(path, textureIds[0]);
        this.renderer.seekTo(0L);
        this.renderer.updateFrame();
    }

    @Override
    public void setFacePoints(Frame frame, long timestamp, List<List<PointF>> facePoints, List<float[]> faceAngles, int waterType) {
        TraceLog.begin(TAG + "[update]");
        super.setFacePoints(frame, timestamp, facePoints, faceAngles, waterType);
        // The renderer follows the timestamp passed to setFacePoints, not the one given to
        // processTexture.
        renderer.seekTo(timestamp);
        renderer.updateFrame();
        TraceLog.end(TAG + "[update]");
    }

    @Override
    public void reset() {
        if (renderer != null) {
            renderer.destroy();
            renderer = null;
        }
        GLES20.glDeleteTextures(textureIds.length, textureIds, 0);
    }

    @Override
    public void release() {
        // release needs a live renderer, so it belongs after prepare and before reset, which sets
        // the renderer to null.
        renderer.stop();
    }
}
