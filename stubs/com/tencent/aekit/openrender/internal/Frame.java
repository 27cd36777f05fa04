package com.tencent.aekit.openrender.internal;

/* Stand-in for the face-filter SDK's render frame (a renderer, not in the tree, the maker's): called members only. */
public class Frame {
    public int fboId;
    public int width;
    public int height;
    private int textureId;

    public Frame(int fboId, int textureId, int width, int height) {
        this.fboId = fboId;
        this.textureId = textureId;
        this.width = width;
        this.height = height;
    }

    public int getTextureId() {
        return textureId;
    }

    /** Forgets the texture and size; deleting the GL texture is the caller's job. */
    public void clear() {
        fboId = 0;
        textureId = 0;
        width = 0;
        height = 0;
    }
}
