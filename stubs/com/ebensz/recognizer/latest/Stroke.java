// Stand-in for a stroke given to the handwriting recognizer of the Ebensz pen device SDK (not served
// by a registry; a recognition engine is not rebuilt): its points as x,y pairs.
package com.ebensz.recognizer.latest;

public interface Stroke {
    float[] getPoints();
}
