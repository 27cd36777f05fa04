/*
 * Serves one texture-backed frame at a time from a numbered PNG sequence, advancing by elapsed
 * timestamp. The constructor reads timing and location from an ImageSequenceConfig and preloads
 * frame 0. a(...) feeds a face attribute's timestamp into getFrameAt, which picks the frame
 * number, and getFrame, which returns a cached Frame or decodes the PNG, loads it into a texture
 * and caches it. b() and c() set and clear the paused flag that stops advancing, and d() deletes
 * every cached texture and empties the cache.
 */
package unnamed;

import android.graphics.Bitmap;

import com.tencent.aekit.openrender.internal.Frame;
import com.tencent.ttpic.baseutils.bitmap.BitmapUtils;
import com.tencent.ttpic.i.a.a.a_2;
import com.tencent.ttpic.openapi.PTFaceAttr;
import com.tencent.ttpic.openapi.PTSegAttr;
import com.tencent.ttpic.openapi.config.MediaConfig;
import com.tencent.ttpic.util.VideoGlobalContext;

import java.io.File;
import java.util.HashMap;

public class ImageSequenceFrameProvider implements a_2 {

    /**
     * Keyed by frame number; each Frame holds a texture id that d() deletes.
     */
    public HashMap<Integer, Frame> frameCache = new HashMap<>();
    public String basePath;
    public String name;
    public int frameIntervalMs = 0;
    public int frameCount = 0;
    /**
     * Number of the frame most recently decoded successfully, used as the fallback when a
     * requested frame cannot be served.
     */
    public int lastFrameIndex = 0;
    /**
     * 0 means the sequence has not started; the first timestamp seen becomes the start.
     */
    public long lastTimeStamp = 0;
    /**
     * Count of advances since start, not wrapped to frameCount; the loop limit is checked against
     * it.
     */
    public int frameIndex = 0;
    /**
     * 0 means no loop limit.
     */
    public int loopCount = 0;
    public boolean paused = false;

    public ImageSequenceFrameProvider(ImageSequenceConfig config) {
        // With a null config every field keeps its default and the cache stays empty, so getFrame
        // returns null.
        if (config == null)
            return;
        frameIntervalMs = config.getFrameInterval();
        loopCount = config.getLoopCount();
        frameCount = config.getFrameCount();
        basePath = config.getBasePath();
        name = config.getName();

        // Only frame 0 is preloaded; later frames are decoded on demand by getFrame.
        for (int index = 0; index < 1; ++index) {
            // E.g. base /sdcard/fx and name star give /sdcard/fx/star/star_0.png.
            String filePath = config.getBasePath() + File.separator + name + File.separator + name + "_" + index + ".png";
            if (!FileHelper.exists(filePath)) {
                break;
            }
            Bitmap bitmap = null;
            if (filePath.startsWith("assets://")) {
                bitmap = BitmapUtils.decodeSampledBitmapFromAssets(VideoGlobalContext.getContext(), FileHelper.toAssetPath(filePath), MediaConfig.VIDEO_IMAGE_WIDTH, MediaConfig.VIDEO_IMAGE_HEIGHT);
            } else {
                bitmap = BitmapUtils.decodeSampledBitmapFromFile(filePath, 360, 480);
            }
            // A bitmap rejected by isLegal is not cached, leaving the cache empty so later lookups
            // return null.
            if (BitmapUtils.isLegal(bitmap)) {
                int textureId = GlTextureUtils.loadTexture(bitmap);
                Frame frame = new Frame(0, textureId, bitmap.getWidth(), bitmap.getHeight());
                frameCache.put(index, frame);
                lastFrameIndex = index;
            }
            // After loadTexture the bitmap is recycled; the Frame keeps the texture id and the
            // bitmap's width and height.
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
    }

    @Override
    public Frame a(PTFaceAttr ptFaceAttr, PTSegAttr ptSegAttr) {
        if (frameCache != null) {
            return getFrameAt(ptFaceAttr.getTimeStamp());
        }
        return null;
    }

    @Override
    public void updateVideoSize(int width, int height, double rotation) {

    }

    @Override
    public void a() {

    }

    @Override
    public void b() {
        // Pausing only stops getFrameAt from advancing; the current frame is still returned.
        if (!paused) {
            paused = true;
        }
    }

    @Override
    public void c() {
        if (paused) {
            paused = false;
        }
    }

    @Override
    public void d() {
        // Afterwards the cache is empty, so getFrame returns null and does not reload frames.
        for (Frame frame : frameCache.values()) {
            GlTextureUtils.deleteTexture(frame.getTextureId());
            frame.clear();
        }
        frameCache.clear();
    }

    public Frame getFrame(int index) {
        // An empty cache means frame 0 never loaded or d() ran, and no frame is decoded.
        if (frameCache.size() == 0) {
            return null;
        }
        if (frameCache.containsKey(index)) {
            return frameCache.get(index);
        }
        String filePath = basePath + File.separator + name + File.separator + name + "_" + index + ".png";
        if (!FileHelper.exists(filePath)) {
            // A missing file yields the frame stored under key cache size minus one, e.g. frames 0
            // to 4 cached and frame 5 missing give frame 4; HashMap.get gives null when no frame
            // has that key.
            return frameCache.get(frameCache.size() - 1);
        }
        Bitmap bitmap = null;
        if (filePath.startsWith("assets://")) {
            bitmap = BitmapUtils.decodeSampledBitmapFromAssets(VideoGlobalContext.getContext(), FileHelper.toAssetPath(filePath), MediaConfig.VIDEO_IMAGE_WIDTH, MediaConfig.VIDEO_IMAGE_HEIGHT);
        } else {
            bitmap = BitmapUtils.decodeSampledBitmapFromFile(filePath, MediaConfig.VIDEO_IMAGE_WIDTH, MediaConfig.VIDEO_IMAGE_HEIGHT);
        }
        if (BitmapUtils.isLegal(bitmap)) {
            int textureId = GlTextureUtils.loadTexture(bitmap);
            Frame frame = new Frame(0, textureId, bitmap.getWidth(), bitmap.getHeight());
            frameCache.put(index, frame);
            lastFrameIndex = index;
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return frame;
        } else {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        // A failed decode falls back to the last successfully loaded frame.
        return frameCache.get(lastFrameIndex);
    }

    public Frame getFrameAt(long timeStamp) {
        // The first call only records the start time, so it shows frame 0.
        if (lastTimeStamp == 0) {
            lastTimeStamp = timeStamp;
            frameIndex = 0;
        } else {
            // how many frames are shown
            if (loopCount != 0 && frameIndex >= loopCount * frameCount) {
                return getFrame(lastFrameIndex);
            }
            // At most one step per call: with frameIntervalMs 40 a 100 ms gap still moves one
            // frame, and resetting lastTimeStamp drops the leftover time.
            if ((double) (timeStamp - lastTimeStamp) >= frameIntervalMs && !paused) {
                lastTimeStamp = timeStamp;
                frameIndex += 1;
            }
        }
        int index = 0;
        if (frameCount != 0) {
            index = frameIndex % frameCount;
        }
        // On wrap (frameIndex 10 with frameCount 10 gives index 0) the last loaded frame is shown
        // instead of frame 0. An index above the cache size is held back too: with frames 0 and 1
        // cached, index 2 is loaded but index 3 falls back, so decoding stays at most one frame
        // ahead.
        if ((frameIndex != 0 && index == 0) || index > frameCache.size()) {
            return getFrame(lastFrameIndex);
        }
        return getFrame(index);
    }
}
