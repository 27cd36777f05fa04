// Stand-in for the event listener of the Ebensz handwriting recognizer (not served by a registry; a
// recognition engine is not rebuilt).
package com.ebensz.recognizer.latest;

public interface EventListener {
    void onRecognizing(int progress);

    void onRecognizeStart();

    void onRecognizeResult(RecognitionResult[] results);

    void onRecognizeFail();

    void onError(int code, String message);
}
