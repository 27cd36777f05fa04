// Stand-in for the camera library's (androidx.camera, not served here) choice of the resolution a
// bound use case streams at, among the sizes its camera reports.
package androidx.camera.core.impl;

import android.util.Size;

import androidx.annotation.Nullable;
import androidx.camera.core.AspectRatio;

public final class CameraDeviceSurfaceManager {

    /**
     * The camera's size that matches the target best: the target resolution itself if the camera
     * has it, else the largest size of the target's aspect ratio (4:3 or 16:9, the orientation
     * aside) not above the target, else the largest of that ratio. A camera that reports no sizes
     * gets the target itself.
     */
    public Size a(CameraInternal camera, UseCaseConfig config, Size defaultResolution) {
        Size target = config.targetResolution;
        double ratio;
        if (target != null) {
            ratio = ratioOf(target);
        } else if (config.targetAspectRatio == AspectRatio.RATIO_16_9) {
            ratio = 16.0 / 9.0;
        } else if (config.targetAspectRatio == AspectRatio.RATIO_4_3) {
            ratio = 4.0 / 3.0;
        } else {
            ratio = ratioOf(defaultResolution);
        }
        Size limit = target != null ? target : defaultResolution;
        Size[] sizes = camera.getOutputSizes();
        if (sizes.length == 0) {
            return limit;
        }
        Size best = null;
        Size largest = null;
        for (Size size : sizes) {
            if (size.equals(limit) || (size.getWidth() == limit.getHeight() && size.getHeight() == limit.getWidth())) {
                return size;
            }
            if (Math.abs(ratioOf(size) - ratio) > 0.01) {
                continue;
            }
            if (largest == null || area(size) > area(largest)) {
                largest = size;
            }
            if (area(size) <= area(limit) && (best == null || area(size) > area(best))) {
                best = size;
            }
        }
        if (best != null) {
            return best;
        }
        return largest != null ? largest : sizes[0];
    }

    private static double ratioOf(@Nullable Size size) {
        if (size == null || size.getWidth() == 0 || size.getHeight() == 0) {
            return 4.0 / 3.0;
        }
        return (double) Math.max(size.getWidth(), size.getHeight()) / Math.min(size.getWidth(), size.getHeight());
    }

    private static long area(Size size) {
        return (long) size.getWidth() * size.getHeight();
    }
}
