/*
 * Base for GL renderers that pair a texture made by a subclass with a BaseFilter drawn onto a
 * destination frame. draw() fixes the path: processTexture runs first. Vertex positions and
 * texture coordinates are then computed from the context's rotation and mirroring and the
 * subclass's per-index position. They are pushed to the filter, which renders the processed
 * texture at the frame size. Subclasses supply prepare, release and reset for their own lifecycle.
 */
package unnamed;

import android.graphics.PointF;

import com.tencent.aekit.openrender.internal.Frame;
import com.tencent.filter.BaseFilter;
import com.tencent.ttpic.util.AlgoUtils;

import java.util.List;

public abstract class FilterRenderer {

    public BaseFilter filter;

    public FilterRenderer(BaseFilter filter) {
        this.filter = filter;
    }

    /**
     * The default does nothing, so renderers that ignore face data need not override it.
     */
    public void setFacePoints(Frame frame, long timeStamp, List<List<PointF>> facePoints, List<float[]> faceAngles, int faceCount) {
        // do nothing, implements in sub class
    }

    /**
     * 处理输入的纹理。
     *
     * @param context   当前渲染参数
     * @param timeStamp 当前绘制的时间戳.
     * @return 用于绘制的纹理id.
     */
    public abstract int processTexture(RenderContext context, long timeStamp);

    public abstract void prepare();

    public void draw(Frame dstFrame, RenderContext context, long timeStamp) {
        TraceLog.begin(this.getClass().getSimpleName() + "[draw]");
        // Must run before the filter draws, because the id it returns is the texture rendered
        // below.
        int processedTex = processTexture(context, timeStamp);
        float[] positions = AlgoUtils.calPositions(context.rotation, getPositionX(context.textureIndex), getPositionY(context.textureIndex),
                dstFrame.width, dstFrame.height, context.mirrored);
        float[] texCoords = AlgoUtils.calTexCords(context.rotation, getPositionX(context.textureIndex), getPositionY(context.textureIndex),
                context.mirrored);
        filter.setPositions(positions);
        filter.setTexCords(texCoords);

        // Nested inside the outer trace section, which ends last so the begin and end pairs stay
        // balanced.
        TraceLog.begin(filter.getClass().getSimpleName() + "[draw]");
        filter.OnDrawFrameGLSL();
        filter.renderTexture(processedTex, dstFrame.width, dstFrame.height);
        TraceLog.end(filter.getClass().getSimpleName() + "[draw]");
        TraceLog.end(this.getClass().getSimpleName() + "[draw]");
    }

    public abstract void release();

    public abstract int getPositionX(int index);

    public abstract int getPositionY(int index);

    public abstract void reset();

}
