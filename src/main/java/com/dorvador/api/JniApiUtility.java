/*
 * Static native calls that read a bitmap's width, height, bits per pixel and pixel buffer by a
 * long handle, and destroy it.
 */
package com.dorvador.api;

public class JniApiUtility {
    public static native int DIBitmapGetWidth(long handle);

    public static native int DIBitmapGetHeight(long handle);

    public static native Result DIBitmapGetBuffer(long handle);

    public static native void DIBitmapDestroy(long handle);

    public static native int DIBitmapGetBitsPerPixel(long handle);

}
