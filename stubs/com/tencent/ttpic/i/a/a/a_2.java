package com.tencent.ttpic.i.a.a;

import com.tencent.aekit.openrender.internal.Frame;
import com.tencent.ttpic.openapi.PTFaceAttr;
import com.tencent.ttpic.openapi.PTSegAttr;

/*
 * Stand-in for the face-filter SDK's frame source (not in the tree, the maker's): called members
 * only. a(face, seg) gives the frame for the current face data; a() starts, b() pauses, c()
 * resumes and d() releases the source.
 */
public interface a_2 {
    Frame a(PTFaceAttr faceAttr, PTSegAttr segAttr);

    void updateVideoSize(int width, int height, double rotation);

    void a();

    void b();

    void c();

    void d();
}
