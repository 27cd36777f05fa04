package com.tencent.ttpic.openapi.facedetect;

import android.graphics.PointF;

import java.util.List;

/* Stand-in for the face-filter SDK's face record (not in the tree, the maker's): called members only. */
public class FaceInfo {
    /** Face landmarks of one frame, indexed as the detector numbers them. */
    public List<PointF> points;
    /** Head angles in radians: pitch, yaw, roll. */
    public float[] angles;
}
