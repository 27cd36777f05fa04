package com.tencent.ttpic.util;

import android.graphics.PointF;

/* Stand-in for the face-filter SDK's geometry helpers (not in the tree, the maker's): called members only. */
public class AlgoUtils {

    /** Euclidean distance between two face points. */
    public static float getDistance(PointF p1, PointF p2) {
        return (float) Math.hypot(p1.x - p2.x, p1.y - p2.y);
    }

    /**
     * Vertex positions (x, y pairs in clip space: bottom-left, top-left, top-right, bottom-right)
     * of a quad the size of the destination whose bottom centre sits at pixel (x, y), y counted
     * down from the top; (width / 2, height) covers the destination exactly. Rotation and
     * mirroring are applied once, to the texture coordinates (see calTexCords).
     */
    public static float[] calPositions(int rotation, int x, int y, int width, int height, boolean mirrored) {
        if (width <= 0 || height <= 0) {
            return new float[]{-1f, -1f, -1f, 1f, 1f, 1f, 1f, -1f};
        }
        float left = 2f * x / width - 2f;
        float right = left + 2f;
        float bottom = 1f - 2f * y / height;
        float top = bottom + 2f;
        return new float[]{left, bottom, left, top, right, top, right, bottom};
    }

    /**
     * Texture coordinates for the quad of calPositions: the whole texture, turned by the rotation
     * in degrees (a multiple of 90, clockwise) and flipped left to right when mirrored. The
     * anchor (x, y) moves only the positions, so it does not change them.
     */
    public static float[] calTexCords(int rotation, int x, int y, boolean mirrored) {
        float[] corners = {0f, 0f, 0f, 1f, 1f, 1f, 1f, 0f};
        if (mirrored) {
            for (int i = 0; i < corners.length; i += 2) {
                corners[i] = 1f - corners[i];
            }
        }
        int steps = ((rotation / 90) % 4 + 4) % 4;
        float[] result = new float[8];
        for (int v = 0; v < 4; v++) {
            int from = (v + steps) % 4;
            result[v * 2] = corners[from * 2];
            result[v * 2 + 1] = corners[from * 2 + 1];
        }
        return result;
    }
}
