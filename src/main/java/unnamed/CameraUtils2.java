/*
 * Chooses a camera picture or preview size from a list of supported sizes. It compares each size's
 * width-to-height ratio with a requested ratio, and one of its dimensions with the screen. The
 * select methods copy android.hardware.Camera sizes into Point arrays in list order, pass them to
 * one of four finder methods, and turn the returned index back into the list entry, or null for
 * -1. The strict finders snap the ratio to 4:3 or 16:9, keep sizes within 0.02 and pick the height
 * nearest the shorter screen side. The loose finders keep the given ratio, allow 0.2 and compare
 * width with the screen height; every finder reads the screen through getDisplaySize.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Point;
import android.hardware.Camera.Size;
import android.os.Build;
import android.view.Display;

import java.util.List;

public class CameraUtils2 {
    // Camera aspect ratios: 4:3, 16:9
    private static final double ASPECT_RATIO_4_3 = 1.33;
    /**
     * These are truncated ratios: 1920x1080 gives 1.7778, which is 0.0078 from 1.77, and 1440x1080
     * gives 1.3333, which is 0.0033 from 1.33, so both pass the 0.02 tolerance.
     */
    private static final double ASPECT_RATIO_16_9 = 1.77;

    /**
     * This strict tolerance is used only by the two optimal finders; a 16:10 size (1.6) is outside
     * it for both snapped ratios.
     */
    private static final double ASPECT_TOLERANCE = 0.02;

    // Tolerance used by the loose lookups
    private static final double LOOSE_ASPECT_TOLERANCE = 0.2;

    /**
     * Fills the caller's Point and returns that same object. The runtime SDK check, not the
     * annotation, keeps Display.getSize from running on older releases, which use the deprecated
     * getWidth and getHeight instead.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public static Point getDisplaySize(Activity activity, Point displaySize) {
        if (activity == null) {
            // Without an activity there is no display to read, so a fixed 320x240 lets the finders
            // still compute a target.
            displaySize.set(320, 240);
            return displaySize;
        }
        Display display = activity.getWindowManager().getDefaultDisplay();
        if (isIceCreamSandwichOrLater()) {
            display.getSize(displaySize);
        } else {
            displaySize.set(display.getWidth(), display.getHeight());
        }
        return displaySize;
    }

	
    /**
     * Returns an index into sizes, or -1 when sizes is null or empty. The ratio test is strict,
     * with a fallback that ignores the ratio. Example on a 1080x1920 screen with target 1.77:
     * 1280x720 passes with a difference of 360, 1920x1080 passes with 0, and 1440x1080 is
     * rejected, so the result is index 1.
     */
    @SuppressWarnings("deprecation")
    public static int findOptimalPictureIndex (Activity activity, Point[] sizes, double targetRatio) {
        int optimalSizeIndex = -1;
    	Logger5.debug("CameraUtils", "[getOptimalPictureSize] + BEGIN, targetRatio = " + targetRatio);
    	// Snap the requested ratio to the closer of 4:3 and 16:9
    	if (Math.abs(targetRatio - ASPECT_RATIO_4_3) < Math.abs(targetRatio - ASPECT_RATIO_16_9)) {
    		// Example: 1.5 is 0.17 from 1.33 and 0.27 from 1.77, so it becomes 1.33. Because the
    		// comparison is strict, a ratio that is equally far from both becomes 1.77.
    		targetRatio = ASPECT_RATIO_4_3;
    	} else {
    		targetRatio = ASPECT_RATIO_16_9;
    	}
    	Logger5.debug("CameraUtils", "[getOptimalPictureSize] reset targetRatio = " + targetRatio 
    			+ ", ASPECT_TOLERANCE = " + ASPECT_TOLERANCE);

        // This check comes after the ratio is snapped and logged, but before the display is read.
        if (sizes == null) {
            return optimalSizeIndex;
        }
        Point displaySize = new Point();
        getDisplaySize(activity, displaySize);
        int width = displaySize.x;
        int height = displaySize.y;
        Logger5.debug("CameraUtils", "screen size = " + displaySize);
        
        // Using the shorter side makes the target the same in both orientations: 1080x1920 and
        // 1920x1080 both give 1080.
        int targetHeight = Math.min(height, width);

        Logger5.debug("CameraUtils", "targetHeight = " + targetHeight);
        
        // A screen whose shorter side is 2160 is capped to a target of 2000, so a 2000-high size
        // would then beat a 2160-high one.
        if(targetHeight > 2000) {
        	targetHeight = 2000;
        }

        // Try to find an size match aspect ratio and size
        double minDiff = Double.MAX_VALUE;
        for (int i = 0; i < sizes.length; i++) {
            Logger5.verbose("CameraUtils", "i = " + i);
            int w = sizes[i].x;
            int h = sizes[i].y;
            Logger5.debug("CameraUtils", "size = " + sizes[i]);
            // The cast keeps the fraction; integer division would turn 1920/1080 into 1 and reject
            // every size.
            double ratio = (double) w / h;
            Logger5.debug("CameraUtils", "ratio = " + ratio);
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) {
                Logger5.debug("CameraUtils", "over ASPECT_TOLERANCE");
                continue;
            } else {
                Logger5.verbose("CameraUtils", "under ASPECT_TOLERANCE");
            }
            // The strict less-than keeps the earliest index when two sizes are equally far from
            // the target.
            if (Math.abs(h - targetHeight) < minDiff) {
                optimalSizeIndex = i;
                Logger5.debug("CameraUtils", "optimalSizeIndex = " + i);
                minDiff = Math.abs(h - targetHeight);
                Logger5.debug("CameraUtils", "minDiff = " + minDiff);
            }
        }

        // Cannot find the one match the aspect ratio, ignore the requirement
        if (optimalSizeIndex == -1) {
            Logger5.error("CameraUtils", "No preview size match the aspect ratio");
            minDiff = Double.MAX_VALUE;
            // This second pass compares heights only. An empty array leaves the index at -1.
            for (int i = 0; i < sizes.length; i++) {
            	int h = sizes[i].y;
                if (Math.abs(h - targetHeight) < minDiff) {
                    optimalSizeIndex = i;
                    minDiff = Math.abs(h - targetHeight);
                }
            }
        }
        Logger5.debug("CameraUtils", "[getOptimalPictureSize] + END, optimalSizeIndex = " + optimalSizeIndex);
        return optimalSizeIndex;
	}
	
    /**
     * Strict picture lookup, equivalent to selectPictureSize with isLoose false.
     */
    @SuppressWarnings("deprecation")
    public static Size getPictureSize(Activity activity, List<Size> sizes, double targetRatio) {
        return selectPictureSize(activity, sizes, targetRatio, false);
    }

    /**
     * Returns the chosen element of sizes, or null when the finder returns -1, which includes an
     * empty list.
     */
    @SuppressWarnings("deprecation")
    public static Size selectPictureSize(Activity activity, List<Size> sizes, double targetRatio, boolean isLoose) {
        int optimalSizeIndex = -1;

        // The array matches the list position for position, so an index from a finder refers
        // directly to sizes.get(index).
        Point[] subSizes = new Point[sizes.size()];
        int i = 0;
        for (Size size : sizes) {
            subSizes[i] = new Point(size.width, size.height);
            Logger5.debug("CameraUtils", "[getOptimalPictureSize] support picture size" +
                    ", width = " + size.width + ", height = " + size.height);
            i++;
        }

        if (isLoose) {
            optimalSizeIndex = findLoosePictureIndex(activity, subSizes, targetRatio);
        } else {
            optimalSizeIndex = findOptimalPictureIndex(activity, subSizes, targetRatio);
        }

        Size optSize = null;
        if (optimalSizeIndex != -1) {
            // The original Size object from the list is returned, not the Point copy.
            optSize = sizes.get(optimalSizeIndex);
        }

        return optSize;
    }

    // Keeps the requested ratio and matches the size width against the screen height
    @SuppressWarnings("deprecation")
    public static int findLoosePictureIndex (Activity activity, Point[] sizes, double targetRatio) {
        int optimalSizeIndex = -1;
        Logger5.debug("CameraUtils", "[getOptimalPictureSize] + BEGIN, targetRatio = " + targetRatio);
        // The message says the ratio was reset, but this method leaves targetRatio exactly as
        // passed.
        Logger5.debug("CameraUtils", "[getOptimalPictureSize] reset targetRatio = " + targetRatio
                + ", ASPECT_TOLERANCE = " + LOOSE_ASPECT_TOLERANCE);

        if (sizes == null) {
            return optimalSizeIndex;
        }
        Point displaySize = new Point();
        getDisplaySize(activity, displaySize);
        int height = displaySize.y;
        Logger5.debug("CameraUtils", "screen size = " + displaySize);

        // Only the display's y value is used here, and it is compared later against each size's
        // width.
        int targetHeight = height;

        Logger5.debug("CameraUtils", "targetHeight = " + targetHeight);

        // Try to find an size match aspect ratio and size
        double minDiff = Double.MAX_VALUE;
        for (int i = 0; i < sizes.length; i++) {
            Logger5.verbose("CameraUtils", "i = " + i);
            int w = sizes[i].x;
            int h = sizes[i].y;
            Logger5.debug("CameraUtils", "size = " + sizes[i]);
            double ratio = (double) w / h;
            Logger5.debug("CameraUtils", "ratio = " + ratio);
            // With 0.2 and target 1.77, a 16:10 size (1.6, off by 0.17) passes, while a 4:3 size
            // (1.333, off by about 0.44) does not.
            if (Math.abs(ratio - targetRatio) > LOOSE_ASPECT_TOLERANCE) {
                Logger5.debug("CameraUtils", "over ASPECT_TOLERANCE");
                continue;
            } else {
                Logger5.verbose("CameraUtils", "under ASPECT_TOLERANCE");
            }
            // Width, not height, is measured against the target, and ties keep the earliest index.
            if (Math.abs(w - targetHeight) < minDiff) {
                optimalSizeIndex = i;
                Logger5.debug("CameraUtils", "optimalSizeIndex = " + i);
                minDiff = Math.abs(w - targetHeight);
                Logger5.debug("CameraUtils", "minDiff = " + minDiff);
            }
        }

        // Cannot find the one match the aspect ratio, ignore the requirement
        if (optimalSizeIndex == -1) {
            Logger5.error("CameraUtils", "No preview size match the aspect ratio");
            minDiff = Double.MAX_VALUE;
            // This fallback compares widths only, mirroring the first pass without the ratio test.
            for (int i = 0; i < sizes.length; i++) {
                int w = sizes[i].x;
                if (Math.abs(w - targetHeight) < minDiff) {
                    optimalSizeIndex = i;
                    minDiff = Math.abs(w - targetHeight);
                }
            }
        }
        Logger5.debug("CameraUtils", "[getOptimalPictureSize] + END, optimalSizeIndex = " + optimalSizeIndex);
        return optimalSizeIndex;
    }
	
    /**
     * Strict preview lookup, equivalent to selectPreviewSize with isLoose false.
     */
    @SuppressWarnings("deprecation")
    public static Size getPreviewSize(Activity activity, List<Size> sizes, double targetRatio) {
        return selectPreviewSize(activity, sizes, targetRatio, false);
    }

    /**
     * Returns null for a null or empty list before any copying or display access, and null when no
     * index is found.
     */
    @SuppressWarnings("deprecation")
    public static Size selectPreviewSize(Activity activity, List<Size> sizes, double targetRatio, boolean isLoose) {
        int optimalSizeIndex = -1;
        Size v = null;
        
	    	// Do nothing if size list is null or empty
	        if (sizes == null || sizes.isEmpty()) {
	            return v;
	        }

        // The array keeps list order so that the returned index can be passed to sizes.get.
        Point[] subSize = new Point[sizes.size()];
        int i = 0;
        for (Size size : sizes) {
            subSize[i] = new Point(size.width, size.height);
            Logger5.debug("CameraUtils", "[getOptimalPreviewSize] support preview size" +
                    ", width = " + size.width + ", height = " + size.height);
            i++;
        }

        if (isLoose) {
            optimalSizeIndex = findLoosePreviewIndex(activity, subSize, targetRatio);
        } else {
            optimalSizeIndex = findOptimalPreviewIndex(activity, subSize, targetRatio);
        }

        if (optimalSizeIndex == -1) {
            return v;
        }

        // The original Size object from the list is returned, not the Point copy.
        v = sizes.get(optimalSizeIndex);
        return v;
    }

    // Keeps the requested ratio and matches the size width against the screen height
    @SuppressWarnings("deprecation")
    public static int findLoosePreviewIndex (Activity activity, Point[] sizes, double targetRatio) {
        int optimalSizeIndex = -1;
        Logger5.debug("CameraUtils", "[getOptimalPreviewSize] + BEGIN, targetRatio = " + targetRatio);
        Logger5.debug("CameraUtils", "[getOptimalPreviewSize] reset targetRatio = " + targetRatio
                + ", ASPECT_TOLERANCE = " + LOOSE_ASPECT_TOLERANCE);

        if(sizes == null) {
            return optimalSizeIndex;
        }

        Point displaySize = new Point();
        getDisplaySize(activity, displaySize);
        int height = displaySize.y;
        Logger5.debug("CameraUtils", "screen size = " + displaySize);

        int targetHeight = height;
        Logger5.debug("CameraUtils", "targetHeight = " + targetHeight);
        // Try to find an preview size match aspect ratio and size
        double minDiff = Double.MAX_VALUE;
        for (int i = 0; i < sizes.length; i++) {
            Logger5.verbose("CameraUtils", "i = " + i);
            int w = sizes[i].x;
            int h = sizes[i].y;
            Logger5.debug("CameraUtils", "size = " + sizes[i]);
            double ratio = (double) w / h;
            Logger5.debug("CameraUtils", "ratio = " + ratio);
            if (Math.abs(ratio - targetRatio) > LOOSE_ASPECT_TOLERANCE) {
                Logger5.debug("CameraUtils", "over ASPECT_TOLERANCE");
                continue;
            } else {
                Logger5.verbose("CameraUtils", "under ASPECT_TOLERANCE");
            }
            // The strict less-than means the first of several equally close widths wins.
            if (Math.abs(w - targetHeight) < minDiff) {
                optimalSizeIndex = i;
                Logger5.debug("CameraUtils", "optimalSizeIndex = " + i);
                minDiff = Math.abs(w - targetHeight);
                Logger5.debug("CameraUtils", "minDiff = " + minDiff);
            }
        }

        // Cannot find the one match the aspect ratio, ignore the requirement
        if (optimalSizeIndex == -1) {
            Logger5.error("CameraUtils", "No preview size match the aspect ratio");
            minDiff = Double.MAX_VALUE;
            for (int i = 0; i < sizes.length; i++) {
                int w = sizes[i].x;
                if(Math.abs(w - targetHeight) < minDiff) {
                    optimalSizeIndex = i;
                    minDiff = Math.abs(w - targetHeight);
                }
            }
        }
        Logger5.debug("CameraUtils", "[getOptimalPreviewSize] + END, optimalSizeIndex = " + optimalSizeIndex);
        return optimalSizeIndex;
	}
	
	/**
	 * Uses the same rule as findOptimalPictureIndex: the ratio is snapped to 1.33 or 1.77 with the
	 * 0.02 tolerance, the height is matched to the shorter screen side, and there is a height-only
	 * fallback. Unlike that method, the target is not capped at 2000 here.
	 */
	public static int findOptimalPreviewIndex (Activity activity, Point[] sizes, double targetRatio) {
        int optimalSizeIndex = -1;
    	Logger5.debug("CameraUtils", "[getOptimalPreviewSize] + BEGIN, targetRatio = " + targetRatio);
    	// Snap the requested ratio to the closer of 4:3 and 16:9
    	if (Math.abs(targetRatio - ASPECT_RATIO_4_3) < Math.abs(targetRatio - ASPECT_RATIO_16_9)) {
    		targetRatio = ASPECT_RATIO_4_3;
    	} else {
    		targetRatio = ASPECT_RATIO_16_9;
    	}
    	Logger5.debug("CameraUtils", "[getOptimalPreviewSize] reset targetRatio = " + targetRatio 
    			+ ", ASPECT_TOLERANCE = " + ASPECT_TOLERANCE);

    	if(sizes == null) {
    		return optimalSizeIndex;
    	}
    	
        Point displaySize = new Point();
        getDisplaySize(activity, displaySize);
        int width = displaySize.x;
        int height = displaySize.y;
        Logger5.debug("CameraUtils", "screen size = " + displaySize);
        
        // On a 1440x2560 screen the target is 1440; with no cap, a 1440-high size beats a
        // 1080-high one.
        int targetHeight = Math.min(height, width);
        Logger5.debug("CameraUtils", "targetHeight = " + targetHeight);
        // Try to find an preview size match aspect ratio and size
        double minDiff = Double.MAX_VALUE;
        for (int i = 0; i < sizes.length; i++) {
            Logger5.verbose("CameraUtils", "i = " + i);
            int w = sizes[i].x;
            int h = sizes[i].y;
            Logger5.debug("CameraUtils", "size = " + sizes[i]);
            double ratio = (double) w / h;
            Logger5.debug("CameraUtils", "ratio = " + ratio);
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) {
            	Logger5.debug("CameraUtils", "over ASPECT_TOLERANCE");
            	continue;
            } else {
            	Logger5.verbose("CameraUtils", "under ASPECT_TOLERANCE");
            }
            if (Math.abs(h - targetHeight) < minDiff) {
                optimalSizeIndex = i;
                Logger5.debug("CameraUtils", "optimalSizeIndex = " + i);
                minDiff = Math.abs(h - targetHeight);
                Logger5.debug("CameraUtils", "minDiff = " + minDiff);
            }
        }

        // Cannot find the one match the aspect ratio, ignore the requirement
        if (optimalSizeIndex == -1) {
            Logger5.error("CameraUtils", "No preview size match the aspect ratio");
            minDiff = Double.MAX_VALUE;
            // This fallback runs only when no size passed the ratio test, and it picks the height
            // closest to the target regardless of shape.
            for (int i = 0; i < sizes.length; i++) {
            	int h = sizes[i].y;
                if (Math.abs(h - targetHeight) < minDiff) {
                    optimalSizeIndex = i;
                    minDiff = Math.abs(h - targetHeight);
                }
            }
        }
        Logger5.debug("CameraUtils", "[getOptimalPreviewSize] + END, optimalSizeIndex = " + optimalSizeIndex);
        return optimalSizeIndex;
	}
	
    /**
     * Decides which Display call getDisplaySize uses.
     */
    public static boolean isIceCreamSandwichOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

}
