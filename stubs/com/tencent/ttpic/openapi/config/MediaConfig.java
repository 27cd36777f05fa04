package com.tencent.ttpic.openapi.config;

/* Stand-in for the face-filter SDK's media sizes (not in the tree, the maker's): called members only. */
public class MediaConfig {
    /** Size that material images are decoded at, the same as the file-decoding size of its callers. */
    public static int VIDEO_IMAGE_WIDTH = 360;
    public static int VIDEO_IMAGE_HEIGHT = 480;
}
