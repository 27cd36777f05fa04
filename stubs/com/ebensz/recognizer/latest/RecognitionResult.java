// Stand-in for a result of the Ebensz handwriting recognizer (not served by a registry; a
// recognition engine is not rebuilt). The stand-in recognizer produces none.
package com.ebensz.recognizer.latest;

public class RecognitionResult {
}
