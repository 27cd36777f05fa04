package com.tencent.ttpic.openapi;

/* Stand-in for the face-filter SDK's segmentation result (not in the tree, the maker's): no member is called. */
public class PTSegAttr {
}
